/*
 * Runs the trade login screen. onWellebexCreate reads hybrid flags from the intent, initViews
 * wires the form, and initTradeTypes loads the configured trade types, after which
 * refreshAccountUi fills branch, account type and safety choices for currentTradeType. Switching
 * type goes through selectTradeType, which replaces currentTradeType and refills the form.
 * Remembered values live in ConfigStore under keys suffixed with selectedTradeTypeIndex. doLogin
 * builds one of four requests by trade type id, or an AccountLoginRequest in account mode, and
 * sends it with responseHandler. handleAccountLoginResponse then opens the page chosen by the
 * hybrid flags and saves or drops the remembered account.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.sdk.common.business.trade.account.AccountLoginRequest;
import com.wellebex.sdk.common.busi.packet.trade.fund.SessionResponse;
import com.wellebex.sdk.common.business.trade.login.option.OptionLoginRequest;
import com.wellebex.sdk.common.business.trade.login.stock.AccountQueryResponse;
import com.wellebex.sdk.common.business.trade.login.stock.LoginRequest;
import com.wellebex.sdk.common.business.trade.login.stock.SafetyCodeRequest;
import com.wellebex.sdk.common.business.trade.login.stock.SafetyCodeResponse;
import com.wellebex.trade.request.UserSessionResponse;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.base.cache.ActivityCacheManager;
import com.wellebex.winner.application.hsactivity.base.watcher.BranchSelectionCallback;
import com.wellebex.winner.application.hsactivity.info.item.RadioGroupCheckListener;
import com.wellebex.winner.application.hsactivity.info.item.ScrollMenuBar;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.items.ImageAffix;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.data.cache.UserCache;
import com.wellebex.winner.model.AccountBranch;
import com.wellebex.winner.model.AccountItem;
import com.wellebex.winner.model.AccountKey;
import com.wellebex.winner.model.LoginInfo;
import com.wellebex.winner.navigation.AppExitHelper;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.navigation.ConfigStore;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.navigation.TradeNavigator;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade2.TradeNoOpListener;
import com.wellebex.stockwinner.dhzq.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 登录界面
 */
@SuppressLint("HandlerLeak")
public class LoginActivity extends TradeAbstractActivity {
    /**
     * Entry appended to the account type list by refreshAccountUi during hybrid login. It is added
     * only when no existing entry has the same name, since the check compares names and nothing
     * else.
     */
    final static AccountItem USER_ACCOUNT_TYPE = new AccountItem("用户账号", "1", "0");

    /**
     * One field holds whichever safety value is chosen: captcha text, communication password,
     * dynamic token or SMS code. doLogin routes it to the matching request setter by safety type
     * code.
     */
    EditText safetyPasswordEdit;
    /**
     * Set from the saved per-tab flag in refreshAccountUi, and forced to checked when nothing was
     * saved. Its state on a successful reply decides whether handleAccountLoginResponse writes or
     * removes the remembered account.
     */
    CheckBox rememberCheckBox;
    /**
     * The login, cancel and reset buttons all share buttonClickListener, as do the captcha image,
     * its reload text and the get-code button.
     */
    private Button loginButton;
    private Button cancelButton;
    private Button resettingButton;
    /**
     * Its getCode value is compared in doLogin with the typed safety text when the method is
     * captcha (type 1), before any request is built.
     */
    ImageAffix captchaImageView;
    TableRow verifyRow;
    private TextView captchaReloadView;
    TableRow safetyPwdRow;
    /**
     * Holds the safety method chooser. It is hidden when the type offers no method, or only the
     * captcha; selectTradeType shows it again before the form is refilled.
     */
    TableRow safetyTypeRow;
    Spinner safetyTypeSpinner;
    private TextView safetyPwdLabel;
    /**
     * Cancelable progress dialog. Both doLogin paths show it only after the input checks pass.
     */
    ProgressDialog loginProgressDialog;
    private Button getCodeButton;
    private TableRow tradeTypeRow;
    private Spinner tradeTypeSpinner;
    private TableRow inputTypeRow;
    private Spinner timeIntervalSpinner;
    /**
     * Order matters: initTimeIntervalSpinner reads the last label as days, the one before it as
     * hours, and every other label as minutes, stripping the unit before parsing the number.
     */
    private String[] timeIntervalLabels = new String[]{"1分钟", "10分钟", "30分钟", "2小时", "1天",};
    private TextView timeIntervalTipView;
    /**
     * Branch positions line up with the columns of currentTradeType.getBranches(): row 0 holds the
     * names shown in the spinner, row 1 the codes that doLogin sends and the account history keys
     * use.
     */
    Spinner branchSpinner, accountTypeSpinner;
    AutoCompleteTextView accountEdit;
    EditText passwordEdit;
    /**
     * Chosen in initViews from one of two configured keys, depending on whether the storage
     * manager's app type is trade.
     */
    private String openAccountUrl = null;
    /**
     * 混合开放登录参数，只有为true时标题和处理逻辑走混合开放
     */
    boolean isHybridLogin = false;
    /**
     * Set from intent extras in onWellebexCreate. handleAccountLoginResponse checks them in order
     * Dt, Ir, Data, Pc, Mi to pick the page opened after login, and the first true one wins.
     */
    boolean isHybridDt = false;
    boolean isHybridIr = false;
    boolean isHybridData = false;
    boolean isHybridPc = false;
    boolean isHybridMi = false;
    /**
     * When true, doLogin sends an AccountLoginRequest with account and password instead of a trade
     * login. selectTradeType sets it to false for the tab past the configured trade types.
     */
    boolean isAccountMode = false;
    /**
     * Read from the isAccountEnable extra. When false, initTradeTypes disables the trade type
     * spinner and gives it the unselected background.
     */
    private boolean isAccountEnabled = false;

    /**
     * Taken from the HybridDtTitle extra and passed on as the title extra of the page opened after
     * a successful account login.
     */
    String hybridTitle;
    private String thinkiveAppPackage = "com.thinkive.android.gd_ytz";
    private String guideActivityClass = "com.thinkive.android.invest_sd.activities.GuideActivity";

    /**
     * 安全验证方式 集合
     */
    List<SafetyTypeItem> safetyTypeList = new ArrayList<SafetyTypeItem>(4);

    /**
     * 安全验证方式选择监听器
     */
    private AdapterView.OnItemSelectedListener safetyTypeSelectedListener = new LoginBranchSelectedListener(this);
    /**
     * 界面事件监听器
     */
    private View.OnClickListener buttonClickListener = new LoginClickListener(this);

    /**
     * 分支机构项
     */
    private List<SessionInfoParser> branchItemList;

    /**
     * Set in onActivityResult to the position, within branchItemList, of the saved session whose
     * branch code matches the returned one.
     */
    private int selectedBranchIndex = 0;
    /**
     * 是否首次加载
     */
    private boolean isFirstLoad = true;

    /**
     * Set to true only by handleAccountLoginResponse when the reply's request id is accepted.
     * doLogin clears it again for each new attempt.
     */
    boolean loginSucceeded = false;
    /**
     * 应答处理
     */
    Handler responseHandler = new LoginResultHandler(this);
    /**
     * Bound to the custom keyboard and used as the target of the fade-in when a trade type tab is
     * chosen. It is null-checked before animating.
     */
    private ScrollView loginScrollView;
    /**
     * 记住密码
     */
    CompoundButton.OnCheckedChangeListener rememberCheckedListener = new SecurityInfoToggleListener(this);
    /**
     * Attached to the menu bar at the end of every setupTradeTypeMenu call, so after each resume.
     */
    private RadioGroupCheckListener scrollMenuListener = new TitleRadioGroupListener(this);
    /** The trade type tabs over the form. */
    ScrollMenuBar scrollMenuBar;
    /**
     * Suffix for the per-tab ConfigStore keys remember, account, branchno and acctype.
     * initTradeTypes sets it from the saved tradetype id and setupTradeTypeMenu from the launch
     * target. It stays 0 when neither matches.
     */
    int selectedTradeTypeIndex;
    /**
     * The trade type the form is built for. Its id (1 to 4) picks the request class in doLogin,
     * and its branches, accounts and safety types fill the spinners.
     */
    AccountBranch currentTradeType;
    /**
     * Distinct trade type names in branch order, with duplicate names dropped. The same list feeds
     * the spinner and the menu bar, so its positions match getBranches() positions only while
     * every name is unique.
     */
    private ArrayList<CharSequence> tradeTypeNames;

    /**
     * 用户登录请求
     */
    LoginRequest stockLoginRequest;
    /**
     * The login request field for each of trade types 1 to 4 is replaced with a new object on
     * every doLogin call, and only the one matching currentTradeType is filled and sent.
     */
    UserSessionResponse marginLoginRequest;
    private OptionLoginRequest optionLoginRequest;
    SessionResponse fundLoginRequest;

