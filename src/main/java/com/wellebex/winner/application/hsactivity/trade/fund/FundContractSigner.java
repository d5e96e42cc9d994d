/*
 * Drives the signing steps a fund subscription must pass before the trade goes ahead. The
 * constructor and setData read the fields of a FundInfoQuery and start an AppropriatenessChecker.
 * Through SignCheckCallback, the checker leads either to startSignFlow or, once verified, to
 * checkOpenAccount, which may send an open-account query first. startSignFlow either proceeds
 * through the callback or checks signing rights, then sends a contract-sign request or shows the
 * agreement dialog. Replies to the open-account, contract-sign and risk-sign requests all go to
 * one shared ContractResponseHandler. The dialog listeners read this object's package-private
 * fields and call back into its methods.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.sdk.common.business.packets.generic.GenericRequestPacket;
import com.wellebex.sdk.common.business.packets.trade.fund.FundAccountQuery;
import com.wellebex.sdk.common.business.packets.trade.fund.FundInfoQuery;
import com.wellebex.sdk.common.business.packets.trade.fund.OpenAccountQuery;
import com.wellebex.sdk.common.business.packets.trade.fund.RiskCheckResult;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;
import com.wellebex.winner.application.hsactivity.base.items.ActionDialog;
import com.wellebex.winner.trade2.TradeNavigator;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.base.AppropriatenessChecker;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.navigation.AppLog;
import com.wellebex.winner.navigation.DownloadHelper;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public class FundContractSigner {

	/**
	 * The package-private fields below are read directly by the listener and runnable classes in
	 * this package, so renaming or retyping them affects those classes.
	 */
	AbstractTradeActivity activity;
	final AppropriatenessChecker contractPresenter;
	ContractActionCallback callback;
	
	private Button submitButton;
	private LayoutParams layoutParams;

	String fundCompany;
	String fundCode;
	private String fundName;
	private boolean needsSign;
	private String companyName;
	private String ofundType;
	String endDate;
	String chargeType;
	String contractType;
	String electronicContract;

	String signText;
	/**
	 * buildContractList fills this with one checkbox per contract shown, in entry order. The list
	 * is reused across dialogs, so it reflects only the last list built.
	 */
	ArrayList<CheckBox> checkBoxes;
	ActionDialog introDialog;
	ActionDialog contractDialog;
	/**
	 * onConfirmClick and ContractSignConfirmListener read this to choose between contract signing
	 * and proceeding. setData resets it to false.
	 */
	boolean signRequired;

	/**
	 * Each listener is created once per signer and shared by every dialog it builds. The single
	 * response handler receives the replies of all requests sent from here.
	 */
	ResultHandler responseHandler = new ContractResponseHandler(this);
	private DialogInterface.OnClickListener signClickListener = new AgreementSignClickListener(this);
	private OnCheckedChangeListener contractCheckListener = new ContractCheckListener(this);
	private DialogInterface.OnClickListener confirmListener = new ContractAgreeClickListener(this);
	private View.OnClickListener linkClickListener = new ContractLinkClickListener(this);
	
	/**
	 * setData, called at the end, already starts the appropriateness check, so contractPresenter
	 * must be created before that call.
	 */
	public FundContractSigner(AbstractTradeActivity activity, ContractActionCallback callback,
			FundInfoQuery riskData) {
		signText = "";
		signRequired = false;
		needsSign = false;
		
		contractType = "0";
		electronicContract = "";
		this.activity = activity;
		this.callback = callback;
		
		// This config value replaces the default set above. A value of "1" switches the contract
		// list, link clicks and rights check to the electronic-contract path.
		contractType = AppCore.getInstance().getConfigManager()
				.getItemvalue("trade_etc_contract_sign_type");
		// Two thirds of the screen height; integer division runs first: 1000 gives 333 * 2 = 666.
		layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, AppCore.screenHeight / 3 * 2);
		
		contractPresenter = new AppropriatenessChecker(activity, new SignCheckCallback(this));
		
		setData(riskData);
	}

	/**
	 * Builds a vertical list with one inflated row per valid contract entry. The title and the
	 * read button both carry the tag url;title for ContractLinkClickListener, and each checkbox
	 * gets the given listener.
	 */
	private LinearLayout buildContractList(OnCheckedChangeListener listener) {
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		// Sources are applied in order and the last one wins: the general contract config, then
		// electronicContract when contractType is "1", then the cash-financial config when
		// ofundType is "m". ofundType must already be set by setData.
		String contractRules = AppCore.getInstance().getConfigManager()
				.getItemvalue("trade_electronic_contract");
		if (contractType.equals("1")) {
			contractRules = electronicContract;
		}
		if (ofundType.equals("m")) {
			contractRules = AppCore.getInstance().getConfigManager()
					.getItemvalue("trade_cash_financial_contract");
		}

		if (!TextUtils.isEmpty(contractRules)) {
			String[] contracts = contractRules.split(";");
			// Reusing the list keeps other classes' references to it valid, and clearing it drops
			// the boxes of an earlier dialog.
			if (checkBoxes == null) {
				checkBoxes = new ArrayList<CheckBox>(contracts.length);
			} else {
				checkBoxes.clear();
			}

			int c = 0;
			while (c < contracts.length) {
				if (!TextUtils.isEmpty(contracts[c])) {
					// 每项格式: 标题|地址, 地址中的 xxxx 替换为基金代码
					String[] details = contracts[c].split("\\|");
					if (details != null && details.length >= 2) {
						String url = details[1].replace("xxxx", fundCode);
						View far = activity.getLayoutInflater().inflate(
								R.layout.fund_etc_contract_item, null);

						TextView tv1 = (TextView) far.findViewById(R.id.tract_title);
						tv1.setText(details[0]);
						tv1.setTag(url + ";" + details[0]);
						tv1.setOnClickListener(linkClickListener);
						
						Button btn2 = (Button) far.findViewById(R.id.tract_read);
						btn2.setTag(url + ";" + details[0]);
						btn2.setOnClickListener(linkClickListener);

						CheckBox checkbox = (CheckBox) far.findViewById(R.id.tract_agree);
						checkbox.setOnCheckedChangeListener(listener);

						layout.addView(far);
						checkBoxes.add(checkbox);
					}
				}
				c++;
			}
		}
		return layout;
	}

	private String buildContractFileName(String url, String name) {
		if (name.lastIndexOf(".") <= 0) {
			name = name + url.substring(url.lastIndexOf("."));
		}
		return name;
	}

	private static void showNoSignPermissionDialog(Context context) {
		(new AlertDialog.Builder(context))
				.setTitle(R.string.ft_rengou)
				.setNegativeButton("确定", null)
				.setIcon(android.R.drawable.ic_menu_agenda)
				.setMessage(
						(CharSequence)"您未开通理财产品电子签名权限，请持本人身份证到开户营业部现场申请开通权限").show();
	}

	/**
	 * Outside the xsdzq app, the account query is sent at once. Inside it, the query is sent only
	 * when client_rights contains W; otherwise a prompt to open a fund account is shown and
	 * nothing is sent.
	 */
	private void queryContractInfo(Handler handler) {
		if (!isXsdzqApp()) {
			sendQueryRequest(handler);
			return;
		}
		if (hasFundAccount()) {
			sendQueryRequest(handler);
		} else
			new AlertDialog.Builder(activity).setTitle("提示")
					.setPositiveButton("确定", null).setMessage("尚未开通基金账户，请先开通基金账户")
					.setIcon(android.R.drawable.ic_menu_agenda).create().show();
	}

	void showRiskDialog(RiskCheckResult lastRisk) {
		// Skipping when the activity is finishing avoids attaching a dialog to a window that is
		// being torn down.
		if (activity.isFinishing())
			return;
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(R.string.fund_risk_alert_title);

		// An empty risk text from the server falls back to the built-in overload message.
		if (!TextUtils.isEmpty(lastRisk.getRiskInfo())) {
			builder.setMessage(lastRisk.getRiskInfo());
		} else {
			builder.setMessage(R.string.fund_risk_is_overload);
		}

		// Confirming hands control to ContractSignConfirmListener. Cancelling only dismisses the
		// dialog, which ends the flow.
		builder.setPositiveButton(R.string.fund_risk_alert_ok_btn,
				new ContractSignConfirmListener(this));
		builder.setNegativeButton(R.string.fund_risk_alert_cancel_btn,
				new ContractDialogCancelListener(this));
		builder.show();
	}

	/**
	 * Returns false and shows the no-permission dialog only when fund data is given, the app is
	 * xsdzq, en_other_flag contains 6 and the client lacks the sign right. A null riskData always
	 * passes.
	 */
	public static boolean checkSignPermission(Context context, FundInfoQuery riskData) {
		if ((riskData != null) && (isXsdzqApp()) && (hasSignFlag(riskData))
				&& (!hasSignRight())) {
			showNoSignPermissionDialog(context);
			return false;
		}
		return true;
	}

	final void checkOpenAccount() {
		// Whether this function id is in the cached function map decides if an open-account query
		// is sent first. Its reply goes to responseHandler instead of continuing here.
		if (AppCore.getInstance().getCacheStore().getFunctionMap()
				.containsKey("1-21-5-15"))
			queryOpenAccount();
		else
			startSignFlow();
	}

	private void sendQueryRequest(Handler handler) {
		FundAccountQuery request = new FundAccountQuery();
		request.setQueryMode(String.valueOf(1));
		request.setFundCompany((fundCompany));
		TradeRequests.sendFiRequest(request, handler);
	}

	/**
	 * Lets callers on other threads request the risk dialog; the work is posted to the UI thread
	 * as a RiskDialogRunnable.
	 */
	void showRiskDialogOnUiThread(final RiskCheckResult lastRisk) {
		if (activity.isFinishing()) {
			return;
		}
		activity.runOnUiThread(new RiskDialogRunnable(this, lastRisk));
	}

	/**
	 * Saves the file into a folder named after the package on external storage. Without an SD
	 * card, only a toast is shown.
	 */
	final void downloadContract(String url, String name) {
		if (StringUtils.isSdCardAvailable()) {
			DownloadHelper helper = new DownloadHelper(activity);
			String packageName = activity.getPackageName();
			String fileName = buildContractFileName(url, name);
			helper.setSaveFile(new File(Environment.getExternalStorageDirectory()
					+ "/" + packageName + "/" + fileName));
			helper.execute(new String[] { url, packageName, fileName, "general_file_tag" });
		} else
			Toast.makeText(activity, "未检测到SD卡", Toast.LENGTH_SHORT).show();
	}

	private static boolean hasSignFlag(FundInfoQuery riskData) {
		// This is a substring test, so any flag string containing the character 6, such as 36,
		// counts.
		String CA = riskData.getFieldValue("en_other_flag");
		return (CA.contains("6"));
	}

	private void queryOpenAccount() {
		OpenAccountQuery query = new OpenAccountQuery();
		query.setFundCompany(fundCompany);
		AppLog.log("请求查询是否开户fid:" + query.getFunctionId(), "fund_company:" + fundCompany);
		TradeRequests.sendOpenAccountQuery(query, responseHandler);
	}

	/**
	 * Electronic contracts check etcconvention_rights for 0, and other types check client_rights
	 * for the configured tag. Example: client_rights 0W6 with tag 6 sends the sign request, while
	 * null or empty rights open the agreement dialog instead.
	 */
	private void checkSignRights() {
		String tag = null;
		String signTo = null;
		if (contractType.equals("1")) {
			signTo = AppCore.getInstance().getStockDataManager().getCurrentSession()
					.getUserInfo().get("etcconvention_rights");
			tag = "0";
		} else {
			signTo = AppCore.getInstance().getStockDataManager().getCurrentSession()
					.getUserInfo().get("client_rights");
			tag = AppCore.getInstance().getConfigManager()
					.getItemvalue("etc_agreement_right_tag");
		}

		if (!StringUtils.isEmpty(signTo) && signTo.contains(tag))
			signContract();
		else
			showAgreementDialog();
	}

	/**
	 * Called when the user confirms. signRequired decides whether the contract introduction dialog
	 * comes first.
	 */
	final void onConfirmClick() {
		if (signRequired)
			showContractIntroDialog();
		else if (callback != null)
			callback.onProceed();
	}

	private void showAgreementDialog() {
		if (activity.isFinishing())
			return;
		// A new dialog is built on each call and stored in the field, so other classes in the
		// package can reach it.
		contractDialog = new ActionDialog(activity);
		contractDialog.setTitle("电子签名约定书");
		LinearLayout layout = new LinearLayout(activity);
		layout.setLayoutParams(layoutParams);

		layout.setOrientation(LinearLayout.VERTICAL);
		String signDoc = AppCore.getInstance().getConfigManager()
				.getItemvalue("etc_agreement_doc_details");
		View view = activity.getLayoutInflater().inflate(
				R.layout.fund_etc_agreement_sign_activity, null);
		TextView textview = (TextView) view.findViewById(R.id.agreement_text);
		// The config text stores line breaks as the two characters backslash and n, and these are
		// turned into real newlines.
		if (!TextUtils.isEmpty(signDoc))
			textview.setText(signDoc.replace("\\n", "\n"));

		submitButton = (Button) view.findViewById(R.id.agreement_submit);
		// The inflated layout's own submit button, status text and label are hidden, and the
		// dialog's action buttons take their place.
		submitButton.setVisibility(View.GONE);
		((CheckBox) view.findViewById(R.id.agreement_check))
				.setOnCheckedChangeListener(new AgreementCheckListener(this));
		contractDialog.getActionButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);

		((TextView) view.findViewById(R.id.agreement_status))
				.setVisibility(View.GONE);
		((TextView) view.findViewById(R.id.textView1))
				.setVisibility(View.GONE);

		layout.addView(view);

		contractDialog.setContentView(layout);

		contractDialog.setActionButton(DialogInterface.BUTTON_POSITIVE,
				"签署协议", signClickListener);
		contractDialog.setActionButton(DialogInterface.BUTTON_NEGATIVE,
				"取消", null);
		// The positive button is disabled both before and after show(), so the sign button starts
		// out disabled once the dialog is visible.
		if (!contractDialog.isShowing()) {
			contractDialog.show();
			contractDialog.getActionButton(DialogInterface.BUTTON_POSITIVE)
					.setEnabled(false);
		}
	}

	final void showContractIntroDialog() {
		if (activity.isFinishing())
			return;
		introDialog = new ActionDialog(activity);
		introDialog.setTitle("电子合同相关介绍");
		LinearLayout layout = buildContractList(contractCheckListener);
		introDialog.setContentView(layout);
		introDialog.setActionButton(DialogInterface.BUTTON_POSITIVE,
				"同意", confirmListener);
		introDialog.setActionButton(DialogInterface.BUTTON_NEGATIVE,
				"取消", null);
		if (!introDialog.isShowing()) {
			// Every contract checkbox is reset to unchecked before showing, and the agree button
			// starts disabled, so each showing begins with nothing agreed.
			if (checkBoxes != null) {
				Iterator<CheckBox> iterator = checkBoxes.iterator();
				while (iterator.hasNext()) {
					iterator.next().setChecked(false);
				}
			}
			introDialog.show();
			introDialog.getActionButton(DialogInterface.BUTTON_POSITIVE)
					.setEnabled(false);
		}
	}

	final void showOpenAccountDialog() {
		if (activity.isFinishing()) {
			return;
		}

		String openAccountDoc = AppCore.getInstance().getConfigManager()
				.getItemvalue("fund_open_account_doc_details");

		// Without the configured document text, a simple confirm dialog naming the fund is shown
		// instead and the method returns.
		if (StringUtils.isEmpty(openAccountDoc)) {
			StringUtils.showConfirmDialog(activity, "您未开通沪TA账户!",
					"\t\t申购" + fundName + "需要开通沪TA账户",
					"开通账户 继续添加", new OpenAccountPromptListener(this));
			return;
		}

		ActionDialog dialog = new ActionDialog(activity);
		dialog.setTitle(companyName + "开户");
		LinearLayout layout = new LinearLayout(activity);
		layout.setLayoutParams(layoutParams);
		layout.setOrientation(LinearLayout.VERTICAL);
		View child = activity.getLayoutInflater().inflate(
				R.layout.fund_etc_agreement_sign_activity, null);
		((TextView) child.findViewById(R.id.agreement_text)).setText(
				openAccountDoc.replace("\\n", "\n"));
		((Button) child.findViewById(R.id.agreement_submit)).setVisibility(View.GONE);
		((CheckBox) child.findViewById(R.id.agreement_check))
				.setOnCheckedChangeListener(new OpenAccountCheckListener(this, dialog));
		dialog.getActionButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);

		((TextView) child.findViewById(R.id.agreement_status))
				.setVisibility(View.GONE);
		((TextView) child.findViewById(R.id.textView1))
				.setVisibility(View.GONE);

		layout.addView(child);
		dialog.setContentView(layout);
		dialog.setActionButton(DialogInterface.BUTTON_POSITIVE,
				"确认开户?", new OpenAccountConfirmListener(this));
		dialog.setActionButton(DialogInterface.BUTTON_NEGATIVE,
				"取消", null);
		if (!dialog.isShowing()) {
			dialog.show();
			dialog.getActionButton(DialogInterface.BUTTON_POSITIVE)
					.setEnabled(false);
		}
	}

	/**
	 * True only when client_rights contains W; a missing value counts as no account.
	 */
	private boolean hasFundAccount() {
		boolean hasAccount = false;
		String rights = AppCore.getInstance().getStockDataManager()
				.getCurrentSession().getUserInfo().get("client_rights");
		if ((rights != null) && (rights.contains("W")))
			hasAccount = true;
		return hasAccount;
	}

	final void signContract() {
		TradeRequests.sendContractSignRequest(fundCode, fundCompany, responseHandler);
	}

	/**
	 * Sends a generic packet with a fixed function number and the fund code as prod_code. The
	 * reply goes to responseHandler, like the other requests.
	 */
	final void submitRiskSign() {
		GenericRequestPacket request = new GenericRequestPacket(729004);
		request.setParameter("prod_code", fundCode);
		NetworkSender.send(request, responseHandler);
	}

	/**
	 * The config value must be present, since equals is called on it.
	 */
	private static boolean isXsdzqApp() {
		return AppCore.getInstance().getConfigManager().getItemvalue("app_type")
				.equals("xsdzq");
	}

	/**
	 * True only when client_rights contains the configured tag. Both values are logged either way.
	 */
	private static boolean hasSignRight() {
		String clientRights = AppCore.getInstance().getStockDataManager()
				.getCurrentSession().getUserInfo().get("client_rights");
		String signTag = AppCore.getInstance().getConfigManager()
				.getItemvalue("etc_agreement_right_tag");
		boolean hasRight = false;
		if ((clientRights != null) && (clientRights.contains(signTag))) {
			hasRight = true;
		}

		AppLog.log("HS", "clientRights:" + clientRights);
		AppLog.log("HS", "signTag:" + signTag);

		return hasRight;
	}

	/**
	 * Entry point after the checks. With needsSign set, it moves on to the rights check; otherwise
	 * it proceeds at once, so callback must be non-null here.
	 */
	public void startSignFlow() {
		if (needsSign)
			checkSignRights();
		else
			callback.onProceed();
	}

	/**
	 * Resets the sign flags before reading new data, so a reused signer never keeps them from an
	 * earlier fund. An empty contract_type falls back to en_other_flag: a value such as 67
	 * contains 7 and sets needsSign. contract_type 1 sets it directly, and any other value leaves
	 * it false.
	 */
	public void setData(FundInfoQuery riskData) {
		this.needsSign = false;
		this.signRequired = false;
		this.electronicContract = "";
		if (riskData != null) {
			this.fundCompany = riskData.getFieldValue("fund_company");
			this.companyName = riskData.getFieldValue("company_name");
			this.fundName = riskData.getFieldValue("fund_name");
			this.fundCode = riskData.getFieldValue("fund_code");
			this.chargeType = riskData.getFieldValue("charge_type");
			this.endDate = riskData.getFieldValue("end_date");
			this.ofundType = riskData.getFieldValue("ofund_type");
			String contractType = riskData.getFieldValue("contract_type");
			if (StringUtils.isEmpty(contractType)) {
				if (riskData.getFieldValue("en_other_flag").contains("7")) {
					this.needsSign = true;
				}
			} else if (contractType.equals("1")) {
				this.needsSign = true;
			}
		}
		signRequired = false;
		// Each call restarts the appropriateness check, whose outcome comes back through the
		// SignCheckCallback given to the checker.
		contractPresenter.startFundCheck(fundCode, fundCompany);
	}
}
