/*
 * Posted 5 seconds after startTimeout; setting timedOut ends getSiteString's wait.
 */
package com.wellebex.winner.navigation;

class TimeoutTask implements Runnable {
	public TimeoutTask(SiteOfferManager siteOfferManager) {
		owner = siteOfferManager;
	}
	final SiteOfferManager owner;
	
	@Override
	public void run() {
		owner.timedOut = true;
	}
}
