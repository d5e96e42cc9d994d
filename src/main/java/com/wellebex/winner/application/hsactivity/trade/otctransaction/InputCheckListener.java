package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.application.hsactivity.base.callback.InputWatcher;
import com.wellebex.winner.network.TradeRequests;

/**
 * The product code: six or more characters ask for the product (10400); a shorter code leaves no
 * product name on the form.
 */
class InputCheckListener implements InputWatcher {
	final AbstractOtcActivity activity;

	InputCheckListener(AbstractOtcActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s) {
		if (s != null && s.length() >= 6) {
			FieldParser request = new FieldParser(5003, 10400);
			request.setField("prod_code", s.toString());
			activity.prodCode = s.toString();
			activity.showProgressDialog();
			TradeRequests.sendRequestNoCheck(request, activity.resultHandler);
		} else {
			activity.nameText.setText("");
		}
	}
}
