/*
 * Singleton that owns one activity's title-bar widgets and reconfigures them for each menu id
 * passed to update, which is the value ViewNavigator.showView hands its observers. bindViews must
 * run first: it looks up the widgets and attaches the click listeners, and the show methods
 * dereference those fields. update hides the title controls, sets the title from the menu
 * registry, then picks one layout by id: user bar, product tabs, account bar, search, back bar or
 * home. For back-navigable pages it also pushes the id onto one of ViewNavigator's stacks, which
 * goBack pops.
 */
package com.wellebex.winner.application.titlebar;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.base.viewImpl.ProductStoreView.HTProductStoreView;
import com.wellebex.winner.application.base.viewImpl.ProductStoreView.ProductStoreView;
import com.wellebex.winner.application.base.viewImpl.ProductStoreView.QuanYouHuiView;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.info.item.ScrollMenuBar;
import com.wellebex.winner.application.menu.MenuEntry;
import com.wellebex.winner.application.menu.ViewMenuRegistry;

import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.Stack;

public class TitleBarManager implements Observer {
	private static TitleBarManager instance = new TitleBarManager();
	/**
	 * One instance serves the back, search and settings buttons; it tells them apart by view id.
	 */
	protected View.OnClickListener clickListener = new TitleBarClickListener(
			this);

	/**
	 * Set by bindViews. openSearch and openSettings cast it to HsMainActivity.
	 */
	Context context;

	protected TextView titleText;
	protected ImageButton messageButton;
	protected ImageButton leftBackButton;
	protected ImageButton searchButton;
	protected ImageButton setButton;
	protected ImageButton eyesButton;
	protected Button accountButton;
	protected TextView editMyStock;
	protected TextView titleChild;
	public ScrollMenuBar topBar;
	public RelativeLayout screenLayout;

	/**
	 * These are the very set objects ViewNavigator holds, captured once at construction, so ids
	 * added there later are seen here too. The names cross: stockPageIds is ViewNavigator's main
	 * set and mainPageIds is its root set.
	 */
	Set<String> stockPageIds = ViewNavigator.getInstance().getMainPageIds();
	Set<String> mainPageIds = ViewNavigator.getInstance().getRootPageIds();
	Set<String> tradePageIds = ViewNavigator.getInstance().getTradePageIds();
	protected LinearLayout titleOtherLayout;
	private RelativeLayout titleLayout;
	/**
	 * Package-private so ProductTabClickListener can restyle them.
	 */
	Button productFinanceBtn;
	Button productInfoBtn;

	private TitleBarManager() {
	}

	// 栈为空时先压入栈底页面，栈顶不是该页面时再压入
	private void pushUnique(Stack<String> stack, String value, String bottom) {
		// Example: on an empty stack with value "1-14", the result is [bottom, "1-14"]; a repeat
		// call with "1-14" changes nothing. If value equals bottom on an empty stack, only one
		// copy is pushed.
		if (stack.isEmpty()) {
			stack.push(bottom);
		}
		if (!stack.peek().equals(value)) {
			stack.push(value);
		}
	}

	public static TitleBarManager getInstance() {
		return instance;
	}

	/**
	 * The null checks let a layout omit any of these widgets. The edit text and the eyes button
	 * each get their own EditStockClickListener, which tells them apart by reference.
	 */
	private void bindClickListeners(Activity activity) {
		if (leftBackButton != null) {
			leftBackButton.setOnClickListener(clickListener);
		}
		if (searchButton != null) {
			searchButton.setOnClickListener(clickListener);
		}
		if (setButton != null) {
			setButton.setOnClickListener(clickListener);
		}
		if (editMyStock != null) {
			editMyStock.setOnClickListener(new EditStockClickListener(this));
		}
		if (eyesButton != null) {
			eyesButton.setOnClickListener(new EditStockClickListener(this));
		}
		if (accountButton != null) {
			accountButton.setOnClickListener(new AccountClickListener(this));
		}
	}

	/**
	 * Resets the bar before update applies a layout, so each branch turns on only what its page
	 * needs. It has no null checks, so every widget here must exist in the bound layout. titleText
	 * and topBar are left to the show methods.
	 */
	private void hideTitleViews() {
		screenLayout.setVisibility(View.GONE);
		titleChild.setVisibility(View.GONE);
		messageButton.setVisibility(View.GONE);
		leftBackButton.setVisibility(View.GONE);
		searchButton.setVisibility(View.GONE);
		setButton.setVisibility(View.GONE);
		editMyStock.setVisibility(View.GONE);
		titleOtherLayout.setVisibility(View.GONE);
		accountButton.setVisibility(View.GONE);
		eyesButton.setVisibility(View.GONE);
	}

	public ScrollMenuBar getTopBar() {
		return topBar;
	}

	public void setTitleLayoutVisibility(int visiblity) {
		titleLayout.setVisibility(visiblity);
	}

