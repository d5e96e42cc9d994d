/*
 * Base for the phone registration screens. It inflates the layout a subclass names, wires the
 * phone, recommender and activation controls, and routes network replies through its handler into
 * handleResponse. The default flow starts at onRegisterClick, which checks the phone, sends a
 * RegisterPacket through requestRegister, then sends any recommender. The reply with function id
 * 210 goes to handleVerifyResponse, which stores a returned cert. Progress and results are
 * reported through an optional RegisterCallback.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.content.Context;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import com.wellebex.sdk.protocol.business.packets.recommend.RecommendPacket;
import com.wellebex.protocol.common.business.packet.register.RegisterPacket;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.base.watcher.BranchSelectionCallback;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.cache.version.AppConfig;
import com.wellebex.winner.navigation.CryptoUtils;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.stockwinner.dhzq.R;

public abstract class RegisterView extends LinearLayout {
    protected AppConfig config;
    private RegisterCallback callback;
    protected Handler handler;
    private OnClickListener clickListener;
    protected EditText phoneEdit;
    /**
     * Holds the last phone read from phoneEdit; request, recommend and save steps read it, and
     * only getPhone and onRegisterClick refresh it.
     */
    private String phone;
    /**
     * Stays null unless reg_recommend is on; every use checks for null.
     */
    protected EditText recommendEdit;

    public RegisterView(Context context) {
        super(context);
        this.clickListener = new RegisterClickListener(this);
        this.handler = new RegisterHandler(this);
        initViews();
    }

    public RegisterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.clickListener = new RegisterClickListener(this);
        this.handler = new RegisterHandler(this);
        initViews();
    }

    /**
     * Runs inside the constructor, so subclass overrides of getLayoutId and getHelpText execute
     * before the subclass's own fields are set. config is assigned first because getHelpText
     * implementations read it.
     */
    private void initViews() {
        this.config = AppCore.getInstance().getConfigManager();
        inflate(getContext(), getLayoutId(), this);
        this.phoneEdit = (EditText) findViewById(R.id.register_phone);
        if (this.config.getBoolean("reg_recommend")) {
            findViewById(R.id.recommend_row).setVisibility(View.VISIBLE);
            this.recommendEdit = (EditText) findViewById(R.id.recommend_phone);
        }
        findViewById(R.id.activation).setOnClickListener(this.clickListener);
        TextView textView = (TextView) findViewById(R.id.register_info);
        // A layout need not contain the help text view; without it no help text is set.
        if (textView != null) {
            textView.setText(getHelpText());
        }
        BranchSelectionCallback textwatcher = new BranchSelectionCallback(1, 11);
        textwatcher.setListener(new RegisterTextWatcher(this));
        this.phoneEdit.addTextChangedListener(textwatcher);
    }

    protected abstract String getHelpText();

    protected void hideView(int id) {
        findViewById(id).setVisibility(View.GONE);
    }

    /**
     * An empty body shows a toast and stops here, but subclass overrides still run their own
     * switch after calling this.
     */
    protected void handleResponse(Packet recvPacket) {
        byte[] data = recvPacket.getBody();
        if (data == null) {
            showToast("\u65e0\u8fd4\u56de\u6570\u636e");
            return;
        }
        switch (recvPacket.getFunctionId()) {
            case 210:
                handleVerifyResponse(data);
                return;
            case 51206:
                // A non-zero recommend return code only shows a toast; the registration result is
                // unaffected.
                if (new RecommendPacket(data).getReturnCode() != 0) {
                    showToast("\u63a8\u8350\u4eba\u4fe1\u606f\u53d1\u9001\u5931\u8d25\uff01");
                    return;
                }
                return;
            default:
                return;
        }
    }

    public void onShow() {
    }

    public void setCallback(RegisterCallback callback) {
        this.callback = callback;
    }

    public void bindKeyBoard(MySoftKeyBoard softKeyBoard) {
        softKeyBoard.bindEditText(this.phoneEdit);
        if (this.recommendEdit != null) {
            softKeyBoard.bindEditText(this.recommendEdit);
        }
    }

    protected final void notifyCallback(Object result) {
        if (this.callback != null) {
            this.callback.onResult(result);
        }
    }

    protected void onPhoneLengthChanged(String s) {
    }

    /**
     * Three outcomes: a non-zero error posts an error dialog to the UI thread; zero with a cert
     * saves the phone, cert and registered flag and reports success; zero without a cert does
     * nothing here.
     */
    protected void handleVerifyResponse(byte[] data) {
        RegisterPacket response = new RegisterPacket(data);
        if (response.getErrorNum() != 0) {
            post(new RegisterErrorDialog(this, response));
        } else if (!TextUtils.isEmpty(response.getUserCert())) {
            AppCore.getInstance().getPreferences().put("user_telephone", this.phone);
            AppCore.getInstance().getPreferences().put("user_cert", response.getUserCert());
            AppCore.getInstance().getPreferences().put("is_registed", "true");
            showToast("\u6fc0\u6d3b\u6210\u529f\uff01");
            onRegisterSuccess();
        }
    }

    protected void onRegisterClick() {
        // Storing the phone here makes requestRegister and submitRecommend, which read the field,
        // use this value.
        this.phone = this.phoneEdit.getText().toString();
        if (TextUtils.isEmpty(this.phone) || this.phone.length() < 11) {
            showToast("\u624b\u673a\u53f7\u7801\u8f93\u5165\u4e0d\u6b63\u786e\uff01");
            return;
        }
        showLoading();
        // Passing null leaves the verify code and check type unset on the request.
        requestRegister(null);
        submitRecommend();
    }

    protected void requestRegister(String verify) {
        RegisterPacket request = new RegisterPacket();
        request.setRegisterType(2);
        if (verify != null) {
            request.setVerifyCode(verify);
            request.setCheckType("0");
        }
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
        // An encrypted phone goes out with the extra "wt", "true" send arguments; otherwise the
        // phone is sent as typed.
        if ("1".equals(AppCore.getInstance().getConfigManager().getValue("encrypt_for_tel"))) {
            request.setPhone(CryptoUtils.cipher.encrypt(this.phone));
            NetworkSender.send(request, this.handler, "wt", "true");
            return;
        }
        request.setPhone(this.phone);
        NetworkSender.send(request, this.handler);
    }

    protected abstract int getLayoutId();

    protected final void showToast(String message) {
        StringUtils.toast(message);
    }

    /**
     * Each callback helper here does nothing when no callback is set.
     */
    protected final void showLoading() {
        if (this.callback != null) {
            this.callback.onStart();
        }
    }

    protected final void dismissLoading() {
        if (this.callback != null) {
            this.callback.onFinish();
        }
    }

    protected final void onRegisterSuccess() {
        if (this.callback != null) {
            this.callback.onSubmit();
        }
    }

    /**
     * Also updates the stored phone field, which later request steps rely on.
     */
    public final String getPhone() {
        this.phone = this.phoneEdit.getText().toString();
        return this.phone;
    }

    /**
     * Sends only when the recommender field exists and is non-empty; it uses the stored phone, so
     * it must follow a call that refreshed it.
     */
    protected void submitRecommend() {
        if (this.recommendEdit != null) {
            String recommendPhone = this.recommendEdit.getText().toString();
            if (!TextUtils.isEmpty(recommendPhone)) {
                RecommendPacket request = new RecommendPacket();
                if ("1".equals(AppCore.getInstance().getConfigManager().getValue("encrypt_for_tel"))) {
                    request.setRecommenderPhone(CryptoUtils.cipher.encrypt(recommendPhone));
                    request.setUserPhone(CryptoUtils.cipher.encrypt(this.phone));
                    NetworkSender.send(request, this.handler, "wt", "true");
                    return;
                }
                request.setRecommenderPhone(recommendPhone);
                request.setUserPhone(this.phone);
                NetworkSender.send(request, this.handler);
            }
        }
    }
}
