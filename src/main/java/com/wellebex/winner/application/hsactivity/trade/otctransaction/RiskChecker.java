package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import com.wellebex.protocol.common.business.packet.trade.AuthProductResponse;
import com.wellebex.sdk.common.business.packet.trade.TradeQueryPacket;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;

/**
 * The OTC product checks (OtcContractHelper) started from a product query's reply: the product's
 * fields are read from the reply, and the steps report to the given callback.
 */
public class RiskChecker extends OtcContractHelper {

	public RiskChecker(TradeAbstractActivity activity, OtcFlowCallback callback,
			TradeQueryPacket product, Button confirmButton) {
		super(activity, callback, new AuthProductResponse(product.getBody()), confirmButton);
	}

	/** Runs the checks again for another product reply. */
	public void check(TradeQueryPacket product) {
		bindResponse(new AuthProductResponse(product.getBody()));
	}

	public void setEnabled(boolean enabled) {
		setConfirmEnabled(enabled);
	}

	public void showWarning(Context context, String title, String content, String buttonText,
			DialogInterface.OnClickListener listener) {
		showWarningDialog(context, title, content, buttonText, listener);
	}
}
