/*
 * Exercises FundRiskQuestionActivity with activity_id 1-21-5-16. takeRiskTest answers the two
 * questions with their B options and closes the result dialog, leaving the level on the current
 * user. The contract sign and fund purchase tests call it first for that reason.
 * answeredTestGivesItsLevel also checks that a submit with no answers is refused, naming the
 * question, and that the level is stored in the user info.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import static com.wellebex.winner.network.StandinSession.await;
import static com.wellebex.winner.network.StandinSession.find;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;

import com.wellebex.winner.application.base.AppCore;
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

/** The fund risk test: each question answered, the level its answers give is shown and kept. */
@RunWith(RobolectricTestRunner.class)
public class FundRiskQuestionActivityTest {
	private StandinSession session;

	@Before
	public void logIn() throws Exception {
		session = new StandinSession(1);
	}

	@After
	public void stopServer() throws Exception {
		session.close();
	}

	/** Takes the test from its screen (1-21-5-16) as a client of 稳健型 answers it, and closes its result. */
	static void takeRiskTest() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FundRiskQuestionActivity.class);
		intent.putExtra("activity_id", "1-21-5-16");
		final FundRiskQuestionActivity a = Robolectric.buildActivity(FundRiskQuestionActivity.class, intent).setup().get();
		// The 确定 button is only found once the questions have loaded, so the answers are picked
		// after this wait.
		await(() -> find(a.getWindow().getDecorView(), "确定") != null);
		((RadioButton) find(a.getWindow().getDecorView(), "B.3年以内")).setChecked(true);
		((RadioButton) find(a.getWindow().getDecorView(), "B.10%以内")).setChecked(true);
		find(a.getWindow().getDecorView(), "确定").performClick();
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith("您的风险承受能力等级为"));
		// Closing the result lets callers go on to other screens with no result dialog left open.
		ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void answeredTestGivesItsLevel() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FundRiskQuestionActivity.class);
		intent.putExtra("activity_id", "1-21-5-16");
		final FundRiskQuestionActivity a = Robolectric.buildActivity(FundRiskQuestionActivity.class, intent).setup().get();
		await(() -> find(a.getWindow().getDecorView(), "确定") != null);
		find(a.getWindow().getDecorView(), "确定").performClick();
		// With no answer picked, the toast names the first question and no result dialog is
		// awaited.
		assertEquals("第1题没有选择", ShadowToast.getTextOfLatestToast());
		((RadioButton) find(a.getWindow().getDecorView(), "B.3年以内")).setChecked(true);
		((RadioButton) find(a.getWindow().getDecorView(), "B.10%以内")).setChecked(true);
		find(a.getWindow().getDecorView(), "确定").performClick();
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "您的风险承受能力等级为：稳健型".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		// The 稳健型 level shown is kept as corp_risk_level 3 on the current user's info.
		assertEquals("3", AppCore.getInstance().getStockDataManager().getCurrentUser().getUserInfo().get("corp_risk_level"));
	}
}
