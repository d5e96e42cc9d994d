/*
 * Implements both JsCallback and JsBridgeHost, holding only a reference to the activity and
 * declaring no methods of its own.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import com.wellebex.winner.application.hsactivity.hybird.JsBridgeHost;
import com.wellebex.winner.application.hsactivity.hybird.JsCallback;

class WebJsCallback implements JsCallback, JsBridgeHost {
    StockDetailActivity activity;

    WebJsCallback(StockDetailActivity activity) {
        this.activity = activity;
    }
}
