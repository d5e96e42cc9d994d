/*
 * Base for stock screens. It keeps the stock being shown and builds a custom title bar with its
 * name, bracketed code line and tags. The user steps through a shared stock list with the title's
 * arrows, or swipes to move between sibling screens for the same stock. onWellebexCreate and
 * onNewIntent read the stock from the intent under "stock_key" and pass it to setCurrentStock,
 * which records it with the stock recorder and rebuilds the ring of sibling screen ids that the
 * swipe lookups walk. Subclasses supply showStock, refreshStock and canSwitchStock, while helper
 * classes in this package handle clicks, touches, swipes and title refreshes through this
 * activity's fields.
 */
package com.wellebex.winner.application.hsactivity.quote.base.activity;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateActivity;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateHeadView;
import com.wellebex.winner.application.hsactivity.quote.stockblock.StockBlockDetailActivity;
import com.wellebex.winner.application.hsactivity.remind.StockRemindActivity;
import com.wellebex.winner.cache.constant.TradeConstants;
import com.wellebex.winner.cache.filter.ActivityFilter;
import com.wellebex.winner.model.ActivityEntry;
import com.wellebex.winner.model.ColligateState;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.ActivityNavigator;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.navigation.TradeNavigator;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractStockActivity extends AbstractActivity {

	/**
	 * Previous and next stock arrows; TitleRefresher hides both unless the shared stock list holds
	 * more than one stock.
	 */
	protected ImageButton leftButton;
	protected ImageButton rightButton;
	/** The title's third button (beside the previous / next stock ones). */
	protected ImageButton thirdButton;
	/**
	 * The parts of the stock screen around its content, as the title bar holds them: previous /
	 * next stock (header left / right), the quote line under the title (quote tab), status and
	 * time (tool bar, bottom bar), the subtitle (empty view) and the menu button; a screen that
	 * shows only its content (the remind form) hides them.
	 */
	protected View contentLayout;
	protected View emptyView;
	protected View headerLeftView;
	protected View headerRightView;
	protected View quoteTabView;
	protected View toolBarView;
	protected View menuButton;
	protected View bottomBar;

	/**
	 * Read directly by the helper classes; assigned from the intent extra, so it is null when no
	 * stock was passed.
	 */
	public StockInfo currentStock;
	public TextView statusText;
	public TextView timeText;
	/**
	 * Tag views that StockTypeUtils.showStockTags fills on each title refresh; the String tag on C
	 * decides what showTitlePopup shows.
	 */
	protected View titleViewA;
	protected View titleViewB;
	protected View titleViewC;
	protected LinearLayout titleDownLayout;
	protected LinearLayout titleRemindLayout;
	protected TextView setRemindText;
	protected TextView queryRemindText;

	/**
	 * One listener for every title control; TitleClickListener picks the action from the clicked
	 * view's id.
	 */
	protected View.OnClickListener clickListener = new TitleClickListener(this);
	/**
	 * Set by onWellebexCreate, onNewIntent and onRestart. onStart checks it and clears it, so each
	 * start must be preceded by one of these.
	 */
	private boolean created;
	/**
	 * Ring of sibling screen ids filled by initActivityIds; findLeftActivityId and
	 * findRightActivityId step around it starting from this screen's own id.
	 */
	private List<String> activityIds = new ArrayList<String>();
	/**
	 * Stays null until initGestureDetector runs, and while it is null dispatchTouchEvent does no
	 * swipe detection.
	 */
	public GestureDetector gestureDetector;
	protected GestureDetector.OnGestureListener gestureListener = new StockSwipeListener(this);

	/**
	 * Static, so all stock screens share it: the time of the last swipe switch, which
	 * StockSwipeListener uses to ignore swipes for 500 ms, even on the newly opened screen.
	 */
	static long lastSwitchTime;

	/**
	 * Clears the ring first so repeated calls from setCurrentStock add no duplicates. With a stock
	 * set the ring ends up as 1-6-1, 1-6-2, 1-6-3; with none it stays empty, and both neighbour
	 * lookups then return null.
	 */
	private void initActivityIds() {
		activityIds.clear();
		if (currentStock != null) {
			if (StringUtils.isSpecialCatalog(currentStock.getCodeInfo().getCodeType())) {
				activityIds.add("1-6-1");
				activityIds.add("1-6-2");
				activityIds.add("1-6-3");
			} else if (StringUtils.MARKET_FUTURES == currentStock.getCodeInfo().getMarketType() && AppCore.getInstance().getStorageManager().isSpecialMarketEnabled()) {
				activityIds.add("1-6-1");
				activityIds.add("1-6-2");
				activityIds.add("1-6-3");
			} else {
				activityIds.add("1-6-1");
				activityIds.add("1-6-2");
				activityIds.add("1-6-3");
			}
		}
	}

	/**
	 * Replaced by each showTitlePopup; PopupTouchListener dismisses whichever popup is held here
	 * when a touch lands outside it.
	 */
	PopupWindow popupWindow;
	/**
	 * 按标题的 Q/O 标记显示提示弹窗
	 */
	void showTitlePopup() {
		// A tap on the title opens nothing unless view C is visible.
		if (titleViewC.getVisibility() == View.VISIBLE) {
			LayoutInflater inflater = LayoutInflater.from(this);
			View view = inflater.inflate(R.layout.stock_winner_title_q_o_tip, null);
			LinearLayout left = (LinearLayout) view.findViewById(R.id.title_q);
			LinearLayout right = (LinearLayout) view.findViewById(R.id.title_o);
		
			// The tag must be a non-null String: "Q" shows only the Q tip, "O" only the O tip, and
			// any other value shows both.
			String category = (String) titleViewC.getTag();
			if (category.equals("Q")) {
				left.setVisibility(View.VISIBLE);
				right.setVisibility(View.GONE);
			} else if (category.equals("O")) {
				right.setVisibility(View.VISIBLE);
				left.setVisibility(View.GONE);
			} else {
				left.setVisibility(View.VISIBLE);
				right.setVisibility(View.VISIBLE);
			}

			popupWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// Outside touches plus the touch interceptor let PopupTouchListener see ACTION_OUTSIDE
			// and dismiss the popup.
			popupWindow.setOutsideTouchable(true);
			popupWindow.setFocusable(true);
			popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

			popupWindow.setTouchInterceptor(new PopupTouchListener(this));

			// x is half the screen width left over after dipToPx(250): if that gives 750 on a 1080
			// px wide screen, x = (1080 - 750) / 2 = 165 px from the title's left edge.
			int x = (getResources().getDisplayMetrics().widthPixels - StringUtils.dipToPx(250.0F)) / 2;
			popupWindow.showAsDropDown(titleWidget, x, StringUtils.dipToPx(5.0F));
		}
	}

	/**
	 * True when the shared colligate quote model holds no stock, or one whose code or stock type
	 * differs from currentStock; currentStock must not be null here.
	 */
	protected boolean isColligateStockDifferent() {
		ColligateState state = ColligateHeadView.getQuoteModel();
		return (null == state.getStock() || !state.getStock().getCode().equals(currentStock.getCode()) || state.getStock().getStockType() != currentStock.getStockType());
	}

	/**
	 * gotoPrevStock calls this with the previous list entry.
	 */
	protected abstract void showStock(StockInfo stock);

	@Override
	protected boolean onMenuItemSelected(View v,
			ActivityEntry activityMenuItemInfo) {

		// Entries are matched by their title string id. mt_KXian and mt_FenShi are consumed with
		// no action. mt_MaiRu and mt_MaiChu both open an order at the current price and differ
		// only in the fourth argument. Unknown ids return false so the caller can handle them.
		switch (activityMenuItemInfo.getTitleId()) {
		case R.string.mt_MingXi:
			ActivityNavigator.openTickDetail((Context) this, currentStock);
			return true;
		case R.string.mt_StockBlock:
			ActivityNavigator.openStockBlock(this, currentStock);
			return true;
		case R.string.mt_KXian:
			return true;
		case R.string.mt_FenShi:
			return true;
		case R.string.mt_GeZi:
			ActivityNavigator.openInformationMore((Context) this, currentStock);
			return true;
		case R.string.mt_MaiRu:
			TradeNavigator.startStockOrder(this, currentStock, null, true, false,
					currentStock.getPrice());
			return true;
		case R.string.mt_MaiChu:
			TradeNavigator.startStockOrder(this, currentStock, null, false, false,
					currentStock.getPrice());
			return true;
		case R.string.mt_composite:
			ActivityNavigator.openStockActivity((Context) this, ColligateActivity.class, currentStock);
			return true;
		case R.string.mt_F10:
			ActivityNavigator.openF10(this, currentStock);
			return true;
		case R.string.menu_dde:
			ActivityNavigator.openStockDde(this, currentStock);
			return true;
		}
		return false;
	}

	/**
	 * gotoNextStock calls this with the next list entry.
	 */
	protected abstract void refreshStock(StockInfo stock);

	/**
	 * 子类覆盖来确定是否拦截切换事件
	 */
	protected abstract boolean canSwitchStock();

	protected void setCurrentStock(StockInfo stockInfo) {
		// A null stock is ignored, leaving currentStock and the id ring unchanged.
		// StockBlockDetailActivity screens skip the stock recorder.
		if (null != stockInfo) {
			if (!(this instanceof StockBlockDetailActivity)) {
				getWinnerApplication().getStockRecorder().record(stockInfo);
			}
			currentStock = stockInfo;
			initActivityIds();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Detection runs only when sdkAtLeastFive holds and a detector exists. The event always
		// goes on to the normal dispatch, so the detector watches touches without consuming them.
		if (TradeConstants.sdkAtLeastFive) {
			if (null != gestureDetector) {
				gestureDetector.onTouchEvent(ev);
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * 个股标题头
	 */
	@Override
	protected boolean initTitleBar() {
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.abstract_stock_winner_title);
		titleWidget = (RelativeLayout) this.findViewById(R.id.screen);
		titleText = (TextView) findViewById(R.id.title_text);
		titleChild = (TextView) findViewById(R.id.title_child);
		titleArrow = (ImageView) findViewById(R.id.title_image);
		titleViewA = findViewById(R.id.title_a);
		titleViewB = findViewById(R.id.title_b);
		titleViewC = findViewById(R.id.title_c);
		statusText = (TextView) findViewById(R.id.TV_status);
		timeText = (TextView) findViewById(R.id.TV_time);
		titleDownLayout = (LinearLayout) findViewById(R.id.LL_title_down);

		leftBackButton = (ImageButton) findViewById(R.id.left_back_button);
		leftBackButton.setOnClickListener(getBackClickListener());
		searchButton = (ImageButton) findViewById(R.id.search_button);
		searchButton.setOnClickListener(clickListener);

		titleWidget = (RelativeLayout) findViewById(R.id.screen);
		headerView = titleWidget;
		// Only the config value "gszq" for app_type changes the title background.
		if ("gszq".equals(AppCore.getInstance()
				.getConfigManager().getConfig("app_type"))) {
			titleWidget.setBackgroundResource(R.drawable.stock_item_bgd1);
		}
		leftButton = (ImageButton) findViewById(R.id.left_button);
		rightButton = (ImageButton) findViewById(R.id.right_button);
		
		leftButton.setOnClickListener(clickListener);
		rightButton.setOnClickListener(clickListener);
		this.findViewById(R.id.title).setOnClickListener(clickListener);

		// An explicit "title" extra takes priority over the custom title, but refreshTitle below
		// overwrites it with the stock name whenever a stock is set.
		String title = getIntent().getStringExtra("title");
		if (null != title) {
			titleText.setText(title);
		} else {
			titleText.setText(getCustomeTitle().toString().trim());
		}
		refreshTitle();

		titleRemindLayout = (LinearLayout) findViewById(R.id.title_remind);
		setRemindText = (TextView) findViewById(R.id.set_remind);
		queryRemindText = (TextView) findViewById(R.id.query_remin);

		setRemindText.setOnClickListener(clickListener);
		queryRemindText.setOnClickListener(clickListener);

		// Several generic slots alias one view: thirdButton and menuButton are both searchButton,
		// and emptyView is titleChild, so hiding one slot hides the other.
		thirdButton = searchButton;
		contentLayout = findViewById(android.R.id.content);
		loadingView = findViewById(R.id.progress);
		emptyView = titleChild;
		headerLeftView = leftButton;
		headerRightView = rightButton;
		quoteTabView = titleDownLayout;
		toolBarView = statusText;
		menuButton = searchButton;
		bottomBar = timeText;
		// Remind screens swap the title line for the set and query tabs; every other screen hides
		// the tabs.
		if (this instanceof StockRemindActivity) {
			showRemindViews();
		} else {
			titleRemindLayout.setVisibility(View.GONE);
		}
		return true;
	}

	/**
	 * The title shows the remind tabs (set / query) in place of the stock's title line.
	 */
	protected void showRemindViews() {
		titleRemindLayout.setVisibility(View.VISIBLE);
		titleViewA.setVisibility(View.GONE);
		titleViewB.setVisibility(View.GONE);
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		// If the intent has no stock, currentStock becomes null, setCurrentStock does nothing, and
		// the ring stays empty. Setting created lets the following onStart pass.
		currentStock = (StockInfo) getIntent().getSerializableExtra(
				"stock_key");
		setCurrentStock(currentStock);
		created = true;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Same as create for a reused activity. refreshTitle is added because the title bar
		// already exists. A stockless intent leaves currentStock null while the ring still holds
		// the previous ids.
		currentStock = (StockInfo) intent
				.getSerializableExtra("stock_key");
		setCurrentStock(currentStock);
		refreshTitle();
		created = true;
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// After a stop, the system calls onStart without a create, so the flag is set here.
		created = true;
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Subclasses that override onWellebexCreate or onNewIntent must call super, or the first
		// start after them throws.
		if (!created) {
			throw new RuntimeException(
					"must call super.onHundunCreate() or super.onNewIntent()");
		}
		// Clearing the flag means the next onStart needs a fresh create, new intent or restart.
		created = false;
	}

	public void refreshTitle() {
		// Safe to call from any thread; on the UI thread, runOnUiThread runs the refresher at
		// once.
		runOnUiThread(new TitleRefresher(this));
	}

	protected String buildStockTitle() {
		// Needs a non-null currentStock. Catalog types 7173, 7174 and 7175 each append a fixed
		// suffix. When hasExchangeName allows it, the exchange name is added after a space, and a
		// null name adds nothing. For example, code "000001" with exchange name "X" and another
		// catalog type gives "(000001 X)".
		String title = currentStock.getCode();
		int catalogId = currentStock.getCodeInfo().getCodeType();
		if (catalogId == 7173) {
			title += " 协议";
		} else if (catalogId == 7174) {
			title += " 做市";
		} else if (catalogId == 7175) {
			title += "两网";
		}

		if (StringUtils.hasExchangeName(catalogId)) {
			String exchName = currentStock.getExchangeName();
			if (exchName == null) {
				exchName = "";
			} else {

				exchName = " " + exchName;
			}
			title += exchName;
		}
		return "(" + title + ")";
	}

	/**
	 * Highlights the set tab and dims the query tab by swapping backgrounds and text colours;
	 * selectQueryRemindTab does the reverse.
	 */
	public void selectSetRemindTab(){
		setRemindText.setBackgroundResource(R.drawable.winner_title_self_qoute_text);
		setRemindText.setTextColor(getResources().getColor(R.color._FFFFFF));
		queryRemindText.setBackgroundResource(R.drawable.winner_title_self_qoute_bg);
		queryRemindText.setTextColor(getResources().getColor(R.color._EDAAA9));
	
	}
	
	
	public void selectQueryRemindTab(){
		queryRemindText.setBackgroundResource(R.drawable.winner_title_self_qoute_text);
		queryRemindText.setTextColor(getResources().getColor(R.color._FFFFFF));
		setRemindText.setBackgroundResource(R.drawable.winner_title_self_qoute_bg);
		setRemindText.setTextColor(getResources().getColor(R.color._EDAAA9));
		
	}
	protected void gotoPrevStock() {

		// The current stock is found in the shared list by code. If it is absent or null, position
		// stays 0 and the step back wraps to the last entry. In a list of 5, position 0 gives (0 +
		// 5 - 1) % 5 = 4. The list must not be empty, since the index is taken modulo its size.
		int position = 0;
		List<StockInfo> list = AppCore.getInstance().getHolder().getStockList();
		if (null != list) {
			if (currentStock != null) {
				for (int i = 0; i < list.size(); i++) {
					if (list.get(i).getCodeInfo().isSameCode(currentStock.getCodeInfo())) {
						position = i;
						break;
					}
				}
			}

			StockInfo stockInfo = list
					.get((position + list.size() - 1) % list.size());
			showStock(stockInfo);
		}
	}

	protected void gotoNextStock() {
		// Moves forward with the same search and wraps: from the last of 5, (4 + 1) % 5 = 0.
		// Without a found stock the second entry follows. The result goes to refreshStock, where
		// gotoPrevStock uses showStock.
		int position = 0;
		List<StockInfo> list = AppCore.getInstance().getHolder().getStockList();
		if (null != list && currentStock != null) {
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).getCodeInfo().isSameCode(currentStock.getCodeInfo())) {
					position = i;
					break;
				}
			}
		}

		if (null != list) {
			StockInfo stockInfo = list.get((position + 1) % list.size());
			refreshStock(stockInfo);
		}

	}

	protected void openLeftActivity() {
		// Finishes this screen and opens the left neighbour for the same stock; a null id is
		// passed on as is. The id is looked up up to three times, and each lookup walks the ring
		// again.
		finish();
		Log.d("guaji", "startRightActivity");
		if (null != findLeftActivityId()) {
			Log.d("AbstractStockActivity", "leftId=" + findLeftActivityId());
		}
		ActivityNavigator.openFinanceInfo(this, findLeftActivityId(),
				currentStock);
	}

	protected void openRightActivity() {
		finish();
		Log.d("guaji", "startLeftActivity");
		if (null != findRightActivityId()) {
			Log.d("AbstractStockActivity", "rightId=" + findRightActivityId());
		}
		ActivityNavigator.openFinanceInfo(this, findRightActivityId(),
				currentStock);
	}

	protected String findLeftActivityId() {
		// Steps backwards around the ring, skipping ids the storage manager marks hidden. From
		// 1-6-1 in a ring of 3, the index becomes (0 - 1 + 3) % 3 = 2, giving 1-6-3. If all other
		// ids are hidden and this one is not, it returns this screen's own id. It returns null
		// when this screen's id is not in the ring.
		int index = activityIds.indexOf(getActivityId());
		if (index != -1) {
			ActivityFilter filter = AppCore.getInstance().getStorageManager();
			String activityId = null;
			do {
				index = (index - 1 + activityIds.size()) % activityIds.size();
				activityId = activityIds.get(index);
			} while (filter.isHidden(activityId));
			return activityId;
		}
		return null;
	}

	protected String findRightActivityId() {
		// Forward mirror of findLeftActivityId: from 1-6-3, (2 + 3 + 1) % 3 = 0 gives 1-6-1.
		int index = activityIds.indexOf(getActivityId());
		if (index != -1) {
			ActivityFilter filter = AppCore.getInstance().getStorageManager();
			String activityId = null;
			do {
				index = (index + activityIds.size() + 1) % activityIds.size();
				activityId = activityIds.get(index);
			} while (filter.isHidden(activityId));
			return activityId;
		}
		return null;
	}

	/** The time field that the time picker (dialog 8) fills; the screen sets it before showing it. */
	public EditText timeEditText;

	/** Takes the picked time; screens without a time field have none. */
	protected TimePickerDialog.OnTimeSetListener createTimeSetListener() {
		// A null listener makes onCreateDialog hand dialog 8 to the parent.
		return null;
	}

	/** Dialog 8 is the time picker, opened on the time its field shows ("HH:mm"). */
	@Override
	protected Dialog onCreateDialog(int id) {
		// Any other id, or a screen without a listener, goes to the parent. The 24-hour picker
		// starts at 9:30 unless the field splits on ":" into exactly two parts that pass
		// isNumeric. "14:05" opens at 14:05, while "14" or "a:05" keep 9:30.
		TimePickerDialog.OnTimeSetListener listener = id == 8 ? createTimeSetListener() : null;
		if (listener == null) {
			return super.onCreateDialog(id);
		}
		int hour = 9;
		int minute = 30;
		String[] parts = timeEditText == null ? new String[0] : timeEditText.getText().toString().split(":");
		if (parts.length == 2 && StringUtils.isNumeric(parts[0]) && StringUtils.isNumeric(parts[1])) {
			hour = Integer.parseInt(parts[0]);
			minute = Integer.parseInt(parts[1]);
		}
		return new TimePickerDialog(this, listener, hour, minute, true);
	}

	/** The layout the screen chose for its stock is in place: its title shows the stock. */
	protected void onLayoutInitialized() {
		refreshTitle();
	}

	protected void initGestureDetector() {
		// Swiping works only after a subclass calls this, since dispatchTouchEvent feeds this
		// detector into StockSwipeListener.
		gestureDetector = new GestureDetector(this, gestureListener);
	}
}
