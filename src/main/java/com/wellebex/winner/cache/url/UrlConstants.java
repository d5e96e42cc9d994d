/*
 * Holds a default server address in host:port form, string keys whose values repeat their names in
 * lowercase with underscores, and an input error text; no field is final.
 */
package com.wellebex.winner.cache.url;

public class UrlConstants {
	public static String defaultServer = "203.0.113.10:9325";
	//	F10
	public static String f10Url = "f10_url";
	public static String capitalUrl = "capital_url";
	//个股信息
	public static String stockInfoUrl = "stock_info_url";
	//我的自选股
	public static String mystockUrl="mystock_url";
	
	public static String homeNewsTipUrl = "home_news_tip_url";
	public static String webInfoUrl = "web_info_url";
	public static String timeErrorMessage = "截止时间不能早于开始时间，请重新输入";
}
