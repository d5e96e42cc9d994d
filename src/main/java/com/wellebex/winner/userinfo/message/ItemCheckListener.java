/*
 * Keeps the edit activity's selectedMessages in step with one row's check box after each click,
 * then brings the select-all box into line.
 */
package com.wellebex.winner.userinfo.message;

import android.view.View;
import android.widget.CheckBox;

import com.wellebex.winner.model.NoticeMessage;

class ItemCheckListener implements View.OnClickListener {
    final EditMessageAdapter adapter;
    final NoticeMessage message;

    ItemCheckListener(EditMessageAdapter adapter, NoticeMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        CheckBox checkBox = (CheckBox) v;
        // By the time onClick runs the box has already toggled, so isChecked is the new state;
        // unchecking removes the first selected message with the same title.
        if (!checkBox.isChecked()) {
            checkBox.setChecked(false);
            for (int j = 0; j < adapter.activity.selectedMessages.size(); j++) {
                if (adapter.activity.selectedMessages.get(j).getTitle().equals(message.getTitle())) {
                    adapter.activity.selectedMessages.remove(j);
                    break;
                }
            }
        } else {
            checkBox.setChecked(true);
            adapter.activity.selectedMessages.add(message);
        }

        // Full selection is judged by count alone. When the count falls short, ignoreCheckChange
        // is set first so SelectAllListener does not clear the other selections as the box
        // unchecks.
        if (adapter.activity.selectedMessages.size() == adapter.activity.messages.size()) {
            adapter.activity.selectAllCheckBox.setChecked(true);
        } else {
            adapter.activity.ignoreCheckChange = true;
            adapter.activity.selectAllCheckBox.setChecked(false);
        }
    }
}
