/*
 * On create, sets the buy layout, switches the entry view into buy mode and sends a type "2" quote
 * query. queryBuyAmount sends the 7763 buyable query with the price and oddFlag. handleResponse
 * takes the lot size and sellable amount from that reply, keeps 7761 replies as quoteResponse and
 * passes everything else to the base class. submitEntrust sends the order. onEntrustResult shows
 * an alert whose button refreshes the trade view, and queryHoldings asks for the holdings of
 * exchangeType.
 */
package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import android.os.Bundle;

import com.wellebex.protocol.common.business.packet.trade.AuthProductResponse;
import com.wellebex.protocol.core.packet.business.trade.hk.HKHoldingQuery;
import com.wellebex.protocol.core.packet.business.trade.hk.HKQuoteQuery;
import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.comm.packet.model.trade.hk.HKEntrustRequest;
import com.wellebex.sdk.net.app.packet.trade.TradeQuery;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.BuyEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeHKEntrustView;
import com.wellebex.winner.navigation.AccountUtils;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;

/**
 * 深港通买入 (menu 1-21-58-1): the buy side of the connect order screen, on the same layout as the
 * sell. The order is entrust_bs "1" (7764); the buyable amount (7763) is shown in whole lots.
 */
public class SHStockBuyActivity extends BuyEntrustActivity {

	/**
	 * The buyable query's function id, paired with system number 103 in queryBuyAmount and matched
	 * again in handleResponse.
	 */
	static final int FUNCTION_BUYABLE = 7763;

	/**
	 * Set only from 7761 replies while HK trading is enabled. Until then it is null and is passed
	 * to updateQuote as it is.
	 */
	private HKQuoteQuery quoteResponse;
	/** "0" board lots; the odd-lot buy screen sends "1", and its amount is not cut to lots. */
	protected String oddFlag = "0";
	/** "S" the Shenzhen connect's holdings; the Shanghai connect's screen sets "G". */
	protected String exchangeType = "S";

