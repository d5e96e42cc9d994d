/*
 * Lays out a tab bar and a content area stacked vertically. The mode given to the constructor
 * decides whether the tab bar, the content area or both are added. setTabs and updateTabs build
 * equal-width TextView tabs whose tags count from 1. selectTab marks one tab with red text and an
 * underline and records its tag in selectedIndex. The content area shows one view at a time: a
 * caller's view, the LoadingView from showLoading, or nothing after clearContent.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.navigation.QuoteColors;
import com.wellebex.winner.navigation.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MyTabView extends LinearLayout {
	private String[] titles;
	private int textSize;
	TabChangeListener tabChangeListener;
	private int tabHeight;
	private LinearLayout tabBar;
	private LinearLayout contentBar;
	private LoadingView loadingView;
	TextView selectedView;
	private TabAdapterCallback tabCallback;

	public static int TYPE_FIXED = 0;
	public static int TYPE_SCROLL = 1;
	public static int TYPE_WRAP = 2;

	/**
	 * The (Context, int) constructor sets this after field initialisers run but before initViews,
	 * so the mode takes effect. The other constructors keep TYPE_FIXED.
	 */
	private int orientationMode = TYPE_FIXED;
	private int initialIndex;
	private List<TextView> tabViews = new ArrayList<TextView>();
	/**
	 * Counts from 1 like the tab tags, so tabBar child 0 has the value 1.
	 */
	private int selectedIndex = 1;
	boolean tabsVisible = true;

	public MyTabView(Context context, int mode) {
		super(context);
		orientationMode = mode;
		initViews();
	}

	public MyTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public MyTabView(Context context) {
		super(context);
		initViews();
	}

	private void initViews() {
		setOrientation(LinearLayout.VERTICAL);
		loadingView = new LoadingView(getContext());
		tabBar = new LinearLayout(getContext());
		tabBar.setOrientation(LinearLayout.HORIZONTAL);
		tabBar.setGravity(Gravity.CENTER);
		tabBar.setBackgroundColor(getResources().getColor(R.color.tab)); // 设置背景颜色
		LayoutParams paramsSpec = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);

		contentBar = new LinearLayout(getContext());
		contentBar.setOrientation(LinearLayout.HORIZONTAL);

		paramsSpec.setMargins(0, 0, 0, 0);

		tabBar.setLayoutParams(paramsSpec);
		LayoutParams contentPrs = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		contentBar.setLayoutParams(contentPrs);
		// TYPE_SCROLL adds only the content area and TYPE_WRAP only the tab bar. In those modes
		// the other bar exists but is never shown, and methods that reach into it still work
		// without error.
		if (orientationMode == TYPE_SCROLL) {
			addView(contentBar);
		} else if (orientationMode == TYPE_WRAP) {
			addView(tabBar);
		} else {
			addView(tabBar);
			addView(contentBar);
		}
	}

	public LinearLayout getTabBar() {
		return tabBar;
	}

	public TextView createTab(String str, int position) {
		Context context = getContext();
		TextView tab = new TextView(context);
		// Zero width with weight 1 splits the tab bar evenly between visible tabs. tabHeight and
		// textSize come from the last setTabs, so they are 0 if that was never called.
		LayoutParams params = new LayoutParams(0, StringUtils.dpToPx(tabHeight),
				1.0f);
		tab.setLayoutParams(params);
		tab.setGravity(Gravity.CENTER);
		tab.setText(str);
		tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		tab.setTag(Integer.valueOf(position + 1));// 左往右由1到size
		tab.setOnClickListener(new TabItemClickListener(this, position));
		return tab;
	}

	/**
	 * position is 0-based over tabBar's children. A click runs TabItemClickListener, unlike
	 * selectTabByNumber, which only restyles.
	 */
	public void selectTabAt(int position) {
		TextView tab = (TextView) tabBar.getChildAt(position);
		tab.performClick();
	}

	public void setContentHeight(int height, int weight) {
		LayoutParams contentPrs = new LayoutParams(LayoutParams.FILL_PARENT,
				height, weight);
		contentBar.setLayoutParams(contentPrs);
	}

	/**
	 * Changes the existing params in place, so the new margins show on the next layout pass.
	 */
	public void setTabBarMargins(int left, int top, int right, int bottom) {

		LayoutParams params = (LayoutParams) tabBar.getLayoutParams();
		params.setMargins(left, top, right, bottom);

	}

	/**
	 * The old tab goes back to the major colour with no underline. The new tab's 1-based tag
	 * becomes selectedIndex, so view must be a tab made by createTab.
	 */
	public void selectTab(View view) {
		if (selectedView != null) {
			selectedView.setSelected(false);
			int tab = getResources().getColor(R.color.major);
			selectedView.setTextColor(tab);
			selectedView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}
		view.setSelected(true);
		selectedView = (TextView) view;
		int index = QuoteColors.getColor(R.color.title_bg_red);
		selectedView.setTextColor(index);
		selectedIndex = (Integer) view.getTag();
		selectedView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,
				R.drawable.menu_selected);
	}

	public void setOnTabChangeListener(TabChangeListener listener) {
		tabChangeListener = listener;
	}

	public void setTabViews(List<TextView> tabViews) {
		this.tabViews = tabViews;
	}

	public void setTabsVisible(boolean visible) {
		tabsVisible = visible;
	}

	/**
	 * 隐藏第index(从1开始)个标签
	 * 
	 * 
	 * @param indexs
	 */
	public void hideTabs(int... indexs) {
		// Indexes count from 1. Ones past the last tab are skipped, and the tab stays in tabBar,
		// keeping later indexes unchanged.
		for (int index : indexs) {
			if (index - 1 < tabBar.getChildCount()) {
				tabBar.getChildAt(index - 1).setVisibility(View.GONE);
			}
		}
	}

	// 按顺序更新每个标签
	public void updateTabs(String... titles) {
		// Titles past the end of tabViews create tabs in both tabBar and tabViews, so a later
		// call updates those tabs instead of creating them again.
		for (int i = 0; i < titles.length; i++) {
			if (i >= tabViews.size()) {
				final TextView t = createTab(titles[i], i);
				tabViews.add(t);
				tabBar.addView(t);
			} else {
				tabViews.get(i).setText(titles[i]);
			}
		}
	}

	/**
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
	public void setTabs(String[] titles, int textSize, int height,
			TabAdapterCallback callback, int defaultIndex) {
		this.titles = titles;
		this.textSize = textSize;
		this.tabHeight = height;
		// defaultIndex is 0-based, while selectedIndex follows the 1-based tags. Example:
		// defaultIndex 0 gives selectedIndex 1.
		this.selectedIndex = defaultIndex + 1;
		tabCallback = callback;
		initialIndex = defaultIndex;
		// Clearing both lists keeps tabViews in step with tabBar's children, which later
		// index-based calls rely on.
		tabViews.clear();
		tabBar.removeAllViews();
		for (int i = 0; i < titles.length; i++) {
			final TextView tab = createTab(titles[i], i);
			if (i == defaultIndex) {
				selectedView = tab;
				tab.setSelected(true);
				int c = QuoteColors.getColor(R.color.title_bg_red);
				tab.setTextColor(c);

				selectedView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,
						R.drawable.menu_selected);
			} else {
				int c = getResources().getColor(R.color.major);
				tab.setTextColor(c);
			}
			tabViews.add(tab);
			tabBar.addView(tab);
		}
		setTabViews(tabViews);
	}

	public List<TextView> getTabViews() {

		return tabViews;
	}

	public void setContentBackground(int layoutId) {
		contentBar.setBackgroundResource(layoutId);
	}

	public void setContentMargins(int left, int top, int right, int bottom) {
		LayoutParams params = (LayoutParams) contentBar.getLayoutParams();
		params.setMargins(left, top, right, bottom);
	}

	public void setContentView(View view) {
		contentBar.removeAllViews();
		// A view can have only one parent, so it is first removed from its old parent.
		if (view != null && view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		contentBar.addView(view);
	}

	/*
	 * 显示或隐藏第二个"5日"标签，隐藏时若它正被选中则改选第一个标签
	 */
	public void setDayTabVisible(boolean visible) {
		if (tabViews != null) {
			// Needs at least two tabs. When the hidden "5日" tab was selected, the click on the
			// first tab runs its listener, so content switches as well.
			TextView tabView = tabViews.get(1);
			if (tabView != null && tabView.getText().equals("5日")) {
				if (visible) {
					tabView.setVisibility(View.VISIBLE);
				} else {
					if (selectedIndex == 2 && tabView.getText().equals("5日")
							&& tabView.isShown()) {
						selectedIndex = 1;
						selectTabAt(selectedIndex - 1);
					}
					tabView.setVisibility(View.GONE);
				}
			}
		}
	}

	public void showLoading() {
		int height = contentBar.getHeight();
		// The loading view is resized only when it differs by more than 5 px. Example: content 300
		// and loading 297 leave it unchanged.
		if (Math.abs(height - loadingView.getHeight()) > 5) {
			loadingView.setLoadingHeight(height);
		}
		contentBar.removeAllViews();
		contentBar.addView(loadingView);
	}

	public void selectTabByNumber(int number) {

		// number is 1-based, so 1 selects tabBar child 0. Out-of-range numbers are ignored, and no
		// click listener runs.
		if ((number - 1 < tabBar.getChildCount()) && (number - 1 >= 0)) {

			View view = tabBar.getChildAt(number - 1);
			selectTab(view);
		}
	}

	public View getContentView() {
		// Returns null when the content area is empty.
		return contentBar.getChildAt(0);
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	public void hideTabBar() {
		tabBar.setVisibility(INVISIBLE);
	}

	public void showAllTabs() {
		int count = tabBar.getChildCount();
		for (int i = 0; i < count; i++) {
			tabBar.getChildAt(i).setVisibility(VISIBLE);
		}
	}

	public void showTabBar() {
		tabBar.setVisibility(VISIBLE);
	}

	public void clearContent() {
		contentBar.removeAllViews();
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public void addDivider() {
		View divide = View.inflate(getContext(), R.layout.divide_line_layout,
				null);
		// Index 1 places the divider after the first child. In fixed mode that is between the tab
		// bar and the content area.
		addView(divide, 1);
	}

}
