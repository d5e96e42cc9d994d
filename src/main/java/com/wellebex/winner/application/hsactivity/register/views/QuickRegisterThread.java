package com.wellebex.winner.application.hsactivity.register.views;

/**
 * Thread whose only work is asking the server, once, whether the quick-register SMS has arrived.
 */
class QuickRegisterThread
  extends Thread
{
  final QuickRegisterView view;
  
  QuickRegisterThread(QuickRegisterView view)
  {
    this.view = view;
  }
  
  @Override
  public void run()
  {
    this.view.requestQuickRegister();
  }
}
