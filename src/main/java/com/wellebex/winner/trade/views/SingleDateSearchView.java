/*
 * Shows a single date field that starts at today and opens a date picker when tapped.
 * showDatePicker reads the field's current text at fixed positions to seed the dialog, falling
 * back to today. The dialog reports back through a SingleDateSetListener bound to that field.
 */
package com.wellebex.winner.trade.views;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.stockwinner.dhzq.R;

import java.util.Calendar;
import java.util.Date;

public class SingleDateSearchView extends AbstractView {

	StringCallback picker;
	
	public SingleDateSearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SingleDateSearchView(Context context) {
		super(context);
	}

	TextView beginDateView;

	View.OnClickListener clickListener = new SingleDateClickListener(this);
	
	final void showDatePicker(TextView textView) {
		int year = 0;
		int month = 0;
		int day = 0;
		if (textView != null) {
			String datestring = textView.getText().toString();
			// Only text exactly 10 characters long is parsed: characters 0–3 are the year, 5–6 the
			// month (made zero-based for the dialog), and 8 onward the day.
			if (datestring.length() == 10) {
				try {
					year = Integer.parseInt(
							datestring
							.substring(0,4));
					month = Integer.parseInt(
							datestring
							.substring(5,7)) - 1;
					day = Integer.parseInt(
							datestring
							.substring(8));
				} catch (Exception e) {
					// Zeroing the year makes the today fallback below replace all three values.
					// The month is not reset here because that fallback overwrites it anyway.
					year = 0;
					day = 0;
				}
				
			}

		}
		if (year == 0) {
			Calendar cal = Calendar.getInstance();
			year = cal.get(Calendar.YEAR);
			month = cal.get(Calendar.MONTH);
			day = cal.get(Calendar.DAY_OF_MONTH);
		}
       DatePickerDialog dialog = new DatePickerDialog(getContext(),
				new SingleDateSetListener(this, textView), year,month, day);
       dialog.show();        
       
	}

	@Override
	protected void initViews() {

		inflate(getContext(), R.layout.single_date_search_view, this);

        beginDateView = (TextView) findViewById(R.id.begin_date_textview);
        beginDateView.setOnClickListener(clickListener);


        // Seeds the field with today's date so it is never blank. Calendar's zero-based month is
        // passed to formatDate unchanged.
        long now = System.currentTimeMillis();
    	Date date = new Date(now);
    	Calendar cal = Calendar.getInstance();
    	cal.setTime(date);
    	beginDateView.setText(StringUtils.formatDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)));

	}


}
