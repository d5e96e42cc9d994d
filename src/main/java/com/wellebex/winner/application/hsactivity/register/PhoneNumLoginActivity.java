/*
 * Builds a tabbed screen of registration and login views from configuration and decides where to
 * go once a view reports a submit. On creation it sets the layout, looks up the tab bar and page
 * animator, and attaches a soft keyboard to the scroll view. setupTabs then creates one view per
 * configured entry and adds a matching tab and animator page for each. Views report through
 * RegisterViewCallback, whose submit path calls handleNextActivity, which reads extras from the
 * launching intent. Dialog 5 serves as a plain warning and, while exitConfirm is set, as an exit
 * confirmation handled by DialogButtonListener.
 */
package com.wellebex.winner.application.hsactivity.register;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.ViewAnimator;

import com.cairh.app.sjkh.MainActivity;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;
import com.wellebex.winner.application.hsactivity.register.views.IfsLoginView;
import com.wellebex.winner.application.hsactivity.register.views.IfsRegisterView;
import com.wellebex.winner.application.hsactivity.register.views.QuickRegisterView;
import com.wellebex.winner.application.hsactivity.register.views.RegisterCallback;
import com.wellebex.winner.application.hsactivity.register.views.RegisterView;
import com.wellebex.winner.application.hsactivity.register.views.SMSRegisterView;
import com.wellebex.winner.application.hsactivity.register.views.ThirdPartyLoginView;
import com.wellebex.winner.application.hsactivity.register.views.VerifyCodeRegisterView;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.application.widget.HsTabView4NinePatch;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.navigation.TradeNavigator;
import com.wellebex.stockwinner.dhzq.R;

import java.util.ArrayList;

public class PhoneNumLoginActivity extends AbstractTradeActivity {

    private HsTabView4NinePatch tabView;
    /**
     * Stays null unless the "next_activity_id" extra is read at the end of setupTabs;
     * handleNextActivity treats null and empty differently.
     */
    private String nextActivityId = null;
    private ArrayList<RegisterView> registerViews = new ArrayList<RegisterView>();
    /**
     * Package-private so PageSwitchListener can switch its displayed child.
     */
    ViewAnimator viewAnimator;
    /**
     * When true, dialog 5 asks whether to exit: it gets a cancel button and the exit message, and
     * its OK button logs out. DialogButtonListener clears it after any click.
     */
    boolean exitConfirm = false;

