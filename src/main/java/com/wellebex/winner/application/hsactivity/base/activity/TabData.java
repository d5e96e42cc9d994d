package com.wellebex.winner.application.hsactivity.base.activity;

import android.content.Context;

import java.util.List;

/**
 * The markets of a tab bar: their names and codes, in order.
 */
public class TabData {

	public final String[] names;
	public final int[] codes;
	public final int count;

	public TabData(Context context, List<String> titles, List<Integer> ids) {
		count = Math.min(titles.size(), ids.size());
		names = new String[count];
		codes = new int[count];
		for (int i = 0; i < count; i++) {
			names[i] = titles.get(i);
			codes[i] = ids.get(i);
		}
	}
}
