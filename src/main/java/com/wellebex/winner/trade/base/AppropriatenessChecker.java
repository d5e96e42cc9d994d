/*
 * Gates a fund trade behind eligibility and risk-test checks. startFundCheck and startRiskCheck
 * send requests through TradeRequests with the shared handler, and CheckResultHandler routes each
 * reply back here by function id; every outcome ends in a CheckCallback call, a message, or a
 * dialog. handleCheckResponse stores the account's organ flag, control person, beneficiary and
 * phone values, which the info dialog classes later read to decide which input rows to show.
 * submitFundOrder sends fundCode and fundCompany, which startFundCheck stores only after its
 * config check passes.
 */
package com.wellebex.winner.trade.base;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.protocol.common.business.packet.eligibility.AccountEligRequest;
import com.wellebex.protocol.common.business.packet.trade.AuthProductResponse;
import com.wellebex.protocol.common.business.packet.trade.query.AccountInfoRequest;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;

public class AppropriatenessChecker implements View.OnClickListener {

    /**
     * Every request this checker sends uses this one handler, including the one from the confirm
     * dialog, so all replies meet the same function-id routing in CheckResultHandler.
     */
    ResultHandler handler = new CheckResultHandler(this);

    /**
     * Replaced by parseOrderResponse each time a 431 reply arrives.
     */
    DialogBase response;

    /**
     * Holds the value from the last eligibility reply. "0" and "1" select separate branches in
     * handleCheckResponse, and "1" also selects the counter-visit message for an expired risk
     * test.
     */
    String organFlag;

    /**
     * An empty value here makes the matching input row visible in the info dialog.
     */
    String accountControlPerson;
    String benefitPerson;

    /**
     * Either phone value being non-empty is enough for isInfoComplete.
     */
    String phoneCode;
    String mobileTelephone;

