package com.wellebex.winner.application.hsactivity.home.components;

import android.os.Handler;
import android.os.Message;

/**
 * Each message moves the pager to rollIndex, then calls startRoll again.
 */
class RollViewPagerHandler extends Handler
{
  final RollViewPager rollViewPager;

  RollViewPagerHandler(RollViewPager paramRollViewPager)
  {
    this.rollViewPager = paramRollViewPager;
  }

  @Override
  public void handleMessage(Message paramMessage)
  {
    this.rollViewPager.setCurrentItem(this.rollViewPager.rollIndex);
    this.rollViewPager.startRoll();
  }
}
