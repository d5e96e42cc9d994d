/*
 * Handles the two replies of the suitability screen. Function 278 copies the contract fields onto
 * the activity and posts the rendering through this handler. Function 28048 marks the screen
 * signed and finishes it. Null packets and other function ids are ignored.
 */
package com.wellebex.winner.trade.base;

import android.os.Message;

import com.wellebex.protocol.common.business.packet.trade.AuthProductResponse;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.ResultHandler;

class ContractMessageHandler extends ResultHandler {
    final AppropriatenessMatchActivity activity;

    ContractMessageHandler(AppropriatenessMatchActivity a) {
        activity = a;
    }

    @Override
	public void onSuccess(Message msg) {
        Packet message = (Packet) msg.obj;
		if (message != null) {
            if (message.getFunctionId() == 278) {
                AuthProductResponse response = new AuthProductResponse(
                        message.getData());
                activity.agreeModelNo = response.getInfoByParam("agree_model_no");
                activity.customTitle = response.getInfoByParam("bull_title");
                activity.contractContent = response.getInfoByParam("econtract_content");
                activity.businessScope = response.getInfoByParam("biz_scope");
                activity.fileMd5 = response.getInfoByParam("file_md5");
                post(new ContractContentRunnable(this));
            } else if (message.getFunctionId() == 28048) {
                if (activity.type == 0) {

                } else if (activity.type == 1) {

                }
                // signed must be set before finish, or a type 2 screen would show the exit dialog
                // instead of closing.
                activity.signed = true;
                activity.finish();
            }
		}
	}

	@Override
	public void onFinish() {
	}
}
