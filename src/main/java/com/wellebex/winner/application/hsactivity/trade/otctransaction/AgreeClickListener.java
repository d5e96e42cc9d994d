/*
 * Handles the agree button of the contract dialog by closing that dialog and sending request 28384
 * with the activity's product code; ContractResultHandler answers the reply with a toast and
 * onContractReady.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.DialogInterface;

import com.wellebex.protocol.common.business.packet.trade.AuthProductResponse;
import com.wellebex.winner.network.TradeRequests;

/**
 * 同意
 */
class AgreeClickListener implements DialogInterface.OnClickListener {
    final OtcContractHelper helper;

    AgreeClickListener(OtcContractHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // helper.dialog is the ActionDialog this listener was added to in showContractDialog.
        helper.dialog.dismiss();
        AuthProductResponse request = new AuthProductResponse(5003, 28384);
        request.put("prod_code", helper.activity.prodCode);
        TradeRequests.sendRequest(request, helper.responseHandler);
    }
}
