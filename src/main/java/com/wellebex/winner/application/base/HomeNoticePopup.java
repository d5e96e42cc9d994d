/*
 * Decides whether to show a home-screen notice and shows it in a dimmed popup with a WebView.
 * showForActivity is the entry point: it fetches the notice over HTTP, or reads the extended
 * homeaffiche_ex or plain homeaffiche config value, and checks switches, dates and which notices
 * were already shown. createPopup builds the window lazily and the content goes into the WebView.
 * The popup appears only when NoticeWebViewClient sees the page finish without error and calls
 * showPopup. NoticeFetchCallback and ShowNoticeTask reach back into this object's handler and
 * package-private methods.
 */
package com.wellebex.winner.application.base;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.PopupWindow;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.json.JSONException;
import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.http.OkHttpUtil;
import com.wellebex.winner.userinfo.support.UserInfoUrls;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

public class HomeNoticePopup {
	
	PopupWindow popupWindow;
	Activity activity;
	/**
	 * Maps a notice key to its shown flag; it is read from the key_home_notice_indexs preference
	 * only when no extended notice is configured.
	 */
	HashMap<String, Boolean> shownNotices = new HashMap<String, Boolean>();
	
	private WebView webView;
	private Button closeButton;
	private String noticeKey;
	private boolean popupShown;
	private boolean useExtNotice = false;

	/**
	 * Read from config: 1 parses dates as yyyy-MM-dd and any other value as yyyyMMdd; 2 also makes
	 * showForActivity fetch the notice over HTTP instead of using config.
	 */
	private int fetchType = 1;

	public HomeNoticePopup(Context context) {

		fetchType = AppCore.getInstance().getConfigManager().getInt("platform_data_fetch_type");

		// 检查扩展公告是否可用
		String extNotice = AppCore.getInstance().getConfigManager().getString("homeaffiche_ex");
		if (extNotice != null && !StringUtils.isEmpty(extNotice.trim())) {
			useExtNotice = true;
		} else {
			loadShownNotices();
		}
	}

	/**
	 * Created with the instance, so it posts to the Looper of the thread that built this popup;
	 * NoticeFetchCallback uses it to leave the HTTP thread.
	 */
	Handler handler = new Handler();
	
	private void showNotice(boolean showExt) {
		createPopup();
		if (showExt) {
			loadNoticeContent(null);
		} else {
			showLocalNotice();
		}
	}
	
