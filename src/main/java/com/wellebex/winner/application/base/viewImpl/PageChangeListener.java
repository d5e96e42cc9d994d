/*
 * Single-method callback that receives an integer index through onIndexChanged.
 */
package com.wellebex.winner.application.base.viewImpl;

public abstract interface PageChangeListener {
	public abstract void onIndexChanged(int index);
}
