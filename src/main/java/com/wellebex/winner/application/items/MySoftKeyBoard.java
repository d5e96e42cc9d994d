/*
 * Runs a custom in-app keyboard inside a PopupWindow, in four kinds chosen by keyboardType (0
 * keys, 1 search, 2 futures search, 3 futures keys). Types 0 and 3 dock a key pad at the screen
 * bottom, while 1 and 2 show a full-height stock search panel anchored at search_button. Callers
 * build it with an Activity, may attach an EditText or ScrollView, then call open or show.
 * ensureKeyboardPopup inflates the layout once, bindKeyButtons fills keyButtons by fixed slot
 * number, and bindKeyListeners wires those slots to listener objects built with this instance.
 * Search text is delayed through hideHandler, history lookups go to TradeRequests with
 * responseHandler as callback, and a found stock goes to tradeListener before all popups close;
 * close undoes the height changes open made to the host layout.
 */
package com.wellebex.winner.application.items;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.common.model.StockDetailItem;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.RepurchaseNormalAddActivity;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.RepurchaseNormalEntrustPage;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.AppLog;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 自定义软键盘
 */

public class MySoftKeyBoard {

	/**
	 * Read from the default display in initMetrics; also caps the width of the key preview in
	 * showKeyPreview.
	 */
	private int screenWidth = 0; // 数字软键盘布局宽度，即屏幕宽度
	private int screenHeight = 0; // 屏幕高度
	private int statusBarTop = 0; // 状态栏高度
	/**
	 * Height that open shrinks the host layout to: screenHeight minus keyboardHeight minus
	 * dipToPx(70). With a 1920 px screen, a 645 px keyboard and 210 px for the 70 dp term, it
	 * comes to 1065.
	 */
	private int contentHeight = 0; // popupWindow显示后的窗口高度
	/**
	 * Public and mutable. buildSearchRows passes it to String.split as a regex, so changing it
	 * affects every later split.
	 */
	public static String separator = ",";
	/**
	 * Chosen once per instance from the OS release string: releases starting with "1." get the
	 * dialog animation, all others the input-method animation. ensureKeyboardPopup applies it.
	 */
	private int animationStyle = Build.VERSION.RELEASE.startsWith("1.") ? android.R.style.Animation_Dialog
			: android.R.style.Animation_InputMethod;
	/**
	 * Volatile, so a write from one thread is seen by others. requestSearchResults sets it to true
	 * before reading history.
	 */
	volatile boolean searchPending = false; // 是否有搜索任务
	Activity activity;
	EditText codeEdit; // 代码输入框
	EditText inputEdit; // 要输入的框
	ImageView clearInputImage; // 清空输入框按钮
	Button[] keyButtons; // 自定义键盘
	private ScrollView scrollView = null; // 随软键盘调整高度的ScrollView
	/**
	 * Type keys from the "softkeyboard_type" config, in config order; index 0 is the fallback used
	 * by getTypeKeyAt. Each initMetrics call appends again, so after setKeyboardType the entries
	 * repeat while index 0 stays the same.
	 */
	ArrayList<String> softKeyboardTypes = new ArrayList<String>();// 软键盘的类型
	/**
	 * Filled by bindTypeViews. Its insertion order follows the config, which is what lets
	 * getTypeKeyAt treat a position as an index into its keys.
	 */
	LinkedHashMap<String, View> typeViews = new LinkedHashMap<String, View>();// 显示软键盘的类型的View的集合
	SearchItem[] searchItems; // 当前搜索结果
	CatchEventListView stockList; // 结果列表
	ArrayList<StockDetailItem> resultItems; // 搜索到的完整item

	LinearLayout noDataLayout; // 无搜索到数据时显示
	private Button cancelButton; // 取消按钮

	/**
	 * Original ScrollView params captured by setScrollView. open and close build copies from them
	 * rather than editing them.
	 */
	LinearLayout.LayoutParams scrollLayoutParams;
	/**
	 * Non-null only between an open and a close on LoginActivity; holds the params that close
	 * restores.
	 */
	FrameLayout.LayoutParams mainLayoutParams;

	List<SearchItem> searchItemList = new ArrayList<SearchItem>();
	/**
	 * Read by nearly every layout step. Change it through setMode or setKeyboardType so that the
	 * cached popup and key array are rebuilt.
	 */
	public int keyboardType = 0;// 0. 显示键盘，1：搜索键盘，2. 期货搜索键盘 模拟键盘:3
	boolean keyboardLocked = false;
	ViewGroup keyboardView;
	/**
	 * Closed and cleared by dismissPopups.
	 */
	PopupWindow extraPopup;
	/**
	 * Guards the one-time status-bar reduction of keyboardHeight in showKeyboardAnchored.
	 * setKeyboardType sets it back to true after recomputing keyboardHeight.
	 */
	private boolean firstLayout = true;
	private int keyboardWidth = 0; // 软键盘宽
	private int keyboardHeight = 0; // 软键盘高
	/**
	 * Used as the monitor in scheduleSearch.
	 */
	SparseArray<String> keyLock = new SparseArray<String>();

	OnTouchListener categoryTouchListener = new CategoryTouchListener(this);

	private OnTouchListener pressTouchListener = new PressTouchListener(this);

	private PopupWindow pressPopup = null; // 按键的预览图
	PopupWindow keyboardPopup; // 软键盘
	private View pressTitleView;
	/**
	 * Measured on the first key preview and kept once non-zero. A container that has not been laid
	 * out yet measures 0, so the lookup repeats on the next preview.
	 */
	private int futuresTitleHeight = 0;

	int touchState;

	/**
	 * Bitmap from the last captureViewDrawable call; overwritten on each key preview.
	 */
	Bitmap drawingCache;
	Runnable dismissRunnable = new PopupDismissRunnable(this);
	/**
	 * scheduleSearch posts what=-2 messages to hideHandler. requestSearchResults posts what=1
	 * messages to responseHandler, which is also the callback passed to TradeRequests.
	 */
	Handler responseHandler = new ResponseHandler(this);
	Handler hideHandler = new HideHandler(this);
	StockSearchTask searchTask;

	/**
	 * When true, inputText writes into codeEdit whatever has focus. attachEditText sets it to
	 * false, so input then goes to the focused view.
	 */
	boolean useCodeEdit = true; // 操作代码输入框
	private View noDataView;
	TextView clearHistoryView; // 清除搜索列表历史
	private StockInfo selectedStock;

	/**
	 * Number of contract-code slots, at least 40. Every futures slot index after the digits is
	 * offset from it.
	 */
	private int futuresKeyCount; // 期货搜索软键盘按键个数

	/**
	 * Built once from the "keyboard_futures" config in bindKeyButtons. Only keys "0" to "3" get
	 * buttons, each filling one exchange's pair of rows.
	 */
	HashMap<String, List<String>> futuresGroups; // 期货交易所对应的合约代码键
	ImageButton futuresDeleteButton; // 期货键盘删除键
	ImageButton futuresOkButton; // 期货键盘确定键

	// 数字键点击
	private OnClickListener digitClickListener = new DigitClickListener(this);

	// 空格点击
	private OnClickListener spaceClickListener = new SpaceClickListener(this);
	// 期货数字点击
	private OnClickListener futuresDigitListener = new FuturesDigitListener(this);

	// 退出键盘点击
	private OnClickListener exitClickListener = new ExitClickListener(this);

	// 输入结束点击
	private OnClickListener enterClickListener = new EnterClickListener(this);

	// 删除键长按监听
	OnLongClickListener deleteLongClickListener = new DeleteLongClickListener(this);
	// 小数点
	OnClickListener futuresPointListener = new FuturesPointListener(this);

	// 搜索点击
	OnClickListener searchClickListener = new SearchClickListener(this);

	// 大小写切换
	OnClickListener caseChangeListener = new CaseChangeListener(this);

	// 模式切换
	OnClickListener modeSwitchListener = new ModeSwitchListener(this);

	// 期货键盘切换监听
	OnClickListener futuresNameListener = new FuturesNameListener(this);

	// 代码输入框内清除按钮
	OnClickListener clearInputListener = new ClearInputListener(this);

	// 删除键点击监听
	OnClickListener backspaceListener = new BackspaceListener(this);

