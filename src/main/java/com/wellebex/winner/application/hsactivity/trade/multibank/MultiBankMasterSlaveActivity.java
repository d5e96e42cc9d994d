/*
 * Screen for moving funds between a master and a slave bank account. It queries the account list
 * and fills two account spinners from one shared adapter. For each side it shows the current
 * balance, the collectable balance and a money-type list. On submit it asks the user to confirm
 * the amount, after which TransferConfirmListener acts. MasterSlaveCallback and
 * MasterSlaveMessageTask feed responses back into the package-visible fields here, and a
 * successful transfer re-runs the account query.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.sdk.core.model.packet.trade.multibank.MultiBankAccountPacket;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class MultiBankMasterSlaveActivity extends TradeAbstractActivity {
    String outAccountNo;
    String inAccountNo;
    EditText amountInput;
    /**
     * One adapter backs both account spinners, so both list the same accounts in the same order.
     */
    ArrayAdapter<String> accountAdapter;
    ArrayAdapter<String> outMoneyTypeAdapter;
    ArrayAdapter<String> inMoneyTypeAdapter;
    /**
     * Holds the account rows behind a movable cursor; setIndex changes which row the getters read.
     */
    MultiBankAccountPacket accountInfo;

    private Spinner outAccountSpinner;

    private Spinner inAccountSpinner;

    private Spinner moneyTypeSpinner;

    private Spinner inMoneyTypeSpinner;

    private Button submitButton;

    private TextView outCurrentBalance;

    private TextView inCurrentBalance;

    private TextView outEnableBalance;

    private TextView inEnableBalance;

    /**
     * Rows shown on the out and in sides; refreshBalances reads them, and both start at row 0.
     */
    int outAccountIndex = 0;
    int inAccountIndex = 0;

    ResultHandler callback = new MasterSlaveCallback(this);

    /**
     * Builds "[" + bank name + fund account + " " + main-flag name + "]". When the main-flag name
     * is empty, flag "1" gives 主 and flag "0" gives 辅, so bank B, account 123 and flag 1 give
     * "[B123 主]". Any other flag leaves the name as it was.
     */
    String buildAccountLabel(MultiBankAccountPacket accountItem) {
        String accountType = null;
        StringBuffer label = new StringBuffer();
        label.append("[");
        label.append(accountItem.getBankName());
        label.append(accountItem.getFundAccount());
        label.append(" ");
        String mainFlagName = accountItem.getMainFlagName();
        if (mainFlagName == null || "".equals(mainFlagName)) {
            accountType = accountItem.getMainFlag();
            if (accountItem.getMainFlag() != null) {
                if ("1".equals(accountType)) {
                    mainFlagName = "主";
                } else if ("0".equals(accountType)) {
                    mainFlagName = "辅";
                }
            }
        }
        label.append(mainFlagName);
        label.append("]");
        return label.toString();
    }

    /**
     * The flag picks the side: true updates the out views and out money types, false updates the
     * in ones. The caller must set the cursor row first.
     */
    final void updateAccountView(MultiBankAccountPacket accountInfo, boolean outAccount) {
        if (outAccount == true) {
            outCurrentBalance.setText(accountInfo.getCurrentBalance());
            outEnableBalance.setText(accountInfo.getString("collect_balance"));
            fillOutMoneyTypes(accountInfo);
        } else {
            inCurrentBalance.setText(accountInfo.getCurrentBalance());
            inEnableBalance.setText(accountInfo.getString("collect_balance"));
            fillInMoneyTypes(accountInfo);
        }
    }

    /**
     * The amount is shown in the prompt and passed to TransferConfirmListener for the positive
     * button.
     */
    void showConfirmDialog(String amount) {
        WaringDialogMessage = "确定要转金额数量为" + amount;
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton("确定", new TransferConfirmListener(this, amount))
                .setNegativeButton("取消", null).setTitle("主辅资金划转")
                .setMessage(WaringDialogMessage).show();
    }

    /**
     * Needs the layout and amountInput, so it runs after initViews.
     */
    private void initKeyboard() {
        ScrollView sv = (ScrollView) findViewById(R.id.sv);
        softKeyBoard = new MySoftKeyBoard(this, 0);
        softKeyBoard.setScrollView(sv);
        softKeyBoard.addEditText(amountInput);
    }

    /**
     * Money-type codes "0", "1" and "2" each add one entry (人民币, 美元, 港币); any other code leaves
     * the list empty.
     */
    final void fillOutMoneyTypes(MultiBankAccountPacket accountInfo) {
        outMoneyTypeAdapter.clear();
        if (accountInfo.getMoneyType().equals("0")) {
            outMoneyTypeAdapter.add("人民币");
        } else if (accountInfo.getMoneyType().equals("1")) {
            outMoneyTypeAdapter.add("美元");
        } else if (accountInfo.getMoneyType().equals("2")) {
            outMoneyTypeAdapter.add("港币");
        }
        outMoneyTypeAdapter.notifyDataSetChanged();
    }

    final void requestAccounts() {
        // Responses arrive on callback, and MasterSlaveMessageTask fills the spinners and balances
        // from the account list.
        TradeRequests.queryMasterSlaveAccounts(callback);
    }

    /**
     * Uses the same code-to-name mapping as fillOutMoneyTypes, applied to the in-side list.
     */
    private void fillInMoneyTypes(MultiBankAccountPacket accountInfo) {
        inMoneyTypeAdapter.clear();
        if (accountInfo.getMoneyType().equals("0")) {
            inMoneyTypeAdapter.add("人民币");
        } else if (accountInfo.getMoneyType().equals("1")) {
            inMoneyTypeAdapter.add("美元");
        } else if (accountInfo.getMoneyType().equals("2")) {
            inMoneyTypeAdapter.add("港币");
        }
        inMoneyTypeAdapter.notifyDataSetChanged();
    }

    private void initViews() {
        // All adapters are created before the spinners are wired to them and before any response
        // can fill them.
        accountAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item);
        accountAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        outMoneyTypeAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item);
        outMoneyTypeAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        inMoneyTypeAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item);
        inMoneyTypeAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        outAccountSpinner = (Spinner) findViewById(R.id.outAccountSpinner);
        inAccountSpinner = (Spinner) findViewById(R.id.inAccountSpinner);
        moneyTypeSpinner = (Spinner) findViewById(R.id.moneytypespinner);
        inMoneyTypeSpinner = (Spinner) findViewById(R.id.in_moneytypespinner);

        outAccountSpinner.setAdapter(accountAdapter);
        inAccountSpinner.setAdapter(accountAdapter);

        moneyTypeSpinner.setAdapter(outMoneyTypeAdapter);
        inMoneyTypeSpinner.setAdapter(inMoneyTypeAdapter);

        outCurrentBalance = (TextView) findViewById(R.id.out_current_balance);
        inCurrentBalance = (TextView) findViewById(R.id.in_current_balance);

        outEnableBalance = (TextView) findViewById(R.id.out_enable_balance);
        inEnableBalance = (TextView) findViewById(R.id.in_enable_balance);

        amountInput = (EditText) findViewById(R.id.balance);
        StringUtils.initAmountInput(amountInput);

        // Selection and click listeners are attached last, once every view field they may touch is
        // bound.
        outAccountSpinner
                .setOnItemSelectedListener(new MasterAccountSelectListener(this));
        inAccountSpinner
                .setOnItemSelectedListener(new SlaveAccountSelectListener(this));
        moneyTypeSpinner.setOnItemSelectedListener(new MasterAccountCodeListener(
                this));
        inMoneyTypeSpinner
                .setOnItemSelectedListener(new SlaveAccountCodeListener(this));
        submitButton = (Button) findViewById(R.id.submit_ok_button);
        submitButton.setOnClickListener(new TransferClickListener(this));
    }

    /**
     * Reads the out row and then the in row, leaving the cursor on inAccountIndex.
     */
    final void refreshBalances(MultiBankAccountPacket accountInfo) {
        accountInfo.setIndex(outAccountIndex);
        outCurrentBalance.setText(accountInfo.getCurrentBalance());
        outEnableBalance.setText(accountInfo.getString("collect_balance"));
        fillOutMoneyTypes(accountInfo);
        accountInfo.setIndex(inAccountIndex);
        inCurrentBalance.setText(accountInfo.getCurrentBalance());
        inEnableBalance.setText(accountInfo.getString("collect_balance"));
    }

    public void showResultDialog() {
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setNegativeButton("关闭", new DismissDialogListener(this))
                .setTitle("主辅资金划转").setMessage(WaringDialogMessage)
                .show();
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "主辅资金划转";
    }

    @Override
    public void onWellebexCreate(Bundle bundle) {
        // Order matters here: the layout comes before the view lookups, the views and adapters
        // before the account query whose reply fills them, and the amount field before the
        // keyboard attaches to it.
        setContentView(R.layout.multi_bank_master_slave_transfer);
        initViews();
        requestAccounts();
        initKeyboard();
    }
}
