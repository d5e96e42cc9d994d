/*
 * Registration view for a third-party login layout that takes a phone number and a verification
 * code. Both constructors run initViews after the superclass constructor: it finds the verify
 * input, applies the current phone length once and hides the recommend row. The soft keyboard also
 * attaches to the verify input, on top of whatever the superclass binds. onRegisterClick checks
 * the phone, then the code, and only then shows loading and sends the request.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.stockwinner.dhzq.R;

public class ThirdPartyLoginView
  extends RegisterView
{
  private EditText verifyInput;
  
  public ThirdPartyLoginView(Context context)
  {
    super(context);
    initViews();
  }
  
  public ThirdPartyLoginView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    initViews();
  }
  
  private void initViews()
  {
    this.verifyInput = ((EditText)findViewById(R.id.register_verify));
    // Runs once with the phone as it stands, so the view starts in the state that length implies.
    onPhoneLengthChanged(getPhone());
    hideView(R.id.recommend_row);
  }
  
  @Override
  protected String getHelpText()
  {
    return this.config.getValue("reg_help");
  }
  
  @Override
  protected int getLayoutId()
  {
    return R.layout.register_third_party_view;
  }
  
  @Override
  public void bindKeyBoard(MySoftKeyBoard softKeyBoard)
  {
    super.bindKeyBoard(softKeyBoard);
    softKeyBoard.attachEditText(this.verifyInput);
  }
  
  @Override
  protected void onRegisterClick()
  {
    String phone = getPhone();
    int i;
    // Rejects only an empty phone or one under 11 characters, so a 12-character phone is accepted.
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
    // Sent right after the register request goes out, without waiting for its reply.
    submitRecommend();
  }
}
