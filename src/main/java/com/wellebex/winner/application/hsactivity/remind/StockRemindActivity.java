/*
 * Flips a ViewFlipper between a list of the account's price reminders and a page that sets
 * rise-to, fall-to and daily-percent alerts for currentStock. The view fields are package-visible
 * so the listener, watcher and runnable classes beside it can read and change them; each is built
 * with this activity and wired up in start(). Replies to the list query, the quote request and the
 * set request all go to one ResultHandler, and live prices arrive through onPushData while the
 * activity is registered with PushManager. currentStock may be null, and then only the list page
 * is used until a row picks a stock.
 */
package com.wellebex.winner.application.hsactivity.remind;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.quote.snapshot.PushMessage;
import com.wellebex.sdk.protocol.packet.body.quote.request.StockQuoteRequest;
import com.wellebex.sdk.comm.packet.biz.remind.RemindQueryPacket;
import com.wellebex.sdk.protocol.packet.body.remind.RemindSetPacket;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.base.callback.InputWatcher;
import com.wellebex.winner.application.hsactivity.base.watcher.BranchSelectionCallback;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.NumberParser;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.push.ListProvider;
import com.wellebex.winner.push.PushManager;
import com.wellebex.winner.trade.views.listview.MenuItem;
import com.wellebex.winner.trade.views.listview.OnRowActionListener;
import com.wellebex.winner.trade.views.listview.TitleConfig;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;
import com.wellebex.winner.trade.views.listview.TitleListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 设置股票提醒
 * 
 */
