/*
 * Fills one stock list row from a StockInfo: code, name, price, change percent and change amount.
 * The price text color and the change background are chosen from the stock's price and change.
 * setStock sets the whole row, while the smaller setters only write text into views found in the
 * constructor.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.base.items.BaseStockView;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.StringUtils;

public class HomeMyStockView extends BaseStockView {

	private StockInfo stock;
	private Context context;
	private TextView stockCodeView, stockNameView, priceView,
			changePercentView, changeAmountView;
	private LinearLayout changeLayout;
	/**
	 * Public and static, so it is shared by every row; this class never reads it.
	 */
	public static boolean  showMyStock = true;
	private int colorFlat=0xff666666, colorFall=0xff0fbf7b,
			colorRise=0xffe61624;

	public StockInfo getStock() {
		return stock;
	}

	public void setChangeBackground(Drawable drawable) {
		changeLayout.setBackgroundDrawable(drawable);

	}

	public HomeMyStockView(Context context) {
		super(context);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.quote_stocklist_item, this, true);
		stockCodeView = (TextView) findViewById(R.id.stock_code);
		stockNameView = (TextView) findViewById(R.id.stock_name);
		priceView = (TextView) findViewById(R.id.current_price);
		changePercentView = (TextView) findViewById(R.id.up_down_persent);
		changeAmountView = (TextView) findViewById(R.id.up_down_amount);
		changeLayout = (LinearLayout) findViewById(R.id.up_down_layout);
	}

	@Override
	public void setStock(StockInfo stock) {
		this.stock = stock;
		// A zero new price counts as no quote. All three figures show dashes, and the price color
		// is left as it was.
		if (stock.getNewPrice()==0) {
			setPrice("--");
			setChangePercent("--%");
			setChangeAmount("--");
		} else {
			setPrice(StringUtils.formatValue(stock.getNewPriceStr()));
			//涨跌幅显示处理
            if(stock.getChangePercentStr()!=null&&stock.getChangePercentStr().length()>1&&stock.getChangePercentStr().startsWith("-")&&!stock.getChangePercentStr().startsWith("--")){
                setChangePercent("- "+StringUtils.formatValue(stock.getChangePercentStr()));
                 priceView.setTextColor(colorFall);
            }else if(!"0.00%".equals(StringUtils.formatValue(stock.getChangePercentStr()))){
                setChangePercent("+ "+StringUtils.formatValue(stock.getChangePercentStr()));
                priceView.setTextColor(colorRise);
            }else{
                setChangePercent(StringUtils.formatValue(stock.getChangePercentStr()));
                priceView.setTextColor(colorFlat);
            }
            //涨跌额显示处理
            setChangeAmount(StringUtils.formatValue(stock.getChangeStr()));
		}
        

		setStockCode(stock.getCode());
		setStockName(stock.getStockName());

		Resources res = context.getResources();
		//无价格或平盘时显示灰色背景
		if (stock.getNewPrice()==0 ||stock.getNewPrice()==stock.getPreClosePrice() ) {
			setChangeBackground(res.getDrawable(R.drawable.gray_bg));
		} else {
			if (stock.getChangePercentStr()!=null&&stock.getChangePercentStr().startsWith("-")) {
				setChangeBackground(res.getDrawable(R.drawable.green_bg));
			} else {
				setChangeBackground(res.getDrawable(R.drawable.red_bg));
			}
		}
	}

	public void setStockName(String name) {
		stockNameView.setText(name);
	}

	public void setChangeAmount(String text) {
		this.changeAmountView.setText(text);
	}

	public void setStockCode(String text) {
		this.stockCodeView.setText(text);
	}

	public void setPrice(String text) {
		this.priceView.setText(text);
	}

	public void setChangePercent(String text) {
		this.changePercentView.setText(text);
	}

}
