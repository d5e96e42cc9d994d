/*
 * Deal-entry screen built on the base sell form. It can be prefilled from an OtcQuoteInfo extra,
 * hides the phone row, and uses the contact field for the agreement number.
 * DealSubmitClickListener triggers submitDeal, which builds request 5003/10492 from the fields and
 * passes it to submitRequest. showResultDialog reports the order number.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.items.OtcQuoteInfo;
import com.wellebex.stockwinner.dhzq.R;

/**
 * 成交界面
 */
public class TranOTCDealActivity extends TranOTCBaseSellActivity
{

	@Override
	public void fillFromIntent()
	{
		// With no product extra the form stays empty and prefilled stays false.
		OtcQuoteInfo product = (OtcQuoteInfo) getIntent().getSerializableExtra("otc_product");
		if (product == null) {
			return;
		}
		prefilled = true;
		codeInput.setText(product.getProdCode());
		nameLabel.setText(product.getProdName());
		priceInput.setText(product.getEntrustPrice());
		quantityInput.setText(product.getEntrustAmount());
		accountNameInput.setText(product.getConferNo());
	}

	@Override
	public void showResultDialog()
	{
		// The later setCancelable(false) overrides the earlier true, so the dialog can only be
		// closed with the OK button.
		new AlertDialog.Builder(this).setCancelable(true).setTitle("成交委托\n将与您约定的唯一对手成交")
		        .setMessage("请在成交查询中查询成交情况\n委托成功！委托序号：" + orderNo + "。").setCancelable(false)
		        .setPositiveButton(android.R.string.ok, new DealDismissListener(this)).show();
	}
	
	@Override
	public CharSequence getCustomeTitle()
	{
		Resources resources = getResources();
		return resources.getString(R.string.sell_title_name_deal);
	}
	
	@Override
	public void onWellebexCreate(Bundle b)
	{
		super.onWellebexCreate(b);
		// Runs after super.onWellebexCreate, because the views it changes are bound there.
		setupDealView();
		submitButton.setOnClickListener(new DealSubmitClickListener(this));
	}
	
	public void submitDeal()
	{
		// 成交
		FieldParser fp1 = new FieldParser(5003, 10492);
		// The promise number comes from the contact field, which this screen relabels as the
		// agreement number. If secumAccount is still empty, submitRequest sends the trade-info
		// query instead of this order.
		fp1.setField("prod_prop", "1S0");
		fp1.setField("secum_account", secumAccount);
		fp1.setField("prod_code", codeInput.getText().toString());
		fp1.setField("entrust_amount", quantityInput.getText().toString());
		fp1.setField("entrust_price", priceInput.getText().toString());
		fp1.setField("inv_promise_no", accountNameInput.getText().toString());
		submitRequest(fp1);
	}
	
	public void setupDealView()
	{
		phoneLayout.setVisibility(View.GONE);
		accountNameLabel.setText("成交约定号");
		accountNameInput.setHint("请输入约定号");
	}
}
