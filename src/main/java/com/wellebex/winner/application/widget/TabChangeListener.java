package com.wellebex.winner.application.widget;

/**
 * Told which tab became the selected one; true when the change is taken.
 */
public interface TabChangeListener {
	boolean onTabChanged(int index);
}
