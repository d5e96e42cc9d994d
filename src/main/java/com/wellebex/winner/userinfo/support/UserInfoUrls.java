/*
 * Endpoint URLs for the user-centre server, each built once at class load by appending a fixed
 * path to the uc_server_url value from AppCore's config. The constants after APP_MENU_QUERY_URL
 * are alternative names that copy a base URL, and several share one endpoint.
 */
package com.wellebex.winner.userinfo.support;

import com.wellebex.winner.application.base.AppCore;

public class UserInfoUrls {

    /**
     * Read when the class is first used, so AppCore and its config must be ready by then; a later
     * change of the setting does not reach these fields. A null value would make every URL start
     * with the text null.
     */
    public static final String BASE_URL = AppCore.getInstance().getQuoteItemsExt().getValue("uc_server_url");

    /**
     * 登录接口
     */
    public static final String LOGIN_URL = BASE_URL+ "/client/login";

    /**
     * 通过验证码登录接口
     */
    public static final String LOGIN_BY_CODE_URL = BASE_URL+ "/client/loginbycode";
    
    /**
     * 短信验证接口
     */
    public static final String SMS_AUTH_CODE_SEND_URL = BASE_URL+ "/client/sms/auth_code/send";;
    
    /**
     * 注册接口
     */
    public static final String REGIST_URL = BASE_URL+ "/client/regist";
    
    /**
     * 手机号检测接口
     */
    public static final String MOBILE_CHECK_URL = BASE_URL+ "/client/mobile/check";
    
    /**
     * 手机号修改接口
     */
    public static final String MOBILE_MODIFY_URL = BASE_URL+ "/client/mobile/modify";
    
    /**
     * 密码修改接口
     */
    public static final String PWD_MODIFY_URL = BASE_URL+ "/client/pwd/modify";

    /**
     * 重置密码接口
     */
    public static final String PWD_RESET_URL = BASE_URL+ "/client/pwd/rset";
    
    /**
     * 设置密码接口
     */
    public static final String PWD_SET_URL = BASE_URL+ "/client/pwd/set";
    
    /**
     * 密码是否已设置接口
     */
    public static final String PWD_ISSET_URL = BASE_URL+ "/client/pwd/isset";
    
    /**
     * 验证码校验接口
     */
    public static final String SMS_AUTH_CODE_CHECK_URL = BASE_URL+ "/client/sms/auth_code/check";

    /**
     * 用户信息接口
     */
    public static final String INFO_GET_URL = BASE_URL+ "/client/info/get";
    
    /**
     * 跑马灯广告
     */
    public static final String MARQUEE_QUERY_URL = BASE_URL+ "/info/marquee/query";
    
    /**
     * 新闻稿查询接口
     */
    public static final String PRESS_RELEASE_QUERY_URL = BASE_URL+ "/info/pressrelease/query";
    
    /**
     * APP菜单接口
     */
    public static final String APP_MENU_QUERY_URL = BASE_URL+ "/info/appmenu/query";

    /*
     * The names the screens use for the endpoints above.
     */
    public static final String passwordLoginUrl = LOGIN_URL;
    /**
     * Static fields are initialized in textual order, so these copies must stay below the
     * constants they read.
     */
    public static final String verifyCodeLoginUrl = LOGIN_BY_CODE_URL;
    public static final String sendVerifyCodeUrl = SMS_AUTH_CODE_SEND_URL;
    /**
     * sendVerifyCodeUrl, sendAuthCodeUrl and sendCodeUrl are all the SMS send endpoint.
     */
    public static final String sendAuthCodeUrl = SMS_AUTH_CODE_SEND_URL;
    public static final String sendCodeUrl = SMS_AUTH_CODE_SEND_URL;
    public static final String checkAuthCodeUrl = SMS_AUTH_CODE_CHECK_URL;
    public static final String setPasswordUrl = PWD_SET_URL;
    public static final String resetPasswordUrl = PWD_RESET_URL;
    public static final String modifyPasswordUrl = PWD_MODIFY_URL;
    public static final String modifyPhoneUrl = MOBILE_MODIFY_URL;
    /**
     * clientIdUrl and loginSyncUrl below both point at the user info endpoint.
     */
    public static final String clientIdUrl = INFO_GET_URL;
    /** After a login by SMS code: the user's details, by client id and phone. */
    public static final String loginSyncUrl = INFO_GET_URL;
    /** The home marquee. */
    public static final String NOTICE_URL = MARQUEE_QUERY_URL;
    /** The notices of the message centre and the home popup. */
    public static final String NOTICE_LIST_URL = PRESS_RELEASE_QUERY_URL;
    /**
     * Same endpoint as NOTICE_LIST_URL.
     */
    public static final String HOME_NOTICE_URL = PRESS_RELEASE_QUERY_URL;
    /** The home screen's icon menu. */
    public static final String HOME_ICON_URL = APP_MENU_QUERY_URL;
}
