/*
 * Lets the user convert fund shares from one fund code to another. bindViews wires the three input
 * fields to the soft keyboard, the amount field to a watcher, each code field to its own
 * BranchSelectionCallback, and the submit button to SubmitListener. checkInput validates the
 * fields and opens a confirm dialog. checkContractSign either hands off to the contract-signing
 * helper or submits at once. submitTransfer builds the TransferRequest and sends it, with the
 * reply going to networkHandler. The static helpers show result and warning dialogs on any
 * Context.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.sdk.common.business.packet.trade.fund.FundInfo;
import com.wellebex.sdk.packet.trade.model.business.fund.TransferRequest;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.base.watcher.BranchSelectionCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.stockwinner.dhzq.R;

/**
 * 盘后基金转换
 * 
 */
public class FundPanHouZhuanHuanActivity extends TradeAbstractActivity {
	private EditText outCodeEdit;
	private EditText inCodeEdit;
	EditText amountEdit;
	TextView availableAmountView;
	private Button submitButton;
	/**
	 * Created on first use by checkContractSign and afterwards reused with fresh contract data.
	 */
	private FundContractSigner signHelper;
	protected Handler uiHandler;
	/**
	 * Built at field initialisation, so it exists before onWellebexCreate runs.
	 */
	protected Handler networkHandler = new ResultHandler(this);
	private String cachedText = "";
	private View.OnClickListener submitClickListener = new SubmitListener(this);
	private int pendingDialogId = -1;
	/**
	 * submitTransfer sends whatever these fields hold at the moment of the call; contractInfo is
	 * what checkContractSign hands to the signing check.
	 */
	String fundRiskLevel;
	String productType;
	String dividendMethod;
	String contractType;

	FundInfo contractInfo;

