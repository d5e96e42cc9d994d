/*
 * Scroll view that hands each scroll change to one settable listener; the stock detail screen uses
 * it through setScrollListener.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class StockDetailScrollview extends ScrollView{

	private OnScrollChangedListener scrollListener;
	
	public StockDetailScrollview(Context context) {
		super(context);
	}
	
	public StockDetailScrollview(Context context, AttributeSet attrs) {
		super(context, attrs); 
	}
	
	public StockDetailScrollview(Context context, AttributeSet attrs, int defStyle){ 
		super(context, attrs, defStyle); 
	}

	public void setScrollListener(OnScrollChangedListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        if(scrollListener!=null){
        	scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
	}
	
	
	
}
