package com.wellebex.winner.views.tab;

/**
 * A screen of tab pages: a page asks it to show another tab, by the tab's name, with data for
 * that page.
 */
public interface TabOwner extends TabConfig {
}
