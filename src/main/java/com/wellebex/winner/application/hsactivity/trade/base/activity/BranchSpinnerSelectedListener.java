/*
 * Reacts to a choice in the login account-type spinner by reading and writing the login activity's
 * fields directly. It reports an analytics event when that is enabled and decides whether the
 * branch row shows and whether account mode is on. It then tells the callback which type code
 * applies and reloads remembered accounts, so the activity's spinner and views must be set up
 * before a selection fires.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TableRow;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.base.watcher.BranchSelectionCallback;
import com.wellebex.stockwinner.dhzq.R;
import com.tendcloud.tenddata.TCAgent;

class BranchSpinnerSelectedListener implements AdapterView.OnItemSelectedListener {
    final LoginActivity loginActivity;

    BranchSpinnerSelectedListener(LoginActivity activity, BranchSelectionCallback callback) {
        this.loginActivity = activity;
        this.branchCallback = callback;
    }

    final BranchSelectionCallback branchCallback;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // The event is reported only when the config flag is exactly "1".
        if (AppCore.getInstance().getConfigManager().getConfig("talkigdata_enable").equals("1")) {
            TCAgent.onEvent(view.getContext(), "300000");
        }

        TableRow tradeTypeRow = (TableRow) this.loginActivity.findViewById(R.id.tradeTypeRow);
        TableRow branchRow = (TableRow) this.loginActivity.findViewById(R.id.stock_branchs);

        String selectedAccount = this.loginActivity.accountTypeSpinner.getSelectedItem().toString();
        // Only the user account type together with a hybrid login hides the branch row and sets
        // account mode. Every other case clears account mode and shows the row, unless
        // isSecuCenterTrade is true; then the row's visibility is left untouched.
        if (LoginActivity.USER_ACCOUNT_TYPE.label.equals(selectedAccount)) {
            if (this.loginActivity.isHybridLogin) {
                this.loginActivity.isAccountMode = true;
                branchRow.setVisibility(View.GONE);
            } else {
                this.loginActivity.isAccountMode = false;
                if (!this.loginActivity.isSecuCenterTrade()) {
                    branchRow.setVisibility(View.VISIBLE);
                }
            }
        } else {
            this.loginActivity.isAccountMode = false;
            if (!this.loginActivity.isSecuCenterTrade()) {
                branchRow.setVisibility(View.VISIBLE);
            }
        }

        // Position 0 maps to 12 and any other position to 10; for example, picking the second
        // entry (pos 1) sends 10.
        this.branchCallback.onAccountTypeSelected(pos == 0 ? 12 : 10);

        // Typed inputs are cleared only when a non-first entry is picked; remembered accounts are
        // reloaded for every selection.
        if (pos != 0) {
            this.loginActivity.clearInputs();
        }

        this.loginActivity.loadRememberedAccounts();
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
