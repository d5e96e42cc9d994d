/*
 * Feeds the activity's dates and dataMap to the expandable list: one header row per date, and one
 * child for each group that has loaded data. A child view is inflated once, with a ChildViewHolder
 * for its 44 text views kept as the view tag and reused; every bind goes back to the activity's
 * bindChildView. Group headers use a GroupViewHolder the same way and switch their icon by
 * expanded state.
 */
package com.wellebex.winner.application.hsactivity.quote.winners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.navigation.StringUtils;

class WinnersListAdapter extends BaseExpandableListAdapter {
	
	final WinnersListActivity activity;
	/**
	 * Holds the most recently inflated child view. findTextView searches it, so it is only
	 * meaningful while the holder is being filled just after inflation.
	 */
	private View childView = null;
	
	WinnersListAdapter(WinnersListActivity activity) {
		this.activity = activity;
	}
	
	private TextView findTextView(int resId){
		return (TextView) childView.findViewById(resId);
	}
	
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// A group has at most one child, and it maps to the group's whole data object.
		return activity.dataMap.get(groupPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ChildViewHolder viewHolder;
		// A new view is inflated and every field is looked up once; a recycled view reuses the
		// holder from its tag.
		if (convertView == null) {
			convertView = View
					.inflate(activity,
							R.layout.quote_more_winners_list_item_view, null);
			childView = convertView;

			viewHolder = new ChildViewHolder(activity);
			viewHolder.netBalanceView = findTextView(R.id.TV_net_balance);
			viewHolder.netRateView = findTextView(R.id.TV_net_rate);
			viewHolder.typeView = findTextView(R.id.TV_type);
			viewHolder.nameView = findTextView(R.id.TV_name);
			// Row indexes 0 to 4 match layout ids ending in 1 to 5, the same index bindChildView
			// uses for the data entries.
			viewHolder.buyRows[0].rateView = findTextView(R.id.TV_buy_rate1);
			viewHolder.buyRows[1].rateView = findTextView(R.id.TV_buy_rate2);
			viewHolder.buyRows[2].rateView = findTextView(R.id.TV_buy_rate3);
			viewHolder.buyRows[3].rateView = findTextView(R.id.TV_buy_rate4);
			viewHolder.buyRows[4].rateView = findTextView(R.id.TV_buy_rate5);

			viewHolder.buyRows[0].balanceView = findTextView(R.id.TV_buy_balance1);
			viewHolder.buyRows[1].balanceView = findTextView(R.id.TV_buy_balance2);
			viewHolder.buyRows[2].balanceView = findTextView(R.id.TV_buy_balance3);
			viewHolder.buyRows[3].balanceView = findTextView(R.id.TV_buy_balance4);
			viewHolder.buyRows[4].balanceView = findTextView(R.id.TV_buy_balance5);

			// In buy rows the action view holds the sell amount, and in sell rows it holds the buy
			// amount.
			viewHolder.buyRows[0].actionView = findTextView(R.id.TV_buy_sale1);
			viewHolder.buyRows[1].actionView = findTextView(R.id.TV_buy_sale2);
			viewHolder.buyRows[2].actionView = findTextView(R.id.TV_buy_sale3);
			viewHolder.buyRows[3].actionView = findTextView(R.id.TV_buy_sale4);
			viewHolder.buyRows[4].actionView = findTextView(R.id.TV_buy_sale5);

			viewHolder.buyRows[0].departmentView = findTextView(R.id.TV_buy_department_name1);
			viewHolder.buyRows[1].departmentView = findTextView(R.id.TV_buy_department_name2);
			viewHolder.buyRows[2].departmentView = findTextView(R.id.TV_buy_department_name3);
			viewHolder.buyRows[3].departmentView = findTextView(R.id.TV_buy_department_name4);
			viewHolder.buyRows[4].departmentView = findTextView(R.id.TV_buy_department_name5);

			viewHolder.saleRows[0].rateView = findTextView(R.id.TV_sale_rate1);
			viewHolder.saleRows[1].rateView = findTextView(R.id.TV_sale_rate2);
			viewHolder.saleRows[2].rateView = findTextView(R.id.TV_sale_rate3);
			viewHolder.saleRows[3].rateView = findTextView(R.id.TV_sale_rate4);
			viewHolder.saleRows[4].rateView = findTextView(R.id.TV_sale_rate5);

			viewHolder.saleRows[0].balanceView = findTextView(R.id.TV_sale_balance1);
			viewHolder.saleRows[1].balanceView = findTextView(R.id.TV_sale_balance2);
			viewHolder.saleRows[2].balanceView = findTextView(R.id.TV_sale_balance3);
			viewHolder.saleRows[3].balanceView = findTextView(R.id.TV_sale_balance4);
			viewHolder.saleRows[4].balanceView = findTextView(R.id.TV_sale_balance5);

			viewHolder.saleRows[0].actionView = findTextView(R.id.TV_sale_buy1);
			viewHolder.saleRows[1].actionView = findTextView(R.id.TV_sale_buy2);
			viewHolder.saleRows[2].actionView = findTextView(R.id.TV_sale_buy3);
			viewHolder.saleRows[3].actionView = findTextView(R.id.TV_sale_buy4);
			viewHolder.saleRows[4].actionView = findTextView(R.id.TV_sale_buy5);

			viewHolder.saleRows[0].departmentView = findTextView(R.id.TV_sale_department_name1);
			viewHolder.saleRows[1].departmentView = findTextView(R.id.TV_sale_department_name2);
			viewHolder.saleRows[2].departmentView = findTextView(R.id.TV_sale_department_name3);
			viewHolder.saleRows[3].departmentView = findTextView(R.id.TV_sale_department_name4);
			viewHolder.saleRows[4].departmentView = findTextView(R.id.TV_sale_department_name5);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ChildViewHolder) convertView.getTag();
		}
		// New and recycled views are both rebound; clearChildView blanks the old content first.
		activity.bindChildView(viewHolder, groupPosition);

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// An unloaded group has zero children, so expanding it would show nothing;
		// GroupClickListener loads it instead.
		return activity.dataMap.containsKey(groupPosition)?1:0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return activity.dates.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return activity.dates.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GroupViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new GroupViewHolder(activity);
			convertView = View.inflate(activity,
					R.layout.winners_list_tab, null);
			// Gives every header full width and a height of 45 dp, converted to pixels.
			AbsListView.LayoutParams params = new AbsListView.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, StringUtils.dipToPx(45.0F));
			convertView.setLayoutParams(params);
			viewHolder.icon = (ImageView)convertView.findViewById(R.id.IV_group_icon);
			viewHolder.dateText = (TextView)convertView.findViewById(R.id.TV_date);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (GroupViewHolder) convertView.getTag();
		}

		// The list passes isExpanded on each bind, so the icon follows the group's current state.
		if (isExpanded) {
			viewHolder.icon.setImageResource(R.drawable.quote_open_group);
		} else {
			viewHolder.icon.setImageResource(R.drawable.quote_close_group);
		}

		viewHolder.dateText.setText(activity.dates.get(groupPosition));

		return convertView;
	}

	/**
	 * Ids are just positions, so they are not reported as stable.
	 */
	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}
	
}
