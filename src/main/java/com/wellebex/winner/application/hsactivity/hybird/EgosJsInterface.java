/*
 * Object exposed to page JavaScript. Its only bridged method, toString, returns "egos", and it
 * keeps the JsBridgeHost it is given.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.webkit.JavascriptInterface;

public class EgosJsInterface {

    private JsBridgeHost host;

    public EgosJsInterface(JsBridgeHost host) {
        this.host = host;
    }

    @Override
    @JavascriptInterface
    public String toString() {
        return "egos";
    }

}
