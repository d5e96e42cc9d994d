package com.wellebex.winner.application.hsactivity.quote.colligate;

import java.io.Serializable;
import java.util.List;

/**
 * The winners list (龙虎榜) reply of the cloud info server, read by Gson: one entry a trading
 * date, each with the five top buying and selling sales departments.
 */
public class WinnersListData implements Serializable {
	public int error_no;
	public String error_info;
	public List<ContentData> data;

	public static class ContentData implements Serializable {
		public String list_date;
		public String trading_date;
		public String abnormal_type;
		public double net_balance;
		public String net_rate;
		public List<Department> buys;
		public List<Department> sales;
	}

	/** One sales department of the list, on the buying or the selling side. */
	public static class Department implements Serializable {
		public String sales_department_name;
		public String buy_rate;
		public double buy_balance;
		public String sale_rate;
		public double sale_balance;
	}
}
