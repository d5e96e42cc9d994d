/*
 * Shows a single-column list of choices in a title-less dialog, with an optional owner-supplied
 * header layout above the list. PickerViewBuilder.build calls the package-private constructor,
 * which creates the dialog, header, list and adapter once. setItems refills the shared labels list
 * from each item's value. Tapping a row records its position in selectedIndex, and show re-checks
 * that row before opening. submit reports the stored position to the listener only when it is in
 * range, then always closes the dialog.
 */
package com.wellebex.winner.application.hsactivity.base.items.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.wellebex.winner.data.ValueHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-column picker shown in a dialog: the owner's layout (its finish and cancel buttons) above
 * a list of the items. Submitting hands the picked position to the option listener.
 */
public class PickerView {

	private final Dialog dialog;
	private final ListView listView;
	private final OnOptionSelectListener listener;
	/**
	 * The adapter reads this exact list, so setItems clears and refills it in place rather than
	 * replacing it.
	 */
	private final List<String> labels = new ArrayList<String>();
	private final ArrayAdapter<String> adapter;
	/**
	 * This may hold any int, because setSelectedIndex stores out-of-range values too; submit
	 * checks the range.
	 */
	private int selectedIndex;

	PickerView(Context context, OnOptionSelectListener listener, int layoutId, PickerLayoutListener layoutListener,
			boolean cancelable) {
		this.listener = listener;
		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(cancelable);
		dialog.setCanceledOnTouchOutside(cancelable);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		// A layoutId of 0 means no header, and then the layout listener is never called.
		if (layoutId != 0) {
			// The header is inflated with root as parent but not attached, so it gets LinearLayout
			// params and is added explicitly.
			View header = LayoutInflater.from(context).inflate(layoutId, root, false);
			root.addView(header);
			if (layoutListener != null) {
				layoutListener.onLayoutInflated(header);
			}
		}
		listView = new ListView(context);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_single_choice, labels);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				selectedIndex = position;
			}
		});
		root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		dialog.setContentView(root);
	}

	/**
	 * The items shown, by their values.
	 */
	public void setItems(List<? extends ValueHolder> items) {
		labels.clear();
		if (items != null) {
			for (ValueHolder item : items) {
				labels.add(item.getValue());
			}
		}
		adapter.notifyDataSetChanged();
		// For example, a stored index of 5 with 3 new items resets to 0; with an empty list it
		// also becomes 0, but no row is checked. A negative index is kept.
		if (selectedIndex >= labels.size()) {
			setSelectedIndex(0);
		}
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public void setSelectedIndex(int index) {
		selectedIndex = index;
		if (index >= 0 && index < labels.size()) {
			listView.setItemChecked(index, true);
		}
	}

	public int getSelectedPosition() {
		return getSelectedIndex();
	}

	public void setSelectedPosition(int position) {
		setSelectedIndex(position);
	}

	public void show(int gravity) {
		dialog.getWindow().setGravity(gravity);
		// This re-checks the stored position, which may have been set before any items existed.
		setSelectedIndex(selectedIndex);
		dialog.show();
	}

	/**
	 * The user confirmed: the listener gets the picked position, then the picker closes.
	 */
	public void submit(View v) {
		if (listener != null && selectedIndex >= 0 && selectedIndex < labels.size()) {
			// There is only one column, so the second and third options are always 0.
			listener.onOptionSelect(selectedIndex, 0, 0, v);
		}
		dismiss();
	}

	public void dismiss() {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
