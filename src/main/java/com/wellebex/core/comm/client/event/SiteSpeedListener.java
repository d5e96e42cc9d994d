package com.wellebex.core.comm.client.event;

import com.wellebex.core.comm.model.site.Site;

/**
 * Told the result of testing one site: the milliseconds a connection took, or errored.
 */
public interface SiteSpeedListener {
	void onResult(Site site, long delay, boolean errored);
}
