package com.wellebex.winner.application.hsactivity.info.adapter;

/**
 * One piece of news in an info list: its id, title and date. Two items with the same id are the
 * same piece.
 */
public class InfoItem {
	public String id;
	public String title;
	public String date;

	public InfoItem(String id, String title, String date) {
		this.id = id;
		this.title = title;
		this.date = date;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof InfoItem && id != null && id.equals(((InfoItem) o).id);
	}

	@Override
	public int hashCode() {
		return id == null ? 0 : id.hashCode();
	}
}
