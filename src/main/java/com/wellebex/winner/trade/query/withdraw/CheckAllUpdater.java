/*
 * Posted by CheckAllHandler after a new state map arrives; it ticks the select-all box only when
 * isAllChecked finds no row marked "false".
 */
package com.wellebex.winner.trade.query.withdraw;

final class CheckAllUpdater implements Runnable {
	final CheckAllHandler holder;

	CheckAllUpdater(CheckAllHandler holder) {
		this.holder = holder;
	}

	public void run() {
		if (holder.page.checkStates != null) {
			holder.page.checkAllBox.setChecked(holder.page.isAllChecked());
		}
	}

}
