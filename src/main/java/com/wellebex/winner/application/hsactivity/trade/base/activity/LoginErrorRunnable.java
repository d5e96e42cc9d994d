/*
 * Runs on the UI thread after a failed reply. For function 200 or 28017 with error number 716044,
 * the reply's auth_product_type, when present, reloads the activity's safety types. In every case
 * it then shows the reply's error text as a short toast, clears both password fields and redraws
 * the captcha view.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.widget.Toast;

import com.wellebex.protocol.common.business.packet.trade.AuthProductResponse;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.StringUtils;

class LoginErrorRunnable implements Runnable
{
    public void run() {
        if (response.getFunctionId() == 200 || response.getFunctionId() == 28017)
        {
            if (response.getErrorNo().equals("716044"))
            {
                AuthProductResponse authProductResponse = new AuthProductResponse(response.getMessageBody());
                String authProductType = authProductResponse.getString("auth_product_type");
                if (!StringUtils.isEmpty(authProductType))
                {
                    // The list is emptied first, so loadSafetyTypes starts from an empty list.
                    if (handler.activity.safetyTypeList.size() > 0)
                    {
                        handler.activity.safetyTypeList.clear();
                    }
                    handler.activity.loadSafetyTypes(authProductType);
                }
            }
        }

        Toast.makeText(handler.activity, response.getErrorInfo(), Toast.LENGTH_SHORT).show();
        handler.activity.passwordEdit.setText("");
        handler.activity.safetyPasswordEdit.setText("");

        handler.activity.captchaImageView.invalidate();
    }

    LoginErrorRunnable(LoginResultHandler loginresulthandler, Packet packet)
    {
        handler = loginresulthandler;
        response = packet;
    }

    private final LoginResultHandler handler;
    private final Packet response;
}
