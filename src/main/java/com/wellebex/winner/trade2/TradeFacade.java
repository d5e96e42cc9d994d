/*
 * Eagerly created singleton that forwards init, start, pause and destroy unchanged to the
 * TradeCore singleton, and through it to SplashPresenter.
 */
package com.wellebex.winner.trade2;

import android.content.Context;

public class TradeFacade
{
    TradeCore core;

    static TradeFacade instance = new TradeFacade();

    public static TradeFacade getInstance()
    {
        return instance;
    }

    private TradeFacade()
    {
        core = TradeCore.getInstance();
    }

    public void init(Context base, TradeCallback callback)
    {
        core.init(base, callback);
    }

    public void start()
    {
        core.start();
    }

    public void pause()
    {
        core.pause();
    }

    public void destroy()
    {
        core.destroy();
    }

}
