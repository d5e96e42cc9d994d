package com.wellebex.winner.trade;

import static com.wellebex.winner.network.StandinSession.await;
import static com.wellebex.winner.network.StandinSession.find;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.StockDelistingAgreementSignActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.StockshAndszShowActivity;
import com.wellebex.winner.network.StandinSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * 退市整理协议签署 (1-21-4-45-1): the accounts' sign statuses (407), and the Shanghai account's agreement refused with
 * the counter's words, then signed once its risk agreement (1-21-4-45-2) is.
 */
@RunWith(RobolectricTestRunner.class)
public class DelistingAgreementTest {
	/**
	 * Built before each test and closed after it. The test reads it for the packets the app sent,
	 * through lastSent.
	 */
	private StandinSession session;

	@Before
	public void logIn() throws Exception {
		session = new StandinSession(1);
	}

	@After
	public void stopServer() throws Exception {
		// Runs after every test, including one that fails, so each test starts with its own
		// session.
		session.close();
	}

	private static StockshAndszShowActivity open(String id, final int status) throws Exception {
		// The same id goes in both as activity_id and as next_activity_id.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), StockshAndszShowActivity.class).putExtra("activity_id", id)
				.putExtra("next_activity_id", id);
		final StockshAndszShowActivity list = Robolectric.buildActivity(StockshAndszShowActivity.class, intent).setup().get();
		// The statuses arrive asynchronously from the counter, so this polls until the given
		// status view has been filled instead of reading it straight after setup.
		await(() -> ((TextView) list.findViewById(status)).getText().length() > 0);
		return list;
	}

	/** Opens a row's sign screen and signs. */
	private static StockDelistingAgreementSignActivity sign(StockshAndszShowActivity list, int row) throws Exception {
		// Pauses 500 ms because sign runs twice on the same list, and TradeMoreTabTest notes that
		// the navigator ignores the same screen opened again within 500 ms.
		Thread.sleep(500);
		// A finger on the row's 上海市场 label: the row takes the tap.
		((View) find(list.findViewById(row), "上海市场").getParent()).performClick();
		// Robolectric records the started intent instead of launching it, so the test builds the
		// sign screen from that intent itself.
		Intent opened = shadowOf(list).getNextStartedActivity();
		final StockDelistingAgreementSignActivity sign = Robolectric.buildActivity(StockDelistingAgreementSignActivity.class, opened).setup().get();
		((CheckBox) sign.findViewById(R.id.agreement_check)).setChecked(true);
		// The box is ticked before the submit tap, so the submit runs with the agreement accepted.
		sign.findViewById(R.id.agreement_submit).performClick();
		return sign;
	}

	@Test
	public void theShanghaiAccountIsRefusedUntilItsRiskAgreementIsSignedThenShowsSigned() throws Exception {
		StockshAndszShowActivity list = open("1-21-4-45-1", R.id.tv_feed_back_2);
		assertEquals("未签署", ((TextView) list.findViewById(R.id.tv_feed_back_2)).getText().toString());
		// Before any signing, the risk-agreement row rl_disclaimer is hidden on this list.
		assertEquals(View.GONE, list.findViewById(R.id.rl_disclaimer).getVisibility());
		sign(list, R.id.rl_feed_back);
		// The refusal arrives as an alert dialog whose message is the counter's text. The await
		// polls the latest dialog until its message matches.
		await(() -> "该账户未签署风险协议，请先签署".contentEquals(
				((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText()));
		// Dismissed before the risk-agreement screens are opened.
		ShadowAlertDialog.getLatestAlertDialog().dismiss();

		// On the risk-agreement list the status to wait for is tv_feed_back_4, and the row to sign
		// is rl_disclaimer.
		StockshAndszShowActivity risk = open("1-21-4-45-2", R.id.tv_feed_back_4);
		sign(risk, R.id.rl_disclaimer);
		// A newly opened list instance is read, so the status reflects the counter after signing
		// and not the earlier screen.
		assertEquals("已签署", ((TextView) open("1-21-4-45-2", R.id.tv_feed_back_4).findViewById(R.id.tv_feed_back_4)).getText().toString());
		// The second attempt reuses the first list, now that the risk agreement is signed.
		final StockDelistingAgreementSignActivity sign = sign(list, R.id.rl_feed_back);
		await(() -> "已签署".contentEquals(((TextView) sign.findViewById(R.id.agreement_status)).getText()));
		// The last request with function 262 must have carried exactly this account_info value.
		assertEquals("1,A000000001", session.lastSent(262).getString("account_info"));

		StockshAndszShowActivity again = open("1-21-4-45-1", R.id.tv_feed_back_2);
		// On a reopened list only the signed row changes: tv_feed_back_2 reads signed while
		// tv_feed_back_3 stays unsigned.
		assertEquals("已签署", ((TextView) again.findViewById(R.id.tv_feed_back_2)).getText().toString());
		assertEquals("未签署", ((TextView) again.findViewById(R.id.tv_feed_back_3)).getText().toString());
	}
}
