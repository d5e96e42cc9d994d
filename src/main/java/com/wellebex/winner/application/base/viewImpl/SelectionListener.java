/*
 * Single-method callback that receives an integer selection id through onSelectionChanged.
 */
package com.wellebex.winner.application.base.viewImpl;

public abstract interface SelectionListener {
	public abstract void onSelectionChanged(int selectionId);
}
