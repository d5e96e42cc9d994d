/*
 * Turns login replies from the trading counter into a stored account and the next screen for
 * LoginActivity. handleMessage drops stale or duplicate replies and handles some function ids
 * directly. For a login reply it calls buildLoginModel, saves the account and the remembered form
 * fields, then passes through an optional test-status notice, showSecurityInfo and
 * navigateAfterLogin, with dialog listeners carrying the flow across clicks. buildLoginModel must
 * run first because it fills the activity's stock or margin response that showSecurityInfo reads.
 * The activity's loginSucceeded flag, set while building and cleared in navigateAfterLogin, blocks
 * a second login reply in between; failed replies go to LoginErrorRunnable.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.trade.request.UserSessionResponse;
import com.wellebex.sdk.common.busi.packet.trade.fund.SessionResponse;
import com.wellebex.sdk.protocol.biz.packet.trade.account.CorpAccountResponse;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.base.viewImpl.TradeView.TradeHomeView;
import com.wellebex.winner.cache.ViewCache;
import com.wellebex.winner.model.AccountBranch;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.model.AccountItem;
import com.wellebex.winner.navigation.AccountUtils;
import com.wellebex.winner.navigation.ConfigStore;
import com.wellebex.winner.navigation.SessionCallback;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.navigation.TradeNavigator;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 登录结果处理
 *
 */
class LoginResultHandler extends Handler
{
    /**
     * The no-argument Handler constructor binds to the Looper of the constructing thread, so
     * handleMessage runs on that thread.
     */
    LoginResultHandler(LoginActivity loginActivity)
    {
        activity = loginActivity;
    }