    @SuppressWarnings("deprecation")
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch (id) {
            // Only id 5 is built here. Title, message and listeners come from getters, so the same
            // dialog serves both the warning and the exit confirmation.
            case 5:
                AlertDialog.Builder builder = new AlertDialog.Builder(this)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setCancelable(true)
                        .setTitle(getWarningDialogTitle())
                        .setMessage(getWaringDialogMessage());

                // the warning dialog cannot be dismissed with the back key
                builder.setCancelable(false);

                // The getter in this class returns confirmListener, which is set when the object
                // is constructed, so the OK button is added.
                DialogInterface.OnClickListener positiveButtonOnClickListener = getPositiveButtonOnClickListener();
                if (positiveButtonOnClickListener != null) {
                    builder.setPositiveButton(android.R.string.ok, positiveButtonOnClickListener);
                }
                // The getter returns null unless exitConfirm is set, so the cancel button appears
                // only during an exit confirmation.
                DialogInterface.OnClickListener negativeButtonOnClickListener = getNegativeButtonOnClickListener();
                if (negativeButtonOnClickListener != null) {
                    builder.setNegativeButton(android.R.string.cancel, negativeButtonOnClickListener);
                }

                dialog = builder.create();
                break;
            default:
                dialog = super.onCreateDialog(id);
                break;
        }
        return dialog;
    }

    /**
     * Must run after setContentView. setupTabs and PageSwitchListener use both views looked up
     * here.
     */
    private void bindViews() {
        tabView = (HsTabView4NinePatch) findViewById(R.id.tabview);
        viewAnimator = (ViewAnimator) findViewById(R.id.register_viewpage);

    }

    /**
     * Reads the colon-separated type codes from "reg_support". When "reg_support_with_title" is
     * non-empty, its "type,title" pairs are used instead. Codes 1, 2, 4, 5, 6 and 7 map to views;
     * any other code is skipped and adds no tab. For example "1:2" yields an SMS tab and a
     * verify-code tab, both titled from string resources.
     */
    private void setupTabs() {
        String[] indicators = getWinnerApplication().getConfig().getPref("reg_support").split(":");
        String regSupportString = getWinnerApplication().getConfig().getPref("reg_support_with_title");
        // Cleared so the list holds only the views built in this pass.
        registerViews.clear();
        if (!StringUtils.isEmpty((CharSequence) regSupportString)) {
            indicators = regSupportString.split(":");
        }
        for (String indicator : indicators) {
            RegisterView registerView;
            if (!StringUtils.isEmpty((CharSequence) regSupportString)) {
                // entries are "type,title"
                String[] temp = indicator.split(",", -1);
                indicator = temp[0];
                String indicatorTitle = temp[1];
                if (indicator.equals("1")) {
                    if (StringUtils.isEmpty((CharSequence) indicatorTitle)) {
                        indicatorTitle = getResources().getString(R.string.reg_sms);
                    }
                    registerView = new SMSRegisterView(this);
                } else if (indicator.equals("2")) {
                    if (StringUtils.isEmpty((CharSequence) indicatorTitle)) {
                        indicatorTitle = getResources().getString(R.string.reg_verify);
                    }
                    registerView = new VerifyCodeRegisterView(this);
                } else if (indicator.equals("4")) {
                    if (StringUtils.isEmpty((CharSequence) indicatorTitle)) {
                        indicatorTitle = getResources().getString(R.string.reg_quick);
                    }
                    registerView = new QuickRegisterView(this);
                } else if (indicator.equals("5")) {
                    if (StringUtils.isEmpty((CharSequence) indicatorTitle)) {
                        indicatorTitle = getResources().getString(R.string.reg_tel);
                    }
                    // Code 5 reuses the SMS view but takes the reg_tel title.
                    registerView = new SMSRegisterView(this);
                } else if (indicator.equals("6")) {
                    if (StringUtils.isEmpty((CharSequence) indicatorTitle)) {
                        indicatorTitle = getResources().getString(R.string.reg_third_party);
                    }
                    registerView = new ThirdPartyLoginView(this);
                } else if (indicator.equals("7")) {
                    if (StringUtils.isEmpty((CharSequence) indicatorTitle)) {
                        indicatorTitle = getResources().getString(R.string.reg_tel);
                    }
                    registerView = new IfsRegisterView(this);
                } else {
                    registerView = null;
                }
                // Each tab is paired with one animator page, added in the same order. This keeps
                // the tab index equal to the page index that PageSwitchListener passes to
                // setDisplayedChild.
                if (null != registerView) {
                    tabView.addTab(indicatorTitle, 14, Color.WHITE);
                    registerView.setCallback(viewCallback);
                    registerView.bindKeyBoard(softKeyBoard);
                    viewAnimator.addView(registerView);
                    registerViews.add(registerView);
                    // A code-7 entry adds a second tab and page, an IfsLoginView, right after the
                    // register view. It reuses the configured title, so "7,Open" yields two tabs
                    // both titled Open; reg_third_party is used only when the title is empty.
                    if (indicator.equals("7")) {
                        indicatorTitle = temp[1];
                        if (StringUtils.isEmpty((CharSequence) indicatorTitle)) {
                            indicatorTitle = getResources().getString(R.string.reg_third_party);
                        }
                        RegisterView ifslogin = new IfsLoginView(this);
                        if (null != ifslogin) {
                            tabView.addTab(indicatorTitle, 14, Color.WHITE);
                            ifslogin.setCallback(viewCallback);
                            ifslogin.bindKeyBoard(softKeyBoard);
                            viewAnimator.addView(ifslogin);
                        }
                    }
                }
            } else {
                // Without configured titles, every tab takes its title from a string resource.
                String indicatorTitle = "";
                if (indicator.equals("1")) {
                    indicatorTitle = getResources().getString(R.string.reg_sms);
                    registerView = new SMSRegisterView(this);
                } else if (indicator.equals("2")) {
                    indicatorTitle = getResources().getString(R.string.reg_verify);
                    registerView = new VerifyCodeRegisterView(this);
                } else if (indicator.equals("4")) {
                    indicatorTitle = getResources().getString(R.string.reg_quick);
                    registerView = new QuickRegisterView(this);
                } else if (indicator.equals("5")) {
                    indicatorTitle = getResources().getString(R.string.reg_tel);
                    registerView = new SMSRegisterView(this);
                } else if (indicator.equals("6")) {
                    if (StringUtils.isEmpty((CharSequence) ""))
                        indicatorTitle = getResources().getString(R.string.reg_third_party);
                    registerView = new ThirdPartyLoginView(this);
                } else if (indicator.equals("7")) {
                    if (StringUtils.isEmpty((CharSequence) ""))
                        indicatorTitle = getResources().getString(R.string.reg_tel);
                    registerView = new IfsRegisterView(this);
                } else {
                    registerView = null;
                }
                if (null != registerView) {
                    tabView.addTab(indicatorTitle, 14, Color.WHITE);
                    registerView.setCallback(viewCallback);
                    registerView.bindKeyBoard(softKeyBoard);
                    viewAnimator.addView(registerView);
                    registerViews.add(registerView);
                    // As in the titled branch, code 7 is followed by an IfsLoginView tab, here
                    // always titled reg_third_party.
                    if (indicator.equals("7")) {
                        indicatorTitle = getResources().getString(R.string.reg_third_party);
                        RegisterView ifslogin = new IfsLoginView(this);
                        if (null != ifslogin) {
                            tabView.addTab(indicatorTitle, 14, Color.WHITE);
                            ifslogin.setCallback(viewCallback);
                            ifslogin.bindKeyBoard(softKeyBoard);
                            viewAnimator.addView(ifslogin);
                        }
                    }
                }
            }
        }

        // With one tab or none there is nothing to switch between, so the bar is hidden.
        if (tabView.getTabCount() <= 1)
            tabView.setVisibility(View.GONE);
        tabView.setNormalBackgrounds(R.drawable.noselect_tab, R.drawable.noselect_tab, R.drawable.noselect_tab);
        tabView.setSelectedBackgrounds(R.drawable.s_select_tab, R.drawable.s_select_tab, R.drawable.s_select_tab);
        tabView.setTabTextColor(this.getResources().getColor(R.color.home_text_color));
        tabView.setOnPageChangeListener(new PageSwitchListener(this));
        tabView.refresh();
        nextActivityId = getIntent().getStringExtra("next_activity_id");
    }

    /** 设置一个自定义的键盘到指定布局中 */
    private void setupSoftKeyboard() {
        // The keyboard scrolls this view. setupTabs later binds the keyboard to each register
        // view, so this must run first.
        ScrollView sv = (ScrollView) findViewById(R.id.sv);
        softKeyBoard = new MySoftKeyBoard(this, 0);
        softKeyBoard.setScrollView(sv);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The header is hidden on every start, after the base class's onStart has run.
        headerView.setVisibility(View.GONE);
    }

    /**
     * Called after a view submits. A non-null next_activity_id selects a route. A null one closes
     * this screen, first opening the account-opening activity when the intent carries the
     * "zhangting" boolean or the "kaihu" string "true".
     */
    public void handleNextActivity() {
        if (null != nextActivityId) {
            // An id that is present but empty just closes the screen.
            if (TextUtils.isEmpty(nextActivityId)) {
                finish();
            }
            else if (nextActivityId.startsWith("1-21")) {
                // For 1-21 targets this screen is finished before routing. Only exactly "1-21-1"
                // with neither my_hold_page nor my_remind goes to the trade page. For example,
                // "1-21-1" with my_hold_page true, or "1-21-3", goes through routeActivity with
                // the original intent.
                finish();
                boolean isMyHold = getIntent().getBooleanExtra("my_hold_page", false);
                boolean isMyRemind = getIntent().getBooleanExtra("my_remind", false);
                if (nextActivityId.equals("1-21-1") && !isMyHold && !isMyRemind) {
                    TradeNavigator.startTradePage(this);
                }
                else {
                    TradeNavigator.routeActivity(this, nextActivityId, getIntent());
                }
            }else if ("1-7-1".equals(nextActivityId)){
            	// The id 1-7-1 only closes this screen.
            	finish();
            }else {
                // Other ids navigate with the original intent, and this branch does not finish the
                // screen.
                TradeNavigator.navigate(this, nextActivityId, getIntent());
            }
        }
        else {
            boolean isZhangTing = false;
            // Guards against a null intent before reading the extra.
            if (null != this.getIntent() && this.getIntent().getBooleanExtra("zhangting", false)) {
            	isZhangTing = true;
            }
            
            if (isZhangTing) {
            	Intent openAccountIntent = new Intent(this, MainActivity.class);
                // Type 1, with the stored user_telephone as mobileNo.
                openAccountIntent.putExtra("type", 1);
                openAccountIntent.putExtra("mobileNo", 
                		AppCore.getInstance().getUserSettings().get("user_telephone"));
                startActivity(openAccountIntent);
            }
            // With the "kaihu" flag (在线开户), the account-opening screen starts as 1-60 opens it: type 0.
            if ("true".equals(getIntent().getStringExtra("kaihu"))) {
                Intent openAccountIntent = new Intent(this, MainActivity.class);
                openAccountIntent.putExtra("type", 0);
                openAccountIntent.putExtra("mobileNo",
                        AppCore.getInstance().getUserSettings().get("user_telephone"));
                startActivity(openAccountIntent);
            }
           
            // If both flags are set, both account-opening intents start. The screen closes in
            // every case where the id is null.
            finish();
        }
    }

    private ResultHandler handler = new LoginHandler(this);

    /**
     * Field initializers run at construction, before onWellebexCreate, so viewCallback and
     * confirmListener already exist when setupTabs and the dialog use them.
     */
    private RegisterCallback viewCallback = new RegisterViewCallback(this);

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed. It first closes an open navigator or soft keyboard, and only
        // when neither is showing does it act as the left home button. Other keys return false so
        // they get default handling.
        boolean handled = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            boolean navigatorVisible = null != navigator && navigator.isShowing();
            if (navigatorVisible || null != softKeyBoard && softKeyBoard.isShowing()) {
                hidePopups();
            } else {
                handleLeftHomeButton();
            }
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != registerViews && registerViews.size() > 0) {
            for (int i = 0; i < registerViews.size(); i++) {
                registerViews.get(i).onShow();
            }
        }
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // The order matters: the layout must be set before bindViews looks up views, and the
        // keyboard must exist before setupTabs binds it to each register view.
        setContentView(R.layout.register_activity);
        bindViews();
        setupSoftKeyboard();
        setupTabs();
    }

    /**
     * One listener serves both dialog buttons; it acts only on OK while exitConfirm is set.
     */
    DialogInterface.OnClickListener confirmListener = new DialogButtonListener(this);

    @Override
    public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
        return confirmListener;
    }

    @Override
    public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
        if (exitConfirm) {
            return confirmListener;
        }
        return null;
    }

    @Override
    public String getWaringDialogMessage() {
        // With an app name X the exit prompt reads 确定退出X?. Otherwise the inherited
        // WaringDialogMessage is shown.
        if (exitConfirm) {
            return "确定退出" + getResources().getString(R.string.app_name) + "?";
        }
        return WaringDialogMessage;
    }

}
