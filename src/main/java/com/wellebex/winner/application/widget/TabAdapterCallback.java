package com.wellebex.winner.application.widget;

/**
 * How a tab strip lays out its tabs.
 */
public enum TabAdapterCallback {
	/** Tabs share the width equally. */
	NORMAL
}
