/*
 * Shows the agreement text for the electronic contract and lets the user submit an agreement sign
 * request unless the session's client rights already hold the configured right tag. The submit
 * button starts disabled and a check box listener is attached. A click on submit sends the request
 * only while needSign is true, and the reply goes to the shared result handler.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.wellebex.sdk.common.packet.data.trade.account.AgreementSignRequest;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class FundEtcContractAgreementSignActivity extends TradeAbstractActivity implements
        View.OnClickListener {
    TextView statusText;
    private TextView agreementText;

    Button submitButton;

    private CheckBox agreeCheck;
    private boolean agreementEnabled = true;
    /**
     * Static, so all instances in the process share it. initViews sets it to false when the
     * agreement is found signed, and no code in this class sets it back to true.
     */
    static boolean needSign = true;

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fund_etc_agreement_sign_activity);
        initViews();
    }

    private ResultHandler responseListener = new AgreementSignResultHandler(this);

    private void initViews() {
        statusText = (TextView) findViewById(R.id.agreement_status);
        agreementText = (TextView) findViewById(R.id.agreement_text);
        submitButton = (Button) findViewById(R.id.agreement_submit);
        agreeCheck = (CheckBox) findViewById(R.id.agreement_check);

        agreeCheck.setOnCheckedChangeListener(new AgreementCheckListener(this));
        submitButton.setOnClickListener(this);
        // Submit starts disabled, and nothing in this class enables it, so that is left to the
        // listener classes.
        submitButton.setEnabled(false);
        agreementText.setText(AppCore.getInstance().getConfigManager().getConfig("etc_agreement_doc_details"));
        String rights = AppCore.getInstance().getStockDataManager().getCurrentSession().getUserInfo().get("client_rights");
        // The agreement counts as signed when client_rights is not blank and holds the configured
        // right tag as a substring; for example, rights "ABC" with tag "B" count as signed.
        if (!StringUtils.isBlank((CharSequence) rights) && rights.contains(AppCore.getInstance().getConfigManager().getConfig("etc_agreement_right_tag"))) {
            statusText.setText("已签署");
            needSign = false;
            new AlertDialog.Builder(this).setTitle("已签署").setMessage("约定书已签署").setPositiveButton("确定", new AgreementSignedDialogListener(this)).create().show();
        } else {
            statusText.setText("未签署");
        }
    }

    private void submitAgreement() {
        // When the agreement is already signed, a click does nothing and no progress dialog is
        // shown.
        if (needSign) {
            showProgressDialog();
            AgreementSignRequest request = new AgreementSignRequest();
            request.setRightTag(AppCore.getInstance().getConfigManager().getConfig("etc_agreement_right_tag"));//股东权限
            TradeRequests.send(request, responseListener);
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.agreement_submit) {
            submitAgreement();
        }
    }
}
