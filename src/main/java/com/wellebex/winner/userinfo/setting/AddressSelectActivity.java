/*
 * Site selection screen. It collects candidate sites from three config keys, marks the currently
 * used address, and offers a speed test. loadSiteValue looks a key up through a chain of sources:
 * the config manager, then UserInfoPrefs, then ConfigStore, then a properties file opened from
 * assets. Each of the later sources is created lazily and cached in a field on first need. The
 * list adapter, the click listeners, SiteTestThread and the latency callback all receive this
 * activity, and they share its sites list, selectedAddress, handler and selection icon.
 */
package com.wellebex.winner.userinfo.setting;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.sdk.core.net.model.SiteInfo;
import com.wellebex.sdk.comm.net.callback.NetCallback;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.AssetConfigLoader;
import com.wellebex.winner.navigation.ConfigStore;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.navigation.UserInfoPrefs;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.userinfo.UserInfoAbstractActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

/**
 *  地址切换界面
 * 
 */
public class AddressSelectActivity extends UserInfoAbstractActivity {

	private Properties localProps;
	private ListView listView;
	/**
	 * Built at field-initialisation time with this activity, so the adapter reads the same sites
	 * list that addSitesFrom fills.
	 */
	SiteListAdapter siteAdapter = new SiteListAdapter(this);
	boolean useSavedSite = false;

	List<SiteInfo> sites = new ArrayList<SiteInfo>();
	HashMap<String, String> siteMap = new HashMap<String, String>();
	String selectedAddress;
	String lastAddress;
	ImageView selectedIcon;

	private UserInfoPrefs configStore;
	private ConfigStore siteDao;
	long lastClickTime = -1;
	private Thread speedTestThread;
	Handler handler = new Handler();
	private View headerView;

	/**
	 * Returns the first non-null value in source order, or defaultValue when every source lacks
	 * the key. For example, a key absent from the config manager and from preferences but present
	 * in ConfigStore never causes the asset properties to be read.
	 */
	private String loadSiteValue(String key, String defaultValue) {
		String val = AppCore.getInstance().getConfigManager().getConfig(key);

		if (val == null) {
			if (configStore == null) {
				configStore = UserInfoPrefs.getInstance(getApplicationContext());
			}
			val = configStore.getString(key, null);
		}

		if (val == null) {
			if (siteDao == null) {
				siteDao = ConfigStore.getInstance(getApplicationContext());
			}
			val = siteDao.getValue(key);
		}

		if (val == null) {
			// The asset properties are loaded once and reused. If opening or parsing fails,
			// localProps remains an empty Properties object, so later lookups simply return null
			// rather than retrying.
			if (localProps == null) {
				localProps = new Properties();
				InputStream in = null;
				try {
					in = AssetConfigLoader.openConfigStream(this);
					localProps.load(in);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (in != null) {
						try {
							in.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
			String loclalVal = localProps.getProperty(key);
			if(loclalVal != null){
				try{
					// Properties.load decodes bytes as ISO-8859-1. Re-encoding with that charset
					// recovers the original bytes, which are then decoded as UTF-8 so Chinese
					// values read correctly. If the conversion throws, val stays null.
					val = new String(loclalVal.getBytes("ISO8859-1"), "UTF-8");
				}catch(Exception e){}
				
			}
		}

		return val != null ? val : defaultValue;
	}

	private void addSitesFrom(String key, int siteRedId) {
		String val = loadSiteValue(key, null);
		if (val != null) {
			// The value is a comma-separated list with one SiteInfo built from each item. Any item
			// that the SiteInfo constructor rejects is skipped, while the other items are still
			// added.
			String[] vals = val.split(",");
			for (String str : vals) {
				try {
					SiteInfo site = new SiteInfo(str);
					sites.add(site);
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * 启动测速线程
	 */
	final void startSpeedTest() {
		// A new thread starts only when none exists or the previous one has finished, so repeated
		// taps on "测速" never run two speed tests at once.
		if (speedTestThread == null || !speedTestThread.isAlive()) {
			speedTestThread = new SiteTestThread(this);
			speedTestThread.start();
		}
	}

	@Override
	protected void setContentLayout() {
		setContentView(R.layout.address_select_layout);
		// 初始化列表控件
		listView = (ListView) findViewById(R.id.lv_general);
		// The header reuses the list-item layout with the time and unit views hidden, so it
		// matches the rows in height and style while acting as the "优选主站" entry.
		headerView = LayoutInflater.from(this).inflate(R.layout.address_list_item, null);
		headerView.findViewById(R.id.TV_time).setVisibility(View.INVISIBLE);
		headerView.findViewById(R.id.unite).setVisibility(View.INVISIBLE);
		headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, StringUtils.dpToPx(45.0F)));
		selectedIcon = (ImageView)headerView.findViewById(R.id.IV_select);
	}

	/**
	 * 初始化数据
	 */
	@Override
	protected void initData() {
		// Sites are appended in the order site_cm, site_ct, site_un, and the adapter lists them in
		// that order.
		addSitesFrom("site_cm",
				R.string.site_cm);
		addSitesFrom("site_ct", R.string.site_ct);
		addSitesFrom("site_un", R.string.site_un);
		if (NetworkSender.getCurrentSite() != null) {
			String[] currentSite = NetworkSender.getCurrentSite()
					.split(",");
			if (useSavedSite) {
				currentSite = AppCore
						.getInstance()
						.getPreferences()
						.getString("site_current")
						.split(",");
			}
			if (currentSite.length > 0) {
				this.selectedAddress = currentSite[0];
			}
		}
		TextView siteName = (TextView)headerView.findViewById(R.id.TV_name);
		siteName.setText("优选主站");
		// The header is added before setAdapter, which older Android ListView versions require.
		listView.addHeaderView(headerView);
		titleText.setText("站点选择");
		rightText.setText("测速");
		rightText.setVisibility(View.VISIBLE);
		listView.setAdapter(this.siteAdapter);
	}

	/**
	 * 设置监听器
	 */
	@Override
	protected void afterInit() {
		rightText.setOnClickListener(new AddressSelectButtonListener(this));
		listView.setOnItemClickListener(new SiteItemClickListener(this));
		headerView.setOnClickListener(new SiteResetClickListener(this));
	}

	NetCallback netCallback = new SiteLatencyListener(this);

}
