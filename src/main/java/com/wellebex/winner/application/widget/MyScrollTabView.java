/*
 * Builds a scrollable row of tabs from the my_scroll_tab_view layout: a horizontal scroll view
 * around a LinearLayout, with a left and a right arrow button. setTabs replaces all tabs with new
 * TextViews and marks the tab at defaultIndex with red text and an underline drawable. Each tab
 * gets its own TabClickListener, and both arrows share a single TabArrowClickListener, all built
 * with this view. selectTab simulates a click on a tab from tabViews.
 */
package com.wellebex.winner.application.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.navigation.QuoteColors;
import com.wellebex.winner.navigation.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MyScrollTabView extends RelativeLayout {

	private int tabHeight;
	TextView selectedTextView;
	HorizontalScrollView scrollContent;
	LinearLayout contentLayout;
	private String[] titles;
	private int textSize;
	private int selectedIndex;
	OnTabChangeListener tabChangeListener;
	private ImageButton leftButton;
	private ImageButton rightButton;
	private TabChangeCallback tabCallback;
	public static int TYPE_FIXED = 0;
	public static int TYPE_SCROLL = 1;
	public static int TYPE_WRAP = 2;
	/**
	 * Width in dp of every tab built by setTabs. Tabs do not stretch, so the row scrolls once they
	 * are wider than the view.
	 */
	private int tabWidth = 70;
	List<TextView> tabViews = new ArrayList<TextView>();
	/**
	 * setTabs overwrites this with its own argument.
	 */
	int defaultIndex = 1;

	boolean scrollable = true;

	public MyScrollTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public MyScrollTabView(Context context) {
		super(context);
		initViews();
	}

	private void initViews() {
		View.inflate(getContext(), R.layout.my_scroll_tab_view, this);
		scrollContent = (HorizontalScrollView) findViewById(R.id.scroll_content);
		scrollContent.setSmoothScrollingEnabled(true);
		contentLayout = (LinearLayout) findViewById(R.id.ll_content);
		int backgroundColor = getResources().getColor(R.color._f6f6f8); // 设置背景颜色
		((View) contentLayout).setBackgroundColor(backgroundColor);
		leftButton = (ImageButton) findViewById(R.id.left_forward_btn);
		rightButton = (ImageButton) findViewById(R.id.right_forward_btn);
		TabArrowClickListener listener = new TabArrowClickListener(this);
		leftButton.setOnClickListener(listener);
		rightButton.setOnClickListener(listener);
	}

	/**
	 * position is 0-based into tabViews, and the tab's click listener does the actual switching.
	 */
	public void selectTab(int position) {
		tabViews.get(position).performClick();
	}

	public void setOnTabChangeListener(OnTabChangeListener listener) {
		tabChangeListener = listener;
	}

	public void setTabViews(List<TextView> tabViews) {
		this.tabViews = tabViews;
	}

	/**
	 * 
	 * @param titles
	 *            标题
	 * @param textSize
	 *            字体大小
	 * @param height
	 *            标签高度
	 * @param callback
	 *            标签回调
	 * @param defaultIndex
	 *            默认选中的标签
	 */
	@TargetApi(11)
	public void setTabs(String[] titles, int textSize, int height,
			TabChangeCallback callback, int defaultIndex) {
		// Existing tabs are removed from contentLayout and replaced by the new tabs.
		for (TextView oldTab : tabViews) {
			// Only views kept in tabViews are removed, so any other child of contentLayout stays
			// in place.
			contentLayout.removeView(oldTab);
		}
		tabViews = new ArrayList<TextView>();
		this.titles = titles;
		this.textSize = textSize;
		this.tabHeight = height;
		this.defaultIndex = defaultIndex;
		tabCallback = callback;
		// Here selectedIndex holds the 0-based index, while each tab's tag below counts from 1.
		selectedIndex = defaultIndex;
		for (int i = 0; i < titles.length; i++) {
			TextView tab = new TextView(getContext());
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					StringUtils.dpToPx(tabWidth), StringUtils.dpToPx(tabHeight));
			tab.setGravity(Gravity.CENTER);
			tab.setLayoutParams(lp);
			tab.setText(titles[i]);
			tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
			// With three titles and defaultIndex 1, the tags are 1, 2 and 3, and the tab tagged 2
			// starts selected.
			tab.setTag(Integer.valueOf(i + 1));// 左往右由1到size
			tab.setOnClickListener(new TabClickListener(this));
			if (i == defaultIndex) {
				selectedTextView = tab;
				tab.setSelected(true);
				int index = QuoteColors.getColor(R.color.title_bg_red);
				tab.setTextColor(index);

				// 添加下边的红色提示线
				selectedTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.menu_selected);
			} else {
				tab.setTextColor(getResources().getColor(R.color.black));
			}
			// 设置背景颜色
			int backgroundColor = getResources().getColor(R.color._f6f6f8);
			tab.setBackgroundColor(backgroundColor);

			tabViews.add(tab);
			contentLayout.addView(tab);
		}
		setTabViews(tabViews);
	}
}
