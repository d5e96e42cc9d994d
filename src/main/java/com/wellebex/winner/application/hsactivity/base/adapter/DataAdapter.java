package com.wellebex.winner.application.hsactivity.base.adapter;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.quote.snapshot.PushMessage;
import com.wellebex.quote.snapshot.ResultSet;
import com.wellebex.winner.application.hsactivity.base.widget.QuoteCell;
import com.wellebex.winner.application.widget.HListView;
import com.wellebex.winner.navigation.QuoteRowBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a horizontally scrolling quote list. Each row is the first cell (the stock name) and the
 * other cells in a strip that the container scrolls by the shared offset, so all rows and the
 * header move together. The cells come from a quote reply (update) and are refreshed by pushes
 * (updateData).
 */
public class DataAdapter extends BaseAdapter {

	private final Context context;
	private final byte[] displayFlags;
	private final int columnCount;
	private ResultSet data;
	private final List<QuoteCell[]> rows = new ArrayList<QuoteCell[]>();
	private int count;
	private int scrollOffset;
	private float touchSlop;
	private int paddingTop;
	private int paddingBottom;
	private int paddingLeft;
	private int paddingRight;
	private int horizontalPadding;

	public DataAdapter(Context context) {
		this(context, null, 0);
	}

	public DataAdapter(Context context, byte[] displayFlags, int columnCount) {
		this.context = context;
		this.displayFlags = displayFlags;
		this.columnCount = columnCount > 0 ? columnCount : 4;
	}

	public Context getContext() {
		return context;
	}

	/**
	 * Shows the first count rows of a reply in place of the rows shown before.
	 */
	public void update(ResultSet rs, int count) {
		data = rs;
		rows.clear();
		for (int i = 0; i < count && i < rs.getRowCount(); i++) {
			rs.moveTo(i);
			rows.add(buildRow(rs));
		}
		this.count = rows.size();
	}

	/**
	 * Shows the first count rows of a table reply, one cell a column in the reply's order (as many
	 * as the list has columns).
	 */
	public void setData(FieldParser table, int count) {
		data = null;
		rows.clear();
		for (int i = 0; i < count && i < table.getRowCount(); i++) {
			table.setIndex(i);
			QuoteCell[] cells = new QuoteCell[Math.min(table.getColumnCount(), columnCount)];
			for (int c = 0; c < cells.length; c++) {
				String text = table.getString(c);
				cells[c] = new QuoteCell(this, text == null ? "" : text);
			}
			rows.add(cells);
		}
		this.count = rows.size();
	}

	private QuoteCell[] buildRow(ResultSet rs) {
		if (displayFlags == null) {
			return new QuoteCell[0];
		}
		QuoteCell[] cells = QuoteRowBuilder.createCells(rs, displayFlags);
		if (cells == null) {
			return new QuoteCell[0];
		}
		if (stacksCode() && cells.length > 1) {
			// the name above the code in the first cell, under the one name title
			QuoteCell first = new QuoteCell(this, cells[0].getText(), cells[0].getFontSize());
			first.setGravity(cells[0].getGravity());
			first.setChildren(new QuoteCell[] { cells[0], cells[1] });
			QuoteCell[] stacked = new QuoteCell[cells.length - 1];
			stacked[0] = first;
			System.arraycopy(cells, 2, stacked, 1, stacked.length - 1);
			return stacked;
		}
		return cells;
	}

	private boolean stacksCode() {
		// a sector list's name (36) stacks over its blank second column (-1) the same way
		return displayFlags != null && displayFlags.length > 1
				&& (displayFlags[0] == 0 && displayFlags[1] == 1 || displayFlags[0] == 36 && displayFlags[1] == -1);
	}

	/**
	 * A push for a stock in the list: its values go into that row, which is drawn again.
	 */
	public void updateData(PushMessage push, byte sortOrder, byte sortFlag, Integer sortColumnId) {
		if (data == null || push.getStock() == null || displayFlags == null) {
			return;
		}
		for (int i = 0; i < data.getRowCount() && i < rows.size(); i++) {
			data.moveTo(i);
			if (data.getCodeInfo() != null && push.getStock().getCode().equals(data.getCodeInfo().getCode())) {
				QuoteRowBuilder.fillFieldValues(data, push, displayFlags);
				rows.set(i, buildRow(data));
			}
		}
	}

