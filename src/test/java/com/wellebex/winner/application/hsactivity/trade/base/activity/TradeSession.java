package com.wellebex.winner.application.hsactivity.trade.base.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.network.NetworkSender;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import standin.TradeQuoteServer;

/** Test helper: the stand-in server on port 0, the site setting pointed at it, the real trade login. */
public class TradeSession {
	public final TradeQuoteServer server;

	public TradeSession() throws Exception {
		server = TradeQuoteServer.start(0);
		AppCore.getInstance().getPreferences().putString("site_current", server.getSite());
		if (!NetworkSender.connect(AppCore.getInstance().getPreferences().getString("site_current"), 1)) {
			throw new IllegalStateException("no connection to " + server.getSite());
		}
	}

	public void close() throws Exception {
		NetworkSender.stopAll();
		server.close();
	}

	/** Fills in the trade login screen as the trade menu opens it and taps login. */
	public LoginActivity login(String password) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
		intent.putExtra("tradeType", 1);
		intent.putExtra("activity_id", "1-21-1");
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
		((EditText) a.findViewById(R.id.accountedit)).setText(TradeQuoteServer.FUND_ACCOUNT);
		((EditText) a.findViewById(R.id.password)).setText(password);
		a.findViewById(R.id.login_btn).performClick();
		return a;
	}

	/** Runs the main looper until the condition holds, for at most fifteen seconds. */
	public static boolean await(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 1500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.call()) {
				return true;
			}
			Thread.sleep(10);
		}
		return false;
	}
}
