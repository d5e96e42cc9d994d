/*
 * Part of the stand-in trade and quote server (see TradeQuoteServer): the one state it answers
 * from. One account with its money, stock holdings, orders, bank account, funds and my-stocks
 * lists, its credit side (a financing line, the shares lent for short sales, collateral) and a
 * futures account (contracts, margin, positions), and a handful of stocks with their quotes and
 * the trades made today.
 */
package standin;

import static java.time.format.DateTimeFormatter.BASIC_ISO_DATE;

import com.wellebex.sdk.comm.packet.base.FieldParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class StandinState {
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
		/** A future's open interest in lots: at yesterday's close and now (the futures account's fills move it). */
		long prevOpenInterest;
		long openInterest;
		/** Today's trades, in time order. */
		final List<Tick> ticks = new ArrayList<Tick>();
		/** Its shares in issue in lots of 100 (quote field 8), 0 when not kept. */
		long capital;
		/** A sector's or an index's members, whose trades move it, and the sectors and indexes a stock is a member of. */
		final List<Stock> members = new ArrayList<Stock>();
		final List<Stock> followers = new ArrayList<Stock>();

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

		boolean isIndex() {
			return codeType % 0x100 == 0;
		}

		String fullCode() {
			return codeType + "-" + code;
		}

		BigDecimal upLimit() {
			return prevClose.multiply(new BigDecimal("1.1")).setScale(2, RoundingMode.HALF_UP);
		}

		BigDecimal downLimit() {
			return prevClose.multiply(new BigDecimal("0.9")).setScale(2, RoundingMode.HALF_UP);
		}

		void trade(BigDecimal price, long qty) {
			trade(now(), price, qty);
		}

		/** A trade at a time of the day (HHmmss). */
		void trade(String time, BigDecimal price, long qty) {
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
			ticks.add(new Tick(time, price, qty));
			for (Stock f : followers) {
				f.follow(time, qty);
			}
		}

		/** A member traded: a trade of the member's volume at the previous close moved by the members' mean change; their amount. */
		void follow(String time, long qty) {
			BigDecimal ratio = BigDecimal.ZERO;
			BigDecimal total = BigDecimal.ZERO;
			for (Stock m : members) {
				ratio = ratio.add(m.last.divide(m.prevClose, 8, RoundingMode.HALF_UP));
				total = total.add(m.amount);
			}
			trade(time, prevClose.multiply(ratio).divide(BigDecimal.valueOf(members.size()), 2, RoundingMode.HALF_UP), qty);
			amount = total;
		}
	}

	static class Tick {
		final String time;
		final BigDecimal price;
		final long volume;

		Tick(String time, BigDecimal price, long volume) {
			this.time = time;
			this.price = price;
			this.volume = volume;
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
		/** The ETF screen's subscription (认购, 7401), which its order list (7723) names so. */
		boolean subscription;
	}

	/** A stock option: its object's (underlying's) code, a call or a put, the day it expires (yyyyMMdd) and its strike. */
	static class Option {
		final Stock stock;
		final String object;
		final boolean call;
		final String expiry;
		final BigDecimal strike;

		Option(Stock stock, String object, boolean call, String expiry, String strike) {
			this.stock = stock;
			this.object = object;
			this.call = call;
			this.expiry = expiry;
			this.strike = new BigDecimal(strike);
		}
	}

	/** A new stock on issue today: its price and the most one account may subscribe. */
	static class Issue {
		final Stock stock;
		final long highAmount;

		Issue(String code, String name, String exchangeType, String price, long highAmount) {
			stock = new Stock(code, name, exchangeType, "1".equals(exchangeType) ? 0x1101 : 0x1201, price);
			this.highAmount = highAmount;
		}

		/** The market's subscription unit: 1000 shares in Shanghai, 500 in Shenzhen. */
		long lot() {
			return "1".equals(stock.exchangeType) ? 1000 : 500;
		}
	}

	static class Fund {
		final String code;
		final String name;
		final String company;
		final BigDecimal nav;
		/** The fund's type (ofund_type), of the codes the app labels: "m" a money (cash) fund, "0" an ordinary one, "1" a stock fund. */
		final String type;
		/** 1 (low) to 5 (high), matched against the client's (7423). */
		final int riskLevel;
		BigDecimal shares = BigDecimal.ZERO;

		Fund(String code, String name, String company, String nav, String type, int riskLevel) {
			this.code = code;
			this.name = name;
			this.company = company;
			this.nav = new BigDecimal(nav);
			this.type = type;
			this.riskLevel = riskLevel;
		}
	}

	/** A fund order: "1" subscribe/purchase (by money), "2" redeem (by shares). */
	static class FundOrder {
		int entrustNo;
		Fund fund;
		String kind;
		BigDecimal balance;
		BigDecimal shares;
		String status;
		String date;
		/** The business's name where kind does not tell it (a switch, 转换, is a kind "2" of its fund out; a subscription, 认购, a kind "1"). */
		String name;
	}

	/** An OTC (counter) product, bought by money at its net value; shares the client holds. */
	static class OtcProduct {
		final String code;
		final String name;
		final BigDecimal nav;
		final BigDecimal minShare;
		/** 1 (low) to 5 (high), matched against the client's riskLevel. */
		final int riskLevel;
		/** Its term in days and its expected yearly yield, in percent. */
		final int term;
		final BigDecimal yield;
		BigDecimal shares = BigDecimal.ZERO;
		/** Its family, by its registrar (prodta_no): OTC the counter's products, SY 收益凭证, XT 信托, YH 银行理财. */
		String ta = "OTC";

		OtcProduct(String code, String name, String nav, String minShare, int riskLevel, int term, String yield) {
			this.code = code;
			this.name = name;
			this.nav = new BigDecimal(nav);
			this.minShare = new BigDecimal(minShare);
			this.riskLevel = riskLevel;
			this.term = term;
			this.yield = new BigDecimal(yield);
		}
	}

	/** An OTC purchase: the money it took, the shares it bought and its day; or a redemption: the shares it took and the money paid. */
	static class OtcOrder {
		int entrustNo;
		OtcProduct product;
		BigDecimal balance;
		String date;
		String time = now();
		BigDecimal shares;
		/** 认购, 申购 or 赎回. */
		String business;

		boolean redeem() {
			return "赎回".equals(business);
		}
	}

	/** A currency and its rate: how many units of the base currency one unit buys. */
	static class Rate {
		final String code;
		final String name;
		final BigDecimal rate;

		Rate(String code, String name, String rate) {
			this.code = code;
			this.name = name;
			this.rate = new BigDecimal(rate);
		}
	}

	/** A piece of news of a category. */
	static class News {
		final String id;
		final String category;
		final String title;
		final String content;
		final String date = today();

		News(String id, String category, String title, String content) {
			this.id = id;
			this.category = category;
			this.title = title;
			this.content = content;
		}
	}

	/** A cash product agreement (现金宝): the money kept back in the account, "0" normal or "1" stopped. */
	static class CashAgreement {
		Fund fund;
		BigDecimal reserved;
		String status;
		String date;
		/** The day a normal agreement ends (yyyyMMdd), null for none. */
		String endDate;
	}

	/** A quote repurchase product (报价回购): bought at its price, paid back after its term at its yearly rate. */
	static class Repurchase {
		final Stock stock;
		final String days;
		final String yearRate;

		Repurchase(Stock stock, String days, String yearRate) {
			this.stock = stock;
			this.days = days;
			this.yearRate = yearRate;
		}
	}

	/** A money movement: bank transfer ("1" in, "2" out) or between the client's accounts ("3"). */
	static class Transfer {
		int serialNo;
		String direction;
		BigDecimal balance;
		String date;
		String time;
	}

	/** A futures contract: its exchange (futu_exch_type), yesterday's settlement, units a lot, margin rate. */
	static class Contract {
		final String code;
		final String name;
		final String exchange;
		final BigDecimal prevSettle;
		final int multiplier;
		final BigDecimal marginRate;

		Contract(String code, String name, String exchange, String prevSettle, int multiplier, String marginRate) {
			this.code = code;
			this.name = name;
			this.exchange = exchange;
			this.prevSettle = new BigDecimal(prevSettle);
			this.multiplier = multiplier;
			this.marginRate = new BigDecimal(marginRate);
		}

		BigDecimal margin(BigDecimal price, long lots) {
			return price.multiply(BigDecimal.valueOf(lots * multiplier)).multiply(marginRate).setScale(2, RoundingMode.HALF_UP);
		}
	}

	/** A futures order; margin is what an opening order holds. */
	static class FuturesOrder {
		int entrustNo;
		Contract contract;
		String bs;
		BigDecimal price;
		long amount;
		BigDecimal margin = BigDecimal.ZERO;
		String status;
		/** The day it was placed, yyyyMMdd. */
		String date;
	}

	/**
	 * An HK connect declaration (9993), numbered as the orders are: a vote (its motion and the shares for, against and
	 * abstaining) or a company action (its action code and the business chosen), of the connect's exchange (G or S).
	 */
	static class Declaration {
		int entrustNo;
		String exchangeType;
		Stock stock;
		String announcementId;
		String motionId;
		/** The shares declared: a vote's counts summed, a company action's the holding of the stock. */
		long amount;
		long pros;
		long opposition;
		long abstaining;
		String corpBehaviorCode;
		String[] action;
	}

	static final String FUND_ACCOUNT = "100000001";
	static final String CLIENT_NAME = "测试客户";
	static final String BRANCH_NO = "1001";
	/** The branch offices: number, name, region code, region name, address, telephone, web address (none: the web stand-in serves no branch page). */
	static final String[][] BRANCHES = { { BRANCH_NO, "测试营业部", "01", "上海", "上海市测试路1号", "021-00000001", "" },
			{ "1002", "示例营业部", "02", "深圳", "深圳市示例路2号", "0755-00000002", "" },
			{ "1003", "浦东营业部", "01", "上海", "上海市浦东示例路3号", "021-00000003", "" } };
	static final String BANK_NO = "2";
	static final String BANK_NAME = "测试银行";
	/** The newest client version, one past the app's own 5.7.1.4. */
	static final String LATEST_VERSION = "5.7.2.0";
	/** The stock account of each exchange type. */
	static final String[][] STOCK_ACCOUNTS = { { "1", "A000000001" }, { "2", "0000000001" }, { "G", "A000000001" }, { "S", "0000000001" }, { "9", "0900000001" } };

	String password = "123456";
	/** The fund (2) and communication (3) passwords, by 305's password_type, kept apart from the trade password (1). */
	final Map<String, String> passwords = new LinkedHashMap<String, String>(Map.of("2", "123456", "3", "123456"));
	/** The client's risk test: its score and the day it was taken (yyyyMMdd), none before the first test. */
	int riskScore = -1;
	String riskTestDate;
	String bankPassword = "123456";
	final Map<String, Stock> stocks = new LinkedHashMap<String, Stock>();
	final Map<String, Holding> holdings = new LinkedHashMap<String, Holding>();
	final List<Order> orders = new ArrayList<Order>();
	final Map<String, Issue> issues = new LinkedHashMap<String, Issue>();
	BigDecimal balance = new BigDecimal("100000.00");
	BigDecimal frozen = BigDecimal.ZERO;
	BigDecimal bankBalance = new BigDecimal("50000.00");
	/** The client's second (slave) fund account and its money. */
	static final String SLAVE_ACCOUNT = "100000002";
	BigDecimal slaveBalance = new BigDecimal("20000.00");
	/** A second client's fund account, a login of its own (the multi-account screen switches between the two), and its name. */
	static final String SECOND_ACCOUNT = "100000003";
	static final String SECOND_CLIENT_NAME = "第二客户";
	/** The fund account whose book (money, holdings, orders) the answers use; the other one's is kept aside. */
	String account = FUND_ACCOUNT;
	BigDecimal asideBalance = new BigDecimal("30000.00");
	BigDecimal asideFrozen = BigDecimal.ZERO;
	final Map<String, Holding> asideHoldings = new LinkedHashMap<String, Holding>();
	final List<Order> asideOrders = new ArrayList<Order>();
	final List<Transfer> transfers = new ArrayList<Transfer>();
	final Map<String, Fund> funds = new LinkedHashMap<String, Fund>();
	final List<FundOrder> fundOrders = new ArrayList<FundOrder>();
	final Map<String, OtcProduct> otcProducts = new LinkedHashMap<String, OtcProduct>();
	final List<OtcOrder> otcOrders = new ArrayList<OtcOrder>();
	/** The cash product agreements by fund code. */
	final Map<String, CashAgreement> cashAgreements = new LinkedHashMap<String, CashAgreement>();
	/** The cash product the account holds (the money fund 000011) since this day, and its yearly yield in percent, which pays its daily income. */
	static final String CASH_FUND = "000011";
	final String cashSince = day(-90);
	final BigDecimal cashYield = new BigDecimal("3.65");
	final List<Repurchase> repurchases = new ArrayList<Repurchase>();
	/** The Shanghai one-day bond repo (GC001, its last price the yearly rate in percent); traded, not quoted. */
	final Stock repo = new Stock("204001", "GC001", "1", 0x1103, "2.500");
	/** A call warrant on 浦发银行 (one share of it for each warrant at the strike 8.00) and how many the client holds; traded, not quoted. */
	final Stock warrant = new Stock("580001", "浦发认购", "1", 0x1104, "2.100");
	final BigDecimal warrantStrike = new BigDecimal("8.00");
	long warrantsHeld = 1000;
	/** A convertible bond of 浦发银行 (each unit of 100 face converts into 600000 at 10.00) and how many units the client holds; traded, not quoted. */
	final Stock convertible = new Stock("110059", "浦发转债", "1", 0x1104, "110.00");
	final BigDecimal conversionPrice = new BigDecimal("10.00");
	long convertiblesHeld = 100;
	/** The agreed repurchases: "code,amount,money,buy-back date", the shares sold to the broker for the money lent. */
	final List<String> agreedRepurchases = new ArrayList<String>();
	/** The pledge loans' periods (days) and their yearly rates in percent. */
	static final String[][] PLEDGE_PERIODS = { { "7", "4.50" }, { "14", "5.00" }, { "28", "5.50" } };
	/** The pledge loans: "entrust no,code,shares pledged,money lent,days,date,funder type". */
	final List<String> pledges = new ArrayList<String>();
	/** The pledge loans repaid (还款解质): a loan's fields as above, then the day it was repaid. */
	final List<String> repaidPledges = new ArrayList<String>();
	/** The designated trading code (登记指定), bought at 1 to designate the Shanghai account; traded, not quoted. */
	final Stock designation = new Stock("799999", "登记指定", "1", 0x1101, "1.000");
	/** The Shanghai stock accounts designated to this broker (designated trading, 799999). */
	final Set<String> designated = new HashSet<String>();
	/** The stock pledge repurchases: code, shares pledged, money lent, yearly rate, first day and buy-back day (yyyyMMdd). */
	final List<String[]> pledgeRepurchases = new ArrayList<String[]>();
	/** The HK company actions open to declaration (124): exchange, stock code, action code, business type and its name. */
	static final String[][] CORP_ACTIONS = { { "G", "00700", "CA0001", "1", "以股代息" }, { "G", "00700", "CA0001", "2", "现金股息" },
			{ "S", "00981", "CA0002", "3", "供股认购" } };
	/** The HK connect declarations standing (9993 kept, 9976 takes one back). */
	final List<Declaration> declarations = new ArrayList<Declaration>();
	/** The net votes cast, by meeting: the result told. */
	final Map<String, String> votes = new LinkedHashMap<String, String>();
	/** The stock accounts ("exchangeType,stockAccount") that signed the delisting agreement (退市整理, 262). */
	final Set<String> delistingSigned = new HashSet<String>();
	/** The stock accounts ("exchangeType,stockAccount") that signed the risk agreement. */
	final Set<String> signed = new HashSet<String>();
	/** The client's rights (a login's client_rights): the right tags of the agreements signed (603). */
	String clientRights = "";
	/** The client's risk tolerance, 1 (low) to 5 (high): the OTC products up to it match (10600). */
	int riskLevel = 3;
	/** My-stocks lists by info id, device id or user id: "codeType-code" entries. */
	final Map<String, String> myStocks = new LinkedHashMap<String, String>();
	/** The stock options by code (the T-quote's, 5016/5017). */
	final Map<String, Option> options = new LinkedHashMap<String, Option>();
	/** The member codes of each sector, comma separated. */
	final Map<String, String> sectorMembers = new LinkedHashMap<String, String>();
	/** The push / message-centre registrations: user id to device token (820 adds, 821 drops). */
	final Map<String, String> pushDevices = new LinkedHashMap<String, String>();
	/** The A/H pairs (5005): an A share's code to its H share's. */
	final Map<String, String> ahPairs = new LinkedHashMap<String, String>();
	/** The codes of the delisted stocks (the delisted board, 228). */
	final Set<String> delisted = new HashSet<String>();
	/** The price alerts (818570-818572 set, 818561 lists), each its columns by name. */
	final List<Map<String, String>> reminders = new ArrayList<Map<String, String>>();
	/** The activation codes sent by SMS (210), by phone, until used. */
	final Map<String, String> smsCodes = new LinkedHashMap<String, String>();
	/** The messages kept for each phone (an order's op_station) until its message poll (260) takes them: title and text. */
	final Map<String, List<String[]>> messages = new LinkedHashMap<String, List<String[]>>();
	/** The phones activated (210), with the certificate each got. */
	final Map<String, String> activated = new LinkedHashMap<String, String>();
	/** Each fund account's reserved info (65032), and where its last login came from ("ip,mac"). */
	final Map<String, String> reservedInfo = new LinkedHashMap<String, String>();
	final Map<String, String> lastLogins = new LinkedHashMap<String, String>();
	/** The settings the config request (300) hands out. */
	final Map<String, String> config = new LinkedHashMap<String, String>();
	/** The files the file request (303) hands out, by URL. */
	final Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
	/** The credit side: the financing line and what it lent, the shares the broker lends for short sales and those owed. */
	BigDecimal financeQuota = new BigDecimal("200000.00");
	BigDecimal financeDebt = BigDecimal.ZERO;
	final Map<String, Long> lendable = new LinkedHashMap<String, Long>();
	final Map<String, Long> shortDebts = new LinkedHashMap<String, Long>();
	/** The day each short sale's contract opened. */
	final Map<String, String> shortOpened = new LinkedHashMap<String, String>();
	/** The shares moved from the account into the credit account as collateral. */
	final Map<String, Long> collateral = new LinkedHashMap<String, Long>();
	/** The futures side: contracts, the futures account's money and margin held, open lots by "code,bs". */
	static final String FUTURES_ACCOUNT = "80000001";
	final Map<String, Contract> contracts = new LinkedHashMap<String, Contract>();
	BigDecimal futuresBalance = new BigDecimal("300000.00");
	BigDecimal futuresMargin = BigDecimal.ZERO;
	final Map<String, Long> futuresPositions = new LinkedHashMap<String, Long>();
	final List<FuturesOrder> futuresOrders = new ArrayList<FuturesOrder>();
	/** The base currency the rates are of, and the currencies quoted against it. */
	final Rate baseCurrency = new Rate("CNY", "人民币", "1");
	final List<Rate> rates = new ArrayList<Rate>();
	/** The fund companies by code. */
	final Map<String, String> fundCompanies = new LinkedHashMap<String, String>();
	final List<News> news = new ArrayList<News>();
	int nextEntrustNo = 1;
	/** Told of each trade, to push the stock's new quote. */
	TradeListener tradeListener;

	interface TradeListener {
		void traded(Stock stock);
	}

	StandinState() {
		addStock(new Stock("1A0001", "上证指数", "1", 0x1100, "3000.00"));
		addStock(new Stock("2A01", "深证成指", "2", 0x1200, "10000.00"));
		addStock(new Stock("399006", "创业板指", "2", 0x1200, "2000.00"));
		// The 沪港通 page's indexes: a Shanghai one and two of Hong Kong connect stocks (0x2300).
		addStock(new Stock("1B0159", "沪股通指数", "1", 0x1100, "1500.00"));
		addStock(new Stock("CES100", "港股通100", "G", 0x2300, "5000.00"));
		addStock(new Stock("CES300", "港股通300", "G", 0x2300, "4000.00"));
		addStock(new Stock("600000", "浦发银行", "1", 0x1101, "10.00"));
		addStock(new Stock("600519", "贵州茅台", "1", 0x1101, "1500.00"));
		addStock(new Stock("000001", "平安银行", "2", 0x1201, "12.00"));
		addStock(new Stock("000002", "万科A", "2", 0x1201, "8.00"));
		addStock(new Stock("00700", "腾讯控股", "G", 0x2101, "380.00"));
		// The funds in the markets the 基金 page lists: Shanghai and Shenzhen ETFs (0x1109, 0x1209), LOFs (0x1208) and
		// funds (0x1104, 0x1204).
		addStock(new Stock("160105", "测试LOF", "2", 0x1208, "1.25"));
		addStock(new Stock("510050", "测试50ETF", "1", 0x1109, "2.50"));
		addStock(new Stock("159901", "测试深ETF", "2", 0x1209, "3.20"));
		addStock(new Stock("500001", "沪基金甲", "1", 0x1104, "1.10"));
		addStock(new Stock("184801", "深基金乙", "2", 0x1204, "0.95"));
		addStock(new Stock("205001", "报价回购7天", "1", 0x1103, "1.00"));
		// Sectors (the shipped block_market_type's): two industries (0x1320), a concept (0x1321) and two regions (the
		// home's 地域板块 button, 42244).
		addStock(new Stock("BK0001", "银行板块", "1", 0x1320, "1000.00"));
		addStock(new Stock("BK0002", "白酒板块", "1", 0x1320, "2000.00"));
		addStock(new Stock("BK0101", "上海板块", "1", 42244, "1200.00"));
		addStock(new Stock("BK0102", "广东板块", "2", 42244, "1100.00"));
		addStock(new Stock("BK0201", "地产概念", "2", 0x1321, "800.00"));
		sectorMembers.put("BK0001", "600000,000001");
		sectorMembers.put("BK0002", "600519");
		sectorMembers.put("BK0101", "600000,600519");
		sectorMembers.put("BK0102", "000001,000002");
		sectorMembers.put("BK0201", "000002");
		// A sector moves with its members, an index with its market's A shares.
		for (Map.Entry<String, String> sector : sectorMembers.entrySet()) {
			members(sector.getKey(), sector.getValue());
		}
		members("1A0001", "600000,600519");
		members("2A01", "000001,000002");
		// 贵州茅台 has traded today above its previous close (the rest sit at theirs), so a list sorted by change has an
		// order. The two A-shares traded this morning from the open (an intraday line needs two minutes at least), in time
		// order, as their sectors and index trade with them; 浦发银行 closing at its previous close.
		stocks.get("600519").trade("093000", new BigDecimal("1510.00"), 30);
		stocks.get("600000").trade("093000", new BigDecimal("10.00"), 100);
		stocks.get("600519").trade("100000", new BigDecimal("1535.00"), 30);
		stocks.get("600000").trade("100000", new BigDecimal("10.03"), 100);
		stocks.get("600519").trade("103000", new BigDecimal("1530.00"), 40);
		stocks.get("600000").trade("103000", new BigDecimal("10.00"), 100);
		repurchases.add(new Repurchase(stocks.get("205001"), "7", "2.500"));
		addIssue(new Issue("732001", "沪新股甲", "1", "15.20", 10000));
		addIssue(new Issue("780002", "沪新股乙", "1", "8.88", 20000));
		addIssue(new Issue("301001", "深新股丙", "2", "25.60", 5000));
		hold("600000", 1000, "9.50");
		hold("000001", 500, "11.00");
		pledgeRepurchases.add(new String[] { "000002", "10000", "40000.00", "0.06", day(-30), day(150) });
		use(SECOND_ACCOUNT);
		hold("600519", 100, "1400.00");
		use(FUND_ACCOUNT);
		lendable.put("600000", 5000L);
		// The quotes tab's 更多 page, a file the settings (300) name: each entry a screen with its market.
		config.put("url_quote_moreitem_config", "/config/quote_more.json");
		files.put("/config/quote_more.json", ("[{\"id\":\"1-14\",\"name\":\"港股\",\"items\":["
				+ "{\"code\":\"1-14\",\"name\":\"港股主板\",\"type\":8448},{\"code\":\"1-14\",\"name\":\"A/H对照\",\"type\":8448}]},"
				+ "{\"id\":\"1-48\",\"name\":\"股转系统\",\"items\":[{\"code\":\"1-48\",\"name\":\"协议转让\",\"type\":7173}]},"
				+ "{\"id\":\"1-10\",\"name\":\"板块\",\"items\":[{\"code\":\"1-10\",\"name\":\"地域板块\",\"type\":42244},"
				+ "{\"code\":\"1-10\",\"name\":\"行业板块\",\"type\":4896}]},"
				+ "{\"id\":\"other\",\"name\":\"其他\",\"items\":[{\"code\":\"1-13\",\"name\":\"中金所期货\",\"type\":17152},"
				+ "{\"code\":\"1-35\",\"name\":\"个股期权\",\"type\":28928},{\"code\":\"1-27\",\"name\":\"退市板块\",\"type\":4353}]}]")
				.getBytes(java.nio.charset.StandardCharsets.UTF_8));
		// Two outer markets' indexes (the global indexes, 0x5000), their region as their exchange.
		addStock(new Stock("DJI", "道琼斯工业指数", "美国", 0x5111, "35000.00"));
		addStock(new Stock("N225", "日经225指数", "日本", 0x5102, "30000.00"));
		// A basic exchange rate (外汇, 0x8001).
		addStock(new Stock("USDCNY", "美元人民币", "外汇", 0x8001, "7.12"));
		// The index future of the futures account's contracts, quoted in the financial futures' market (0x4300).
		addStock(new Stock("IF2612", "沪深300指数2612", "F4", 0x4301, "3800.00"));
		stocks.get("IF2612").prevOpenInterest = 12000;
		stocks.get("IF2612").openInterest = 12000;
		// 万科A's H share, an A/H pair.
		addStock(new Stock("02202", "万科企业", "G", 0x2101, "7.00"));
		ahPairs.put("000002", "02202");
		// The two Hong Kong stocks have traded this morning, minute by minute, opening and closing at their previous close.
		stocks.get("00700").trade("093000", new BigDecimal("380.00"), 200);
		stocks.get("00700").trade("093100", new BigDecimal("382.40"), 300);
		stocks.get("00700").trade("093200", new BigDecimal("380.00"), 100);
		stocks.get("02202").trade("093000", new BigDecimal("7.00"), 500);
		stocks.get("02202").trade("093100", new BigDecimal("7.05"), 400);
		stocks.get("02202").trade("093200", new BigDecimal("7.00"), 300);
		// A Hong Kong stock of the Shenzhen connect (深港通, code type 0x2701, exchange S), its lookup naming that account.
		addStock(new Stock("00981", "中芯国际", "S", 0x2701, "20.00"));
		// A Hong Kong stock bought through the Shanghai connect (港股通, code type 0x2601).
		addStock(new Stock("00939", "建设银行", "G", 0x2601, "6.00"));
		// A stock delisted from Shanghai, still quoted on the delisted board.
		addStock(new Stock("600087", "退市长油", "1", 0x1101, "1.00"));
		delisted.add("600087");
		// A share-transfer stock (协议转让, 7173) and a stock option (the options market, 28928).
		addStock(new Stock("430001", "股转样本", "9", 7173, "2.00"));
		addStock(new Stock("10000001", "浦发购1月10", "1", 0x7101, "0.50"));
		// The option has traded this morning from the open, closing at its previous close.
		stocks.get("10000001").trade("093000", new BigDecimal("0.50"), 10);
		stocks.get("10000001").trade("100000", new BigDecimal("0.52"), 10);
		stocks.get("10000001").trade("103000", new BigDecimal("0.50"), 20);
		// It is a call on 浦发银行 at 10.00, expiring on the fourth Wednesday of the coming January (its name's 1月10).
		java.util.Calendar january = java.util.Calendar.getInstance();
		january.set(january.get(java.util.Calendar.YEAR) + (january.get(java.util.Calendar.MONTH) == java.util.Calendar.JANUARY ? 0 : 1),
				java.util.Calendar.JANUARY, 1);
		january.set(java.util.Calendar.DAY_OF_WEEK, java.util.Calendar.WEDNESDAY);
		january.set(java.util.Calendar.DAY_OF_WEEK_IN_MONTH, 4);
		options.put("10000001", new Option(stocks.get("10000001"), "600000", true,
				new SimpleDateFormat("yyyyMMdd").format(january.getTime()), "10.00"));
		lendable.put("000001", 3000L);
		contracts.put("IF2612", new Contract("IF2612", "沪深300指数2612", "F4", "3800.0", 300, "0.12"));
		contracts.put("cu2602", new Contract("cu2602", "沪铜2602", "F3", "70000", 5, "0.10"));
		// 股转样本's and the A shares' shares in issue, their turnover's base (a list's 换手 of a stock reads it, field 8).
		stocks.get("430001").capital = 100000;
		stocks.get("600000").capital = 2935208;
		stocks.get("600519").capital = 125620;
		stocks.get("000001").capital = 1940592;
		stocks.get("000002").capital = 971672;
		addFund(new Fund("000011", "测试货币基金", "01", "1.0000", "m", 1));
		addFund(new Fund("110022", "测试成长混合", "02", "2.3500", "0", 4));
		addFund(new Fund("160105", "测试LOF", "02", "1.2500", "1", 3));
		funds.get(CASH_FUND).shares = new BigDecimal("50000");
		fundCompanies.put("01", "测试基金管理公司");
		fundCompanies.put("02", "示例基金管理公司");
		rates.add(new Rate("USD", "美元", "7.1234"));
		rates.add(new Rate("EUR", "欧元", "7.7650"));
		otcProducts.put("880001", new OtcProduct("880001", "稳健收益1号", "1.0250", "50000", 4, 180, "4.20"));
		otcProducts.put("880002", new OtcProduct("880002", "柜台理财2号", "1.1000", "10000", 2, 365, "3.80"));
		otcProducts.get("880002").shares = new BigDecimal("20000");
		otcProducts.put("SY0001", new OtcProduct("SY0001", "收益凭证1号", "1.0000", "5000", 2, 91, "3.50"));
		otcProducts.get("SY0001").ta = "SY";
		otcProducts.put("XT0001", new OtcProduct("XT0001", "集合信托1号", "1.0000", "50000", 3, 730, "6.80"));
		otcProducts.get("XT0001").ta = "XT";
		otcProducts.put("YH0001", new OtcProduct("YH0001", "银行理财1号", "1.0000", "10000", 1, 182, "4.10"));
		otcProducts.get("YH0001").ta = "YH";
		rates.add(new Rate("HKD", "港币", "0.9112"));
		news.add(new News("1", "0", "测试银行发布年度报告", "测试银行今日发布年度报告，全年营业收入稳步增长。"));
		news.add(new News("2", "0", "两市成交额回升", "今日沪深两市成交额较上一交易日有所回升。"));
	}

	private void addStock(Stock s) {
		stocks.put(s.code, s);
	}

	/** Makes a sector or an index move with its members (codes joined by ','). */
	private void members(String code, String codes) {
		for (String c : codes.split(",")) {
			stocks.get(code).members.add(stocks.get(c));
			stocks.get(c).followers.add(stocks.get(code));
		}
	}

	private void addIssue(Issue i) {
		issues.put(i.stock.code, i);
	}

	private void addFund(Fund f) {
		funds.put(f.code, f);
	}

	private void hold(String code, long amount, String cost) {
		Holding h = new Holding();
		h.amount = amount;
		h.cost = new BigDecimal(cost);
		holdings.put(code, h);
	}

	/** Makes the book of the fund account asked (one of the two logins) the one the answers use. */
	void use(String fundAccount) {
		if (account.equals(fundAccount) || !(FUND_ACCOUNT.equals(fundAccount) || SECOND_ACCOUNT.equals(fundAccount))) {
			return;
		}
		account = fundAccount;
		BigDecimal b = balance;
		balance = asideBalance;
		asideBalance = b;
		b = frozen;
		frozen = asideFrozen;
		asideFrozen = b;
		Map<String, Holding> h = new LinkedHashMap<String, Holding>(holdings);
		holdings.clear();
		holdings.putAll(asideHoldings);
		asideHoldings.clear();
		asideHoldings.putAll(h);
		List<Order> o = new ArrayList<Order>(orders);
		orders.clear();
		orders.addAll(asideOrders);
		asideOrders.clear();
		asideOrders.addAll(o);
	}

	/**
	 * A fund's shares. An LOF's, listed on the exchange too, are one book: its exchange holding,
	 * which 403 shows, an exchange order moves and a fund order (LOF 2301/2303, split and merge)
	 * moves as well; another fund's are its own.
	 */
	BigDecimal shares(Fund f) {
		if (!stocks.containsKey(f.code)) {
			return f.shares;
		}
		Holding h = holdings.get(f.code);
		return h == null ? BigDecimal.ZERO : BigDecimal.valueOf(h.amount - h.frozen);
	}

	/** Adds shares to a fund's book (takes them away where negative), an LOF's at its net value. */
	void addShares(Fund f, BigDecimal shares) {
		if (!stocks.containsKey(f.code)) {
			f.shares = f.shares.add(shares);
			return;
		}
		addHolding(f.code, shares.longValue(), f.nav.multiply(shares));
	}

	/** Adds shares of a stock to its holding, their cost averaged in (takes them away where negative: a holding of none goes). */
	void addHolding(String code, long shares, BigDecimal cost) {
		Holding h = holdings.get(code);
		if (h == null) {
			h = new Holding();
			holdings.put(code, h);
		}
		long amount = h.amount + shares;
		if (amount <= 0) {
			holdings.remove(code);
			return;
		}
		if (shares > 0) {
			h.cost = h.cost.multiply(BigDecimal.valueOf(h.amount)).add(cost).divide(BigDecimal.valueOf(amount), 3, RoundingMode.HALF_UP);
		}
		h.amount = amount;
	}

	BigDecimal enableBalance() {
		return balance.subtract(frozen);
	}

	BigDecimal marketValue() {
		BigDecimal v = BigDecimal.ZERO;
		for (Map.Entry<String, Holding> e : holdings.entrySet()) {
			v = v.add(stocks.get(e.getKey()).last.multiply(BigDecimal.valueOf(e.getValue().amount)));
		}
		return v;
	}

	/** The new-stock quota of a market: a lot for each ten lots' worth (10,000 or 5,000) of its holdings' value. */
	long ipoQuota(String exchangeType) {
		BigDecimal v = BigDecimal.ZERO;
		for (Map.Entry<String, Holding> e : holdings.entrySet()) {
			Stock s = stocks.get(e.getKey());
			if (s.exchangeType.equals(exchangeType)) {
				v = v.add(s.last.multiply(BigDecimal.valueOf(e.getValue().amount)));
			}
		}
		long lot = "1".equals(exchangeType) ? 1000 : 500;
		return v.divide(BigDecimal.valueOf(lot * 10), 0, RoundingMode.DOWN).longValue() * lot;
	}

	/**
	 * The cash product's income of each day asked (inDays) from the day it has been held until yesterday (a
	 * day's is paid the next): the shares held at its yearly yield over 365 days, paid as its shares (红利发放,
	 * business flag 143).
	 */
	void cashIncome(FieldParser p, FieldParser r) {
		Fund f = funds.get(CASH_FUND);
		BigDecimal income = f.shares.multiply(cashYield).divide(new BigDecimal("36500"), 2, RoundingMode.HALF_UP);
		for (LocalDate d = LocalDate.parse(cashSince, BASIC_ISO_DATE); d.isBefore(LocalDate.now()); d = d.plusDays(1)) {
			String day = d.format(BASIC_ISO_DATE);
			if (!inDays(day, p)) {
				continue;
			}
			nextRow(r);
			r.setField("init_date", day);
			r.setField("date", day);
			r.setField("entrust_date", day);
			r.setField("fund_code", f.code);
			r.setField("fund_name", f.name);
			r.setField("business_flag", "143");
			r.setField("current_amount", f.shares.toPlainString());
			r.setField("income_balance", money2(income));
			r.setField("shares", income.divide(f.nav, 2, RoundingMode.DOWN).toPlainString());
		}
	}

	/** The tradable stock a request names (stock_code); an index or unknown code is an error. */
	Stock stock(FieldParser p) throws TradeError {
		String code = p.getString("stock_code");
		Stock s = code == null ? null : stocks.get(code);
		if (s == null || s.isIndex()) {
			throw new TradeError("-51", "证券代码不存在");
		}
		return s;
	}

	/** The exchange type a stock account stands for (the first of STOCK_ACCOUNTS), null for none. */
	static String exchangeType(String stockAccount) {
		for (String[] a : STOCK_ACCOUNTS) {
			if (a[1].equals(stockAccount)) {
				return a[0];
			}
		}
		return null;
	}

	static String stockAccount(String exchangeType) {
		for (String[] a : STOCK_ACCOUNTS) {
			if (a[0].equals(exchangeType)) {
				return a[1];
			}
		}
		return "";
	}

	Fund fund(FieldParser p) throws TradeError {
		String code = p.getString("fund_code");
		Fund f = code == null ? null : funds.get(code);
		if (f == null) {
			throw new TradeError("-71", "基金代码不存在");
		}
		return f;
	}

	// ---- helpers ----

	static String today() {
		return new SimpleDateFormat("yyyyMMdd").format(new Date());
	}

	/** The day that many days from today, yyyyMMdd. */
	static String day(int offset) {
		return new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() + offset * 86400000L));
	}

	/** Whether the day (yyyyMMdd) lies in the asked days (begin_date/start_date to end_date); today when none are asked. */
	static boolean inDays(String date, FieldParser p) {
		String begin = first(p, "begin_date", "start_date");
		String end = first(p, "end_date");
		return (begin == null ? today() : begin.replace("-", "")).compareTo(date) <= 0
				&& date.compareTo(end == null ? today() : end.replace("-", "")) <= 0;
	}

	static String now() {
		return new SimpleDateFormat("HHmmss").format(new Date());
	}

	static String money2(BigDecimal v) {
		return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	static BigDecimal decimal(String s, BigDecimal dflt) {
		try {
			return s == null || s.trim().length() == 0 ? dflt : new BigDecimal(s.trim());
		} catch (NumberFormatException e) {
			return dflt;
		}
	}

	static int integer(String s, int dflt) {
		BigDecimal d = decimal(s, null);
		return d == null ? dflt : d.intValue();
	}

	static String first(FieldParser p, String... names) {
		for (String n : names) {
			String v = p.getString(n);
			if (v != null && v.length() > 0) {
				return v;
			}
		}
		return null;
	}

	/** Gives the columns a list shows their titles: name, title, name, title... */
	static void titles(FieldParser r, String... namesAndTitles) {
		for (int i = 0; i + 1 < namesAndTitles.length; i += 2) {
			r.setTitle(namesAndTitles[i], namesAndTitles[i + 1]);
		}
	}

	/** Starts the next row of a reply; the first row is the one setField opens. */
	static void nextRow(FieldParser r) {
		if (r.getRowCount() > 0) {
			r.appendRow();
		}
	}
}
