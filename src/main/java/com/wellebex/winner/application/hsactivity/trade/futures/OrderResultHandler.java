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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Replies to the order screen: the quote of the contract (36862), the futures accounts (1500),
 * the positions (1503), the money (1508: available funds and risk); a reply that names a contract
 * key gives the key the order goes with; one with an entrust number is a placed order.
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
			storeAccounts(new FundListResponse(body));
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
			}
		}
	}

	/** Each row is an account that may trade the contracts of its key. */
	private static void storeAccounts(FundListResponse result) {
		Map<String, List<String>> accounts = new HashMap<String, List<String>>();
		for (int i = 0; i < result.getRowCount(); i++) {
			result.setIndex(i);
			String key = nonNull(result.getInfoByKey("key"));
			List<String> list = accounts.get(key);
			if (list == null) {
				list = new ArrayList<String>();
				accounts.put(key, list);
			}
			list.add(result.getInfoByKey("fund_account"));
		}
		AppCore.getInstance().getStockDataManager().getFundHolder().setFundList(accounts);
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
			return;
		}
		String key = result.getInfoByKey("key");
		if (key != null) {
			activity.contractKey = key;
		}
	}

	private static String nonNull(String s) {
		return s == null ? "" : s;
	}
}
