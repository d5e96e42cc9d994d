package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.winner.application.base.AppCore;

/**
 * 删除确认按钮点击监听器。
 */
class DeleteConfirmListener implements View.OnClickListener {

    final DeleteClickListener outer;
    final StockItem stock;
    final AlertDialog dialog;

    DeleteConfirmListener(DeleteClickListener outer, StockItem stock, AlertDialog dialog) {
        this.outer = outer;
        this.stock = stock;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The stock is removed from the stored list (and the manager's copy) first, then from the list by position. The
        // list must not have shifted since the row was bound.
        AppCore.getInstance().getStockDataManager().removeStock(stock.getCodeType() + "-" + stock.getCode());
        outer.adapter.panel.stockList.remove(outer.position);

        // Only an emptied list goes through sortAndRefresh. Otherwise the posted notify is the
        // only refresh.
        if (outer.adapter.panel.stockList.size() == 0) {
            outer.adapter.panel.sortAndRefresh();
        }

        // context must be an Activity, or this cast throws.
        Activity activity = (Activity) outer.adapter.panel.context;
        activity.runOnUiThread(new DeleteRefreshRunnable(this));
        dialog.dismiss();
    }
}
