/*
 * Posted by SiteLatencyListener to the activity's handler, so the site adapter refreshes on the
 * handler's thread.
 */
package com.wellebex.winner.userinfo.setting;

class NotifyDataRunnable implements Runnable {
    final SiteLatencyListener owner;
    NotifyDataRunnable(SiteLatencyListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.siteAdapter.notifyDataSetChanged();
    }
}