    private AccountLoginRequest loginRequest;
    /**
     * Stored in onWellebexCreate before initTradeTypes reads its tradeType extra. refreshAccountUi
     * clears its add_stock_account_login flag after using it once, so later refreshes keep the
     * typed account.
     */
    Intent launchIntent;
    /**
     * Id returned by sendRequestNoCheck for the last trade login sent.
     */
    int requestId = 0;
    /**
     * accountNumber and idNumber are set from the account query reply in showPhoneQueryDialog.
     * requestSafetyCode sends them together with mobileNumber.
     */
    String accountNumber;
    String idNumber;
    String mobileNumber;
    /**
     * Id of the account-mode login sent by doLogin. handleAccountLoginResponse accepts only a
     * reply carrying this id or id 0.
     */
    private int pendingRequestId = 0;
    /**
     * isMarginLogin is cleared at each send and set true only after a type 3 request goes out.
     * isOptionLogin is true exactly when the type id is 4.
     */
    boolean isMarginLogin = false;
    boolean isOptionLogin = false;

    /**
     * Read from the trade navigator's static listener at the end of onWellebexCreate and cast to
     * TradeNoOpListener.
     */
    TradeNoOpListener appConfig;

    /**
     * 初始化登录页面
     */
    private void initViews() {
        // Looks up every form view and wires listeners. It must run before initTradeTypes and
        // initSoftKeyboard, which use these fields without null checks.
        scrollMenuBar = (ScrollMenuBar) findViewById(R.id.scroll_menu_bar);
        tradeTypeRow = (TableRow) findViewById(R.id.tradeTypeRow);
        inputTypeRow = (TableRow) findViewById(R.id.inputtyperow);

        tradeTypeSpinner = (Spinner) findViewById(R.id.tradetypespinner);
        // 用于安全登录方式
        safetyTypeRow = (TableRow) findViewById(R.id.safety_type_row);
        safetyTypeSpinner = (Spinner) findViewById(R.id.safety_type);
        safetyTypeSpinner.setOnItemSelectedListener(safetyTypeSelectedListener);
        safetyPwdLabel = (TextView) findViewById(R.id.safety_pwd_label);

        verifyRow = (TableRow) findViewById(R.id.verify_row);

        getCodeButton = (Button) findViewById(R.id.getCode);
        // The get-code button stays hidden unless applySafetyType selects the SMS method (type 6).
        getCodeButton.setOnClickListener(buttonClickListener);

        safetyPwdRow = (TableRow) findViewById(R.id.safety_pwd_row);

        // 获取对应用户所属的分支
        branchSpinner = (Spinner) findViewById(R.id.sales_department);
        accountTypeSpinner = (Spinner) findViewById(R.id.account_type);
        TableRow inputRow = (TableRow) findViewById(R.id.inputtyperow);

        accountEdit = (AutoCompleteTextView) findViewById(R.id.accountedit);
        // A threshold of one typed character is enough to show the remembered-account suggestions
        // that loadRememberedAccounts installs.
        accountEdit.setThreshold(1);
        accountEdit.setText("");
        accountEdit.setOnFocusChangeListener(new UsernameFocusListener(this));

        passwordEdit = (EditText) findViewById(R.id.password);
        safetyPasswordEdit = (EditText) findViewById(R.id.safety_password);
        captchaReloadView = (TextView) findViewById(R.id.captcha_reload);
        rememberCheckBox = (CheckBox) findViewById(R.id.remember);
        loginButton = (Button) findViewById(R.id.login_btn);
        cancelButton = (Button) findViewById(R.id.cancel_btn);
        resettingButton = (Button) findViewById(R.id.resetting_btn);
        captchaImageView = (ImageAffix) findViewById(R.id.captcha_view);
        timeIntervalSpinner = (Spinner) findViewById(R.id.tradetime);
        timeIntervalTipView = (TextView) findViewById(R.id.a_tv);

        // The session time spinner and its tip are shown only when app_type is sxzq.
        // initTimeIntervalSpinner still fills the spinner in every build, so getLoginOptions
        // returns a label even when the spinner is hidden.
        if ("sxzq".equals(AppCore.getInstance().getConfigManager().getString("app_type"))) {
            timeIntervalSpinner.setVisibility(View.VISIBLE);
            timeIntervalTipView.setVisibility(View.VISIBLE);
        }

        passwordEdit.setOnFocusChangeListener(new PasswordFocusListener(this));
        safetyPasswordEdit.setOnFocusChangeListener(new LoginFieldFocusListener(this));

        rememberCheckBox.setOnCheckedChangeListener(new RememberCheckedListener(this));
        cancelButton.setOnClickListener(buttonClickListener);
        loginButton.setOnClickListener(buttonClickListener);
        captchaReloadView.setOnClickListener(buttonClickListener);
        captchaImageView.setOnClickListener(buttonClickListener);
        resettingButton.setOnClickListener(buttonClickListener);
        // 开户
        if (AppCore.getInstance().getStorageManager().getAppType().equals("trade")) {
            openAccountUrl = AppCore.getInstance().getConfigManager().getString("trade_open_account_url_third");
        } else {
            openAccountUrl = AppCore.getInstance().getConfigManager().getString("trade_open_account_url_normal");
        }
        // Writes the default display's pixel size into AppCore's static screen fields, replacing
        // any earlier values.
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        AppCore.screenHeight = height;
        AppCore.screenWidth = width;
    }

