/*
 * Eagerly created singleton owning one SplashPresenter built in its private constructor. Every
 * method forwards to it: init, start to startAddressThread, pause to onLoadFinished, and destroy
 * to registerOrLogin.
 */
package com.wellebex.winner.trade2;

import android.content.Context;

import com.wellebex.winner.application.base.SplashPresenter;

public class TradeCore
{
    SplashPresenter base;

    static TradeCore instance = new TradeCore();

    public static TradeCore getInstance()
    {
        return instance;
    }

    private TradeCore()
    {
        base = new SplashPresenter();
    }

    public void init(Context context, TradeCallback callback)
    {
        base.init(context, callback);
    }

    public void start()
    {
        base.startAddressThread();
    }

    public void pause()
    {
        base.onLoadFinished();
    }

    public void destroy()
    {
        base.registerOrLogin();
    }

}
