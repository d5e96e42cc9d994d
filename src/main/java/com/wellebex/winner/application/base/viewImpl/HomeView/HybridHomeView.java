/*
 * Hosts a home page built from hybrid web pages. initData inflates the layout, starts the marquee,
 * finds the HomeHybridViewPage, sends the launch request, starts the message service, requests
 * quotes and posts the notice popup. These launch calls run on every construction, not on the
 * first resume as in HomeConfigView. onResume reloads the pages when the mystock_change_jug
 * preference is set and opens 1-22 when a broadcast left extras pending.
 */
package com.wellebex.winner.application.base.viewImpl.HomeView;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.hybrid.HybridView;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.hsactivity.base.items.MarqueeView;
import com.wellebex.winner.application.hsactivity.home.components.HomeHybridViewPage;
import com.wellebex.winner.broadcastReceiver.BaseBroadcastReceiver;
import com.wellebex.winner.navigation.ActivityNavigator;
import com.wellebex.winner.navigation.CpscAssetChecker;
import com.wellebex.winner.navigation.MessageServiceHelper;
import com.wellebex.winner.network.TradeRequests;

import java.util.List;

public class HybridHomeView extends BaseView {

	HomeHybridViewPage homePage;

	public HybridHomeView(Context ctx, String viewID, Bundle data) {
		super(ctx, viewID, data);
		initData();
	}

	private void initHomePage() {

		homePage = (HomeHybridViewPage) findView(R.id.product_home_page);
	}

	private void refreshMyStockViews() {
		// The flag is written back as false in both branches; the pages reload only when
		// hasCpscAsset is false.
		if (AppCore.getInstance().getPreferences()
				.getBoolean("mystock_change_jug")) {
			if (CpscAssetChecker.hasCpscAsset()) {
				AppCore.getInstance().getPreferences().setString("mystock_change_jug", "false");
				return;
			} else {
				List<View> views = homePage.getPageViews();
				if (views != null) {
					// Each page view is cast to HybridView, so getPageViews must hold only
					// HybridView instances.
					for (View view : views) {
						((HybridView) view).reload();
					}
				}
			}
			AppCore.getInstance().getPreferences().setString("mystock_change_jug", "false");
		}
	}

	@Override
	protected void initData() {
		rootView = (LinearLayout) inflater.inflate(
				R.layout.home_hybrid_main_activity, null);
		// MarqueeView.init takes the Activity, so the context must be one.
		MarqueeView view = (MarqueeView)findView(R.id.winner_marquee_layout);
		view.init((Activity)context);
		initHomePage();
		TradeRequests.sendPlainRequest((String) null, "1");
		MessageServiceHelper.startMessageService(this.context);
		AppCore.getInstance().getStockDataManager()
		.requestQuotes();
		Handler handler = new Handler();
		handler.post(new HybridNoticeTask(this));
	}

	@Override
	protected void initView() {

	}

	@Override
	public void onResume() {
		super.onResume();
		refreshMyStockViews();
		if (BaseBroadcastReceiver.hasPendingExtras()) {
			try {
				ActivityNavigator.navigateTo(context, "1-22");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
