/*
 * Builds the system settings screen from a preference resource, wires each entry to a listener,
 * and removes entries whose feature is switched off by storage functions or config. onCreate fills
 * fields that onResume later reads: currentSite, updatePreference and the site entry. Dialog ids 2
 * and 3 provide the data reset confirmation and the text size picker; the picker starts from
 * scaledDensity, and onDestroy writes that value back to the display metrics. Switching the
 * message service off unbinds the message center and posts closeServiceRunnable on messageHandler,
 * which onDestroy cancels.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceGroup;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.application.menu.ActivityStructProvider;
import com.wellebex.winner.application.menu.MenuItem;
import com.wellebex.winner.application.menu.MenuRegistry;
import com.wellebex.winner.cache.entry.CacheEntry;
import com.wellebex.winner.navigation.ActivityNavigator;
import com.wellebex.winner.navigation.AssetConfigLoader;
import com.wellebex.winner.navigation.CheckUtils;
import com.wellebex.winner.navigation.ConfigStore;
import com.wellebex.winner.navigation.DeviceUuidHelper;
import com.wellebex.winner.navigation.MessageServiceHelper;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.SiteOfferManager;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.navigation.TradeNavigator;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.userinfo.login.UserLoginActivity;
import com.tendcloud.tenddata.TCAgent;

public class UserSetActivity extends PreferenceActivity implements
		Preference.OnPreferenceClickListener, ActivityStructProvider {

	protected TextView titleText;// 标题栏上的文字

	protected ImageButton backButton;// 标题栏上的返回按钮

	protected MySoftKeyBoard softKeyBoard;// 快捷键盘

	protected MySoftKeyBoard extraKeyBoard;

	public RelativeLayout screenLayout;// 屏幕布局。

	protected ImageButton searchButton;

	/**
	 * Config value of talkigdata_enable; analytics events are sent only when it equals "1".
	 */
	String talkingDataEnable;

	/**
	 * Seek bar position of the text size dialog, set when dialog 3 is built; 0, 5 and 10 match the
	 * min, mid and max labels.
	 */
	protected int textSizeLevel;

	/**
	 * Last colon-separated part of the first server entry, shown on the site entry in onResume; it
	 * stays null when there is no server list.
	 */
	private String currentSite;

	/**
	 * Menu id from the launching intent's activity_id extra; getActivityStruct uses it to look up
	 * this screen's menu entry.
	 */
	private String activityId;

	private Preference textSizePreference;

	private Preference resetDataPreference = null;

	private DoubleTextViewPreference updatePreference = null;

	private Preference resetFluxPreference = null;

	private Preference queryFluxPreference = null;

	/**
	 * Id of the reset confirmation dialog; onCreateDialog compares against it, while the text size
	 * dialog uses the literal 3.
	 */
	int resetDialogId = 2;

	/**
	 * One listener instance serves both the back button and the search button.
	 */
	private View.OnClickListener titleClickListener = new ToolbarClickListener(this);

	/**
	 * Chosen text scale, rounded to one decimal. 0 means unset, and onDestroy then leaves the
	 * display metrics alone.
	 */
	float scaledDensity = 0;

	/**
	 * Posted 5000 ms after the message service is switched off; onDestroy removes it so it does
	 * not fire after the screen is gone.
	 */
	private Runnable closeServiceRunnable = new ServiceCloseRunnable(this);

	private void unbindMessageCenter(Context context, Handler handler) {
		// Acts only when function 1-22 exists and message_center_mode is "1". It sends a request
		// with the account and device UUID whose reply goes to handler, clears the stored bound
		// mobile, and stops the service if disable_message_service is set.
		if (AppCore.getInstance().getStorageManager().hasFunction("1-22")
				&& AppCore.getInstance().getConfigManager()
						.getString("message_center_mode").equals("1")) {
			TradeRequests.sendLowLevelRequest(CheckUtils.getAccount(),
					DeviceUuidHelper.getInstance(context).getUuid(), handler);
			AppCore.getInstance().getPreferences()
					.putString("messagecenter_bind_mobile", "");
			if (AppCore.getInstance().getPreferences()
					.getBoolean("disable_message_service"))
				MessageServiceHelper.stopMessageService(context);
		}
	}

	// 有记录则更新，无记录则插入
	private void updateOrInsert(ConfigStore configStore, String category,
			String value, int key, String subKey, String remark, String flag) {
		// insert and update take the key before the value, unlike this helper's own parameter
		// order.
		if (configStore.query(category, key, subKey) == null) {
			configStore.insert(category, key, value, subKey, remark, flag);
		} else {
			configStore.update(category, key, value, subKey, remark, flag);
		}
	}

	private void syncCheckBox(String key, CheckBoxPreference preference) {
		// Copies the boolean stored under key in the AppCore preferences onto the checkbox, so the
		// screen starts from the saved state.
		if (AppCore.getInstance().getPreferences().getBoolean(key)) {
			preference.setChecked(true);
		} else {
			preference.setChecked(false);
		}
	}

	private void setScaledDensity(float r) {
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		// Writes r into this activity's resource metrics, so text sized in sp is scaled by it from
		// then on.
		displayMetrics.scaledDensity = r;
	}

	private void resetContentTextSize() {
		SharedPreferences defaultSharedPreferences;
		SharedPreferences.Editor edit;
		// Stores "16" under pref_content_text_size_key in the default SharedPreferences. commit
		// writes synchronously, so the value is saved before the restart prompt appears.
		defaultSharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		edit = defaultSharedPreferences.edit();
		edit.putString("pref_content_text_size_key", "16");
		edit.commit();
	}

	/**
	 * 一位小数
	 */
	public float roundToOneDecimal(float r) {
		// Scales to tenths, rounds and scales back: 1.26 becomes 12.6, rounds to 13, and gives
		// 1.3.
		return Math.round(r * 10) / 10.00f;
	}

	/**
	 * Receives the reply to the unbind request and also serves as the Handler on which
	 * closeServiceRunnable is posted.
	 */
	ResultHandler messageHandler = new MessageServiceHandler(this);

	protected void checkUpdate() {
		// Compares the fixed current version with two config values. Below c_update_force_ver, it
		// requests update info and shows a dialog with only an upgrade button. Otherwise, below
		// c_update_sug_ver, it offers upgrade or continue. Otherwise a toast says the app is up to
		// date.
		AppCore appCore = AppCore.getInstance();
		String newSug = appCore.getConfigManager().getString(
				"c_update_sug_ver");
		String nowVer = "5.7.1.4";
		AlertDialog.Builder builder = new AlertDialog.Builder(UserSetActivity.this)
		.setIcon(android.R.drawable.ic_dialog_alert).setTitle("版本升级");
		builder.setMessage("有版本更新");
		// Not cancelable, so the dialog closes only through one of its buttons.
		builder.setCancelable(false);
		if (StringUtils.compareVersions(nowVer, appCore.getConfigManager().getString("c_update_force_ver")) >= 0) {
				if (StringUtils.compareVersions(nowVer, newSug) < 0) {
					builder.setPositiveButton("确认升级", new UpgradeConfirmListener(this));
					builder.setNegativeButton("继续使用", new ContinueUseListener(this));
					builder.show();
				} else {
					Toast.makeText(getApplicationContext(), "已是最新版本.",
							Toast.LENGTH_LONG).show();
				}
		} else {
			// In the forced case the update info request goes out before the dialog appears, and
			// the neutral button is the only way out.
			NetworkSender.requestUpdateInfo();
			builder.setNeutralButton("确认升级", new ForceUpgradeListener(this));
			builder.show();
		}
	}

	protected void resetData() {
		// Must run before the preference reset and config clear, because it reads
		// message_center_mode and disable_message_service from them.
		unbindMessageCenter(this, messageHandler);
		SiteOfferManager.getInstance().lockCurrentSite();
		AssetConfigLoader.getInstance().reload();
		AppCore appCore = AppCore.getInstance();
		// flush is called before reset so pending preference writes are handled before the store
		// is emptied; the config is likewise cleared and then reloaded.
		appCore.getPreferences().flush();
		appCore.getPreferences().reset();
		appCore.getConfigManager().clearAll();
		appCore.getConfigManager().reload();
		resetContentTextSize();
		ConfigStore configStore = ConfigStore
				.getInstance(getApplicationContext());
		// Version records with keys 3 and 4 get an empty value with flag "0". Each is inserted if
		// absent and updated otherwise, so the reset works on a fresh database too.
		updateOrInsert(configStore, "version", "", 3, "", "", "0");
		updateOrInsert(configStore, "version", "", 4, "", "", "0");

		final AlertDialog.Builder builder = new AlertDialog.Builder(
				UserSetActivity.this)
				.setIcon(android.R.drawable.ic_dialog_alert).setTitle(
						R.string.confirm_title).setMessage("重置成功，需要重启系统！");
		// OK is the only button and the dialog cannot be cancelled, so the reset always ends
		// through ResetRestartListener.
		builder.setPositiveButton(android.R.string.ok, new ResetRestartListener(this));
		builder.setCancelable(false);
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	public CharSequence getTitleString() {
		// The title comes from storage item 1-20 in stock mode or 2-3 in future mode. Any other
		// mode, or a missing item, falls back to the default settings title.
		String value;
		String mode = AppCore.getInstance().getStorageManager().getMode();
		if (mode.equals("stock")) {
			if (AppCore.getInstance().getStorageManager().getItems()
					.get("1-20") != null) {
				value = AppCore.getInstance().getStorageManager().getItems()
						.get("1-20").getValue();
			} else {
				value = "系统设置";
			}
		} else if (mode.equals("future")) {
			if (AppCore.getInstance().getStorageManager().getItems()
					.get("2-3") != null) {
				value = AppCore.getInstance().getStorageManager().getItems()
						.get("2-3").getValue();
			} else {
				value = "系统设置";
			}
		} else {
			value = "系统设置";
		}
		return value;
	}

	/* 隐藏软键盘 */
	protected void dismissSoftKeyBoard() {
		// Hides at most one keyboard per call, checking softKeyBoard first; if both are showing,
		// extraKeyBoard stays visible until the next call.
		if ((softKeyBoard != null) && (softKeyBoard.isShowing())) {
			softKeyBoard.hide();
		} else if ((extraKeyBoard != null) && (extraKeyBoard.isShowing())) {
			extraKeyBoard.hide();
		}
	}

	@Override
	public MenuItem getActivityStruct() {
		// Looks up this screen's menu entry by the activity_id received in onCreate.
		return MenuRegistry.getInstance().findItem(activityId);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// softKeyBoard is dropped after hiding, so ToolbarClickListener builds a new one for the
		// new configuration; extraKeyBoard is hidden but kept.
		if (softKeyBoard != null) {
			softKeyBoard.hide();
			softKeyBoard = null;
		}
		if (extraKeyBoard != null) {
			extraKeyBoard.hide();
		}
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// Android requires window features to be requested before the content is set, which
		// addPreferencesFromResource does below.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		activityId = getIntent().getStringExtra("activity_id");

		// Stored text size rounded to one decimal, for example 1.26 gives 1.3; the text size
		// dialog uses it to place the seek bar.
		scaledDensity = roundToOneDecimal(AppCore.getInstance().getPreferences()
				.getTextSize());

		String prop = NetworkSender.getServerIpList();
		if (prop != null) {
			// Only the first comma-separated entry counts, and its last colon part is kept:
			// "a:8080,b:9090" gives "8080", and an entry without a colon is kept whole.
			String[] ips = prop.split(",");
			String[] ipsp = ips[0].split(":");
			currentSite = ipsp[ipsp.length - 1];
		}

		// The custom title views looked up at the end of onCreate come from this layout, so it
		// must be set before those lookups.
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.winner_title);
		addPreferencesFromResource(R.layout.set_main);

		screenLayout = (RelativeLayout) findViewById(R.id.screen);
		// Only app_type "gszq" gets the alternate background, and only when the screen layout
		// exists.
		if ("gszq".equals(AppCore.getInstance().getConfigManager()
				.getString("app_type"))) {
			if (screenLayout != null) {
				screenLayout.setBackgroundResource(R.drawable.stock_item_bgd1);
			}
		}
		String sInfo = AppCore.getInstance().getConfigManager().getString(
				"about");
		talkingDataEnable = AppCore.getInstance().getConfigManager().getString(
				"talkigdata_enable");
		sInfo = sInfo == null ? "请退出程序，重新进入！" : sInfo;
		sInfo = sInfo.replace("#developversion;", "1.0.1.1");
		sInfo = sInfo.replaceAll("<br/>", "\n");

		// This entry is cast and used without a null check, so the preference resource must
		// contain it.
		EditTextPreference editTextPreference = (EditTextPreference) findPreference("pref_trade_lock_time_key");
		String tt = AppCore.getInstance().getConfigManager().getString(
				"trade_timeinterval");
		editTextPreference.setDefaultValue(tt);
		// Shown as the config value divided by 60 with integer division: "300" and "330" both show
		// "5"; a non-numeric value makes parseInt throw.
		editTextPreference.setText("" + Integer.parseInt(tt) / 60);
		editTextPreference
				.setOnPreferenceChangeListener(new TradeLockTimeChangeListener(this));
		textSizePreference = findPreference("pref_system_text_size_key");
		textSizePreference.setOnPreferenceClickListener(new TextSizeClickListener(this));
		resetDataPreference = findPreference("pref_reset_data_key");
		// Optional entries are wired only when the resource has them. The casts and direct uses
		// elsewhere in onCreate need their entries to exist.
		if (resetDataPreference != null) {
			resetDataPreference
					.setOnPreferenceClickListener(new ResetDataClickListener(this));
		}

		Preference sitePref = findPreference("pref_site_select");
		if (sitePref != null) {
			sitePref
					.setOnPreferenceClickListener(new SiteSelectClickListener(this));
		}

		resetFluxPreference = findPreference("pref_reset_flux_key");
		if (resetFluxPreference != null) {
			resetFluxPreference
					.setOnPreferenceClickListener(new ResetFluxClickListener(this));
		}

		queryFluxPreference = findPreference("pref_query_flux_key");
		if (queryFluxPreference != null) {
			queryFluxPreference
					.setOnPreferenceClickListener(new QueryFluxClickListener(this));
		}

		updatePreference = (DoubleTextViewPreference) findPreference("pref_update_key");

		if (updatePreference != null) {
			updatePreference.setOnPreferenceClickListener(new UpdateClickListener(this));
		}

		String evaluationUrl = AppCore.getInstance().getConfigManager()
				.getString("web_evaluation_url");
		// The evaluation entry stays only for a non-blank URL; otherwise it is removed from the
		// pref_other_key group.
		if (evaluationUrl != null && evaluationUrl.trim().length() > 0) {
			Preference preference = findPreference("pref_evaluation_key");
			preference
					.setOnPreferenceClickListener(new EvaluationClickListener(this));
		} else {
			Preference preference = findPreference("pref_evaluation_key");
			((PreferenceGroup) findPreference("pref_other_key"))
					.removePreference(preference);
		}

		Preference helpPreference = findPreference(getResources()
				.getString(R.string.pref_help_key));
		if (helpPreference != null) {
			helpPreference.setOnPreferenceClickListener(this);
		}

		Preference aboutPreference = findPreference("about");
		if (aboutPreference != null) {
			aboutPreference.setOnPreferenceClickListener(this);
		}

		Preference recommendPreference = findPreference("pref_recommend_key");
		if (recommendPreference != null) {
			// The recommendation entry appears only when function 1-28 exists; otherwise it is
			// removed instead of being wired.
			if (AppCore.getInstance().getStorageManager().hasFunction("1-28")) {
				recommendPreference.setOnPreferenceClickListener(this);
			} else {
				((PreferenceGroup) findPreference("pref_other_key"))
						.removePreference(recommendPreference);
			}
		}
		
		CheckBoxPreference commonNoticePreference = (CheckBoxPreference) findPreference("pref_common_notice_key");
		commonNoticePreference.setOnPreferenceClickListener(this);
		// The notice checkbox starts from is_common_notice_switch_open; onPreferenceClick flips
		// that flag.
		syncCheckBox("is_common_notice_switch_open", commonNoticePreference);

		CheckBoxPreference loginSecurityPreference = (CheckBoxPreference) findPreference("pref_login_security_key");
		// Without function 1-21-20 the login security checkbox is removed from the system settings
		// group.
		if (!AppCore.getInstance().getStorageManager().hasFunction("1-21-20")) {
			((PreferenceGroup) findPreference("category_system_setting"))
					.removePreference(loginSecurityPreference);
		} else {
			loginSecurityPreference.setOnPreferenceClickListener(this);
			// Checked is the negation of trade_login_show_security_info: the box is ticked when
			// that config flag is false.
			loginSecurityPreference.setChecked(AppCore.getInstance()
					.getConfigManager().getBoolean(
							"trade_login_show_security_info") ? false : true);
		}

		CheckBoxPreference serviceSwitchPreference = (CheckBoxPreference) findPreference("disable_message_service");
		// The message service switch exists only with function 1-22; when shown, it starts from
		// the stored disable_message_service flag.
		if (AppCore.getInstance().getStorageManager().hasFunction("1-22")) {
			serviceSwitchPreference.setOnPreferenceClickListener(this);
			syncCheckBox("disable_message_service",serviceSwitchPreference);
		} else {
			((PreferenceGroup) findPreference("category_system_setting"))
					.removePreference(serviceSwitchPreference);
		}

		backButton = (ImageButton) findViewById(R.id.left_back_button);
		backButton.setOnClickListener(titleClickListener);
		backButton.setImageResource(R.drawable.home_title_btn_back);
		searchButton = (ImageButton) findViewById(R.id.search_button);
		searchButton.setOnClickListener(titleClickListener);
		searchButton.setImageResource(R.drawable.home_title_search);
		// Search is wired to the toolbar listener but hidden on this screen.
		searchButton.setVisibility(View.GONE);
		titleText = (TextView) findViewById(R.id.title_text);
		// The title text is trimmed, so stray spaces around a configured storage item value are
		// dropped.
		titleText.setText(getTitleString().toString().trim());
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;

		// The reset confirmation reuses one listener instance for both the OK and cancel buttons.
		if (id == resetDialogId) {
			AlertDialog.Builder builder = new AlertDialog.Builder(
					UserSetActivity.this).setIcon(
					android.R.drawable.ic_dialog_alert).setCancelable(true)
					.setTitle(R.string.confirm_title).setMessage(
							"重置系统数据会清除已经保存的数据(如自选股等用户数据),确定执行?");
			ResetDataDialogListener listener_ = new ResetDataDialogListener(this);
			builder.setPositiveButton(android.R.string.ok, listener_);
			builder.setNegativeButton(android.R.string.cancel, listener_);

			dialog = builder.create();
		} else if (id == 3) {
			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View dia_layout = inflater.inflate(R.layout.system_text_settting,
					null);
			final SeekBar seekBar = (SeekBar) dia_layout
					.findViewById(R.id.seekBar1);
			// Ten steps of 0.1 cover minDensity to maxDensity.
			seekBar.setMax(10);

			final TextView min = (TextView) dia_layout.findViewById(R.id.min);
			final TextView mid = (TextView) dia_layout.findViewById(R.id.mid);
			final TextView max = (TextView) dia_layout.findViewById(R.id.max);

			// The range is the system scale plus or minus 0.5, each end rounded: a system scale of
			// 2.0 gives min 1.5 and max 2.5.
			float areaDensity = roundToOneDecimal(Resources.getSystem().getDisplayMetrics().scaledDensity);
			float maxDensity = roundToOneDecimal((float) (areaDensity + 0.5));
			float minDensity = roundToOneDecimal((float) (areaDensity - 0.5));

			min.setOnClickListener(new MinTextSizeClickListener(this, seekBar));
			mid.setOnClickListener(new MidTextSizeClickListener(this, seekBar));
			max.setOnClickListener(new MaxTextSizeClickListener(this, seekBar));
			// Progress is the distance from min in tenths: scaledDensity 2.0 with min 1.5 gives 20
			// - 15 = 5, so the mid label turns red.
			int pro = (int) (scaledDensity * 10 - minDensity * 10);
			seekBar.setProgress(pro);

			// All three labels reset to white first, and only an exact 0, 5 or 10 turns one label
			// red; for example, 7 leaves all three white.
			min.setTextColor(getResources().getColor(R.color.white));
			mid.setTextColor(getResources().getColor(R.color.white));
			max.setTextColor(getResources().getColor(R.color.white));

			if (pro == 0) {
				min.setTextColor(getResources().getColor(R.color.red));
			} else if (pro == 5) {
				mid.setTextColor(getResources().getColor(R.color.red));
			} else if (pro == 10) {
				max.setTextColor(getResources().getColor(R.color.red));
			}

			// Keeps the raw computed level, which is not clamped to 0..10 the way the seek bar's
			// progress is.
			textSizeLevel = pro;
			seekBar.setOnSeekBarChangeListener(new TextSizeSeekBarListener(this, min, mid, max));

			AlertDialog.Builder builder = new AlertDialog.Builder(
					UserSetActivity.this).setIcon(
					android.R.drawable.ic_dialog_alert).setCancelable(true)
					.setTitle(R.string.confirm_title).setView(dia_layout);

			// The listener gets minDensity and the seek bar, the two inputs of the progress
			// mapping above, and handles both buttons.
			TextSizeDialogListener listener_ = new TextSizeDialogListener(this, minDensity, seekBar);
			builder.setPositiveButton(R.string.button_confirm, listener_);
			builder.setNegativeButton(R.string.cancel_btn_text, listener_);
			dialog = builder.create();
		} else {
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}

	@Override
	protected void onDestroy() {
		// The chosen scale is applied to the display metrics only when one was set.
		if (scaledDensity != 0) {
			setScaledDensity(scaledDensity);
		}
		// Cancelling the pending close here keeps it from firing against a destroyed screen.
		messageHandler.removeCallbacks(closeServiceRunnable);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Only the first back press, with a keyboard showing, is consumed, and it just hides
			// the keyboard; repeats and all other keys go to the superclass.
			if (event.getRepeatCount() == 0) {
				if (((softKeyBoard != null) && softKeyBoard.isShowing())
						|| ((extraKeyBoard != null) && (extraKeyBoard.isShowing()))) {
					dismissSoftKeyBoard();
					return true;
				}
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		// Dispatches on the preference key. Only the help branch returns true; every other branch
		// falls through to return false.
		String prefKey = preference.getKey();
		if (prefKey.equals(getResources().getString(R.string.pref_help_key))) {
			if (talkingDataEnable.equals("1")) {
				TCAgent.onEvent(UserSetActivity.this, "100000", "帮助声明");
			}
			ActivityNavigator.navigateTo(UserSetActivity.this, "1-19");
			return true;
		} else if (prefKey.equals("about")) {
			if (talkingDataEnable.equals("1")) {
				TCAgent.onEvent(UserSetActivity.this, "100000", "关于");
			}
			ActivityNavigator.navigateTo(UserSetActivity.this, "1-91");
		}else if(prefKey.equals("pref_common_notice_key")) {
			if (talkingDataEnable.equals("1")) {
				TCAgent.onEvent(UserSetActivity.this, "100000", "首页公告打钩");
			}
			// The stored notice flag is flipped as a string; the toast says the change takes
			// effect only after the app restarts.
			if(AppCore.getInstance().getPreferences().getBoolean("is_common_notice_switch_open")){
				AppCore.getInstance().getPreferences().putString("is_common_notice_switch_open", "false");
			}else {
				AppCore.getInstance().getPreferences().putString("is_common_notice_switch_open", "true");
			}
			StringUtils.showToast("修改成功，请退出程序，重新进入！");
		}else if (prefKey.equals("pref_login_security_key")) {
			// Flips the config flag, which keeps the checkbox equal to its negation, as set in
			// onCreate.
			if (AppCore.getInstance().getConfigManager().getBoolean(
					"trade_login_show_security_info")) {
				AppCore.getInstance().getConfigManager().putString(
						"trade_login_show_security_info", "false");
			} else {
				AppCore.getInstance().getConfigManager().putString(
						"trade_login_show_security_info", "true");
			}
		} else if (prefKey.equals("disable_message_service")) {
			CheckBoxPreference nPreference = (CheckBoxPreference) preference;
			// A checkbox toggles before its click listener runs, so isChecked is already the new
			// state; checked means the service is disabled.
			boolean isSelected = nPreference.isChecked();
			AppCore.putPref(preference.getKey(), String.valueOf(isSelected));

			// Checking stops a running service. Unchecking starts the service only if it is not
			// already running, so it is never started twice.
			if (isSelected
					&& StringUtils.isServiceRunning(
							MessageServiceHelper.getMessageServiceClass(),
							UserSetActivity.this))
				MessageServiceHelper.stopMessageService(UserSetActivity.this);
			else if(!isSelected && !StringUtils.isServiceRunning(MessageServiceHelper.getMessageServiceClass(), UserSetActivity.this)) {
				MessageServiceHelper.startMessageService(UserSetActivity.this);
			}
			
			// Only switching the service off also unbinds the message center, with the reply going
			// to messageHandler.
			if (isSelected) {
				unbindMessageCenter(UserSetActivity.this, messageHandler);
			}

			if (isSelected) {
				// The entry is disabled with a status summary while closeServiceRunnable waits
				// 5000 ms on messageHandler.
				preference.setEnabled(false);
				preference.setSummary("正在关闭中.");
				messageHandler.postDelayed(closeServiceRunnable,5000);
			}
		} else if (prefKey.equals("pref_recommend_key")) {
			// When isLoggedIn is true, the user is sent to a login step with next_activity_id
			// 1-28: UserLoginActivity when user_active_mode is 1, otherwise menu 1-3. When it is
			// false, 1-28 opens directly.
			if(AppCore.getInstance().getPreferences().isLoggedIn()) {
				Intent intent = new Intent();
				intent.putExtra("next_activity_id", "1-28");
				if (AppCore.getInstance().getConfigManager().getInt(
						"user_active_mode") == 1) {
					intent.setClass(UserSetActivity.this, UserLoginActivity.class);
					TradeNavigator.startActivityIntent(UserSetActivity.this, intent);
				} else {
					ActivityNavigator.navigateWithIntent(UserSetActivity.this, "1-3", intent);
				}
			}else {
				ActivityNavigator.navigateTo(UserSetActivity.this, "1-28");
			}
		}
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// pref_site_select must be a DoubleTextViewPreference in the resource. It shows
		// currentSite followed by ">", refreshed on every resume.
		DoubleTextViewPreference preference = (DoubleTextViewPreference)findPreference("pref_site_select");
		preference.setText(currentSite + ">");
		// if get new version,update text of updatePreference
		AppCore appCore = AppCore.getInstance();
		String newSug = appCore.getConfigManager().getString("c_update_sug_ver");
		String nowVer = "5.7.1.4";
		// Runs on every resume, so a newer suggested version fetched while away marks the update
		// entry once the screen comes back.
		if (StringUtils.compareVersions(nowVer, newSug) < 0) {
			updatePreference.setText("<有版本升级>");
		}
		// The registration label reads the current state on each resume and is skipped when the
		// entry is absent.
		DoubleTextViewPreference registPreference = (DoubleTextViewPreference) findPreference("pref_is_reg");
		if (registPreference != null) {
			registPreference.setText("<"
					+ (appCore.getPreferences().isRegistered() ? "已" : "未")
					+ "注册>");
		}
	}
}
