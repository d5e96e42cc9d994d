package com.wellebex.winner.application.hsactivity.quote.tick;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

/** The picked start time goes into the screen's time field, as "HH:mm". */
class TickTimeSetListener implements TimePickerDialog.OnTimeSetListener {
	final TurnChengjiaomingxiActivity activity;

	TickTimeSetListener(TurnChengjiaomingxiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		if (activity.timeEditText != null) {
			activity.timeEditText.setText(String.format("%02d:%02d", hourOfDay, minute));
		}
	}
}
