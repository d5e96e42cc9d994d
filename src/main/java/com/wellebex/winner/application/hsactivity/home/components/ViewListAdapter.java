package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * Adapter whose rows are views built in advance. getView returns the stored view and ignores the
 * recycled one.
 */
public class ViewListAdapter
  extends BaseAdapter
{
  final ViewListWidget owner;
  private ArrayList<View> views;
  private Context context;

  public ViewListAdapter(ViewListWidget paramOwner, Context paramContext, ArrayList paramArrayList)
  {
    this.owner = paramOwner;
    this.views = paramArrayList;
    this.context = paramContext;
  }

  public View getViewAt(int paramInt)
  {
    // A null list behaves as empty: getCount gives 0 and getViewAt gives null.
    if (this.views == null)
    {
      return null;
    }
    return this.views.get(paramInt);
  }

  @Override
  public int getCount()
  {
    if (this.views == null)
    {
      return 0;
    }
    return this.views.size();
  }

  @Override
  public Object getItem(int paramInt)
  {
    return getViewAt(paramInt);
  }

  @Override
  public long getItemId(int paramInt)
  {
    // The position doubles as the row id.
    return paramInt;
  }

  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    return getViewAt(paramInt);
  }
}
