package com.wellebex.winner.application.hsactivity.trade.futures;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wellebex.quote.snapshot.QuoteBase;
import com.wellebex.quote.snapshot.QuoteListPacket;
import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.common.business.packets.quote.parser.PacketParser;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.network.TradeRequests;


/**
 * Replies to the order screen: the quote of the contract (36862), the futures accounts (1500),
 * the positions (1503), the money (1508: available funds and risk, asked again after an order);
 * the pulled quote gives yesterday's settlement; the contract's reply gives
 * its futures exchange, the key of the accounts the order goes with; one with an entrust number is
 * a placed order.
 */
class OrderResultHandler extends Handler {

	final FuturesPuTongWeiTuoActivity activity;

	OrderResultHandler(FuturesPuTongWeiTuoActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.dismissProgressDialog();
		if (!(msg.obj instanceof Packet)) {
			return;
		}
		Packet packet = (Packet) msg.obj;
		if (packet.getReturnCode() != 0) {
			activity.showToast(packet.getErrorInfo());
			return;
		}
		byte[] body = packet.getBody();
		if (body == null) {
			return;
		}
		switch (packet.getFunctionId()) {
		case 36862:
			showQuote(body);
			break;
		case 1500:
			// The futures accounts per futures exchange, which the order picks from by its key.
			AppCore.getInstance().getStockDataManager().getFundHolder().setFundList(new FundListResponse(body));
			break;
		case 1503:
			activity.updateHoldings(new FundListResponse(body));
			break;
		case 1508: {
			FundListResponse money = new FundListResponse(body);
			if (money.getRowCount() > 0) {
				money.setIndex(0);
				activity.availableAmountView.setText(nonNull(money.getInfoByKey("enable_balance")));
				activity.riskAmountView.setText(nonNull(money.getInfoByKey("risk_degree")));
			}
			break;
		}
		default:
			onOtherReply(new FundListResponse(body));
			break;
		}
	}

	private void showQuote(byte[] body) {
		QuoteListPacket list = new QuoteListPacket(body);
		for (int i = 0; i < list.getCount(); i++) {
			QuoteBase quote = PacketParser.parse(list.getItem(i));
			if (quote instanceof QuoteSnapshot && activity.stockModel != null) {
				activity.updateQuote((QuoteSnapshot) quote);
				activity.lastCloseView.setText(((QuoteSnapshot) quote).getPreSettleText());
			}
		}
	}

	private void onOtherReply(FundListResponse result) {
		if (result.getRowCount() <= 0) {
			return;
		}
		result.setIndex(0);
		String entrustNo = result.getInfoByKey("entrust_no");
		if (entrustNo != null && entrustNo.length() > 0) {
			FuturesWeiTuoActivity.needRefresh = true;
			FuturesChaCheWeiTuo.needRefresh = true;
			new AlertDialog.Builder(activity).setTitle("委托结果")
					.setMessage("委托已提交，委托编号：" + entrustNo)
					.setPositiveButton("确定", null).show();
			TradeRequests.queryFuturesOrders(activity.orderHandler);
			TradeRequests.sendMoneyTypeBalance(activity.orderHandler);
			return;
		}
		// The contract's reply: its futures exchange is the key of the accounts it may trade on.
		String code = first(result, "contract_code", "stock_code");
		if (activity.stockModel != null && code != null && code.equalsIgnoreCase(activity.stockModel.getStockCode())) {
			String key = first(result, "futu_exch_type", "exchange_type", "key");
			if (key != null) {
				activity.contractKey = key;
			}
		}
	}

	private static String first(FundListResponse result, String... names) {
		for (String name : names) {
			String value = result.getInfoByKey(name);
			if (value != null && value.length() > 0) {
				return value;
			}
		}
		return null;
	}

	private static String nonNull(String s) {
		return s == null ? "" : s;
	}
}
