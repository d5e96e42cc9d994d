/*
 * Shows an order's details for confirmation. initViews inflates the layout and binds a caption
 * TextView and a value TextView for each field. Each value setter either writes its text or, when
 * the text is null or empty, hides the whole row that holds the value. All fields stay null until
 * initViews has run, so it must run before any setter. The label setters only change captions and
 * never hide anything.
 */
package com.wellebex.winner.trade.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;

public class EntrustConfirmView extends AbstractView {

	protected TextView accountLabel;
	protected TextView codeLabel;
	protected TextView nameLabel;	
	protected TextView propLabel;
	protected TextView priceLabel;
	protected TextView amountLabel;
	protected TextView bsLabel;
	
	protected TextView account;
	protected TextView code;
	protected TextView name;
	protected TextView prop;
	protected TextView price;
	protected TextView amount;
	protected TextView bs;
	
	/**
	 * Hides the view's parent rather than the view itself, so the caption in the same row
	 * disappears with it. A view with no parent is left as it is.
	 */
	private void hideView(View v) {
		View parent = (View) v.getParent();
		if (parent != null) {
			parent.setVisibility(GONE);
		}
	}
	/**
	 * TextUtils.isEmpty treats null and "" alike. Once a row is hidden, a later non-empty text
	 * updates the value but does not make the row visible again, because nothing here resets the
	 * parent's visibility.
	 */
	private void setTextOrHide(TextView view, String text) {
		if (TextUtils.isEmpty(text)) {
			hideView(view);
			return;
		} else {
			view.setText(text);
		}
	}	
	public EntrustConfirmView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EntrustConfirmView(Context context) {
		super(context);
	}

	@Override
	protected void initViews() {
		
        inflate(getContext(), R.layout.entrust_confirm_view, this);

		accountLabel = (TextView) findViewById(R.id.entrust_confirm_account_label);
		codeLabel = (TextView) findViewById(R.id.entrust_confirm_code_label);
		nameLabel = (TextView) findViewById(R.id.entrust_confirm_name_label);
		propLabel = (TextView) findViewById(R.id.entrust_confirm_prop_label);
		priceLabel = (TextView) findViewById(R.id.entrust_confirm_price_label);
		amountLabel = (TextView) findViewById(R.id.entrust_confirm_amount_label);
		bsLabel = (TextView) findViewById(R.id.entrust_confirm_bs_label);
		account = (TextView) findViewById(R.id.entrust_confirm_account);
		code = (TextView) findViewById(R.id.entrust_confirm_code);

		name = (TextView) findViewById(R.id.entrust_confirm_name);	
		prop = (TextView) findViewById(R.id.entrust_confirm_prop);
		price = (TextView) findViewById(R.id.entrust_confirm_price);
		amount = (TextView) findViewById(R.id.entrust_confirm_amount);
		bs = (TextView) findViewById(R.id.entrust_confirm_bs);
	}
	

	
	public void setAccount(String p) {
		setTextOrHide(account, p);
	}
	
	public void setCode(String p) {
		setTextOrHide(code, p);
	}

	
	public void setName(String p) {
		setTextOrHide(name, p);
	}


	public void setProp(String p) {
		setTextOrHide(prop, p);
	}	
	public void setPrice(String p) {
		setTextOrHide(price, p);
	}	
	public void setAmount(String p) {
		setTextOrHide(amount, p);
	}	
	public void setBs(String p) {
		setTextOrHide(bs, p);
	}	
	
	/**
	 * Caption setters write straight to the label and never hide the row, so an empty caption
	 * leaves a visible row with a blank label.
	 */
	public void setCodeLabel(String p){
		codeLabel.setText(p);
	}
	public void setAccountLabel(String p){
		accountLabel.setText(p);
	}
	public void setNameLabel(String p) {
		nameLabel.setText(p);
	}
	public void setPriceLabel(String p) {
		priceLabel.setText(p);
	}

    
}
