/*
 * Scan progress screen. It binds the result list to a new AppListAdapter, registers its callback
 * as ScanManager's single listener, and requests a scan of the type passed in the intent.
 * ScanManager is a process-wide singleton, so the request may start a scan or only replay the
 * progress and results of one already running or finished.
 */
package com.wellebex.winner.application.hsactivity.safe;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

public class SafeScannerActivity extends AbstractActivity {

	/**
	 * Views are package-private so the callback and click listener classes in this package can
	 * update them.
	 */
	ProgressBar progressBar;
	ListView listView;
	TextView valueView;
	TextView statusView;
	TextView tipsView;
	TextView listTipsView;
	Button restartButton;
	View progressLayout;
	private Button stopButton;
	SafeScannerCallback scanListener = new SafeScannerUiCallback(this);
	View.OnClickListener clickListener = new ScanClickListener(this);
	AppListAdapter adapter;

	@Override
	public CharSequence getCustomeTitle() {
		return this.getActivityStruct().getTitle();
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.safe_scanner_activity);

		valueView = (TextView) findViewById(R.id.safe_scanner_value);
		statusView = (TextView) findViewById(R.id.safe_scanner_status);
		progressLayout = findViewById(R.id.safe_scanner_progress_layout);
		progressBar = (ProgressBar) findViewById(R.id.safe_scanner_progress);
		stopButton = (Button) findViewById(R.id.safe_scanner_stop);
		tipsView = (TextView) findViewById(R.id.safe_scanner_tips);
		listTipsView = (TextView) findViewById(R.id.safe_scanner_list_tips);
		restartButton = (Button) findViewById(R.id.safe_scanner_restart);
		listView = (ListView) findViewById(R.id.safe_scanner_list);

		stopButton.setOnClickListener(clickListener);
		restartButton.setOnClickListener(clickListener);

		adapter = new AppListAdapter(this);
		listView.setAdapter(adapter);
		// The listener is set before requestScan because a replayed scan calls it at once; setting
		// it replaces any listener left by an earlier screen.
		ScanManager.getInstance(this).setListener(scanListener);

		int type = getIntent().getIntExtra("type", 0);

		ScanManager.getInstance(this).requestScan(type);
	}
}
