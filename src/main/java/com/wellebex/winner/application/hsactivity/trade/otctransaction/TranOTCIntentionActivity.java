/*
 * Intention variant of the shared OTC sell form. Submit clicks go to IntentionClickListener.
 * submitEntrust packs the form inputs into a 5003/10492 request marked with prod_prop HS0.
 * showResultDialog then reports the order number held in orderNo.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.app.AlertDialog;
import android.os.Bundle;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.stockwinner.dhzq.R;

public class TranOTCIntentionActivity extends TranOTCBaseSellActivity {
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		submitButton.setOnClickListener(new IntentionClickListener(this));
	}

	public void submitEntrust() {
		// Every input is sent as raw text. The priced sell form uses the same function pair and
		// differs only in prod_prop.
		FieldParser requestParser = new FieldParser(5003, 10492);
		requestParser.setField("prod_prop", "HS0");
		requestParser.setField("secum_account", secumAccount);
		requestParser.setField("prod_code", codeInput.getText().toString());
		requestParser.setField("entrust_amount", quantityInput.getText().toString());
		requestParser.setField("entrust_price", priceInput.getText().toString());
		requestParser.setField("relation_name", accountNameInput.getText().toString());
		requestParser.setField("relation_tel", phoneInput.getText().toString());
		submitRequest(requestParser);
	}

	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(R.string.sell_title_name_intention);
	}

	@Override
	public void showResultDialog() {
		// The setCancelable(false) call comes last and wins, so the dialog can only be left
		// through OK and its IntentionConfirmListener.
		new AlertDialog.Builder(this)
				.setCancelable(true)
				.setTitle("意向委托无成交义务")
				.setMessage(
						"可在委托查询中查询委托状态，若成功该笔委托将展示在行情中\n 委托成功！委托序号：" + orderNo
								+ "。").setCancelable(false)
				.setPositiveButton(android.R.string.ok,
						new IntentionConfirmListener(this)).show();
	}

	@Override
	public void fillFromIntent() {

	}

}
