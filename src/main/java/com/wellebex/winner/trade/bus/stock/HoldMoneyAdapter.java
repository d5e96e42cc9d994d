/*
 * Renders each money row of the holdings screen from a TradeRecord: it binds formatted cost,
 * income, daily and total profit, price and quantity, colours values by sign, and decides whether
 * the extra-data section and the tip button appear. The expanded flag and tipDialog are shared
 * state: HoldMoneyCheckedListener writes expanded and calls notifyDataSetChanged, so getView
 * re-applies the flag to every row, while TipLogoClickListener and TipDialogCloseListener open and
 * close the single dialog that showTipDialog builds. The tip button gets MarginTipClickListener or
 * GeneralTipClickListener depending on which entries the cache store holds for the current
 * account's category.
 */
package com.wellebex.winner.trade.bus.stock;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.base.adapter.BaseListAdapter;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.navigation.CurrencyNames;
import com.wellebex.winner.navigation.DateUtils;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.trade.model.TradeRecord;
import com.wellebex.stockwinner.dhzq.R;

public class HoldMoneyAdapter extends BaseListAdapter {
	/**
	 * Adapter-wide, not per row: one toggle expands or collapses the extra data of every row on
	 * the next getView pass.
	 */
	boolean expanded = true;
	/**
	 * Null until the first showTipDialog call builds it; the same dialog is reused afterwards.
	 */
	Dialog tipDialog;
	Context context;

	public HoldMoneyAdapter(Context context) {
		super(context);
		this.context = context;
	}

	private View.OnClickListener headerClickListener = new EmptyClickListener(this);

	View.OnClickListener tipLogoClickListener = new TipLogoClickListener(this);

	/**
	 * Maps a value's sign to a text colour: above zero gives stock_up_color, below zero gives
	 * stock_down_color, and exactly zero gives main_textcolor, so -3.2 is drawn in the down
	 * colour.
	 */
	private int getProfitColor(double profit) {
		int colorId = R.color.main_textcolor;
		if (profit > 0) {
			colorId = R.color.stock_up_color;
		} else if (profit < 0) {
			colorId = R.color.stock_down_color;
		}
		return context.getResources().getColor(colorId);
	}

	/**
	 * Inflates tip_layout and builds the full-screen dialog only once; the close button gets its
	 * listener here, so TipDialogCloseListener can rely on tipDialog existing. Later calls just
	 * show the existing dialog.
	 */
	public void showTipDialog() {
		if (null == tipDialog) {
			LayoutInflater inflater = LayoutInflater.from(context);
			View tipLayout = inflater.inflate(R.layout.tip_layout, null);
			Button tipCloseBtn = (Button) tipLayout.findViewById(
					R.id.tip_close_btn);
			tipDialog = new Dialog(context,R.style.FullScreenDialog);
			tipDialog.setCanceledOnTouchOutside(true);
			tipDialog.setCancelable(true);
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			tipDialog.addContentView(tipLayout, params);
			tipCloseBtn.setOnClickListener(new TipDialogCloseListener(this));
		}
		tipDialog.show();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Views are recycled, so every field set below has to be set on every call, or it keeps an
		// older row's value.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.trade_hold_money_item, null);
		}
		RelativeLayout showTitleLayout = (RelativeLayout) convertView
				.findViewById(R.id.show_title);
		ImageView tip_Iv = (ImageView) convertView.findViewById(R.id.tip_logo);
		tip_Iv.setOnClickListener(tipLogoClickListener);
		LinearLayout moreData = (LinearLayout) convertView
				.findViewById(R.id.more_data);
		TextView tvTodayProfitAndLossValueTitle = (TextView) convertView
				.findViewById(R.id.yinkui_value);
		CheckBox checkBox = (CheckBox) convertView
				.findViewById(R.id.trade_checkbox);
		// A fresh listener on each bind ties the toggle to this row's own moreData layout.
		checkBox.setOnCheckedChangeListener(new HoldMoneyCheckedListener(this,
				moreData));

		if (expanded) {
			moreData.setVisibility(View.VISIBLE);
			checkBox.setBackgroundResource(R.drawable.trade_open);

		} else {
			moreData.setVisibility(View.GONE);
			checkBox.setBackgroundResource(R.drawable.trade_show);
		}

		Button yinzhengBtn = (Button) convertView
				.findViewById(R.id.yinzheng_btn);

		AccountInfo account = AppCore.getInstance().getStockDataManager()
				.getCurrentAccount();
		
		// Without a current account the method returns once the expand state and tip logo are
		// applied, and the value fields are left as they are.
		if (null == account) {
			return convertView;
		}
		final String category;
		if (account.isMarginAccount()) {
			category = "margin";
		} else {
			category = "general";
		}

