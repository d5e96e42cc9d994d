/*
 * Click listener tied to one FzzqRegisterView and holding no state of its own, so one instance can
 * serve several buttons while the id switch picks which taps reach the view.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.view.View;

import com.wellebex.stockwinner.dhzq.R;

/**
 * Forwards only register_get_verify taps to requestVerifyCode; other ids are ignored.
 */
class FzzqVerifyClickListener
  implements View.OnClickListener
{
  final FzzqRegisterView view;
  
  FzzqVerifyClickListener(FzzqRegisterView view)
  {
    this.view = view;
  }
  
  @Override
  public void onClick(View v)
  {
    switch (v.getId())
    {
    case R.id.register_get_verify: 
      this.view.requestVerifyCode();
      break;
    default: 
      break;
    }
  }
}
