package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;

import java.lang.reflect.Constructor;

/**
 * A list of the rows of one reply, each shown by a row view of the given class (made with its
 * Context constructor). A DataSetTableView row is bound to the reply and its index, and gets the
 * action button's listener and text when the list has one.
 */
public class DataSetAdapter<V extends View> extends BaseAdapter {

	protected final Context context;
	protected final Class<? extends View> viewClass;
	protected FieldParser dataSet;
	protected View.OnClickListener buttonListener;
	protected String buttonText;

	public DataSetAdapter(Context context, Class<? extends View> viewClass) {
		this.context = context;
		this.viewClass = viewClass;
	}

	public void setDataSet(FieldParser data) {
		this.dataSet = data;
		notifyDataSetChanged();
	}

	public void setDataSet(FieldParser data, View.OnClickListener listener, String text) {
		this.buttonListener = listener;
		this.buttonText = text;
		setDataSet(data);
	}

	public FieldParser getDataSet() {
		return dataSet;
	}

	@Override
	public int getCount() {
		return dataSet == null ? 0 : dataSet.getRowCount();
	}

	/**
	 * The reply positioned on the row.
	 */
	@Override
	public Object getItem(int position) {
		if (dataSet == null) {
			return null;
		}
		dataSet.setIndex(position);
		return dataSet;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	protected View newRowView() {
		try {
			Constructor<? extends View> constructor = viewClass.getConstructor(Context.class);
			return constructor.newInstance(context);
		} catch (Exception e) {
			throw new IllegalStateException("row view " + viewClass.getName() + " needs a (Context) constructor", e);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null && viewClass.isInstance(convertView) ? convertView : newRowView();
		if (view instanceof DataSetTableView) {
			DataSetTableView row = (DataSetTableView) view;
			if (buttonListener != null || buttonText != null) {
				row.setButton(buttonListener, buttonText);
			}
			row.bindData(dataSet, position);
		}
		return view;
	}
}
