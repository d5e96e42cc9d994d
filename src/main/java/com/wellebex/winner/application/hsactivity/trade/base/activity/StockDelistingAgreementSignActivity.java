/*
 * Screen for one agreement on one stock account. It reads the agreement id, exchange type,
 * account, current status and origin from the launching intent, and shows the agreement text that
 * the id selects from config. When the user submits, it sends either a query or a sign request.
 * handleResponse reads replies with function ids 262 and 264, and on success switches the shown
 * status to signed and locks submit. The origin value picks both the request sent and the title.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.trade.stock.AgreementQueryPacket;
import com.wellebex.sdk.comm.packet.base.trade.stock.AgreementSignPacket;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.navigation.AccountUtils;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class StockDelistingAgreementSignActivity extends TradeAbstractActivity implements View.OnClickListener {
    private CheckBox agreeCheckBox;
    String agreementContent = "";
    String agreementId;
    private TextView agreementTextView;
    String exchangeType;
    String fromActivity;
    /**
     * Reply target given to both request kinds sent by submitAgreement.
     */
    protected ResultHandler responseCallback = new SignAgreementResultHandler(this);
    String stockAccount;
    Button submitButton;
    String status;
    private TextView statusText;

    private void submitAgreement() {
        // The account key joins exchange type and account with a comma; exchange type 1 and
        // account X give "1,X". Origin 1-21-4-45-1 sends a query packet, any other non-null origin
        // sends a sign packet, and a null origin sends nothing.
        String key = this.exchangeType + "," + this.stockAccount;
        if (this.fromActivity == null) {
            return;
        }
        if (this.fromActivity.equals("1-21-4-45-1")) {
            AgreementQueryPacket query = new AgreementQueryPacket();
            query.setAccountKey(key);
            TradeRequests.sendPacketRequest(query, this.responseCallback);
            return;
        }
        AgreementSignPacket packet = new AgreementSignPacket();
        packet.setAccountKey(key);
        TradeRequests.sendPacketRequest(packet, this.responseCallback);
    }

    /**
     * Runs after the intent extras are read, because it writes the status text at once. Submit
     * starts disabled, and the checkbox gets its own change listener.
     */
    private void initViews() {
        this.statusText = (TextView) findViewById(R.id.agreement_status);
        this.statusText.setText(this.status);
        this.agreementTextView = (TextView) findViewById(R.id.agreement_text);
        this.submitButton = (Button) findViewById(R.id.agreement_submit);
        this.agreeCheckBox = (CheckBox) findViewById(R.id.agreement_check);
        this.agreeCheckBox.setOnCheckedChangeListener(new AgreementCheckListener(this));
        this.submitButton.setOnClickListener(this);
        this.submitButton.setEnabled(false);
    }

    /**
     * Ids 1 to 4 each pick one of four config keys. Any other id, or null, leaves agreementContent
     * at its initial empty string, so the text view shows nothing.
     */
    private void loadBlockText() {
        if ("1".equals(this.agreementId)) {
            this.agreementContent = AppCore.getInstance().getConfigManager().getConfigString("special_block_sh_z");
        } else if ("2".equals(this.agreementId)) {
            this.agreementContent = AppCore.getInstance().getConfigManager().getConfigString("special_block_sz_z");
        } else if ("3".equals(this.agreementId)) {
            this.agreementContent = AppCore.getInstance().getConfigManager().getConfigString("special_block_sh_s");
        } else if ("4".equals(this.agreementId)) {
            this.agreementContent = AppCore.getInstance().getConfigManager().getConfigString("special_block_sz_s");
        }
        this.agreementTextView.setText(this.agreementContent);
    }

    private void onSubmitClicked() {
        // Only a status equal to the not-signed text (未签署) shows the progress dialog and starts a
        // request. Any other status, null included, just disables submit.
        if ("未签署".equals(this.status)) {
            this.submitButton.setEnabled(true);
            showProgressDialog();
            submitAgreement();
            return;
        }
        this.submitButton.setEnabled(false);
    }

    public void showMessage(String msg) {
        if (msg != null) {
            StringUtils.showError(this, msg);
        }
    }

    /**
     * Both branches work the same way. Error number "0" records the signing through AccountUtils,
     * and the status switches to signed only if the current account's flag for this exchange and
     * account reads "Y". 262 checks the delisting flag and 264 the risk-warning flag. Any other
     * number re-enables submit and shows the server message as an error. The method always returns
     * false.
     */
    protected boolean handleResponse(Packet response) {
        if (response.getFunctionId() == 262) {
            AgreementQueryPacket packet = new AgreementQueryPacket(response.getData());
            String code = packet.getErrorNo();
            if ("0".equals(code)) {
                AccountUtils.saveAgreementSigned(this.exchangeType, this.stockAccount);
                if ("Y".equals(AppCore.getInstance().getStockDataManager().getCurrentAccount().getDelistingSignFlag(this.exchangeType, this.stockAccount))) {
                    this.status = "已签署";
                    this.statusText.setText(this.status);
                    this.submitButton.setEnabled(false);
                }
                StringUtils.showInfo(this, packet.getErrorMsg());
            } else {
                this.submitButton.setEnabled(true);
                StringUtils.showError(this, packet.getErrorMsg());
            }
        }
        if (response.getFunctionId() == 264) {
            AgreementSignPacket packet2 = new AgreementSignPacket(response.getData());
            String code2 = packet2.getErrorNo();
            if ("0".equals(code2)) {
                AccountUtils.saveAgreementSigned(this.exchangeType, this.stockAccount);
                if ("Y".equals(AppCore.getInstance().getStockDataManager().getCurrentAccount().getRiskWarningSignFlag(this.exchangeType, this.stockAccount))) {
                    this.status = "已签署";
                    this.statusText.setText(this.status);
                    this.submitButton.setEnabled(false);
                }
                StringUtils.showInfo(this, packet2.getErrorMsg());
            } else {
                this.submitButton.setEnabled(true);
                StringUtils.showError(this, packet2.getErrorMsg());
            }
        }
        return false;
    }

    @Override
    protected boolean initTitleBar() {
        super.initTitleBar();
        // Only origin 1-21-4-45-2 replaces the title, with the risk-warning agreement wording;
        // other origins keep the base class title.
        if ("1-21-4-45-2".equals(this.fromActivity)) {
            this.titleText.setText("风险警示协议签署");
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.agreement_submit) {
            onSubmitClicked();
        }
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.stock_delisting_agreement_sign_activity);
        this.fromActivity = getIntent().getStringExtra("fromActivity");
        this.agreementId = getIntent().getStringExtra("id");
        this.exchangeType = getIntent().getStringExtra("exchange_type");
        this.stockAccount = getIntent().getStringExtra("stock_account");
        this.status = getIntent().getStringExtra("status");
        // The extras must be set before these two calls: initViews shows the status, and
        // loadBlockText needs both agreementId and the text view that initViews binds.
        initViews();
        loadBlockText();
    }
}
