package com.wellebex.winner.application.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * The search keyboard's result list. It keeps the touches that land on it, so a drag scrolls the
 * results rather than the screen under the keyboard.
 */
public class CatchEventListView extends ListView {

	public CatchEventListView(Context context) {
		super(context);
	}

	public CatchEventListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setItemListener(AdapterView.OnItemClickListener listener) {
		setOnItemClickListener(listener);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(ev.getAction() != MotionEvent.ACTION_UP);
		}
		return super.onTouchEvent(ev);
	}
}
