/*
 * Margin entrust page built on the stock buy page. Each price change sends a CreditOrderRequest
 * with entrust type 6, and the 702 reply shows the enable amount or the error info as a toast.
 * Other replies go to the base buy page, and a null packet is reported unhandled. Submitting
 * builds an EntrustRequest with entrust type 6 and direction 1, priced from the typed value only
 * under labelSeven, and shows a confirmation.
 */
package com.wellebex.winner.trade.bus.margin;

import android.content.Context;

import com.wellebex.sdk.common.biz.base.margin.CreditOrderRequest;
import com.wellebex.sdk.common.biz.base.margin.EntrustRequest;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.hsactivity.trade.items.TradeMarketEntrustView;
import com.wellebex.winner.cache.constant.TradeConstants;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.bus.stock.TradeStockEntrustBuyPage;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.views.tab.TabOwner;

/**
 * 融资买入
 */
public class MarginRZMRPage extends TradeStockEntrustBuyPage {
	/**
	 * Cast of entrustView made in initView; it is null before that.
	 */
	TradeMarketEntrustView entrustView7;

	public MarginRZMRPage(final Context context, final TabOwner owner) {
		super(context, owner);
	}

	/***************************************************************************
	 * HANDLE WITH REQUESTS
	 **************************************************************************/
	private void handleOrderResult(final CreditOrderRequest request) {
		// An empty or "0" error number counts as success and shows the enable amount. Any other
		// error number shows the error info as a toast only if that info is non-empty.
		if (StringUtils.isEmpty((CharSequence) request.getErrorNo())
				|| "0".equals(request.getErrorNo())) {
			entrustView.setAvailableAmount(request.getEnableAmount());
		} else if (!StringUtils.isEmpty((CharSequence) request.getErrorInfo())) {
			StringUtils.showToast(request.getErrorInfo());
		}
	}

	@Override
	protected void submitPrice(String price) {
		// With no stock selected nothing happens. With an empty or null account a toast is shown
		// and no request is sent.
		if (stock != null) {
			final String account = entrustView.getStockAccount();
			if (account != null && account.length() > 0) {
				String mode = entrustView.getEntrustProp();
				// Example: with an empty or zeroCode prop and a typed price of 10, the request
				// sends 10 with prop zeroCode. With any other prop it sends "1" with that prop. An
				// empty or non-numeric price under an empty or zeroCode prop returns without a
				// query.
				if (!StringUtils.isEmpty((CharSequence) mode)
						&& !TradeConstants.zeroCode.equals(mode)) {
					price = "1";
				} else {
					if (StringUtils.isEmpty((CharSequence) price)
							|| !StringUtils.isNumeric(price)) {
						return;
					}
					// An empty prop becomes zeroCode, so the request in this branch always carries
					// a prop.
					mode = TradeConstants.zeroCode.toString();
				}
				final CreditOrderRequest request = new CreditOrderRequest();
				request.setStockAccount(account);
				request.setExchangeType(entrustView.getExchangeType());
				request.setStockCode(stock.getCode());
				request.setEntrustPrice(price);
				request.setEntrustProp(mode);
				// Apart from entrust type "6", this request is built the same way as the credit
				// order query on the MQHQ page, which uses "7".
				request.setEntrustType("6");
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
		// A null packet is reported unhandled rather than passed to the base class.
		if (inPacket == null) {
			handled = false;
		} else if (702 == inPacket
				.getFunctionId()) {
			// A 702 reply is consumed here and never reaches the base handler.
			handleOrderResult(new CreditOrderRequest(inPacket.getData()));
		} else {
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
	 * CONTROL PATERN
	 **************************************************************************/
	@Override
	public void onPriceChanged(final String price) {
		// The entered price is passed on; a non-empty prop other than zeroCode sends "1" instead.
		submitPrice(price);
	}

	/***************************************************************************
	 * VIEW PATTERN
	 **************************************************************************/
	@Override
	protected void inflateLayout() {
		inflate(getContext(), R.layout.trade_stock_marketbuy_activity, this);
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
			request.setEntrustDirection("1");
			// Example: with price type labelSeven and a typed price of 10, the request sends 10;
			// any other type sends "1".
			if (TradeConstants.labelSeven
					.equals(((TradeMarketEntrustView) entrustView).getSelectedPriceType())) {
				request.setEntrustPrice(entrustView.getPrice());
			} else {
				request.setEntrustPrice("1");
			}
			// The prop is read through the market entrust view cast, the same object as
			// entrustView7.
			request.setEntrustProp(((TradeMarketEntrustView) entrustView).getEntrustProp());
			showConfirmDialog(request);
		}
	}

	@Override
	protected void initView() {
		super.initView();
		// These settings follow super.initView so they override what the base setup left.
		autoFill = false;
		entrustView7 = (TradeMarketEntrustView) entrustView;
		entrustView7.setMarketEnabled(true);
		entrustView7.setEntrustMode("1");
		entrustView7.setPriceTypeSelection(0);
		// initView sends no query here. The credit order query is sent from submitPrice, which
		// onPriceChanged calls.
		entrustFunctionId = 704;
	}
}
