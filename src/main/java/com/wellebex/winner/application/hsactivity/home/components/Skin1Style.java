/*
 * Sets the colors and drawables of the first skin over the defaults of SkinStyle, reading
 * resources from the factory's activity. The super constructor runs first, so fields left
 * unassigned here, such as myStockChangePercentColor, keep the values SkinStyle gave them. Several
 * fields repeat values of the second skin.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import com.wellebex.stockwinner.dhzq.R;

public class Skin1Style extends SkinStyle {
	final SkinStyleFactory owner;

	public Skin1Style(SkinStyleFactory owner_) {
		super(owner_);
		owner = owner_;
		// These two read colors through owner.activity directly, while the rest use the inherited
		// getColor and getDrawable helpers.
		indexNameColor = owner.activity.getResources().getColor(R.color.skin1_home_zs_name_color);
		indexMoneyColor = owner.activity.getResources().getColor(R.color.skin1_home_zs_money_color);
		// Background and index flag are shared with the second skin. The tabs use separate left,
		// center and right pieces.
		backgroundRes = R.drawable.s_skin2background;
		indexFlagRes = R.drawable.skin2zsflag;
		selectedTabLeftRes = R.drawable.s_tabs_sel_l;
		selectedTabCenterRes = R.drawable.s_tabs_sel_c;
		selectedTabRightRes = R.drawable.s_tabs_sel_r;
		tabLeftRes = R.drawable.s_tabs_l;
		tabCenterRes = R.drawable.s_tabs_c;
		tabRightRes = R.drawable.s_tabs_r;
		infoBackgroundRes = R.drawable.home_info_bg;
		dividerDrawable = getDrawable(R.drawable.xuxian);
		newsTitleType = 1;
		newsTitleTextColor = getColor(R.color.skin1_home_new_titletext_color);// 新闻标题
		newsListTextColor = getColor(R.color.skin1_home_new_listtext_color);// 新闻列表
		newsBackgroundColor = getColor(R.color.skin1_home_new_bg_color);// 新闻底背景
		functionButtonBackgroundRes = R.drawable.widget_btn_backgound_states;// 功能按钮状态背景
		functionTextColor = getColor(R.color.skin1_home_function_text_color);// 功能按钮字体颜色
		functionTextSize = 12;// 功能按钮字体大小
		// Copies the news background color just set, so both areas match.
		functionBackgroundColor = newsBackgroundColor;// 功能按钮背景
		myStockNameColor = getColor(R.color.skin1_home_mystock_name_color);// 自选股名称
		myStockCodeColor = getColor(R.color.skin1_home_mystock_code_color);// 自选股代码
		myStockPriceColor = getColor(R.color.skin1_home_mystock_price_color);// 自选股价格
		noticeTextColor = getColor(R.color.skin1_home_notice_text_color);
	}
}
