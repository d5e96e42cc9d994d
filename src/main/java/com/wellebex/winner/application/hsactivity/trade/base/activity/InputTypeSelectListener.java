/*
 * Reacts to the trade-type spinner. A new position that indexes the StockDataManager's trade types
 * becomes the activity's current type and shows the safety, verify and input-type rows. Any
 * position past the end of that list leaves account mode and hides those rows.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TableRow;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.model.AccountBranch;
import com.wellebex.stockwinner.dhzq.R;

class InputTypeSelectListener implements AdapterView.OnItemSelectedListener {
    final LoginActivity activity;

    InputTypeSelectListener(LoginActivity activity) {
        this.activity = activity;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Reselecting the stored index does nothing, so the rows and remembered accounts are not
        // reloaded for the same choice.
        if (this.activity.selectedTradeTypeIndex != position) {
            this.activity.selectedTradeTypeIndex = position;
            TableRow inputTypeRow = (TableRow) this.activity.findViewById(R.id.inputtyperow);
            // With three trade types, positions 0 to 2 pick a type and position 3 or later takes
            // this branch.
            if (position >= AppCore.getInstance().getStockDataManager().getTradeTypes().size()) {
                this.activity.isAccountMode = false;
                inputTypeRow.setVisibility(View.GONE);
                this.activity.safetyTypeRow.setVisibility(View.GONE);
                this.activity.verifyRow.setVisibility(View.GONE);
                this.activity.safetyPwdRow.setVisibility(View.GONE);
            } else {
                this.activity.safetyTypeRow.setVisibility(View.VISIBLE);
                this.activity.verifyRow.setVisibility(View.VISIBLE);
                this.activity.safetyPwdRow.setVisibility(View.VISIBLE);
                // This is set before the two refresh calls, so they work with the new type.
                this.activity.currentTradeType = AppCore.getInstance().getStockDataManager().getTradeTypes().get(position);
                this.activity.refreshAccountUi();
                this.activity.loadRememberedAccounts();
                inputTypeRow.setVisibility(View.VISIBLE);
            }

        }
    }

    public void onNothingSelected(AdapterView<?> parent) {
    }
}
