package com.wellebex.winner.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.preference.PreferenceManager;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.register.PhoneNumLoginActivity;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.model.AccountBranch;
import com.wellebex.winner.model.AccountInfo;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.TradeQuoteServer;

/**
 * Test helper: the stand-in server on port 0, NetworkSender connected to its site, and the
 * account logged in (200) and made current as the login screen's handler does, so that trade
 * screens find their session. The app reaches the server through a relay that keeps each request
 * frame it passes on, so a test can read the fields a screen sent.
 */
public class StandinSession {
	public final TradeQuoteServer server;
	/** The requests the app sent, in order. */
	public final List<Packet> sent = new CopyOnWriteArrayList<Packet>();
	private final ServerSocket relay = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));

	/** The server and the app's connection to it, no one logged in. */
	public StandinSession() throws Exception {
		server = TradeQuoteServer.start(0);
		new Thread() {
			@Override
			public void run() {
				try {
					while (true) {
						relay(relay.accept());
					}
				} catch (IOException closed) {
					// the session is over
				}
			}
		}.start();
		String site = server.getSite().replace(":" + server.getPort(), ":" + relay.getLocalPort());
		AppCore.getInstance().getPreferences().putString("site_current", site);
		assertTrue(NetworkSender.connect(site, 1));
	}

	/** The server, the connection, and the account logged in under the trade type. */
	public StandinSession(int tradeType) throws Exception {
		this();
		TradePacket login = new TradePacket(103, 200);
		login.putParam("fund_account", TradeQuoteServer.FUND_ACCOUNT);
		login.putParam("password", TradeQuoteServer.PASSWORD);
		FieldParser para = new FieldParser(call(login).getMessageBody());
		Map<String, String> session = new HashMap<String, String>();
		for (String key : new String[] {"fund_account", "client_name", "branch_no", "client_id", "SessionNo", "UserCode"}) {
			session.put(key, para.getString(key));
		}
		session.put("op_branch_no", para.getString("branch_no"));
		session.put("password", TradeQuoteServer.PASSWORD);
		AccountInfo account = new AccountInfo(session, new AccountBranch(tradeType, ""));
		for (int i = 0; i < para.getRowCount(); i++) {
			para.setIndex(i);
			account.addStockAccount(para.getString("exchange_type"), para.getString("stock_account"), "");
		}
		AppCore.getInstance().getStockDataManager().setCurrentAccount(account, true);
		// The shipped config asks for a login before the trade functions: this user activated the install.
		activate(server, new Intent(RuntimeEnvironment.getApplication(), PhoneNumLoginActivity.class).putExtra("next_activity_id", ""));
		// The tests look at the toasts and dialogs of their own screen, not the activation's.
		ShadowToast.reset();
		ShadowDialog.reset();
	}

	private void relay(final Socket app) throws IOException {
		final Socket upstream = new Socket("127.0.0.1", server.getPort());
		new Thread() {
			@Override
			public void run() {
				try {
					DataInputStream in = new DataInputStream(app.getInputStream());
					DataOutputStream out = new DataOutputStream(upstream.getOutputStream());
					while (true) {
						byte[] frame = new byte[in.readInt()];
						in.readFully(frame);
						sent.add(Packet.fromBytes(frame));
						out.writeInt(frame.length);
						out.write(frame);
						out.flush();
					}
				} catch (IOException closed) {
					// either side went away
				}
			}
		}.start();
		new Thread() {
			@Override
			public void run() {
				try {
					InputStream in = upstream.getInputStream();
					byte[] buffer = new byte[8192];
					for (int n; (n = in.read(buffer)) > 0;) {
						app.getOutputStream().write(buffer, 0, n);
					}
				} catch (IOException closed) {
					// either side went away
				}
			}
		}.start();
	}

	/** Fills in the trade login screen as the trade menu opens it and taps login. */
	public LoginActivity login(String password) throws Exception {
		return login(password, 1);
	}

	/** The same, on the trade type's tab (3 margin). */
	public LoginActivity login(String password, int tradeType) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
		intent.putExtra("tradeType", tradeType);
		intent.putExtra("activity_id", "1-21-1");
		// As a user who ticked the security dialog's 不再提示: the login goes straight on.
		AppCore.getInstance().getConfigManager().setConfig("trade_login_show_security_info", "false");
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
		((EditText) a.findViewById(R.id.accountedit)).setText(TradeQuoteServer.FUND_ACCOUNT);
		((EditText) a.findViewById(R.id.password)).setText(password);
		a.findViewById(R.id.login_btn).performClick();
		return a;
	}

	/**
	 * Activates the install as a new user does on the phone activation screen (1-3) that the intent
	 * opens: the phone, the SMS code the server sent, 激活. Returns the screen, closed or gone on.
	 */
	public static PhoneNumLoginActivity activate(final TradeQuoteServer server, Intent activation) throws Exception {
		assertEquals(PhoneNumLoginActivity.class.getName(), activation.getComponent().getClassName());
		final PhoneNumLoginActivity phone = Robolectric.buildActivity(PhoneNumLoginActivity.class, activation).setup().get();
		((EditText) phone.findViewById(R.id.register_phone)).setText("13912345678");
		phone.findViewById(R.id.register_get_verify).performClick();
		await(() -> server.getSentCode("13912345678") != null);
		((EditText) phone.findViewById(R.id.register_verify)).setText(server.getSentCode("13912345678"));
		phone.findViewById(R.id.activation).performClick();
		await(() -> phone.isFinishing() || shadowOf(phone).peekNextStartedActivity() != null);
		return phone;
	}

	/** The params of the last request sent under the function id. */
	public FieldParser lastSent(int functionId) {
		for (int i = sent.size() - 1; i >= 0; i--) {
			if (sent.get(i).getFunctionId() == functionId) {
				FieldParser params = new FieldParser(sent.get(i).getBody());
				params.setIndex(0);
				return params;
			}
		}
		throw new AssertionError("no request " + functionId + " was sent");
	}

	public void close() throws Exception {
		NetworkSender.stopAll();
		relay.close();
		server.close();
	}

	/** Runs the main looper until done holds, failing after fifteen seconds. */
	public static void await(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 1500 && !done.call(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.call());
	}

	/** The main screen as the splash opens it for a returning user, with the server as its site. */
	public static HsMainActivity openMain(TradeQuoteServer server) throws Exception {
		return openMain(server.getSite());
	}

	/** The main screen as the splash opens it, its requests going through this session's relay. */
	public HsMainActivity openMain() throws Exception {
		return openMain(AppCore.getInstance().getPreferences().getString("site_current"));
	}

	private static HsMainActivity openMain(String site) throws Exception {
		AppCore.getInstance().getPreferences().putString("site_current", site);
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("clientversion", "5.7.1.4").commit();
		final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		await(() -> shadowOf(splash).peekNextStartedActivity() != null);
		return Robolectric.buildActivity(HsMainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
	}

	/** Sends a request and returns its reply. */
	public static Packet call(Packet request) throws Exception {
		final Packet[] reply = new Packet[1];
		NetworkSender.send(request, new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				reply[0] = (Packet) msg.obj;
			}
		});
		await(new Callable<Boolean>() {
			public Boolean call() {
				return reply[0] != null;
			}
		});
		return reply[0];
	}

	/** Places an order (302) as the app's trade screens send it and returns its reply; more: further name, value pairs. */
	public static Packet entrust(String code, String bs, String price, String amount, String... more) throws Exception {
		TradePacket order = new TradePacket(103, 302);
		order.putParam("stock_code", code);
		order.putParam("entrust_bs", bs);
		order.putParam("entrust_price", price);
		order.putParam("entrust_amount", amount);
		for (int i = 0; i + 1 < more.length; i += 2) {
			order.putParam(more[i], more[i + 1]);
		}
		return call(order);
	}

	/** Taps the list's end date and picks the day that many days from today. */
	public static void pickEndDate(android.app.Activity list, int days) {
		list.findViewById(R.id.end_date).performClick();
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, days);
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
		picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
	}

	/** The texts a view shows, each followed by the separator, in the order they are laid out. */
	public static String texts(View v, String separator) {
		if (v instanceof TextView) {
			return ((TextView) v).getText() + separator;
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			sb.append(texts(((ViewGroup) v).getChildAt(i), separator));
		}
		return sb.toString();
	}

	/** The first text view under v that shows the text, or null. */
	public static View find(View v, String text) {
		if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
			return v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = find(((ViewGroup) v).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