    /**
     * 执行登录
     */
    final void doLogin() {
        // Account mode requires the account, password and safety fields to be non-empty. The
        // request gets the fixed system type and goes out through NetworkSender, and its id is
        // kept in pendingRequestId so the reply can be matched.
        if (this.isAccountMode) {
            this.loginRequest = new AccountLoginRequest();
            // 读取输入下信息
            String accountString = accountEdit.getText().toString();
            String password = passwordEdit.getText().toString();

            String safetyPassword = safetyPasswordEdit.getText().toString();

            if ((accountString.length() == 0) || (password.length() == 0)
                    || (safetyPassword.length() == 0)) {
                // 提示输入
                new AlertDialog.Builder(this).setMessage(R.string.longin_invalid_dialog_text).setPositiveButton(R.string.dialog_ok_btn_text, null).show();
            } else {
                loginProgressDialog = ProgressDialog.show(this, null, "登录中...", true);
                loginProgressDialog.setCancelable(true);

                this.loginRequest.setAccount(accountString);
                this.loginRequest.setPassword(password);
                this.loginRequest.setSystemType("10000");
                this.pendingRequestId = NetworkSender.send(this.loginRequest, this.responseHandler, false);
            }
            // Cleared whether or not validation passed, so a true value left from an earlier login
            // never carries into this attempt.
            this.loginSucceeded = false;
        } else {
            // 初始化登录对象
            if (1 == this.currentTradeType.getId()) {
                this.stockLoginRequest = new LoginRequest();
            } else if (2 == this.currentTradeType.getId()) {
                this.fundLoginRequest = new SessionResponse();
            } else if (3 == this.currentTradeType.getId()) {
                this.marginLoginRequest = new UserSessionResponse();
            } else if (4 == this.currentTradeType.getId()) {
                this.optionLoginRequest = new OptionLoginRequest();
            }
            // 设置安全验证方式
            String safetyType = "0";
            if (safetyTypeList.size() > 0) {
                // The spinner position can index safetyTypeList directly because the spinner's
                // adapter is built from that same list.
                int tempSafeIndex = safetyTypeSpinner.getSelectedItemPosition();
                SafetyTypeItem safeTypeItem = safetyTypeList.get(tempSafeIndex);
                safetyType = safeTypeItem.getCode();
            }

            // 读取输入下信息
            String accountString = accountEdit.getText().toString();
            // 证券营业部
            String branchCode = "1001";
            int branchIndex = branchSpinner.getSelectedItemPosition();
            if (branchIndex != -1) {
                if (this.currentTradeType.getBranches() != null) {
                    // Row 1 of the branch table holds the codes, in the same order as the row 0
                    // names shown by the spinner.
                    branchCode = this.currentTradeType.getBranches()[1][branchIndex];
                }
            }

            if (1 == this.currentTradeType.getId()) {
                this.stockLoginRequest.setSafetyType(safetyType);
                // The trade type's own code is sent as the branch code, and the chosen branch code
                // is sent as the sales department.
                this.stockLoginRequest.setBranchCode(this.currentTradeType.getCode());
                this.stockLoginRequest.setSalesDepartment(branchCode);
            } else if (2 == this.currentTradeType.getId()) {
                this.fundLoginRequest.setSafetyType(safetyType);
                this.fundLoginRequest.setBranchCode(this.currentTradeType.getCode());
                this.fundLoginRequest.setSalesDepartment(branchCode);
            } else if (3 == this.currentTradeType.getId()) {
                this.marginLoginRequest.setSafetyType(safetyType);
                this.marginLoginRequest.setBranchCode(this.currentTradeType.getCode());
                this.marginLoginRequest.setSalesDepartment(branchCode);
            } else if (4 == this.currentTradeType.getId()) {
                this.optionLoginRequest.setSafetyType(safetyType);
                this.optionLoginRequest.setBranchCode(this.currentTradeType.getCode());
                this.optionLoginRequest.setSalesDepartment(branchCode);
            }
            // 账号密码
            String password = passwordEdit.getText().toString();
            // 通讯密码/动态口令/&验证码
            String safetyPassword = safetyPasswordEdit.getText().toString();

            // Account and password are always required; the safety field is required only for
            // captcha (type 1). For types 2, 3 and 6 an empty safety value passes the check and is
            // sent empty.
            if ((accountString.length() == 0) || (password.length() == 0) || (safetyType.equals("1") && safetyPassword.length() == 0)) {

                // 提示输入
                new AlertDialog.Builder(this).setMessage(R.string.longin_invalid_dialog_text).setPositiveButton(R.string.dialog_ok_btn_text, null).show();
            } else if (safetyType.equals("1") && !safetyPassword.equals(captchaImageView.getCode())) {

                // 验证码错误，清空密码和验证码
                passwordEdit.setText("");
                // A wrong captcha clears both the password and the captcha and returns focus to
                // the password field, so both are typed again before the next try.
                passwordEdit.requestFocus();
                safetyPasswordEdit.setText("");
                // 提示输入
                new AlertDialog.Builder(this).setMessage(R.string.longin_invalid_captcha_text).setPositiveButton(R.string.dialog_ok_btn_text, null).show();
            } else {
                loginProgressDialog = ProgressDialog.show(this, null, "登录中...", true);
                loginProgressDialog.setCancelable(true);

                // The account type position is read once and used to index
                // currentTradeType.getAccounts(). This relies on the spinner listing that list's
                // items first and in the same order.
                final int accountTypeIndex = accountTypeSpinner.getSelectedItemPosition();

                // 去掉默认的“融资融券”标识
                isMarginLogin = false;
                // 期权也做出同样的处理
                isOptionLogin = this.currentTradeType.getId() == 4;
                // isMarginLogin was cleared just above and is set again only after a type 3
                // request is sent; isOptionLogin follows the type id directly.
                if (1 == this.currentTradeType.getId()) {
                    // The stock login takes type and sub type from the chosen account item and
                    // attaches the token stored in the preferences.
                    this.stockLoginRequest.setAccountType(this.currentTradeType.getAccounts().get(accountTypeIndex).type);
                    this.stockLoginRequest.setAccountSubType(this.currentTradeType.getAccounts().get(accountTypeIndex).subType);
                    this.stockLoginRequest.setAccount(accountString);
                    this.stockLoginRequest.setPassword(password);
                    this.stockLoginRequest.setToken(getWinnerApplication().getPreferences().getToken());
                    // The single safety field is routed by method: 2 fills both the safety
                    // password and its confirmation, 3 the dynamic password, and 6 the SMS code.
                    // Captcha (1) was checked locally above and is not sent as a value.
                    if (safetyType.equals("2")) {
                        this.stockLoginRequest.setSafetyPassword(safetyPassword);
                        this.stockLoginRequest.setSafetyPasswordConfirm(safetyPassword);
                    } else if (safetyType.equals("3")) {
                        this.stockLoginRequest.setDynamicPassword(safetyPassword);
                    } else if (safetyType.equals("6")) {
                        this.stockLoginRequest.setSmsCode(safetyPassword);
                    }
                    this.requestId = TradeRequests.sendRequestNoCheck(this.stockLoginRequest, this.responseHandler);
                } else if (2 == this.currentTradeType.getId()) {
                    // Unlike the stock and margin requests, the fund request sets no account sub
                    // type, and for type 2 it sets no confirmation copy.
                    this.fundLoginRequest.setAccountType(this.currentTradeType.getAccounts().get(accountTypeIndex).type);
                    this.fundLoginRequest.setAccount(accountString);
                    this.fundLoginRequest.setPassword(password);
                    this.fundLoginRequest.setToken(getWinnerApplication().getPreferences().getToken());
                    if (safetyType.equals("2")) {
                        this.fundLoginRequest.setSafetyPassword(safetyPassword);
                    } else if (safetyType.equals("3")) {
                        this.fundLoginRequest.setDynamicPassword(safetyPassword);
                    } else if (safetyType.equals("6")) {
                    }
                    this.requestId = TradeRequests.sendRequestNoCheck(this.fundLoginRequest, this.responseHandler);
                } else if (3 == this.currentTradeType.getId()) {
                    this.marginLoginRequest.setAccountType(this.currentTradeType.getAccounts().get(accountTypeIndex).type);
                    this.marginLoginRequest.setAccountSubType(this.currentTradeType.getAccounts().get(accountTypeIndex).subType);
                    this.marginLoginRequest.setAccount(accountString);
                    this.marginLoginRequest.setPassword(password);
                    this.marginLoginRequest.setToken(getWinnerApplication().getPreferences().getToken());
                    if (safetyType.equals("2")) {
                        this.marginLoginRequest.setSafetyPassword(safetyPassword);
                        this.marginLoginRequest.setSafetyPasswordConfirm(safetyPassword);
                    } else if (safetyType.equals("3")) {
                        this.marginLoginRequest.setDynamicPassword(safetyPassword);
                    } else if (safetyType.equals("6")) {
                        this.marginLoginRequest.setSmsCode(safetyPassword);
                    }
                    this.requestId = TradeRequests.sendRequestNoCheck(this.marginLoginRequest, this.responseHandler);
                    isMarginLogin = true;
                } else if (4 == this.currentTradeType.getId()) {
                    // The option request, like the fund one, sets no confirmation copy of the
                    // safety password but does carry the SMS code for type 6.
                    this.optionLoginRequest.setAccountType(this.currentTradeType.getAccounts().get(accountTypeIndex).type);
                    this.optionLoginRequest.setAccountSubType(this.currentTradeType.getAccounts().get(accountTypeIndex).subType);
                    this.optionLoginRequest.setAccount(accountString);
                    this.optionLoginRequest.setPassword(password);
                    this.optionLoginRequest.setToken(getWinnerApplication().getPreferences().getToken());
                    if (safetyType.equals("2")) {
                        this.optionLoginRequest.setSafetyPassword(safetyPassword);
                    } else if (safetyType.equals("3")) {
                        this.optionLoginRequest.setDynamicPassword(safetyPassword);
                    } else if (safetyType.equals("6")) {
                        this.optionLoginRequest.setSmsCode(safetyPassword);
                    }
                    this.requestId = TradeRequests.sendRequestNoCheck(this.optionLoginRequest, this.responseHandler);
                }

                // Cleared only when a request was actually sent; a failed check above leaves the
                // earlier value.
                this.loginSucceeded = false;
            }
        }
    }