    public AppropriatenessChecker(Context context, CheckCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * context is used for messages, dialogs, layout inflation and navigation; callback receives
     * the final outcome.
     */
    Context context;
    CheckCallback callback;
    /**
     * Written by startFundCheck and read by submitFundOrder.
     */
    private String fundCode;
    private String fundCompany;

    DialogBase parseOrderResponse(FieldParser response) {
        return null;
    }

    private String cachedValue;

    /**
     * Created by ShowInfoDialogListener and dismissed by onClick or ConfirmInfoClickListener, so
     * it stays null until the info dialog has been shown.
     */
    Dialog dialog;

    /**
     * A hidden row adds nothing to the request. A visible row with a blank trimmed value shows
     * errorMessage as a toast and leaves key unset; otherwise the trimmed value is stored under
     * key.
     */
    final void checkField(AuthProductResponse request, Context context, LinearLayout row, String key, TextView textView,
            String errorMessage) {
        if (row.getVisibility() == View.VISIBLE) {
            String value = textView.getText().toString().trim();
            if (TextUtils.isEmpty(value)) {
                StringUtils.showToast(context, errorMessage);
            }
            else {
                request.putField(key, value);
            }
        }
    }

    /**
     * Worked example: organ_flag "0", id_status "0" and an empty account_control_person give the
     * alert whose button opens the info dialog; with every field filled, onVerified runs instead.
     * An organ_flag other than "0" or "1" produces no message and no callback.
     */
    void handleCheckResponse(Packet response) {
        AuthProductResponse packet = new AuthProductResponse(response.getContent());

        organFlag = packet.getField("organ_flag");
        String idStatus = packet.getField("id_status");
        String idKind = packet.getField("id_kind");
        accountControlPerson = packet.getField("account_control_person");

        benefitPerson = packet.getField("benefit_person");

        phoneCode = packet.getField("phonecode");

        mobileTelephone = packet.getField("mobiletelephone");

        if ("0".equals(organFlag)) {
            if ("1".equals(idStatus)) {
                // An id_kind of "0" gets the message pointing to the mobile client; any other
                // kind, or none, gets the counter message.
                if (!StringUtils.isEmpty(idKind) && "0".equals(idKind)) {
                    StringUtils.showMessage(context, "尊敬的客户，为保护您的账户安全，请您将证件信息更新至最新版本后，重新发起业务办理。给您造成的不便请您谅解。（证件信息更新您可使用我司官方手机客户端“示例宝”进行办理）");

                }
                else {
                    StringUtils.showMessage(context, "尊敬的客户，为保护您的账户安全，请您将证件信息更新至最新版本后，重新发起业务办理。给您造成的不便请您谅解。（证件信息更新您可临柜进行办理）");
                }

            }
            else if (!isInfoComplete(accountControlPerson, benefitPerson, phoneCode, mobileTelephone)) {
                StringUtils.showAlert(context, "尊敬的客户，由于您在我司留存信息不完善，为保护您的账户安全请您先完善信息后，再进行业务办理。给您造成的不便请您谅解。",
                        new ShowInfoDialogListener(this));
            }
            else {
                callback.onVerified();
            }
        }
        else if ("1".equals(organFlag)) {
            if ("1".equals(idStatus)) {
                StringUtils.showMessage(context, "尊敬的客户，为保护您的账户安全，请您将证件信息更新至最新版本后，重新发起业务办理。给您造成的不便请您谅解。（证件信息更新您可临柜进行办理）");
            }
            else {
                callback.onVerified();
            }
        }
    }

    /**
     * A missing value shows the row and a present one hides it, so the dialog asks only for what
     * the account lacks; for example "" gives VISIBLE and "abc" gives GONE.
     */
    void setRowVisible(String value, LinearLayout row) {
        if (StringUtils.isEmpty(value)) {
            row.setVisibility(View.VISIBLE);
        }
        else {
            row.setVisibility(View.GONE);
        }
    }

    /**
     * True only when both people are set and at least one phone value is. For example, both people
     * set and only phoneCode filled gives true.
     */
    private boolean isInfoComplete(String accountControlPerson, String benefitPerson, String phoneCode, String mobileTelephone) {

        return !StringUtils.isEmpty(accountControlPerson) && !StringUtils.isEmpty(benefitPerson)
                && (!StringUtils.isEmpty(mobileTelephone) || !StringUtils.isEmpty(phoneCode));
    }

    /**
     * Stock accounts are tested before fund accounts. Both headers use function 431, whose reply
     * is handled by the 431 branch of CheckResultHandler.
     */
    void submitFundOrder() {
        FieldParser requestPacket = null;

        AccountInfo accountInfo = AppCore.getInstance().getStockDataManager().getAccountInfo();
        if (accountInfo.isStockAccount()) {
            requestPacket = new FieldParser(103, 431);
        }
        else if (accountInfo.isFundAccount()) {
            requestPacket = new FieldParser(112, 431);
        }
        requestPacket.putField("fund_code", fundCode);
        requestPacket.putField("fund_company", fundCompany);
        TradeRequests.sendRequestNoCheck(requestPacket, handler);
    }

    public String getCachedValue() {
        return cachedValue;
    }

    /**
     * An is_elig_check value of "0" reports onVerified and returns before the fund is stored.
     * Otherwise the broker type, 1 or 3, selects the request class.
     */
    public void startFundCheck(String fundCode, String fundCompany) {

        String isCheck = AppCore.getInstance().getConfigManager().getConfigValue("is_elig_check");
        if (isCheck.equals("0")) {
            callback.onVerified();
            return;
        }

        this.fundCode = fundCode;
        this.fundCompany = fundCompany;

        int brokerType = AppCore.getInstance().getStockDataManager().getAccountInfo().getBusinessInfo().getType();
        AuthProductResponse request = null;

        if (brokerType == 1) {
            request = new AccountInfoRequest();
        }
        else if (brokerType == 3) {
            request = new AccountEligRequest();
        }

        TradeRequests.sendAuthRequest(request, handler);
    }

    /**
     * Unlike startFundCheck, a disabled check reports onNotRequired. The 272 reply is judged in
     * CheckResultHandler, which may call submitFundOrder.
     */
    public void startRiskCheck() {
        String isCheck = AppCore.getInstance().getConfigManager().getConfigValue("is_elig_check");
        if (isCheck.equals("0")) {
            callback.onNotRequired();
            return;
        }
        AccountInfo accountInfo = AppCore.getInstance().getStockDataManager().getAccountInfo();
        FieldParser requestPacket = null;
        if (accountInfo.isFundAccount()) {
            requestPacket = new FieldParser(112, 272);
        }
        else if (accountInfo.isStockAccount()) {
            requestPacket = new FieldParser(103, 272);
        }
        TradeRequests.sendRequestNoCheck(requestPacket, handler);

    }

    /**
     * ShowInfoDialogListener registers this listener on the cancel button and tags it
     * "cancel_btn"; a view with any other tag does nothing here.
     */
    @Override
    public void onClick(View v) {
        if ("cancel_btn".equals(v.getTag())) {
            dialog.dismiss();
        }
    }
}
