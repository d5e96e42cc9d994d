/*
 * Callback that the registration views call at start, on submit, with the result data and at the
 * finish.
 */
package com.wellebex.winner.application.hsactivity.register.views;

public abstract interface RegisterCallback
{
  public abstract void onFinish();
  
  public abstract void onResult(Object data);
  
  public abstract void onStart();
  
  public abstract void onSubmit();
}
