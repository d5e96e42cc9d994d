package com.wellebex.winner.application.menu;

/**
 * A screen that knows its own menu entry (the registry item of its activity id).
 */
public interface ActivityStructHolder {
	MenuItem getActivityStruct();
}
