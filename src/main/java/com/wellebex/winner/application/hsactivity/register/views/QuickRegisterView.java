/*
 * Turns the SMS register view into one-key registration. The phone field is hidden, and each sent
 * SMS carries a random token that is later sent to the server in place of a phone number. sendSms
 * sends and records the message, resets the attempt count and schedules up to maxAttempts
 * QuickRegisterThread tasks, and requestQuickRegister sends the token. Replies reach
 * handleVerifyResponse, which shows a success dialog on the first good reply, or a failure dialog
 * once maxAttempts replies have failed.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.wellebex.protocol.common.business.packet.register.RegisterPacket;
import com.wellebex.sdk.task.TaskScheduler;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.CryptoUtils;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.stockwinner.dhzq.R;

import java.util.UUID;

public class QuickRegisterView extends SMSRegisterView {
    /**
     * Generated on the first send and reused by later sends, so repeated messages carry the same
     * token.
     */
    private String smsToken;
    /**
     * Once true, later replies are ignored and later sends schedule no more tasks.
     */
    private boolean verified = false;
    private int attemptCount = 0;
    private int maxAttempts = 3;
    private Context context = null;

    public QuickRegisterView(Context context) {
        super(context);
        this.context = context;
    }

    public QuickRegisterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    // keeps a copy of the sent message in the system SMS store
    private void saveSmsToInbox(String number, String message) {
        ContentValues values = new ContentValues();
        values.put("address", number);
        values.put("body", message);
        values.put("type", "2");
        values.put("read", "1");
        this.context.getContentResolver().insert(Uri.parse("content://sms/sent"), values);
    }

    /**
     * The phone field carries the token, encrypted when encrypt_for_tel is "1".
     */
    final void requestQuickRegister() {
        RegisterPacket request = new RegisterPacket();
        request.setRegisterType(4);
        TelephonyManager tm = (TelephonyManager) getContext().getSystemService("phone");
        String deviceId = tm.getDeviceId();
        String iemsi = tm.getSubscriberId();
        request.setDeviceId(deviceId);
        request.setSubscriberId(iemsi);
        String platform_name = AppCore.getInstance().getConfigManager().getValue("platfrom_full_name");
        if (TextUtils.isEmpty(platform_name)) {
            platform_name = "Aph";
        }
        request.setPlatformName(platform_name);
        request.setVersion("5.7.1.4");
        if ("1".equals(AppCore.getInstance().getConfigManager().getValue("encrypt_for_tel"))) {
            request.setPhone(CryptoUtils.cipher.encrypt(this.smsToken));
            NetworkSender.send(request, this.handler, "wt", "true");
            return;
        }
        request.setPhone(this.smsToken);
        NetworkSender.send(request, this.handler);
    }

    @Override
    protected String getHelpText() {
        return this.config.getValue("reg_help_onekey");
    }

    @Override
    protected void sendSms(String phone, String text) {
        // Each send starts a fresh count of failed replies.
        this.attemptCount = 0;
        try {
            if (this.smsToken == null) {
                // A UUID string is 36 characters with four hyphens; removing them leaves a 32
                // character token.
                this.smsToken = UUID.randomUUID().toString();
                this.smsToken = this.smsToken.replace("-", "");
            }
            // Both the sent and the stored message are the configured text, a space, then the
            // token.
            String sentalltext = text + " " + this.smsToken;
            SmsManager.getDefault().sendTextMessage(phone, null, sentalltext, null, null);
            saveSmsToInbox(phone, sentalltext);
            showToast("\u77ed\u4fe1\u53d1\u9001\u5b8c\u6210");
        } catch (Exception e) {
            showToast("\u77ed\u4fe1\u53d1\u9001\u5931\u8d25");
            return;
        }
        // The base delay is 30000 ms, or reg_protect_time times 1000 when that value is set; with
        // the default the three tasks get delays of 30000, 15000 and 7500 ms.
        int time = 30000;
        String sec = AppCore.getInstance().getConfigManager().getValue("reg_protect_time");
        if (!StringUtils.isEmpty((CharSequence) sec)) {
            time = Integer.parseInt(sec) * 1000;
        }
        // schedule result queries with halving delays until one succeeds
        for (int i = 0; !this.verified && i < this.maxAttempts; i++) {
            new TaskScheduler().schedule(new QuickRegisterThread(this), time);
            time /= 2;
        }
    }

    @Override
    protected void handleVerifyResponse(byte[] data) {
        if (!this.verified) {
            this.attemptCount++;
            RegisterPacket response = new RegisterPacket(data);
            // Success needs error 0 plus a non-empty user cert and result info; anything else
            // counts as a failed attempt.
            if (response.getErrorNum() == 0 && !TextUtils.isEmpty(response.getUserCert()) && !TextUtils.isEmpty(response.getResultInfo())) {
                this.verified = true;
                post(new QuickRegisterSuccessDialog(this, response));
            } else if (this.attemptCount >= this.maxAttempts) {
                post(new QuickRegisterFailDialog(this, response));
            }
        }
    }

    @Override
    protected void initSmsViews() {
        super.initSmsViews();
        findViewById(R.id.phone_label).setVisibility(View.GONE);
        findViewById(R.id.register_phone).setVisibility(View.GONE);
        findViewById(R.id.recommend_row).setVisibility(View.GONE);
        findViewById(R.id.activation).setVisibility(View.GONE);
        this.allSendButton.setText(getResources().getString(R.string.reg_quick));
        this.handler = new QuickRegisterHandler(this);
    }
}
