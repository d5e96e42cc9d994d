/*
 * Delete-area handler: passes each selected record to saveAccount, empties the selection, reloads
 * allAccounts from storage and refreshes the list.
 */
package com.wellebex.winner.userinfo.account;

import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.activity.AccountRecord;

/**
 * 编辑页面删除点击监听器
 */
/*package*/ class DeleteClickListener implements View.OnClickListener {

    final UserInfoAccountEditActivity activity;

    DeleteClickListener(UserInfoAccountEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 处理选中账号
        for (int i = 0; i < activity.selectedAccounts.size(); i++) {
            AccountRecord item = activity.selectedAccounts.get(i);
            // Clicks run on the UI thread, where runOnUiThread runs the runnable at once, so each
            // save ends before loadAccounts reads storage.
            activity.saveAccount(item);
        }
        // 更新已选账号列表
        activity.selectedAccounts.clear();
        // 重新加载账号
        activity.loadAccounts();
        // 更新界面
        activity.adapter.notifyDataSetChanged();
    }
}