	/**
	 * Matched exactly by handleSiteCommand; any other text is not treated as a command.
	 */
	private final String tradeSiteCmd = ".help.site.trade"; // 显示交易站点指令
	private final String quoteSiteCmd = ".help.site.quote"; // 显示行情站点指令

	com.wellebex.winner.trade2.TradeListener tradeListener;

	/**
	 * 构造函数
	 * 
	 */
	public MySoftKeyBoard(Activity activity) {
		// Only stores the activity. Unlike the two-argument form, it builds no footer view, no
		// no-data view and no screen metrics, so keyboardHeight and contentHeight stay 0.
		this.activity = activity;
	}

	public MySoftKeyBoard(Activity activity, int keyboardType) {
		this(activity);

		this.keyboardType = keyboardType;

		// Footer for clearing search history, built with AbsListView params so it can sit inside a
		// list.
		clearHistoryView = new TextView(this.activity);
		clearHistoryView.setText("清除搜索历史");
		AbsListView.LayoutParams lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		clearHistoryView.setTextColor(this.activity.getResources().getColor(R.color._454545));
		// This second setTextColor call replaces the first, so the text ends up in stock_up_color.
		clearHistoryView.setTextColor(this.activity.getResources().getColor(R.color.stock_up_color));

		clearHistoryView.setMinHeight((int) this.activity.getResources().getDimension(R.dimen.fenshidata_numwidth));

		clearHistoryView.setBackgroundColor(this.activity.getResources().getColor(R.color.white_list_bg));

		clearHistoryView.setPadding(0, 0, 0, 12);
		clearHistoryView.setGravity(Gravity.CENTER);
		clearHistoryView.setLayoutParams(lp);
		clearHistoryView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.activity.getResources()
				.getDimensionPixelSize(R.dimen.font_small));

		// initMetrics needs keyboardType already set, because it picks keyboardHeight from it.
		initNoDataView();

