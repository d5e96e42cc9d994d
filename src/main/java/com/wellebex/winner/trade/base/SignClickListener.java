/*
 * Sends the signing request, function 28048, from the suitability screen, and the reply goes to
 * the screen's handler. The first packet number comes from the current account: 103 for a general
 * account, 112 for a margin account. For type 2 it adds oper_info, a text joined together with
 * single quotes. It carries the product and client risk levels, client name and number, business
 * scope, the ip preference, the branch code, and the agreement id and md5.
 */
package com.wellebex.winner.trade.base;

import android.view.View;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.network.TradeRequests;

class SignClickListener implements View.OnClickListener {
    final AppropriatenessMatchActivity activity;

    SignClickListener(AppropriatenessMatchActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        TradePacket qc = null;
        AccountInfo info = AppCore.getInstance()
                .getStockDataManager().getCurrentAccount();
        // An account that is neither general nor margin leaves qc null.
        if (info.isGeneralAccount()) {
            qc = new TradePacket(
                    103, 28048);
        } else if (info.isMarginAccount()) {
            qc = new TradePacket(112, 28048);
        }
        String str = info.getClientNo();
        String ip = AppCore.getInstance()
                .getPreferences().getValue("ip");
        String branchCode = AppCore.getInstance()
                .getStockDataManager().getCurrentAccount()
                .getBranchCode();
        // Values are joined as they are, so a null field shows up as the text null, and a quote
        // inside a value is not escaped.
        String operInfo = ("{") + "'xyys_data':{"
                + "'prodrisk_level':"
                + "'"
                // No product check leads here when the test was opened from the menu.
                + (AppropriatenessMatchActivity.checker == null || AppropriatenessMatchActivity.checker
                .getCachedValue() == null ? ""
                : AppropriatenessMatchActivity.checker
                .getCachedValue()) + "'"
                + ","
                + "'corp_risk_level':" + "'" + activity.riskLevel + "'" + "}"
                + ",'khmc':'" + activity.clientName + "'" + ","
                + "'syfw':'" + activity.businessScope + "'"
                + "," + "'fqr':'" + "" + "'" + ","
                + "'khh':'" + str + "'" + ","
                + "'czzd':'" + ip + "'"
                + "," + "'yybcode':'" + branchCode + "'" + ","
                + "'qsxy':[{" + "'xyid':'" + activity.agreeModelNo + "'" + ","
                + "'md5':'" + activity.fileMd5 + "'" + "}" + "]}";
        // The other types send the request without oper_info.
        if (activity.type == 2) {
            qc.setInfoByParam("oper_info", operInfo);
        }
        TradeRequests.sendRequest(qc, activity.handler);
    }
}
