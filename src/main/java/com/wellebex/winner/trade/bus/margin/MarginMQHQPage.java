/*
 * Margin entrust page built on the stock buy page. Price changes send a CreditOrderRequest, and
 * its 702 reply sets the available amount or shows an error toast. Choosing a stock in auto repay
 * mode sends a ReturnAmountRequest, and requestAccountInfo sends a fund list query. Both come back
 * as function 722 and are told apart by stored request ids, with queryMode as the fallback.
 * Submitting builds an EntrustRequest with entrust type 7 and direction 1 and shows a
 * confirmation.
 */
package com.wellebex.winner.trade.bus.margin;

import android.content.Context;

import com.wellebex.sdk.common.biz.base.margin.CreditOrderRequest;
import com.wellebex.sdk.common.biz.base.margin.EntrustRequest;
import com.wellebex.trade.request.ReturnAmountRequest;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.hsactivity.trade.items.TradeMarginEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeMarketEntrustView;
import com.wellebex.winner.cache.constant.TradeConstants;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.bus.stock.TradeStockEntrustBuyPage;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.views.tab.TabOwner;

/**
 * 买券还券
 */
public class MarginMQHQPage extends TradeStockEntrustBuyPage {
	/**
	 * Same object as entrustView, cast in initView; it is null before that.
	 */
	TradeMarginEntrustView entrustView5;
	/**
	 * Fallback route for 722 replies whose request id matches neither stored id: 0 means the
	 * holdings list and 1 means the due amount. It is set by whichever of those queries was sent
	 * last.
	 */
	private int queryMode = 0;
	/** Request ids of the latest holdings and due queries: each 722 answer goes to its own branch. */
	private int holdRequestId = -1, dueRequestId = -1;

	public MarginMQHQPage(final Context context, final TabOwner owner) {
		super(context, owner);
	}

	/***************************************************************************
	 * HANDLE WITH REQUESTS
	 **************************************************************************/
	private void handleOrderResult(final CreditOrderRequest request) {
		// An empty or "0" error number counts as success and shows the enable amount. Any other
		// error number shows the error info as a toast if it is non-empty, and otherwise nothing
		// happens.
		if (StringUtils.isEmpty((CharSequence) request.getErrorNo())
				|| "0".equals(request.getErrorNo())) {
			entrustView.setAvailableAmount(request.getEnableAmount());
		} else if (!StringUtils.isEmpty((CharSequence) request.getErrorInfo())) {
			StringUtils.showToast(request.getErrorInfo());
		}
	}

	private void submitQuery(final StockInfo info) {
		// queryMode is set before sending, so a 722 reply that matches neither stored id is still
		// treated as the due answer.
		queryMode = 1;
		ReturnAmountRequest request = null;
		request = new ReturnAmountRequest();
		request.setQueryType("0");
		request.setExchangeType(entrustView.getExchangeType());
		request.setStockAccount(entrustView.getStockAccount());
		request.setStockCode(info.getCode());
		// Keeping the returned id lets interceptResponse send this reply to the due branch even if
		// a holdings query was sent after it.
		dueRequestId = TradeRequests.sendRequestNoCheck(request, callback);
	}

	@Override
	protected void setStock(final StockInfo info) {
		super.setStock(info);
		// The due quantity is fetched on a stock change only in auto repay mode.
		if (entrustView5.isAutoRepay()) {
			submitQuery(info);
		}
	}

	@Override
	protected void submitPrice(String price) {
		// With no stock selected nothing happens. With no stock account a toast is shown and no
		// request is sent.
		if (stock != null) {
			final String account = entrustView.getStockAccount();
			if (account != null && account.length() > 0) {
				String mode = entrustView.getEntrustProp();
				// Example: with an empty or zeroCode prop and a typed price of 10, the request
				// sends 10 with prop zeroCode. With any other prop it sends price "1" with that
				// prop, whatever was typed. An empty or non-numeric price under an empty or
				// zeroCode prop returns early.
				if (!StringUtils.isEmpty((CharSequence) mode)
						&& !TradeConstants.zeroCode.equals(mode)) {
					price = "1";
				} else {
					if (StringUtils.isEmpty((CharSequence) price)
							|| !StringUtils.isNumeric(price)) {
						return;
					}
					// An empty prop becomes zeroCode, so in this branch the request always carries
					// a prop.
					mode = TradeConstants.zeroCode.toString();
				}
				final CreditOrderRequest request = new CreditOrderRequest();
				request.setStockAccount(account);
				request.setExchangeType(entrustView.getExchangeType());
				request.setStockCode(stock.getCode());
				request.setEntrustPrice(price);
				request.setEntrustProp(mode);
				request.setEntrustType("7");
				TradeRequests.sendCreditOrderQuery(request, callback);
			} else {
				StringUtils.showToast("股东代码不存在!");
			}
		}
	}

