/*
 * Describes a named service with a level, a weight and up to three URLs; level and weight are only
 * stored and returned.
 */
package com.wellebex.winner.cache.item;

public class ServiceEntry {

	private String name;
	private int level;
	private int weight;
	private String baseUrl;
	private String backupUrl;
	private String overrideUrl;

	public ServiceEntry(String name, String baseUrl, int level, int weight) {
		this.name = name;
		this.baseUrl = baseUrl;
		this.level = level;
		this.weight = weight;
	}

	public String getName() {
		return name;
	}
	
	public void setBackupUrl(String url) {
		backupUrl = url;
	}

	public int getLevel() {
		return this.level;
	}
	
	public void setOverrideUrl(String url)
	{
		this.overrideUrl = url;
	}
	
	/**
	 * @return: 返回权值
	 */
	public int getWeight() {
		return this.weight;
	}

	/**
	 * 优先级 override url > backup url > baseurl
	 */
	public String resolveUrl() {
		// Example: with base "a", backup "b" and no override this returns "b"; if all three are
		// null the result, and so toString, is null.
		if (overrideUrl != null)
			return overrideUrl;
		else if (backupUrl != null)
			return backupUrl;
		else
			return baseUrl;
	}

	public String getOverrideUrl()
	{
		return overrideUrl;
	}
	
	@Override
	public String toString() {
		return this.resolveUrl();
	}

}
