package com.wellebex.winner.model;

import android.content.Context;

/**
 * A menu entry: its title (text, or a string resource), icon, the page id it opens and a value
 * of its own (a sub-market's type code, ...).
 */
public class ActivityEntry {

	public String titleText;
	/** A title set later (from the config), shown before the others. */
	public String title;
	public int titleRes;
	public int iconRes;
	private String pageId;
	private String activityId;
	private Object data;
	private boolean selected;

	public ActivityEntry(String titleText, int iconRes, String pageId, String activityId, Object data) {
		this.titleText = titleText;
		this.iconRes = iconRes;
		this.pageId = pageId;
		this.activityId = activityId;
		this.data = data;
	}

	public ActivityEntry(int titleRes, String titleText, int iconRes, int data) {
		this.titleRes = titleRes;
		this.titleText = titleText;
		this.iconRes = iconRes;
		this.data = Integer.valueOf(data);
	}

	public ActivityEntry(int titleRes, int iconRes, String pageId) {
		this.titleRes = titleRes;
		this.iconRes = iconRes;
		this.pageId = pageId;
	}

	public String getPageId() {
		return pageId;
	}

	public String getId() {
		return pageId;
	}

	/** The screen it opens: its own activity id, else the page id. */
	public String getActivityId() {
		return activityId != null ? activityId : pageId;
	}

	public int getTitleId() {
		return titleRes;
	}

	public Object getData() {
		return data;
	}

	/** The title text, or the title resource's text when there is no text. */
	public CharSequence getTitle(Context context) {
		if (title != null && title.trim().length() > 0) {
			return title.trim();
		}
		if (titleText != null && titleText.trim().length() > 0) {
			return titleText.trim();
		}
		return titleRes == 0 ? "" : context.getText(titleRes);
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
