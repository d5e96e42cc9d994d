package com.wellebex.winner.trade.views.listview;

/**
 * A title list's column titles, in cell order: title 1, its subtitle, title 2, its subtitle, and
 * so on (null where a cell has none).  The column count is the number of cells given.
 */
public class TitleConfig {

	private final String[] titles;

	public TitleConfig(String... titles) {
		this.titles = titles == null ? new String[0] : titles;
	}

	public int getColumnCount() {
		return titles.length;
	}

	public int size() {
		return titles.length;
	}

	private String title(int index) {
		return index < titles.length ? titles[index] : null;
	}

	public String getTitle1() {
		return title(0);
	}

	public String getSubTitle1() {
		return title(1);
	}

	public String getTitle2() {
		return title(2);
	}

	public String getSubTitle2() {
		return title(3);
	}

	public String getTitle3() {
		return title(4);
	}

	public String getSubTitle3() {
		return title(5);
	}

	public String getTitle4() {
		return title(6);
	}

	public String getSubTitle4() {
		return title(7);
	}
}
