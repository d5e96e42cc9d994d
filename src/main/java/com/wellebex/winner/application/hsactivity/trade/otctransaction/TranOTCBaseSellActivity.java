/*
 * Base screen for entering OTC orders. It holds the product code, price, quantity, contact or
 * agreement number, and phone fields. Subclasses supply fillFromIntent, showResultDialog and the
 * submit action. onWellebexCreate binds the views, requests the account's trade info, sets up the
 * custom keyboard and then prefills from the intent. Every order or query goes through
 * submitRequest. If secumAccount is still empty, submitRequest sends the trade-info query instead
 * of the order. Responses go to one shared OtcSellResultHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.base.watcher.BranchSelectionCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

/**
 * 委托 询价/成交
 */
public abstract class TranOTCBaseSellActivity extends TradeAbstractActivity
{
	/**
	 * 产品代码
	 */
	protected EditText codeInput;

	/**
	 * 产品名称
	 */
	protected TextView nameLabel;

	/**
	 * 价格
	 */
	protected TextView priceLabel;
	
	/**
	 * 数量
	 */
	protected TextView quantityLabel;
	
	/**
	 * 联系人
	 */
	protected TextView accountNameLabel;
	
	/**
	 * 联系方式
	 */
	protected TextView phoneLabel;
	
	protected EditText priceInput;

	/**
	 * 数量
	 */
	protected EditText quantityInput;

	/**
	 * 联系人 or 约定号
	 */
	protected EditText accountNameInput;

	/**
	 * 联系电话
	 */
	protected EditText phoneInput;

	/**
	 * 联系人布局
	 */
	protected LinearLayout accountNameLayout;

	/**
	 * 电话布局
	 */
	protected LinearLayout phoneLayout;

	/**
	 * 委托 or 成交按钮
	 */
	protected Button submitButton;

	/**
	 * Set by subclasses once fillFromIntent has copied a product from the intent into the fields.
	 */
	protected boolean prefilled = false;

	private ResultHandler callback;
	
	protected Context context;
	
	/**
	 * Stock account used in order requests. While it is empty, submitRequest will not send orders.
	 */
	public String secumAccount;
	
	protected String information;
	
	/**
	 * Order number shown by the subclass's result dialog.
	 */
	protected String orderNo;
	
	
	/**
	 * The callback is created in the constructor so it exists before onWellebexCreate calls
	 * requestTradeInfo.
	 */
	public TranOTCBaseSellActivity()
	{
		callback = new OtcSellResultHandler(this);
	}
	
	/**
	 * 清空所有输入项的内容
	 */
	void clearInputs()
	{
		// Clears the name label along with the inputs, so that a new code starts with no stale
		// product name.
		codeInput.setText("");
		priceInput.setText("");
		nameLabel.setText("");
		phoneInput.setText("");
		accountNameInput.setText("");
		quantityInput.setText("");
	}

	public abstract void fillFromIntent();

	public void submitRequest(FieldParser fp)
	{
		// When no account is known, the request passed in is not sent or queued. Only the
		// trade-info query goes out, so the user has to submit again.
		if(TextUtils.isEmpty(secumAccount)){
			//如果没有登陆交易 先请求登陆的交易信息
			requestTradeInfo();
		}
		else{
			TradeRequests.sendRequestNoCheck(fp, callback);
		}
	}

	/**
	 * Fields are checked in this order: code, price, quantity, and then, for buy, the agreement
	 * number. The first empty one shows a toast and returns false. The phone field and the name
	 * label are never checked.
	 */
	public boolean validateInput(boolean buy)
	{
		String code = codeInput.getText().toString();
		String name = nameLabel.getText().toString();
		String amount = priceInput.getText().toString();
		String num = quantityInput.getText().toString();
		String name2 = accountNameInput.getText().toString();
		if (TextUtils.isEmpty(code))
		{
			showToast("产品代码不能为空!");
			return false;
		}
		if (TextUtils.isEmpty(amount))
		{
			showToast("请输入价格!");
			return false;
		}
		if (TextUtils.isEmpty(num))
		{
			showToast("请输入数量!");
			return false;
		}
		if (buy)
		{
			if (TextUtils.isEmpty(name2))
			{
				showToast("请输入成交约定号!");
				return false;
			}
		}
		return true;
	}