    /**
     * With no trade types configured, the screen shows a toast and finishes. Otherwise the first
     * type becomes current, the distinct names fill the spinner, a saved tradetype id picks
     * selectedTradeTypeIndex, and refreshAccountUi fills the form. isFirstLoad turns false at the
     * end, which limits the hybrid 用户账号 preselection in refreshAccountUi to this first pass.
     */
    private void initTradeTypes() {
        if (0 == AppCore.getInstance().getStockDataManager().getBranches().size()) {
            showToast("未配置交易！");
            finish();
        } else {
            this.currentTradeType = AppCore.getInstance().getStockDataManager().getBranches().get(0);
            // 交易类型
            // 每个交易类型下对应一个或多个的分支机构
            if (AppCore.getInstance().getStockDataManager().getBranches().size() > 0) {
                this.tradeTypeNames = new ArrayList<CharSequence>();
                for (int i = 0; i < AppCore.getInstance().getStockDataManager().getBranches().size(); i++) {
                    String label = AppCore.getInstance().getStockDataManager().getBranches().get(i).getName();
                    // Each name is kept once, so two types with the same name share one spinner
                    // item.
                    if (!this.tradeTypeNames.contains(label)) {
                        this.tradeTypeNames.add(label);
                    }
                }

                ArrayAdapter<CharSequence> tradeTypeAdapter = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item, this.tradeTypeNames.toArray(new CharSequence[0]));
                tradeTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                tradeTypeSpinner.setAdapter(tradeTypeAdapter);
                // The saved tradetype value is an id that is turned into a list position. A value
                // that fails to parse becomes -1 and is looked up like any other id; with no
                // match, selectedTradeTypeIndex keeps its earlier value.
                String tempTradeType = ConfigStore.getInstance(getApplicationContext()).get("tradetype");
                if (tempTradeType != null) {
                    try {
                        List<AccountBranch> branches = AppCore.getInstance().getStockDataManager().getBranches();
                        int i = -1;
                        try {
                            i = Integer.parseInt(tempTradeType);
                        } catch (Exception e) {
                        }
                        for (int j = 0; j < branches.size(); j++) {
                            if (branches.get(j).getId() == i) {
                                this.selectedTradeTypeIndex = j;
                                break;
                            }
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // 选择交易类型事件
                tradeTypeSpinner.setOnItemSelectedListener(new InputTypeSelectListener(this));
                // The tradeType extra holds an id. AccountBranch.getTypeLabel turns it into a
                // label, and the adapter position of that label is selected.
                int launchTradeType = this.launchIntent.getIntExtra("tradeType", -1);

                ArrayAdapter<CharSequence> adapter = (ArrayAdapter<CharSequence>) tradeTypeSpinner.getAdapter();

                if (-1 != launchTradeType) {
                    int position = adapter.getPosition(AccountBranch.getTypeLabel(launchTradeType));
                    tradeTypeSpinner.setSelection(position);
                }

                // When the launch intent does not enable accounts, the trade type can't be changed
                // from the spinner.
                if (!isAccountEnabled) {
                    tradeTypeSpinner.setEnabled(false);
                    tradeTypeSpinner.setBackgroundResource(R.drawable.unselectbox);
                } else {
                    tradeTypeSpinner.setBackgroundResource(R.drawable.selectbox);
                }
            } else {
                this.tradeTypeRow.setVisibility(View.GONE);
            }

            initTimeIntervalSpinner();
            // 刷新账号框
            refreshAccountUi();

            // Set only after refreshAccountUi has run, so the first refresh still sees isFirstLoad
            // as true.
            this.isFirstLoad = false;
        }
    }

    /**
     * Each label becomes milliseconds according to its unit. For example, 10分钟 gives 10*60*1000 =
     * 600000, so a stored trade_timeinterval of 600 seconds selects index 1. 1天 gives 86400000,
     * which still fits in an int.
     */
    private void initTimeIntervalSpinner() {
        ArrayAdapter<CharSequence> tradeTypeAdapter = new ArrayAdapter<CharSequence>(this, R.layout.spinner_item_layout, timeIntervalLabels);
        tradeTypeAdapter.setDropDownViewResource(R.layout.spinner_select_dialog_checkitem);
        timeIntervalSpinner.setAdapter(tradeTypeAdapter);

        for (int i = 0; i < timeIntervalLabels.length; i++) {
            int interval;
            if (i == timeIntervalLabels.length - 1) {
                interval = Integer.parseInt(timeIntervalLabels[i].replace("天", ""));
                interval = interval * 60 * 60 * 24 * 1000;
            } else if (i == timeIntervalLabels.length - 2) {
                interval = Integer.parseInt(timeIntervalLabels[i].replace("小时", ""));
                interval = interval * 60 * 60 * 1000;
            } else {
                interval = Integer.parseInt(timeIntervalLabels[i].replace("分钟", ""));
                interval = interval * 60 * 1000;
            }
            // An entry is selected only if it matches trade_timeinterval (seconds, as the spinner's
            // listener saves it) exactly. With no match the spinner stays on its first item.
            if (interval == (AppCore.getInstance().getConfigManager().getInt("trade_timeinterval")) * 1000) {
                timeIntervalSpinner.setSelection(i);
                break;
            }
        }

        // The listener is attached only after the saved value has been selected in the loop above.
        timeIntervalSpinner.setOnItemSelectedListener(new TimeIntervalSelectListener(this));
    }

    /**
     * Reads the trade_secu_centertrade switch. When it is set, refreshAccountUi hides the branch
     * row whatever the trade type holds.
     */
    final boolean isSecuCenterTrade() {
        return AppCore.getInstance().getConfigManager().getBoolean(
                "trade_secu_centertrade");
    }

    /**
     * Rebuilds the form for currentTradeType in this order: branch row, account type list,
     * remembered values, then safety methods. selectTradeType shows the safety rows before calling
     * this, and loadSafetyTypes at the end hides them again when the type has none.
     */
    final void refreshAccountUi() {
        if (isSecuCenterTrade()) {
            TableRow branchRoe = (TableRow) findViewById(R.id.stock_branchs);
            branchRoe.setVisibility(View.GONE);
        } else if (this.currentTradeType.getBranches() != null) {
            // The branch row is hidden when row 0 of the table has no names. Otherwise those names
            // fill the spinner.
            if ((this.currentTradeType.getBranches() != null) && (this.currentTradeType.getBranches().length > 0) && (this.currentTradeType.getBranches()[0].length < 1)) {
                TableRow branchRoe = (TableRow) findViewById(R.id.stock_branchs);
                branchRoe.setVisibility(View.GONE);
            } else {
                TableRow branchRoe = (TableRow) findViewById(R.id.stock_branchs);
                branchRoe.setVisibility(View.VISIBLE);

                ArrayAdapter<String> branchsAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, this.currentTradeType.getBranches()[0]);
                branchsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                this.branchSpinner.setAdapter(branchsAdapter);
            }
        } else {
            TableRow branchRoe = (TableRow) findViewById(R.id.stock_branchs);
            branchRoe.setVisibility(View.GONE);
        }
        // 账号类型
        ArrayList<AccountItem> types = this.currentTradeType.getAccounts();
        // The accounts list is cloned, so appending 用户账号 never changes the list held by the trade
        // type. A null list becomes an empty one.
        if (null == types) {
            types = new ArrayList<AccountItem>();
        } else {
            types = (ArrayList<AccountItem>) types.clone();
        }

        boolean exist_0 = false;
        for (int i = 0; i < types.size(); i++) {
            if (USER_ACCOUNT_TYPE.name.equals(types.get(i).name)) {
                exist_0 = true;
            }
        }

        // 混合开放登录时添加【用户账号】类型
        int selectedUserAccountTypeIndex = 0;
        // During hybrid login, 用户账号 is appended last and its index is kept for selection below.
        // When an entry with that name already exists, the index stays 0.
        if (!exist_0 && (isHybridLogin)) {
            types.add(USER_ACCOUNT_TYPE);
            selectedUserAccountTypeIndex = types.size() - 1;
        }

        ArrayAdapter<AccountItem> accTypeAdapter = new ArrayAdapter<AccountItem>(this, android.R.layout.simple_spinner_item, types.toArray(new AccountItem[0]));
        accTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.accountTypeSpinner.setAdapter(accTypeAdapter);
        // 之前是否保存了账号密码?
        ConfigStore config = ConfigStore.getInstance(getApplicationContext());
        // The remember flag and the values below are read under keys suffixed with
        // selectedTradeTypeIndex, for example remember0, account0, branchno0 and acctype0 for the
        // first tab.
        Boolean remember = "true".equals(config.get("remember" + this.selectedTradeTypeIndex));
        this.rememberCheckBox.setChecked(remember);
        if (remember) {
            // An account passed in the login_account extra takes precedence over the saved one;
            // fillLoginFields fills it in later.
            if (getIntent().getStringExtra("login_account") == null) {
                String account = config.get("account" + this.selectedTradeTypeIndex);
                this.accountEdit.setText(account);
            }
            // The password is never restored; it is cleared on both paths.
            this.passwordEdit.setText("");

            String tempBranchValue = config.get("branchno" + this.selectedTradeTypeIndex);// 上次选择证券公司
            String tempAccountTypeValue = config.get("acctype" + this.selectedTradeTypeIndex);// 上次选择账号类项

            // Saved branch and account type positions fall back to 0 when they are missing or not
            // numbers.
            int branchValue = 0;
            if (tempBranchValue != null) {
                try {
                    branchValue = Integer.parseInt(tempBranchValue);
                } catch (NumberFormatException e) {
                }
            }

            int accountTypeValue = 0;
            if (tempAccountTypeValue != null) {
                try {
                    accountTypeValue = Integer.parseInt(tempAccountTypeValue);
                } catch (NumberFormatException e) {
                }
            }

            this.branchSpinner.setSelection(branchValue);// 默认选择上次的证券公司
            if (isHybridLogin) {
                this.accountTypeSpinner.setSelection(selectedUserAccountTypeIndex);
            } else {
                // A saved account type position past the current list is clamped to the last
                // entry. For example, a saved 3 with two types selects position 1.
                int accountTypeCount = this.accountTypeSpinner.getAdapter().getCount();
                if (accountTypeValue >= accountTypeCount) {
                    accountTypeValue = this.accountTypeSpinner.getAdapter().getCount() - 1;
                }
                this.accountTypeSpinner.setSelection(accountTypeValue);// 默认选择上次的账号类型
            }

            this.passwordEdit.requestFocus();
        } else {// 默认选中单选 记住密码
            // When nothing was saved, remember is checked by default and the form starts empty on
            // the first branch. 用户账号 is preselected only on the first load of a hybrid login.
            this.rememberCheckBox.setChecked(true);
            this.accountEdit.setText("");// 没有保证账号密码：默认选择第一个证券公司、默认选择第一种账号类型
            this.accountEdit.requestFocus();
            this.branchSpinner.setSelection(0);
            if (isHybridLogin && isFirstLoad) {
                this.accountTypeSpinner.setSelection(selectedUserAccountTypeIndex);
            } else {
                this.accountTypeSpinner.setSelection(0);
            }
            this.passwordEdit.setText("");
        }
        // The add_stock_account_login extra empties the account field once and is then cleared on
        // the stored intent.
        if (this.launchIntent.getBooleanExtra("add_stock_account_login", false)) {
            accountEdit.setText("");
            this.launchIntent.putExtra("add_stock_account_login", false);
        }

        // 安全登录验证
        if (this.safetyTypeList.size() > 0) {
            // The list is emptied so that the new trade type's methods replace the old ones
            // instead of being added to them.
            this.safetyTypeList.clear();
        }
        String safetytypes = this.currentTradeType.getSafetyTypes();
        loadSafetyTypes(safetytypes);
    }

    /**
     * Parses a pipe-separated list of method codes; for example, 1|2 gives captcha then
     * communication password, in that order. An empty string or 0 gives no methods. A 0 anywhere
     * clears what was gathered and stops, so 1|0|2 also ends empty. Unknown codes are skipped.
     */
    void loadSafetyTypes(String safetytypes) {
        String delim = "\\|";

        String[] tempSTypes;
        if (TextUtils.isEmpty(safetytypes) || safetytypes.equals("0")) {
            if (this.safetyTypeList.size() > 0) {
                this.safetyTypeList.clear();
            }
        } else {
            tempSTypes = safetytypes.split(delim);

            for (String tempSType : tempSTypes) {
                Map<String, String> strValues = new HashMap<String, String>(2);
                SafetyTypeItem ai = null;
                strValues.put("safety_type", tempSType);
                if (!TextUtils.isEmpty(tempSType)) {
                    if (tempSType.equals("0")) {// 无需验证
                        //若有设置 无需验证 则忽略其他方式
                        if (this.safetyTypeList.size() > 0) {
                            this.safetyTypeList.clear();
                        }
                        break;
                    } else if (tempSType.equals("1")) {// 图形验证码
                        ai = new SafetyTypeItem(this, getResources().getString(R.string.yanzhengma_label), tempSType);
                    } else if (tempSType.equals("2")) {// 通讯密码
                        ai = new SafetyTypeItem(this, "通讯密码", tempSType);
                    } else if (tempSType.equals("3")) {// 动态口令
                        ai = new SafetyTypeItem(this, "动态口令", tempSType);
                    } else if (tempSType.equals("6")) {// 短信密码
                        ai = new SafetyTypeItem(this, "短信密码", tempSType);
                    }
                    if (ai != null) {
                        this.safetyTypeList.add(ai);
                    }
                }
            }
        }
        // The spinner gets a new adapter only when at least one method exists. With none, it keeps
        // its previous adapter while its rows are hidden.
        if (this.safetyTypeList.size() > 0) {
            ArrayAdapter<SafetyTypeItem> safetyAcaintTypeDade = new ArrayAdapter<SafetyTypeItem>(this, android.R.layout.simple_spinner_item, this.safetyTypeList);
            safetyAcaintTypeDade.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.safetyTypeSpinner.setAdapter(safetyAcaintTypeDade);
        }

        // A single captcha method is applied at once with the chooser row hidden. A single method
        // of another type leaves the rows as they were.
        if (this.safetyTypeList.size() == 1) {
            SafetyTypeItem ai = this.safetyTypeList.get(0);
            if (ai != null) {
                String safetyType = ai.getCode();
                if (!TextUtils.isEmpty(safetyType) && safetyType.equals("1")) {// 默认只有一种验证方式：图形验证码
                    this.safetyTypeRow.setVisibility(View.GONE);
                    this.applySafetyType(0);
                }
            }
        } else if (this.safetyTypeList.size() == 0) {
            // With no methods, all three verification rows are hidden.
            this.safetyTypeRow.setVisibility(View.GONE);
            this.verifyRow.setVisibility(View.GONE);
            this.safetyPwdRow.setVisibility(View.GONE);
        }
    }

    /**
     * launchIntent must be set before initTradeTypes reads it, and initViews must run before both.
     * The branch selection callback reads the account type spinner only after initTradeTypes has
     * filled it: 12 when position 0 is selected, 10 otherwise.
     */
    @Override
    public void onWellebexCreate(Bundle icicle) {
        setContentView(R.layout.trade_login_activity);

        NetworkSender.init();
        // The intent must carry extras, since getExtras is dereferenced directly. A missing flag
        // reads as false.
        isHybridDt = getIntent().getExtras().getBoolean("isHybridDt");
        isHybridIr = getIntent().getExtras().getBoolean("isHybridIr");
        isHybridData = getIntent().getExtras().getBoolean("isHybridData");
        isHybridMi = getIntent().getExtras().getBoolean("isHybridMi");
        isHybridPc = getIntent().getExtras().getBoolean("isHybridPc");
        // Any one of the five flags makes this a hybrid login, which changes the title, appends
        // 用户账号 and sets the page opened after login.
        isHybridLogin = isHybridDt || isHybridIr || isHybridData || isHybridPc || isHybridMi;

        this.isAccountEnabled = getIntent().getBooleanExtra("isAccountEnable", false);

        this.launchIntent = getIntent();
        hybridTitle = launchIntent.getExtras().getString("HybridDtTitle");
        // 初始化UI界面
        initViews();

        initTradeTypes();
        BranchSelectionCallback branchSelectionCallback = new BranchSelectionCallback(3, (accountTypeSpinner.getSelectedItemPosition() == 0) ? 12 : 10);
        branchSelectionCallback.setCallback(new EmptyLoginCallback(this));
        accountTypeSpinner.setOnItemSelectedListener(new BranchSpinnerSelectedListener(this, branchSelectionCallback));

        initSoftKeyboard();
        accountEdit.addTextChangedListener(branchSelectionCallback);
        // The three starts are exclusive, checked in order: a timeout notice, a token error
        // notice, or prefilling from login_account, login_account_type and a trade type.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.getBoolean("ifshowdialog")) {
                new AlertDialog.Builder(this).setMessage(R.string.tip_trade_outtime).setPositiveButton("确定", new LoginEmptyDialogListener(LoginActivity.this)).show();
            } else if (bundle.getBoolean("SHOW_TOKEN_ERROR")) {
                new AlertDialog.Builder(LoginActivity.this).setMessage(R.string.tip_trade_token_error)
                        .setPositiveButton("确定", new TokenErrorDialogListener(LoginActivity.this)).show();
            } else {
                String account = bundle.getString("login_account");
                String accountType = bundle.getString("login_account_type");
                String tradeType;
                // A string login_trade_type is preferred. Otherwise the int tradeType extra is
                // used, which reads 0 when absent; a blank or 0 value then falls back to the first
                // configured type's id.
                if (bundle.getString("login_trade_type") == null) {
                    tradeType = String.valueOf(bundle.getInt("tradeType"));
                } else {
                    tradeType = bundle.getString("login_trade_type");
                }
                List<AccountBranch> branches = AppCore.getInstance().getStockDataManager().getBranches();
                if ((StringUtils.isBlank(tradeType) || tradeType.equals("0")) && branches != null && branches.size() > 0) {
                    tradeType = String.valueOf(branches.get(0).getId());
                }
                fillLoginFields(account, accountType, tradeType);
            }
        }

