/*
 * Handles every click on the edit screen's controls by view id. Back finishes the activity, the
 * select-all box marks every row selected or unselected and refreshes the adapter, and the delete
 * bar asks for confirmation. The upload and download bars first check the store's login flag. When
 * it is set they navigate to "1-3" with "1-7-1" as the next activity id and stop; otherwise they
 * open the matching dialog.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.Intent;
import android.view.View;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.navigation.ActivityNavigator;

class MyStockClickListener implements View.OnClickListener {
    final EditMyStockActivity activity;

    MyStockClickListener(EditMyStockActivity editActivity) {
        activity = editActivity;
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        Intent intent;
        if (i == R.id.left_back_button) {
            activity.finish();
        } else if (i == R.id.all_stock_check_box) {
            // The box's state after the click sets the value for every row key, so it overrides
            // any selections made one row at a time.
            if (activity.selectAllBox.isChecked()) {
                for (int k = 0; k < activity.stockCodes.size(); k++) {
                    activity.selectedMap.put(activity.marketCodes.get(k) + "-" + activity.stockCodes.get(k), "true");
                }
            } else {
                for (int j = 0; j < activity.stockCodes.size(); j++) {
                    activity.selectedMap.put(activity.marketCodes.get(j) + "-" + activity.stockCodes.get(j), "false");
                }
            }
            activity.adapter.notifyDataSetChanged();
        } else if (i == R.id.up_load_layout) {
            if (activity.getWinnerApplication().getMyStockStore().isLoggedIn()) {
                intent = new Intent();
                intent.putExtra("next_activity_id", "1-7-1");
                ActivityNavigator.navigateWithIntent(activity, "1-3", intent);
                return;
            }
            activity.showUploadDialog();
        } else if (i == R.id.down_load_layout) {
            if (activity.getWinnerApplication().getMyStockStore().isLoggedIn()) {
                intent = new Intent();
                intent.putExtra("next_activity_id", "1-7-1");
                ActivityNavigator.navigateWithIntent(activity, "1-3", intent);
                return;
            }
            activity.showDownloadDialog();
        } else if (i == R.id.delete_layout) {
            this.activity.confirmDelete();
        }
    }
}
