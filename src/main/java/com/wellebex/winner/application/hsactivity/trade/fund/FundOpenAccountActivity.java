/*
 * Collects the user's details for opening a fund account. Creation sets the layout, binds views,
 * fills the spinners (which also sends a fund-category query and a simple order request to
 * handler), then sets up the soft keyboard. submitAccount needs userInfo and companyInfo to be
 * set, and shows warning dialog 3 if either is missing. It copies the client fields from userInfo,
 * takes the branch from the department spinner's position, adds the form values and sends the
 * request through sendFiRequest.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.wellebex.sdk.common.business.packet.trade.client.ClientInfo;
import com.wellebex.sdk.common.business.packet.trade.fund.FundCompanyInfo;
import com.wellebex.sdk.common.business.packet.trade.fund.OpenAccountRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class FundOpenAccountActivity extends TradeAbstractActivity {

	FundCompanyInfo companyInfo;
	ClientInfo userInfo;
	Spinner departmentSpinner;
	EditText clientNumberEditText;
	private Spinner idTypeSpinner;
	EditText idNumberEditText;
	EditText postCodeEditText;
	private EditText faxEditText;
	EditText cellNumberEditText;
	private EditText telNumberEditText;
	private Spinner occupationSpinner;
	private Spinner sexSpinner;
	private Spinner earningSpinner;
	private Spinner educationSpinner;
	private Spinner statement1Spinner;
	private Spinner statement2Spinner;
	/**
	 * Replies to the queries from fillSpinners and to the submit request all go to this handler.
	 */
	private Handler handler = new OpenAccountHandler(this);
	private Button okButton;


	private void setupSoftKeyBoard() {
		ScrollView scrollView = (ScrollView) findViewById(R.id.sv);
		softKeyBoard = new MySoftKeyBoard(this, 0);
		softKeyBoard.setScrollView(scrollView);

		// The soft keyboard serves the client number, post code, fax, mobile and home phone
		// fields.
		softKeyBoard.bindEditText(clientNumberEditText);
		softKeyBoard.bindEditText(postCodeEditText);
		softKeyBoard.bindEditText(faxEditText);
		softKeyBoard.bindEditText(cellNumberEditText);
		softKeyBoard.bindEditText(telNumberEditText);
	}
	
	final void submitAccount() {

		OpenAccountRequest request = new OpenAccountRequest();
		// The message is cleared on each submit so an old warning is not shown again.
		WaringDialogMessage = null;
		if (userInfo == null) {
			WaringDialogMessage = "无用户信息,请重新开户！";
			showDialog(3);
		} else if (companyInfo == null) {
			WaringDialogMessage = "无基金公司信息,请重新开户！";
			showDialog(3);
		} else {
			String address = userInfo.getAddress();
			String city = userInfo.getCity();
			String clientName = userInfo.getClientName();
			String clientStatus = userInfo.getClientStatus();
			String clientType = userInfo.getClientType();
			String email = userInfo.getEmail();
			String idKind = userInfo.getIdKind();
			String idNo = userInfo.getIdNo();
			String number = userInfo.getClientNumber();
			String nation = userInfo.getNationality();
			String openDate = userInfo.getOpenDate();
			String phoneCode = userInfo.getPhoneCode();
			String province = userInfo.getProvince();
			String remark = userInfo.getRemark();
			String section = userInfo.getSection();
			String accountCapital = userInfo.getAccountCapital();
			String bankNo = userInfo.getBankNo();

			// Client number, capital account and bank number go through setters; the rest of the
			// client profile is sent as raw named fields.
			request.setClientNumber(number);
			request.setAccountCapital(accountCapital);
			request.setBankNo(bankNo);

			request.put("address", address);
			request.put("city", city);
			request.put("client_name", clientName);
			request.put("client_status", clientStatus);
			request.put("client_type", clientType);
			request.put("e_mail", email);
			request.put("id_kind", idKind);
			request.put("id_no", idNo);
			request.put("nationality", nation);
			request.put("open_date", openDate);
			request.put("phonecode", phoneCode);
			request.put("province", province);
			request.put("remark", remark);
			request.put("section", section);

			// The spinner position is used as the row index into companyInfo, so the spinner
			// entries must be in the same order as companyInfo's rows; position 2 sends the branch
			// number of row 2.
			int pos = departmentSpinner.getSelectedItemPosition();
			companyInfo.setIndex(pos);

			String brunch = companyInfo.getBranchNo();
			request.setBranchNo(brunch);

			// The post code is the only form field checked; fax and phone numbers are sent even
			// when empty.
			if (postCodeEditText.getText().length() == 0) {
				WaringDialogMessage = "邮政编码不能为空！";
				showDialog(3);
			} else {
				request.put("zipcode", postCodeEditText.getText().toString());
				request.put("fax", faxEditText.getText().toString());
				request.put("mobiletelephone", cellNumberEditText.getText()
						.toString());
				request.put("home_tel", telNumberEditText.getText().toString());
				// Codes come from spinner positions. Occupation, education and statement frequency
				// add 1, so "金融" at index 2 sends "3" and "不寄送" sends "1". Sex, income and JJSHFS
				// send the raw index, so "男" sends "0" and "顺延" sends "1".
				request.put("vocation", String.valueOf(occupationSpinner
						.getSelectedItemPosition() + 1));
				request.put("sex", String.valueOf(sexSpinner
						.getSelectedItemPosition()));
				request.put("income", String.valueOf(earningSpinner
						.getSelectedItemPosition()));
				request.put("edu_level", String.valueOf(educationSpinner
						.getSelectedItemPosition() + 1));
				request.put("statementflag", String.valueOf(statement1Spinner
						.getSelectedItemPosition() + 1));
				request.put("JJSHFS", String.valueOf(statement2Spinner
						.getSelectedItemPosition()));

				// The progress dialog is shown only when a request is actually sent.
				showProgressDialog();
				TradeRequests.sendFiRequest(request, handler);
			}
		}
	}

	private void fillSpinners() {
		// The two queries are sent before the local adapters are set; their replies come back to
		// handler.
		showProgressDialog();
		TradeRequests.sendFundCategoryQuery(handler);
		TradeRequests.sendSimpleOrderRequest(handler);
		// 职业
		ArrayAdapter<CharSequence> occupatiobnAdapter = new ArrayAdapter<CharSequence>(
				this, android.R.layout.simple_spinner_item,
				new CharSequence[] { "政府部门", "教科文", "金融", "商贸", "房产地", "制造业", "自由职业",
				"其他" });
		// The order of each array fixes the codes submitAccount sends, so reordering entries
		// changes what the server receives.
		occupatiobnAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		occupationSpinner.setAdapter(occupatiobnAdapter);
		// 性别
		ArrayAdapter<CharSequence> sexAdapter = new ArrayAdapter<CharSequence>(
				this, android.R.layout.simple_spinner_item,
				new CharSequence[] { "男", "女" });
		sexAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sexSpinner.setAdapter(sexAdapter);
		// 收入
		ArrayAdapter<CharSequence> earningAdapter = new ArrayAdapter<CharSequence>(
				this, android.R.layout.simple_spinner_item,
				new CharSequence[] { "500以下", "500-1000", "1000-2000", "2000-3000",
				"3000-4000", "5000-10000", "10000以上" });
		earningAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		earningSpinner.setAdapter(earningAdapter);
		// 教育程度
		ArrayAdapter<CharSequence> educationAdapter = new ArrayAdapter<CharSequence>(
				this, android.R.layout.simple_spinner_item,
				new CharSequence[] { "初中及以下", "高中/中专", "大专到本科", "硕士及以上" });
		educationAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		educationSpinner.setAdapter(educationAdapter);
		// 对账单
		ArrayAdapter<CharSequence> zhangdanAdapter = new ArrayAdapter<CharSequence>(
				this, android.R.layout.simple_spinner_item,
				new CharSequence[] { "不寄送", "按月", "按季", "半年", "一年" });
		zhangdanAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		statement1Spinner.setAdapter(zhangdanAdapter);
		ArrayAdapter<CharSequence> zhouqiAdapter = new ArrayAdapter<CharSequence>(
				this, android.R.layout.simple_spinner_item,
				new CharSequence[] { "取消", "顺延" });
		zhouqiAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		statement2Spinner.setAdapter(zhouqiAdapter);
		// 证件种类
		ArrayAdapter<CharSequence> idTypeAdapter = new ArrayAdapter<CharSequence>(
				this, android.R.layout.simple_spinner_item,
				new CharSequence[] { "身份证", "护照", "军官证", "士兵证", "回乡证", "户口本", "外国护照", "其他" });
		idTypeAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		idTypeSpinner.setAdapter(idTypeAdapter);

	}

	private void bindViews() {

		departmentSpinner = (Spinner) findViewById(R.id.register_department_spinner);
		clientNumberEditText = (EditText) findViewById(R.id.client_number_et);
		idTypeSpinner = (Spinner) findViewById(R.id.id_type_spinner);
		idNumberEditText = (EditText) findViewById(R.id.id_number_et);
		postCodeEditText = (EditText) findViewById(R.id.post_code_et);
		faxEditText = (EditText) findViewById(R.id.fax_number_et);
		cellNumberEditText = (EditText) findViewById(R.id.cell_number_et);
		telNumberEditText = (EditText) findViewById(R.id.tel_number_et);
		occupationSpinner = (Spinner) findViewById(R.id.client_occupation_spinner);
		sexSpinner = (Spinner) findViewById(R.id.client_sex_spinner);
		earningSpinner = (Spinner) findViewById(R.id.client_earning_spinner);
		educationSpinner = (Spinner) findViewById(R.id.client_education_spinner);
		statement1Spinner = (Spinner) findViewById(R.id.client_statement1_spinner);
		statement2Spinner = (Spinner) findViewById(R.id.client_statement2_spinner);
		okButton = (Button) findViewById(R.id.fund_ok_button);
		okButton.setOnClickListener(new OpenAccountClickListener(this));
		
	}

	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(R.string.ft_kaihu);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// bindViews must run before fillSpinners and setupSoftKeyBoard, because both use the views
		// it looks up.
		setContentView(R.layout.trade_fund_openaccount_activity);
		bindViews();
		fillSpinners();
		setupSoftKeyBoard();
	}
}
