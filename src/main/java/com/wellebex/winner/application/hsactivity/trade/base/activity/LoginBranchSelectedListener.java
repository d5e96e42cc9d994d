/*
 * On each branch choice in the login screen, clears the safety password field and, when safety
 * types are loaded, rebuilds the safety-type spinner for the chosen position.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;
import android.widget.AdapterView;

class LoginBranchSelectedListener implements AdapterView.OnItemSelectedListener {
    final LoginActivity loginActivity;

    LoginBranchSelectedListener(LoginActivity activity) {
        this.loginActivity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        this.loginActivity.safetyPasswordEdit.setText("");
        // A null or empty safety type list skips the rebuild and leaves only the cleared field.
        if (this.loginActivity.safetyTypeList != null && this.loginActivity.safetyTypeList.size() != 0) {
            this.loginActivity.reloadSafetyTypeSpinner(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
