/*
 * Handler that, for any message regardless of its what, shows the RollViewPager page at rollIndex
 * and then calls startRoll on it.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.os.Handler;
import android.os.Message;

class RollViewPagerHandler extends Handler
{
  final RollViewPager rollViewPager;

  RollViewPagerHandler(RollViewPager rollViewPager)
  {
    this.rollViewPager = rollViewPager;
  }

  @Override
  public void handleMessage(Message msg)
  {
    this.rollViewPager.setCurrentItem(this.rollViewPager.rollIndex);
    this.rollViewPager.startRoll();
  }
}
