package com.wellebex.winner.application.hsactivity.trade.option;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.model.TradeDateConstants;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;

/**
 * The form of the option entrust pages: labelled rows under their keys (a row with choices is a
 * spinner, the others are typed), and a submit button that confirms through the page.
 */
class OptionEntrustView extends TradeEntrustMainView {

	/** Keys of the option rows that TradeDateConstants has none for. */
	static final int DIRECTION = 101;
	static final int OPEN_CLOSE = 102;
	static final int PRICE = 103;

	private final Map<Integer, View> optionFields = new HashMap<Integer, View>();

	OptionEntrustView(final Context context) {
		super(context);
		Button submit = new Button(context);
		submit.setText("确定");
		submit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (context instanceof WinnerTradeEntrustPage) {
					((WinnerTradeEntrustPage) context).onSubmitClicked();
				}
			}
		});
		addView(submit);
	}

	/** A typed row; numeric rows take digits and a point; the code row tells the page once typed. */
	OptionEntrustView addInput(TradeDateConstants key, String label, boolean numeric) {
		EditText edit = newEdit(numeric);
		putField(key, edit, addRow(label, edit));
		if (key == TradeDateConstants.code) {
			watchCode(edit);
		}
		return this;
	}

	/** A row that shows a value under key. */
	OptionEntrustView addInfo(TradeDateConstants key, String label) {
		TextView text = new TextView(getContext());
		putField(key, text, addRow(label, text));
		return this;
	}

	OptionEntrustView addInput(int key, String label, boolean numeric) {
		EditText edit = newEdit(numeric);
		addRow(label, edit);
		optionFields.put(key, edit);
		return this;
	}

	private EditText newEdit(boolean numeric) {
		EditText edit = new EditText(getContext());
		edit.setSingleLine();
		if (numeric) {
			edit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		}
		return edit;
	}

	/** A row of choices; the field's text is the chosen label. */
	OptionEntrustView addChoice(int key, String label, String... choices) {
		Spinner spinner = new Spinner(getContext());
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, choices);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		addRow(label, spinner);
		optionFields.put(key, spinner);
		return this;
	}

	/** The text of an option row: what is typed, or the chosen label. */
	String getOptionText(int key) {
		View v = optionFields.get(key);
		if (v instanceof TextView) {
			return ((TextView) v).getText().toString();
		}
		if (v instanceof AdapterView) {
			Object item = ((AdapterView<?>) v).getSelectedItem();
			return item == null ? null : item.toString();
		}
		return null;
	}

	void setOptionText(int key, CharSequence text) {
		((TextView) optionFields.get(key)).setText(text);
	}

	@Override
	public void clear() {
		super.clear();
		for (View v : optionFields.values()) {
			if (v instanceof TextView) {
				((TextView) v).setText("");
			} else if (v instanceof Spinner && ((Spinner) v).getCount() > 0) {
				((Spinner) v).setSelection(0);
			}
		}
	}

	private View addRow(String label, View field) {
		LinearLayout row = new LinearLayout(getContext());
		TextView text = new TextView(getContext());
		text.setText(label);
		row.addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		row.addView(field, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2f));
		// Rows go above the submit button, which is the last child.
		addView(row, getChildCount() - 1);
		return row;
	}
}
