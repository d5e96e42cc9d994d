package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;
import android.view.View;

import com.wellebex.sdk.comm.packet.base.FieldParser;

/**
 * The rows of a reply in row views of the given class, with an optional action button on each.
 */
public class ItemViewBuilder extends DataSetAdapter<View> {

	public ItemViewBuilder(Context context, Class<? extends View> viewClass) {
		super(context, viewClass);
	}

	public void setData(FieldParser data) {
		setDataSet(data);
	}

	public void setData(FieldParser data, View.OnClickListener buttonListener, String buttonText) {
		setDataSet(data, buttonListener, buttonText);
	}
}
