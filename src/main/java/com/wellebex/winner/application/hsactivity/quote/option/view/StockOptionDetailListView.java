/*
 * Builds a horizontally scrolling row of expiry tabs above a list whose adapter draws three cells
 * for each QuoteItem. updateData takes either ladder rows, which replace the list, or ExpiryInfo
 * values, which rebuild the tabs. Picking a tab hands its month code and the current row list to
 * whichever code listeners are set. Price cells that carry a code send a tap to both selection
 * listeners and a long press to the option and trade listeners, each only when set.
 */
package com.wellebex.winner.application.hsactivity.quote.option.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.winner.application.hsactivity.trade.base.bean.QuoteItem;
import com.wellebex.winner.application.hsactivity.trade.items.OnCodeChangedListener;
import com.wellebex.winner.application.hsactivity.trade.items.OnOptionSelectedListener;
import com.wellebex.winner.application.hsactivity.trade.items.OnStockSelectedListener;
import com.wellebex.winner.application.hsactivity.trade.items.OptionCodeListener;
import com.wellebex.winner.application.hsactivity.trade.items.OptionStockListener;
import com.wellebex.winner.application.hsactivity.trade.items.OptionTradeListener;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.QuoteColors;
import com.wellebex.winner.navigation.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The option ladder (T table): a tab for each expiry month above; a row a strike, its call's price
 * and change on the left, the strike in the middle, its put's on the right. Picking a month asks
 * for its ladder; a tap on a price opens that option, a long press trades it.
 */
