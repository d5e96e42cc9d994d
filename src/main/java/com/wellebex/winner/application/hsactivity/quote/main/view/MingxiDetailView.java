/*
 * One row of a tick list: it inflates quote_tick_list_item into itself, and setDetail fills the
 * time, price and volume text views.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;

public class MingxiDetailView extends LinearLayout{
	
	private TextView timeView,priceView,volumeView;
	
	public MingxiDetailView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.quote_tick_list_item, this,true);
		timeView = (TextView) findViewById(R.id.time_tv);
		priceView = (TextView) findViewById(R.id.price_tv);
		volumeView = (TextView) findViewById(R.id.volume_tv);
	}
	
	public void setDetail(String time, String price, String volume,Integer aPrice,Integer bPrice) {
		// The price font drops to 10sp when the text is longer than 6 characters, else 12sp; for
		// example, "1234.567" has 8 characters and gets 10sp. bPrice colours the price and aPrice
		// colours the volume. Both are unboxed, so a null value throws.
		timeView.setText(time);
		
		if (!TextUtils.isEmpty(price) && price.length() > 6) {
			priceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
		} else {
			priceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		}
		priceView.setText(price);
		priceView.setTextColor(bPrice);
		volumeView.setText(volume);
		volumeView.setTextColor(aPrice);
		
	}
	

}
