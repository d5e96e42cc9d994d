package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;
import android.view.View;

/**
 * A paged list of reply rows in row views of the given class (see ItemAdapter).
 */
public class ViewListAdapter<V extends View> extends ItemAdapter<V> {

	public ViewListAdapter(Context context, Class<? extends View> viewClass) {
		super(context, viewClass);
	}
}
