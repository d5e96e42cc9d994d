package com.wellebex.winner.userinfo.setting;

import com.wellebex.sdk.comm.net.callback.NetCallback;
import com.wellebex.sdk.core.net.model.SiteInfo;

class SiteLatencyListener implements NetCallback {
    final AddressSelectActivity activity;

    SiteLatencyListener(AddressSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSiteTested(SiteInfo site, long time,
                  boolean connectFail) {
        // A value of -1 means no result has arrived yet. The first result is taken even if it
        // failed. Later successes replace it when they are faster or when it failed.
        if(activity.lastClickTime == -1){
            activity.lastClickTime = time;
            activity.lastAddress = site.getAddress();
        }
        if (!connectFail) {
            if(time < activity.lastClickTime || "--".equals(activity.siteMap.get(activity.lastAddress))){
                activity.lastClickTime = time;
                activity.lastAddress = site.getAddress();
            }
            // siteMap holds the latency as text, or "--" for a failed connection. The list refresh
            // is posted to the handler.
            activity.siteMap.put(site.getAddress(), String.valueOf(time));
        } else {
            activity.siteMap.put(site.getAddress(), "--");
        }
        activity.handler.post(new NotifyDataRunnable(this));
    }
}
