/*
 * Inflates every layout in R.layout inside a Robolectric activity and collects the ones that
 * throw, so all failures are reported together. Separately, it checks that each field name shared
 * by the pinned trades R classes and the generated ones has the same number.
 */
package com.wellebex.stockwinner.dhzq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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
import org.robolectric.Robolectric;

/**
 * Every layout inflates (a layout that fails is a screen that cannot open), and the R that aapt
 * makes keeps the numbers of trades/R and trades/R$id. Layouts inflate as the app inflates them:
 * under the manifest's application, with an activity.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

	@Test
	public void everyLayoutInflates() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LayoutInflater inflater = LayoutInflater.from(activity);
		List<String> failed = new ArrayList<String>();
		int inflated = 0;
		// R.layout's public static int fields are the layout ids, so getInt(null) reads each one
		// without an instance.
		for (Field f : R.layout.class.getFields()) {
			// rootTag reads the layout's XML before any inflation to find its root element.
			if ("PreferenceScreen".equals(rootTag(activity, f.getInt(null)))) {
				continue; // read by addPreferencesFromResource, not inflated as a view
			}
			// A new parent is made for each layout, and attachToRoot is false, so the parent only
			// supplies layout params and nothing builds up across iterations.
			FrameLayout parent = new FrameLayout(activity);
			try {
				View v = inflater.inflate(f.getInt(null), parent, false);
				assertTrue(v != null);
				inflated++;
			} catch (RuntimeException e) {
				// The innermost cause is recorded because inflate errors usually wrap the real
				// failure.
				failed.add(f.getName() + ": " + rootCause(e));
			}
		}
		assertEquals("layouts that do not inflate: " + failed, 0, failed.size());
		// Keeps an empty R.layout from passing with zero failures.
		assertTrue(inflated > 0);
	}

	@Test
	public void pinnedNumbersStay() throws Exception {
		int checked = 0;
		checked += sameNumbers(com.wellebex.winner.trades.R.layout.class, R.layout.class);
		checked += sameNumbers(Class.forName("com.wellebex.winner.trades.R$id"), R.id.class);
		// Requiring more than 1000 matched names shows the comparison ran over real fields, since
		// names missing from the generated class are skipped.
		assertTrue(checked > 1000);
	}

	private static int sameNumbers(Class<?> pinned, Class<?> generated) throws Exception {
		int n = 0;
		for (Field f : pinned.getFields()) {
			Field g;
			try {
				g = generated.getField(f.getName());
			} catch (NoSuchFieldException e) {
				// A pinned name that the generated class lacks is not compared and not counted.
				continue;
			}
			assertEquals(pinned.getName() + "." + f.getName(), f.getInt(null), g.getInt(null));
			n++;
		}
		return n;
	}

	private static String rootTag(Activity activity, int id) throws Exception {
		XmlResourceParser parser = activity.getResources().getLayout(id);
		try {
			int type;
			// Skips declarations and whitespace until the first start tag; at END_DOCUMENT,
			// getName returns null.
			while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
			}
			return parser.getName();
		} finally {
			parser.close();
		}
	}

	private static String rootCause(Throwable e) {
		Throwable t = e;
		// Follows getCause to the last throwable in the chain.
		while (t.getCause() != null) {
			t = t.getCause();
		}
		return t.toString();
	}
}
