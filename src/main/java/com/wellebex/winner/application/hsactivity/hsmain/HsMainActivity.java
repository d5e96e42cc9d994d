/*
 * Hosts the app's main screen. onCreate keeps ProtectService running and sends the user to the
 * splash screen when no NetworkSender exists. It kills the process when a restart is needed;
 * otherwise it builds the home view container, with the title bar and bottom menu observing
 * ViewNavigator. Back and menu keys go through onKeyDown, which closes keyboards, shows the exit
 * dialog or returns to the first bottom tab. Managed dialogs are chosen by integer id, and
 * subclasses fill them through overridable hooks. Lifecycle events, the loading dialog and toasts
 * go through mainHandler and the navigator's current view.
 */
package com.wellebex.winner.application.hsactivity.hsmain;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.wellebex.quote.snapshot.NumberFormats;
import com.wellebex.hybrid.BaseActivity;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.base.viewImpl.AbstractBaseHListView;
import com.wellebex.winner.application.base.viewImpl.AbstractSinglePageHListView;
import com.wellebex.winner.application.base.viewImpl.HomeView.CpscHomeView;
import com.wellebex.winner.application.base.viewImpl.HomeView.HomeConfigView;
import com.wellebex.winner.application.base.viewImpl.MyStockView.MyStockView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.QuoteFunctionGuideView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.StockOptionLadderView;
import com.wellebex.winner.application.hsactivity.base.cache.ActivityCacheManager;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.application.menu.ActivityStackManager;
import com.wellebex.winner.application.titlebar.BottomMenu;
import com.wellebex.winner.application.titlebar.TitleBarManager;
import com.wellebex.winner.application.titlebar.ViewNavigator;
import com.wellebex.winner.model.WebParams;
import com.wellebex.winner.navigation.ActivityNavigator;
import com.wellebex.winner.navigation.AppLog;
import com.wellebex.winner.navigation.AppUtils;
import com.wellebex.winner.navigation.CheckUtils;
import com.wellebex.winner.navigation.JumpRouter;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.service.ProtectService;
import com.wellebex.winner.userinfo.setting.SettingSystemActivity;
import com.wellebex.winner.userinfo.view.UserInfoWebView;
import com.dorvalia.countly.Countly;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class HsMainActivity extends BaseActivity {

    /**
     * Obtained in onCreate; it stays null when onCreate leaves early for the splash screen or a
     * restart.
     */
    protected InputMethodManager inputMethodManager;

    private LinearLayout mainUpLayout;

    /**
     * Static, so it is shared by every instance. onPause stores the top of the window's visible
     * display frame here.
     */
    public static int visibleTop;

    /**
     * Created lazily by showSoftKeyBoard. onPause sets it to null, so the next show builds a new
     * keyboard.
     */
    protected MySoftKeyBoard softKeyBoard;
    /**
     * Checked alongside softKeyBoard by the back key, onPause and dismissKeyBoards; onPause hides
     * it but keeps the reference.
     */
    protected MySoftKeyBoard secondSoftKeyBoard;
    /**
     * Supplies the initial value for the date picker (id 4) and time picker (id 8) in
     * onPrepareDialog.
     */
    protected EditText dateTimeInput;
    /**
     * Returned by getDialogMessage, so it becomes the message text of dialogs 3, 5 and 13.
     */
    public String promptTitle = "提示";// 弹出框提示信息

    protected GridView moreMenuGrid;

    /**
     * Set when dialog 0 is first created; showLoading uses it to avoid posting while it is already
     * visible.
     */
    ProgressDialog loadingDialog;
    /**
     * Created with the activity, so its posts run on the main thread and UI work can be requested
     * from any thread.
     */
    Handler mainHandler = new Handler();

    /**
     * A single shared instance, so hideLoading's removeCallbacks can find and drop a pending show.
     */
    Runnable showLoadingRunnable = new DelayedShowDialogTask(this);

    /**
     * Set after initHome so the onResume that directly follows creation does not forward onResume
     * to the current view.
     */
    private boolean skipNextResume = false;

    /**
     * Any non-null value makes the next onResume show the "trade" view and clear it; the stored
     * string itself is never read.
     */
    private String pendingJumpId;

    /**
     * Registered in onCreate for the actions from getReceiverActions and unregistered in
     * onDestroy.
     */
    private BroadcastReceiver jumpReceiver = new HsMainReceiver(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts the service only when it is not already running, so recreating the activity does
        // not start it twice.
        if (!CheckUtils.isServiceRunning(ProtectService.class, this)) {
            Intent intent = new Intent(HsMainActivity.this, ProtectService.class);
            startService(intent);
        }

        // Without a sender, startup goes back through the splash screen and none of the home setup
        // below runs.
        if (NetworkSender.getSender() == null) {
            ActivityNavigator.startSplash(this);
            finish();
        } else {
            // Pushed here and popped in onDestroy, which then finishes every activity still on the
            // stack.
            ActivityStackManager.getInstance().pushActivity(this);
            if (AppUtils.isRestartNeeded(getApplicationContext())) {
                cancelNotification();
                // Runs before any content is set, so a pending restart never shows a half-built
                // home screen; the notification is cancelled first.
                android.os.Process.killProcess(android.os.Process.myPid());
            } else {
                // Android requires requestWindowFeature before setContentView, so these two calls
                // cannot swap.
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                setContentView(R.layout.hs_main_activity_layout);
                inputMethodManager = (InputMethodManager) this
                        .getSystemService(Context.INPUT_METHOD_SERVICE);

                // Only the call matters here; the returned manager is not kept.
                ActivityCacheManager.getInstance();
                // A NumberFormats is built from the stored "quote_init_data" string only when none
                // exists yet. Any exception is swallowed, so startup continues without it.
                if (NumberFormats.getInstance() == null) {
                    String initQuote = AppCore.getInstance().getConfigManager()
                            .getString("quote_init_data");
                    if (!TextUtils.isEmpty(initQuote)) {
                        try {
                            byte[] bytes = StringUtils.toBytes(initQuote);
                            new NumberFormats(bytes);
                        } catch (Exception e) {
                        }
                    }
                }

                // The navigator must be set up before the receiver is registered and before the
                // splash ad item below opens on top of it.
                initHome();
                skipNextResume = true;

                List<String> receiverActions = getReceiverActions();
                // A null or empty action list registers no receiver at all.
                if (receiverActions != null && receiverActions.size() > 0) {
                    IntentFilter filter = new IntentFilter();
                    for (String action : receiverActions) {
                        filter.addAction(action);
                    }
                    LocalBroadcastManager.getInstance(this).registerReceiver(jumpReceiver, filter);
                }
                Intent intent = getIntent();
                // An ad item passed on by the splash screen opens only after the home view exists.
                WebParams splashAdData = (WebParams) intent.getSerializableExtra("splash_ad_data");
                if (splashAdData != null) {
                    JumpRouter.openMenuItem(splashAdData, this);
                }
            }
        }
    }

    /**
     * Subclasses override this to listen for other local broadcasts. The default action is the one
     * handleHomeIconIntent reacts to.
     */
    protected List<String> getReceiverActions() {
        return Arrays.asList(new String[]{"com.wellebex.hsnet.maidanbao.local.homeiconjump"});
    }

    private void initHome() {
        // The container is given to ViewNavigator before anything else so the title bar, bottom
        // menu and first view have somewhere to be placed.
        mainUpLayout = ((LinearLayout) findViewById(R.id.main_up_layout));
        ViewNavigator.getInstance().setContainer(mainUpLayout);

        TitleBarManager.getInstance().bindViews(this);
        BottomMenu.getInstance().init(this);
        ViewNavigator.getInstance().initWithActivity(this);
        // The title bar and bottom menu are registered as observers so they follow each view
        // change.
        ViewNavigator.getInstance().addObserver(TitleBarManager.getInstance());
        ViewNavigator.getInstance().addObserver(BottomMenu.getInstance());

        AppLog.log(HsMainActivity.class, "home has created");
        String initJumpId = getIntent().getStringExtra("toActivityId");
        // Without a "toActivityId" extra, the start view is "1-4", the id onKeyDown treats as home
        // when deciding to offer exit.
        if (initJumpId == null) {
            ViewNavigator.getInstance().showView("1-4", null);
        } else {
            ViewNavigator.getInstance().showView(initJumpId, null);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 调节字体大小
     */
    private void applyScaledDensity() {
        // Changes the shared DisplayMetrics in place, so sp-based text sizes use the user's font
        // setting. onResume calls this before super.onResume so views see it.
        float scale = AppCore.getInstance().getFontSettings().getScaledDensity();
        DisplayMetrics dm = getResources().getDisplayMetrics();

        dm.scaledDensity = scale;
    }

    private void cancelNotification() {
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Uses the app icon drawable id as the notification id to cancel.
        nm.cancel(R.drawable.app_icon);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Places the grid at the bottom, lifted by the bottom menu's height plus 3 pixels so it sits
     * above the menu. It is 20 pixels narrower than the screen and closes on back or an outside
     * touch.
     */
    public Dialog createMoreMenuDialog(GridView gridView) {
        Dialog dialog = new Dialog(this, R.style.menuDialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.y = BottomMenu.getInstance().getContainerHeight() + 3;
        window.setAttributes(params);

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        LinearLayout ll = new LinearLayout(this);
        ll.addView(gridView);
        ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(
                getWindowManager().getDefaultDisplay().getWidth() - 20,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.addContentView(ll, lp);

        return dialog;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first menu key event is handled, not auto-repeats. It is always consumed, and
        // the more-menu dialog (id 1) opens only when the layout contains context_menu_ll.
        if (keyCode == KeyEvent.KEYCODE_MENU && event.getRepeatCount() == 0) {
            if (findViewById(R.id.context_menu_ll) == null) {
                return true;
            } else {
                showDialog(1);
                return true;
            }
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // An open keyboard takes priority over all back handling. Back only hides it and takes
            // MyStockView out of edit mode.
            if ((softKeyBoard != null && softKeyBoard.isShowing())
                    || (secondSoftKeyBoard != null && secondSoftKeyBoard.isShowing())) {
                dismissKeyBoards();
                if (ViewNavigator.getInstance().getCurrentView().getClass() == MyStockView.class) {
                    ((MyStockView) ViewNavigator.getInstance().getCurrentView())
                            .setPageEditMode(false);
                }
                return true;
            }
        }

        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // A CpscHomeView gets the back key first and ends handling when it reports it
            // consumed.
            if (ViewNavigator.getInstance().getCurrentView().getClass() == CpscHomeView.class
                    && true == ViewNavigator.getInstance().getCurrentView()
                    .onKeyDown(keyCode, event)) {
                return true;
            }

            // When the title bar does not consume back, control falls to super.onKeyDown. Because
            // onBackPressed is empty, the default back path never finishes the activity.
            if (TitleBarManager.getInstance().onBackPressed()) {
                if (ViewNavigator.getInstance().getCurrentView().getId()
                        .equals("1-4")) {
                    if ((softKeyBoard != null && softKeyBoard.isShowing())
                            || (secondSoftKeyBoard != null && secondSoftKeyBoard.isShowing())) {
                        dismissKeyBoards();
                    } else {
                        // On the home view "1-4", back asks to exit; on any other view it switches
                        // to the first bottom tab.
                        showExitDialog(this);
                    }
                    return true;
                } else {
                    BottomMenu.getInstance().clickFirst();
                }
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    public void showExitDialog(Activity context) {
        // StringUtils.createAlertView builds the dialog content. Only the OK button is wired here,
        // to stop the service, exit the app and close the dialog.
        AlertDialog saveDialog = new AlertDialog.Builder(context).create();
        View exitDialog = StringUtils.createAlertView(context, saveDialog,
                R.layout.alert_dialog_default,
                "确定退出" + context.getResources().getString(R.string.app_name) + "?", null, false);
        View btn_ok = exitDialog.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new ExitClickListener(this, saveDialog));
    }

    public LinearLayout getMainUpLayout() {
        return mainUpLayout;
    }

    /**
     * Left empty so the platform's back handling cannot finish the activity; all back behaviour
     * lives in onKeyDown.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        final Dialog dialog;
        switch (id) {
            case 5:
                AlertDialog.Builder builder = new AlertDialog.Builder(this).setIcon(
                        android.R.drawable.ic_dialog_alert).setCancelable(true).setTitle(
                        getConfirmTitleRes()).setMessage(getDialogMessage());
                DialogInterface.OnClickListener okListener = getOkListener();
                // A button is added only when its hook returns a listener, so the base class's
                // confirm dialogs show no buttons.
                if (okListener != null) {
                    builder.setPositiveButton(android.R.string.ok, okListener);
                }
                DialogInterface.OnClickListener cancelListener = getCancelListener();
                if (cancelListener != null) {
                    builder.setNegativeButton(android.R.string.cancel, cancelListener);
                }
                dialog = builder.create();
                break;
            case 13:
                builder = new AlertDialog.Builder(this).setIcon(
                        android.R.drawable.ic_dialog_alert).setCancelable(true).setTitle(
                        getConfirmTitleRes()).setMessage(getDialogMessage());
                okListener = getOkListener();
                if (okListener != null) {
                    builder.setPositiveButton(android.R.string.ok, okListener);
                }
                dialog = builder.create();
                break;
            case 3:
                builder = new AlertDialog.Builder(this).setIcon(
                        android.R.drawable.ic_dialog_alert).setCancelable(true).setTitle(
                        getWarningTitleRes()).setMessage(getDialogMessage());
                // Overrides the setCancelable(true) above, so the warning can be closed only
                // through its buttons.
                builder.setCancelable(false); // 屏蔽后退键
                okListener = getOkListener();
                if (okListener != null) {
                    builder.setPositiveButton(android.R.string.ok, okListener);
                }
                cancelListener = getCancelListener();
                if (cancelListener != null) {
                    builder.setNegativeButton(android.R.string.cancel, cancelListener);
                }

                dialog = builder.create();
                break;
            case 0:
                // Kept in loadingDialog so showLoading can check whether it is visible.
                this.loadingDialog = new ProgressDialog(this);
                dialog = loadingDialog;
                loadingDialog.setMessage("加载数据,请稍候……");
                loadingDialog.setIndeterminate(true);
                loadingDialog.setCancelable(true);
                loadingDialog.setButton("关闭", new DialogCancelListener(this));
                break;
            case 10:
                // Entries 0 to 3 are title, message, positive text and negative text, and a null
                // entry omits that part. The base hook returns null, so showDialog(10) needs an
                // override returning at least four entries.
                String[] texts = getCustomDialogTexts();
                builder = new AlertDialog.Builder(this).setCancelable(true);
                if (texts[0] != null) {
                    builder.setTitle(texts[0]);
                }
                if (texts[1] != null) {
                    builder.setMessage(texts[1]);
                }
                if (texts[2] != null) {
                    builder.setPositiveButton(texts[2],
                            getPositiveListener());
                }
                if (texts[3] != null) {
                    builder.setNegativeButton(texts[3],
                            getCancelListener());
                }
                dialog = builder.create();
                break;
            case 4:
                // The starting date of 2010, month 0, day 1 is replaced in onPrepareDialog. The
                // dialog serves as its own click listener for the "确定" button.
                dialog = new DatePickerDialog(this, createDateSetListener(), 2010, 0, 1);
                ((DatePickerDialog) dialog).setButton("确定", (DatePickerDialog) dialog);
                break;
            case 8:
                int hour = 9;
                int minute = 30;

                // The 9:30 start in 24-hour mode is replaced in onPrepareDialog.
                dialog = new TimePickerDialog(this, createTimeSetListener(), hour, minute, true);
                break;
            case 1:
                LayoutInflater inflater = LayoutInflater.from(this);
                moreMenuGrid = (GridView) inflater.inflate(R.layout.winner_moremenu, null);
                dialog = createMoreMenuDialog(moreMenuGrid);
                break;
            default:
                dialog = null;
        }
        return dialog;
    }

    /**
     * The base class supplies no listener, so a chosen time is not delivered unless a subclass
     * overrides this.
     */
    protected TimePickerDialog.OnTimeSetListener createTimeSetListener() {
        return null;
    }

    /**
     * The base class supplies no listener, so a chosen date is not delivered unless a subclass
     * overrides this.
     */
    protected DatePickerDialog.OnDateSetListener createDateSetListener() {
        return null;
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        switch (id) {
            case 3:
                AlertDialog alertDialog = (AlertDialog) dialog;
                alertDialog.setTitle(getWarningTitleRes());
                alertDialog.setMessage(getDialogMessage());
                DialogInterface.OnClickListener okListener = getOkListener();
                if (okListener != null) {
                    alertDialog
                            .setButton(AlertDialog.BUTTON_POSITIVE, getResources().getString(
                                    android.R.string.ok), okListener);
                }
                DialogInterface.OnClickListener cancelListener = getCancelListener();
                if (cancelListener != null) {
                    alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(
                            android.R.string.cancel), cancelListener);
                }
                break;
            case 10:
                String[] texts = getCustomDialogTexts();
                alertDialog = (AlertDialog) dialog;
                // A null entry leaves that part as it was from the previous show.
                if (texts[0] != null) {
                    alertDialog.setTitle(texts[0]);
                }
                if (texts[1] != null) {
                    alertDialog.setMessage(texts[1]);
                }
                if (texts[2] != null) {
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,
                            texts[2], getPositiveListener());
                }
                if (texts[3] != null) {
                    alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE,
                            texts[3], getCancelListener());
                }
                break;
            case 4:
                int year = 0;
                int month = 0;
                int day = 0;
                if (dateTimeInput != null) {
                    String date = dateTimeInput.getText().toString();
                    // The tag, when set, takes precedence over the visible text as the date
                    // source.
                    if (dateTimeInput.getTag() != null) {
                        date = ((String) dateTimeInput.getTag()).toString();
                    }
                    // Only an eight-character value is parsed: characters 0 to 3 are the year, 4
                    // and 5 the month minus one (Calendar months start at 0), and 6 and 7 the day.
                    if (date.length() == 8) {
                        try {
                            // 年份只在日期全部解析成功后才生效
                            int parsedYear = Integer.parseInt(date.substring(0, 4));
                            month = Integer.parseInt(date.substring(4, 6)) - 1;
                            day = Integer.parseInt(date.substring(6));
                            // The year is assigned only after the month and day parse. Any failure
                            // leaves it 0, and the whole date then falls back to today.
                            year = parsedYear;
                        } catch (Exception e) {
                        }
                    }
                }
                if (year == 0) {
                    Calendar c = Calendar.getInstance();
                    year = c.get(Calendar.YEAR);
                    month = c.get(Calendar.MONTH);
                    day = c.get(Calendar.DAY_OF_MONTH);
                }
                ((DatePickerDialog) dialog).updateDate(year, month, day);
                break;
            case 8:
                int hour = 0;
                int minute = 0;
                if (dateTimeInput != null) {
                    if (dateTimeInput.getText().toString().trim().length() != 0) {
                        String time = dateTimeInput.getText().toString();
                        try {
                            // The text is split on ":", so "9:05" gives hour 9 and minute 5. Text
                            // without ":" throws, the exception is caught, and hour stays 0.
                            int parsedHour = Integer.parseInt(time.split(":")[0].trim());
                            minute = Integer.parseInt(time.split(":")[1].trim());
                            hour = parsedHour;
                        } catch (Exception e) {
                        }
                    }
                }
                // When hour is still 0, the dialog shows the current time.
                if (hour == 0) {
                    Calendar cal = Calendar.getInstance();
                    hour = cal.get(Calendar.HOUR_OF_DAY);
                    minute = cal.get(Calendar.MINUTE);
                }
                ((TimePickerDialog) dialog).updateTime(hour, minute);
                break;
        }
    }

    public int getWarningTitleRes() {
        // The title of dialog 3; subclasses may override it.
        return R.string.dialog_title_waring_defalut;
    }

    public String getDialogMessage() {
        // The message of dialogs 3, 5 and 13.
        return promptTitle;
    }

    protected String[] getCustomDialogTexts() {
        return null;
    }

    /**
     * The positive button listener for dialog 10 only. Dialogs 3, 5 and 13 use getOkListener
     * instead.
     */
    protected DialogInterface.OnClickListener getPositiveListener() {
        return null;
    }

    public DialogInterface.OnClickListener getOkListener() {
        return null;
    }

    /**
     * Also used as the negative listener of dialog 10, alongside dialogs 3 and 5.
     */
    public DialogInterface.OnClickListener getCancelListener() {
        return null;
    }

    public int getConfirmTitleRes() {
        return R.string.confirm_title;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs for every touch event before dispatch. While stock data is enabled and the current
        // entry is not locked, each touch resets the cache manager and marks it inactive.
        if (AppCore.getInstance().getStockDataManager().isEnabled()) {
            if (!AppCore.getInstance().getStockDataManager().getCurrent().isLocked()) {
                ActivityCacheManager.getInstance().reset();
                ActivityCacheManager.getInstance().active = false;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {

        // Pops this activity before finishAll, so finishAll does not act on it again.
        ActivityStackManager.getInstance().popActivity(this);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(jumpReceiver);
        stopService(new Intent(this, ProtectService.class));
        ActivityCacheManager.getInstance().release();
        // After release, the cache manager is restarted but marked inactive whenever stock data is
        // enabled.
        if (AppCore.getInstance().getStockDataManager().isEnabled()) {
            ActivityCacheManager.getInstance().start();
            ActivityCacheManager.getInstance().active = false;
        }

        super.onDestroy();

        // Runs after super.onDestroy and closes every other activity on the stack along with the
        // home screen.
        ActivityStackManager.getInstance().finishAll();
    }

    @Override
    protected void onPause() {
        Countly.getInstance().trackPageEnd("hsMainActivity");

        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // Recorded on each pause for other code to read through the static field.
        visibleTop = rect.top;

        if (softKeyBoard != null) {
            if (softKeyBoard.isShowing()) {
                softKeyBoard.hide();
            }
        }

        if (secondSoftKeyBoard != null && secondSoftKeyBoard.isShowing()) {
            secondSoftKeyBoard.hide();
        }
        // Only the first keyboard is dropped; secondSoftKeyBoard is hidden but kept.
        softKeyBoard = null;
        super.onPause();

        BaseView baseView = ViewNavigator.getInstance().getCurrentView();
        // The current view is paused after the activity's own pause work.
        baseView.onPause();
    }

    @Override
    protected void onResume() {

        // The font scale must be applied before super.onResume so resumed views use it.
        applyScaledDensity();
        super.onResume();
        Countly.getInstance().trackPage("hsMainActivity");

        // A pending jump replaces the normal resume forwarding: the "trade" view is shown and the
        // current view gets no onResume call.
        if (pendingJumpId != null) {
            ViewNavigator.getInstance().showView("trade", null);
            pendingJumpId = null;
        } else {
            BaseView baseView = ViewNavigator.getInstance().getCurrentView();
            if (skipNextResume) {
                skipNextResume = false;
            } else {
                // Only the listed view types receive onResume; other views are not notified when
                // the activity resumes.
                if (baseView != null
                        && (baseView.getClass() == QuoteFunctionGuideView.class
                        || baseView instanceof MyStockView
                        || baseView instanceof HomeConfigView
                        || baseView instanceof UserInfoWebView
                        || baseView instanceof AbstractSinglePageHListView
                        || baseView instanceof AbstractBaseHListView
                        || baseView instanceof StockOptionLadderView)) {
                    baseView.onResume();
                }
            }
        }
    }

    public void showToast(final String msg) {
        // Posted to mainHandler so it can be called from any thread; the toast is short.
        mainHandler.post(new ShowToastTask(this, msg));
    }

    public void showLoading() {
        // This check skips posting when the dialog is already up; it does not stop several posts
        // made before the dialog appears.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            mainHandler.post(showLoadingRunnable);
        }
    }

    public void hideLoading() {
        // Removing the callback drops a show that has not started yet. Posting the dismiss puts it
        // behind any ShowDialogTask already queued, so a show that got that far is still closed.
        mainHandler.removeCallbacks(showLoadingRunnable);
        mainHandler.post(new DismissDialogTask(this));

    }

    protected void handleHomeIconIntent(Intent intent) {
        // Only the home icon jump action is handled; its WebParams extra, when present, is opened
        // through JumpRouter.
        if (intent.getAction().equals("com.wellebex.hsnet.maidanbao.local.homeiconjump")) {
            WebParams webParams = (WebParams) intent.getSerializableExtra("icon_home_data");
            if (webParams != null) {
                JumpRouter.openMenuItem(webParams, this);
            }
        }
    }

    public void setPendingJumpId(String pendingJumpId) {
        this.pendingJumpId = pendingJumpId;
    }

    public void showSoftKeyBoard() {
        // The keyboard is not shown while a MyStockView page is open.
        BaseView view = ViewNavigator.getInstance().getCurrentView();
        if (view instanceof MyStockView) {
            MyStockView mystockView = (MyStockView) view;
            if (mystockView.isCurrentPageOpened())
                return;
        }
        // The first call builds a keyboard in mode 1 with MainSiteCallback. Later calls reuse it,
        // reset it to mode 1, and show it only if hidden.
        if (softKeyBoard == null) {
            softKeyBoard = new MySoftKeyBoard(this, 1, new MainSiteCallback(this));
            softKeyBoard.show();
        } else if (!softKeyBoard.isShowing()) {
            softKeyBoard.setMode(1);
            softKeyBoard.show();
        }
    }

    protected void dismissKeyBoards() {
        // Hides at most one keyboard, the first one when it is showing, otherwise the second.
        if (softKeyBoard != null && softKeyBoard.isShowing())
            softKeyBoard.hide();
        else if (secondSoftKeyBoard != null && secondSoftKeyBoard.isShowing())
            secondSoftKeyBoard.hide();
    }

    public void openUserInfo() {
        Intent intent = new Intent();
        // In user_active_mode 1 the user info opens in-app as view "1-55". Any other mode starts
        // SettingSystemActivity.
        if (AppCore.getInstance().getConfigManager().getInt("user_active_mode") == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("jumpId", "1-55");
            bundle.putString("title_name", getString(R.string.mt_user_info));
            ViewNavigator.getInstance().showView("1-55", bundle);
        } else {
            intent.setClass(this, SettingSystemActivity.class);
            startActivity(intent);
        }
    }
}
