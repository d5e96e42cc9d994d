package com.wellebex.winner.application.hsactivity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.cache.version.AppConfig;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.network.TradeRequests;

/**
 * 关于我们
 */
public class About extends AbstractActivity {

	private String aboutText;

	private String copyRight;

	private String clientVersion;

	private String productVersion;

	private TextView productVersionView;

	private TextView clientVersionView;

	private TextView copyRightView;

	private TextView aboutTextView;

	/**
	 * Static, so once disableInfoFetch clears it no later About screen in the same process sends
	 * the request.
	 */
	private static boolean shouldFetchInfo = true;

	/**
	 * Static and shared across instances. showVersionInfo prints whatever value these hold when it
	 * runs, starting from empty strings.
	 */
	static String quoteSiteInfo = "";
	
	static String tradeSiteInfo = "";

	/**
	 * -1 means no site index has been set; disableInfoFetch tests both fields for it.
	 */
	int quoteSiteIndex = -1;

	int tradeSiteIndex = -1;
	
	TextView quoteSiteView;
	
	TextView tradeSiteView;

	ResultHandler netCallback = new AboutMessageHandler(About.this);

	private void showVersionInfo() {
		productVersionView.setText("产品版本号：" + productVersion);
		quoteSiteView.setText("当前行情站点信息：" + quoteSiteInfo);
		tradeSiteView.setText("当前交易站点信息：" + tradeSiteInfo);
		clientVersionView.setText("客户端版本号: " + clientVersion);
		copyRightView.setText("版权所有: " + copyRight);
		aboutTextView.setText(aboutText);
	}

	private void loadVersionInfo() {
		// Fixed in code, unlike the other values, which come from the config manager.
		clientVersion = "5.7.1.4";
		productVersion = getWinnerApplication().getConfigManager().getString("version_client");
		copyRight = getWinnerApplication().getConfigManager().getString("copy_right");
		aboutText = getWinnerApplication().getConfigManager().getString("about");
		if (shouldFetchInfo) {
			TradeRequests.sendUnitRequest(netCallback);
		}
	}

	final void disableInfoFetch() {
		// Fetching is turned off only when neither site index has moved from -1.
		if (quoteSiteIndex == -1 && tradeSiteIndex == -1)
			shouldFetchInfo = false;
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "关于";
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.about);
		productVersionView = (TextView) findViewById(R.id.help_product_version_tx);
		tradeSiteView = (TextView) findViewById(R.id.help_server_app_version_tx);
		quoteSiteView = (TextView) findViewById(R.id.help_server_version_tx);
		AppConfig config = AppCore.getInstance().getConfigManager();
 		if(!config.getBoolean("setting_tradesite_show")){
 			tradeSiteView.setVisibility(View.GONE);
 		}
 		if(!config.getBoolean("setting_quotesite_show")){
 			quoteSiteView.setVisibility(View.GONE);
 		}
		clientVersionView = (TextView) findViewById(R.id.help_client_version_tx);
		copyRightView = (TextView) findViewById(R.id.help_all_rights_reserved_tx);
		aboutTextView = (TextView) findViewById(R.id.help_about_tx);
		// The load happens before the show, so the texts come from config and from whatever site
		// strings are already stored.
		loadVersionInfo();
		showVersionInfo();
	}
}
