/*
 * Adds an SMS verification-code step to the base phone activation view. The get-code button and
 * the open-account image share one click listener. requestVerifyCode sends a RegisterPacket asking
 * for a code and starts a countdown on the button. The reply with function id 210 is handled first
 * by the base class, then answered here with a toast when it carries no user cert. onRegisterClick
 * either falls back to the base activation when no code is typed, or submits the typed code
 * through requestRegister and then submitRecommend.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.protocol.common.business.packet.register.RegisterPacket;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.navigation.CryptoUtils;
import com.wellebex.winner.navigation.DetailViewBuilder;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.NetworkSender;

public class FzzqRegisterView extends RegisterView {
    private EditText verifyEdit;
    private TextView verifyButton;
    private ImageView openAccountView;
    /**
     * Shared by the get-code button and the open-account image; field initialisers run before the
     * constructor body, so it exists when initVerifyViews attaches it.
     */
    private OnClickListener verifyClickListener = new FzzqVerifyClickListener(this);

    public FzzqRegisterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVerifyViews();
    }

    /**
     * Runs after the base constructor has inflated getLayoutId(), so the ids looked up here come
     * from that layout; the last call sets the button's enabled state from any phone text already
     * present.
     */
    private void initVerifyViews() {
        this.verifyButton = (TextView) findViewById(R.id.register_get_verify);
        this.verifyButton.setOnClickListener(this.verifyClickListener);
        this.verifyEdit = (EditText) findViewById(R.id.register_verify);
        this.openAccountView = (ImageView) findViewById(R.id.kaihu);
        this.openAccountView.setOnClickListener(this.verifyClickListener);
        onPhoneLengthChanged(getPhone());
    }

    /**
     * Phones shorter than 11 characters get a toast, and nothing is scheduled or sent.
     */
    final void requestVerifyCode() {
        String phone = getPhone();
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            showToast("\u624b\u673a\u53f7\u7801\u8f93\u5165\u4e0d\u6b63\u786e\uff01");
            return;
        }
        // A refresh runnable is posted now and a reset runnable 10000 ms (10 s) later, on the same
        // handler that receives the network reply.
        this.handler.post(new FzzqRefreshRunnable(this));
        this.handler.postDelayed(new FzzqResetRunnable(this), 10000);
        String sec = AppCore.getInstance().getConfigManager().getValue("reg_protect_time");
        // Countdown length: a numeric, non-zero reg_protect_time is used as is, so "45" gives 45;
        // a missing, non-numeric or "0" value falls back to 60.
        if (StringUtils.isEmptyString(sec) || !StringUtils.isNumeric(sec) || sec.equals("0")) {
            DetailViewBuilder.playAnimation(this.verifyButton, 60, true);
        } else {
            DetailViewBuilder.playAnimation(this.verifyButton, Integer.parseInt(sec), true);
        }
        RegisterPacket request = new RegisterPacket();
        request.setRegisterType(1L);
        // An empty platfrom_full_name config value falls back to the fixed name below.
        String platform_name = AppCore.getInstance().getConfigManager().getValue("platfrom_full_name");
        if (TextUtils.isEmpty(platform_name)) {
            platform_name = "Aph";
        }
        request.setPlatformName(platform_name);
        request.setVersion("5.7.1.4");
        // Device and subscriber ids are read from TelephonyManager and sent with the request.
        TelephonyManager tm = (TelephonyManager) getContext().getSystemService("phone");
        String deviceId = tm.getDeviceId();
        String iemsi = tm.getSubscriberId();
        request.setDeviceId(deviceId);
        request.setSubscriberId(iemsi);
        if (this.recommendEdit != null) {
            request.setRecommender(this.recommendEdit.getText().toString());
        }
        // When encrypt_for_tel is "1", the phone is encrypted and sent with the extra "wt", "true"
        // arguments; any other value sends it as typed.
        if ("1".equals(AppCore.getInstance().getConfigManager().getValue("encrypt_for_tel"))) {
            request.setPhone(CryptoUtils.cipher.encrypt(phone));
            NetworkSender.send(request, this.handler, "wt", "true");
            return;
        }
        request.setPhone(phone);
        NetworkSender.send(request, this.handler);
    }

    @Override
    protected String getHelpText() {
        return this.config.getValue("reg_help");
    }

    @Override
    protected void handleResponse(Packet recvPacket) {
        // The base class already handles id 210 through handleVerifyResponse (error dialog, or
        // saving a returned cert), so this switch only adds the toast for a successful reply
        // without a cert.
        super.handleResponse(recvPacket);
        switch (recvPacket.getFunctionId()) {
            case 210:
                RegisterPacket response = new RegisterPacket(recvPacket.getBody());
                if (response.getErrorNum() == 0 && TextUtils.isEmpty(response.getUserCert())) {
                    showToast("\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001\uff0c\u8bf7\u67e5\u6536\uff01");
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void bindKeyBoard(MySoftKeyBoard softKeyBoard) {
        super.bindKeyBoard(softKeyBoard);
        softKeyBoard.bindEditText(this.verifyEdit);
    }

    @Override
    protected void onPhoneLengthChanged(String phone) {
        // The button is enabled only at exactly 11 characters, so 10 or 12 characters disable it.
        if (phone.length() == 11) {
            this.verifyButton.setEnabled(true);
        } else {
            this.verifyButton.setEnabled(false);
        }
    }

    @Override
    protected void onRegisterClick() {
        // without a verification code the plain activation path is used
        if (this.verifyEdit.getText().length() < 1) {
            super.onRegisterClick();
            return;
        }
        // getPhone also refreshes the base class's stored phone, which requestRegister and
        // submitRecommend read.
        String phone = getPhone();
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            showToast("\u624b\u673a\u53f7\u7801\u8f93\u5165\u4e0d\u6b63\u786e\uff01");
            return;
        }
        String verify = this.verifyEdit.getText().toString();
        if (TextUtils.isEmpty(verify)) {
            showToast("\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801\uff01");
            return;
        }
        // Sends the register request with the typed code, then separately sends any recommender
        // phone.
        showLoading();
        requestRegister(verify);
        submitRecommend();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fzzq_regist_view;
    }
}
