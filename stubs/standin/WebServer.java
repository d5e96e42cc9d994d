/*
 * Stand-in for the broker's web server (not rebuilt): a plain HTTP server on 127.0.0.1 that serves
 * the web pages the shipped config names (home, info, service, help, guide, store, ...), each a
 * title, a heading and one link per native jump that the showing screen offers (a call of its
 * JavaScript bridge, or the address that closes the general web screen),
 * and the data the app reads over HTTP: the new-stock calendar lists (GET <calendar url>/<list>?count=N,
 * answered {"data":[{"<list>":[rows]}]} from the issues it keeps, dated from today) and the current
 * time ({"timestamp": millis}), the my-stocks news, notices or reports of the codes asked (/mystock?codes=..&pid=..,
 * each item of those stocks kept), the F10 and info pages of a code (/f10?code=.., /info?code=..: that stock's
 * items), the chat's answer to the content sent (/im?content=..), a stock's
 * news, notices or reports (/stockinfo?type=..&code=.., each item a page of its own, /stockinfo/item?n=..), a
 * cloud service under /cloud (its token, cloud_init, and the TDC token, tdc_token, a stock's dragon-tiger list, info/v3/stock_hero_info, computed
 * from the departments' buys and sales it keeps, each day's abnormal type from the stock's change, and its fund flow by order size, quote/v1/fundflow, from the stock's trades today
 * on the trade and quote stand-in it is started with), a fund's contract (/contract/CODE.html), a one-page PDF for any path ending ".pdf", the client's installer (GET /download/NAME.apk, a
 * placeholder file) and Countly's reports (POST /logstorage/log/handleWithValid.hsn, each printed). Unknown paths answer 404. Start it with WebServer.start(0) (or start(0, quotes)) and point
 * the config's web URLs at getBaseUrl().
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WebServer implements Closeable {

	/** A new issue; its days count from today (subscription day, listing day). */
	static class Issue {
		final String code;
		final String name;
		final String market;
		final String price;
		final String pe;
		final long allotMax;
		/** Shares issued, in ten thousands. */
		final long volume;
		final int subscribeDay;
		final int listDay;

		Issue(String code, String name, String market, String price, String pe, long allotMax, long volume,
				int subscribeDay, int listDay) {
			this.code = code;
			this.name = name;
			this.market = market;
			this.price = price;
			this.pe = pe;
			this.allotMax = allotMax;
			this.volume = volume;
			this.subscribeDay = subscribeDay;
			this.listDay = listDay;
		}
	}

	private final HttpServer server;
	/** Path -> title, then link text and address pairs ("{base}" stands for getBaseUrl()). */
	private final Map<String, String[]> pages = new LinkedHashMap<String, String[]>();
	private final List<Issue> issues = new ArrayList<Issue>();
	/** OTC products of the store: code, name, status (0 subscription, 1 purchase, 2 buy). */
	private final List<String[]> products = new ArrayList<String[]>();
	/** The cloud service's token (cloud_init), which its data requests carry. */
	private final String token = Long.toHexString(System.nanoTime());
	/** The TDC token (tdc_token), which the app keeps. */
	private final String tdcToken = Long.toHexString(System.nanoTime() + 1);
	/**
	 * The dragon-tiger list: code, day (from today), the stock's turnover and change (percent) that day, then per
	 * listed department its name, bought and sold.
	 */
	private final List<String[]> heroes = new ArrayList<String[]>();
	/** The trade and quote stand-in whose stocks' trades the fund flow sums, or null. */
	private TradeQuoteServer quotes;
	/** A stock's news, notices and reports: code, kind (news, gonggao, yanbao), day (from today), title. */
	private final List<String[]> stockInfo = new ArrayList<String[]>();

	private WebServer(HttpServer server) {
		this.server = server;
		// Today's codes are those the trade stand-in takes subscriptions for.
		issues.add(new Issue("732001", "沪新股甲", "XSHG", "15.20", "22.98", 10000, 4000, 0, 8));
		issues.add(new Issue("780002", "沪新股乙", "XSHG", "8.88", "18.50", 20000, 8000, 0, 9));
		issues.add(new Issue("301001", "深新股丙", "XSHE", "25.60", "30.12", 5000, 2000, 0, 8));
		issues.add(new Issue("732003", "沪新股丁", "XSHG", "12.30", "21.40", 12000, 5000, 1, 9));
		issues.add(new Issue("001236", "深新股戊", "XSHE", "9.50", "19.80", 8000, 3000, 3, 11));
		issues.add(new Issue("732009", "沪新股己", "XSHG", "6.66", "17.60", 15000, 6000, -2, 5));
		issues.add(new Issue("301009", "深新股庚", "XSHE", "31.00", "35.20", 4000, 1500, -5, 2));
		issues.add(new Issue("732011", "沪新股辛", "XSHG", "7.20", "16.90", 10000, 4000, -10, -3));
		heroes.add(new String[] { "600519", "-1", "300000000", "8.52", "机构专用", "52000000", "1000000", "华东证券上海营业部",
				"3000000", "18000000" });
		heroes.add(new String[] { "600000", "-2", "80000000", "-7.61", "华东证券上海营业部", "500000", "6500000" });
		heroes.add(new String[] { "600000", "-5", "60000000", "3.20", "机构专用", "9000000", "0", "华南证券深圳营业部", "4000000",
				"1500000" });
		stockInfo.add(new String[] { "600000", "news", "-1", "浦发银行前三季度净利润同比增长" });
		stockInfo.add(new String[] { "600000", "news", "-3", "浦发银行获批发行绿色金融债" });
		stockInfo.add(new String[] { "600000", "gonggao", "-2", "浦发银行董事会决议公告" });
		stockInfo.add(new String[] { "600000", "yanbao", "-4", "浦发银行：息差企稳，维持买入评级" });
		stockInfo.add(new String[] { "600519", "news", "-1", "贵州茅台直营渠道占比提升" });
		stockInfo.add(new String[] { "600519", "gonggao", "-6", "贵州茅台年度分红派息实施公告" });
		stockInfo.add(new String[] { "600519", "yanbao", "-2", "贵州茅台：高端需求稳健，维持增持评级" });
		products.add(new String[] { "880001", "稳健收益1号", "1" });
		products.add(new String[] { "880002", "柜台理财2号", "0" });
		products.add(new String[] { "880002", "柜台理财2号", "2" });

		// The general web screen closes when a link asks for this address (GeneralWebViewClient).
		String back = "http://back.app.example/";
		page("/home", "首页", "资讯", "javascript:cpschome.forwardUrl('{base}/info')", "退出",
				"javascript:cpschome.exitApp()");
		page("/info", "资讯");
		page("/cloud", "行情云服务");
		page("/service", "在线客服", "返回首页", "javascript:mobile.goToMain()");
		page("/risk", "基金风险测评");
		page("/open", "开户");
		page("/open3", "三方开户");
		page("/f10", "F10");
		page("/help", "帮助");
		page("/guide", "新手引导");
		List<String> store = new ArrayList<String>();
		store.add("商城");
		String[] words = { "认购", "申购", "购买" };
		for (String[] p : products) {
			store.add(words[Integer.parseInt(p[2])] + " " + p[1] + " " + p[0]);
			store.add("javascript:storeAction.OTCdeal('{\"fund_code\":\"" + p[0] + "\",\"prod_status\":\"" + p[2] + "\"}')");
		}
		store.add("返回");
		store.add(back);
		page("/store", store.toArray(new String[0]));
		page("/integration", "积分", "返回", back);
		page("/ipo/calendar", "新股日历", "返回", back);
		page("/select", "选股", "选股报告", "{base}/select/report.pdf", "返回", back);
		// The web order page (1-21-55-1): the app hands it the trade login through appCallBack once it loads.
		page("/price", "股票埋单", "埋单说明", "javascript:interactObj.forwardUrl('{base}/help')");
		page("/school", "股票学堂", "返回", back);
		page("/im", "客服咨询", "返回", back);
		page("/analyse", "账户分析", "返回", back);
	}

	private void page(String path, String... titleAndLinks) {
		pages.put(path, titleAndLinks);
	}

	public static WebServer start(int port) throws IOException {
		HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		final WebServer web = new WebServer(http);
		http.createContext("/", exchange -> web.handle(exchange));
		http.start();
		return web;
	}

	/** A web server whose fund flow is that of the quote stand-in's trades. */
	public static WebServer start(int port, TradeQuoteServer quotes) throws IOException {
		WebServer web = start(port);
		web.quotes = quotes;
		return web;
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public String getBaseUrl() {
		return "http://127.0.0.1:" + getPort();
	}

	@Override
	public void close() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		if (path.length() > 1 && path.endsWith("/")) {
			path = path.substring(0, path.length() - 1);
		}
		String query = exchange.getRequestURI().getQuery();
		// A form posted (the fund flow's) adds its fields to the query's.
		String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		exchange.getRequestBody().close();
		if (!form.isEmpty()) {
			query = query == null ? form : query + "&" + form;
		}
		int status = 200;
		String type = "application/json; charset=utf-8";
		String reply;
		synchronized (this) {
			if (path.equals("/f10") && param(query, "code") != null) {
				type = "text/html; charset=utf-8";
				reply = html(path, stockItems("F10 ", null, param(query, "code")));
			} else if (path.equals("/info") && param(query, "code") != null) {
				type = "text/html; charset=utf-8";
				reply = html(path, stockItems("资讯 ", null, param(query, "code")));
			} else if (path.equals("/im") && param(query, "content") != null) {
				// The chat answers what the app sent it.
				type = "text/html; charset=utf-8";
				reply = html(path, new String[] { "客服咨询", "已收到：" + param(query, "content"), "{base}/im", "返回",
						"http://back.app.example/" });
			} else if (pages.containsKey(path)) {
				type = "text/html; charset=utf-8";
				reply = html(path, pages.get(path));
			} else if (path.equals("/mystock")) {
				type = "text/html; charset=utf-8";
				String pid = param(query, "pid");
				String kind = "gsgg".equals(pid) ? "gonggao" : "report".equals(pid) ? "yanbao" : "news";
				reply = html(path, stockItems("自选" + kindName(kind) + " ", kind, param(query, "codes")));
			} else if (path.equals("/stockinfo")) {
				type = "text/html; charset=utf-8";
				reply = html(path, stockInfo(param(query, "type"), param(query, "code")));
			} else if (path.equals("/stockinfo/item") && count(query, "n") < stockInfo.size()) {
				type = "text/html; charset=utf-8";
				String[] item = stockInfo.get(count(query, "n"));
				reply = html(path, new String[] { item[3] + " " + day(Integer.parseInt(item[2]), "yyyy-MM-dd") });
			} else if (path.startsWith("/contract/") && path.endsWith(".html")) {
				// A fund's contract (the config's contract links, the fund code in the name).
				type = "text/html; charset=utf-8";
				reply = html(path, new String[] { "基金合同 " + path.substring(10, path.length() - 5) });
			} else if (path.endsWith(".pdf")) {
				type = "application/pdf";
				reply = pdf(path.substring(path.lastIndexOf('/') + 1));
			} else if (path.equals("/cloud/cloud_init")) {
				reply = "{\"token\":\"" + token + "\"}";
			} else if (path.equals("/cloud/tdc_token")) {
				reply = "{\"token\":\"" + tdcToken + "\"}";
			} else if (path.equals("/cloud/info/v3/stock_hero_info")) {
				if (!token.equals(param(query, "access_token"))) {
					status = 401;
					reply = "{\"error_no\":401,\"error_info\":\"token\"}";
				} else {
					reply = heroes(param(query, "secu_code"), param(query, "trading_date"));
				}
			} else if (path.equals("/cloud/quote/v1/fundflow")) {
				if (!token.equals(param(query, "access_token"))) {
					status = 401;
					reply = "{\"error_no\":401,\"error_info\":\"token\"}";
				} else {
					reply = fundFlow(param(query, "en_prod_code"));
				}
			} else if (path.equals("/time")) {
				reply = "{\"timestamp\":" + System.currentTimeMillis() + "}";
			} else if (path.startsWith("/ipo/") && isList(path.substring(5))) {
				reply = calendar(path.substring(5), count(query));
			} else if (path.startsWith("/download/") && path.endsWith(".apk")) {
				// The client's installer (c_update_url): a placeholder file named after the download.
				type = "application/vnd.android.package-archive";
				reply = "installer " + path.substring("/download/".length());
			} else if (path.equals("/logstorage/log/handleWithValid.hsn")) {
				// Countly's report (NetworksCountlyService's reportUrl): its app key and events, printed as they come.
				System.out.println("WebServer: Countly report of " + param(query, "appKey") + ": "
						+ java.net.URLDecoder.decode(String.valueOf(param(query, "event")), StandardCharsets.UTF_8));
				reply = "{\"error_no\":0}";
			} else {
				status = 404;
				type = "text/plain; charset=utf-8";
				reply = "not found: " + path;
			}
		}
		byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	/**
	 * The dragon-tiger list of a stock (secu_code "600000.SS"): each day it was listed (list_date names them all),
	 * its departments' buys and sales, the net (bought less sold) and each sum's share of the stock's turnover that
	 * day; only trading_date's, if given.
	 */
	private String heroes(String secuCode, String tradingDate) {
		StringBuilder sb = new StringBuilder("{\"error_no\":0,\"data\":[");
		String code = secuCode == null ? "" : secuCode.replaceAll("\\..*", "");
		int n = 0;
		StringBuilder dates = new StringBuilder();
		for (String[] h : heroes) {
			if (h[0].equals(code)) {
				dates.append(dates.length() == 0 ? "" : ",").append(day(Integer.parseInt(h[1]), "yyyy-MM-dd"));
			}
		}
		for (String[] h : heroes) {
			if (!h[0].equals(code) || tradingDate != null && !tradingDate.equals(day(Integer.parseInt(h[1]), "yyyy-MM-dd"))) {
				continue;
			}
			double bought = 0, sold = 0;
			StringBuilder buys = new StringBuilder(), sales = new StringBuilder();
			for (int i = 4; i + 2 < h.length; i += 3) {
				double buy = Double.parseDouble(h[i + 1]), sale = Double.parseDouble(h[i + 2]);
				bought += buy;
				sold += sale;
				StringBuilder to = buy >= sale ? buys : sales;
				to.append(to.length() == 0 ? "" : ",").append("{\"sales_department_name\":\"").append(h[i])
						.append("\",\"buy_balance\":").append(buy).append(",\"buy_rate\":\"").append(rate(buy, h[2]))
						.append("\",\"sale_balance\":").append(sale).append(",\"sale_rate\":\"").append(rate(sale, h[2]))
						.append("\"}");
			}
			double net = bought - sold;
			// Why the stock was listed that day: its change past 7% either way, else its swing.
			double change = Double.parseDouble(h[3]);
			String abnormal = change >= 7 ? "日涨幅偏离值达7%" : change <= -7 ? "日跌幅偏离值达7%" : "日振幅值达15%";
			sb.append(n++ == 0 ? "" : ",").append("{\"list_date\":\"").append(dates)
					.append("\",\"trading_date\":\"").append(day(Integer.parseInt(h[1]), "yyyy-MM-dd"))
					.append("\",\"abnormal_type\":\"").append(abnormal).append("\",\"net_balance\":").append(net)
					.append(",\"net_rate\":\"").append(rate(net, h[2])).append("\",\"buys\":[").append(buys)
					.append("],\"sales\":[").append(sales).append("]}");
		}
		return sb.append("]}").toString();
	}

	/**
	 * The fund flow of a stock (en_prod_code) from its trades today: each order size's [bought, sold] under the size's
	 * field. A trade is an order of its amount (little under 40,000, medium under 200,000, large under 1,000,000, else
	 * super), bought when its price is not below the one before (the previous close before the first), else sold.
	 */
	private String fundFlow(String code) {
		StringBuilder sb = new StringBuilder("{\"data\":{\"fundflow\":{\"fields\":[\"little\",\"medium\",\"large\",\"super\"]");
		StandinState.Stock s = quotes == null || code == null ? null : quotes.state.stocks.get(code.replaceAll("\\..*", ""));
		if (s != null) {
			double[][] flows = new double[4][2];
			java.math.BigDecimal before = s.prevClose;
			for (StandinState.Tick t : s.ticks) {
				double amount = t.price.doubleValue() * t.volume;
				int size = amount < 40000 ? 0 : amount < 200000 ? 1 : amount < 1000000 ? 2 : 3;
				flows[size][t.price.compareTo(before) >= 0 ? 0 : 1] += amount;
				before = t.price;
			}
			sb.append(",\"").append(code).append("\":[");
			for (int i = 0; i < flows.length; i++) {
				sb.append(i == 0 ? "" : ",").append(String.format(java.util.Locale.US, "\"[%.2f,%.2f]\"", flows[i][0], flows[i][1]));
			}
			sb.append(']');
		}
		return sb.append("}}}").toString();
	}

	/** A sum's share of the day's turnover, as a percentage. */
	private static String rate(double value, String turnover) {
		return String.format(java.util.Locale.US, "%.2f%%", 100 * value / Double.parseDouble(turnover));
	}

	private String html(String path, String[] page) {
		String title = escape(page[0]);
		StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
				.append(title).append("</title></head><body><h1>").append(title).append("</h1>");
		if (path.equals("/ipo/calendar")) {
			sb.append("<table><tr><th>名称</th><th>代码</th><th>发行价</th><th>申购日期</th></tr>");
			for (String list : new String[] { "purchase_today", "not_issued", "issued_not_listed" }) {
				for (Issue i : issuesOf(list)) {
					sb.append("<tr><td>").append(i.name).append("</td><td>").append(i.code).append("</td><td>")
							.append(i.price).append("</td><td>").append(day(i.subscribeDay, "yyyy-MM-dd"))
							.append("</td></tr>");
				}
			}
			sb.append("</table>");
		}
		for (int i = 1; i + 1 < page.length; i += 2) {
			String href = page[i + 1].replace("{base}", getBaseUrl());
			sb.append("<p><a href=\"").append(escape(href)).append("\">").append(escape(page[i]))
					.append("</a></p>");
		}
		return sb.append("</body></html>").toString();
	}

	private static boolean isList(String name) {
		return name.equals("purchase_today") || name.equals("not_issued") || name.equals("issued_not_listed");
	}

	/** The issues of a list as of today: subscribing today, subscribing later, or subscribed and not yet listed. */
	private List<Issue> issuesOf(String list) {
		List<Issue> found = new ArrayList<Issue>();
		for (Issue i : issues) {
			boolean in = list.equals("purchase_today") ? i.subscribeDay == 0
					: list.equals("not_issued") ? i.subscribeDay > 0 : i.subscribeDay < 0 && i.listDay > 0;
			if (in) {
				found.add(i);
			}
		}
		return found;
	}

	private String calendar(String list, int count) {
		StringBuilder sb = new StringBuilder("{\"data\":[{\"").append(list).append("\":[");
		int n = 0;
		for (Issue i : issuesOf(list)) {
			if (n == count) {
				break;
			}
			if (n++ > 0) {
				sb.append(',');
			}
			// A share's face value (每股面值, as the issue's detail reads worth_value).
			String worth = "1.00";
			sb.append("{\"prod_code\":\"").append(i.code).append("\",\"prod_name\":\"").append(i.name)
					.append("\",\"secu_market\":\"").append(i.market).append("\",\"issue_price\":\"").append(i.price)
					.append("\",\"diluted_pe_ratio\":\"").append(i.pe).append("\",\"allot_max\":\"").append(i.allotMax)
					.append("\",\"issue_vol\":\"").append(i.volume).append("\",\"worth_value\":\"").append(worth)
					.append("\",\"stock_code\":\"").append(listedCode(i)).append("\",\"naps\":\"\",\"indurstry\":\"\"")
					.append(",\"brief_introduction\":\"").append(i.name).append("发行").append(i.volume).append("万股，每股")
					.append(i.price).append("元")
					.append("\",\"lot_rate_online\":\"\",\"prospectus_date\":\"")
					.append(day(i.subscribeDay, "yyyy-MM-dd HH:mm:ss")).append("\"}");
		}
		return sb.append("]}]}").toString();
	}

	/** The code the issue lists under: a Shanghai subscription code 73xxxx as 603xxx, 78xxxx as 601xxx. */
	private static String listedCode(Issue i) {
		return i.code.startsWith("73") ? "603" + i.code.substring(3) : i.code.startsWith("78") ? "601" + i.code.substring(3) : i.code;
	}

	/** The day so many days from today, at midnight. */
	private static String day(int offset, String pattern) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, offset);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		return new SimpleDateFormat(pattern).format(c.getTime());
	}

	/** A news kind's name: news 新闻, gonggao 公告, yanbao 研报. */
	private static String kindName(String kind) {
		return "gonggao".equals(kind) ? "公告" : "yanbao".equals(kind) ? "研报" : "新闻";
	}

	/**
	 * The news, notices or reports (kind, null for all) kept of the codes asked ("600000", "600000.SS" or
	 * "4353-600000", comma separated), each a link to its page; the title names the codes.
	 */
	private String[] stockItems(String title, String kind, String codes) {
		List<String> asked = new ArrayList<String>();
		for (String code : codes == null ? new String[0] : codes.split(",")) {
			if (code.trim().length() > 0) {
				asked.add(code.trim().replaceAll(".*-", "").replaceAll("\\..*", ""));
			}
		}
		List<String> page = new ArrayList<String>();
		page.add(title + String.join(",", asked));
		for (int i = 0; i < stockInfo.size(); i++) {
			String[] item = stockInfo.get(i);
			if (asked.contains(item[0]) && (kind == null || item[1].equals(kind))) {
				page.add(item[0] + " " + kindName(item[1]) + " " + item[3]);
				page.add("{base}/stockinfo/item?n=" + i);
			}
		}
		return page.toArray(new String[0]);
	}

	/** The stock's (code "600000.SS") news, notices or reports (type news, gonggao, yanbao), each a link to its page. */
	private String[] stockInfo(String kind, String code) {
		String bare = code == null ? "" : code.replaceAll("\\..*", "");
		List<String> page = new ArrayList<String>();
		page.add(bare + " " + kindName(kind));
		for (int i = 0; i < stockInfo.size(); i++) {
			String[] item = stockInfo.get(i);
			if (item[0].equals(bare) && item[1].equals(kind == null ? "news" : kind)) {
				page.add(item[3]);
				page.add("{base}/stockinfo/item?n=" + i);
			}
		}
		return page.toArray(new String[0]);
	}

	/** A one-page PDF that names the file asked for. */
	private static String pdf(String name) {
		String text = "(" + name.replaceAll("[^A-Za-z0-9._-]", "") + ")";
		String stream = "BT /F1 18 Tf 72 720 Td " + text + " Tj ET";
		String[] objects = { "<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
				"<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
				"<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
				"<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>" };
		StringBuilder sb = new StringBuilder("%PDF-1.4\n");
		StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
		for (int i = 0; i < objects.length; i++) {
			xref.append(String.format("%010d 00000 n \n", sb.length()));
			sb.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
		}
		int start = sb.length();
		return sb.append(xref).append("trailer\n<< /Size ").append(objects.length + 1)
				.append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n").toString();
	}

	/** A parameter of the query, null when missing. */
	private static String param(String query, String name) {
		if (query != null) {
			for (String pair : query.split("&")) {
				if (pair.startsWith(name + "=")) {
					return pair.substring(name.length() + 1);
				}
			}
		}
		return null;
	}

	/** The "count" parameter, or all rows. */
	private static int count(String query) {
		return count(query, "count");
	}

	/** A number parameter, or the largest int when it is absent or no number. */
	private static int count(String query, String name) {
		if (query != null) {
			for (String pair : query.split("&")) {
				if (pair.startsWith(name + "=")) {
					try {
						return Integer.parseInt(pair.substring(name.length() + 1));
					} catch (NumberFormatException e) {
					}
				}
			}
		}
		return Integer.MAX_VALUE;
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
