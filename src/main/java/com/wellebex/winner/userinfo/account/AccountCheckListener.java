/*
 * Per-row checkbox handler: adds or removes its record from the edit screen's selectedAccounts,
 * then sets the select-all box's drawable and its tag, true or false, by whether every account is
 * now selected.
 */
package com.wellebex.winner.userinfo.account;

import android.view.View;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.AccountRecord;
import com.wellebex.winner.application.widget.ViewClickListener;

/*package*/ class AccountCheckListener implements ViewClickListener {

    final AccountEditAdapter adapter;

    final ViewHolder holder;

    final AccountRecord accountItem;

    AccountCheckListener(AccountEditAdapter adapter,
        ViewHolder holder, AccountRecord accountItem) {
        this.adapter = adapter;
        this.holder = holder;
        this.accountItem = accountItem;
    }

    @Override
    public void onClick(View arg0) {
        // By the time onClick runs the box has already toggled, so isChecked is the new state.
        if (holder.checkBox.isChecked()) {
            holder.checkBox.setChecked(true);
            adapter.activity.selectedAccounts.add(accountItem);
        } else {
            holder.checkBox.setChecked(false);
            adapter.activity.selectedAccounts.remove(accountItem);
        }
        // Only the drawable and tag change, not the checked state, so SelectAllListener is not
        // triggered; its next tap reads this tag. Example: 3 of 3 selected sets the tag to true.
        if (adapter.activity.selectedAccounts.size() == adapter.activity.allAccounts
                .size()) {
            adapter.activity.selectAllCheckBox
                    .setButtonDrawable(R.drawable.my_stock_select);
            adapter.activity.selectAllCheckBox.setTag("true");
        } else {
            adapter.activity.selectAllCheckBox
                    .setButtonDrawable(R.drawable.my_stock_noselect);
            adapter.activity.selectAllCheckBox.setTag("false");
        }
    }
}
