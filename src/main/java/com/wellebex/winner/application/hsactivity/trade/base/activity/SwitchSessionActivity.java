/*
 * Shows the accounts the user can switch to, merging a saved account history with the accounts the
 * stock data manager holds now, and asks for confirmation before a switch. History entries come
 * first, each account-and-type pair once, ticked if that pair is logged in. Data-manager accounts
 * not already listed are appended and ticked when they are the default. Tapping a row records its
 * position and opens dialog 3, whose two buttons share dialogListener.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.navigation.ConfigStore;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.stockwinner.dhzq.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SwitchSessionActivity extends TradeAbstractListActivity {
    private Button addAccountButton;
    ArrayAdapter<TradeAccountItem> accountAdapter;
    int checkedPosition = -1;
    protected DialogInterface.OnClickListener dialogListener = new SwitchSessionDialogListener(this);
    protected int selectedPosition = 0;

    /**
     * Parses the code as an integer: 1 to 4 give the ordinary, futures, margin and stock-option
     * labels, and any other number gives the unknown-type label. A null or non-numeric code throws
     * in parseInt, is caught, and also gives unknown; "3" gives margin, "x" gives unknown.
     */
    private String accountTypeName(String accountType) {
        try {
            switch (Integer.parseInt(accountType)) {
                case 1:
                    return "普通交易";
                case 2:
                    return "期货交易";
                case 3:
                    return "融资融券";
                case 4:
                    return "股票期权";
                default:
                    return "未知类型";
            }
        } catch (Exception e) {
            return "未知类型";
        }
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        this.selectedPosition = position;
        // The cast relies on ArrayAdapter with a single layout resource, which needs that layout
        // to be a TextView and fills it from each item's toString. The prompt therefore repeats
        // the row text after a line break.
        this.WaringDialogMessage = "是否切换至\n" + ((TextView) v).getText();
        showDialog(3);
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "切换交易账号";
    }

    @Override
    public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
        return this.dialogListener;
    }

    @Override
    public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
        return this.dialogListener;
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_switchusers_activity);
        getListView().setOnCreateContextMenuListener(this);
        getListView().setTextFilterEnabled(false);
        getListView().requestFocus();
        getListView().requestFocusFromTouch();
        getListView().setScrollingCacheEnabled(true);
        getListView().setScrollContainer(true);
        List<AccountInfo> accounts = AppCore.getInstance().getStockDataManager().getAccountList();
        // Keys join account code and numeric type code with a comma, so code 123 of type 1 gives
        // "123,1". History rows whose pair is present here are ticked.
        HashMap<String, Boolean> isLogin = new HashMap<>();
        if (accounts.size() > 0) {
            for (AccountInfo account : accounts) {
                isLogin.put(account.getAccountCode() + "," + account.getAccountType().getCode(), true);
            }
        }
        ConfigStore store = ConfigStore.getInstance(this);
        // Holds every account-and-type pair already listed, so repeated history entries and
        // data-manager accounts already shown are skipped.
        HashMap<String, Boolean> hash = new HashMap<>();
        ArrayList<TradeAccountItem> list = new ArrayList<>();
        if (store != null) {
            // entries are "account,type,name" separated by '|'
            String history = store.getString("account_his_list");
            if (!StringUtils.isEmpty((CharSequence) history)) {
                String[] accountList = history.split("\\|");
                for (int i = 0; i < accountList.length; i++) {
                    // The -1 limit keeps trailing empty fields, so an entry with an empty name
                    // still splits into three parts. For "A,1,x|A,1,y|B,2,z" two rows result: A
                    // type 1 named x and B type 2 named z; the second A entry is dropped.
                    String[] account2 = accountList[i].split(",", -1);
                    if (!hash.containsKey(account2[0] + "," + account2[1])) {
                        hash.put(account2[0] + "," + account2[1], true);
                        TradeAccountItem item = new TradeAccountItem(account2[0], account2[1], accountTypeName(account2[1]), false);
                        item.setAccountName(account2[2]);
                        if (isLogin.containsKey(account2[0] + "," + account2[1])) {
                            item.setChecked(true);
                        }
                        list.add(item);
                    }
                }
            }
        }
        if (accounts.size() > 0) {
            for (int i = 0; i < accounts.size(); i++) {
                AccountInfo account3 = accounts.get(i);
                String accountId = account3.getAccountId();
                String accountCode = account3.getAccountCode();
                String identify = "" + account3.getAccountType().getCode();
                // A data-manager account is skipped when either its account id or its account
                // code, with the same type, is already listed. These rows pass true as the last
                // constructor argument where history rows pass false, and they get no account
                // name.
                if (!hash.containsKey(accountId + "," + identify) && !hash.containsKey(accountCode + "," + identify)) {
                    String type = String.valueOf(account3.getAccountType().getCode());
                    TradeAccountItem item2 = new TradeAccountItem(account3.getAccountCode(), type, accountTypeName(type), true);
                    item2.setChecked(account3.isDefault());
                    list.add(item2);
                }
            }
        }
        // The adapter and button are set up before super.onWellebexCreate, which runs last.
        this.accountAdapter = new ArrayAdapter<>(this, R.layout.switch_item_layout, list.toArray(new TradeAccountItem[0]));
        // The adapter is filled from an array copy of the list, so later changes to list do not
        // reach it.
        super.setListAdapter(this.accountAdapter);
        this.addAccountButton = (Button) findViewById(R.id.add_account_btn);
        this.addAccountButton.setOnClickListener(new SwitchSessionClickListener(this));
        super.onWellebexCreate(savedInstanceState);
    }
}
