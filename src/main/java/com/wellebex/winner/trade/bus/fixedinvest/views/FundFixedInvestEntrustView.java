/*
 * Entry form for a fund fixed-investment plan, built on the normal trade entrust view. A
 * full-length fund code sends a fund lookup, and handleResult parses each reply by function id,
 * posting UI work or setting text directly. showFundInfo fills the name, net value, risk level and
 * period amount, then sends the request whose reply sets the start date. A spinner picks one of
 * three end rules, and switchMode shows only that rule's input and clears the other two.
 */
package com.wellebex.winner.trade.bus.fixedinvest.views;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.sdk.common.biz.data.trade.fund.FundInfoResponse;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustView;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.bus.fixedinvest.activity.FundFixedUnInvestSettingActivity;
import com.wellebex.stockwinner.dhzq.R;

import java.util.Calendar;

public class FundFixedInvestEntrustView extends TradeNormalEntrustView {
	public FundInfoResponse navData;
	public EditText navInput;// 最新单位净值输入框
	public EditText payDateInput;// 每月缴款日
	public EditText balanceInput;// 每期定额金额
	public TextView startDateView;// 开始定投日期
	public Spinner rationTypeSpinner;
	public TextView endDateView;// 结束日期
	public EditText uplimitPriceInput;// 累计金额上限 输入框
	public EditText countLimitInput;// 累计成功次数上限 输入框
	public LinearLayout endDateLayout, uplimitLayout, countLimitLayout;
	/**
	 * Read by the setting activity's risk-mismatch prompt; null until a fund lookup succeeds.
	 */
	public String riskLevel;// 风险等级
	/**
	 * Default period amount unless the page code asks for a passed-in amount.
	 */
	public String minBalance;// 每期定额金额下限
	/**
	 * Spinner position: 0 for the end date, 1 for the amount cap, 2 for the success-count cap.
	 */
	public int mode;
	public ImageView agreementImage;
	public TextView agreementText;
	public boolean agreementChecked;
	/**
	 * Compared with "1-21-54-2" in showFundInfo to choose where the default amount comes from.
	 */
	String pageCode;
	String enableBalance;// 最大可用资金


	public FundFixedInvestEntrustView(Context context) {
		this(context,null);
	}
	public FundFixedInvestEntrustView(Context context, AttributeSet attrs) {
		this(context,attrs,0);
	}

	public FundFixedInvestEntrustView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void inflateView(Context context) {
		inflate(context, R.layout.fund_fixed_uninvest_settingview_activity, this);
		findViews();
	}

	@Override
	protected void handleResult(Packet data) {
		byte[] buff = data.getMessageBody();
		if (data.getFunctionId() == 7413) {
			// A null body on a 7413 reply is treated as an unknown fund code.
			if (buff == null) {
				showErrorText("无此基金代码");
			} else {
				FundInfoResponse info = new FundInfoResponse(buff);
				// Parsing happens here, but the display change is posted so that it runs on the
				// view's UI thread.
				post(new EntrustResultRunnable(this,info));
			}
		} else if (data.getFunctionId() == 100) {
			FundListResponse response = new FundListResponse(buff);
			if (response != null && response.getDataSet() != null) {
				response.setIndex(0);
				// The first row's curr_date becomes the start date; a missing field leaves the
				// view unchanged.
				String curr_date = response.getString("curr_date");
				if (curr_date != null) {
					startDateView.setText(curr_date);
				}
			}
		} else if (data.getFunctionId() == 405) {
			FundListResponse response = new FundListResponse(buff);
			if (response != null && response.getDataSet() != null) {
				response.setIndex(0);
				this.enableBalance = response.getString("enable_balance");
				// An empty available-funds value is stored as "0"; a null value stays null.
				if("".equals(enableBalance))
					enableBalance= "0";
				post(new EntrustLabelRunnable(this));
			}
		}
    }

	/**
	 * 绑定EditText输入外部键盘
	 * @param softKeyBoard 自定义键盘实例
	 */
	@Override
	public void bindSoftKeyBoard(MySoftKeyBoard softKeyBoard) {
		// These five fields use the custom keyboard; navInput and the date views are not bound.
		softKeyBoard.bindEditText(codeInput);
		softKeyBoard.bindEditText(payDateInput);
		softKeyBoard.bindEditText(balanceInput);
		softKeyBoard.bindEditText(uplimitPriceInput);
		softKeyBoard.bindEditText(countLimitInput);
	}

