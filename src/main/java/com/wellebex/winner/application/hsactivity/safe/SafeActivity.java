/*
 * Home screen of the security tools. Three buttons start a quick scan, a full scan or a signature
 * update through SafeActivityClickListener, and onResume shows the last scan date. The date comes
 * from the preference key last_sacnner_time, which the click listener writes just before opening a
 * scan, so returning here shows the new date.
 */
package com.wellebex.winner.application.hsactivity.safe;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.navigation.StringUtils;

public class SafeActivity extends AbstractActivity {

	private View.OnClickListener clickListener = new SafeActivityClickListener(this);
	private TextView timeLabel;
	private TextView timeView;
	private View outDayLayout;
	private TextView outDayView;
	private View outDay1View;
	private View outDay2View;
	private View outDay3View;

	@Override
	public CharSequence getCustomeTitle() {
		return this.getActivityStruct().getTitle();
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.safe_activity);

		// 快速扫描
		findViewById(R.id.safe_scanner_quick).setOnClickListener(clickListener);

		// 全面扫描
		findViewById(R.id.safe_scanner_all).setOnClickListener(clickListener);

		// 特征码更新
		findViewById(R.id.safe_update).setOnClickListener(clickListener);

		timeLabel = (TextView) findViewById(R.id.safe_time_label);
		timeView = (TextView) findViewById(R.id.safe_time);

		outDayLayout = findViewById(R.id.safe_out_day_layout);
		outDayView = (TextView) findViewById(R.id.safe_out_day);
		outDay1View = findViewById(R.id.safe_out_day1);
		outDay2View = findViewById(R.id.safe_out_day2);
		outDay3View = findViewById(R.id.safe_out_day3);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Read on each resume rather than once at creation, so the date written by a scan started
		// from this screen appears on return.
		String time = AppCore.getInstance().getPreferences().getString("last_sacnner_time");
		// With no saved date, the time view is hidden and the out-day layout is made invisible
		// while keeping its space.
		if (!TextUtils.isEmpty(time)) {
			timeLabel.setText(R.string.safe_time);
			timeView.setVisibility(View.VISIBLE);
			timeView.setText(time);

			outDayLayout.setVisibility(View.VISIBLE);
			int day = StringUtils.getOutDays();

			// Zero days shows a fixed status text with the three extra views hidden. Any other
			// count, e.g. 3, is shown as "3" with those views visible.
			if (day == 0) {
				outDay1View.setVisibility(View.GONE);
				outDay2View.setVisibility(View.GONE);
				outDay3View.setVisibility(View.GONE);
				outDayView.setText("系统状态良好");
			} else {
				outDay1View.setVisibility(View.VISIBLE);
				outDay2View.setVisibility(View.VISIBLE);
				outDay3View.setVisibility(View.VISIBLE);
				outDayView.setText(String.valueOf(day));
			}

		} else {
			timeLabel.setText(R.string.safe_time_null);
			timeView.setVisibility(View.GONE);
			outDayLayout.setVisibility(View.INVISIBLE);
		}

	}

}
