/*
 * Gives each user-interface element a fixed int identifier, so other code can refer to it by a
 * symbolic name instead of a raw number. Every member here is a public static final int set from
 * an int literal, which makes each a compile-time constant that javac copies into every class that
 * reads it. A changed value therefore reaches those classes only after they are recompiled. The
 * class keeps no other state and has no methods, so no call order applies.
 */
package com.wellebex.winner.trades;

/**
 * Declared final so it cannot be subclassed; with no explicit constructor Java supplies a public
 * no-argument one, but an instance carries no fields of its own, so members are read through the
 * class name.
 */
public final class R$id {
    /**
     * Several names in this class look alike but are separate constants with different values, for
     * example BT_cancel is 2131495269 while btnCancel is 2131493492 and cancel is 2131493086;
     * since every identifier is a plain int, passing the wrong one still compiles.
     */
    public static final int BT_cancel = 2131495269;
    public static final int BT_exit = 2131495362;
    public static final int BT_finish = 2131494138;
    public static final int BT_login = 2131495377;
    public static final int BT_modify = 2131495270;
    public static final int BT_next = 2131495383;
    public static final int BT_reload = 2131493923;
    public static final int CB_protocol = 2131495381;
    /**
     * The smallest value in the class, 2131492864, belongs to this member; values do not follow
     * declaration order, so no code should derive one identifier from its position in the list.
     */
    public static final int CertificateDetails = 2131492864;
    public static final int ET_again_password = 2131495358;
    public static final int ET_old_password = 2131495380;
    public static final int ET_password = 2131495357;
    public static final int ET_phone_num = 2131495353;
    public static final int ET_verify_num = 2131495355;
    public static final int FL_modify_password = 2131495361;
    public static final int FL_modify_phone_num = 2131495360;
    public static final int FL_network_error = 2131493922;
    public static final int FL_user_login_root = 2131495367;
    public static final int Footer = 2131492865;
    public static final int Header = 2131492866;
    public static final int IM_right = 2131495365;
    public static final int IV_delete = 2131495372;
    public static final int IV_right_more = 2131494639;
    /**
     * The three IV_user_login_head members take the consecutive values 2131495369, 2131495370 and
     * 2131495371; they are three independent constants, and the suffixes do not name fields of one
     * object.
     */
    public static final int IV_user_login_head = 2131495369;
    public static final int IV_user_login_head_iv = 2131495370;
    public static final int IV_user_login_head_txt = 2131495371;
    /**
     * ImageButton01 to ImageButton04 happen to be consecutive (2131495040 to 2131495043), but many
     * other numbered groups here are not, so code that walks a numbered group should read each
     * constant by name rather than add an offset to the first.
     */
    public static final int ImageButton01 = 2131495040;
    public static final int ImageButton02 = 2131495041;
    public static final int ImageButton03 = 2131495042;
    public static final int ImageButton04 = 2131495043;
    public static final int LL_menu = 2131495268;
    public static final int LL_user_login_root = 2131495368;
    public static final int LinkedGroup = 2131493235;
    public static final int Line1 = 2131492867;
    public static final int Line2 = 2131492868;
    public static final int Nav = 2131495184;
    public static final int Nav_line = 2131495186;
    public static final int PB_download = 2131495433;
    public static final int RL_title_layout = 2131495363;
    /**
     * ROW1 and ROW2 differ by one (2131492869 and 2131492870); like every member they are
     * independent literals, so this spacing is not a rule the class keeps.
     */
    public static final int ROW1 = 2131492869;
    public static final int ROW2 = 2131492870;
    public static final int ServerName = 2131492871;
    public static final int TB_set_my_sale_department = 2131494602;
    public static final int TV_address = 2131493885;
    public static final int TV_bottom_desc = 2131495374;
    public static final int TV_department_name = 2131493883;
    public static final int TV_download = 2131495434;
    /**
     * In the TV_fund group the values do not follow the order of declaration: TV_fund_name_value
     * is 2131493268 and TV_fund_code_value is 2131493269, yet code is declared before name.
     */
    public static final int TV_fund_code_value = 2131493269;
    public static final int TV_fund_name_value = 2131493268;
    /**
     * TV_fund_nav_value is 2131493270 and TV_fund_total_nav_value is 2131493272; no member of this
     * group takes 2131493271, so the group's values are not one unbroken run.
     */
    public static final int TV_fund_nav_value = 2131493270;
    public static final int TV_fund_risklevel_name_value = 2131493275;
    public static final int TV_fund_risklevel_value = 2131493274;
    public static final int TV_fund_status_value = 2131493273;
    public static final int TV_fund_total_nav_value = 2131493272;
    /**
     * Names keep their exact spelling and case; TV_forget_password, TV_rigister and TV_login_type
     * are each referenced only by that exact identifier.
     */
    public static final int TV_forget_password = 2131495376;
    public static final int TV_get_verify_num = 2131495356;
    public static final int TV_home_index_money = 2131493416;
    public static final int TV_home_index_name = 2131493413;
    public static final int TV_home_index_price = 2131493414;
    public static final int TV_home_index_updown = 2131493417;
    public static final int TV_left_Title = 2131494638;
    public static final int TV_login_type = 2131495379;
    public static final int TV_phone_num = 2131495359;
    public static final int TV_protocol = 2131495382;
    public static final int TV_right = 2131495364;
    public static final int TV_right_desc = 2131494640;
    public static final int TV_rigister = 2131495378;
    public static final int TV_tel_no = 2131493884;
    public static final int TV_toast_text = 2131493360;
    public static final int TV_url = 2131493886;
    public static final int TrustQuestion = 2131492872;
    public static final int VP_login_view = 2131495373;
    public static final int WarningImage = 2131492873;
    /**
     * Lower-case names begin here; Java identifiers are case-sensitive, so a name differing only
     * in case from another is a different member.
     */
    public static final int a_line_layout = 2131493653;
    public static final int a_tv = 2131492964;
    public static final int able_jiekuan = 2131495299;
    public static final int able_zhiya = 2131495276;
    public static final int about_version_code = 2131492874;
    /**
     * The bare account member, 2131492971, is distinct from accountRow (2131493311), account_row
     * (2131495322) and account_label (2131493312); choosing one of these by a similar-looking name
     * gives a different int.
     */
    public static final int account = 2131492971;
    public static final int accountRow = 2131493311;
    public static final int account_button = 2131495469;
    public static final int account_change_layout = 2131492963;
    public static final int account_fund = 2131492975;
    public static final int account_fund_num = 2131492976;
    public static final int account_jf = 2131492979;
    public static final int account_label = 2131493312;
    public static final int account_layout = 2131495321;
    public static final int account_lc = 2131492977;
    public static final int account_open_card_no = 2131493286;
    public static final int account_open_card_type = 2131493285;
    public static final int account_open_company = 2131493282;
    public static final int account_open_mobile = 2131493287;
    public static final int account_open_stockaccount = 2131493283;
    public static final int account_open_type = 2131493284;
    public static final int account_row = 2131495322;
    /**
     * The three account_row_ members run from 2131495323 to 2131495325, but their declaration
     * order (accountChangeBtn first, 2131495325) is not their numeric order.
     */
    public static final int account_row_accountChangeBtn = 2131495325;
    public static final int account_row_accountValue = 2131495323;
    public static final int account_row_lastLoginDate = 2131495324;
    public static final int account_sp = 2131493313;
    public static final int account_stock = 2131492973;
    public static final int account_stock_num = 2131492974;
    public static final int account_textview = 2131495466;
    public static final int account_type = 2131495111;
    public static final int account_ykfx = 2131492978;
    public static final int account_zc = 2131492972;
    public static final int account_zj = 2131492970;
    public static final int accountedit = 2131493091;
    public static final int accountedrow = 2131493090;
    public static final int action_settings = 2131495500;
    public static final int activation = 2131493358;
    public static final int active_card = 2131493102;
    public static final int activity_page = 2131493771;
    public static final int add_account_btn = 2131495314;
    public static final int add_btn = 2131494520;
    public static final int add_button = 2131495476;
    public static final int add_mystock_btn = 2131493717;
    public static final int addr = 2131494598;
    /**
     * The ade_ members show that declaration order and value order differ: ade_end_date is
     * declared first with 2131493013, while ade_level, declared second, has the smallest value,
     * 2131493011.
     */
    public static final int ade_end_date = 2131493013;
    public static final int ade_level = 2131493011;
    public static final int ade_name = 2131493012;
    public static final int ade_question_lin = 2131493014;
    public static final int agency_bank_pas_tr = 2131493048;
    public static final int agency_begin_date_tr = 2131493050;
    public static final int agency_end_date = 2131493325;
    public static final int agency_end_date_tr = 2131493052;
    public static final int agency_money_tr = 2131493046;
    public static final int agency_remainder_tr = 2131493047;
    public static final int agency_state_tr = 2131493054;
    public static final int agreed_layout = 2131493951;
    public static final int agreed_number = 2131493952;
    public static final int agreement_account = 2131494558;
    public static final int agreement_check = 2131493280;
    public static final int agreement_checkbox = 2131494561;
    public static final int agreement_et = 2131494509;
    public static final int agreement_status = 2131493277;
    public static final int agreement_submit = 2131493281;
    public static final int agreement_tb = 2131494560;
    public static final int agreement_text = 2131493279;
    public static final int agreementno_et = 2131495154;
    public static final int all_r1 = 2131494696;
    public static final int all_r2 = 2131494697;
    public static final int all_r3 = 2131494698;
    public static final int all_send_btn = 2131494500;
    public static final int all_stock_check_box = 2131494397;
    public static final int allot_max = 2131493566;
    public static final int amount = 2131493843;
    public static final int amountRow = 2131495138;
    public static final int amountTV = 2131495139;
    public static final int amount_enable_value = 2131495308;
    public static final int amount_et = 2131493315;
    public static final int amount_label = 2131494896;
    public static final int amountableRow = 2131495307;
    public static final int app_upgrade_progressbar = 2131493023;
    public static final int app_upgrade_text = 2131493022;
    public static final int app_upgrade_title = 2131493021;
    public static final int apply_card = 2131493101;
    /**
     * auto_focus is declared between apply_card and att_date, so the members are not kept in
     * strict alphabetical order; placement in this list carries no meaning and a new member may go
     * anywhere.
     */
    public static final int auto_focus = 2131492875;
    public static final int att_date = 2131493071;
    public static final int att_radio = 2131493072;
    public static final int av_conc_ratio = 2131493826;
    public static final int av_conc_ratio_ranking = 2131493827;
    public static final int av_hold_period = 2131493828;
    public static final int av_hold_period_ranking = 2131493829;
    public static final int av_spring_price = 2131493824;
    public static final int av_spring_price_ranking = 2131493825;
    public static final int availabemoney = 2131494889;
    public static final int availabemoneylable = 2131494888;
    public static final int availableamount_et = 2131494963;
    public static final int balance = 2131493322;
    public static final int balanceRow = 2131494851;
    public static final int balance_et = 2131495227;
    public static final int balance_lable = 2131494226;
    public static final int bankTypeSpinner = 2131494845;
    public static final int bankType_lable = 2131494844;
    public static final int bankpwd = 2131494848;
    public static final int bankpwdRow = 2131493976;
    public static final int bankpwd_lable = 2131494847;
    public static final int begin_date = 2131494891;
    public static final int begin_date_textview = 2131494647;
    public static final int benjin_tv = 2131494547;
    public static final int benjinweiyuelv_tv = 2131494539;
    public static final int billdatatype = 2131495008;
    public static final int billradiogroup = 2131495005;
    /**
     * The bjhg_ members spread across widely separated values, for example bjhg_agency_account_tr
     * is 2131493032 while bjhg_deadline_tr is 2131494856, so a shared prefix does not imply a
     * shared numeric range.
     */
    public static final int bjhg_agency_account_sp = 2131493033;
    public static final int bjhg_agency_account_tr = 2131493032;
    public static final int bjhg_agency_apply_protocol_text = 2131493029;
    public static final int bjhg_agency_bank_account_sp = 2131493044;
    public static final int bjhg_agency_bank_pas_ed = 2131493049;
    public static final int bjhg_agency_begin_date_tv = 2131493051;
    public static final int bjhg_agency_code_name_tv = 2131493035;
    public static final int bjhg_agency_enable_balance_tv = 2131493036;
    public static final int bjhg_agency_end_date_tv = 2131493053;
    public static final int bjhg_agency_fund_account_tv = 2131493042;
    public static final int bjhg_agency_input_tr = 2131493039;
    public static final int bjhg_agency_money_type_sp = 2131493045;
    public static final int bjhg_agency_remainder_money_ed = 2131493040;
    public static final int bjhg_agency_state_sp = 2131493038;
    public static final int bjhg_agency_state_tr = 2131493037;
    public static final int bjhg_agency_table = 2131493031;
    public static final int bjhg_agency_transfer_type_sp = 2131493043;
    public static final int bjhg_ahead_rate_tv = 2131493067;
    public static final int bjhg_amouunt_money_label = 2131493069;
    public static final int bjhg_amouunt_money_tv = 2131493070;
    public static final int bjhg_continue_btn = 2131493062;
    public static final int bjhg_continue_tv = 2131493063;
    public static final int bjhg_deadline_rate_tv = 2131493066;
    public static final int bjhg_deadline_tr = 2131494856;
    public static final int bjhg_deadline_tv = 2131493059;
    public static final int bjhg_enable_quota_tv = 2131494857;
    public static final int bjhg_limit_tv = 2131493060;
    /**
     * Paired names need not lie close together: bjhg_pinzhong_code_sp is 2131494854 but
     * bjhg_pinzhong_code_tv is 2131493057, a difference of 1797.
     */
    public static final int bjhg_pinzhong_code_sp = 2131494854;
    public static final int bjhg_pinzhong_code_tv = 2131493057;
    /**
     * Here the pattern flips: bjhg_pinzhong_name_sp is 2131493056 while bjhg_pinzhong_name_tv, on
     * the next line but one, is 2131494855, so the _sp and _tv suffixes say nothing about which
     * value is larger.
     */
    public static final int bjhg_pinzhong_name_sp = 2131493056;
    public static final int bjhg_pinzhong_name_tv = 2131494855;
    public static final int bjhg_qly_content = 2131493078;
    public static final int bjhg_shareholder_sp = 2131493055;
    public static final int bjhg_trade_unit_tv = 2131493058;
    public static final int bjhg_usable_money_tv = 2131493068;
    public static final int both = 2131492916;
    /**
     * botom_nav is declared before bond_code_et, another place where the list departs from
     * alphabetical order; lookups are by name, so this has no effect on behaviour.
     */
    public static final int botom_nav = 2131494788;
    public static final int bond_code_et = 2131495271;
    public static final int brief_introduction = 2131493570;
    /**
     * btnCancel, btn_cancel, button_cancel, cancelBtn, cancel_btn and cancle_btn are six different
     * constants (2131493492, 2131493019, 2131492876, 2131495267, 2131493005, 2131493145); a call
     * site must use the exact one its layout defines.
     */
    public static final int btnCancel = 2131493492;
    public static final int btnSubmit = 2131493494;
    public static final int btn_cancel = 2131493019;
    public static final int btn_change = 2131494554;
    public static final int btn_jia = 2131494129;
    public static final int btn_jian = 2131494128;
    public static final int btn_ok = 2131493020;
    public static final int btn_only_ok = 2131493017;
    public static final int btn_register = 2131494493;
    public static final int btn_reservew_withdraw = 2131494864;
    public static final int btn_sheding = 2131494861;
    public static final int buchang_tv = 2131494548;
    public static final int business_layout = 2131495422;
    public static final int business_type = 2131495285;
    public static final int business_type_iv = 2131495423;
    public static final int button1 = 2131493265;
    public static final int button_back = 2131494133;
    public static final int button_cancel = 2131492876;
    public static final int button_ok = 2131492877;
    /**
     * Each buyN level has three members, _tr, _price_tv and _amount_tv, with values rising by one
     * within a level and by three between levels: buy1_tr is 2131494931 and buy2_tr is 2131494934.
     */
    public static final int buy1_amount_tv = 2131494933;
    public static final int buy1_price_tv = 2131494932;
    public static final int buy1_tr = 2131494931;
    public static final int buy2_amount_tv = 2131494936;
    public static final int buy2_price_tv = 2131494935;
    public static final int buy2_tr = 2131494934;
    public static final int buy3_amount_tv = 2131494939;
    public static final int buy3_price_tv = 2131494938;
    public static final int buy3_tr = 2131494937;
    public static final int buy4_amount_tv = 2131494942;
    public static final int buy4_price_tv = 2131494941;
    public static final int buy4_tr = 2131494940;
    /**
     * The buy group ends at buy5_amount_tv, 2131494945; the spacing of three holds across buy1 to
     * buy5 only because of these literals and would not survive a changed value.
     */
    public static final int buy5_amount_tv = 2131494945;
    public static final int buy5_price_tv = 2131494944;
    public static final int buy5_tr = 2131494943;
    public static final int buy_close = 2131495048;
    public static final int buy_open = 2131495046;
    public static final int buy_sell_amount = 2131495243;
    public static final int buy_sell_amount_label = 2131495242;
    public static final int buy_sell_table = 2131494915;
    public static final int buy_sell_table2 = 2131495050;
    public static final int buy_sell_table_1 = 2131495022;
    public static final int buy_sell_tv_table = 2131493231;
    public static final int buy_sell_tv_table_1 = 2131495017;
    public static final int buyprice_buy_btn = 2131495013;
    public static final int buyprice_sell_btn = 2131495015;
    /**
     * a_tv (2131492964) and c_tv (2131492967) share a suffix but are unrelated literals three
     * apart; no b_tv member is declared in this class.
     */
    public static final int c_tv = 2131492967;
    public static final int cal_tips = 2131493881;
    public static final int cameraMsg = 2131493084;
    public static final int can_cancel_num = 2131493087;
    public static final int can_get = 2131495081;
    public static final int cancel = 2131493086;
    public static final int cancelBtn = 2131495267;
    public static final int cancel_btn = 2131493005;
    public static final int cancle_btn = 2131493145;
    public static final int cankao = 2131495480;
    public static final int cankao_tv = 2131494515;
    /**
     * captcha_reload is 2131493095 and captcha_view is 2131493094; the two are independent
     * constants and neither is computed from the other.
     */
    public static final int captcha_reload = 2131493095;
    public static final int captcha_view = 2131493094;
    /**
     * The cash_redeem_ and cash_register_ members lie between 2131493110 and 2131493131, but they
     * are interleaved in value with other names and not grouped in declaration order.
     */
    public static final int cash_redeem_amount = 2131493125;
    public static final int cash_redeem_enable_amount = 2131493124;
    public static final int cash_register_check = 2131493129;
    public static final int cash_register_check_linear = 2131493128;
    public static final int cash_register_code = 2131493110;
    public static final int cash_register_date = 2131493113;
    public static final int cash_register_money = 2131493118;
    public static final int cash_register_name = 2131493115;
    public static final int cash_register_new_money = 2131493121;
    public static final int cash_register_protocol = 2131493126;
    public static final int cash_register_protocol_bt = 2131493131;
    public static final int cash_register_protocol_linear = 2131493127;
    public static final int cash_register_protocol_tv = 2131493130;
    public static final int cash_register_status = 2131493122;
    public static final int cb_changqiyouxiao = 2131494859;
    public static final int cell_number_et = 2131494970;
    public static final int center = 2131492930;
    public static final int centerview = 2131494869;
    /**
     * changeTextView is a single identifier written in mixed case; it has no relation in value to
     * c_tv or account_change_layout beyond being nearby (2131492965 against 2131492967 and
     * 2131492963).
     */
    public static final int changeTextView = 2131492965;
    public static final int change_type = 2131493184;
    public static final int check_all = 2131493558;
    public static final int check_code_et = 2131495425;
    public static final int check_item = 2131494810;
    public static final int checkpwd = 2131495198;
    public static final int chengben = 2131493580;
    public static final int chicang = 2131493578;
    public static final int chicang_buy_tv = 2131495024;
    public static final int chicang_lie_biao = 2131494871;
    public static final int chicang_linearlayout = 2131494867;
    public static final int chicang_sell_tv = 2131495025;
    public static final int chicang_tab = 2131494873;
    public static final int chicang_tr = 2131492878;
    public static final int chicang_view = 2131495137;
    public static final int choiceAll = 2131493846;
    public static final int chooseList = 2131494508;
    public static final int chronometer1 = 2131494797;
    public static final int clear_code_img = 2131493318;
    public static final int clear_input = 2131493731;
    public static final int clear_log_button = 2131493202;
    public static final int clientID = 2131495246;
    public static final int client_earning_spinner = 2131494974;
    public static final int client_education_spinner = 2131494975;
    public static final int client_id = 2131493780;
    public static final int client_number_et = 2131494965;
    public static final int client_occupation_spinner = 2131494972;
    public static final int client_sex_spinner = 2131494973;
    public static final int client_statement1_spinner = 2131494976;
    public static final int client_statement2_spinner = 2131494977;
    public static final int close_btn = 2131493914;
    public static final int close_dialog = 2131493276;
    public static final int code = 2131494053;
    /**
     * codesearch is declared before code_edit even though the underscore sorts before the letter
     * s, so the list is not in plain character order either.
     */
    public static final int codesearch = 2131494874;
    public static final int code_edit = 2131493712;
    public static final int code_et = 2131493317;
    public static final int code_label = 2131493772;
    public static final int code_tv = 2131494511;
    public static final int code_type_tv = 2131493715;
    public static final int com_fund_account = 2131495230;
    public static final int com_num_no = 2131495241;
    public static final int com_seat_no = 2131495237;
    public static final int com_seat_no_et = 2131495240;
    public static final int com_stock_account = 2131495232;
    public static final int com_stockaccoutn_et = 2131495236;
    public static final int combine_title = 2131493147;
    public static final int combine_title_layout = 2131493146;
    public static final int comfrim_btn = 2131493077;
    public static final int commmit_btn = 2131495426;
    public static final int confer_no = 2131494032;
    public static final int confirm = 2131493873;
    public static final int confirm_btn = 2131493006;
    public static final int confirmzhangdan_btn = 2131495010;
    public static final int contacts_layout = 2131493947;
    public static final int container = 2131493425;
    public static final int container_scrollview = 2131494768;
    public static final int content = 2131493024;
    public static final int content1 = 2131493151;
    public static final int content2 = 2131493297;
    public static final int content3 = 2131493872;
    public static final int contentGroup = 2131493868;
    public static final int contentTitle1 = 2131493869;
    public static final int contentTitle2 = 2131493870;
    public static final int contentTitle3 = 2131493871;
    public static final int content_container = 2131493766;
    public static final int context_menu_ll = 2131495443;
    public static final int contents = 2131495011;
    public static final int contract_no_label = 2131495123;
    public static final int contract_no_row = 2131495122;
    public static final int contract_no_sp = 2131495124;
    public static final int count_limit = 2131493332;
    public static final int cost_price = 2131495281;
    public static final int credit_stock_account = 2131495228;
    public static final int current_amount = 2131495280;
    public static final int current_message_lable = 2131495212;
    public static final int current_message_row = 2131495211;
    public static final int current_message_tv = 2131495213;
    public static final int current_money_edit = 2131493292;
    public static final int current_page_index = 2131494121;
    public static final int current_price = 2131494421;
    public static final int dailylimit_tr = 2131495055;
    public static final int dailylimit_tv = 2131495034;
    public static final int dangqianbaozhang_tv = 2131494514;
    public static final int danw = 2131495194;
    public static final int danwei = 2131495189;
    public static final int danwei_label = 2131494664;
    public static final int date = 2131494541;
    public static final int dateback = 2131495275;
    public static final int date_input = 2131494877;
    public static final int date_row = 2131493209;
    public static final int date_search = 2131494771;
    public static final int date_text = 2131493188;
    public static final int date_tv = 2131494262;
    public static final int datelimit_sp = 2131495311;
    public static final int dayrb = 2131495006;
    public static final int decode = 2131492879;
    public static final int decode_failed = 2131492880;
    public static final int decode_succeeded = 2131492881;
    public static final int declar_btn = 2131495475;
    public static final int declaration = 2131495287;
    public static final int def_acount_type = 2131492968;
    public static final int del_query = 2131493942;
    public static final int delete_btn = 2131493467;
    public static final int dengjifei_tv = 2131494517;
    public static final int detail = 2131493490;
    public static final int detail_list = 2131495103;
    /**
     * The dialog_ members run from dialog_title (2131493153) to dialog_confirm (2131493157); the
     * declaration order puts dialog_cancel, 2131493156, first.
     */
    public static final int dialog_cancel = 2131493156;
    public static final int dialog_confirm = 2131493157;
    public static final int dialog_content = 2131493154;
    public static final int dialog_content1 = 2131493155;
    public static final int dialog_title = 2131493153;
    public static final int digital = 2131493615;
    /**
     * The digital_num keys are not numbered in digit order: digital_num_1 is 2131493616,
     * digital_num_4 is 2131493617 and digital_num_2 is 2131493619, so the identifier of key n
     * cannot be found by adding n to a base value.
     */
    public static final int digital_num_0 = 2131493629;
    /**
     * digital_num_0 (2131493629) and digital_num_00 (2131493630) are two separate keys with
     * separate constants; code that handles keypad input must treat them as different identifiers.
     */
    public static final int digital_num_00 = 2131493630;
    public static final int digital_num_1 = 2131493616;
    public static final int digital_num_2 = 2131493619;
    public static final int digital_num_3 = 2131493622;
    public static final int digital_num_4 = 2131493617;
    public static final int digital_num_5 = 2131493620;
    public static final int digital_num_6 = 2131493623;
    public static final int digital_num_7 = 2131493618;
    public static final int digital_num_8 = 2131493621;
    public static final int digital_num_9 = 2131493624;
    /**
     * The non-digit keys of this group, abc, del, enter, hide and point, take values interleaved
     * with the digits, for example digital_num_del 2131493625 sits just after digital_num_9 at
     * 2131493624.
     */
    public static final int digital_num_abc = 2131493628;
    public static final int digital_num_del = 2131493625;
    public static final int digital_num_enter = 2131493631;
    public static final int digital_num_hide = 2131493626;
    public static final int digital_num_point = 2131493627;
    public static final int diluted_pe_ratio = 2131493565;
    public static final int dingdan_tv = 2131494679;
    public static final int dingzhuan_sp = 2131494663;
    public static final int disabled = 2131492917;
    public static final int disclaimer = 2131493835;
    public static final int div_line = 2131494832;
    public static final int div_line2 = 2131494838;
    public static final int divider = 2131494018;
    public static final int divider1 = 2131495091;
    public static final int dot = 2131493362;
    public static final int down = 2131493415;
    public static final int dragId = 2131493499;
    public static final int duiFangXiWei = 2131495238;
    public static final int duiFangZiJinAccount = 2131495231;
    public static final int duifangstockaccount_et = 2131495172;
    public static final int duifangxiwei_et = 2131495157;
    public static final int dx_send_btn = 2131494499;
    public static final int ear_puchase_radio = 2131493073;
    public static final int edit_my_stock = 2131495463;
    public static final int edit_mystock_list = 2131493496;
    public static final int editText1 = 2131493264;
    public static final int editmystocklistlayout = 2131493495;
    public static final int eightinfo_firstlinear = 2131494897;
    public static final int eightinfo_fouthlinear = 2131494900;
    public static final int eightinfo_secondlinear = 2131494898;
    public static final int eightinfo_thirdlinear = 2131494899;
    public static final int empty = 2131492882;
    public static final int enableMoney = 2131493106;
    public static final int enable_back_balance = 2131493208;
    public static final int enable_label = 2131493207;
    public static final int enable_money = 2131493917;
    public static final int enable_money_layout = 2131494903;
    public static final int enable_money_tv = 2131494525;
    public static final int enable_num = 2131493232;
    public static final int enable_price = 2131493236;
    public static final int enable_price_label = 2131492883;
    public static final int enable_price_row = 2131492884;
    public static final int enable_shuhui_portion = 2131493239;
    public static final int enable_shuhui_portion_label = 2131493238;
    public static final int enable_shuhui_portion_row = 2131493237;
    public static final int enable_tv = 2131493481;
    public static final int enableamouunt_label = 2131494894;
    public static final int enableamouunt_tv = 2131493314;
    public static final int encode_failed = 2131492885;
    public static final int encode_succeeded = 2131492886;
    public static final int end_date = 2131494892;
    public static final int end_date_et = 2131493065;
    public static final int end_date_textview = 2131494893;
    public static final int end_date_tv = 2131493326;
    public static final int enddateET = 2131494780;
    /**
     * The eng_ digit keys 1 to 9 are consecutive (2131493633 to 2131493641), but eng_0 comes after
     * them at 2131493642, so digit 0 does not hold the lowest value of this run.
     */
    public static final int eng_0 = 2131493642;
    public static final int eng_1 = 2131493633;
    public static final int eng_123 = 2131493673;
    public static final int eng_2 = 2131493634;
    public static final int eng_3 = 2131493635;
    public static final int eng_4 = 2131493636;
    public static final int eng_5 = 2131493637;
    public static final int eng_6 = 2131493638;
    public static final int eng_7 = 2131493639;
    public static final int eng_8 = 2131493640;
    public static final int eng_9 = 2131493641;
    /**
     * The eng_ letter keys are not in alphabetical value order: eng_a is 2131493654 while eng_q is
     * 2131493643 and eng_w is 2131493644, so a letter cannot be mapped to its identifier by
     * arithmetic on its character code.
     */
    public static final int eng_a = 2131493654;
    public static final int eng_b = 2131493669;
    public static final int eng_blank_space = 2131493674;
    public static final int eng_c = 2131493667;
    /**
     * eng_changecase, eng_del, eng_enter, eng_exit and eng_blank_space are control keys whose
     * values fall inside and after the letter range, for example eng_changecase at 2131493663
     * between eng_l and eng_z.
     */
    public static final int eng_changecase = 2131493663;
    public static final int eng_d = 2131493656;
    public static final int eng_del = 2131493672;
    public static final int eng_e = 2131493645;
    public static final int eng_enter = 2131493676;
    public static final int eng_exit = 2131493675;
    public static final int eng_f = 2131493657;
    public static final int eng_g = 2131493658;
    public static final int eng_h = 2131493659;
    public static final int eng_i = 2131493650;
    public static final int eng_j = 2131493660;
    public static final int eng_k = 2131493661;
    public static final int eng_l = 2131493662;
    public static final int eng_m = 2131493671;
    public static final int eng_n = 2131493670;
    public static final int eng_o = 2131493651;
    public static final int eng_p = 2131493652;
    public static final int eng_q = 2131493643;
    public static final int eng_r = 2131493646;
    public static final int eng_s = 2131493655;
    public static final int eng_t = 2131493647;
    public static final int eng_u = 2131493649;
    public static final int eng_v = 2131493668;
    public static final int eng_w = 2131493644;
    public static final int eng_x = 2131493666;
    public static final int eng_y = 2131493648;
    public static final int eng_z = 2131493665;
    public static final int english = 2131493632;
    public static final int entrustPropRow = 2131495125;
    public static final int entrustPropSpinner = 2131495126;
    public static final int entrust_amount = 2131494029;
    public static final int entrust_amount_et = 2131493544;
    public static final int entrust_btn = 2131493549;
    /**
     * Every entrust_confirm_ value here is one more than its _label partner, for example
     * entrust_confirm_account_label 2131493214 and entrust_confirm_account 2131493215; this
     * pairing is only true of the present literals and should not be assumed elsewhere.
     */
    public static final int entrust_confirm_account = 2131493215;
    public static final int entrust_confirm_account_label = 2131493214;
    public static final int entrust_confirm_amount = 2131493228;
    public static final int entrust_confirm_amount_label = 2131493227;
    public static final int entrust_confirm_bs = 2131493224;
    public static final int entrust_confirm_bs_label = 2131493223;
    public static final int entrust_confirm_code = 2131493217;
    public static final int entrust_confirm_code_label = 2131493216;
    public static final int entrust_confirm_name = 2131493219;
    public static final int entrust_confirm_name_label = 2131493218;
    public static final int entrust_confirm_price = 2131493226;
    public static final int entrust_confirm_price_label = 2131493225;
    public static final int entrust_confirm_prop = 2131493222;
    public static final int entrust_confirm_prop_label = 2131493221;
    /**
     * entrust_confirm_prop_layout (2131493220) precedes the prop pair numerically but is declared
     * after it, another case where value order and line order differ.
     */
    public static final int entrust_confirm_prop_layout = 2131493220;
    public static final int entrust_label = 2131493211;
    public static final int entrust_main = 2131494503;
    public static final int entrust_money = 2131493074;
    public static final int entrust_money_et = 2131493545;
    public static final int entrust_num = 2131493088;
    public static final int entrust_price = 2131494030;
    public static final int entrust_query = 2131493941;
    public static final int entrustbalance = 2131493109;
    public static final int et_account_name = 2131493985;
    public static final int et_account_phone = 2131493988;
    public static final int et_funds_reserve_position = 2131494863;
    public static final int et_qixian = 2131494860;
    public static final int et_reserve_withdraw_change_money_amount = 2131493198;
    public static final int et_reserve_withdraw_money_amount = 2131493200;
    public static final int et_sell_code = 2131493977;
    public static final int et_sell_name = 2131493978;
    public static final int et_sell_num = 2131493982;
    public static final int et_sell_price = 2131493980;
    public static final int etf_list = 2131494914;
    public static final int etfcenterview = 2131494912;
    public static final int etfchicanglinear = 2131494910;
    public static final int etfleftview = 2131494911;
    public static final int etfrightview = 2131494913;
    public static final int exist_mystock = 2131493716;
    public static final int exit = 2131492981;
    public static final int expand_list = 2131493818;
    public static final int expandable_button = 2131493459;
    public static final int expandable_text = 2131493458;
    public static final int fangshi_sp = 2131494518;
    public static final int fax_number_et = 2131494969;
    public static final int fene = 2131493573;
    public static final int fengesh = 2131494685;
    public static final int fengesz = 2131494689;
    public static final int fengxian_amount_tv = 2131495053;
    public static final int fengxian_tr = 2131495052;
    public static final int fenhong_setting_rg = 2131494956;
    public static final int fenhong_touzi_rb = 2131494958;
    public static final int fenhong_xianjin_rb = 2131494957;
    public static final int fenshi_chicang_view = 2131495248;
    public static final int fenshi_tab = 2131494872;
    public static final int fenshi_view = 2131494263;
    public static final int fenshi_view_1 = 2131495012;
    /**
     * The file_save_ members and the following filecheck, filename and filepath take low
     * consecutive values 2131492887 to 2131492893, near the start of the numeric range.
     */
    public static final int file_save_button = 2131492887;
    public static final int file_save_label = 2131492888;
    public static final int file_save_name = 2131492889;
    public static final int file_save_panel = 2131492890;
    public static final int filecheck = 2131492891;
    public static final int filename = 2131492892;
    public static final int filepath = 2131492893;
    public static final int filter_query_btn = 2131495118;
    public static final int filter_trade_btn = 2131495117;
    public static final int filter_trade_tablelayout = 2131495116;
    /**
     * first_column_view to forth_column_view are 2131495199 to 2131495202, but in the list they
     * are split apart by alphabetical placement, so the group cannot be located by scanning
     * neighbouring lines.
     */
    public static final int first_column_view = 2131495199;
    public static final int fiveprice_view = 2131495129;
    public static final int fixView = 2131494907;
    public static final int fixView1 = 2131494904;
    public static final int fl_inner = 2131494124;
    public static final int fling = 2131492925;
    public static final int flip = 2131492923;
    public static final int forth_column_view = 2131495202;
    public static final int fourview = 2131495265;
    /**
     * ftt_sell1 members (2131495026 to 2131495028) precede ftt_buy1 members (2131495029 to
     * 2131495031) in value, the reverse of their order in the list.
     */
    public static final int ftt_buy1_amount_tv = 2131495031;
    public static final int ftt_buy1_price_tv = 2131495030;
    public static final int ftt_buy1_tr = 2131495029;
    public static final int ftt_sell1_amount_tv = 2131495028;
    public static final int ftt_sell1_price_tv = 2131495027;
    public static final int ftt_sell1_tr = 2131495026;
    public static final int fund_bonus = 2131494993;
    public static final int fund_bonus_table = 2131494992;
    public static final int fund_code = 2131493304;
    public static final int fund_company = 2131493305;
    public static final int fund_count_limit = 2131493330;
    public static final int fund_count_limit_label = 2131493331;
    public static final int fund_end_date = 2131494997;
    public static final int fund_invest_agreement = 2131493333;
    public static final int fund_invest_agreement_text = 2131493334;
    public static final int fund_invest_list = 2131493335;
    public static final int fund_keyongzijin_label = 2131494995;
    public static final int fund_limitbalance = 2131494999;
    public static final int fund_merge_shareholder_sp = 2131494960;
    public static final int fund_name = 2131493302;
    public static final int fund_name_row = 2131493114;
    public static final int fund_nav = 2131493307;
    public static final int fund_num_label = 2131495244;
    public static final int fund_ok_button = 2131494959;
    public static final int fund_price_label = 2131493321;
    public static final int fund_risk_question_linear = 2131493339;
    public static final int fund_split_shareholder_sp = 2131495004;
    public static final int fund_start_date = 2131493323;
    public static final int fund_status = 2131493308;
    public static final int fund_uplimit_price = 2131493327;
    public static final int fund_uplimit_price_label = 2131493328;
    public static final int fund_use_et = 2131493548;
    public static final int fundaccount = 2131493104;
    public static final int fundcode_et = 2131494961;
    public static final int fundcompany = 2131493336;
    public static final int fundcompany1 = 2131493338;
    public static final int fundcompany2 = 2131493337;
    public static final int fundcompanycode = 2131493350;
    public static final int fundcompanynameTv = 2131493349;
    public static final int funddetail = 2131493266;
    public static final int funddetail1 = 2131493267;
    public static final int funddetail2 = 2131492894;
    public static final int funddetailcompanyRow = 2131493340;
    public static final int funddetailcompanycodeTv = 2131493342;
    public static final int funddetailcompanynameTv = 2131493341;
    public static final int funddetailcompanypriceTv = 2131493343;
    public static final int funddetailcompanysrisklevelTv = 2131493347;
    public static final int funddetailcompanystateTv = 2131493344;
    public static final int funddetailcompanystotalnavTv = 2131493346;
    public static final int fundlimitbalanceRow = 2131494998;
    public static final int fundname_et = 2131494962;
    public static final int fundnumTv = 2131493351;
    public static final int fundtotalnavandsrisklevel = 2131493345;
    public static final int fundtotalshare = 2131495003;
    public static final int fundtotalshare_tr = 2131495002;
    public static final int futures_delete = 2131493708;
    public static final int futures_exit = 2131493707;
    public static final int futures_keyboard_input = 2131493689;
    public static final int futures_list = 2131493353;
    /**
     * futures_market_first is 2131493690 and futures_market_second is 2131493695; the five values
     * between them belong to linearLayout_futures_ members declared much later in the list.
     */
    public static final int futures_market_first = 2131493690;
    public static final int futures_market_second = 2131493695;
    public static final int futures_name = 2131493352;
    public static final int futures_name_dl = 2131493701;
    public static final int futures_name_sh = 2131493703;
    public static final int futures_name_zj = 2131493704;
    public static final int futures_name_zz = 2131493702;
    /**
     * futures_num_0 is 2131493688, after futures_num_9 at 2131493687, while 1 to 9 run from
     * 2131493679 upward; so for this keypad the identifier of digit d equals 2131493678 plus d
     * only for d from 1 to 9.
     */
    public static final int futures_num_0 = 2131493688;
    public static final int futures_num_1 = 2131493679;
    public static final int futures_num_2 = 2131493680;
    public static final int futures_num_3 = 2131493681;
    public static final int futures_num_4 = 2131493682;
    public static final int futures_num_5 = 2131493683;
    public static final int futures_num_6 = 2131493684;
    public static final int futures_num_7 = 2131493685;
    public static final int futures_num_8 = 2131493686;
    public static final int futures_num_9 = 2131493687;
    public static final int futures_ok = 2131493709;
    public static final int futures_point = 2131493706;
    public static final int fx_price_tablerow = 2131495131;
    public static final int fxprice = 2131495132;
    public static final int fxpriceTV = 2131495133;
    public static final int fzzq_login = 2131495064;
    public static final int fzzq_login_account = 2131495058;
    public static final int fzzq_login_booking = 2131495067;
    public static final int fzzq_login_code = 2131495061;
    public static final int fzzq_login_pass = 2131495059;
    public static final int getCode = 2131495114;
    public static final int go_btn = 2131494542;
    public static final int gouhui = 2131495312;
    public static final int gouhui_row = 2131495274;
    public static final int gridview = 2131492895;
    public static final int group_month = 2131494753;
    public static final int guanlian_row = 2131495272;
    public static final int guanlian_sp = 2131495273;
    public static final int ha_enable = 2131494906;
    public static final int ha_layout = 2131494905;
    public static final int help_contents = 2131493488;
    public static final int heyue_code_name_et = 2131495018;
    /**
     * The hold_ members declare key and value pairs for 3 to 8 and a lone hold_value_1; there is
     * no hold_key_1 and nothing numbered 2, so a loop over these names must not assume every index
     * from 1 to 8 has both members.
     */
    public static final int hold_key_3 = 2131495092;
    public static final int hold_key_4 = 2131495094;
    public static final int hold_key_5 = 2131495096;
    public static final int hold_key_6 = 2131495098;
    /**
     * hold_key_7 (2131495087) and hold_key_8 (2131495089) have smaller values than hold_key_3
     * (2131495092), so index order and value order disagree within this group.
     */
    public static final int hold_key_7 = 2131495087;
    public static final int hold_key_8 = 2131495089;
    public static final int hold_list = 2131495068;
    public static final int hold_value_1 = 2131495084;
    public static final int hold_value_3 = 2131495093;
    public static final int hold_value_4 = 2131495095;
    public static final int hold_value_5 = 2131495097;
    public static final int hold_value_6 = 2131495099;
    public static final int hold_value_7 = 2131495088;
    public static final int hold_value_8 = 2131495090;
    public static final int home_index_linear = 2131493411;
    public static final int home_index_padding = 2131493419;
    public static final int horizontalScrollView = 2131494608;
    public static final int hs_view_page = 2131494023;
    public static final int html_contents = 2131494782;
    public static final int huiji = 2131493847;
    public static final int ib_eyes = 2131495464;
    public static final int icon = 2131493497;
    public static final int icon_image = 2131495130;
    public static final int id_num = 2131495342;
    public static final int id_number_et = 2131494967;
    public static final int id_type = 2131495341;
    public static final int id_type_spinner = 2131494966;
    /**
     * The imageView_ members mix camel case and underscores; each name must be used exactly as
     * written, including the capital V.
     */
    public static final int imageView_back = 2131492990;
    public static final int imageView_overturn = 2131494789;
    public static final int imageView_start = 2131494791;
    public static final int imageView_timebg = 2131494794;
    public static final int imageView_use = 2131492991;
    public static final int imageView_video_prompt = 2131494792;
    public static final int imageView_video_prompt2 = 2131494796;
    public static final int image_kaihu = 2131495065;
    public static final int inAccountSpinner = 2131493863;
    public static final int in_current_balance = 2131493864;
    public static final int in_enable_balance = 2131493865;
    public static final int in_moneytypespinner = 2131493866;
    public static final int include1 = 2131494132;
    public static final int incode_et = 2131494991;
    public static final int income_ratio = 2131494026;
    public static final int indexBar = 2131494612;
    public static final int index_layout = 2131494611;
    public static final int index_name = 2131493500;
    public static final int index_price = 2131493505;
    public static final int index_updown_arrow = 2131493504;
    public static final int index_updown_persent = 2131493503;
    public static final int index_updown_value = 2131493502;
    public static final int index_value = 2131493501;
    public static final int indurstry = 2131493569;
    public static final int info = 2131495217;
    public static final int info_text = 2131493533;
    public static final int initial_date_et = 2131493546;
    public static final int input_com_seat_no_row = 2131495239;
    public static final int inputtyperow = 2131495110;
    public static final int ipo_check = 2131494126;
    public static final int ipo_ll = 2131493556;
    public static final int ipo_lucky = 2131495146;
    public static final int ipo_lucky_fill = 2131495148;
    public static final int is_all_purchase = 2131493076;
    public static final int is_endDate_tablerow = 2131493064;
    public static final int is_zhanqi_tablerow = 2131493061;
    public static final int ismodify = 2131494564;
    public static final int isorder = 2131493213;
    public static final int issue_price = 2131493562;
    public static final int issue_vol = 2131493567;
    public static final int item = 2131495478;
    public static final int item_hs_viewpager = 2131493582;
    public static final int item_info_service_button = 2131493585;
    public static final int item_info_service_linelayout = 2131493584;
    public static final int item_notice_num = 2131493150;
    public static final int iv = 2131493489;
    public static final int iv_about = 2131494635;
    public static final int iv_back = 2131493245;
    public static final int iv_cancel = 2131494049;
    public static final int iv_disclaimer = 2131494632;
    public static final int iv_feed_back = 2131494626;
    public static final int iv_icon_home = 2131493397;
    public static final int iv_next = 2131494621;
    public static final int iv_photo = 2131494615;
    public static final int iv_tel = 2131494629;
    public static final int jiaoyi_table = 2131493783;
    public static final int jiaoyifei_tv = 2131494516;
    public static final int jieximoshi_tv = 2131494536;
    public static final int kView = 2131493083;
    public static final int kaiPingSpinner = 2131495020;
    public static final int kaihu = 2131493359;
    public static final int kaiping_lable = 2131495019;
    public static final int ke_amount_et = 2131495309;
    public static final int kehuan_tv = 2131495220;
    public static final int kemaiamountlable_tv = 2131495256;
    public static final int kemailamount_tv = 2131495257;
    public static final int kemainame_tv = 2131495162;
    public static final int kemaishuliang_tv = 2131495163;
    public static final int kemaitablerow = 2131495255;
    public static final int keyboard = 2131495066;
    public static final int keyboard_futures = 2131493677;
    public static final int keyborad_futures_id = 2131493710;
    public static final int keyborad_id = 2131493718;
    public static final int keyong = 2131493579;
    public static final int keyong_amount_tv = 2131495023;
    public static final int keyong_et = 2131494661;
    public static final int keyong_row = 2131495203;
    public static final int keyong_tr = 2131495051;
    public static final int keyong_tv = 2131495204;
    public static final int keyongzijin = 2131494996;
    public static final int keyongzijin_et = 2131495306;
    public static final int keyongzijin_tr = 2131494994;
    public static final int know_card = 2131493103;
    public static final int kucun = 2131495479;
    public static final int last_close_limitdown_tr = 2131492898;
    public static final int last_close_tv = 2131495035;
    public static final int last_login_time = 2131494594;
    public static final int launch_product_query = 2131492899;
    public static final int layout = 2131493557;
    public static final int layout1 = 2131495413;
    public static final int layout2 = 2131495421;
    public static final int layout3 = 2131495424;
    public static final int layout4 = 2131495417;
    public static final int layout_background = 2131493767;
    public static final int layout_progress = 2131493769;
    public static final int layout_progress_holder = 2131493768;
    public static final int left = 2131492931;
    public static final int left_back_button = 2131492946;
    public static final int left_button = 2131492956;
    public static final int left_kuang = 2131495170;
    public static final int leftview = 2131494868;
    public static final int lfp_enableMerge_row = 2131493793;
    public static final int lfp_enableMoney_row = 2131493798;
    public static final int lfp_enableRedeem_row = 2131493805;
    public static final int lfp_enableSplit_row = 2131493810;
    public static final int lfp_enablemoney_row = 2131493928;
    public static final int lfp_enablepurchaseuplimit = 2131493932;
    public static final int lfp_enablepurchaseuplimit_row = 2131493931;
    public static final int lfp_entrustCount_row = 2131493795;
    public static final int lfp_entrustMaxCount_row = 2131493800;
    public static final int lfp_entrustMoney_row = 2131493790;
    public static final int lfp_purchaseCount_row = 2131493802;
    public static final int lfp_purchasebalance_row = 2131493934;
    public static final int lfp_redeemCount_row = 2131493807;
    public static final int lfp_rgCount_row = 2131493812;
    public static final int lfp_seat_row = 2131493815;
    public static final int lfp_stockaccount_row = 2131493784;
    public static final int lfp_stockcode_row = 2131493786;
    public static final int lfp_stockname_row = 2131493788;
    public static final int limit_split = 2131494946;
    public static final int limitdown_tv = 2131495036;
    public static final int line1 = 2131494613;
    public static final int line2 = 2131494617;
    public static final int line3 = 2131494619;
    public static final int linearLayout = 2131493390;
    public static final int linearLayout2 = 2131493700;
    public static final int linearLayout4 = 2131493705;
    public static final int linearLayoutText = 2131494802;
    /**
     * The eight linearLayout_futures_ members pair first and second rows for four prefixes, and
     * their values interleave: dl_first 2131493691, zz_first 2131493692, sh_first 2131493693,
     * zj_first 2131493694.
     */
    public static final int linearLayout_futures_dl_first = 2131493691;
    public static final int linearLayout_futures_dl_second = 2131493696;
    public static final int linearLayout_futures_num = 2131493678;
    public static final int linearLayout_futures_sh_first = 2131493693;
    public static final int linearLayout_futures_sh_second = 2131493698;
    public static final int linearLayout_futures_zj_first = 2131493694;
    public static final int linearLayout_futures_zj_second = 2131493699;
    public static final int linearLayout_futures_zz_first = 2131493692;
    public static final int linearLayout_futures_zz_second = 2131493697;
    public static final int linear_layout_container = 2131494769;
    public static final int linear_layout_container_1 = 2131495037;
    public static final int list = 2131492900;
    public static final int listView1 = 2131494865;
    public static final int listview = 2131492985;
    public static final int ll = 2131493300;
    public static final int ll_about_tel = 2131494623;
    public static final int ll_account_name = 2131493983;
    public static final int ll_account_phone = 2131493986;
    public static final int ll_agreementno = 2131495153;
    public static final int ll_bottom = 2131493018;
    public static final int ll_button = 2131495266;
    public static final int ll_duifangxiwei = 2131495156;
    public static final int ll_login = 2131494614;
    public static final int ll_login_password = 2131495375;
    public static final int ll_radio = 2131495164;
    public static final int ll_ratio = 2131495171;
    public static final int ll_self_information_logout = 2131494636;
    public static final int ll_verify_num = 2131495354;
    public static final int lof_trade_titlelist = 2131493937;
    /**
     * loffund_ members pair an entry element with a _TV_show element, and in each pair here the
     * _show value is the smaller by one, for example loffund_entrustCount_TV_show 2131493796 and
     * loffund_entrustCount_ET 2131493797.
     */
    public static final int loffund_enableMerge_TV = 2131493794;
    public static final int loffund_enableMoney_TV = 2131493799;
    public static final int loffund_enableRedeem_TV = 2131493806;
    public static final int loffund_enableSplit_TV = 2131493811;
    public static final int loffund_entrustCount_ET = 2131493797;
    public static final int loffund_entrustCount_TV_show = 2131493796;
    public static final int loffund_entrustMaxCount_TV = 2131493801;
    public static final int loffund_entrustPrice_TV_show = 2131493791;
    public static final int loffund_entrustPrices_ET = 2131493792;
    public static final int loffund_purchaseCount_ET = 2131493804;
    public static final int loffund_purchaseCount_TV_show = 2131493803;
    public static final int loffund_redeemCount_ET = 2131493809;
    public static final int loffund_redeemCount_TV_show = 2131493808;
    public static final int loffund_rgCount_ET = 2131493814;
    public static final int loffund_rgCount_TV_show = 2131493813;
    public static final int loffund_seat_ET = 2131493817;
    public static final int loffund_seat_TV_show = 2131493816;
    public static final int loffund_stockAccount_SP = 2131493785;
    public static final int loffund_stockCode_ET = 2131493787;
    public static final int loffund_stockName_TV = 2131493789;
    public static final int log_content = 2131493204;
    public static final int login_btn = 2131493100;
    public static final int login_table = 2131493089;
    public static final int logout_btn = 2131492969;
    public static final int lowwer_price_tv = 2131494952;
    public static final int lowwer_price_wenzi_tv = 2131494951;
    public static final int lowwer_tr = 2131494950;
    public static final int lt_send_btn = 2131494498;
    public static final int luopanfangshi = 2131495069;
    public static final int lv = 2131494050;
    public static final int lvyue_rate = 2131495304;
    public static final int lvyue_rate_label = 2131495303;
    public static final int lvyue_rate_row = 2131495302;
    public static final int m_radio_button = 2131495346;
    public static final int mac_addr = 2131494596;
    public static final int main = 2131492962;
    public static final int main_down_layout = 2131493460;
    public static final int main_expand_list = 2131493383;
    public static final int main_layout = 2131493916;
    public static final int main_up_layout = 2131492944;
    public static final int manualOnly = 2131492918;
    public static final int market_layout = 2131495414;
    public static final int market_quota_et = 2131495136;
    public static final int market_quota_label = 2131495135;
    public static final int market_quota_row = 2131495134;
    public static final int market_quota_tv = 2131495143;
    public static final int market_tv = 2131494510;
    public static final int market_type = 2131495415;
    public static final int market_type_iv = 2131495416;
    public static final int max = 2131494806;
    public static final int max_able_jiekuan = 2131495297;
    public static final int max_able_jiekuan_label = 2131495298;
    public static final int max_can_et = 2131494678;
    public static final int max_can_label = 2131494677;
    public static final int max_reddem_tab = 2131495000;
    public static final int max_redeem_spinner = 2131495001;
    public static final int max_zhiya_number = 2131495301;
    public static final int max_zhiya_number_row = 2131495300;
    public static final int meishougushu = 2131495071;
    public static final int meishoutablerow = 2131495070;
    public static final int menu_grid = 2131495458;
    public static final int menubar_layout = 2131494609;
    public static final int message_button = 2131495468;
    public static final int message_content = 2131493840;
    public static final int message_date = 2131493841;
    public static final int message_list = 2131493431;
    public static final int mid = 2131494805;
    public static final int min = 2131494804;
    public static final int mingxi_btn = 2131493879;
    public static final int mobile_conpany_layout = 2131494496;
    public static final int modify_btn = 2131493301;
    public static final int modify_edit = 2131493294;
    public static final int modify_message_et = 2131495216;
    public static final int modify_message_lable = 2131495215;
    public static final int modify_message_row = 2131495214;
    public static final int modify_row = 2131494562;
    public static final int money = 2131495187;
    public static final int moneyTypeRow = 2131494846;
    public static final int money_a_keyong = 2131495082;
    public static final int money_hk_dongjie = 2131495080;
    public static final int money_hk_dongjie_layout = 2131495079;
    public static final int money_hk_keyong = 2131495078;
    public static final int money_hk_shizhi = 2131495077;
    public static final int money_kequ = 2131495350;
    public static final int money_keyong = 2131495348;
    public static final int money_line = 2131495190;
    public static final int money_shizhi = 2131495349;
    public static final int money_table = 2131494895;
    public static final int money_total = 2131495074;
    public static final int money_total_label = 2131495073;
    public static final int money_tv = 2131494735;
    public static final int money_type_row = 2131495219;
    public static final int money_type_spinner = 2131493291;
    public static final int money_unit = 2131495347;
    public static final int money_yue = 2131495076;
    public static final int moneytypelable = 2131494887;
    public static final int moneytypespinner = 2131493862;
    public static final int monthrb = 2131495007;
    public static final int more_data = 2131495086;
    public static final int motion_list = 2131494777;
    public static final int multi_tv = 2131494824;
    public static final int multi_tv1 = 2131494826;
    public static final int multi_tv2 = 2131494829;
    public static final int myStockAccountSp = 2131495229;
    public static final int my_outer_image_layer = 2131494642;
    public static final int name = 2131493572;
    public static final int name_et = 2131493319;
    public static final int name_label = 2131493773;
    public static final int name_tv = 2131494512;
    public static final int naps = 2131493563;
    public static final int nav_next_btn = 2131495457;
    public static final int nav_pre_btn = 2131495456;
    public static final int nav_value = 2131494027;
    public static final int needamount_tablerow = 2131495127;
    public static final int needlamount = 2131495128;
    public static final int net_vote_choice_group_child_layout = 2131494699;
    public static final int net_vote_code_spinner = 2131494711;
    public static final int net_vote_ed_group_child_layout = 2131494704;
    public static final int net_vote_linear = 2131494691;
    public static final int net_vote_no = 2131494694;
    public static final int net_vote_radiogroup = 2131494695;
    public static final int net_vote_text = 2131494700;
    public static final int net_vote_title = 2131494690;
    public static final int network_addr = 2131494595;
    public static final int new_all = 2131493187;
    public static final int new_list = 2131494545;
    public static final int new_money = 2131494565;
    public static final int new_rqed = 2131493186;
    public static final int new_rzed = 2131493185;
    public static final int new_stock_list = 2131493554;
    public static final int newpwd = 2131495197;
    public static final int newstock_operation_layout = 2131495145;
    public static final int news_hybrid = 2131494683;
    public static final int next_btn = 2131493472;
    public static final int ninecase = 2131493443;
    public static final int ninecase_viewstub = 2131494646;
    public static final int ninecase_viewstub_more = 2131493444;
    public static final int no_data = 2131493823;
    public static final int no_data_layout = 2131493713;
    public static final int none = 2131492926;
    public static final int normal_account_layout = 2131495056;
    public static final int normal_list = 2131494543;
    public static final int now = 2131493820;
    /**
     * The num_ keypad group also breaks digit order: num_1 is 2131493461, num_4 is 2131493462 and
     * num_2 is 2131493463, while num_0 is 2131493471, so no digit can be turned into its
     * identifier by offset.
     */
    public static final int num_0 = 2131493471;
    /**
     * num_00, num_002, num_300, num_600 and num_601 are separate keys with their own constants
     * (2131493728, 2131493722, 2131493723, 2131493720, 2131493721) and are unrelated in value to
     * num_0.
     */
    public static final int num_00 = 2131493728;
    public static final int num_002 = 2131493722;
    public static final int num_1 = 2131493461;
    public static final int num_2 = 2131493463;
    public static final int num_3 = 2131493465;
    public static final int num_300 = 2131493723;
    public static final int num_4 = 2131493462;
    public static final int num_5 = 2131493464;
    public static final int num_6 = 2131493466;
    public static final int num_600 = 2131493720;
    public static final int num_601 = 2131493721;
    public static final int num_7 = 2131493468;
    public static final int num_8 = 2131493469;
    public static final int num_9 = 2131493470;
    public static final int num_abc = 2131493727;
    public static final int num_del = 2131493724;
    public static final int num_enter = 2131493730;
    public static final int num_hide = 2131493726;
    public static final int num_if = 2131493725;
    public static final int num_point = 2131493729;
    public static final int number = 2131493719;
    public static final int number_et = 2131495165;
    public static final int number_spinner_add = 2131495462;
    public static final int number_spinner_delete = 2131495460;
    public static final int number_spinner_text = 2131495459;
    public static final int number_spinner_value = 2131495461;
    public static final int numberadd_bt = 2131493921;
    public static final int numbername_tv = 2131493919;
    public static final int numberreduce_bt = 2131493920;
    public static final int ofund_risklevel_name = 2131493306;
    public static final int ofund_type = 2131493303;
    public static final int ok_btn = 2131493123;
    public static final int ok_button = 2131493028;
    public static final int old_money = 2131494563;
    public static final int oldpwd = 2131495196;
    public static final int oneview = 2131495262;
    public static final int open_account_tl = 2131493858;
    public static final int operate = 2131494853;
    public static final int options1 = 2131494045;
    public static final int options2 = 2131494046;
    public static final int options3 = 2131494047;
    public static final int optionspicker = 2131494044;
    public static final int order = 2131493348;
    public static final int order_back_balance = 2131493212;
    public static final int order_date = 2131493210;
    public static final int ot_loffund_purchase_enableMoney_TV_show = 2131493929;
    public static final int ot_loffund_purchase_enableMoney_TV_value = 2131493930;
    public static final int ot_loffund_purchase_enablePurchaseUpLimit_TV = 2131493933;
    public static final int ot_loffund_purchase_entrust_Btn = 2131493938;
    public static final int ot_loffund_purchase_purchaseBalance_ET = 2131493936;
    public static final int ot_loffund_purchase_purchaseBalance_TV_show = 2131493935;
    public static final int ot_loffund_purchase_stockAccount_SP = 2131493925;
    public static final int ot_loffund_purchase_stockCode_ET = 2131493926;
    public static final int ot_loffund_purchase_stockName_TV = 2131493927;
    public static final int otc_amount = 2131494007;
    public static final int otc_code = 2131493943;
    public static final int otc_contacts = 2131493948;
    public static final int otc_list_code = 2131493955;
    public static final int otc_list_endtime = 2131493960;
    public static final int otc_list_money = 2131493957;
    public static final int otc_list_precent = 2131493956;
    public static final int otc_list_starttime = 2131493959;
    public static final int otc_list_tile = 2131493954;
    public static final int otc_list_trade_iv = 2131493962;
    public static final int otc_list_trade_tv = 2131493963;
    public static final int otc_name = 2131493945;
    public static final int otc_nav = 2131495185;
    public static final int otc_ok_button = 2131493953;
    public static final int otc_phone_number = 2131493950;
    public static final int otc_price = 2131493946;
    /**
     * otc_price_labe (2131495192) and otc_price_label (2131495188) are two different constants; a
     * reference to one does not reach the element identified by the other.
     */
    public static final int otc_price_labe = 2131495192;
    public static final int otc_price_label = 2131495188;
    public static final int otc_radio = 2131494008;
    public static final int otc_remain_money = 2131493958;
    public static final int otc_trans_cjmc = 2131494010;
    public static final int otc_trans_cjmr = 2131493961;
    public static final int otc_trans_hold_ll = 2131494822;
    public static final int otc_trans_income_label = 2131494011;
    public static final int otc_trans_income_value = 2131494012;
    public static final int otc_trans_item_iv = 2131493989;
    public static final int otc_trans_item_iv1 = 2131493994;
    public static final int otc_trans_item_iv2 = 2131494000;
    public static final int otc_trans_item_left = 2131493992;
    public static final int otc_trans_item_left1 = 2131493997;
    public static final int otc_trans_item_left2 = 2131494003;
    public static final int otc_trans_item_right = 2131493993;
    public static final int otc_trans_item_right1 = 2131493998;
    public static final int otc_trans_item_right2 = 2131494004;
    public static final int otc_trans_item_tp = 2131493991;
    public static final int otc_trans_item_tp1 = 2131493996;
    public static final int otc_trans_item_tp2 = 2131494002;
    public static final int otc_trans_item_tv = 2131493990;
    public static final int otc_trans_item_tv1 = 2131493995;
    public static final int otc_trans_item_tv2 = 2131494001;
    public static final int otc_trans_label = 2131494025;
    public static final int otc_trans_label1 = 2131494016;
    public static final int otc_trans_label2 = 2131494019;
    public static final int otc_trans_label3 = 2131494021;
    public static final int otc_trans_ll = 2131494015;
    public static final int otc_trans_nav_label = 2131494013;
    public static final int otc_trans_nav_value = 2131494014;
    public static final int otc_trans_total = 2131494821;
    public static final int otc_trans_value1 = 2131494017;
    public static final int otc_trans_value2 = 2131494020;
    public static final int otc_trans_value3 = 2131494022;
    public static final int otc_transfer_ok_btn = 2131494038;
    public static final int otc_type = 2131494009;
    public static final int outAccountSpinner = 2131493859;
    public static final int out_current_balance = 2131493860;
    public static final int out_enable_balance = 2131493861;
    public static final int outcode_et = 2131494990;
    public static final int outmost_container = 2131493765;
    public static final int pao = 2131493391;
    public static final int passCancel = 2131494042;
    public static final int passEdit = 2131494040;
    public static final int passSure = 2131494041;
    public static final int password = 2131493092;
    public static final int passwordet = 2131495247;
    public static final int payButton = 2131495142;
    public static final int pay_date = 2131493320;
    public static final int pay_label = 2131495140;
    public static final int pay_tv = 2131495141;
    public static final int pdfView = 2131494043;
    public static final int percent = 2131493577;
    public static final int percent_tv = 2131494955;
    public static final int persent_tr = 2131494953;
    public static final int persent_wenzi_tv = 2131494954;
    public static final int person_list = 2131494544;
    public static final int phone = 2131495340;
    public static final int phone_code = 2131493002;
    public static final int phone_label = 2131494501;
    public static final int phone_number_layout = 2131493949;
    public static final int phone_tel = 2131493004;
    public static final int phonecode = 2131494033;
    public static final int phonecode_row = 2131493001;
    public static final int phonetel_row = 2131493003;
    public static final int ping_cang_btn = 2131495104;
    public static final int pinjin_box = 2131495045;
    public static final int point_indicator = 2131495351;
    public static final int pop_layout = 2131494039;
    public static final int position_ratio = 2131495282;
    public static final int post_code_et = 2131494968;
    public static final int preview_view = 2131494130;
    public static final int price = 2131493575;
    public static final int priceRow = 2131493478;
    public static final int price_add = 2131493480;
    public static final int price_add_bt = 2131495161;
    public static final int price_amount = 2131493234;
    public static final int price_et = 2131493316;
    public static final int price_label = 2131495039;
    public static final int price_low = 2131493477;
    public static final int price_low_label = 2131493476;
    public static final int price_reduce_bt = 2131495160;
    public static final int price_sub = 2131493479;
    public static final int price_tv = 2131494468;
    public static final int price_up = 2131493475;
    public static final int price_up_label = 2131493474;
    public static final int pricename_tv = 2131495159;
    public static final int prod_code = 2131494024;
    public static final int prod_name = 2131493561;
    public static final int prodta_no = 2131494987;
    public static final int prodta_no_label = 2131494986;
    public static final int product_circle = 2131493999;
    public static final int product_code = 2131493205;
    public static final int product_code_tv = 2131493974;
    public static final int product_finance_btn = 2131495471;
    public static final int product_info_btn = 2131495472;
    public static final int product_name = 2131493206;
    public static final int profit_ratio = 2131493832;
    public static final int profit_ratio_ranking = 2131493833;
    public static final int prop_tv = 2131495252;
    public static final int prospectus_date = 2131493568;
    public static final int pt_sa_btn = 2131495235;
    public static final int pt_sa_editText = 2131495234;
    public static final int ptstockaccountline = 2131495233;
    public static final int pull_to_refresh_image = 2131494123;
    public static final int pull_to_refresh_listview = 2131495331;
    public static final int pull_to_refresh_progress = 2131494122;
    public static final int pull_to_refresh_sub_text = 2131494125;
    public static final int pull_to_refresh_text = 2131494120;
    public static final int pullDownFromTop = 2131492919;
    public static final int pullFromEnd = 2131492920;
    public static final int pullFromStart = 2131492921;
    public static final int pullUpFromBottom = 2131492922;
    public static final int purchase_all = 2131493081;
    public static final int purchase_amoount = 2131493571;
    public static final int purchase_amount = 2131494127;
    public static final int purchase_btn = 2131493559;
    public static final int purchase_content = 2131493555;
    public static final int purchase_money = 2131493075;
    public static final int purchase_more = 2131493560;
    public static final int pwdEt = 2131493781;
    public static final int pwdTypeSpinner = 2131495195;
    public static final int qhsv = 2131495038;
    public static final int qixian_row = 2131495310;
    public static final int qixian_tv = 2131494531;
    public static final int qixianfanwei_row = 2131494530;
    public static final int qly_check = 2131493079;
    public static final int quanzheng_code_et = 2131493026;
    public static final int quanzheng_stockAccount_SP = 2131495305;
    public static final int query = 2131495174;
    public static final int query_radio_group = 2131495487;
    public static final int query_tabs = 2131493041;
    public static final int quit = 2131492901;
    public static final int quote_colligate_fenshi_view = 2131493418;
    public static final int quote_main_title = 2131494296;
    public static final int quote_query_bt = 2131495155;
    public static final int quote_view = 2131493298;
    /**
     * r1, r2 and r3 (2131494701 to 2131494703) are distinct from all_r1, all_r2 and all_r3
     * (2131494696 to 2131494698); the shared suffix does not link them.
     */
    public static final int r1 = 2131494701;
    public static final int r2 = 2131494702;
    public static final int r3 = 2131494703;
    public static final int radar_view = 2131493822;
    public static final int radioButton = 2131494487;
    public static final int radioGroup = 2131494610;
    public static final int rate = 2131494063;
    public static final int rate_tv = 2131494524;
    public static final int ratio = 2131493918;
    public static final int ration_type = 2131493324;
    public static final int real_used_day_ll = 2131493486;
    public static final int real_used_day_tv = 2131493487;
    public static final int recent_year = 2131493819;
    public static final int recommend_phone = 2131494490;
    public static final int recommend_row = 2131494489;
    public static final int recordPlayIv = 2131492989;
    public static final int record_status = 2131494034;
    public static final int redeem = 2131495191;
    public static final int refresh = 2131495175;
    public static final int refresh_time = 2131493834;
    public static final int regist_sms_tip = 2131494495;
    public static final int register_department_spinner = 2131494964;
    public static final int register_get_verify = 2131493357;
    public static final int register_info = 2131494494;
    public static final int register_password = 2131494492;
    public static final int register_phone = 2131493355;
    public static final int register_verify = 2131493356;
    public static final int register_viewpage = 2131494488;
    public static final int regon_row = 2131494597;
    public static final int relation_name = 2131493970;
    public static final int relation_tel = 2131493971;
    public static final int remember = 2131495063;
    public static final int rengouLinkedGroup = 2131493229;
    public static final int rengou_down = 2131493241;
    public static final int rengou_price = 2131493233;
    public static final int rengou_up = 2131493240;
    public static final int repayment_label = 2131495120;
    public static final int repayment_row = 2131495119;
    public static final int repayment_sp = 2131495121;
    public static final int report_time = 2131494037;
    public static final int repurchase_date_et = 2131493547;
    public static final int reserved_info = 2131494593;
    public static final int reset = 2131495166;
    public static final int reset_button = 2131495279;
    public static final int resetting_btn = 2131495115;
    public static final int restart_preview = 2131492902;
    public static final int return_rate_month = 2131492982;
    public static final int return_rate_shangzheng = 2131492983;
    public static final int return_scan_result = 2131492903;
    public static final int right = 2131492932;
    public static final int right_button = 2131492957;
    public static final int rightview = 2131494870;
    public static final int rili_btn = 2131493878;
    public static final int rise_down = 2131493576;
    public static final int rl_about = 2131494633;
    public static final int rl_disclaimer = 2131494630;
    public static final int rl_feed_back = 2131494624;
    public static final int rl_self_information_head = 2131493244;
    public static final int rl_tel = 2131494627;
    public static final int rl_trade_time = 2131494618;
    public static final int rongzi_amount_tv = 2131495221;
    public static final int rongzi_charge_row = 2131495222;
    public static final int rongzi_charge_tv = 2131495223;
    public static final int rongzi_rate = 2131495278;
    public static final int rongzi_rate_label = 2131495277;
    public static final int rongzi_rate_row = 2131495224;
    public static final int rongzi_rate_tv = 2131495225;
    public static final int rongzileijin_tv = 2131494533;
    public static final int rongziqidian_tv = 2131494532;
    public static final int root_layout = 2131493442;
    public static final int rotate = 2131492924;
    public static final int round_corner_progress = 2131494006;
    public static final int rowname = 2131495444;
    public static final int rowvalue = 2131495445;
    public static final int rt_icon_home = 2131493396;
    public static final int rv_topbar = 2131493491;
    public static final int sView = 2131493082;
    public static final int sa_enable = 2131494909;
    public static final int sa_layout = 2131494908;
    public static final int safe_app_delete = 2131494585;
    public static final int safe_app_kill = 2131494590;
    public static final int safe_app_name = 2131494586;
    public static final int safe_app_status = 2131494587;
    public static final int safe_app_stop = 2131494589;
    public static final int safe_app_stop_layout = 2131494588;
    public static final int safe_out_day = 2131494570;
    public static final int safe_out_day1 = 2131494569;
    public static final int safe_out_day2 = 2131494571;
    public static final int safe_out_day3 = 2131494572;
    public static final int safe_out_day_layout = 2131494568;
    public static final int safe_scanner_all = 2131494574;
    public static final int safe_scanner_list = 2131494584;
    public static final int safe_scanner_list_tips = 2131494583;
    public static final int safe_scanner_progress = 2131494579;
    public static final int safe_scanner_progress_layout = 2131494578;
    public static final int safe_scanner_quick = 2131494573;
    public static final int safe_scanner_restart = 2131494582;
    public static final int safe_scanner_status = 2131494577;
    public static final int safe_scanner_stop = 2131494580;
    public static final int safe_scanner_tips = 2131494581;
    public static final int safe_scanner_value = 2131494576;
    public static final int safe_time = 2131494567;
    public static final int safe_time_label = 2131494566;
    public static final int safe_update = 2131494575;
    public static final int safe_update_codes = 2131494592;
    public static final int safe_update_tips = 2131494591;
    public static final int safety_info_tips = 2131494599;
    public static final int safety_password = 2131493098;
    public static final int safety_pwd_label = 2131493097;
    public static final int safety_pwd_row = 2131493096;
    public static final int safety_type = 2131495113;
    public static final int safety_type_row = 2131495112;
    public static final int sale_close = 2131495049;
    public static final int sale_open = 2131495047;
    public static final int sales_department = 2131495109;
    public static final int screen = 2131492945;
    public static final int scrollView = 2131494800;
    public static final int scrollView1 = 2131493278;
    public static final int scroller_id = 2131493203;
    public static final int scrollview = 2131492904;
    public static final int search_book_contents_failed = 2131492905;
    public static final int search_book_contents_succeeded = 2131492906;
    public static final int search_btn = 2131494781;
    public static final int search_button = 2131492958;
    public static final int search_input = 2131495313;
    public static final int second_column_view = 2131495200;
    public static final int securitiespwd = 2131494850;
    public static final int securitiespwdRow = 2131492907;
    public static final int securitiespwd_lable = 2131494849;
    public static final int securitiespwdlable = 2131494890;
    public static final int seekBar1 = 2131494803;
    public static final int selectBtn = 2131493857;
    /**
     * Each sellN level takes three values like the buy levels, but numbering runs downward:
     * sell1_tr is 2131494928 and sell5_tr is 2131494916, so sell5 holds the smallest values and
     * the level index rises as the value falls.
     */
    public static final int sell1_amount_tv = 2131494930;
    public static final int sell1_price_tv = 2131494929;
    public static final int sell1_tr = 2131494928;
    public static final int sell2_amount_tv = 2131494927;
    public static final int sell2_price_tv = 2131494926;
    public static final int sell2_tr = 2131494925;
    public static final int sell3_amount_tv = 2131494924;
    public static final int sell3_price_tv = 2131494923;
    public static final int sell3_tr = 2131494922;
    public static final int sell4_amount_tv = 2131494921;
    public static final int sell4_price_tv = 2131494920;
    public static final int sell4_tr = 2131494919;
    public static final int sell5_amount_tv = 2131494918;
    public static final int sell5_price_tv = 2131494917;
    /**
     * sell5_tr, 2131494916, is the lowest member of the sell block; buy1_tr follows numerically at
     * 2131494931, right after sell1_amount_tv at 2131494930.
     */
    public static final int sell5_tr = 2131494916;
    public static final int sell_buy_label_tv = 2131495253;
    public static final int sell_buy_tv = 2131495254;
    public static final int sellprice_buy_btn = 2131495014;
    public static final int sellprice_sell_btn = 2131495016;
    public static final int serchdateET = 2131495009;
    public static final int serial_no = 2131494035;
    public static final int set_button = 2131495465;
    public static final int setting_def_trade = 2131492966;
    public static final int shengou_tv = 2131494005;
    public static final int shifoutiqian_tv = 2131494534;
    public static final int shifouzhanqi_tv = 2131494535;
    public static final int show = 2131494052;
    public static final int show_title = 2131494643;
    public static final int show_view = 2131494784;
    public static final int shuLiang = 2131495245;
    public static final int shuhui_balance = 2131495193;
    public static final int sign_btn = 2131493025;
    public static final int site_divider = 2131494653;
    public static final int site_name = 2131492992;
    public static final int site_ping = 2131494652;
    public static final int site_radiobtn = 2131494651;
    public static final int sites_list = 2131494648;
    public static final int sites_show = 2131494650;
    public static final int sites_velocimetry = 2131494649;
    public static final int sixinfo_firstlinear = 2131494521;
    public static final int sixinfo_secondlinear = 2131494522;
    public static final int sixinfo_thirdlinear = 2131495144;
    public static final int sjkzr = 2131492998;
    public static final int sjkzr_row = 2131492997;
    public static final int sjsyr = 2131493000;
    public static final int sjsyr_row = 2131492999;
    public static final int slide = 2131492927;
    public static final int slideLeft = 2131492928;
    public static final int slideRight = 2131492929;
    public static final int slowly_progress_bar = 2131495432;
    public static final int sp_reserve_withdraw_day = 2131493199;
    public static final int spinner1 = 2131494604;
    public static final int spinner_time = 2131494622;
    public static final int split = 2131492908;
    public static final int sq_tv = 2131494526;
    /**
     * star1 to star5 are consecutive, 2131494656 to 2131494660, so star n currently equals
     * 2131494655 plus n, but that holds only while these literals stay as written.
     */
    public static final int star1 = 2131494656;
    public static final int star2 = 2131494657;
    public static final int star3 = 2131494658;
    public static final int star4 = 2131494659;
    public static final int star5 = 2131494660;
    public static final int start_date_tv = 2131494540;
    public static final int startdateET = 2131494878;
    public static final int stockAccountSp = 2131495251;
    public static final int stockLinkedGroup = 2131493230;
    public static final int stock_account = 2131495419;
    public static final int stock_account_iv = 2131495420;
    public static final int stock_account_layout = 2131495418;
    public static final int stock_branchs = 2131495108;
    public static final int stock_code = 2131492909;
    public static final int stock_code_layout = 2131493542;
    public static final int stock_list = 2131493714;
    public static final int stock_name = 2131492910;
    public static final int stock_net_vote_webview = 2131494693;
    public static final int stock_price = 2131492911;
    public static final int stock_search = 2131493498;
    public static final int stock_up_down = 2131492912;
    public static final int stockaccountTv = 2131495250;
    public static final int stockaccount_row = 2131494557;
    public static final int stockaccount_sp = 2131493543;
    public static final int stockcode_et = 2131495151;
    public static final int stockname_tv = 2131495152;
    public static final int sub_menu = 2131493939;
    public static final int submit_button = 2131494858;
    public static final int submit_ok_button = 2131493867;
    public static final int success_ratio = 2131493830;
    public static final int success_ratio_ranking = 2131493831;
    public static final int surfaceView1 = 2131494799;
    public static final int surfaceView_anychat = 2131494783;
    public static final int sv = 2131492939;
    public static final int tab1 = 2131494606;
    public static final int tab2 = 2131494607;
    public static final int tab_pager = 2131493553;
    public static final int tab_view = 2131493552;
    /**
     * tableRow1 (2131492913) is far from tableRow2 to tableRow6, and tableRow6 (2131493111) is
     * smaller than tableRow3 (2131493107) plus four, showing the numbered suffix does not set the
     * value.
     */
    public static final int tableRow1 = 2131492913;
    public static final int tableRow2 = 2131493027;
    public static final int tableRow3 = 2131493107;
    public static final int tableRow4 = 2131493116;
    public static final int tableRow5 = 2131493119;
    public static final int tableRow6 = 2131493111;
    public static final int tablethlabel1 = 2131493848;
    public static final int tablethlabel2 = 2131493849;
    public static final int tablethlabel3 = 2131493850;
    public static final int tablethlayout1 = 2131495343;
    public static final int tablethlayout2 = 2131495344;
    public static final int tablethlayout3 = 2131495345;
    public static final int tabview = 2131493378;
    public static final int taobao_box = 2131495044;
    public static final int take = 2131493085;
    public static final int tel_number_et = 2131494971;
    public static final int text = 2131494051;
    /**
     * textView1 to textView6 follow the same irregular pattern as the tableRow members, for
     * example textView6 is 2131493112 while textView3 is 2131493108 and textView4 is 2131493117.
     */
    public static final int textView1 = 2131492914;
    public static final int textView2 = 2131493105;
    public static final int textView3 = 2131493108;
    public static final int textView4 = 2131493117;
    public static final int textView5 = 2131493120;
    public static final int textView6 = 2131493112;
    public static final int textView_link = 2131494798;
    public static final int textView_reRecord = 2131494790;
    public static final int textView_timenum = 2131494795;
    public static final int textview = 2131494852;
    public static final int textview_title = 2131494134;
    public static final int third_column_view = 2131495201;
    public static final int threeview = 2131495264;
    public static final int time = 2131493842;
    public static final int timeview = 2131494793;
    public static final int time_edit = 2131493293;
    public static final int tip = 2131495260;
    public static final int tip_close_btn = 2131494808;
    public static final int tip_content = 2131494807;
    public static final int tip_logo = 2131495085;
    public static final int tip_text = 2131493295;
    public static final int tips_show = 2131494601;
    public static final int tips_show_layout = 2131494600;
    public static final int tips_tv = 2131495492;
    public static final int tiqian_row = 2131494537;
    public static final int tiqianweiyuelv_tv = 2131494538;
    public static final int title = 2131492947;
    public static final int title_child = 2131492949;
    public static final int title_image = 2131494840;
    public static final int title_layout = 2131493296;
    public static final int title_linearlayout = 2131494842;
    public static final int title_list = 2131493915;
    /**
     * title_list_item_1 to title_list_item_8 are consecutive (2131494811 to 2131494818), unlike
     * the similarly named column and vote groups.
     */
    public static final int title_list_item_1 = 2131494811;
    public static final int title_list_item_2 = 2131494812;
    public static final int title_list_item_3 = 2131494813;
    public static final int title_list_item_4 = 2131494814;
    public static final int title_list_item_5 = 2131494815;
    public static final int title_list_item_6 = 2131494816;
    public static final int title_list_item_7 = 2131494817;
    public static final int title_list_item_8 = 2131494818;
    /**
     * title_list_item_column_1 to _4 step by three (2131493591, 2131493594, 2131493597,
     * 2131493600), and the gaps are filled by vote_title_list_item_ members, so column n cannot be
     * found by adding n to column_1.
     */
    public static final int title_list_item_column_1 = 2131493591;
    public static final int title_list_item_column_2 = 2131493594;
    public static final int title_list_item_column_3 = 2131493597;
    public static final int title_list_item_column_4 = 2131493600;
    public static final int title_list_item_column_5 = 2131494819;
    public static final int title_list_item_operate = 2131494820;
    public static final int title_list_items = 2131493590;
    public static final int title_list_items_date = 2131494809;
    public static final int title_list_menu = 2131494830;
    public static final int title_list_menu_content = 2131494831;
    public static final int title_list_stamp = 2131494823;
    public static final int title_list_stamp1 = 2131494825;
    public static final int title_list_stamp2 = 2131494828;
    public static final int title_other_layout = 2131495470;
    public static final int title_row = 2131494559;
    public static final int title_text = 2131492948;
    public static final int title_tv = 2131494839;
    public static final int titleview = 2131495261;
    public static final int tmt_item_agreement_no = 2131495169;
    public static final int tmt_item_stock_code = 2131495168;
    public static final int tmt_item_stock_name = 2131495167;
    public static final int toast_message = 2131494843;
    public static final int top = 2131493711;
    public static final int top_bar = 2131493528;
    public static final int top_nav = 2131494785;
    public static final int top_nav_alpha = 2131494786;
    public static final int top_refresh = 2131495173;
    public static final int top_tabs_layout = 2131494866;
    public static final int total_layout = 2131495072;
    public static final int total_money_et = 2131494546;
    public static final int tract_agree = 2131493290;
    public static final int tract_read = 2131493289;
    public static final int tract_title = 2131493288;
    public static final int tradeTypeRow = 2131495107;
    public static final int trade_account = 2131494882;
    public static final int trade_account_label = 2131494881;
    public static final int trade_all_btn = 2131493482;
    public static final int trade_amount = 2131493164;
    public static final int trade_amount_btn = 2131494670;
    public static final int trade_amount_into = 2131494885;
    public static final int trade_amount_into_label = 2131494884;
    public static final int trade_amount_label = 2131493163;
    public static final int trade_amount_row = 2131494665;
    public static final int trade_amount_set_btn = 2131494676;
    public static final int trade_amount_set_row = 2131494671;
    public static final int trade_available = 2131494876;
    public static final int trade_available_buy_amount = 2131493969;
    public static final int trade_available_buy_amount_label = 2131493968;
    public static final int trade_available_funds = 2131493967;
    public static final int trade_available_funds_label = 2131493966;
    public static final int trade_available_label = 2131494875;
    public static final int trade_available_sale_amount = 2131493973;
    public static final int trade_available_sale_amount_label = 2131493972;
    public static final int trade_bank = 2131494880;
    public static final int trade_bank_label = 2131494879;
    public static final int trade_btn = 2131493913;
    public static final int trade_buttons = 2131495483;
    public static final int trade_cancel_btn = 2131495249;
    public static final int trade_checkbox = 2131494645;
    public static final int trade_code = 2131493034;
    public static final int trade_code_label = 2131493158;
    public static final int trade_condition = 2131493821;
    public static final int trade_contract = 2131495180;
    public static final int trade_contract_label = 2131495179;
    public static final int trade_covered = 2131495181;
    public static final int trade_covered_type = 2131495177;
    public static final int trade_covered_type_label = 2131495176;
    public static final int trade_date = 2131493160;
    public static final int trade_date_label = 2131493159;
    public static final int trade_detail_view = 2131493299;
    public static final int trade_enable_amount = 2131493175;
    public static final int trade_enable_amount_label = 2131493174;
    public static final int trade_enable_amount_row = 2131493173;
    public static final int trade_enable_entrustview = 2131493551;
    public static final int trade_enable_money = 2131493182;
    public static final int trade_enable_money_label = 2131493181;
    public static final int trade_enable_money_row = 2131493180;
    public static final int trade_end_date_label = 2131495259;
    public static final int trade_enddate = 2131493172;
    public static final int trade_enddate_label = 2131493171;
    public static final int trade_entrust_main = 2131495482;
    public static final int trade_entrust_main_scroll = 2131495481;
    public static final int trade_first_purchase_amount = 2131494982;
    public static final int trade_first_purchase_amount_label = 2131494981;
    public static final int trade_first_purchase_amount_tab = 2131494980;
    public static final int trade_flag = 2131493776;
    public static final int trade_four_btn = 2131494669;
    public static final int trade_four_edit = 2131494675;
    public static final int trade_half_btn = 2131493483;
    public static final int trade_histroy_end = 2131495489;
    public static final int trade_histroy_search = 2131495490;
    public static final int trade_histroy_start = 2131495488;
    public static final int trade_hk_abstaining_count_et = 2131495292;
    public static final int trade_hk_announcement_id_et = 2131495288;
    public static final int trade_hk_company_code_et = 2131495283;
    public static final int trade_hk_declaration_count_et = 2131495286;
    public static final int trade_hk_motion_id_et = 2131495289;
    public static final int trade_hk_opposition_count_et = 2131495291;
    public static final int trade_hk_pros_count_et = 2131495290;
    public static final int trade_hk_zhengquan_code_et = 2131495284;
    public static final int trade_hold_money = 2131495102;
    public static final int trade_hold_money_flipper = 2131495100;
    public static final int trade_hold_money_num = 2131495101;
    public static final int trade_hope_date = 2131494989;
    public static final int trade_hope_date_label = 2131494988;
    public static final int trade_list = 2131493882;
    public static final int trade_list_layout = 2131495486;
    /**
     * trade_list_title1 (2131494505) and trade_list_title_1 (2131494833) differ only by an
     * underscore yet are separate constants 328 apart.
     */
    public static final int trade_list_title1 = 2131494505;
    public static final int trade_list_title2 = 2131494506;
    public static final int trade_list_title3 = 2131494507;
    public static final int trade_list_title4 = 2131495491;
    public static final int trade_list_title_1 = 2131494833;
    public static final int trade_list_title_2 = 2131494834;
    public static final int trade_list_title_3 = 2131494835;
    public static final int trade_list_title_4 = 2131494836;
    public static final int trade_list_titles = 2131494504;
    public static final int trade_login_btn = 2131493099;
    public static final int trade_lucky_fill_pay = 2131495149;
    public static final int trade_lucky_pay = 2131495147;
    public static final int trade_money_type = 2131493179;
    public static final int trade_money_type_lable = 2131494883;
    public static final int trade_more_button = 2131495330;
    public static final int trade_name = 2131493168;
    public static final int trade_name_label = 2131493167;
    public static final int trade_no = 2131495106;
    public static final int trade_no_label = 2131495105;
    public static final int trade_ok_btn = 2131493310;
    public static final int trade_one_btn = 2131494666;
    public static final int trade_one_edit = 2131494672;
    public static final int trade_one_four_btn = 2131493485;
    public static final int trade_one_third_btn = 2131493484;
    public static final int trade_operate = 2131494837;
    public static final int trade_oppno = 2131493775;
    public static final int trade_oppno_label = 2131493774;
    public static final int trade_option = 2131495477;
    public static final int trade_otc_codes = 2131493975;
    public static final int trade_pop_button = 2131495474;
    public static final int trade_price = 2131493965;
    public static final int trade_price_label = 2131493964;
    public static final int trade_prop = 2131495183;
    public static final int trade_prop_label = 2131495182;
    public static final int trade_protocol = 2131495320;
    public static final int trade_protocol_label = 2131495319;
    public static final int trade_purchase_amount = 2131494985;
    public static final int trade_purchase_amount_label = 2131494984;
    public static final int trade_purchase_amount_tab = 2131494983;
    public static final int trade_rate = 2131493178;
    public static final int trade_rate_label = 2131493177;
    public static final int trade_rate_row = 2131493176;
    public static final int trade_reason = 2131493778;
    public static final int trade_reason_label = 2131493777;
    public static final int trade_seat = 2131495318;
    public static final int trade_seat_label = 2131495317;
    public static final int trade_start_date_label = 2131495258;
    public static final int trade_startdate = 2131493170;
    public static final int trade_startdate_label = 2131493169;
    public static final int trade_stock_button = 2131495329;
    public static final int trade_stockaccount = 2131493166;
    public static final int trade_stockaccount_label = 2131493165;
    public static final int trade_submit = 2131495484;
    public static final int trade_submit_ex = 2131495485;
    public static final int trade_tab_line = 2131495316;
    public static final int trade_tab_radio_btn = 2131495315;
    public static final int trade_tabs = 2131493030;
    public static final int trade_textview = 2131494644;
    public static final int trade_third_btn = 2131494668;
    public static final int trade_third_edit = 2131494674;
    public static final int trade_tip = 2131494886;
    public static final int trade_titlelist = 2131493080;
    public static final int trade_treport = 2131495178;
    public static final int trade_treport_c_code = 2131495334;
    public static final int trade_treport_c_name = 2131495333;
    public static final int trade_treport_c_price = 2131495335;
    public static final int trade_treport_list = 2131494747;
    public static final int trade_treport_list_item_c = 2131495332;
    public static final int trade_treport_list_item_p = 2131495336;
    public static final int trade_treport_p_code = 2131495338;
    public static final int trade_treport_p_name = 2131495337;
    public static final int trade_treport_p_price = 2131495339;
    public static final int trade_treport_price = 2131494481;
    public static final int trade_treport_tab_cur_month = 2131494742;
    public static final int trade_treport_tab_cur_season = 2131494744;
    public static final int trade_treport_tab_next_month = 2131494743;
    public static final int trade_treport_tab_next_season = 2131494745;
    public static final int trade_treport_tab_temp = 2131494746;
    public static final int trade_treport_tab_temp2 = 2131494754;
    public static final int trade_two_btn = 2131494667;
    public static final int trade_two_edit = 2131494673;
    public static final int trade_type = 2131493162;
    public static final int trade_type_label = 2131493161;
    public static final int trade_yield = 2131494979;
    public static final int trade_yield_label = 2131494978;
    public static final int trade_zichan_view = 2131493381;
    public static final int tradenormalentrustview = 2131493309;
    public static final int tradetime = 2131495062;
    public static final int tradetypespinner = 2131495057;
    public static final int trans_type_name = 2131494028;
    public static final int tv = 2131493152;
    /**
     * tv0 to tv5 are consecutive from 2131493851, but tv6 and tv7 jump to 2131494901 and
     * 2131494902, so the suffix number cannot be turned into a value by offset across the whole
     * group.
     */
    public static final int tv0 = 2131493851;
    public static final int tv1 = 2131493852;
    public static final int tv2 = 2131493853;
    public static final int tv3 = 2131493854;
    public static final int tv4 = 2131493855;
    public static final int tv5 = 2131493856;
    public static final int tv6 = 2131494901;
    public static final int tv7 = 2131494902;
    public static final int tvName = 2131493944;
    public static final int tvTitle = 2131493493;
    public static final int tv_about = 2131494634;
    public static final int tv_account_name = 2131493984;
    public static final int tv_account_phone = 2131493987;
    public static final int tv_balance = 2131494553;
    public static final int tv_content = 2131493016;
    public static final int tv_customer_service_tel = 2131494628;
    public static final int tv_date = 2131494552;
    public static final int tv_disclaimer = 2131494631;
    public static final int tv_feed_back = 2131494625;
    public static final int tv_feed_back_2 = 2131494684;
    public static final int tv_feed_back_3 = 2131494686;
    public static final int tv_feed_back_4 = 2131494687;
    public static final int tv_feed_back_5 = 2131494688;
    public static final int tv_finish = 2131494048;
    public static final int tv_icon_home = 2131493398;
    public static final int tv_logout = 2131494637;
    public static final int tv_progress = 2131493770;
    public static final int tv_reserve_withdraw_change_day = 2131493196;
    public static final int tv_reserve_withdraw_day = 2131493195;
    public static final int tv_reserve_withdraw_money_amount = 2131493197;
    public static final int tv_self_information = 2131493246;
    public static final int tv_sell_num = 2131493981;
    public static final int tv_sell_price = 2131493979;
    public static final int tv_time_name = 2131494620;
    public static final int tv_title = 2131493015;
    public static final int tv_user_name = 2131494616;
    public static final int tv_xyzjbled = 2131494862;
    public static final int twoview = 2131495263;
    public static final int type_sp = 2131494523;
    public static final int unit_code = 2131494036;
    public static final int unlock_btn = 2131493782;
    public static final int up = 2131493412;
    public static final int up_hide = 2131493940;
    public static final int uplimit_price = 2131493329;
    public static final int uplowRow = 2131493473;
    public static final int upper_price_tv = 2131494949;
    public static final int upper_price_wenzi_tv = 2131494948;
    public static final int upper_tr = 2131494947;
    public static final int usablemoney_tv = 2131495158;
    public static final int username = 2131493779;
    public static final int valid_date = 2131494031;
    public static final int validation_row = 2131495060;
    public static final int verify_row = 2131493093;
    public static final int verify_tv = 2131494491;
    public static final int videoView_preview = 2131492988;
    public static final int video_one_textView1 = 2131494801;
    public static final int viewfinder_view = 2131494131;
    public static final int viewpage = 2131493361;
    public static final int viewpage_scrollview = 2131494841;
    public static final int volume_eye_main = 2131495409;
    public static final int volume_tv = 2131494469;
    public static final int volumeeye_shape = 2131495411;
    public static final int volumeeye_text = 2131495410;
    public static final int vote_btn = 2131494692;
    public static final int vote_code_name = 2131494776;
    public static final int vote_ed = 2131494707;
    public static final int vote_enable = 2131494705;
    public static final int vote_info = 2131494710;
    public static final int vote_list_left_btn = 2131494773;
    public static final int vote_list_right_btn = 2131494775;
    public static final int vote_meeting_layout = 2131494772;
    public static final int vote_meeting_scroll = 2131494770;
    public static final int vote_psd_layout = 2131495412;
    public static final int vote_status = 2131494774;
    public static final int vote_time = 2131494712;
    /**
     * vote_title_list_item_1 to _8 take the values left between the title_list_item_column_
     * members, two at a time: 2131493592 and 2131493593 fall between column_1 and column_2.
     */
    public static final int vote_title_list_item_1 = 2131493592;
    public static final int vote_title_list_item_2 = 2131493593;
    public static final int vote_title_list_item_3 = 2131493595;
    public static final int vote_title_list_item_4 = 2131493596;
    public static final int vote_title_list_item_5 = 2131493598;
    public static final int vote_title_list_item_6 = 2131493599;
    public static final int vote_title_list_item_7 = 2131493601;
    public static final int vote_title_list_item_8 = 2131493602;
    public static final int vote_tv = 2131494708;
    public static final int voted = 2131494706;
    public static final int warn_text = 2131495150;
    public static final int warning_content = 2131495430;
    public static final int warning_iv = 2131495427;
    public static final int warning_ll = 2131495428;
    public static final int warning_title = 2131495429;
    public static final int webview = 2131492915;
    public static final int webview1 = 2131492980;
    public static final int webview_calendar_bt = 2131495435;
    public static final int weijielixi_tv = 2131493877;
    public static final int weituo_amount_et = 2131495021;
    /**
     * The winner_dialog_ members span 2131495446 to 2131495455; title_layout has the smallest
     * value and button_cancel the largest, so alphabetical position and value order differ here
     * too.
     */
    public static final int winner_dialog_button_cancel = 2131495455;
    public static final int winner_dialog_button_layout = 2131495452;
    public static final int winner_dialog_button_no = 2131495454;
    public static final int winner_dialog_button_yes = 2131495453;
    public static final int winner_dialog_content = 2131495451;
    public static final int winner_dialog_message = 2131495450;
    public static final int winner_dialog_title_close = 2131495449;
    public static final int winner_dialog_title_icon = 2131495447;
    public static final int winner_dialog_title_layout = 2131495446;
    public static final int winner_dialog_title_text = 2131495448;
    public static final int winner_webview = 2131493924;
    public static final int withdraw_all = 2131495328;
    public static final int withdraw_check_all = 2131495327;
    public static final int withdraw_trade_titlelist = 2131495326;
    public static final int withdrawals = 2131494827;
    public static final int worth_value = 2131493564;
    public static final int wv_general = 2131495431;
    public static final int xianjia = 2131493581;
    public static final int xianjin_heyue_id = 2131495218;
    public static final int xieyibianhao_tv = 2131494549;
    public static final int yaoqiubaozhang_tv = 2131494513;
    public static final int yd_send_btn = 2131494497;
    public static final int yijielixi_tv = 2131493876;
    public static final int yiliaojie_btn = 2131493880;
    public static final int yingkui = 2131493574;
    public static final int yinhuan_tv = 2131495226;
    public static final int yinkui_value = 2131495083;
    public static final int yinzheng_btn = 2131495075;
    public static final int yongjin_tv = 2131494527;
    public static final int yongtu_sp = 2131494529;
    public static final int yuanlai_date_tv = 2131494550;
    public static final int yujidaozhang_tv = 2131494528;
    /**
     * z_line_layout (2131493664) sits in the same numeric stretch as the eng_ keys, between eng_l
     * and eng_z, and is a separate constant from a_line_layout (2131493653).
     */
    public static final int z_line_layout = 2131493664;
    public static final int zhanqibuchang_tv = 2131494551;
    public static final int zhi_shu_layout = 2131493382;
    public static final int zhiya_number = 2131495296;
    public static final int zhiya_number_row = 2131495295;
    public static final int zhuangxiang_label = 2131495209;
    public static final int zhuanxiang_tv = 2131495210;
    public static final int zhuanxiangkeyong_row = 2131495208;
    public static final int zhuijia_tv = 2131494519;
    public static final int zijin_use_row = 2131495293;
    public static final int zijin_use_sp = 2131495294;
    public static final int ziyoukeyong = 2131495206;
    public static final int ziyoukeyong_row = 2131495205;
    public static final int ziyoukeyong_tv = 2131495207;
    public static final int zongbenjin_tv = 2131493874;
    public static final int zongfene = 2131492984;
    public static final int zonglixi_tv = 2131493875;
    public static final int zongshizhi = 2131492986;
    public static final int zongyingkui = 2131492987;
    /**
     * zuixin_dailylimit_tr is 2131495032 and zuixin_tr is 2131495054; each zuixin_ member is an
     * independent literal despite the shared prefix.
     */
    public static final int zuixin_dailylimit_tr = 2131495032;
    public static final int zuixin_tr = 2131495054;
    /**
     * The last member, like every other one, is a plain int literal; none is computed from another
     * member, so changing or adding a value here changes nothing else in this class.
     */
    public static final int zuixin_tv = 2131495033;
}
