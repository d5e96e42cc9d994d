package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.sdk.comm.packet.base.FieldParser;

/**
 * A list of reply rows whose row views act on their row (cancel, query) and answer to the
 * screen's handler: each row view gets the handler as its tag, and the list option as its
 * content description.
 */
public class ViewItemAdapter<V extends View> extends DataSetAdapter<V> {

	private Handler handler;
	private Object listOption;

	public ViewItemAdapter(Context context, Class<? extends View> viewClass) {
		super(context, viewClass);
	}

	public void setData(FieldParser data, Handler handler) {
		this.handler = handler;
		setDataSet(data);
	}

	public void setListOption(Object option) {
		this.listOption = option;
		notifyDataSetChanged();
	}

	public Handler getHandler() {
		return handler;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		view.setTag(handler);
		if (listOption != null) {
			view.setContentDescription(String.valueOf(listOption));
		}
		return view;
	}
}
