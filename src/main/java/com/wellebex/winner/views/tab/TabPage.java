package com.wellebex.winner.views.tab;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A page of a tab screen. It is built the first time it is shown (its layout and views, then
 * onCreate, which reads the page's arguments into those views, then the data hooks), told when it is shown (onPrepare, onShow) and left (onRelease), and
 * destroyed with its adapter (onDestroy). Pages read their starting data with getData().
 */
public class TabPage extends FrameLayout {

	protected TabConfig owner;
	protected Activity activity;
	protected Bundle data;
	private boolean created;

	public TabPage(Context context) {
		super(context);
	}

	public TabPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TabPage(Context context, TabConfig config) {
		super(context);
		this.owner = config;
	}

	public TabConfig getOwner() {
		return owner;
	}

	public void setTabOwner(TabConfig owner) {
		this.owner = owner;
	}

	/** Shows the screen's tab named tabName with data, through the owner. */
	public void openPage(String tabName, Bundle data) {
		if (owner != null) {
			owner.switchToTab(tabName, data);
		}
	}

	public void attachActivity(Activity activity) {
		this.activity = activity;
	}

	public void attach(Activity activity) {
		attachActivity(activity);
	}

	public void setActivity(Activity activity) {
		attachActivity(activity);
	}

	/** The tabs this page belongs to, when it was made without them. */
	public void setTabOwner(TabOwner owner) {
		this.owner = owner;
	}

	public Activity getActivity() {
		return activity != null ? activity : (getContext() instanceof Activity ? (Activity) getContext() : null);
	}

	public void setData(Bundle data) {
		this.data = data;
	}

	public void setExtras(Bundle data) {
		setData(data);
	}

	public void setArguments(Bundle data) {
		setData(data);
	}

	public Bundle getData() {
		return data;
	}

	/** The page's data, an empty bundle when none was given. */
	public Bundle getBundle() {
		if (data == null) {
			data = new Bundle();
		}
		return data;
	}

	public boolean isCreated() {
		return created;
	}

	/** Builds the page once; later calls do nothing. */
	public final void create() {
		if (created) {
			return;
		}
		created = true;
		initLayout();
		initContentView();
		initViews();
		initView();
		onCreate();
		initPage();
		initData();
		if (loadsOnCreate()) {
			loadData();
		}
	}

	/** False for a page that loads from its own initData (the OTC pages): loading here too showed their rows twice. */
	protected boolean loadsOnCreate() {
		return true;
	}

	/** The page comes into view, with new data when there is some. */
	public final void show(Bundle newData) {
		if (newData != null) {
			this.data = newData;
			// A page already built reads its new arguments as it did its first ones.
			if (created) {
				onCreate();
			}
		}
		create();
		if (onPrepare()) {
			onShow();
		}
	}

	/** Another page comes into view. */
	public final void hide() {
		if (created) {
			onRelease();
		}
	}

	/** The screen goes away. */
	public final void destroy() {
		if (created) {
			onDestroy();
			created = false;
		}
	}

	protected void onCreate() {
	}

	protected void initLayout() {
	}

	protected void initContentView() {
	}

	protected void initViews() {
	}

	protected void initView() {
	}

	protected void initPage() {
	}

	protected void initData() {
	}

	protected void loadData() {
	}

	/** False keeps onShow from running, for a page not ready to show. */
	protected boolean onPrepare() {
		return true;
	}

	protected void onShow() {
		refresh();
	}

	protected void refresh() {
	}

	protected void onRelease() {
	}

	protected void onDestroy() {
	}
}
