package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.model.TradeDateConstants;
import com.wellebex.winner.application.hsactivity.trade.base.model.TradeStateEnum;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An entrust form: each field and its row are kept under a TradeDateConstants key, so that the
 * page reads and writes them by key; a spinner's value is its selected position.
 */
public class TradeEntrustMainView extends LinearLayout {

	public static final TradeDateConstants PRICE = TradeDateConstants.price;

	private final Map<TradeDateConstants, View> fields = new LinkedHashMap<TradeDateConstants, View>();
	private final Map<TradeDateConstants, View> rows = new LinkedHashMap<TradeDateConstants, View>();
	private final Map<TradeDateConstants, String> labels = new LinkedHashMap<TradeDateConstants, String>();
	private Button submitButton;
	private Button resetButton;

	public TradeEntrustMainView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public TradeEntrustMainView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	/** A row of a text field under key; editable rows take input. */
	protected EditText addEditRow(TradeDateConstants key, String label, boolean editable) {
		EditText field = new EditText(getContext());
		field.setSingleLine(true);
		field.setEnabled(editable);
		addRow(key, label, field);
		return field;
	}

	/** A row of a choice under key; its value is the chosen position. */
	protected Spinner addSpinnerRow(TradeDateConstants key, String label, String... items) {
		Spinner field = new Spinner(getContext());
		if (items.length > 0) {
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, items);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			field.setAdapter(adapter);
		}
		addRow(key, label, field);
		return field;
	}

	/** A row that shows a value under key, hidden until the page shows it (its row under rowKey). */
	protected TextView addInfoRow(TradeDateConstants key, TradeDateConstants rowKey, String label) {
		TextView field = new TextView(getContext());
		LinearLayout row = addRow(key, label, field);
		row.setVisibility(GONE);
		rows.put(rowKey, row);
		return field;
	}

	private LinearLayout addRow(TradeDateConstants key, String label, View field) {
		LinearLayout row = new LinearLayout(getContext());
		TextView name = new TextView(getContext());
		name.setText(label);
		row.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		row.addView(field, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2));
		addView(row);
		putField(key, field, row);
		labels.put(key, label);
		return row;
	}

	/** Relabels the row under key. */
	public void setLabel(TradeDateConstants key, int resId) {
		View row = rows.get(key);
		if (row instanceof LinearLayout && ((LinearLayout) row).getChildAt(0) instanceof TextView) {
			((TextView) ((LinearLayout) row).getChildAt(0)).setText(resId);
			labels.put(key, getResources().getString(resId));
		}
	}

	/** A value kept under key that the form does not show. */
	protected void addHiddenField(TradeDateConstants key) {
		TextView field = new TextView(getContext());
		field.setVisibility(GONE);
		addView(field);
		putField(key, field, field);
	}

	/** A value kept under key that the form does not show, named label in the confirm message. */
	protected void addHiddenField(TradeDateConstants key, String label) {
		addHiddenField(key);
		labels.put(key, label);
	}

	/** Tells the page of a change on the form (a code typed, a choice changed). */
	protected void fireEvent(TradeStateEnum state) {
		if (getContext() instanceof WinnerTradeEntrustPage) {
			((WinnerTradeEntrustPage) getContext()).dispatchEvent(state);
		}
	}

	/** A code field that tells the page once six characters are typed. */
	protected void watchCode(EditText code) {
		code.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.length() >= 6) {
					fireEvent(TradeStateEnum.QUERY_CODE);
				}
			}
		});
	}

	/** A choice that tells the page when it changes. */
	protected void watchChoice(Spinner choice, final TradeStateEnum state) {
		choice.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				fireEvent(state);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	/** The form's submit button: the page confirms, then sends. */
	protected void addSubmitButton(String text) {
		Button submit = new Button(getContext());
		submitButton = submit;
		submit.setText(text);
		submit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (getContext() instanceof WinnerTradeEntrustPage) {
					((WinnerTradeEntrustPage) getContext()).onSubmitClicked();
				}
			}
		});
		addView(submit);
	}

	public void setSubmitText(CharSequence text) {
		if (submitButton == null) {
			addSubmitButton(text.toString());
		} else {
			submitButton.setText(text);
		}
	}

	/** The reset button, made on first use: it tells the page's business ENTRUST_RESET. */
	public Button getResetButton() {
		if (resetButton == null) {
			resetButton = new Button(getContext());
			resetButton.setText("重置");
			resetButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (getContext() instanceof WinnerTradeEntrustPage) {
						((WinnerTradeEntrustPage) getContext()).onResetClicked();
					}
				}
			});
			addView(resetButton);
		}
		return resetButton;
	}

	/** Keeps a field and the row that holds it under key. */
	public void putField(TradeDateConstants key, View field, View row) {
		fields.put(key, field);
		rows.put(key, row == null ? field : row);
	}

	public View getFieldView(TradeDateConstants key) {
		return fields.get(key);
	}

	public View getRowView(TradeDateConstants key) {
		return rows.get(key);
	}

	public String getFieldText(TradeDateConstants key) {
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

	public void setFieldText(TradeDateConstants key, CharSequence text) {
		View v = fields.get(key);
		if (v instanceof TextView) {
			((TextView) v).setText(text);
		}
	}

	/** The selected position of the spinner under key, as text ("0" for the first). */
	public String getSpinnerValue(TradeDateConstants key) {
		View v = fields.get(key);
		if (v instanceof AdapterView) {
			return String.valueOf(((AdapterView<?>) v).getSelectedItemPosition());
		}
		return getFieldText(key);
	}

	public void setFieldAdapter(TradeDateConstants key, SpinnerAdapter adapter) {
		View v = fields.get(key);
		if (v instanceof Spinner) {
			((Spinner) v).setAdapter(adapter);
		}
	}

	/** The form's summary for a confirm: "label：value", one line for each key given. */
	public String getConfirmMessage(TradeDateConstants[] keys) {
		StringBuilder sb = new StringBuilder();
		for (TradeDateConstants key : keys) {
			if (!fields.containsKey(key)) {
				continue;
			}
			if (sb.length() > 0) {
				sb.append('\n');
			}
			String label = labels.get(key);
			sb.append(label != null ? label : key.name()).append("：").append(getFieldText(key));
		}
		return sb.toString();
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

	public String getStockAccount() {
		return getFieldText(TradeDateConstants.stockaccount);
	}

	public String getStockName() {
		return getFieldText(TradeDateConstants.name);
	}

	public void setPriceText(CharSequence text) {
		setFieldText(TradeDateConstants.price, text);
	}

	public void setAmountText(CharSequence text) {
		setFieldText(TradeDateConstants.amount, text);
	}

	public void setTotalText(CharSequence text) {
		setFieldText(TradeDateConstants.total, text);
	}

	/** The total field as a number; 0 when it is empty or not a number. */
	public double getTotalValue() {
		String text = getFieldText(TradeDateConstants.total);
		try {
			return text == null || text.trim().length() == 0 ? 0 : Double.parseDouble(text.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** Empties every text field; spinners go back to their first item. */
	public void clear() {
		for (View v : fields.values()) {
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
