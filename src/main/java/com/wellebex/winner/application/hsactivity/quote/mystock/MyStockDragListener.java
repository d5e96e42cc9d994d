/*
 * When a drag ends, clears the adapter's drag marker, refreshes the rows and saves the move
 * through moveStock; it does nothing before an adapter exists.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import com.wellebex.winner.application.widget.ItemEditListener;

class MyStockDragListener implements ItemEditListener
{
  final EditMyStockActivity activity;

  MyStockDragListener(EditMyStockActivity editActivity)
  {
    activity = editActivity;
  }

  @Override
  public void onItemEdit(int from, int to)
  {
    if (activity.adapter != null)
    {
      activity.adapter.setDragPosition(-1);
      activity.adapter.notifyDataSetChanged();
      activity.moveStock(from, to);
    }
  }
}
