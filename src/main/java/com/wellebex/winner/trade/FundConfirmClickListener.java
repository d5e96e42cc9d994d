/*
 * Confirm button handler for a fund dialog. It sends a fund sign request with the fund code and
 * company from fundInfo and the fixed value "1", and the reply goes to the activity's response
 * listener.
 */
package com.wellebex.winner.trade;

import android.content.DialogInterface;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.network.TradeRequests;

class FundConfirmClickListener implements DialogInterface.OnClickListener {
    final HsTradeGeneralQueryActivity activity;
    final FundListResponse fundInfo;

    FundConfirmClickListener(HsTradeGeneralQueryActivity a, FundListResponse f) {
        activity = a;
        fundInfo = f;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Both values come from whichever row fundInfo's index points to when the click happens.
        TradeRequests.sendFundSignRequest(fundInfo.getInfoByParam("fund_code"), // 基金代码

                fundInfo.getInfoByParam("fund_company"), // 基金公司
                "1",
                activity.responseListener);
    }
}