public class StockOptionDetailListView extends LinearLayout {
	private final LinearLayout expiryTabs;
	private final ListView listView;
	/**
	 * updateData replaces this list rather than copying it, and turns a null into an empty list,
	 * so it is never null.
	 */
	private List<QuoteItem> items = new ArrayList<QuoteItem>();
	private OnCodeChangedListener codeChangedListener;
	private OptionCodeListener codeListener;
	private OnStockSelectedListener stockSelectedListener;
	private OptionStockListener stockListener;
	private OnOptionSelectedListener optionSelectedListener;
	private OptionTradeListener tradeListener;
	/**
	 * Each getView builds a new row and ignores convertView, so no row views are reused.
	 */
	private final BaseAdapter adapter = new BaseAdapter() {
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
			QuoteItem item = items.get(position);
			LinearLayout row = new LinearLayout(getContext());
			row.setOrientation(HORIZONTAL);
			// The call's color comes from its new price against its last close, and its code makes
			// the cell tappable.
			row.addView(cell(priceText(item.getCallNewPrice(), item.getCallRise()),
					QuoteColors.compareColor(item.getCallNewPrice(), item.getCallLastPrice()), item.getCallCode()));
			// The strike cell gets a null code, so it has no click listeners.
			row.addView(cell(item.getExercisePrice(), QuoteColors.blackColor, null));
			row.addView(cell(priceText(item.getPutNewPrice(), item.getPutRise()),
					QuoteColors.compareColor(item.getPutNewPrice(), item.getPutLastPrice()), item.getPutCode()));
			return row;
		}
	};

	public StockOptionDetailListView(Context context) {
		this(context, null);
	}

	public StockOptionDetailListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		HorizontalScrollView scroll = new HorizontalScrollView(context);
		expiryTabs = new LinearLayout(context);
		scroll.addView(expiryTabs);
		addView(scroll);
		listView = new ListView(context);
		listView.setAdapter(adapter);
		// Zero height with weight 1 makes the list fill the space below the tabs.
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
	}

	/**
	 * Only a positive rise gets a "+"; a negative one shows the minus its formatting gives, and a
	 * zero rise shows no sign.
	 */
	private static String priceText(float price, float rise) {
		return StringUtils.getDecimalFormat().format(price) + " " + (rise > 0 ? "+" : "")
				+ StringUtils.getDecimalFormat().format(rise);
	}

	/**
	 * Cells with a null or empty code are display only.
	 */
	private TextView cell(String text, int color, final String code) {
		TextView cell = new TextView(getContext());
		cell.setText(text);
		cell.setTextColor(color);
		cell.setGravity(Gravity.CENTER);
		cell.setPadding(4, 12, 4, 12);
		cell.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		if (code != null && code.length() > 0) {
			cell.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// A new StockInfo is built from the code on every tap.
					StockInfo option = optionOf(code);
					if (stockSelectedListener != null) {
						stockSelectedListener.onStockSelected(option);
					}
					if (stockListener != null) {
						stockListener.onStockSelected(option);
					}
				}
			});
			cell.setOnLongClickListener(new OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					StockInfo option = optionOf(code);
					if (optionSelectedListener != null) {
						optionSelectedListener.onOptionSelected(option);
					}
					if (tradeListener != null) {
						tradeListener.onTradeClick(option);
					}
					// Returning true consumes the long press, so no tap follows it.
					return true;
				}
			});
		}
		return cell;
	}

	/** An option by its code ("codeType-code", or a bare code). */
	private static StockInfo optionOf(String code) {
		StockItem item = StringUtils.toStockItem(code);
		// A code that toStockItem cannot turn into a stock item becomes a StockInfo of that code
		// with type 0.
		return item != null ? new StockInfo(item) : new StockInfo(code, (short) 0);
	}

	/** One tab a month; the first is picked at once. */
	public void setExpiryDates(List<ExpiryInfo> dates) {
		// The old tabs are removed so repeated calls don't stack.
		expiryTabs.removeAllViews();
		for (final ExpiryInfo info : dates) {
			TextView tab = new TextView(getContext());
			tab.setText(info.expDate);
			tab.setPadding(16, 12, 16, 12);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The tab passes its numDate month code, not the expDate it shows.
					selectExpiry(info.numDate);
				}
			});
			expiryTabs.addView(tab);
		}
		// An empty list leaves no tab picked and sends nothing to the listeners.
		if (!dates.isEmpty()) {
			selectExpiry(dates.get(0).numDate);
		}
	}

	private void selectExpiry(String code) {
		if (codeChangedListener != null) {
			// The listeners get the same list object the adapter shows, not a copy.
			codeChangedListener.onCodeChanged(code, items);
		}
		if (codeListener != null) {
			codeListener.onCodesLoaded(code, items);
		}
	}

	public void setQuoteItems(List<QuoteItem> items) {
		updateData(items);
	}

	/** The ladder's rows, or (as the 5017 reply hands them over) the expiry dates, which become its tabs. */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void updateData(List items) {
		// Only the first element is checked to tell which kind of list arrived; an empty list is
		// treated as rows.
		if (items != null && !items.isEmpty() && items.get(0) instanceof ExpiryInfo) {
			setExpiryDates(items);
			return;
		}
		// The caller's list is kept as is, so later changes to it appear after refresh or
		// notifyDataChanged.
		this.items = items == null ? new ArrayList<QuoteItem>() : items;
		refresh();
	}

	public void notifyDataChanged() {
		refresh();
	}

	public void refresh() {
		adapter.notifyDataSetChanged();
	}

	/**
	 * Each setter holds a single listener, so a later call replaces the earlier one.
	 */
	public void setOnCodeChangedListener(OnCodeChangedListener listener) {
		this.codeChangedListener = listener;
	}

	public void setOnStockClickListener(OptionCodeListener listener) {
		this.codeListener = listener;
	}

	public void setOnStockSelectedListener(OnStockSelectedListener listener) {
		this.stockSelectedListener = listener;
	}

	public void setOnOptionClickListener(OptionStockListener listener) {
		this.stockListener = listener;
	}

	public void setOnOptionSelectedListener(OnOptionSelectedListener listener) {
		this.optionSelectedListener = listener;
	}

	public void setOnTradeClickListener(OptionTradeListener listener) {
		this.tradeListener = listener;
	}
}