    /**
     * Builds the logged-in account from a login reply. Returns null when the function id is not
     * 200 or 28017, when a 200 reply arrives with trade type 2 selected, or when no fund account
     * came back. Besides the returned model it writes to the activity: the parsed login response
     * for the trade type, loginSucceeded, isMarginLogin and the trade type's AccountBranch.
     */
    private AccountInfo buildLoginModel(Packet response)
    {
        AccountInfo accountData = null;
        if (response.getFunctionId() == 200 || response.getFunctionId() == 28017)// 登录成功
        {
            // With trade type 2 only a 28017 reply produces an account; a 200 reply returns null
            // here, so handleMessage stores and navigates nothing for it.
            if (response.getFunctionId() == 200
                    && activity.currentTradeType.getTradeType() == 2)
            {
                return null;
            }
            FieldParser para = new FieldParser(response.getMessageBody());

            // 保存资金账号，后面操作需要
            String fundAccount = para.getString("fund_account");
            // A null or whitespace-only fund account aborts the build with a toast; the caller
            // then sees null and skips saving and navigation, and loginSucceeded is left
            // unchanged.
            if (fundAccount == null || fundAccount.trim().length() <= 0)
            {
                // 如果没有返回资金账号，则提示错误信息并返回
                activity.showToast("柜台没有返回资金账号！");
                return null;
            }
            Map<String, String> accountSession = new HashMap<String, String>(); // 保存用户信息
            accountSession.put("fund_account", fundAccount);
            if (!TextUtils.isEmpty(para.getString("client_name")))
            {
                accountSession.put("client_name", para.getString("client_name"));
            }
            String branchNo = para.getString("branch_no");
            // A branch returned by the counter wins for both branch_no and op_branch_no; a blank
            // one falls back to the branch spinner.
            if (branchNo != null && branchNo.trim().length() > 0)
            {
                // 如果柜台返回了营业部编号
                accountSession.put("branch_no", branchNo);
                accountSession.put("op_branch_no", branchNo);
            } else
            {
                // 如果柜台没有返回，则取当前选择营业部
                int selectPosition = activity.branchSpinner.getSelectedItemPosition();
                // Position -1 means nothing is selected, and then neither branch key is set.
                // Otherwise the position indexes row 1 of getBranches(), so selection 2 stores
                // getBranches()[1][2] under both keys.
                if (selectPosition != -1)
                {
                    accountSession.put("branch_no",
                            activity.currentTradeType.getBranches()[1][selectPosition]);
                    accountSession.put("op_branch_no",
                            activity.currentTradeType.getBranches()[1][selectPosition]);
                }
            }
            // These fields are stored as returned, even when null; only client_name is skipped
            // when empty.
            accountSession.put("client_id", para.getString("client_id"));
            accountSession.put("init_date", para.getString("init_date"));
            accountSession.put("login_date",
                    AccountUtils.formatDateTime(para.getString("login_date"), para.getString("login_time")));
            accountSession.put("client_rights", para.getString("client_rights"));
            // Parses the reply body again as the response class of the selected trade type and
            // keeps it on the activity for showSecurityInfo and navigateAfterLogin. Case 1 has no
            // break and falls into case 4, so both use CorpAccountResponse. Any other trade type
            // parses nothing, adds no session keys and leaves loginSucceeded false.
            switch (activity.currentTradeType.getTradeType())
            {

                case 2:
                    // 基金业务
                    activity.fundLoginRequest = new SessionResponse(response.getMessageBody());
                    // From here until navigateAfterLogin clears it, handleMessage ignores further
                    // successful replies.
                    activity.loginSucceeded = true;
                    accountSession.put("SessionNo", activity.fundLoginRequest.getSessionNo());
                    accountSession.put("UserCode", activity.fundLoginRequest.getUserCode());
                    break;

                case 3:
                    // 融资融券业务
                    activity.marginLoginRequest = new UserSessionResponse(response.getMessageBody());
                    activity.loginSucceeded = true;
                    accountSession.put("SessionNo", activity.marginLoginRequest.getSessionNo());
                    accountSession.put("UserCode", activity.marginLoginRequest.getUserCode());
                    accountSession.put("UserParam1", activity.marginLoginRequest.getUserParam1());
                    accountSession.put("UserParam2", activity.marginLoginRequest.getUserParam2());
                    accountSession.put("UserParam3", activity.marginLoginRequest.getUserParam3());
                    break;

                case 1:
                    // 普通业务
                case 4:
                    // 期权
                    activity.stockLoginRequest = new CorpAccountResponse(response.getMessageBody());
                    activity.loginSucceeded = true;
                    accountSession.put("SessionNo", activity.stockLoginRequest.getSessionNo());
                    accountSession.put("UserCode", activity.stockLoginRequest.getUserCode());
                    accountSession.put("UserParam1", activity.stockLoginRequest.getUserParam1());
                    accountSession.put("UserParam2", activity.stockLoginRequest.getUserParam2());
                    accountSession.put("UserParam3", activity.stockLoginRequest.getUserParam3());
                    accountSession.put("corp_end_date",
                            activity.stockLoginRequest.getCorpEndDate());
                    // tempRiskLevel first holds the raw level code and is then overwritten with
                    // the display name stored as corp_risklevel_name.
                    String tempRiskLevel = activity.stockLoginRequest.getCorpRiskLevel();
                    accountSession.put("corp_risk_level",
                            activity.stockLoginRequest.getCorpRiskLevel());
                    String tempStockLabel = activity.stockLoginRequest.getCorpRiskLevelName();
                    // The counter's level name is preferred. Only when that name is blank and a
                    // level code exists is a name derived from the code; if both are blank, the
                    // blank name is stored.
                    if (StringUtils.isBlank(tempStockLabel) && !StringUtils.isBlank(tempRiskLevel))
                    {
                        tempRiskLevel = StringUtils.getRiskLevelName(tempRiskLevel);
                    } else
                    {
                        tempRiskLevel = tempStockLabel;
                    }
                    accountSession.put("corp_valid_flag", activity.stockLoginRequest.getCorpValidFlag());
                    accountSession.put("corp_risklevel_name", tempRiskLevel);
                    break;

            }
            // The account type spinner position must be a valid index into the trade type's
            // account types; the chosen item supplies input_content and content_type.
            int selectPosition = activity.accountTypeSpinner.getSelectedItemPosition();
            accountSession
                    .put("input_content", ((AccountItem) activity.currentTradeType.getAccountTypes().get(
                            selectPosition)).inputContent);
            accountSession.put("content_type",
                    ((AccountItem) activity.currentTradeType.getAccountTypes().get(selectPosition)).contentType);
            // The account and password are taken from the form as they stand when the reply
            // arrives.
            accountSession.put("account_content", activity.accountEdit.getText().toString());
            accountSession.put("password", activity.passwordEdit.getText().toString());
            // Without loaded safety types the safety product is stored as "0". Otherwise the code
            // of the selected safety type is used, so the spinner position must index
            // safetyTypeList.
            String safety_product = activity.safetyTypeList.size() > 0 ? activity.safetyTypeList
                    .get(activity.safetyTypeSpinner.getSelectedItemPosition()).getCode() : "0";
            accountSession.put("entrust_safety", safety_product);
            accountData = new AccountInfo();
            accountData.setSession(accountSession);
            // One reply row per shareholder account: the order forms offer these.
            para.beforeFirst();
            while (para.next()) {
                // Rows with an empty stock_account are skipped; each other row adds its exchange
                // type, account and seat.
                if (!StringUtils.isEmpty(para.getString("stock_account"))) {
                    accountData.addStockAccount(para.getString("exchange_type"), para.getString("stock_account"),
                            para.getString("seat_no"));
                }
            }
            // asset_type overrides the trade type chosen in the form. "0" gives stock option (4)
            // when the option login flag is set and ordinary (1) otherwise; "1" gives margin (3)
            // and sets isMarginLogin. Empty or other values leave the branch and isMarginLogin as
            // they were. showSecurityInfo later picks its dialog from this type name.
            AccountBranch branchType = activity.currentTradeType.getAccountBranch();
            String assetProp = para.getString("asset_type");
            if (!StringUtils.isEmpty(assetProp))
            {
                if ("0".equals(assetProp) && activity.isOptionLogin)
                {
                    activity.isMarginLogin = false;
                    branchType.setTypeName("股票期权");
                    branchType.setTradeType(4);
                } else if ("0".equals(assetProp))
                {
                    activity.isMarginLogin = false;
                    branchType.setTypeName("普通交易");
                    branchType.setTradeType(1);
                } else if ("1".equals(assetProp))
                {
                    activity.isMarginLogin = true;
                    branchType.setTypeName("融资融券");
                    branchType.setTradeType(3);
                }
            }
            accountData.setAccountBranch(branchType);
            accountData.setLoginOptions(activity.getLoginOptions());
            accountData.setLoginExtras(activity.getLoginExtras());
        }
        return accountData;
    }

