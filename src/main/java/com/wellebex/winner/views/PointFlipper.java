/*
 * Fills the flipper with one view per adapter row and flips between them every 3000 ms when there
 * are at least two rows. A colour set through setTextColor reaches every TextView inside each row,
 * both for rows already added and for rows added later.
 */
package com.wellebex.winner.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.TextView;
import android.widget.ViewFlipper;

/**
 * Shows the rows of an adapter one after another, flipping every few seconds, in one text
 * colour.
 */
public class PointFlipper extends ViewFlipper {

	private int textColor = -1;
	/**
	 * This flag, and not textColor, marks that a colour was chosen, because the default -1 is
	 * itself a valid colour (opaque white).
	 */
	private boolean hasTextColor;

	public PointFlipper(Context context) {
		super(context);
	}

	public PointFlipper(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTextColor(int color) {
		textColor = color;
		hasTextColor = true;
		for (int i = 0; i < getChildCount(); i++) {
			applyColor(getChildAt(i));
		}
	}

	private void applyColor(View v) {
		if (!hasTextColor) {
			return;
		}
		if (v instanceof TextView) {
			((TextView) v).setTextColor(textColor);
		} else if (v instanceof android.view.ViewGroup) {
			android.view.ViewGroup g = (android.view.ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				applyColor(g.getChildAt(i));
			}
		}
	}

	public void setAdapter(Adapter adapter) {
		// Stopping and clearing first makes a second call replace the rows instead of appending to
		// them.
		stopFlipping();
		removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			View v = adapter.getView(i, null, this);
			applyColor(v);
			addView(v);
		}
		if (adapter.getCount() > 1) {
			setFlipInterval(3000);
			startFlipping();
		}
	}
}
