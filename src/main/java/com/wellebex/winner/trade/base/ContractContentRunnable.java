/*
 * Shows the fetched contract as HTML in the content view; for model 314 it first puts the client
 * name and risk level name in place of their placeholders.
 */
package com.wellebex.winner.trade.base;

import android.text.Html;

class ContractContentRunnable implements Runnable {
    final ContractMessageHandler handler;

    ContractContentRunnable(ContractMessageHandler h) {
        handler = h;
    }

    @Override
    public void run() {
        if ("314".equals(handler.activity.agreeModelNo)) {
            handler.activity.contractContent = handler.activity.contractContent
                    .replace("${kh_khxm}",handler.activity. clientName);
            handler.activity.contractContent = handler.activity.contractContent
                    .replace("${kh_fxcsnl}", handler.activity.riskLevelName);
        }
        handler.activity.contentView.setText(Html
                .fromHtml(handler.activity.contractContent));
    }
}
