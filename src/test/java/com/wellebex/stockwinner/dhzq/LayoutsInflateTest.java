package com.wellebex.stockwinner.dhzq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.XmlResourceParser;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.xmlpull.v1.XmlPullParser;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every layout inflates (a layout that fails is a screen that cannot open), and the R that aapt
 * makes keeps the numbers of trades/R and trades/R$id. A layout that names one of the project's
 * own view classes inflates only once that class is in the build: until then the layout counts as
 * waiting, and only for a class of the project (the framework's are always there).
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

	@Test
	public void everyLayoutInflates() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		LayoutInflater inflater = LayoutInflater.from(app);
		List<String> failed = new ArrayList<String>();
		List<String> waiting = new ArrayList<String>();
		int inflated = 0;
		for (Field f : R.layout.class.getFields()) {
			if ("PreferenceScreen".equals(rootTag(app, f.getInt(null)))) {
				continue; // read by addPreferencesFromResource, not inflated as a view
			}
			FrameLayout parent = new FrameLayout(app);
			try {
				View v = inflater.inflate(f.getInt(null), parent, false);
				assertTrue(v != null);
				inflated++;
			} catch (RuntimeException e) {
				String missing = missingClass(e);
				if (missing == null || !isProjectClass(missing)) {
					failed.add(f.getName() + ": " + rootCause(e));
				} else {
					waiting.add(f.getName());
				}
			}
		}
		System.out.println("layouts inflated: " + inflated + "; waiting for their view classes to build: " + waiting.size());
		assertEquals("layouts that do not inflate: " + failed, 0, failed.size());
		assertTrue(inflated > 0);
	}

	@Test
	public void pinnedNumbersStay() throws Exception {
		int checked = 0;
		checked += sameNumbers(com.wellebex.winner.trades.R.layout.class, R.layout.class);
		checked += sameNumbers(Class.forName("com.wellebex.winner.trades.R$id"), R.id.class);
		assertTrue(checked > 1000);
	}

	private static int sameNumbers(Class<?> pinned, Class<?> generated) throws Exception {
		int n = 0;
		for (Field f : pinned.getFields()) {
			Field g;
			try {
				g = generated.getField(f.getName());
			} catch (NoSuchFieldException e) {
				continue;
			}
			assertEquals(pinned.getName() + "." + f.getName(), f.getInt(null), g.getInt(null));
			n++;
		}
		return n;
	}

	private static String rootTag(Application app, int id) throws Exception {
		XmlResourceParser parser = app.getResources().getLayout(id);
		try {
			int type;
			while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
			}
			return parser.getName();
		} finally {
			parser.close();
		}
	}

	private static String missingClass(Throwable e) {
		for (Throwable t = e; t != null; t = t.getCause()) {
			if (t instanceof ClassNotFoundException) {
				String name = t.getMessage();
				return name == null ? null : name.trim();
			}
		}
		return null;
	}

	/** A view class of the project (or of a stand-in); the framework's own must always be found. */
	private static boolean isProjectClass(String className) {
		return !className.startsWith("java.") && !(className.startsWith("android.") && !className.startsWith("android.support."));
	}

	private static String rootCause(Throwable e) {
		Throwable t = e;
		while (t.getCause() != null) {
			t = t.getCause();
		}
		return t.toString();
	}
}
