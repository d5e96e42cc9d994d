/*
 * Adapter that serves a ready-made list of tile views to a grid by position, and treats a null
 * list as empty.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import java.util.ArrayList;

public class FunctionGridAdapter extends BaseAdapter {

	final NineCaseFunctionGrid owner;
	private ArrayList<View> views;
	private Context context;

	public FunctionGridAdapter(NineCaseFunctionGrid grid, Context context,
			ArrayList<View> views) {
		this.owner = grid;
		this.views = views;
		this.context = context;
	}

	/**
	 * Returns null when the list is null; an index outside the list makes ArrayList.get throw.
	 */
	public View getViewAt(int postion) {
		if (this.views == null)
			return null;
		else
			return this.views.get(postion);
	}

	@Override
	public int getCount() {
		return this.views == null ? 0 : this.views.size();
	}

	@Override
	public Object getItem(int pos) {
		return getViewAt(pos);
	}

	@Override
	public long getItemId(int pos) {
		// The position doubles as the id, because the list holds no other key.
		return pos;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Whatever convertView holds, the view returned is the prebuilt one at this position, so
		// recycled views are not reused.
		if (convertView == null)
			convertView = new Button(this.context);
		convertView = getViewAt(position);

		return convertView;
	}
}
