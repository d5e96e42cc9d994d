package com.wellebex.winner.application.base;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.wellebex.protocol.common.business.packet.register.RegisterPacket;
import com.wellebex.quote.snapshot.NumberFormats;
import com.wellebex.sdk.net.app.packet.trade.TradeRequest;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.trade2.TradeCallback;

import java.net.InetAddress;
import java.util.List;

/**
 * The start-up steps behind the splash screen: connect to the site, register or log in, load the
 * config, quote init data and the user's stocks, then hand over to the splash once all are ready.
 * Replies come back through MessageHandler; the splash hears of each step through the callback.
 */
public class SplashPresenter {

	/** Register type that checks the stored certificate of a registered user. */
	static final int REGISTER_TYPE_LOGIN = 1;

	Context context;
	TradeCallback callback;
	AppCore appManager;
	Handler handler;

	/** "1": a site from the site list; "2": the resolved host. */
	String balanceAddressType = "1";
	/** 1 for a TCP connection, 0 otherwise. */
	int connectState;
	boolean useLoadBalance;
	List pendingRequests;
	String pendingKey;
	private boolean handedOver;

	public void init(Context context, TradeCallback callback) {
		this.context = context;
		this.callback = callback;
		appManager = AppCore.getInstance();
		handler = new MessageHandler(this);
		String type = appManager.getConfigManager().getString("balance_address_type");
		if (!TextUtils.isEmpty(type)) {
			balanceAddressType = type;
		}
		useLoadBalance = appManager.getConfigManager().getBoolean("use_load_balance");
	}

	/**
	 * Connects on a new thread; SiteConnectThread runs the steps that follow a connection.
	 */
	public void startAddressThread() {
		callback.onStart();
		new SiteConnectThread(this).start();
	}

	/**
	 * Tells the splash whether a network is there.
	 */
	void notifyCallback(boolean available) {
		callback.setVisible(available);
	}

	/**
	 * The IP address of the host that a site string names (the part before its first ':').
	 */
	String resolveHost(String site) {
		String host = site == null ? "" : site;
		int colon = host.indexOf(':');
		if (colon >= 0) {
			host = host.substring(0, colon);
		}
		try {
			return InetAddress.getByName(host).getHostAddress();
		} catch (Exception e) {
			return host;
		}
	}

	/**
	 * A registered user's certificate is checked with the server (reply 210); an unregistered user
	 * has nothing to check, so the market side counts as ready at once.
	 */
	public void registerOrLogin() {
		if (!appManager.getPreferences().isRegistered()) {
			appManager.markMarketReady();
			onLoadFinished();
			return;
		}
		RegisterPacket request = new RegisterPacket();
		request.setRegisterType(REGISTER_TYPE_LOGIN);
		request.setPhone(appManager.getPreferences().getString("user_telephone"));
		request.setVersion("5.7.1.4");
		NetworkSender.send(request, handler);
	}

	/**
	 * Starts the quote side: the markets' trading information (5006, which MessageHandler keeps as
	 * the quote formats), the server addresses and the quote categories.
	 */
	void startNetworkInit() {
		appManager.registerMessageHandler(appManager.messageHandler);
		NetworkSender.refresh(handler);
		appManager.requestServerIps();
		appManager.refreshQuoteItems();
	}

	/**
	 * Fetches the user's stocks kept on the server (reply 231) while the app still uses them.
	 */
	void requestMyStock() {
		if ("true".equals(appManager.getPreferences().getString("use_macs_mystocks"))) {
			TradeRequest request = new TradeRequest(104, 231);
			NetworkSender.send(request, handler);
		}
	}

	/**
	 * Error numbers of a certificate the server no longer accepts.
	 */
	boolean isCertVerifyError(int errorNo) {
		return errorNo == -210 || errorNo == -211;
	}

	/**
	 * Forgets the registration; the splash then tells the user to register again.
	 */
	void resetRegistration() {
		appManager.getPreferences().putString("is_registed", "false");
		appManager.markMarketReady();
		callback.onDestroy();
	}

	/**
	 * Builds the quote formats from the copy stored by an earlier start.
	 */
	void loadQuoteInitData() {
		if (NumberFormats.getInstance() != null) {
			return;
		}
		String stored = appManager.getConfigManager().getString("quote_init_data");
		if (!TextUtils.isEmpty(stored)) {
			try {
				new NumberFormats(StringUtils.toBytes(stored));
			} catch (Exception e) {
			}
		}
		appManager.markConfigReady();
	}

	/**
	 * Runs after each step. Once the version has been checked the splash shows its picture and
	 * goes on to the main screen, once; before that, a start with every part ready has the
	 * version checked (callback.onStop).
	 */
	public void onLoadFinished() {
		if (!appManager.isVersionChecked()) {
			if (appManager.isAllReady()) {
				callback.onStop();
			}
		} else if (!handedOver && context instanceof SplashActivity) {
			handedOver = true;
			final SplashActivity splash = (SplashActivity) context;
			splash.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (!splash.isFinishing()) {
						splash.startSplash();
					}
				}
			});
		}
	}
}
