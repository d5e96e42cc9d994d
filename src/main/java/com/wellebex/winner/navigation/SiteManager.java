/*
 * Keeps the app's server site lists. loadSiteList parses a site-list packet into tcp and ssl
 * ServerAddress lists and saves comma-joined "ip:port" strings to preferences. getClients then
 * builds a one-entry SiteInfo list from an ssl entry, so it finds nothing until loadSiteList has
 * filled sslSites. The lists live on one lazily created instance and are only appended to, so each
 * load adds to earlier entries.
 */
package com.wellebex.winner.navigation;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.wellebex.protocol.data.table.model.core.DataSet;
import com.wellebex.sdk.net.protocol.packet.biz.SiteListPacket;
import com.wellebex.sdk.core.net.model.SiteInfo;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.ConfigStore;
import com.wellebex.winner.model.ServerAddress;

public class SiteManager {
	/**
	 * 站点配置类，用于维护站点列表
	 */

	private static SiteManager instance = null;
	private static SiteInfo client = null;
	private static List<SiteInfo> clients = new ArrayList<SiteInfo>();


	/**
	 * Public and mutable; getTcpSites and getSslSites return these same lists.
	 */
	public List<ServerAddress> tcpSites = new ArrayList<ServerAddress>();
	public List<ServerAddress> sslSites = new ArrayList<ServerAddress>();


	public static SiteManager getInstance() {
		if (instance == null) {
			instance = new SiteManager();
		}

		return instance;
	}

	/**
	 * 提供站点列表
	 */
	public List<SiteInfo> getClients(int siteType) {
		// siteType is a position in sslSites; an index at or past its size returns null.
		List<SiteInfo> res = null;

		if (sslSites != null && sslSites.size() > siteType) {
			String ip = sslSites.get(siteType).getIp() + ":"+ sslSites.get(siteType).getPort();
			client = new SiteInfo(ip, true);
			client.setTimeout(5 * 1000);
			client.setCredential(CheckUtils.getSessionKey());
			client.setCredential("<cert-password>");
			client.setToken(CheckUtils.getSessionToken());
			// Each successful call replaces the entry in the shared static list, and that same
			// list is returned, not a copy.
			clients.clear();
			clients.add(client);
			res = clients;
		}
		return res;
	}

	/**
	 * 加载站点配置
	 * 
	 * @param data 站点信息
	 */
	public boolean loadSiteList(byte[] data) {
		ConfigStore preferences = AppCore.getInstance().getPreferences();
		String result = "";
		String sslResult = "";
		String address1 = "";
		String address2 = "";
		SiteListPacket res = new SiteListPacket(data);
		DataSet reader = res.getDataSet();
		// Positions the data set on its first row so the getters below read that row before the
		// loop advances.
		reader.reset();
		reader.setIndex(0);
		String siteInfo1 = res.getTcpSiteInfo();
		String ssl_siteInfo1 = res.getSslSiteInfo();
		JSONObject tcpSite1 = new JSONObject();
		JSONObject sslSite1 = new JSONObject();
		try {
			tcpSite1 = new JSONObject(siteInfo1);
			// If the tcp JSON fails to parse, address1 stays "" and the first row's ssl part is
			// skipped too, since both sit in one try.
			address1 = tcpSite1.getString("ip") + ":" + tcpSite1.getInt("port");
			if(address1!=null)
			tcpSites.add(new ServerAddress(tcpSite1.getString("ip"), tcpSite1.getInt("port"), tcpSite1.getBoolean("is_connected")));
			sslSite1 = new JSONObject(ssl_siteInfo1);
			address2 = sslSite1.getString("ip") + ":" + sslSite1.getInt("port");
			if(address2!=null)
			sslSites.add(new ServerAddress(sslSite1.getString("ip"), sslSite1.getInt("port"), sslSite1.getBoolean("is_connected")));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Seeds the joined strings with the first row's address, or "" if it didn't parse.
		result = address1;
		sslResult = address2;

		while (reader.hasNext()) {
			reader.next();
			String siteInfo = res.getTcpSiteInfo();
			String ssl_siteInfo = res.getSslSiteInfo();
			JSONObject tcpSite = new JSONObject();
			JSONObject sslSite = new JSONObject();
			try {
				tcpSite = new JSONObject(siteInfo);
				String ip = tcpSite.getString("ip");
				boolean isConnected = tcpSite.getBoolean("is_connected");
				int port = tcpSite.getInt("port");
				if(tcpSite!=null)
				tcpSites.add(new ServerAddress(ip, port, isConnected));
				String address = ip + ":" + port;
				// Joins with commas, e.g. "a:1" then "b:2" gives "a:1,b:2"; an empty start takes
				// the address alone.
				result = ("").equals(result) ? address : result + "," + address;
				sslSite = new JSONObject(ssl_siteInfo);
				String ssl_ip = sslSite.getString("ip");
				boolean ssl_isConnected = sslSite.getBoolean("is_connected");
				int ssl_port = sslSite.getInt("port");
				if(sslSite!=null)
				sslSites.add(new ServerAddress(ssl_ip, ssl_port, ssl_isConnected));
				String ssl_address = ssl_ip + ":" + ssl_port;
				sslResult = ("").equals(sslResult) ? ssl_address : sslResult + "," + ssl_address;
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		boolean resultVal = false;
		// If either joined string is empty there is no usable list, so fixed defaults are saved
		// and false is returned.
		if (result == null || ("").equals(result) || sslResult.trim() == null || ("").equals(sslResult)) {
			preferences.put("site_tcp_list", "203.0.113.10:7002:演示行情");
			preferences.put("site_ssl_list", "203.0.113.10:7004:演示交易");
			Log.e("Tag-----", "tcp="
					+ AppCore.getInstance().getPreferences()
							.get("site_tcp_list") + ",ssl="
					+ AppCore.getInstance().getPreferences()
							.get("site_ssl_list"));
			return resultVal;
		} else {
			// On success the trimmed joined lists are stored and true is returned.
			preferences.put("site_tcp_list", result.trim());
			preferences.put("site_ssl_list", sslResult.trim());
			Log.e("Tag-----", "tcp="
					+ AppCore.getInstance().getPreferences()
							.get("site_tcp_list") + ",ssl="
					+ AppCore.getInstance().getPreferences()
							.get("site_ssl_list"));
			resultVal = true;
			return resultVal;
		}
	}

	private String currentSite;

	/** The site in use: the one set, else the one saved as "site_current". */
	public String getCurrentSite() {
		// Reads the saved "site_current" only while none is set; setCurrentSite(null) makes the
		// next call reload it.
		if (currentSite == null) {
			currentSite = AppCore.getInstance().getPreferences().getString("site_current");
		}
		return currentSite;
	}

	public void setCurrentSite(String site) {
		currentSite = site;
	}

	public List<ServerAddress> getTcpSites() {
		return tcpSites;
	}

	public List<ServerAddress> getSslSites() {
		return sslSites;
	}
}
