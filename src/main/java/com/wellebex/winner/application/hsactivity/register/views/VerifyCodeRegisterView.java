/*
 * Registration view that asks the server to send a verification code to the typed phone, then
 * registers with that phone and the code the user enters. requestVerifyCode may start a countdown
 * on the get-verify button and sets the static codeSent flag when it does.
 * VerifyCodeCountDownListener clears that flag, and until then onPhoneLengthChanged will not turn
 * the button back on. Replies reach handleResponse, which shows a toast once a code has been sent.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.wellebex.protocol.common.business.packet.register.RegisterPacket;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.timer.VerifyCountDownTimer;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.navigation.CryptoUtils;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.stockwinner.dhzq.R;

public class VerifyCodeRegisterView
  extends RegisterView
{
  /**
   * Static, so every instance of this view shares it; it is true from the countdown start until
   * the timer's finish callback.
   */
  public static boolean codeSent = false;
  private Button getVerifyButton;
  private View.OnClickListener clickListener = new VerifyCodeClickListener(this);
  /**
   * Made on the first countdown and reused after that, so its length comes from reg_protect_time
   * as read the first time.
   */
  private VerifyCountDownTimer countDown;
  private EditText verifyInput;
  
  public VerifyCodeRegisterView(Context context)
  {
    super(context);
    initViews();
  }
  
  public VerifyCodeRegisterView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    initViews();
  }
  
  private void initViews()
  {
    this.getVerifyButton = ((Button)findViewById(R.id.register_get_verify));
    this.getVerifyButton.setOnClickListener(this.clickListener);
    this.verifyInput = ((EditText)findViewById(R.id.register_verify));
    onPhoneLengthChanged(getPhone());
  }
  
  @Override
  protected String getHelpText()
  {
    return this.config.getValue("reg_help");
  }
  
  @Override
  protected int getLayoutId()
  {
    return R.layout.register_verify;
  }
  
  @Override
  public void bindKeyBoard(MySoftKeyBoard softKeyBoard)
  {
    super.bindKeyBoard(softKeyBoard);
    softKeyBoard.attachEditText(this.verifyInput);
  }
  
  @Override
  public void onShow()
  {
    // Showing the view again stops a running countdown and turns the button back on; with no timer
    // made yet, this does nothing.
    if (this.countDown != null)
    {
      this.getVerifyButton.setEnabled(true);
      this.countDown.cancel();
    }
  }
  
  @Override
  protected void handleResponse(Packet packet)
  {
    super.handleResponse(packet);
    switch (packet.getFunctionId())
    {
    default: 
      return;
    // For function 210, a result code of 0 with an empty certificate counts as a sent code and
    // gives a toast; every other function id stops after the superclass handling.
    case 210: 
      RegisterPacket registerPacket = new RegisterPacket(packet.getBody());
      if (registerPacket.getResultCode() == 0L)
      {
        String cert = registerPacket.getCert();
        if (TextUtils.isEmpty(cert)) {
          showToast("验证码已发送，请查收！");
        }
      }
      return;
    }
  }
  
  final void requestVerifyCode()
  {
    String phone = getPhone();
    int i;
    if ((!TextUtils.isEmpty(phone)) && (phone.length() >= 11)) {
      i = 1;
    } else {
      i = 0;
    }
    if (i == 0)
    {
      showToast("手机号码输入不正确！");
      return;
    }
    String str = AppCore.getInstance().getConfigManager().getValue("reg_protect_time");
    // Counts down only when reg_protect_time is non-empty, numeric and not "0": for example "60"
    // gives 60 × 1000 = 60000 ms, ticking every 1000 ms. In all other cases the request is still
    // sent, with no countdown.
    if ((!StringUtils.isEmpty(str)) && (StringUtils.isNumeric(str)) && (!str.equals("0")))
    {
      if (this.countDown == null) {
        this.countDown = new VerifyCountDownTimer(this.getVerifyButton, true, Long.valueOf(str).longValue() * 1000L, 1000L, new VerifyCodeCountDownListener(this));
      }
      this.countDown.start();
      codeSent = true;
    }
    RegisterPacket packet = new RegisterPacket();
    packet.setOperationType(1L);
    str = AppCore.getInstance().getConfigManager().getValue("platfrom_full_name");
    // An empty platfrom_full_name value falls back to "Aph".
    if (TextUtils.isEmpty(str)) {
      str = "Aph";
    }
    packet.setPlatformName(str);
    packet.setVersion("5.7.1.4");
    TelephonyManager telephonyManager = (TelephonyManager)getContext().getSystemService("phone");
    String deviceId = telephonyManager.getDeviceId();
    String subscriberId = telephonyManager.getSubscriberId();
    packet.setDeviceId(deviceId);
    packet.setSubscriberId(subscriberId);
    if (this.recommendEdit != null) {
      packet.setRecommender(this.recommendEdit.getText().toString());
    }
    // When encrypt_for_tel is "1", the phone goes out encrypted and the send adds the "wt" and
    // "true" arguments; otherwise the phone is sent as typed.
    if ("1".equals(AppCore.getInstance().getConfigManager().getValue("encrypt_for_tel")))
    {
      packet.setPhone(CryptoUtils.cipher.encrypt(phone));
      NetworkSender.send(packet, this.handler, "wt", "true");
      return;
    }
    packet.setPhone(phone);
    NetworkSender.send(packet, this.handler);
  }
  
  @Override
  protected void onPhoneLengthChanged(String phone)
  {
    // Only exactly 11 characters enable the button, and only while codeSent is false; any other
    // length turns it off.
    if (phone.length() == 11)
    {
      if (!codeSent) {
        this.getVerifyButton.setEnabled(true);
      }
    }
    else {
      this.getVerifyButton.setEnabled(false);
    }
  }
  
  @Override
  protected void onRegisterClick()
  {
    String phone = getPhone();
    int i;
    // Rejects only an empty phone or one under 11 characters, so a 12-character phone passes here
    // even though onPhoneLengthChanged keeps the button off for it.
    if ((TextUtils.isEmpty(phone)) || (phone.length() < 11)) {
      i = 0;
    } else {
      i = 1;
    }
    if (i == 0)
    {
      showToast("手机号码输入不正确！");
      return;
    }
    String verifyCode = this.verifyInput.getText().toString();
    if (TextUtils.isEmpty(verifyCode))
    {
      showToast("请输入验证码！");
      return;
    }
    showLoading();
    requestRegister(verifyCode);
    submitRecommend();
  }
}