	/**
	 * Replaces every widget reference and the context. Calling it again with another activity
	 * rebinds the singleton to that activity's layout.
	 */
	public void bindViews(Activity activity) {
		context = activity;
		screenLayout = (RelativeLayout) activity.findViewById(R.id.screen);
		// Only when the "app_type" config value is "gszq" does the screen get an alternate
		// background, and screenLayout is null-checked only here.
		if ("gszq".equals(AppCore.getInstance().getConfigManager()
				.getString("app_type"))) {
			if (null != screenLayout) {
				screenLayout.setBackgroundResource(R.drawable.stock_item_bgd1);
			}
		}
		titleLayout = (RelativeLayout) activity.findViewById(R.id.title_layout);
		titleText = (TextView) activity.findViewById(R.id.title_text);
		topBar = (ScrollMenuBar) activity.findViewById(R.id.top_bar);
		titleChild = (TextView) activity.findViewById(R.id.title_child);
		messageButton = (ImageButton) activity.findViewById(R.id.message_button);
		leftBackButton = (ImageButton) activity.findViewById(R.id.left_back_button);
		searchButton = (ImageButton) activity.findViewById(R.id.search_button);
		accountButton = (Button) activity.findViewById(R.id.account_button);

		setButton = (ImageButton) activity.findViewById(R.id.set_button);
		editMyStock = (TextView) activity.findViewById(R.id.edit_my_stock);
		eyesButton = (ImageButton) activity.findViewById(R.id.ib_eyes);
		titleOtherLayout = (LinearLayout) activity
				.findViewById(R.id.title_other_layout);
		productFinanceBtn = (Button) activity
				.findViewById(R.id.product_finance_btn);
		productInfoBtn = (Button) activity.findViewById(R.id.product_info_btn);
		bindClickListeners(activity);
	}

	/**
	 * Afterwards exactly one of the eyes button and the edit text is visible. isVisible must not
	 * be null, since it is unboxed.
	 */
	public void setEyesVisible(Boolean isVisible) {
		if (isVisible) {
			eyesButton.setVisibility(View.VISIBLE);
			editMyStock.setVisibility(View.GONE);
		} else {
			editMyStock.setVisibility(View.VISIBLE);
			eyesButton.setVisibility(View.GONE);
		}
	}

	/**
	 * obj must be a registered menu id, because its entry is dereferenced. The entry's view class
	 * picks the button labels; for ProductStoreView, an AppCore app type of "htzq" picks the other
	 * info label. A view class matching none of the three keeps the previous labels. A fresh
	 * listener is attached on each call.
	 */
	public void showProductTabs(Object obj) {
		titleOtherLayout.setVisibility(View.VISIBLE);
		MenuEntry menu = ViewMenuRegistry.getInstance().getMenuMap().get(obj);
		if (menu.getViewClass() == QuanYouHuiView.class) {
			productFinanceBtn.setText("泉友会理财");
			productInfoBtn.setText("泉友会资讯");
		} else if (menu.getViewClass() == ProductStoreView.class) {
			productFinanceBtn.setText("理财产品");
			if ("htzq".equals(AppCore.getInstance().getAppType())) {
				productInfoBtn.setText("瑞丰资讯");
			} else {
				productInfoBtn.setText("远山资讯");
			}
			
		} else if (menu.getViewClass() == HTProductStoreView.class) {
			productFinanceBtn.setText("理财产品");
			productInfoBtn.setText("瑞丰资讯");
		}

		ProductTabClickListener productTabClickListener = new ProductTabClickListener(
				this);
		productFinanceBtn.setOnClickListener(productTabClickListener);
		productInfoBtn.setOnClickListener(productTabClickListener);

	}

	/**
	 * The id argument is not read. The method shows the edit text, search button and screen, then
	 * switches from the top bar to the title text.
	 */
	public void showSearch(String id) {
		editMyStock.setVisibility(View.VISIBLE);
		searchButton.setVisibility(View.VISIBLE);
		screenLayout.setVisibility(View.VISIBLE);
		showTitleText();
	}

	/**
	 * Same visibility toggle as setEyesVisible, but the text goes on editMyStock rather than on
	 * the title TextView.
	 */
	public void setTitleWithEyes(String titleText, Boolean isEyesVisible) {
		if (isEyesVisible) {
			eyesButton.setVisibility(View.VISIBLE);
			editMyStock.setVisibility(View.GONE);
		} else {
			editMyStock.setVisibility(View.VISIBLE);
			eyesButton.setVisibility(View.GONE);
		}
		editMyStock.setText(titleText);
	}

	/**
	 * update overwrites this text on each menu change.
	 */
	public void setTitle(String titleText) {
		this.titleText.setText(titleText);
	}

	public void showHome() {
		screenLayout.setVisibility(View.VISIBLE);
		searchButton.setVisibility(View.VISIBLE);
		showTitleText();
	}

