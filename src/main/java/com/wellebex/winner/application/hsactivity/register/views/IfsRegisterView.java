/*
 * Registers and logs in an account by phone, verification code and password, using a chain of
 * account packets on the shared handler. sendVerifyCode requests a code, and submitRegister checks
 * the typed code. handleResponse then advances by function id: it sends a mobile query after
 * 830007, logs in with the typed password after 830101, and stores the phone and registered flag
 * after 831000 before reporting success. onRegisterClick instead sends an account register request
 * that needs no code.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.view.View;

import com.wellebex.sdk.protocol.business.packets.ifs.account.AccountLoginPacket;
import com.wellebex.sdk.protocol.business.packets.ifs.account.AccountRegisterPacket;
import com.wellebex.sdk.protocol.business.packets.ifs.account.MobileQueryPacket;
import com.wellebex.sdk.protocol.business.packets.ifs.account.VerifyCodeCheckPacket;
import com.wellebex.sdk.protocol.business.packets.ifs.account.VerifyCodeRequestPacket;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.navigation.DetailViewBuilder;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.stockwinner.dhzq.R;

public class IfsRegisterView extends RegisterView {
    private EditText codeEdit;
    private EditText passwordEdit;
    private Button verifyButton;
    /**
     * Shared by the get-code and register buttons; it is assigned before the constructor body
     * calls initIfsViews.
     */
    private OnClickListener ifsClickListener = new IfsRegisterClickListener(this);

    public IfsRegisterView(Context context) {
        super(context);
        initIfsViews();
    }

    public IfsRegisterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initIfsViews();
    }

    /**
     * Checks run in order and stop at the first failure: a phone of at least 11 characters, a
     * non-empty code, then a non-empty password. Only after all pass is loading shown and the code
     * check sent.
     */
    final void submitRegister() {
        String phone = getPhone();
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            showToast("\u624b\u673a\u53f7\u7801\u8f93\u5165\u4e0d\u6b63\u786e\uff01");
        } else if (TextUtils.isEmpty(this.codeEdit.getText().toString())) {
            showToast("\u9a8c\u8bc1\u7801\u4e0d\u80fd\u4e3a\u7a7a");
        } else if (TextUtils.isEmpty(this.passwordEdit.getText().toString())) {
            showToast("\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            showLoading();
            VerifyCodeCheckPacket request = new VerifyCodeCheckPacket();
            request.setMobile(phone);
            request.setVerifyCode(this.codeEdit.getText().toString());
            NetworkSender.send(request, this.handler);
        }
    }

    final void sendVerifyCode() {
        String phone = getPhone();
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            showToast("\u624b\u673a\u53f7\u7801\u8f93\u5165\u4e0d\u6b63\u786e\uff01");
            return;
        }
        String sec = AppCore.getInstance().getConfigManager().getValue("reg_protect_time");
        // There is no 60 second default here: the countdown starts only for a numeric, non-zero
        // reg_protect_time.
        if (!(StringUtils.isEmptyString(sec) || !StringUtils.isNumeric(sec) || sec.equals("0"))) {
            DetailViewBuilder.playAnimation(this.verifyButton, Integer.parseInt(sec), true);
        }
        showLoading();
        VerifyCodeRequestPacket request = new VerifyCodeRequestPacket();
        request.setMobile(phone);
        // The client id from preferences goes with this request, as it does with the login and
        // register packets.
        request.setClientId(AppCore.getInstance().getPreferences().getClientId());
        NetworkSender.send(request, this.handler);
    }

    @Override
    protected String getHelpText() {
        return this.config.getValue("reg_help");
    }

    @Override
    protected void handleResponse(Packet recvPacket) {
        // The base class toasts an empty body and handles ids 210 and 51206; the ids below never
        // read the body, so they run in either case.
        super.handleResponse(recvPacket);
        switch (recvPacket.getFunctionId()) {
            case 830005:
                StringUtils.showDialog(getContext(), "\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001\uff0c\u8bf7\u67e5\u6536\uff01");
                return;
            case 830007:
                // After 830007 the same phone, read fresh from the field, is queried with a
                // MobileQueryPacket.
                MobileQueryPacket request = new MobileQueryPacket();
                request.setMobile(getPhone());
                NetworkSender.send(request, this.handler);
                return;
            case 830101:
                // The password is read from the field at this moment, so any edits made since
                // submitting are what gets sent.
                AccountLoginPacket loginRequest = new AccountLoginPacket();
                loginRequest.setMobile(getPhone());
                loginRequest.setPassword(this.passwordEdit.getText().toString());
                loginRequest.setClientId(AppCore.getInstance().getPreferences().getClientId());
                NetworkSender.send(loginRequest, this.handler);
                return;
            case 830102:
                StringUtils.showDialog(getContext(), "\u6ce8\u518c\u6210\u529f");
                return;
            case 831000:
                // Marks the device as registered with the phone and an empty cert, then notifies
                // the callback through onRegisterSuccess.
                AppCore.getInstance().getPreferences().put("user_telephone", getPhone());
                // The typed password is not kept on the phone.
                AppCore.getInstance().getPreferences().put("user_cert", "");
                AppCore.getInstance().getPreferences().put("is_registed", "true");
                showToast("\u767b\u5f55\u6210\u529f\uff01");
                onRegisterSuccess();
                return;
            default:
                return;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.register_ifs;
    }

    /**
     * Called from each constructor after the base view is inflated, and overridden by the login
     * subclass, which depends on running after this setup. The recommend row and activation
     * control are hidden here whatever reg_recommend says.
     */
    protected void initIfsViews() {
        this.verifyButton = (Button) findViewById(R.id.register_get_verify);
        this.verifyButton.setOnClickListener(this.ifsClickListener);
        findViewById(R.id.btn_register).setOnClickListener(this.ifsClickListener);
        this.codeEdit = (EditText) findViewById(R.id.register_verify);
        this.passwordEdit = (EditText) findViewById(R.id.register_password);
        onPhoneLengthChanged(getPhone());
        findViewById(R.id.recommend_row).setVisibility(View.GONE);
        findViewById(R.id.activation).setVisibility(View.GONE);
    }

    @Override
    public void bindKeyBoard(MySoftKeyBoard softKeyBoard) {
        super.bindKeyBoard(softKeyBoard);
        softKeyBoard.bindEditText(this.codeEdit);
        softKeyBoard.bindEditText(this.passwordEdit);
    }

    @Override
    protected void onPhoneLengthChanged(String s) {
        if (s.length() == 11) {
            this.verifyButton.setEnabled(true);
        } else {
            this.verifyButton.setEnabled(false);
        }
    }

    @Override
    protected void onRegisterClick() {
        // Needs a phone of at least 11 characters and a non-empty password; this path requires no
        // code.
        String phone = getPhone();
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            showToast("\u624b\u673a\u53f7\u7801\u8f93\u5165\u4e0d\u6b63\u786e\uff01");
        } else if (TextUtils.isEmpty(this.passwordEdit.getText().toString())) {
            showToast("\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            showLoading();
            // This class's requestRegister ignores its argument.
            requestRegister("");
        }
    }

    @Override
    protected void requestRegister(String verify) {
        // Builds the packet from the current phone and password fields, fixed type, channel and
        // branch values, and the stored client id.
        AccountRegisterPacket request = new AccountRegisterPacket();
        request.setAccountType("b");
        request.setMobile(getPhone());
        request.setCertType("0");
        request.setPassword(this.passwordEdit.getText().toString());
        request.setChannel("3");
        request.setBranchCode("666666");
        request.setClientId(AppCore.getInstance().getPreferences().getClientId());
        NetworkSender.send(request, this.handler);
    }
}
