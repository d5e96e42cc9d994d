/*
 * Singleton that swaps page views into one LinearLayout container by menu id and keeps
 * back-navigation state. showView resolves the id to a view class through the menu registry and
 * reuses a cached view or builds one by reflection. It pauses the old view and notifies observers
 * with the id, then resumes and attaches the new one. Per-section id sets say which pages are
 * back-navigable, and matching stacks, filled by TitleBarManager, record the visited ids that
 * goBack pops. initWithActivity and setContainer must run before showView.
 */
package com.wellebex.winner.application.titlebar;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.base.SoftValueMap;
import com.wellebex.winner.application.base.viewImpl.QuoteView.RegionView;
import com.wellebex.winner.application.base.viewImpl.TradeView.TradeHomeView;
import com.wellebex.winner.application.menu.MenuEntry;
import com.wellebex.winner.application.menu.ViewMenuRegistry;
import com.wellebex.winner.navigation.AppLog;
import com.wellebex.winner.navigation.StorageUtil;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Observable;
import java.util.Set;
import java.util.Stack;

public class ViewNavigator extends Observable {

	private Context context;
	private LinearLayout container;
	/**
	 * The page last shown by showView. goBack and the click listeners read it through
	 * getCurrentView.
	 */
	private BaseView currentView;
	private Class<? extends BaseView> currentViewClass;
	private static ViewNavigator instance = new ViewNavigator();

	private Set<String> mainPageIds = new HashSet<String>();// 自选股页面菜单
	private Set<String> rootPageIds = new HashSet<String>();// 行情页面菜单
	private Set<String> tradePageIds = new HashSet<String>();// 账户页面菜单

	private Stack<String> mainStack = new Stack<String>();// 自选股页面栈
	private Stack<String> rootStack = new Stack<String>();// 行情页面栈
	private Stack<String> tradeStack = new Stack<String>();// 账户页面栈

	/**
	 * 页面缓存。
	 */
	private static Map<String, BaseView> viewCache = null;
	static {
		// The cache type is chosen once, when the class loads. Keys are view class simple names,
		// as written by showView and initWithActivity.
		if(StorageUtil.hasEnoughStorage()) {
		  viewCache = new HashMap<String, BaseView>();		  
		}else {
		  viewCache = new SoftValueMap<String, BaseView>();
		} 
	}

	/**
	 * Only the root and trade sets are filled here. The root set mixes registry constants with
	 * literal ids.
	 */
	private ViewNavigator() {

		/**
		 * 注册ROOT页面的ID。
		 */
		rootPageIds.add(ViewMenuRegistry.regionMenuId);

		rootPageIds.add(ViewMenuRegistry.quoteListMenuId);
		rootPageIds.add(ViewMenuRegistry.hkShMenuId);
		rootPageIds.add(ViewMenuRegistry.hkSzMenuId);
		rootPageIds.add(ViewMenuRegistry.rankMenuId);
		rootPageIds.add(ViewMenuRegistry.dapanMenuId);

		rootPageIds.add("1-27");
		rootPageIds.add("1-17");
		rootPageIds.add("1-48");
		rootPageIds.add("1-48-1");

		rootPageIds.add("1-14");
		rootPageIds.add("1-14-1");
		rootPageIds.add("1-35");
		rootPageIds.add("1-13-1");
		rootPageIds.add("1-13");
		rootPageIds.add("1-35-1");
		/**
		 * 注册Trade页面的ID。
		 */
		tradePageIds.add("1-21-4");
		tradePageIds.add("1-21-11");
	}

	public static ViewNavigator getInstance() {
		return instance;
	}

	/**
	 * setChanged must come first, or Observable.notifyObservers delivers nothing.
	 */
	private void notifyChange(String menu) {
		setChanged();
		notifyObservers(menu);
	}

	/**
	 * Pre-seeds the cache with TradeEntry's home view under TradeHomeView's simple name, so a menu
	 * mapped to that class reuses this instance instead of constructing one by reflection.
	 */
	public void initWithActivity(Activity ctx) {
		context = ctx;

		com.wellebex.winner.trade2.TradeEntry tradeEntry = com.wellebex.winner.trade2.TradeEntry.getInstance();
		viewCache.put(TradeHomeView.class.getSimpleName(), tradeEntry.getHomeView(ctx));
	}

	public void setContainer(LinearLayout container) {
		this.container = container;
	}

	/**
	 * True only when the key is present and mapped to a non-null view.
	 */
	public boolean hasView(String menu) {
		return viewCache.containsKey(menu) && viewCache.get(menu) != null;
	}

