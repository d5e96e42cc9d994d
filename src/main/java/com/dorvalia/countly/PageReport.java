/*
 * Page-view report tagged PAGE. pageStatus is 0 for a page start and 1 for its end, as set by
 * Countly.recordPage.
 */
package com.dorvalia.countly;

public class PageReport extends CountlyReport {
	private String pageName;
	private int pageStatus;

	protected PageReport() {
		super();
		setType("PAGE");
	}

	public void setPageStatus(int pageStatus) {
		this.pageStatus = pageStatus;
	}

	public void setPageName(String pageName) {
		this.pageName = pageName;
	}
}
