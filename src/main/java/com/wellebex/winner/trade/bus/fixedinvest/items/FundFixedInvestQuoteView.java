/*
 * Compound view that inflates the fund quote item layout into itself and fills seven text fields
 * from the first row of a fund query reply. The constructor inflates before looking up the child
 * views, so the lookups find the inflated children. setQuote ignores a null or empty reply, which
 * leaves any earlier text in place.
 */
package com.wellebex.winner.trade.bus.fixedinvest.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.stockwinner.dhzq.R;

public class FundFixedInvestQuoteView extends LinearLayout {
	private TextView fundNameView;// 标题
	private TextView fundTypeView;
	private TextView fundCodeView;
	private TextView companyView;
	private TextView riskLevelView;
	private TextView navView;
	private TextView statusView;


	public FundFixedInvestQuoteView(Context context) {
		// Delegates with null attributes, so both constructors inflate and bind the views.
		this(context,null);
	}

	public FundFixedInvestQuoteView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflateLayout(context);
		findViews();
	}

	private void findViews() {
		fundNameView = (TextView)findViewById(R.id.fund_name);
		fundTypeView = (TextView)findViewById(R.id.ofund_type);
		fundCodeView = (TextView)findViewById(R.id.fund_code);
		companyView = (TextView)findViewById(R.id.fund_company);
		riskLevelView = (TextView)findViewById(R.id.ofund_risklevel_name);
		navView = (TextView)findViewById(R.id.fund_nav);
		statusView = (TextView)findViewById(R.id.fund_status);
	}
	
	private void inflateLayout(Context context) {
		inflate(context, R.layout.fund_fixed_invest_quote_item, this);
	}
	
	private void bindQuote(FieldParser response){
		// Moves the parser's cursor to row 0, which stays set on the caller's parser; any further
		// rows are ignored.
		response.setIndex(0);	// 定位到第一条记录
		String name = response.getString("fund_name");
		String type = response.getString("ofund_type");
		String code = response.getString("fund_code");
		// The company label is read from the exchange_name field.
		String company = response.getString("exchange_name");
		String risklevelName = response.getString("fund_risklevel_name");
		String nav = response.getString("nav");
		String statusName = response.getString("status_name");
		fundNameView.setText(name);
		// The raw type code is mapped to a display name by StringUtils and wrapped in parentheses.
		fundTypeView.setText("(" + StringUtils.getFundTypeName(type) + ")");
		fundCodeView.setText(code);
		companyView.setText(company);
		riskLevelView.setText(risklevelName);
		navView.setText(nav);
		statusView.setText(statusName);
	}
	
	public void setQuote(FieldParser response) {
		if (response != null && response.getRowCount() > 0) {
			bindQuote(response);
		}
	}

}
