/*
 * Opens the news page for info_id 2. The body text comes from the server after the page opens, so
 * the test waits until contentView is non-empty before comparing the whole text.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.wellebex.winner.network.StandinSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DisplayContentTest {

	@Test
	public void aPieceOfNewsShowsTheTextTheServerKeepsUnderItsId() throws Exception {
		StandinSession session = new StandinSession(1);
		try {
			Intent intent = new Intent().putExtra("info_id", "2").putExtra("title", "两市成交额回升");
			final DisplayContent page = Robolectric.buildActivity(DisplayContent.class, intent).setup().get();
			StandinSession.await(() -> page.contentView.getText().length() > 0);
			assertEquals("今日沪深两市成交额较上一交易日有所回升。", page.contentView.getText().toString());
		} finally {
			session.close();
		}
	}
}