    /**
     * 显示柜台返回的安全信息
     *
     * @param message
     *            信息
     * @param response
     *            返回的数据包
     */
    void showSecurityInfo(String message, AccountInfo accountData, Packet response)
    {
        boolean isShowSecurityDialog =
                AppCore.getInstance().getConfigManager()
                        .getBooleanConfig("trade_login_show_security_info");
        if (activity.getWinnerApplication().getFunctionManager().isFunctionEnabled("1-21-20") && isShowSecurityDialog)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            LayoutInflater factory =
                    (LayoutInflater) activity
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View courseTypeEntry = factory.inflate(R.layout.safety_info, null);
            // 设置提示记住当前选择对话框按钮
            ((CheckBox) courseTypeEntry.findViewById(R.id.tips_show))
                    .setOnCheckedChangeListener(activity.rememberCheckedListener);
            TextView reservedInfo = (TextView) courseTypeEntry.findViewById(R.id.reserved_info);
            TextView lastLoginDate = (TextView) courseTypeEntry.findViewById(R.id.last_login_time);
            TextView networkAddr = (TextView) courseTypeEntry.findViewById(R.id.network_addr);
            TextView macAddr = (TextView) courseTypeEntry.findViewById(R.id.mac_addr);
            TextView addr = (TextView) courseTypeEntry.findViewById(R.id.addr);
            TextView safetyInfoTips = (TextView) courseTypeEntry.findViewById(R.id.safety_info_tips);

            // 地区行
            LinearLayout layoutRegon = (LinearLayout) courseTypeEntry
                    .findViewById(R.id.regon_row);

            // The configured service telephone is formatted into the safety_info_tips text.
            String servicesTelephoneConf = activity.getWinnerApplication().getConfigManager()
                    .getConfig("sercices_telephone");
            String tips = String
                    .format(activity.getText(R.string.safety_info_tips).toString(),
                            servicesTelephoneConf);
            safetyInfoTips.setText(tips);
            String tmpReservedInfo = null;
            String tmpLastLoginDate = null;
            String tmpNetworkAddr = null;
            String tmpMacAddr = null;
            String tmpAddr = null;
            // Values come from the login response that buildLoginModel parsed for this trade type:
            // types 1 and 4 read the stock response and 3 reads the margin response. Other types
            // leave all five null, and null is then stored and shown. When the counter gives no
            // network address, activity.accountNumber is shown instead.
            if (1 == activity.currentTradeType.getTradeType()
                    || 4 == activity.currentTradeType.getTradeType())
            {// 普通业务
                tmpReservedInfo = activity.stockLoginRequest.getReservedInfo();
                tmpLastLoginDate = accountData.getLastLoginDate();
                tmpNetworkAddr =
                        activity.stockLoginRequest.getNetworkAddr() != null ? activity.stockLoginRequest.getNetworkAddr()
                                : activity.accountNumber;
                tmpMacAddr = activity.stockLoginRequest.getMacAddr();
                tmpAddr = activity.stockLoginRequest.getAddress();
            } else if (3 == activity.currentTradeType.getTradeType())
            {// 融资融券
                tmpReservedInfo = activity.marginLoginRequest.getReservedInfo();
                tmpLastLoginDate = accountData.getLastLoginDate();
                tmpNetworkAddr =
                        activity.marginLoginRequest.getNetworkAddr() != null ? activity.marginLoginRequest.getNetworkAddr()
                                : activity.accountNumber;
                tmpMacAddr = activity.marginLoginRequest.getMacAddr();
                tmpAddr = activity.marginLoginRequest.getAddress();
            }
            // The values are copied onto the account model whether or not the dialog is shown
            // later.
            accountData.setReservedInfo(tmpReservedInfo);
            accountData.setNetworkAddr(tmpNetworkAddr);
            accountData.setMacAddr(tmpMacAddr);
            accountData.setAddress(tmpAddr);
            reservedInfo.setText(tmpReservedInfo);
            lastLoginDate.setText(tmpLastLoginDate);
            networkAddr.setText(tmpNetworkAddr);
            macAddr.setText(tmpMacAddr);
            addr.setText(tmpAddr);

            builder.setTitle("安全信息");
            builder.setView(courseTypeEntry);
            // Non-cancelable, so the back key cannot close it; the only way out is its OK button,
            // which dismisses it and continues to navigateAfterLogin.
            AlertDialog securityDlg =
                    builder.setCancelable(false)
                            .setPositiveButton("确定", new DismissThenEnterListener(this, response))
                            .create();
            // unified_ismiss_value hides the region row when true. Together with
            // is_need_safety_info_margin, it also lets a margin login skip the dialog.
            boolean boolean_show_regoin_value =
                    AppCore.getInstance().getConfigManager()
                            .getBooleanConfig("unified_ismiss_value");
            boolean has_show_margin_regoin_value =
                    AppCore.getInstance().getConfigManager()
                            .getBooleanConfig("is_need_safety_info_margin");
            if (boolean_show_regoin_value)
            {
                layoutRegon.setVisibility(View.GONE);
            } else
            {
                layoutRegon.setVisibility(View.VISIBLE);
            }
            // The type name, possibly rewritten from asset_type in buildLoginModel, picks the
            // path. Only the three names set there are recognised; any other name takes the last
            // branch.
            AccountBranch branchType = accountData.getAccountBranch();
            if (branchType.getTypeName().equals("普通交易") || branchType.getTypeName().equals("股票期权"))
            {
                securityDlg.show();
            } else if (branchType.getTypeName().equals("融资融券"))
            {
                // A margin account skips the security dialog only when both config flags are true.
                // Then the counter message, if any, gets its own dialog whose OK navigates.
                if (boolean_show_regoin_value && has_show_margin_regoin_value)
                {
                    if (!StringUtils.isEmpty(message))
                    {
                        new AlertDialog.Builder(activity)
                                .setCancelable(false)
                                .setMessage(message)
                                .setPositiveButton("确定", new EnterHomeListener(this, response))
                                .create().show();
                    } else
                    {
                        navigateAfterLogin(response);
                    }
                    // Returns so that the message step below, which is meant to appear over the
                    // security dialog, does not run.
                    return;
                } else
                {
                    securityDlg.show();
                }
            } else
            {
                // A trade type with no security information to show (futures) goes on as the
                // login does without the dialog.
                if (!StringUtils.isEmpty(message))
                {
                    new AlertDialog.Builder(activity).setCancelable(false).setMessage(message)
                            .setPositiveButton("确定", new CancelEnterListener(this, response)).create()
                            .show();
                } else
                {
                    navigateAfterLogin(response);
                }
                return;
            }

            // 如果柜台返回了提示信息则提示给用户
            if (!StringUtils.isEmpty(message))
            {
                new AlertDialog.Builder(activity).setMessage(message)
                        .setPositiveButton("确定", null).create().show();
            }
        } else
        {
            // 如果柜台返回了提示信息则提示给用户
            if (!StringUtils.isEmpty(message))
            {
                // Without the security dialog, a message must be confirmed before navigating; with
                // no message, navigation is immediate.
                new AlertDialog.Builder(activity).setCancelable(false).setMessage(message)
                        .setPositiveButton("确定", new CancelEnterListener(this, response)).create()
                        .show();
            } else
            {
                navigateAfterLogin(response);
            }
        }
    }

    /**
     * 登录后跳转
     *
     * @param response
     *            返回的数据包
     */
    void navigateAfterLogin(Packet response)
    {
        String alreadyOpenedPriceRemind = AppCore.getInstance().getConfigManager().getConfig(
                "priceremind_enable");
        // The push alias is set only when priceremind_enable is "1" and a current account exists.
        if (alreadyOpenedPriceRemind != null && "1".equals(alreadyOpenedPriceRemind))
        {
            AccountInfo account = AppCore.getInstance().getStockDataManager().getCurrentAccount();
            if (account != null)
            {
                JPushInterface.setAlias(AppCore.getInstance().getContext(), 9999, account.getAccountAlias());
            }
        }
        // my_hold_page is read from launchIntent, while the later extras come from getIntent().
        // This path finishes without clearing loginSucceeded.
        if (activity.launchIntent.getBooleanExtra("my_hold_page", false))
        {
            activity.finish();
            return;
        } else
        {
            // Cleared so that a later login reply is handled again rather than dropped by the
            // check in handleMessage.
            activity.loginSucceeded = false;
            Intent intent = activity.getIntent();
            String nextActivityId;
            if (intent.getSerializableExtra("icon_home_data") != null) {
                Intent jumpIntent = new Intent("com.wellebex.hsnet.maidanbao.local.homeiconjump");
                jumpIntent.putExtra("icon_home_data", intent.getSerializableExtra("icon_home_data"));
                LocalBroadcastManager.getInstance(activity).sendBroadcast(jumpIntent);
                activity.finish();
                return;
            }
            // from_activity_id returns the user to the requesting screen: "1-80" goes to
            // appConfig.handleIntent, and any other id goes to TradeNavigator with the current
            // intent.
            if (!StringUtils.isEmpty(activity.getIntent().getStringExtra("from_activity_id"))) {
                String packetType = activity.getIntent().getStringExtra("from_activity_id");
                if ("1-80".equals(packetType))
                    activity.appConfig.handleIntent(activity, intent);
                else
                    TradeNavigator.navigateWithIntent(activity, activity.getIntent().getStringExtra("from_activity_id"), activity.getIntent());
                activity.finish();
                return;
            }
            nextActivityId = intent.getStringExtra("next_activity_id");
            String msg = "";
            // Today as yyyyMMdd in the default time zone, used by the expiry checks below.
            Date now = new Date(System.currentTimeMillis());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            String nowStr = sdf.format(now);
            if (nextActivityId != null)
            {
                // Both my-info paths send a fund sign update for the new current account; only
                // "my_info_login" also opens 1-33. The activity then finishes at the end.
                if (nextActivityId.equals("my_info_login_return")
                        || intent.getBooleanExtra("my_info_switch_account", false))
                {
                    TradeRequests.sendFundSignUpdate(AppCore.getInstance().getStockDataManager()
                            .getCurrentAccount().getUserId(), AppCore.getInstance().getStockDataManager().getCurrentAccount().getFundAccount(),
                            this);
                } else if (nextActivityId.equals("my_info_login"))
                {// 我的
                    TradeRequests.sendFundSignUpdate(AppCore.getInstance().getStockDataManager()
                            .getCurrentAccount().getUserId(), AppCore.getInstance().getStockDataManager().getCurrentAccount().getFundAccount(),
                            this);
                    TradeNavigator.navigateWithIntent(activity, "1-33", new Intent());
                } else if (activity.stockLoginRequest != null
                        && ("1".equals(activity.stockLoginRequest.getCorpValidFlag())
                        || "2".equals(activity.stockLoginRequest.getCorpValidFlag())))
                {
                    // The assessment warnings apply only for two app_type values; for any other
                    // value the user goes straight to nextActivityId.
                    if (("xsdzq".equals(AppCore.getInstance().getConfigManager()
                            .getConfig("app_type")))
                            || ("dfzq".equals(AppCore.getInstance().getConfigManager()
                            .getConfig("app_type"))))
                    {
                        if (("1").equals(activity.stockLoginRequest.getCorpValidFlag()))
                        {
                            String endDate = activity.stockLoginRequest.getCorpEndDate();
                            // Both sides are compared as strings, which matches date order only
                            // while the end date uses the same fixed-width yyyyMMdd form. An end
                            // date equal to today counts as expired.
                            if (endDate.compareTo(nowStr) <= 0)
                            {// 过期
                                msg = "您的风险等级评估已经过期，请您点击链接（系统跳转链接）重新测评，由此给您带来的不便敬请谅解.";
                            }
                        } else
                        {
                            msg = "尊敬的投资者，您尚未进行风险承受能力等级测评，为了更好的保护您的投资权益，请您尽快完成风险承受能力测评问卷，谢谢！";
                        }
                        // With a warning, the dialog's buttons take over the flow and the method
                        // returns without finishing; with none, it falls through to navigation.
                        if (!StringUtils.isEmpty(msg))
                        {
                            new AlertDialog.Builder(activity)
                                    .setMessage(msg)
                                    .setNegativeButton("继续使用",
                                            new TradeExitPageDialogListener(this, nextActivityId, intent))
                                    .setPositiveButton("重新评测", new TradeExitDialogListener(this, intent))
                                    .show();
                            return;
                        }
                    }
                    TradeNavigator.navigateWithIntent(activity, nextActivityId, intent);
                } else
                {
                    // Valid flags other than "1" or "2", or a missing stock response, land here.
                    // The near-expiry warning needs a stock response and one of the two app_type
                    // values, and it fires when daysBetween gives 30 or less.
                    if (activity.stockLoginRequest != null
                            && ("xsdzq".equals(AppCore.getInstance().getConfigManager()
                            .getConfig("app_type")) || "dfzq"
                            .equals(AppCore.getInstance().getConfigManager()
                                    .getConfig("app_type"))))// 可能过期
                    {
                        // 计算到期时间和今天的时间差
                        String endDate = activity.stockLoginRequest.getCorpEndDate();
                        if (activity.daysBetween(endDate, nowStr) <= 30)
                        {// 快过期了
                            msg = "您的风险等级评估即将到期，请您点击链接（系统跳转链接）重新测评，由此给您带来的不便敬请谅解";
                            new AlertDialog.Builder(activity)
                                    .setMessage(msg)
                                    .setNegativeButton("继续使用",
                                            new TradeExitPageDialogAltListener(this, nextActivityId,
                                                    intent))
                                    .setPositiveButton("重新评测", new TradeExitDialogAltListener(this, intent))
                                    .show();
                            return;
                        }
                    }
                    TradeNavigator.navigateWithIntent(activity, nextActivityId, intent);
                }
            } else {
                // Trade type 1 maps to tab 0, 3 to tab 1 and 4 to tab 2; other types navigate with
                // a null id. The is_account_login extra suppresses the tab switch and route, and
                // it is removed so it applies only once. The futures login (28017) opens 2-6.
                if (response.getFunctionId() == 200) {
                    int tabIndex;
                    if (activity.currentTradeType.getTradeType() == 1) {
                        tabIndex = 0;
                    } else if (activity.currentTradeType.getTradeType() == 3) {
                        tabIndex = 1;
                    } else if (activity.currentTradeType.getTradeType() == 4) {
                        tabIndex = 2;
                    } else
                        tabIndex = -1;
                    if (tabIndex != -1) {
                        // The cached home view is used only when it is a TradeHomeView; otherwise
                        // routeActivity runs with nextActivityId, which is null on this branch.
                        BaseView homeView = ViewCache.getInstance().getCachedHomeView();
                        if (!intent.getBooleanExtra("is_account_login", false)) {
                            if(homeView != null && homeView instanceof TradeHomeView) {
                                ((TradeHomeView) homeView).selectTab(tabIndex);
                            }else
                                TradeNavigator.routeActivity(activity, nextActivityId, intent);
                        }
                        intent.removeExtra("is_account_login");
                    } else {
                        TradeNavigator.navigateWithIntent(activity, nextActivityId, intent);
                    }
                } else if (response.getFunctionId() == 28017)
                {
                    TradeNavigator.navigateWithIntent(activity, "2-6", intent);
                }
            }
            // This finish also ends the flag paths that had no warning and the sign-update paths.
            activity.finish();
            return;
        }
    }

    /**
     * message.obj must be a Packet. Both progress dialogs are dismissed for every reply before any
     * check. A reply counts as success only with return code 0 and error number "0"; any other
     * reply, whatever its sender, goes to LoginErrorRunnable.
     */
    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        Packet response = (Packet) message.obj;
        activity.dismissProgressDialog();
        activity.loginProgressDialog.dismiss();
        if (response.getReturnCode() == 0 && response.getErrorNo().equals("0"))
        {
            // 添加回调相同的判断
            if ((response.getSenderId() == activity.requestId || response.getSenderId() == 0)
                    && !activity.isFinishing() && !activity.loginSucceeded)
            {
                if (activity.isAccountMode && response.getFunctionId() == 20056)
                {
                    activity.showPhoneQueryDialog(response);
                    return;
                }
                //缓存client_id
                if (response.getFunctionId() == 710030) {
                    FieldParser para = new FieldParser(response.getMessageBody());
                    AccountInfo accountInfo = AppCore.getInstance().getStockDataManager().getCurrentAccount();
                    accountInfo.setClientId(para.getString("client_id"));
                }
                if (response.getFunctionId() == 65040)// 发送短信返回结果
                {
                    StringUtils.showToast("短信已发送");
                    return;
                }
                if (response.getFunctionId() == 28009) {
                    activity.requestSafetyCode(response);
                    return;
                } else if (response.getFunctionId() == 28363) {
                    activity.handleAccountLoginResponse(response);
                } else {
                    // A separate parser over the same body, so alert_info and sys_status are read
                    // without the row iteration done inside buildLoginModel.
                    FieldParser para = new FieldParser(response.getMessageBody());
                    AccountInfo accountData = buildLoginModel(response);
                    if (accountData != null) {
                        AppCore.getInstance().getStockDataManager().setCurrentAccount(accountData, true);
                        int marginGuaranteeSubmit = AppCore.getInstance().getConfigManager()
                                .getIntConfig("margin_guarantee_submit");
                        // Any margin_guarantee_submit value other than 0 and 4 attaches an empty
                        // linked account to the new current account.
                        if (marginGuaranteeSubmit != 0 && marginGuaranteeSubmit != 4) {
                            AppCore.getInstance().getStockDataManager().getCurrentAccount()
                                    .setLinkedAccount(new AccountInfo());
                        }

                        AccountUtils.setSessionCallback((SessionCallback) null);
                        // 缓存此次登录的账户
                        ConfigStore configStore = ConfigStore.getInstance(activity.getApplicationContext());
                        // postLoginResult receives the remember choice before the stored fields
                        // are written or removed below.
                        activity.postLoginResult(configStore,
                                activity.rememberCheckBox.isChecked(), accountData);
                        // With remember checked, the form is stored with keys suffixed by the
                        // trade type index: index 1 writes remember1, account1, acctype1 and
                        // branchno1, plus the unsuffixed tradetype. Spinner positions are stored
                        // as decimal strings.
                        if (activity.rememberCheckBox.isChecked()) {
                            synchronized (configStore) {
                                configStore.getDatabase().beginTransaction();
                                configStore.put("remember"
                                                + activity.selectedTradeTypeIndex, "true",
                                        null);
                                configStore.put("account"
                                                + activity.selectedTradeTypeIndex,
                                        activity.accountEdit.getText().toString(), null);
                                configStore.put("acctype"
                                                + activity.selectedTradeTypeIndex,
                                        String.valueOf(activity.accountTypeSpinner
                                                .getSelectedItemPosition()), null);
                                configStore.put("branchno"
                                                + activity.selectedTradeTypeIndex,
                                        String.valueOf(activity.branchSpinner
                                                .getSelectedItemPosition()), null);
                                configStore.put("tradetype",
                                        String.valueOf(activity.selectedTradeTypeIndex), null);
                                // The puts are grouped in one transaction, committed by marking it
                                // successful before ending it. Holding the configStore lock keeps
                                // other code synchronized on it out meanwhile.
                                configStore.getDatabase().setTransactionSuccessful();
                                configStore.getDatabase().endTransaction();
                            }
                        } else {
                            // Unchecking removes the four suffixed keys for this trade type only;
                            // tradetype and the keys saved for other indexes stay.
                            synchronized (configStore) {
                                configStore.getDatabase().beginTransaction();
                                configStore.remove("remember"
                                        + activity.selectedTradeTypeIndex);

                                configStore.remove("account"
                                        + activity.selectedTradeTypeIndex);

                                configStore.remove("acctype"
                                        + activity.selectedTradeTypeIndex);

                                configStore.remove("branchno"
                                        + activity.selectedTradeTypeIndex);
                                configStore.getDatabase().setTransactionSuccessful();
                                configStore.getDatabase().endTransaction();
                            }
                        }

                        activity.updateAccountHistory(activity.rememberCheckBox.isChecked());
                        TradeRequests.sendClientInfoRequest(accountData.getFundAccount(), "2", true);

                        // A hybrid login skips the sys_status check, the security dialog and
                        // navigateAfterLogin. The first set flag among Dt, Ir, Data, Pc and Mi
                        // picks the page, and web_url and title are passed when present; with no
                        // flag set, nothing opens. loginSucceeded stays true, so further login
                        // replies are ignored.
                        if (activity.isHybridLogin) {
                            Intent intent = new Intent();
                            String hybridWebUrl = activity.getIntent().getStringExtra("web_url");
                            if (hybridWebUrl != null) {
                                intent.putExtra("web_url", hybridWebUrl);
                            }
                            if (activity.hybridTitle != null) {
                                intent.putExtra("title", activity.hybridTitle);
                            }
                            if (activity.isFinishing()) {
                                return;
                            }
                            if (activity.isHybridDt) {
                                TradeNavigator.navigateWithIntent(activity, "1-24", intent);
                            } else if (activity.isHybridIr) {
                                TradeNavigator.navigateWithIntent(activity, "1-25", intent);
                            } else if (activity.isHybridData) {
                                TradeNavigator.navigateWithIntent(activity, "1-93", intent);
                            } else if (activity.isHybridPc) {
                                TradeNavigator.navigateWithIntent(activity, "1-34", intent);
                            } else if (activity.isHybridMi) {
                                TradeNavigator.navigateWithIntent(activity, "1-33", intent);
                            }
                            return;
                        }
                        AppCore.getInstance().ensureCacheStore();
                        String alertInfo = para.getString("alert_info");
                        String sysStatus = para.getString("sys_status");
                        // sys_status "2" first shows a test-status notice. Its OK resumes at
                        // showSecurityInfo with the same message, account and reply, and the
                        // return keeps showSecurityInfo from running twice.
                        if (!StringUtils.isEmpty(sysStatus)) {
                            if ("2".equals(sysStatus)) {
                                // 如果系统处于测试状态，则提示给用户
                                new AlertDialog.Builder(activity)
                                        .setMessage("目前系统处于测试状态！")
                                        .setPositiveButton("确定",
                                                new SecurityInfoListener(LoginResultHandler.this,
                                                        alertInfo, accountData, response))
                                        .create().show();
                                return;
                            }
                        }
                        // An empty or other sys_status goes straight to the security step.
                        showSecurityInfo(alertInfo, accountData, response);
                    }
                }
            }
        } else {
            // runOnUiThread runs the error runnable at once when already on the UI thread and
            // posts it otherwise.
            activity.runOnUiThread(new LoginErrorRunnable(LoginResultHandler.this, response));
        }
    }

    /**
     * The owning activity. Its package-visible fields are read and written directly here, and by
     * LoginErrorRunnable through handler.activity.
     */
    final LoginActivity activity;
}
