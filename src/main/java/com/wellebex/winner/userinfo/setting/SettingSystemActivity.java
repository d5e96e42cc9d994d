/*
 * Runs the system settings screen. setContentLayout looks up the views that initData fills from
 * preferences and config. afterInit then wires those views to one shared click handler, which
 * calls back into the dialogs here. Text size is kept as a scale rounded to tenths and edited on a
 * 0 to 10 slider; the position lives in progress until the dialog listener saves it. Reset clears
 * stored preferences and config, then ends the app through a dialog that cannot be cancelled.
 */
package com.wellebex.winner.userinfo.setting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.AssetConfigLoader;
import com.wellebex.winner.navigation.CheckUtils;
import com.wellebex.winner.navigation.ConfigStore;
import com.wellebex.winner.navigation.DeviceUuidHelper;
import com.wellebex.winner.navigation.MessageServiceHelper;
import com.wellebex.winner.navigation.SiteOfferManager;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.userinfo.UserInfoAbstractActivity;
import com.wellebex.winner.userinfo.view.SettingItemView;

public class SettingSystemActivity extends UserInfoAbstractActivity {

	ToggleButton noticeToggle;

	private SettingItemView addressItem;
	SettingItemView tradeLockItem;
	private Handler handler = new Handler();
	private SettingClickListener clickListener = new SettingClickListener(this);

	final String[] timeIntervalLabels = {"5分", "10分", "15分", "30分", "60分", "120分", "180分"};

	protected void checkUpdate() {
		AppCore appCore = AppCore.getInstance();
		String toVersion = appCore.getConfigManager().get("c_update_sug_ver");

		AlertDialog.Builder builder = new AlertDialog.Builder(SettingSystemActivity.this).setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle("版本升级");
		builder.setMessage("有版本更新");
		builder.setCancelable(false);

		String forceVer = appCore.getConfigManager().get("c_update_force_ver");
		int isForce = StringUtils.compareVersion("5.7.1.4", forceVer);
		if (isForce >= 0) {
			int isSuggest = StringUtils.compareVersion("5.7.1.4", toVersion);
			if (isSuggest < 0) {
				builder.setPositiveButton("确认升级", new UpgradeConfirmListener(this));
				builder.setNegativeButton("继续使用", new DismissDialogListener(this));
				builder.show();
			} else {
				Toast.makeText(getApplicationContext(), "已是最新版本.", Toast.LENGTH_LONG).show();
			}
		} else {
			NetworkSender.refreshServerIps();
			builder.setNeutralButton("确认升级", new UpgradeUrlDialogListener(this));
			builder.show();
		}
	}

	/**
	 * Rounds to one decimal place: 1.25 becomes round(12.5) = 13, so 1.3, and 2.04 becomes 2.0.
	 */
	public float roundToTenth(float n) {
		return (float) (Math.round(n * 10)) / 10;
	}

	float textSizeScale = 0;

	/**
	 * Slider position from 0 to 10, seeded by the dialog and updated by the seek listener; the
	 * confirm button turns it back into a scale.
	 */
	protected int progress;

	/**
	 * The slider spans the device scale minus 0.5 to plus 0.5 in tenths, so position = (saved
	 * scale minus low end) times 10. Example: scaledDensity 2.0 gives a low end of 1.5, and a
	 * saved scale of 1.8 gives position 3. Confirming position 3 stores 1.5 + 0.3 = 1.8 again.
	 */
	final void showTextSizeDialog() {
		View view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.system_text_settting, null);
		SeekBar seekBar = (SeekBar) view.findViewById(R.id.seekBar1);
		seekBar.setMax(10);
		TextView min = (TextView) view.findViewById(R.id.min);
		TextView mid = (TextView) view.findViewById(R.id.mid);
		TextView max = (TextView) view.findViewById(R.id.max);
		float scaleDensity = roundToTenth(Resources.getSystem().getDisplayMetrics().scaledDensity);
		float scale = roundToTenth((float) (scaleDensity + 0.5));
		float scaleSmall = roundToTenth((float) (scaleDensity - 0.5));
		min.setOnClickListener(new SeekBarMinClickListener(this, seekBar));
		mid.setOnClickListener(new SeekBarMidClickListener(this, seekBar));
		max.setOnClickListener(new SeekBarMaxClickListener(this, seekBar));
		int p = (int) (textSizeScale * 10 - scaleSmall * 10);
		seekBar.setProgress(p);
		min.setTextColor(getResources().getColor(R.color.white));
		mid.setTextColor(getResources().getColor(R.color.white));
		max.setTextColor(getResources().getColor(R.color.white));
		if (p == 0) {
			min.setTextColor(getResources().getColor(R.color.red));
		} else if (p == 5) {
			mid.setTextColor(getResources().getColor(R.color.red));
		} else if (p == 10) {
			max.setTextColor(getResources().getColor(R.color.red));
		}
		// Set here because the seek listener is attached only after the first setProgress, so it
		// never sees that first position.
		progress = p;
		seekBar.setOnSeekBarChangeListener(new TextSizeSeekListener(this, min, mid, max));
		AlertDialog.Builder builder = new AlertDialog.Builder(SettingSystemActivity.this).setIcon(android.R.drawable.ic_dialog_alert).setCancelable(true)
				.setTitle(R.string.confirm_title).setView(view);
		TextSizeDialogListener listener = new TextSizeDialogListener(this, scaleSmall, seekBar);
		builder.setPositiveButton(R.string.button_confirm, listener);
		builder.setNegativeButton(R.string.cancel_btn_text, listener);
		AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	protected void setContentLayout() {
		setContentView(R.layout.user_setting_layout);

		tradeLockItem = (SettingItemView) findViewById(R.id.SIV_trade_lock_time);
		addressItem = (SettingItemView) findViewById(R.id.SIV_address);
		noticeToggle = (ToggleButton) findViewById(R.id.TB_notice);
	}

