/*
 * Callback handed through TradeFacade and TradeCore to SplashPresenter.init, covering lifecycle,
 * visibility, enablement and response packets.
 */
package com.wellebex.winner.trade2;

import com.wellebex.sdk.common.model.base.packet.ResponsePacket;

public interface TradeCallback
{
    void onDestroy();

    void onStart();

    void onRefresh();

    void setVisible(boolean visible);

    void onResult(ResponsePacket result);

    void onStop();

    void setEnabled(boolean enabled);
}
