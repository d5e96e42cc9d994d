/*
 * Supplies the rows of the account manager list from a list of TradeAccountItem records. Row views
 * are recycled through an AccountViewHolder kept in each view's tag. Items with neither type nor
 * content become blank spacer rows, and the others show a type label and the content text.
 */
package com.wellebex.winner.userinfo.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeAccountItem;
import com.wellebex.winner.model.AccountBranch;
import com.wellebex.winner.navigation.StringUtils;

import java.util.List;

class AccountListAdapter extends BaseAdapter {
    final UserInfoAccountManagerActivity activity;
    private Context context = null;
    /**
     * Stored as passed, not copied, so changes to the caller's list appear on the next redraw;
     * getCount and getView both index into it.
     */
    private List<TradeAccountItem> items;
    
    /**
     * The raw list is assumed to hold only TradeAccountItem items; getView casts each one.
     */
    AccountListAdapter(UserInfoAccountManagerActivity activity, Context context, List items) {
        super();
        this.activity = activity;
        this.context = context;
        this.items = items;
    }
    
    @Override
    public int getCount() {
        return items.size();
    }
    
    @Override
    public Object getItem(int position) {
        // Returns null for every position, so rows are built only from the position in getView.
        return null;
    }
    
    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public View getView(int index, View view, ViewGroup parent) {
        AccountViewHolder holder = null;
        TradeAccountItem item = items.get(index);
       
        // A null view means there is no recycled row, so the layout is inflated and its four
        // children are looked up once and cached in the tag; recycled views skip the lookups.
        if (view == null) {
            holder = new AccountViewHolder();
            // Passing the parent with false gives the row the parent's layout params without
            // attaching it, which the list does itself.
            view = LayoutInflater.from(context).inflate(R.layout.userinfo_account_list_item_layout, parent, false);
            holder.dataRow = (LinearLayout) view.findViewById(R.id.account_data_row);
            holder.typeView = (TextView) view.findViewById(R.id.account_type_tv);
            holder.contentView = (TextView) view.findViewById(R.id.account_content_tv);
            holder.spaceRow = (TextView) view.findViewById(R.id.account_space_row);
            view.setTag(holder);
        } else {
            holder = (AccountViewHolder) view.getTag();
        }
       
        // an item without type and content is shown as a spacer row
        if (StringUtils.isEmpty(item.getType()) && StringUtils.isEmpty(item.getContent())) {
            holder.spaceRow.setVisibility(View.VISIBLE);
            holder.dataRow.setVisibility(View.GONE);
        } else {
            holder.spaceRow.setVisibility(View.GONE);
            holder.dataRow.setVisibility(View.VISIBLE);
            // getType is the saved record's trade type code; the row shows its name.
            holder.typeView.setText(AccountBranch.getTypeLabel(StringUtils.parseInt(item.getType(), 0)));
            holder.contentView.setText(item.getContent());
        }
       
        return view;
    }
}
