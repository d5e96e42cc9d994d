package com.handmark.pulltorefresh.library;

/**
 * Stand-in for the pull-to-refresh library's loading-layout labels (com.handmark.pulltorefresh.library;
 * no served jar): the texts that PullToRefreshBase shows while pulled, past the release point and
 * while refreshing.
 */
public interface ILoadingLayout {
	void setPullLabel(CharSequence label);

	void setReleaseLabel(CharSequence label);

	void setRefreshingLabel(CharSequence label);
}
