/*
 * Shows the same stocks under every group. The child count and each child come from the list's
 * single stockInfos list, whatever the group index. Each group title is drawn from groupNames,
 * tagged with its index and given the list's group click listener.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.QuoteColors;
import com.wellebex.winner.navigation.StringUtils;

/** The quote list showing the list's own stocks under each group title: name, price and change. */
class ChildAdapter extends BaseExpandableListAdapter {
	final MainQuoteExpandList list;

	ChildAdapter(MainQuoteExpandList list) {
		this.list = list;
	}

	@Override
	public int getGroupCount() {
		// Null groupNames means no groups, so none of the other group lookups run.
		return list.groupNames == null ? 0 : list.groupNames.size();
	}

	@Override
	public int getChildrenCount(int group) {
		// The group index is ignored, so every group lists all the stocks.
		return list.stockInfos.size();
	}

	@Override
	public Object getGroup(int group) {
		return list.groupNames.get(group);
	}

	@Override
	public Object getChild(int group, int child) {
		return list.stockInfos.get(child);
	}

	@Override
	public long getGroupId(int group) {
		return group;
	}

	@Override
	public long getChildId(int group, int child) {
		return child;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int group, boolean isExpanded, View convertView, ViewGroup parent) {
		TextView title = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
		title.setText(list.groupNames.get(group));
		// The tag carries the group's index, which the click listener reads to know which group to
		// open or close.
		title.setTag(group);
		title.setOnClickListener(list.groupClickListener);
		return title;
	}

	@Override
	public View getChildView(int group, int child, boolean isLastChild, View convertView, ViewGroup parent) {
		StockInfo stock = list.stockInfos.get(child);
		TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
		// The text reads name, price and percent change against the previous close. The colour
		// below uses the same price comparison.
		row.setText(stock.getStockName() + "  " + StringUtils.formatPrice(stock.getStockItem(), stock.getNewPrice()) + "  "
				+ StringUtils.formatPercentOfPrice(stock.getNewPrice(), stock.getPreClosePrice()));
		row.setTextColor(QuoteColors.compareColor(stock.getNewPrice(), stock.getPreClosePrice()));
		return row;
	}

	@Override
	public boolean isChildSelectable(int group, int child) {
		return true;
	}
}