        // The activity cache is cleared every time this screen is created.
        ActivityCacheManager.getInstance().clear();

        appConfig = (TradeNoOpListener) com.wellebex.winner.trade2.TradeNavigator.listener;
    }

    /**
     * 登录界面初始化键盘
     */
    private void initSoftKeyboard() {
        // The scroll view and all three input fields are bound to one custom keyboard. mainLayout
        // is the first child of the content view.
        this.loginScrollView = (ScrollView) findViewById(R.id.sv);
        this.mainLayout = ((android.view.ViewGroup) findViewById(android.R.id.content)).getChildAt(0);

        this.softKeyBoard = new MySoftKeyBoard(this, 0);
        this.softKeyBoard.bind(this.loginScrollView);
        this.softKeyBoard.bind(safetyPasswordEdit);
        this.softKeyBoard.bind(accountEdit);
        this.softKeyBoard.bind(passwordEdit);
    }

    /**
     * 拉取验证码
     *
     * @param packet
     */
    final void requestSafetyCode(Packet packet) {
        // Builds an SMS code request from the account and ID number saved by showPhoneQueryDialog
        // and from mobileNumber. Sales department and account type come from the reply packet, and
        // the method code is the one currently chosen in the safety spinner, or 0 when there are
        // none.
        SafetyCodeResponse safetyCodeResponse = new SafetyCodeResponse(packet.getPayload());
        String selectedSafetyType = "0";
        // 设置安全验证方式
        if (this.safetyTypeList.size() > 0) {
            int tempSafeIndex = this.safetyTypeSpinner.getSelectedItemPosition();
            SafetyTypeItem safeTypeItem = this.safetyTypeList.get(tempSafeIndex);
            selectedSafetyType = safeTypeItem.getCode();
        }
        SafetyCodeRequest safetyCodeRequest = new SafetyCodeRequest();

        safetyCodeRequest.setMobile(mobileNumber);
        safetyCodeRequest.setIdNumber(idNumber);
        safetyCodeRequest.setAccount(accountNumber);
        safetyCodeRequest.setFunctionCode("H1");
        safetyCodeRequest.setSafetyType(selectedSafetyType);

        safetyCodeRequest.setSalesDepartment(safetyCodeResponse.getSalesDepartment());
        safetyCodeRequest.setAccountType(safetyCodeResponse.getAccountType());

        TradeRequests.sendRequestNoCheck(safetyCodeRequest, responseHandler);
    }


    /**
     * 根据指定的安全验证方式调整UI界面
     */
    private void applySafetyType(int tempSafeIndex) {
        // Sets the safety field's hint and masking and the get-code button for the method at the
        // given position. Captcha shows the image row (except when app_type is sxzq) and keeps the
        // text readable; the other three mask input, and only SMS shows the get-code button. An
        // unknown non-empty code changes only the label.
        SafetyTypeItem safetyItem = this.safetyTypeList.get(tempSafeIndex);
        if (safetyItem != null) {
            String safetyType = safetyItem.getCode();
            String safetyTypeName = safetyItem.getDisplayName();

            // An item with an empty code hides the safety field itself as well as the captcha row
            // and the button.
            if (TextUtils.isEmpty(safetyType)) {
                this.verifyRow.setVisibility(View.GONE);
                this.getCodeButton.setVisibility(View.GONE);
                this.safetyPasswordEdit.setVisibility(View.GONE);
            } else {
                if (safetyType.equals("1")) {// 输入验证码
                    if ("sxzq".equals(AppCore.getInstance().getConfigManager().getString("app_type"))) {
                        this.verifyRow.setVisibility(View.GONE);
                    } else {
                        this.verifyRow.setVisibility(View.VISIBLE);
                    }
                    this.getCodeButton.setVisibility(View.GONE);
                    this.safetyPasswordEdit.setHint(R.string.login_safety_verify_hint);
                    this.safetyPasswordEdit.setTransformationMethod(SingleLineTransformationMethod.getInstance());
                } else if (safetyType.equals("2")) {// 通讯密码
                    this.verifyRow.setVisibility(View.GONE);
                    this.getCodeButton.setVisibility(View.GONE);
                    this.safetyPasswordEdit.setHint(R.string.login_safety_comm_hint);
                    this.safetyPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else if (safetyType.equals("3")) {// 动态密码
                    this.verifyRow.setVisibility(View.GONE);
                    this.getCodeButton.setVisibility(View.GONE);
                    this.safetyPasswordEdit.setHint(R.string.login_safety_dyn_hint);
                    this.safetyPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else if (safetyType.equals("6")) {// 使用手机短信
                    this.verifyRow.setVisibility(View.GONE);
                    this.getCodeButton.setVisibility(View.VISIBLE);
                    this.safetyPasswordEdit.setHint(R.string.login_safety_sms_hint);
                    this.safetyPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

                this.safetyPwdLabel.setText(safetyTypeName);
            }
        }
    }

    /**
     * 账号登录应答处理：跳转目标页面并保存记住的账号
     */
    final void handleAccountLoginResponse(Packet packet) {
        // The reply payload replaces loginRequest. Only a reply whose request id equals
        // pendingRequestId, or is 0, is handled; any other reply is ignored entirely.
        this.loginRequest = new AccountLoginRequest(packet.getPayload());
        if (packet.getRequestId() == this.pendingRequestId || packet.getRequestId() == 0) {
            this.loginSucceeded = true;
            if (packet.getFunctionId() == 20056) {
                UserCache.loginAccount = accountEdit.getText().toString();
            }
            Intent intent = new Intent();
            String webUrl = getIntent().getStringExtra("web_url");
            if (webUrl != null) {
                intent.putExtra("web_url", webUrl);
            }
            if (hybridTitle != null) {
                intent.putExtra("title", hybridTitle);
            }
            // Navigation, the toast and finish run only while the activity is not already
            // finishing, but the remember settings below are saved either way. With no hybrid flag
            // set, no page opens, yet the screen still finishes.
            if (!isFinishing()) {
                if (isHybridDt) {
                    TradeNavigator.navigateWithIntent(this, "1-24", intent);
                } else if (isHybridIr) {
                    TradeNavigator.navigateWithIntent(this, "1-25", intent);
                } else if (isHybridData) {
                    TradeNavigator.navigateWithIntent(this, "1-93", intent);
                } else if (isHybridPc) {
                    TradeNavigator.navigateWithIntent(this, "1-34", intent);
                } else if (isHybridMi) {
                    TradeNavigator.navigateWithIntent(this, "1-33", intent);
                }
                showToast("登陆成功");
                UserCache.isLogin = true;
                finish();
            }
            ConfigStore config = ConfigStore.getInstance(getApplicationContext());
            // runOnUiThread runs the posted update at once when this is already the UI thread, and
            // queues it otherwise. The writes below happen directly on this thread.
            postRememberAccount(config, rememberCheckBox.isChecked());
            if (rememberCheckBox.isChecked()) {
                // Writes the global remember and account keys and the per-tab ones inside one
                // database transaction, while holding the store's lock.
                synchronized (config) {
                    config.getDatabase().beginTransaction();
                    config.put("remember", "true", null);
                    config.put("account", accountEdit.getText().toString(), null);
                    config.put("remember" + this.selectedTradeTypeIndex, "true", null);
                    config.put("account" + this.selectedTradeTypeIndex, accountEdit.getText().toString(), null);
                    config.getDatabase().setTransactionSuccessful();
                    config.getDatabase().endTransaction();
                }
            } else {
                // When unchecked, only the per-tab keys are removed; the global remember and
                // account keys stay as they were.
                synchronized (config) {
                    config.getDatabase().beginTransaction();
                    config.remove("remember" + this.selectedTradeTypeIndex);
                    config.remove("account" + this.selectedTradeTypeIndex);
                    config.getDatabase().setTransactionSuccessful();
                    config.getDatabase().endTransaction();
                }
            }
        }
    }

    /**
     * Hands the remember update to a runnable on the UI thread, together with the store and the
     * checkbox state.
     */
    private void postRememberAccount(ConfigStore config, boolean remember) {
        runOnUiThread(new RememberAccountRunnable(this, config, remember));
    }

    /**
     * Same pattern as postRememberAccount, carrying the login info as well.
     */
    private void postSaveLoginInfo(ConfigStore config, boolean remember, LoginInfo loginInfo) {
        runOnUiThread(new SaveLoginInfoRunnable(this, loginInfo, config, remember));
    }

    /**
     * 显示手机验证器
     *
     * @param packet
     */
    void showPhoneQueryDialog(Packet packet) {
        AccountQueryResponse acRequest = new AccountQueryResponse(packet.getPayload());

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.trade_user_mobile_query, null);

        TextView phone = (TextView) view.findViewById(R.id.phone);
        final EditText idNumText = (EditText) view.findViewById(R.id.id_num);
        TextView idType = (TextView) view.findViewById(R.id.id_type);

        // The account and ID number are kept in fields, where requestSafetyCode reads them later.
        accountNumber = acRequest.getAccountNumber();
        idNumber = acRequest.getIdNumber();

        // For values longer than 8 characters, positions 3 to 6 are masked; for example, 123456789
        // is shown as 123****89. Shorter values are shown unchanged.
        char[] a = accountNumber.toCharArray();
        if (a.length > 8) {
            a[6] = '*';
            a[5] = '*';
            a[4] = '*';
            a[3] = '*';
        }
        String temp = new String(a);
        phone.setText(temp);
        idType.setText(StringUtils.getIdTypeName(idNumber));
        dialog.setTitle("获取短信密码");
        dialog.setView(view);
        dialog.setNegativeButton("取消", null);
        // The confirm button's listener receives the ID number field the user types into.
        dialog.setPositiveButton("获取验证码", new LoginAccountConfirmListener(LoginActivity.this, idNumText)).create().show();
    }

    /**
     * Applies prefill values: a trade type id is turned into its name, which also selects that tab
     * on the menu bar, and the name is located in the spinner. An account type is matched by item
     * name, and a non-empty account replaces the text. Each step is skipped when its value is
     * empty or not found.
     */
    private void fillLoginFields(String templateAccount, String accountType, String tradeType) {
        int k;
        int i;
        int j;

        if (!StringUtils.isEmpty(tradeType)) {
            List<AccountBranch> tableGroupItems = AppCore.getInstance().getStockDataManager().getBranches();
            int index = -1;
            try {
                index = Integer.parseInt(tradeType);
            } catch (Exception e) {
            }
            for (k = 0; k < tableGroupItems.size(); k++) {
                if (tableGroupItems.get(k).getId() == index) {
                    // If no id matches, tradeType keeps the raw string and is looked up as a name,
                    // so passing a name directly also works.
                    tradeType = tableGroupItems.get(k).getName();
                    // 设置班头
                    if (scrollMenuBar != null) {
                        scrollMenuBar.selectItem(k);
                    }
                    break;
                }
            }
            ArrayAdapter<CharSequence> tradeAdapter = (ArrayAdapter<CharSequence>) tradeTypeSpinner.getAdapter();
            i = tradeAdapter.getPosition(tradeType);

            if ((i >= 0) && (i < tradeAdapter.getCount())) {
                tradeTypeSpinner.setSelection(i);
            }
        }
        if (!StringUtils.isEmpty(accountType)) {
            ArrayAdapter<AccountItem> adapter = (ArrayAdapter<AccountItem>) accountTypeSpinner.getAdapter();
            j = -1;
            for (i = 0; i < adapter.getCount(); i++) {
                if (accountType.equals(adapter.getItem(i).name)) {
                    j = i;
                    break;
                }
            }

            if ((j >= 0) && (j < adapter.getCount())) {
                this.accountTypeSpinner.setSelection(j);
            }
        }

        if (!StringUtils.isEmpty(templateAccount)) {
            this.accountEdit.setText(templateAccount);
        }
    }

    /**
     * 账号是否选中保存的标识
     */
    final void updateAccountHistory(boolean selected) {
        // Adds or removes the current account in the comma-separated history under
        // winner_trade_acfcount, keyed by trade type id, account type, branch code and account
        // name. New keys go first. Removal deletes the key and collapses the doubled comma, so
        // a,K,b becomes a,b.
        int tableId = this.currentTradeType.getId();
        AccountItem accountType = this.currentTradeType.getAccounts().get(this.accountTypeSpinner.getSelectedItemPosition());
        int selectedTabPosition = this.branchSpinner.getSelectedItemPosition();
        String branchsCode = "";
        if (selectedTabPosition != -1 && this.currentTradeType.getBranches() != null) {
            branchsCode = this.currentTradeType.getBranches()[1][selectedTabPosition];
        }
        String accountName = this.accountEdit.getText().toString();
        // 历史缓存key
        String key = AccountKey.build(tableId, accountType.type, branchsCode, accountName);
        // 已经记住的历史账号
        String accounts = ConfigStore.getInstance(this).get("winner_trade_acfcount");
        if (selected) {
            if (accounts == null) {
                ConfigStore.getInstance(this).insert("winner_trade_acfcount", key, null);
            } else if (accounts.indexOf(key) == -1) {
                accounts = key + "," + accounts;
                accounts = accounts.replace(",,", ",");
                ConfigStore.getInstance(this).update("winner_trade_acfcount", accounts, null);
            }
        } else if (accounts != null && accounts.indexOf(key) != -1) {
            accounts = accounts.replace(key, "");
            accounts = accounts.replace(",,", ",");
            ConfigStore.getInstance(this).update("winner_trade_acfcount", accounts, null);
        }
    }


    /**
     * The safety methods of the chosen branch: the spinner is filled again from safetyTypeList and
     * the method at position (the last when position is past the list) is applied.
     */
    final void reloadSafetyTypeSpinner(int position) {
        ArrayAdapter<SafetyTypeItem> adapter = new ArrayAdapter<SafetyTypeItem>(this, android.R.layout.simple_spinner_item, safetyTypeList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        safetyTypeSpinner.setAdapter(adapter);
        int index = Math.min(position, safetyTypeList.size() - 1);
        safetyTypeSpinner.setSelection(index);
        applySafetyType(index);
    }

    /** The login's options kept on the account: the session time the user chose. */
    final String getLoginOptions() {
        // Returns null when the spinner is not set up or has no selection. Otherwise it returns
        // the label text, such as 10分钟, not milliseconds.
        Object interval = timeIntervalSpinner == null ? null : timeIntervalSpinner.getSelectedItem();
        return interval == null ? null : interval.toString();
    }

    /** The login's extras kept on the account: the account type it logged in with. */
    final String getLoginExtras() {
        // Same value as getSelectedAccountType, including its fallback of 1.
        return getSelectedAccountType();
    }

    /** A login succeeded: its account is kept in the saved accounts, or dropped, as the box says. */
    final void postLoginResult(ConfigStore config, boolean remember, AccountInfo account) {
        // Runs on the UI thread like postRememberAccount, passing the account that logged in.
        runOnUiThread(new PositionSubmitTask(this, account, config, remember));
    }

    /** A trade type tab chosen: the form fades in again for that type. */
    final void startTradeTypeAnimation(int index) {
        // After the form is rebuilt for the new type, it fades from 30% to full opacity over 300
        // ms.
        selectTradeType(index);
        AlphaAnimation fadeIn = new AlphaAnimation(0.3f, 1.0f);
        fadeIn.setDuration(300);
        if (loginScrollView != null) {
            loginScrollView.startAnimation(fadeIn);
        }
    }

    /**
     * An index at or past the number of configured types is the plain-account tab: account mode
     * goes off and all verification rows hide. Any other index makes that type current, shows the
     * safety rows and rebuilds the form. loadRememberedAccounts runs after refreshAccountUi
     * because it reads the branch and account type spinners that the refresh fills.
     */
    private void selectTradeType(int index) {
        if (index >= AppCore.getInstance().getStockDataManager().getBranches().size()) {// 如果选中的是普通用户账号
            isAccountMode = false;
            this.inputTypeRow.setVisibility(View.GONE);
            this.verifyRow.setVisibility(View.GONE);
            this.safetyTypeRow.setVisibility(View.GONE);
            this.safetyPwdRow.setVisibility(View.GONE);

        } else {// 如果选中的是任一交易品种

            safetyTypeRow.setVisibility(View.VISIBLE);
            verifyRow.setVisibility(View.VISIBLE);
            safetyPwdRow.setVisibility(View.VISIBLE);

            this.currentTradeType = AppCore.getInstance().getStockDataManager().getBranches().get(index);
            // 刷新UI
            refreshAccountUi();
            loadRememberedAccounts();
            this.inputTypeRow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empties the account, password and safety fields; remembered settings in the store stay.
     */
    protected void clearInputs() {
        this.accountEdit.setText("");
        this.passwordEdit.setText("");
        this.safetyPasswordEdit.setText("");
    }

    /**
     * Hybrid login shows 用户账号-style user login wording; every other start shows trade login.
     */
    @Override
    public CharSequence getCustomeTitle() {
        return isHybridLogin ? "用户登录" : "交易登录";
    }


    @Override
    protected void onBeforeLoginInit() {
        super.onBeforeLoginInit();
    }

    /**
     * With custom exit enabled, any open keyboard is hidden and then the app exit helper runs.
     * Otherwise the base class handles the button.
     */
    @Override
    public void handleLeftHomeButton() {
        if (AppCore.getInstance().getStorageManager().isCustomExit()) {
            if ((this.keyBoardPanel != null && this.keyBoardPanel.isShowing()) || (this.softKeyBoard != null && this.softKeyBoard.isShowing())) {
                hideKeyBoards();
            }
            AppExitHelper.exit(this);
        } else {
            super.handleLeftHomeButton();
        }
    }

    /**
     * When the configured menu contains item 1-31, the right button opens it; otherwise the base
     * class handles it.
     */
    @Override
    public void handleRightHomeButton() {
        if (getWinnerApplication().getStorageManager().getMenuItems().containsKey("1-31")) {
            TradeNavigator.navigate(LoginActivity.this, "1-31");
        } else {
            super.handleRightHomeButton();
        }

    }

    /**
     * Request 0 returns a branch code and a session name joined by &; for example, X&Y splits into
     * X and Y, and any other shape leaves both empty. Saved sessions whose token equals the name
     * are collected, the one with the same branch code sets selectedBranchIndex, and the trade
     * type whose id equals the name is selected in the spinner.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0 && resultCode != RESULT_CANCELED) {
            String result = data.getAction();
            String[] s = result.split("&");
            String branchCode = "";
            String sessionName = "";
            if (s != null && s.length == 2) {
                branchCode = s[0];
                sessionName = s[1];
            }

            String[] sessions = getWinnerApplication().getPreferences().getSessions();
            // With no saved sessions, the method returns without touching the spinner.
            if (sessions == null || sessions.length == 0) {
                return;
            }
            this.branchItemList = new ArrayList<SessionInfoParser>();
            for (int i = 0; i < sessions.length; i++) {
                SessionInfoParser sessionInfo = new SessionInfoParser(this);
                sessionInfo.parse(sessions[i]);
                if (sessionInfo.sessionToken.equals(sessionName)) {
                    this.branchItemList.add(sessionInfo);
                    if (sessionInfo.branchCode.equals(branchCode)) {
                        this.selectedBranchIndex = this.branchItemList.size() - 1;
                    }
                }
            }

            if (AppCore.getInstance().getStockDataManager().getBranches() != null) {
                for (int i = 0; i < AppCore.getInstance().getStockDataManager().getBranches().size(); i++) {
                    if (sessionName.equals("" + AppCore.getInstance().getStockDataManager().getBranches().get(i).getId())) {
                        try {
                            this.tradeTypeSpinner.setSelection(i);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * With custom exit enabled, Back first closes an open keyboard and consumes the key, and a
     * Back with no keyboard open exits the app. Other keys, and every key in normal mode, go to
     * the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (AppCore.getInstance().getStorageManager().isCustomExit() && keyCode == KeyEvent.KEYCODE_BACK) {// 后退键
            if ((this.keyBoardPanel != null && this.keyBoardPanel.isShowing()) || (this.softKeyBoard != null && this.softKeyBoard.isShowing())) {
                hideKeyBoards();
                return true;
            }
            AppExitHelper.exit(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The menu bar is rebuilt on every resume, so the launch target is applied again each
        // time.
        setupTradeTypeMenu();
    }

    /**
     * Fills the menu bar with the trade type names and styles each radio button, showing the first
     * one as selected. It then resolves a launch target: a trade_type string of stock, margin or
     * option overrides the tradeType id with 1, 3 or 4. A found target hides the bar, shows its
     * name as the title and selects that type, unless showScrollMenuBraTitle is true.
     */
    private void setupTradeTypeMenu() {
        if (this.tradeTypeNames != null && this.tradeTypeNames.size() > 0) {
            String[] arrays = new String[this.tradeTypeNames.size()];
            for (int i = 0; i < arrays.length; i++) {
                arrays[i] = (String) this.tradeTypeNames.get(i);
            }
            scrollMenuBar.setItems(arrays);
            scrollMenuBar.setBackgroundColorRes(R.color.white_list_bg);
            RadioGroup radioGroup = (RadioGroup) scrollMenuBar.getChildAt(0).findViewById(R.id.radioGroup);
            scrollMenuBar.getChildAt(0).findViewById(R.id.index_layout).setVisibility(View.GONE);
            radioGroup.setBackgroundColor(AppCore.getInstance().getContext().getResources().getColor(R.color.title_bg_red));
            radioGroup.setGravity(Gravity.CENTER);
            RadioButton button;
            for (int j = 0; j < radioGroup.getChildCount(); j++) {
                button = (RadioButton) radioGroup.getChildAt(j);
                button.setPadding(10, 10, 10, 10);
                button.setBackgroundDrawable(AppCore.getInstance().getContext().getResources().getDrawable(R.drawable.title_radio_unselected_bg));
                button.setTextColor(AppCore.getInstance().getContext().getResources().getColor(R.color.white_list_bg));
                button.setGravity(Gravity.CENTER_VERTICAL);
            }
            radioGroup.getChildAt(0).setBackgroundDrawable(AppCore.getInstance().getContext().getResources().getDrawable(R.drawable.title_radio_selected_bg));
            ((RadioButton) radioGroup.getChildAt(0)).setTextColor(AppCore.getInstance().getContext().getResources().getColor(R.color.title_bg_red));
        }
        int targetIndex = launchIntent.getIntExtra("tradeType", -1);
        if (!TextUtils.isEmpty(launchIntent.getStringExtra("trade_type"))) {
            String tradeType = launchIntent.getStringExtra("trade_type");
            if (tradeType.equals("stock")) {
                targetIndex = 1;
            } else if (tradeType.equals("margin")) {
                targetIndex = 3;
            } else if (tradeType.equals("option")) {
                targetIndex = 4;
            }
        }
        Boolean isNeedHide = launchIntent.getBooleanExtra("showScrollMenuBraTitle", false);
        if (targetIndex != -1) {
            // The id is turned into a menu position through its label. The loop does not break, so
            // the last matching label wins. A label not in the menu leaves -1.
            Object targetLabel = AccountBranch.getTypeLabel(targetIndex);
            targetIndex = -1;
            for (int i = 0; i < this.tradeTypeNames.size(); i++) {
                if (this.tradeTypeNames.get(i).equals(targetLabel)) {
                    targetIndex = i;
                }
            }

            if (!isNeedHide && targetIndex != -1) {
                this.titleText.setVisibility(View.VISIBLE);
                this.scrollMenuBar.setVisibility(View.GONE);
                titleText.setText(this.tradeTypeNames.get(targetIndex));
                this.currentTradeType = AppCore.getInstance().getStockDataManager().getBranches().get(targetIndex);
                this.selectedTradeTypeIndex = targetIndex;
                selectTradeType(targetIndex);
            }
        }

        this.scrollMenuBar.setMenuListener(scrollMenuListener);
    }

    /**
     * Returns the whole days from otherDay to curDay, both in yyyyMMdd form, truncated toward
     * zero; a curDay three days after otherDay gives 3, and swapping them gives -3. A date that
     * fails to parse is logged and the calendar keeps its previous time: the current time for
     * curDay, curDay's time for otherDay.
     */
    public int daysBetween(String curDay, String otherDay) {
        Calendar instance = Calendar.getInstance();
        try {
            instance.setTime((new SimpleDateFormat("yyyyMMdd")).parse(curDay));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long startTime = instance.getTimeInMillis();
        try {
            instance.setTime((new SimpleDateFormat("yyyyMMdd")).parse(otherDay));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long endTime = instance.getTimeInMillis();

        long interval = ((startTime - endTime) / (1000 * 60 * 60 * 24));

        return Integer.parseInt(String.valueOf(interval));
    }

    /**
     * Returns the type of the item at the spinner's position as text. Any failure, such as no
     * adapter or no selection, yields 1.
     */
    final String getSelectedAccountType() {
        String accType;
        try {
            Adapter adapter = this.accountTypeSpinner.getAdapter();
            accType = String.valueOf(((AccountItem) ((ArrayAdapter<?>) adapter).getItem(this.accountTypeSpinner.getSelectedItemPosition())).type);
        } catch (Exception e) {
            e.printStackTrace();
            accType = "1";
        }
        return accType;
    }

    /**
     * Same lookup as getSelectedAccountType but returns the item's name, with 账号 when the lookup
     * fails.
     */
    final String getSelectedAccountName() {
        String accName;
        try {
            Adapter adapter = this.accountTypeSpinner.getAdapter();
            accName = String.valueOf(((AccountItem) ((ArrayAdapter<?>) adapter).getItem(this.accountTypeSpinner.getSelectedItemPosition())).name);
        } catch (Exception e) {
            e.printStackTrace();
            accName = "账号";
        }
        return accName;
    }

    /**
     * Suggests only the remembered accounts whose key matches the current trade type id, the
     * selected account type and the branch code. With no stored history nothing changes, so
     * earlier suggestions stay.
     */
    final void loadRememberedAccounts() {
        String accounts = ConfigStore.getInstance(this).get("winner_trade_acfcount");
        if (accounts != null) {
            int tradeType = this.currentTradeType.getId();
            // The account type is read from the spinner's adapter, which also holds the appended
            // 用户账号 entry.
            String accountType = getSelectedAccountType();

            String tableIds = "";
            int position = this.branchSpinner.getSelectedItemPosition();
            // The branch code is empty when the spinner has no selection or the type has no branch
            // table, and only keys built with an empty branch then match.
            if (position != -1 && this.currentTradeType.getBranches() != null) {
                tableIds = this.currentTradeType.getBranches()[1][position];
            }

            String[] accountArray = accounts.split(",");
            List<String> list = new ArrayList<String>();
            for (String s : accountArray) {
                AccountKey key = AccountKey.parse(s);
                if (key != null &&
                        key.getTradeType() == tradeType &&
                        key.getAccountType().equals(accountType) &&
                        key.getBranch().equals(tableIds)) {
                    list.add(key.getAccountName());
                }
            }

            // 刷新自动完成列表
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.trade_login_account_dropdown_item, list);
            this.accountEdit.setAdapter(adapter);
        }
    }

    /**
     * When menu item 1-31 is present, the right button's image depends on
     * StringUtils.getRemainingDays: one image above 30 days and the other at 30 or fewer.
     */
    @Override
    public void setRightHomeButtonText(ImageButton button) {
        if (getWinnerApplication().getStorageManager().getMenuItems().containsKey("1-31")) {
            if (this.rightHomeButton != null) {
                if (StringUtils.getRemainingDays() > 30) {
                    this.rightHomeButton.setImageResource(R.drawable.home_title_btn_anquanshengji);
                } else {
                    this.rightHomeButton.setImageResource(R.drawable.home_title_btn_anquan);
                }
            }
        } else {
            super.setRightHomeButtonText(button);
        }
    }
}
