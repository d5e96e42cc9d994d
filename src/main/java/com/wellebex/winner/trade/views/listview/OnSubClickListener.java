/*
 * Callback for a click on one of a row's stamped sub-views.
 */
package com.wellebex.winner.trade.views.listview;

public interface OnSubClickListener {
	public void onSubClick(int row, int nation);
}
