package com.wellebex.winner.application.hsactivity.base.list;

import android.content.Context;
import android.view.View;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.application.hsactivity.base.adapter.DataSetAdapter;

/**
 * A list of titles: one row view of the given class (e.g. ColligateInfoTitleView) for each row of
 * a reply, bound to that row.
 */
public class TitleListAdapter extends DataSetAdapter<View> {

	public TitleListAdapter(Context context, Class<? extends View> viewClass) {
		super(context, viewClass);
	}

	public void setData(FieldParser data) {
		setDataSet(data);
	}
}
