/*
 * Keeps the select-all box, the per-row check boxes and the activity's list of selected row
 * positions in step. The select-all box carries a "true" or "false" tag, and its own change
 * reaches the rows only while the tag is "true". Each row box carries its row position as its tag.
 * Checking a row adds its position once, and when every row is selected, select-all is ticked;
 * unchecking a row clears select-all and removes the row's position.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.widget.CompoundButton;

import com.wellebex.stockwinner.dhzq.R;

/**
 * CheckBox选择变化监听器
 */
class PurchaseAllCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final PurchaseAllActivity activity;

    PurchaseAllCheckChangeListener(PurchaseAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton check, boolean isTrue) {
        if (check.getId() == R.id.check_all) {
            if (check.getTag().toString().equals("true")) {
                if (activity.checkAllBox.isChecked()) {
                    for (int i = 0; i < activity.checkBoxes.size(); i++) {
                        try {
                            activity.checkBoxes.get(i).setChecked(true);
                        } catch (Exception e) {
                            activity.checkBoxes.get(i).setChecked(false);
                        }
                    }
                } else {
                    for (int i = 0; i < activity.checkBoxes.size(); i++) {
                        activity.checkBoxes.get(i).setChecked(false);
                    }
                }
            }
        } else {
            // Row tags must parse as integers, or this throws a NumberFormatException.
            int position = Integer.parseInt(check.getTag().toString());
            if (isTrue) {
                if (!activity.selectedIndexes.contains(position)) {
                    activity.selectedIndexes.add(position);
                }

                if (activity.selectedIndexes.size() == activity.purchaseList
                        .size()) {
                    activity.checkAllBox.setChecked(true);
                }

            } else {
                if (activity.checkAllBox.isChecked()) {
                    // The tag is set to "false" before unchecking, so that the select-all branch
                    // skips unchecking every row; the tag is then restored so that later user
                    // clicks reach the rows again.
                    activity.checkAllBox.setTag("false");
                    activity.checkAllBox.setChecked(false);
                }
                activity.checkAllBox.setTag("true");
                for (int i = 0; i < activity.selectedIndexes.size(); i++) {
                    if (activity.selectedIndexes.get(i) == Integer
                            .parseInt(check.getTag().toString())) {
                        activity.selectedIndexes.remove(i);
                    }
                }
            }
        }
    }
}
