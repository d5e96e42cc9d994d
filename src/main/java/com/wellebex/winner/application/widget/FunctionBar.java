/*
 * Shows a horizontal row of equal-width tappable titles. setItems builds the row and replaces any
 * earlier titles. Each title is tagged with its function id, or with its index when the ids run
 * short. A click marks the title through setSelectedIndex and then hands the view to the listener
 * of the current info. The selected index survives a rebuild, so callers may set it before or
 * after setItems.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.base.functionbar.FunctionBarInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of function titles above a list. The selected one is drawn in the info's selected colour;
 * a tap selects the item and hands it, tagged with its function id, to the info's listener.
 */
public class FunctionBar extends LinearLayout {

	private final List<TextView> items = new ArrayList<TextView>();
	private FunctionBarInfo info = new FunctionBarInfo();
	private int selectedIndex;

	public FunctionBar(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
	}

	public void setSelectedIndex(int index) {
		selectedIndex = index;
		for (int i = 0; i < items.size(); i++) {
			// An index outside the items leaves every title in the normal colour.
			items.get(i).setTextColor(i == selectedIndex ? info.selectedTextColor : info.textColor);
		}
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public void setItems(String[] titles, FunctionBarInfo barInfo) {
		ArrayList<Integer> ids = new ArrayList<Integer>();
		for (int i = 0; i < titles.length; i++) {
			ids.add(i);
		}
		setItems(titles, barInfo, ids);
	}

	public void setItems(String[] titles, FunctionBarInfo barInfo, ArrayList<Integer> ids) {
		// A null info keeps the previous one, so the colours and the listener carry over.
		if (barInfo != null) {
			info = barInfo;
		}
		removeAllViews();
		items.clear();
		int pad = (int) (8 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < titles.length; i++) {
			final int index = i;
			TextView item = new TextView(getContext());
			item.setText(titles[i]);
			item.setGravity(Gravity.CENTER);
			item.setPadding(pad, pad, pad, pad);
			// With fewer ids than titles, for example 3 ids for 5 titles, the last two titles are
			// tagged 3 and 4.
			item.setTag(i < ids.size() ? ids.get(i) : Integer.valueOf(i));
			item.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					setSelectedIndex(index);
					if (info.itemClickListener != null) {
						info.itemClickListener.onClick(v);
					}
				}
			});
			items.add(item);
			addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		setSelectedIndex(selectedIndex);
	}
}
