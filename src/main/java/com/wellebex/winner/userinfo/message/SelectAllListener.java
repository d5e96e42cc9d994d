/*
 * Applies the select-all check box to the edit activity's selection and redraws the list.
 */
package com.wellebex.winner.userinfo.message;

import android.widget.CompoundButton;

import com.wellebex.winner.model.NoticeMessage;

class SelectAllListener implements CompoundButton.OnCheckedChangeListener {

    final UserInfoEditMessageActivity activity;

    SelectAllListener(UserInfoEditMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking copies every message into the selection. Unchecking clears it unless
        // ignoreCheckChange marks the change as coming from ItemCheckListener. The flag is always
        // reset afterwards.
        if (isChecked) {
            activity.selectedMessages.clear();
            for (int i = 0; i < activity.messages.size(); i++) {
                NoticeMessage noticeMessage = activity.messages.get(i);
                activity.selectedMessages.add(noticeMessage);
            }

            activity.adapter.notifyDataSetChanged();
        } else if (!activity.ignoreCheckChange) {
            activity.selectedMessages.clear();
            activity.adapter.notifyDataSetChanged();
        }

        activity.ignoreCheckChange = false;
    }
}
