/*
 * Adapter over a prepared list of views: each position returns the stored view itself, ignoring
 * convertView, and item ids equal positions.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public class ViewListAdapter
  extends BaseAdapter
{
  final ViewListWidget owner;
  private ArrayList<View> views;
  private Context context;

  /**
   * The raw ArrayList is stored as given, so the caller's later changes show through; it must hold
   * only View objects.
   */
  public ViewListAdapter(ViewListWidget owner, Context context, ArrayList views)
  {
    this.owner = owner;
    this.views = views;
    this.context = context;
  }

  public View getViewAt(int position)
  {
    // A null list gives count 0 and null items; a position outside the list throws from
    // ArrayList.get.
    if (this.views == null)
    {
      return null;
    }
    return this.views.get(position);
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
  public Object getItem(int position)
  {
    return getViewAt(position);
  }

  @Override
  public long getItemId(int position)
  {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    return getViewAt(position);
  }
}
