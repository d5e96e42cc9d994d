package com.wellebex.winner.model;

/**
 * A row of the message centre: one kind of message (notices, price alerts, trade, service),
 * its latest title, content and time, and how many are unread.
 */
public class NoticeItem {

	private int type;
	private int unreadCount;
	private String title;
	private String content;
	private String time;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getUnreadCount() {
		return unreadCount;
	}

	public void setUnreadCount(int unreadCount) {
		this.unreadCount = unreadCount;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/** The latest message's text. */
	public String getNews() {
		return content;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
