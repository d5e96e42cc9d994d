/*
 * Priced variant of the shared OTC sell form. Submit clicks go to PriceClickListener.
 * submitEntrust sends the form as a 5003/10492 request with prod_prop OS0. showResultDialog tells
 * the user that interested clients may trade against the order and shows orderNo.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.app.AlertDialog;
import android.os.Bundle;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.stockwinner.dhzq.R;

public class TranOTCPriceAcitvity extends TranOTCBaseSellActivity {
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		submitButton.setOnClickListener(new PriceClickListener(this));
	}

	public void submitEntrust() {
		FieldParser requestParser = new FieldParser(5003, 10492);
		// OS0 is the only thing that separates this request from the intention form's HS0 request;
		// every other field is built the same way.
		requestParser.setField("prod_prop", "OS0");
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
		return getResources().getString(R.string.sell_title_name_price);
	}

	@Override
	public void fillFromIntent() {

	}

	@Override
	public void showResultDialog() {
		// The later setCancelable(false) overrides the earlier true, so only the OK button with
		// PriceConfirmListener closes the dialog.
		new AlertDialog.Builder(this)
				.setCancelable(true)
				.setTitle("定价委托有成交义务")
				.setMessage(
						"可在委托查询中查询委托状态，若成功该笔委托将展示在行情中，有意向的客户将直接成交您的委托，可在成交查询中查询成交情况\n"
								+ "委托成功！委托序号：" + orderNo + "。").setCancelable(false)
				.setPositiveButton(android.R.string.ok,
						new PriceConfirmListener(this)).show();
	}
}
