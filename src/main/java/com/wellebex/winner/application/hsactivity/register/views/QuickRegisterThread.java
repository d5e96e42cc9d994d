package com.wellebex.winner.application.hsactivity.register.views;

/**
 * Thread whose only work is calling initSendButtons on the view.
 */
class QuickRegisterThread
  extends Thread
{
  final QuickRegisterView view;
  
  QuickRegisterThread(QuickRegisterView paramQuickRegisterView)
  {
    this.view = paramQuickRegisterView;
  }
  
  @Override
  public void run()
  {
    this.view.initSendButtons();
  }
}
