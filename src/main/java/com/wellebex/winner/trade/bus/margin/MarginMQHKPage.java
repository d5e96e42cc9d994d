/*
 * Margin entrust page built on the stock sell page, with its own layout and a
 * TradeMarginEntrustView cast of the inherited entrust view. initView sets up the repay modes, the
 * due display and function id 704, then sends a credit query when auto repay is on; showing the
 * page and submitting a price repeat that query. Replies with function 705 fill the due amount and
 * stop there, while 700 replies fill the available amount and still reach the base handler.
 * Submitting builds an EntrustRequest with entrust type 6 and direction 2, adds the repay detail
 * in custom mode, and shows a confirmation.
 */
package com.wellebex.winner.trade.bus.margin;

import android.content.Context;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.common.biz.base.margin.CreditBalanceResponse;
import com.wellebex.sdk.common.biz.base.margin.CreditQueryRequest;
import com.wellebex.sdk.common.biz.base.margin.EntrustRequest;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.hsactivity.trade.items.TradeMarginEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeMarketEntrustView;
import com.wellebex.winner.cache.constant.TradeConstants;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.bus.stock.TradeStockEntrustSellPage;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.views.tab.TabOwner;

/**
 * 卖券还款
 */
public class MarginMQHKPage extends TradeStockEntrustSellPage {
	/**
	 * Same object as entrustView, cast in initView. It is null until initView runs, so
	 * requestStockInfo and onPageShown depend on initView having run first.
	 */
	TradeMarginEntrustView entrustView4;

	public MarginMQHKPage(final Context context, final TabOwner owner) {
		super(context, owner);
	}

	/**
	 * An empty result shows 0 as available; otherwise the first row's balance is shown. A null
	 * response leaves the field unchanged.
	 */
	private void showCreditBalance(final CreditBalanceResponse response) {
		if (response != null) {
			if (response.getRowCount() <= 0) {
				entrustView.setAvailableAmount("0");
			} else {
				response.moveTo(0);
				entrustView.setAvailableAmount(response.getBalance());
			}
		}
	}

	/**
	 * The credit query is sent only in auto repay mode; in custom mode nothing is requested. The
	 * reply goes through the shared callback into interceptResponse.
	 */
	final void requestStockInfo() {
		if (entrustView4.isAutoRepay()) {
			final CreditQueryRequest request = new CreditQueryRequest();
			request.setQueryType("0");
			TradeRequests.sendCreditQuery(request, callback);
		}
	}

	/***************************************************************************
	 * CONTROL PATERN
	 **************************************************************************/
	@Override
	protected void handleRequest(final FieldParser request) {
		// Every request the base page hands here is sent with sendRequestNoCheck on the page's
		// callback.
		TradeRequests.sendRequestNoCheck(request, callback);
	}

	@Override
	protected void submitPrice(final String price) {
		// After the base page handles the price, the credit query is sent again, so in auto repay
		// mode every price submit also refreshes the credit data.
		super.submitPrice(price);
		requestStockInfo();
	}

	/***************************************************************************
	 * RESPONSE PATTERN
	 **************************************************************************/
	@Override
	protected boolean interceptResponse(final Packet inPacket) {
		boolean handled = true;
		// A 705 reply is fully handled here and never reaches the base class. Its data is parsed
		// as a CreditQueryRequest, and only the debt amount is used.
		if (705 == inPacket.getFunctionId()) {
			final CreditQueryRequest response = new CreditQueryRequest(
					inPacket.getData());
			entrustView4.setDueAmount(response.getDebtAmount());
		} else {
			// A 700 reply is shown as the available balance but is still passed to the base
			// handler, whose return value becomes the result. Every other function id goes
			// straight to the base.
			if (700 == inPacket.getFunctionId()) {
				final CreditBalanceResponse response = new CreditBalanceResponse(
						inPacket.getData());
				// The balance is shown only when the parsed reply carries a data set.
				if (response != null && response.getDataSet() != null) {
					showCreditBalance(response);
				}
			}
			handled = super.interceptResponse(inPacket);
		}
		return handled;
	}

	@Override
	protected String parseEntrustNo(final Packet inPacket) {
		// The entrust number is read by parsing the reply data as an EntrustRequest.
		final EntrustRequest request = new EntrustRequest(inPacket.getData());
		return request.getEntrustNo();
	}

	/***************************************************************************
	 * VIEW PATTERN
	 **************************************************************************/
	@Override
	protected void inflateLayout() {
		inflate(getContext(), R.layout.trade_margin_marketbuy_activity, this);
	}

	@Override
	public void onPageShown() {
		super.onPageShown();
		// In auto repay mode, showing the page sends the credit query again; in custom mode it
		// opens the repay list instead.
		if (entrustView4.isAutoRepay()) {
			requestStockInfo();
		} else {
			entrustView4.showRepayList();
		}
	}

	/***************************************************************************
	 * INTERFACE PATERN
	 **************************************************************************/
	@Override
	protected void setupEntrustView() {
		// Invalid input sends nothing and shows no message from here.
		if (entrustView.isInputValid()) {
			final EntrustRequest request = new EntrustRequest();
			request.setFunctionId(entrustFunctionId);
			request.setStockAccount(entrustView.getStockAccount());
			request.setStockCode(entrustView.getStockCode());
			request.setExchangeType(entrustView
					.getExchangeType());
			request.setEntrustAmount(entrustView.getAmount());
			request.setEntrustType("6");
			request.setEntrustDirection("2");
			// 限价还是市价
			if (TradeConstants.labelSeven
					.equals(((TradeMarketEntrustView) entrustView).getSelectedPriceType())) {
				// When the selected price type equals labelSeven the typed price is sent; any
				// other type sends the fixed price "1".
				request.setEntrustPrice(entrustView.getPrice());
			} else {
				request.setEntrustPrice("1");
			}
			request.setEntrustProp(((TradeMarketEntrustView) entrustView).getEntrustProp());
			// 还款方式
			if (!entrustView4.isAutoRepay()) {
				// Custom repay attaches the repay detail; auto repay sends none.
				request.setRepayDetail(entrustView4.getRepayDetail());
			}
			showConfirmDialog(request);
		}
	}

	@Override
	protected void initView() {
		super.initView();
		// These settings follow super.initView so they override whatever the base setup left in
		// autoFill and the entrust view.
		autoFill = false;
		entrustView4 = (TradeMarginEntrustView) entrustView;
		entrustView4.setMarketEnabled(true);
		entrustView4.setEntrustMode("1");
		// The auto and custom repay choices are added, in that order, only when
		// isRepayModeEnabled(1) is true; otherwise the selector is left as the view starts it.
		if (StringUtils.isRepayModeEnabled(1)) {
			entrustView4.setRepayModeVisible(true);
			entrustView4.clearRepayModes();
			entrustView4
					.addRepayMode(getResources().getString(
							R.string.rr_huan_kuan_fang_shi_auto));
			entrustView4.addRepayMode(getResources().getString(
							R.string.rr_huan_kuan_fang_shi_custom));
		}
		entrustView4.setDueVisible(true);
		entrustView4.setCreditType("rz");
		// The listener is given this page, so repay mode changes can call back into it.
		entrustView4.setRepayModeListener(new MarginMQHKPageListener(this));
		entrustView4.setDueLabel("应还");
		entrustView4.setPriceTypeSelection(0);
		entrustFunctionId = 704;
		// The first credit query is sent last, after entrustView4 is set and the mode list is
		// built.
		requestStockInfo();
	}
}
