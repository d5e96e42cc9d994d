package com.wellebex.winner.application.hsactivity.trade.etf;

import static com.wellebex.winner.network.StandinSession.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.network.StandinSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ETF subscription screen asks for the account's holdings once: their reply is no order reply. */
@RunWith(RobolectricTestRunner.class)
public class ShenGouActivityTest {
	private StandinSession session;

	@Before
	public void logIn() throws Exception {
		session = new StandinSession(1);
	}

	@After
	public void stopServer() throws Exception {
		session.close();
	}

	private int sent(int functionId) {
		int n = 0;
		for (Packet p : session.sent) {
			n += p.getFunctionId() == functionId ? 1 : 0;
		}
		return n;
	}

	@Test
	public void holdingsAreAskedOnce() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShenGouActivity.class);
		intent.putExtra("activity_id", "1-21-13-1-3");
		Robolectric.buildActivity(ShenGouActivity.class, intent).setup();
		await(() -> sent(403) > 0);
		// Round trips to the stand-in take a few ms: a reply taken for the order's would ask again.
		for (int i = 0; i < 50; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(1, sent(403));
	}
}
