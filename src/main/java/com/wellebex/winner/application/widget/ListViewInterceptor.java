/*
 * Turns a long press into a drag. The long-click handler records the start row and sets dragging.
 * From then on the list intercepts every touch and handles it in onTouchEvent instead of
 * scrolling. Each move reports one-step swaps, and lifting or cancelling reports the whole move
 * and resets the state.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * A list whose rows can be dragged into a new order: a long press picks a row up, each row it
 * passes is reported as a swap (ItemChangeListener), and letting go reports the whole move from
 * the first to the last position (ItemEditListener).
 */
public class ListViewInterceptor extends ListView {

	private ItemEditListener itemEditListener;
	private ItemChangeListener itemChangeListener;
	private int startPosition = INVALID_POSITION;
	private int dragPosition = INVALID_POSITION;
	private boolean dragging;

	public ListViewInterceptor(Context context) {
		this(context, null);
	}

	public ListViewInterceptor(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(android.widget.AdapterView<?> parent, android.view.View view, int position,
					long id) {
				startPosition = position;
				dragPosition = position;
				dragging = true;
				return true;
			}
		});
	}

	public void setItemEditListener(ItemEditListener listener) {
		itemEditListener = listener;
	}

	public void setItemChangeListener(ItemChangeListener listener) {
		itemChangeListener = listener;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return dragging || super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!dragging) {
			return super.onTouchEvent(ev);
		}
		// The row under the finger is found from the touch point. Outside any row this gives
		// INVALID_POSITION, and the move is ignored.
		int position = pointToPosition((int) ev.getX(), (int) ev.getY());
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			if (position != INVALID_POSITION && position != dragPosition) {
				// A jump is split into adjacent swaps so listeners can mirror them one by one. A
				// finger moving from row 2 to row 5 in one event gives (2,3), (3,4) and (4,5).
				int step = position > dragPosition ? 1 : -1;
				while (dragPosition != position) {
					if (itemChangeListener != null) {
						itemChangeListener.onItemChange(dragPosition, dragPosition + step);
					}
					dragPosition += step;
				}
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			// This is reported even when nothing moved, as the same position twice.
			if (itemEditListener != null && startPosition != INVALID_POSITION) {
				itemEditListener.onItemEdit(startPosition, dragPosition);
			}
			startPosition = INVALID_POSITION;
			dragPosition = INVALID_POSITION;
			return true;
		default:
			return true;
		}
	}
}
