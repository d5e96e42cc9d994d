/*
 * Text for one list cell, with an optional color and size. A value of -1 in either means unset,
 * and bindText then leaves the TextView's current value.
 */
package com.wellebex.winner.trade.views.listview;

public class ItemText {
	private String text;
	private int color = -1;
	private int textSize = -1;

	public ItemText(String text, int color) {
		this.text = text;
		this.color = color;
	}

	public ItemText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public void setColor(int color) {
		this.color = color;
	}

	/**
	 * Same as setColor.
	 */
	public void setTextColor(int color) {
		setColor(color);
	}

	public int getColor() {
		return this.color;
	}

	public void setTextSize(int size) {
		this.textSize = size;
	}

	public int getTextSize() {
		return this.textSize;
	}

}
