/*
 * Fund subscription screen. The user enters a fund code and an amount; onReset validates them and
 * shows confirmation dialog 3 with a summary. Once fund info is loaded, onInfoLoaded checks
 * contract-sign permission and then hands off to a FundContractSigner, a helper request or
 * submitSubscription. submitSubscription chooses between two TradeRequests calls based on a config
 * value and the fund's ofundType. Replies reach onHandleMessage, which switches on the packet's
 * function id to show available funds, an order result or the fund's details.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.sdk.common.business.trade.packets.entrust.EntrustResultPacket;
import com.wellebex.sdk.common.business.trade.packets.fund.FundInfoPacket;
import com.wellebex.sdk.common.business.trade.packets.fund.FundPurchasePacket;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.navigation.AccountUtils;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

/**
 * 申购界面
 * 
 */
@SuppressLint("HandlerLeak")
public class FundShengouActivity extends AbstractFundActivity {
    /**
     * Subscription amount. onReset requires it to be non-empty with at most one dot, and it is
     * cleared after a successful order and in clearFundInfo.
     */
    private EditText balanceInput;
    /**
     * Shows enable_balance read from a 405 reply.
     */
    private TextView availableFundText;

    /**
     * Despite its name, this only binds the custom soft keyboard to the amount and fund code
     * fields. It is called at the end of onWellebexCreate, after balanceInput has been looked up.
     */
    private void queryContractSign() {
        ScrollView scrollView = (ScrollView) findViewById(R.id.sv);
        softKeyboard = new MySoftKeyBoard(this, 0);
        softKeyboard.setScrollView(scrollView);
        softKeyboard.registerEditText(balanceInput);
        softKeyboard.registerEditText(fundCode);
    }