	/**
	 * The lot rule of a connect buy: the amount is cut to whole lots of perHand, any fraction of a
	 * share dropped first ("1234.00" with 100 a lot gives "1200"); a missing or bad lot size gives
	 * "0".
	 */
	static String wholeLots(String amount, String perHand) {
		// Any RuntimeException gives "0": a null amount, text that is not an int, or a lot size of
		// 0, which divides by zero.
		try {
			String whole = amount.contains(".") ? amount.substring(0, amount.indexOf('.')) : amount;
			int lot = Integer.parseInt(perHand.trim());
			// Integer division comes before the multiply, so 250 with a lot of 100 gives 2 × 100 =
			// 200, and 99 gives 0.
			return String.valueOf(Integer.parseInt(whole.trim()) / lot * lot);
		} catch (RuntimeException e) {
			return "0";
		}
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "委托买入";
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.trade_stock_hk_buy_layout);
		super.onWellebexCreate(bundle);
		quoteView.setLimitText("现价", "昨收价");
		((TradeHKEntrustView) entrustView).setBuyMode(true);
		HKQuoteQuery query = new HKQuoteQuery();
		query.setQueryType("2");
		TradeRequests.sendRequestNoCheck(query, handler);
	}

	@Override
	public void submitEntrust() {
		entrustFunctionId = HKEntrustRequest.FUNCTION_ID;
		HKEntrustRequest request = new HKEntrustRequest();
		request.setExchangeType(entrustView.getExchangeType());
		request.setStockCode(entrustView.getStockCode());
		request.setEntrustAmount(entrustView.getAmount());
		request.setEntrustPrice(entrustView.getPrice());
		request.setEntrustBs("1");
		request.setStockAccount(entrustView.getStockAccount());
		request.setEntrustProp(entrustView.getEntrustProp());
		// Only an odd-lot screen adds odd_flag; a board-lot order carries no such field.
		if ("1".equals(oddFlag)) {
			request.setField("odd_flag", oddFlag);
		}
		showProgressDialog();
		TradeRequests.sendRequestChecked(request, entrustHandler, true);
	}

	@Override
	protected void queryBuyAmount(String price) {
		// Nothing is sent until a stock has been picked.
		if (stock == null) {
			return;
		}
		String account = entrustView.getStockAccount();
		if (account == null || account.length() <= 0) {
			showToast("股东代码不存在!");
		} else if (!StringUtils.isEmpty(price) && StringUtils.isNumber(price)) {
			TradeQuery query = new TradeQuery(103, FUNCTION_BUYABLE);
			query.putParam("exchange_type", entrustView.getExchangeType());
			query.putParam("stock_account", account);
			query.putParam("stock_code", stock.getCode());
			query.putParam("entrust_price", price);
			query.putParam("entrust_prop", entrustView.getEntrustProp());
			query.putParam("odd_flag", oddFlag);
			TradeRequests.sendRequestNoCheck(query, handler);
			((TradeHKEntrustView) entrustView).updateQuote(quoteResponse, Double.parseDouble(price));
		}
	}

	@Override
	protected void onQuoteReceived(QuoteSnapshot snapshot) {
		quoteView.refreshPrice(snapshot, stock);
	}

	@Override
	protected boolean handleResponse(Packet packet) {
		if (FUNCTION_BUYABLE == packet.getFunctionId()) {
			FieldParser reply = new FieldParser(packet.getData());
			String perHand = reply.getString("amount_per_hand");
			((TradeHKEntrustView) entrustView).setAmountPerHand(perHand);
			String errorNo = reply.getString("error_no");
			// A blank error_no counts as success, the same as "0".
			if (StringUtils.isEmpty(errorNo) || "0".equals(errorNo)) {
				String amount = reply.getString("enable_amount");
				// An odd-lot screen shows the amount as it is. A board-lot screen shows "0" when
				// the amount or lot size is missing, otherwise whole lots: 350 with a lot of 100
				// shows "300".
				entrustView.setEnableAmount(!"0".equals(oddFlag) ? amount
						: amount == null || perHand == null ? "0" : wholeLots(amount, perHand));
			} else if (!StringUtils.isEmpty(reply.getErrorInfo())) {
				showToast(reply.getErrorInfo());
			}
			// True marks the 7763 reply as handled, so the base class never sees it.
			return true;
		}
		// A 7761 reply is recorded here and still passed to the base class.
		if (7761 == packet.getFunctionId() && AccountUtils.isHKTradeEnabled()) {
			quoteResponse = new HKQuoteQuery(packet.getData());
		}
		return super.handleResponse(packet);
	}

	@Override
	protected boolean onEntrustResult(Packet packet) {
		dismissProgressDialog();
		AuthProductResponse response = new AuthProductResponse(packet.getData());
		String message;
		// On success the form is cleared before the message is built, and entrust_no is appended
		// only when the reply carries one.
		if (StringUtils.isEmpty(response.getErrorNo()) || "0".equals(response.getErrorNo())) {
			resetForm();
			message = "委托提交成功！";
			String entrustNo = response.getField("entrust_no");
			if (!StringUtils.isEmpty(entrustNo)) {
				message = "委托提交成功！ 委托号：" + entrustNo;
			}
		} else if (!StringUtils.isEmpty(response.getErrorInfo())) {
			// A failure shows the server's error text, or a generic failure text when that is
			// blank.
			message = response.getErrorInfo();
		} else {
			message = "委托失败！";
		}
		// The alert's button refreshes the trade view through EntrustResultListener, both after
		// success and after failure.
		StringUtils.showAlert(this, message, new EntrustResultListener(this));
		return true;
	}

	@Override
	protected void queryHoldings() {
		// The function id is recorded before the holdings query goes out.
		queryFunctionId = 7766;
		HKHoldingQuery query = new HKHoldingQuery();
		query.setExchangeType(exchangeType);
		TradeRequests.sendRequestChecked(query, handler, true);
	}
}
