/*
 * Part of the stand-in trade and quote server (see TradeQuoteServer): the server's own requests,
 * site list 1008, site address 232, version 204, settings 300, files 303, status 840, the push
 * registration 820/821, the information services 830, the branch offices 20027 and their regions
 * 50203, the markets' trading days 5006 and the phone activation 210 (an SMS code sent, printed as
 * the phone would get it, then the code checked and a certificate given).
 */
package standin;

import static standin.StandinState.LATEST_VERSION;
import static standin.StandinState.today;

import com.wellebex.sdk.comm.packet.base.FieldParser;

import java.util.Base64;
import java.util.Map;

class SystemAnswers implements Answers {
	private final TradeQuoteServer server;
	private final StandinState state;

	SystemAnswers(TradeQuoteServer server, StandinState state) {
		this.server = server;
		this.state = state;
	}

	@Override
	public boolean answer(int systemNo, int functionId, FieldParser p, FieldParser r) throws TradeError {
		switch (functionId) {
		case 210:
			String phone = p.getString("mobile_tel");
			if (phone == null || !phone.matches("\\d{11}")) {
				throw new TradeError("-1", "手机号码不正确");
			}
			if ("1".equals(p.getString("operation_type"))) {
				String code = String.format("%06d", new java.util.Random().nextInt(1000000));
				state.smsCodes.put(phone, code);
				System.out.println("TradeQuoteServer: SMS to " + phone + ": " + code);
				r.setField("result_code", "0");
				return true;
			}
			String code = p.getString("verify_code");
			if (code == null) {
				// The SMS register view: the activation SMS the user sends never reaches this stand-in.
				throw new TradeError("-2", "未收到激活短信，请用验证码激活");
			}
			if (!code.equals(state.smsCodes.get(phone))) {
				throw new TradeError("-3", "验证码错误");
			}
			state.smsCodes.remove(phone);
			String cert = "CERT" + phone + "-" + (state.activated.size() + 1);
			state.activated.put(phone, cert);
			r.setField("result_code", "0");
			r.setField("mobile_tel", phone);
			r.setField("cert", cert);
			r.setField("user_cert", cert);
			return true;
		case 1008:
			String site = "{\"ip\":\"127.0.0.1\",\"port\":" + server.getPort() + ",\"is_connected\":true}";
			r.setField("tcp_site", site);
			r.setField("ssl_site", site);
			return true;
		case 232:
			r.setField("address", "127.0.0.1:" + server.getPort());
			r.setField("info", ("quote".equals(p.getString("server_type")) ? "行情" : "交易") + "站点 127.0.0.1:" + server.getPort());
			return true;
		case 204:
			String version = p.getString("client_ver");
			r.setField("version", LATEST_VERSION);
			r.setField("update_flag", version == null || LATEST_VERSION.equals(version) ? "0" : "1");
			// The version on offer travels as the reply's fields, the settings (AppConfig.handleResponse)
			// that the client compares its own version with, with the words of the offer.
			r.getFields().put("c_update_sug_ver", LATEST_VERSION);
			r.getFields().put("c_update_str", "新版本" + LATEST_VERSION + "可以升级");
			return true;
		case 300:
			if (systemNo == 103) {
				return false;
			}
			// The settings travel as the reply's fields, which AppConfig.parseConfig reads.
			for (Map.Entry<String, String> e : state.config.entrySet()) {
				r.getFields().put(e.getKey(), e.getValue());
			}
			r.setField("sys_status", "0");
			r.setField("init_date", today());
			return true;
		case 303:
			String url = p.getString("url");
			byte[] file = url == null ? null : state.files.get(url);
			r.setField("file_url", url == null ? "" : url);
			r.setField("content", file == null ? "" : Base64.getEncoder().encodeToString(file));
			// FileDownloadPacket reads the file as "vc_file_content".
			r.setField("vc_file_content", r.getString("content"));
			return true;
		case 840:
			r.setField("sys_status", "0");
			r.setField("init_date", today());
			return true;
		case 820:
			state.pushDevices.put(String.valueOf(p.getString("user_id")), String.valueOf(p.getString("token")));
			r.setField("user_id", p.getString("user_id"));
			return true;
		case 821:
			r.setField("user_id", p.getString("user_id"));
			r.setField("token", state.pushDevices.remove(String.valueOf(p.getString("user_id"))));
			return true;
		case 830:
			// The information services on offer: the news of each category it keeps, and push to
			// the devices registered (820).
			Map<String, Integer> categories = new java.util.LinkedHashMap<String, Integer>();
			for (StandinState.News n : state.news) {
				categories.merge(n.category, 1, Integer::sum);
			}
			for (Map.Entry<String, Integer> c : categories.entrySet()) {
				StandinState.nextRow(r);
				r.setField("service_type", "info");
				r.setField("service_id", c.getKey());
				r.setField("count", String.valueOf(c.getValue()));
			}
			StandinState.nextRow(r);
			r.setField("service_type", "push");
			r.setField("count", String.valueOf(state.pushDevices.size()));
			return true;
		case 20027:
			// The branch offices, as many as asked for (0 or none: all).
			long wanted = p.getString("query_count") == null ? 0 : Long.parseLong(p.getString("query_count"));
			for (int i = 0; i < StandinState.BRANCHES.length && (wanted <= 0 || i < wanted); i++) {
				String[] b = StandinState.BRANCHES[i];
				StandinState.nextRow(r);
				r.setField("branch_no", b[0]);
				r.setField("department_name", b[1]);
				r.setField("region_code", b[2]);
				r.setField("address", b[4]);
				r.setField("telephone", b[5]);
				r.setField("vc_url", b[6]);
			}
			return true;
		case 50203:
			// The regions the branch offices are in, each once.
			java.util.Set<String> regions = new java.util.LinkedHashSet<String>();
			for (String[] b : StandinState.BRANCHES) {
				if (regions.add(b[2])) {
					StandinState.nextRow(r);
					r.setField("region_code", b[2]);
					r.setField("region_name", b[3]);
				}
			}
			return true;
		case 5006:
			// The global indexes: each region a market (美洲 0x5110, 亚洲 0x5100, a tab each) with its country as its type, as
			// the stand-in's indexes have; the foreign exchange (0x8000) with its basic rates (外汇行情).
			String[][] markets = { { "4352", "上海" }, { "4608", "深圳" }, { "8448", "港股通" }, { "20752", "美洲", "20753", "美国" },
					{ "20736", "亚洲", "20738", "日本" }, { "32768", "外汇", "32769", "基本汇率" } };
			for (String[] m : markets) {
				StandinState.nextRow(r);
				r.setField("market", m[0]);
				r.setField("market_name", m[1]);
				// A market without types stands as its own type, since the column is the table's.
				r.setField("code_type", m.length > 2 ? m[2] : m[0]);
				r.setField("type_name", m.length > 2 ? m[3] : m[1]);
				r.setField("init_date", today());
				r.setField("trade_time", "0930-1130,1300-1500");
				// The price field ids carry thousandths of the price.
				r.setField("price_unit", "1000");
			}
			return true;
		default:
			return false;
		}
	}
}
