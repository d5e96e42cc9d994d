/*
 * Offers registration by having the user send an SMS. The reg_no setting decides which carrier
 * send buttons appear and holds a pair of values for each, and all buttons share one click
 * listener. initSmsViews finds the four buttons, attaches the listener and parses the setting.
 * startCountdowns locks each visible button for reg_protect_time seconds. sendSms sends plain text
 * through the default SmsManager and toasts the outcome, and subclasses may override it.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.content.Context;
import android.telephony.SmsManager;
import android.util.AttributeSet;
import android.widget.Button;
import android.view.View;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.DetailViewBuilder;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.stockwinner.dhzq.R;

public class SMSRegisterView extends RegisterView {
    /**
     * Each code array stays null until reg_no fills it, then holds the second and third fields of
     * one entry at indexes 0 and 1.
     */
    String[] allCodes;
    protected Button allSendButton;
    String[] mobileCodes;
    private Button mobileSendButton;
    private OnClickListener sendClickListener = new SmsSendClickListener(this);
    String[] telecomCodes;
    String[] unicomCodes;
    private Button unicomSendButton;
    private Button telecomSendButton;

    public SMSRegisterView(Context context) {
        super(context);
        initSmsViews();
    }

    public SMSRegisterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSmsViews();
    }

    // "reg_no" holds comma separated entries of the form provider:number:content
    private void initSendButtons() {
        String regNo = AppCore.getInstance().getConfigManager().getValue("reg_no");
        if (regNo != null && regNo.trim().length() > 0) {
            // Example: "2:A:B,3:C:D" fills unicomCodes with {A, B} and telecomCodes with {C, D}
            // and shows those two buttons; an entry that does not split into exactly three parts
            // is skipped.
            String[] codes = regNo.split(",");
            if (codes != null && codes.length > 0) {
                for (int i = 0; i < codes.length; i++) {
                    String[] provider_codes = codes[i].split(":");
                    if (provider_codes != null && provider_codes.length == 3) {
                        int j;
                        // Provider "0" gives the same pair to all three carriers and breaks out of
                        // the loop, so entries after it are ignored.
                        if (provider_codes[0].equals("0")) {
                            this.mobileCodes = new String[2];
                            this.unicomCodes = new String[2];
                            this.telecomCodes = new String[2];
                            for (j = 0; j < 2; j++) {
                                this.mobileCodes[j] = provider_codes[j + 1];
                                this.unicomCodes[j] = provider_codes[j + 1];
                                this.telecomCodes[j] = provider_codes[j + 1];
                            }
                            this.mobileSendButton.setVisibility(View.VISIBLE);
                            this.unicomSendButton.setVisibility(View.VISIBLE);
                            this.telecomSendButton.setVisibility(View.VISIBLE);
                            break;
                        } else if (provider_codes[0].equals("1")) {
                            this.mobileCodes = new String[2];
                            for (j = 0; j < 2; j++) {
                                this.mobileCodes[j] = provider_codes[j + 1];
                            }
                            this.mobileSendButton.setVisibility(View.VISIBLE);
                        } else if (provider_codes[0].equals("2")) {
                            this.unicomCodes = new String[2];
                            for (j = 0; j < 2; j++) {
                                this.unicomCodes[j] = provider_codes[j + 1];
                            }
                            this.unicomSendButton.setVisibility(View.VISIBLE);
                        } else if (provider_codes[0].equals("3")) {
                            this.telecomCodes = new String[2];
                            for (j = 0; j < 2; j++) {
                                this.telecomCodes[j] = provider_codes[j + 1];
                            }
                            this.telecomSendButton.setVisibility(View.VISIBLE);
                        } else if (provider_codes[0].equals("4")) {
                            this.allCodes = new String[2];
                            for (j = 0; j < 2; j++) {
                                this.allCodes[j] = provider_codes[j + 1];
                            }
                            this.allSendButton.setVisibility(View.VISIBLE);
                            findViewById(R.id.regist_sms_tip).setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
        // With nothing configured, including an empty reg_no, the carrier layout and the tip are
        // hidden.
        if (this.mobileCodes == null && this.unicomCodes == null && this.telecomCodes == null && this.allCodes == null) {
            findViewById(R.id.mobile_conpany_layout).setVisibility(View.GONE);
            findViewById(R.id.regist_sms_tip).setVisibility(View.GONE);
        }
    }

    final void startCountdowns() {
        String sec = AppCore.getInstance().getConfigManager().getValue("reg_protect_time");
        // A missing, non-numeric or "0" value starts no countdown; otherwise each visible button
        // gets the same length, so "60" gives 60 on each.
        if (!StringUtils.isEmptyString(sec) && StringUtils.isNumeric(sec) && !sec.equals("0")) {
            // getVisibility() == 0 means View.VISIBLE, so hidden buttons are skipped.
            if (this.mobileSendButton != null && this.mobileSendButton.getVisibility() == 0) {
                DetailViewBuilder.playAnimation(this.mobileSendButton, Integer.parseInt(sec), true);
            }
            if (this.unicomSendButton != null && this.unicomSendButton.getVisibility() == 0) {
                DetailViewBuilder.playAnimation(this.unicomSendButton, Integer.parseInt(sec), true);
            }
            if (this.telecomSendButton != null && this.telecomSendButton.getVisibility() == 0) {
                DetailViewBuilder.playAnimation(this.telecomSendButton, Integer.parseInt(sec), true);
            }
            if (this.allSendButton != null && this.allSendButton.getVisibility() == 0) {
                DetailViewBuilder.playAnimation(this.allSendButton, Integer.parseInt(sec), true);
            }
        }
    }

    @Override
    protected String getHelpText() {
        return this.config.getValue("reg_help_sms");
    }

    protected void sendSms(String phone, String text) {
        // Any exception from sending is caught and turned into a failure toast instead of being
        // thrown.
        try {
            SmsManager.getDefault().sendTextMessage(phone, null, text, null, null);
            showToast("\u77ed\u4fe1\u53d1\u9001\u5b8c\u6210");
        } catch (Exception e) {
            showToast("\u77ed\u4fe1\u53d1\u9001\u5931\u8d25");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.register_sms;
    }

    /**
     * Called from the constructors after the base has inflated register_sms, and overridden by
     * QuickRegisterView, which calls this first. sendClickListener already exists here because
     * field initialisers run before the constructor body.
     */
    protected void initSmsViews() {
        this.mobileSendButton = (Button) findViewById(R.id.yd_send_btn);
        this.unicomSendButton = (Button) findViewById(R.id.lt_send_btn);
        this.telecomSendButton = (Button) findViewById(R.id.dx_send_btn);
        this.allSendButton = (Button) findViewById(R.id.all_send_btn);
        this.mobileSendButton.setOnClickListener(this.sendClickListener);
        this.unicomSendButton.setOnClickListener(this.sendClickListener);
        this.telecomSendButton.setOnClickListener(this.sendClickListener);
        this.allSendButton.setOnClickListener(this.sendClickListener);
        initSendButtons();
    }
}
