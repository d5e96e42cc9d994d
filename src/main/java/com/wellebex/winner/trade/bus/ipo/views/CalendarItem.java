/*
 * Adds an untyped data slot and fixed-index column accessors to a title-list row. Each numbered
 * method delegates to the inherited getColumn or setColumn with the same index, so setColumn4 and
 * getColumn4 touch the same cell.
 */
package com.wellebex.winner.trade.bus.ipo.views;

import com.wellebex.winner.trade.views.listview.ItemText;
import com.wellebex.winner.trade.views.listview.TitleListItem;

public class CalendarItem extends TitleListItem {
	/**
	 * Group key read by CalendarListAdapter: a title header is drawn when this is non-null and not
	 * equal to the previous row's value.
	 */
	private Object data;

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public ItemText getColumn1() {
		return getColumn(1);
	}

	public ItemText getColumn2() {
		return getColumn(2);
	}

	public ItemText getColumn4() {
		return getColumn(4);
	}

	public ItemText getColumn5() {
		return getColumn(5);
	}

	public ItemText getColumn6() {
		return getColumn(6);
	}

	public ItemText getColumn7() {
		return getColumn(7);
	}

	public ItemText getColumn8() {
		return getColumn(8);
	}

	public void setColumn1(ItemText cell) {
		setColumn(1, cell);
	}

	public void setColumn2(ItemText cell) {
		setColumn(2, cell);
	}

	public void setColumn3(ItemText cell) {
		setColumn(3, cell);
	}

	public void setColumn4(ItemText cell) {
		setColumn(4, cell);
	}

	public void setColumn5(ItemText cell) {
		setColumn(5, cell);
	}

	public void setColumn6(ItemText cell) {
		setColumn(6, cell);
	}
}
