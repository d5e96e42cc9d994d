/*
 * Sets the colors and drawables of the second skin over the defaults of SkinStyle. Unlike the
 * first skin, it sets myStockChangePercentColor. It leaves newsTitleTextColor at the value
 * SkinStyle's constructor gave it.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import com.wellebex.stockwinner.dhzq.R;

public class Skin2Style extends SkinStyle {
	final SkinStyleFactory owner;

	public Skin2Style(SkinStyleFactory owner_) {
		super(owner_);
		owner = owner_;
		indexNameColor = getColor(R.color.skin2_home_zs_name_color);
		indexMoneyColor = getColor(R.color.skin2_home_zs_money_color);
		backgroundRes = R.drawable.s_skin2background;
		indexFlagRes = R.drawable.skin2zsflag;
		// Left, center and right tabs all use one drawable, for selected and unselected states
		// alike.
		selectedTabLeftRes = R.drawable.s_select_tab;
		selectedTabCenterRes = R.drawable.s_select_tab;
		selectedTabRightRes = R.drawable.s_select_tab;
		tabLeftRes = R.drawable.noselect_tab;
		tabCenterRes = R.drawable.noselect_tab;
		tabRightRes = R.drawable.noselect_tab;
		// Uses its own info background but the same divider drawable as the first skin.
		infoBackgroundRes = R.drawable.skin2listviewbg;
		dividerDrawable = getDrawable(R.drawable.xuxian);
		newsTitleType = 1;
		newsListTextColor = getColor(R.color.skin2_home_new_listtext_color);// 新闻列表
		newsBackgroundColor = getColor(R.color.skin2_home_new_bg_color);// 新闻底背景
		functionButtonBackgroundRes = R.drawable.skin2functionbtnbg;// 功能按钮状态背景
		functionTextColor = getColor(R.color.skin2_home_function_text_color);// 功能按钮字体颜色
		functionTextSize = 12;// 功能按钮字体大小
		// Same color as the news background above.
		functionBackgroundColor = newsBackgroundColor;// 功能按钮背景
		myStockNameColor = getColor(R.color.skin2_home_mystock_name_color);// 自选股名称
		myStockCodeColor = getColor(R.color.skin2_home_mystock_code_color);// 自选股代码
		myStockPriceColor = getColor(R.color.skin2_home_mystock_price_color);// 自选股价格
		myStockChangePercentColor = getColor(R.color.skin2_home_mystock_updownpercent_color);
		
		noticeTextColor = getColor(R.color.skin2_home_notice_text_color);
	}
}
