/*
 * One-method callback that receives a changed boolean value.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

public abstract interface BooleanCallback
{
  public abstract void onValueChanged(boolean value);
}
