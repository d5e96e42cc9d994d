/*
 * Edit screen over the stored accounts. The base onCreate runs setContentLayout, which finds the
 * views and attaches the select-all and delete listeners, before initData, which loads allAccounts
 * and sets the adapter. allAccounts and selectedAccounts are package fields shared with the
 * adapter and listeners. Row checkboxes and select-all change selectedAccounts, and delete saves
 * each selected record, clears the selection and calls loadAccounts again.
 */
package com.wellebex.winner.userinfo.account;

import android.util.Log;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.AccountRecord;
import com.wellebex.winner.application.widget.ListViewInterceptor;
import com.wellebex.winner.navigation.ConfigStore;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.userinfo.UserInfoAbstractActivity;

import java.util.ArrayList;

public class UserInfoAccountEditActivity extends UserInfoAbstractActivity {

    // 账号展示listview
    private ListViewInterceptor listView;

    // 编辑页面全选按钮
    CheckBox selectAllCheckBox;

    // 编辑页面删除布局
    private FrameLayout deleteLayout;

    // 账号展示适配器
    AccountEditAdapter adapter;

    // 已选账号
    ArrayList<AccountRecord> selectedAccounts = new ArrayList<AccountRecord>();

    // 所有账号
    ArrayList<AccountRecord> allAccounts = new ArrayList<AccountRecord>();

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.userinfo_edit_message_layout);
        listView = (ListViewInterceptor) findViewById(R.id.edit_message_list);
        selectAllCheckBox = (CheckBox) findViewById(R.id.all_message_check_box);
        // Starts as false so the first select-all tap selects every account.
        selectAllCheckBox.setTag("false");
        selectAllCheckBox.setOnCheckedChangeListener(new SelectAllListener(this));
        deleteLayout = (FrameLayout) findViewById(R.id.delete_layout);
        deleteLayout.setOnClickListener(new DeleteClickListener(this));
    }

    /**
     * 在UI线程中提交账号记录
     *
     * @param accountItem 账号
     */
    final void saveAccount(final AccountRecord accountItem) {
        // The store is fetched here and handed to the runnable, which does the actual write.
        final ConfigStore configStore = ConfigStore.getInstance(this);
        Log.e("test", "test--data--" + configStore.getString("account1"));
        runOnUiThread(new SaveAccountRunnable(this, accountItem, configStore));
    }

    /**
     * 加载本地存储账号
     */
    final void loadAccounts() {
        // 清空所有账号
        allAccounts.clear();
        // 读取历史账号
        ConfigStore configStore = ConfigStore.getInstance(this);
        String history = null;
        // A null store leaves allAccounts empty, as does an empty history below, because the list
        // is cleared first.
        if (configStore != null) {
            history = configStore.getString("account_his_list");
            Log.e("test", "tet--" + history);
            if (StringUtils.isEmpty((CharSequence) history)) {
                return;
            }
            // account_his_list holds records separated by "|", each "account,type,extra". Every
            // record needs a third field: split with a limit of -1 keeps it even when empty, so
            // strings[2] is present.
            String[] inputNos = history.split("\\|");
            // 类型为1的账号
            for (int i = 0; i < inputNos.length; i++) {
                // The same record is parsed again in each of the three passes; only the type test
                // decides which pass keeps it.
                String[] strings = inputNos[i].split(",", -1);
                AccountRecord accountItem = new AccountRecord(strings[0],
                        strings[1], StringUtils.getAccountTypeName(strings[1]), false);
                accountItem.setExtra(strings[2]);
                // Three passes order the list as all type 1 records, then type 3, then type 4,
                // each in stored order; other types are left out. Example: a,3,|b,1,|c,4, loads as
                // b, a, c.
                if (strings[1].equals("1")) {
                    allAccounts.add(accountItem);
                }
            }
            // 类型为3的账号
			for (int i = 0; i < inputNos.length; i++) {
				String[] strings = inputNos[i].split(",", -1);
				AccountRecord accountItem = new AccountRecord(strings[0],
						strings[1], StringUtils.getAccountTypeName(strings[1]), false);
				accountItem.setExtra(strings[2]);
				if (strings[1].equals("3")) {
					allAccounts.add(accountItem);
				}
			}
			// 类型为4的账号
			for (int i = 0; i < inputNos.length; i++) {
				String[] strings = inputNos[i].split(",", -1);
				AccountRecord accountItem = new AccountRecord(strings[0],
						strings[1], StringUtils.getAccountTypeName(strings[1]), false);
				accountItem.setExtra(strings[2]);
				if (strings[1].equals("4")) {
					allAccounts.add(accountItem);
				}
			}
        }
    }

    @Override
    protected void initData() {
        // titleText exists here because initTitleBar runs before initData.
        titleText.setText("编辑");
        loadAccounts();
        // The activity serves as both the data owner and the inflation context.
        adapter = new AccountEditAdapter(this, this);
        listView.setAdapter(adapter);
    }

    @Override
    protected void afterInit() {
        super.afterInit();
    }
}
