/*
 * Parses a fixed reply with nested arrays and checks the strict and lenient readers of JSONObject,
 * JSONArray and JSONUtils.
 */
package com.wellebex.winner.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JSONObjectTest {

	/**
	 * data holds one object whose single key, sh, names an array of one row; total is a number
	 * read as a long.
	 */
	private static final String REPLY = "{\"data\":[{\"sh\":[{\"prod_code\":\"732001\",\"issue_price\":\"9.87\"}]}],\"total\":2}";

	@Test
	public void nestedArraysRead() {
		JSONObject reply = new JSONObject(REPLY);
		JSONObject first = reply.getArray("data").getJSONObject(0);
		// names() gives the object's keys, and with only sh present, index 0 is sh.
		String category = first.names().getString(0);
		JSONArray rows = first.getArray(category);
		assertEquals("sh", category);
		assertEquals(1, rows.length());
		assertEquals("732001", rows.getJSONObject(0).optString("prod_code"));
		assertEquals(2L, reply.getLong("total"));
	}

	@Test
	public void missingValuesThrowFromGetButNotFromLenientReads() {
		JSONObject reply = new JSONObject(REPLY);
		// optString and getArray return null for an absent key, JSONUtils.getString gives an empty
		// string, and getString throws JSONException.
		assertNull(reply.optString("missing"));
		assertNull(reply.getArray("missing"));
		assertEquals("", JSONUtils.getString(reply, "missing"));
		try {
			reply.getString("missing");
			fail();
		} catch (JSONException e) {
			// a missing key
		}
		try {
			// Text that is not JSON makes the constructor throw JSONException.
			new JSONObject("not json");
			fail();
		} catch (JSONException e) {
			// bad text
		}
	}
}
