/*
 * Dispatches replies for the redeem screen by function id. 7413 fills the activity's product
 * packet, product list and spinner adapter from the same body; 7472 writes a balance into the
 * available-amount field; 7473 reports a redeem order's outcome and resets the form. Other ids are
 * ignored. Both onFinish and onSuccess close the progress dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.os.Message;
import android.widget.ArrayAdapter;

import com.wellebex.api.protocol.packet.business.trade.fund.CashProductList;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.data.trade.cash.CashBalancePacket;
import com.wellebex.sdk.comm.packet.data.trade.cash.CashRedeemPacket;
import com.wellebex.sdk.comm.packet.data.trade.fund.CashProductPacket;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;

class CashRedeemResponseHandler extends ResultHandler {
	final CashRedeemActivity activity;


	CashRedeemResponseHandler(CashRedeemActivity redeemActivity) {
		activity = redeemActivity;
	}

	@Override
	public void onFinish() {
		activity.dismissProgressDialog();
	}

	@Override
	public void onSuccess(Message message) {
		activity.dismissProgressDialog();
		Packet packet = (Packet) message.obj;
		byte[] body = packet.getBody();
		int i = packet.getFunctionId();
		// The loop walks every row to copy product codes into the adapter, so the cursor is left
		// on the last row until the product listener moves it.
		if (i == 7413) {
			activity.productPacket = new CashProductPacket(body);
			activity.productList = new CashProductList(body);
			activity.productAdapter = new ArrayAdapter(activity,
					17367048);
			activity.productAdapter.setDropDownViewResource(17367049);
			for (int j = 0; j < activity.productPacket.getRowCount(); j++) {
				activity.productPacket.setIndex(j);
				activity.productAdapter.add(activity.productPacket.getProductCode());
			}
			// The filled adapter is attached through runOnUiThread, so the spinner is only touched
			// on the UI thread.
			activity.runOnUiThread(new CashRedeemSetAdapterTask(this));
			return;
		} else if (i == 7472) {
			CashBalancePacket balancePacket = new CashBalancePacket(
					body);
			activity.enableAmountText.setText(balancePacket.getBalance());
			return;
		} else if (i == 7473) {
			CashRedeemPacket redeemPacket = new CashRedeemPacket(body);
			// An empty error number or "0" counts as success. For example, "0" shows the success
			// message, while "-1" shows the failure text with the error info. The form is reset
			// after either outcome.
			if ((!StringUtils.isEmpty((CharSequence) redeemPacket.getErrorNo()))
					&& (!"0".equals(redeemPacket.getErrorNo())))
				StringUtils.showMessage(activity, "委托失败,错误信息：" + redeemPacket.getErrorInfo());
			else
				StringUtils.showMessage(activity, "委托成功");
			activity.resetInputs(true);
			return;
		}
	}
}
