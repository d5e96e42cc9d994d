/*
 * Checks that the IPO calendar builds its lists from a local WebServer, and that Back on the IPO
 * menu finishes that activity. Before any activity opens, the shipped calendar URL setting is
 * rewritten so its host part points at the started server. A fresh StandinSession is then opened
 * on the main screen. The texts helper flattens the window's view tree into one string, and the
 * test searches that string for the expected rows.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.AssetConfigLoader;
import com.wellebex.winner.network.StandinSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.WebServer;

/** 新股日历 (1-21-4-14-5): the lists come from the calendar URL that the shipped setting names first. */
@RunWith(RobolectricTestRunner.class)
public class IpoCalendarTest {
	private StandinSession session;
	private WebServer web;

	@Before
	public void start() throws Exception {
		// The server is started before the config is read so its base URL can replace the shipped
		// host.
		web = WebServer.start(0);
		String shipped = AssetConfigLoader.getInstance().getProperties(RuntimeEnvironment.getApplication())
				.getProperty("new_stock_calendar_quote_url");
		AppCore.getInstance().getConfigManager().setConfig("new_stock_calendar_quote_url",
				shipped.replace("http://127.0.0.1:7080", web.getBaseUrl()));
		session = new StandinSession(1);
		StandinSession.openMain(session.server);
	}

	@After
	public void stop() throws Exception {
		session.close();
		web.close();
	}

	/**
	 * Walks the tree depth first and appends each non-empty TextView's text followed by '|'. The
	 * cells of a row therefore read as name|code|price|.
	 */
	private static void texts(View v, StringBuilder out) {
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			out.append(((TextView) v).getText()).append('|');
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				texts(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}

	@Test
	public void calendarListsTodaysAndComingIssuesAndBackLeavesTheIpoMenu() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), IPOCalendarActivity.class).putExtra("activity_id", "1-21-4-14-5");
		final Activity calendar = Robolectric.buildActivity(IPOCalendarActivity.class, intent).setup().get();
		StandinSession.await(() -> {
			StringBuilder shown = new StringBuilder();
			texts(calendar.getWindow().getDecorView(), shown);
			// Both rows must appear. The first is matched on name, code and price as consecutive
			// texts, the other on name and code only.
			return shown.indexOf("沪新股甲|732001|15.20") >= 0 && shown.indexOf("沪新股丁|732003") >= 0;
		});

		Activity menu = Robolectric.buildActivity(IPOMainActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), IPOMainActivity.class).putExtra("activity_id", "1-21-52")).setup().get();
		// Back goes straight to onKeyDown on a newly built menu activity. isFinishing then shows
		// the key closed it.
		menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(menu.isFinishing());
	}
}
