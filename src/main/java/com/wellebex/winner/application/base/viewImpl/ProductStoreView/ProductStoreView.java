package com.wellebex.winner.application.base.viewImpl.ProductStoreView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.base.viewImpl.AbstractDoubleTitleView;
import com.wellebex.winner.application.hsactivity.hybird.HtmlActivity;
import com.wellebex.winner.cache.url.UrlConstants;

/**
 * The finance page (1-50): two tabs, the product store (store_list_url) and the info page
 * (web_info_url), each a web page shown in the finance container.
 */
public class ProductStoreView extends AbstractDoubleTitleView {

	public ProductStoreView(Context context, String id, Bundle bundle) {
		super(context, id, bundle);
		initData();
	}

	@Override
	protected void initData() {
		super.initData();
		// The embedded pages' manager must be created before it starts them.
		localActivityManager.dispatchCreate(null);
		showFirstTab();
	}

	protected void showPage(String pageId, String urlKey) {
		Intent intent = new Intent(context, HtmlActivity.class);
		intent.putExtra("key_url", AppCore.getInstance().getQuoteItemsExt().getUrl(urlKey));
		View page = startSubActivity(pageId, intent);
		if (page != null && financeContainer != null) {
			financeContainer.removeAllViews();
			financeContainer.addView(page);
		}
	}

	@Override
	public void showFirstTab() {
		showPage("product_store", "store_list_url");
	}

	@Override
	public void showSecondTab() {
		showPage("product_info", UrlConstants.webInfoUrl);
	}
}
