/*
 * Drives the risk questionnaire screen STAdequacyQuestionMacs with a logged-in StandinSession. It
 * waits for the paper to load, then finds answers and the submit button by their exact text
 * through the recursive find helper. It checks the toast for an unanswered question and then a
 * full submission. A full submission must send the answers in request 28340 and open
 * AppropriatenessMatchActivity with the resulting level name and number.
 */
package com.wellebex.winner.application.hsactivity.trade.adequacy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.winner.network.StandinSession;
import com.wellebex.winner.trade.base.AppropriatenessMatchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The risk test (1-21-4-27-1): the paper's questions answered give the client's level. */
@RunWith(RobolectricTestRunner.class)
public class RiskTestTest {
	private StandinSession session;

	@Before
	public void logIn() throws Exception {
		session = new StandinSession(1);
	}

	@After
	public void stop() throws Exception {
		session.close();
	}

	/**
	 * Searches the view tree depth-first for the first TextView, buttons included, whose text
	 * equals the string exactly. It returns null when nothing matches, so callers wait for a
	 * non-null result before clicking.
	 */
	private static View find(View v, String text) {
		if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
			return v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View f = find(((ViewGroup) v).getChildAt(i), text);
			if (f != null) {
				return f;
			}
		}
		return null;
	}

	@Test
	public void answeredPaperGivesTheLevelToSign() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), STAdequacyQuestionMacs.class).putExtra("activity_id", "1-21-4-27-1");
		final STAdequacyQuestionMacs a = Robolectric.buildActivity(STAdequacyQuestionMacs.class, intent).setup().get();
		final View root = a.getWindow().getDecorView();
		// The appearance of 提交 marks the paper as rendered; clicking earlier would find nothing.
		StandinSession.await(() -> find(root, "提交") != null);
		find(root, "A.没有经验").performClick();
		find(root, "提交").performClick();
		// With only question 1 answered, submitting names the first unanswered question, number 2.
		assertEquals("第2题没有选择", ShadowToast.getTextOfLatestToast());

		find(root, "C.本金的30%以上").performClick();
		find(root, "C.3年以上").performClick();
		find(root, "提交").performClick();
		StandinSession.await(() -> shadowOf(a).peekNextStartedActivity() != null);
		// Each answer is written as number,letter,score, joined by semicolons; the scores here are
		// 0, 10 and 10.
		assertEquals("1,A,0;2,C,10;3,C,10", session.lastSent(28340).getString("answers"));
		Intent notice = shadowOf(a).getNextStartedActivity();
		assertEquals(AppropriatenessMatchActivity.class.getName(), notice.getComponent().getClassName());
		assertEquals("稳健型", notice.getStringExtra("riskLevelName"));
		assertEquals("3", notice.getStringExtra("riskLevel"));
	}
}
