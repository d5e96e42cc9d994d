/*
 * Lets the user apply for a credit quota change. initViews wires the form, hides three table rows
 * and queries the current quota straight away. The ok button checks the spinner selection and the
 * total quota, then asks for confirmation, and on yes submitApply sends function 28572 and the
 * quota field is cleared. applyResponseListener serves both the first query and the submission, so
 * every reply goes through the same success path that sets changeMode. The date field opens a
 * DatePickerDialog whose listener writes the chosen date back as year-MM-dd.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.protocol.common.business.packet.trade.AuthProductResponse;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

import java.util.Calendar;

public class CreditChangeActivity extends TradeAbstractActivity implements View.OnClickListener{

	private Spinner changeTypeSpinner;
	/**
	 * The spinner's only entry, so position 0 is the only selection that exists or that success
	 * can set.
	 */
	private String[] changeTypeItems={"额度调整申请"};
	private Button okButton;
	private EditText newRzedEdit;
	private EditText newRqedEdit;
	private EditText totalQuotaEdit;
	/**
	 * Parsed from contract_id in success. The value 1000 reselects the first spinner item and
	 * hides the three rows again.
	 */
	int changeMode;
	/**
	 * Package-private so that the anonymous click listener and date listener below can reach it.
	 */
	EditText dateEdit;
	

	/**
	 * super.onWellebexCreate is not called here. The view is set and wired directly.
	 */
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {

		setContentView(R.layout.credit_change_layout);
		initViews();
	}
	
	private void initViews() {
		
		changeTypeSpinner = (Spinner) findViewById(R.id.change_type);
		newRzedEdit = (EditText)findViewById(R.id.new_rzed);
		newRqedEdit = (EditText) findViewById(R.id.new_rqed);
		totalQuotaEdit = (EditText) findViewById(R.id.new_all);
		totalQuotaEdit.addTextChangedListener(new CreditTextWatcher(this));
		dateEdit = (EditText) findViewById(R.id.date_text);
		// TYPE_NULL keeps the system keyboard from opening for the date field, so its text comes
		// from the picker opened by the click listener.
		dateEdit.setInputType(InputType.TYPE_NULL);
		dateEdit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showDatePicker(dateEdit);
			}
		});

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, changeTypeItems);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		changeTypeSpinner.setAdapter(adapter);
		okButton = (Button) findViewById(R.id.ok_btn);
		okButton.setOnClickListener(this);
		ScrollView sv = (ScrollView) findViewById(R.id.sv);
		// Only the scroll view and the two quota edits are attached to this keyboard;
		// totalQuotaEdit is not.
		softKeyBoard = new MySoftKeyBoard(this,0);
		softKeyBoard.attach(sv);
		softKeyBoard.attach(newRzedEdit);
		softKeyBoard.attach(newRqedEdit);
		// The reply goes to applyResponseListener.success, which can hide the same rows again when
		// changeMode is 1000.
		TradeRequests.queryCreditQuota(applyResponseListener);
		changeTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
			
		});
		// The three rows start hidden, and nothing in this class makes them visible again.
		LinearLayout tableRow2 = (LinearLayout) findViewById(R.id.tableRow2);
		LinearLayout tableRow3 = (LinearLayout) findViewById(R.id.tableRow3);
		LinearLayout tableRow5 = (LinearLayout) findViewById(R.id.tableRow5);
  		tableRow2.setVisibility(View.GONE);
  		tableRow3.setVisibility(View.GONE);
		tableRow5.setVisibility(View.GONE);
	}
	
    /**
     * Reads a 10-character text as year from chars 0-3, month from 5-6 and day from 8 on. A month
     * of 03 becomes index 2, because DatePickerDialog counts months from 0.
     */
    private void showDatePicker(TextView tv)
	  {
	    String s = null;
	    int i = 0;
	    int j = 0;
	    int k = 0;
	    if (tv != null)
	      s = tv.getText().toString();
	    if ((s != null) && (s.length() == 10))
	      try
	      {
	        i = Integer.parseInt(s.substring(0, 4));
	        j = -1 + Integer.parseInt(s.substring(5, 7));
	        k = Integer.parseInt(s.substring(8));
	      }
	      catch (Exception e)
	      {
	        // Only year and day are reset here; the month may keep a parsed value, but the year
	        // check below then replaces all three.
	        k = i = 0;
	      }
	    // A year of 0 means the text was null, not 10 characters long or unparsable, so the picker
	    // opens on today's date from Calendar.
	    if (i == 0)
	    {
	      Calendar c = Calendar.getInstance();
	      i = c.get(Calendar.YEAR);
	      j = c.get(Calendar.MONTH);
	      k = c.get(Calendar.DAY_OF_MONTH);
	    }
	    DatePickerDialog dd = new DatePickerDialog(this, createDateSetListener(), i, j, k	);
	    // The dialog is its own listener for this button. DatePickerDialog's click handling then
	    // reports the chosen date to the set listener.
	    dd.setButton("确定", dd);
	    dd.setOnDismissListener(new DialogInterface.OnDismissListener()
	    {
	      @Override
	      public void onDismiss(DialogInterface dialog)
	      {
	      }
	    });
	    dd.show();
	  }
    
    
    /**
     * Month arrives 0-based, hence the +1. The month is padded only when it is below 10. The day
     * is padded only when it is below 10. Example: month index 2 and day 5 give
     * year-03-05.
     */
    @Override
    protected DatePickerDialog.OnDateSetListener createDateSetListener()
	  {
	    return new DatePickerDialog.OnDateSetListener()
	    {
	      @Override
	      public void onDateSet(DatePicker view, int year, int month, int dayOfMonth)
	      {
	          // The first two branches give the same text, padding the month and padding the day
	          // when it is below 10. The third branch pads only the day, for months 10 to 12:
	          // month index 10 and day 7 give year-11-07.
	          if(1== month+1){
	        	  dateEdit.setText(year + "-" + "0" + (1+month) + "-" + (10 > dayOfMonth ? "0" : "") + dayOfMonth);  
	          }else if(10 > month+1 ){
	        	  dateEdit.setText(year + "-" + "0" + (1+month) + "-" + (10 > dayOfMonth ? "0" : "") + dayOfMonth);
	          }else if(10 > dayOfMonth){
	        	  dateEdit.setText(year + "-" + (1+month) + "-" + "0" + dayOfMonth);
	          }
	        else 
	          dateEdit.setText(year + "-" + (1+month) + "-" + dayOfMonth);
	      }
	    };
	  }
	
	/**
	 * Shared by the quota query and the submission. onSuccess takes the packet as a
	 * FundListResponse, or rebuilds one from its raw bytes, and passes it to success.
	 */
	private ResultHandler applyResponseListener = new ResultHandler(){
		@Override
		public void onSuccess(android.os.Message msg) {
			Packet packet = (Packet) msg.obj;
			success(packet instanceof FundListResponse ? (FundListResponse) packet : new FundListResponse(packet.getData()));
		}
		@Override
		public void onFinish() {
		}
		public void success(FundListResponse response) {
			// With zero rows a message is shown and changeMode keeps its previous value.
			if (response.getRowCount() <= 0){
				StringUtils.showMessage("没有找到相关信息？");
				return;
			}
			// Integer.parseInt throws NumberFormatException when contract_id is empty or not
			// numeric, and nothing here catches it.
			changeMode = Integer.parseInt(response.getString("contract_id"));
			if(changeMode== 1000){
				changeTypeSpinner.setSelection(0);
				LinearLayout tableRow2 = (LinearLayout) findViewById(R.id.tableRow2);
				LinearLayout tableRow3 = (LinearLayout) findViewById(R.id.tableRow3);
				LinearLayout tableRow5 = (LinearLayout) findViewById(R.id.tableRow5);
		  		tableRow2.setVisibility(View.GONE);
		  		tableRow3.setVisibility(View.GONE);
				tableRow5.setVisibility(View.GONE);
			}
		}
		public void error(FundListResponse response) {
			showToast(response.getErrorInfo());
		}
	};
	
	/**
	 * submitApply reads totalQuotaEdit before clearQuota empties it, so these two calls must keep
	 * this order.
	 */
	private DialogInterface.OnClickListener confirmClickListener = new DialogInterface.OnClickListener(){
		@Override
		public void onClick(DialogInterface dialog, int which) {
			submitApply();
			clearTotalQuota();
		}
	};
		
	final void submitApply(){
		// crquota_type 2 is sent with empty financing quota, lending quota and valid date.
		// total_apply_quota is the only user input sent, and dateEdit's text is not part of the
		// request.
		AuthProductResponse response = new AuthProductResponse(112,28572);
		
		response.setParam("crquota_type", "2");
		response.setParam("fin_apply_quota", "");
		response.setParam("slo_apply_quota", "");
		response.setParam("total_apply_quota", totalQuotaEdit.getText().toString());
		response.setParam("valid_date", "");
		response.setParam("money_type", "0");
		TradeRequests.submitRequest(response, applyResponseListener);
	}
	
	final void clearTotalQuota(){
		totalQuotaEdit.setText("");
	}
	 
	private void showConfirmDialog() {
		// Given the one fixed adapter item, this check and the next one pass, so in practice only
		// an empty total quota stops the dialog.
		if (changeTypeSpinner.getSelectedItem() != null) {
			if (StringUtils.isEmpty((CharSequence) changeTypeSpinner.getSelectedItem().toString())) {
				StringUtils.showMessage("变更授信类型不能为空");
			} else {
				if (StringUtils.isEmpty((CharSequence) totalQuotaEdit.getText().toString())) {
						StringUtils.showMessage("总额度不能为空");
				} else {
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle("提示");
					builder.setMessage(
							"变更授信类型："+changeTypeSpinner.getSelectedItem().toString()+
							"\n申请总额度："+totalQuotaEdit.getText().toString());
					builder.setPositiveButton("是", confirmClickListener);
					// The negative button uses the listener from the base class, and the form is
					// left as it is.
					builder.setNegativeButton("否", getNegativeButtonOnClickListener());
					builder.show();
				}
			}
		}
	}

	@Override
	public void onClick(View view) {
		// Only the ok button is routed here; the date field has its own click listener.
		if (view.getId() == R.id.ok_btn) {
			showConfirmDialog();
		}

	}

}
