package com.wellebex.winner.trade.views.listview;

import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * A row of a title list: up to four columns of two cells (left over right), an optional date
 * header, up to three stamps with their texts, and the menu its row opens.
 */
public interface TradeItem {
	ItemText getCell1Left();

	ItemText getCell1Right();

	ItemText getCell2Left();

	ItemText getCell2Right();

	ItemText getCell3Left();

	ItemText getCell3Right();

	ItemText getCell4Left();

	ItemText getCell4Right();

	String getDate();

	Drawable getStamp1();

	Drawable getStamp2();

	Drawable getStamp3();

	String getMultiText1();

	String getMultiText2();

	String getMultiText3();

	List<MenuItem> getMenuItems();
}
