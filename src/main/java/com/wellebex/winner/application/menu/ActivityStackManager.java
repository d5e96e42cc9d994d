/*
 * Keeps one lazily created record of open activities in the order they were pushed, so other code
 * can reach the newest one or close them in bulk. Activities are pushed when added and popped when
 * removed, and each push or pop logs the stack from newest to oldest. A separately set Context is
 * held apart from the stack.
 */
package com.wellebex.winner.application.menu;

import android.app.Activity;
import android.content.Context;

import com.wellebex.winner.navigation.AppLog;

import java.util.Stack;

/**
 * activity堆栈管理类.
 */
public class ActivityStackManager {

	private static ActivityStackManager instance;
	
	private Context context;
	private Stack<Activity> activities;
	
	private ActivityStackManager() {
		activities = new Stack<Activity>();
	}
	
	public static ActivityStackManager getInstance() {
		if(instance == null) {
			instance = new ActivityStackManager();
		}
		return instance;
	}
	
	private void dumpStack() {
		AppLog.debug("the left context is :-------------->" + activities.size());
		for(int i = activities.size() -1; i >= 0; i--) {
			AppLog.debug(activities.get(i).getClass() + "-------");
		}
	}

	public Context getContext() {
		return context;
	}

	public void pushActivity(Activity activity) {
		activities.add(activity);
		AppLog.debug(activity.getClass() + "has added to list+++++++++++");
		dumpStack();
	}

	public void setContext(Context context) {
		this.context = context;
	}

	/**
	 * remove(Object) drops only the first equal entry; if the activity was never pushed nothing
	 * changes, but the removal is still logged.
	 */
	public void popActivity(Activity activity) {
		activities.remove(activity);
		AppLog.debug(activity.getClass() + "has removed from list--------------");
		dumpStack();
	}
 
	/**
	 * Returns the most recently pushed activity, or null when the stack is empty.
	 */
	public Context getTopContext() {
		if(!activities.isEmpty()){
			Context context = activities.lastElement(); 
			if(context != null) 
				return context; 
		} 
		return null; 
	}
	/**
	 * 关闭所有交易activity
	 */
	public void finishTradeActivities() {
		// Walks from the top down so that removing index i never shifts the entries still to be
		// visited; matching is a substring test on the name getLocalClassName gives.
		for(int i = activities.size() -1; i>=0; i--) {
			if(activities.get(i).getLocalClassName().contains("Trade")) {
				activities.get(i).finish();
				activities.remove(i);
			}
		}
	}
	
	/**
	 * 关闭所有activity
	 */
	public void finishAll() {
		// Activities are finished newest first, then the list is emptied in one step.
		for(int i = activities.size() -1; i>=0; i--) {
			activities.get(i).finish();
		}
		activities.clear();
	}
}
