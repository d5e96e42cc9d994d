/*
 * Shows one fund product's quote in a LinearLayout inflated from otc_trans_quote_item. The
 * constructors inflate the layout and then look up seven TextViews. setQuote then either blanks
 * them all to "--" for a null parser or fills them from named response fields. Income, term,
 * minimum purchase and purchase limit get units added, and the last two choose between two source
 * fields by the flags in en_allow_busin.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.items;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.stockwinner.dhzq.R;

/**
 * 场外交易产品行情控件.
 * 
 */

public class OtcTracsctionQuoteView extends LinearLayout {

	/** 预期收益率 */
	private TextView incomeView;
	/** 基金持有期限 */
	private TextView termView;
	/** 基金最低申购额 */
	private TextView minShareView;
	/** 购买限额 */
	private TextView allotLimitView;
	/** 基金名字 */
	private TextView fundNameView;
	/** 基金代码 */
	private TextView fundCodeView;
	/** 净值 */
	private TextView navView;

	public OtcTracsctionQuoteView(Context context) {
		// Passes null attributes, so the one-argument form takes the same inflate-and-bind path as
		// XML inflation.
		this(context, null);
	}

	public OtcTracsctionQuoteView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Inflation must come first, because bindViews finds the TextViews among the children this
		// call adds.
		inflateLayout(context);
		bindViews();
	}

	private void bindViews() {
		fundNameView = (TextView) findViewById(R.id.fund_name);
		fundCodeView = (TextView) findViewById(R.id.fund_code);
		navView = (TextView) findViewById(R.id.otc_trans_nav_value);
		incomeView = (TextView) findViewById(R.id.otc_trans_income_value);
		// The three generic value ids hold the term, the minimum purchase and the purchase limit,
		// in that order.
		termView = (TextView) findViewById(R.id.otc_trans_value1);
		minShareView = (TextView) findViewById(R.id.otc_trans_value2);
		allotLimitView = (TextView) findViewById(R.id.otc_trans_value3);
	}

	private void inflateLayout(Context context) {
		View.inflate(context, R.layout.otc_trans_quote_item, this);
	}

	/**
	 * 清除所有视图内容
	 */
	private void clearViews() {
		fundNameView.setText("--");
		fundCodeView.setText("--");
		incomeView.setText("--");
		navView.setText("--");
		termView.setText("--");
		minShareView.setText("--");
		allotLimitView.setText("--");
	}

	/**
	 * 填充详细报价
	 * 
	 * @param fields
	 */
	private void fillQuote(FieldParser fields) {
		// Name and code are set as received, with no "--" fallback, unlike the other fields.
		fundNameView.setText(fields.getString("prod_name"));
		fundCodeView.setText(fields.getString("prod_code"));
		String allowBusin = fields.getString("en_allow_busin");
		String incomeString = fields.getString("prodpre_ratio");
		if (TextUtils.isEmpty(incomeString)) {
			incomeView.setText("--");
		} else {
			// The ratio is rounded to two decimals by StringUtils.formatDecimal and a percent sign
			// is appended.
			incomeView.setText(StringUtils.formatDecimal(incomeString, 2)+"%");
		}
		String navString = fields.getString("nav");
		if (TextUtils.isEmpty(navString)) {
			navView.setText("--");
		} else {
			navView.setText(navString);
		}
		String prodTerm = fields.getString("prod_term");
		if (TextUtils.isEmpty(prodTerm)) {
			termView.setText("--");
		} else {
			// A term of "90" is shown as "90天".
			termView.setText(prodTerm + "天");
		}

		// en_allow_busin must be non-null and at least five characters long, since characters 2
		// and 4 are read; when both are 'F' the field shows "--".
		if ('F' == allowBusin.charAt(2) && 'F' == allowBusin.charAt(4)) {
			minShareView.setText("--");
		} else {
			// Both min_share2 and min_share must be non-empty even though only one is shown, and
			// the chosen one must parse as a double.
			if (TextUtils.isEmpty(fields.getString("min_share2")) || TextUtils.isEmpty(fields.getString("min_share"))) {
				minShareView.setText("--");
			} else {
				// Character 2 takes priority: 'T' there shows min_share2, and min_share is used
				// only when 'T' is at 4 alone. If neither is 'T' and they are not both 'F', for
				// example 'F' and 'N', the text is left as it was.
				if('T' == allowBusin.charAt(2)){
					minShareView.setText(StringUtils.formatDouble(Double.parseDouble(fields.getString("min_share2")), 2)+"元");
				}else if('T' == allowBusin.charAt(4)){
					minShareView.setText(StringUtils.formatDouble(Double.parseDouble(fields.getString("min_share")), 2)+"元");
				}
			}
		}

		// Same selection as above, applied to allot_limitshare2 and allot_limitshare with the same
		// length and parse requirements.
		if ('F' == allowBusin.charAt(2) && 'F' == allowBusin.charAt(4)) {
			allotLimitView.setText("--");
		} else {
			if (TextUtils.isEmpty(fields.getString("allot_limitshare2")) || TextUtils.isEmpty(fields.getString("allot_limitshare"))) {
				allotLimitView.setText("--");
			} else {
				if('T' == allowBusin.charAt(2)){
					allotLimitView.setText(StringUtils.formatDouble(Double.parseDouble(fields.getString("allot_limitshare2")), 2)+"元");
				}else if('T' == allowBusin.charAt(4)){
					allotLimitView.setText(StringUtils.formatDouble(Double.parseDouble(fields.getString("allot_limitshare")), 2)+"元");
				}
				
			}
		}
	}

	/**
	 * Public entry point; a null parser clears the view instead of failing.
	 */
	public void setQuote(FieldParser fields) {
		if (null == fields) {
			clearViews();
		} else {
			fillQuote(fields);
		}
	}
}
