/*
 * Routes replies to AppropriatenessChecker's requests by function id. Replies 415 and 206 are
 * passed to post as runnables, 272 is judged inline from the risk-test fields, and 431 is parsed
 * into the checker's response field. Error replies that reach dispatchResponse are shown as a
 * message.
 */
package com.wellebex.winner.trade.base;

import android.os.Message;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.protocol.common.business.packet.trade.AuthProductResponse;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;

class CheckResultHandler extends ResultHandler {

    /**
     * The checker whose fields and callback every branch reads and updates.
     */
    final AppropriatenessChecker           owner;

    CheckResultHandler(AppropriatenessChecker trustFundFragment) {
        this.owner = trustFundFragment;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(Message msg) {

        Packet response = (Packet) msg.obj;

        if (response != null) {
            if (response.getFunctionId() == 415) {
                // Posting defers handleCheckResponse to a runnable instead of running it inside
                // onSuccess.
                post(new CheckResultRunnable(CheckResultHandler.this, response));
            }
            else if (response.getFunctionId() == 206) {
                // A 206 reply answers the info-completion request sent by
                // ConfirmInfoClickListener.
                post(new InfoCompleteRunnable(CheckResultHandler.this));
            }
            else if (response.getFunctionId() == 272) {
                AuthProductResponse request = new AuthProductResponse(response.getContent());
                String corp_test_flag = request.getField("prof_flag");
                String risk_begin_date = request.getField("risk_begin_date");
                String corp_valid_flag = AppCore.getInstance().getStockDataManager().getAccountInfo().getExtraMap()
                        .get("corp_valid_flag");
                // Only a prof_flag of "0" goes through the risk-test rules; any other value,
                // including null, reports onNotRequired.
                if ("0".equals(corp_test_flag)) {
                    // an empty or earlier risk begin date takes the expired-test branch
                    if (!StringUtils.isEmpty(risk_begin_date) && Integer.parseInt(risk_begin_date) >= 20170701
                            && !"1".equals(corp_valid_flag)) {
                        // The order is submitted only when corp_valid_flag is exactly "0". With a
                        // recent risk begin date and any other flag value except "1", this branch
                        // ends without a message or callback.
                        if (!StringUtils.isEmpty(risk_begin_date) && Integer.parseInt(risk_begin_date) >= 20170701
                                && "0".equals(corp_valid_flag)) {
                            owner.submitFundOrder();
                        }
                    }
                    else if ("1".equals(owner.organFlag)) {
                        // Also reached with a recent risk begin date when corp_valid_flag is "1".
                        // owner.organFlag is whatever the last eligibility reply stored, so it is
                        // null if none has arrived, and then the retest alert is shown.
                        StringUtils.showMessage(owner.context, "尊敬的客户，您的风险测评已过期，请您到临柜进行业务办理。");
                    }
                    else {
                        StringUtils.showAlert(owner.context, "尊敬的客户，根据适当性要求，需要重新了解您的相关信息，请重新测评。", new RetestClickListener(CheckResultHandler.this));
                    }
                }
                else {
                    owner.callback.onNotRequired();
                }

            }
            else if (response.getFunctionId() == 431) {
                FieldParser packet = new FieldParser(response.getContent());

                packet.getField("enable_flag");
                // Each 431 reply overwrites the checker's response field with the parsed result.
                owner.response = owner.parseOrderResponse(packet);
            }
        }

    }

    /**
     * Shows the error text of a failed reply on the checker's context.
     */
    @Override
    public void dispatchResponse(Packet response) {
        StringUtils.showMessage(owner.context, response.getErrorMessage());
    }

}
