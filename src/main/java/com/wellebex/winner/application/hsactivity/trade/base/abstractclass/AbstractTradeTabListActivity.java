package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A trade screen of tabs over one list: addTab puts a tab in the screen's tab bar, a tab's click
 * selects it and calls onTabSelected with its tag, and the list shows what the screen sets.
 */
public abstract class AbstractTradeTabListActivity extends TradeAbstractActivity {

	private LinearLayout tabBar;
	private ListView listView;
	private View selectedTab;
	/** The screen's side menus, when it has them. */
	protected SideMenu leftMenu;
	protected SideMenu rightMenu;

	protected abstract void onTabSelected(Object tag);

	private void bindViews() {
		if (listView != null) {
			return;
		}
		View list = findViewById(android.R.id.list);
		View tabs = findViewById(android.R.id.tabs);
		if (list instanceof ListView && tabs instanceof LinearLayout) {
			listView = (ListView) list;
			tabBar = (LinearLayout) tabs;
			return;
		}
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		tabBar = new LinearLayout(this);
		listView = new ListView(this);
		root.addView(tabBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
		content.addView(root);
	}

	/** Adds a tab titled title; its click selects it and calls onTabSelected(tag). */
	protected View addTab(CharSequence title, final Object tag) {
		bindViews();
		TextView tab = new TextView(this);
		tab.setText(title);
		tab.setTag(tag);
		tab.setPadding(16, 16, 16, 16);
		tab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (selectedTab != null) {
					selectedTab.setSelected(false);
				}
				selectedTab = v;
				v.setSelected(true);
				onTabSelected(tag);
			}
		});
		tabBar.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		tabBar.setVisibility(View.VISIBLE);
		return tab;
	}

	protected void clearTabs() {
		bindViews();
		tabBar.removeAllViews();
		tabBar.setVisibility(View.GONE);
		selectedTab = null;
	}

	/** Closes the screen's open pop-ups: its side menus and soft keyboards. */
	protected void closeMenus() {
		if (leftMenu != null && leftMenu.isOpen()) {
			leftMenu.dismiss();
		}
		if (rightMenu != null && rightMenu.isOpen()) {
			rightMenu.dismiss();
		}
		hideKeyBoards();
	}

	public ListView getListView() {
		bindViews();
		return listView;
	}

	public void setListAdapter(ListAdapter adapter) {
		getListView().setAdapter(adapter);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		getListView().setOnItemClickListener(listener);
	}
}
