/*
 * Starts ModifyPhoneNumAcitivity from UserInfoActivity with a plain explicit intent and no extras,
 * without finishing the calling screen.
 */
package com.wellebex.winner.userinfo.setting;

import android.content.Intent;
import android.view.View;

class OpenModifyPhoneListener implements View.OnClickListener {
    final UserInfoActivity activity;

    OpenModifyPhoneListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ModifyPhoneNumAcitivity.class);
        activity.startActivity(intent);
    }
}
