/*
 * Switches between two tabs, a TradeFenshiView and a chicang layout with a three-column header and
 * a list, by toggling visibility and the tab button backgrounds. Opening the chicang tab, which
 * init does at construction, sends a position request whose result comes back through
 * PositionsCallback; postPositions then queues a PositionsTask on this view's message queue.
 * Touches on the fenshi view, the chicang layout and the list are routed to listener classes built
 * with this view, and handleTouch passes events to a GestureDetector when allowed.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.cache.constant.TradeConstants;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class TradeFenshiChiCangView extends LinearLayout {

	ImageButton fenshiTab;
	private ImageButton chicangTab;
	ListView chicangList;
	private TradeFenshiView fenshiView;
	private LinearLayout chicangLayout;
	/**
	 * Left, center and right header cells, in that index order.
	 */
	TextView[] headerViews;
	private View.OnClickListener tabClickListener = new TabClickListener(this);
	protected GestureDetector gestureDetector;
	private ResultHandler dataCallback = new PositionsCallback(this);
	FenshiChiCangCallback callback;

	protected GestureDetector.OnGestureListener gestureListener = new ChiCangGestureListener(
			this);


	public TradeFenshiChiCangView(Context context, AttributeSet attr) {
		super(context, attr);
		init();
	}

	public TradeFenshiChiCangView(Context context) {
		super(context);

		init();
	}

	private void init() {
		// Full width, content height and zero weight, so this panel takes no extra space in a
		// weighted parent.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.0f);
		setLayoutParams(params);
		View.inflate(getContext(), R.layout.trade_chicang_fenshi_item, this);

		fenshiTab = (ImageButton) findViewById(R.id.fenshi_tab);
		fenshiTab.setOnClickListener(tabClickListener);
		chicangTab = (ImageButton) findViewById(R.id.chicang_tab);
		chicangTab.setOnClickListener(tabClickListener);
		chicangList = (ListView) findViewById(R.id.chicang_lie_biao);
		chicangLayout = (LinearLayout) findViewById(R.id.chicang_linearlayout);
		headerViews = new TextView[3];
		headerViews[0] = (TextView) findViewById(R.id.leftview);
		headerViews[1] = (TextView) findViewById(R.id.centerview);
		headerViews[2] = (TextView) findViewById(R.id.rightview);
		fenshiView = (TradeFenshiView) findViewById(R.id.fenshi_view);
		fenshiView.setOnTouchListener(new ChiCangTouchListener(this));
		chicangLayout.setOnTouchListener(new ChiCangLayoutTouchListener(this));
		chicangList.setOnTouchListener(new ChiCangListTouchListener(this));
		gestureDetector = new GestureDetector(getContext(), gestureListener);
		// Starting on the chicang tab means every constructed view sends a position request right
		// away.
		showChiCangTab();
	}

	final void showFenshiTab() {
		chicangLayout.setVisibility(GONE);
		fenshiView.setVisibility(VISIBLE);
		fenshiTab.setBackgroundResource(R.drawable.btn_radio_on);
		chicangTab.setBackgroundResource(R.drawable.btn_radio_off);
	}


	final void showChiCangTab() {
		chicangLayout.setVisibility(VISIBLE);
		fenshiView.setVisibility(GONE);
		// The chicang tab uses the _main radio drawables, while showFenshiTab uses the plain ones.
		fenshiTab.setBackgroundResource(R.drawable.btn_radio_off_main);
		chicangTab.setBackgroundResource(R.drawable.btn_radio_on_main);
		loadPositions();
	}

	protected void loadPositions() {
		int accountType;

		// Without a current session, the account type defaults to 1.
		if (AppCore.getInstance().getStockDataManager().getCurrentSession() != null) {
			accountType = AppCore.getInstance().getStockDataManager().getCurrentSession()
					.getAccountType().getAccountType();
		} else {
			accountType = 1;
		}
		// The flag is true only for account type 3.
		boolean isSSSApki = accountType != 1 && accountType == 3;
		TradeRequests.sendPositionRequest(dataCallback, null, isSSSApki);
	}

	protected void postPositions(final FundListResponse response) {
		// View.post runs the task on the UI thread, where the list and header views can be
		// changed.
		TradeFenshiChiCangView.this.post(new PositionsTask(this, response));
	}

	public void showMessage(String msg) {
		StringUtils.showToast(msg);
	}

	public boolean handleTouch(View view, MotionEvent event) {
		// Events reach the gesture detector only when TradeConstants.sdkAtLeastFive is set and the
		// detector exists; otherwise false reports the event as not consumed.
		if (TradeConstants.sdkAtLeastFive && gestureDetector != null) {
			return gestureDetector.onTouchEvent(event);
		}
		return false;
	}
}
