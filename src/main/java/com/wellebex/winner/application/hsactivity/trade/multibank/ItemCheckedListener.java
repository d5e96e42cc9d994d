/*
 * Row checkbox handler. It mirrors a row's check into the adapter selection, using the checkbox
 * tag as the row position. It then brings the select-all box in line with the visible rows.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.widget.CompoundButton;

import com.wellebex.winner.application.hsactivity.trade.items.SixTradeCheckView;

class ItemCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final MultiBankFastTransferActivity activity;

    ItemCheckedListener(MultiBankFastTransferActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton cb, boolean checked) {
        if (checked) {
            activity.adapter.select(((Integer) cb.getTag()).intValue(),
                    null);
        } else {
            activity.adapter.deselect(((Integer) cb.getTag()).intValue(),
                    null);
        }

        // Only visible rows are considered: child i sits at list position firstVisible + i, so
        // with first visible 4 and i equal to 2, the position is 6.
        int visibleCount = activity.listView.getChildCount();
        int i = 0;

        // Update the select-all box without triggering its own listener
        activity.selectAllBox.setOnCheckedChangeListener(null);

        // The first visible checkable row that is unselected unchecks the box, restores the box's
        // listener and returns; rows that are not checkable are skipped.
        for (; i < visibleCount; i++) {
            if (((SixTradeCheckView) activity.listView.getChildAt(i)).isCheckable()) {
                if (!activity.adapter.isSelected(activity.listView.getFirstVisiblePosition() + i)) {
                    activity.selectAllBox.setChecked(false);
                    activity.selectAllBox.setOnCheckedChangeListener(activity.selectAllListener);
                    return;
                }
            }
        }

        // Reaching this point means every visible checkable row is selected.
        if (i == visibleCount) {
            activity.selectAllBox.setChecked(true);
            activity.selectAllBox.setOnCheckedChangeListener(activity.selectAllListener);
        }
    }

}