	/**
	 * menu must be registered in the menu map, because its entry is dereferenced.
	 */
	public boolean showView(String menu, Bundle bundle) {
		currentViewClass = ViewMenuRegistry.getInstance().getMenuMap().get(menu).getViewClass();
		
		AppLog.debug(String.class,"目标类是"+currentViewClass.toString());
		BaseView target = null;
		
		// A cached view receives a non-null bundle through setBundle; a null bundle leaves its
		// earlier bundle in place.
		if(viewCache.containsKey(currentViewClass.getSimpleName())) {
			target = viewCache.get(currentViewClass.getSimpleName());
			if (bundle != null) {
				target.setBundle(bundle);
			}
		}
		
		// Construction needs a public (Context, String, Bundle) constructor. It is called with the
		// container's context, the menu id and the bundle, and the result is cached so later calls
		// with the same class reuse it.
		if (target == null) {
			try {
				AppLog.debug(currentViewClass,currentViewClass+"before construct");
				Constructor ctor = currentViewClass
						.getConstructor(Context.class,String.class,Bundle.class);
				AppLog.debug(currentViewClass,currentViewClass+"home has started");
				target = (BaseView) ctor.newInstance(container.getContext(),menu,bundle);
				AppLog.debug(currentViewClass,"home has created");
				viewCache.put(currentViewClass.getSimpleName(), target);
			} catch (NullPointerException e) {
				AppLog.error("view construct has error");
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// The outgoing view is paused before the container is cleared and before observers update
		// the title bar.
		if (currentView != null) {
			currentView.onPause();
		}

		container.removeAllViews();
		View view = target.getView();
		// Observers run before currentView changes, so a call to getCurrentView during the
		// notification still returns the previous page.
		notifyChange(menu);
		
		currentView = target;
		target.onResume();
		// A cached view may still sit in an earlier parent. addView throws IllegalStateException
		// for a child that already has a parent, so it is first removed from that parent.
		if (target.getView().getParent() != null) {
			ViewParent vp = target.getView().getParent();
			if (vp instanceof ViewGroup) {
				((ViewGroup) vp).removeView(target.getView());
			}
		}
		// The page fills the container in both directions.
		container.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		return true;
	}
	/**
	 * These getters return the live sets and stacks, not copies; TitleBarManager captures the sets
	 * and writes the stacks.
	 */
	public Set<String> getMainPageIds() {
		return mainPageIds;
	}

	public Set<String> getRootPageIds() {
		return rootPageIds;
	}

	public Set<String> getTradePageIds() {
		return tradePageIds;
	}

	public Stack<String> getMainStack() {
		return mainStack;
	}

	public Stack<String> getRootStack() {
		return rootStack;
	}

	public Stack<String> getTradeStack() {
		return tradeStack;
	}
	
	/**
	 * The first check only prints a stack trace, and execution continues either way.
	 */
	public boolean goBack() {
	if (ViewNavigator.getInstance().getRootStack().isEmpty()
				&& ViewNavigator.getInstance().getTradePageIds().isEmpty()
				&& ViewNavigator.getInstance().getMainStack().isEmpty()) {
			try {
				throw new Exception("没返回元素了，竟然有返回键");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The current page's id selects the stack: the current page is popped and the new top
		// becomes the target.
		String id = ViewNavigator.getInstance().getCurrentView().getId();
		
		String targetId = null;

		// Example: with the root stack [quote id, "1-14", "1-14-1"] while on "1-14-1", the pop
		// leaves [quote id, "1-14"] and "1-14" is shown.
		if (rootPageIds.contains(id)) {
			if (id.equals(ViewMenuRegistry.regionMenuId)) {
				RegionView regionView = (RegionView) ViewNavigator
						.getInstance().getCurrentView();
				if (regionView.isNeedRefresh()) { // 需要刷新时只刷新当前页面，不返回
					// Clearing the flag first means the next back press leaves the page.
					regionView.setNeedRefresh(false);
					regionView.onResume();
					targetId = null;
				} else {
					rootStack.pop();
					targetId = rootStack.peek();
				}
			} else {
				rootStack.pop();
				targetId = rootStack.peek();
			}

		} else if (tradePageIds.contains(id)) {
			tradeStack.pop();
			targetId = tradeStack.peek();
		} else if (mainPageIds.contains(id)) {
			mainStack.pop();
			targetId = mainStack.peek();
		}

		boolean returnvalue = false;
		// There is no target in the refresh case or when the id is in none of the sets; the method
		// then returns true.
		if (null == targetId) {
			try {
				throw new Exception("返回的跳转id竟然是空");
			} catch (Exception e) {
				returnvalue = true;
				e.printStackTrace();
			}
		} else {
			// Showing the target notifies TitleBarManager, whose pushUnique finds that id already
			// on top and does not push it again; the method then returns false.
			getInstance().showView(targetId, null);
		}
		
		return returnvalue;
	}
	
	public BaseView getCurrentView() {
		return currentView;
	}

}
