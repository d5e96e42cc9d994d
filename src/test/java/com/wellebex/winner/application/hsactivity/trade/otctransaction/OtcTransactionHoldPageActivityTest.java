/*
 * Opens the OTC holdings screen (activity id 1-21-21-5-1) against a `StandinSession` that is
 * created before each test and closed after it. It then waits until the window's text contains the
 * held product's row: code 880002, its name, 1.1000 and 20000.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import static com.wellebex.winner.network.StandinSession.await;
import static com.wellebex.winner.network.StandinSession.texts;

import android.content.Intent;

import com.wellebex.winner.network.StandinSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** OTC 我的持仓 (1-21-21-5-1) lists the products the client holds (10451). */
@RunWith(RobolectricTestRunner.class)
public class OtcTransactionHoldPageActivityTest {
	private StandinSession session;

	@Before
	public void logIn() throws Exception {
		session = new StandinSession(1);
	}

	@After
	public void stopServer() throws Exception {
		session.close();
	}

	@Test
	public void listsTheProductsHeld() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtcTransactionHoldPageActivity.class).putExtra("activity_id", "1-21-21-5-1");
		// `setup()` drives the activity through create, start and resume, so its first query goes
		// out before the wait begins.
		final OtcTransactionHoldPageActivity screen = Robolectric.buildActivity(OtcTransactionHoldPageActivity.class, intent).setup().get();
		// The condition is polled through `await`, because the row only appears once the reply has
		// been drawn into the view tree.
		await(() -> texts(screen.getWindow().getDecorView(), " ").contains("880002 柜台理财2号  1.1000 20000"));
	}
}
