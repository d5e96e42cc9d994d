/*
 * Hosts an intraday trend chart (FenshiView) with current-price and average-price rows, and feeds
 * it data for two stocks: selectedItem, the stock being viewed, and currentItem, the stock it is
 * compared with. setItem and refreshItem start the flow. Network replies go to handler, and pushes
 * arrive through onPushReceived, which routes each stock's data to the chart. init must run before
 * the label, layout and overlap methods, because the constructors do not inflate anything and the
 * view fields stay null until init. The static index items and series fields are shared by every
 * instance.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.quote.common.codec.StockListCodec;
import com.wellebex.quote.snapshot.DataSeries;
import com.wellebex.quote.snapshot.PushMessage;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.quote.trend.FenshiView;
import com.wellebex.winner.navigation.QuoteColors;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.push.ListProvider;
import com.wellebex.winner.push.PushManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ListProvider so that PushManager can ask which stocks to push and can deliver their
 * messages here.
 */
public class FenshiMainView extends LinearLayout implements ListProvider {

	/**
	 * Never assigned in this file. While it is null, requestQuotes asks for both index items and
	 * getSubscribeList may carry a null entry.
	 */
	StockItem currentItem = null;
	/**
	 * Set only by setItem. updatePriceLabels dereferences it, so setItem must come before any
	 * price update.
	 */
	private StockItem selectedItem = null;

	private LinearLayout currentPriceLayout;
	private LinearLayout averagePriceLayout;
	private TextView averagePriceLabel;
	private TextView priceLabel;
	private TextView averageLabel;
	FenshiView fenshiView;
	private Button overlapButton;

	/**
	 * Copied from init's showOverlapBtn. Besides turning on the chart's volume display, it gates
	 * whether the overlap button may appear.
	 */
	private boolean showVolume = false;
	private boolean overlapDisabled = false;

	public FenshiMainView(Context context) {
		super(context);
		this.context = context;
	}

	public FenshiMainView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/**
	 * Receives the replies to the requests sent by refreshItem and requestQuotes, and holds a
	 * reference back to this view.
	 */
	public Handler handler = new MainHandler(this);
	
	/**
	 * Re-sends the index request and a request for item, then refreshes this provider's push
	 * subscription so pushes follow the current stocks.
	 */
	final void refreshItem(StockItem item) {
		requestQuotes();
		TradeRequests.sendFundAuRequest(item, null, handler);
		PushManager.refresh(this);
	}
	
	/**
	 * INVISIBLE hides both price rows but keeps their space in the layout. setPriceLayoutsGone
	 * below releases that space instead.
	 */
	public void setPriceLayoutsInvisible() {
		averagePriceLayout.setVisibility(View.INVISIBLE);
		currentPriceLayout.setVisibility(View.INVISIBLE);
	}

	public void setPriceLayoutsGone() {
		averagePriceLayout.setVisibility(View.GONE);
		currentPriceLayout.setVisibility(View.GONE);
	}

	/**
	 * 设置均价/领先标签的模式
	 * 
	 * @param mode
	 * 			true : 上证和深成指显示领先
	 */
	public void setLabelMode(boolean mode) {
		if (mode) {
			averageLabel.setText("领先");
		} else {
			averageLabel.setText("均价");
		}
	}
	
