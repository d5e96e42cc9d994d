/*
 * Select-all handler that toggles between selecting every account and none, driven by the box's
 * tag rather than its checked state.
 */
package com.wellebex.winner.userinfo.account;

import android.widget.CompoundButton;

import com.wellebex.stockwinner.dhzq.R;

/**
 * 编辑页面全选复选框选择监听器
 */
/*package*/ class SelectAllListener implements CompoundButton.OnCheckedChangeListener {

    final UserInfoAccountEditActivity activity;

    SelectAllListener(UserInfoAccountEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Tag false selects all; any other tag clears. The tag is used because
        // AccountCheckListener updates it when single rows make the selection full or partial,
        // without changing isChecked.
        if ("false".equals(buttonView.getTag()) ) {
            // 标记为全选
            buttonView.setTag("true");
            // 已选账号全部选中
            activity.selectedAccounts.clear();
            for (int i = 0; i < activity.allAccounts.size(); i++) {
                activity.selectedAccounts.add(activity.allAccounts.get(i));
            }
            buttonView.setButtonDrawable(R.drawable.my_stock_select);
            activity.adapter.notifyDataSetChanged();
        } else {
            // 标记为未全选
            buttonView.setTag("false");
            // 取消全选
            activity.selectedAccounts.clear();
            buttonView.setButtonDrawable(R.drawable.my_stock_noselect);
            activity.adapter.notifyDataSetChanged();
        }
    }
}
