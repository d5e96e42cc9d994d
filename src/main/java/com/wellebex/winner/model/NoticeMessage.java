package com.wellebex.winner.model;

/**
 * A notice of the message centre: title, time, content (its first line is the summary),
 * detail, the page it links to, and whether it is read or was written on this device.
 */
public class NoticeMessage {

	private String title;
	private String time;
	private String content;
	private String detail;
	private String summary;
	private String url;
	private boolean read;
	private boolean local;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/** The content's first line, at most 40 characters. */
	public String getSummary() {
		if (summary != null) {
			return summary;
		}
		if (content == null) {
			return "";
		}
		String first = content.split("\n", 2)[0];
		return first.length() > 40 ? first.substring(0, 40) + "..." : first;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public boolean isRead() {
		return read;
	}

	public void setRead(boolean read) {
		this.read = read;
	}

	public boolean isLocal() {
		return local;
	}

	public void setLocal(boolean local) {
		this.local = local;
	}
}
