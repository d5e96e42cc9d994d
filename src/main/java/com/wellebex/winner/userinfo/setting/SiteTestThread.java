/*
 * Thread that runs SiteSpeedTester over the activity's site list with the activity's netCallback,
 * so the test runs on this thread rather than on the caller's.
 */
package com.wellebex.winner.userinfo.setting;

import com.wellebex.sdk.core.net.speed.SiteSpeedTester;

class SiteTestThread extends Thread {
    final AddressSelectActivity activity;

    SiteTestThread(AddressSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
       SiteSpeedTester.testSites(activity.sites, activity.netCallback);
    }
}
