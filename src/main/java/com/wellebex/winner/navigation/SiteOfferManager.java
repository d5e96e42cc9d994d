/*
 * Ranks the configured gateway sites by measured response time. getSiteString loads the site_cm,
 * site_ct and site_un lists, starts a 5-second timeout and has SiteTester probe a subset. It waits
 * in 100 ms steps until SiteCallback has every result or TimeoutTask fires, then sorts and drains
 * the entries into a comma-joined string. It also saves, locks or clears the current site under
 * "site_current".
 */
package com.wellebex.winner.navigation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.wellebex.core.comm.client.event.SiteSpeedListener;
import com.wellebex.core.comm.model.site.Site;
import com.wellebex.winner.navigation.SiteManager;
import com.wellebex.core.comm.model.speed.SiteTester;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.network.NetworkSender;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Properties;
import java.util.Random;

public class SiteOfferManager{
	private static SiteOfferManager instance;
	private UserInfoPrefs userInfo;
	private ConfigStore siteCache;
	private Properties configProperties;
	private boolean currentSiteFixed;
	private SiteOfferManager(){
	}
	public static SiteOfferManager getInstance(){
		if(instance == null){
			instance = new SiteOfferManager();
		}
		return instance;
	}
	Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Matches by address rather than identity and returns the first match, or -1.
	 */
	int indexOfSite(final Site site){
		for (int i = 0; i < pendingSites.size(); i++) {
			if (pendingSites.get(i) != null && pendingSites.get(i).site != null && pendingSites.get(i).site.getAddress() != null &&pendingSites.get(i).site.getAddress().equals(site.getAddress())) {
				return i;
			}
		}
		return -1;
	}
	ArrayList<Site> siteList;
	LinkedList<SiteEntry> pendingSites = new LinkedList<SiteEntry>();
	int pendingCount = 0;
	volatile boolean finished = false;
	volatile boolean timedOut = false;
	/**
	 * Looks the key up in this order: config manager, user info prefs, ConfigStore, then the
	 * bundled properties from AssetConfigLoader, which are loaded once and cached. The first
	 * non-null value wins; otherwise defaultValue is returned.
	 */
	private String readConfig(final String key, final String defaultValue) {
		InputStream ins = null;
		Context context = AppCore.getInstance().getContext();
		String value = AppCore.getInstance().getConfigManager().getValue(key);
		if (value == null) {
			if (userInfo == null) {
				userInfo = UserInfoPrefs.getInstance(context);
			}
			value = userInfo.getString(key, null);
		}
		if (value == null) {
			if (siteCache == null) {
				siteCache = ConfigStore.getInstance(context);
			}
			value = siteCache.getValue(key);
		}
		if (value == null) {
			if (configProperties == null) {
				configProperties = new Properties();
				try {
					ins = AssetConfigLoader.open(context);
					configProperties.load(ins);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (null != ins) {
						try {
							ins.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}

				}
			}
			String property = configProperties.getProperty(key);
			if (property != null) {
				try {
					// Properties.load decodes as ISO-8859-1, so re-encoding those bytes and
					// decoding them as UTF-8 recovers UTF-8 text from the file.
					value = new String(property.getBytes("ISO8859-1"), "UTF-8");
				} catch (Exception e) {
				}
			}
		}
		return value != null ? value : defaultValue;
	}
	/**
	 * The value is a comma-separated list; any piece that Site cannot parse is skipped, and the
	 * rest are appended to pendingSites.
	 */
	private void loadSites(final String key) {
		String sites = readConfig(key, null);
		if (sites != null) {
			for (String cfg : sites.split(",")) {
				try {
					Site site = new Site(cfg);
					pendingSites.add(new SiteEntry(this, site));
				} catch (Exception ignored) {
				}
			}
		}
	}
	private void requestSites(int count) {
		int i;

		// With one site or none there is nothing to compare, so the timeout is cancelled and the
		// wait ends at once.
		if (pendingSites.size() <= 1) {
			handler.removeCallbacks(timeoutTask);
			finished = true;
		} else {
			siteList = new ArrayList<Site>();
			if (count == 0) { //全部对比
				for (SiteEntry site : pendingSites) {
					siteList.add(site.getSite());
				}
			} else {
				// The first entry is always tested, plus count - 1 distinct random others, with
				// count capped at size - 1. For example, five entries with count 3 test entry 0
				// and two of entries 1 to 4; a repeat pick steps the index back and draws again.
				siteList.add(pendingSites.get(0).getSite());
				Random r = new Random(System.currentTimeMillis());
				count = Math.min(count, pendingSites.size() - 1);
				for (i = 0; i < count - 1; i++) {
					int ci = r.nextInt(pendingSites.size() - 1) + 1;
					Site key = pendingSites.get(ci).getSite();
					if (siteList.contains(key)) {
						i--;
						continue;
					}
					siteList.add(pendingSites.get(ci).getSite());
				}
			}
			pendingCount = siteList.size();
			SiteTester.test(siteList, siteCallback);
		}		
	}
	private void prepareSites(int count){
		loadSites("site_cm");
		loadSites("site_ct");
		loadSites("site_un");
		// The timeout must start before requestSites, because startTimeout resets finished, which
		// requestSites may already have set when there is a single site.
		startTimeout();
		requestSites(count);
	}
	private void startTimeout(){
		handler.removeCallbacks(timeoutTask);
		timedOut = false;
		finished = false;
		handler.postDelayed(timeoutTask, 5000);
	}
	private Runnable timeoutTask = new TimeoutTask(this);
	private SiteSpeedListener siteCallback = new SiteCallback(this);
	/**
	 * Blocks until all results arrive or 5 seconds pass, then returns configs fastest first.
	 * Untested entries still appear, last. For entries A at 120 ms, B failed and C at 80 ms, the
	 * order is C, A, B.
	 */
	public String getSiteString(int count){
		//获取当前网关，预请求完成后重设还原
		savedSite = SiteManager.getInstance().getCurrentSite();
		prepareSites(count);
		//请求结束或超时，//排序
		while(!finished && !timedOut){
			AppLog.log("siteOffer", "get in！");
			try {
				Thread.sleep(100);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
		}
		Collections.sort(pendingSites);
		//重设当前网关
		SiteManager.getInstance().setCurrentSite(savedSite);
		StringBuilder sb = new StringBuilder();
		// Polling empties pendingSites, so the next call starts only from freshly loaded sites.
		while(true){
			SiteEntry site = pendingSites.poll();
			if(site == null){
				break;
			}
			else{
				sb.append(site.getSite().getConfig()+",");
			}
		}
		return sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
	}
	private String savedSite = null;
	private boolean stopped = false;
	/**
	 * Stores the sender's current site under "site_current" unless lockCurrentSite or
	 * clearCurrentSite has been called since the last reset.
	 */
	public void saveCurrentSite() {
		if (!currentSiteFixed) {
			String currentSite = NetworkSender.getCurrentSite();
			if (currentSite != null) {
				AppCore.getInstance().getPreferences().putString("site_current", currentSite);
			}
		}
	}
	public void lockCurrentSite() {
		currentSiteFixed = true;
	}
	public void clearCurrentSite() {
		lockCurrentSite();
		stopped = true;
		AppCore.getInstance().getPreferences().putString("site_current", null);
	}
	public boolean isStopped() {
		return stopped;
	}
	/** Back to the state of a fresh start: no pending test, the site neither locked nor stopped. */
	public void reset() {
		handler.removeCallbacks(timeoutTask);
		pendingSites.clear();
		pendingCount = 0;
		finished = false;
		timedOut = false;
		currentSiteFixed = false;
		stopped = false;
	}
}
