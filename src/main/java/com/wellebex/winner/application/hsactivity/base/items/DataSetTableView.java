package com.wellebex.winner.application.hsactivity.base.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;

import com.wellebex.sdk.comm.packet.base.FieldParser;

/**
 * A list row that shows one row of a reply. The adapter binds it to the reply and the row index
 * (bindData, which goes through bindItem); subclasses fill their views from it. It can carry an
 * action button's listener and text, and a checked state for lists that pick rows.
 */
public class DataSetTableView extends LinearLayout implements Checkable {

	protected FieldParser dataSet;
	protected int index;
	protected View.OnClickListener buttonListener;
	protected String buttonText;
	private boolean checked;

	public DataSetTableView(Context context) {
		super(context);
	}

	public DataSetTableView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void bindItem(FieldParser item, int index) {
		this.dataSet = item;
		this.index = index;
		item.setIndex(index);
	}

	public void bindView(FieldParser item, int index) {
		bindItem(item, index);
	}

	/**
	 * What the adapter calls; it goes through bindView and bindItem, so a row view may fill
	 * itself in any of the three.
	 */
	public void bindData(FieldParser item, int index) {
		bindView(item, index);
	}

	public FieldParser getDataSet() {
		dataSet.setIndex(index);
		return dataSet;
	}

	public FieldParser getData() {
		return getDataSet();
	}

	public int getIndex() {
		return index;
	}

	/**
	 * The row's action button: its listener (the row view is the clicked view's tag) and text.
	 */
	public void setButton(View.OnClickListener listener, String text) {
		this.buttonListener = listener;
		this.buttonText = text;
	}

	@Override
	public boolean isChecked() {
		return checked;
	}

	@Override
	public void setChecked(boolean checked) {
		this.checked = checked;
		setSelected(checked);
	}

	@Override
	public void toggle() {
		setChecked(!checked);
	}
}
