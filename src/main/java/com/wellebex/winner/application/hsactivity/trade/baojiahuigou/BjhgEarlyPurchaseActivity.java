/*
 * Screen for one row passed in from a list, showing its fields and taking a purchase amount
 * through a custom soft keyboard. onWellebexCreate takes the row from TradeNavigator's callback
 * store, binds the views, then fills them. bindViews gives the activity itself to the
 * confirm-button, checkbox and dialog listeners. Replies to the request built in submitRequest go
 * to EarlyPurchaseHandler. rowData must be set before any method that reads it runs.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.navigation.TradeNavigator;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class BjhgEarlyPurchaseActivity extends TradeAbstractActivity {

	private TextView stockNameView;
	private TextView stockCodeView;
	private TextView dateBackView;

	private TextView expireRateView;
	private TextView preEndRateView;
	TextView entrustMoneyView;

	EditText purchaseMoneyInput;
	private CheckBox allPurchaseCheck;
	private Button confirmButton;

	/**
	 * Set once in onWellebexCreate and read by validation, the request and the display code.
	 */
	FieldParser rowData;

	public void bindViews() {
		stockNameView = (TextView) findViewById(R.id.stock_name);
		stockCodeView = (TextView) findViewById(R.id.stock_code);
		dateBackView = (TextView) findViewById(R.id.att_date);

		expireRateView = (TextView) findViewById(R.id.att_radio);
		preEndRateView = (TextView) findViewById(R.id.ear_puchase_radio);
		entrustMoneyView = (TextView) findViewById(R.id.entrust_money);
		purchaseMoneyInput = (EditText) findViewById(R.id.purchase_money);
		allPurchaseCheck = (CheckBox) findViewById(R.id.is_all_purchase);
		// softKeyBoard is an inherited field; attaching it makes the amount field use that
		// keyboard for input.
		softKeyBoard = new MySoftKeyBoard(this, 0);
		softKeyBoard.attach(purchaseMoneyInput);
		allPurchaseCheck.setOnCheckedChangeListener(allPurchaseListener);
		confirmButton = (Button) findViewById(R.id.comfrim_btn);
		confirmButton.setOnClickListener(new ConfirmButtonListener(this));
	}

	/**
	 * Field initializers run before onWellebexCreate, so this listener and the handler already
	 * exist when bindViews wires them up.
	 */
	CompoundButton.OnCheckedChangeListener allPurchaseListener = new AllPurchaseCheckListener(this);

	Handler handler = new EarlyPurchaseHandler(this);

	/**
	 * Rejects an empty amount, a zero or negative amount, or one above the row's entrust_balance.
	 * With a balance of 1000, 1000 passes and 1000.01 is refused.
	 */
	public boolean validateInput() {
		boolean valid = false;
		String dataInput = purchaseMoneyInput.getText().toString();
		if (StringUtils.isEmpty(dataInput)) {
			StringUtils.showToast("回购金额不能为空");
		} else if (Double.parseDouble(dataInput) <= 0) {
			StringUtils.showToast("回购金额应该大于0");
		} else if (Double.parseDouble(dataInput) > Double
				.parseDouble(rowData.getString("entrust_balance"))) {
			StringUtils.showToast("回购金额大于最大可购金额");
		} else {
			valid = true;
		}
		return valid;
	}

	public void submitRequest() {
		// The request names the row only by its serial_no.
		FieldParser requestData = new FieldParser(103, 7721);
		requestData.setString("serial_no", rowData.getString("serial_no"));
		TradeRequests.sendRequest(requestData, handler);
	}

	final void showConfirmDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this)
				.setTitle(R.string.tradeconfirm_dialog_title)
				.setPositiveButton("确定",
						new ConfirmDialogListener(this))
				.setNegativeButton("取消", null)
				.setIcon(android.R.drawable.ic_menu_agenda);
		// The summary is built from the views' current text, so it matches what the user sees,
		// including the amount typed in purchaseMoneyInput.
		String msg = "买卖方向：买入";
		msg += "\n证券名称：" + stockNameView.getText();
		msg += "\n品种代码：" + stockCodeView.getText();
		msg += "\n到期时间：" + dateBackView.getText();
		msg += "\n到期收益：" + expireRateView.getText();
		msg += "\n提前购回收率：" + preEndRateView.getText();
		msg += "\n可回购金额：" + purchaseMoneyInput.getText();
		msg += "\n确定要发出该委托吗?";

		// A custom view sets the message's size, padding and colour; 0xfff8f8f8 is an opaque
		// near-white ARGB value.
		LinearLayout layout = new LinearLayout(this);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
		params.setMargins(5, 5, 5, 5);
		layout.setLayoutParams(params);
		layout.setOrientation(LinearLayout.VERTICAL);

		TextView messageView = new TextView(this);
		messageView.setText(msg);
		messageView.setPadding(20, 10, 10, 0);
		messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		messageView.setTextColor(0xfff8f8f8);
		layout.addView(messageView);
		builder.setView(layout);
		builder.show();
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "提前回购";
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		setContentView(R.layout.bjhg_early_purchase_layout);
		Intent intent = getIntent();
		// BjhgQuoteQueryBusiness.onSubmit puts this extra; if it is missing, index 0 is used.
		int dataIndex = intent.getIntExtra("dataset_index", 0);
		rowData = TradeNavigator.takeTradeCallback(dataIndex);

		// Views must be bound before they are filled, since findViewById runs only in bindViews.
		bindViews();
		stockNameView.setText(rowData.getString("stock_name"));
		stockCodeView.setText(rowData.getString("stock_code"));
		expireRateView.setText(rowData.getString("expire_year_rate"));
		preEndRateView.setText(rowData.getString("preend_year_rate"));
		entrustMoneyView.setText(rowData.getString("entrust_balance"));
		dateBackView.setText(rowData.getString("date_back"));
	}
}
