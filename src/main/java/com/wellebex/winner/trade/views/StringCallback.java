/*
 * Callback that receives a single string value.
 */
package com.wellebex.winner.trade.views;

public abstract interface StringCallback {
	public abstract void onValue(String value);
}
