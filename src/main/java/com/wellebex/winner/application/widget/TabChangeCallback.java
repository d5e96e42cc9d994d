package com.wellebex.winner.application.widget;

/**
 * How a scrolling tab strip lays out its tabs.
 */
public enum TabChangeCallback {
	/** Tabs take the width their titles need. */
	NORMAL
}
