/*
 * Click listener for RegisterView that calls onRegisterClick only when the tapped view has the
 * activation id and ignores every other tap.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.view.View;

import com.wellebex.stockwinner.dhzq.R;

class RegisterClickListener
  implements View.OnClickListener
{
  final RegisterView view;
  
  RegisterClickListener(RegisterView view)
  {
    this.view = view;
  }
  
  @Override
  public void onClick(View v)
  {
    if (R.id.activation == v.getId()) {
      this.view.onRegisterClick();
    }
  }
}