	/**
	 * 设置均价是否显示
	 */
	public void setAverageVisible(boolean visible) {
		if (visible) {
			averageLabel.setVisibility(View.VISIBLE);
			averagePriceLabel.setVisibility(View.VISIBLE);
		} else {
			averageLabel.setVisibility(View.INVISIBLE);
			averagePriceLabel.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * 更新当前价，昨收，均价
	 * 
	 * @param price 当前价
	 * @param average 均价
	 * @param lieshu 昨收
	 */
	public void updatePriceLabels(String price, String average, float lieshu) {
		// Resets to the default state first (average row shown, label 均价), so settings left by a
		// previously viewed stock do not carry over.
		averagePriceLayout.setVisibility(View.VISIBLE);
		setLabelMode(false);
		// 如果查看的是大盘股票(上证或深成，直接显示领先)
		if (selectedItem.isSameStock(shIndexItem) || selectedItem.isSameStock(szIndexItem)) {
			setLabelMode(true);
		} else if (selectedItem.getSubType() == 0) {
			// 其他股票该类型为0时不显示均价
			averagePriceLayout.setVisibility(View.INVISIBLE);
		}
		currentPriceLayout.setVisibility(View.VISIBLE);
		if (priceLabel != null) {
			// "--" is the placeholder for a missing price. Any other non-null text must parse as a
			// float, or Float.valueOf throws NumberFormatException. For example, "10.5" with
			// lieshu 10.0 is coloured by compareColor(10.5f, 10.0f).
			if (price != null && !price.equals("--")) {
				priceLabel.setText(price);
				priceLabel.setTextColor(QuoteColors.compareColor(Float.valueOf(price), lieshu));
			} else {
				priceLabel.setText("--");
				// The same fixed colour value is used for both placeholders in this method.
				priceLabel.setTextColor(-6579300);
			}
		}
		if (averagePriceLabel != null) {
			// Only null falls back to the placeholder here, so average must be either null or
			// numeric text.
			if (average != null) {
				averagePriceLabel.setText(average);
				averagePriceLabel.setTextColor(QuoteColors.compareColor(Float.valueOf(average), lieshu));
			} else {
				averagePriceLabel.setText("--");
				averagePriceLabel.setTextColor(-6579300);
			}
		}
	}

	/**
	 * Set by both constructors and again by init. showOverlapPopup casts it to Activity, so the
	 * view must have an Activity context when the popup is used.
	 */
	Context context;
	/**
	 * 此方法用于设置图形
	 */
	public void init(Context context, boolean showOverlapBtn, boolean disableOverlapFunc) {
		this.context = context;
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With attachToRoot set to true, the inflated views become children of this LinearLayout,
		// which is why findViewById on this view finds them next.
		inflater.inflate(R.layout.quote_trend_item, this, true);
		currentPriceLayout = (LinearLayout)findViewById(R.id.current_price_ll);
		averagePriceLayout = (LinearLayout) findViewById(R.id.average_price_ll);
		priceLabel = (TextView) findViewById(R.id.quote_trend_label_price);
		averagePriceLabel = (TextView) findViewById(R.id.quote_trend_label_average_price);
		averageLabel = (TextView) findViewById(R.id.averageText);
		fenshiView = (FenshiView) findViewById(R.id.fenshi_view);
		fenshiView.setShowVolume(showOverlapBtn);
		overlapDisabled = disableOverlapFunc;
		showVolume = showOverlapBtn;
		// Gives the chart a back-reference to this view.
		fenshiView.setMainView(this);
		overlapButton = (Button) findViewById(R.id.trend_overlap);
		// Applies the overlap rules to any stock set before init. If setItem has not run yet, the
		// item is null and this call does nothing.
		updateOverlapButton(selectedItem);
	}
	
	/**
	 * The button is offered only when the sub type is non-zero, showVolume is on, overlap is not
	 * disabled, and the stock is not an index, fund, bond, Hong Kong or futures item. In every
	 * other case it is set to GONE. A null item leaves the button untouched.
	 */
	public void updateOverlapButton(StockItem item) {
		if (item != null) {
			boolean canOverlap = false;
			dataReady = false;
			if (item.getSubType() != 0 && showVolume) {
				if (!StringUtils.isIndex(item) && !StringUtils.isFundType(item.getCodeType()) && !StringUtils.isBond(item) && !StringUtils.isHongKong(item) && !StringUtils.isFutures(item)) {
					canOverlap = true;
					if (overlapButton != null) {
						overlapButton.setVisibility(View.VISIBLE);
					}
				} else {
					canOverlap = false;
				}
			} else {
				canOverlap = false;
			}
			if (overlapDisabled) {
				if (overlapButton != null) {
					overlapButton.setVisibility(View.GONE);
				}
			}
			// Before init assigns the button, there is nothing left to show or hide.
			if (overlapButton == null) {
				return;
			}
			if (showVolume) {
				if (!overlapDisabled && canOverlap) {
					overlapButton.setVisibility(View.VISIBLE);
					// A new listener is attached on each call and captures the canOverlap result
					// for this stock.
					overlapButton.setOnClickListener(new OverlapButtonClickListener(this, canOverlap));
				} else {
					overlapButton.setVisibility(View.GONE);
				}
			} else {
				overlapButton.setVisibility(View.GONE);
			}
		}
	}

	
	/**
	 * 请求上证、深证指数数据
	 */
	public void requestQuotes() {
		// With no comparison stock, both index items are requested. Otherwise at most one index is
		// requested: the first of sh, then sz, that is not currentItem. For example, currentItem
		// equal to shIndexItem yields a list holding only szIndexItem. The list is encoded by
		// StockListCodec, and the reply goes to handler.
		List<StockItem> items = new ArrayList<StockItem>();
		if (currentItem == null) {
			items.add(shIndexItem);
			items.add(szIndexItem);
		} else {
			// 请求上证分时
			if (!shIndexItem.isSameStock(currentItem)) {
				items.add(shIndexItem);
			} else if (!szIndexItem.isSameStock(currentItem)) {
				// 请求深证分时
				items.add(szIndexItem);
			}
		}
		TradeRequests.sendFundDataRequest(
				StockListCodec.encode(items),
				handler);
	}
	
	/**
	 * Stores the argument in selectedItem, not in the currentItem field, then updates the overlap
	 * button and the push subscription for it.
	 */
	public void setItem(StockItem currentItem) {
		selectedItem = currentItem;
		updateOverlapButton(selectedItem);
		PushManager.refresh(this);
	}
	
	/**
	 * Built on the first call to showOverlapPopup and reused afterwards.
	 */
	PopupWindow overlapPopup = null;

	/**
	 * The condition is true when the popup is null or already showing. A null popup is built and
	 * shown, a showing popup is left alone, and an existing hidden popup is shown again in the
	 * else branch.
	 */
	public void showOverlapPopup(View anchor, boolean canOverlap) {

		if (!(overlapPopup != null && !overlapPopup.isShowing())) {
			if (overlapPopup == null) {
				OnClickListener listener = new OverlapItemClickListener(
						this, canOverlap);
				LayoutInflater inflater = LayoutInflater.from(getContext());
				View contentView = inflater.inflate(
						R.layout.colligate_overla_popwindow, null);
				TextView shang_zheng_zhi_shu = (TextView) contentView
						.findViewById(R.id.shang_zheng_zhi_shu);
				TextView shen_cheng_zhi_shu = (TextView) contentView
						.findViewById(R.id.shen_cheng_zhi_shu);
				TextView cancle_btn = (TextView) contentView
						.findViewById(R.id.cancle_btn);
				shang_zheng_zhi_shu.setOnClickListener(listener);
				shen_cheng_zhi_shu.setOnClickListener(listener);
				cancle_btn.setOnClickListener(listener);
				// Focusable, a background drawable and outside-touchable together let a touch
				// outside the popup dismiss it.
				overlapPopup = new PopupWindow(contentView);
				overlapPopup.setFocusable(true);
				overlapPopup.setWidth(anchor.getWidth());
				overlapPopup.setHeight(getContext().getResources()
						.getDimensionPixelSize(R.dimen.overlap_height));

				overlapPopup.setBackgroundDrawable(new ColorDrawable(
						Color.TRANSPARENT));

				overlapPopup.setOutsideTouchable(true);

				// Dims the host window to alpha 0.5 while the popup is up. If context is not an
				// Activity, this cast throws ClassCastException.
				WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
				params.alpha = 0.5f;
				((Activity) context).getWindow().setAttributes(params);

				overlapPopup.setOnDismissListener(new DismissListener(this));
				int[] location = new int[2];
				anchor.getLocationInWindow(location);
				// Placed at the bottom of the anchor's window, not directly under the anchor.
				overlapPopup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);

			}
		} else {
			// Re-showing dims the window again and swaps in a DismissRestoreListener on the reused
			// popup.
			WindowManager.LayoutParams params = ((Activity) context).getWindow()
					.getAttributes();
			params.alpha = 0.5f;
			((Activity) context).getWindow().setAttributes(params);
			overlapPopup.setOnDismissListener(new DismissRestoreListener(this));
			overlapPopup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
		}

	}


	/**
	 * Static, so these values are shared by all instances of this view. None of them is written in
	 * this file.
	 */
	static DataSeries szSeries = null;
	static float szPrice = 0.0F;
	static DataSeries shSeries = null;
	static float shPrice = 0.0F;
	/**
	 * Fixed index items that updatePriceLabels and requestQuotes compare with isSameStock.
	 */
	static StockItem shIndexItem = new StockItem("1A0001", 4352);
	static StockItem szIndexItem = new StockItem("2A01", 4608);

	volatile private boolean dataReady = false;
	private OnClickListener overlapClickListener = new OverlapClickListener(this);
	
	@Override
	public void onPushReceived(PushMessage message) {
		if (message.getFunctionId() == 101 && fenshiView != null) {
			if (message.containsStock(currentItem)) {
				fenshiView.requestCompareSeries(message, currentItem);
			}
			if (message.containsStock(selectedItem)) {
				fenshiView.requestSeries(message, selectedItem);
			}
		}
	}
	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		if (visibility == VISIBLE) {
			PushManager.register(this);
		} else {
			PushManager.unregister(this);
		}
	}
	@Override
	public List<StockItem> getSubscribeList() {
		if (selectedItem != null || currentItem != null) {
			List<StockItem> requestedList = new ArrayList<StockItem>();
			requestedList.add(selectedItem);
			requestedList.add(currentItem);
			return requestedList;
		}
		return null;
	}
	
}
