/*
 * Confirm button of the info-completion dialog. It builds a 206 request with a header chosen by
 * account type, fills it from the visible input rows through checkField, sends it on the checker's
 * shared handler and closes the dialog. A 206 reply later reports verified through
 * InfoCompleteRunnable.
 */
package com.wellebex.winner.trade.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.protocol.common.business.packet.trade.AuthProductResponse;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;

class ConfirmInfoClickListener implements View.OnClickListener {

    private final LinearLayout sjkzrRow;
    private final TextView sjkzr;
    private final LinearLayout sjsyrRow;
    private final TextView sjsyr;
    private final LinearLayout phonecodeRow;
    private final TextView phone_code;
    private final LinearLayout phonetelRow;
    private final TextView phone_tel;
    private final ShowInfoDialogListener owner;

    ConfirmInfoClickListener(ShowInfoDialogListener owner, LinearLayout sjkzrRow, TextView sjkzr,
            LinearLayout sjsyrRow, TextView sjsyr, LinearLayout phonecodeRow, TextView phone_code,
            LinearLayout phonetelRow, TextView phone_tel) {

        this.owner = owner;
        this.sjkzrRow = sjkzrRow;
        this.sjkzr = sjkzr;
        this.sjsyrRow = sjsyrRow;
        this.sjsyr = sjsyr;
        this.phonecodeRow = phonecodeRow;
        this.phone_code = phone_code;
        this.phonetelRow = phonetelRow;
        this.phone_tel = phone_tel;
    }

    @Override
    public void onClick(View v) {
        // Fund accounts are tested before stock accounts, the same order as startRiskCheck.
        AuthProductResponse requestPacket = null;

        AccountInfo accountInfo = AppCore.getInstance().getStockDataManager().getAccountInfo();

        if (accountInfo.isFundAccount()) {
            requestPacket = new AuthProductResponse(112, 206);
        }
        else if (accountInfo.isStockAccount()) {
            requestPacket = new AuthProductResponse(103, 206);
        }

        owner.owner.checkField(requestPacket, owner.owner.context, sjkzrRow, "account_control_person", sjkzr,
                "实际控制人不能为空!");

        owner.owner.checkField(requestPacket, owner.owner.context, sjsyrRow, "benefit_person", sjsyr, "实际受益人不能为空！");

        // Mirrors ShowInfoDialogListener, which shows the phone rows only when both phone values
        // were empty.
        if (StringUtils.isEmpty(owner.owner.phoneCode) && StringUtils.isEmpty(owner.owner.mobileTelephone)) {
            owner.owner.checkField(requestPacket, owner.owner.context, phonecodeRow, "phonecode", phone_code,
                    "电话号码不能为空！");

        }

        // Not guarded like the phone code: when the account has a phone, this row is GONE and
        // checkField adds nothing.
        owner.owner.checkField(requestPacket, owner.owner.context, phonetelRow, "mobiletelephone", phone_tel,
                "手机号码不能为空");

        TradeRequests.sendAuthRequest(requestPacket, owner.owner.handler);

        // Closes the dialog that ShowInfoDialogListener stored on the checker.
        owner.owner.dialog.dismiss();
    }
}
