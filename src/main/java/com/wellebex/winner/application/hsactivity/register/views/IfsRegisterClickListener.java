/*
 * Click listener for IfsRegisterView: a register_get_verify tap sends a verify code, and a
 * btn_register tap submits the registration.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.view.View;

import com.wellebex.stockwinner.dhzq.R;

class IfsRegisterClickListener
  implements View.OnClickListener
{
  final IfsRegisterView view;
  
  IfsRegisterClickListener(IfsRegisterView view)
  {
    this.view = view;
  }
  
  @Override
  public void onClick(View v)
  {
    int i = v.getId();
    if (i == R.id.register_get_verify) {
      this.view.sendVerifyCode();
    }
    // This loop works as an early return, so only a btn_register tap reaches submitRegister.
    while (i != R.id.btn_register) {
      return;
    }
    this.view.submitRegister();
  }
}
