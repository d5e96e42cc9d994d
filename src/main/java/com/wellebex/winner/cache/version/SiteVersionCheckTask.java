/*
 * When run, hands the url to the owner's saveConfig under the key "version_site", with an empty
 * string as the last argument.
 */
package com.wellebex.winner.cache.version;

import com.wellebex.winner.navigation.ConfigStore;

class SiteVersionCheckTask implements Runnable {
	final AppConfig owner;
	final ConfigStore config;
	final String url;
	
	SiteVersionCheckTask(AppConfig owner, ConfigStore config, String url) {
		this.owner = owner;
		this.config = config;
		this.url = url;
	}
	
    @Override
    public void run() {
    	this.owner.saveConfig(config, "version_site",
    			url, "");
    }
}
