/*
 * Shows a list of server sites and lets the user choose one and measure ping times, saving the
 * choice as the new head of the "site_current" preference. Site entries come from three
 * comma-separated config keys, resolved by loadString through a chain of sources and parsed into
 * SiteInfo rows. refreshSiteList builds one radio row per site and tags it with the site address;
 * row clicks update selectedSite. Velocimetry runs PingUtil on a background thread, whose callback
 * fills pingResults under a lock and posts pingUpdater to the main-thread handler to write each
 * row's ping text.
 */
package com.wellebex.winner.application.hsactivity.sites;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.sdk.comm.net.callback.NetCallback;
import com.wellebex.sdk.common.core.net.NetworkManager;
import com.wellebex.sdk.core.net.model.SiteInfo;
import com.wellebex.sdk.common.core.tool.PingUtil;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.navigation.AssetConfigLoader;
import com.wellebex.winner.navigation.ConfigStore;
import com.wellebex.winner.navigation.SiteOfferManager;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.navigation.UserInfoPrefs;
import com.wellebex.winner.network.NetworkSender;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

public class SiteSelectActivity extends AbstractActivity {
	/**
	 * Filled only by loadSites during creation; list order is the row order on screen.
	 */
	List<SiteInfo> sites = new ArrayList<SiteInfo>();

	LinearLayout sitesListLayout;

	Button velocimetryButton;
	Button confirmButton;

	/**
	 * Address of the chosen site; it matches a row's tag, and confirm needs it to be non-null.
	 */
	String selectedSite;

	private Properties siteProperties;
	private ConfigStore siteFileCache;
	private UserInfoPrefs siteCache;
	// site velocimetry
	HashMap<String, String> pingResults = new HashMap<String, String>();
	/**
	 * Best result seen so far; -1 in fastestPing means no result has come in yet.
	 */
	String fastestSite;
	long fastestPing = -1;
	Handler handler = new Handler();
	/**
	 * Holds the network manager's current address while the ping run is started, so it can be
	 * written back afterwards.
	 */
	String velocimetryId = null;

