/*
 * Each test starts a StandinSession with 1 and, before any screen is built, enters one order for
 * 159901 through StandinSession.entrust: price 3.20, amount 1000, exchange_type 2, entrust_prop N.
 * The session is closed after each test. One test reads the whole window text of CodeStateActivity
 * for an ETF code line. The other opens SSCCActivity with its activity_id extra and awaits a
 * single list row naming that order.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import static com.wellebex.winner.network.StandinSession.await;
import static com.wellebex.winner.network.StandinSession.texts;

import android.content.Intent;
import android.widget.ListView;

import com.wellebex.winner.network.StandinSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 申赎查撤 (1-21-13-1-5) lists the day's ETF purchases (7723), a Shenzhen ETF's too. */
@RunWith(RobolectricTestRunner.class)
public class SSCCActivityTest {
	private StandinSession session;

	@Before
	public void logInAndBuy() throws Exception {
		session = new StandinSession(1);
		// The order is entered in setup, so the SSCCActivity test finds its one row without
		// placing an order itself.
		StandinSession.entrust("159901", "1", "3.20", "1000", "exchange_type", "2", "entrust_prop", "N");
	}

	@After
	public void stopServer() throws Exception {
		session.close();
	}

	/** 代码信息 (1-21-13-1-1) lists the ETFs' codes (6304). */
	@Test
	public void codeInfoListsTheEtfs() throws Exception {
		final CodeStateActivity screen = Robolectric.buildActivity(CodeStateActivity.class).setup().get();
		await(() -> texts(screen.getWindow().getDecorView(), " ").contains("ETF代码：510050"));
	}

	@Test
	public void listsTheDaysEtfOrders() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SSCCActivity.class).putExtra("activity_id", "1-21-13-1-5");
		final SSCCActivity screen = Robolectric.buildActivity(SSCCActivity.class, intent).setup().get();
		final ListView list = screen.getListView();
		await(() -> list.getChildCount() == 1 && texts(list.getChildAt(0), " ").contains("测试深ETF 业务 申购"));
	}
}
