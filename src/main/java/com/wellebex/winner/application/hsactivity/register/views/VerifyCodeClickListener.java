package com.wellebex.winner.application.hsactivity.register.views;

import android.view.View;

import com.wellebex.stockwinner.dhzq.R;

/**
 * Only register_get_verify taps reach requestVerifyCode; other ids are ignored.
 */
class VerifyCodeClickListener
  implements View.OnClickListener
{
  final VerifyCodeRegisterView view;
  
  VerifyCodeClickListener(VerifyCodeRegisterView paramVerifyCodeRegisterView)
  {
    this.view = paramVerifyCodeRegisterView;
  }
  
  @Override
  public void onClick(View paramView)
  {
    if (paramView.getId() == R.id.register_get_verify) {
      this.view.requestVerifyCode();
    }
  }
}
