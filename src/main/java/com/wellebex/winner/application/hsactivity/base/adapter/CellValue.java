package com.wellebex.winner.application.hsactivity.base.adapter;

/**
 * One value of a quote row as it is shown: its text and colour.
 */
public class CellValue {

	protected String text;
	protected int color;

	public CellValue() {
	}

	public CellValue(String text, int color) {
		this.text = text;
		this.color = color;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getColor() {
		return color;
	}

	public void setTextColor(int color) {
		this.color = color;
	}
}
