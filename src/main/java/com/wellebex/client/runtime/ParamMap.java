/*
 * Wraps a public string-to-string HashMap. put drops null keys and values, getValue returns null
 * for absent keys, and sameAs compares two maps entry by entry.
 */
package com.wellebex.client.runtime;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public class ParamMap {

	public Map<String,String> map = new HashMap<String,String>();
	
	

	public int size() {
		return map.size();
	}

	public String getValue(String key) {
		
		if (map.containsKey(key)) {
			return map.get(key);
		} else {
			return null;
		}
	}

	public void put(String key, String value) {
		// With a null on either side the call does nothing, so put alone never stores nulls.
		if ((key == null) || (value == null))
			return;
		map.put(key, value);
	}

	public boolean sameAs(ParamMap other) {
		int size = other.size();
		if (this.size() == size) {
			Iterator<Map.Entry<String, String>> iterator = this.map.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry<String, String> entry = iterator.next();
				String k = entry.getKey();
		
				// Equal sizes plus every key here mapping to an equal value in other means both
				// hold the same key set, provided neither map holds null values.
				if (!Objects.equals(entry.getValue(), other.getValue(k))) {
					return false;
				}
			}
		} else {
			return false;
		}

		return true;
	}

	

}
