/*
 * Account list screen. onResume reloads the account_his_list setting each time the screen returns,
 * builds a new AccountListAdapter over the result and hides the edit icon when nothing is stored.
 * loadAccounts lists type 1, then type 3, then type 4 records and inserts blank separator records
 * between groups. The add icon and the title-bar right icon each get their own click listener.
 */
package com.wellebex.winner.userinfo.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.AccountRecord;
import com.wellebex.winner.navigation.ConfigStore;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.userinfo.UserInfoAbstractActivity;

import java.util.ArrayList;

public class UserInfoAccountManagerActivity extends UserInfoAbstractActivity{

    private PullToRefreshListView listView;

    private ImageView addButton;

    // 账号展示适配器
    AccountListAdapter adapter;

    // 本地存储账号
    private ArrayList<AccountRecord> accounts = new ArrayList<AccountRecord>();

    /**
     * 读取本地存储账号
     */
    private void loadAccounts() {
        accounts.clear();
        // 读取历史账号
        ConfigStore configStore = ConfigStore.getInstance(this);
        String history = null;
        if (configStore != null) {
            history = configStore.getString("account_his_list");
            // An empty history returns with the list already cleared, which onResume reports as no
            // accounts.
            if (StringUtils.isEmpty((CharSequence) history)) {
                return;
            }
            String[] inputNos = history.split("\\|");
            // 类型为1的账号
            for (int i = 0; i < inputNos.length; i++) {
                String[] strings = inputNos[i].split(",", -1);
                AccountRecord accountItem = new AccountRecord(strings[0],
                        strings[1], StringUtils.getAccountTypeName(strings[1]), false);
                accountItem.setExtra(strings[2]);
                if (strings[1].equals("1")) {
                    accounts.add(accountItem);
                }
            }
            // A blank record marks a group break. It is added only when the group before it is
            // non-empty and the records listed so far, breaks excluded, differ from the number of
            // stored records. If all three records are type 1, the size 3 equals 3 and no break is added.
            AccountRecord separator = new AccountRecord("", "", "", false);
            separator.setExtra("");
            boolean hasBreak = accounts.size() > 0 && accounts.size() != inputNos.length;
            if (hasBreak) {
                accounts.add(separator);
            }
            // 类型为3的账号
            for (int i = 0; i < inputNos.length; i++) {
                String[] strings = inputNos[i].split(",", -1);
                AccountRecord accountItem = new AccountRecord(strings[0],
                        strings[1], StringUtils.getAccountTypeName(strings[1]), false);
                accountItem.setExtra(strings[2]);
                if (strings[1].equals("3")) {
                    accounts.add(accountItem);
                }
            }
            // True when the list is non-empty and does not end in the first separator, so no
            // second break follows an existing one.
            boolean threeListed = accounts.size() > 0 && accounts.get(accounts.size() - 1) != separator;
            separator = new AccountRecord("", "", "", false);
            separator.setExtra("");
            // The first break is subtracted so only records are counted. Example: types 1, 3, 4
            // give size 3 minus 1, which is 2, not 3, so a break goes before type 4; types 1 and 3
            // give 3 minus 1, equal to 2, and none is added.
            if (threeListed && accounts.size() - (hasBreak ? 1 : 0) != inputNos.length) {
                accounts.add(separator);
            }
            // 类型为4的账号
            for (int i = 0; i < inputNos.length; i++) {
                String[] strings = inputNos[i].split(",", -1);
                AccountRecord accountItem = new AccountRecord(strings[0],
                        strings[1], StringUtils.getAccountTypeName(strings[1]), false);
                accountItem.setExtra(strings[2]);
                if (strings[1].equals("4")) {
                    accounts.add(accountItem);
                }
            }
        }
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.userinfo_message_center_layout);
        listView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        addButton = (ImageView) findViewById(R.id.account_add);
        addButton.setVisibility(View.VISIBLE);
        addButton.setImageResource(R.drawable.search_add_my_stock);
        addButton.setOnClickListener(new AccountLoginClickListener(this));
    }

    @Override
    protected void initData() {
        this.titleText.setText("账号管理");
        // rightImage was found by initTitleBar, which the base onCreate runs before initData.
        rightImage.setOnClickListener(new AccountEditClickListener(this));
    }

    @Override
    protected void afterInit() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadAccounts();
        // A new adapter is set on every resume, over the same accounts list that loadAccounts
        // refilled.
        adapter = new AccountListAdapter(this, this, accounts);
        listView.setAdapter(adapter);

        if (accounts == null || accounts.size() == 0) {
            Toast.makeText(UserInfoAccountManagerActivity.this,
                    "无账号", Toast.LENGTH_LONG).show();
            // Separators are only added after a record, so an empty list means no stored type 1, 3
            // or 4 accounts.
            rightImage.setVisibility(View.GONE);
        } else {
            rightImage.setVisibility(View.VISIBLE);
        }
    }
}
