/*
 * Handles a tap on a site row. It hides the selection icon, sets site_random_count to "0", records
 * the row's address as selected and refreshes the list. Unless SiteOfferManager reports that it is
 * stopped, it also moves the chosen address to the front of the comma-separated site_current
 * preference, locks the current site and shows a restart notice.
 */
package com.wellebex.winner.userinfo.setting;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.SiteOfferManager;

class SiteItemClickListener implements AdapterView.OnItemClickListener {
    final AddressSelectActivity activity;

    SiteItemClickListener(AddressSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if(activity.selectedIcon.getVisibility() == View.VISIBLE){
            activity.selectedIcon.setVisibility(View.GONE);
        }
        AppCore.getInstance().getConfigManager().setConfig("site_random_count","0");
        // List positions are offset by one from the sites index, so position 1 maps to
        // sites.get(0).
        activity.selectedAddress = activity.sites.get(position - 1).getAddress();
        activity.siteAdapter.notifyDataSetChanged();
        if(SiteOfferManager.getInstance().isStopped()){
            Toast.makeText(activity, "站点更新，请重启后修改.", Toast.LENGTH_LONG).show();
        }else{
            String site = AppCore.getInstance().getPreferences().getString("site_current");
            String[] siteNames = site.split(",");
            // For example, site_current "a,b,c" with "b" selected builds "b,a,c,", and the
            // substring below drops the trailing comma to give "b,a,c". An address not already in
            // the list is simply prepended.
            String siteNewSet = activity.selectedAddress + ",";
            for(int i = 0;i < siteNames.length; i++){
                if(!activity.selectedAddress.equals(siteNames[i])){
                    siteNewSet += siteNames[i]+",";
                }
            }
            activity.useSavedSite = true;
            SiteOfferManager.getInstance().lockCurrentSite();
            AppCore.getInstance().getPreferences().putString("site_current",siteNewSet.substring(0,siteNewSet.length()-1));
            Toast.makeText(activity, "重启软件后生效.", Toast.LENGTH_LONG).show();
        }
    }
}
