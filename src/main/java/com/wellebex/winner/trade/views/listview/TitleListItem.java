package com.wellebex.winner.trade.views.listview;

/**
 * A title list row addressed by column number: column 1 is the first column's upper cell, 2 its
 * lower cell, 3 the second column's upper cell, and so on to 8.
 */
public class TitleListItem extends ListRow {

	public ItemText getColumn(int column) {
		return cells[column - 1];
	}

	public void setColumn(int column, ItemText cell) {
		cells[column - 1] = cell;
	}

	public ItemText getColumn3() {
		return getColumn(3);
	}

	public void setColumn7(ItemText cell) {
		setColumn(7, cell);
	}

	public void setColumn8(ItemText cell) {
		setColumn(8, cell);
	}
}
