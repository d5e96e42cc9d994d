package com.wellebex.winner.data;

/**
 * Something that gives a value.
 */
public interface ValueHolder {

	String getValue();
}