	@Override
	protected void initData() {
		setToggleState("is_common_notice_switch_open", noticeToggle);
		// The stored interval is in seconds and parsed as an int, so 600 shows as 10分, matching
		// the picker labels; a missing or non-numeric value throws.
		String interval = AppCore.getInstance().getConfigManager().get("trade_timeinterval");
		tradeLockItem.setDesc(Integer.parseInt(interval) / 60 + "分");

		// 字体信息
		textSizeScale = roundToTenth(AppCore.getInstance().getPreferences().getFloat());
		String hostString = NetworkSender.getServerIps();
		if (hostString != null) {
			// Entries are separated by commas and split on colons, and only the last part of the
			// first entry is shown. So host:8080,other:80 shows 8080, and an entry without a colon
			// shows in full.
			String[] hostsArray = hostString.split(",");
			String[] hostPortArray = hostsArray[0].split(":");
			int hostsNum = hostPortArray.length - 1;
			addressItem.setDesc(hostPortArray[hostsNum]);
		}
	}

	protected void resetData() {

		View dialogView = StringUtils.inflateDialog(this, new AlertDialog.Builder(this).create(), R.layout.alert_dialog_default,
				"重置系统会清除系统已经保存的数据 (如自选股，账号等数据),确定执行?", null, false);

		((TextView) dialogView.findViewById(R.id.tv_title)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_smallest));
		dialogView.findViewById(R.id.btn_ok).setOnClickListener(new ResetDataClickListener(this));

	}

	@Override
	protected void initTitleBar() {
		super.initTitleBar();
		rightText.setVisibility(View.GONE);
		titleText.setText("系统设置");
	}

	// 更新消息推荐配置
	private void syncMessageCenter(final Context context, Handler handler) {
		// Acts only when storage supports 1-22 and message_center_mode is "1". It then sends a
		// request with a check code and the device id, clears the bound mobile, and stops the
		// message service if preferences mark it disabled.
		boolean isSupportMSGCenter = AppCore.getInstance().getStorageManager().isSupported("1-22");
		if (isSupportMSGCenter) {
			String messageCenter = AppCore.getInstance().getConfigManager().get("message_center_mode");
			if (messageCenter.equals("1")) {
				TradeRequests.sendLowLevelRequest(CheckUtils.getCheckCode(), DeviceUuidHelper.getInstance(context).getUuid(), handler);
				AppCore.getInstance().getPreferences().put("messagecenter_bind_mobile", "");
				// 如果消息推荐默认关闭
				if (AppCore.getInstance().getPreferences().getBoolean("disable_message_service")) {
					MessageServiceHelper.stopMessageService(context);
				}
			}
		}
	}

	/**
	 * Order matters: the message center step runs first because it reads the disable flag before
	 * clearAll runs on preferences. After preferences, cache and config are cleared, the config is
	 * saved and two version rows are rewritten, and then the exit dialog, which cannot be
	 * cancelled, is shown.
	 */
	protected void doReset() {
		// 更新消息中心参数
		syncMessageCenter(SettingSystemActivity.this, handler);

		SiteOfferManager.getInstance().lockCurrentSite();
		// 重新加载资产配置信息
		AssetConfigLoader.getInstance().reload();

		AppCore core = AppCore.getInstance();

		core.getPreferences().clearAll();
		core.getPreferences().clearCache();
		core.getConfigManager().resetConfig();
		core.getConfigManager().saveConfig();

		ConfigStore store = ConfigStore.getInstance(getApplicationContext());

		// Writes empty version rows for versions 3 and 4 with channel 0, inserting each one if
		// find returns null and updating it otherwise.
		saveSetting(store, "version", "", 3, "", "", "0");

		saveSetting(store, "version", "", 4, "", "", "0");

		AlertDialog.Builder dialog = new AlertDialog.Builder(SettingSystemActivity.this).setIcon(android.R.drawable.ic_dialog_alert).setTitle(R.string.confirm_title)
				.setMessage("重置成功，需要重启系统！");
		dialog.setPositiveButton(android.R.string.ok, new LogoutDialogListener(this));
		dialog.setCancelable(false);
		dialog.create().show();
	}

	private void saveSetting(ConfigStore store, String type, String value, int version, String devid, String title, String channel_id) {
		if (store.find(type, version, devid) == null)
			store.insert(type, version, value, devid, title, channel_id);
		else
			store.update(type, version, value, devid, title, channel_id);
	}

	@Override
	protected void afterInit() {
		findViewById(R.id.TV_update).setOnClickListener(clickListener);
		findViewById(R.id.TV_reset_data).setOnClickListener(clickListener);
		findViewById(R.id.SIV_query_flow).setOnClickListener(clickListener);
		addressItem.setOnClickListener(clickListener);
		findViewById(R.id.FL_notice).setOnClickListener(clickListener);
		tradeLockItem.setOnClickListener(clickListener);
		findViewById(R.id.SIV_about).setOnClickListener(clickListener);
		findViewById(R.id.TV_text_size).setOnClickListener(clickListener);
	}

	private void setToggleState(String preferences, ToggleButton button) {
		if (AppCore.getInstance().getPreferences().getBoolean(preferences)) {
			button.setChecked(true);
		} else {
			button.setChecked(false);
		}
	}
}