	public void addRow(PushMessage push, byte sortOrder, byte sortFlag, Integer sortColumnId) {
		updateData(push, sortOrder, sortFlag, sortColumnId);
	}

	public ResultSet getData() {
		return data;
	}

	public ResultSet getCache() {
		return data;
	}

	public List<QuoteCell[]> getDataList() {
		return data == null ? null : rows;
	}

	public void setCount(int count) {
		this.count = count;
		if (count == 0) {
			rows.clear();
			data = null;
		}
	}

	@Override
	public int getCount() {
		return Math.min(count, rows.size());
	}

	/**
	 * The reply positioned on the row, or null when there is none.
	 */
	@Override
	public Object getItem(int position) {
		if (data == null || position < 0 || position >= data.getRowCount()) {
			return null;
		}
		data.moveTo(position);
		return data;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public int getScrollOffset() {
		return scrollOffset;
	}

	public void setScrollOffset(int offset) {
		scrollOffset = offset;
	}

	public void setTouchSlop(float touchSlop) {
		this.touchSlop = touchSlop;
	}

	public float getTouchSlop() {
		return touchSlop;
	}

	public void setItemPadding(int top, int bottom, int left, int right) {
		paddingTop = top;
		paddingBottom = bottom;
		paddingLeft = left;
		paddingRight = right;
	}

	public void setHorizontalPadding(int padding) {
		horizontalPadding = padding;
	}

	private int columnWidth() {
		int width = context.getResources().getDisplayMetrics().widthPixels - horizontalPadding;
		return Math.max(1, width / Math.min(columnCount, HListView.VISIBLE_COLUMNS));
	}

	/**
	 * The width of the scrolling cells of a row.
	 */
	public int getContentWidth() {
		int cells = displayFlags == null ? 0 : Math.max(0, displayFlags.length - (stacksCode() ? 2 : 1));
		return cells * columnWidth();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout row;
		LinearLayout strip;
		TextView first;
		if (convertView instanceof LinearLayout && ((LinearLayout) convertView).getChildCount() == 2) {
			row = (LinearLayout) convertView;
			first = (TextView) row.getChildAt(0);
			strip = (LinearLayout) row.getChildAt(1);
			strip.removeAllViews();
		} else {
			row = new LinearLayout(context);
			row.setOrientation(LinearLayout.HORIZONTAL);
			first = new TextView(context);
			row.addView(first, new LinearLayout.LayoutParams(columnWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
			strip = new LinearLayout(context);
			strip.setOrientation(LinearLayout.HORIZONTAL);
			row.addView(strip, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		row.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
		QuoteCell[] cells = rows.get(position);
		for (int i = 0; i < cells.length; i++) {
			if (i == 0) {
				show(first, cells[i]);
			} else {
				TextView text = new TextView(context);
				show(text, cells[i]);
				strip.addView(text, new LinearLayout.LayoutParams(columnWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
			}
		}
		strip.scrollTo(scrollOffset, 0);
		return row;
	}

	private static void show(TextView view, QuoteCell cell) {
		QuoteCell[] children = cell.getChildren();
		if (children != null && children.length > 0) {
			StringBuilder sb = new StringBuilder();
			for (QuoteCell child : children) {
				if (sb.length() > 0) {
					sb.append('\n');
				}
				sb.append(child.getText() == null ? "" : child.getText());
			}
			view.setText(sb);
			view.setTextColor(children[0].getColor());
		} else {
			view.setText(cell.getText());
			view.setTextColor(cell.getColor());
		}
		if (cell.getFontSize() > 0) {
			view.setTextSize(TypedValue.COMPLEX_UNIT_PX, cell.getFontSize());
		}
		view.setGravity(cell.getGravity() == 0 ? Gravity.CENTER : cell.getGravity());
	}
}
