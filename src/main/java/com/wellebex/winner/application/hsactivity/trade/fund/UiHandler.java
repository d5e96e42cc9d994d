/*
 * Handles the conversion screen's replies. Messages that are not packets are skipped, failed
 * replies raise an alert, and successful ones branch on function id. A 7413 reply keeps the fund's
 * first row as contractInfo, with its risk level, product type, contract type and dividend method.
 * The transfer reply shows the entrust number and clears the inputs. Any other id is read as the
 * out-fund's holding.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.common.business.packet.trade.fund.FundInfo;
import com.wellebex.sdk.common.business.packets.trade.fund.FundHoldingQuery;
import com.wellebex.sdk.packet.trade.model.business.fund.TransferRequest;
import com.wellebex.winner.network.NetworkSender;

/**
 * Replies of the conversion screen: the in-fund's details (7413), the conversion's result, and the
 * out-fund's holding, whose enable shares are the available amount.
 */
class UiHandler extends Handler {
	private final FundPanHouZhuanHuanActivity activity;

	UiHandler(FundPanHouZhuanHuanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (!(msg.obj instanceof Packet)) {
			return;
		}
		activity.dismissProgressDialog();
		Packet packet = (Packet) msg.obj;
		if (!NetworkSender.isSuccess(packet)) {
			FundPanHouZhuanHuanActivity.showAlertDialog(packet.getErrorInfo(), activity);
			return;
		}
		int fid = packet.getFunctionId();
		if (fid == 7413) {
			FundInfo info = new FundInfo(packet.getBody());
			// An empty details reply clears contractInfo, so the previous fund's details are
			// dropped and not carried into the next conversion.
			if (info.getRowCount() <= 0) {
				activity.contractInfo = null;
				return;
			}
			info.setIndex(0);
			activity.contractInfo = info;
			activity.fundRiskLevel = info.getFieldValue("fund_risklevel");
			activity.productType = info.getFieldValue("ofund_type");
			activity.contractType = info.getFieldValue("contract_type");
			activity.dividendMethod = info.getFieldValue("dividend_method");
		} else if (fid == new TransferRequest().getFunctionId()) {
			FundPanHouZhuanHuanActivity.showTradeResultDialog("转换委托已提交，合同号："
					+ new FundInfo(packet.getBody()).getFieldValue("entrust_no"), activity);
			activity.clearInputs();
		} else {
			// Every other successful id lands here and is treated as a holding query; with no
			// rows, the amount shows "--".
			FundHoldingQuery holding = new FundHoldingQuery(packet.getBody());
			if (holding.getRowCount() > 0) {
				holding.setIndex(0);
				activity.availableAmountView.setText(holding.getString("enable_shares"));
			} else {
				activity.availableAmountView.setText("--");
			}
		}
	}
}
