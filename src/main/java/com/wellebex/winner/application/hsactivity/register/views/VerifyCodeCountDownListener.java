/*
 * Countdown listener that clears the static VerifyCodeRegisterView.codeSent flag when the timer
 * ends, so an 11-character phone can enable the verify button again.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import com.wellebex.winner.application.hsactivity.timer.CountDownListener;

class VerifyCodeCountDownListener
  implements CountDownListener
{
  final VerifyCodeRegisterView view;
  
  VerifyCodeCountDownListener(VerifyCodeRegisterView view)
  {
    this.view = view;
  }
  
  @Override
  public void onCountDownFinish()
  {
    VerifyCodeRegisterView.codeSent = false;
  }
}
