/*
 * Shows a custom confirmation inflated from fund_fixed_confirm_dialog: two text lines and a
 * confirm button, all with caller-given text. The dialog is recorded in the shared StringUtils
 * fields. FundConfirmClickListener calls the listener, dismisses the dialog and clears those
 * fields.
 */
package com.wellebex.winner.navigation;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface.OnClickListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;

final class FundConfirmDialogRunnable implements Runnable {
	final Context context;
	final String contentText1;
	final String contentText2;
	final String confirmText;
	final OnClickListener listener;

	FundConfirmDialogRunnable(Context context, String contentText1, String contentText2,
			String confirmText, OnClickListener listener) {
		this.context = context;
		this.contentText1 = contentText1;
		this.contentText2 = contentText2;
		this.confirmText = confirmText;
		this.listener = listener;
	}

	public void run() {
		try
        {
            if (StringUtils.currentDialog != null && StringUtils.currentDialog.isShowing() && StringUtils.currentDialogContext == context)
            {
                return;
            }
            View layout = View.inflate(context, R.layout.fund_fixed_confirm_dialog, null);
            TextView content1 = (TextView) layout.findViewById(R.id.content1);
            TextView content2 = (TextView) layout.findViewById(R.id.content2);
            Button commitButton = (Button) layout.findViewById(R.id.confirm_btn);
            content1.setText(contentText1);
            content2.setText(contentText2);
            commitButton.setText(confirmText);
            // The builder gets no title, message or buttons; the inflated layout becomes the whole
            // content once the dialog is shown.
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Theme_Transparent);
            commitButton.setOnClickListener(new FundConfirmClickListener(this));
            StringUtils.currentDialog = builder.show();
            // The layout is set on the dialog that show() returned. The button listener was
            // attached earlier, but it reads currentDialog only when clicked, and by then the
            // assignment above has run.
            StringUtils.currentDialog.setContentView(layout);
            StringUtils.currentDialogContext = context;
        }
        catch (WindowManager.BadTokenException e)
        {
            e.printStackTrace();
        }
	}
}
