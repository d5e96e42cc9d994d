/*
 * Opens ModifyPasswordAcitivity from UserInfoActivity with an explicit intent that carries no
 * extras. This code does not finish the calling screen.
 */
package com.wellebex.winner.userinfo.setting;

import android.content.Intent;
import android.view.View;

class OpenModifyPasswordListener implements View.OnClickListener {
    final UserInfoActivity activity;
    OpenModifyPasswordListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ModifyPasswordAcitivity.class);
        activity.startActivity(intent);
    }
}
