/*
 * Two draw modes, NORMAL and SHAPE, with no further state.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

public enum KlineDrawMode
{
  NORMAL, SHAPE;
  
  private KlineDrawMode() {}
}
