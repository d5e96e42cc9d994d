/*
 * Pledges securities in a margin account against a loan, driven by request replies that the base
 * class routes by function id. Once a stock code resolves, onStockLoaded resets the form and asks
 * for the loan periods. onHoldingsReply lists the periods and, on the first input, calls onSubmit
 * to send a pledge request without an amount; onQueryReply shows that reply's limit, loan,
 * repurchase and pledge-quantity figures. The user then enters an amount, and onConfirm checks it
 * and asks for confirmation before onSubmit sends the pledge. onEntrustReply reports the entrust
 * number or the error.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.protocol.common.business.packet.trade.AuthProductResponse;
import com.wellebex.sdk.comm.api.packet.trade.query.PeriodQueryPacket;
import com.wellebex.sdk.comm.api.packet.trade.srp.PledgeEntrustPacket;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

/**
 * 融资融券账户证券质押
 *
 */
public class RZDXStockZhiyaActivity extends RZDXTradeBaseActivity{

	/**
	 * True until the first pledge request for the current stock is sent. While it is true,
	 * onSubmit sends no amount and adds the initial parameter instead.
	 */
	boolean firstInput = true;
	/**
	 * True until onQueryReply has handled one row: the first row fills the limit fields, and every
	 * later row fills the pledge quantity.
	 */
	boolean firstRecord = true;
	String emptyText = "";
	
	@Override
	protected void initViews(){
		super.initViews();
		zijinSpinner = (Spinner) findViewById(R.id.zijin_use_sp);
		// This is the single fund-use option; buildConfirmText reads the selected entry back from
		// this list by spinner position.
		subscribeOptions.add("新股申购");
		fillSpinner(subscribeOptions , zijinSpinner);
		zijinSpinner.setSelection(0);
		
		dateLimitSpinner = (Spinner) findViewById(R.id.datelimit_sp);
		// dateLimitItems is empty at this point; onHoldingsReply fills it once a stock is loaded.
		fillSpinner(dateLimitItems, dateLimitSpinner);
		
		numberEdit = (EditText) findViewById(R.id.number_et);
		softKeyboard.registerEditText(numberEdit);
		
		priceSubButton = (ImageView) findViewById(R.id.price_sub);
		priceAddButton = (ImageView) findViewById(R.id.price_add);
		priceSubButton.setOnClickListener(priceStepListener);
		priceAddButton.setOnClickListener(priceStepListener);
		
		zhiyaNumberText = (TextView) findViewById(R.id.zhiya_number);
		gouhuiText = (TextView) findViewById(R.id.gouhui);
		maxZhiyaText = (TextView) findViewById(R.id.max_zhiya_number);
		ableLoanText = (TextView) findViewById(R.id.able_jiekuan);
		numberEdit.addTextChangedListener(new TextWatcher(){

			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
			}
			
		});
		softKeyboard.registerEditText(numberEdit);
		
		dateLimitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
			
		});
	}
	
	@Override
	protected void onStockLoaded(){
		// Resetting both flags makes the next periods reply send the limits request again, and
		// makes the next query reply fill the limit fields first.
		firstInput = true;
		firstRecord = true;
		numberEdit.setText("");
		numberEdit.requestFocus();
		
		zhiyaNumberText.setText("");
		maxZhiyaText.setText("");
		ableLoanText.setText("");
		
		// The period list is emptied before the query so that a previous stock's periods are
		// neither shown nor submitted for the new one.
		dateLimitItems.clear();
		fillSpinner(dateLimitItems, dateLimitSpinner);
		
		//获取用于处理时间限制的列表数据
		PeriodQueryPacket qryRequest = new PeriodQueryPacket();
		qryRequest.setStockAccount(secuId);
		qryRequest.setBusinessType("1");
		qryRequest.setQueryType("1");
		// The reply comes back through tradeCallback, and onHoldingsReply parses it as a period
		// list.
		TradeRequests.sendRequestNoCheck(qryRequest, tradeCallback);
	}
	
	@Override
	protected void onQueryReply(Packet packet){
		PledgeEntrustPacket rzQueryResult = new PledgeEntrustPacket(packet.getData());
		rzQueryResult.beforeFirst();
		// A reply may hold several rows, and firstRecord decides which fields each row fills.
		while(rzQueryResult.next()){
			if(firstRecord){
				if(maxZhiyaText != null){
					maxZhiyaText.setText(
							StringUtils.formatDecimal(0, rzQueryResult.getMaxAmount()));
				}
				if(ableLoanText != null){
					ableLoanText.setText(rzQueryResult.getEnableBalance());
				}
				if(gouhuiText != null){
					gouhuiText.setText(rzQueryResult.getRepurchase());
				}
				firstRecord = false;
			}else{
				// Each later row overwrites the pledge quantity with its entrust_amount, so the
				// last such row is the one shown.
				if(zhiyaNumberText != null){
					zhiyaNumberText.setText(
							StringUtils.formatDecimal(0,rzQueryResult.getString("entrust_amount")));
				}
			}
		}
	}
	
	@Override
	protected String buildConfirmText(){
		String message = "资金用途:";
		// The option is looked up by the spinner's position, so the spinner must still be backed
		// by subscribeOptions.
		message += subscribeOptions.get(zijinSpinner.getSelectedItemPosition());
		message += "\n股票代码:" + stockModel.getCode().toString();
		message += "\n股票名称:" + nameText.getText().toString();
		message += "\n借款金额:" + numberEdit.getText().toString();
		// The pledge quantity is the value filled in from the server's reply in onQueryReply, not
		// typed by the user.
		message += "\n质押数量:" + zhiyaNumberText.getText().toString();
		
		return message;
	}
	
	@Override
	protected void onHoldingsReply(Packet packet){
		//获取到的是限制期限的列表
		PeriodQueryPacket holdingsResponse =
				new PeriodQueryPacket(
						packet.getData());
		// The array is sized by the reply's row count, so it has exactly one slot per row the loop
		// visits.
		String[] datelimitNumbers = new String[holdingsResponse.getRowCount()];
		int index = 0;
		holdingsResponse.beforeFirst();
		while(holdingsResponse.next()){
			//限制期限
			datelimitNumbers[index] = holdingsResponse.getPeriod();
			// Each entry is the period, a space, then the ratio, for example "30 0.5". onSubmit
			// sends the text before the first space as the period.
			dateLimitItems.add(datelimitNumbers[index] + " " + 
					holdingsResponse.getRatio());
			++index;
		}
		fillSpinner(dateLimitItems, dateLimitSpinner);
		// With the periods in, the first submit asks what the stock may raise and pledges.
		if (firstInput && !dateLimitItems.isEmpty()) {
			onSubmit();
		}
	}
	
	@Override
	protected void clearInputs(){
		super.clearInputs();
		
		codeEdit.requestFocus();
		// With stockModel null, onSubmit cannot run until a new stock resolves, because it reads
		// the code from stockModel.
		stockModel = null;
		firstInput = true;
		firstRecord = true;
		
		// Clearing the period list and both flags returns the form to its state before a stock was
		// chosen.
		dateLimitItems.clear();
		fillSpinner(dateLimitItems, dateLimitSpinner);
		numberEdit.setText("");
		
		zhiyaNumberText.setText("");
		ableLoanText.setText("");
		maxZhiyaText.setText("");
		gouhuiText.setText("");
	}

	@Override
	protected void onEntrustReply(Packet packet){
		AuthProductResponse response =
				new AuthProductResponse(packet.getData());
		String error_code = response.getErrorNo();
		// An empty or "0" error number counts as success, which also clears the form. Any other
		// error number shows the server's error text.
		if(StringUtils.isEmpty((CharSequence) error_code) || "0".equals(error_code)){
			StringUtils.showMessage(this, "委托成功，委托编号："
					+ response.getString("entrust_no") + "。");
			clearInputs();
		}else{
			StringUtils.showMessage(this, "委托失败。" + response.getErrorInfo());
		}
	}
	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		
		setContentView(R.layout.trade_stock_zhiya_activity);
		// The layout is set before super because super.onWellebexCreate calls initViews, which
		// looks up these views.
		super.onWellebexCreate(savedInstanceState);
	}
	
	@Override
	protected void onConfirm(){
		// The request is sent only after checkInputs passes and the user presses the confirm
		// button; pressing cancel does nothing.
		if(checkInputs()){
			new AlertDialog.Builder(this)
			.setTitle("交易确认")
			.setMessage(buildConfirmText())
			.setPositiveButton("确定" ,
					new DialogInterface.OnClickListener(){
						public void onClick(DialogInterface dialog, 
								int which){
							onSubmit();
						}
			}).setNegativeButton("取消" ,
					new DialogInterface.OnClickListener(){
						public void onClick(DialogInterface dialog, 
								int which){
						}
			}).show();
		}
	}
	
	@Override
	protected void onSubmit(){

		// Requires stockModel to be set and a period to be selected. onHoldingsReply calls this
		// only when the period list is not empty.
		PledgeEntrustPacket rzqryRequest = new PledgeEntrustPacket();
		rzqryRequest.setStockAccount(secuId);
		rzqryRequest.setCode(stockModel.getCode());
		rzqryRequest.setEntrustType(getEntrustType());
		rzqryRequest.put("action_in" , "1");
		rzqryRequest.setRemark("");
		// 快易融's screens (type "2") borrow from its own funder; 新易融's from the broker (01).
		rzqryRequest.put("funder_type", "2".equals(getIntent().getStringExtra("type")) ? "02" : "01");
		
		//融资期限的拆解. 规则是取选中项的第一个空格之前的字符
		rzqryRequest.put("srp_kind_days", 
			dateLimitItems.get(dateLimitSpinner.getSelectedItemPosition()).split(" ")[0]);
		
		// The amount is added only after the first request, so the first request asks for limits
		// without one.
		if(!firstInput){
			rzqryRequest.setAmount(numberEdit.getText().toString());
		}
		// The first call for a stock clears firstInput and sends with the initial parameter. Later
		// calls send only when an amount was typed, so an empty field sends nothing.
		if(firstInput){
			firstInput = false;
			rzqryRequest.setInitialParam(StringUtils.getInitialParam());
			TradeRequests.sendRequestChecked(
					rzqryRequest , tradeCallback ,false);
		}else if(numberEdit.getText().length() > 0 &&
				!firstInput){
			//如果正常输入了数值
			TradeRequests.sendRequestChecked(
					rzqryRequest , tradeCallback , false);
		}
	}

	/** The pledge entrust type: "1" the first pledge and loan. */
	protected String getEntrustType() {
		return "1";
	}

	@Override
	protected boolean checkInputs(){
		if(!super.checkInputs()){
			return false;
		}
		if(numberEdit == null || numberEdit.getText().toString()
				.length() == 0){
			StringUtils.showToast("输入金额不能为空");
			return false;
		}
		// The amount must be numeric, and its text from formatDecimal with 0 must end in "00".
		// Non-numeric input gets the same 100-unit message.
		if(StringUtils.isNumeric(numberEdit.getText().toString())){
			if(!StringUtils.formatDecimal(0, numberEdit.getText().toString())
					.endsWith("00")){
				StringUtils.showToast("最小变动单位为100元");
				return false;
			}
		}else{
			StringUtils.showToast("最小变动单位为100元");
			return false;
		}
		
		// The pledge quantity comes from the server's reply, so confirming before that reply
		// arrives, or when it gave "0", is refused.
		if(zhiyaNumberText.getText().toString().length() == 0){
			StringUtils.showToast("质押数量不能为空");
			return false;
		}else if(zhiyaNumberText.getText().toString().equals("0")){
			StringUtils.showToast("质押数量不正确");
			return false;
		}
		
		return true;
	}
	
	@Override
	protected void onRefresh(){
		// accountFuncId is set so that dispatchPacket matches the fund query's reply against it
		// and hands it to onAccountReply. The base onResume calls this.
		accountFuncId = 403;
		TradeRequests.sendFundQuery(tradeCallback, "", false);
	}
}
