package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.sdk.comm.packet.base.FieldParser;

/**
 * The news rows of a reply, each in a row view of the given class on the given background, its
 * texts in the given colour; the binder the list hands over fills each row.
 */
public class InfoItemAdapter<V extends View> extends DataSetAdapter<V> {

	/** Fills a row view from the reply's row. */
	public interface Binder<V> {
		void bind(V item, FieldParser data, int row);
	}

	private int textColor;
	private boolean textColorSet;
	private int itemBackground;
	private Binder<V> binder;

	public InfoItemAdapter(Context context, Class<? extends View> viewClass) {
		super(context, viewClass);
	}

	public void setTextColor(int color) {
		textColor = color;
		textColorSet = true;
	}

	public void setItemBackground(int resId) {
		itemBackground = resId;
	}

	public void setData(FieldParser data, Binder<V> binder) {
		this.binder = binder;
		setDataSet(data);
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (binder == null) {
			return decorate(super.getView(position, convertView, parent));
		}
		View view = convertView != null && viewClass.isInstance(convertView) ? convertView : newRowView();
		binder.bind((V) view, dataSet, position);
		return decorate(view);
	}

	private View decorate(View view) {
		if (itemBackground != 0) {
			view.setBackgroundResource(itemBackground);
		}
		if (textColorSet) {
			paintTexts(view);
		}
		return view;
	}

	private void paintTexts(View view) {
		if (view instanceof TextView) {
			((TextView) view).setTextColor(textColor);
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				paintTexts(group.getChildAt(i));
			}
		}
	}
}
