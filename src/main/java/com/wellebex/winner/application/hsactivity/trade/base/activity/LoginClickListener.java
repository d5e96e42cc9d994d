/*
 * Dispatches clicks on the login screen by view id. The code button requests a verification code;
 * the login, cancel and reset buttons call doLogin, finish and clearInputs; and the captcha view
 * or its reload button redraws the captcha. Analytics events are sent only when the config value
 * talkigdata_enable equals 1.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;

import com.wellebex.sdk.common.business.trade.login.stock.LoginRequest;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.model.AccountItem;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;
import com.tendcloud.tenddata.TCAgent;

class LoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.getCode) {
            String account = this.activity.accountEdit.getText().toString();
            int position = this.activity.accountTypeSpinner.getSelectedItemPosition();
            // An empty account stops here with an alert, before any progress dialog is shown or
            // request is sent.
            if (account.length() == 0) {
                (new AlertDialog.Builder(this.activity)).setMessage(R.string.longin_invalid_dialog_text).setPositiveButton(R.string.dialog_ok_btn_text, null).show();
                return;
            }

            // The progress dialog is stored on the activity, and the user can cancel it.
            this.activity.loginProgressDialog = ProgressDialog.show(this.activity, (CharSequence) null, "登录中...", true);
            this.activity.loginProgressDialog.setCancelable(true);
            // Request a verification code for the entered account and its selected type
            LoginRequest request = new LoginRequest();
            // The spinner position indexes the current trade type's account types, so the
            // spinner's items must be in the same order as that list.
            request.setTypeCode(((AccountItem) this.activity.currentTradeType.getAccountTypes().get(position)).code);
            request.setTypeName(((AccountItem) this.activity.currentTradeType.getAccountTypes().get(position)).name);
            request.setAccount(account);
            TradeRequests.sendVerifyCodeRequest(request, this.activity.responseHandler);
        } else if (id == R.id.login_btn) {
            if (AppCore.getInstance().getConfigManager().getValue("talkigdata_enable").equals("1")) {
                TCAgent.onEvent(view.getContext(), "300007");
            }

            this.activity.doLogin();
        } else if (id == R.id.cancel_btn) {
            this.activity.finish();
        } else if (id == R.id.captcha_reload || id == R.id.captcha_view) {
            if (AppCore.getInstance().getConfigManager().getValue("talkigdata_enable").equals("1")) {
                TCAgent.onEvent(view.getContext(), "300004");
            }

            // Invalidating the captcha view only asks it to redraw; no request is sent from here.
            this.activity.captchaImageView.invalidate();
        } else if (id == R.id.resetting_btn) {
            if (AppCore.getInstance().getConfigManager().getValue("talkigdata_enable").equals("1")) {
                TCAgent.onEvent(view.getContext(), "300008");
            }

            this.activity.clearInputs();
        }
    }
}
