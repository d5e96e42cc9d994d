/*
 * Runs as a separate thread at startup. It connects to a quote site, then either requests the site
 * list or sends the startup requests directly. balanceAddressType decides how the site string is
 * built. A failed connection reports either no network or a refresh request, and a successful one
 * with load balancing continues in MessageHandler's 1008 branch.
 */
package com.wellebex.winner.application.base;

import com.wellebex.sdk.core.model.net.NetworkState;
import com.wellebex.winner.navigation.SiteOfferManager;
import com.wellebex.winner.network.NetworkSender;

class SiteConnectThread extends Thread {
    final SplashPresenter manager;

    SiteConnectThread(SplashPresenter presenter) {
        this.manager = presenter;
    }

    @Override
    public void run() {
        // Ready flags are cleared first so the replies that follow set them again.
        AppCore.getInstance().resetReadyFlags();
        String currentSite = this.manager.appManager.getPreferences().getString("site_current");
        if (Integer.parseInt(this.manager.balanceAddressType) == 1) {
            int randomCount = this.manager.appManager.getConfigManager().getInt("site_random_count");
            // An unset site takes entry 0, a positive site_random_count replaces a stored site
            // with that entry, and otherwise the stored site is kept.
            if (currentSite == null || currentSite.equals("")) {
                currentSite = SiteOfferManager.getInstance().getSiteString(0);
                AppCore.getInstance().getPreferences().putString("site_current", currentSite);
            } else if (randomCount > 0) {
                currentSite = SiteOfferManager.getInstance().getSiteString(randomCount);
                AppCore.getInstance().getPreferences().putString("site_current", currentSite);
            }
            String networkType = this.manager.appManager.getPreferences().getString("network_type");
            // connectState is 1 only when network_type is tcp; MessageHandler reuses it when it
            // connects to listed sites.
            int tcpFlag = !networkType.equals("tcp") ? 0 : 1;
            this.manager.connectState = tcpFlag;
        } else if (Integer.parseInt(this.manager.balanceAddressType) == 2) {
            // Type 2 appends fixed digits to the resolved host; any other type uses the stored
            // site unchanged.
            currentSite = this.manager.resolveHost(currentSite) + "7001700270037004";
        }
        String networkType2 = this.manager.appManager.getPreferences().getString("network_type");
        int connectType = !networkType2.equals("tcp") ? 0 : 1;
        if (!NetworkSender.connect(currentSite, connectType)) {
            if (!NetworkState.isNetworkAvailable()) {
                this.manager.notifyCallback(false);
            } else {
                this.manager.callback.onRefresh();
            }
        } else if (this.manager.useLoadBalance) {
            NetworkSender.requestServerAddress(this.manager.handler);
        } else {
            this.manager.registerOrLogin();
            this.manager.appManager.getConfigManager().requestConfig(this.manager.handler);
            this.manager.startNetworkInit();
            this.manager.requestMyStock();
            this.manager.callback.setEnabled(true);
        }
    }
}
