/*
 * Screen for entering a new server site (name, IP, TCP port and SSL port), with helpers used by
 * its save listener. validateInput checks the four fields, and clearInputs empties them.
 * resetSiteConfig wipes the cached site settings in the asset loader, preferences and config
 * manager, then re-seeds two entries in ConfigStore.
 */
package com.wellebex.winner.userinfo.setting;

import android.text.TextUtils;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.AssetConfigLoader;
import com.wellebex.winner.navigation.ConfigStore;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.userinfo.UserInfoAbstractActivity;

/**
 * 添加站点设置界面
 *
 */
public class AddSiteActivity extends UserInfoAbstractActivity {

	TextView siteName, siteIp, siteTcp, siteSsl;

	private TextView save;

	@Override
	protected void setContentLayout() {
		setContentView(R.layout.add_site_activity);
		siteName = (TextView) findViewById(R.id.site_name);
		siteIp = (TextView) findViewById(R.id.site_ip);
		siteTcp = (TextView) findViewById(R.id.site_tcp);
		siteSsl = (TextView) findViewById(R.id.site_ssl);
		save = (TextView) findViewById(R.id.save);
	}
	
	/**
	 * Insert-or-update keyed on network, id and name. A row is inserted only when findSite returns
	 * null; otherwise the existing row is overwritten with the given type, name and ports.
	 */
	private void upsertSite(ConfigStore store, String network, String siteType, int siteId,
			String siteName, String tcp, String ssl ) {
		if (store.findSite(network, siteId, siteName) == null) {
			store.insertSite(network, siteId, siteType, siteName, tcp, ssl);
		} else {
			store.updateSite(network, siteId, siteType, siteName, tcp, ssl);
		}
	}
	
	/**
	 * 重置站点配置
	 */
	final void resetSiteConfig() {
		// The in-memory and stored site state is cleared first and the config manager is reloaded,
		// so the upserts below run against the freshly reset store.
		AssetConfigLoader.getInstance().reset();
		
		AppCore appCore = AppCore.getInstance();
    	appCore.getPreferences().resetSite();
		appCore.getPreferences().resetSiteList();
    	appCore.getConfigManager().clearSiteConfig();
    	appCore.getConfigManager().reload();
		
	    ConfigStore configStore = ConfigStore.getInstance(getApplicationContext());
	    
	    // Ensures "version" entries with ids 3 and 4 exist, each with an empty type, name and TCP
	    // value and an SSL value of "0". Running the reset again updates these entries instead of
	    // duplicating them.
	    upsertSite(configStore, "version", "", 3, "", "", "0");
		upsertSite(configStore, "version", "", 4, "", "", "0");
	}
	
	@Override
	protected void initData() {
		titleText.setText("添加站点");
	}
	
	public void clearInputs() {
		siteName.setText("");
		siteIp.setText("");
		siteTcp.setText("");
		siteSsl.setText("");
	}
	

	/**
	 * 设置监听器
	 */
	@Override
	protected void afterInit() {
		save.setOnClickListener(new AddSiteClickListener(this));
	}

	/**
	 * Fields are checked in display order, and only the first empty one is reported by toast. Text
	 * is trimmed first, so a field holding only spaces counts as empty.
	 */
	public boolean validateInput() {
		if (TextUtils.isEmpty(this.siteName.getText().toString().trim())) {
			StringUtils.showToast(this, "站点名称不能为空");
			return false;
		}
		if (TextUtils.isEmpty(this.siteIp.getText().toString().trim())) {
			StringUtils.showToast(this, "IP地址不能为空");
			return false;
		}
		if (TextUtils.isEmpty(this.siteTcp.getText().toString().trim())) {
			StringUtils.showToast(this, "TCP端口号不能为空");
			return false;
		}
		if (TextUtils.isEmpty(this.siteSsl.getText().toString().trim())) {
			StringUtils.showToast(this, "SSL端口号不能为空");
			return false;
		}
		return true;
	}

}
