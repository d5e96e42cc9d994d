package com.wellebex.winner.application.hsactivity.base.adapter;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import android.content.Context;
import android.view.View;

/**
 * The rows of one reply, each in a row view of the given class (see DataSetAdapter).
 */
public class ItemListAdapter<V extends View> extends DataSetAdapter<V> {

	public ItemListAdapter(Context context, Class<? extends View> viewClass) {
		super(context, viewClass);
	}

	public void setData(FieldParser data) {
		setDataSet(data);
	}
}
