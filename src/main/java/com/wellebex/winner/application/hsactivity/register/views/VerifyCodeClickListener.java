/*
 * Click listener for VerifyCodeRegisterView that asks for a verification code when
 * register_get_verify is tapped and ignores every other id.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.view.View;

import com.wellebex.stockwinner.dhzq.R;

class VerifyCodeClickListener
  implements View.OnClickListener
{
  final VerifyCodeRegisterView view;
  
  VerifyCodeClickListener(VerifyCodeRegisterView view)
  {
    this.view = view;
  }
  
  @Override
  public void onClick(View v)
  {
    if (v.getId() == R.id.register_get_verify) {
      this.view.requestVerifyCode();
    }
  }
}
