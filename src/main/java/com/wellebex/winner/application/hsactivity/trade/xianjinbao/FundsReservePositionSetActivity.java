/*
 * Screen for setting how much money to reserve and until when. On create it binds the views, fills
 * the expiry field with today's date as eight digits (year, month, day) and sends a reserve query,
 * whose reply goes to PositionSetHandler. Tapping the date field opens dialog 4, and dates picked
 * there come back through getDateSetListener. The set button validates the form and shows a
 * confirm dialog. Its submit button receives the already built ReserveSubmitRequest through
 * PositionSetConfirmListener, so nothing is sent until the user confirms.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.api.protocol.packet.business.trade.cash.ReserveQueryRequest;
import com.wellebex.api.protocol.packet.business.trade.cash.ReserveSubmitRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class FundsReservePositionSetActivity extends TradeAbstractActivity implements View.OnClickListener{
	/**
	 * submit refuses while this is null; the agreement status reply (7470) gives it.
	 */
	String productId = null;
	//可用资金余额
	TextView balanceText;
	//保留金额
	TextView reserveAmountText;
	/**
	 * A Handler rather than a ResultHandler, so replies to sendHandlerRequest arrive as messages
	 * here.
	 */
	Handler handler = new PositionSetHandler(this);
	/** The agreement's fund account, as the status query (7470) gives it. */
	String fundAccount;
	//日期
	EditText expiryEdit;
	/**
	 * Records which field the picker was opened for, and onClick sets it just before
	 * showDialog(4).
	 */
	EditText currentEditText;
	//长期有效checkBox
	CheckBox permanentCheck;
	//格式化期限日期用
	SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
	/**
	 * Shows progress and then sends a query with no parameters through handler.
	 */
	final void queryReserveInfo() {
		showProgressDialog();
		ReserveQueryRequest req = new ReserveQueryRequest();
		TradeRequests.sendHandlerRequest(req, handler, false);
	}

	private void validateAndSubmit() {
		// This stays null until a status reply sets productId, so submitting before that reply
		// only shows a tip.
		if(productId == null) {
			StringUtils.showTip(this, "未查到产品信息");
			return;
		}
		// Passes when long-term is ticked or a date is present, and then also needs an amount.
		// Unticked with an empty date fails at once, while ticked with amount "100" passes. The
		// date starts as today, so it is rarely empty.
		if(permanentCheck.isChecked()||!expiryEdit.getText().toString().equals("")){
			if("".equals(reserveAmountText.getText().toString())){
				StringUtils.showTip(this, "请设置期限和金额后在提交。");
				return;
			}
		}else {
			StringUtils.showTip(this, "请设置期限和金额后在提交。");
			return;
		}

		confirmSubmit();
	}

	private void confirmSubmit() {
		ReserveSubmitRequest req = new ReserveSubmitRequest();
		req.setProductId(productId);
		String message;
		// With long-term ticked, no expiry date goes on the request, even if the date field still
		// has text.
		if(permanentCheck.isChecked()){
			message = "期限：长期有效\r\n\r\n保留金额：" + reserveAmountText.getText().toString();
		}else {
			message = "期限：" + expiryEdit.getText().toString()
					+ "\r\n保留金额：" + reserveAmountText.getText().toString();
			req.setExpiryDate(expiryEdit.getText().toString());
		}
		// The amount is sent as the field's text, unparsed.
		req.setAmount(reserveAmountText.getText().toString());

		new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.confirm_title)).setMessage(
				message).setPositiveButton(getResources().getString(R.string.submit),
						new PositionSetConfirmListener(this, req)).setNegativeButton(
								R.string.cancel_btn_text, null).create().show();
	}

	@Override
	protected DatePickerDialog.OnDateSetListener getDateSetListener() {
		return new PositionSetDateListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The field that was tapped is kept, and dialog 4 is opened for it.
		if(id == R.id.et_qixian) {
			currentEditText = (EditText) v;
			showDialog(4);
		} else if(id == R.id.btn_sheding) {
			validateAndSubmit();
		}
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_cash_protect_funds_reserve_position_set_activity);

		balanceText = (TextView) findViewById(R.id.tv_xyzjbled);
		reserveAmountText = (TextView) findViewById(R.id.et_funds_reserve_position);
		reserveAmountText.addTextChangedListener(new PositionSetTextWatcher(this));

		Button balanceSubmit = (Button) findViewById(R.id.btn_sheding);
		balanceSubmit.setOnClickListener(this);

		expiryEdit = (EditText) findViewById(R.id.et_qixian);
		// TYPE_NULL stops the soft keyboard from appearing, so the date can only change through
		// the picker.
		expiryEdit.setInputType(InputType.TYPE_NULL);
		expiryEdit.setOnClickListener(this);
		Calendar calendar = Calendar.getInstance();
		String inittime = sdf.format(calendar.getTime());
		expiryEdit.setText(inittime);
		permanentCheck = (CheckBox) findViewById(R.id.cb_changqiyouxiao);
		permanentCheck.setOnCheckedChangeListener(new PositionSetCheckListener(this));
		// Sent last, so all the views exist before any reply can reach the handler.
		queryReserveInfo();
	}
}
