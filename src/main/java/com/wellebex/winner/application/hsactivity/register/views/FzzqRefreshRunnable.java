/*
 * Runnable that, when run, hides the loading indicator of the FzzqRegisterView it was given.
 */
package com.wellebex.winner.application.hsactivity.register.views;

class FzzqRefreshRunnable
  implements Runnable
{
  final FzzqRegisterView view;
  
  FzzqRefreshRunnable(FzzqRegisterView view)
  {
    this.view = view;
  }
  
  @Override
  public void run()
  {
    this.view.dismissLoading();
  }
}