    /**
     * Only Packet objects are handled, and any other message is ignored. The progress dialog is
     * dismissed for every packet, success or not. A failed packet only shows its error message.
     */
    @Override
    protected void onHandleMessage(Message msg) {
        if (msg.obj instanceof Packet) {
            dismissProgressDialog();
            Packet packet = (Packet) msg.obj;
            byte[] data = packet.getData();

            if (NetworkSender.isSuccess(packet)) {
                switch (packet.getFunctionId()) {
                case 405:
                    FundListResponse response405 = new FundListResponse(data);

                    if (response405 == null || response405.getDataset() == null) {
                        break;
                    }
                    // Positions the response on row 0 so that getString reads enable_balance from
                    // that row.
                    response405.setIndex(0);
                    String enableBalance = response405.getString("enable_balance");
                    availableFundText.setText(enableBalance);
                    break;
                case 7402:
                    FundPurchasePacket generalProductResponse = new FundPurchasePacket(data);
                    String rengouResult1;

                    String rengouResult = generalProductResponse.getErrorNo();
                    // An error number that is neither "0" nor empty means failure, and the dialog
                    // shows the server's error info. For example, "0" takes the success path and
                    // builds the message from the entrust number.
                    if (!"0".equals(rengouResult) && !StringUtils.isEmpty(rengouResult)) {
                        rengouResult1 = generalProductResponse.getErrorInfo();
                    } else {
                        rengouResult1 = "基金申购已提交,合同号:" + generalProductResponse.getEntrustNo();
                        // On success the form is cleared, focus returns to the code field, and
                        // sendMoneyTypeQuery(0, ...) is sent on networkHandler.
                        balanceInput.setText("");
                        fundCode.setText("");
                        fundName.setText("");
                        fundNav.setText("");
                        fundCode.requestFocus();
                        TradeRequests.sendMoneyTypeQuery(0, networkHandler);
                    }
                    // Both outcomes use the same dialog, titled with the subscription string; its
                    // single button only closes it.
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.ft_shengou)
                            .setNegativeButton("确定", null)
                            .setIcon(android.R.drawable.ic_menu_agenda)
                            .setMessage(rengouResult1).show();
                    break;
                case 7475:
                    EntrustResultPacket holidayTradeResponse = new EntrustResultPacket(data);

                    // Here any error number other than "0", including an empty one, counts as
                    // failure, unlike the 7402 branch.
                    if (!"0".equals(holidayTradeResponse.getErrorNo())) {
                        StringUtils.showAlert(this, "委托失败,错误信息："
                                + holidayTradeResponse.getErrorInfo());
                        break;
                    }
                    StringUtils.showAlert(this, "委托成功,流水序号:"
                            + holidayTradeResponse.getEntrustNo());
                    break;

                case 7413:
                    // A null body means no fund matched the code, so only a no-such-fund toast is
                    // shown.
                    if (data == null) {
                        showToast(R.string.nullsuchfund);
                        return;
                    }

                    FundInfoPacket fundInfo = new FundInfoPacket(data);
                    showFundInfo(fundInfo);
                    break;

                default:
                    break;
                }
            } else {
                showToast(packet.getErrorMessage());
            }
        }
    }

    /**
     * Only the OK button is handled. For the htzq app type, the user must have passed the risk
     * test and the fund must carry a risk level before the risk warning is shown; a blank
     * riskLevel is reported as no such fund code. Other app types go straight to onReset's input
     * checks.
     */
    @Override
    protected void onFundClick(View v) {
        if (v.getId() == R.id.fund_ok_button) {
            if ("htzq".equals(AppCore.getInstance().getAppType())) {
				if (!AccountUtils.isRiskTested()) {
					showRiskTestPrompt();
				} else if (StringUtils.isBlank(riskLevel)) {
					StringUtils.showToastMessage("无此基金代码");
				} else {
					showRiskWarning(riskLevel);
				}
			} else {
				onReset();
			}
        }
    }

    @Override
    protected boolean isChoiceEnabled() {
        // Choice handling is on when function 1-21-5-13 is enabled in storage. onReset uses the
        // same key to add the risk-level lines to its summary.
        return AppCore.getInstance().getStorageManager().isFunctionEnabled("1-21-5-13");
    }

    @Override
    protected void clearFundInfo() {
        // After the superclass clears the shared fund fields, the amount is emptied too.
        super.clearFundInfo();

        this.balanceInput.setText("");
    }

    /**
     * Sends the subscription while a progress dialog shows, with the reply going to
     * networkHandler. The dividend type is sent only when isDividendEnabled is true; otherwise it
     * is null.
     */
    protected void submitSubscription(String choice) {
        showProgressDialog();

        String dividendType = null;
        if (isDividendEnabled()) {
            dividendType = getBonusType();
        }
        // sendCompanyUpdate is used only when config trade_cash_product_type is "0" and ofundType
        // is "m" or "M". Every other case sends the full request with charge type, choice,
        // dividend type and risk level.
        if (AppCore.getInstance().getConfigManager().getConfig("trade_cash_product_type").equals("0") && !TextUtils.isEmpty(this.ofundType) && this.ofundType.equalsIgnoreCase("m")) {
            TradeRequests.sendCompanyUpdate(fundCode.getText()
                    .toString(), fundCompany, balanceInput.getText()
                    .toString(), networkHandler);
        } else {
            TradeRequests.sendRiskRequest(fundCode.getText().toString(),
                    fundCompany, balanceInput.getText().toString(), chargeType, choice, dividendType, riskLevel, networkHandler);
        }
    }

    @Override
    protected void onInfoLoaded() {
        // Nothing happens unless FundContractSigner.checkSignPermission allows it. Unless
        // trade_etc_contract_sign_type is "2", a FundContractSigner is created on the first call
        // and updated with the new fundInfo on later calls. With "2", the order goes through
        // helper with the fixed argument "20" when choice is enabled, or is submitted with an
        // empty choice otherwise.
        if (FundContractSigner.checkSignPermission(this, this.fundInfo)) {
			if (!AppCore.getInstance().getConfigManager().getConfig("trade_etc_contract_sign_type").equals("2")) {
				if (dataModel == null)
					this.dataModel = new FundContractSigner(this, new ShengouCheckCallback(this), fundInfo);
				else
					this.dataModel.setData(this.fundInfo);
			} else if (isChoiceEnabled())
				helper.sendRequest(this.fundCode.getText().toString(), this.fundCompany, "20");
			else
				submitSubscription("");
		}
    }

    @Override
    public CharSequence getCustomeTitle() {
        return this.getResources().getText(R.string.ft_shengou);
    }

    @Override
    public int getWarningDialogTitle() {
        return R.string.ft_shengou;
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // The views are looked up before super.onWellebexCreate and queryContractSign, which
        // registers balanceInput with the soft keyboard.
        setContentView(R.layout.trade_fund_rengou_activity);
        TextView priceLabel = (TextView) this.findViewById(R.id.fund_price_label);
        priceLabel.setText(R.string.shengoubalance_label);
        balanceInput = (EditText) this.findViewById(R.id.balance);
        balanceInput.setHint("请输入申购金额");
        availableFundText = (TextView) this.findViewById(R.id.keyongzijin);

        // These are assigned before super.onWellebexCreate so the superclass setup already sees
        // this mode and handler.
        mode = 2;
        handler = new ShengouHandler(this);
        super.onWellebexCreate(savedInstanceState);

        this.queryContractSign();
    }

    /**
     * Validates the code and then the amount, builds the confirmation text into
     * WaringDialogMessage, and opens dialog 3. Each failed check shows one toast and stops.
     */
    @Override
    public void onReset() {
        String code = this.fundCode.getText().toString();
        if (code.length() == 0) {
            showToast(R.string.codeisnull);
            return;
        }
        String balance = this.balanceInput.getText().toString();
        if (balance.length() == 0) {
            showToast(R.string.balanceisnull);
            return;
        }
        // At most one dot is allowed, and each dot-separated part must pass StringUtils.isNumeric.
        // For example, "100.50" is checked as "100" and "50".
        String[] balances = balance.split("\\.");
        // For example, "1.2.3" fails on the first pass because its first and last dots differ.
        // "100." passes, because split drops the trailing empty part and leaves only "100".
        for (int i = 0; i < balances.length; i++) {
            if (balance.indexOf('.') != balance.lastIndexOf('.') || !StringUtils.isNumeric(balances[i])) {
                showToast("申购金额错误");
                return;
            }
        }

        StringBuilder txt = new StringBuilder();
        txt.append("基金名称：").append(this.fundName.getText()).append("\n");
        txt.append("基金代码：").append(code).append("\n");
        txt.append("申购金额：").append(balance).append("\n");
        txt.append("基金净值：").append(this.fundNav.getText()).append("\n");
        // The risk lines are added only when 1-21-5-13 is enabled, the same switch that
        // isChoiceEnabled reads.
        if (AppCore.getInstance().getStorageManager().isFunctionEnabled("1-21-5-13")) {
            txt.append("基金风险等级：").append(riskLevelName).append("\n");
            txt.append("客户风险等级：").append(FundRiskHelper.getUserRiskLevel()).append("\n");
        }
        this.WaringDialogMessage = txt.toString();
        showDialog(3);
    }
}