		// The cache store is queried for the '1-21-6' and '1-21-7' entries under 'margin' or
		// 'general'; only whether each result is null is used here.
		Object mgfxItem = AppCore.getInstance().getCacheStore()
				.query(category, "1-21-6", null);
		Object gfxItem = AppCore.getInstance().getCacheStore()
				.query(category, "1-21-7", null);
		boolean gfxFlag = false;
		boolean mgfxFlag = false;
		if (null != mgfxItem) {
			gfxFlag = true;
		}
		if (null != gfxItem) {
			mgfxFlag = true;
		}
		// A cached '1-21-6' entry wires the margin listener. Failing that, a cached '1-21-7' entry
		// wires the general listener. With neither entry the button is hidden.
		yinzhengBtn.setVisibility(View.VISIBLE);
		if (null != mgfxItem) {
			yinzhengBtn.setOnClickListener(new MarginTipClickListener(this));
		} else if (gfxFlag && mgfxFlag) {
			yinzhengBtn.setOnClickListener(new MarginTipClickListener(this));
		} else if (mgfxFlag) {
			yinzhengBtn.setOnClickListener(new GeneralTipClickListener(this));
		} else {
			yinzhengBtn.setVisibility(View.GONE);
		}
		TextView stockmarket = (TextView) convertView
				.findViewById(R.id.hold_value_1);
		TextView cost = (TextView) convertView.findViewById(R.id.hold_value_3);
		TextView ykbl = (TextView) convertView.findViewById(R.id.hold_value_4);
		TextView yk = (TextView) convertView.findViewById(R.id.hold_value_5);
		TextView wc = (TextView) convertView.findViewById(R.id.hold_value_6);
		TextView cbj = (TextView) convertView.findViewById(R.id.hold_value_7);
		TextView sl = (TextView) convertView.findViewById(R.id.hold_value_8);

		TradeRecord item = (TradeRecord) getItem(position);
		item.getRatio();
		boolean isShowTodayPL = AppCore.getInstance().getConfigManager()
				.getBoolean("today_profit_loss_value_visibility");
		StringBuffer buffer = new StringBuffer();
		// The title shows the reference daily profit label followed by the currency name for the
		// record's code. The today_profit_loss_value_visibility setting shows or hides it together
		// with its layout.
		if (isShowTodayPL) {
			tvTodayProfitAndLossValueTitle.setText(buffer
					.append("参考当日盈亏（")
					.append(CurrencyNames.currencyName(item.getCode()))
					.append(")"));
			showTitleLayout.setVisibility(View.VISIBLE);
			tvTodayProfitAndLossValueTitle.setVisibility(View.VISIBLE);
		} else {
			showTitleLayout.setVisibility(View.GONE);
			tvTodayProfitAndLossValueTitle.setVisibility(View.GONE);
		}

		// Float.MAX_VALUE marks a market value that has not been computed yet
		if (item.getMarketValue() != Float.MAX_VALUE) {
			stockmarket.setText(DateUtils.formatNumber(item.getMarketValue()));
			stockmarket.setTextColor(getProfitColor(item.getMarketValue()));
		} else {
			stockmarket.setText(context.getResources().getString(
					R.string.no_data));
			stockmarket.setTextColor(getProfitColor(0));
		}
		cost.setText(DateUtils.formatNumber(item.getCost()));
		ykbl.setText(DateUtils.formatNumber(item.getIncome()));
		yk.setText(DateUtils.formatNumber(item.getDailyProfit()));
		wc.setText(DateUtils.formatNumber(item.getTotalProfit()));
		wc.setTextColor(getProfitColor(item.getTotalProfit()));
		cbj.setText(DateUtils.formatNumber(item.getPrice()));
		sl.setText(DateUtils.formatNumber(item.getQuantity()));
		// Each value's text size comes from StringUtils.fitTextSize, given 20, 9 and the same
		// formatted string that is displayed.
		cost.setTextSize(TypedValue.COMPLEX_UNIT_SP, StringUtils.fitTextSize(20,
				9, DateUtils.formatNumber(item.getCost())));
		ykbl.setTextSize(TypedValue.COMPLEX_UNIT_SP, StringUtils.fitTextSize(20, 9,
				DateUtils.formatNumber(item.getIncome())));
		yk.setTextSize(TypedValue.COMPLEX_UNIT_SP, StringUtils.fitTextSize(20, 9,
				DateUtils.formatNumber(item.getDailyProfit())));
		wc.setTextSize(TypedValue.COMPLEX_UNIT_SP, StringUtils.fitTextSize(20, 9,
				DateUtils.formatNumber(item.getTotalProfit())));
		cbj.setTextSize(TypedValue.COMPLEX_UNIT_SP, StringUtils.fitTextSize(20,
				9, DateUtils.formatNumber(item.getPrice())));
		sl.setTextSize(TypedValue.COMPLEX_UNIT_SP, StringUtils.fitTextSize(20, 9,
				DateUtils.formatNumber(item.getQuantity())));
		String code;
		code = item.getCode();
		// For these four codes, the total profit and market value fields are overwritten with
		// no_data after formatting; the colours already set stay.
		if (code.equals("1") || code.equals("USD") || code.equals("2")
				|| code.equals("HKD")) {
			wc.setText(context.getResources().getString(R.string.no_data));
			stockmarket.setText(context.getResources().getString(
					R.string.no_data));
		}
		
		return convertView;
	}
}
