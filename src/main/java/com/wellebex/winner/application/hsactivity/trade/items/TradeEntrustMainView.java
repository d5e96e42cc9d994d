package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.trade.base.model.TradeDateConstants;

/**
 * An entrust form: each field and its row are kept under a TradeDateConstants key, so that the
 * page reads and writes them by key; a spinner's value is its selected position.
 */
public class TradeEntrustMainView extends LinearLayout {

	/** The key of the price field, beside TradeDateConstants' keys. */
	public static final int PRICE = 100;

	private final SparseArray<View> fields = new SparseArray<View>();
	private final SparseArray<View> rows = new SparseArray<View>();

	public TradeEntrustMainView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public TradeEntrustMainView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	/** Keeps a field and the row that holds it under key. */
	public void putField(int key, View field, View row) {
		fields.put(key, field);
		rows.put(key, row == null ? field : row);
	}

	public View getFieldView(int key) {
		return fields.get(key);
	}

	public View getRowView(int key) {
		return rows.get(key);
	}

	public String getFieldText(int key) {
		View v = fields.get(key);
		if (v instanceof TextView) {
			return ((TextView) v).getText().toString();
		}
		if (v instanceof AdapterView) {
			Object item = ((AdapterView<?>) v).getSelectedItem();
			return item == null ? null : item.toString();
		}
		return null;
	}

	public void setFieldText(int key, CharSequence text) {
		View v = fields.get(key);
		if (v instanceof TextView) {
			((TextView) v).setText(text);
		}
	}

	/** The selected position of the spinner under key, as text ("0" for the first). */
	public String getSpinnerValue(int key) {
		View v = fields.get(key);
		if (v instanceof AdapterView) {
			return String.valueOf(((AdapterView<?>) v).getSelectedItemPosition());
		}
		return getFieldText(key);
	}

	public void setFieldAdapter(int key, SpinnerAdapter adapter) {
		View v = fields.get(key);
		if (v instanceof Spinner) {
			((Spinner) v).setAdapter(adapter);
		}
	}

	public String getStockCode() {
		return getFieldText(TradeDateConstants.code);
	}

	public String getCode() {
		return getStockCode();
	}

	public String getAmount() {
		return getFieldText(TradeDateConstants.amount);
	}

	public String getPrice() {
		return getFieldText(PRICE);
	}

	public String getStockAccount() {
		return getFieldText(TradeDateConstants.stockaccount);
	}

	public String getStockName() {
		return getFieldText(TradeDateConstants.name);
	}

	/** Empties every text field; spinners go back to their first item. */
	public void clear() {
		for (int i = 0; i < fields.size(); i++) {
			View v = fields.valueAt(i);
			if (v instanceof TextView) {
				((TextView) v).setText("");
			} else if (v instanceof AdapterView) {
				Adapter a = ((AdapterView<?>) v).getAdapter();
				if (a != null && a.getCount() > 0) {
					((AdapterView<?>) v).setSelection(0);
				}
			}
		}
	}
}
