/*
 * Checks through Robolectric that the ConfigStore from getInstance keeps three kinds of data.
 * Saved key values are read back after load. Setting rows are keyed by type, version and device. A
 * site row is updated in place, and findSite then returns the new TCP and SSL addresses joined by
 * a pipe.
 */
package com.wellebex.winner.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigStoreTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void savedValuesAreReadBackAfterReload() {
		ConfigStore store = ConfigStore.getInstance(context);
		store.put("account", "10001", null);
		store.put("remember", "true", null);
		// Putting null over a key that was already saved makes it read back as null after the
		// reload.
		store.put("remember", null, null);
		store.load();
		assertEquals("10001", store.getString("account"));
		assertNull(store.getString("remember"));
	}

	@Test
	public void settingRowsAreKeyedByTypeVersionAndDevice() {
		ConfigStore store = ConfigStore.getInstance(context);
		assertNull(store.find("skin", 1, "dev1"));
		store.insert("skin", 1, "dark", "dev1", "t", "c");
		// update replaces the value in the row that insert made for the same type, version and
		// device.
		store.update("skin", 1, "light", "dev1", "t", "c");
		assertEquals("light", store.query("skin", 1, "dev1"));
		// The same type and device under another version finds no row.
		assertNull(store.query("skin", 2, "dev1"));
	}

	@Test
	public void sitesAreUpdatedInPlace() {
		ConfigStore store = ConfigStore.getInstance(context);
		store.insertSite("tcp", 3, "1", "本机", "127.0.0.1:7002", "127.0.0.1:7004");
		store.updateSite("tcp", 3, "1", "本机", "127.0.0.1:7003", "127.0.0.1:7005");
		assertEquals("127.0.0.1:7003|127.0.0.1:7005", store.findSite("tcp", 3, "本机"));
	}
}
