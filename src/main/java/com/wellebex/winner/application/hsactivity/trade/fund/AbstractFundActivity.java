/*
 * Shared base for fund trading screens. onWellebexCreate wires the fund code, name, NAV, OK button
 * and optional dividend spinner, and showFundInfo fills the fund details when a FundInfoPacket
 * arrives. Subclasses supply onFundClick, onHandleMessage and onInfoLoaded; setting pendingQuery
 * makes onInfoLoaded run once after the next successful load. showRiskWarning compares account and
 * product risk levels, and showRiskTestPrompt asks for a risk assessment. On create the class also
 * queries money types and, when the config calls for it, checks e-contract signing through
 * ContractRightsCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.protocol.common.business.packet.trade.AuthProductResponse;
import com.wellebex.sdk.common.business.trade.packets.fund.FundInfoPacket;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.base.watcher.BranchSelectionCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.navigation.AccountUtils;
import com.wellebex.winner.navigation.AppLog;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public abstract class AbstractFundActivity extends TradeAbstractActivity {
    protected String chargeType;
    protected String contractType;
    protected Handler riskHandler;
    protected FundContractSigner dataModel;
    protected String endDate;
    protected FundInfoPacket fundInfo;
    protected String fundCompany;
    protected EditText fundCode;
    protected TextView fundName;
    protected TextView fundNav;
    protected FundRiskHelper helper;
    /**
     * Code of the last fund whose info was shown; it starts empty.
     */
    protected String lastCode = "";
    protected Button okButton;
    protected String ofundType;
    /**
     * When set, showFundInfo calls onInfoLoaded once after a successful load. The flag stays set
     * if the lookup returned no rows.
     */
    protected boolean pendingQuery = false;
    protected String riskLevel;
    protected String riskLevelName;
    private Spinner bonusSpinner;
    private View.OnClickListener buttonClickListener = new FundOkClickListener(this);
    private ResultHandler callback = new ContractRightsCallback(this);
    /**
     * A mode of 1 or 2 enables the client-type branch in showFundInfo; the default 0 skips it.
     */
    protected int mode = 0;
    protected Handler networkHandler = new FundActivityHandler(this);

    /**
     * The query with function id 28594 is sent only when the current user's extra info has no
     * etcconvention_rights value. Its reply goes to callback.
     */
    private void checkContractRights() {
        String etcRights = (String) AppCore.getInstance().getStockDataManager().getCurrentUser().getExtraInfo().get("etcconvention_rights");
        if (StringUtils.isEmpty(etcRights)) {
            AuthProductResponse response = new AuthProductResponse(28594);
            AppLog.log("电子合同流程1需求通过28594查是否签约电子约定书fid:" + response.getFunctionId(), "etcRights:" + etcRights);
            TradeRequests.sendRequest(response, this.callback);
        }
    }

    protected abstract void onFundClick(View view);

    protected abstract void onHandleMessage(Message message);

    protected void showFundInfo(FundInfoPacket r) {
        this.fundInfo = r;
        // The packet is stored in fundInfo before this check, so fundInfo holds the latest lookup
        // even when that lookup found nothing.
        if (r == null || r.getRowCount() <= 0) {
            showToast(R.string.nullsuchfund);
            return;
        }
        // Only the first row of the packet is read.
        r.setCurrentRow(0);
        // lastCode is taken from the current input text, not from the packet.
        this.lastCode = this.fundCode.getText().toString();
        this.fundName.setText(r.getFieldValue("fund_name"));
        this.fundNav.setText(r.getFieldValue("nav"));
        String status = AppCore.getInstance().getStockDataManager().getCurrentUser().getClientType();
        if ((this.mode == 1 || this.mode == 2) && status != null) {
            if ("0".equals(status) || status.trim().length() <= 0) {
                r.getFieldValue("person_invest");
            } else {
                r.getFieldValue("mach_invest");
            }
        }
        this.fundCompany = r.getFieldValue("fund_company");
        this.riskLevelName = r.getFieldValue("fund_risklevel_name");
        this.chargeType = r.getFieldValue("charge_type");
        this.endDate = r.getFieldValue("end_date");
        this.riskLevel = r.getFieldValue("fund_risklevel");
        this.contractType = r.getFieldValue("contract_type");
        this.ofundType = r.getFieldValue("ofund_type");
        // onInfoLoaded runs before pendingQuery is cleared, so a subclass that reads the flag
        // inside it still sees true.
        if (this.pendingQuery) {
            onInfoLoaded();
            this.pendingQuery = false;
        }
    }

    protected void onCodeChanged(String fundCode) {
    }

    protected boolean isChoiceEnabled() {
        return false;
    }

    protected void clearFundInfo() {
        this.fundName.setText("");
        this.fundNav.setText("");
    }

    /**
     * Both the account risk level and productRiskLevel must be decimal integer strings, or
     * Integer.valueOf throws. When getRiskName is empty, the account name is derived from the
     * account's level.
     */
    public void showRiskWarning(String productRiskLevel) {
        AccountInfo stockUserInfo = AppCore.getInstance().getStockDataManager().getCurrentUser();
        String info = stockUserInfo.getRiskLevel();
        String accountRiskName = stockUserInfo.getRiskName();
        if (TextUtils.isEmpty(accountRiskName)) {
            accountRiskName = StringUtils.toRiskLevelName(info);
        }
        // An account level of 3 against a product level of 2 gives the lower-than text, and 3
        // against 5 gives the higher-than text.
        if (Integer.valueOf(info).intValue() > Integer.valueOf(productRiskLevel).intValue()) {
            info = "产品风险等级：" + StringUtils.toRiskLevelName(productRiskLevel) + ",低于账户风险等级：" + accountRiskName + "是否确定购买？";
        } else if (Integer.valueOf(info) == Integer.valueOf(productRiskLevel)) {
            info = "产品风险等级：" + StringUtils.toRiskLevelName(productRiskLevel) + ",等于账户风险等级：" + accountRiskName + "是否确定购买？";
        } else {
            info = "产品风险等级：" + StringUtils.toRiskLevelName(productRiskLevel) + ",高于账户风险等级：" + accountRiskName + "是否确定购买？";
        }
        // Only the positive button has a listener, RiskConfirmListener. The negative button only
        // closes the dialog.
        new AlertDialog.Builder(this).setTitle("风险提示").setMessage(info).setPositiveButton(17039370, new RiskConfirmListener(this)).setNegativeButton(17039360, null).show();
    }

    protected boolean isDividendEnabled() {
        String curEntity = AppCore.getInstance().getConfigManager().getConfig("fund_dividend_flag");
        // The result is true only when the fund_dividend_flag config is exactly "1". Any other
        // value, including "0", turns the dividend choice off.
        if (curEntity.equals("0") || !curEntity.equals("1")) {
            return false;
        }
        return true;
    }

    protected abstract void onInfoLoaded();

    @Override
    public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
        return new CancelDialogListener(this);
    }

    @Override
    public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
        return new ConfirmDialogListener(this);
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // Views are looked up first, so the layout must already be set when this method runs.
        this.fundCode = (EditText) findViewById(R.id.fund_code);
        this.fundName = (EditText) findViewById(R.id.fund_name);
        this.fundNav = (EditText) findViewById(R.id.fund_nav);
        this.okButton = (Button) findViewById(R.id.fund_ok_button);
        this.bonusSpinner = (Spinner) findViewById(R.id.fund_bonus);
        // The spinner is optional in the layout. When it is present, dividend support decides
        // between a two-item adapter and hiding fund_bonus_table.
        if (this.bonusSpinner != null) {
            if (isDividendEnabled()) {
                // The item at position 1, "现金分红", is the one getBonusType maps to "1"; position 0
                // maps to "0".
                String[] items = new String[]{getString(R.string.zaitouzi), "现金分红"};
                ArrayAdapter adapter = new ArrayAdapter(this, 17367048, items);
                adapter.setDropDownViewResource(17367049);
                this.bonusSpinner.setAdapter(adapter);
            } else {
                findViewById(R.id.fund_bonus_table).setVisibility(View.GONE);
            }
        }
        // The watcher is attached before any fund_code from the intent is set, so a preset code
        // passes through FundCodeInputListener just like typed input.
        BranchSelectionCallback callback = new BranchSelectionCallback(10, 6);
        callback.setListener(new FundCodeInputListener(this));
        this.fundCode.addTextChangedListener(callback);
        String code = getIntent().getStringExtra("fund_code");
        if (code != null) {
            this.fundCode.setText(code);
        }
        this.okButton.setOnClickListener(this.buttonClickListener);
        // helper is created only when a subclass enables choice and stays null otherwise; it tells
        // the subclass's handler to submit. The risk check is skipped when "is_choice" is "true".
        if (isChoiceEnabled()) {
            String isChoice = (String) AppCore.getInstance().getStockDataManager().getCurrentUser().getExtraInfo().get("is_choice");
            this.helper = new FundRiskHelper(this, this.handler);
            if (isChoice == null || !isChoice.equals("true")) {
                this.helper.checkRisk();
            }
        }
        // showFundInfo later overwrites this intent value with the packet's fund_company.
        this.fundCompany = getIntent().getStringExtra("fund_company");
        // The money-type query reply goes to networkHandler, a FundActivityHandler bound to this
        // activity.
        TradeRequests.sendMoneyTypeQuery(0, this.networkHandler);
        // The contract check runs only when the config value equals "1".
        if (AppCore.getInstance().getConfigManager().getConfig("trade_etc_contract_sign_type").equals("1")) {
            checkContractRights();
        }
    }

    public String getBonusType() {
        // Without a spinner the result is "0". With one, position 1 gives "1" and any other
        // position gives "0".
        return this.bonusSpinner == null ? "0" : this.bonusSpinner.getSelectedItemPosition() == 1 ? "1" : "0";
    }

    public void showRiskTestPrompt() {
        String title;
        // The title depends only on whether corp_valid_flag is "2"; the message is the same in
        // both cases.
        if ("2".equals(AccountUtils.getUserParams().get("corp_valid_flag"))) {
            title = "风险测评提示";
        } else {
            title = "风险测评过期";
        }
        // Only the "是" button has a listener, and RiskTestListener receives this activity for both
        // of its arguments.
        new AlertDialog.Builder(this).setTitle(title).setMessage("您尚未进行风险承受能力评测或评测结果已过期，请先进行评测！").setNegativeButton("否", null).setPositiveButton("是", new RiskTestListener(this, this)).show();
    }

    public void onReset() {
    }
}
