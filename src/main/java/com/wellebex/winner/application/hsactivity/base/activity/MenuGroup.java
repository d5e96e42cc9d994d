package com.wellebex.winner.application.hsactivity.base.activity;

import java.util.List;

/**
 * The entries under one tab's menu: their names and market ids, in order.
 */
public class MenuGroup {

	public final String[] names;
	public final int[] ids;
	public final int size;

	public MenuGroup(List<String> names, List<Integer> ids) {
		size = Math.min(names.size(), ids.size());
		this.names = new String[size];
		this.ids = new int[size];
		for (int i = 0; i < size; i++) {
			this.names[i] = names.get(i);
			this.ids[i] = ids.get(i);
		}
	}
}
