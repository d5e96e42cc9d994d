/*
 * Input watcher that passes each new phone text, as a String, to RegisterView.onPhoneLengthChanged
 * so the view can react to its length.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import com.wellebex.winner.application.hsactivity.base.callback.InputWatcher;

class RegisterTextWatcher
  implements InputWatcher
{
  final RegisterView view;
  
  RegisterTextWatcher(RegisterView view)
  {
    this.view = view;
  }
  
  @Override
  public void onTextChanged(CharSequence text)
  {
    this.view.onPhoneLengthChanged(text.toString());
  }
}
