package com.wellebex.winner.trade.bus.ipo.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.wellebex.sdk.common.packet.biz.trade.ipo.WaiveLuckyRequest;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.navigation.TradeInputValidator;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.bus.ipo.views.PurchaseAmountNumber;
import com.wellebex.stockwinner.dhzq.R;

/**
 * Waives lucky IPO shares. onWellebexCreate reads the stock details from the intent, binds the
 * views and fills them with the stock name, code, price and payable amount. The pay button's
 * listener, abandonListener and responseCallback are separate handler classes. showAbandonDialog
 * asks for confirmation and sends a "yes" to abandonListener. submitAbandon sends a
 * WaiveLuckyRequest whose reply goes to responseCallback. checkAmount validates the typed amount.
 */
public class IPOPayActivity extends TradeAbstractActivity {
	private TextView nameView, codeView, priceView, payView, payButton;
	private PurchaseAmountNumber amountInput;

	/**
	 * Filled from intent extras in onWellebexCreate; any of them can be null when the extra is
	 * missing.
	 */
	private String stockCode, exchangeType, stockName, businessPrice,
			occurAmount;
	private DialogInterface.OnClickListener abandonListener = new IPOPayDialogListener(this);
	private ResultHandler responseCallback = new IPOPayResponseHandler(this);

	/**
	 * Needs setContentView to have run, since every view comes from the current layout.
	 */
	private void bindViews() {
		nameView = (TextView) findViewById(R.id.name_et);
		codeView = (TextView) findViewById(R.id.code_tv);
		priceView = (TextView) findViewById(R.id.price_tv);
		amountInput = (PurchaseAmountNumber) findViewById(R.id.purchase_amoount);
		payView = (TextView) findViewById(R.id.pay_tv);
		payButton = (TextView) findViewById(R.id.payButton);
		payButton.setOnClickListener(new IPOPayClickListener(this));

	}

	/**
	 * The lucky amount is cut at the decimal point, so "1000.00" becomes "1000". The payable
	 * amount is price times that amount; for example, 12.5 × 1000 gives 12500.0 before
	 * formatMoney.
	 */
	private void fillData() {
		nameView.setText(stockName);
		codeView.setText(stockCode);
		priceView.setText(businessPrice);
		
		try{
			// drop the decimal part, if there is one
			int dotIndex = occurAmount.indexOf(".");
			if (dotIndex >= 0) {
				occurAmount = occurAmount.substring(0, dotIndex);
			}
			amountInput.setHint("当前中签数量" + occurAmount);
			double occurAmountDouble = Double.valueOf(businessPrice)* (Double.valueOf(occurAmount));
			payView.setText(StringUtils.formatMoney(String.valueOf(occurAmountDouble)));
		} catch (NumberFormatException e) {
		} catch (NullPointerException e) {
		}
	}

	/**
	 * The dialog shows what the views currently hold; "yes" goes to abandonListener and "no" to
	 * the base-class negative listener.
	 */
	final void showAbandonDialog() {
		String codeStr = codeView.getText().toString();
		String nameStr = nameView.getText().toString();
		String amountStr = amountInput.getAmountText().toString();
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle("放弃操作只能操作一次，确定放弃?");
		dialog.setMessage("申购代码：" + codeStr + "\n股票名称：" + nameStr + "\n放弃数量："
				+ amountStr);
		dialog.setPositiveButton("是", abandonListener);
		dialog.setNegativeButton("否", getNegativeButtonOnClickListener());
		dialog.show();
	}

	/**
	 * The progress dialog is shown before the request is built.
	 */
	final void submitAbandon() {
		showProgressDialog();
		int functionId = 103;
		if (AppCore.getInstance()
				.getStockDataManager().getHolder() != null) {
			functionId = AppCore.getInstance()
					.getStockDataManager().getHolder().getTradeAccount().getAccountType();
		}

		// The raw account type is mapped here: type 3 gives 112, and every other type, including
		// 2, gives 103.
		functionId = functionId == 3 ? 112 : 103;
		WaiveLuckyRequest request = new WaiveLuckyRequest();
		request.setExchangeType(exchangeType);
		request.setStockCode(stockCode);
		request.setAmount(amountInput.getAmountText());
		// 103 or 112 is the system the request goes to; its function stays 356, which the reply handler reads.
		request.setSystemNo(functionId);
		TradeRequests.sendWaiveRequest(request, responseCallback);
	}

	/**
	 * amountError returns 0 for a valid amount; any other value is a message resource id that is
	 * shown as a toast.
	 */
	public boolean checkAmount() {
		int msgId = TradeInputValidator.amountError(amountInput.getAmountText().toString());
		if (msgId != 0) {
			showToast(msgId);
			return false;
		}
		return true;
	}
	@Override
	public CharSequence getCustomeTitle() {
		
		return "放弃中签";
	}
	@Override
	public void onWellebexCreate(Bundle mSavedInstanceState) {
		setContentView(R.layout.trade_newstock_confirm_pay);
		Intent intent = getIntent();
		// With no intent, all stock fields stay null and fillData's catch blocks absorb the
		// errors.
		if(intent != null) {
			stockCode = intent.getStringExtra("stock_code");
			exchangeType = intent.getStringExtra("exchange_type");
			stockName = intent.getStringExtra("stock_name");
			occurAmount = intent.getStringExtra("occur_amount");
			businessPrice = intent.getStringExtra("business_price");
		}
		TextView hint = (TextView) findViewById(R.id.amountTV);
		// The amount label is set to the waive-quantity text before the other views are bound.
		hint.setText("放弃数量");
		bindViews();

		// Must follow bindViews, because it writes into the views bound there.
		fillData();
		
	}
}
