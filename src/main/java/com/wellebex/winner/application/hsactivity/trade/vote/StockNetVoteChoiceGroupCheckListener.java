/*
 * When one of a group's header radios is turned on, this listener turns on the matching radio (r1,
 * r2 or r3) in every item of that group. One tap on the header therefore gives the whole group the
 * same answer.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.widget.CompoundButton;

import com.wellebex.stockwinner.dhzq.R;

class StockNetVoteChoiceGroupCheckListener implements CompoundButton.OnCheckedChangeListener {
    final StockNetVoteChoiceGroup group;

    StockNetVoteChoiceGroupCheckListener(StockNetVoteChoiceGroup group2) {
        this.group = group2;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecked events are ignored, so clearing the header radio group leaves each item's
        // answer as it was.
        if (isChecked) {
            if (buttonView.getId() == R.id.r1) {
                for (StockNetVoteChoiceItem item : group.itemViews) {
                    item.radio1.setChecked(true);
                }
            } else if (buttonView.getId() == R.id.r2) {
                for (StockNetVoteChoiceItem item : group.itemViews) {
                    item.radio2.setChecked(true);
                }
            } else if (buttonView.getId() == R.id.r3) {
                for (StockNetVoteChoiceItem item : group.itemViews) {
                    item.radio3.setChecked(true);
                }
            }
        }
    }
}
