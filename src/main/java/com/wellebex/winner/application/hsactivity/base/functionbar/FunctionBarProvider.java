package com.wellebex.winner.application.hsactivity.base.functionbar;

import java.util.ArrayList;

/**
 * A list view with a function bar under it: the bar's titles, the function ids they stand for and its looks.
 */
public interface FunctionBarProvider {
	String[] getBarTitles();

	ArrayList<Integer> getBarIds();

	FunctionBarInfo getBarInfo();
}
