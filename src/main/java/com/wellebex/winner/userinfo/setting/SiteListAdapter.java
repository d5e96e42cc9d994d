/*
 * List adapter for AddressSelectActivity that shows one row per entry in activity.sites and reads
 * the activity's selectedAddress and siteMap on each bind. Rows are recycled through ViewHolder
 * tags, and each row shows the site name, its latency text and a selection icon. When nothing is
 * selected yet, binding row 0 makes that site the selected one, so drawing the list also writes
 * the selection.
 */
package com.wellebex.winner.userinfo.setting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.sdk.core.net.model.SiteInfo;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.navigation.StringUtils;

class SiteListAdapter extends BaseAdapter {
    final AddressSelectActivity activity;

    SiteListAdapter(AddressSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null sites list yields zero rows instead of failing.
        return activity.sites != null ? activity.sites.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return activity.sites.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(activity, R.layout.address_list_item, null);
            // The row is inflated without a parent, so its height is set here explicitly: 45 dp
            // converted to pixels.
            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, StringUtils.dpToPx(45.0F)));
            holder.time = (TextView) convertView.findViewById(R.id.TV_time);
            holder.selectIcon = (ImageView) convertView.findViewById(R.id.IV_select);
            holder.name = (TextView) convertView.findViewById(R.id.TV_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SiteInfo site = activity.sites.get(position);
        // Binding row 0 while nothing is selected stores its address, so later rows are compared
        // against it. SiteResetClickListener sets an empty string rather than null, which skips
        // this branch and matches no non-empty address, so every row icon stays hidden.
        if (activity.selectedAddress == null && position == 0) {
            activity.selectedAddress = site.getAddress();
            holder.selectIcon.setVisibility(View.VISIBLE);
        } else if (activity.selectedAddress != null && activity.selectedAddress.equals(site.getAddress())) {
            holder.selectIcon.setVisibility(View.VISIBLE);
        } else {
            holder.selectIcon.setVisibility(View.INVISIBLE);
        }
        holder.name.setText(site.getName());
        // The time text shows a latency when one is known. A row without an entry shows "--", as
        // a new row does.
        String time = activity.siteMap.get(site.getAddress());
        if (time != null) {
            holder.time.setText(time);
        } else {
            holder.time.setText("--");
        }
        return convertView;
    }
}
