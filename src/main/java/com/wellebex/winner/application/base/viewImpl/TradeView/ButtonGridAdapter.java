/*
 * Grid adapter that serves a fixed list of already built Buttons, one per position, using the
 * position as the item id.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import java.util.ArrayList;

public class ButtonGridAdapter extends BaseAdapter {

	final TradeGridBaseView owner;
	
	private Context context;
	private ArrayList<Button> buttons;

	/**
	 * The list is stored as given, so later changes the caller makes to it show in the grid; a
	 * null list gives an empty grid.
	 */
	public ButtonGridAdapter(TradeGridBaseView aThis, Context context, ArrayList buttons) {
		this.owner = aThis;

		this.buttons = buttons;
		this.context = context;
	}

	public Button getButtonAt(int position) {
		// A position outside the list throws from ArrayList.get rather than returning null.
		return buttons == null ? null : buttons.get(position);
	}

	@Override
	public int getCount() {
		return buttons == null ? 0 : buttons.size();
	}

	@Override
	public Object getItem(int position) {
		return getButtonAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The view for each position comes straight from the list; recycled views are not reused.
		return getButtonAt(position);
	}

}