	/***************************************************************************
	 * RESPONSE PATTERN
	 **************************************************************************/
	@Override
	protected boolean interceptResponse(final Packet inPacket) {
		boolean handled = true;
		// The request id takes priority over queryMode: the holdings id gives 0, the due id gives
		// 1, and any other id uses the last queryMode. Example: a due query is sent, then a
		// holdings query sets queryMode to 0; the due reply still gets 1 by its id.
		final int mode = inPacket.getRequestId() == holdRequestId ? 0
				: inPacket.getRequestId() == dueRequestId ? 1 : queryMode;
		// A 702 reply is consumed here and not passed on. Every other reply, 722 included,
		// continues to the base handler after the branches below.
		if (702 == inPacket.getFunctionId()) {
			handleOrderResult(new CreditOrderRequest(inPacket.getData()));
		} else {
			if (722 == inPacket.getFunctionId() && mode == 1) {
				final ReturnAmountRequest request = new ReturnAmountRequest(
						inPacket.getData());
				final String total_zrsc = request.getReturnAmount();
				// An empty return amount hides the due row; a non-empty value shows the row with
				// that amount.
				if (StringUtils.isEmpty((CharSequence) total_zrsc)) {
					entrustView5.setDueVisible(false);
				} else {
					entrustView5.setDueVisible(true);
					entrustView5.setDueAmount(total_zrsc);
				}
			} else if (722 == inPacket.getFunctionId() && mode == 0) {
				// Holdings replies are handed to the inherited updateHoldList.
				updateHoldList(inPacket);
			}
			handled = super.interceptResponse(inPacket);
		}
		return handled;
	}

	@Override
	protected String parseEntrustNo(final Packet inPacket) {
		final EntrustRequest request = new EntrustRequest(inPacket.getData());
		return request.getEntrustNo();
	}

	/***************************************************************************
	 * CONTROL PATERN
	 **************************************************************************/
	@Override
	public void onPriceChanged(final String price) {
		// With an empty or zeroCode prop the entered price must be numeric to be sent. Other
		// props query with price "1".
		submitPrice(price);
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
		// This override does not call super.onPageShown. In auto repay mode it does nothing; in
		// custom mode it opens the repay list.
		if (!entrustView5.isAutoRepay()) {
			entrustView5.showRepayList();
		}
	}

	/***************************************************************************
	 * INTERFACE PATERN
	 **************************************************************************/
	@Override
	protected void requestAccountInfo() {
		// Holdings mode is set before sending. The query is built with 112 and 722 and money type
		// "0", sent with "04", and its request id is kept for routing the reply.
		queryMode = 0;
		final FundListResponse response = new FundListResponse(112, 722);
		response.setParam("money_type", "0");
		holdRequestId = TradeRequests.sendFundListQuery(response, callback, "04");
	}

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
			request.setEntrustType("7");
			request.setEntrustDirection("1");
			// Only the labelSeven price type sends the typed price; any other type sends "1".
			if (TradeConstants.labelSeven
					.equals(((TradeMarketEntrustView) entrustView).getSelectedPriceType())) {
				request.setEntrustPrice(entrustView.getPrice());
			} else {
				request.setEntrustPrice("1");
			}
			// Custom repay attaches the repay detail; auto repay sends none.
			if (!entrustView5.isAutoRepay()) {
				request.setRepayDetail(entrustView5.getRepayDetail());
			}
			request.setEntrustProp(((TradeMarketEntrustView) entrustView).getEntrustProp());
			showConfirmDialog(request);
		}
	}

	@Override
	protected void initView() {
		super.initView();
		// These settings follow super.initView so they override what the base setup left.
		autoFill = false;
		entrustView5 = (TradeMarginEntrustView) entrustView;
		entrustView5.setMarketEnabled(true);
		entrustView5.setEntrustMode("1");
		entrustView5.setPriceTypeSelection(0);
		// This page passes 2 to isRepayModeEnabled where the MQHK page passes 1, so each page's
		// repay choices are switched on separately.
		if (StringUtils.isRepayModeEnabled(2)) {
			entrustView5.setRepayModeVisible(true);
			entrustView5.clearRepayModes();
			entrustView5
					.addRepayMode(getResources().getString(
							R.string.rr_huan_quan_fang_shi_auto));
			entrustView5.addRepayMode(getResources().getString(
							R.string.rr_huan_quan_fang_shi_custom));
		}
		// The due row starts hidden and is shown only when a due reply brings a non-empty amount.
		entrustView5.setDueVisible(false);
		entrustView5.setDueLabel("应还数量");
		entrustView5.setCreditType("rq");
		entrustView5.setRepayModeListener(new MarginMQHQPageListener(this));
		// initView sends no query here. The first due query comes from setStock in auto repay
		// mode.
		entrustFunctionId = 704;
	}
}