		initMetrics();
	}

	public MySoftKeyBoard(Activity activity, int keyboardType, com.wellebex.winner.trade2.TradeListener tradeListener) {
		this(activity, keyboardType);
		this.tradeListener = tradeListener;
	}

	/**
	 * 捕获版面截图
	 * 
	 * @return Drawable.
	 */

	private Drawable captureViewDrawable(View v) {
		BitmapDrawable bitmapDrawable = null;
		try {
			// Turning the cache off and on discards any stale cache, so buildDrawingCache renders
			// the key as it looks now. If the cache comes back null or any step throws, null is
			// returned and showKeyPreview keeps the preview's earlier background.
			v.setDrawingCacheEnabled(false);
			v.setDrawingCacheEnabled(true);
			v.buildDrawingCache();
			drawingCache = Bitmap.createBitmap(v.getDrawingCache());
			if (!drawingCache.isRecycled()) {
				bitmapDrawable = new BitmapDrawable(activity.getResources(), drawingCache);
			}
		} catch (Exception e) {
			bitmapDrawable = null;
		}
		return bitmapDrawable;
	}

	/**
	 * Turns search results into list rows, in input order. Each map holds "codeAndName" and, when
	 * splitting it on separator yields at least one part, "exist" set to "true" or "false" for
	 * whether the stock is in saved history. A value made only of separators, such as ",", splits
	 * to no parts and gets no "exist" key.
	 */
	ArrayList<Map<String, String>> buildSearchRows(SearchItem[] items) {
		ArrayList<Map<String, String>> list = new ArrayList<Map<String, String>>();
		for (int i = 0; i < items.length; i++) {
			Map<String, String> map = new HashMap<String, String>();
			String codeAndName = items[i].codeAndName;
			String[] codeAndNameArray = codeAndName.split(separator);
			if (codeAndNameArray != null && codeAndNameArray.length > 0) {
				map.put("exist",
						"" + AppCore.getInstance().getPreferences().containsHistory(items[i].stock));
			}
			map.put("codeAndName", codeAndName);
			list.add(map);
		}
		return list;
	}

	/**
	 * Null params are ignored, which open and close rely on when no ScrollView was attached.
	 */
	private void setScrollLayoutParams(LinearLayout.LayoutParams layoutParams) {
		if (scrollView != null && layoutParams != null) {
			scrollView.setLayoutParams(layoutParams);
		}
	}

	/**
	 * A null entrust is dropped here; handleSearchResult also drops the empty string.
	 */
	final void onSearchResult(String entrust, StockDetailItem item) {
		if (entrust != null) {
			handleSearchResult(entrust, item);
		}
	}

	/**
	 * Returns true only when the command was one of the two site commands and a dialog was shown,
	 * so callers can skip a normal search.
	 */
	boolean handleSiteCommand(String command) {
		boolean isSiteCmd = true;
		if (command.equals(tradeSiteCmd)) {
			showSiteInfo("trade_site: " + AppCore.primaryServerIp);
		} else if (command.equals(quoteSiteCmd)) {
			showSiteInfo("quote_site: " + AppCore.secondaryServerIp);
		} else {
			isSiteCmd = false;
		}
		return isSiteCmd;
	}

	/**
	 * 字符预览
	 */

	void showKeyPreview(View v) {
		// Only one preview shows at a time, so the previous one is closed first.
		dismissPressPopup();
		int right = v.getLeft();
		// The container id depends on the keyboard type. keyboardPopup is already non-null here
		// because keys exist only inside it.
		if (futuresTitleHeight == 0) {
			if (keyboardType == 2) {
				futuresTitleHeight = keyboardPopup.getContentView().findViewById(R.id.keyboard_futures).getHeight();
			} else if (keyboardType == 3) {
				futuresTitleHeight = keyboardPopup.getContentView().findViewById(R.id.keyborad_futures_id).getHeight();
			} else {
				futuresTitleHeight = keyboardPopup.getContentView().findViewById(R.id.keyborad_id).getHeight();
			}
		}

		View p = (View) v.getParent();
		if (p.getId() == R.id.a_line_layout) {
			View pp = (View) p.getParent();
			right += 20;
		} else if (p.getId() == R.id.z_line_layout) {
			View pp = (View) p.getParent();
			right += 40;
		} else if (p.getId() == R.id.linearLayout_futures_dl_first || p.getId() == R.id.linearLayout_futures_dl_second
				|| p.getId() == R.id.linearLayout_futures_zz_first || p.getId() == R.id.linearLayout_futures_zz_second
				|| p.getId() == R.id.linearLayout_futures_sh_first || p.getId() == R.id.linearLayout_futures_sh_second) {
			if (p.getId() == R.id.linearLayout_futures_zz_first || p.getId() == R.id.linearLayout_futures_dl_second
					|| p.getId() == R.id.linearLayout_futures_zz_second
					|| p.getId() == R.id.linearLayout_futures_sh_second) {
				DisplayMetrics dm = new DisplayMetrics();
				activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
				right += 40 * dm.density;
			}
			View pp = (View) p.getParent();
		}
		// The preview is 6/5 as wide and 4/3 as tall as the key; for example, a 100x90 key gives a
		// 120x120 preview.
		int width = v.getWidth() * 6 / 5;
		int height = v.getHeight() * 4 / 3;

		// The preview view and its popup are created together on first use. dismissPopups relies
		// on pressTitleView being set only when pressPopup is.
		if (pressTitleView == null) {
			View view = activity.getLayoutInflater().inflate(R.layout.keyboard_presspriview_item, null);
			pressTitleView = view.findViewById(R.id.title_text);
			pressPopup = new PopupWindow(view);
		}

		int[] windowLocation = new int[2];
		v.getLocationOnScreen(windowLocation);
		int realWidth = v.getWidth();
		// The preview shows a snapshot of the pressed key as its background.
		Drawable bg = captureViewDrawable(v);
		if (bg != null) {
			pressTitleView.setBackgroundDrawable(bg);
		}
		try {
			// The preview is shown first at the key's top-left corner, then update centres it over
			// the key and raises it by its own height. For the 100 px key at x=300 with width 120,
			// x moves left by (120-100)/2 to 290.
			pressPopup.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.LEFT,
					windowLocation[0], windowLocation[1]);
			width = width > screenWidth ? screenWidth : width;
			windowLocation[0] -= (width - realWidth) / 2;
			DisplayMetrics dm = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
			pressPopup.update(windowLocation[0], windowLocation[1] - height, width, height);
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Dialog with a single OK button whose null listener just closes it.
	 */
	private void showSiteInfo(String msg) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
		dialog.setTitle("站点信息");
		dialog.setMessage(msg);
		dialog.setPositiveButton(R.string.dialog_ok_btn_text, null);
		dialog.show();
	}

	/**
	 * Resolves a lookup for the code entrust. With no item, a long toast reports the code as
	 * missing and the keyboard stays open. Otherwise a StockInfo wraps the item; if tradeListener
	 * is set, the shared model list is cleared and the listener prepares the trade. In either case
	 * every popup is then closed.
	 */
	private void handleSearchResult(String entrust, StockDetailItem item) {

		if (entrust != null && entrust.length() != 0) {

			if (item == null) {
				String string = "代码" + entrust + "不存在!";
				Toast.makeText(activity, string, Toast.LENGTH_LONG).show();
			} else {
				selectedStock = new StockInfo();
				selectedStock.setItem(item);
				selectedStock.setName(item.getName());

				if (tradeListener != null) {
					AppCore.getInstance().setModelList(null);
					tradeListener.onPrepare(activity, selectedStock);
				}

				dismissPopups();
			}
		}
	}

	/**
	 * Shows only the type view whose key sits at position selectedtype and hides the rest. An
	 * out-of-range position falls back to the first configured key, and if that key has no view,
	 * every view is hidden.
	 */
	void showTypeViews(int selectedtype){
		String key = getTypeKeyAt(selectedtype);
		for (Object object : typeViews.keySet()) {
			View v = typeViews.get(object);
			if (String.valueOf(key).equals(object)) {
				v.setVisibility(View.VISIBLE);
				continue;
			}
			v.setVisibility(View.GONE);
		}
	}

	/**
	 * Inserts text at the cursor of the target field, replacing any selection, then moves the
	 * cursor to the end of the whole text.
	 */
	void inputText(final String text) {
		AppLog.log("input......");
		View v = activity.getCurrentFocus();
		if (useCodeEdit) {
			v = codeEdit;
		}
		if (v != null) {

			try {
				if (v instanceof EditText) {
					EditText editText = (EditText) v;

					// The selection ends can come in either order when text was selected
					// backwards, so they are sorted before slicing.
					int start = editText.getSelectionStart();
					int end = editText.getSelectionEnd();
					int mStart = start;
					int mEnd = end;
					if (start > end) {
						mEnd = start;
						mStart = end;
					}
					// Filtering compares the whole input type for equality, so fields with extra
					// flags skip these checks. Only the first character of text is tested: "00"
					// passes on a number field because it starts with '0'.
					if (editText.getInputType() == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD)
							|| editText.getInputType() == InputType.TYPE_CLASS_NUMBER) { // 去掉所有数字以外的字符

						char ch = text.charAt(0);
						if (ch < '0' || ch > '9') {
							return;
						}
					} else if (editText.getInputType() == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)) {
						char ch = text.charAt(0);
						if (ch == '.') {
							String editString = editText.getText().toString();
							if (editString.contains(".")) {
								return;
							}

						} else if (ch < '0' || ch > '9') {
							return;
						}
					} else if (editText.getInputType() == InputType.TYPE_CLASS_PHONE) { // 不允许输入小数点
						char ch = text.charAt(0);
						if (ch == '.') {
							return;
						}
					}
					String t = editText.getText().toString();
					// With "600519", selection 2..4 and text "7", this gives "60" + "7" + "19" =
					// "60719", and the cursor goes to position 5.
					t = t.substring(0, mStart) + text + t.substring(mEnd);
					String tmpText = (editText.getText()).toString();
					editText.setText(t);
					editText.setSelection((editText.getText()).toString().length());
					if (useCodeEdit && tmpText.length() != 0 && stockList.getAdapter() == null) {
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Maps a position to a key of typeViews in insertion order. Before bindTypeViews has run,
	 * typeViews is empty, so every position falls back to softKeyboardTypes.get(0), which throws
	 * if the config listed no types.
	 */
	private String getTypeKeyAt(int position) {
		if (position < 0 || position >= typeViews.size()) {
			return softKeyboardTypes.get(0);
		}
		int index = 0;
		for (Object object : typeViews.keySet()) {
			if (index == position) {
				return object.toString();
			}
			index++;
		}
		return softKeyboardTypes.get(0);
	}

	/**
	 * Delays typed search text: each call removes any pending what=-2 message and posts a new one
	 * 300 ms later. So typing "6", "60" and "600" within 300 ms delivers only "600".
	 */
	void scheduleSearch(String text) {
		synchronized (keyLock) {
			hideHandler.removeMessages(-2);
			sendSearchMessage(text);
		}
	}

	/**
	 * Builds the popup once and returns the cached one afterwards; the layout comes from
	 * keyboardType, not from type. keyboardView must be set before bindKeyButtons, which looks
	 * every key up inside it, and keys must exist before bindKeyListeners wires them.
	 */
	private PopupWindow ensureKeyboardPopup(int type) {
		if (keyboardPopup == null) {
			keyboardPopup = new PopupWindow(activity);
			keyboardPopup.setBackgroundDrawable(activity.getResources().getDrawable(R.color.popup_bg_color));

			int keyboard_normal_layout = R.layout.keyboard_normal_layout;
			if (keyboardType == 1) {
				keyboard_normal_layout = R.layout.keyboard_search_layout;
			} else if (keyboardType == 2) {
				keyboard_normal_layout = R.layout.keyboard_futures_search;
			} else if (keyboardType == 3) {
				keyboard_normal_layout = R.layout.keyboard_futures_normal;
			}
			keyboardView = (ViewGroup) activity.getLayoutInflater().inflate(keyboard_normal_layout, null);

			keyboardPopup.setContentView(keyboardView);

			// Only the two search keyboards get a dismiss listener.
			if (keyboardType == 1 || keyboardType == 2) {
				keyboardPopup.setOnDismissListener(new KeyboardDismissListener(this));
			}

			// Not focusable, so the popup does not take focus from the host window, and it is not
			// closed by touches outside it.
			keyboardPopup.setFocusable(false);
			keyboardPopup.setTouchable(true);
			keyboardPopup.setOutsideTouchable(false);
			keyboardPopup.setAnimationStyle(animationStyle);
			bindKeyButtons(type);

			bindKeyListeners();
		}

		return keyboardPopup;
	}

	/**
	 * The text travels as obj; what=-2 is the tag that scheduleSearch removes pending messages by.
	 */
	private void sendSearchMessage(String templeText) {
		Message message = Message.obtain();
		message.what = -2;
		message.obj = templeText;
		hideHandler.sendMessageDelayed(message, 300);
	}

	/**
	 * Fills keyButtons only while it is null; setKeyboardType clears it to force a rebuild.
	 * Futures keyboards (2 and 3) and the others use different slot layouts, and bindKeyListeners
	 * depends on the exact slot numbers of both.
	 */
	private void bindKeyButtons(int type) {
		if (keyButtons == null) {

			if (keyboardType == 2 || keyboardType == 3) {

				// Parses a config such as "1:AB-CD,3:EF" into key "1" with [AB, CD] and key "3"
				// with [EF]. An item without ':' is skipped, and count totals the codes of every
				// parsed group.
				if (futuresGroups == null) {
					String configValue = AppCore.getInstance().getConfigManager().getConfigValue("keyboard_futures");
					futuresGroups = new HashMap<String, List<String>>();

					String[] items = configValue.split(",");
					List<String> list;
					int count = 0;
					for (int i = 0; i < items.length; i++) {
						int index = items[i].indexOf(":");
						if (index == -1)
							continue;

						String key = items[i].substring(0, index);
						String[] v = items[i].substring(index + 1).split("-");

						list = new ArrayList<String>();
						for (String text : v) {
							list.add(text);
						}
						futuresGroups.put(key, list);
						count = count + list.size();
					}
					futuresKeyCount = count;

				} else {
					// Groups parsed earlier are only recounted.
					futuresKeyCount = 0;
					for (List<String> group : futuresGroups.values()) {
						futuresKeyCount += group.size();
					}
				}

				// At least 40 contract slots are reserved. With fewer codes the extra slots stay
				// null, and bindKeyListeners skips null slots.
				if (futuresKeyCount <= 40) {
					futuresKeyCount = 40;
				}

				// 0-9
				keyButtons = new Button[futuresKeyCount + 19];
				// Slots 0-9 hold digits, 10 to futuresKeyCount+9 contract codes, +10 to +13
				// exchange tabs, +14 exit and +18 the point; +15 to +17 are never filled. With 40
				// codes the array has 59 slots.
				keyButtons[0] = (Button) keyboardView.findViewById(R.id.futures_num_0);
				keyButtons[1] = (Button) keyboardView.findViewById(R.id.futures_num_1);
				keyButtons[2] = (Button) keyboardView.findViewById(R.id.futures_num_2);
				keyButtons[3] = (Button) keyboardView.findViewById(R.id.futures_num_3);
				keyButtons[4] = (Button) keyboardView.findViewById(R.id.futures_num_4);
				keyButtons[5] = (Button) keyboardView.findViewById(R.id.futures_num_5);
				keyButtons[6] = (Button) keyboardView.findViewById(R.id.futures_num_6);
				keyButtons[7] = (Button) keyboardView.findViewById(R.id.futures_num_7);
				keyButtons[8] = (Button) keyboardView.findViewById(R.id.futures_num_8);
				keyButtons[9] = (Button) keyboardView.findViewById(R.id.futures_num_9);

				/****** 合约代码键 *********/

				int index = 10;
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,
						ViewGroup.LayoutParams.MATCH_PARENT);
				// Zero width with equal weight shares each row evenly among its buttons; the same
				// params object is reused for every button.
				layoutParams.weight = 1;
				layoutParams.setMargins(5, 5, 5, 5);
				// Only group keys "0" to "3" are laid out, each into its own pair of rows. Codes
				// under other keys still count in futuresKeyCount but get no button.
				for (int i = 0; i < 4; i++) {
					List<String> list = futuresGroups.get(String.valueOf(i));
					if (list == null) {
						continue;
					}
					int row = 0;
					// Groups of more than 5 codes split across two rows, with the first row taking
					// the larger half: 7 codes give 4 and 3. Groups of 5 or fewer go entirely into
					// the first row.
					if (list.size() > 5) {
						row = (list.size() + 1) / 2;
					} else {
						row = list.size();
					}

					LinearLayout firstRow = null;
					LinearLayout secondRow = null;
					switch (i) {
					case 0:
						firstRow = (LinearLayout) keyboardView.findViewById(R.id.linearLayout_futures_dl_first);
						secondRow = (LinearLayout) keyboardView.findViewById(R.id.linearLayout_futures_dl_second);
						break;
					case 1:
						firstRow = (LinearLayout) keyboardView.findViewById(R.id.linearLayout_futures_zz_first);
						secondRow = (LinearLayout) keyboardView.findViewById(R.id.linearLayout_futures_zz_second);
						break;
					case 2:
						firstRow = (LinearLayout) keyboardView.findViewById(R.id.linearLayout_futures_sh_first);
						secondRow = (LinearLayout) keyboardView.findViewById(R.id.linearLayout_futures_sh_second);
						break;
					case 3:
						firstRow = (LinearLayout) keyboardView.findViewById(R.id.linearLayout_futures_zj_first);
						secondRow = (LinearLayout) keyboardView.findViewById(R.id.linearLayout_futures_zj_second);
						break;
					default:
						break;
					}
					for (int j = 0; j < row; j++) {
						keyButtons[index] = new Button(activity);
						keyButtons[index].setText(list.get(j));
						Drawable drawable = AppCore.getInstance().getContext().getResources()
								.getDrawable(R.drawable.keyboard_but_a);
						keyButtons[index].setBackgroundDrawable(drawable);
						firstRow.addView(keyButtons[index], layoutParams);
						index++;
					}

					for (int j = row; j < list.size(); j++) {
						keyButtons[index] = new Button(activity);
						keyButtons[index].setText(list.get(j));
						Drawable drawable = activity.getResources().getDrawable(R.drawable.keyboard_but_a);
						keyButtons[index].setBackgroundDrawable(drawable);
						secondRow.addView(keyButtons[index], layoutParams);
						index++;
					}
				}

				// 期货交易所键
				keyButtons[futuresKeyCount + 10] = (Button) keyboardView.findViewById(R.id.futures_name_dl);
				keyButtons[futuresKeyCount + 11] = (Button) keyboardView.findViewById(R.id.futures_name_zz);
				keyButtons[futuresKeyCount + 12] = (Button) keyboardView.findViewById(R.id.futures_name_sh);
				keyButtons[futuresKeyCount + 13] = (Button) keyboardView.findViewById(R.id.futures_name_zj);

				// 退出、删除、完成、小数点
				keyButtons[futuresKeyCount + 14] = (Button) keyboardView.findViewById(R.id.futures_exit); // 退出

				// Delete and OK are ImageButtons, so they live in their own fields rather than in
				// keyButtons.
				futuresDeleteButton = (ImageButton) keyboardView.findViewById(R.id.futures_delete); // 删除
				futuresOkButton = (ImageButton) keyboardView.findViewById(R.id.futures_ok);

				keyButtons[futuresKeyCount + 18] = (Button) keyboardView.findViewById(R.id.futures_point); // 小数点
			} else {
				// 0-9
				keyButtons = new Button[79];
				// Fixed 79-slot map that bindKeyListeners relies on: 0-10 number-pad digits and
				// point; 11-14 the num_600, num_601, num_002 and num_300 keys; 15-50 letter-pad
				// digits and A-Z; 51-56 space, case, mode, exit, enter and delete; 57-62
				// number-pad function keys; 63-78 digital-pad keys.
				keyButtons[0] = (Button) keyboardView.findViewById(R.id.num_0);
				keyButtons[1] = (Button) keyboardView.findViewById(R.id.num_1);
				keyButtons[2] = (Button) keyboardView.findViewById(R.id.num_2);
				keyButtons[3] = (Button) keyboardView.findViewById(R.id.num_3);
				keyButtons[4] = (Button) keyboardView.findViewById(R.id.num_4);
				keyButtons[5] = (Button) keyboardView.findViewById(R.id.num_5);
				keyButtons[6] = (Button) keyboardView.findViewById(R.id.num_6);
				keyButtons[7] = (Button) keyboardView.findViewById(R.id.num_7);
				keyButtons[8] = (Button) keyboardView.findViewById(R.id.num_8);
				keyButtons[9] = (Button) keyboardView.findViewById(R.id.num_9);
				// keyButtons[10]为小数点
				keyButtons[10] = (Button) keyboardView.findViewById(R.id.num_point);
				keyButtons[11] = (Button) keyboardView.findViewById(R.id.num_600);
				keyButtons[12] = (Button) keyboardView.findViewById(R.id.num_601);
				keyButtons[13] = (Button) keyboardView.findViewById(R.id.num_002);
				keyButtons[14] = (Button) keyboardView.findViewById(R.id.num_300);
				// 英文键盘上的数字0~9
				keyButtons[15] = (Button) keyboardView.findViewById(R.id.eng_0);
				keyButtons[16] = (Button) keyboardView.findViewById(R.id.eng_1);
				keyButtons[17] = (Button) keyboardView.findViewById(R.id.eng_2);
				keyButtons[18] = (Button) keyboardView.findViewById(R.id.eng_3);
				keyButtons[19] = (Button) keyboardView.findViewById(R.id.eng_4);
				keyButtons[20] = (Button) keyboardView.findViewById(R.id.eng_5);
				keyButtons[21] = (Button) keyboardView.findViewById(R.id.eng_6);
				keyButtons[22] = (Button) keyboardView.findViewById(R.id.eng_7);
				keyButtons[23] = (Button) keyboardView.findViewById(R.id.eng_8);
				keyButtons[24] = (Button) keyboardView.findViewById(R.id.eng_9);
				// A~Z
				keyButtons[25] = (Button) keyboardView.findViewById(R.id.eng_a);
				keyButtons[26] = (Button) keyboardView.findViewById(R.id.eng_b);
				keyButtons[27] = (Button) keyboardView.findViewById(R.id.eng_c);
				keyButtons[28] = (Button) keyboardView.findViewById(R.id.eng_d);
				keyButtons[29] = (Button) keyboardView.findViewById(R.id.eng_e);
				keyButtons[30] = (Button) keyboardView.findViewById(R.id.eng_f);
				keyButtons[31] = (Button) keyboardView.findViewById(R.id.eng_g);
				keyButtons[32] = (Button) keyboardView.findViewById(R.id.eng_h);
				keyButtons[33] = (Button) keyboardView.findViewById(R.id.eng_i);
				keyButtons[34] = (Button) keyboardView.findViewById(R.id.eng_j);
				keyButtons[35] = (Button) keyboardView.findViewById(R.id.eng_k);
				keyButtons[36] = (Button) keyboardView.findViewById(R.id.eng_l);
				keyButtons[37] = (Button) keyboardView.findViewById(R.id.eng_m);
				keyButtons[38] = (Button) keyboardView.findViewById(R.id.eng_n);
				keyButtons[39] = (Button) keyboardView.findViewById(R.id.eng_o);
				keyButtons[40] = (Button) keyboardView.findViewById(R.id.eng_p);
				keyButtons[41] = (Button) keyboardView.findViewById(R.id.eng_q);
				keyButtons[42] = (Button) keyboardView.findViewById(R.id.eng_r);
				keyButtons[43] = (Button) keyboardView.findViewById(R.id.eng_s);
				keyButtons[44] = (Button) keyboardView.findViewById(R.id.eng_t);
				keyButtons[45] = (Button) keyboardView.findViewById(R.id.eng_u);
				keyButtons[46] = (Button) keyboardView.findViewById(R.id.eng_v);
				keyButtons[47] = (Button) keyboardView.findViewById(R.id.eng_w);
				keyButtons[48] = (Button) keyboardView.findViewById(R.id.eng_x);
				keyButtons[49] = (Button) keyboardView.findViewById(R.id.eng_y);
				keyButtons[50] = (Button) keyboardView.findViewById(R.id.eng_z);
				// 空格
				keyButtons[51] = (Button) keyboardView.findViewById(R.id.eng_blank_space);
				// 大小写
				keyButtons[52] = (Button) keyboardView.findViewById(R.id.eng_changecase);
				// 字母和代码切换
				keyButtons[53] = (Button) keyboardView.findViewById(R.id.eng_123);
				keyButtons[54] = (Button) keyboardView.findViewById(R.id.eng_exit);
				keyButtons[55] = (Button) keyboardView.findViewById(R.id.eng_enter);
				keyButtons[56] = (Button) keyboardView.findViewById(R.id.eng_del);

				keyButtons[57] = (Button) keyboardView.findViewById(R.id.num_abc);
				keyButtons[58] = (Button) keyboardView.findViewById(R.id.num_hide);
				keyButtons[59] = (Button) keyboardView.findViewById(R.id.num_enter);
				keyButtons[60] = (Button) keyboardView.findViewById(R.id.num_del);
				keyButtons[61] = (Button) keyboardView.findViewById(R.id.num_if);
				keyButtons[62] = (Button) keyboardView.findViewById(R.id.num_00);

				// 0-9
				keyButtons[63] = (Button) keyboardView.findViewById(R.id.digital_num_0);
				keyButtons[64] = (Button) keyboardView.findViewById(R.id.digital_num_1);
				keyButtons[65] = (Button) keyboardView.findViewById(R.id.digital_num_2);
				keyButtons[66] = (Button) keyboardView.findViewById(R.id.digital_num_3);
				keyButtons[67] = (Button) keyboardView.findViewById(R.id.digital_num_4);
				keyButtons[68] = (Button) keyboardView.findViewById(R.id.digital_num_5);
				keyButtons[69] = (Button) keyboardView.findViewById(R.id.digital_num_6);
				keyButtons[70] = (Button) keyboardView.findViewById(R.id.digital_num_7);
				keyButtons[71] = (Button) keyboardView.findViewById(R.id.digital_num_8);
				keyButtons[72] = (Button) keyboardView.findViewById(R.id.digital_num_9);

				keyButtons[73] = (Button) keyboardView.findViewById(R.id.digital_num_00);
				keyButtons[74] = (Button) keyboardView.findViewById(R.id.digital_num_abc);

				keyButtons[75] = (Button) keyboardView.findViewById(R.id.digital_num_hide);

				keyButtons[76] = (Button) keyboardView.findViewById(R.id.digital_num_enter);
				keyButtons[77] = (Button) keyboardView.findViewById(R.id.digital_num_del);
				keyButtons[78] = (Button) keyboardView.findViewById(R.id.digital_num_point);

				// Type views must be registered before showTypeViews can pick one and before touch
				// listeners are added to them.
				bindTypeViews();

				// Both branches start with position 0, the first configured type, visible.
				if (keyboardType == 0) {
					// 初始化键盘类型
					showTypeViews(0);
				} else {
					showTypeViews(0);
				}

				for (Object key : typeViews.keySet()) {
					View xx = typeViews.get(key);
					xx.setOnTouchListener(categoryTouchListener);
				}

			}
		}
	}

	/**
	 * Rebuilds typeViews from "softkeyboard_type", whose entries are separated by '|'. All three
	 * panes start hidden: "0|1" maps "0" to number and "1" to english and leaves digital hidden
	 * and unregistered. Other numbers are ignored, and a non-numeric entry makes Integer.valueOf
	 * throw.
	 */
	private void bindTypeViews() {
		typeViews.clear();
		View number = keyboardView.findViewById(R.id.number);
		View english = keyboardView.findViewById(R.id.english);
		View digital = keyboardView.findViewById(R.id.digital);
		number.setVisibility(View.GONE);
		english.setVisibility(View.GONE);
		digital.setVisibility(View.GONE);

		String suportKeyType = AppCore.getInstance().getConfigManager().getConfigValue("softkeyboard_type");
		if (!TextUtils.isEmpty(suportKeyType)) {
			String[] types = suportKeyType.split("\\|");
			for (int i = 0; i < types.length; i++) {
				int tye = Integer.valueOf(types[i]);
				if (tye == 0) {
					typeViews.put(types[i], number);
				} else if (tye == 1) {
					typeViews.put(types[i], english);
				} else if (tye == 2) {
					typeViews.put(types[i], digital);
				}
			}
		}

	}

	/**
	 * Marks tab index (0 to 3, in the same order as the futures group keys) as selected. All four
	 * tabs are reset to the shared background and white text; the chosen tab then loses its
	 * background and turns black, and the input strip gets that exchange's drawable. Callers must
	 * pass 0 to 3, because any other index leaves drawableId at 0.
	 */
	final void updateFuturesExchangeTab(int index) {
		Drawable drawable = activity.getResources().getDrawable(R.drawable.s_keyboard_btn_b1);
		keyboardPopup.getContentView().findViewById(R.id.futures_name_dl).setBackgroundDrawable(drawable);
		keyboardPopup.getContentView().findViewById(R.id.futures_name_zz).setBackgroundDrawable(drawable);
		keyboardPopup.getContentView().findViewById(R.id.futures_name_sh).setBackgroundDrawable(drawable);
		keyboardPopup.getContentView().findViewById(R.id.futures_name_zj).setBackgroundDrawable(drawable);
		((Button) keyboardPopup.getContentView().findViewById(R.id.futures_name_dl)).setTextColor(Color.WHITE);
		((Button) keyboardPopup.getContentView().findViewById(R.id.futures_name_zz)).setTextColor(Color.WHITE);
		((Button) keyboardPopup.getContentView().findViewById(R.id.futures_name_sh)).setTextColor(Color.WHITE);
		((Button) keyboardPopup.getContentView().findViewById(R.id.futures_name_zj)).setTextColor(Color.WHITE);

		int drawableId = 0;
		switch (index) {
		case 0:
			drawableId = R.drawable.keyboard_dalian;
			keyboardPopup.getContentView().findViewById(R.id.futures_name_dl).setBackgroundDrawable(null);
			((Button) keyboardPopup.getContentView().findViewById(R.id.futures_name_dl)).setTextColor(Color.BLACK);
			break;
		case 1:
			drawableId = R.drawable.keyboard_zhengzhuo;
			keyboardPopup.getContentView().findViewById(R.id.futures_name_zz).setBackgroundDrawable(null);
			((Button) keyboardPopup.getContentView().findViewById(R.id.futures_name_zz)).setTextColor(Color.BLACK);
			break;
		case 2:
			drawableId = R.drawable.keyboard_shanghai;
			keyboardPopup.getContentView().findViewById(R.id.futures_name_sh).setBackgroundDrawable(null);
			((Button) keyboardPopup.getContentView().findViewById(R.id.futures_name_sh)).setTextColor(Color.BLACK);
			break;
		case 3:
			drawableId = R.drawable.keyboard_zjsuo;
			keyboardPopup.getContentView().findViewById(R.id.futures_name_zj).setBackgroundDrawable(null);
			((Button) keyboardPopup.getContentView().findViewById(R.id.futures_name_zj)).setTextColor(Color.BLACK);
			break;
		default:
			break;
		}

		View view = keyboardPopup.getContentView().findViewById(R.id.futures_keyboard_input);
		view.setBackgroundDrawable(activity.getResources().getDrawable(drawableId));
	}

	/**
	 * 初始化显示屏数据
	 */
	private void initMetrics() {
		// Appends the configured type keys to softKeyboardTypes on every call.
		String suportKeyType = AppCore.getInstance().getConfigManager().getConfigValue("softkeyboard_type");
		if (!TextUtils.isEmpty(suportKeyType)) {
			String[] types = suportKeyType.split("\\|");
			for (int i = 0; i < types.length; i++) {
				softKeyboardTypes.add(types[i]);
			}
		}

		Display display = activity.getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
		Rect frame = new Rect();
		activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		// The top of the visible frame is stored as statusBarTop and later subtracted from
		// heights.
		statusBarTop = frame.top;
		keyboardWidth = screenWidth;
		// Pad keyboards are a fixed 215 dp tall. Search keyboards take the whole height below
		// statusBarTop, for example 1920 - 60 = 1860 px.
		if (keyboardType == 0 || keyboardType == 3) {
			keyboardHeight = StringUtils.dipToPx(215.0F);
		} else {
			keyboardHeight = screenHeight - statusBarTop;
		}
		contentHeight = screenHeight - keyboardHeight - StringUtils.dipToPx(70.0F);
		AppCore.getInstance().requestServerIps();
	}

	/**
	 * 绑定代码输入框的输入和触摸监听
	 */
	final void bindCodeEdit() {
		// Must run after the search popup is built, since code_edit lives in its content view;
		// show calls it on each search-keyboard show.
		codeEdit = (EditText) keyboardPopup.getContentView().findViewById(R.id.code_edit);
		codeEdit.addTextChangedListener(new CodeTextWatcher(this));
		codeEdit.setOnTouchListener(new CodeTouchListener(this));
	}

	/**
	 * 显示键盘于文档末端
	 */
	private void showKeyboardPopup() {
		// The system input method is hidden for inputEdit's window before the custom popup is
		// shown.
		InputMethodManager inputManager = (InputMethodManager) inputEdit.getContext().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
		// Does nothing when the popup is missing or already showing.
		if (keyboardPopup == null || !keyboardPopup.isShowing()) {
			if (keyboardPopup != null) {
				// The top offset bottom-aligns the popup: 1920 - 645 = 1275. When
				// needsStatusBarOffset holds, it is raised by statusBarTop plus two-thirds of it,
				// e.g. 60 + 40 = 100, giving 1175.
				int offset = screenHeight - keyboardHeight;
				if (StringUtils.needsStatusBarOffset()) {
					Rect frame = new Rect();
					activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
					statusBarTop = frame.top;
					offset = offset - (statusBarTop + statusBarTop * 2 / 3);
				}

				try {
					// Shown at (0,0) first, then moved and sized by update. Any failure, such as
					// having no focused view to anchor on, is only logged.
					keyboardPopup.showAtLocation(activity.getCurrentFocus(), Gravity.TOP, 0, 0);
					keyboardPopup.update(0, offset, keyboardWidth, keyboardHeight);
					keyboardPopup.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bgd));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}
	}

	/**
	 * 在search_button处显示搜索键盘
	 */
	private void showKeyboardAnchored() {
		// Only on the first layout after construction or setKeyboardType is keyboardHeight reduced
		// by the same 5/3 of statusBarTop, so repeated shows do not shrink it again: 1860 - 100 =
		// 1760.
		if (StringUtils.needsStatusBarOffset()) {
			if (firstLayout) {
				keyboardHeight = keyboardHeight - (statusBarTop + statusBarTop * 2 / 3);
				firstLayout = false;
			}
		}
		// The key area is made visible on every call, even when the popup is already up.
		showKeyboardArea();
		if (keyboardPopup == null || !keyboardPopup.isShowing()) {
			View view = activity.findViewById(R.id.search_button);
			if (keyboardPopup != null) {
				if (view != null) {
					// With no search_button in the activity the show call is skipped, while update
					// still targets y = statusBarTop at the keyboard's size.
					keyboardPopup.showAtLocation(view, Gravity.TOP, 0, 0);
				}

				keyboardPopup.update(0, statusBarTop, keyboardWidth, keyboardHeight);
			}

			// The host is told only when it is an AbstractActivity and the popup was not already
			// showing.
			if (activity instanceof AbstractActivity) {
				((AbstractActivity) activity).onShowSoftKeyboard();
			}
		}
	}

	/**
	 * Wires click, long-click and touch listeners by slot number, so it must match bindKeyButtons'
	 * layout exactly. Each listener is a single shared instance per role.
	 */
	private void bindKeyListeners() {
		if (keyboardType == 2 || keyboardType == 3) {
			// Digits 0-9 and contract codes get different listeners; null contract slots left by
			// the 40-slot minimum are skipped.
			for (int i = 0; i < futuresKeyCount + 10; i++) {
				if (keyButtons[i] == null)
					continue;
				if (i >= 10)
					keyButtons[i].setOnClickListener(futuresDigitListener);
				else
					keyButtons[i].setOnClickListener(digitClickListener);
			}
			// 期货名称按键
			keyButtons[futuresKeyCount + 10].setOnClickListener(futuresNameListener);
			keyButtons[futuresKeyCount + 11].setOnClickListener(futuresNameListener);
			keyButtons[futuresKeyCount + 12].setOnClickListener(futuresNameListener);
			keyButtons[futuresKeyCount + 13].setOnClickListener(futuresNameListener);

			// 退出、删除、确定、小数点
			keyButtons[futuresKeyCount + 14].setOnClickListener(exitClickListener);
			futuresDeleteButton.setOnClickListener(backspaceListener);
			futuresDeleteButton.setOnLongClickListener(deleteLongClickListener);

			futuresOkButton.setOnClickListener(enterClickListener);
			keyButtons[futuresKeyCount + 18].setOnClickListener(futuresPointListener);

			// 添加触摸提示按键
			futuresDeleteButton.setOnTouchListener(pressTouchListener);
			futuresOkButton.setOnTouchListener(pressTouchListener);

		} else {
			// Slots 0-50 all take the digit listener, which covers the point, the prefix keys, the
			// letter-pad digits and A-Z.
			for (int i = 0; i <= 50; i++) {
				keyButtons[i].setOnClickListener(digitClickListener);
			}
			for (int i = 63; i <= 72; i++) {
				keyButtons[i].setOnClickListener(digitClickListener);
			}
			// 空格
			keyButtons[51].setOnClickListener(spaceClickListener);
			// 大小写
			keyButtons[52].setOnClickListener(caseChangeListener);

			// Slots 61, 62, 73 and 78 also type through the digit listener.
			keyButtons[61].setOnClickListener(digitClickListener);
			keyButtons[62].setOnClickListener(digitClickListener);
			keyButtons[73].setOnClickListener(digitClickListener);

			// 退出
			keyButtons[54].setOnClickListener(exitClickListener);
			keyButtons[58].setOnClickListener(exitClickListener);
			keyButtons[75].setOnClickListener(exitClickListener);

			keyButtons[78].setOnClickListener(digitClickListener);

			// 回车
			keyButtons[55].setOnClickListener(enterClickListener);
			keyButtons[59].setOnClickListener(enterClickListener);
			keyButtons[76].setOnClickListener(enterClickListener);

			// 删除
			keyButtons[56].setOnLongClickListener(deleteLongClickListener);
			keyButtons[60].setOnLongClickListener(deleteLongClickListener);

			keyButtons[56].setOnClickListener(backspaceListener);
			keyButtons[60].setOnClickListener(backspaceListener);
			keyButtons[77].setOnClickListener(backspaceListener);
			keyButtons[77].setOnLongClickListener(deleteLongClickListener);
			// 模式切换
			keyButtons[53].setOnClickListener(modeSwitchListener);
			keyButtons[57].setOnClickListener(modeSwitchListener);
			keyButtons[74].setOnClickListener(modeSwitchListener);
		}

		// 添加触摸提示按键
		for (Button button : keyButtons) {
			if (button != null)
				button.setOnTouchListener(pressTouchListener);
		}
	}

	/**
	 * 关闭按键预览
	 */
	final void dismissPressPopup() {
		if (pressPopup != null && pressPopup.isShowing()) {
			pressPopup.dismiss();
		}
	}

	/**
	 * 隐藏键盘区域
	 */
	final void hideKeyboardArea() {
		// Acts only while the key area is visible.
		View view = keyboardView.findViewById(R.id.keyborad_id);
		if (view.getVisibility() != View.GONE) {
			// Clearing focusability drops focus from codeEdit; setFocusableInTouchMode(true) makes
			// it focusable again, so a later touch can refocus it.
			codeEdit.setFocusable(false);
			codeEdit.setFocusableInTouchMode(true);
			view.setVisibility(View.GONE);
		}
	}

	/**
	 * 显示键盘区域
	 */
	final void showKeyboardArea() {
		// Needs keyboardView, so call it only after ensureKeyboardPopup.
		View view = keyboardView.findViewById(R.id.keyborad_id);

		view.setVisibility(View.VISIBLE);
	}

	/**
	 * 发送搜索数据消息
	 */

	final void requestSearchResults() {

		// While a searchTask exists, only a what=1 message is rescheduled on responseHandler 300
		// ms out, replacing any pending one.
		if (searchTask != null) {
			responseHandler.removeMessages(1);
			Message msg = Message.obtain();
			msg.what = 1;
			msg.obj = 1;
			responseHandler.sendMessageDelayed(msg, 300);
		} else {
			// Otherwise the search history is loaded: codes are walked from last to first, each
			// resolved code becomes a SearchItem and joins the batch, and codes that do not
			// resolve are skipped. searchPending becomes true even when the history is empty and
			// no request is sent.
			searchPending = true;
			searchItemList.clear();
			ArrayList<String> codesList = AppCore.getInstance().getPreferences().getSearchHistory();
			ArrayList<StockItem> stockItems = new ArrayList<StockItem>();
			if (codesList != null && codesList.size() > 0) {
				for (int i = codesList.size() - 1; i >= 0; i--) {
					StockItem item = StringUtils.getStockItem(codesList.get(i));
					if (item != null) {
						stockItems.add(item);
						SearchItem s = new SearchItem(this);
						s.stock = item;
						searchItemList.add(s);
					}
				}

				// Results are delivered to responseHandler.
				TradeRequests.sendBatchBytesRequest(stockItems, new byte[] { 1 }, responseHandler, null);
			}
		}
	}

	/**
	 * 初始化无数据显示图层
	 */
	public void initNoDataView() {
		// The cast requires the root of search_no_data to be a LinearLayout.
		noDataView = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.search_no_data, null);
	}

	/**
	 * 设置键盘类型
	 * 
	 * @param type
	 */
	public void setKeyboardType(int type) {
		// Passing the current type does nothing. Otherwise the popup and key array are dropped so
		// the next show rebuilds them for the new layout, and metrics are recomputed.
		// keyboardPopup must be non-null here; setMode checks that before calling.
		if (type != keyboardType) {
			keyboardType = type;
			keyButtons = null;
			keyboardPopup.dismiss();
			keyboardPopup = null;
			initMetrics();
			// Reset after initMetrics so that showKeyboardAnchored applies its one-time reduction
			// to the fresh keyboardHeight.
			firstLayout = true;
		}
	}

	/**
	 * 绑定键盘输入框 恢复用指定的EditText用于软键盘输入。用户需自行管理EditText的焦点
	 * 
	 * @param editText
	 */
	public void attachEditText(EditText editText) {
		// Touches on editText go to EditTouchListener, and input from now on goes to the focused
		// view rather than codeEdit. Focus is left to the caller.
		editText.setOnTouchListener(new EditTouchListener(this));
		useCodeEdit = false;
	}

	/**
	 * Types into the given input (see attachEditText).
	 */
	public void bindEditText(EditText editText) {
		// These attach and bind variants only delegate: EditText ones to attachEditText and
		// ScrollView ones to setScrollView.
		attachEditText(editText);
	}

	public void addEditText(EditText editText) {
		attachEditText(editText);
	}

	public void registerEditText(EditText editText) {
		attachEditText(editText);
	}

	public void attach(EditText editText) {
		attachEditText(editText);
	}

	public void attachTo(EditText editText) {
		attachEditText(editText);
	}

	public void bind(EditText editText) {
		attachEditText(editText);
	}

	public void bindScrollView(ScrollView v) {
		setScrollView(v);
	}

	public void bind(ScrollView v) {
		setScrollView(v);
	}

	public void attach(ScrollView v) {
		setScrollView(v);
	}

	/**
	 * 设置ScrollView，使之随软键盘动态更新高度
	 * 
	 * @param v
	 */
	public void setScrollView(ScrollView v) {
		// The original params are kept so open and close can build copies. They must be
		// LinearLayout.LayoutParams, or the cast throws.
		this.scrollView = v;
		this.scrollLayoutParams = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
	}

	/**
	 * 显示软键盘
	 * 
	 * @param type
	 */
	public void show(int type) {

		// The popup is ensured the same way for every type.
		if (type == 0) {
			keyboardPopup = ensureKeyboardPopup(type);
		} else {
			keyboardPopup = ensureKeyboardPopup(type);
		}

		// Pad keyboards dock at the bottom. For keyboardType 0 the pane keyed by type is also made
		// visible, so that key must be present in typeViews.
		if (keyboardType == 0 || keyboardType == 3) {
			showKeyboardPopup();
			if (keyboardType == 0) {
				typeViews.get(String.valueOf(type)).setVisibility(View.VISIBLE);
			}
		} else {

			// Search keyboards anchor at the top. The code field, result list, clear icon, no-data
			// area and cancel button are then looked up in the popup and wired.
			showKeyboardAnchored();
			bindCodeEdit();
			stockList = (CatchEventListView) keyboardPopup.getContentView().findViewById(R.id.stock_list);
			stockList.setSelector(R.drawable.trade_list_button_background);
			stockList.setItemListener(new ListItemListener(this));

			clearInputImage = (ImageView) keyboardPopup.getContentView().findViewById(R.id.clear_input);

			noDataLayout = (LinearLayout) keyboardPopup.getContentView().findViewById(R.id.no_data_layout);

			cancelButton = (Button) keyboardPopup.getContentView().findViewById(R.id.cancle_btn);
			// The cancel button shares exitClickListener and carries the tag "back".
			cancelButton.setTag("back");
			cancelButton.setOnClickListener(exitClickListener);

			clearInputImage.setOnClickListener(clearInputListener);
		}

	}

	/**
	 * Shows the keyboard of the type it was made with.
	 */
	public void show() {
		show(keyboardType);
	}

	public void hide() {
		close();
	}

	/**
	 * Switches the keyboard type (0 keys, 1 search, 2 futures search, 3 futures keys) for its
	 * next show.
	 */
	public void setMode(int mode) {
		// Before any popup exists only the field changes; afterwards setKeyboardType tears the
		// popup down.
		if (keyboardPopup == null) {
			keyboardType = mode;
		} else {
			setKeyboardType(mode);
		}
	}

	/**
	 * 关闭软键盘显示
	 * 
	 * @param editText
	 */
	public void disableSoftInput(EditText editText) {
		// Keeps the system keyboard from appearing for editText while leaving it editable. The
		// window is set to always hide the input method, then the API 16+ or 14-15 focus setter is
		// called by reflection with false. Below API 14, or if the method is missing, the input
		// type becomes TYPE_NULL; other reflection errors are only logged.
		activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		int currentVersion = Build.VERSION.SDK_INT;
		String methodName = null;
		if (currentVersion >= 16) {
			methodName = "setShowSoftInputOnFocus";
		} else if (currentVersion >= 14) {
			methodName = "setSoftInputShownOnFocus";
		}
		if (methodName == null) {
			editText.setInputType(InputType.TYPE_NULL);
		} else {
			Class<EditText> cls = EditText.class;
			Method setShowSoftInputOnFocus;
			try {
				setShowSoftInputOnFocus = cls.getMethod(methodName, boolean.class);
				setShowSoftInputOnFocus.setAccessible(true);
				setShowSoftInputOnFocus.invoke(editText, false);
			} catch (NoSuchMethodException e) {
				editText.setInputType(InputType.TYPE_NULL);
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * 软键盘是否正在显示
	 * 
	 * @return
	 */
	public boolean isShowing() {
		return keyboardPopup == null ? false : keyboardPopup.isShowing();
	}

	/**
	 * 打开软键盘
	 */
	public void open() {
		// Shows the keyboard with the first configured type, shrinks the host layout to
		// contentHeight, then starts the history lookup.
		ViewGroup.LayoutParams layoutParams = null;
		// On login screens the main layout's params are saved once, on the first open, and a copy
		// with contentHeight is built. API 19+ has a copy constructor, while older levels copy
		// size, gravity and margins by hand. On a later open while params are still saved,
		// layoutParams stays null and the layout is left alone.
		if (activity != null && activity instanceof LoginActivity) {
			if (mainLayoutParams == null) {
				mainLayoutParams = (FrameLayout.LayoutParams) ((AbstractTradeActivity) activity).mainLayout
						.getLayoutParams();
				if (Build.VERSION.SDK_INT >= 19) {
					layoutParams = new FrameLayout.LayoutParams(mainLayoutParams);
				} else {
					layoutParams = new FrameLayout.LayoutParams(mainLayoutParams.width, mainLayoutParams.height,
							mainLayoutParams.gravity);
					((FrameLayout.LayoutParams) layoutParams).setMargins(mainLayoutParams.leftMargin,
							mainLayoutParams.topMargin, mainLayoutParams.rightMargin, mainLayoutParams.bottomMargin);
				}
				layoutParams.height = contentHeight;
			}
		} else if (activity instanceof RepurchaseNormalEntrustPage || activity instanceof RepurchaseNormalAddActivity) {
			layoutParams = (LinearLayout.LayoutParams) ((AbstractTradeActivity) activity).mainLayout
					.getLayoutParams();
			layoutParams.height = contentHeight;
		} else {
			// Other hosts get a resized copy of the attached ScrollView's original params; with no
			// ScrollView nothing changes.
			if (scrollView != null) {
				if (Build.VERSION.SDK_INT >= 19) {
					layoutParams = new LinearLayout.LayoutParams(scrollLayoutParams);
				} else {
					layoutParams = new LinearLayout.LayoutParams(scrollLayoutParams.width, scrollLayoutParams.height,
							scrollLayoutParams.weight);
					((LinearLayout.LayoutParams) layoutParams).setMargins(scrollLayoutParams.leftMargin,
							scrollLayoutParams.topMargin, scrollLayoutParams.rightMargin,
							scrollLayoutParams.bottomMargin);
				}
				layoutParams.height = contentHeight;
			}
		}

		// typeViews is filled only inside show, so on the first open position 0 falls back to
		// softKeyboardTypes.get(0). A non-numeric key throws here.
		int type = Integer.valueOf(getTypeKeyAt(0));

		show(type);

		// The new height is applied only after the popup is shown.
		if (activity != null
				&& (activity instanceof LoginActivity || activity instanceof RepurchaseNormalEntrustPage
						|| activity instanceof RepurchaseNormalAddActivity)) {
			if (layoutParams != null) {
				((AbstractTradeActivity) activity).mainLayout.setLayoutParams(layoutParams);
			}
		} else {
			setScrollLayoutParams((LinearLayout.LayoutParams) layoutParams);
		}
		requestSearchResults();
	}

	/**
	 * 关闭所有弹出窗口
	 */
	public void dismissPopups() {
		try {
			// pressTitleView is set together with pressPopup, so it guards the preview popup.
			if (pressTitleView != null && pressPopup.isShowing()) {
				pressPopup.dismiss();
			}

			if (keyboardPopup != null && keyboardPopup.isShowing()) {
				keyboardPopup.dismiss();
			}

			// extraPopup is cleared even when it was not showing; the delayed dismissRunnable is
			// removed only when it was showing.
			if (extraPopup != null) {
				if (extraPopup.isShowing()) {
					extraPopup.dismiss();
					hideHandler.removeCallbacks(dismissRunnable);
				}
				extraPopup = null;
			}
		} catch (Exception e) {
			// Dismiss errors are only logged, so close still goes on to restore the layout.
			e.printStackTrace();
		}

	}

	/**
	 * 关闭软键盘
	 */
	public void close() {
		// Closes the popups, restores the layout that open changed, clears the code text and
		// results, and notifies the host.
		dismissPopups();
		LinearLayout.LayoutParams layoutParams = null;
		if (activity != null && activity instanceof LoginActivity) {
			// Restores the params saved by the first open and clears them, so the next open saves
			// them again.
			if (mainLayoutParams != null) {
				((AbstractTradeActivity) activity).mainLayout.setLayoutParams(mainLayoutParams);
				mainLayoutParams = null;
			}
		} else if (activity instanceof RepurchaseNormalEntrustPage || activity instanceof RepurchaseNormalAddActivity) {
			layoutParams = (LinearLayout.LayoutParams) ((AbstractTradeActivity) activity).mainLayout
					.getLayoutParams();
			// Repurchase pages go back to MATCH_PARENT height.
			layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
			((AbstractTradeActivity) activity).mainLayout.setLayoutParams(layoutParams);
		} else {
			// Other hosts get a fresh copy of the original ScrollView params; with no ScrollView,
			// layoutParams is null and nothing changes.
			if (scrollView != null) {
				if (Build.VERSION.SDK_INT >= 19) {
					layoutParams = new LinearLayout.LayoutParams(scrollLayoutParams);
				} else {
					layoutParams = new LinearLayout.LayoutParams(scrollLayoutParams.width, scrollLayoutParams.height,
							scrollLayoutParams.weight);
					layoutParams.setMargins(scrollLayoutParams.leftMargin,
							scrollLayoutParams.topMargin, scrollLayoutParams.rightMargin,
							scrollLayoutParams.bottomMargin);
				}
				layoutParams.weight = scrollLayoutParams.weight;

			}
			setScrollLayoutParams(layoutParams);
		}

		// Clearing codeEdit fires its text watcher like any other edit.
		if (codeEdit != null) {
			codeEdit.setText("");
		}

		if (stockList != null) {
			stockList.setAdapter(null);
		}
		// Hosts that are not an AbstractActivity throw ClassCastException on the cast, which is
		// ignored.
		try {
			if (activity != null) {
				((AbstractActivity) activity).onExitSoftBoard();
			}
		} catch (ClassCastException e) {
		}
	}

	/**
	 * 回收资源
	 */
	public void release() {
		// Either popup may not exist yet: pressPopup is created only once a key preview has been
		// shown, keyboardPopup once the keyboard has.
		if (keyboardPopup != null) {
			keyboardPopup.dismiss();
		}
		if (pressPopup != null) {
			pressPopup.dismiss();
		}
		// With keyboardPopup null after this, isShowing returns false and the next show builds a
		// new keyboard popup.
		keyboardPopup = null;
		pressPopup = null;
		dismissRunnable = null;
	}

}
