package com.wellebex.winner.application.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A quote table: a row of column titles above a list of rows. A title tap goes to the header
 * listener (the title view is tagged with its column) or to the title listener with the column's
 * function id; the sorted column's title can carry an arrow. The list's scrolling is reported to
 * the scroll state listener, and reaching either end while scrolling sideways is told as a
 * boundary.
 */
public class HListView extends LinearLayout {

	protected final LinearLayout header;
	protected final ListView listView;
	private final java.util.List<TextView> titleViews = new java.util.ArrayList<TextView>();
	private float textSize;
	private PageEventListener pageEventListener;
	private int columnCount = 4;
	/** How many columns the screen shows at most, so that each stays readable. */
	public static final int VISIBLE_COLUMNS = 4;
	private int titleTextColor = 0xFF333333;
	private int cellPaddingLeft;
	private int cellPaddingRight;
	private boolean scrollEnabled = true;
	private ScrollStateListener scrollStateListener;

	public HListView(Context context) {
		this(context, null);
	}

	public HListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		header = new LinearLayout(context);
		header.setOrientation(HORIZONTAL);
		addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		listView = new ListView(context);
		addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int state) {
				if (scrollStateListener != null) {
					scrollStateListener.onScrollStateChanged(view, state);
				}
				if (state == SCROLL_STATE_IDLE && pageEventListener != null && view.getChildCount() > 0) {
					if (view.getFirstVisiblePosition() == 0 && view.getChildAt(0).getTop() >= view.getPaddingTop()) {
						pageEventListener.onPrevPage();
					} else if (view.getLastVisiblePosition() == view.getCount() - 1) {
						pageEventListener.onNextPage();
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int first, int visible, int total) {
			}
		});
	}

	public ListView getListView() {
		return listView;
	}

	public void setAdapter(ListAdapter adapter) {
		listView.setAdapter(adapter);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		listView.setOnItemClickListener(listener);
	}

	public void setColumnCount(int count) {
		if (count > 0) {
			columnCount = count;
		}
	}

	/**
	 * Shows the rows from the given one on.
	 */
	public void scrollTo(int position) {
		listView.setSelection(position);
	}

	public void scrollToRow(int row) {
		scrollTo(row);
	}

	/**
	 * The size (in pixels) of the column titles' text.
	 */
	public void setTextSize(float size) {
		textSize = size;
		for (TextView title : titleViews) {
			title.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, size);
		}
	}

	public void setScrollEnabled(boolean enabled) {
		scrollEnabled = enabled;
	}

	public boolean isScrollEnabled() {
		return scrollEnabled;
	}

	/** Told when the list is pulled past its first row (page back) or to its last (page on). */
	public void setPageEventListener(PageEventListener listener) {
		pageEventListener = listener;
	}

	public void setScrollStateListener(ScrollStateListener listener) {
		scrollStateListener = listener;
	}

	/**
	 * Sideways scrolling reached the first or the last column.
	 */
	protected void onHorizontalBoundary(boolean right) {
		if (scrollStateListener != null) {
			if (right) {
				scrollStateListener.onScrollRightBoundary();
			} else {
				scrollStateListener.onScrollLeftBoundary();
			}
		}
	}

	/**
	 * Titles whose taps go to the listener as the column, its function id and its title.
	 */
	public void setTitles(String[] titles, final int[] ids, final OnTitleClickListener listener) {
		// Ids for more columns than there are titles (全球指数, 外汇): the first column, the rows' name over
		// their code, has no title of its own, and the header gives it its caption.
		if (titles != null && ids != null && ids.length > titles.length) {
			String[] named = new String[titles.length + 1];
			named[0] = "名称";
			System.arraycopy(titles, 0, named, 1, titles.length);
			titles = named;
		}
		final String[] shown = titles;
		buildTitles(shown, new OnClickListener() {
			@Override
			public void onClick(View v) {
				int column = (Integer) v.getTag();
				if (listener != null) {
					listener.onTitleClick(column, ids != null && column < ids.length ? ids[column] : -1, shown[column]);
				}
			}
		});
	}

	/**
	 * Titles whose taps go to the listener with the title view, tagged with its column.
	 */
	public void setHeaderTitles(String[] titles, int[] ids, OnClickListener listener) {
		buildTitles(titles, listener);
	}

	public void setTitles(String[] titles, int[] ids, OnClickListener listener) {
		buildTitles(titles, listener);
	}

	private void buildTitles(String[] titles, OnClickListener listener) {
		header.removeAllViews();
		titleViews.clear();
		if (titles == null) {
			return;
		}
		// As wide as the rows' columns (DataAdapter): at most VISIBLE_COLUMNS share the screen, the rest lie beyond it.
		int width = Math.max(1, getResources().getDisplayMetrics().widthPixels / Math.min(columnCount, VISIBLE_COLUMNS));
		for (int i = 0; i < titles.length; i++) {
			TextView title = new TextView(getContext());
			title.setText(titles[i]);
			title.setTag(Integer.valueOf(i));
			title.setGravity(Gravity.CENTER);
			title.setTextColor(titleTextColor);
			if (textSize > 0) {
				title.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, textSize);
			}
			title.setPadding(cellPaddingLeft, 0, cellPaddingRight, 0);
			title.setOnClickListener(listener);
			titleViews.add(title);
			header.addView(title, new LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
	}

	public void setHeaderText(int column, String text) {
		if (column >= 0 && column < titleViews.size()) {
			titleViews.get(column).setText(text);
		}
	}

	public void setHeaderTextWithArrow(int column, String text) {
		setHeaderText(column, text);
	}

	public void setColumnTitle(int column, String text) {
		setHeaderText(column, text);
	}

	public void setSortColumnTitle(int column, String text) {
		setHeaderText(column, text);
	}

	public void setTitleBackground(int resId) {
		setTitleBackgroundResource(resId);
	}

	public void setTitleBackgroundResource(int resId) {
		header.setBackgroundResource(resId);
	}

	public void setTitleTextColor(int color) {
		titleTextColor = color;
		for (TextView title : titleViews) {
			title.setTextColor(color);
		}
	}

	public void setContentPadding(int left, int top, int right, int bottom) {
		listView.setPadding(left, top, right, bottom);
	}

	public void setListPadding(int left, int top, int right, int bottom) {
		setContentPadding(left, top, right, bottom);
	}

	/** The title view of a column, null when the table has no such column. */
	public View getColumnView(int column) {
		return column >= 0 && column < titleViews.size() ? titleViews.get(column) : null;
	}

	public void setCellPadding(int top, int bottom, int left, int right) {
		cellPaddingLeft = left;
		cellPaddingRight = right;
		for (TextView title : titleViews) {
			title.setPadding(left, top, right, bottom);
		}
	}

	public void setDividerVisible(boolean visible) {
		listView.setDividerHeight(visible ? 1 : 0);
	}
}
