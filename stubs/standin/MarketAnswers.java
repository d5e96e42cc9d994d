/*
 * Part of the stand-in trade and quote server (see TradeQuoteServer): the markets beside the
 * stocks, from the state's rates, fund companies and news. Outer indexes 20296, exchange rates 20298, the fund
 * companies 650, trading days 306, price alerts 818570-818572 and 818561, the news list 810 and a piece of news 814.
 */
package standin;

import static standin.StandinState.integer;
import static standin.StandinState.money2;
import static standin.StandinState.nextRow;

import com.wellebex.sdk.comm.packet.base.FieldParser;

import standin.StandinState.Fund;
import standin.StandinState.News;
import standin.StandinState.Rate;
import standin.StandinState.Stock;

import java.math.BigDecimal;
import java.math.RoundingMode;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MarketAnswers implements Answers {
	private final StandinState state;

	MarketAnswers(StandinState state) {
		this.state = state;
	}

	@Override
	public boolean answer(int systemNo, int functionId, FieldParser p, FieldParser r) {
		int start = Math.max(0, integer(p.getString("start"), 0));
		int count = integer(p.getString("count"), Integer.MAX_VALUE);
		switch (functionId) {
		case 306:
			// Whether the day asked ("q_day", yyyyMMdd) is a trading day of the market: Monday to Friday.
			try {
				Calendar day = Calendar.getInstance();
				day.setTime(new SimpleDateFormat("yyyyMMdd").parse(p.getString("q_day")));
				int weekday = day.get(Calendar.DAY_OF_WEEK);
				r.setField("istrade_day", weekday == Calendar.SATURDAY || weekday == Calendar.SUNDAY ? "0" : "1");
			} catch (ParseException | NullPointerException e) {
				r.setField("istrade_day", "0");
			}
			r.setField("market_type", p.getString("market_type"));
			return true;
		case 818570:
		case 818571:
		case 818572:
			// Sets a price alert: the one named by "gjtx_id", else a new one.
			Map<String, String> alert = null;
			for (Map<String, String> a : state.reminders) {
				if (a.get("gjtx_id").equals(p.getString("gjtx_id"))) {
					alert = a;
				}
			}
			if (alert == null) {
				alert = new LinkedHashMap<String, String>();
				alert.put("gjtx_id", String.valueOf(state.reminders.size() + 1));
				state.reminders.add(alert);
			}
			String[][] columns = { { "account", "fund_account" }, { "stock_code", "stock_code" }, { "stock_name", "stock_name" },
					{ "market_type", "exchange_type" }, { "up_flag", "up_alarm" }, { "up_price", "up_price" }, { "down_flag", "down_alarm" },
					{ "down_price", "down_price" }, { "percent_flag", "rise_alarm" }, { "rise_percent", "rise_percent" } };
			for (String[] c : columns) {
				alert.put(c[0], p.getString(c[1]) == null ? "" : p.getString(c[1]));
			}
			r.setField("error_no", "0");
			r.setField("gjtx_id", alert.get("gjtx_id"));
			return true;
		case 818561:
			// The account's price alerts.
			for (Map<String, String> a : state.reminders) {
				if (a.get("account").equals(p.getString("account"))) {
					nextRow(r);
					for (Map.Entry<String, String> c : a.entrySet()) {
						r.setField(c.getKey(), c.getValue());
					}
				}
			}
			return true;
		case 20296:
			// A page of the outer markets' indexes, in the list's columns: name, close, change, change %,
			// base points, base date, amount, open, high, low, float value, average, date, short name, region.
			List<Stock> outer = new ArrayList<Stock>();
			for (Stock s : state.stocks.values()) {
				if ((s.codeType & 0xf000) == 0x5000) {
					outer.add(s);
				}
			}
			for (int k = start; k < outer.size() && k < start + count; k++) {
				Stock s = outer.get(k);
				BigDecimal change = s.last.subtract(s.prevClose);
				nextRow(r);
				r.setField("stock_name", s.name);
				r.setField("close_price", money2(s.last));
				r.setField("change", money2(change));
				r.setField("change_rate", money2(change.movePointRight(2).divide(s.prevClose, 2, RoundingMode.HALF_UP)) + "%");
				r.setField("base_point", "--");
				r.setField("base_date", "--");
				r.setField("amount", money2(s.amount));
				r.setField("open_price", money2(s.open));
				r.setField("high_price", money2(s.high));
				r.setField("low_price", money2(s.low));
				r.setField("float_value", "--");
				r.setField("avg_price", money2(s.last));
				r.setField("end_date", StandinState.today());
				r.setField("short_name", s.code);
				r.setField("region", s.exchangeType);
				r.setField("total_count", String.valueOf(outer.size()));
			}
			return true;
		case 20298:
			// A page of the rates: currency/code, rate, base currency/code, and the list's size.
			for (int i = start; i < state.rates.size() && i < start + count; i++) {
				Rate rate = state.rates.get(i);
				nextRow(r);
				r.setField("currency", rate.name + "/" + rate.code);
				r.setField("rate", rate.rate.toPlainString());
				r.setField("base_currency", state.baseCurrency.name + "/" + state.baseCurrency.code);
				r.setField("total_count", String.valueOf(state.rates.size()));
			}
			return true;
		case 650:
			// A page of the fund companies, each with how many funds it runs.
			int i = 0;
			for (Map.Entry<String, String> company : state.fundCompanies.entrySet()) {
				if (i++ < start || i > start + count) {
					continue;
				}
				int funds = 0;
				for (Fund f : state.funds.values()) {
					funds += f.company.equals(company.getKey()) ? 1 : 0;
				}
				nextRow(r);
				r.setField("fund_company", company.getKey());
				r.setField("company_name", company.getValue());
				r.setField("fund_count", String.valueOf(funds));
			}
			return true;
		case 810:
			// The newest pieces of a category ("category"), "count" of them.
			String category = p.getString("category");
			int n = 0;
			for (int k = state.news.size() - 1; k >= 0 && n < count; k--) {
				News news = state.news.get(k);
				if (category == null || category.equals(news.category)) {
					n++;
					nextRow(r);
					r.setField("info_id", news.id);
					r.setField("title", news.title);
					r.setField("publish_date", news.date);
				}
			}
			return true;
		case 814:
			// A piece of news by its id (sent as "stock_code").
			for (News news : state.news) {
				if (news.id.equals(p.getString("stock_code"))) {
					r.setField("info_id", news.id);
					r.setField("title", news.title);
					r.setField("content", news.content);
				}
			}
			return true;
		default:
			return false;
		}
	}
}