	/**
	 * The price and quantity captions come from their labels, so any caption a subclass sets
	 * appears in the summary. Buy lists the agreement number, which is held in accountNameInput.
	 * Otherwise the contact name and phone are listed.
	 */
	public String buildSummary(boolean buy)
	{
		StringBuilder s = new StringBuilder();
		s.append("\n");
		s.append("\t\t产品代码:");
		s.append(codeInput.getText());
		s.append("\n\n");
		s.append("\t\t产品名称:");
		s.append(nameLabel.getText());
		s.append("\n\n");
		s.append("\t\t"+priceLabel.getText()+":");
		s.append(priceInput.getText());
		s.append("\n\n");
		s.append("\t\t"+quantityLabel.getText()+":");
		s.append(quantityInput.getText());
		s.append("\n\n");
		if (!buy)
		{
			s.append("\t\t联系人:");
			s.append(accountNameInput.getText());
			s.append("\n\n");
			s.append("\t\t联系方式:");
			s.append(phoneInput.getText());
			s.append("\n\n");
		}
		else
		{
			s.append("\t\t成交约定号:");
			s.append(accountNameInput.getText());
			s.append("\n\n");
		}
		return s.toString();
	}

	public abstract void showResultDialog();

	public void findViews()
	{
		codeInput = (EditText) findViewById(R.id.et_sell_code);
		nameLabel = (TextView) findViewById(R.id.et_sell_name);
		priceLabel = (TextView) findViewById(R.id.tv_sell_price);
		priceInput = (EditText) findViewById(R.id.et_sell_price);
		priceLabel = (TextView) findViewById(R.id.tv_sell_price);
		quantityLabel = (TextView) findViewById(R.id.tv_sell_num);
		quantityInput = (EditText) findViewById(R.id.et_sell_num);
		accountNameLayout = (LinearLayout) findViewById(R.id.ll_account_name);
		accountNameLabel = (TextView) findViewById(R.id.tv_account_name);
		accountNameInput = (EditText) findViewById(R.id.et_account_name);
		phoneLayout = (LinearLayout) findViewById(R.id.ll_account_phone);
		phoneLabel = (TextView) findViewById(R.id.tv_account_phone);
		phoneInput = (EditText) findViewById(R.id.et_account_phone);
		submitButton = (Button) findViewById(R.id.submit_ok_button);

		// The code field's text watcher reports changes through ProdCodeWatcher.
		BranchSelectionCallback callback2 = new BranchSelectionCallback(10, Integer.MAX_VALUE);
		codeInput.addTextChangedListener(callback2);
		callback2.setListener(new ProdCodeWatcher(this));

		accountNameInput.setOnFocusChangeListener(new KeyboardFocusListener(this));

		// hideKeyboard uses this context, so it must not be called before findViews has run.
		context = this;
	}

	public void setupKeyboard()
	{
		ScrollView sv = (ScrollView) findViewById(R.id.sv);
		// accountNameInput is not registered with the custom keyboard. Its focus is handled by
		// KeyboardFocusListener, which is set in findViews.
		softKeyBoard = new MySoftKeyBoard(this, 0);
		softKeyBoard.setScrollView(sv);
		softKeyBoard.registerEditText(codeInput);
		softKeyBoard.registerEditText(priceInput);
		softKeyBoard.registerEditText(quantityInput);
		softKeyBoard.registerEditText(phoneInput);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		return super.dispatchTouchEvent(ev);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		// The configuration is marked as having a hardware QWERTY keyboard before it is passed on
		// to the superclass.
		newConfig.keyboard = Configuration.KEYBOARD_QWERTY;
		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	public void onWellebexCreate(Bundle b)
	{
		// Views must be bound before fillFromIntent writes to them. setupKeyboard needs the inputs
		// that findViews looks up.
		setContentView(R.layout.otc_sell_activity);
		findViews();
		information = AppCore.getInstance().getConfigManager().getConfig("information");
		requestTradeInfo();
		setupKeyboard();
		fillFromIntent();
	}
	
	/**
	 * 隐藏键盘
	 */
	public void hideKeyboard()
	{
		InputMethodManager inputManger = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if(inputManger.isActive())
			inputManger.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
	}

	/**
	 * 查询产品
	 */
	public void queryProduct()
	{
		// The product query, keyed by the typed code. It goes through submitRequest, so it is held
		// back while no account is known.
		FieldParser fp = new FieldParser(5003, 10400);
		fp.setField("prod_code", codeInput.getText().toString());
		submitRequest(fp);
	}
	
	/**
	 * 请求交易登陆帐号等信息
	 */
	public void requestTradeInfo(){
		// Query 5003/10450 asks for the account's trade login info. It uses the shared callback,
		// which was created in the constructor.
		TradeRequests.sendRequestNoCheck(new FieldParser(5003, 10450), callback);
	}
	
}
