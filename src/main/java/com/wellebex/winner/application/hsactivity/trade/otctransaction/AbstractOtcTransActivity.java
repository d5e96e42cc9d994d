/*
 * Base screen for negotiated-deal orders on over-the-counter products, sharing one layout across
 * subclasses. onWellebexCreate sets the layout, binds the fields, wires the OK button and a code
 * watcher, then fills the form from an OtcProduct intent extra. Pressing OK runs checkInput and
 * then checkRisk. That sequence finishes when onActivityResult receives request code 1 with result
 * code 100 and calls confirmSubmit. onResponse handles the 10400 product reply itself and passes
 * other function ids to the subclass's onOtherResponse.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.common.business.packet.trade.TradeQueryPacket;
import com.wellebex.sdk.comm.message.event.ResponseEvent;
import com.wellebex.winner.application.base.AppManager;
import com.wellebex.winner.application.hsactivity.base.watcher.BranchSelectionCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.items.OtcProduct;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.stockwinner.dhzq.R;

/**
 * 成交抽象类
 */
public abstract class AbstractOtcTransActivity extends TradeAbstractActivity
{
	/**
	 * 代码
	 */
	protected EditText codeEdit;
	
	/**
	 * 名称
	 */
	protected TextView nameText;
	
	/**
	 * 价格
	 */
	protected EditText priceEdit;
	
	/**
	 * 数量
	 */
	protected EditText amountEdit;
	
	/**
	 * 联系人
	 */
	protected EditText contactsEdit;
	/**
	 * 电话
	 */
	protected EditText phoneEdit;
	/**
	 * 约定号
	 */
	protected EditText agreedNumberEdit;
	/**
	 * 确认按钮
	 */
	protected Button okButton;
	/**
	 * 联系人LinearLayout
	 */
	protected LinearLayout contactsLayout;
	/**
	 * 电话 LinearLayout
	 */
	protected LinearLayout phoneNumberLayout;
	
	protected LinearLayout otherLayout;
	
	protected String userInformation;

	/**
	 * 风险控制器
	 */
	protected RiskChecker riskChecker;
	/**
	 * 投资说明
	 */
	protected String instruction;
	/**
	 * 其他内容
	 */
	protected String otherInfo;
	/**
	 * 产品风险等级
	 */
	protected String prodRiskLevel;
	/**
	 * 合同标示
	 */
	protected String econtractFlag;
	/**
	 * 合同内容
	 */
	protected String econtractContent;
	/**
	 * 风险揭示书
	 */
	protected String subRiskUrl;
	protected String incomeType;
	protected String maxShare;
	protected TradeQueryPacket productPacket;
	protected String tradeCode;
	protected String tradeName;
	protected String riskReadResult;

	/**
	 * Reply target built with this activity, and okClickListener is bound to the OK button in
	 * onWellebexCreate.
	 */
	protected ResultHandler resultHandler = new OtcTransResponseCallback(this);
	protected View.OnClickListener okClickListener = new TransOkClickListener(this);
	/**
	 * 整行监听
	 * @param editText
	 */
	protected void addCodeWatcher(EditText editText)
	{
		// Same watcher set-up as AbstractOtcActivity, but with TransInputCheckListener as the
		// input listener.
		BranchSelectionCallback branchSelectionCallback = new BranchSelectionCallback(10,
				Integer.MAX_VALUE);
		branchSelectionCallback.setInputListener(new TransInputCheckListener(this));
		editText.addTextChangedListener(branchSelectionCallback);
	}
	/**
	 * Description: 产品名称
	 * @param protName 产品名称
	 */
	protected void setProductName(String protName) {
		nameText.setText(protName);
	}
	
	protected abstract void onOtherResponse(ResponseEvent response);
	
	protected void onResponse(ResponseEvent response)
	{
		byte[] buf = response.getMessageBody();
		int functionNo = response.getFunctionId();

		switch (functionNo) {
		/**
		 * 查询产品信息回调
		 */
		case 10400: 
			// Unlike AbstractOtcActivity, a null body does not clear the form, and the
			// productPacket from any earlier reply stays in place for checkRisk.
			if (buf == null) 
			{
				showToast("无此代码");
				return;
			} else {
				productPacket = new TradeQueryPacket(buf);
				saveProductInfo(productPacket);
				// 在ui线程中进行交互
				runOnUiThread(new ProductUiUpdater(this));
			}
			break;
		default:
			onOtherResponse(response);
		}
	}
	
	protected abstract void confirmSubmit();
	/**
	 * Description: 判断是否可以确认
	 */
	protected boolean checkInput() {
		// Checks do not stop at the first failure, so every failing rule shows its own toast and
		// the toasts can queue.
		boolean result = true;
		if (codeEdit.getText().toString().length() == 0) {
			showToast("代码不能为空");
			result = false;
		}
		if (priceEdit.getText().toString().length() == 0) {
			showToast("价格不能为空");
			result = false;
		}
		String value = amountEdit.getText().toString();
		if (value.length() == 0) {
			showToast("数量不能为空");
			result = false;
		}
		// The amount may hold at most one dot, and each dot-separated part must pass
		// StringUtils.isDigits. For example, "12.5" splits into "12" and "5", while "1.2.3" fails
		// the dot count. "12." passes the dot count, and Java's split drops the trailing empty
		// part, leaving only "12".
		String[] items = value.split("\\.");
		if (value.indexOf('.') != value.lastIndexOf('.')) {
			showToast("数量错误");
			result = false;
		}
		for (int i = 0; i < items.length; i++) {
			if (!StringUtils.isDigits(items[i])) {
				showToast("数量错误");
				result = false;
			}
		}
		return result;
	}
	
