/*
 * Lets the user query a futures statement for a single day or for a whole month. initViews wires
 * the controls and seeds the date field with today's formatted date; the radio group, date field
 * and buttons hand their events to separate listener classes that share this activity's fields.
 * requestBill reads the spinner, the day radio and currentDate, builds a query with function
 * BillHandler.FUNCTION_BILL and sends it, and the reply goes to the BillHandler held in handler.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.wellebex.sdk.net.app.packet.trade.TradeQuery;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.stockwinner.dhzq.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class BillActivity extends TradeAbstractActivity {
	
	/**
	 * Formatted date from StringUtils.formatDate; requestBill treats its first six characters as a
	 * year-month prefix, so the format has to begin with a four-digit year and a two-digit month.
	 */
	String currentDate;
	
	RadioGroup typeRadioGroup;
	Spinner    typeSpinner;
	RadioButton dayRadio;
	RadioButton monthRadio;
	
	Button searchButton;
	
	WebView contentWebView;
	
	EditText dateEditText;
	Button   confirmButton;
	
	private void initViews() {
		typeRadioGroup = (RadioGroup) findViewById(R.id.billradiogroup);
		typeRadioGroup.setOnCheckedChangeListener(new BillActivityRadioListener(this));
		
		typeSpinner = (Spinner) findViewById(R.id.billdatatype);
		ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(
				this,
				android.R.layout.simple_spinner_item,
				new CharSequence[] { "明细", "汇总", "汇总+明细"});
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		typeSpinner.setAdapter(adapter);
				
		dayRadio   = (RadioButton) findViewById(R.id.dayrb);
		monthRadio = (RadioButton) findViewById(R.id.monthrb);
		searchButton = (Button) findViewById(R.id.search_btn);
		// clickListener is a field initializer, so it is already built when onWellebexCreate calls
		// initViews.
		searchButton.setOnClickListener(clickListener);		
		contentWebView = (WebView) findViewById(R.id.contents);
		contentWebView.setHorizontalScrollBarEnabled(true);
		contentWebView.setHorizontalScrollbarOverlay(true);
		contentWebView.getSettings().setBuiltInZoomControls(false);
		
		confirmButton = (Button) findViewById(R.id.confirmzhangdan_btn);
		confirmButton.setOnClickListener(clickListener);
		confirmButton.setEnabled(false);
		
		dateEditText = (EditText) findViewById(R.id.serchdateET);
		
		// Typing and focus are both turned off, so the date can only change through the touch
		// listener.
		dateEditText.setInputType(InputType.TYPE_NULL);
		dateEditText.setFocusable(false);
		dateEditText.setOnTouchListener(new BillDateTouchListener(this));
		
		currentDate = StringUtils.formatDate(Calendar.getInstance());
		dateEditText.setText(currentDate);
		dateEditText.setTag(currentDate);		
		dayRadio.setOnCheckedChangeListener(new BillDayCheckedListener(this));
	}
		
	final void requestBill() {
		showProgressDialog();
		String total_type = "1";
		// Spinner position maps to total_type as follows: 0 ("明细") gives "1", 1 ("汇总") gives "2",
		// 2 ("汇总+明细") gives "0"; any other position keeps "1".
		if (typeSpinner.getSelectedItemPosition() == 1) {
			total_type = "2";
		} else if (typeSpinner.getSelectedItemPosition() == 2){
			total_type = "0";
		}
		// The parameters are collected in a HashMap first, so they reach the query in the map's
		// iteration order, not in the order they were put.
		Map<String, String> info = new HashMap<String, String>();
		info.put("total_type", total_type);
		info.put("money_type", "0");
		// Day mode sends currentDate for all three dates; month mode keeps only the first six
		// characters, so a value starting yyyyMM gives start and begin yyyyMM01 and end yyyyMM31.
		if (dayRadio.isChecked()) {
			info.put("start_date", currentDate);
			info.put("begin_date", currentDate);
			info.put("end_date", currentDate);
		} else {
			String month = currentDate.substring(0, 6);
			info.put("start_date", month + "01");
			info.put("begin_date", month + "01");
			info.put("end_date", month + "31");
		}
		TradeQuery query = new TradeQuery(111, BillHandler.FUNCTION_BILL);
		for (Map.Entry<String, String> e : info.entrySet()) {
			query.putParam(e.getKey(), e.getValue());
		}
		TradeRequests.sendTradeRequest(query, handler, false);
	}
		
	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(R.string.ftt_zhangdan);
	}
	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_futures_bill_activity);
		initViews();
	}
	
	@Override
	protected DatePickerDialog.OnDateSetListener createDateSetListener() {
		return new BillDateSetListener(this);
	}
	
	/**
	 * Receives the reply to requestBill; as a field initializer it already exists before initViews
	 * runs.
	 */
	Handler handler = new BillHandler(this);
	
	private View.OnClickListener clickListener = new BillClickListener(this);
	
}
