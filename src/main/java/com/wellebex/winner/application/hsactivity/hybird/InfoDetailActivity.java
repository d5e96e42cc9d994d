/*
 * Detail page that loads the "url" extra into a WinnerWebView and takes its title from the
 * "title_name" extra, or from the default menu title when that extra is absent. initTitleBar turns
 * the left button into a back icon whose clicks go to InfoDetailCloseListener. Both creation and
 * onResume hide the inherited progress view.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.frame.menu.MenuTitles;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

public class InfoDetailActivity extends AbstractActivity {

	private WinnerWebView webView;
	private String title;
	private ImageButton backButton;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.info_detail_layout);
		webView = (WinnerWebView) findViewById(R.id.info_detail_hybrid);
		Intent intent = getIntent();
		String url = intent.getStringExtra("url");
		title = intent.getStringExtra("title_name");

		// When the url extra is absent, there is no progress dialog and no load, so the page stays
		// blank.
		if (url != null) {
			showProgressDialog();
			webView.loadUrl(url);
		}

		if (progressView != null) {
			progressView.setVisibility(View.GONE);
		}

	}

	@Override
	public CharSequence getCustomeTitle() {
		return title != null ? title : getResources().getString(
				MenuTitles.defaultTitle);
	}

	@Override
	protected boolean initTitleBar() {
		// super runs first so that the title bar layout, including the left back button, exists
		// before it is restyled.
		super.initTitleBar();
		backButton = (ImageButton) findViewById(R.id.left_back_button);
		backButton.setImageResource(R.drawable.home_title_btn_back);
		backButton.setOnClickListener(new InfoDetailCloseListener(this));
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (progressView != null) {
			progressView.setVisibility(View.GONE);
		}
	}
}
