/*
 * Before each test, setup starts a StandinSession and a WebServer tied to its server and opens the
 * main screen. It points stock_info_url and cloud_server_url at the web server, waits for a cloud
 * token, then opens the detail for 600000 and waits for its price. The test checks that the
 * fund-flow view reaches NORMAL and that the 新闻 tab loads a URL built from the template. It then
 * fetches that page, finds a headline's link, and checks that the WebView client opens the link in
 * WebViewGeneralActivity. After each test the web server closes before the session.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.hybird.WebViewGeneralActivity;
import com.wellebex.winner.application.hsactivity.quote.fundflow.ViewState;
import com.wellebex.winner.cache.CacheManager;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.ActivityNavigator;
import com.wellebex.winner.network.StandinSession;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.WebServer;

/** The stock detail's tabs below the chart: fund flow, news, notices, reports. */
@RunWith(RobolectricTestRunner.class)
public class StockDetailNewsTest {
	private StandinSession session;
	private WebServer web;
	private StockDetailActivity detail;

	@Before
	public void open() throws Exception {
		session = new StandinSession(1);
		web = WebServer.start(0, session.server);
		Activity from = StandinSession.openMain(session.server);
		// The app fills the braced fields; for this stock the test expects type=news and
		// code=600000.SS.
		AppCore.getInstance().getConfigManager().setConfig("stock_info_url",
				web.getBaseUrl() + "/stockinfo?type={newstype}&code={full_stock_code}&market={marketType}");
		AppCore.getInstance().getConfigManager().setConfig("cloud_server_url", web.getBaseUrl() + "/cloud");
		final CacheManager cache = AppCore.getInstance().getPushManager().getCacheManager();
		// The token is requested and awaited before the detail opens, so the detail's requests
		// find it in the shared cache.
		cache.requestCloudToken();
		StandinSession.await(() -> cache.getString("cloud_server_token", null) != null);
		ActivityNavigator.openStockDetail(from, new StockInfo("600000", 0x1101, "浦发银行"));
		detail = Robolectric.buildActivity(StockDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
		StandinSession.await(() -> "10.00".equals(((TextView) detail.findViewById(R.id.TV_price_current)).getText().toString()));
	}

	@After
	public void stop() throws Exception {
		web.close();
		session.close();
	}

	/**
	 * Searches children before the view itself and returns the first WebView found depth-first, or
	 * null if there is none.
	 */
	private static WebView webView(View v) {
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			WebView found = webView(((ViewGroup) v).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return v instanceof WebView ? (WebView) v : null;
	}

	@Test
	public void theLowerTabsShowTheStocksFundFlowAndNewsAndANewsItemOpens() throws Exception {
		// 资金, the first tab: the circle and bars of the stand-in's fund flow by order size.
		StandinSession.await(() -> detail.fundFlowView.findViewWithTag(ViewState.NORMAL) != null);

		StandinSession.find(detail.tabView, "新闻").performClick();
		WebView news = webView(detail.tabView);
		String url = shadowOf(news).getLastLoadedUrl();
		assertTrue(url, url.startsWith(web.getBaseUrl() + "/stockinfo?type=news&code=600000.SS"));

		String page;
		// The page is read over plain HTTP from the same URL so that its HTML can be searched for
		// the headline's link.
		try (InputStream in = new URL(url).openStream()) {
			page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		// Captures the href of the anchor whose text is the headline.
		Matcher item = Pattern.compile("<a href=\"([^\"]+)\">浦发银行前三季度净利润同比增长</a>").matcher(page);
		assertTrue(page, item.find());
		// A link of the news page opens in a web screen of its own.
		assertTrue(shadowOf(news).getWebViewClient().shouldOverrideUrlLoading(news, item.group(1)));
		Intent opened = shadowOf(detail).getNextStartedActivity();
		assertEquals(WebViewGeneralActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals(item.group(1), opened.getStringExtra("url"));
	}
}
