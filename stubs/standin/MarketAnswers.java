/*
 * Part of the stand-in trade and quote server (see TradeQuoteServer): the markets beside the
 * stocks, from the state's rates, fund companies and news. Exchange rates 20298, the fund
 * companies 650, trading days 306, the news list 810 and a piece of news 814.
 */
package standin;

import static standin.StandinState.integer;
import static standin.StandinState.nextRow;

import com.wellebex.sdk.comm.packet.base.FieldParser;

import standin.StandinState.Fund;
import standin.StandinState.News;
import standin.StandinState.Rate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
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
