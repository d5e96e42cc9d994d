/*
 * Stand-in for the broker's trade and quote server (not rebuilt): a plain socket server on
 * 127.0.0.1 that speaks the app's own frame format (see Packet and FieldParser) and answers from a
 * small state it keeps: one account with its money, holdings and orders, and a handful of stocks
 * with quotes. An order placed shows in the orders query and moves money and holdings.
 * Start it with TradeQuoteServer.start(0) and point the app's site setting (site_cm /
 * site_current, network_type "tcp") at getSite().
 */
package standin;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TradeQuoteServer implements Closeable {
	public static final String FUND_ACCOUNT = "100000001";
	public static final String PASSWORD = "123456";
	public static final String CLIENT_NAME = "测试客户";
	public static final String BRANCH_NO = "1001";

	/** An error reply: the server's error number and text. */
	static class TradeError extends Exception {
		final String errorNo;

		TradeError(String errorNo, String info) {
			super(info);
			this.errorNo = errorNo;
		}
	}

	static class Stock {
		final String code;
		final String name;
		final String exchangeType;
		final int codeType;
		final BigDecimal prevClose;
		BigDecimal open;
		BigDecimal high;
		BigDecimal low;
		BigDecimal last;
		long volume;
		BigDecimal amount = BigDecimal.ZERO;

		Stock(String code, String name, String exchangeType, int codeType, String prevClose) {
			this.code = code;
			this.name = name;
			this.exchangeType = exchangeType;
			this.codeType = codeType;
			this.prevClose = new BigDecimal(prevClose);
			this.open = this.prevClose;
			this.high = this.prevClose;
			this.low = this.prevClose;
			this.last = this.prevClose;
		}

		BigDecimal upLimit() {
			return prevClose.multiply(new BigDecimal("1.1")).setScale(2, RoundingMode.HALF_UP);
		}

		BigDecimal downLimit() {
			return prevClose.multiply(new BigDecimal("0.9")).setScale(2, RoundingMode.HALF_UP);
		}

		void trade(BigDecimal price, long qty) {
			if (volume == 0) {
				open = price;
				high = price;
				low = price;
			}
			last = price;
			high = high.max(price);
			low = low.min(price);
			volume += qty;
			amount = amount.add(price.multiply(BigDecimal.valueOf(qty)));
		}
	}

	static class Holding {
		long amount;
		long frozen;
		BigDecimal cost = BigDecimal.ZERO;
	}

	static class Order {
		int entrustNo;
		Stock stock;
		String bs;
		BigDecimal price;
		long amount;
		long businessAmount;
		BigDecimal businessPrice = BigDecimal.ZERO;
		String status;
		String date;
		String time;
	}

	private final ServerSocket server;
	private final List<Socket> clients = new CopyOnWriteArrayList<Socket>();
	/** Each client's stream and the stock codes it asked to be pushed (field "101"). */
	private final Map<DataOutputStream, java.util.Set<String>> subscribers = new java.util.concurrent.ConcurrentHashMap<DataOutputStream, java.util.Set<String>>();
	private final Map<String, Stock> stocks = new LinkedHashMap<String, Stock>();
	private final Map<String, Holding> holdings = new LinkedHashMap<String, Holding>();
	private final List<Order> orders = new ArrayList<Order>();
	private BigDecimal balance = new BigDecimal("100000.00");
	private BigDecimal frozen = BigDecimal.ZERO;
	private int nextEntrustNo = 1;
	private final String latestVersion = "5.7.1.4";

	private TradeQuoteServer(int port) throws IOException {
		server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		addStock(new Stock("1A0001", "上证指数", "1", 0x1100, "3000.00"));
		addStock(new Stock("2A01", "深证成指", "2", 0x1200, "10000.00"));
		addStock(new Stock("600000", "浦发银行", "1", 0x1101, "10.00"));
		addStock(new Stock("600519", "贵州茅台", "1", 0x1101, "1500.00"));
		addStock(new Stock("000001", "平安银行", "2", 0x1201, "12.00"));
		addStock(new Stock("000002", "万科A", "2", 0x1201, "8.00"));
		hold("600000", 1000, "9.50");
		hold("000001", 500, "11.00");
	}

	private void addStock(Stock s) {
		stocks.put(s.code, s);
	}

	private void hold(String code, long amount, String cost) {
		Holding h = new Holding();
		h.amount = amount;
		h.cost = new BigDecimal(cost);
		holdings.put(code, h);
	}

	/** Starts the server on the given port (0: any free one) and returns it. */
	public static TradeQuoteServer start(int port) throws IOException {
		final TradeQuoteServer s = new TradeQuoteServer(port);
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				s.acceptLoop();
			}
		}, "standin-accept");
		t.setDaemon(true);
		t.start();
		return s;
	}

	public int getPort() {
		return server.getLocalPort();
	}

	/** The site setting that reaches this server. */
	public String getSite() {
		return "127.0.0.1:5001:" + getPort() + ":5002:" + getPort() + ":本机";
	}

	@Override
	public void close() throws IOException {
		server.close();
		for (Socket c : clients) {
			c.close();
		}
	}

	private void acceptLoop() {
		while (!server.isClosed()) {
			try {
				final Socket c = server.accept();
				clients.add(c);
				Thread t = new Thread(new Runnable() {
					@Override
					public void run() {
						serve(c);
					}
				}, "standin-client");
				t.setDaemon(true);
				t.start();
			} catch (IOException e) {
				return;
			}
		}
	}

	private void serve(Socket c) {
		DataOutputStream out = null;
		try {
			DataInputStream in = new DataInputStream(new BufferedInputStream(c.getInputStream()));
			out = new DataOutputStream(new BufferedOutputStream(c.getOutputStream()));
			while (true) {
				byte[] frame = new byte[in.readInt()];
				in.readFully(frame);
				Packet request = Packet.fromBytes(frame);
				subscribe(out, request.getFields().get("101"));
				send(out, answer(request));
			}
		} catch (IOException e) {
			clients.remove(c);
			if (out != null) {
				subscribers.remove(out);
			}
		}
	}

	private static void send(DataOutputStream out, Packet packet) throws IOException {
		byte[] bytes = packet.toBytes();
		synchronized (out) {
			out.writeInt(bytes.length);
			out.write(bytes);
			out.flush();
		}
	}

	/** Remembers the codes ("codeType-code" or plain codes, joined by ',') a client follows. */
	private void subscribe(DataOutputStream out, String codes) {
		if (codes == null || codes.length() == 0) {
			return;
		}
		java.util.Set<String> set = subscribers.get(out);
		if (set == null) {
			set = new java.util.concurrent.CopyOnWriteArraySet<String>();
			subscribers.put(out, set);
		}
		for (String c : codes.split(",")) {
			set.add(c.substring(c.indexOf('-') + 1).trim());
		}
	}

	/** Pushes a stock's new quote (a quote list, request id 0) to the clients that follow it. */
	private void push(Stock stock) {
		FieldParser ask = new FieldParser();
		ask.setField("codes", stock.code);
		FieldParser list = new FieldParser();
		list.setFunctionId(36862);
		quoteList(ask, list);
		for (Map.Entry<DataOutputStream, java.util.Set<String>> e : subscribers.entrySet()) {
			if (e.getValue().contains(stock.code)) {
				try {
					send(e.getKey(), list);
				} catch (IOException ignored) {
					subscribers.remove(e.getKey());
				}
			}
		}
	}

	/** The reply to one request frame: same routing and request id, a table body. */
	Packet answer(Packet request) {
		FieldParser reply = new FieldParser();
		reply.setSystemNo(request.getSystemNo());
		reply.setSubSystemNo(request.getSubSystemNo());
		reply.setFunctionId(request.getFunctionId());
		reply.setRequestId(request.getRequestId());
		if (request.getFunctionId() == 0) {
			return reply;
		}
		FieldParser params = new FieldParser(request.getBody());
		params.setIndex(0);
		try {
			synchronized (this) {
				handle(request.getFunctionId(), params, reply);
			}
			reply.setErrorNo("0");
		} catch (TradeError e) {
			reply = new FieldParser();
			reply.setSystemNo(request.getSystemNo());
			reply.setSubSystemNo(request.getSubSystemNo());
			reply.setFunctionId(request.getFunctionId());
			reply.setRequestId(request.getRequestId());
			reply.setField("error_no", e.errorNo);
			reply.setField("error_info", e.getMessage());
			reply.setError(-1, e.errorNo, e.getMessage());
		}
		return reply;
	}

	private void handle(int functionId, FieldParser p, FieldParser r) throws TradeError {
		switch (functionId) {
		case 1008:
			siteList(r);
			break;
		case 232:
			r.setField("address", "127.0.0.1:" + getPort());
			r.setField("info", ("quote".equals(p.getString("server_type")) ? "行情" : "交易") + "站点 127.0.0.1:" + getPort());
			break;
		case 204:
		case 303:
			r.setField("version", latestVersion);
			r.setField("update_flag", latestVersion.equals(p.getString("client_ver")) || p.getString("client_ver") == null ? "0" : "1");
			break;
		case 300:
		case 840:
			r.setField("sys_status", "0");
			r.setField("init_date", today());
			break;
		case 5006:
			marketInit(r);
			break;
		case 200:
		case 20056:
		case 28017:
			login(p, r);
			break;
		case 301:
			stockInfo(p, r);
			break;
		case 302:
			entrust(p, r);
			break;
		case 304:
			withdraw(p, r);
			break;
		case 401:
			orders(p, r);
			break;
		case 403:
			holdings(p, r);
			break;
		case 405:
			money(r);
			break;
		case 513:
		case 1039:
			quotes(p, r);
			break;
		case 36862:
			quoteList(p, r);
			break;
		case 554:
			fiveLevels(p, r);
			break;
		default:
			throw new TradeError("-1", "功能号" + functionId + "未实现");
		}
	}

	// ---- system ----

	private void siteList(FieldParser r) {
		String site = "{\"ip\":\"127.0.0.1\",\"port\":" + getPort() + ",\"is_connected\":true}";
		r.setField("tcp_site", site);
		r.setField("ssl_site", site);
	}

	private void marketInit(FieldParser r) {
		String[][] markets = { { "4352", "上海" }, { "4608", "深圳" } };
		for (int i = 0; i < markets.length; i++) {
			if (i > 0) {
				r.appendRow();
			}
			r.setField("market", markets[i][0]);
			r.setField("market_name", markets[i][1]);
			r.setField("init_date", today());
			r.setField("trade_time", "0930-1130,1300-1500");
		}
	}

	// ---- trade ----

	private void login(FieldParser p, FieldParser r) throws TradeError {
		String account = first(p, "fund_account", "account_content", "login_account", "input_content");
		if (!FUND_ACCOUNT.equals(account)) {
			throw new TradeError("-61", "账号不存在");
		}
		if (!PASSWORD.equals(p.getString("password"))) {
			throw new TradeError("-62", "密码错误");
		}
		String[][] accounts = { { "1", "A000000001" }, { "2", "0000000001" } };
		for (int i = 0; i < accounts.length; i++) {
			if (i > 0) {
				r.appendRow();
			}
			r.setField("fund_account", FUND_ACCOUNT);
			r.setField("client_name", CLIENT_NAME);
			r.setField("client_id", FUND_ACCOUNT);
			r.setField("branch_no", BRANCH_NO);
			r.setField("init_date", today());
			r.setField("login_date", today());
			r.setField("login_time", new SimpleDateFormat("HHmmss").format(new Date()));
			r.setField("client_rights", "");
			r.setField("asset_type", "0");
			r.setField("exchange_type", accounts[i][0]);
			r.setField("stock_account", accounts[i][1]);
			r.setField("SessionNo", "1");
			r.setField("UserCode", FUND_ACCOUNT);
		}
	}

	private static String first(FieldParser p, String... names) {
		for (String n : names) {
			String v = p.getString(n);
			if (v != null && v.length() > 0) {
				return v;
			}
		}
		return null;
	}

	private Stock stock(FieldParser p) throws TradeError {
		String code = p.getString("stock_code");
		Stock s = code == null ? null : stocks.get(code);
		if (s == null || s.codeType % 0x100 == 0) {
			throw new TradeError("-51", "证券代码不存在");
		}
		return s;
	}

	private static String stockAccount(Stock s) {
		return "1".equals(s.exchangeType) ? "A000000001" : "0000000001";
	}

	private BigDecimal enableBalance() {
		return balance.subtract(frozen);
	}

	private void stockInfo(FieldParser p, FieldParser r) throws TradeError {
		Stock s = stock(p);
		r.setField("stock_code", s.code);
		r.setField("stock_name", s.name);
		r.setField("exchange_type", s.exchangeType);
		r.setField("stock_account", stockAccount(s));
		r.setField("last_price", money2(s.last));
		r.setField("up_price", money2(s.upLimit()));
		r.setField("down_price", money2(s.downLimit()));
		r.setField("amount_per_hand", "100");
		BigDecimal price = decimal(p.getString("entrust_price"), s.last);
		long enable;
		if ("2".equals(p.getString("entrust_bs"))) {
			Holding h = holdings.get(s.code);
			enable = h == null ? 0 : h.amount - h.frozen;
		} else {
			enable = price.signum() <= 0 ? 0 : enableBalance().divide(price, 0, RoundingMode.DOWN).longValue() / 100 * 100;
		}
		r.setField("enable_amount", String.valueOf(enable));
		r.setField("stock_plate", "");
		r.setField("delist_date", "");
		r.setField("residual_days", "");
		r.setField("warning_info", "");
	}

	private void entrust(FieldParser p, FieldParser r) throws TradeError {
		Stock s = stock(p);
		String bs = p.getString("entrust_bs");
		if (!"1".equals(bs) && !"2".equals(bs)) {
			throw new TradeError("-52", "买卖方向错误");
		}
		BigDecimal price = decimal(p.getString("entrust_price"), null);
		long amount = decimal(p.getString("entrust_amount"), BigDecimal.ZERO).longValue();
		if (price == null || price.signum() <= 0) {
			throw new TradeError("-53", "委托价格错误");
		}
		if (price.compareTo(s.upLimit()) > 0 || price.compareTo(s.downLimit()) < 0) {
			throw new TradeError("-54", "委托价格超出涨跌停范围");
		}
		if (amount <= 0 || ("1".equals(bs) && amount % 100 != 0)) {
			throw new TradeError("-55", "委托数量错误");
		}
		Holding h = holdings.get(s.code);
		BigDecimal cost = price.multiply(BigDecimal.valueOf(amount));
		if ("1".equals(bs) && cost.compareTo(enableBalance()) > 0) {
			throw new TradeError("-56", "可用资金不足");
		}
		if ("2".equals(bs) && (h == null || h.amount - h.frozen < amount)) {
			throw new TradeError("-57", "可卖数量不足");
		}
		Order o = new Order();
		o.entrustNo = nextEntrustNo++;
		o.stock = s;
		o.bs = bs;
		o.price = price;
		o.amount = amount;
		o.date = today();
		o.time = new SimpleDateFormat("HHmmss").format(new Date());
		orders.add(o);
		boolean crosses = "1".equals(bs) ? price.compareTo(s.last) >= 0 : price.compareTo(s.last) <= 0;
		if (crosses) {
			fill(o, s.last);
		} else {
			o.status = "2";
			if ("1".equals(bs)) {
				frozen = frozen.add(cost);
			} else {
				h.frozen += amount;
			}
		}
		r.setField("entrust_no", String.valueOf(o.entrustNo));
		r.setField("entrust_status", o.status);
	}

	/** Fills an order at the given price: money, holding and the stock's quote move. */
	private void fill(Order o, BigDecimal price) {
		BigDecimal value = price.multiply(BigDecimal.valueOf(o.amount));
		Holding h = holdings.get(o.stock.code);
		if ("1".equals(o.bs)) {
			if (h == null) {
				h = new Holding();
				holdings.put(o.stock.code, h);
			}
			BigDecimal total = h.cost.multiply(BigDecimal.valueOf(h.amount)).add(value);
			h.amount += o.amount;
			h.cost = total.divide(BigDecimal.valueOf(h.amount), 3, RoundingMode.HALF_UP);
			balance = balance.subtract(value);
		} else {
			h.amount -= o.amount;
			balance = balance.add(value);
			if (h.amount == 0) {
				holdings.remove(o.stock.code);
			}
		}
		o.businessAmount = o.amount;
		o.businessPrice = price;
		o.status = "8";
		o.stock.trade(price, o.amount);
		push(o.stock);
	}

	private void withdraw(FieldParser p, FieldParser r) throws TradeError {
		String no = p.getString("entrust_no");
		for (Order o : orders) {
			if (String.valueOf(o.entrustNo).equals(no)) {
				if (!"2".equals(o.status)) {
					throw new TradeError("-58", "该委托已成交或已撤单，不能撤单");
				}
				o.status = "6";
				if ("1".equals(o.bs)) {
					frozen = frozen.subtract(o.price.multiply(BigDecimal.valueOf(o.amount)));
				} else {
					holdings.get(o.stock.code).frozen -= o.amount;
				}
				r.setField("entrust_no", no);
				return;
			}
		}
		throw new TradeError("-59", "委托不存在");
	}

	private static String statusName(String status) {
		return "2".equals(status) ? "已报" : "8".equals(status) ? "已成" : "已撤";
	}

	/** Gives the columns a list shows their titles: name, title, name, title... */
	private static void titles(FieldParser r, String... namesAndTitles) {
		for (int i = 0; i + 1 < namesAndTitles.length; i += 2) {
			r.setTitle(namesAndTitles[i], namesAndTitles[i + 1]);
		}
	}

	private void orders(FieldParser p, FieldParser r) {
		boolean cancellableOnly = "1".equals(p.getString("action_in"));
		boolean firstRow = true;
		for (Order o : orders) {
			if (cancellableOnly && !"2".equals(o.status)) {
				continue;
			}
			if (!firstRow) {
				r.appendRow();
			}
			firstRow = false;
			r.setField("entrust_no", String.valueOf(o.entrustNo));
			r.setField("stock_code", o.stock.code);
			r.setField("stock_name", o.stock.name);
			r.setField("exchange_type", o.stock.exchangeType);
			r.setField("stock_account", stockAccount(o.stock));
			r.setField("entrust_bs", o.bs);
			r.setField("bs_name", "1".equals(o.bs) ? "买入" : "卖出");
			r.setField("entrust_price", money2(o.price));
			r.setField("entrust_amount", String.valueOf(o.amount));
			r.setField("business_amount", String.valueOf(o.businessAmount));
			r.setField("business_price", money2(o.businessPrice));
			r.setField("entrust_status", o.status);
			r.setField("status_name", statusName(o.status));
			r.setField("entrust_date", o.date);
			r.setField("entrust_time", o.time);
			r.setField("position_str", String.valueOf(o.entrustNo));
		}
		titles(r, "stock_name", "证券名称", "bs_name", "买卖", "entrust_price", "委托价格", "entrust_amount", "委托数量",
				"business_amount", "成交数量", "status_name", "状态", "entrust_time", "委托时间", "entrust_no", "委托编号");
	}

	private void holdings(FieldParser p, FieldParser r) {
		String only = p.getString("stock_code");
		boolean firstRow = true;
		for (Map.Entry<String, Holding> e : holdings.entrySet()) {
			if (only != null && only.length() > 0 && !only.equals(e.getKey())) {
				continue;
			}
			Stock s = stocks.get(e.getKey());
			Holding h = e.getValue();
			if (!firstRow) {
				r.appendRow();
			}
			firstRow = false;
			BigDecimal qty = BigDecimal.valueOf(h.amount);
			BigDecimal value = s.last.multiply(qty);
			BigDecimal income = value.subtract(h.cost.multiply(qty));
			r.setField("stock_code", s.code);
			r.setField("stock_name", s.name);
			r.setField("exchange_type", s.exchangeType);
			r.setField("stock_account", stockAccount(s));
			r.setField("current_amount", String.valueOf(h.amount));
			r.setField("enable_amount", String.valueOf(h.amount - h.frozen));
			r.setField("cost_price", h.cost.setScale(3, RoundingMode.HALF_UP).toPlainString());
			r.setField("av_buy_price", h.cost.setScale(3, RoundingMode.HALF_UP).toPlainString());
			r.setField("last_price", money2(s.last));
			r.setField("market_value", money2(value));
			r.setField("income_balance", money2(income));
			r.setField("income_balance_ratio", h.cost.signum() == 0 ? "0.00"
					: money2(income.multiply(BigDecimal.valueOf(100)).divide(h.cost.multiply(qty), 2, RoundingMode.HALF_UP)));
			r.setField("position_str", s.code);
		}
		titles(r, "stock_name", "证券名称", "current_amount", "持仓", "enable_amount", "可用", "cost_price", "成本价",
				"last_price", "现价", "market_value", "市值", "income_balance", "盈亏", "stock_code", "证券代码");
	}

	private BigDecimal marketValue() {
		BigDecimal v = BigDecimal.ZERO;
		for (Map.Entry<String, Holding> e : holdings.entrySet()) {
			v = v.add(stocks.get(e.getKey()).last.multiply(BigDecimal.valueOf(e.getValue().amount)));
		}
		return v;
	}

	private void money(FieldParser r) {
		BigDecimal mv = marketValue();
		r.setField("money_type", "0");
		r.setField("current_balance", money2(balance));
		r.setField("enable_balance", money2(enableBalance()));
		r.setField("fetch_balance", money2(enableBalance()));
		r.setField("frozen_balance", money2(frozen));
		r.setField("market_value", money2(mv));
		r.setField("asset_balance", money2(balance.add(mv)));
		r.setField("fund_balance", money2(balance));
		titles(r, "current_balance", "资金余额", "enable_balance", "可用资金", "fetch_balance", "可取资金",
				"frozen_balance", "冻结资金", "market_value", "证券市值", "asset_balance", "总资产");
	}

	// ---- quotes ----

	/** The stocks a quote request names: "codes" ("codeType-code" joined by ','), or stock_code. */
	private List<Stock> quoted(FieldParser p) {
		List<Stock> list = new ArrayList<Stock>();
		String codes = p.getString("codes");
		if (codes == null || codes.length() == 0) {
			codes = p.getString("stock_code");
		}
		if (codes == null || codes.length() == 0) {
			list.addAll(stocks.values());
			return list;
		}
		for (String c : codes.split(",")) {
			String code = c.substring(c.indexOf('-') + 1).trim();
			Stock s = stocks.get(code);
			if (s != null) {
				list.add(s);
			}
		}
		return list;
	}

	private void quotes(FieldParser p, FieldParser r) {
		boolean firstRow = true;
		for (Stock s : quoted(p)) {
			if (!firstRow) {
				r.appendRow();
			}
			firstRow = false;
			r.setField("code", s.code);
			r.setField("code_type", String.valueOf(s.codeType));
			r.setField("stock_name", s.name);
			r.setField("1", s.name);
			r.setField("2", money2(s.prevClose));
			r.setField("77", money2(s.prevClose));
			r.setField("46", money2(s.open));
			r.setField("47", money2(s.high));
			r.setField("48", money2(s.low));
			r.setField("49", money2(s.last));
			r.setField("50", String.valueOf(s.volume));
			r.setField("51", money2(s.amount));
			r.setField("118", s.exchangeType);
			r.setField("prev_close", money2(s.prevClose));
			r.setField("last_price", money2(s.last));
			r.setField("up_price", money2(s.upLimit()));
			r.setField("down_price", money2(s.downLimit()));
		}
	}

	/**
	 * A quote list: one row per stock, its "item" a whole frame (Base64) of kind 513, the stock's
	 * snapshot, as PacketParser reads it.
	 */
	private void quoteList(FieldParser p, FieldParser r) {
		boolean firstRow = true;
		for (Stock s : quoted(p)) {
			FieldParser one = new FieldParser();
			one.setFunctionId(513);
			FieldParser ask = new FieldParser();
			ask.setField("codes", s.codeType + "-" + s.code);
			quotes(ask, one);
			if (!firstRow) {
				r.appendRow();
			}
			firstRow = false;
			r.setField("item", java.util.Base64.getEncoder().encodeToString(one.toBytes()));
		}
	}

	/** Five bid and ask levels around the last price, from the orders still waiting. */
	private void fiveLevels(FieldParser p, FieldParser r) {
		boolean firstRow = true;
		for (Stock s : quoted(p)) {
			if (!firstRow) {
				r.appendRow();
			}
			firstRow = false;
			r.setField("code", s.code);
			r.setField("code_type", String.valueOf(s.codeType));
			BigDecimal tick = new BigDecimal("0.01");
			for (int i = 1; i <= 5; i++) {
				BigDecimal buy = s.last.subtract(tick.multiply(BigDecimal.valueOf(i - 1)));
				BigDecimal sell = s.last.add(tick.multiply(BigDecimal.valueOf(i)));
				r.setField("buy_price" + i, money2(buy));
				r.setField("buy_amount" + i, String.valueOf(waiting(s, "1", buy)));
				r.setField("sell_price" + i, money2(sell));
				r.setField("sell_amount" + i, String.valueOf(waiting(s, "2", sell)));
			}
		}
	}

	private long waiting(Stock s, String bs, BigDecimal price) {
		long n = 0;
		for (Order o : orders) {
			if (o.stock == s && bs.equals(o.bs) && "2".equals(o.status) && o.price.compareTo(price) == 0) {
				n += o.amount;
			}
		}
		return n;
	}

	// ---- helpers ----

	private static String today() {
		return new SimpleDateFormat("yyyyMMdd").format(new Date());
	}

	private static String money2(BigDecimal v) {
		return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	private static BigDecimal decimal(String s, BigDecimal dflt) {
		try {
			return s == null || s.trim().length() == 0 ? dflt : new BigDecimal(s.trim());
		} catch (NumberFormatException e) {
			return dflt;
		}
	}
}
