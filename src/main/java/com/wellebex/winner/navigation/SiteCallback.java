/*
 * Receives each speed-test result and stores it on the matching pending entry, with failures set
 * to Integer.MAX_VALUE so they sort last. It then counts down pendingCount; reaching zero sets
 * finished, which ends getSiteString's wait.
 */
package com.wellebex.winner.navigation;

import com.wellebex.core.comm.client.event.SiteSpeedListener;
import com.wellebex.core.comm.model.site.Site;

class SiteCallback implements SiteSpeedListener {
	public SiteCallback(SiteOfferManager owner) {
		this.owner = owner;
	}
	SiteOfferManager owner;
	@Override
	public void onResult(Site site, final long delay, boolean errored) {
		int i = owner.indexOfSite(site);
		if (i != -1) {
			owner.pendingSites.get(i).setResponseTime(errored ? Integer.MAX_VALUE : delay);
			if (owner.pendingCount == owner.siteList.size()) {
			}
			owner.pendingCount--;
			if (owner.pendingCount == 0) {
				owner.finished = true;
			}
		}	
	}		
}
