/*
 * Opens UserRegProtocolActivity, the screen showing the registration service agreement, when the
 * protocol text is tapped.
 */
package com.wellebex.winner.userinfo.register;

import android.content.Intent;
import android.view.View;

class ProtocolClickListener implements View.OnClickListener {
    final UserRegisterActivity activity;
    
    ProtocolClickListener(UserRegisterActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, UserRegProtocolActivity.class);
        activity.startActivity(intent);
    }
}
