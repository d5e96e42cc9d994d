/*
 * Exercises 网络投票: voting on a meeting's motions, the query sent under a vote-type config, and
 * reaching the vote from the trade menu. The first test votes with nothing chosen and expects a
 * toast naming the unchosen item. It then picks all_r2, confirms the dialog, and checks the
 * success toast and the stock_code of the 28558 request. The second sets trade_net_vote_type to 1,
 * opens with meeting extras and waits for a 7806 request. The third walks 更多 → 网络投票 → meeting list
 * → vote screen and checks the meeting's title and dates.
 */
package com.wellebex.winner.trade;

import static com.wellebex.winner.network.StandinSession.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.vote.StockNetVote;
import com.wellebex.winner.application.hsactivity.trade.vote.StockVoteMeeting;
import com.wellebex.winner.network.StandinSession;
import com.wellebex.winner.trade.query.TradeQueryListPage;
import com.wellebex.winner.views.tab.TabView;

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
	/**
	 * Built before and closed after each test. Its sent list and lastSent expose the packets the
	 * app sent.
	 */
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
		// all_r2 exists only after the motions have loaded, so the test waits for the view itself
		// to appear.
		await(() -> vote.findViewById(R.id.all_r2) != null);
		vote.findViewById(R.id.vote_btn).performClick();
		// With nothing chosen, the vote is rejected by a toast before any confirm dialog opens.
		assertEquals("第2项未选择!", ShadowToast.getTextOfLatestToast());

		vote.findViewById(R.id.all_r2).performClick();
		vote.findViewById(R.id.vote_btn).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// String.valueOf turns a missing toast text into the string "null", so startsWith cannot
		// throw while polling. The full text is checked once it appears.
		await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("投票成功"));
		assertEquals("投票成功，1000股: 1.00反对 2.00反对", ShadowToast.getTextOfLatestToast());
		// The vote request, function 28558, carries the meeting's stock code.
		assertEquals("600000", session.lastSent(28558).getString("stock_code"));
	}

	@Test
	public void aMeetingOpenedUnderVoteTypeOneAsksItsMotionsByItsStockCode() throws Exception {
		// Set before the activity is built so that its setup reads the value.
		AppCore.getInstance().getConfigManager().setConfig("trade_net_vote_type", "1");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), StockNetVote.class).putExtra("activity_id", "1-21-4-37")
				.putExtra("meeting_seq", "1").putExtra("stock_code", "600000").putExtra("exchange_type", "1");
		Robolectric.buildActivity(StockNetVote.class, intent).setup();
		// Polls the recorded packets until one with function 7806 has gone out.
		await(() -> session.sent.stream().anyMatch(p -> p.getFunctionId() == 7806));
		assertEquals("600000", session.lastSent(7806).getString("stock_code"));
	}

	@Test
	public void theMenusVoteListsTheMeetingAndHandsItToTheVote() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HsTradeMainActivity.class).putExtra("activity_id", "1-21-4");
		Activity trade = Robolectric.buildActivity(HsTradeMainActivity.class, intent).setup().get();
		((TabView) trade.findViewById(R.id.tab_view)).setCurrentTab(4);
		// Tab 4 is selected first, then the pager's TradeQueryListPage child gives the menu list.
		// If several match, the last one found is used.
		ViewGroup pager = (ViewGroup) trade.findViewById(R.id.tab_pager);
		ListView more = null;
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i) instanceof TradeQueryListPage) {
				more = (ListView) pager.getChildAt(i).findViewById(R.id.list);
			}
		}
		// Clicks every entry whose item text is 网络投票, passing its position as the id too.
		for (int i = 0; i < more.getCount(); i++) {
			if ("网络投票".equals(more.getAdapter().getItem(i).toString())) {
				more.performItemClick(more, i, i);
			}
		}
		// Builds the meeting list from the intent that the menu tap started.
		Activity meetings = Robolectric.buildActivity(StockVoteMeeting.class, shadowOf(trade).getNextStartedActivity()).setup().get();
		// Meetings load asynchronously, so the test waits until the meeting's title text is in the
		// view tree. Its parent row is the part that takes the tap.
		await(() -> StandinSession.find(meetings.getWindow().getDecorView(), "浦发银行2026年第一次临时股东大会") != null);
		((View) StandinSession.find(meetings.getWindow().getDecorView(), "浦发银行2026年第一次临时股东大会").getParent()).performClick();
		StockNetVote vote = Robolectric.buildActivity(StockNetVote.class, shadowOf(meetings).getNextStartedActivity()).setup().get();
		assertEquals("浦发银行2026年第一次临时股东大会", ((TextView) vote.findViewById(R.id.vote_info)).getText().toString());
		// The vote screen shows the meeting's period as the begin and end dates joined by 至.
		assertEquals("20260101 至 20261231", ((TextView) vote.findViewById(R.id.vote_time)).getText().toString());
	}
}
