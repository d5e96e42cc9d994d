/*
 * Checks the split-then-merge path for LOF code 160105. A direct 7402 request sets up a holding of
 * 1250, FundSplitActivity splits 400 of it, and FundMergeActivity merges the same 400 back. Each
 * screen waits for its available-amount field to show the expected figure before the amount is
 * typed, so the code lookup must finish first. The split is checked as request 7442 and the merge
 * as 7444.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import static com.wellebex.winner.network.StandinSession.await;
import static com.wellebex.winner.network.StandinSession.call;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;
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

/** LOF shares split are offered to the merge, and merged back. */
@RunWith(RobolectricTestRunner.class)
public class FundSplitActivityTest {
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
	public void splitSharesAreMergedBack() throws Exception {
		TradePacket buy = new TradePacket(103, 7402);
		buy.putParam("fund_code", "160105");
		buy.putParam("amount", "1250");
		// call sends the packet straight through the session, without any screen, to create the
		// holding.
		call(buy);

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FundSplitActivity.class).putExtra("activity_id", "1-21-4-24");
		final FundSplitActivity split = Robolectric.buildActivity(FundSplitActivity.class, intent).setup().get();
		((EditText) split.findViewById(R.id.fundcode_et)).setText("160105");
		// Of the 1250 set up, the split screen shows 1000 as available.
		await(() -> "1000".equals(split.availableAmountEdit.getText().toString()));
		split.amountEdit.setText("400");
		split.submitSplit();
		// The null check comes first, because getLatestAlertDialog can return null before the
		// split's reply dialog exists.
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith("委托已提交，委托号："));
		assertEquals("400", session.lastSent(7442).getString("entrust_amount"));

		intent = new Intent(RuntimeEnvironment.getApplication(), FundMergeActivity.class).putExtra("activity_id", "1-21-4-25");
		final FundMergeActivity merge = Robolectric.buildActivity(FundMergeActivity.class, intent).setup().get();
		((EditText) merge.findViewById(R.id.fundcode_et)).setText("160105");
		// The merge screen's available figure must equal the 400 just split.
		await(() -> "400".equals(merge.availableAmountEdit.getText().toString()));
		merge.amountEdit.setText("400");
		merge.submitMerge();
		// This reads the newest entry of the whole sent list rather than lastSent. The wait
		// therefore also proves that 7444 was the last request sent when the success message
		// appeared.
		await(() -> session.sent.get(session.sent.size() - 1).getFunctionId() == 7444
				&& String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith("委托已提交，委托号："));
	}
}
