/*
 * Tests how ResultHandler answers replies, with an activity pushed on ActivityStackManager so
 * dialogs and toasts have a screen to use. An anonymous subclass records each onSuccess and
 * onFinish call in a buffer. One test sends a refused trade login to a TradeQuoteServer through
 * NetworkSender. The other passes packets with chosen error numbers straight to handleMessage and
 * checks what each one shows: a toast, nothing, a dialog with the number, or a fixed toast.
 */
package com.wellebex.winner.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;
import com.wellebex.winner.application.menu.ActivityStackManager;
import com.wellebex.winner.network.NetworkSender;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.TradeQuoteServer;

@RunWith(RobolectricTestRunner.class)
public class ResultHandlerTest {
	/**
	 * Each callback appends its own word, so an assertion can read both which callbacks ran and
	 * how many times.
	 */
	private final StringBuilder calls = new StringBuilder();
	private final ResultHandler handler = new ResultHandler() {
		@Override
		public void onSuccess(Message msg) {
			calls.append("success;");
		}

		@Override
		public void onFinish() {
			calls.append("finish;");
		}
	};
	private Activity activity;

	@Before
	public void showAScreen() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The pushed activity is the current screen that the handler's dialogs attach to; the
		// After step pops it so tests don't share it.
		ActivityStackManager.getInstance().pushActivity(activity);
	}

	@After
	public void closeTheScreen() {
		ActivityStackManager.getInstance().popActivity(activity);
	}

	@Test
	public void aRefusedTradeLoginShowsTheServersErrorAndFinishes() throws Exception {
		TradeQuoteServer server = TradeQuoteServer.start(0);
		try {
			assertTrue(NetworkSender.connect(server.getSite(), 1));
			TradePacket login = new TradePacket(103, 200);
			login.putParam("fund_account", TradeQuoteServer.FUND_ACCOUNT);
			login.putParam("password", "wrong");
			NetworkSender.send(login, handler);
			// Polls up to 500 times at 10 ms, about five seconds, and idles the main looper each
			// time so the posted reply is delivered. It stops as soon as any callback has fired.
			for (int i = 0; i < 500 && calls.length() == 0; i++) {
				Thread.sleep(10);
				shadowOf(Looper.getMainLooper()).idle();
			}
			// One more idle lets work posted by the callback, such as showing the dialog, run
			// before the checks.
			shadowOf(Looper.getMainLooper()).idle();
		} finally {
			NetworkSender.stopAll();
			server.close();
		}
		// Only finish ran, so a refused login never reaches onSuccess; the dialog shows the
		// server's error text.
		assertEquals("finish;", calls.toString());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog != null && dialog.isShowing());
		CharSequence shown = ((TextView) dialog.findViewById(android.R.id.message)).getText();
		assertEquals("密码错误", shown.toString());
	}

	private void dispatch(String errorNo, String errorInfo) {
		// Return code -1 sends the reply down the error path; the error number and info are the
		// inputs each case varies.
		Packet reply = new Packet(103, 405);
		reply.setReturnCode(-1);
		reply.setErrorNo(errorNo);
		reply.setErrorInfo(errorInfo);
		Message msg = Message.obtain(handler, 1, reply);
		handler.handleMessage(msg);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void connectionCodesToastOrFinishQuietlyAndOtherCodesShowTheirNumber() {
		// -10500 shows a toast and finishes.
		dispatch("-10500", "");
		assertEquals("finish;", calls.toString());
		assertTrue(ShadowToast.getTextOfLatestToast() != null);

		ShadowToast.reset();
		// -10300 finishes with neither a toast nor a dialog.
		dispatch("-10300", "");
		assertNull(ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// When the error info is only a space, the dialog shows the error number instead.
		dispatch("-77", " ");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("-77", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

		// An error number that is not numeric gives the fixed data-error toast; every case so far
		// has called finish once.
		dispatch("x", "bad");
		assertEquals("数据返回错误，请稍后再试！", ShadowToast.getTextOfLatestToast());
		assertEquals("finish;finish;finish;finish;", calls.toString());

		// A message with no packet still ends in onFinish.
		handler.handleMessage(Message.obtain(handler, 1, null));
		assertEquals("finish;finish;finish;finish;finish;", calls.toString());
	}
}
