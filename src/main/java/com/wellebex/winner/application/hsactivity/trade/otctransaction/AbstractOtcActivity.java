/*
 * Base screen for over-the-counter product orders, for subclasses that supply their own layout.
 * onWellebexCreate binds the code, name, net-value, amount and share widgets and the OK button,
 * adds a watcher to the code box, and pre-fills the code from the intent's "prod_code" extra.
 * Server replies arrive in onResponse. Function 10400 stores the product fields, posts a UI
 * refresh and requests product detail. Function 10451 fills the available-share hint, and other
 * ids go to the subclass's onOtherResponse. checkRisk needs productPacket from an earlier 10400
 * reply, and a result with request code 1 and result code 100 ends in onRiskRead.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.sdk.core.packet.biz.trade.TablePacket;
import com.wellebex.sdk.common.business.packet.trade.TradeQueryPacket;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.message.event.ResponseEvent;
import com.wellebex.winner.application.base.AppManager;
import com.wellebex.winner.application.hsactivity.base.watcher.BranchSelectionCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

/**
 * 场外交易抽象类 
 */
public abstract class AbstractOtcActivity extends TradeAbstractActivity {
	/**
	 * 代码
	 */
	protected EditText codeEdit;
	/**
	 * 名称
	 */
	protected TextView nameText;
	/**
	 * 净值
	 */
	protected EditText navEdit;
	
	protected EditText balanceEdit;
	/**
	 * 可用份额
	 */
	protected EditText redeemBalanceEdit;
	
	protected Button okButton;
	
	/**
	 * Used as the reply target when onResponse requests product detail, and built with this
	 * activity.
	 */
	protected ResultHandler resultHandler = new OtcRequestCallback(this);
	
	/**
	 * 可用份额
	 */
	protected String enableAmount;
	/**
	 * 产品风险等级
	 */
	protected String prodRiskLevel;
	/**
	 * 合同标记
	 */
	protected String econtractFlag;
	/**
	 * 合同内容
	 */
	protected String econtractContent;
	/**
	 * 风险揭示书url
	 */
	protected String subRiskUrl;
	/**
	 * 投资说明
	 */
	protected String instruction;
	/**
	 * 其他信息
	 */
	protected String otherInfo;
	/**
	 * 风险控制器
	 */
	protected RiskChecker riskChecker;
	
	protected String userInformation;
	/**
	 * 净值
	 */
	protected String nav;
	/**
	 * 最小认购金额
	 */
	protected String minShare;
	
	protected TradeQueryPacket productPacket;
	protected String tradeCode;
	protected String tradeName;
	
	protected String riskReadResult;
	
	protected View.OnClickListener okClickListener = new OkClickListener(this);
	/**
	 *@Description: 整行监听
	 *@param editText
	 */
	protected void addCodeWatcher(EditText editText)
	{
		// Both values go into BranchSelectionCallback unchanged, and InputCheckListener is set as
		// its input listener.
		int positionOfDot = 10;
		int totalNumber = Integer.MAX_VALUE;
		BranchSelectionCallback branchSelectionCallback = new BranchSelectionCallback(
				positionOfDot, totalNumber);
		branchSelectionCallback.setInputListener(new InputCheckListener(this));
		editText.addTextChangedListener(branchSelectionCallback);
	}
	
	/**
     * Description: 设置数据到ui
     * @param fields 转化项
     */
    protected void showProductInfo(TablePacket fields) {
		if (fields != null) {
			nameText.setText(fields.getString("prod_name"));
			navEdit.setText(fields.getString("nav"));
			// balanceEdit comes from findViewById, which returns null when the subclass layout has
			// no such view, so the hint is skipped then.
			if (balanceEdit != null) {
				// Which hint is shown depends on the minShare field, while the number in the hint
				// is read from the packet's min_share column.
				if (minShare == null) {
					balanceEdit.setHint("");
				} else {
					balanceEdit.setHint("最低认购金额" + fields.getString("min_share"));
				}
			}
		}
	}
    
    /**
     * Description: 设置产品部分数据
     */
    protected void saveProductInfo(TradeQueryPacket reponse) {

		// A null or empty reply only shows a toast, and every stored field keeps the value from
		// the previous product.
		if (reponse != null && reponse.getRowCount() > 0) {
			prodRiskLevel = reponse.getString("prodrisk_level");
			econtractFlag = reponse.getString("econtract_flag");
			econtractContent = reponse.getString("econtract_content");
			subRiskUrl = reponse.getString("sub_risk_url");
			instruction = reponse.getString("instruction");
			otherInfo = reponse.getString("other_info");
			tradeCode = reponse.getString("prod_code");
			tradeName = reponse.getString("prod_name");
			nav = reponse.getString("nav");
		} else {
			showToast(R.string.nullsuchfund);
		}
	}

