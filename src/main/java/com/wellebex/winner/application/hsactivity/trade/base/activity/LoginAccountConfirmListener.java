/*
 * Runs when the user confirms the mobile number dialog during login. It stores the typed number on
 * the login activity and builds a password query from the activity's fields. It sends the query
 * with the activity's response handler, then shows a progress dialog while the reply is pending.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;
import android.widget.EditText;

import com.wellebex.sdk.core.packet.common.trade.stock.PasswordQueryPacket;
import com.wellebex.winner.model.AccountType;
import com.wellebex.winner.network.TradeRequests;

class LoginAccountConfirmListener implements DialogInterface.OnClickListener {
    final LoginActivity loginActivity;

    LoginAccountConfirmListener(LoginActivity activity, EditText accountInput) {
        this.loginActivity = activity;
        this.accountInput = accountInput;
    }

    final EditText accountInput;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String username = this.loginActivity.accountEdit.getText().toString();
        // The number is saved on the activity first and read back from there into the packet.
        this.loginActivity.mobileNumber = this.accountInput.getText().toString();
        // The spinner position indexes the current trade type's account-type list, so the spinner
        // must list those types in the same order; code and name both come from that same entry.
        int selectedIndex = this.loginActivity.accountTypeSpinner.getSelectedItemPosition();

        PasswordQueryPacket passwordQuery = new PasswordQueryPacket();
        passwordQuery.setMobileNumber(this.loginActivity.mobileNumber);
        passwordQuery.setIdNumber(this.loginActivity.idNumber);
        passwordQuery.setAccountNumber(this.loginActivity.accountNumber);
        passwordQuery.setUsername(username);
        passwordQuery.setPassword(this.loginActivity.passwordEdit.getText().toString());
        passwordQuery.setAccountTypeCode(
                this.loginActivity.currentTradeType.getAccountTypes().get(selectedIndex).code);
        passwordQuery.setAccountTypeName(
                this.loginActivity.currentTradeType.getAccountTypes().get(selectedIndex).name);

        TradeRequests.sendPasswordQuery(passwordQuery, this.loginActivity.responseHandler);
        // The confirm dialog is closed before the progress dialog opens, so the two never share
        // the screen.
        dialog.dismiss();
        this.loginActivity.showProgressDialog();
    }
}
