/*
 * Stand-in for the broker's user centre web service (not rebuilt): a plain HTTP server on
 * 127.0.0.1 that answers the endpoints of UserInfoUrls (login by password or SMS code, SMS codes,
 * mobile check, register, password set/reset/modify, phone change, user info, marquee, notices,
 * the home menu, the splash picture and the ad sites) from the accounts and ads it keeps; each ad's
 * picture (GET /info/image/NAME.png) is a plain PNG of the ad's own colour; and its web pages: the
 * 我的 page (/my/index.html, one link per native jump of the page's bridge "action") and each notice
 * (/notice/N). Replies are the JSON the user centre screens read;
 * errors are status 400 with {"error_no","error_info"}. A sent SMS code is printed and kept, as the
 * user's phone would get it. Start it with UserCentreServer.start(0) and point the config's
 * uc_server_url at getBaseUrl().
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

public class UserCentreServer implements Closeable {
	/** The account the server starts with. */
	public static final String PHONE = "13800000000";
	public static final String PASSWORD = "abc123";

	static class Account {
		String phone;
		String password;
		final String clientId;

		Account(String phone, String password, String clientId) {
			this.phone = phone;
			this.password = password;
			this.clientId = clientId;
		}
	}

	/** A refused request: answered with status 400. */
	static class UcError extends Exception {
		final String errorNo;

		UcError(String errorNo, String info) {
			super(info);
			this.errorNo = errorNo;
		}
	}

	private final HttpServer server;
	private final Map<String, Account> byPhone = new LinkedHashMap<String, Account>();
	private final Map<String, Account> byClientId = new LinkedHashMap<String, Account>();
	private final Map<String, String> sentCodes = new LinkedHashMap<String, String>();
	private final List<Map<String, String>> notices = new ArrayList<Map<String, String>>();
	/** The ads of each site ("launch" for the splash picture, else the ad site id); each {name, desc, url}. */
	private final Map<String, List<String[]>> ads = new LinkedHashMap<String, List<String[]>>();
	/** Each ad picture's colour, by its name. */
	private final Map<String, Integer> colours = new LinkedHashMap<String, Integer>();
	private final Random random = new Random();
	private int nextClientId = 1;

	private UserCentreServer(HttpServer server) {
		this.server = server;
		addAccount(PHONE, PASSWORD);
		String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		addNotice("系统公告", "行情与交易服务运行正常", base + "/notice/1", today);
		addNotice("新股申购提示", "今日有新股可申购", base + "/notice/2", today);
		addAd("launch", "splash", "开机广告", "native://1-60", 0xFF1E88E5);
		addAd("21", "banner0", "在线开户", "native://1-60", 0xFFE53935);
		addAd("21", "banner1", "新股申购", "native://1-21-52", 0xFF43A047);
		addAd("22", "product0", "理财产品", "native://1-21-52", 0xFFFB8C00);
	}

	private void addAd(String site, String name, String desc, String url, int colour) {
		if (!ads.containsKey(site)) {
			ads.put(site, new ArrayList<String[]>());
		}
		ads.get(site).add(new String[] { name, desc, url });
		colours.put(name, colour);
	}

	/** The site's ads as the app reads them: the splash picture's fields, or an ad site's. */
	private String adArray(String site) {
		StringBuilder sb = new StringBuilder("[");
		List<String[]> list = ads.get(site);
		for (int i = 0; list != null && i < list.size(); i++) {
			String[] ad = list.get(i);
			String image = quote(getBaseUrl() + "/info/image/" + ad[0] + ".png");
			sb.append(i > 0 ? "," : "").append(site.equals("launch") ? "{\"image_path\":" + image
					: "{\"ad_name\":" + quote(ad[0]) + ",\"ad_desc\":" + quote(ad[1]) + ",\"ad_image_path\":" + image)
					.append(",\"ad_url\":").append(quote(ad[2])).append('}');
		}
		return sb.append(']').toString();
	}

	/** A plain PNG of the named ad's colour, or null for no such ad. */
	private byte[] image(String name) throws IOException {
		Integer colour = colours.get(name);
		if (colour == null) {
			return null;
		}
		BufferedImage img = new BufferedImage(320, 120, BufferedImage.TYPE_INT_ARGB);
		for (int y = 0; y < img.getHeight(); y++) {
			for (int x = 0; x < img.getWidth(); x++) {
				img.setRGB(x, y, colour);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	public static UserCentreServer start(int port) throws IOException {
		HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		final UserCentreServer uc = new UserCentreServer(http);
		http.createContext("/", exchange -> uc.handle(exchange));
		http.start();
		return uc;
	}

	public String getBaseUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	/** The last code sent to the phone, or null. */
	public synchronized String getSentCode(String phone) {
		return sentCodes.get(phone);
	}

	@Override
	public void close() {
		server.stop(0);
	}

	synchronized Account addAccount(String phone, String password) {
		Account account = new Account(phone, password, String.format("UC%08d", nextClientId++));
		byPhone.put(phone, account);
		byClientId.put(account.clientId, account);
		return account;
	}

	private void addNotice(String title, String summary, String page, String date) {
		Map<String, String> n = new LinkedHashMap<String, String>();
		n.put("title", title);
		n.put("summary", summary);
		n.put("forward_page", page);
		n.put("send_date", date);
		n.put("begin_date", date);
		n.put("end_date", date);
		n.put("forced_flag", "0");
		notices.add(n);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String method = exchange.getRequestMethod();
		String path = exchange.getRequestURI().getPath();
		Map<String, String> p = parse(exchange.getRequestURI().getRawQuery());
		p.putAll(parse(readBody(exchange.getRequestBody())));
		String clientHeader = exchange.getRequestHeaders().getFirst("client_id");
		if (clientHeader != null && !p.containsKey("client_id")) {
			p.put("client_id", clientHeader);
		}
		int status = 200;
		String reply;
		if (path.startsWith("/info/image/") && path.endsWith(".png")) {
			byte[] png;
			synchronized (this) {
				png = image(path.substring("/info/image/".length(), path.length() - 4));
			}
			exchange.getResponseHeaders().set("Content-Type", "image/png");
			exchange.sendResponseHeaders(png != null ? 200 : 404, png != null ? png.length : -1);
			if (png != null) {
				exchange.getResponseBody().write(png);
			}
			exchange.close();
			return;
		}
		try {
			synchronized (this) {
				reply = answer(method, path, p);
			}
		} catch (UcError e) {
			status = 400;
			reply = "{\"error_no\":" + quote(e.errorNo) + ",\"error_info\":" + quote(e.getMessage()) + "}";
		}
		if (reply == null) {
			status = 404;
			reply = "{\"error_no\":\"-404\",\"error_info\":\"no such service\"}";
		}
		byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type",
				(reply.startsWith("<") ? "text/html" : "application/json") + "; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private String answer(String method, String path, Map<String, String> p) throws UcError {
		if (path.equals("/client/login")) {
			Account a = existing(p.get("mobile_tel"));
			if (!a.password.equals(p.get("password"))) {
				throw new UcError("-2", "密码错误");
			}
			return clientReply(a, "0");
		} else if (path.equals("/client/loginbycode")) {
			String phone = phone(p);
			checkCode(phone, p.get("auth_check_code"));
			Account a = byPhone.get(phone);
			if (a == null) {
				a = addAccount(phone, null);
			}
			return clientReply(a, "0");
		} else if (path.equals("/client/sms/auth_code/send")) {
			String phone = phone(p);
			String code = String.format("%06d", random.nextInt(1000000));
			sentCodes.put(phone, code);
			System.out.println("UserCentreServer: SMS to " + phone + ": " + code);
			return result("0");
		} else if (path.equals("/client/sms/auth_code/check")) {
			String code = sentCodes.get(p.get("mobile_tel"));
			return result(code != null && code.equals(p.get("auth_check_code")) ? "1" : "0");
		} else if (path.equals("/client/mobile/check")) {
			return result(byPhone.containsKey(p.get("mobile_tel")) ? "1" : "0");
		} else if (path.equals("/client/regist")) {
			String phone = phone(p);
			if (byPhone.containsKey(phone)) {
				throw new UcError("-3", "该手机号已注册");
			}
			checkCode(phone, p.get("auth_check_code"));
			return clientReply(addAccount(phone, password(p.get("password"))), "0");
		} else if (path.equals("/client/pwd/rset")) {
			String phone = phone(p);
			checkCode(phone, p.get("auth_check_code"));
			String password = password(p.containsKey("new_password") ? p.get("new_password") : p.get("password"));
			Account a = byPhone.get(phone);
			if (a == null) {
				a = addAccount(phone, password);
			} else {
				a.password = password;
			}
			return clientReply(a, "0");
		} else if (path.equals("/client/pwd/set")) {
			Account a = client(p);
			a.password = password(p.get("password"));
			return result("0");
		} else if (path.equals("/client/pwd/isset")) {
			return result(client(p).password != null ? "1" : "0");
		} else if (path.equals("/client/pwd/modify")) {
			Account a = client(p);
			if (a.password == null || !a.password.equals(p.get("old_password"))) {
				throw new UcError("-2", "原密码错误");
			}
			String next = password(p.get("new_password"));
			if (p.containsKey("confirm_password") && !next.equals(p.get("confirm_password"))) {
				throw new UcError("-5", "两次输入的密码不一致");
			}
			a.password = next;
			return result("0");
		} else if (path.equals("/client/mobile/modify")) {
			Account a = client(p);
			String phone = phone(p);
			if (a.password != null && !a.password.equals(p.get("password"))) {
				throw new UcError("-2", "密码错误");
			}
			checkCode(phone, p.get("auth_check_code"));
			if (byPhone.containsKey(phone) && byPhone.get(phone) != a) {
				throw new UcError("-3", "该手机号已注册");
			}
			byPhone.remove(a.phone);
			a.phone = phone;
			byPhone.put(phone, a);
			return result("0");
		} else if (path.equals("/client/info/get")) {
			Account a = client(p);
			return "{\"result\":" + quote(a.password != null ? "1" : "0") + ",\"client_id\":" + quote(a.clientId)
					+ ",\"mobile_tel\":" + quote(a.phone) + ",\"user_name\":" + quote(a.phone) + "}";
		} else if (path.equals("/my/index.html")) {
			String[] jumps = { "个人信息", "myInfo", "登录", "login", "系统设置", "setting", "账号管理", "accountMgt",
					"完善资料", "improvePage", "消息中心", "msgCenter" };
			StringBuilder links = new StringBuilder();
			for (int i = 0; i < jumps.length; i += 2) {
				links.append(link(jumps[i], "{\"type\":\"1\",\"pageID\":\"" + jumps[i + 1] + "\"}"));
			}
			links.append(link("分享给微信好友", "{\"type\":\"3\",\"target\":\"1\"}"));
			return page("我的", links.toString());
		} else if (path.startsWith("/notice/")) {
			for (Map<String, String> n : notices) {
				if (n.get("forward_page").endsWith(path)) {
					return page(n.get("title"), "<p>" + n.get("summary") + "</p><p>" + n.get("send_date") + "</p>");
				}
			}
		} else if (path.equals("/info/marquee/query")) {
			return noticeArray(notices.size());
		} else if (path.equals("/info/pressrelease/query")) {
			int limit = notices.size();
			try {
				limit = Math.min(limit, Integer.parseInt(p.get("limit")));
			} catch (NumberFormatException e) {
			}
			return "{\"items\":" + noticeArray(limit) + "}";
		} else if (path.equals("/info/launchimg/query")) {
			return adArray("launch");
		} else if (path.equals("/info/ad/query")) {
			return adArray(p.get("ad_site_id"));
		} else if (path.equals("/info/appmenu/query")) {
			return "[{\"menu_id\":\"1-21\",\"menu_name\":\"交易\",\"image_path\":\"\",\"forward_page\":\"\"},"
					+ "{\"menu_id\":\"1-4\",\"menu_name\":\"行情\",\"image_path\":\"\",\"forward_page\":\"\"}]";
		}
		return null;
	}

	private String phone(Map<String, String> p) throws UcError {
		String phone = p.get("mobile_tel");
		if (phone == null || !phone.matches("\\d{11}")) {
			throw new UcError("-4", "手机号格式不正确");
		}
		return phone;
	}

	private Account existing(String phone) throws UcError {
		Account a = phone == null ? null : byPhone.get(phone);
		if (a == null) {
			throw new UcError("-1", "该手机号未注册");
		}
		if (a.password == null) {
			throw new UcError("-6", "尚未设置密码");
		}
		return a;
	}

	private Account client(Map<String, String> p) throws UcError {
		Account a = p.get("client_id") == null ? null : byClientId.get(p.get("client_id"));
		if (a == null) {
			throw new UcError("-7", "用户未登录");
		}
		return a;
	}

	private void checkCode(String phone, String code) throws UcError {
		String sent = sentCodes.get(phone);
		if (sent == null || !sent.equals(code)) {
			throw new UcError("-8", "验证码错误");
		}
		sentCodes.remove(phone);
	}

	private static String password(String password) throws UcError {
		if (password == null || !password.matches("\\w{6,16}")) {
			throw new UcError("-9", "密码须为6至16位字母、数字或下划线");
		}
		return password;
	}

	private static String clientReply(Account a, String result) {
		return "{\"result\":" + quote(result) + ",\"client_id\":" + quote(a.clientId) + "}";
	}

	private static String page(String title, String body) {
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
				+ title + "</h1>" + body + "</body></html>";
	}

	/** A link that calls the page's bridge: action.forward(json). */
	private static String link(String text, String json) {
		return "<p><a href=\"javascript:action.forward('" + json.replace("\"", "&quot;") + "')\">" + text + "</a></p>";
	}

	private static String result(String result) {
		return "{\"result\":" + quote(result) + "}";
	}

	private String noticeArray(int limit) {
		StringBuilder sb = new StringBuilder("[");
		for (int i = 0; i < limit && i < notices.size(); i++) {
			if (i > 0) {
				sb.append(',');
			}
			sb.append('{');
			boolean first = true;
			for (Map.Entry<String, String> e : notices.get(i).entrySet()) {
				if (!first) {
					sb.append(',');
				}
				first = false;
				sb.append(quote(e.getKey())).append(':').append(quote(e.getValue()));
			}
			sb.append('}');
		}
		return sb.append(']').toString();
	}

	private static String quote(String s) {
		if (s == null) {
			return "null";
		}
		StringBuilder sb = new StringBuilder("\"");
		for (char c : s.toCharArray()) {
			if (c == '"' || c == '\\') {
				sb.append('\\');
			}
			sb.append(c);
		}
		return sb.append('"').toString();
	}

	private static String readBody(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		int n;
		while ((n = in.read(buf)) > 0) {
			out.write(buf, 0, n);
		}
		return out.toString("UTF-8");
	}

	private static Map<String, String> parse(String form) throws IOException {
		Map<String, String> map = new LinkedHashMap<String, String>();
		if (form == null || form.isEmpty()) {
			return map;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return map;
	}
}