	@Override
	protected void onCodeChanged(CharSequence s) {
		// The lookup fires only when the typed length equals the code length, for example at the
		// sixth character if that length is 6, not on every keystroke.
		if (s.length() == getCodeLength()) {
			TradeRequests.sendFundCodeRequest(codeInput.getText().toString(), resultHandler);
		}
	}

	@Override
	public void clearInputs(boolean isEditable) {
		// The base clear runs first, then this form's own fields are emptied; the start and end
		// dates and the spinner keep their values.
		super.clearInputs(isEditable);
		clearView(navInput);
		clearView(nameView);
		clearView(payDateInput);
		clearView(balanceInput);
		clearView(uplimitPriceInput);
		clearView(countLimitInput);
	}

	/** The fund's name as the fund query showed it. */
	public String getFundName() {
		return nameView.getText().toString();
	}

	/** No stock is looked up here: the setting screen checks the fund on 确定 and enables it itself. */
	@Override
	public boolean isReady() {
		return true;
	}

	public void setPageCode(String pageCode) {
		this.pageCode = pageCode;
	}
	@Override
	protected void findViews() {
		super.findViews();
		navInput = (EditText) findViewById(R.id.fund_nav);
		payDateInput = (EditText) findViewById(R.id.pay_date);
		balanceInput = (EditText) findViewById(R.id.balance);
		startDateView = (TextView) findViewById(R.id.fund_start_date);
		rationTypeSpinner = (Spinner) findViewById(R.id.ration_type);// 累计等级
		// The end date takes no focus and no keyboard input, so only code sets its text.
		endDateView = (EditText) findViewById(R.id.end_date_tv);
		endDateView.setFocusable(false);
		endDateView.setInputType(InputType.TYPE_NULL);
		uplimitPriceInput = (EditText) findViewById(R.id.uplimit_price);
		countLimitInput = (EditText) findViewById(R.id.count_limit);
		agreementImage = (ImageView) findViewById(R.id.fund_invest_agreement);
		agreementText = (TextView) findViewById(R.id.fund_invest_agreement_text);
		endDateLayout = (LinearLayout) findViewById(R.id.agency_end_date);
		uplimitLayout = (LinearLayout) findViewById(R.id.fund_uplimit_price);
		countLimitLayout = (LinearLayout) findViewById(R.id.fund_count_limit);
		uplimitLayout.setVisibility(GONE);
		countLimitLayout.setVisibility(GONE);
		// Item order fixes the mode numbers that switchMode receives: 0, 1 and 2.
		final String[] mRitems = { "设定结束日期", "累计金额上限", "累计成功次数" };// 累计等级
		final ArrayAdapter<String> rationTypeAdapter = new ArrayAdapter<String>(
				getContext(), R.layout.spinner_item_mktbuy, mRitems);
		rationTypeAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		rationTypeSpinner.setAdapter(rationTypeAdapter);
		rationTypeSpinner.setOnItemSelectedListener(new RationTypeSelectListener(this));
		String weituo_note = (String) getContext().getText(R.string.risk_note);
		SpannableString styledText = new SpannableString(weituo_note);
		// The span covers the whole risk-note text between two plain strings; LinkMovementMethod
		// makes it clickable, and the transparent highlight hides the press colour.
		styledText.setSpan(new ElectronicContractSpan(this, getContext(),styledText), 0, weituo_note.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		agreementText.append("我已仔细阅读");
		agreementText.append(styledText);
		agreementText.append("的相关条款，并充分了解开放式基金定投业务的相关风险提示");
		agreementText.setMovementMethod(LinkMovementMethod.getInstance());
		agreementText.setHighlightColor(Color.TRANSPARENT);
		agreementImage.setOnClickListener(new AgreementToggleListener(this));
		//输入金额只能保留两位小数
		balanceInput.addTextChangedListener(new AmountTextWatcher(this));
	}

	/**
	 * spinner变化，模式变化
	 *
	 * @param m
	 */
	void switchMode(int m) {
		// mode is stored before the branches, so a position outside 0 to 2 is recorded but changes
		// no views.
		this.mode = m;
		if (m == 0) {
			uplimitPriceInput.setText("");
			countLimitInput.setText("");
			endDateLayout.setVisibility(VISIBLE);
			uplimitLayout.setVisibility(GONE);
			countLimitLayout.setVisibility(GONE);
			// A new click listener is attached on every switch to mode 0, replacing the earlier
			// one.
			endDateView.setOnClickListener(new EntrustClickListener(this));
		} else if (m == 1) {
			endDateView.setText("");
			countLimitInput.setText("");
			endDateLayout.setVisibility(GONE);
			uplimitLayout.setVisibility(VISIBLE);
			countLimitLayout.setVisibility(GONE);
			// Choosing the amount cap also sends a funds query with argument 0 through the shared
			// result handler.
			TradeRequests.sendMoneyTypeQuery(0, resultHandler);
		} else if (m == 2) {
			endDateView.setText("");
			uplimitPriceInput.setText("");
			endDateLayout.setVisibility(GONE);
			uplimitLayout.setVisibility(GONE);
			countLimitLayout.setVisibility(VISIBLE);
		}
	}
	/**
	 * 请求当前日期，用作开始定投日期
	 */
	private void requestFundInfo() {
		FieldParser request = new FieldParser(112, 100);
		TradeRequests.sendRequestNoCheck(request, resultHandler);
	}

	/**
	 * 显示基金信息，无此基金时提示
	 * @param data
	 */
	void showFundInfo(FundInfoResponse data) {
		this.navData = data;
		if (data == null || data.getRowCount() <= 0) {
			clearView(nameView);
			showErrorText(getResources().getString(R.string.nullsuchfund));
		} else {
			navData.setIndex(0);
			String nav = navData.getNav();
            String fundName = navData.getFundName();
            nameView.setText(fundName);
			navInput.setText(nav);
			//最小资金下限
			riskLevel = navData.getString("fund_risklevel_name");
			minBalance = navData.getString("min_timer_balance");
			//页面代码为1-21-54-2时用传入的每期定额金额，否则用每期定额金额下限
			if(pageCode != null && pageCode .equals("1-21-54-2")){
				FundFixedUnInvestSettingActivity settingAy = (FundFixedUnInvestSettingActivity) getContext();
				String balance = settingAy.getIntent().getStringExtra("balance");
				balanceInput.setText(balance);
			}else{
				balanceInput.setText(minBalance);
			}
			// The start-date request goes out only after a successful lookup.
			requestFundInfo();
		}
	}
	/**
	 * 显示日期选择框
	 *
	 * @param dateView
	 */
	void showDatePicker(TextView dateView) {
		// Any date that cannot be parsed leaves year at 0, and the picker then opens on today.
		String s = null;
		int year = 0;
		int month = 0;
		int day = 0;
		if (dateView != null) {
			s = dateView.getText().toString();
			// Expects yyyy-MM-dd text: 10 chars, year at 0-3, month at 5-6, day from 8. The stored
			// yyyyMMdd text (8 chars) is read in that form.
			if (s.length() == 8) {
				s = s.substring(0, 4) + "-" + s.substring(4, 6) + "-" + s.substring(6);
			}
			if (s.length() == 10) {
				try {
					year = Integer.parseInt(s.substring(0, 4));
					// DatePickerDialog months are zero-based, so a month text of 03 gives 2.
					month = Integer.parseInt(s.substring(5, 7)) - 1;
					day = Integer.parseInt(s.substring(8));
				} catch (Exception e) {
					// Resetting year to 0 triggers the fallback to today, which also overwrites
					// month and day.
					day = 0;
					year = 0;
				}
			}
		}
		if (year == 0) {
			Calendar c = Calendar.getInstance();
			year = c.get(Calendar.YEAR);
			month = c.get(Calendar.MONTH);
			day = c.get(Calendar.DAY_OF_MONTH);
		}
		DatePickerDialog dpDialog = new DatePickerDialog(getContext(), createDateSetListener(), year, month, day);
		// The dialog itself is the button's click listener, so 确定 goes through the dialog's own
		// handling.
		dpDialog.setButton("确定",dpDialog);
		dpDialog.setOnDismissListener(new EntrustDismissListener(this));
		dpDialog.show();
	}
	protected DatePickerDialog.OnDateSetListener createDateSetListener() {
		return new EntrustDateSetListener(this);
	}
}
