package com.wellebex.winner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import standin.TradeQuoteServer;
import standin.UserCentreServer;

/**
 * Runs the app as a phone would: starts the stand-in servers on the ports the shipped config names,
 * launches the manifest's launcher activity, follows each screen it starts, writes a PNG of each
 * screen shown into target/screens/ and prints its visible texts. Run it by name:
 * {@code mvn -q test -Dtest=Start [-Dsteps=FILE]}. A steps file has one step a line:
 * {@code tap ID_OR_TEXT}, {@code type ID TEXT}, {@code back}, {@code wait MS}, {@code shot}, {@code dump}.
 * A dialog that shows is the top window: taps and shots go to it. Toasts print as they come.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Start {
	private final File screens = new File("target/screens");
	private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	private int shots;
	private String lastToast;
	private final Map<WebView, String> loadedPages = new WeakHashMap<>();

	@Test
	public void run() throws Exception {
		TradeQuoteServer trade = TradeQuoteServer.start(7002);
		UserCentreServer userCentre = UserCentreServer.start(7081);
		try {
			screens.mkdirs();
			Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
					.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
			open(launch);
			waitFor(3000);
			String steps = System.getProperty("steps");
			if (steps != null && !steps.isEmpty()) {
				for (String line : Files.readAllLines(new File(steps).toPath(), StandardCharsets.UTF_8)) {
					if (!line.trim().isEmpty() && !line.startsWith("#")) {
						step(line.trim());
					}
				}
			}
		} finally {
			trade.close();
			userCentre.close();
		}
	}

	private void step(String line) throws Exception {
		System.out.println("> " + line);
		String[] w = line.split("\\s+", 3);
		Activity top = top();
		switch (w[0]) {
		case "tap":
			View v = find(top, line.substring(4).trim());
			if (v == null) {
				System.out.println("  no view " + line.substring(4).trim());
				return;
			}
			tap(v);
			waitFor(1000);
			break;
		case "type":
			((TextView) find(top, w[1])).setText(w.length > 2 ? w[2] : "");
			waitFor(200);
			break;
		case "back":
			// The back key, as a phone sends it to the top window.
			for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
				KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
				if (dialog() != null) {
					dialog().dispatchKeyEvent(key);
				} else {
					top.dispatchKeyEvent(key);
				}
			}
			waitFor(500);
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

	/** A tap: the view's own click, else the click on the list row that holds it. */
	private static void tap(View v) {
		for (View row = v; !v.hasOnClickListeners() && row.getParent() instanceof View; row = (View) row.getParent()) {
			if (row.getParent() instanceof AdapterView) {
				AdapterView<?> list = (AdapterView<?>) row.getParent();
				int position = list.getPositionForView(row);
				list.performItemClick(row, position, list.getItemIdAtPosition(position));
				return;
			}
		}
		v.performClick();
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
				stack.remove(stack.size() - 1).pause().stop().destroy();
				shot();
			}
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

	@SuppressWarnings("unchecked")
	private void open(Intent intent) throws Exception {
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		ActivityInfo info = pm.getActivityInfo(intent.getComponent(), 0);
		Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.name);
		System.out.println("== " + cls.getSimpleName());
		ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
		stack.add(c);
		shadowOf(Looper.getMainLooper()).idle();
		shot();
	}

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
			if (url != null && !url.equals(loadedPages.put((WebView) v, url)) && web.getWebViewClient() != null) {
				web.getWebViewClient().onPageFinished((WebView) v, url);
			}
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				finishPages(((ViewGroup) v).getChildAt(i));
			}
		}
	}

	/** A dialog that the top screen shows, or null. */
	private Dialog dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		Context c = d == null ? null : d.getContext();
		while (c instanceof ContextWrapper && !(c instanceof Activity)) {
			c = ((ContextWrapper) c).getBaseContext();
		}
		return d != null && d.isShowing() && c == top() ? d : null;
	}

	/** The window on top: a dialog that the top screen shows, else the top screen. */
	private View root() {
		return dialog() != null ? dialog().getWindow().getDecorView() : top().getWindow().getDecorView();
	}

	private void shot() throws Exception {
		View root = root();
		int w = Math.max(root.getWidth(), 1);
		int h = Math.max(root.getHeight(), 1);
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		String name = top().getClass().getSimpleName() + (root == top().getWindow().getDecorView() ? "" : "-dialog");
		File f = new File(screens, String.format("%02d-%s.png", ++shots, name));
		try (FileOutputStream out = new FileOutputStream(f)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		List<String> texts = new ArrayList<>();
		texts(root, texts);
		System.out.println("  [" + f.getName() + "] " + String.join(" | ", texts));
		String toast = ShadowToast.getTextOfLatestToast();
		if (toast != null && !toast.equals(lastToast)) {
			System.out.println("  toast: " + toast);
		}
		lastToast = toast;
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

	/** A view of the top window by its id name, else the first visible text view showing that text. */
	private View find(Activity a, String key) {
		int id = a.getResources().getIdentifier(key, "id", a.getPackageName());
		View root = root();
		if (id != 0 && root.findViewById(id) != null) {
			return root.findViewById(id);
		}
		return byText(root, key);
	}

	private static View byText(View v, String text) {
		if (v.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
			return v;
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				View found = byText(g.getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
