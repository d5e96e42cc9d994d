/*
 * Each cell is built in code as a horizontal LinearLayout, with the title TextView taking the
 * spare width and an ImageView after it on the right. getView either reuses a cell or builds one,
 * then binds it to its action. The right icon is hidden on every bind, and the listener may show
 * it again. Because cells are reused, the child order set in the else branch is what lets a reused
 * cell's views be found.
 */
package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.model.MenuAction;

import java.util.List;

/**
 * The cells of a list screen's "more" menu: each action's title with the given left icon, laid
 * out by the list config listener (alignment, text colour, cell size, right icon) when one is set.
 */
public class MoreMenuAdapter extends BaseAdapter {

	private final Context context;
	private final List<MenuAction> items;
	private final int leftIconId;
	/**
	 * Optional. While it is null, cells keep the default gravity, colour and size, and the right
	 * icon stays hidden. Setting it does not refresh cells that are already drawn.
	 */
	private ListConfigListener listConfigListener;

	public MoreMenuAdapter(Context context, List<MenuAction> items, int leftIconId) {
		this.context = context;
		this.items = items;
		this.leftIconId = leftIconId;
	}

	public void setListConfigListener(ListConfigListener listener) {
		this.listConfigListener = listener;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list never asks getItem or getView for a position.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout cell;
		TextView titleView;
		ImageView rightIcon;
		// A reused cell must be one this adapter built: child 0 is the title and child 1 is the
		// right icon, in the order the else branch adds them.
		if (convertView instanceof LinearLayout) {
			cell = (LinearLayout) convertView;
			titleView = (TextView) cell.getChildAt(0);
			rightIcon = (ImageView) cell.getChildAt(1);
		} else {
			cell = new LinearLayout(context);
			cell.setOrientation(LinearLayout.HORIZONTAL);
			titleView = new TextView(context);
			// A width of 0 with weight 1 gives the title all the width the right icon leaves.
			cell.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
			rightIcon = new ImageView(context);
			cell.addView(rightIcon, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		// The title is the action's string form.
		titleView.setText(String.valueOf(items.get(position)));
		// 0 means no left icon.
		titleView.setCompoundDrawablesWithIntrinsicBounds(leftIconId, 0, 0, 0);
		// The icon is hidden on each bind because a reused cell may still show the icon from
		// another position.
		rightIcon.setVisibility(View.GONE);
		if (listConfigListener != null) {
			int alignment = listConfigListener.getAlignment(position);
			// The alignment is combined with CENTER_VERTICAL, so Gravity.RIGHT gives right-aligned
			// text that is centred vertically.
			titleView.setGravity(alignment | Gravity.CENTER_VERTICAL);
			cell.setGravity(alignment | Gravity.CENTER_VERTICAL);
			// 0 keeps the text view's own colour.
			int color = listConfigListener.getTextColor(position);
			// When the colour is 0, a reused cell keeps whatever colour it was last given.
			if (color != 0) {
				titleView.setTextColor(color);
			}
			// {width, height} in pixels; null keeps the cell's own size.
			int[] size = listConfigListener.getItemLayoutDimension(position);
			if (size != null && size.length >= 2) {
				// The params are AbsListView's because the cell's parent is the list; for example,
				// {200, 48} makes a 200 by 48 pixel cell.
				cell.setLayoutParams(new AbsListView.LayoutParams(size[0], size[1]));
			}
			// This runs last, so the listener decides the icon's visibility after the default
			// GONE.
			listConfigListener.rightIconImageViewVisibility(rightIcon, position);
		}
		return cell;
	}
}
