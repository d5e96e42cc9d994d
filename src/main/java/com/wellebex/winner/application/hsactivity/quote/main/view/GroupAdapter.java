package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.quote.snapshot.ResultSet;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.QuoteColors;
import com.wellebex.winner.navigation.StringUtils;

/**
 * The quote list's groups (a ranking or market each) with their stocks from the result map (or the
 * quote map), keyed by the group's name. A row shows the columns the list's column types name: 0 the name, 1 the
 * price (field 49), 2 the change in percent and 4 the change against the last close (field 2),
 * 12 the volume (field 50).
 */
class GroupAdapter extends BaseExpandableListAdapter {
	final MainQuoteExpandList list;

	GroupAdapter(MainQuoteExpandList list) {
		this.list = list;
	}

	/** The group's rows: its result, or the quotes a page keeps by group name (setQuoteMap). */
	ResultSet result(int group) {
		if (list.groupNames == null) {
			return null;
		}
		ResultSet rs = list.resultMap == null ? null : list.resultMap.get(list.groupNames.get(group));
		return rs != null || list.quoteMap == null ? rs : list.quoteMap.get(list.groupNames.get(group));
	}

	@Override
	public int getGroupCount() {
		return list.groupNames == null ? 0 : list.groupNames.size();
	}

	@Override
	public int getChildrenCount(int group) {
		ResultSet rs = result(group);
		return rs == null ? 0 : rs.getRowCount();
	}

	@Override
	public Object getGroup(int group) {
		return list.groupNames.get(group);
	}

	/** The row's stock, with its name and prices. */
	@Override
	public Object getChild(int group, int child) {
		ResultSet rs = result(group);
		rs.moveTo(child);
		StockInfo stock = new StockInfo(rs.getCodeInfo());
		stock.setStockName(rs.getString((byte) 1));
		stock.setNewPrice(rs.getLastPrice());
		stock.setPreClosePrice(rs.getPrevClosePrice());
		return stock;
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
		title.setPadding(52, 12, 12, 12);
		title.setTag(group);
		title.setOnClickListener(list.groupClickListener);
		return title;
	}

	@Override
	public View getChildView(int group, int child, boolean isLastChild, View convertView, ViewGroup parent) {
		StockInfo stock = (StockInfo) getChild(group, child);
		ResultSet rs = result(group);
		LinearLayout row = new LinearLayout(parent.getContext());
		row.setOrientation(LinearLayout.HORIZONTAL);
		byte[] columns = list.columnTypes == null ? new byte[] { 0, 1, 2 } : list.columnTypes;
		int color = QuoteColors.compareColor(stock.getNewPrice(), stock.getPreClosePrice());
		for (byte type : columns) {
			TextView cell = new TextView(parent.getContext());
			cell.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
			cell.setGravity(type == 0 ? Gravity.LEFT : Gravity.RIGHT);
			cell.setPadding(4, 10, 4, 10);
			cell.setSingleLine(true);
			switch (type) {
			case 0:
				cell.setText(stock.getStockName());
				break;
			case 1:
				cell.setText(StringUtils.formatPrice(stock.getStockItem(), stock.getNewPrice()));
				cell.setTextColor(color);
				break;
			case 2:
				cell.setText(StringUtils.formatPercentOfPrice(stock.getNewPrice(), stock.getPreClosePrice()));
				cell.setTextColor(color);
				break;
			case 4:
				cell.setText(StringUtils.formatChange(stock.getStockItem(), stock.getNewPrice(), stock.getPreClosePrice()));
				cell.setTextColor(color);
				break;
			default:
				cell.setText(StringUtils.formatWithUnit(rs.getString((byte) 50), 2));
				break;
			}
			row.addView(cell);
		}
		return row;
	}

	@Override
	public boolean isChildSelectable(int group, int child) {
		return true;
	}
}
