package com.wellebex.winner.application.hsactivity.base.widget;

import android.graphics.Color;
import android.view.Gravity;

import com.wellebex.winner.application.hsactivity.base.adapter.CellValue;
import com.wellebex.winner.application.hsactivity.base.adapter.DataAdapter;

/**
 * A cell of a quote table row: text, colour, font size and alignment, or, for a stacked cell,
 * its child cells. The adapter that owns the row draws it.
 */
public class QuoteCell extends CellValue {

	private final DataAdapter adapter;
	private float fontSize;
	private int gravity = Gravity.CENTER;
	private QuoteCell[] children;

	public QuoteCell(DataAdapter adapter) {
		this(adapter, null);
	}

	public QuoteCell(DataAdapter adapter, String text) {
		super(text, Color.BLACK);
		this.adapter = adapter;
	}

	public QuoteCell(DataAdapter adapter, String text, float fontSize) {
		this(adapter, text);
		this.fontSize = fontSize;
	}

	public QuoteCell(DataAdapter adapter, String text, int color) {
		this(adapter, text);
		this.color = color;
	}

	public QuoteCell(DataAdapter adapter, String text, float fontSize, int color) {
		this(adapter, text, fontSize);
		this.color = color;
	}

	public DataAdapter getAdapter() {
		return adapter;
	}

	public float getFontSize() {
		return fontSize;
	}

	public void setTextSize(float fontSize) {
		setFontSize(fontSize);
	}

	public void setFontSize(float fontSize) {
		this.fontSize = fontSize;
	}

	public int getGravity() {
		return gravity;
	}

	public void setGravity(int gravity) {
		this.gravity = gravity;
	}

	/**
	 * The cells stacked in this one; null for a plain cell.
	 */
	public QuoteCell[] getChildren() {
		return children;
	}

	public void setChildren(QuoteCell[] children) {
		this.children = children;
	}
}
