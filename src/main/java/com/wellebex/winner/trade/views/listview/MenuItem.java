/*
 * Label, optional text color and top icon for one button in a row's menu strip. A color of -1, the
 * default with the two-argument constructor, keeps the button's own text color.
 */
package com.wellebex.winner.trade.views.listview;

import android.graphics.drawable.Drawable;

public class MenuItem {

	private String text;
	private int color = -1;
	private Drawable icon;

	public MenuItem(String text, int color, Drawable icon) {
		this.text = text;
		this.color = color;
		this.icon = icon;
	}

	public MenuItem(String text, Drawable icon) {
		this.text = text;
		this.icon = icon;
	}

	public int getColor() {
		return color;
	}

	public String getText() {
		return text;
	}

	public Drawable getIcon() {
		return icon;
	}
}
