package com.wellebex.winner.application.hsactivity.hybird;

import static com.wellebex.winner.network.StandinSession.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.Start;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.base.viewImpl.ProductStoreView.ProductStoreView;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.home.components.HomeFunctionButtons;
import com.wellebex.winner.network.StandinSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;
import java.net.URLConnection;

import standin.TradeQuoteServer;
import standin.WebServer;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
	private StandinSession session;

	@Before
	public void connect() throws Exception {
		session = new StandinSession();
	}

	@After
	public void stop() throws Exception {
		session.close();
	}

	/** The screen the home's function button of this title opens. */
	private static Intent openFromHome(String title) throws Exception {
		// The navigator ignores a screen opened again within half a second (one test after another).
		Thread.sleep(500);
		final Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		HomeFunctionButtons buttons = new HomeFunctionButtons(home, null);
		// The buttons are attached to a plain LinearLayout so that find can search their views by
		// title.
		LinearLayout container = new LinearLayout(home);
		buttons.attachTo(container);
		StandinSession.find(container, title).performClick();
		// peek leaves the intent in place, so getNextStartedActivity can still take it and return
		// it.
		StandinSession.await(() -> shadowOf(home).peekNextStartedActivity() != null);
		return shadowOf(home).getNextStartedActivity();
	}

	@Test
	public void theMyStocksNewsPageNamesTheStocksAndTheKindOfNews() {
		// An int added to a string prints in decimal, so 0x1101 gives "4353-600000".
		AppCore.getInstance().getPreferences().setMyStockCodes(0x1101 + "-600000");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyStockWebViewActivity.class);
		intent.putExtra("my_stock_pid", "xwzx");
		Activity news = Robolectric.buildActivity(MyStockWebViewActivity.class, intent).setup().get();
		WebView web = ((PullToRefreshWebView) news.findViewById(R.id.wv_mystock)).getRefreshableView();
		String url = shadowOf(web).getLastLoadedUrl();
		// The URL has to carry the saved code and end with the pid passed as the intent's extra.
		assertTrue(url, url.startsWith("http://127.0.0.1:7080/mystock?codes=") && url.contains("600000")
				&& url.endsWith("&pid=xwzx"));
	}

	@Test
	public void aPdfOfTheStockPickingPageDownloadsAndOpens() throws Exception {
		WebServer web = WebServer.start(0);
		try {
			Intent page = openFromHome("选股");
			assertEquals(WebViewGeneralActivity.class.getName(), page.getComponent().getClassName());
			final WebViewGeneralActivity general = Robolectric.buildActivity(WebViewGeneralActivity.class, page).setup().get();
			String pdf = web.getBaseUrl() + "/select/report.pdf";
			// The content type and length handed to the download listener come from a real request
			// for the PDF on the started WebServer.
			URLConnection c = new URL(pdf).openConnection();
			shadowOf(general.webView).getDownloadListener().onDownloadStart(pdf, "", "", c.getContentType(),
					c.getContentLengthLong());
			// The click below is sent only once the bar's text starts with 下载PDF, the state in
			// which the test expects the bar to open PDFViewActivity.
			StandinSession.await(() -> general.downloadText.getText().toString().startsWith("下载PDF"));
			general.downloadProgressBar.performClick();
			StandinSession.await(() -> shadowOf(general).peekNextStartedActivity() != null);
			assertEquals(PDFViewActivity.class.getName(), shadowOf(general).getNextStartedActivity().getComponent().getClassName());
		} finally {
			web.close();
		}
	}

	@Test
	public void aDownloadedPdfShowsOnTheMainThreadAsTheScreenOpens() {
		// The bytes are handed over through a static before the screen is built, and the byte_data
		// extra is set to true alongside them.
		PDFViewActivity.setPendingBytes("%PDF-1.4 page".getBytes());
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PDFViewActivity.class);
		intent.putExtra("byte_data", true);
		PDFViewActivity pdf = Robolectric.buildActivity(PDFViewActivity.class, intent).create().get();
		// Only create() has run, so idling the main looper is what lets the text appear; "%PDF-1.4
		// page" is 13 characters, hence 13 bytes.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("PDF 1.4 document: 13 bytes", ((TextView) pdf.findViewById(R.id.pdfView)).getText().toString());
	}

	@Test
	public void theChatButtonOpensTheServicePageWithTheSessionItAskedFor() throws Exception {
		String url = openFromHome("客服咨询").getStringExtra("url");
		assertTrue(url, url.startsWith("http://127.0.0.1:7080/im?content="));
	}

	@Test
	public void theStoreOpensTheStoreListAndItsProductsLeadToTrading() throws Exception {
		// The test waits for the current account after logging in, so the store and the trade it
		// leads to open with that account set.
		session.login(TradeQuoteServer.PASSWORD);
		StandinSession.await(() -> AppCore.getInstance().getStockDataManager().getCurrentAccount() != null);
		Intent store = openFromHome("商城");
		assertEquals("http://127.0.0.1:7080/store", store.getStringExtra("url"));
		WebViewGeneralActivity page = Robolectric.buildActivity(WebViewGeneralActivity.class, store).setup().get();
		// The download bar stays hidden on a page that has started no download.
		assertEquals(View.GONE, page.downloadProgressBar.getVisibility());
		// OTCdeal takes the product as JSON; fund 880001 is the code the purchase screen must show
		// below.
		new StoreActionBridge(page).OTCdeal("{\"fund_code\":\"880001\",\"prod_status\":\"1\"}");
		Intent trade = shadowOf(page).getNextStartedActivity();
		// If no trade screen starts, the failure message lists the page's texts.
		assertTrue(texts(page.getWindow().getDecorView(), "|"), trade != null);
		// 申购 opens with the product filled in and looked up.
		Activity purchase = Robolectric.buildActivity(WinnerTradeEntrustPage.class, trade).setup().get();
		StandinSession.await(() -> texts(purchase.getWindow().getDecorView(), "|").contains("产品代码|880001|产品名称|稳健收益1号|"));
	}

	@Test
	public void theFinanceScreenShowsTheStoreList() {
		// letEmbeddedPagesLaunch runs before ProductStoreView is built, and the view's first child
		// must hold a WebView with id help_contents.
		Start.letEmbeddedPagesLaunch();
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		ProductStoreView finance = new ProductStoreView(home, "1-50", null);
		WebView page = (WebView) finance.financeContainer.getChildAt(0).findViewById(R.id.help_contents);
		assertEquals("http://127.0.0.1:7080/store", shadowOf(page).getLastLoadedUrl());
	}
}
