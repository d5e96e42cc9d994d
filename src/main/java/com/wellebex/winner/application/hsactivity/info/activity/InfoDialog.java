/*
 * Builds its views once in the constructor and keeps the data in parallel arrays, all indexed
 * alike, filled by the setters. show clamps pageIndex into the range of reachable pieces and
 * displays it through showPage, which the previous and next buttons also call with pageIndex minus
 * or plus one. count, the number of reachable pieces, is the titles' length, cut to visibleCount
 * when that is positive.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * A piece of a news list shown whole: title, source and date over its text. With paging on, the
 * previous and next buttons walk through the first visibleCount pieces.
 */
public class InfoDialog extends Dialog {

	private String[] titles = new String[0];
	private String[] sources = new String[0];
	private String[] dates = new String[0];
	private String[] values = new String[0];
	private String[] ids = new String[0];
	/**
	 * Index of the piece on screen; showPage changes it only for an index it accepts, and
	 * getCurrentId reads the id at it.
	 */
	private int pageIndex;
	private int visibleCount;
	private boolean pagingEnabled;
	private final TextView titleView;
	private final TextView sourceView;
	private final TextView valueView;
	private final Button prevButton;
	private final Button nextButton;

	public InfoDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
		root.setPadding(pad, pad, pad, pad);
		titleView = new TextView(context);
		titleView.setTextSize(17);
		root.addView(titleView);
		sourceView = new TextView(context);
		sourceView.setTextSize(12);
		root.addView(sourceView);
		ScrollView scroll = new ScrollView(context);
		valueView = new TextView(context);
		scroll.addView(valueView);
		// Weight 1 with zero height lets the text's scroll view take the room left between the
		// source line and the buttons.
		root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		LinearLayout buttons = new LinearLayout(context);
		prevButton = new Button(context);
		prevButton.setText("上一条");
		nextButton = new Button(context);
		nextButton.setText("下一条");
		buttons.addView(prevButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		buttons.addView(nextButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		root.addView(buttons);
		setContentView(root);
		prevButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showPage(pageIndex - 1);
			}
		});
		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showPage(pageIndex + 1);
			}
		});
		setCanceledOnTouchOutside(true);
	}

	public void setTitles(String[] titles) {
		this.titles = titles == null ? new String[0] : titles;
	}

	public void setSources(String[] sources) {
		this.sources = sources == null ? new String[0] : sources;
	}

	public void setDates(String[] dates) {
		this.dates = dates == null ? new String[0] : dates;
	}

	public void setValues(String[] values) {
		this.values = values == null ? new String[0] : values;
	}

	public void setIds(String[] ids) {
		this.ids = ids == null ? new String[0] : ids;
	}

	public String getCurrentId() {
		// Returns null when there are fewer ids than the current index needs.
		return pageIndex < ids.length ? ids[pageIndex] : null;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public void setVisibleCount(int visibleCount) {
		this.visibleCount = visibleCount;
	}

	public void setPagingEnabled(boolean enabled) {
		this.pagingEnabled = enabled;
	}

	private int count() {
		int n = titles.length;
		// With 10 titles, visibleCount 5 gives 5, and visibleCount 0 gives all 10.
		return visibleCount > 0 ? Math.min(n, visibleCount) : n;
	}

	private static String textAt(String[] a, int i) {
		// An out-of-range index or a null entry reads as empty text, so the other arrays may be
		// shorter than titles.
		return i >= 0 && i < a.length && a[i] != null ? a[i] : "";
	}

	private void showPage(int index) {
		// Out-of-range indexes are ignored, so pressing a button past either end changes nothing.
		if (index < 0 || index >= count()) {
			return;
		}
		pageIndex = index;
		titleView.setText(textAt(titles, index));
		sourceView.setText(textAt(sources, index) + "  " + textAt(dates, index));
		valueView.setText(textAt(values, index));
		// With paging off both buttons leave the layout, yet the piece still shows.
		prevButton.setVisibility(pagingEnabled ? View.VISIBLE : View.GONE);
		nextButton.setVisibility(pagingEnabled ? View.VISIBLE : View.GONE);
		prevButton.setEnabled(index > 0);
		// At index 0 of 5 only next is enabled; at index 4 only previous.
		nextButton.setEnabled(index < count() - 1);
	}

	@Override
	public void show() {
		// With no titles count() - 1 is -1, the clamp gives 0, and showPage rejects it, leaving
		// the views empty.
		showPage(Math.max(0, Math.min(pageIndex, count() - 1)));
		super.show();
	}
}
