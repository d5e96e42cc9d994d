/*
 * Collects the inputs for the network-vote password service and confirms them before sending. The
 * user picks an exchange, a stock account and a business type from three PickerViews and types a
 * check code with a custom soft keyboard. onWellebexCreate must fill the option lists in
 * loadOptions before initPickers hands those same lists to the pickers. On commit, checkInput
 * validates, buildRequest fills a VotePsdRequest, and a dialog shows the choices; its positive
 * button gets the request. sendRequest stores the returned request id in a field chosen by market
 * type.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.sdk.common.busi.model.trade.vote.VotePsdRequest;
import com.wellebex.winner.application.hsactivity.base.items.pickerview.PickerView;
import com.wellebex.winner.application.hsactivity.base.items.pickerview.PickerViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.navigation.AccountUtils;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

import java.util.ArrayList;

public class VotePsdActivity extends TradeAbstractActivity implements
		View.OnClickListener {
	/**
	 * Each option is built with a code first and a display text second. buildRequest and
	 * findStockAccountIndex match codes through name, and the dialog and tradeAccount use value.
	 */
	ArrayList<NamedValue> marketTypes = new ArrayList<NamedValue>();
	PickerView marketTypePicker;
	TextView marketTypeView;
	TextView stockAccountView;
	ArrayList<NamedValue> stockAccounts = new ArrayList<NamedValue>();
	/**
	 * Holds the id returned by the last send for market "1"; stockRequestId does the same for
	 * market "2".
	 */
	protected int marketRequestId = 0;
	PickerView stockAccountPicker;
	TextView businessTypeView;
	ArrayList<NamedValue> businessTypes = new ArrayList<NamedValue>();
	protected int stockRequestId = 0;
	PickerView businessTypePicker;
	protected ResultHandler responseListener = new VotePsdResponseHandler(this);
	private EditText checkCodeEdit;
	private ImageView marketTypeIcon;
	private ImageView stockAccountIcon;
	private ImageView businessTypeIcon;
	private Button commitButton;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		setContentView(R.layout.vote_psd_activity);
		initViews();
		loadOptions();
		initPickers();

	}

	/**
	 * 初始化控件引用
	 */
	private void initViews() {
		marketTypeView = (TextView) findViewById(R.id.market_type);
		stockAccountView = (TextView) findViewById(R.id.stock_account);
		businessTypeView = (TextView) findViewById(R.id.business_type);
		checkCodeEdit = (EditText) findViewById(R.id.check_code_et);
		marketTypeIcon = (ImageView) findViewById(R.id.market_type_iv);
		stockAccountIcon = (ImageView) findViewById(R.id.stock_account_iv);
		businessTypeIcon = (ImageView) findViewById(R.id.business_type_iv);
		commitButton = (Button) findViewById(R.id.commmit_btn);

		marketTypeView.setOnClickListener(this);
		marketTypeIcon.setOnClickListener(this);
		stockAccountView.setOnClickListener(this);
		stockAccountIcon.setOnClickListener(this);
		businessTypeView.setOnClickListener(this);
		businessTypeIcon.setOnClickListener(this);
		commitButton.setOnClickListener(this);

		// The custom keyboard is bound to the check-code field, so this input goes through it.
		softKeyBoard = new MySoftKeyBoard(this, 0);
		softKeyBoard.bindEditText(checkCodeEdit);

	}

	/**
	 * 发送协议
	 */
	void sendRequest(String marketType, VotePsdRequest votePsdRequest) {
		// Only market types "1" and "2" send a request; any other value sends nothing and leaves
		// both ids unchanged.
		if ("1".equals(marketType)) {
			marketRequestId = TradeRequests.sendRequest(votePsdRequest,
					responseListener);
		} else if ("2".equals(marketType)) {
			stockRequestId = TradeRequests.sendRequest(votePsdRequest,
					responseListener);
		}
	}

	/**
	 * 初始化Pickers控件
	 */
	private void initPickers() {

		// The three pickers share one layout and differ only in their selection and layout
		// listeners, which are built with this activity.
		marketTypePicker = new PickerViewBuilder(this,
				new VotePsdFirstOptionSelectListener(this))
				.setLayout(R.layout.pickerview_layout,
						new VotePsdPickerLayoutListener(this)).setCancelable(true)
				.build();
		// The picker gets the same list instance that loadOptions filled, which is why loadOptions
		// has to run first.
		marketTypePicker.setItems(marketTypes);

		stockAccountPicker = new PickerViewBuilder(this,
				new VotePsdSecondOptionSelectListener(this))
				.setLayout(R.layout.pickerview_layout,
						new VotePsdSecondPickerLayoutListener(this)).setCancelable(true)
				.build();
		stockAccountPicker.setItems(stockAccounts);

		businessTypePicker = new PickerViewBuilder(this,
				new VotePsdThirdOptionSelectListener(this))
				.setLayout(R.layout.pickerview_layout,
						new VotePsdThirdPickerLayoutListener(this)).setCancelable(true)
				.build();
		businessTypePicker.setItems(businessTypes);

		// Market and business type start on their first entries; the stock account picker gets no
		// starting index here.
		marketTypePicker.setSelectedIndex(0);
		businessTypePicker.setSelectedIndex(0);
	}

	/**
	 * 加载信息
	 */
	private void loadOptions() {
		marketTypes.clear();
		businessTypes.clear();
		stockAccounts.clear();

		NamedValue nv = new NamedValue("1", "上交所");
		marketTypes.add(nv);
		nv = new NamedValue("2", "深交所");
		marketTypes.add(nv);

		nv = new NamedValue("1", "激活密码");
		businessTypes.add(nv);
		nv = new NamedValue("2", "挂失密码");
		businessTypes.add(nv);
		// values[0] holds market codes and values[1] the matching account numbers, at the same
		// index. If values is null or holds no accounts, stockAccounts stays empty and checkInput
		// later rejects the commit.
		CharSequence[][] values = AccountUtils.getStockAccounts();
		if (values == null || values[0].length == 0)
			return;

		// The walk runs from the last entry back, so stockAccounts comes out in reverse order.
		// Only codes "1", "2", "D" and "H" are kept, each shown as market name, "-", account
		// number.
		for (int i = values[0].length - 1; i >= 0; i--) {
			if (values[0][i].equals("1") || values[0][i].equals("2")
					|| values[0][i].equals("D") || values[0][i].equals("H")) {
				nv = new NamedValue(String.valueOf(values[0][i]),
						StringUtils.getMarketName(values[0][i]) + "-" + values[1][i]);
				stockAccounts.add(nv);
			}
		}
	}

	/**
	 * 验证输入数据合法性
	 */
	private boolean checkInput() {
		boolean ret = false;
		// The first failing check shows its toast and returns false. loadOptions always fills
		// marketTypes and businessTypes, so in practice only an empty stockAccounts or an empty
		// check code fails here.
		if (marketTypes == null || marketTypes.size() <= 0) {
			StringUtils.showToast("交易所类型不能为空!");
		} else if (stockAccounts == null || stockAccounts.size() <= 0) {
			StringUtils.showToast("股东账号不能为空!");
		} else if (businessTypes == null || businessTypes.size() <= 0) {
			StringUtils.showToast("业务类别不能为空!");
		} else if (StringUtils.isEmpty(checkCodeEdit.getText().toString())) {
			StringUtils.showToast("校验码不能为空!");
		} else {
			ret = true;
		}

		return ret;
	}

	/**
	 * 清除输入数据
	 */
	final void clearCheckCode() {
		checkCodeEdit.setText("");
	}

	/**
	 * 显示确认对话框
	 */
	public void showPasswordDialog(String str, Context ActivityContext,
			final String bussinessType,
			final VotePsdRequest votePsdRequest) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(
				ActivityContext);
		alertDialog.setTitle("网络投票密码服务").setMessage(str)
				.setPositiveButton("确定", new VotePsdConfirmListener(this, bussinessType, votePsdRequest))
				.setNegativeButton("取消", new VotePsdDialogDismissListener(this))
				.create().show();
	}

	/**
	 * 根据交易所类型查找其在交易所类型中的index值
	 */
	public int getMarketIndex(String marketType) {
		// Maps "1" or "D" to 0 and "2" or "H" to 1, matching the order of marketTypes; any other
		// code gives -1.
		int ret = -1;
		if (marketType.equals("1") || marketType.equals("D")) {
			ret = 0;
		} else if (marketType.equals("2") || marketType.equals("H")) {
			ret = 1;
		}
		return ret;
	}

	/**
	 * 根据股东账号查找其在股东账号中的index值
	 */
	public int findStockAccountIndex(String stockAccount) {
		// Returns the first entry whose code equals stockAccount, or -1 when there is none.
		int ret = -1;
		for (int i = 0; i < stockAccounts.size(); i++) {
			if (stockAccounts.get(i).name.equals(stockAccount)) {
				ret = i;
				break;
			}
		}
		return ret;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.stock_account
				|| v.getId() == R.id.stock_account_iv) {
			stockAccountPicker.show(Gravity.BOTTOM);
		} else if (v.getId() == R.id.market_type
				|| v.getId() == R.id.market_type_iv) {
			marketTypePicker.show(Gravity.BOTTOM);
		} else if (v.getId() == R.id.business_type
				|| v.getId() == R.id.business_type_iv) {
			businessTypePicker.show(Gravity.BOTTOM);
		} else if (v.getId() == R.id.commmit_btn) {
			if (checkInput()) {

				String businessName = businessTypes.get(businessTypePicker
						.getSelectedIndex()).name;
				String tradeAccount = stockAccounts.get(stockAccountPicker
						.getSelectedIndex()).value;
				// The displayed text is cut after its first "-", but only if the dash is not the
				// first character and something follows it. For example, "Name-12345" becomes
				// "12345"; text without such a dash is kept whole.
				if (tradeAccount.indexOf("-") > 0
						&& tradeAccount.length() > tradeAccount.indexOf("-") + 1) {
					tradeAccount = tradeAccount.substring(tradeAccount
							.indexOf("-") + 1);
				}
				String marketTypeValue = marketTypes.get(marketTypePicker.getSelectedIndex()).value;
				String businessTypeValue = businessTypes.get(businessTypePicker
						.getSelectedIndex()).value;
				String checkCode = checkCodeEdit.getText().toString();
				// The request is built now but only passed to the dialog; the confirm listener
				// decides whether it is sent.
				VotePsdRequest votePsdRequest = buildRequest(businessName, tradeAccount);
				showPasswordDialog("交易所:" + marketTypeValue + "\n股东账号:"
						+ tradeAccount + "\n业务类别:" + businessTypeValue
						+ "\n验证码:" + checkCode, this, businessName,
						votePsdRequest);// 提示对话框
			}
		}
	}

	/**
	 * 创建投票密码服务发送请求对象
	 */
	private VotePsdRequest buildRequest(String businessName,
			String tradeAccount) {
		VotePsdRequest votePsdRequest = new VotePsdRequest();
		// The stock code and market type come from the chosen account's code, not from the
		// exchange picker, which appears only in the dialog text. Every stockAccounts entry has
		// one of these four codes, so exactly one branch applies.
		if (stockAccounts.get(stockAccountPicker.getSelectedIndex()).name.equals("1")) {
			votePsdRequest.setStockCode("799988");
			votePsdRequest.setMarketType("1");
		} else if (stockAccounts.get(stockAccountPicker.getSelectedIndex()).name.equals("D")) {
			votePsdRequest.setStockCode("939988");
			votePsdRequest.setMarketType("D");
		} else if (stockAccounts.get(stockAccountPicker.getSelectedIndex()).name.equals("2")) {
			votePsdRequest.setStockCode("369999");
			votePsdRequest.setMarketType("2");
		} else if (stockAccounts.get(stockAccountPicker.getSelectedIndex()).name.equals("H")) {
			votePsdRequest.setStockCode("369999");
			votePsdRequest.setMarketType("H");
		}
		
		votePsdRequest.setStockAccount(tradeAccount);
		votePsdRequest.setBusinessType(businessName);
		// Amount "1" and way "H" are fixed for every request.
		votePsdRequest.setEntrustAmount("1");
		votePsdRequest.setEntrustWay("H");
		// The check code is read again here, at the same moment as the text shown in the dialog.
		votePsdRequest.setCheckCode(checkCodeEdit.getText().toString());
		return votePsdRequest;
	}
}
