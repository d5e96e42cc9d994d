/*
 * When run, passes the url, flag and three source strings to the owner's saveConfigWithExtras
 * under the key "version".
 */
package com.wellebex.winner.cache.version;

import com.wellebex.winner.navigation.ConfigStore;

class VersionWithArgsTask implements Runnable {
	final AppConfig owner;
	final ConfigStore config;
	final int flag;
	final String url;
	final String sourceName;
	final String sourceValue;
	final String sourceExtra;
	
	/**
	 * The constructor takes url before flag, the same order in which saveConfigWithExtras receives
	 * them.
	 */
	VersionWithArgsTask(AppConfig owner, ConfigStore config, String url,
			int flag, String sourceName, String sourceValue, String sourceExtra) {
		this.owner = owner;
		this.config = config;
		this.url = url;
		this.flag = flag;
		this.sourceName = sourceName;
		this.sourceValue = sourceValue;
		this.sourceExtra = sourceExtra;
	}
	
    @Override
    public void run() {
		this.owner.saveConfigWithExtras(config, 
				"version",
				url, flag, sourceName, sourceValue, sourceExtra);
    }
}
