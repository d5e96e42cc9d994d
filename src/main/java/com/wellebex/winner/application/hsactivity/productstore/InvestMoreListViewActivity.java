package com.wellebex.winner.application.hsactivity.productstore;

import android.content.Intent;
import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.hybird.HtmlActivity;

/**
 * All the finance products (1-50_2): the product store's list page (store_list_url), as the
 * finance tab shows it, unless the caller gave another address.
 */
public class InvestMoreListViewActivity extends HtmlActivity {

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();
		if (intent.getStringExtra("key_url") == null) {
			intent.putExtra("key_url", getWinnerApplication().getQuoteItemsExt().getUrl("store_list_url"));
		}
		if (intent.getStringExtra("activity_title_key") == null) {
			intent.putExtra("activity_title_key", "理财");
		}
		super.onWellebexCreate(savedInstanceState);
	}
}
