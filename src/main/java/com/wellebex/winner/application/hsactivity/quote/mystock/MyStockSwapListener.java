/*
 * While a dragged row passes another, swaps the two in the adapter, marks the destination as the
 * drag position and redraws; the store changes only when the drag ends, in MyStockDragListener.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import com.wellebex.winner.application.widget.ItemChangeListener;

class MyStockSwapListener
  implements ItemChangeListener
{
  final EditMyStockActivity activity;

  MyStockSwapListener(EditMyStockActivity editActivity)
  {
    activity = editActivity;
  }

  @Override
  public void onItemChange(int from, int to)
  {
    if (activity.adapter != null)
    {
      String str = (String)activity.adapter.getItem(from);
      activity.adapter.swapItems(from, to);
      activity.adapter.setDragPosition(to);
      activity.adapter.notifyDataSetChanged();
    }
  }
}
