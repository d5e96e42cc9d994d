package com.wellebex.winner.navigation;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.wellebex.sdk.common.CodeInfo;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.menu.ActivityStackManager;
import com.wellebex.winner.cache.menu.MenuConfigItem;
import com.wellebex.winner.cache.menu.MenuConfigManager;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.model.StockInfo;

import java.io.File;
import java.math.BigDecimal;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * The app's shared helpers: text and number checks, the number and date formats of the quote
 * and trade screens, the code-type rules of the markets, screen units, toasts and dialogs.
 *
 * A code type holds the market group in its high nibble (0x1000 China stocks, 0x2000 Hong Kong,
 * 0x3000 spot goods, 0x4000 futures, 0x5000 global indices, 0x6000 US stocks, 0x7000 options,
 * 0x8000 foreign exchange), the exchange in the next nibble (0x100 Shanghai, 0x200 Shenzhen,
 * 0x300 the combined lists, 0x600/0x700 the Shanghai/Shenzhen to Hong Kong connects, 0xC00 the
 * new third market) and the kind of security in the low byte (KIND_*).
 */
public class StringUtils {

	public static final int MARKET_STOCK = 0x1000;
	public static final int MARKET_HK = 0x2000;
	public static final int MARKET_SPOT = 0x3000;
	public static final int MARKET_FUTURES = 0x4000;
	public static final int MARKET_GLOBAL = 0x5000;
	public static final int MARKET_US = 0x6000;
	public static final int MARKET_OPTION = 0x7000;
	public static final int MARKET_FOREX = 0x8000;

	public static final int EXCHANGE_SH = 0x0100;
	public static final int EXCHANGE_SZ = 0x0200;
	public static final int EXCHANGE_BLOCK = 0x0300;
	public static final int EXCHANGE_SH_HK = 0x0600;
	public static final int EXCHANGE_SZ_HK = 0x0700;
	public static final int EXCHANGE_NEEQ = 0x0C00;

	public static final int KIND_INDEX = 0x00;
	public static final int KIND_STOCK = 0x01;
	public static final int KIND_SME = 0x02;
	public static final int KIND_FUND = 0x03;
	public static final int KIND_BOND = 0x04;
	public static final int KIND_B_SHARE = 0x05;
	public static final int KIND_WARRANT = 0x06;
	public static final int KIND_REPO = 0x07;
	public static final int KIND_ETF = 0x08;
	public static final int KIND_LOF = 0x09;
	public static final int KIND_MIXED_FUND = 0x0A;
	public static final int KIND_GEM = 0x0D;
	public static final int KIND_STAR = 0x0E;
	public static final int KIND_PLATE = 0x20;

	/** The warning dialog on screen, and the context it belongs to: one at a time per context. */
	public static Dialog currentDialog;
	public static Context currentDialogContext;

	private static final Handler mainHandler = new Handler(Looper.getMainLooper());
	private static final Pattern NUMBER = Pattern.compile("^[-+]?(\\d+(\\.\\d*)?|\\.\\d+)$");
	private static final Pattern DIGITS = Pattern.compile("^\\d+$");

	// ---------------------------------------------------------------- text

	public static boolean isEmpty(CharSequence s) {
		return s == null || s.length() == 0;
	}

	public static boolean isNotEmpty(CharSequence s) {
		return !isEmpty(s);
	}

	public static boolean isEmptyString(String s) {
		return isEmpty(s);
	}

	public static boolean isNullOrEmpty(String s) {
		return isEmpty(s);
	}

	public static boolean isEmptyText(CharSequence s) {
		return isBlank(s);
	}

	/** Null, empty or only white space. */
	public static boolean isBlank(CharSequence s) {
		return s == null || s.toString().trim().length() == 0;
	}

	public static boolean isBlankString(CharSequence s) {
		return isBlank(s);
	}

	public static boolean isTrimEmpty(String s) {
		return isBlank(s);
	}

	public static boolean isNotBlank(String s) {
		return !isBlank(s);
	}

	/** Blank, or a number equal to zero ("0", "0.00"). */
	public static boolean isEmptyOrZero(CharSequence s) {
		if (isBlank(s)) {
			return true;
		}
		String t = s.toString().trim();
		return isNumeric(t) && new BigDecimal(t).signum() == 0;
	}

	/** "--", "" or null stand for no value in the quote packets. */
	public static boolean isEmptyValue(String s) {
		return isBlank(s) || "--".equals(s.trim()) || isEmptyOrZero(s);
	}

	public static boolean isEmptyValue(float v) {
		return isZero(v) || Float.isNaN(v);
	}

	public static String getText(EditText edit) {
		return edit == null || edit.getText() == null ? "" : edit.getText().toString().trim();
	}

	/** The text with every occurrence of the given part removed, "2015-01-02" less "-" is "20150102". */
	public static String removeAll(String s, String part) {
		return s == null ? null : s.replace(part, "");
	}

	/** The part before the separator, or the whole text when it has none. */
	public static String extractValue(String s, String separator) {
		if (s == null) {
			return null;
		}
		int i = s.indexOf(separator);
		return i < 0 ? s : s.substring(0, i);
	}

	/** A spinner's "type-account" text gives its account, the part after the first "-". */
	public static String extractAccount(String s) {
		if (s == null) {
			return null;
		}
		int i = s.indexOf('-');
		return i < 0 ? s : s.substring(i + 1);
	}

	/** From "key1=value1;key2=value2" (or "&" between pairs), the value of a key; "" if absent. */
	public static String getValueByKey(String s, String key) {
		if (s == null || key == null) {
			return "";
		}
		for (String pair : s.split("[;&,]")) {
			int eq = pair.indexOf('=');
			if (eq > 0 && pair.substring(0, eq).trim().equals(key)) {
				return pair.substring(eq + 1).trim();
			}
		}
		return "";
	}

	/** A notice is stored as "date|key|content"; the field at the index, or "" when missing. */
	public static String getField(String notice, int index) {
		if (notice == null) {
			return "";
		}
		String[] parts = notice.split("\\|", 3);
		return index < parts.length ? parts[index] : "";
	}

	public static String getKey(String notice) {
		return getField(notice, 1);
	}

	public static String getContent(String notice) {
		return getField(notice, 2);
	}

	/** Names keep at most 4 Chinese characters (8 columns) and lose their spaces. */
	public static String formatName(String name) {
		if (name == null) {
			return "";
		}
		return name.replace(" ", "").replace("\u3000", "");
	}

	/** A stock name for a title: the spaces that pad names in the quote packets are dropped. */
	public static String formatStockName(String name) {
		return name == null ? "" : name.replace(" ", "").replace("\u3000", "").trim();
	}

	/** Text cut with "..." so that it fits the width in the paint's size. */
	public static String ellipsize(String text, float width, Paint paint) {
		if (text == null || paint.measureText(text) <= width) {
			return text;
		}
		String dots = "...";
		int end = text.length();
		while (end > 0 && paint.measureText(text.substring(0, end) + dots) > width) {
			end--;
		}
		return text.substring(0, end) + dots;
	}

