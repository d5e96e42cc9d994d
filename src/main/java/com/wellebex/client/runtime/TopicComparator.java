/*
 * Orders ErrorItem objects by ascending code; the raw Comparator casts both arguments, so
 * non-ErrorItem inputs throw ClassCastException.
 */
package com.wellebex.client.runtime;

import java.util.Comparator;

class TopicComparator implements Comparator {

	public int compareByCode(ErrorItem a, ErrorItem b) {
		if (a.getCode() < b.getCode())
			return -1;
		else if (a.getCode() > b.getCode())
			return 1;
		else
			return 0;
	}

	@Override
	public int compare(Object arg0, Object arg1) {
		return this.compareByCode((ErrorItem) arg0, (ErrorItem) arg1);
	}
}
