/*
 * Eagerly created singleton that exposes the trade module's entry points. Each method forwards
 * unchanged to the TradeNavigator singleton: the home view, the listener, opening a trade,
 * registering and the account manager. The public static flags are global switches for which trade
 * kinds are on.
 */
package com.wellebex.winner.trade2;

import android.content.Context;

import com.wellebex.winner.application.base.BaseView;

import java.util.HashMap;

public class TradeEntry
{
    public static boolean stockTradeEnabled = true;
    /**
     * TradeNavigator.openTrade compares this flag with the requested credit mode to decide whether
     * a trade may proceed without a credit session.
     */
    public static boolean creditTradeEnabled = false;
    public static boolean futureTradeEnabled = true;
    public static boolean optionTradeEnabled = false;

    TradeNavigator navigator;

    static TradeEntry instance = new TradeEntry();

    private TradeEntry()
    {
        this.navigator = TradeNavigator.getInstance();
    }

    public static TradeEntry getInstance()
    {
        return instance;
    }

    public BaseView getHomeView(Context context)
    {
        return this.navigator.getHomeView(context);
    }

    public void setListener(Context context, TradeListener listener)
    {
        this.navigator.setListener(context, listener);
    }

    public void openTrade(Context context, String stockCode, String marketCode, boolean credited, boolean openMode, HashMap<String, String> extras)
    {
        this.navigator.openTrade(context, stockCode, marketCode, credited, openMode, extras);
    }

    public void register()
    {
        this.navigator.register();
    }

    public void openAccountManager(Context context)
    {
        this.navigator.openAccountManager(context);
    }
}
