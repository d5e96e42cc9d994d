/*
 * Reset handler that shows the activity's separate selectedIcon and writes the number of sites to
 * site_random_count. It sets selectedAddress to an empty string so that no row matches it,
 * refreshes the list and tells the user to restart.
 */
package com.wellebex.winner.userinfo.setting;

import android.view.View;
import android.widget.Toast;

import com.wellebex.winner.application.base.AppCore;

class SiteResetClickListener implements View.OnClickListener {
    final AddressSelectActivity activity;

    SiteResetClickListener(AddressSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectedIcon.setVisibility(View.VISIBLE);
        AppCore.getInstance().getConfigManager().setConfig("site_random_count",
                String.valueOf(activity.sites.size()));
        activity.selectedAddress = "";
        activity.siteAdapter.notifyDataSetChanged();
        Toast.makeText(activity, "站点更新，请重启后修改.", Toast.LENGTH_LONG).show();
    }
}
