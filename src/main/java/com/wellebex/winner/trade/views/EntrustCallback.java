/*
 * Listener for the entrust view: code, name and text updates, a new StockInfo model, and a form
 * reset.
 */
package com.wellebex.winner.trade.views;

import com.wellebex.winner.model.StockInfo;

public abstract interface EntrustCallback {
	public abstract void onCodeUpdated(String text);

	public abstract void onNameUpdated(String text);

	public abstract void onTextUpdated(String text);

	public abstract void onModelChanged(StockInfo info);

	public abstract void onReset();
}
