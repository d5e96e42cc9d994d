package com.wellebex.winner.application.hsactivity.view;

import android.content.Context;
import android.view.ViewGroup;

import com.wellebex.winner.application.hsactivity.adapter.DetailListAdapter;

import java.util.List;

/**
 * The detail lists DetailViewBuilder builds: the detail list adapter over the rows it fills in.
 */
public class DetailContainer extends DetailListAdapter {

	public DetailContainer(Context context, List<ViewGroup> items) {
		super(context, items);
	}
}
