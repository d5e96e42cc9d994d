/*
 * Runnable that writes the A/H price-ratio note, with the exchange rate inserted, into the view's
 * note text. It is posted to the UI thread by AHActivityViewHandler.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import com.wellebex.sdk.comm.packet.body.info.ExchangeRatePacket;

class NoteTextUpdater implements Runnable {
    final  ExchangeRatePacket data;

    final  AHActivityViewHandler handler;

    NoteTextUpdater(AHActivityViewHandler ahactivityviewhandler, ExchangeRatePacket rateInfo) {
        handler = ahactivityviewhandler;
        data = rateInfo;
    }

    public void run() {
        // The rate text is inserted as received, unformatted, into the fixed ratio formula text.
        handler.activity.noteText.setText((new StringBuilder()).append("*注：比价=H股价*").append(data.getRate()).append("/A股价15分钟延迟行情").toString());
    }
}
