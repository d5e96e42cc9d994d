/*
 * Handles every reply packet of an LOF fund screen, dispatching on the function id and writing the
 * results into the activity's fields and views. A message without a Packet is dropped. Every
 * packet first dismisses the progress dialog. A failed one shows the failure message with its
 * error info and stops there.
 */
package com.wellebex.winner.application.hsactivity.trade.loffund;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.comm.api.packet.search.StockSearchResult;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.sdk.packet.trade.request.fund.lof.L2305;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.winner.network.NetworkSender;

/**
 * Replies of an LOF screen: the stock accounts (the spinner is filled), the code lookup (217: the
 * fund is shown and its price and limits asked for), the money (405), the most that may be
 * entrusted (L2305); any other reply is the stock accounts while the spinner has none, else the
 * order's result.
 */
class FundHandler extends Handler {
	final LofFundBaseActivity activity;

	FundHandler(LofFundBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (!(msg.obj instanceof Packet)) {
			return;
		}
		activity.dismissProgressDialog();
		Packet packet = (Packet) msg.obj;
		int fid = packet.getFunctionId();
		// The failure check comes before the dispatch, so no branch parses a failed reply;
		// re-enabling the purchase button lets the order be sent again.
		if (!NetworkSender.isSuccess(packet)) {
			LofFundBaseActivity.showMessageDialog(activity, activity.failureMessage + packet.getErrorInfo());
			activity.purchaseButton.setEnabled(true);
			return;
		}
		if (fid == StockSearchResult.FUNCTION_ID) {
			StockSearchResult result = new StockSearchResult(packet.getData());
			// With no match, info stays null and is still stored and applied, so an earlier fund
			// is cleared.
			StockInfo info = null;
			if (result.getRowCount() > 0) {
				result.setIndex(0);
				info = new StockInfo();
				// Only the first row is used; its market type is narrowed to short for StockItem.
				info.setStockItem(new StockItem(result.getCode(), (short) result.getMarketType()));
				info.setName(result.getName());
			}
			activity.fundInfo = info;
			activity.applyFundInfo(info);
		} else if (fid == 405) {
			FundListResponse money = new FundListResponse(packet.getData());
			if (money.getRowCount() > 0 && activity.enableMoneyView != null) {
				money.setIndex(0);
				activity.enableMoneyView.setText(money.getString("enable_balance"));
			}
		} else if (fid == new L2305().getFunctionId()) {
			FundListResponse max = new FundListResponse(packet.getData());
			if (max.getRowCount() > 0 && activity.enableCountView != null) {
				max.setIndex(0);
				activity.enableCountView.setText(max.getString("enable_amount"));
			}
		} else if (activity.stockAccountSpinner.getAdapter() == null) {
			activity.fillAccountSpinner(false);
		} else {
			FundListResponse order = new FundListResponse(packet.getData());
			if (order.getRowCount() > 0) {
				order.setIndex(0);
			}
			// A missing or empty entrust_no gives the plain submitted message without a contract
			// number.
			String entrustNo = order.getString("entrust_no");
			LofFundBaseActivity.showMessageDialog(activity, entrustNo == null || entrustNo.length() == 0
					? "委托已提交" : "委托已提交，合同号：" + entrustNo);
			activity.resetForm();
			activity.purchaseButton.setEnabled(true);
		}
	}
}
