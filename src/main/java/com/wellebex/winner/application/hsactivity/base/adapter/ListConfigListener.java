package com.wellebex.winner.application.hsactivity.base.adapter;

import android.widget.ImageView;

/**
 * Per column of a quote list: its alignment, colour, item size and whether the right icon shows.
 */
public interface ListConfigListener {
	void rightIconImageViewVisibility(ImageView rightIconImageView, int currentSelectedIndex);

	int getTextColor(int currentSelectedIndex);

	int[] getItemLayoutDimension(int currentSelectedIndex);

	int getAlignment(int currentSelectedIndex);
}
