/*
 * Select-all box handler: it selects or deselects every visible checkable row through the
 * activity.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.widget.CompoundButton;

import com.wellebex.winner.application.hsactivity.trade.items.SixTradeCheckView;

class SelectAllCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final MultiBankFastTransferActivity activity;

    SelectAllCheckedListener(MultiBankFastTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton cb, boolean checked) {
        // Row listeners on the visible checkable rows are suspended around the bulk change and
        // resumed afterwards, so the change is not handled as a series of separate row checks.
        int visibleCount = activity.listView.getChildCount();
        for (int i = 0; i < visibleCount; i++)
            if (((SixTradeCheckView) activity.listView.getChildAt(i)).isCheckable())
                ((SixTradeCheckView) activity.listView.getChildAt(i)).suspendCheckListener();

        // Rows off screen are left untouched, because selectAll and deselectAll walk only the
        // child views.
        if (checked)
            activity.selectAll();
        else
            activity.deselectAll();

        for (int i = 0; i < visibleCount; i++)
            if (((SixTradeCheckView) activity.listView.getChildAt(i)).isCheckable())
                ((SixTradeCheckView) activity.listView.getChildAt(i)).resumeCheckListener();
    }
}
