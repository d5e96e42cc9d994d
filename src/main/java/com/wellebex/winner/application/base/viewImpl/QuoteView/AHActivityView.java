package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.quote.snapshot.QuotePacket;
import com.wellebex.sdk.comm.packet.body.info.ExchangeRatePacket;
import com.wellebex.sdk.comm.packet.body.quote.AhQuotePacket;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.QuoteColors;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.NetworkSender;

import java.util.ArrayList;
import java.util.List;

/**
 * The A/H page (港股AH): each stock listed in Shanghai or Shenzhen beside its Hong Kong share,
 * with their prices and the premium, the H price at the exchange rate against the A price.
 */
public class AHActivityView extends BaseView {
	/** The rate of the H shares' currency to the A shares', from the last 219 reply. */
	static double exchangeRate = 0;
	int requestId;
	List<StockInfo> stockList;
	List<StockInfo> pairStockList;
	TextView noteText;
	private ListView listView;
	private final Handler handler = new AHActivityViewHandler(this);
	private final BaseAdapter adapter = new BaseAdapter() {
		@Override
		public int getCount() {
			return stockList == null ? 0 : stockList.size();
		}

		@Override
		public Object getItem(int position) {
			return stockList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
			row.setPadding(16, 12, 16, 12);
			StockInfo a = stockList.get(position);
			StockInfo h = pairStockList.get(position);
			row.setText(a.getStockName() + "  A " + StringUtils.formatPrice(a.getStockItem(), a.getPrice()) + "  H "
					+ StringUtils.formatPrice(h.getStockItem(), h.getPrice()) + "  比价 " + premium(a, h));
			row.setTextColor(QuoteColors.blackColor);
			return row;
		}
	};

	public AHActivityView(Context context, String id, Bundle bundle) {
		super(context, id, bundle);
		initData();
	}

	/** The H price at the exchange rate against the A price, "--" without both. */
	static String premium(StockInfo a, StockInfo h) {
		if (a.getPrice() <= 0 || h.getPrice() <= 0 || exchangeRate <= 0) {
			return "--";
		}
		return StringUtils.getDecimalFormat().format(h.getPrice() * exchangeRate / a.getPrice());
	}

	@Override
	protected void initData() {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		listView = new ListView(context);
		listView.setAdapter(adapter);
		layout.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
		noteText = new TextView(context);
		layout.addView(noteText);
		rootView = layout;
	}

	@Override
	protected void initView() {
	}

	/** Asks for the pairs (5005) and the exchange rate (219). */
	@Override
	public void onResume() {
		super.onResume();
		if (context instanceof HsMainActivity) {
			((HsMainActivity) context).showProgressDialog();
		}
		requestId = NetworkSender.send(new QuotePacket(QuotePacket.QUOTE_SYSTEM, AhQuotePacket.FUNCTION_ID), handler);
		NetworkSender.send(new QuotePacket(QuotePacket.QUOTE_SYSTEM, ExchangeRatePacket.FUNCTION_ID), handler);
	}

	/** Redraws the pairs on the UI thread. */
	void refreshList() {
		listView.post(new Runnable() {
			@Override
			public void run() {
				adapter.notifyDataSetChanged();
			}
		});
	}
}
