/*
 * Callback that the top grid fires instead of routing when its one special jump id is clicked.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

public interface OnItemActionListener {
	public void onItemAction();
}
