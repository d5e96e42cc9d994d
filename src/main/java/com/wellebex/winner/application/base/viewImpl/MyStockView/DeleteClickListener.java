/*
 * Asks for confirmation before removing a row's stock. The click builds an AlertDialog from the
 * shared default layout and captures the row's StockItem at that moment. It then attaches a
 * DeleteConfirmListener to the dialog's OK button, which does the actual removal.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.app.AlertDialog;
import android.view.View;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.navigation.StringUtils;

/**
 * "删除"按钮点击监听器。
 */
class DeleteClickListener implements View.OnClickListener {

    final MyStockAdapter adapter;
    final int position;

    DeleteClickListener(MyStockAdapter a, int i) {
        this.adapter = a;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        AlertDialog dialog = new AlertDialog.Builder(adapter.panel.context).create();
        StockItem stockItem = adapter.panel.stockList.get(position).getStockItem();
        View dialogView = StringUtils.showDialog(adapter.panel.context, dialog,
                R.layout.alert_dialog_default, "是否删除这支自选股？", null, false);
        View okButton = dialogView.findViewById(R.id.btn_ok);
        okButton.setOnClickListener(new DeleteConfirmListener(this, stockItem, dialog));
        // The swipe menu closes as soon as the dialog opens, whether or not the user later
        // confirms.
        adapter.panel.closeSwipeView();
    }
}
