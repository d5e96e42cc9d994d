/*
 * Compound view with a begin and an end date field for trade history queries. initViews fills them
 * with a default week-long range. Clicks on either control go through DateClickListener and open a
 * DatePickerDialog seeded from that field. TradeDateSetListener then checks each picked date with
 * isRangeValid. isRangeValid also reports every accepted range to the DateRangeCallback, so the
 * listener hears about picked dates as well as explicit checkRange calls.
 */
package com.wellebex.winner.trade.views;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.stockwinner.dhzq.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TradeDateSearchView extends AbstractView {
	TextView beginDateView;
	TextView endDateView;
	private DateRangeCallback listener;
	View.OnClickListener clickListener = new DateClickListener(this);

	public TradeDateSearchView(Context context) {
		super(context);
	}

	public TradeDateSearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Seeds the picker from a 10-character YYYY-MM-DD field: characters 0-3 give the year, 5-6 the
	 * month, made zero-based for the dialog so "03" becomes 2, and 8 onward the day.
	 */
	void showDatePicker(TextView dateField) {
		int year = 0;
		int month = 0;
		int day = 0;

		if (dateField != null) {
			String dateStr = dateField.getText().toString();
			if (dateStr.length() == 10) {
				try {
					year = Integer.parseInt(dateStr.substring(0, 4));
					month = Integer.parseInt(dateStr.substring(5, 7)) - 1;
					day = Integer.parseInt(dateStr.substring(8));
				} catch (Exception e) {
					year = 0;
					month = 0;
				}
			}
		}

		// Year 0 means the field was null, not 10 characters long, or unparsable, so today's date
		// is used.
		if (year == 0) {
			Calendar calendar = Calendar.getInstance();
			year = calendar.get(Calendar.YEAR);
			month = calendar.get(Calendar.MONTH);
			day = calendar.get(Calendar.DAY_OF_MONTH);
		}
		DatePickerDialog dialog = new DatePickerDialog(getContext(),
				new TradeDateSetListener(this, dateField), year, month, day);
		dialog.show();
	}

	/**
	 * Parses both fields as yyyy-MM-dd. The range is valid when end is not before begin, so equal
	 * dates pass. A valid range is also sent to the listener, while unparsable text is logged and
	 * returns false.
	 */
	final boolean isRangeValid() {
		boolean result = false;
		String beginDateStr = beginDateView.getText().toString();
		String endDateStr = endDateView.getText().toString();
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		Date beginDate;
		try {
			beginDate = dateFormat.parse(beginDateStr);
			Date endDate = dateFormat.parse(endDateStr);
			if (endDate.getTime() >= beginDate.getTime()) {
				if (listener != null) {
					listener.onDateRangeSet(beginDateStr, endDateStr);
				}
				result = true;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return result;
	}

	@Override
	protected void initViews() {
		inflate(getContext(), R.layout.trade_date_search_view, this);
		beginDateView = (TextView) findViewById(R.id.begin_date_textview);
		endDateView = (TextView) findViewById(R.id.end_date_textview);
		findViewById(R.id.begin_date).setOnClickListener(clickListener);
		findViewById(R.id.end_date).setOnClickListener(clickListener);
		// get today :7 days ago
		long time = System.currentTimeMillis();
		// With the config value "0" the end date is yesterday (minus 86,400,000 ms); any other
		// value, or none, keeps today.
		String timetype = AppCore.getInstance().getConfigManager()
				.getString("trade_history_query_time_type");
		if (timetype != null) {
			if (timetype.equals("0")) {// 查询截止日期默认为当前时间减一天
				time -= (1000 * 60 * 60 * 24);
			}
		}
		Date dateNow = new Date(time);
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(dateNow);
		endDateView.setText(StringUtils.formatDate(calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH), calendar
						.get(Calendar.DAY_OF_MONTH)));
		// Begin is seven days before end; Calendar is lenient, so on the 3rd the day becomes -4
		// and rolls back into the previous month.
		calendar.set(Calendar.DAY_OF_MONTH,
				calendar.get(Calendar.DAY_OF_MONTH) - 7);
		beginDateView.setText(StringUtils.formatDate(calendar
				.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar
				.get(Calendar.DAY_OF_MONTH)));
	}

	/**
	 * Re-attaches the click listener to both controls before storing the callback, which is only
	 * invoked from isRangeValid.
	 */
	public void setDateChangeListener(DateRangeCallback listener) {
		findViewById(R.id.begin_date).setOnClickListener(clickListener);
		findViewById(R.id.end_date).setOnClickListener(clickListener);
		this.listener = listener;
	}

	/**
	 * Public entry to isRangeValid, so a valid range also reaches the listener here.
	 */
	public boolean checkRange() {
		return isRangeValid();
	}

	public String getBeginDate() {
		return beginDateView.getText().toString();
	}

	public String getEndDate() {
		return endDateView.getText().toString();
	}
}
