/*
 * Dispatches replies for the register screen by function id and writes the results back into the
 * activity. 7413 loads the product packet, default product and spinner adapter. 7475 reports the
 * registration result and resets the form. 7414 turns the fund holder's status into the activity's
 * holderStatus. Other ids are ignored, and both callbacks close the progress dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.os.Message;
import android.text.TextUtils;
import android.widget.ArrayAdapter;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.data.trade.cash.CashRegisterPacket;
import com.wellebex.sdk.comm.packet.data.trade.fund.CashProductPacket;
import com.wellebex.sdk.comm.packet.data.trade.fund.FundAccountPacket;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;

class CashRegisterResponseHandler extends ResultHandler {
	final CashRegisterActivity activity;


	CashRegisterResponseHandler(CashRegisterActivity registerActivity) {
		activity = registerActivity;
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
		if (i == 7413) {
			activity.productPacket = new CashProductPacket(body);
			activity.defaultProduct = activity.productPacket
					.getDefaultProduct();
			activity.productAdapter = new ArrayAdapter(activity,
					17367048);
			activity.productAdapter.setDropDownViewResource(17367049);
			// Filling the adapter walks every row, so the shared cursor ends on the last row until
			// the account listener moves it to the user's pick.
			for (int j = 0; j < activity.productPacket.getRowCount(); j++) {
				activity.productPacket.setIndex(j);
				activity.productAdapter.add(activity.productPacket.getProductCode());
			}
			activity.runOnUiThread(new CashRegisterSetAdapterTask(this));
			return;
		}
		if (i == 7475) {
			CashRegisterPacket registerPacket = new CashRegisterPacket(body);
			// Success is judged only by an empty error info, not by an error number. The form is
			// reset either way.
			if (TextUtils.isEmpty(registerPacket.getErrorInfo()))
				StringUtils.showMessage(activity, "登记成功");
			else
				StringUtils
						.showMessage(activity, "委托失败,错误信息：" + registerPacket.getErrorInfo());
			activity.resetInputs(true);
			return;
		}
		if (i == 7414) {
			FundAccountPacket accountPacket = new FundAccountPacket(
					body);
			String str = accountPacket.getValue("ofholder_status");
			// The raw status is folded to three values: "0" stays "0", "b" or "c" become "1", and
			// anything else, such as "a", becomes the empty string.
			if (str.equals("0")) {
				activity.holderStatus = "0";
				return;
			} else if ((str.equals("b")) || (str.equals("c"))) {
				activity.holderStatus = "1";
				return;
			} else {
				activity.holderStatus = "";
				return;
			}
		}
	}
}
