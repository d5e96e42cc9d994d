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
  
  FzzqVerifyClickListener(FzzqRegisterView paramFzzqRegisterView)
  {
    this.view = paramFzzqRegisterView;
  }
  
  @Override
  public void onClick(View paramView)
  {
    switch (paramView.getId())
    {
    case R.id.register_get_verify: 
      this.view.requestVerifyCode();
      break;
    default: 
      break;
    }
  }
}
