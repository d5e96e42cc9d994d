/*
 * Forwards a back-button click to the activity's goBack, so a subclass that overrides goBack also
 * changes what this button does.
 */
package com.wellebex.winner.userinfo;

import android.view.View;

/*package*/ class BackClickListener implements View.OnClickListener {

    final UserInfoAbstractActivity activity;

    BackClickListener(UserInfoAbstractActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }

}
