/*
 * Describes a route keyed by a dotted name prefix with a handler session, and tests sessions
 * against it. matches accepts sessions named at or below the prefix, and covers accepts those at
 * or above it. Both also require the handler's params to be sameAs the session's and their data
 * arrays to be equal.
 */
package com.wellebex.client.session;

import com.wellebex.client.runtime.ParamMap;
import com.wellebex.core.api.message.Message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Route {
	public int index;
	public int count;
	public String prefix;
	public boolean active;
	public Session handler;
	public List<Message> messages;
	public List<String> names;
	public int topicNo;
	public String topicName;
	public boolean registerOnly;

	public Route() {
		index = 0;
		count = 0;
		prefix = null;
		active = false;
		handler = null;
		messages = new ArrayList<Message>();
		names = new ArrayList<String>();
	}

	public boolean matches(Session session) {
		boolean ret = false;

		// the session's name is the prefix itself or a dotted child of it
		String name = session.getName();
		// For prefix a.b, name a.b.c passes and a.bc fails. charAt stays in range because an exact
		// match returns earlier, so a name starting with the prefix is longer than it.
		if ((name == this.prefix) || name.equals(this.prefix) || ((name.indexOf(this.prefix) == 0))
				&& (name.charAt(this.prefix.length()) == '.')) {
			ret = true;
		}

		if (ret) {
			ParamMap params = handler.getParams();
			ParamMap sourceParams = session.getParams();

			ret = params.sameAs(sourceParams);
		}
		if (ret) {
			byte[] data = handler.getData();
			byte[] sourceData = session.getData();

			// Arrays.equals treats two null arrays as equal, so a session with no data matches a
			// handler with none.
			ret = Arrays.equals(data, sourceData);
		}

		return ret;
	}

	/**
	 * True when prefix equals this route's prefix or any entry in names, compared exactly rather
	 * than by dotted prefix.
	 */
	public boolean hasTarget(String prefix) {
		if (!this.prefix.equals(prefix)) {
			int count = names.size();
			for (int i = 0; i < count; i++) {
				if (names.get(i).equals(prefix)) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	public boolean covers(Session session) {
		boolean ret = false;

		// the prefix is the session's name itself or a dotted child of it
		String name = session.getName();
		if ((name == this.prefix) || name.equals(this.prefix) || ((this.prefix.indexOf(name) == 0))
				&& (this.prefix.charAt(name.length()) == '.')) {
			ret = true;
		}

		if (ret) {
			ParamMap params = handler.getParams();
			ParamMap sourceParams = session.getParams();

			ret = params.sameAs(sourceParams);
		}

		if (ret) {
			byte[] data = handler.getData();
			byte[] sourceData = session.getData();

			ret = Arrays.equals(data, sourceData);
		}

		return ret;
	}
}