	/**
	 * Description: 查询风险信息
	 */
	protected void checkRisk() {
		userInformation = AppManager.getInstance().getUserSession().getValue(
				"information");
		/**
		 * 调用风险控制器
		 */
		if (productPacket == null) {
			showToast("无此产品代码");
			return;
		}
		// The first call only constructs the RiskChecker with TransRiskCallback, and later calls
		// reuse it with the current packet.
		if (riskChecker == null) {
			riskChecker = new RiskChecker(this,
					new TransRiskCallback(this), productPacket, okButton);
		} else {
			riskChecker.check(productPacket);
		}
	}
	
	public void fillFromIntent() {
		Intent intent = getIntent();
		// The extra is cast to OtcProduct. When it is absent, the cast gives null and the form
		// stays blank.
		OtcProduct otc = (OtcProduct) intent
				.getSerializableExtra("otc_product");
		if (otc != null) {
			codeEdit.setText(otc.getProdCode());
			// Moves the caret to the end of the pre-filled code.
			codeEdit.setSelection(otc.getProdCode().length());
			codeEdit.setSelection(otc.getProdCode().length());
			priceEdit.setText(otc.getPrice());
			amountEdit.setText(otc.getAmount());
			agreedNumberEdit.setText(otc.getAgreedNumber());
		} 
	}
	
	/**
	 * 清空输入
	 */
	public void clearForm() {
		codeEdit.setText("");
		nameText.setText("");
		priceEdit.setText("");
		amountEdit.setText("");
		contactsEdit.setText("");
		phoneEdit.setText("");
		agreedNumberEdit.setText("");
	}
	
	/**
	 * 风险警告
	 */
	@Override
	public void showRiskWarning() 
	{
		// riskChecker must already exist from checkRisk, because it is dereferenced without a null
		// check.
		if(okButton.isEnabled())
		{
			riskChecker.setEnabled(false);
		}
		riskChecker.showWarning(this, "该产品风险已高于您的风险承受能力，如果选择继续购买，风险自负！",
				"", "继续", new TransRiskConfirmListener(this));

	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A risk-reading result with request code 1 and result code 100 stores its text and goes
		// straight to the subclass's confirmSubmit.
		if (requestCode == 1) {
			if (resultCode == 100) {
				riskReadResult = data.getStringExtra("riskReadResult");
				confirmSubmit();
			}
		}
	}
	/**
	 * 保存产品信息
	 * @param reponse
	 */
	protected void saveProductInfo(TradeQueryPacket reponse) 
	{
		// Unlike AbstractOtcActivity, this also keeps income_type and max_share but not nav. An
		// empty reply only toasts and leaves the old values in place.
		if (reponse != null && reponse.getRowCount() > 0) {
			prodRiskLevel = reponse.getString("prodrisk_level");
			econtractFlag = reponse.getString("econtract_flag");
			tradeCode = reponse.getString("prod_code");
			tradeName = reponse.getString("prod_name");
			econtractContent = reponse.getString("econtract_content");
			subRiskUrl = reponse.getString("sub_risk_url");
			instruction = reponse.getString("instruction");
			otherInfo = reponse.getString("other_info");
			incomeType = reponse.getString("income_type");
			maxShare = reponse.getString("max_share");
		}  else {
			showToast("无此产品代码");
		}
	}
	
	/**
	 * Description: 用户点击确定按钮
	 */
	protected void onOkClick(View view) {
	
		// Only the OK button's id triggers validation, so a different view reusing this handler
		// does nothing.
		if (view.getId() == R.id.otc_ok_button)
		{ // 判断是否可以确认
			if (checkInput()) {
				checkRisk();
			}
		}
	}
	/**
	 * 成交抽象类总入口
	 */
	@Override
	public void onWellebexCreate(Bundle savedInstanceState)
	{
		// The layout is set here, so subclasses call super first and only then look up their own
		// extra views.
		setContentView(R.layout.otc_intention_buy_layout);
		codeEdit = (EditText) findViewById(R.id.otc_code);
		nameText = (TextView) findViewById(R.id.otc_name);
		priceEdit = (EditText) findViewById(R.id.otc_price);
		amountEdit = (EditText) findViewById(R.id.amount);
		contactsEdit = (EditText) findViewById(R.id.otc_contacts);
		phoneEdit = (EditText) findViewById(R.id.otc_phone_number);
		agreedNumberEdit = (EditText) findViewById(R.id.agreed_number);
		okButton = (Button) findViewById(R.id.otc_ok_button);
		okButton.setOnClickListener(okClickListener);
		// 整行监听
		addCodeWatcher(codeEdit);
		// Runs after the watcher is attached, so a code written from the intent also goes through
		// the watcher.
		fillFromIntent();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
}
