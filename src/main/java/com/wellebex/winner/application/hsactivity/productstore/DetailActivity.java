package com.wellebex.winner.application.hsactivity.productstore;

import android.content.Intent;
import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.hybird.HtmlActivity;

/**
 * A finance product's detail (1-50_1): the product's web page, from the "url" and "title_name"
 * extras the product links carry, unless the caller gave the web page's own extras.
 */
public class DetailActivity extends HtmlActivity {

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();
		if (intent.getStringExtra("key_url") == null) {
			String url = intent.getStringExtra("url");
			intent.putExtra("key_url", url == null ? "" : url);
		}
		if (intent.getStringExtra("activity_title_key") == null) {
			String title = intent.getStringExtra("title_name");
			intent.putExtra("activity_title_key", title == null ? "详情" : title);
		}
		super.onWellebexCreate(savedInstanceState);
	}
}
