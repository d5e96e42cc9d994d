/*
 * Restyles the trade-type radio buttons on the login screen when the checked one changes. The
 * checked button gets the selected background and red title color, and every other child gets the
 * unselected background and white list color. The checked id is also stored on the login activity,
 * which then starts its trade-type animation.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.info.item.RadioGroupCheckListener;
import com.wellebex.stockwinner.dhzq.R;

class TitleRadioGroupListener implements RadioGroupCheckListener {
    final LoginActivity loginActivity;

    TitleRadioGroupListener(LoginActivity activity) {
        this.loginActivity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < group.getChildCount(); ++i) {
            // Each child is cast to RadioButton, so the group must hold only radio buttons.
            RadioButton rb = (RadioButton)group.getChildAt(i);
            if (rb.getId() == checkedId) {
                // The stored value is the view id, not the child's index in the group.
                this.loginActivity.selectedTradeTypeIndex = checkedId;
                rb.setBackgroundDrawable(AppCore.getInstance().getContext().getResources()
                        .getDrawable(R.drawable.title_radio_selected_bg));
                rb.setTextColor(AppCore.getInstance().getContext().getResources()
                        .getColor(R.color.title_bg_red));
                this.loginActivity.startTradeTypeAnimation(checkedId);
            } else {
                rb.setBackgroundDrawable(AppCore.getInstance().getContext().getResources()
                        .getDrawable(R.drawable.title_radio_unselected_bg));
                rb.setTextColor(AppCore.getInstance().getContext().getResources()
                        .getColor(R.color.white_list_bg));
            }
        }
    }
}
