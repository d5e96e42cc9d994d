/*
 * Shows a long toast saying the quote server address could not be obtained; it is posted when a
 * received site list fails to load.
 */
package com.wellebex.winner.application.base;

import android.widget.Toast;

class ToastTipRunnable implements Runnable {
    final MessageHandler messageHandler;

    ToastTipRunnable(MessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    @Override
    public void run() {
        Toast.makeText(this.messageHandler.manager.context, "无法获取行情服务器地址！", Toast.LENGTH_LONG).show();
    }
}
