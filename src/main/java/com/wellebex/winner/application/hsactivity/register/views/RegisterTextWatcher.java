package com.wellebex.winner.application.hsactivity.register.views;

import com.wellebex.winner.application.hsactivity.base.callback.InputWatcher;

/**
 * Passes every text change, as a string, to onPhoneLengthChanged.
 */
class RegisterTextWatcher
  implements InputWatcher
{
  final RegisterView view;
  
  RegisterTextWatcher(RegisterView paramRegisterView)
  {
    this.view = paramRegisterView;
  }
  
  @Override
  public void onTextChanged(CharSequence paramCharSequence)
  {
    this.view.onPhoneLengthChanged(paramCharSequence.toString());
  }
}
