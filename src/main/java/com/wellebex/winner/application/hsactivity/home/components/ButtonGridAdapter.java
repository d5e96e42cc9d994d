/*
 * Shows the stocks of some markets as one table of entry buttons, three per row, inside a list
 * that always has a single item. getView walks the market list from NumberFormats and keeps only
 * markets whose type is in a fixed range. For each kept stock it builds a Button whose text and id
 * come from that stock. Every button shares one ButtonClickListener, which opens the matching page
 * through this adapter's context. The last row is padded with blank cells so its buttons keep the
 * same width as the buttons in full rows.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.sdk.common.market.MarketTypeUtils;
import com.wellebex.quote.snapshot.NumberFormats;
import com.wellebex.sdk.protocol.body.packet.snapshot.entry.market.MarketEntry;
import com.wellebex.sdk.protocol.body.packet.snapshot.entry.market.StockEntry;
import com.wellebex.stockwinner.dhzq.R;

import java.util.List;

/**
 * 首页入口按钮表格，每行三个按钮
 * 
 */
public class ButtonGridAdapter extends BaseAdapter {
	
	/**
	 * Shared by every button built in getView; when a button is tapped it reads context from this
	 * adapter.
	 */
	private View.OnClickListener clickListener =new ButtonClickListener(
			this);
	Context context;
	public ButtonGridAdapter(Context context) {
		super();
		this.context = context;
	}
	
	@Override
	public int getCount() {
		// The whole button table is this one list item.
		return  1;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View ret = null;

					// A new empty table is made on every call and returned as it is when there is
					// no market list; when a recycled view is passed in, that view is returned
					// instead and this table is dropped.
					TableLayout tl = new TableLayout(context);
					ret = tl;
					tl.setLayoutParams(new android.widget.AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
					
					//获取市场列表
					List<MarketEntry> list = NumberFormats.getInstance().getMarkets();
					if (list != null) {
						// Only a fresh view is filled; a recycled convertView keeps its existing
						// children, so changed market data is not rebuilt into it.
						if (convertView==null){
							int idx = 0;
							TableRow tr1 = null;
							for (MarketEntry entry : list) {
								// Market types from 16384 up to but not including 20224 qualify;
								// all others are skipped.
								if (entry.market.type >= 16384 && entry.market.type < 20224) {
									StockEntry[] stocks = NumberFormats.getInstance().getStocks(MarketTypeUtils.convert(entry.market.type));
									if (stocks != null) {
										for (StockEntry stock : stocks) {
											// A stock needs a non-null name plus either a non-zero
											// code or a non-empty name, e.g. code 0 with name ""
											// is skipped.
											if (stock != null && stock.name != null && (stock.code!=0 || stock.name.length() > 0)) {
												//设置对应的入口按钮
												Button tv = new Button(context);
												tv.setLayoutParams(new TableRow.LayoutParams(
														android.widget.TableRow.LayoutParams.WRAP_CONTENT, 
														android.widget.TableRow.LayoutParams.WRAP_CONTENT, 1.0f));
												tv.setPadding(0, 2, 0, 2);
												tv.setBackgroundResource(R.drawable.home_info_bg);
												tv.setGravity(Gravity.CENTER);


												tv.setText(stock.name.trim());
												// The stock id becomes the view id, which the click
												// listener checks against 0 and passes on as the
												// page code.
												tv.setId(stock.id);
												tv.setTextColor(Color.BLACK);
												tv.setTextSize(18);
												tv.setOnClickListener(clickListener);
												// idx counts buttons placed so far; at 0, 3, 6, ...
												// the filled row is added and a new one is started,
												// so the last row is still pending when the loop
												// ends.
												if (idx % 3 == 0) {
													// 新的一行
													if (tr1 != null) {
														tl.addView(tr1);
													}
													tr1 = new TableRow(context);
													tr1.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
												}
												tr1.addView(tv);
												idx++;
											}
										}
									}
								}
							}
							
							// Adds the pending last row; with 7 buttons idx % 3 is 1, so two blank
							// weighted TextViews fill cells 1 and 2 first.
							if (tr1 != null) {
								if (idx % 3 != 0) {
									for (int i = idx % 3; i < 3; i++) {
										//用空白视图补齐最后一行
										TextView empty = new TextView(context);
										empty.setLayoutParams(new TableRow.LayoutParams(
												android.widget.TableRow.LayoutParams.WRAP_CONTENT, 
												android.widget.TableRow.LayoutParams.WRAP_CONTENT, 1.0f));
										empty.setBackgroundDrawable(null);
										tr1.addView(empty);
									}
								}
								tl.addView(tr1);
							}
							convertView = tl;
						}
						// Applied to both fresh and recycled views.
						convertView.setFocusable(false);
						convertView.setPadding(0, 5, 0, 0);
						ret = convertView;
					}
		return ret;
	}

}
