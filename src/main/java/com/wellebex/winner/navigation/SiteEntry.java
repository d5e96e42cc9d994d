/*
 * Pairs a Site with its measured response time, which starts at Integer.MAX_VALUE so untested
 * sites sort last. compareTo orders entries by ascending time for Collections.sort in
 * SiteOfferManager.
 */
package com.wellebex.winner.navigation;

import com.wellebex.core.comm.model.site.Site;

class SiteEntry implements Comparable{
	public SiteEntry(SiteOfferManager owner, Site site){
		this.owner = owner;
		this.setResponseTime(Integer.MAX_VALUE);
		this.site = site;
	}
	final SiteOfferManager owner;
	/**
	 * 比较速度
	 * @param site
	 * @return
	 */
	public int compareResponse(final SiteEntry site) {
		return (int) (getResponseTime() - site.getResponseTime());
	}
	public long getResponseTime() {
		return responseTime;
	}
	public void setResponseTime(long responseTime) {
		this.responseTime = responseTime;
	}
	private long responseTime;
	Site site;
	public Site getSite() {
		return site;
	}
	@Override
	public int compareTo(Object another) {
		return compareResponse((SiteEntry)another);
	}
}
