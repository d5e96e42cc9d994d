package com.wellebex.hybrid.api;

/**
 * A host of web pages: loads a page and steps back through its history.
 */
public interface Hybrid {
	void loadUrl(String url);

	/** Goes back one page; false when there is none. */
	boolean backHistory();
}
