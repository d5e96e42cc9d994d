/*
 * Opens WebHomeTradeActivity with activity id 1-21-55-1 and inspects its embedded WebView through
 * the Robolectric shadow. The first test compares the last loaded URL with the pre_stock_price_url
 * property from AssetConfigLoader, checks that the interactObj JavaScript interface is registered,
 * and reads the title. The second calls forwardUrl on that interface directly, as page script
 * would, and checks which activity it starts next.
 */
package com.wellebex.winner.application.hsactivity.trade.stockprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.hybird.JsFunction;
import com.wellebex.winner.application.hsactivity.hybird.WebViewGeneralActivity;
import com.wellebex.winner.navigation.AssetConfigLoader;
import com.wellebex.winner.network.StandinSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The web order page (股票埋单 1-21-55-1): the page the shipped setting names, with the app's bridge, under its title. */
@RunWith(RobolectricTestRunner.class)
public class WebHomeTradeActivityTest {
	private StandinSession session;

	@Before
	public void logIn() throws Exception {
		session = new StandinSession(1);
	}

	@After
	public void stop() throws Exception {
		session.close();
	}

	@Test
	public void orderPageLoadsTheConfiguredPageWithItsBridge() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebHomeTradeActivity.class).putExtra("activity_id", "1-21-55-1");
		WebHomeTradeActivity a = Robolectric.buildActivity(WebHomeTradeActivity.class, intent).setup().get();
		// The WebView sits inside the WinnerWebView with id webview, and getWebView hands it to
		// the shadow.
		WebView web = ((com.wellebex.winner.application.hsactivity.hybird.WinnerWebView) a.findViewById(R.id.webview)).getWebView();
		// The expected URL is read from the same properties through AssetConfigLoader, so the test
		// follows the configured value rather than a fixed address.
		assertEquals(AssetConfigLoader.getInstance().getProperties(RuntimeEnvironment.getApplication()).getProperty("pre_stock_price_url"),
				shadowOf(web).getLastLoadedUrl());
		assertNotNull(shadowOf(web).getJavascriptInterface("interactObj"));
		assertEquals("股票埋单", ((TextView) a.findViewById(R.id.title_text)).getText().toString());
	}

	@Test
	public void pageLinkOpensItsAddressInTheWebScreen() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebHomeTradeActivity.class).putExtra("activity_id", "1-21-55-1");
		WebHomeTradeActivity a = Robolectric.buildActivity(WebHomeTradeActivity.class, intent).setup().get();
		WebView web = ((com.wellebex.winner.application.hsactivity.hybird.WinnerWebView) a.findViewById(R.id.webview)).getWebView();
		((JsFunction) shadowOf(web).getJavascriptInterface("interactObj")).forwardUrl("http://localhost/help");
		// The started intent must target WebViewGeneralActivity and carry the forwarded address in
		// its url extra.
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(WebViewGeneralActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("http://localhost/help", next.getStringExtra("url"));
	}
}
