package com.wellebex.winner.model;

/**
 * A button of a function grid: its title, the screen it opens, its kind and trade type.
 */
public class GridItem {

	private Object owner;
	private String activityId;
	private String title;
	private int type;
	private int tradeType;
	private int iconRes;

	public GridItem() {
	}

	public GridItem(Object owner, String activityId, String title, int tradeType) {
		this.owner = owner;
		this.activityId = activityId;
		this.title = title;
		this.tradeType = tradeType;
	}

	public Object getOwner() {
		return owner;
	}

	public String getActivityId() {
		return activityId;
	}

	public String getJumpId() {
		return activityId;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getIconRes() {
		return iconRes;
	}

	public void setIconRes(int iconRes) {
		this.iconRes = iconRes;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getTradeType() {
		return tradeType;
	}

	public void setTradeType(int tradeType) {
		this.tradeType = tradeType;
	}
}