    /**
     * Description: 业务数据更新回调
     */
    protected void onResponse(ResponseEvent response)
	{
		byte[] buf = response.getMessageBody();
		int functionNo = response.getFunctionId();
		switch (functionNo)
		{
		case 405:
			new TradeQueryPacket(buf).getString("enable_balance");
			break;
       /**
        * 查询产品信息回调
        */
		case 10400:
			// A null body means the code matched nothing, so the form is cleared and the method
			// returns before any detail query is sent.
			if (buf == null)
			{
				showToast("无此产品代码");
				clearForm();
				return;
			} else {
				// productPacket is kept because checkRisk later passes it to the risk checker.
				productPacket = new TradeQueryPacket(buf);
				saveProductInfo(productPacket);
				// 在ui线程中进行交互
				runOnUiThread(new UiUpdater(this));
				// tradeCode is set by saveProductInfo just above, and the detail query goes out
				// only when it is non-empty.
				if (!TextUtils.isEmpty(tradeCode)) {
					TradeRequests.queryProductDetail(tradeCode, resultHandler);
				}
			}
			break;
			/**
			 * 查询场外可用份额
			 */
		case 10451:
			TradeQueryPacket userReponse = new TradeQueryPacket(response.getMessageBody());
			// enableAmount changes only when the reply has rows, so with an empty reply the hint
			// below still shows the earlier amount.
			if (userReponse != null && userReponse.getRowCount() > 0) {
				enableAmount = userReponse.getString("enable_amount");
			}
			if(redeemBalanceEdit != null)
			{
				if(TextUtils.isEmpty(enableAmount))
				{
					redeemBalanceEdit.setHint("");
				}else{
					redeemBalanceEdit.setHint("可用份额为"+enableAmount);
				}
			}
			break;
		default:
			onOtherResponse(response);
		}
	}
    
    protected abstract void onOtherResponse(Packet response);
    
  /**
   * Description:检查输入
   */
	protected abstract boolean checkInput();

    /**
     * Description:调用风险控制器
     */
	protected void checkRisk() {
		// The session value is read before the product check, so it is refreshed even when the
		// check stops early.
		userInformation = AppManager.getInstance().getUserSession().getValue(
				"information");
		/**
		 * 调用风险控制器
		 */
		if (productPacket == null) {
			showToast("无此产品代码");
			return;
		}
		// The first call only constructs the RiskChecker with the packet and the OK button. Later
		// calls reuse that checker and run check with the current packet.
		if (riskChecker == null) {
			riskChecker = new RiskChecker(this,
					new RiskCallback(this), productPacket, okButton);
		} else {
			riskChecker.check(productPacket);
		}
	}
	
    /**
     * Description: 清空输入
     */
	public void clearForm() {
		navEdit.setText("");
		codeEdit.setText("");
		balanceEdit.setText("");
		redeemBalanceEdit.setText("");
		nameText.setText("");
	}
	
	/**
	 * Description: 确认提交
	 */
	protected abstract void onRiskRead();

    /**
     * Description:风险警告回调 
     */
	@Override
	public void showRiskWarning() {
		// riskChecker is used without a null check, so this relies on checkRisk having built it
		// for a loaded product.
		if(okButton.isEnabled())
		{
			riskChecker.setEnabled(false);
		}
		riskChecker.showWarning(this,
				"该产品风险已高于您的风险承受能力，如果选择继续购买，风险自负！", "", "继续",
				new RiskConfirmListener(this));
	}
	
	protected abstract void onOkClick(View view);
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Only request code 1 with result code 100 is handled, and data is read without a null
		// check, so that result must carry an intent.
		if (requestCode == 1)
		{
			if(resultCode == 100)
			{
				riskReadResult = data.getStringExtra("riskReadResult");
				onRiskRead();
			}
		} 
		
	}
	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// This method never calls setContentView, so the subclass must set its layout before
		// calling it, or every lookup here returns null.
		codeEdit = (EditText) findViewById(R.id.otc_code);
		nameText = (TextView) findViewById(R.id.otc_name);
		navEdit = (EditText) findViewById(R.id.otc_nav);
		balanceEdit = (EditText) findViewById(R.id.balance);
		redeemBalanceEdit = (EditText) findViewById(R.id.shuhui_balance);
		okButton = (Button) findViewById(R.id.otc_ok_button);
		// intent 中带过来的数据
		Intent intent = getIntent();
		// The watcher is attached before the intent code is written, so a pre-filled code also
		// passes through the watcher.
		addCodeWatcher(codeEdit);
		okButton = (Button) findViewById(R.id.otc_ok_button);
		okButton.setOnClickListener(okClickListener);
		if (intent != null) {
			codeEdit.setText(intent.getStringExtra("prod_code"));
		}
	}
	

  @Override
	protected void onResume() {
		super.onResume();
	}
}
