/*
 * Backs a list of stock holdings. newRow builds each row once as a vertical stack of four lines,
 * each holding two equal-width TextViews. On reuse, setLine refills the row and either colours a
 * line or restores its saved default colours. Only the income line can get a colour, from
 * incomeColor.
 */
package com.wellebex.winner.application.hsactivity.trade.myaccount.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The account's holdings, one row each: name and market value; holding and available amounts;
 * cost and last prices; income and its ratio, red above zero and green below.
 */
public class StockListAdapter extends BaseAdapter {

	private final Context context;
	private List<StockItem> items = new ArrayList<StockItem>();

	public StockListAdapter(Context context) {
		this.context = context;
	}

	public void setItems(List<StockItem> items) {
		// A null list becomes an empty one, so getCount returns 0 instead of throwing.
		this.items = items == null ? new ArrayList<StockItem>() : items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout row = convertView instanceof LinearLayout ? (LinearLayout) convertView : newRow();
		StockItem item = items.get(position);
		setLine(row, 0, item.getStockName(), "市值 " + item.getMarketValue(), 0);
		setLine(row, 1, "持仓 " + item.getCurrentAmount(), "可用 " + item.getEnableAmount(), 0);
		setLine(row, 2, "成本 " + item.getCostPrice(), "现价 " + item.getLastPrice(), 0);
		setLine(row, 3, "盈亏 " + item.getIncomeBalance(), "盈亏比 " + item.getIncomeBalanceRatio(),
				incomeColor(item.getIncomeBalance()));
		return row;
	}

	/**
	 * Parses the income text. Above zero gives red and below zero gives green rgb(0,153,0). Zero,
	 * or text that does not parse, gives 0, meaning the default colour; null also lands here
	 * because parseDouble throws on it. For example "12.5" gives red, "-3" green and "--" gives 0.
	 */
	static int incomeColor(String income) {
		try {
			double v = Double.parseDouble(income);
			return v > 0 ? Color.RED : v < 0 ? Color.rgb(0, 153, 0) : 0;
		} catch (RuntimeException e) {
			return 0;
		}
	}

	private LinearLayout newRow() {
		LinearLayout row = new LinearLayout(context);
		row.setOrientation(LinearLayout.VERTICAL);
		row.setPadding(16, 8, 16, 8);
		for (int i = 0; i < 4; i++) {
			LinearLayout line = new LinearLayout(context);
			line.addView(new TextView(context), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			line.addView(new TextView(context), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			row.addView(line);
		}
		return row;
	}

	static void setLine(LinearLayout row, int index, String left, String right, int color) {
		LinearLayout line = (LinearLayout) row.getChildAt(index);
		TextView l = (TextView) line.getChildAt(0);
		TextView r = (TextView) line.getChildAt(1);
		l.setText(left);
		r.setText(right);
		// On first fill, each TextView's default ColorStateList is saved in its tag. A recycled
		// row once coloured red or green can then go back to default.
		if (l.getTag() == null) {
			l.setTag(l.getTextColors());
			r.setTag(r.getTextColors());
		}
		// 0 stands for "no colour" here, and incomeColor returns it for zero or unparsed income.
		if (color != 0) {
			l.setTextColor(color);
			r.setTextColor(color);
		} else {
			l.setTextColor((ColorStateList) l.getTag());
			r.setTextColor((ColorStateList) r.getTag());
		}
	}
}
