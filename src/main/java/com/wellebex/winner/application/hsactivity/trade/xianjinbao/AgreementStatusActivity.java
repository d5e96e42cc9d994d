/*
 * Screen for setting a cash agreement's status to normal or paused. On create it builds the
 * two-entry status spinner and the expiry field, then sends a status query whose replies reach
 * AgreementStatusHandler. The submit button checks the chosen status and the product, then shows
 * an AlertDialog holding a ready CashAgreementPacket. That packet goes to AgreementSignListener
 * for normal or AgreementRevokeListener for pause, and only when the user presses the positive
 * button.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableRow;

import com.wellebex.sdk.protocol.biz.trade.fund.cash.CashAgreementPacket;
import com.wellebex.sdk.protocol.biz.trade.fund.cash.CashQueryPacket;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.RequestSender;
import com.wellebex.stockwinner.dhzq.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class AgreementStatusActivity extends TradeAbstractActivity implements
		View.OnClickListener {
	/**
	 * Status codes matching the values the confirm dialogs put in the request: "0" for normal and
	 * "1" for paused.
	 */
	public static String NORMAL_STATUS = "0";
	public static String PAUSED_STATUS = "1";
	/**
	 * accountCode, branchCode, combinationCode and productId are copied into every agreement
	 * request; while productId is null both submit paths stop with a message instead of building a
	 * request.
	 */
	String accountCode;
	/** The agreement's accounts, as the status query (7470) gives them. */
	String fundAccount;
	String mainAccount;
	String transAccount;
	String branchCode;
	String combinationCode;
	String productId;
	Spinner statusSpinner;

	EditText expiryDateEdit;
	EditText dateEditText;

	CheckBox longTermCheckBox;

	/**
	 * Formats dates as eight digits, year, month and day, with no separators, the form shown in
	 * the expiry field and sent as the end date.
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

	TableRow tableRow;

	/**
	 * Created with the activity, so it already exists when onWellebexCreate calls requestStatus;
	 * replies to the status query arrive here.
	 */
	Handler handler = new AgreementStatusHandler(this);

	/**
	 * Shows the progress dialog first, then sends an empty CashQueryPacket whose reply goes to
	 * handler.
	 */
	private void requestStatus() {
		showProgressDialog();
		CashQueryPacket request = new CashQueryPacket();
		RequestSender.send(request, handler, false);
	}

	private void onSubmitClicked() {
		// The item id is the spinner position. 0 is "正常" and 1 is "暂停", matching the array order
		// in onWellebexCreate, so reordering that array swaps the actions.
		if (statusSpinner.getSelectedItemId() == 0) {
			submitNormal();
		} else if (statusSpinner.getSelectedItemId() == 1) {
			submitPause();
		}
	}

	/**
	 * Pausing needs only a known product; the expiry date and the long-term box are not checked.
	 */
	private void submitPause() {
		if (this.productId != null) {
			showPauseConfirm();
		} else {
			StringUtils.showMessage(this, "未查到产品信息");
		}
	}

	/**
	 * Normal status needs a product and either the long-term box ticked or a non-empty expiry
	 * field; since the field is pre-filled on create, the empty-date message appears only if the
	 * field was emptied afterwards.
	 */
	private void submitNormal() {
		if (this.productId != null) {
			if (!this.longTermCheckBox.isChecked()
					&& "".equals(expiryDateEdit.getText().toString())) {
				StringUtils.showMessage(this, "请设置期限后在提交。");
			} else {
				showNormalConfirm();
			}
		} else {
			StringUtils.showMessage(this, "未查到产品信息");
		}
	}

	/**
	 * The request is only built here; it goes to AgreementSignListener, which runs when the
	 * positive button is pressed, and the cancel button drops it.
	 */
	private void showNormalConfirm() {
		CashAgreementPacket request = new CashAgreementPacket();
		request.setProductId(productId);
		request.setStatus("0");
		request.setAccountCode(accountCode);
		request.setBranchCode(branchCode);
		request.setCombinationCode(combinationCode);
		String message;
		// With long-term ticked the request carries no end date; otherwise the field's text is
		// both shown in the message and set as the end date.
		if (this.longTermCheckBox.isChecked()) {
			message = "协议状态：正常\r\n协议期限: 长期有效";
		} else {
			message = "协议状态：正常\r\n协议期限: " + expiryDateEdit.getText().toString();
			request.setEndDate(expiryDateEdit.getText().toString());
		}
		new AlertDialog.Builder(this)
				.setTitle(getResources().getString(R.string.confirm_title))
				.setMessage(message)
				.setPositiveButton(
						getResources().getString(R.string.submit),
						new AgreementSignListener(this, request))
				.setNegativeButton(R.string.cancel_btn_text, null).create()
				.show();
	}

	/**
	 * Same request fields as showNormalConfirm but with status "1" and no end date;
	 * AgreementRevokeListener receives it when the user confirms.
	 */
	private void showPauseConfirm() {
		CashAgreementPacket request = new CashAgreementPacket();
		request.setProductId(productId);
		request.setStatus("1");
		request.setAccountCode(accountCode);
		request.setBranchCode(branchCode);
		request.setCombinationCode(combinationCode);
		new AlertDialog.Builder(this)
				.setTitle(getResources().getString(R.string.confirm_title))
				.setMessage("确认暂停协议?")
				.setPositiveButton(
						getResources().getString(R.string.submit),
						new AgreementRevokeListener(this, request))
				.setNegativeButton(R.string.cancel_btn_text, null).create()
				.show();
	}

	@Override
	protected DatePickerDialog.OnDateSetListener createDateSetListener() {
		return new AgreementDateListener(this);
	}

	/**
	 * Dispatches by view id. A tap on the expiry field stores that field in dateEditText before
	 * showDialog, and the submit button goes through onSubmitClicked.
	 */
	public void onClick(View v) {
		if (R.id.et_qixian == v.getId()) {
			dateEditText = (EditText) v;
			showDialog(4);
		} else if (R.id.btn_sheding == v.getId()) {
			onSubmitClicked();
		}
	}

	public void onWellebexCreate(Bundle savedInstanceState) {

		this.setContentView(R.layout.trade_cash_protect_agreement_status_maintain_activity);

		this.statusSpinner = (Spinner) this.findViewById(R.id.spinner1);
		tableRow = (TableRow) findViewById(R.id.tableRow3);

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.layout.spinner_item_mktbuy,
				new String[] { "正常", "暂停" });
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		statusSpinner.setAdapter(adapter);

		expiryDateEdit = (EditText) this.findViewById(R.id.et_qixian);
		// TYPE_NULL keeps the keyboard from typing into the field, so its text changes through the
		// dialog opened on click rather than by typing.
		expiryDateEdit.setInputType(InputType.TYPE_NULL);
		// 默认期限为当前日期
		Calendar c = Calendar.getInstance();
		String date = dateFormat.format(c.getTime());
		expiryDateEdit.setText(date);

		((Button) findViewById(R.id.btn_sheding)).setOnClickListener(this);

		this.longTermCheckBox = (CheckBox) this
				.findViewById(R.id.cb_changqiyouxiao);
		this.longTermCheckBox
				.setOnCheckedChangeListener(new AgreementCheckListener(this));
		expiryDateEdit.setOnClickListener(this);

		// The status query is sent last, after every view and listener is set up, so its reply
		// finds them in place.
		requestStatus();
	}
}
