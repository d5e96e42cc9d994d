package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.stockwinner.dhzq.R;

import java.util.Calendar;

/**
 * A trade list queried over a date range (trade_stocklist_activity unless the screen sets its own
 * layout): the begin and end views start at a month ago and today,
 * a tap on either opens the date picker, and the query hook the screen overrides sends both (again on a picked date).
 */
public abstract class TradeWithDateActivity extends TradeAbstractListActivity {

	protected TextView beginDateView;
	/** The row holding the date views (date_input), which a screen may hide. */
	protected View dateRow;
	/** The begin and end date views under the names some screens read them by. */
	protected TextView positionString;
	protected TextView lock;
	/** The title a date query is tagged with; null sends it untagged. */
	protected String queryFilter;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		if (findViewById(R.id.date_input) == null) {
			setContentView(R.layout.trade_stocklist_activity);
		}
		super.onWellebexCreate(savedInstanceState);
		if (startDateView == null) {
			startDateView = (TextView) findViewById(R.id.begin_date);
		}
		if (endDateView == null) {
			endDateView = (TextView) findViewById(R.id.end_date);
		}
		dateRow = findViewById(R.id.date_input);
		beginDateView = startDateView;
		positionString = startDateView;
		lock = endDateView;
		Calendar begin = Calendar.getInstance();
		begin.add(Calendar.MONTH, -1);
		initDateView(startDateView, begin);
		initDateView(endDateView, Calendar.getInstance());
	}

	private void initDateView(TextView view, Calendar date) {
		if (view == null) {
			return;
		}
		if (view.getText().length() == 0) {
			view.setText(StringUtils.formatDate(date));
		}
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dateTarget = (TextView) v;
				showDialog(DIALOG_DATE);
			}
		});
	}

	@Override
	protected DatePickerDialog.OnDateSetListener createDateSetListener() {
		final DatePickerDialog.OnDateSetListener write = super.createDateSetListener();
		return new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int month, int day) {
				write.onDateSet(view, year, month, day);
				requestData();
			}
		};
	}

	// The range query: one of these names is the screen's.

	@Override
	protected boolean requestData() {
		return sendDateQuery();
	}

	protected boolean sendDateQuery() {
		return performQuery();
	}

	protected boolean performQuery() {
		return queryByDate();
	}

	protected boolean queryByDate() {
		return queryHistory();
	}

	protected boolean queryHistory() {
		return queryWithDate();
	}

	protected boolean queryWithDate() {
		return requestHistoryData();
	}

	protected boolean requestHistoryData() {
		return super.requestData();
	}
}
