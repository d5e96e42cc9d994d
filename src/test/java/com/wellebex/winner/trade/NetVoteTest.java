package com.wellebex.winner.trade;

import static com.wellebex.winner.network.StandinSession.await;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.trade.vote.StockNetVote;
import com.wellebex.winner.network.StandinSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 网络投票 (1-21-4-37) lists the meeting's motions for its code and votes on them all at once. */
@RunWith(RobolectricTestRunner.class)
public class NetVoteTest {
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
	public void aVoteAgainstAllMotionsIsCastAndTold() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), StockNetVote.class).putExtra("activity_id", "1-21-4-37");
		final StockNetVote vote = Robolectric.buildActivity(StockNetVote.class, intent).setup().get();
		await(() -> vote.findViewById(R.id.all_r2) != null);
		vote.findViewById(R.id.vote_btn).performClick();
		assertEquals("第2项未选择!", ShadowToast.getTextOfLatestToast());

		vote.findViewById(R.id.all_r2).performClick();
		vote.findViewById(R.id.vote_btn).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("投票成功"));
		assertEquals("投票成功，1000股: 1.00反对 2.00反对", ShadowToast.getTextOfLatestToast());
		assertEquals("600000", session.lastSent(28558).getString("stock_code"));
	}
}
