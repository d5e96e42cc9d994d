package com.wellebex.winner.application.hsactivity.quote.mystock;

import com.wellebex.winner.application.widget.ItemChangeListener;

class MyStockSwapListener
  implements ItemChangeListener
{
  final EditMyStockActivity activity;

  MyStockSwapListener(EditMyStockActivity paramEditMyStockActivity)
  {
    activity = paramEditMyStockActivity;
  }

  /**
   * Called as a dragged row passes another. Only the adapter rows are swapped, and the new
   * position is marked as dragged. The store is written when the drag ends.
   */
  @Override
  public void onItemChange(int paramInt1, int paramInt2)
  {
    if (activity.adapter != null)
    {
      String str = (String)activity.adapter.getItem(paramInt1);
      activity.adapter.swapItems(paramInt1, paramInt2);
      activity.adapter.setDragPosition(paramInt2);
      activity.adapter.notifyDataSetChanged();
    }
  }
}
