package com.wellebex.winner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.AssetConfigLoader;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.WeakHashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.Flags;
import standin.TradeQuoteServer;
import standin.UserCentreServer;
import standin.WebServer;

/**
 * Runs the app as a phone would: starts the stand-in servers on free ports, points the app's settings
 * at them (the shipped config names 127.0.0.1 with ports 7002, 7080 and 7081), launches the manifest's
 * launcher activity, follows each screen it starts, writes a PNG of each screen shown into
 * target/screens/ and prints its visible texts. Run it by name:
 * {@code mvn -q test -Dtest=Start [-Dsteps=FILE]}. A steps file has one step a line: {@code tap
 * ID_OR_TEXT}, {@code type ID_HINT_OR_#N TEXT}, {@code pull ID}, {@code back}, {@code menu},
 * {@code js NAME METHOD ARGS...}, {@code link TEXT}, {@code notification TEXT}, {@code wait MS}, {@code shot}, {@code dump}. The window on top (a
 * dialog, a popup or a spinner's list the top screen shows, else the screen) takes the steps and the
 * shots; a popup that takes no focus takes the shots only. A web address the app opens (a VIEW intent)
 * is printed and its page fetched, as a browser would; a text message (a SENDTO) is printed. Each toast and
 * notification prints as it comes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp", shadows = { Start.PhoneDialogs.class, Start.PhoneToasts.class })
public class Start {
	private final File screens = new File("target/screens");
	private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	private int shots;
	/** The toasts printed so far. */
	private int toasts;
	private final Map<WebView, String> loadedPages = new WeakHashMap<>();

	@Test
	public void run() throws Exception {
		TradeQuoteServer trade = TradeQuoteServer.start(0);
		UserCentreServer userCentre = UserCentreServer.start(0);
		WebServer web = WebServer.start(0, trade);
		try {
			letEmbeddedPagesLaunch();
			// The network is up: the system's sticky connectivity broadcast, which a receiver registered for it hears at once.
			RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
			// The external storage is mounted, as a phone's is (the upgrade saves its installer there).
			ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
			pointSettingsAt(trade.getPort(), userCentre.getBaseUrl(), web.getBaseUrl());
			screens.mkdirs();
			Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
					.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
			open(launch);
			waitFor(3000);
			String steps = System.getProperty("steps");
			if (steps != null && !steps.isEmpty()) {
				// Read a line at a time, so that steps can come from a pipe while the walk runs (a code
				// that a stand-in prints is typed after it shows).
				try (java.io.BufferedReader in = Files.newBufferedReader(new File(steps).toPath(), StandardCharsets.UTF_8)) {
					for (String line = in.readLine(); line != null; line = in.readLine()) {
						if (!line.trim().isEmpty() && !line.startsWith("#")) {
							step(line.trim());
						}
					}
				}
			}
		} finally {
			trade.close();
			userCentre.close();
			web.close();
		}
	}

	/**
	 * An embedded page's launch (LocalActivityManager, the 1-50 finance screen) asks, under this flag,
	 * the system context Robolectric's ActivityThread lacks whether it is an SDK sandbox's: the flag
	 * is turned off, as on the phones the app was made for.
	 */
	public static void letEmbeddedPagesLaunch() {
		FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl(ReflectionHelpers.getStaticField(Flags.class, "FEATURE_FLAGS"));
		flags.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
		ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", flags);
	}

	/**
	 * Sets each shipped config value that names a stand-in's address (127.0.0.1 with the trade/quote
	 * port 7002, the web port 7080 or the user centre's 7081) to the port it runs on, as a device
	 * setting, so that two walks at once don't clash.
	 */
	private static void pointSettingsAt(int tradePort, String userCentreUrl, String webUrl) {
		Properties shipped = AssetConfigLoader.getInstance().getProperties(RuntimeEnvironment.getApplication());
		for (String key : shipped.stringPropertyNames()) {
			String value = shipped.getProperty(key);
			if (value.contains("127.0.0.1")) {
				AppCore.getInstance().getConfigManager().setConfig(key, value.replace(":7002", ":" + tradePort)
						.replace("http://127.0.0.1:7080", webUrl).replace("http://127.0.0.1:7081", userCentreUrl)
						.replace("127.0.0.1:7081", userCentreUrl.substring("http://".length())));
			}
		}
		AppCore.getInstance().getPreferences().putString("site_current",
				AppCore.getInstance().getConfigManager().getString("site_cm"));
		// Countly's reports (its setting reportUrl) go to the web stand-in, which prints them.
		RuntimeEnvironment.getApplication().getSharedPreferences("networks-countly", Context.MODE_PRIVATE).edit()
				.putString("reportUrl", webUrl + "/logstorage/log/handleWithValid.hsn").commit();
	}

	private void step(String line) throws Exception {
		System.out.println("> " + line);
		String[] w = line.split("\\s+", 3);
		Activity top = top();
		switch (w[0]) {
		case "tap":
			View v = find(line.substring(4).trim(), true);
			if (v == null) {
				System.out.println("  no view " + line.substring(4).trim());
				return;
			}
			tap(v);
			waitFor(1000);
			break;
		case "type":
			View field = field(w[1]);
			if (field == null) {
				System.out.println("  no field " + w[1]);
				return;
			}
			// A finger taps the field before typing: it takes the focus.
			if (field.isFocusableInTouchMode()) {
				field.requestFocus();
			}
			((TextView) field).setText(w.length > 2 ? w[2] : "");
			waitFor(200);
			break;
		case "touch":
			touch(find(w[1], false));
			waitFor(1000);
			break;
		case "scroll":
			scroll(find(line.substring(7).trim(), false));
			waitFor(1000);
			break;
		case "pull":
			pull(find(w[1], false));
			waitFor(1000);
			break;
		case "back":
			// The back key, as a phone sends it to the top window.
			key(root(), KeyEvent.KEYCODE_BACK);
			waitFor(500);
			break;
		case "menu":
			key(top.getWindow().getDecorView(), KeyEvent.KEYCODE_MENU);
			waitFor(500);
			break;
		case "js":
			js(line.substring(3).trim().split("\\s+"));
			waitFor(1000);
			break;
		case "link":
			link(line.substring(5).trim());
			waitFor(1000);
			break;
		case "notification":
			notification(line.substring(13).trim());
			waitFor(1000);
			break;
		case "wait":
			waitFor(Long.parseLong(w[1]));
			break;
		case "shot":
			shot();
			break;
		case "dump":
			dump(root(), "");
			break;
		default:
			System.out.println("  unknown step");
		}
	}

	private static void key(View window, int code) {
		for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
			window.dispatchKeyEvent(new KeyEvent(action, code));
		}
	}

	/**
	 * A tap: the focus of a field, the click of the view or of its nearest ancestor that takes clicks, or the item click of
	 * the list row that holds it (a spinner's shown item opens its list).
	 */
	private static void tap(View v) {
		// A finger can't tap a view of no size.
		if (v.getWidth() == 0 || v.getHeight() == 0) {
			System.out.println("  can't tap: 0 px");
			return;
		}
		// A finger on a field gives it the focus, as a touch does.
		if (v.isFocusableInTouchMode()) {
			v.requestFocus();
		}
		for (View row = v; row != null; row = row.getParent() instanceof View ? (View) row.getParent() : null) {
			if (row.hasOnClickListeners() || row.isClickable()) {
				// A disabled view takes the touch without a click.
				if (!row.isEnabled()) {
					System.out.println("  can't tap: disabled");
					return;
				}
				row.performClick();
				return;
			}
			if (row.getParent() instanceof AdapterView && !(row.getParent() instanceof AbsSpinner)) {
				AdapterView<?> list = (AdapterView<?>) row.getParent();
				int position = list.getPositionForView(row);
				if (!list.isEnabled() || list.getAdapter() instanceof ListAdapter && !((ListAdapter) list.getAdapter()).isEnabled(position)) {
					System.out.println("  can't tap: disabled");
					return;
				}
				list.performItemClick(row, position, list.getItemIdAtPosition(position));
				return;
			}
		}
		if (!v.isEnabled()) {
			System.out.println("  can't tap: disabled");
			return;
		}
		v.performClick();
	}

	/** Whether a tap on v reaches a click: its own, an ancestor's or a list row's. */
	private static boolean tappable(View v) {
		for (View row = v; row != null; row = row.getParent() instanceof View ? (View) row.getParent() : null) {
			if (row.hasOnClickListeners() || row.isClickable()
					|| row.getParent() instanceof AdapterView && !(row.getParent() instanceof AbsSpinner)) {
				return true;
			}
		}
		return false;
	}

	/** A finger's touch on the middle of v, down and up, as a chart takes it (a K-line's cursor). */
	private static void touch(View v) {
		long t = SystemClock.uptimeMillis();
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			MotionEvent event = MotionEvent.obtain(t, t, action, v.getWidth() / 2f, v.getHeight() / 2f, 0);
			v.dispatchTouchEvent(event);
			event.recycle();
		}
	}

	/** A finger scrolled the scroll view that v lies in until v stands at its top (as far as it goes). */
	private static void scroll(View v) {
		int top = 0;
		View at = v;
		while (at != null && !(at.getParent() instanceof android.widget.ScrollView)) {
			top += at.getTop();
			at = at.getParent() instanceof View ? (View) at.getParent() : null;
		}
		if (v == null || at == null) {
			System.out.println("  no scroll view");
			return;
		}
		((View) at.getParent()).scrollTo(0, top + at.getTop());
	}

	/** A finger pulled down the pull-to-refresh view that v is or lies in, far enough to refresh. */
	private static void pull(View v) {
		while (v != null && !(v instanceof PullToRefreshBase)) {
			v = v.getParent() instanceof View ? (View) v.getParent() : null;
		}
		if (v == null) {
			System.out.println("  no pull-to-refresh view");
			return;
		}
		long t = SystemClock.uptimeMillis();
		float far = 2f * Math.max(v.getHeight(), 640) + 100;
		for (float[] e : new float[][] {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 10 + far},
				{MotionEvent.ACTION_UP, 10 + far}}) {
			MotionEvent event = MotionEvent.obtain(t, t, (int) e[0], v.getWidth() / 2f, e[1], 0);
			v.onTouchEvent(event);
			event.recycle();
		}
	}

	/** Calls METHOD of the object the app added to the shown web view under NAME, as a page's link would. */
	private void js(String[] w) throws Exception {
		WebView web = (WebView) first(root(), WebView.class);
		Object bridge = web == null ? null : shadowOf(web).getJavascriptInterface(w[0]);
		if (bridge == null) {
			System.out.println("  no bridge " + w[0]);
			return;
		}
		for (Method m : bridge.getClass().getMethods()) {
			if (m.getName().equals(w[1]) && m.getParameterCount() == w.length - 2) {
				Object[] args = new Object[w.length - 2];
				for (int i = 0; i < args.length; i++) {
					Class<?> type = m.getParameterTypes()[i];
					String a = w[i + 2];
					args[i] = type == int.class ? Integer.valueOf(a) : type == long.class ? Long.valueOf(a)
							: type == boolean.class ? Boolean.valueOf(a) : a;
				}
				// The web view reaches a bridge of a package-private class too.
				m.setAccessible(true);
				Object result = m.invoke(bridge, args);
				if (result != null) {
					System.out.println("  = " + result);
				}
				return;
			}
		}
		System.out.println("  no method " + w[1] + " with " + (w.length - 2) + " arguments");
	}

	/**
	 * Follows the link with this text of the shown web view's page as the renderer would: a page
	 * goes to the client first, then loads; a file (not HTML) goes to the download listener.
	 */
	private void link(String text) throws Exception {
		WebView web = (WebView) first(root(), WebView.class);
		String url = web == null ? null : shadowOf(web).getLastLoadedUrl();
		String href = null;
		if (url != null) {
			String html = new String(new java.net.URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
			java.util.regex.Matcher a = java.util.regex.Pattern.compile("<a href=\"([^\"]*)\"[^>]*>(.*?)</a>").matcher(html);
			while (href == null && a.find()) {
				href = a.group(2).equals(text) ? a.group(1).replace("&amp;", "&") : null;
			}
		}
		if (href == null) {
			System.out.println("  no link " + text);
			return;
		}
		String type = null;
		long length = -1;
		try {
			java.net.URLConnection c = new java.net.URL(href).openConnection();
			type = c.getContentType();
			length = c.getContentLengthLong();
		} catch (java.io.IOException e) {
			// An address no server answers (a page's jump back into the app) goes to the client.
		}
		if (type != null && !type.startsWith("text/html") && shadowOf(web).getDownloadListener() != null) {
			shadowOf(web).getDownloadListener().onDownloadStart(href, "", "", type, length);
		} else if (shadowOf(web).getWebViewClient() == null || !shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, href)) {
			web.loadUrl(href);
		}
	}

	/** Lets the main looper run what the app and its network threads post, for ms of real time. */
	private void waitFor(long ms) throws Exception {
		long end = System.currentTimeMillis() + ms;
		do {
			// The app's clock moves with real time, so its animations and timers run as on a phone.
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
			finishPages(top().getWindow().getDecorView());
			// A screen that finished itself gives way to the one below it.
			while (stack.size() > 1 && top().isFinishing()) {
				Activity done = top();
				stack.remove(stack.size() - 1).pause().stop().destroy();
				try {
					// A screen started for a result hands it to the one below (onActivityResult), as on a phone.
					shadowOf(top()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
				} catch (NullPointerException notForResult) {
					// Robolectric's word for a screen not started for a result; what onActivityResult throws goes on.
					if (!String.valueOf(notForResult.getMessage()).startsWith("No intent matches")) {
						throw notForResult;
					}
				}
				if (turn(top())) {
					// Turned back, the screen below is made again for the upright phone, as a phone does.
					stack.get(stack.size() - 1).configurationChange();
				}
				uncover(stack.get(stack.size() - 1));
				shadowOf(Looper.getMainLooper()).idle();
				shot();
			}
			services();
			toasts();
			notifications();
			frame();
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next == null && !stack.isEmpty()) {
				next = shadowOf(top()).getNextStartedActivity();
			}
			if (next != null) {
				open(next);
			}
			Thread.sleep(50);
		} while (System.currentTimeMillis() < end);
	}

	/**
	 * Draws the top window as the screen draws a frame, so that what moves as it is drawn moves on: a
	 * pager's page change scrolls to the page shown, whose views the steps then find on screen.
	 */
	private void frame() {
		View root = windows().get(0);
		if (root.getWidth() > 0 && root.getHeight() > 0) {
			if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight()) {
				frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			}
			root.draw(new Canvas(frame));
		}
	}

	private Bitmap frame;

	/**
	 * Runs each service the app starts, as a phone would, and prints it, with what the app logs
	 * under the push and analytics tags.
	 */
	@SuppressWarnings("unchecked")
	private void services() throws Exception {
		for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null;) {
			System.out.println("  service " + i.getComponent().getShortClassName());
			Class<? extends Service> cls = (Class<? extends Service>) Class.forName(i.getComponent().getClassName());
			Robolectric.buildService(cls, i).create().startCommand(0, 1);
		}
		List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
		for (; logged < logs.size(); logged++) {
			ShadowLog.LogItem item = logs.get(logged);
			if (LOGGED_TAGS.contains(item.tag)) {
				System.out.println("  log " + item.tag + ": " + item.msg);
			}
		}
	}

	@SuppressWarnings("unchecked")
	private void open(Intent intent) throws Exception {
		if (intent.getComponent() == null && Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null
				&& String.valueOf(intent.getData().getScheme()).startsWith("http")) {
			// A web address goes to the browser, which fetches its page; the app stays on top.
			System.out.println("== browser " + intent.getData());
			printPage(intent.getData().toString());
			return;
		}
		if (intent.getComponent() == null && Intent.ACTION_SENDTO.equals(intent.getAction()) && intent.getData() != null) {
			// A message to send goes to the phone's SMS app: its number and text are printed; the app stays on top.
			System.out.println("== SMS: " + intent.getData().getSchemeSpecificPart() + ": " + intent.getStringExtra("sms_body"));
			return;
		}
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		ActivityInfo info = pm.getActivityInfo(intent.getComponent(), 0);
		Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.name);
		if (!stack.isEmpty() && top().getClass() == cls && info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP) {
			// A single-top screen on top takes the intent itself.
			System.out.println("== " + cls.getSimpleName() + " (new intent)");
			stack.get(stack.size() - 1).newIntent(intent);
			shadowOf(Looper.getMainLooper()).idle();
			shot();
			return;
		}
		System.out.println("== " + cls.getSimpleName());
		if (!stack.isEmpty() && !top().isFinishing()) {
			cover(stack.get(stack.size() - 1));
		}
		turn(info);
		ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
		stack.add(c);
		shadowOf(Looper.getMainLooper()).idle();
		shot();
	}

	/** A screen covered by another stops (onPause, onStop), as on a phone. */
	public static void cover(ActivityController<? extends Activity> c) {
		c.pause().stop();
	}

	/** Back on top, a covered screen restarts (onRestart, onStart) and resumes, as on a phone. */
	public static void uncover(ActivityController<? extends Activity> c) {
		c.restart().resume();
	}

	/** The phone turns to the orientation that the screen's manifest entry asks (a landscape one), else is held upright. */
	private static boolean turn(ActivityInfo info) {
		String o = info.screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? "land" : "port";
		if (RuntimeEnvironment.getQualifiers().contains("-" + o + "-")) {
			return false;
		}
		RuntimeEnvironment.setQualifiers("+" + o);
		return true;
	}

	private static boolean turn(Activity a) throws Exception {
		return turn(a.getPackageManager().getActivityInfo(a.getComponentName(), 0));
	}

	/** The log tags of the push, analytics and service code, printed as they come. */
	private static final List<String> LOGGED_TAGS = java.util.Arrays.asList("TCAgent", "JPushInterface");
	private int logged;

	private Activity top() {
		return stack.get(stack.size() - 1).get();
	}

	/**
	 * Web pages have no renderer here (a stand-in for one): each page a web view starts loading
	 * counts as loaded, and its client hears so, as on a phone.
	 */
	private void finishPages(View v) {
		if (v instanceof WebView) {
			ShadowWebView web = shadowOf((WebView) v);
			String url = web.getLastLoadedUrl();
			if (url != null && !url.equals(loadedPages.put((WebView) v, url))) {
				String title = printPage(url);
				if (title != null && web.getWebChromeClient() != null) {
					web.getWebChromeClient().onReceivedTitle((WebView) v, title);
				}
				if (web.getWebViewClient() != null) {
					web.getWebViewClient().onPageFinished((WebView) v, url);
				}
			} else if (url == null && web.getLastLoadDataWithBaseURL() != null) {
				// A page the app hands over as text (a message's body) prints its text.
				String data = web.getLastLoadDataWithBaseURL().data;
				if (!data.equals(loadedPages.put((WebView) v, data))) {
					System.out.println("  page text: " + data.replaceAll("<[^>]*>", " ").trim());
					if (web.getWebViewClient() != null) {
						web.getWebViewClient().onPageFinished((WebView) v, "about:blank");
					}
				}
			}
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				finishPages(((ViewGroup) v).getChildAt(i));
			}
		}
	}

	/**
	 * Fetches a web page as the renderer would and prints its title and links (a link's js call is a
	 * js step); returns its title, which the chrome client hears.
	 */
	private static String printPage(String url) {
		if (!url.startsWith("http")) {
			return null;
		}
		try {
			java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
			c.setConnectTimeout(2000);
			c.setReadTimeout(2000);
			int status = c.getResponseCode();
			String html = status == 200 ? new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8) : "";
			java.util.regex.Matcher title = java.util.regex.Pattern.compile("<title>(.*?)</title>").matcher(html);
			StringBuilder links = new StringBuilder();
			java.util.regex.Matcher a = java.util.regex.Pattern.compile("<a href=\"([^\"]*)\"[^>]*>(.*?)</a>").matcher(html);
			while (a.find()) {
				links.append(" | ").append(a.group(2)).append(" -> ").append(a.group(1).replace("&quot;", "\""));
			}
			String name = title.find() ? title.group(1) : null;
			System.out.println("  page " + url + ": " + status + (name != null ? " " + name : "") + links);
			return name;
		} catch (java.io.IOException e) {
			System.out.println("  page " + url + ": " + e);
			return null;
		}
	}

	/** The window on top that takes the keys: the first of {@link #windows()} that takes focus. */
	private View root() {
		List<View> windows = windows();
		return windows.get(windows.size() - 1);
	}

	/**
	 * The windows that the top screen owns (its own, a dialog's, a popup's or a spinner's list), top
	 * first as the window manager stacks them, down to the first that takes focus: a popup that takes
	 * none (a hint over a field) shows over the window under it, which a finger's steps still reach.
	 */
	private List<View> windows() {
		List<View> out = new ArrayList<>();
		try {
			Class<?> global = Class.forName("android.view.WindowManagerGlobal");
			Field views = global.getDeclaredField("mViews");
			views.setAccessible(true);
			List<?> roots = new ArrayList<>((List<?>) views.get(global.getMethod("getInstance").invoke(null)));
			for (int i = roots.size() - 1; i >= 0; i--) {
				View v = (View) roots.get(i);
				Context c = v.getContext();
				while (c instanceof ContextWrapper && !(c instanceof Activity)) {
					c = ((ContextWrapper) c).getBaseContext();
				}
				if (c == top() && v.isShown()) {
					out.add(v);
					if (!(v.getLayoutParams() instanceof WindowManager.LayoutParams)
							|| (((WindowManager.LayoutParams) v.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
						return out;
					}
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		out.add(top().getWindow().getDecorView());
		return out;
	}

	private void shot() throws Exception {
		View root = windows().get(0);
		int w = Math.max(root.getWidth(), 1);
		int h = Math.max(root.getHeight(), 1);
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		String name = top().getClass().getSimpleName() + (root == top().getWindow().getDecorView() ? ""
				: root.getClass().getSimpleName().contains("Popup") ? "-popup" : "-dialog");
		File f = new File(screens, String.format("%02d-%s.png", ++shots, name));
		try (FileOutputStream out = new FileOutputStream(f)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		List<String> texts = new ArrayList<>();
		texts(root, texts);
		System.out.println("  [" + f.getName() + "] " + String.join(" | ", texts));
		toasts();
	}

	/** Prints each toast shown since the last print. */
	private void toasts() {
		for (; toasts < PhoneToasts.shown.size(); toasts++) {
			System.out.println("  toast: " + PhoneToasts.shown.get(toasts));
		}
	}

	/** Prints each notification posted since the last print: its title and text. */
	private void notifications() {
		for (StatusBarNotification n : notificationManager().getActiveNotifications()) {
			if (notified.add(n.getNotification())) {
				System.out.println("  notification: " + n.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE) + ": "
						+ n.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT));
			}
		}
	}

	private final java.util.Set<Notification> notified = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

	/**
	 * A finger's tap on the shown notification with this title or text: its content intent is sent, and an
	 * auto-cancel one goes.
	 */
	private void notification(String text) throws Exception {
		for (StatusBarNotification n : notificationManager().getActiveNotifications()) {
			Notification shown = n.getNotification();
			if (text.equals(String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)))
					|| text.equals(String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
				if ((shown.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
					notificationManager().cancel(n.getTag(), n.getId());
				}
				shown.contentIntent.send();
				return;
			}
		}
		System.out.println("  no notification " + text);
	}

	private static NotificationManager notificationManager() {
		return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/** Prints the view tree of the top window: class, id name, bounds and text of each shown view. */
	private static void dump(View v, String indent) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		String id = v.getId() > 0 && (v.getId() >>> 24) == 0x7f ? v.getResources().getResourceEntryName(v.getId()) : "";
		String text = v instanceof TextView ? " '" + ((TextView) v).getText().toString().replace('\n', ' ') + "'" : "";
		System.out.println(indent + v.getClass().getSimpleName() + " " + id + " " + v.getWidth() + "x" + v.getHeight() + text);
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				dump(g.getChildAt(i), indent + "  ");
			}
		}
	}

	private static void texts(View v, List<String> out) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			out.add(((TextView) v).getText().toString().replace('\n', ' '));
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				texts(g.getChildAt(i), out);
			}
		}
	}

	/** A field to type into: by its id name, "#N" for the Nth shown field, or by its hint or its text. */
	private View field(String key) throws Exception {
		if (key.startsWith("#")) {
			// The fields of the first window that shows any.
			List<View> fields = new ArrayList<>();
			for (View window : windows()) {
				if (fields.isEmpty()) {
					all(window, v -> v instanceof EditText, fields);
				}
			}
			int n = Integer.parseInt(key.substring(1));
			return n >= 1 && n <= fields.size() ? fields.get(n - 1) : null;
		}
		List<View> hinted = new ArrayList<>();
		for (View window : windows()) {
			all(window, v -> v instanceof EditText && ((EditText) v).getHint() != null
					&& key.contentEquals(((EditText) v).getHint()), hinted);
		}
		View byId = find(key, false);
		return byId instanceof TextView ? byId : hinted.isEmpty() ? byId : hinted.get(0);
	}

	/**
	 * A shown view of the top window by its id name, else by its text (with clickable, a match that a
	 * tap reaches comes first); of several, one on the screen comes first (in a pager, the page shown).
	 * A text in a list row below the shown rows is scrolled to.
	 */
	private View find(String key, boolean clickable) throws Exception {
		for (View window : windows()) {
			View v = find(window, key, clickable);
			if (v != null) {
				return v;
			}
		}
		return null;
	}

	private View find(View root, String key, boolean clickable) throws Exception {
		if (key.matches(".+ #\\d+")) {
			int n = Integer.parseInt(key.substring(key.lastIndexOf('#') + 1));
			List<View> all = new ArrayList<>();
			String text = key.substring(0, key.lastIndexOf(" #"));
			all(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()), all);
			return n <= all.size() ? all.get(n - 1) : null;
		}
		int id = top().getResources().getIdentifier(key, "id", top().getPackageName());
		List<View> found = new ArrayList<>();
		if (id != 0) {
			all(root, v -> v.getId() == id, found);
		}
		if (found.isEmpty()) {
			all(root, v -> v instanceof TextView && key.equals(((TextView) v).getText().toString().replace('\n', ' ')), found);
		}
		if (found.isEmpty() && scrollTo(root, key)) {
			all(root, v -> v instanceof TextView && key.equals(((TextView) v).getText().toString().replace('\n', ' ')), found);
		}
		View best = null;
		int bestScore = -1;
		for (View v : found) {
			int score = (v.getGlobalVisibleRect(new Rect()) ? 1 : 0) + (clickable && tappable(v) ? 2 : 0);
			if (score > bestScore) {
				best = v;
				bestScore = score;
			}
		}
		return best;
	}

	/** Scrolls the shown list whose row, not yet laid out, shows the text to that row. */
	private boolean scrollTo(View root, String text) throws Exception {
		List<View> lists = new ArrayList<>();
		all(root, v -> v instanceof AbsListView, lists);
		for (View v : lists) {
			AbsListView list = (AbsListView) v;
			for (int p = 0; list.getAdapter() != null && p < list.getAdapter().getCount(); p++) {
				List<View> match = new ArrayList<>();
				all(list.getAdapter().getView(p, null, list),
						t -> t instanceof TextView && text.contentEquals(((TextView) t).getText()), match);
				if (!match.isEmpty()) {
					list.setSelection(p);
					shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
					return true;
				}
			}
		}
		return false;
	}

	/** Adds each shown view under v that the test takes, in the order they are laid out. */
	private static void all(View v, java.util.function.Predicate<View> test, List<View> out) {
		if (v == null || v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (test.test(v)) {
			out.add(v);
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			all(((ViewGroup) v).getChildAt(i), test, out);
		}
	}

	private static View first(View v, Class<?> type) {
		List<View> out = new ArrayList<>();
		all(v, type::isInstance, out);
		return out.isEmpty() ? null : out.get(0);
	}

	/** A managed dialog shown again is prepared again (onPrepareDialog), as a phone's does; Robolectric's only when it creates it. */
	@Implements(Activity.class)
	public static class PhoneDialogs extends ShadowActivity {
		@RealObject
		Activity activity;

		@Implementation
		@Override
		protected boolean showDialog(int id, Bundle args) {
			if (getDialogById(id) != null) {
				ReflectionHelpers.callInstanceMethod(Activity.class, activity, "onPrepareDialog", ReflectionHelpers.ClassParameter.from(int.class, id),
						ReflectionHelpers.ClassParameter.from(Dialog.class, getDialogById(id)), ReflectionHelpers.ClassParameter.from(Bundle.class, args));
			}
			return super.showDialog(id, args);
		}
	}

	/** Each toast's text as it is shown, as a phone shows it: a toast shown again with another text (setText) shows that one too. */
	@Implements(android.widget.Toast.class)
	public static class PhoneToasts extends org.robolectric.shadows.ShadowToast {
		static final List<String> shown = new ArrayList<>();

		@Implementation
		@Override
		protected void show() {
			super.show();
			String text = ReflectionHelpers.getField(this, "text");
			if (text == null && getView() != null) {
				List<String> texts = new ArrayList<>();
				texts(getView(), texts);
				text = String.join(" | ", texts);
			}
			shown.add(text);
		}
	}
}
