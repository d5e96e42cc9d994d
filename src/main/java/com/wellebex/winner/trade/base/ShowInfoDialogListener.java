/*
 * OK button of the incomplete-info alert. It closes the alert, inflates the add-user-info layout
 * into a centered dialog, and shows only the rows for fields the last eligibility reply left
 * empty. Cancel is wired to the checker, and confirm to a ConfirmInfoClickListener holding the
 * rows and inputs.
 */
package com.wellebex.winner.trade.base;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.stockwinner.dhzq.R;

class ShowInfoDialogListener implements DialogInterface.OnClickListener {

    final AppropriatenessChecker owner;

    ShowInfoDialogListener(AppropriatenessChecker appropriatenessChecker) {
        this.owner = appropriatenessChecker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        DialogParams params = new DialogParams();
        // The dialog width is the screen width minus 50 dp in pixels. For example, a 1080-pixel
        // screen with dip2px returning 150 gives a width of 930.
        params.width = TradeAbstractActivity.screenWidth - StringUtils.dip2px(50.0F);
        params.gravity = Gravity.CENTER;
        params.customView = LayoutInflater.from(owner.context).inflate(R.layout.add_user_info_layout, null);

        final LinearLayout sjkzrRow = (LinearLayout) params.customView.findViewById(R.id.sjkzr_row);
        final TextView sjkzr = (TextView) params.customView.findViewById(R.id.sjkzr);
        final LinearLayout sjsyrRow = (LinearLayout) params.customView.findViewById(R.id.sjsyr_row);
        final TextView sjsyr = (TextView) params.customView.findViewById(R.id.sjsyr);
        final LinearLayout phonecodeRow = (LinearLayout) params.customView.findViewById(R.id.phonecode_row);
        final TextView phone_code = (TextView) params.customView.findViewById(R.id.phone_code);
        final LinearLayout phonetelRow = (LinearLayout) params.customView.findViewById(R.id.phonetel_row);
        final TextView phone_tel = (TextView) params.customView.findViewById(R.id.phone_tel);

        owner.setRowVisible(owner.accountControlPerson, sjkzrRow);
        owner.setRowVisible(owner.benefitPerson, sjsyrRow);

        // Because isInfoComplete accepts either phone, the phone rows are needed only when both
        // values are missing; in that case both values are empty and both rows become visible.
        if (StringUtils.isEmpty(owner.phoneCode) && StringUtils.isEmpty(owner.mobileTelephone)) {
            owner.setRowVisible(owner.phoneCode, phonecodeRow);
            owner.setRowVisible(owner.mobileTelephone, phonetelRow);
        }
        else {
            phonecodeRow.setVisibility(View.GONE);
            phonetelRow.setVisibility(View.GONE);
        }

        Button cancel_btn = (Button) params.customView.findViewById(R.id.cancel_btn);
        Button confirm_btn = (Button) params.customView.findViewById(R.id.confirm_btn);

        // The tag is what lets AppropriatenessChecker.onClick recognise the cancel button.
        cancel_btn.setOnClickListener(owner);
        cancel_btn.setTag("cancel_btn");
        confirm_btn.setOnClickListener(new ConfirmInfoClickListener(ShowInfoDialogListener.this, sjkzrRow, sjkzr,
                sjsyrRow, sjsyr, phonecodeRow, phone_code, phonetelRow, phone_tel));
        // Stored on the checker before show, so the cancel and confirm handlers can dismiss it.
        owner.dialog = DialogFactory.createDialog(owner.context, params);
        owner.dialog.show();
    }
}
