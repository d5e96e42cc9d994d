package com.wellebex.winner.model;

/**
 * A function button of the trade home grids: its name or title, icon, the page it jumps to,
 * the trade type it needs and the tab it selects there.
 */
public class FunctionItem {

	private String name;
	private String title;
	private int icon;
	private int index;
	private String jumpId;
	private String functionId;
	private int tradeType;
	private int selectedTab;
	private int itemType;

	public FunctionItem() {
	}

	public FunctionItem(String name, int icon, String jumpId) {
		this.name = name;
		this.title = name;
		this.icon = icon;
		this.jumpId = jumpId;
	}

	public String getName() {
		return name != null ? name : title;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTitle() {
		return title != null ? title : name;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getIcon() {
		return icon;
	}

	public int getIconResId() {
		return icon;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

	public void setIconRes(int icon) {
		this.icon = icon;
	}

	public void setIconResId(int icon) {
		this.icon = icon;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public String getJumpId() {
		return jumpId != null ? jumpId : functionId;
	}

	public void setJumpId(String jumpId) {
		this.jumpId = jumpId;
	}

	public String getFunctionId() {
		return functionId != null ? functionId : jumpId;
	}

	public void setFunctionId(String functionId) {
		this.functionId = functionId;
	}

	public int getTradeType() {
		return tradeType;
	}

	public void setTradeType(int tradeType) {
		this.tradeType = tradeType;
	}

	public int getSelectedTab() {
		return selectedTab;
	}

	public void setSelectedTab(int selectedTab) {
		this.selectedTab = selectedTab;
	}

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	/** The trade type, under the name the OTC home grids set it. */
	public int getType() {
		return tradeType;
	}

	public void setType(int type) {
		this.tradeType = type;
	}
}