	/** A relative image address gets the configured web server in front. */
	public static String formatUrl(String url) {
		if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
			return url;
		}
		String base = AppCore.getInstance().getConfigManager().getString("web_server_url");
		if (base == null) {
			return url;
		}
		if (base.endsWith("/") && url.startsWith("/")) {
			return base + url.substring(1);
		}
		return base.endsWith("/") || url.startsWith("/") ? base + url : base + "/" + url;
	}

	/** The bytes CheckUtils.encode kept as text (Base64). */
	public static byte[] toBytes(String s) {
		return s == null ? new byte[0] : android.util.Base64.decode(s, android.util.Base64.NO_WRAP);
	}

	public static void printDebug(String message) {
		Log.d("StringUtils", message == null ? "null" : message);
	}

	// ---------------------------------------------------------------- numbers

	public static boolean isNumeric(String s) {
		return s != null && NUMBER.matcher(s.trim()).matches();
	}

	public static boolean isNumber(String s) {
		return isNumeric(s);
	}

	public static boolean isDigits(String s) {
		return s != null && DIGITS.matcher(s).matches();
	}

	public static boolean isPositiveNumber(String s) {
		return isNumeric(s) && new BigDecimal(s.trim()).signum() > 0;
	}

	public static boolean isValidNumber(String s) {
		return isPositiveNumber(s);
	}

	/** An amount is a positive number with at most two decimals. */
	public static boolean isValidAmount(String s) {
		if (!isPositiveNumber(s)) {
			return false;
		}
		int dot = s.indexOf('.');
		return dot < 0 || s.length() - dot - 1 <= 2;
	}

	public static boolean isInvalidAmount(String s) {
		return !isValidAmount(s);
	}

	/** Not a number, or a number that is not above zero. */
	public static boolean isInvalidNumber(String s) {
		return !isPositiveNumber(s);
	}

	/** A time typed as "HHmm" or "HH:mm" within the day. */
	public static boolean isValidInput(String s) {
		if (s == null) {
			return false;
		}
		String t = s.replace(":", "").trim();
		if (!isDigits(t) || t.length() != 4) {
			return false;
		}
		int h = Integer.parseInt(t.substring(0, 2));
		int m = Integer.parseInt(t.substring(2));
		return h < 24 && m < 60;
	}

	/** A user-centre password as its screens ask for it: 6 to 16 letters, digits or underscores. */
	public static boolean isValidPassword(String s) {
		return s != null && s.matches("^\\w{6,16}$");
	}

	/** A login password: 6 to 16 letters or digits. */
	public static boolean isPasswordValid(String s) {
		return s != null && s.matches("^[A-Za-z0-9]{6,16}$");
	}

	public static boolean isValidPrice(String s) {
		return isPositiveNumber(s);
	}

	/** A price is valid when above zero and not the packets' "no price" marks. */
	public static boolean isValidPrice(float price) {
		return price > 0.00001f && !Float.isNaN(price) && !Float.isInfinite(price);
	}

	public static boolean isZero(float v) {
		return Math.abs(v) < 0.00001f;
	}

	public static boolean isZero(Float v) {
		return v == null || isZero(v.floatValue());
	}

	public static boolean isInvalid(float v) {
		return Float.isNaN(v) || Float.isInfinite(v);
	}

	public static int parseInt(String s, int defaultValue) {
		return NumberParser.parseInt(s, defaultValue);
	}

	public static int toInt(String s, int defaultValue) {
		return NumberParser.parseInt(s, defaultValue);
	}

	/** The number in the text, 0 when it holds none. */
	public static double parseNumber(String s) {
		return NumberParser.parseDouble(s, 0);
	}

	public static float parseDecimal(String s) {
		return NumberParser.parseFloat(s, 0f);
	}

	private static DecimalFormat decimals(int scale) {
		StringBuilder p = new StringBuilder("0");
		if (scale > 0) {
			p.append('.');
			for (int i = 0; i < scale; i++) {
				p.append('0');
			}
		}
		DecimalFormat f = new DecimalFormat(p.toString());
		f.setRoundingMode(java.math.RoundingMode.HALF_UP);
		return f;
	}

	/** The number with the given decimals, rounded half up; the text itself when it is no number. */
	public static String formatDecimal(String value, int scale) {
		if (!isNumeric(value)) {
			return value == null ? "" : value;
		}
		return decimals(scale).format(new BigDecimal(value.trim()));
	}

	public static String formatDecimal(int scale, String value) {
		return formatDecimal(value, scale);
	}

	public static String formatDecimal(double value, int scale) {
		return formatDouble(value, scale);
	}

	public static String formatDouble(double value, int scale) {
		return decimals(scale).format(BigDecimal.valueOf(value));
	}

	public static String formatNumber(String value, int scale) {
		return formatDecimal(value, scale);
	}

	public static String formatNumber(int scale, String value) {
		return formatDecimal(value, scale);
	}

	/** Two decimals. */
	public static String formatNumber(String value) {
		return formatDecimal(value, 2);
	}

	/** Money: two decimals with thousands separators, "12345.6" is "12,345.60". */
	public static String formatMoney(String value) {
		if (!isNumeric(value)) {
			return value == null ? "" : value;
		}
		DecimalFormat f = new DecimalFormat("#,##0.00");
		f.setRoundingMode(java.math.RoundingMode.HALF_UP);
		return f.format(new BigDecimal(value.trim()));
	}

	public static String formatAmount(String value) {
		return formatDecimal(value, 2);
	}

	/** A quote value: "--" for none, else the text as it came. */
	public static String formatValue(String value) {
		return isBlank(value) ? "--" : value.trim();
	}

	/** A big number with its unit: 亿 from 1e8, 万 from 1e4. */
	public static String formatWithUnit(String value, int scale) {
		if (!isNumeric(value)) {
			return value == null ? "--" : value;
		}
		BigDecimal v = new BigDecimal(value.trim());
		BigDecimal abs = v.abs();
		if (abs.compareTo(new BigDecimal("100000000")) >= 0) {
			return decimals(scale).format(v.divide(new BigDecimal("100000000"))) + "亿";
		}
		if (abs.compareTo(new BigDecimal("10000")) >= 0) {
			return decimals(scale).format(v.divide(new BigDecimal("10000"))) + "万";
		}
		return decimals(scale).format(v);
	}

	/** A percent value with two decimals and "%", "--" for none. */
	public static String formatPercent(String value) {
		if (!isNumeric(value)) {
			return "--";
		}
		return decimals(2).format(new BigDecimal(value.trim())) + "%";
	}

	public static String formatPercent(float value) {
		return decimals(2).format(value) + "%";
	}

	/** A signed value without its sign, two decimals. */
	public static String formatUnsigned(float value) {
		return decimals(2).format(Math.abs(value));
	}

	public static String formatUnsigned(String value) {
		if (!isNumeric(value)) {
			return value == null ? "" : value;
		}
		return decimals(2).format(new BigDecimal(value.trim()).abs());
	}

	/** "+1.23%" for the change of the price against the previous close; "--" without both. */
	public static String formatPercentOfPrice(float price, float prevClose) {
		if (!isValidPrice(price) || !isValidPrice(prevClose)) {
			return "--";
		}
		float percent = (price - prevClose) * 100f / prevClose;
		return (percent > 0 ? "+" : "") + decimals(2).format(percent) + "%";
	}

	/** The change rate against the previous close in percent, without a sign for rises. */
	public static String formatRate(float price, float prevClose) {
		if (!isValidPrice(price) || !isValidPrice(prevClose)) {
			return "--";
		}
		return decimals(2).format((price - prevClose) * 100f / prevClose) + "%";
	}

	/** The price change, "+0.12", with the decimals the stock's prices have. */
	public static String formatChange(StockItem item, float price, float prevClose) {
		if (!isValidPrice(price) || !isValidPrice(prevClose)) {
			return "--";
		}
		float change = price - prevClose;
		return (change > 0 ? "+" : "") + decimals(getPriceDecimals(item)).format(change);
	}

	/** A price with the decimals of the stock's kind: three for funds, B shares and bonds. */
	public static String formatPrice(StockItem item, float price) {
		return decimals(getPriceDecimals(item)).format(price);
	}

	public static String formatPrice(StockItem item, double price) {
		return decimals(getPriceDecimals(item)).format(price);
	}

	public static int getPriceDecimals(StockItem item) {
		if (item == null) {
			return 2;
		}
		int t = item.getCodeType();
		if (isTwoDecimalType(t)) {
			return 2;
		}
		return usesDecimalPrice(t) ? 3 : 2;
	}

	/** What a stock's price fields are divided by: its kind's price unit in the quote init data (5006), else 1000. */
	public static float getPriceUnit(StockItem item) {
		com.wellebex.quote.snapshot.NumberFormats table = com.wellebex.quote.snapshot.NumberFormats.getInstance();
		com.wellebex.sdk.protocol.body.packet.snapshot.entry.market.StockEntry e = table == null || item == null ? null : table.findEntry(item.getCodeType());
		return e != null && e.priceUnit > 0 ? e.priceUnit : 1000f;
	}

	public static DecimalFormat getDecimalFormat() {
		return decimals(2);
	}

	public static DecimalFormat getPercentFormat() {
		return decimals(2);
	}

	/**
	 * Compares two dotted versions part by part as numbers: negative when the first is older,
	 * 0 when equal, positive when newer. A missing part counts as 0, "5.7" equals "5.7.0".
	 */
	public static int compareVersion(String v1, String v2) {
		String[] a = v1 == null ? new String[0] : v1.trim().split("\\.");
		String[] b = v2 == null ? new String[0] : v2.trim().split("\\.");
		int n = Math.max(a.length, b.length);
		for (int i = 0; i < n; i++) {
			int x = i < a.length ? NumberParser.parseInt(a[i].trim(), 0) : 0;
			int y = i < b.length ? NumberParser.parseInt(b[i].trim(), 0) : 0;
			if (x != y) {
				return x < y ? -1 : 1;
			}
		}
		return 0;
	}

	public static int compareVersions(String v1, String v2) {
		return compareVersion(v1, v2);
	}

	// ---------------------------------------------------------------- dates and times

	private static String format(String pattern, Date date) {
		return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
	}

	/** "yyyyMMdd", the date form of the trade queries. */
	public static String formatDate(Calendar calendar) {
		return format("yyyyMMdd", calendar.getTime());
	}

	/** A picked date as the date fields show it; month counts from 0 as Calendar's: (2015, 2, 9) gives "2015-03-09". */
	public static String formatDate(int year, int month, int day) {
		return String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
	}

	/** "yyyy-MM-dd HH:mm:ss" for a time in milliseconds. */
	public static String formatDate(long millis) {
		return format("yyyy-MM-dd HH:mm:ss", new Date(millis));
	}

	/** A date "yyyyMMdd" as "yyyy-MM-dd" (and a time as "HH:mm:ss"); other text unchanged. */
	public static String formatDate(String date) {
		return formatTime(date);
	}

	/** "MM-dd HH:mm" for a time in milliseconds given as text; the text itself if it is no number. */
	public static String formatMillis(String millis) {
		if (!isDigits(millis)) {
			return millis;
		}
		return format("MM-dd HH:mm", new Date(Long.parseLong(millis)));
	}

	/** "yyyy-MM-dd HH:mm:ss" now. */
	public static String getCurrentTime() {
		return format("yyyy-MM-dd HH:mm:ss", new Date());
	}

	/** Re-forms a date text; the text itself when it does not match the given form. */
	public static String convertDateFormat(String date, String fromPattern, String toPattern) {
		if (isBlank(date)) {
			return date;
		}
		try {
			SimpleDateFormat from = new SimpleDateFormat(fromPattern, Locale.CHINA);
			from.setLenient(false);
			return new SimpleDateFormat(toPattern, Locale.CHINA).format(from.parse(date.trim()));
		} catch (ParseException e) {
			return date;
		}
	}

	/**
	 * A time from the packets as "HHmmss" or "HHmm" (leading zero maybe missing) given as
	 * "HH:mm:ss" or "HH:mm"; a date "yyyyMMdd" as "yyyy-MM-dd"; other text unchanged.
	 */
	public static String formatTime(String time) {
		if (!isDigits(time)) {
			return time;
		}
		if (time.length() == 8) {
			return time.substring(0, 4) + "-" + time.substring(4, 6) + "-" + time.substring(6);
		}
		if (time.length() == 5 || time.length() == 3) {
			time = "0" + time;
		}
		if (time.length() == 6) {
			return time.substring(0, 2) + ":" + time.substring(2, 4) + ":" + time.substring(4);
		}
		if (time.length() == 4) {
			return time.substring(0, 2) + ":" + time.substring(2);
		}
		return time;
	}

	/**
	 * The minute index of an "HHmm" time in the A-share day, 9:30 to 11:30 then 13:00 to 15:00:
	 * 930 gives 0, 1130 gives 120, the lunch break stays at 120, 1300 gives 120, 1500 gives 240.
	 */
	public static int convertTime(int hhmm) {
		int t = hhmm / 100 * 60 + hhmm % 100;
		if (t <= 570) {
			return 0;
		}
		if (t <= 690) {
			return t - 570;
		}
		if (t < 780) {
			return 120;
		}
		return Math.min(240, 120 + t - 780);
	}

	public static int normalizeMinute(int hhmm) {
		return convertTime(hhmm);
	}

	/**
	 * The minute index of an "HHmm" time for a market that opens at openMinutes (minutes of the
	 * day) with the given offset; a session past midnight wraps to the next day.
	 */
	public static int adjustTime(int hhmm, int openMinutes, int openOffset) {
		int index = hhmm / 100 * 60 + hhmm % 100 - openMinutes + openOffset;
		return index < 0 ? index + 24 * 60 : index;
	}

	public static int shiftMinute(int hhmm, int openMinutes, int openOffset) {
		return adjustTime(hhmm, openMinutes, openOffset);
	}

	/** Monday to Friday is a trading day; the stock decides nothing more here. */
	public static boolean isTradingDay(long time, StockItem item) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(time);
		int day = c.get(Calendar.DAY_OF_WEEK);
		return day != Calendar.SATURDAY && day != Calendar.SUNDAY;
	}

	public static boolean isTradingDay(Date time, StockItem item) {
		return isTradingDay(time.getTime(), item);
	}

	/** Within the A-share sessions, 9:15 to 11:30 and 13:00 to 15:00, on a trading day. */
	public static boolean isTradeTime(Date time, Object marketInfo) {
		Calendar c = Calendar.getInstance();
		c.setTime(time);
		if (!isTradingDay(time.getTime(), null)) {
			return false;
		}
		int t = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
		return (t >= 555 && t <= 690) || (t >= 780 && t <= 900);
	}

	/**
	 * The trading state line of a stock's detail: "交易中", "午间休市", "已收盘" or "未开盘",
	 * followed by the quote's time.
	 */
	public static String getTradeStatusText(Date lastUpdate, StockInfo stock, String sessions, String timeText) {
		return getTradeStatusText(lastUpdate == null ? null : format("HH:mm:ss", lastUpdate), stock, sessions, timeText);
	}

	public static String getTradeStatusText(String lastUpdate, StockInfo stock, String sessions, String timeText) {
		Calendar c = Calendar.getInstance();
		int t = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
		String state;
		if (!isTradingDay(c.getTimeInMillis(), stock == null ? null : stock.getStockItem())) {
			state = "休市";
		} else if (t < 555) {
			state = "未开盘";
		} else if (t <= 690) {
			state = "交易中";
		} else if (t < 780) {
			state = "午间休市";
		} else if (t <= 900) {
			state = "交易中";
		} else {
			state = "已收盘";
		}
		StringBuilder sb = new StringBuilder(state);
		if (!isBlank(lastUpdate)) {
			sb.append(' ').append(lastUpdate);
		}
		if (!isBlank(timeText)) {
			sb.append(' ').append(timeText);
		}
		return sb.toString();
	}

	/** Days left before the trade password expires, from the login's "corp_end_date" (yyyyMMdd). */
	public static int getRemainingDays() {
		AccountInfo account = AppCore.getInstance().getStockDataManager().getCurrentAccount();
		String end = account == null ? null : account.getProperty("corp_end_date");
		if (!isDigits(end) || end.length() != 8) {
			return Integer.MAX_VALUE;
		}
		try {
			SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
			long diff = f.parse(end).getTime() - f.parse(f.format(new Date())).getTime();
			return (int) (diff / (24L * 3600 * 1000));
		} catch (ParseException e) {
			return Integer.MAX_VALUE;
		}
	}

	/** Days since the last security scan, from the "last_sacnner_time" preference (yyyy-MM-dd). */
	public static int getOutDays() {
		String last = AppCore.getInstance().getPreferences().getString("last_sacnner_time");
		if (TextUtils.isEmpty(last)) {
			return 0;
		}
		try {
			SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
			long diff = f.parse(f.format(new Date())).getTime() - f.parse(last).getTime();
			return diff <= 0 ? 0 : (int) (diff / (24L * 3600 * 1000));
		} catch (ParseException e) {
			return 0;
		}
	}

	/** The start view gets the day a month back and the end view today, as "yyyyMMdd". */
	public static void initDateRange(TextView startView, TextView endView) {
		Calendar c = Calendar.getInstance();
		endView.setText(formatDate(c));
		c.add(Calendar.MONTH, -1);
		startView.setText(formatDate(c));
	}

	// ---------------------------------------------------------------- screen units and sizes

	private static Context context() {
		return AppCore.getInstance().getContext();
	}

	private static float density() {
		Context c = context();
		return c == null ? AppCore.screenDensity : c.getResources().getDisplayMetrics().density;
	}

	public static int dpToPx(float dp) {
		return (int) (dp * density() + 0.5f);
	}

	public static int dp(int dp) {
		return dpToPx(dp);
	}

	public static int dip2px(float dp) {
		return dpToPx(dp);
	}

	public static int dipToPx(float dp) {
		return dpToPx(dp);
	}

	public static int dipToPixel(float dp) {
		return dpToPx(dp);
	}

	public static float scaleDip(float dp) {
		return dp * density();
	}

	public static float getDimension(int resId) {
		return context().getResources().getDimension(resId);
	}

	/** Pixels to sp for TextView.setTextSize(COMPLEX_UNIT_SP, ...). */
	public static float toFontSize(float px) {
		float scaled = context() == null ? density() : context().getResources().getDisplayMetrics().scaledDensity;
		return px / scaled;
	}

	public static float scaleFontSize(float px) {
		return toFontSize(px);
	}

	/** A height kept in the design's width:height ratio at the screen's width. */
	public static int scaleHeight(Context context, int designWidth, int designHeight) {
		int width = context.getResources().getDisplayMetrics().widthPixels;
		return width * designHeight / designWidth;
	}

	public static int getScaledHeight(Context context, int designWidth, int designHeight) {
		return scaleHeight(context, designWidth, designHeight);
	}

	/**
	 * A text size for a column: the base size while the text has at most maxLength characters,
	 * one size smaller for each further character, never below half the base.
	 */
	public static float fitTextSize(int baseSize, int maxLength, String text) {
		int len = text == null ? 0 : text.length();
		float size = len <= maxLength ? baseSize : baseSize - (len - maxLength);
		return Math.max(size, baseSize / 2f);
	}

	public static float getPriceTextSize(int baseSize, int maxLength, String text) {
		return fitTextSize(baseSize, maxLength, text);
	}

	/** Names count Chinese characters as two columns. */
	public static float getNameTextSize(int baseSize, int maxLength, String text) {
		int len = 0;
		if (text != null) {
			for (int i = 0; i < text.length(); i++) {
				len += text.charAt(i) > 0x7F ? 2 : 1;
			}
			len = (len + 1) / 2;
		}
		float size = len <= maxLength ? baseSize : baseSize - (len - maxLength) * 2;
		return Math.max(size, baseSize / 2f);
	}

	public static float getAdaptiveTextSize(int baseSize, int maxLength, String text) {
		return getNameTextSize(baseSize, maxLength, text);
	}

	public static boolean isMoveOverSlop(MotionEvent ev, float downX, float downY, float slop) {
		float dx = ev.getX() - downX;
		float dy = ev.getY() - downY;
		return dx * dx + dy * dy > slop * slop;
	}

	/** A phone without a menu key has soft navigation buttons. */
	public static boolean hasSoftButtons() {
		Context c = context();
		boolean menuKey = c != null && ViewConfiguration.get(c).hasPermanentMenuKey();
		boolean backKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
		return !menuKey && !backKey;
	}

	public static boolean hasBottomBar() {
		return hasSoftButtons();
	}

	/** The content is measured under the status bar when the real height exceeds it. */
	public static boolean needsStatusBarOffset() {
		return AppCore.realScreenHeight > 0 && AppCore.contentHeight > 0 && AppCore.realScreenHeight > AppCore.contentHeight;
	}

	/** A stock row's time and open texts: bold for stocks, normal for the rest. */
	public static void setMarkStyle(boolean isStock, TextView view) {
		view.setTypeface(isStock ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
	}

	/** The stock's code with its market mark: "600000 SH" style labels. */
	public static void setStockLabel(StockItem item, TextView view) {
		view.setText(item.getCode() + " " + getMarketShortName(item.getCodeType()));
	}

	public static void setDualLabel(StockItem item, TextView view) {
		view.setText(item.getCode() + " " + getMarketShortName(item.getCodeType()) + (isHkType(item.getCodeType()) ? "/HK" : ""));
	}

	public static void setExtraLabel(StockItem item, TextView view) {
		view.setText(isMarginStock(item) ? " 融" : "");
	}

	private static String getMarketShortName(int codeType) {
		int ex = codeType & 0xFF00;
		if (ex == (MARKET_STOCK | EXCHANGE_SH)) {
			return "SH";
		}
		if (ex == (MARKET_STOCK | EXCHANGE_SZ)) {
			return "SZ";
		}
		if (isHkType(codeType)) {
			return "HK";
		}
		if ((codeType & 0xF000) == MARKET_US) {
			return "US";
		}
		return "";
	}

	/** The amount field takes numbers with two decimals. */
	public static void initAmountInput(EditText edit) {
		edit.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
		edit.addTextChangedListener(new DecimalInputWatcher(edit));
	}

	public static void loadImage(Context context, ImageView view, int designWidth, int designHeight, String url) {
		view.getLayoutParams().height = scaleHeight(context, designWidth, designHeight);
		if (!isBlank(url)) {
			Picasso.with(context).load(formatUrl(url)).into(view);
		}
	}

	// ---------------------------------------------------------------- markets and code types

	private static int market(int codeType) {
		return codeType & 0xF000;
	}

	private static int exchange(int codeType) {
		return codeType & 0x0F00;
	}

	private static int kind(int codeType) {
		return codeType & 0x00FF;
	}

	private static int type(CodeInfo info) {
		return info == null ? 0 : info.getCodeType();
	}

	private static int type(StockItem item) {
		return item == null ? 0 : item.getCodeType();
	}

	private static boolean isChinaStockMarket(int codeType) {
		return market(codeType) == MARKET_STOCK;
	}

	/** An index: kind 0 of the China stock markets, or any global index. */
	public static boolean isIndexType(int codeType) {
		return (isChinaStockMarket(codeType) && kind(codeType) == KIND_INDEX) || market(codeType) == MARKET_GLOBAL
				|| isHkIndex(codeType);
	}

	public static boolean isIndexType(CodeInfo info) {
		return info != null && isIndexType(type(info));
	}

	public static boolean isIndex(int codeType) {
		return isIndexType(codeType);
	}

	public static boolean isIndex(StockItem item) {
		return item != null && isIndexType(type(item));
	}

	/** Index codes of Shanghai start with 000 or 1A, of Shenzhen with 399. */
	public static boolean isIndex(String code) {
		return isIndexCode(code);
	}

	public static boolean isIndexCode(String code) {
		return code != null && (code.startsWith("1A") || code.startsWith("399") || code.startsWith("1B")
				|| code.startsWith("2A"));
	}

	public static boolean isSpecialIndex(int codeType) {
		return market(codeType) == MARKET_GLOBAL;
	}

	public static boolean isHkIndex(int codeType) {
		return market(codeType) == MARKET_HK && kind(codeType) == KIND_INDEX && exchange(codeType) != EXCHANGE_SH_HK
				&& exchange(codeType) != EXCHANGE_SZ_HK;
	}

	public static boolean isHongKongIndex(int codeType) {
		return isHkIndex(codeType);
	}

	/** The plate (block) lists of the combined market. */
	public static boolean isPlateType(int codeType) {
		return isChinaStockMarket(codeType) && (exchange(codeType) == EXCHANGE_BLOCK || kind(codeType) == KIND_PLATE);
	}

	public static boolean isBlockType(int codeType) {
		return isPlateType(codeType);
	}

	/** A-share kinds: main board, SME, GEM and STAR boards. */
	public static boolean isStockType(int codeType) {
		int k = kind(codeType);
		return isChinaStockMarket(codeType) && (k == KIND_STOCK || k == KIND_SME || k == KIND_GEM || k == KIND_STAR);
	}

	public static boolean isStock(int codeType) {
		return isStockType(codeType) || isHkStockType(codeType);
	}

	public static boolean isSecurityType(int codeType) {
		return isChinaStockMarket(codeType) && !isIndexType(codeType) && !isPlateType(codeType);
	}

	public static boolean isStockMarket(int marketCode) {
		return market(marketCode) == MARKET_STOCK;
	}

	public static boolean isBType(int codeType) {
		return isChinaStockMarket(codeType) && kind(codeType) == KIND_B_SHARE;
	}

	public static boolean isBShare(int codeType) {
		return isBType(codeType);
	}

	public static boolean isFundType(int codeType) {
		int k = kind(codeType);
		return isChinaStockMarket(codeType)
				&& (k == KIND_FUND || k == KIND_ETF || k == KIND_LOF || k == KIND_MIXED_FUND);
	}

	public static boolean isFund(int codeType) {
		return isFundType(codeType);
	}

	public static boolean isFund(CodeInfo info) {
		return isFundType(type(info));
	}

	public static boolean isFund(StockItem item) {
		return isFundType(type(item));
	}

	/** Fund codes: Shanghai 5xxxxx, Shenzhen 15xxxx, 16xxxx, 18xxxx. */
	public static boolean isFund(String code) {
		return code != null && code.length() == 6
				&& (code.startsWith("5") || code.startsWith("15") || code.startsWith("16") || code.startsWith("18"));
	}

	public static boolean isMixedFundType(int codeType) {
		return isChinaStockMarket(codeType) && kind(codeType) == KIND_MIXED_FUND;
	}

	public static boolean isMixedFund(StockItem item) {
		return isMixedFundType(type(item));
	}

	public static boolean isFundMarket(int marketType) {
		return isFundType(marketType);
	}

	public static boolean isOpenFundMarket(int marketType) {
		return isChinaStockMarket(marketType) && kind(marketType) == KIND_LOF;
	}

	public static boolean isBondType(int codeType) {
		int k = kind(codeType);
		return isChinaStockMarket(codeType) && (k == KIND_BOND || k == KIND_REPO);
	}

	public static boolean isBond(int codeType) {
		return isBondType(codeType);
	}

	public static boolean isBond(CodeInfo info) {
		return isBondType(type(info));
	}

	public static boolean isBond(StockItem item) {
		return isBondType(type(item));
	}

	public static boolean isBondItem(StockItem item) {
		return isBond(item);
	}

	public static boolean isReverseRepo(StockItem item) {
		return isChinaStockMarket(type(item)) && kind(type(item)) == KIND_REPO;
	}

	public static boolean isBondRepo(StockInfo stock) {
		return stock != null && isReverseRepo(stock.getStockItem());
	}

	public static boolean isWarrant(StockItem item) {
		return kind(type(item)) == KIND_WARRANT && (isChinaStockMarket(type(item)) || market(type(item)) == MARKET_HK);
	}

	public static boolean isHkWarrant(int codeType) {
		return market(codeType) == MARKET_HK && kind(codeType) == KIND_WARRANT;
	}

	public static boolean isHkType(int codeType) {
		return market(codeType) == MARKET_HK;
	}

	public static boolean isHongKong(int codeType) {
		return isHkType(codeType);
	}

	public static boolean isHongKong(StockItem item) {
		return isHkType(type(item));
	}

	public static boolean isHkMarket(int marketType) {
		return isHkType(marketType);
	}

	/** Hong Kong main board stocks, the connects' stocks included. */
	public static boolean isHkStockType(int codeType) {
		return isHkType(codeType) && (kind(codeType) == KIND_STOCK || kind(codeType) == KIND_SME);
	}

	public static boolean isHkStock(StockItem item) {
		return isHkStockType(type(item));
	}

	/** Hong Kong codes are five digits. */
	public static boolean isHkStock(String code) {
		return code != null && code.length() == 5 && isDigits(code);
	}

	public static boolean isHkEtf(StockItem item) {
		return isHkType(type(item)) && kind(type(item)) == KIND_ETF;
	}

	/** Shanghai to Hong Kong connect: 0x2601. */
	public static boolean isShHkConnect(int codeType) {
		return isHkType(codeType) && exchange(codeType) == EXCHANGE_SH_HK;
	}

	public static boolean isShHkConnect(short codeType) {
		return isShHkConnect(codeType & 0xFFFF);
	}

	/** Shenzhen to Hong Kong connect: 0x2701. */
	public static boolean isSzHkConnect(int codeType) {
		return isHkType(codeType) && exchange(codeType) == EXCHANGE_SZ_HK;
	}

	public static boolean isSzHkConnect(short codeType) {
		return isSzHkConnect(codeType & 0xFFFF);
	}

	public static boolean isShanghaiHkMarket(int marketType) {
		return isShHkConnect(marketType);
	}

	public static boolean isShenzhenHkMarket(int marketType) {
		return isSzHkConnect(marketType);
	}

	/** Hong Kong codes are five digits; the connects list them with their own market. */
	public static boolean isShanghaiHkCode(String code) {
		return code != null && code.length() == 5 && isDigits(code) && !code.startsWith("3");
	}

	public static boolean isShenzhenHkCode(String code) {
		return code != null && code.length() == 5 && isDigits(code) && code.startsWith("3");
	}

	public static boolean isUsType(int codeType) {
		return market(codeType) == MARKET_US;
	}

	public static boolean isFuturesType(int codeType) {
		return market(codeType) == MARKET_FUTURES;
	}

	public static boolean isFuturesType(StockItem item) {
		return isFuturesType(type(item));
	}

	public static boolean isFutures(StockItem item) {
		return isFuturesType(type(item));
	}

	public static boolean isFutures(int codeType) {
		return isFuturesType(codeType);
	}

	public static boolean isFuture(int codeType) {
		return isFuturesType(codeType);
	}

	public static boolean isFuturesMarket(int marketType) {
		return isFuturesType(marketType);
	}

	/** The main (continuous) contract of a futures market: kind 0. */
	public static boolean isFutureMain(int codeType) {
		return isFuturesType(codeType) && kind(codeType) == 0;
	}

	/** Spot goods and forwards: gold and the like. */
	public static boolean isSpotGoods(int marketType) {
		return market(marketType) == MARKET_SPOT;
	}

	public static boolean isForwardType(int codeType) {
		return isSpotGoods(codeType);
	}

	public static boolean isCommodityType(int codeType) {
		return isFuturesType(codeType) || isSpotGoods(codeType);
	}

	public static boolean isCommodityMarket(int marketCode) {
		return isCommodityType(marketCode);
	}

	public static boolean hasSettlement(int codeType) {
		return isSpotGoods(codeType) || isOptionType(codeType);
	}

	public static boolean isOptionType(int codeType) {
		return market(codeType) == MARKET_OPTION;
	}

	public static boolean isOption(int codeType) {
		return isOptionType(codeType);
	}

	public static boolean isOptions(int codeType) {
		return isOptionType(codeType);
	}

	public static boolean isOptionMarket(int marketType) {
		return isOptionType(marketType);
	}

	/** Stock option codes are eight digits starting with 1 (Shanghai) or 9 (Shenzhen). */
	public static boolean isOption(String code) {
		return code != null && code.length() == 8 && isDigits(code) && (code.startsWith("1") || code.startsWith("9"));
	}

	public static boolean isForexType(int codeType) {
		return market(codeType) == MARKET_FOREX;
	}

	/** The new third market (0x1Cxx): quotes without price limits or five-day charts. */
	public static boolean isNeeq(int codeType) {
		return isChinaStockMarket(codeType) && exchange(codeType) == EXCHANGE_NEEQ;
	}

	public static boolean isSpecialMarket(int codeType) {
		return isNeeq(codeType);
	}

	public static boolean isSpecialMarketType(int marketType) {
		return isNeeq(marketType);
	}

	public static boolean isSpecialCodeType(int codeType) {
		return isNeeq(codeType) || isGlobalIndex(codeType);
	}

	public static boolean isSpecialCatalog(int codeType) {
		return isPlateType(codeType) || isGlobalIndex(codeType);
	}

	public static boolean isExtendedCodeType(int codeType) {
		return isNeeq(codeType) || isOptionType(codeType);
	}

	private static boolean isGlobalIndex(int codeType) {
		return market(codeType) == MARKET_GLOBAL;
	}

	public static boolean isNormalTradeOnly(int marketType) {
		return isNeeq(marketType) || isBType(marketType);
	}

	/**
	 * Markets whose stocks have no daily price limit: US, the new third market. Hong Kong has none
	 * either, but the stock detail gives its stocks a branch of their own after this test.
	 */
	public static boolean isNoLimitMarket(int codeType) {
		return isUsType(codeType) || isNeeq(codeType) || isGlobalIndex(codeType) || isForexType(codeType);
	}

	/** Stocks of 2A/2B style codes (shares listed the first day) have no price limit. */
	public static boolean hasNoPriceLimit(String code) {
		return code != null && (code.startsWith("N") || code.startsWith("XR") || code.startsWith("DR"));
	}

	public static boolean checksPriceLimit(int codeType) {
		return !isNoLimitMarket(codeType) && !isHkType(codeType) && !isIndexType(codeType);
	}

	public static boolean isTwoDecimalType(int codeType) {
		return isStockType(codeType) || isIndexType(codeType) || isHkType(codeType) || isUsType(codeType);
	}

	public static boolean hasTwoDecimalPrice(int codeType) {
		return isTwoDecimalType(codeType);
	}

	/** Funds, B shares, bonds and repos are priced to 1/1000. */
	public static boolean usesDecimalPrice(int codeType) {
		return isFundType(codeType) || isBType(codeType) || isBondType(codeType) || isOptionType(codeType);
	}

	/** Codes priced to 1/1000: funds (5xxxxx, 1[5-8]xxxx) and B shares (900xxx, 200xxx). */
	public static boolean usesDecimalPrice(String code) {
		return isFund(code) || (code != null && (code.startsWith("900") || code.startsWith("200")));
	}

	public static boolean isFixedPrice(String code) {
		return code != null && code.startsWith("73") || code != null && code.startsWith("07");
	}

	/** Bond and repo codes, whose volumes count in shares: 01xxxx-02xxxx, 10xxxx-13xxxx, 204xxx. */
	public static boolean isNoVolumeType(String code) {
		if (code == null || code.length() != 6 || !isDigits(code)) {
			return false;
		}
		String p = code.substring(0, 2);
		return "01".equals(p) || "02".equals(p) || "10".equals(p) || "11".equals(p) || "12".equals(p)
				|| "13".equals(p) || code.startsWith("204");
	}

	public static boolean hasNoTradeUnit(int codeType) {
		return isIndexType(codeType) || isPlateType(codeType) || isForexType(codeType);
	}

	/** Volumes in hands (100 shares) for A shares; the rest count in shares. */
	public static boolean usesShareUnit(StockItem item) {
		return item != null && (isHkType(type(item)) || isUsType(type(item)) || isNeeq(type(item)));
	}

	/** Capital and turnover scaled by 10000 in the packets: the China stock kinds. */
	public static boolean isCapitalScaledType(int codeType) {
		return isStockType(codeType) || isFundType(codeType) || isBType(codeType);
	}

	public static boolean hasExchangeName(int catalogId) {
		return isHkType(catalogId) || isUsType(catalogId) || isGlobalIndex(catalogId);
	}

	public static boolean isTimeSearchHidden(int codeType) {
		return isIndexType(codeType) || isPlateType(codeType);
	}

	public static boolean supportsFiveDay(int codeType) {
		return !isNeeq(codeType) && !isForexType(codeType);
	}

	public static boolean isFiveDaySupported(int marketType) {
		return supportsFiveDay(marketType);
	}

	/** Screens without the tabs of a stock's detail: indices, plates and repos. */
	public static boolean isNoTabStock(StockItem item) {
		return isIndexType(type(item)) || isPlateType(type(item)) || isReverseRepo(item);
	}

	public static boolean hasCashPanel(StockItem item) {
		return isStockType(type(item)) || isBType(type(item));
	}

	public static boolean hasTradingPeriod(CodeInfo info) {
		return isFuturesType(type(info)) || isSpotGoods(type(info));
	}

	public static boolean isSpecialStock(StockItem item) {
		return isStockType(type(item)) || isFundType(type(item));
	}

	public static boolean supportsExtendedSnapshot(StockInfo stock) {
		return stock != null && (isStockType(stock.getCodeType()) || isBType(stock.getCodeType()));
	}

	public static boolean needsExpiryQuery(StockInfo stock) {
		return stock != null && (isOptionType(stock.getCodeType()) || isFuturesType(stock.getCodeType()));
	}

	public static boolean isMarginStock(StockInfo stock) {
		return stock != null && isMarginStock(stock.getStockItem());
	}

	public static boolean isMarginStock(StockItem item) {
		return isStockType(type(item)) || isFundType(type(item));
	}

	/** The bottom menu of a quote serves stocks, funds, bonds and the connects' stocks. */
	public static boolean isSupportedType(int codeType, String category) {
		return isSecurityType(codeType) || isHkType(codeType);
	}

	public static boolean isInvalidStock(StockItem item) {
		return item == null || isBlank(item.getCode()) || item.getCodeType() == 0;
	}

	public static String getStockCode(StockInfo stock) {
		return stock == null ? null : stock.getCode();
	}

	/** "600000.SS" / "000001.SZ" style code for the web pages. */
	public static String getSecuCode(StockInfo stock) {
		if (stock == null || stock.getCode() == null) {
			return null;
		}
		int ex = stock.getCodeType() & 0xFF00;
		if (ex == (MARKET_STOCK | EXCHANGE_SH)) {
			return stock.getCode() + ".SS";
		}
		if (ex == (MARKET_STOCK | EXCHANGE_SZ)) {
			return stock.getCode() + ".SZ";
		}
		if (isHkType(stock.getCodeType())) {
			return stock.getCode() + ".HK";
		}
		return stock.getCode();
	}

	/** A stock from its text form "codeType-code"; null for blank text. */
	public static StockItem parseStockItem(String text) {
		if (isBlank(text)) {
			return null;
		}
		return new StockItem(text.trim());
	}

	public static StockItem getStockItem(String text) {
		return parseStockItem(text);
	}

	public static StockItem toStockItem(String text) {
		return parseStockItem(text);
	}

	/** The push's message id "codeType-code" as a CodeInfo. */
	public static CodeInfo parseCodeInfo(String text) {
		StockItem item = parseStockItem(text);
		return item == null ? null : new CodeInfo(item.getCode(), (short) item.getCodeType());
	}

	/** An index or stock the config names by its text form "codeType-code". */
	public static StockItem findStock(String text) {
		return parseStockItem(text);
	}

	/** The stocks of a quote result set, row by row. */
	public static List<StockItem> toStockItems(com.wellebex.quote.snapshot.ResultSet rs) {
		List<StockItem> list = new ArrayList<StockItem>();
		if (rs == null) {
			return list;
		}
		for (int row = 0; row < rs.getRowCount(); row++) {
			rs.setRowIndex(row);
			list.add(rs.getStockItem());
		}
		return list;
	}

	public static List<StockItem> toStockInfos(com.wellebex.quote.snapshot.ResultSet rs) {
		return toStockItems(rs);
	}

	public static List<StockItem> collectStockCodes(com.wellebex.quote.snapshot.ResultSet rs) {
		return toStockItems(rs);
	}

	// ---------------------------------------------------------------- names of codes

	/** Exchange type codes of the counter: 1 Shanghai, 2 Shenzhen, 9 special, G/S the HK connects. */
	public static String getExchangeTypeName(CharSequence exchangeType) {
		String t = exchangeType == null ? "" : exchangeType.toString();
		if ("1".equals(t)) {
			return "上海A";
		}
		if ("2".equals(t)) {
			return "深圳A";
		}
		if ("D".equals(t)) {
			return "上海B";
		}
		if ("H".equals(t)) {
			return "深圳B";
		}
		if ("9".equals(t)) {
			return "特转A";
		}
		if ("A".equals(t)) {
			return "特转B";
		}
		if ("G".equals(t)) {
			return "沪港通";
		}
		if ("S".equals(t)) {
			return "深港通";
		}
		if ("F".equals(t)) {
			return "场外";
		}
		return t;
	}

	public static String getMarketName(CharSequence exchangeType) {
		return getExchangeTypeName(exchangeType);
	}

	public static String getAccountTypeName(CharSequence exchangeType) {
		return getExchangeTypeName(exchangeType);
	}

	public static String formatAccountType(CharSequence exchangeType) {
		return getExchangeTypeName(exchangeType).toString();
	}

	/** The IPO pages' "secu_market" (SH, SZ) as the counter's exchange type. */
	public static String toExchangeType(String secuMarket) {
		if ("SH".equalsIgnoreCase(secuMarket) || "1".equals(secuMarket) || "XSHG".equalsIgnoreCase(secuMarket)) {
			return "1";
		}
		if ("SZ".equalsIgnoreCase(secuMarket) || "2".equals(secuMarket) || "XSHE".equalsIgnoreCase(secuMarket)) {
			return "2";
		}
		return secuMarket == null ? "" : secuMarket;
	}

	public static String toExchangeType(Long secuMarket) {
		return secuMarket == null ? "" : toExchangeType(String.valueOf(secuMarket));
	}

	public static String convertMarket(String secuMarket) {
		return toExchangeType(secuMarket);
	}

	public static String toMarketType(String secuMarket) {
		return toExchangeType(secuMarket);
	}

	public static String toMarketName(String secuMarket) {
		return getExchangeTypeName(toExchangeType(secuMarket)).toString();
	}

	/** Money types of the counter: 0 yuan, 1 US dollar, 2 HK dollar. */
	public static String toMoneyType(String name) {
		if (name == null) {
			return "0";
		}
		if (name.contains("美") || "1".equals(name)) {
			return "1";
		}
		if (name.contains("港") || "2".equals(name)) {
			return "2";
		}
		return "0";
	}

	/** Risk levels 0 to 5 of the adequacy rules. */
	public static String toRiskLevelName(String level) {
		return AccountInfo.getRiskLevelName(level);
	}

	public static String getRiskLevelName(String level) {
		return toRiskLevelName(level);
	}

	public static String getRiskName(String level) {
		return toRiskLevelName(level);
	}

	public static String getFundTypeName(String type) {
		if (type == null) {
			return "";
		}
		switch (type.trim()) {
		case "0":
			return "股票型";
		case "1":
			return "债券型";
		case "2":
			return "混合型";
		case "3":
			return "货币型";
		case "4":
			return "指数型";
		case "5":
			return "QDII";
		default:
			return type;
		}
	}

	/** The kind of an id number: 18 or 15 characters is an identity card. */
	public static String getIdTypeName(String idNumber) {
		if (idNumber != null && (idNumber.length() == 18 || idNumber.length() == 15)) {
			return "身份证";
		}
		return "其他证件";
	}

	// ---------------------------------------------------------------- accounts, config, pages

	public static AccountInfo getCurrentAccount(Context context) {
		return AppCore.getInstance().getStockDataManager().getCurrentAccount();
	}

	/** The counter's system number: 112 for margin (credit) sessions, 103 otherwise. */
	public static int getTradeSystemNo() {
		AccountInfo account = AppCore.getInstance().getStockDataManager().getCurrentAccount();
		int branchType = account != null && account.getBranch() != null ? account.getBranch().getBranchType() : 1;
		return branchType == 3 ? 112 : 103;
	}

	/** The current session's trade type: 1 ordinary, 3 margin, ...; 1 when none is logged in. */
	public static int getCurrentTradeType() {
		AccountInfo account = AppCore.getInstance().getStockDataManager().getCurrentAccount();
		return account != null && account.getTradeType() != null ? account.getTradeType().getTradeType() : 1;
	}

	/** A function id's group: "1-21-4-1" belongs to "1-21-4"; a group ("general_stock_other") to the menu its items sit in. */
	public static String getMenuGroup(String functionId) {
		if (functionId == null) {
			return "";
		}
		int i = functionId.lastIndexOf('-');
		if (i < 0) {
			for (MenuConfigItem item : AppCore.getInstance().getCacheStore().getMenuConfigs(MenuConfigManager.kindOf(getCurrentTradeType()), functionId)) {
				return item.getParent();
			}
		}
		return i < 0 ? functionId : functionId.substring(0, i);
	}

	/** The init date of the current session, the margin queries' first parameter. */
	public static String getInitialParam() {
		AccountInfo account = AppCore.getInstance().getStockDataManager().getCurrentAccount();
		String date = account == null ? null : account.getProperty("init_date");
		return date == null ? "" : date;
	}

	/** A switch of the config: "true", "1" or "yes". */
	public static boolean isFunctionEnabled(String key) {
		return AppCore.getInstance().getConfigManager().getBoolean(key);
	}

	/** The config's comma list "margin_repay_modes" holds the mode. */
	public static boolean isRepayModeEnabled(int mode) {
		return listContains(AppCore.getInstance().getConfigManager().getString("margin_repay_modes"), mode);
	}

	/** The config's comma list "margin_features" holds the feature. */
	public static boolean isFeatureEnabled(int feature) {
		return listContains(AppCore.getInstance().getConfigManager().getString("margin_features"), feature);
	}

	private static boolean listContains(String list, int value) {
		if (list == null) {
			return false;
		}
		for (String s : list.split(",")) {
			if (s.trim().equals(String.valueOf(value))) {
				return true;
			}
		}
		return false;
	}

	/** The current account's user type ("user_type" of its session, 0 when absent) is the one given. */
	public static boolean checkUserType(int userType) {
		AccountInfo account = AppCore.getInstance().getStockDataManager().getCurrentAccount();
		String type = account == null ? null : account.getProperty("user_type");
		return NumberParser.parseInt(type, 0) == userType;
	}

	/** A config value that is set and not "0" or "false". */
	public static boolean checkValue(String value) {
		return !isBlank(value) && !"0".equals(value.trim()) && !"false".equalsIgnoreCase(value.trim());
	}

	/** 1 for a page id ("1-21-4"), 2 for a web address, 0 for anything else. */
	public static int getJumpType(String jumpId) {
		if (jumpId == null) {
			return 0;
		}
		if (jumpId.matches("^\\d+(-\\d+)*$")) {
			return 1;
		}
		return jumpId.startsWith("http://") || jumpId.startsWith("https://") ? 2 : 0;
	}

	public static int getJumpMode(String jumpId) {
		return getJumpType(jumpId);
	}

	/** Soft-keyboard keys carry their kind in the high nibble: 0x1000 buy, 0x2000 sell. */
	public static boolean isBuyKey(int keyId) {
		return (keyId & 0xF000) == 0x1000;
	}

	public static boolean isSellKey(int keyId) {
		return (keyId & 0xF000) == 0x2000;
	}

	public static boolean isTradeKey(int keyId) {
		return isBuyKey(keyId) || isSellKey(keyId);
	}

	/** After an upgrade the version is recorded, so that the upgrade steps run once. */
	public static void handleUpgrade(Activity activity) {
		String version = getVersionName(activity);
		android.preference.PreferenceManager.getDefaultSharedPreferences(activity).edit()
				.putString("clientversion", version).commit();
		AppCore.getInstance().getPreferences().putString("clientversion", version);
	}

	public static String getVersionName(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return info.versionName == null ? "0" : info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "0";
		}
	}

	// ---------------------------------------------------------------- toasts and dialogs

	private static void post(Runnable r) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			r.run();
		} else {
			mainHandler.post(r);
		}
	}

	private static Context topContext() {
		Context c = ActivityStackManager.getInstance().getTopContext();
		return c != null ? c : context();
	}

	public static void showToast(String message) {
		if (message != null) {
			post(new ToastMessageRunnable(message));
		}
	}

	public static void showToast(Context context, String message) {
		showToast(message);
	}

	public static void showToast(int messageResId) {
		post(new ToastResourceRunnable(messageResId));
	}

	public static void toast(String message) {
		showToast(message);
	}

	public static void showToastMessage(String message) {
		showToast(message);
	}

	public static void showMessage(String message) {
		showToast(message);
	}

	public static void showMessage(Context context, String message) {
		showToast(message);
	}

	public static void showTip(Context context, String message) {
		showToast(message);
	}

	/** A warning that only OK closes, on the given screen. */
	public static void showAlert(Context context, String message) {
		post(new AlertDialogRunnable(context, message));
	}

	public static void showAlert(Context context, String message, DialogInterface.OnClickListener listener) {
		post(new AlertDialogWithListenerRunnable(context, message, listener));
	}

	public static void showAlertDialog(Context context, String message, DialogInterface.OnClickListener listener) {
		showAlert(context, message, listener);
	}

	public static void showAlertDialog(Context context, String title, String message, String buttonText,
			DialogInterface.OnClickListener listener) {
		showAlert(context, title, message, buttonText, listener);
	}

	public static View showConfirmDialog(Context context, AlertDialog dialog, int layoutId, String message,
			String title, Boolean cancelable) {
		return showCustomDialog(context, dialog, layoutId, message, title, cancelable);
	}

	public static View showAlertDialog(Context context, AlertDialog dialog, int layoutId, String message,
			String title, Boolean cancelable) {
		return showCustomDialog(context, dialog, layoutId, message, title, cancelable);
	}

	public static void showError(Context context, String message) {
		showAlert(context, message);
	}

	public static void showInfo(Context context, String message) {
		showAlert(context, message);
	}

	public static void showMessageDialog(Context context, String message) {
		showAlert(context, message);
	}

	public static void showErrorMessage(Context context, String message) {
		showAlert(context, message);
	}

	/** A warning on the screen in front. */
	public static void showErrorMessage(String message) {
		showAlert(topContext(), message);
	}

	public static void showErrorDialog(String message) {
		showAlert(topContext(), message);
	}

	public static void showDialog(Context context, String message) {
		showAlert(context, message);
	}

	/** A confirmation: OK runs the listener, cancel closes. */
	public static void showDialog(Context context, String message, DialogInterface.OnClickListener ok) {
		showConfirm(context, message, ok, null);
	}

	/** An alert with its title, message and one button with its text. */
	public static void showAlert(Context context, String title, String message, String buttonText,
			DialogInterface.OnClickListener listener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(isBlank(buttonText) ? "确定" : buttonText, listener);
		builder.setCancelable(false);
		builder.show();
	}

	/** The session is gone: a warning whose OK closes the screen in front. */
	public static void handleSessionExpired(String message) {
		post(new ExitAlertRunnable(topContext(), message));
	}

	/** OK and cancel, each with its listener. */
	public static void showConfirm(Context context, String message, DialogInterface.OnClickListener ok,
			DialogInterface.OnClickListener cancel) {
		post(new ConfirmDialogRunnable(context, message, ok, cancel));
	}

	/** The fund prompt: a title line, a text line and one button with its text. */
	public static void showConfirmDialog(Context context, String title, String message, String buttonText,
			DialogInterface.OnClickListener listener) {
		post(new FundConfirmDialogRunnable(context, title, message, buttonText, listener));
	}

	public static void showConfirmDialog(Context context, String message, DialogInterface.OnClickListener listener) {
		showConfirm(context, message, listener, null);
	}

	/** Title, message, OK and cancel with their listeners, and the OK button's text. */
	public static void showConfirmDialog(Context context, String title, String message,
			DialogInterface.OnClickListener ok, DialogInterface.OnClickListener cancel, String okText) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(isBlank(okText) ? "确定" : okText, ok).setNegativeButton("取消", cancel);
		builder.setCancelable(false);
		builder.show();
	}

	public static void showDialog(Context context, String title, String message,
			DialogInterface.OnClickListener ok, DialogInterface.OnClickListener cancel, String okText) {
		showConfirmDialog(context, title, message, ok, cancel, okText);
	}

	/**
	 * Shows the dialog with the layout as its whole content and the message in its text view
	 * (R.id.tv_title), the title (when given) as the dialog's; returns the layout, whose buttons
	 * the caller wires.
	 */
	public static View showCustomDialog(Context context, AlertDialog dialog, int layoutId, String message,
			String title, Boolean cancelable) {
		View root = LayoutInflater.from(context).inflate(layoutId, null);
		TextView text = (TextView) root.findViewById(R.id.tv_title);
		if (text != null) {
			text.setText(message);
		}
		if (title != null) {
			dialog.setTitle(title);
		}
		// A layout with both forms shows one OK button for a notice the user may dismiss
		// (cancelable), else OK and cancel; the caller binds the OK it uses, cancel closes.
		boolean notice = cancelable != null && cancelable.booleanValue();
		View onlyOk = root.findViewById(R.id.btn_only_ok);
		View cancel = root.findViewById(R.id.btn_cancel);
		if (onlyOk != null) {
			onlyOk.setVisibility(notice ? View.VISIBLE : View.GONE);
			root.findViewById(R.id.btn_ok_cancel).setVisibility(notice ? View.GONE : View.VISIBLE);
		}
		if (cancel != null) {
			final AlertDialog d = dialog;
			cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					d.dismiss();
				}
			});
		}
		dialog.setCancelable(notice);
		dialog.show();
		dialog.setContentView(root);
		return root;
	}

	public static View inflateDialog(Context context, AlertDialog dialog, int layoutId, String message, String title,
			boolean cancelable) {
		return showCustomDialog(context, dialog, layoutId, message, title, cancelable);
	}

	public static View createDialogView(Context context, AlertDialog dialog, int layoutId, String message,
			String title, boolean cancelable) {
		return showCustomDialog(context, dialog, layoutId, message, title, cancelable);
	}

	public static View createAlertView(Context context, AlertDialog dialog, int layoutId, String message,
			String title, boolean cancelable) {
		return showCustomDialog(context, dialog, layoutId, message, title, cancelable);
	}

	public static View showDialog(Context context, AlertDialog dialog, int layoutId, String message, String title,
			boolean cancelable) {
		return showCustomDialog(context, dialog, layoutId, message, title, cancelable);
	}

	// ---------------------------------------------------------------- device and files

	public static boolean isServiceRunning(Class<?> serviceClass, Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
		if (services == null) {
			return false;
		}
		for (ActivityManager.RunningServiceInfo info : services) {
			if (serviceClass.getName().equals(info.service.getClassName())) {
				return true;
			}
		}
		return false;
	}

	public static boolean isWifiConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	public static boolean isSdCardAvailable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/** The first IPv4 address of this device that is not the loopback; "" without a network. */
	public static String getLocalIp() {
		try {
			Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
			while (nis != null && nis.hasMoreElements()) {
				Enumeration<InetAddress> addrs = nis.nextElement().getInetAddresses();
				while (addrs.hasMoreElements()) {
					InetAddress a = addrs.nextElement();
					if (!a.isLoopbackAddress() && a instanceof Inet4Address) {
						return a.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			Log.w("StringUtils", "no network address", e);
		}
		return "";
	}

	public static String getLocalIpAddress(Context context) {
		return getLocalIp();
	}

	/** This installation's id, kept in the preferences. */
	public static String getDeviceId() {
		return DeviceUuidHelper.getInstance(context()).getUuid();
	}

	private static String mimeType(File file) {
		String name = file.getName().toLowerCase(Locale.US);
		if (name.endsWith(".apk")) {
			return "application/vnd.android.package-archive";
		}
		if (name.endsWith(".pdf")) {
			return "application/pdf";
		}
		if (name.endsWith(".doc") || name.endsWith(".docx")) {
			return "application/msword";
		}
		if (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg")) {
			return "image/*";
		}
		if (name.endsWith(".txt")) {
			return "text/plain";
		}
		return "*/*";
	}

	public static void openFile(File file, Activity activity) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(file), mimeType(file));
		try {
			activity.startActivity(intent);
		} catch (android.content.ActivityNotFoundException e) {
			showToast("没有可以打开此文件的应用");
		}
	}

	public static void installApk(File file, Activity activity) {
		openFile(file, activity);
	}

	/** The downloaded file is an APK that the package manager can read. */
	public static boolean isApkInstallable(Context context, String path) {
		if (path == null || !path.toLowerCase(Locale.US).endsWith(".apk") || !new File(path).exists()) {
			return false;
		}
		return context.getPackageManager().getPackageArchiveInfo(path, 0) != null;
	}
}
