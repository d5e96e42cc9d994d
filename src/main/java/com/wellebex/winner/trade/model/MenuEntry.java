/*
 * Serializable menu item with a key and name fixed at construction and a url set afterwards;
 * toString returns the name so list widgets that call it show the name.
 */
package com.wellebex.winner.trade.model;

import java.io.Serializable;

/**
 * 表示一个菜单项的设置
 */
public class MenuEntry implements Serializable {
	private String key;		// 唯一标识
	private String name;	// 菜单名称
	private String url;		// 跳转的链接（若需要）

	public MenuEntry(String key, String name) {
		this.key = key;
		this.name = name;
	}

	public String getKey() {
		return key;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}

	@Override
	public String toString() {
		return name;
	}
}
