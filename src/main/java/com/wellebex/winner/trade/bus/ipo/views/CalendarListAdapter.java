/*
 * Binds CalendarItem rows to a shared list-item layout that has four column pairs and an optional
 * group title. getView maps cells 1-2, 3-4, 5-6 and 7-8 onto the four column containers. It hides
 * a container when both of its cells are empty, and it shows the title only where a row's data
 * value starts a new group. Rows come in through setItems3 and the click listener through
 * setItemClickListener. Each bind tags the clickable area with its position, so one shared
 * listener can tell the rows apart.
 */
package com.wellebex.winner.trade.bus.ipo.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.winner.navigation.QuoteColors;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.trade.views.listview.ItemText;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;

import java.util.List;

@SuppressLint("InflateParams")
public class CalendarListAdapter extends TitleListAdapter {

	/**
	 * Rows to show. While this is null, getCount reports zero, so the list asks getView for no
	 * rows.
	 */
	private List<CalendarItem> items4;
	/**
	 * A cell counts as empty when the cell is null, its text is null, or its text is the empty
	 * string. Text made only of whitespace still counts as present.
	 */
	private boolean isNull(ItemText text) {
		return text == null || text.getText() == null
				|| text.getText().equals("");
	}

	private View.OnClickListener clickListener;

	public void setItemClickListener(View.OnClickListener listener) {
		clickListener = listener;
	}

	public CalendarListAdapter(Context context) {
		super(context);
	}
	
	/**
	 * Replaces the list reference without calling notifyDataSetChanged, so callers post a refresh
	 * afterwards, as FutureCalendarListView does.
	 */
	public void setItems3(List<CalendarItem> items) {
		this.items4 = items;
	}

	@Override
	public int getCount() {
		return items4 == null ? 0 : items4.size();
	}

	@Override
	public Object getItem(int position) {
		return items4 == null ? null : items4.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// A recycled view is reused as it is, so every visibility and text below must be set again
		// on each bind.
		if (view == null)
			view = LayoutInflater.from(context).inflate(
					R.layout.combine_title_list_item, null);

		CalendarItem item = items4.get(position);

		// A column pair is hidden only when both of its cells are empty. A pair with data is made
		// visible again, since a recycled view may have hidden it for an earlier row.
		if (isNull(item.getColumn1()) && isNull(item.getColumn2())) {
			view.findViewById(R.id.title_list_item_column_1).setVisibility(
					View.GONE);
		} else {
			view.findViewById(R.id.title_list_item_column_1).setVisibility(
					View.VISIBLE);
			bindText((TextView) view.findViewById(R.id.title_list_item_1),
					item.getColumn1());
			bindText((TextView) view.findViewById(R.id.title_list_item_2),
					item.getColumn2());
		}

		if (isNull(item.getColumn3()) && isNull(item.getColumn4())) {
			view.findViewById(R.id.title_list_item_column_2).setVisibility(
					View.GONE);
		} else {
			view.findViewById(R.id.title_list_item_column_2).setVisibility(
					View.VISIBLE);
			bindText((TextView) view.findViewById(R.id.title_list_item_3),
					item.getColumn3());
			bindText((TextView) view.findViewById(R.id.title_list_item_4),
					item.getColumn4());
		}

		if (isNull(item.getColumn5()) && isNull(item.getColumn6())) {
			view.findViewById(R.id.title_list_item_column_3).setVisibility(
					View.GONE);
		} else {
			view.findViewById(R.id.title_list_item_column_3).setVisibility(
					View.VISIBLE);
			bindText((TextView) view.findViewById(R.id.title_list_item_5),
					item.getColumn5());
			bindText((TextView) view.findViewById(R.id.title_list_item_6),
					item.getColumn6());
		}

		if (isNull(item.getColumn7()) && isNull(item.getColumn8())) {
			view.findViewById(R.id.title_list_item_column_4).setVisibility(
					View.GONE);
		} else {
			view.findViewById(R.id.title_list_item_column_4).setVisibility(
					View.VISIBLE);
			bindText((TextView) view.findViewById(R.id.title_list_item_7),
					item.getColumn7());
			bindText((TextView) view.findViewById(R.id.title_list_item_8),
					item.getColumn8());
		}

		View combineTitle = view.findViewById(R.id.combine_title_layout);
		// Example: data values A, A, B give titles on rows 0 and 2 only. A null value never shows
		// a title.
		if (item.getData() == null
				|| (position != 0 && item.getData().equals(
						items4.get(position - 1).getData()))) {
			combineTitle.setVisibility(View.GONE);
		} else {
			TextView title = (TextView) view.findViewById(R.id.combine_title);
			title.setText(item.getData().toString());
			combineTitle.setVisibility(View.VISIBLE);
		}

		View titleListItems = view.findViewById(R.id.title_list_items);
		// A shared click listener reads this tag to find the row, since the same listener object
		// is set on every row.
		titleListItems.setTag(position);
		if (clickListener != null)
			titleListItems.setOnClickListener(clickListener);

		view.setBackgroundColor(QuoteColors.getColor(R.color._ffffff));
		return view;
	}

}
