/*
 * Drives start-up for SplashActivity. init runs upgrade handling when the built client version is
 * newer than the stored "clientversion" preference, then sets up the trade facade with its
 * callbacks and starts it. routeToHome chooses the first screen from config and the upgrade flag.
 * onSplashFinished, run by the splash timeout, marks the app ready and pauses the facade.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.preference.PreferenceManager;

import com.wellebex.sdk.common.core.net.NetworkManager;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.trade2.TradeEntry;
import com.wellebex.winner.trade2.TradeFacade;

public class SplashController {

    private static final String CLIENT_VERSION = "5.7.1.4";
    /**
     * Static, so it stays set for the rest of the process once an upgrade is handled.
     */
    private static boolean upgraded = false;

    AppCore config;
    SplashActivity activity;

    public SplashController(SplashActivity activity) {
        this.activity = activity;
        config = AppCore.getInstance();
    }

    /**
     * The facade gets its callback and the entry its listener before facade.start, so no start-up
     * event comes in before they are attached.
     */
    public void init() {
        if (StringUtils.compareVersion(CLIENT_VERSION, PreferenceManager.getDefaultSharedPreferences(activity).getString("clientversion", "0")) > 0) {
            StringUtils.handleUpgrade(activity);
            AppCore.getInstance().getPreferences().putString("first_time", "false");
            upgraded = true;
        }

        TradeFacade facade = TradeFacade.getInstance();
        facade.init(activity, new SplashTradeCallback(this,facade));
        TradeEntry entry = TradeEntry.getInstance();
        entry.register();
        entry.setListener(activity,new SplashActivityHelper(this));
        facade.start();
    }

    public boolean handleBack() {
        NetworkSender.stop();
        return true;
    }

    /**
     * Home type 3 always opens "1-4". Otherwise, an upgraded client opens "1", and any other start
     * fills a blank stored telephone from the phone number and opens "1-4".
     */
    public void routeToHome() {
        NetworkManager.getInstance().setStatus((short) 0x20);
        if (3 == config.getConfigManager().getInt("show_type_home")) {
            activity.navigateTo("1-4");
        } else {
            if (upgraded) {
                activity.navigateTo("1");
                if (!config.getPreferences().isRegistered() && config.getConfigManager().getBoolean("is_forbidden_reg") || !config.getPreferences().isRegistered()) {
                }
            } else {
                if (StringUtils.isBlank(config.getPreferences().getString("user_telephone"))) {
                    config.getPreferences().putString("user_telephone", config.getPreferences().getPhoneNumber());
                }
                activity.navigateTo("1-4");
            }
        }
    }

    public void onSplashFinished() {
        config.setAllReady();
        TradeFacade.getInstance().pause();
    }
}
