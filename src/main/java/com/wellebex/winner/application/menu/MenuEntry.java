/*
 * Holds a menu title and the BaseView subclass shown for it; both are set once in the constructor
 * and only read afterwards through the two getters.
 */
package com.wellebex.winner.application.menu;

import com.wellebex.winner.application.base.BaseView;

/**
 * 一个菜单结构，或是其子项的菜单结构：2个字段，菜单标题和菜单具体内容的view类型
 */
public class MenuEntry {
	private Class<? extends BaseView> viewClass;

	private String title;

	public MenuEntry(String title, Class<? extends BaseView> viewClass) {
		super();
		this.title = title;
		this.viewClass = viewClass;
	}
	
	public String getTitle() {
		return title;
	}

	public Class<? extends BaseView> getViewClass() {
		return viewClass;
	}

}
