/*
 * Part of the stand-in trade and quote server (see TradeQuoteServer): the server's own requests,
 * site list 1008, site address 232, version 204, settings 300, files 303, status 840, the push
 * registration 820/821 and the markets' trading days 5006.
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
	public boolean answer(int systemNo, int functionId, FieldParser p, FieldParser r) {
		switch (functionId) {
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
		case 5006:
			// The global indexes' market (0x5100) has a type a region, as the stand-in's indexes have.
			String[][] markets = { { "4352", "上海" }, { "4608", "深圳" }, { "8448", "港股通" }, { "20736", "全球指数", "20737", "美洲" },
					{ "20736", "全球指数", "20738", "亚洲" } };
			for (String[] m : markets) {
				StandinState.nextRow(r);
				r.setField("market", m[0]);
				r.setField("market_name", m[1]);
				if (m.length > 2) {
					r.setField("code_type", m[2]);
					r.setField("type_name", m[3]);
				}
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
