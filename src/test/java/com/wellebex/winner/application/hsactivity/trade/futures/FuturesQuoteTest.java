package com.wellebex.winner.application.hsactivity.trade.futures;

import static com.wellebex.winner.network.StandinSession.await;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.wellebex.sdk.model.SearchResult;
import com.wellebex.winner.application.hsactivity.base.adapter.AutoCompleteAdapter;
import com.wellebex.winner.network.StandinSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** A futures contract typed on the order screen shows its quote, asked as one quote list (36862). */
@RunWith(RobolectricTestRunner.class)
public class FuturesQuoteTest {
	private StandinSession session;

	@Before
	public void logIn() throws Exception {
		session = new StandinSession(2);
	}

	@After
	public void stopServer() throws Exception {
		session.close();
	}

	@Test
	public void typedContractShowsItsQuote() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FuturesPuTongWeiTuoActivity.class);
		final FuturesPuTongWeiTuoActivity a = Robolectric.buildActivity(FuturesPuTongWeiTuoActivity.class, intent).setup().get();
		a.codeInput.setText("IF2612");
		await(() -> "3800.00".equals(a.latestPriceView.getText().toString()));
		assertEquals("4180.00", a.dailyLimitView.getText().toString());
		assertEquals("3800.00", a.priceEdit.getText().toString());
		assertEquals("3800.00", a.lastCloseView.getText().toString());
		// with the quote, the futures money (1508): what is free for an order and the risk
		await(() -> "300000.00".equals(a.availableAmountView.getText().toString()));
		assertEquals("0.00", a.riskAmountView.getText().toString());
	}

	/** A contract picked from the code list is taken as a futures contract and shows its quote. */
	@Test
	public void contractFromTheCodeListShowsItsQuote() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FuturesPuTongWeiTuoActivity.class);
		final FuturesPuTongWeiTuoActivity a = Robolectric.buildActivity(FuturesPuTongWeiTuoActivity.class, intent).setup().get();
		a.codeInput.setAdapter(new AutoCompleteAdapter(a, Collections.singletonList(new SearchResult("IF2612", "沪深2612"))));
		a.codeInput.setText("IF2612");
		await(() -> "3800.00".equals(a.latestPriceView.getText().toString()));
		assertEquals("IF2612", a.stockModel.getStockCode());
	}
}