	/**
	 * Unlike the other show methods, it hides the title text and shows the scrolling top bar
	 * instead.
	 */
	public void showAccountBar() {
		screenLayout.setVisibility(View.VISIBLE);
		accountButton.setVisibility(View.VISIBLE);
		titleText.setVisibility(View.GONE);
		topBar.setVisibility(View.VISIBLE);
	}

	/**
	 * When "user_active_mode" is 1, the settings button gets the user_info image. Otherwise its
	 * image is left as is, including an image set by an earlier call.
	 */
	public void showUserBar() {
		screenLayout.setVisibility(View.VISIBLE);
		if (AppCore.getInstance().getConfigManager()
				.getInt("user_active_mode") == 1) {
			setButton.setImageResource(R.drawable.user_info);
		}
		setButton.setVisibility(View.VISIBLE);
		searchButton.setVisibility(View.VISIBLE);
		showTitleText();
	}

	public void showBackBar() {
		screenLayout.setVisibility(View.VISIBLE);
		leftBackButton.setVisibility(View.VISIBLE);
		searchButton.setVisibility(View.VISIBLE);
		showTitleText();
	}

	/**
	 * The listener is attached only in the enabled case, as a new instance on each call.
	 */
	public void updateMessageButton() {
		if (AppCore.getInstance().getStorageManager().isMenuEnabled("1-22")) {
			messageButton.setImageResource(R.drawable.top_icon_message);
			messageButton.setVisibility(View.VISIBLE);
			messageButton.setOnClickListener(new MessageClickListener(this));
		} else {
			messageButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Returns true without navigating when the back button is hidden. Otherwise it returns
	 * goBack's result, which is true only when no target page was found.
	 */
	public boolean onBackPressed() {
		return leftBackButton.getVisibility() != View.VISIBLE ? true
				: ViewNavigator.getInstance().goBack();
	}

	/**
	 * Requires the bound context to be an HsMainActivity; search only shows that activity's soft
	 * keyboard.
	 */
	public void openSearch() {
		((HsMainActivity) context).showSoftKeyBoard();
	}

	/**
	 * Also requires an HsMainActivity context.
	 */
	public void openSettings() {
		((HsMainActivity) context).openUserInfo();
	}

	/**
	 * Title text and top bar are mutually exclusive; showAccountBar applies the reverse.
	 */
	public void showTitleText() {
		topBar.setVisibility(View.GONE);
		titleText.setVisibility(View.VISIBLE);
	}

	/**
	 * data is a menu id. The whole title layout is hidden only for "1-55".
	 */
	@Override
	public void update(Observable observable, Object data) {

		if (data.equals("1-55")) {
			setTitleLayoutVisibility(View.GONE);
		} else {
			setTitleLayoutVisibility(View.VISIBLE);
		}

		// An empty id returns after the layout visibility step, leaving the other widgets as they
		// were.
		if (null == data || "".equals(data)) {
			return;
		}

		hideTitleViews();
		// The id must be in the registry's menu map. Its title is set for every remaining branch,
		// even when a layout then hides the title text.
		MenuEntry menu = ViewMenuRegistry.getInstance().getMenuMap()
				.get(data);
		String titleString = menu.getTitle();
		// For "1-4", the message button is refreshed before the user bar is shown.
		if (data.equals("1-4")) {
			updateMessageButton();
		}
		titleText.setText(titleString);
		if (data.equals("1-4")) {
			showUserBar();
		}
		else if (data.equals("1-52")
				|| data.equals("1-50")) {
			showProductTabs(data);
		} else if (data.equals("trade")) {
			showAccountBar();
		} else if (data.equals("1-7")
				|| data.equals("1-7-1")) {
			showSearch(data + "");
		} else if (mainPageIds.contains(data)) {
			// Root-section pages stack above the quote menu id. Example: entering "1-14" and then
			// "1-14-1" from an empty stack gives [quote id, "1-14", "1-14-1"], so going back twice
			// returns to "1-14" and then tries the quote page.
			pushUnique(ViewNavigator.getInstance().getRootStack(), (String) data,
					ViewMenuRegistry.quoteMenuId);

			showBackBar();
		} else if (tradePageIds.contains(data)) {
			// Trade pages stack above "trade", the id that shows the account bar.
			pushUnique(ViewNavigator.getInstance().getTradeStack(), (String) data,
					"trade");

			showBackBar();

		}
		else if (stockPageIds.contains(data)) {
			// Pages in ViewNavigator's main set stack above "1-4", the id that shows the user bar.
			pushUnique(ViewNavigator.getInstance().getMainStack(), (String) data, "1-4");

			showBackBar();
		} else if (data.equals("1-21-11")) {
			searchButton.setVisibility(View.GONE);
		} else {
			// Any id that no branch matches gets the search button and the title text.
			showHome();
		}
	}

}
