/*
 * Screen for signing up to a cash product, where the user picks a product, enters a reserve amount
 * and picks an open or stopped status. initViews binds the form, sends the fund type query and
 * builds the agreement links through loadProtocols, and replies go to CashRegisterResponseHandler.
 * Pressing OK runs onSubmit. For the htzq app type it first checks the bound fund account, the
 * signed contract and the risk assessment. It then checks the code and amount, requires the
 * agreement box and shows a confirm dialog whose positive button is confirmListener. doRegister
 * builds the CashRegisterRequest from the form, and fundAccount and fundCompany come from fields
 * rather than from the form.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.api.protocol.packet.business.trade.cash.CashRegisterRequest;
import com.wellebex.api.protocol.packet.business.trade.fund.CashProductList;
import com.wellebex.api.protocol.packet.business.trade.fund.FundCompanyQueryRequest;
import com.wellebex.sdk.comm.packet.data.trade.fund.CashProductPacket;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;
import com.tendcloud.tenddata.TCAgent;

import java.util.Map;

public class CashRegisterActivity extends TradeAbstractActivity
		implements View.OnClickListener {
	/**
	 * 产品列表
	 */
	CashProductList productList;
	/** The product list reply (7413), its first product and the code spinner's adapter. */
	CashProductPacket productPacket;
	String defaultProduct;
	ArrayAdapter<String> productAdapter;
	/** The selected product's company and type, and the fund account holder status (7414). */
	String companyCode;
	String productType;
	String holderStatus;
	
	private Button okButton;
	/**
	 * 产品代码选择框
	 */
	Spinner codeSpinner;
	/**
	 * 产品名称显示框
	 */
	TextView nameText;
	/**
	 * 预留金额输入框
	 */
	private EditText amountEdit;
	/**
	 * 产品状态选择
	 */
	Spinner statusSpinner;
	
    /**
     * doRegister reads statusValues at the status spinner's position, so these arrays must stay
     * parallel: position 1 (停止) sends "1".
     */
    private String[] statusLabels = {"正常开放", "停止"};
    private String[] statusValues = {"0", "1"};
    ArrayAdapter<String> statusAdapter;
    /**
     * 协议内容配置（名称;地址，多个以逗号分隔）
     */
    private String protocolContent;
    
    /**
     * 用于保存所绑定的账号
     */
    String fundAccount = "";

    private CheckBox agreementCheck;
	/**
	 * One handler instance gets the replies to the fund type query, the fund company query and the
	 * register request.
	 */
	private ResultHandler resultHandler = new CashRegisterResponseHandler(this);
	/**
	 * The scan keeps the last match and returns -1 for an unknown status. Because the labels are
	 * distinct, "正常开放" gives 0 and "停止" gives 1.
	 */
	final int indexOfStatus(String status) {
		int ret = -1;
		for(int i = 0; i < statusLabels.length; i++) {
			if(statusLabels[i].equals(status)) ret = i;
		}
		return ret;
	}
	
	/**
	 * Clears only the amount and the status. Unlike the redeem screen, it sends no query
	 * afterwards.
	 */
	void resetInputs(boolean initFundCode) {
		amountEdit.setText("");
		statusSpinner.setSelection(0);
	}
	
	//加载协议内容
	private void loadProtocols() {
		protocolContent = AppCore.getInstance().
	    		getConfigManager().getValue("cash_register_protocol_content");
		LinearLayout prtLinear = (LinearLayout) findViewById(R.id.cash_register_protocol_linear);
		//协议没有配置或为htzq版本时，隐藏复选框并默认为已同意协议
		if(StringUtils.isEmpty(protocolContent) || "htzq".equals(AppCore.getInstance().getAppType())
				){
			LinearLayout checkLinear = (LinearLayout)
					findViewById(R.id.cash_register_check_linear);
			checkLinear.setVisibility(View.GONE);
			// Ticking the box here means onSubmit's agreement check always passes when no
			// agreements are configured or the app type is htzq.
			agreementCheck.setChecked(true);	
		}else {
			// A config value of "A;u1,B;u2" makes two underlined links, A tagged u1 and B tagged
			// u2. Every comma-separated entry must contain a ';', or split(";")[1] throws
			// ArrayIndexOutOfBoundsException.
			String[] contents = protocolContent.split(",");
			for(int i = 0; i < contents.length; i++) {
				LinearLayout protocol = (LinearLayout)
						((LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
						.inflate(R.layout.cash_register_protocol_layout, null);
				TextView protocolTV = (TextView) protocol
						.findViewById(R.id.cash_register_protocol_tv);
				protocolTV.setText(contents[i].split(";")[0]);
				// The part after ';' is not shown on screen; it is kept only as the view's tag.
				protocolTV.setTag(contents[i].split(";")[1]);
				protocolTV.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
				// Each link gets its own listener instance, all tied to this activity.
				protocolTV.setOnClickListener(new CashRegisterOpenUrlListener(this));
				prtLinear.addView(protocol);
			}
		}
	}

	/**
	 * Must run after setContentView, because every lookup here reads the cash_register_activity
	 * layout.
	 */
	private void initViews() {
		codeSpinner = (Spinner) findViewById(R.id.cash_register_code);
		amountEdit = (EditText) findViewById(R.id.cash_register_money);
		nameText = (TextView) findViewById(R.id.cash_register_name);
		statusSpinner = (Spinner) findViewById(R.id.cash_register_status);
		
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				this,android.R.layout.simple_spinner_item, statusLabels);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		statusSpinner.setAdapter(adapter);

		
		okButton = (Button) findViewById(R.id.ok_btn);
		okButton.setOnClickListener(this);
		
		//协议复选框
		agreementCheck = (CheckBox) findViewById(R.id.cash_register_check);
		
		ScrollView sv = (ScrollView) findViewById(R.id.sv);

		softKeyboard = new MySoftKeyBoard(
				this,
				0);
		softKeyboard.setScrollView(sv);
		softKeyboard.bindEditText(amountEdit);
		
		TradeRequests.sendOfundTypeQuery(resultHandler);
		amountEdit.setOnFocusChangeListener(new CashRegisterAmountFocusListener(this));
		agreementCheck.setOnCheckedChangeListener(new CashRegisterRiskCheckListener(this));
		statusSpinner.setOnItemSelectedListener(new CashRegisterSuspendListener(this));
		codeSpinner.setOnItemSelectedListener(new CashRegisterAccountListener(this));

	    // Runs last because it may call agreementCheck.setChecked. That needs the box found above,
	    // and it fires the CashRegisterRiskCheckListener attached earlier if the checked state
	    // changes.
	    loadProtocols();
	}
	
	String fundCompany;
	String fundCode;
	
	/**
	 * The parameter hides the field of the same name, so this only sends the query keyed by
	 * fund_company and leaves the fundCompany field as it was.
	 */
	final void queryFundCompany(final String fundCompany) {
		FundCompanyQueryRequest req = new FundCompanyQueryRequest();
		req.put("fund_company", fundCompany);
		TradeRequests.sendRequest(req, resultHandler);
	}
	
	/**
	 * 输入检查并进行服务器请求.
	 */
	private void onSubmit(){
		// With no product selected, tapping OK does nothing and shows no message.
		if (codeSpinner.getSelectedItem() != null) {
			// The htzq checks run in a fixed order: bound account, then signed contract, then risk
			// assessment. Each failure returns before the form is checked.
			if("htzq".equals(AppCore.getInstance().getAppType())){//htzq版本需检查资金账户、电子协议及风险评测
                // fundAccount starts as "", so an account that was never bound fails here.
                if(fundAccount.equals("")){
                	StringUtils.showMessage("您尚未开通该基金代码对应的基金公司账户，请您先开通！");
                	return;
                }
				if(!hasSignedContract()){//判断用户是否签署电子协议
	            	if("htzq".equals(AppCore.getInstance().getAppType())){
	            		StringUtils.showConfirmDialog(this, "提示!", "您尚未签署电子签名约定书，请您先签署电子签名约定书！",
	            				 "点击前往", new CashRegisterSignDialogListener(this));
	            		return;
	            	}else{
	            		StringUtils.showMessage("您尚未签署电子签名约定书，请您先签署电子签名约定书！您尚未签署电子签名约定书，请您先签署电子签名约定书！");
	            		return;
	            	}
	            }
				if("htzq".equals(AppCore.getInstance().getAppType())){
					// For htzq, needing an assessment shows a confirm dialog whose button is
					// handled by CashRegisterRiskDialogListener, and the submit stops there.
					if (needsRiskAssessment()){
						StringUtils.showConfirmDialog(this, "提示!", "您尚未进行风险承受能力评测或评测结果已过期，请先进行评测！",
								"点击前往",new CashRegisterRiskDialogListener(this));
						return;
					}
				}else{
					if (!needsRiskAssessment()){
		   				 StringUtils.showMessage("您尚未进行风险承受能力评测或评测结果已过期，请先进行评测！");
		   				 return;
					}
				}
			}
			String code = codeSpinner.getSelectedItem().toString();
			if(StringUtils.isEmpty(code)) {
				StringUtils.showMessage("产品代码不能为空");
				return;
			}
			String amount = amountEdit.getText().toString();
			if(StringUtils.isEmpty(amount)) {
				StringUtils.showMessage("预留金额不能为空");
				return;
			}
			// Parsing only rejects non-numbers, such as "12a". The amount is later sent as the raw
			// text.
			try {
				Double.parseDouble(amount);
			} catch(Exception e) {
				showToast("预留金额输入错误");
				return;
			}
			// An unticked box gives only a toast, and the confirm dialog appears only when it is
			// ticked.
			if(!agreementCheck.isChecked()) {
				showToast("请查看并同意协议书内容");
			} else {
				// The dialog text reads the form again, so it shows the same code, amount and
				// status that doRegister reads, provided the user changes nothing in between.
				AlertDialog.Builder ab = new AlertDialog.Builder(this);
				ab.setTitle("提示")
				  .setMessage("产品代码："
						  + codeSpinner.getSelectedItem().toString()
						  + "\n产品名称：" + nameText.getText()
						  + "\n保留金额："
						  + amountEdit.getText()
						  + "\n产品状态：" + statusSpinner.getSelectedItem().toString())
						  .setPositiveButton("是", confirmListener)
						 .setNegativeButton("否", getNegativeButtonOnClickListener())
						 .show();
			}
		}
	}
	/**
	 * This is a field initializer, so the listener is created with the activity before
	 * onWellebexCreate runs.
	 */
	private DialogInterface.OnClickListener confirmListener
		= new CashRegisterDialogListener(this) ;
	/**
	 *<p>Title: doRegister</p> 
	 *<p>Description: 真正提交服务器请求 </p> 
	 */
	final void doRegister() {
		// Reads the spinners and the amount afresh instead of taking them from onSubmit, so the
		// code spinner must still have a selection.
		String code = codeSpinner.getSelectedItem().toString();
		String amount = amountEdit.getText().toString();

		showProgressDialog();
		CashRegisterRequest req = new CashRegisterRequest();
		req.setProductCode(code);
		req.setAmount(amount);
		// For htzq, position 0 maps to "0" and sends fundAccount as the status, while position 1
		// sends "1". Other app types send statusValues at the selected position, so position 0
		// sends "0".
		if("htzq".equals(AppCore.getInstance().getAppType())){//htzq版本：正常开放时传入资金账户
		// 设置状态status
			if(statusValues[statusSpinner.getSelectedItemPosition()].equals("0")) {
				req.setStatus(fundAccount);
			} else {
				req.setStatus("1");
			}
		}else{
			req.setStatus(statusValues[statusSpinner.getSelectedItemPosition()]);
		}
		//设置基金公司代码
		req.setFundCompany(fundCompany);
		// Both reserved fields are always sent as empty strings.
		req.setReserved1("");
		req.setReserved2("");

		TradeRequests.sendRequest(req, resultHandler);

	}
	
	/**
	 * 签名协议检测
	 * @return 是否已签约
	 */
	private boolean hasSignedContract(){
		//从accountInfo中获取已经签约了电子协议的协议类型，如果包含etc_agreement_right_tag中的内容则已经签约，否则未签约
		String clientRights = (String)AppCore.getInstance()
				.getStockDataManager().getAccountInfo().getExtraInfo().get("client_rights");
		String cashGoldTag = AppCore.getInstance().getConfigManager().getValue("etc_agreement_right_tag");
		// True only when client_rights is non-empty and contains the configured tag as a
		// substring: rights "abc" with tag "b" counts as signed, and an empty or missing
		// client_rights does not.
		return !StringUtils.isEmpty(clientRights) && clientRights.contains(cashGoldTag);
	}
	
	/**产品风险名称*/
	String productRiskName;
	/**
	 * 风险匹配提示.
	 * @param ProductRisk 产品风险等级
	 */
	public void showRiskDialog(final String ProductRisk){
		// Both the account level and ProductRisk must be integer strings, or Integer.valueOf
		// throws NumberFormatException. The message uses the productRiskName field, not the
		// parameter, so that field has to be set beforehand.
		AccountInfo ainfo = AppCore.getInstance()
				.getStockDataManager().getAccountInfo();
		//账户风险等级
		String accountRisk = ainfo.getRiskLevel();
		String arn= ainfo.getRiskLevelName();
		//账户风险等级名称
		final String accountRiskName = TextUtils.isEmpty(arn)?StringUtils.getRiskName(accountRisk):arn;
		
	    int aRisk = Integer.valueOf(accountRisk);
		int pRisk = Integer.valueOf(ProductRisk);
		String message;
		// A higher account number means a higher tolerance in this wording: account 3 with product
		// 2 gives "低于", 2 and 2 give "等于", and 1 and 2 give "高于".
		if(aRisk > pRisk) {
			message = "产品风险等级："
		            + productRiskName
					+ ",低于账户风险等级："
		            +accountRiskName+"是否确定购买？";
		} else if(Integer.valueOf(accountRisk) == Integer.valueOf(ProductRisk)) {
			message = "产品风险等级："
		            + productRiskName
					+ ",等于账户风险等级："
		            +accountRiskName+"是否确定购买？";
		} else {
			message = "产品风险等级："
		            + productRiskName
					+ ",高于账户风险等级："
		            +accountRiskName+"是否确定购买？";
		}

		// OK hands the decision to CashRegisterRetryListener. Cancel has a null listener, so it
		// only closes the dialog.
		new AlertDialog.Builder(this)
		    .setTitle("风险提示")
		    .setMessage(message)
		    .setPositiveButton(android.R.string.ok,  new CashRegisterRetryListener(this))
		    .setNegativeButton(android.R.string.cancel, null).show();
	
	}
	/**
	 * 判断是否需要进行评测.
	 * @return 账户信息缺失或评测标志不为1、2时返回true
	 */
	public boolean needsRiskAssessment() {
		AccountInfo ainfo = AppCore.getInstance()
				.getStockDataManager().getAccountInfo();
		Map<?, ?> extraInfo = null;
		if (ainfo == null || ainfo.getExtraInfo() == null) {
			return true;
		} else {
			extraInfo = ainfo.getExtraInfo();
			// equals is called on the literals, so a missing corp_valid_flag gives null and simply
			// counts as not valid. Only "1" or "2" makes this return false.
			if (("1".equals(extraInfo.get("corp_valid_flag")) || "2"
					.equals(extraInfo.get("corp_valid_flag")))) {
				return false;
			} else {
				return true;
			}
		}
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.ok_btn) {
			if(AppCore.getInstance().getConfigManager()
					.getValue("talkigdata_enable").equals("1")){
				TCAgent.onEvent(v.getContext(), "300062","确定");
			}
			onSubmit();
		}
	}
	
	@Override
	public void onWellebexCreate(Bundle bundle) {
		// Must come before initViews, which looks up its views in this layout.
		setContentView(R.layout.cash_register_activity);
		initViews();
	}
}
