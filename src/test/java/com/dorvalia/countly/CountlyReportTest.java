/*
 * Runs the analytics reporting path under Robolectric against a loopback HTTP server. The server's
 * URL is written into the "networks-countly" shared preferences. An event tracked after the
 * facade's init and session start is posted to that URL by NetworksCountlyService and then removed
 * from the service's store. A second test checks that a destroyed service does not react to a
 * connectivity broadcast.
 */
package com.dorvalia.countly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CountlyReportTest {

	/** The process-wide Countly may already be started by an earlier test's splash screen. */
	@org.junit.Before
	public void startCountlyAfresh() throws Exception {
		// If the private field were renamed, getDeclaredField would throw NoSuchFieldException and
		// every test in this class would fail in setup.
		java.lang.reflect.Field initialized = Countly.class.getDeclaredField("initialized");
		initialized.setAccessible(true);
		initialized.setBoolean(Countly.getInstance(), false);
	}

	/** What the app's facade records reaches the report server that the setting names, then leaves the store. */
	@Test
	public void trackedEventsArePostedToTheSetServerAndDropped() throws Exception {
		final List<String> bodies = new ArrayList<>();
		// Port 0 lets the system pick a free loopback port, and the URL below reads the real one
		// back from getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			try (InputStream in = exchange.getRequestBody()) {
				// InputStream.transferTo needs Java 9 or later.
				in.transferTo(out);
			}
			// The body is URL-decoded so the assertions can match JSON quotes and brackets
			// literally, not as percent escapes.
			bodies.add(URLDecoder.decode(out.toString("UTF-8"), "UTF-8"));
			// A length of -1 sends status 200 with no response body.
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		try {
			Application app = RuntimeEnvironment.getApplication();
			// commit writes synchronously, so the URL is stored before the facade and the service
			// run.
			app.getSharedPreferences("networks-countly", Context.MODE_PRIVATE).edit()
					.putString("reportUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/log").commit();

			CountlyFacade.getInstance().init(app, "key1", null, 10, "main", false);
			CountlyFacade.getInstance().startSession(app);
			Countly.getInstance().trackEvent("buy");

			// create() runs the service's onCreate. sendEvents is then called directly with up to
			// 20 stored events, instead of waiting for the service to send on its own.
			NetworksCountlyService service = Robolectric.buildService(NetworksCountlyService.class).create().get();
			service.sendEvents(service.store.queryEvents(20));

			assertEquals(1, bodies.size());
			String body = bodies.get(0);
			// The form fields appKey, platform and secretCode (the package name) come first,
			// followed by the events as a JSON array under event.
			assertTrue(body, body.startsWith("appKey=key1&platform=android&secretCode=" + app.getPackageName() + "&event=["));
			assertTrue(body, body.contains("\"eventId\":\"buy\""));
			assertTrue(body, body.contains("\"eventTag\":\"AppOpen\""));
			// No events are left after one successful post, which shows that sending also removes
			// them from the store.
			assertEquals(0, service.store.queryEvents(20).size());
		} finally {
			server.stop(0);
		}
	}

	/** A destroyed service no longer listens for network changes. */
	@Test
	public void aDestroyedServiceNoLongerTakesNetworkChanges() {
		Application app = RuntimeEnvironment.getApplication();
		// The service has gone through both create and destroy before the broadcast is sent.
		NetworksCountlyService service = Robolectric.buildService(NetworksCountlyService.class).create().destroy().get();
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		// Broadcasts are delivered on the main looper, so it must be idled; without this the check
		// would run before any receiver could act.
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
		assertFalse(service.sendable);
	}
}
