/*
 * Screen for redeeming a cash product. onWellebexCreate sets the layout, and initViews binds the
 * form, attaches the soft keyboard to the amount field and sends a fund type query. Replies to
 * every request sent here go to the one CashRedeemResponseHandler. queryAvailableAmount points
 * productList at the selected spinner position, caches that product's fund code and company, and
 * asks for the redeemable amount. Pressing OK runs submitRedeem, which checks the code and amount
 * and then sends a RedeemRequest. That request uses the fundCompany cached by the last
 * availability query, so a product should have been queried before a redemption is sent.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.api.protocol.packet.business.trade.cash.AvailableAmountRequest;
import com.wellebex.api.protocol.packet.business.trade.cash.RedeemRequest;
import com.wellebex.api.protocol.packet.business.trade.fund.CashProductList;
import com.wellebex.sdk.comm.packet.data.trade.fund.CashProductPacket;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;
import com.tendcloud.tenddata.TCAgent;

/**
 * 现金宝赎回activity
 */
public class CashRedeemActivity extends TradeAbstractActivity
		implements View.OnClickListener{
	/**
	 * 产品列表
	 */
	CashProductList productList;
	/** The product list reply (7413) as the code spinner shows it, and the spinner's adapter. */
	CashProductPacket productPacket;
	ArrayAdapter<String> productAdapter;
	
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
	 * 赎回数量输入框
	 */
	private EditText amountEdit;
	/**
	 * 可赎回数量显示框
	 */
	TextView enableAmountText;
	/**
	 * 产品状态选择
	 */
	Spinner statusSpinner;
	
    /**
     * Parallel arrays: index 0 pairs 正常开放 with "0" and index 1 pairs 停止 with "1", so the two must
     * keep the same order and length.
     */
    private String[] statusLabels = {"正常开放", "停止"};
    private String[] statusValues = {"0", "1"};
    ArrayAdapter<String> statusAdapter;
    
	/**
	 * One handler instance receives the replies to the fund type query, the available amount query
	 * and the redeem request.
	 */
	private ResultHandler resultHandler = new CashRedeemResponseHandler(this);
	
	/**
	 * The scan does not stop at a match, so it keeps the last matching index, and it returns -1
	 * when nothing matches: "停止" gives 1, an unknown label gives -1. The labels are distinct, so
	 * the first and last match are the same index.
	 */
	private int indexOfStatusLabel(String label) {
		int ret = -1;
		for(int i = 0; i < statusLabels.length; i++) {
			if(statusLabels[i].equals(label)) ret = i;
		}
		return ret;
	}
	
	/**
	 * Must run after setContentView, because every findViewById here looks in the
	 * cash_redeem_activity layout.
	 */
	private void initViews() {
		codeSpinner = (Spinner) findViewById(R.id.cash_register_code);
		amountEdit = (EditText) findViewById(R.id.cash_redeem_amount);
		nameText = (TextView) findViewById(R.id.cash_register_name);
		enableAmountText = (TextView) findViewById(R.id.cash_redeem_enable_amount);
		statusSpinner = (Spinner) findViewById(R.id.cash_register_status);
		
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				this,android.R.layout.simple_spinner_item, statusLabels);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		statusSpinner.setAdapter(adapter);
		statusSpinner.setOnItemSelectedListener(new RedeemSpinnerListener(this));
		// setClickable(false) only blocks taps, so code can still change the status, as the
		// setSelection(0) in resetInputs does.
		if("htzq".equals(AppCore.getInstance().getAppType())){//htzq版本下产品状态不可点击
			statusSpinner.setClickable(false);
		}

		okButton = (Button) findViewById(R.id.ok_btn);
		okButton.setOnClickListener(this);
		
		ScrollView sv = (ScrollView) findViewById(R.id.sv);

		softKeyboard = new MySoftKeyBoard(
				this,
				0);
		softKeyboard.setScrollView(sv);
		// Only the amount field is bound to the custom keyboard, and the keyboard is told which
		// scroll view holds the form.
		softKeyboard.bindEditText(amountEdit);
		
		// The query is sent before the focus and product listeners below are attached, and its
		// reply arrives later through resultHandler.
		TradeRequests.sendOfundTypeQuery(resultHandler);
		amountEdit.setOnFocusChangeListener(new RedeemFocusListener(this));
		codeSpinner.setOnItemSelectedListener(new CashRedeemProductListener(this));
	}
	

	
	/**
	 *<p>Title: resetInputs</p> 
	 *<p>Description: 清空输入表单并重新查询可赎回数量</p> 
	 */
	void resetInputs(boolean initFundCode) {
		// Clears the amount and the redeemable display and puts the status back to index 0 (正常开放),
		// then queries again so the display refills for the current product.
		amountEdit.setText("");
		enableAmountText.setText("");
		statusSpinner.setSelection(0);

		queryAvailableAmount();
	}
	/**
	 *<p>Title: queryAvailableAmount</p> 
	 *<p>Description: 查询可赎回余额 </p> 
	 */
	private String fundCode;
	private String fundCompany;
	/**
	 * productList must already be set when this runs. With no spinner selection the position is
	 * -1, which Android's Spinner returns for an empty selection. fundCode and fundCompany stay in
	 * fields so that submitRedeem can reuse the company without another query.
	 */
	final void queryAvailableAmount() {
		productList.selectItem(codeSpinner.getSelectedItemPosition());

		fundCompany = productList.getFundCompany();
		fundCode = productList.getFundCode();

		AvailableAmountRequest req = new AvailableAmountRequest();
		req.setFundCode(fundCode);
		req.setFundCompany(fundCompany);

		TradeRequests.sendRequest(req, resultHandler);
	}

	private void submitRedeem() {
		// With nothing selected, for example an empty product spinner, the method returns without
		// a message.
		if(codeSpinner.getSelectedItem() == null) {
			return;
		}
		String code = codeSpinner.getSelectedItem().toString();
		if(StringUtils.isEmpty(code)) {
			StringUtils.showMessage("产品代码不能为空");
			return;
		}
		String amount = amountEdit.getText().toString();
		if(StringUtils.isEmpty(amount)) {
			StringUtils.showMessage("赎回数量不能为空");
			return;
		}
		// The parsed value is thrown away and the check only rejects non-numbers: "12.5" passes
		// and "12a" shows a toast. The text as typed is what gets sent.
		try {
			Double.parseDouble(amount);
		} catch(Exception e) {
			showToast("赎回数量输入错误");
			return;
		}
		// The progress dialog opens only after every check has passed, so a failed check never
		// leaves one open.
		showProgressDialog();

		RedeemRequest req = new RedeemRequest();
		req.setProductCode(code);
		// The company comes from the last queryAvailableAmount call and is not looked up from
		// code, so it belongs to whichever product was last queried.
		req.setFundCompany(fundCompany);
		req.setAmount(amount);

		TradeRequests.sendRequest(req, resultHandler);
	}
	
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.ok_btn) {
			// The analytics event is recorded only when the talkigdata_enable config value is "1".
			// The redeem is submitted either way.
			if(AppCore.getInstance().getConfigManager()
					.getValue("talkigdata_enable").equals("1")){
				TCAgent.onEvent(v.getContext(), "300068","确定");
			}
			submitRedeem();
		}
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		// Must come before initViews, which looks up its views in this layout.
		setContentView(R.layout.cash_redeem_activity);
		initViews();
	}
	
	// 页面统计
	@Override
	protected void onPause() {
		super.onPause();
		TCAgent.onPageEnd(this, "现金宝页面");
	}

	// 页面统计
	@Override
	protected void onResume() {
		super.onResume();
		// Paired with onPause under the same page name, so each stretch of time the screen is
		// visible is timed once.
		TCAgent.onPageStart(this, "现金宝页面");
	}
}
