package com.wellebex.winner.application.hsactivity.trade.fund;

import static com.wellebex.winner.network.StandinSession.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.network.StandinSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The TA account opening form shows the client's certificate and phone (206) and opens the account. */
@RunWith(RobolectricTestRunner.class)
public class FundEtcContractAccountOpenActivityTest {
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
	public void clientsDetailsOpenTheAccount() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FundEtcContractAccountOpenActivity.class).putExtra("activity_id", "1-21-15-7");
		final FundEtcContractAccountOpenActivity screen = Robolectric.buildActivity(FundEtcContractAccountOpenActivity.class, intent).setup().get();
		await(() -> "310101199001011234".equals(screen.cardNoEdit.getText().toString()));
		assertEquals("13800000000", screen.mobileEdit.getText().toString());
		screen.findViewById(R.id.ok_btn).performClick();
		final AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm
				&& String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith("开户申请已提交，流水号："));
		assertEquals("99", session.lastSent(302).getString("company_code"));
	}
}
