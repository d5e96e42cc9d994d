/*
 * Callbacks for a row-body click and for a menu or operate-button click.
 */
package com.wellebex.winner.trade.views.listview;

public interface OnRowActionListener {

	public void onRowOperate(int row);

	public void onMenuClick(TitleListAdapter itemAdapter, MenuItem item,
			int row, int colum);
	
}
