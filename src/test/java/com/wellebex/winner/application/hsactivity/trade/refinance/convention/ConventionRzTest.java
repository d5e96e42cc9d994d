package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import static com.wellebex.winner.network.StandinSession.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.application.hsactivity.trade.base.model.TradeDateConstants;
import com.wellebex.winner.network.StandinSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Refinancing (转融通约定融资): the form shows the tenor's rate and what the financing line leaves,
 * and ends the tenor's days past the start; a confirmed order (9013) within it is answered with its
 * number and what the line leaves is asked again, one beyond it is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ConventionRzTest {
	private StandinSession session;
	private ConventionRzActivity a;

	@Before
	public void open() throws Exception {
		session = new StandinSession(3);
		a = Robolectric.buildActivity(ConventionRzActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ConventionRzActivity.class)).setup().get();
		// The line (9011) and the tenor's rate (9003) come in two replies.
		await(() -> "200000.00".equals(a.getFieldText(TradeDateConstants.enable_balance))
				&& "2.80".equals(a.getFieldText(TradeDateConstants.rate)));
	}

	@After
	public void stopServer() throws Exception {
		session.close();
	}

	private void order(String amount) {
		a.setFieldText(TradeDateConstants.amount, amount);
		StandinSession.find(a.getWindow().getDecorView(), "委托").performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void anOrderWithinTheLineIsNumbered() throws Exception {
		// 14天 ends 14 days past the start
		((Spinner) a.getFieldView(TradeDateConstants.date)).setSelection(2);
		shadowOf(Looper.getMainLooper()).idle();
		Calendar end = Calendar.getInstance();
		end.add(Calendar.DAY_OF_MONTH, 14);
		assertEquals(new SimpleDateFormat("yyyyMMdd", Locale.US).format(end.getTime()), a.getFieldText(TradeDateConstants.end_date));
		order("50000");
		await(() -> "委托成功，申请编号：1".equals(ShadowToast.getTextOfLatestToast()));
		FieldParser sent = session.lastSent(9013);
		assertEquals("50000", sent.getString("amount"));
		assertEquals("14", sent.getString("days"));
		// what the line leaves, asked again
		await(() -> "150000.00".equals(a.getFieldText(TradeDateConstants.enable_balance)));
	}

	@Test
	public void anOrderBeyondTheLineIsRefused() throws Exception {
		order("300000");
		await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("可融资金额不足"));
	}
}