	/**
	 * Info-icon dialog titled as a trade result; showAlertDialog differs only in its icon and
	 * title.
	 */
	public static void showTradeResultDialog(String message, Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setIcon(android.R.drawable.ic_dialog_info).setCancelable(true)
				.setTitle("交易结果").setMessage(message);
		builder.setPositiveButton(android.R.string.ok, null);
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	private void bindViews() {
		outCodeEdit = (EditText) findViewById(R.id.outcode_et);
		inCodeEdit = (EditText) findViewById(R.id.incode_et);
		availableAmountView = (TextView) findViewById(R.id.availableamount_et);
		amountEdit = (EditText) findViewById(R.id.amount_et);
		// Made unfocusable so it only displays the available amount and never takes input or the
		// keyboard.
		availableAmountView.setCursorVisible(false);
		availableAmountView.setFocusable(false);
		availableAmountView.setFocusableInTouchMode(false);

		amountEdit.addTextChangedListener(new AmountWatcher(this));

		submitButton = (Button) findViewById(R.id.submit_button);
		submitButton.setOnClickListener(submitClickListener);
		ScrollView sv = (ScrollView) findViewById(R.id.sv);
		softKeyBoard = new MySoftKeyBoard(this, 0);
		softKeyBoard.setScrollView(sv);
		softKeyBoard.attachTo(outCodeEdit);
		softKeyBoard.attachTo(inCodeEdit);
		softKeyBoard.attachTo(amountEdit);

		// Each code field gets its own watcher with its own callback, so out-code and in-code
		// changes are handled separately.
		BranchSelectionCallback outCodeWatcher = new BranchSelectionCallback(1,
				6);
		outCodeWatcher.setCallback(new OutCodeCallback(this));

		BranchSelectionCallback inCodeWatcher = new BranchSelectionCallback(1,
				6);
		inCodeWatcher.setCallback(new InCodeCallback(this));

		inCodeEdit.addTextChangedListener(inCodeWatcher);
		outCodeEdit.addTextChangedListener(outCodeWatcher);
	}

	/**
	 * riskFlag goes out unchanged as risk_flag. The client and fund risk levels are added only
	 * when feature 1-21-5-13 is enabled. The amount is sent as typed; checkInput validates it
	 * before the confirm step.
	 */
	final void submitTransfer(String riskFlag) {
		showProgressDialog();
		TransferRequest request = new TransferRequest();
		request.setOutCode(outCodeEdit.getText().toString());
		request.setInCode(inCodeEdit.getText().toString());
		request.setAmount(amountEdit.getText().toString());
		request.setContractType(contractType);
		request.setProductType(productType);
		request.addParam("dividendmethod", dividendMethod);
		request.addParam("risk_flag", riskFlag);
		if (AppCore.getInstance().getStorageManager()
				.isFeatureEnabled("1-21-5-13")) {
			request.addParam("client_risklevel",
					FundRiskHelper.getClientRiskLevel());
			request.addParam("fund_risklevel", fundRiskLevel);
		}
		TradeRequests.sendTransferRequest(request, networkHandler);
	}

	public static void showAlertDialog(String message, Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setIcon(android.R.drawable.ic_dialog_alert).setCancelable(true)
				.setTitle("提示").setMessage(message);
		builder.setPositiveButton(android.R.string.ok, null);
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * Checks stop at the first failure: empty out code, empty in code, then checkAmount, which
	 * shows its own toast when it returns false. If all pass, the confirm dialog lists both codes
	 * and the amount, and acceptance goes to ConfirmTransferListener.
	 */
	final void checkInput() {
		String outCode = outCodeEdit.getText().toString();
		if (StringUtils.isEmptyString(outCode)) {
			showAlertDialog("转出代码不能为空！", this);
			return;
		}
		String inCode = inCodeEdit.getText().toString();
		if (StringUtils.isEmptyString(inCode)) {
			showAlertDialog("转入代码不能为空！", this);
			return;
		}
		try {
			boolean amountValid = checkAmount(amountEdit.getText().toString());
			if (!amountValid) {
				return;
			}
		} catch (Exception e) {
			showAlertDialog("请输入转换数量！", this);
			return;
		}
		String message = "转出代码：" + outCode + "\n转入代码：" + inCode + "\n转入份额："
				+ amountEdit.getText().toString();
		StringUtils.showConfirm(this, message, new ConfirmTransferListener(this), null);
	}

	/**
	 * Nothing happens unless checkSignPermission allows it. A sign-type setting other than "2"
	 * goes through the signing helper; "2" skips signing and submits with an empty risk flag.
	 */
	final void checkContractSign() {
		if (FundContractSigner.checkSignPermission(this, contractInfo)) {
			String fullContractPermission = AppCore.getInstance()
					.getConfigManager().getString(
							"trade_etc_contract_sign_type");
			if (!fullContractPermission.equals("2")) {
				if (signHelper == null) {
					signHelper = new FundContractSigner(this,
							new TransferSignCallback(this), contractInfo);
				} else {
					signHelper.setData(contractInfo);
				}
			} else {
				submitTransfer("");
			}
		}
	}

	protected void clearInputs() {
		outCodeEdit.setText("");
		inCodeEdit.setText("");
		availableAmountView.setText("--");
		amountEdit.setText("");
	}

	/**
	 * Maps the text to at most one error message. Blank text gives amountisnull. A magnitude below
	 * 0.0001 gives amountiszero, so 0.00005 counts as zero. -0.0001 or less gives
	 * amountisnegative, and unparsable text such as "abc" gives amountiserror. Only when none
	 * applies, as for "10", does it return true without a toast.
	 */
	public boolean checkAmount(String amount) {
		int errorTextId = 0;

		if (StringUtils.isBlankString(amount)) {
			errorTextId = R.string.amountisnull;
		} else {
			try {
				Double amountValue = Double.parseDouble(amount);
				if (amountValue > -0.0001 && amountValue < 0.0001) {
					errorTextId = R.string.amountiszero;
				} else if (amountValue <= -0.0001) {
					errorTextId = R.string.amountisnegative;
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
				errorTextId = R.string.amountiserror;
			}
		}

		if (errorTextId != 0) {
			this.showToast(errorTextId);
			return false;
		}
		return true;
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "基金转换";
	}

	@Override
	public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
		return null;
	}

	@Override
	public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
		DialogInterface.OnClickListener listener = null;
		// Returns a retry listener only while pendingDialogId is 5; any other value is reset to -1
		// and the dialog gets no positive listener.
		if (5 == pendingDialogId) {
			listener = new RetryClickListener(this);
		} else {
			pendingDialogId = -1;
		}
		return listener;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// The UI handler and view binding are set up before the superclass create runs.
		uiHandler = new UiHandler(this);
		setContentView(R.layout.trade_fund_panhouzhuanhuan_activity);
		bindViews();
		super.onWellebexCreate(savedInstanceState);
	}

}
