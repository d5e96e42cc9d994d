/*
 * Runnable that calls notifyCallback on its FzzqRegisterView, passing null as the result data.
 */
package com.wellebex.winner.application.hsactivity.register.views;

class FzzqResetRunnable
  implements Runnable
{
  final FzzqRegisterView view;
  
  FzzqResetRunnable(FzzqRegisterView view)
  {
    this.view = view;
  }
  
  @Override
  public void run()
  {
    this.view.notifyCallback(null);
  }
}