	private Thread pingThread;
	/**
	 * Static, so it outlives this activity for the rest of the process; once a choice is
	 * confirmed, later opens preselect from the saved "site_current" instead of NetworkSender's
	 * list.
	 */
	static boolean siteUpdated = false;


	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.siteselect_activity);
		sitesListLayout = (LinearLayout) findViewById(R.id.sites_list);

		velocimetryButton = (Button) findViewById(R.id.sites_velocimetry);
		velocimetryButton.setOnClickListener(buttonClickListener);
		confirmButton = (Button) findViewById(R.id.confirm);
		confirmButton.setOnClickListener(buttonClickListener);
		// Keys are read in this order, so rows from the first key come first.
		loadSites("site_cm",R.string.site_cm);
		loadSites("site_ct",R.string.site_ct);
		loadSites("site_un",R.string.site_un);

		// With no site list from NetworkSender, no rows are built and nothing is preselected.
		if (NetworkSender.getSiteList() != null) {
			String[] curSites = NetworkSender.getSiteList().split(",");
			if (siteUpdated){
				curSites = AppCore.getInstance().getPreferences().getString("site_current").split(",");
			}
			if (curSites.length > 0) {
				selectedSite = curSites[0];
			}
			refreshSiteList();
			// Drops the parsed asset properties once the rows exist; a later loadString call would
			// load them again.
			siteProperties = null;
		}
	}

	/**
	 * Looks up defaultKey in order: the app config manager, then UserInfoPrefs, then ConfigStore,
	 * then the asset properties file. The first non-null value wins, and extra is returned only
	 * when every source gives null. Each cache is fetched lazily on first need.
	 */
	private String loadString(String defaultKey, String extra) {
		String val = AppCore.getInstance().getConfigManager().getString(defaultKey);
		if (null == val) {
			if (null == siteCache) {
				siteCache = UserInfoPrefs.getInstance(getApplicationContext());
			}
			val = siteCache.getString(defaultKey, null);
		}

		if (null == val) {
			if (null == siteFileCache) {
				siteFileCache = ConfigStore.getInstance(getApplicationContext());
			}
			val = siteFileCache.getValue(defaultKey);
		}
		if (val == null) {
			if (null == siteProperties) {
				siteProperties = new Properties();
				InputStream is = null;

				try {
					is = AssetConfigLoader.open(SiteSelectActivity.this);
					siteProperties.load(is);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (is != null) {
						try {
							is.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}

			val = siteProperties.getProperty(defaultKey);
			if (val != null) {
				try {
					// Properties.load reads text as ISO-8859-1, so re-encoding to those bytes and
					// decoding as UTF-8 restores non-Latin text stored in UTF-8.
					val = new String(val.getBytes("ISO8859-1"), "UTF-8");
				} catch (Exception e) {
				}
			}
		}
		if (null == val) {
			return extra;
		}
		return val;
	}

	/**
	 * Each comma-separated entry becomes one SiteInfo; an entry the constructor rejects with an
	 * exception is skipped, and a null value adds nothing.
	 */
	private void loadSites(String key,int defaultid) {
		String siteText = loadString(key,null);
		if(siteText !=null) {
			String[] operatorSites = siteText.split(",");
			for(String site:operatorSites) {
				try {
					SiteInfo s = new SiteInfo(site);
					sites.add(s);
				} catch (Exception e) {
					continue;
				}
			}
		}
	}

	private View.OnClickListener buttonClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			if (view.getId() == velocimetryButton.getId()) {

				// velocimetry
				velocimetryId = NetworkManager.getInstance().getCurrentAddress();
				startVelocimetry();
				NetworkManager.getInstance().setCurrentAddress(velocimetryId);
			}
			else if (view.getId() == confirmButton.getId()) {
				if(selectedSite==null){
					Toast.makeText(SiteSelectActivity.this,"请选择一个地址.",Toast.LENGTH_SHORT).show();
				}else{
					// Once the site offer manager is stopped, no new choice is saved; the screen
					// only tells the user to restart and closes.
					if (SiteOfferManager.getInstance().isStopped()) {
						showToast("站点更新，请重启后修改");
						finish();
					} else {
						String newSiteList = "";
						String currentSiteList = AppCore.getInstance().getPreferences().getString("site_current");
						// Rebuilds the list with the chosen site first and the others in their old
						// order without it: "a,b,c" with "b" chosen gives "b,a,c,".
						String[] curSites = currentSiteList.split(",");
						newSiteList += (selectedSite + ",");

						for (int i = 0; i < curSites.length; i++) {
							if (!selectedSite.equals(curSites[i])) {
								newSiteList += (curSites[i] + ",");
							}
						}
						siteUpdated = true;
						SiteOfferManager.getInstance().lockCurrentSite();
						// newSiteList always ends in a comma, so one character is cut; it is never
						// empty because it starts with selectedSite.
						AppCore.getInstance().getPreferences().putString("site_current", newSiteList.substring(0, newSiteList.length()-1));
						showRestartNotice();
					}
				}
			}
		}
	};

	public String getTitleText() {
		return "站点选择";
	}

	@Override
	public CharSequence getCustomeTitle() {
		return this.getTitleText();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen; every other key returns false without passing through to the
		// superclass.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			finish();
			return true;
		}
		return false;
	}

	/**
	 * Replaces all rows with one per site. If nothing is selected yet, the first row becomes the
	 * selection.
	 */
	private void refreshSiteList() {
		if (sitesListLayout.getChildCount() > 0) {
			sitesListLayout.removeAllViews();
		}
		LinearLayout siteItemLayout = null;
		RadioButton siteRadioButton = null;
		TextView siteName = null;
		TextView siteDivider = null;
		for (int i = 0; i < sites.size(); i++) {
			SiteInfo site = sites.get(i);
			siteItemLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.siteselect_sitelist_item, null);
			siteRadioButton = (RadioButton) siteItemLayout.findViewById(R.id.site_radiobtn);
			siteName = (TextView) siteItemLayout.findViewById(R.id.site_name);
			siteDivider = (TextView) siteItemLayout.findViewById(R.id.site_divider);

			if (selectedSite == null && i == 0 ) {
				selectedSite = site.getAddress();
				siteRadioButton.setChecked(true);
			}else if(selectedSite != null && selectedSite.equals(site.getAddress())){
				siteRadioButton.setChecked(true);
			}else {
				siteRadioButton.setChecked(false);
			}

			siteName.setText(site.getName());
			siteItemLayout.setOnClickListener(radioClickListener);
			// The radio button itself takes no clicks, so the whole row handles them through
			// radioClickListener and the row tag.
			siteRadioButton.setClickable(false);
			siteItemLayout.setTag(site.getAddress());
			siteRadioButton.setTag(site.getAddress());
			siteItemLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (int) getResources().getDimension(R.dimen.site_item_height)));
			int padding = StringUtils.dipToPx(10.0F);
			siteItemLayout.setPadding(padding, 0, padding, 0);
			siteItemLayout.setGravity(Gravity.CENTER_VERTICAL);
			sitesListLayout.addView(siteItemLayout);
			// The last row hides its divider.
			if (i == sites.size() - 1) {
				siteDivider.setVisibility(View.GONE);
			}
		}
		// Posts pingUpdater so that rows rebuilt after a ping run show any results already known.
		handler.post(pingUpdater);
	}

	private View.OnClickListener radioClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			// view is the clicked row. Walking all rows leaves only its radio checked and copies
			// its tag into selectedSite.
			RadioButton currentRadio = (RadioButton) view.findViewById(R.id.site_radiobtn);
			RadioButton radioButton;
			for (int i = 0; i < sitesListLayout.getChildCount(); i++) {
				radioButton = (RadioButton) sitesListLayout.getChildAt(i).findViewById(R.id.site_radiobtn);
				if (radioButton.equals(currentRadio)) {
					radioButton.setChecked(true);
					selectedSite = radioButton.getTag().toString();
				}else {
					radioButton.setChecked(false);
				}
			}
		}
	};

	// ping的请求
	NetCallback pingCallback = new NetCallback() {
		@Override
		public void onResult(SiteInfo site, long ping, boolean error) {
			System.err.println(error);
			synchronized (pingResults) {
			// The first result seeds the best value whatever it is. Later non-error results
			// replace it only when lower: pings 120 then 80 leave 80 as fastest, and an error row
			// shows "--".
			if (fastestPing == -1) {
				fastestPing = ping;
				fastestSite = site.getAddress();
			}
			if(error) {
				pingResults.put(site.getAddress(), "--");
			}else {
				if (ping < fastestPing) {
					fastestPing = ping;
					fastestSite = site.getAddress();
					Log.d("SiteSelect", fastestSite);
				}
				pingResults.put(site.getAddress(), String.valueOf(ping));
			}
			}
			handler.post(pingUpdater);
		}
	};

	// 更新ping值
	Runnable pingUpdater = new Runnable() {

		@Override
		public void run() {
			// Matches each row's tag (its address) to a result; rows with no result yet keep their
			// text.
			for (int i = 0; i < sitesListLayout.getChildCount(); i++) {
				View site = sitesListLayout.getChildAt(i);
				String text;
				synchronized (pingResults) {
					text = pingResults.get(site.getTag());
				}
				if (text != null) {
					TextView view = (TextView) site.findViewById(R.id.site_ping);
					view.setText(text);
				}
			}
		}
	};

	void startVelocimetry() {
		// Only one ping run at a time: a click while the thread is alive does nothing.
		if (pingThread == null || !pingThread.isAlive()) {
			pingThread = new Thread(){
				@Override
				public void run() {
					PingUtil.pingAll(sites, pingCallback);
				}
			};;
			pingThread.start();
		}
	}

	void showRestartNotice() {
		Toast.makeText(SiteSelectActivity.this, "重启软件后生效.", Toast.LENGTH_LONG).show();
		finish();
	}
}