	/**
	 * Compares a dash-separated year-month-day string with today; Calendar months start at 0,
	 * hence the +1. Anything other than three parts returns false.
	 */
	private boolean isToday(String str) {
		if (str != null) {
			String[] arrStr = str.split("\\-");
			Calendar cal = Calendar.getInstance();
			if (arrStr.length == 3 && cal.get(Calendar.YEAR) == Integer.parseInt(arrStr[0]) &&
					cal.get(Calendar.MONTH) + 1 == Integer.parseInt(arrStr[1]) &&
					cal.get(Calendar.DAY_OF_MONTH) == Integer.parseInt(arrStr[2])) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Empty bounds mean no limit and return true, while an unparseable bound returns false. One
	 * day (86,400,000 ms) is added to the end so the whole end day counts, and an end before the
	 * start never matches.
	 */
	final boolean isWithinDateRange(String start, String end) {
		if ( TextUtils.isEmpty(start) || TextUtils.isEmpty(end) ) {
			return true;
		}
		SimpleDateFormat formatter;
		if( fetchType == 1 ) {
			formatter = new SimpleDateFormat("yyyy-MM-dd");
		} else {
			formatter = new SimpleDateFormat("yyyyMMdd");
		}

		Date dateBegin = null;
		Date dateEnd = null;
		try {
			dateBegin = formatter.parse(start);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			dateEnd = formatter.parse(end);
		} catch (Exception e) {
			e.printStackTrace();
		}

		Date dateNow = new Date(System.currentTimeMillis());
		if (dateEnd != null && dateBegin != null
				&& dateEnd.getTime() + 24 * 60 * 60 * 1000 >= dateNow
						.getTime() && dateBegin.getTime() <= dateNow.getTime()
				&& dateEnd.getTime() >= dateBegin.getTime()) {
			return true;
		}
		return false;
	}

	/**
	 * Malformed JSON is logged and leaves the map as it was; an empty preference leaves it empty.
	 */
	private void loadShownNotices() {
		String str = AppCore.getInstance().getPreferences().getString("key_home_notice_indexs");
		if (!StringUtils.isEmpty(str)) {
			try {
				JSONObject json = new JSONObject(str);
				Iterator<String> it = json.keys();
				shownNotices.clear();
				while (it.hasNext()) {
					String index = it.next();
					shownNotices.put(index, (Boolean) json.get(index));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	final void loadNoticeContent(String content) {
		if(TextUtils.isEmpty(content)){
			content = StringUtils.getContent(getExtNotice());
		}
		if (content.startsWith("http://") || content.startsWith("https://")) {
			webView.loadUrl(content);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setDefaultTextEncodingName("utf-8");
			webView.getSettings().setCacheMode(
					WebSettings.LOAD_NO_CACHE);
		} else {
			content = content.replace("\n", "<br/>");
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setDefaultTextEncodingName("utf-8");
			webView.getSettings().setCacheMode(
					WebSettings.LOAD_NO_CACHE);
			webView.loadDataWithBaseURL(null, content, "text/html", "utf-8",
					null);
		}
	}
	
	/**
	 * Compares year, then month, then day; for example, equal years and a later month return true
	 * without looking at the day. Null input, or either string lacking three parts, returns false.
	 */
	private boolean isDateAfter(String strDate, String previousDate) {
		if (strDate == null || previousDate == null) {
			return false;
		}
		
		String[] str = strDate.split("\\-");
		String[] previous = previousDate.split("\\-");
		
		if (str.length == 3 && previous.length == 3 && (
				Integer.parseInt(str[0]) > Integer.parseInt(previous[0]) ||
				Integer.parseInt(str[0]) == Integer.parseInt(previous[0]) && 
				Integer.parseInt(str[1]) > Integer.parseInt(previous[1]) ||
				Integer.parseInt(str[0]) == Integer.parseInt(previous[0]) && 
				Integer.parseInt(str[1]) == Integer.parseInt(previous[1]) &&
				Integer.parseInt(str[2]) > Integer.parseInt(previous[2]))) {
			return true;
		}
		
		return false;
	}

	private boolean isNoticeToday() {
		String notice = AppCore.getInstance().getConfigManager().getString("homeaffiche");
		if (notice != null) {
			String date = StringUtils.getField(notice, 0);
			return isToday(date);
		}
		
		return false;
	}
	
	private boolean isNoticeShown(String key) {
		if (key != null) {
			for (String mapKey : shownNotices.keySet()) {
				if (key.equals(mapKey)) {
					return shownNotices.get(mapKey);
				}
			}
		} else {
			return false;
		}
		
		return true;
	}

	private void requestNotice() {
		OkHttpUtil.getWithQuery(UserInfoUrls.HOME_NOTICE_URL, "limit", "1", new NoticeFetchCallback(this));
	}
	
	/**
	 * Marks this notice's key as shown and records its date as previous_notice_day, then loads the
	 * content as a URL; the popup appears when NoticeWebViewClient sees the page finish.
	 */
	private void showLocalNotice() {
		String notice = AppCore.getInstance().getConfigManager().getString("homeaffiche");
		String currentNotice = StringUtils.getField(notice, 0);
		noticeKey = StringUtils.getKey(notice);
		String content = StringUtils.getContent(notice);
		shownNotices.put(noticeKey, true);
		AppCore.getInstance().getPreferences().put("previous_notice_day", currentNotice);
		webView.loadUrl(content);
	}
	
	/**
	 * Takes the first '|'-separated entry of homeaffiche_ex and accepts it only with at least four
	 * comma-separated fields; otherwise it returns null.
	 */
	private String getExtNotice() {
		String[] notices = AppCore.getInstance().getConfigManager().getString("homeaffiche_ex").split("\\|");
		if(notices.length > 0){
			String[] fields = notices[0].split("\\,");
			if(fields.length >= 4){
				return notices[0];
			}else{
				return null;
			}
		}else{
			return null;
		}
	}

	/**
	 * Shows at most once per instance and only after createPopup; showForActivity must have set
	 * the activity, whose title view anchors the centred popup.
	 */
	final void showPopup() {
		if (popupWindow != null && !popupWindow.isShowing() && !popupShown) {

			setWindowAlpha(0.5f);
			popupWindow.showAtLocation((View) activity.findViewById(R.id.title),
					Gravity.CENTER, 0, 0);
			popupShown = true;
		}
	}

	/**
	 * Fields 0 and 1 of the extended notice are its begin and end dates; without a valid extended
	 * notice this returns false.
	 */
	private boolean isExtNoticeValid() {
		String notice = getExtNotice();
		if(notice != null){
			String beginDate = StringUtils.getField(notice, 0);
			String endDate = StringUtils.getField(notice, 1);
			return isWithinDateRange(beginDate, endDate);
		}else{
			return false;			
		}
	}

	/**
	 * The on/off flag sits at index 2 of homeaffiche_ex, or at index 1 of homeaffiche when the
	 * extended value is blank. The value needs exactly four comma-separated fields, and the flag
	 * is matched case-insensitively: "Y" gives true, and anything other than y gives false.
	 */
	private boolean isNoticeEnabled() {
		String notice = AppCore.getInstance().getConfigManager().getString("homeaffiche_ex");
		
		int position = 2;
		if (notice == null || StringUtils.isEmpty(notice.trim())) {
			notice = AppCore.getInstance().getConfigManager().getString("homeaffiche");
			position = 1;
		}
		
		if (notice != null) {
			notice = notice.trim();
			String[] noticeStr = notice.split("\\,");
			if (noticeStr.length == 4) {
				if ("y".equals(noticeStr[position].toLowerCase())) {
					return true;
				} else if ("n".equals(noticeStr[position].toLowerCase())) {
					return false;
				}
			} else {
				return false;
			}
		} 
		
		return false;
	}

	/**
	 * NoticeFetchCallback also checks this preference switch for non-forced notices.
	 */
	final boolean isCommonNoticeOpen() {
		return AppCore.getInstance().getPreferences()
				.getBoolean("is_common_notice_switch_open");
	}

	private boolean shouldShowNotice() {
		String notice = AppCore.getInstance().getConfigManager().getString("homeaffiche");
		String previousDate = AppCore.getInstance().getPreferences().getString("previous_notice_day");
		if (notice != null) {
			String strDate = StringUtils.getField(notice, 0);
			String key = StringUtils.getKey(notice);
			// Notice date is newer than the previously recorded date, so this
			// is a new notice and the already shown notices are forgotten.
			if (isDateAfter(strDate, previousDate)) {
				shownNotices.clear();
			} else if (!isNoticeShown(key)) {
				return false;
			}
		} else {
			return false;
		}

		return true;
	}

	/**
	 * Builds the 300 by 300 dp popup only once, inflating it from the current activity, and wires
	 * up the WebView client, the download listener, the close button and the dismiss listener.
	 */
	public void createPopup() {
		if (popupWindow == null) {
			
			View popupContent = LayoutInflater.from(activity).inflate(R.layout.home_notice_view, null);
			webView = (WebView) popupContent.findViewById(R.id.notice_web_view);
			closeButton = (Button) popupContent.findViewById(R.id.BTN_close);
			
			webView.setWebViewClient(new NoticeWebViewClient(this));
			webView.setDownloadListener(downloadListener);
			closeButton.setOnClickListener(new DismissClickListener(this));
	
			popupWindow = new PopupWindow(popupContent);
			popupWindow.setWidth(StringUtils.dpToPx(300));
			popupWindow.setHeight(StringUtils.dpToPx(300));
			popupWindow.setOutsideTouchable(false);
			popupWindow.setFocusable(true);
			popupWindow.setOnDismissListener(new HomeNoticeDismissListener(this));
		}
	}

	private DownloadListener downloadListener = new NoticeDownloadListener(this);
	
	public void setWindowAlpha(float alpha) {
			Window window = activity.getWindow();
			WindowManager.LayoutParams params = window.getAttributes();
			params.alpha = alpha;
			window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			window.setAttributes(params);
	}
	
	/**
	 * With the home notice enabled in config and fetch type 2, the notice comes over HTTP.
	 * Otherwise an enabled notice switch shows the notice at once. With the switch off, the
	 * common-notice preference must be on, and then an extended notice must be within its dates,
	 * or the plain notice must be dated today and pass shouldShowNotice.
	 */
	public void showForActivity(Activity act) {
		activity = act;
		
		if (AppCore.getInstance().getConfigManager().isHomeNoticeEnabled()) {
			if( fetchType == 2 ) {
				requestNotice();
			} else {
				if (!isNoticeEnabled()) { // notice switch not enabled
					if (isCommonNoticeOpen()) { // and is_common_notice_switch_open
						if (useExtNotice) { // 公告切换开关未启用且可用的扩展公告存在,则显示公告
							if (isExtNoticeValid()) {
								showNotice(useExtNotice);
							}

						} else { // 公告切换开关未启用且不存在可用的扩展公告
							if (isNoticeToday()
									&& this.shouldShowNotice()) {
								showNotice(useExtNotice); // 当天公告未展示过
							}
						}

					}
				} else {
					showNotice(useExtNotice);
				}
				
			}
		}
	}

}
