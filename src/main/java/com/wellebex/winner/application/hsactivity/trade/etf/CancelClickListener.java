/*
 * Handles a tap on a cancel button in the ETF order list of SSCCActivity, choosing the dialog by
 * the activity's withdrawType. For types 4 and 5 it opens a quantity dialog whose OK button goes
 * to CancelConfirmListener and whose cancel button goes to CancelDismissListener. For any other
 * type it shows a yes/no prompt whose OK goes to CancelOkListener. Both paths first store the
 * tapped row in activity.withdrawStep and move the shared dataSet to it, and the later listeners
 * read from that row.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.app.AlertDialog;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.stockwinner.dhzq.R;

class CancelClickListener implements View.OnClickListener {
    final SSCCActivity activity;

    CancelClickListener(SSCCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // withdrawType is parsed as a decimal integer on each tap, so a non-numeric value throws
        // before any dialog opens.
        int withdrawTypeValue = Integer.valueOf(this.activity.withdrawType).intValue();
        if (withdrawTypeValue == 4 || withdrawTypeValue == 5) {
            // The button's tag must be an Integer row index. It is kept in withdrawStep so
            // CancelConfirmListener can select the same row again later.
            this.activity.withdrawStep = ((Integer) v.getTag()).intValue();
            this.activity.dataSet.setIndex(this.activity.withdrawStep);
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            AlertDialog dialog = builder.create();
            View dialogView = View.inflate(this.activity, R.layout.cancle_etf_entrust, null);
            dialog.setView(dialogView, 0, 0, 0, 0);
            String entrust_amount = this.activity.dataSet.getString("entrust_amount");
            this.activity.titleView = (TextView) dialogView.findViewById(R.id.can_cancel_num);
            TextView numView = this.activity.titleView;
            // The row's entrust_amount is appended to the label text already in the layout. The
            // same amount is the upper bound checked when the user confirms.
            numView.setText(numView.getText() + entrust_amount);
            // editText is stored on the activity so that CancelConfirmListener can read the
            // quantity the user entered.
            this.activity.editText = (EditText) dialogView.findViewById(R.id.entrust_num);
            ((Button) dialogView.findViewById(R.id.btn_ok)).setOnClickListener(new CancelConfirmListener(this, entrust_amount, dialog, withdrawTypeValue));
            ((Button) dialogView.findViewById(R.id.btn_cancel)).setOnClickListener(new CancelDismissListener(this, dialog));
            dialog.show();
            Display d = this.activity.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
            // The width is applied to the shown dialog's window at 80% of the display width; a
            // 1080 px display gives 864.
            p.width = (int) (((double) d.getWidth()) * 0.8d);
            dialog.getWindow().setAttributes(p);
            return;
        }
        this.activity.withdrawStep = ((Integer) v.getTag()).intValue();
        this.activity.dataSet.setIndex(this.activity.withdrawStep);
        String entrust_no = this.activity.dataSet.getString("entrust_no");
        String message = "是否撤单?";
        // The entrust number is added to the prompt only when it is non-blank. A missing number is
        // not blocked here; CancelOkListener rejects it.
        if (entrust_no != null && entrust_no.trim().length() > 0) {
            message = message + " 委托号：" + entrust_no;
        }
        AlertDialog dialog = new AlertDialog.Builder(this.activity).create();
        // showCustomDialog returns the inflated view, and only its btn_ok is given a listener
        // here.
        StringUtils.showCustomDialog(this.activity, dialog, R.layout.alert_dialog_default, message, null, Boolean.valueOf(false)).findViewById(R.id.btn_ok).setOnClickListener(new CancelOkListener(this, dialog));
    }
}