public class StockRemindActivity extends AbstractStockActivity implements
		ListProvider {

	TextView stockNameText;
	TextView stockCodeText;
	TextView newPriceText;
	TextView risePercentText;
	TextView riseNumText;
	TextView upLimitText;
	TextView downLimitText;
	EditText riseUpEdit;
	EditText riseDownEdit;
	EditText risePercentEdit;
	CheckBox riseUpCheck;
	CheckBox riseDownCheck;
	CheckBox percentOpenCheck;

	/**
	 * Text inside popupWindow2; its tag holds the field the popup was last shown for.
	 */
	TextView popupTextView;

	/**
	 * Hint popup over a price field, built in start() with no focus and no touch handling, so
	 * typing stays in the field and the custom keyboard.
	 */
	PopupWindow popupWindow2;

	TitleListAdapter remindAdapter;
	/**
	 * Reminder list from the last query. Its cursor is shared: each scan in hasRemindFor,
	 * getRemindId and SubmitClickListener resets it with beforeFirst and leaves it on the match or
	 * past the end.
	 */
	RemindQueryPacket resultSet;
	List<MenuItem> menuItems;
	/**
	 * Read by sendRemind to choose the function id; SubmitClickListener sets it false before each
	 * send.
	 */
	boolean isNewRemind;
	boolean fromStockDetail;
	/**
	 * Field that last gained focus, set by BreakFocusListener and read by switchFocus.
	 */
	View focusedView;
	/**
	 * Divisor for upLimitPrice and downLimitPrice when they are shown: a stored 12340 becomes
	 * 12.34 before formatting.
	 */
	float priceUnit = 1000.0F;
	/**
	 * Wrappers added as text-change listeners in start(); each forwards to the InputWatcher set on
	 * it there.
	 */
	BranchSelectionCallback upWatcher = new BranchSelectionCallback(6, -1);
	BranchSelectionCallback downWatcher = new BranchSelectionCallback(6, -1);
	BranchSelectionCallback percentWatcher = new BranchSelectionCallback(6, -1);
	/**
	 * Limit prices in the raw units that priceUnit divides; 0 or less is shown as --.
	 */
	float upLimitPrice;
	float downLimitPrice;
	private String accountId;

	private ViewFlipper flipper;

	private CompoundButton.OnCheckedChangeListener checkListener = new RemindCheckListener(this);

	private View.OnFocusChangeListener focusListener = new BreakFocusListener(this);

	MySoftKeyBoard keyBoard;

	RemindHelper remindHelper = new RemindHelper(this);

	private InputWatcher upChangeWatcher = new RiseUpTextWatcher(this);

	private InputWatcher downChangeWatcher = new RiseDownTextWatcher(this);

	private InputWatcher percentChangeWatcher = new RisePercentTextWatcher(this);

	private ResultHandler requestCallback = new StockRemindHandler(this);

	private OnRowActionListener itemListener = new RemindItemClickListener(this);

	private View.OnClickListener submitListener = new SubmitClickListener(this);

	/**
	 * 修改选中行
	 * 
	 */
	void selectRow(int position) {
		// Position -1 or no loaded list does nothing. RestoreFormTask is posted only after the
		// index is set, so it runs against the chosen row.
		if (position != -1 && resultSet != null) {
			// 选中修改的是第几项数据
			resultSet.setIndex(position);

			this.runOnUiThread(new RestoreFormTask(this));
		}
	}

	/**
	 * 检查涨跌输入状态
	 * 
	 */
	void updateRemindHint(View v, String value) {
		// A popup opened for another field is closed before this field is judged.
		if (popupWindow2.isShowing() && popupTextView.getTag() != v) {
			popupWindow2.dismiss();
		}
		if (v.getId() == R.id.rise_percent_break)
			// 涨跌幅不需要检测
			return;

		// Empty text, no stock or a previous close of 0 leaves nothing to compare; the 0 check
		// also keeps the percent below from dividing by zero.
		if (TextUtils.isEmpty(value) || currentStock == null
				|| currentStock.getPrevClosePrice() == 0) {
			if (v instanceof TextView)
				((TextView) v).setTextColor(0xFF454545);
			popupWindow2.dismiss();
			return;
		}
		// Text that cannot be parsed gives -1, the fallback passed in, and leaves color and popup
		// as they are.
		float c = NumberParser.parseFloat(value, -1);
		if (c == -1) {
			return;
		}
		// A rise-to price at or under the new price, or a fall-to price at or over it, is marked
		// with the warning color and the popup closes: with a new price of 10, a rise-to entry of
		// 9 is marked and 11 is not.
		if ((currentStock.getNewPrice() >= c && v.getId() == R.id.rise_up_break)
				|| (v.getId() == R.id.rise_down_break && currentStock.getNewPrice() <= c)) {
			if (v instanceof TextView)
				((TextView) v).setTextColor(0xFFF24957);
			if (popupWindow2 != null && popupWindow2.isShowing()) {
				popupWindow2.dismiss();
			}
		} else {
			if (!popupWindow2.isShowing()) {
				// 在输入框上方显示提示
				int[] position = new int[2];
				v.getLocationOnScreen(position);
				if (!popupWindow2.isShowing())
					popupWindow2.showAtLocation(v, Gravity.TOP, position[0],
							position[1] - v.getHeight() + 10);
				popupTextView.setTag(v);
			}
			if (v instanceof TextView)
				((TextView) v).setTextColor(0xFF454545);
			// The hint is the change from the previous close: entering 11 with a close of 10 gives
			// (11 - 10) / 10 * 100, shown as 较昨收价10.00%. It is rewritten on every call, even while
			// the popup stays open.
			popupTextView
					.setText("较昨收价"
							+ String.format("%.2f%%",
									(c - currentStock.getPrevClosePrice())
											/ currentStock.getPrevClosePrice() * 100));
		}
	}

	/**
	 * Moves focus only when a different field holds it; focusedView must already be set, since it
	 * is cleared without a null check.
	 */
	void switchFocus(EditText go) {
		if (focusedView != go) {
			focusedView.clearFocus();
			go.requestFocus();
		}
	}

	/**
	 * Builds one set request from the given strings and sends it to requestCallback. The function
	 * id comes from isNewRemind first and, when that is false, from whether the list already holds
	 * this code; gjtx_id is added only in those first two cases, taken from the matching row or
	 * empty when none matches.
	 */
	final void sendRemind(String code, String market, String name,
			String status, String upAlarm, String upPrice, String downAlarm,
			String downPrice, String riseAlarm, String risePercent) {
		RemindSetPacket packet = new RemindSetPacket();
		packet.setFunctionId(this.isNewRemind ? 818570 : hasRemindFor(code) ? 818571 : 818572);
		if (this.isNewRemind || hasRemindFor(code)) {
			packet.setParameter("gjtx_id", getRemindId(code));
		}
		packet.setAccount(this.accountId);
		packet.setStockName(name);
		packet.setStockCode(code);
		packet.setMarketType(market);
		packet.setUpPrice(upPrice);
		packet.setDownPrice(downPrice);
		packet.setRisePercent(risePercent);
		packet.setRiseAlarm(riseAlarm);
		packet.setPushChannel("JPush");
		packet.setUpAlarm(upAlarm);
		packet.setDownAlarm(downAlarm);

		NetworkSender.send(packet, requestCallback);
	}

	/**
	 * Asks for up to 1000 reminders from index 0, and only when an account id is known; with none,
	 * nothing is sent and resultSet stays as it was.
	 */
	final void requestRemindList() {
		RemindQueryPacket query = new RemindQueryPacket();
		if (!StringUtils.isEmpty(this.accountId)) {
			query.setAccount(this.accountId);
			query.setStartIndex("0");
			query.setRequestCount("1000");
			NetworkSender.send(query, requestCallback);
		}
	}

	/**
	 * Matches on stock code alone, not on market.
	 */
	public boolean hasRemindFor(String code) {
		boolean flag = false;
		if (resultSet != null) {
			resultSet.beforeFirst();
			while (resultSet.next()) {
				if (resultSet.getStockCode().equals(code)) {
					flag = true;
					break;
				}
			}
		}
		return flag;
	}

	/**
	 * Gives the gjtx_id of the first row with this code, or an empty string when there is no list
	 * or no match.
	 */
	public String getRemindId(String code) {
		if (resultSet != null) {
			resultSet.beforeFirst();
			while (resultSet.next()) {
				if (resultSet.getStockCode().equals(code)) {
					return resultSet.getString("gjtx_id");
				}
			}
		}
		return "";
	}

	/**
	 * Posts the update to the UI thread, so it can be called from push and network callbacks.
	 */
	final void refreshStockView() {
		this.runOnUiThread(new UpdateStockViewRunnable(this));
	}

	@Override
	protected boolean canSwitchStock() {
		return false;
	}

	/**
	 * Requests a quote for currentStock alone with the listed field ids, the reply going to
	 * requestCallback; currentStock must be set, which onResume checks before calling.
	 */
	public void initActivityIds() {
		StockQuoteRequest request = new StockQuoteRequest();

		request.setStockList(Arrays
				.asList(new StockItem[] { this.currentStock
						.getStockItem() }));
		// 请求的行情字段
		request.setFields(new byte[] { 2, 49, 1, 4, 5 });
		NetworkSender.send(request, this.requestCallback);
	}

	/**
	 * Left empty: stock data on this screen is drawn through refreshStockView.
	 */
	@Override
	protected void showStock(StockInfo stock) {
	}

	/**
	 * Shows only the content area, hiding the loading and empty views and the inherited header,
	 * tab, toolbar, menu and bottom bar views.
	 */
	@Override
	protected void showRemindViews() {
		super.showRemindViews();
		contentLayout.setVisibility(View.VISIBLE);
		loadingView.setVisibility(View.GONE);
		emptyView.setVisibility(View.GONE);
		headerLeftView.setVisibility(View.GONE);
		headerRightView.setVisibility(View.GONE);
		quoteTabView.setVisibility(View.GONE);
		toolBarView.setVisibility(View.GONE);
		menuButton.setVisibility(View.GONE);
		bottomBar.setVisibility(View.GONE);
	}

	@Override
	protected void refreshStock(StockInfo stock) {
	}

	@Override
	public void onPushData(PushMessage message) {
		// Pushes for other stocks are ignored; for the current one the price is stored, the stored
		// price string cleared and the views redrawn on the UI thread.
		if (currentStock != null && message.isSameStock(currentStock.getStockItem())) {
			currentStock.setNewPrice(message.getNewPrice());
			currentStock.setNewPriceString(null);

			refreshStockView();
		}
	}

	/**
	 * Offers the current stock as the one code in the list; it needs currentStock set, and every
	 * PushManager.register call in this class comes after a null check on it.
	 */
	@Override
	public List<StockItem> getCodeList() {
		List<StockItem> list = new ArrayList<StockItem>();
		list.add(currentStock.getStockItem());
		return list;
	}

	@Override
	public void selectSetRemindTab() {
		// Already on the set page: return, so the flipper does not move past it. With no stock
		// chosen yet there is nothing to set: a row's 修改 of the list picks one.
		if (currentStock == null || flipper.getCurrentView().getId() == R.id.stock_set_remind)
			return;
		super.selectSetRemindTab();
		this.flipper.showNext();
		// 注册推送
		PushManager.register(this);
	}

	@Override
	public void selectQueryRemindTab() {
		// Already on the list: return, so the flipper does not move past it. Otherwise the list is
		// queried again, the popup closed and push updates stopped.
		if (flipper.getCurrentView().getId() == R.id.stock_my_remind)
			return;
		super.selectQueryRemindTab();
		this.requestRemindList();
		this.flipper.showPrevious();
		if (popupWindow2 != null && popupWindow2.isShowing()) {
			popupWindow2.dismiss();
		}
		// 取消注册推送
		PushManager.unregister(this);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		setContentView(R.layout.stock_remind_activity);
		// The account id comes from the intent first and falls back to the stock data manager's
		// current account; it can stay empty, and then requestRemindList sends nothing.
		accountId = getIntent().getStringExtra("login_account");
		fromStockDetail = getIntent().getBooleanExtra("is_from_stockdetail",
				false);
		// getExtras() must be non-null here (the navigator adds activity_id). With no stock the
		// screen opens on the list of my reminders (onResume).
		currentStock = (StockInfo) getIntent().getExtras().get("stock_key");
		if (StringUtils.isEmpty(accountId)) {
			AccountInfo accountInfo = AppCore.getInstance()
					.getStockDataManager().getCurrentAccount();
			if (accountInfo != null) {
				accountId = accountInfo.getAccountId();
			}
		}
		// Runs after setContentView, since start() looks each view up by id.
		start();
	}

	/**
	 * Looks up the views and then wires listeners; text watchers and check listeners are attached
	 * after the popup exists, because updateRemindHint uses popupWindow2 without a null check.
	 */
	private void start() {
		this.flipper = (ViewFlipper) findViewById(R.id.viewflipper);
		this.stockNameText = (TextView) findViewById(R.id.stock_name);
		this.newPriceText = (TextView) findViewById(R.id.new_price);
		this.risePercentText = (TextView) findViewById(R.id.rise_percent);
		this.riseNumText = (TextView) findViewById(R.id.rise_num);
		this.stockCodeText = (TextView) findViewById(R.id.stock_code);
		this.upLimitText = (TextView) findViewById(R.id.uplimit_price);
		this.downLimitText = (TextView) findViewById(R.id.down_limit_price);
		this.riseUpEdit = (EditText) findViewById(R.id.rise_up_break);
		this.riseDownEdit = (EditText) findViewById(R.id.rise_down_break);
		this.risePercentEdit = (EditText) findViewById(R.id.rise_percent_break);
		this.riseUpCheck = (CheckBox) findViewById(R.id.rise_up_open);
		this.riseDownCheck = (CheckBox) findViewById(R.id.rise_down_open);
		this.percentOpenCheck = (CheckBox) findViewById(R.id.rise_percent_open);

		View submitBtn = findViewById(R.id.submit_ok_button);

		submitBtn.setOnClickListener(this.submitListener);

		TitleListView myRemindList = (TitleListView) findViewById(R.id.stock_my_remind);
		myRemindList
				.setEmptyView(LayoutInflater.from(this).inflate(
						R.layout.no_data_record_layout, null));

		// Name and code are set here only when a stock came with the intent;
		// UpdateStockViewRunnable sets them again on each refresh.
		if (currentStock != null) {
			stockNameText.setText(currentStock.getStockName());
			stockCodeText.setText(currentStock.getStockCode());
		}

		menuItems = new ArrayList<MenuItem>(3);
		menuItems.add(new MenuItem("修改", this.getResources().getDrawable(
				R.drawable.t_list_menu_edit)));
		menuItems.add(new MenuItem("删除", this.getResources().getDrawable(
				R.drawable.t_list_menu_withdraw)));

		TitleConfig config = new TitleConfig(
				"名称", null, "涨价提醒", null,
				"跌价提醒", null, "日涨跌幅");

		remindAdapter = new TitleListAdapter(this);
		remindAdapter.setConfig(config);
		remindAdapter.setItemListener(this.itemListener);
		myRemindList.setAdapter(remindAdapter);
		this.keyBoard = new MySoftKeyBoard(this, 0);
		this.keyBoard.bindEditText(this.riseUpEdit);
		this.keyBoard.bindEditText(this.riseDownEdit);
		this.keyBoard.bindEditText(this.risePercentEdit);
		this.riseUpEdit.setOnFocusChangeListener(this.focusListener);
		this.riseDownEdit.setOnFocusChangeListener(this.focusListener);
		this.risePercentEdit.setOnFocusChangeListener(this.focusListener);

		View popupView = LayoutInflater.from(this).inflate(
				R.layout.remind_popup_view, null);
		this.popupTextView = (TextView) popupView
				.findViewById(R.id.remind_popup_textview);
		this.popupWindow2 = new PopupWindow(popupView,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT, false);
		this.popupWindow2.setBackgroundDrawable(new BitmapDrawable());
		this.popupWindow2.setFocusable(false);
		this.popupWindow2.setTouchable(false);
		this.popupWindow2.setOutsideTouchable(false);

		// Each wrapper gets its InputWatcher before it is attached to its field, so the first text
		// change already reaches it.
		upWatcher.setWatcher(this.upChangeWatcher);
		downWatcher.setWatcher(this.downChangeWatcher);

		percentWatcher.setWatcher(this.percentChangeWatcher);
		this.riseUpEdit.addTextChangedListener(this.upWatcher);
		this.riseDownEdit.addTextChangedListener(this.downWatcher);
		this.risePercentEdit.addTextChangedListener(this.percentWatcher);

		this.riseUpCheck.setOnCheckedChangeListener(this.checkListener);
		this.riseDownCheck.setOnCheckedChangeListener(this.checkListener);
		this.percentOpenCheck.setOnCheckedChangeListener(this.checkListener);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Opened with no stock (the home's 股价提醒): the list of my reminders, whose row's 修改
		// picks the stock to set.
		if (currentStock == null) {
			selectQueryRemindTab();
			return;
		}
		// 查询及刷新页面初始化
		this.refreshStockView();
		// Each resume redraws and queries list and quote again, and registers for pushes again;
		// selectQueryRemindTab is the only place in this class that unregisters.
		this.requestRemindList();
		this.initActivityIds();
		PushManager.register(this);
	}
}
