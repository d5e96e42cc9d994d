/*
 * Adapts ColligateStockInfoView's relationBlockCache, a map keyed by row index, to a grid, reading
 * the map on each call so a refilled cache shows once notifyDataSetChanged is called.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.winner.navigation.QuoteColors;

/** The related blocks grid: each cell the block's name over its change, in rise/fall colour. */
class RelationBlockAdapter extends BaseAdapter {
	final ColligateStockInfoView view;

	RelationBlockAdapter(ColligateStockInfoView view) {
		this.view = view;
	}

	@Override
	public int getCount() {
		// A cache not yet created counts as empty.
		return view.relationBlockCache == null ? 0 : view.relationBlockCache.size();
	}

	@Override
	public RelationBlockData getItem(int position) {
		// Positions are looked up as map keys, so they must match the 0-based row indexes the
		// cache was filled with.
		return view.relationBlockCache.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
		cell.setGravity(Gravity.CENTER);
		cell.setPadding(4, 8, 4, 8);
		RelationBlockData data = getItem(position);
		// With no entry at this position a recycled cell keeps its old text and colour.
		if (data != null) {
			cell.setText(data.name + "\n" + data.getChangeText());
			cell.setTextColor(QuoteColors.compareColor(data.newPrice, data.preClosePrice));
		}
		return cell;
	}
}
