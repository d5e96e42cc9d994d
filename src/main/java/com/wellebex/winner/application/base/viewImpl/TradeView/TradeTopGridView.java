/*
 * A variant of the trade grid that shows three columns of icon-and-title item views instead of
 * buttons. setFunctions stores its list in items2, leaving the base items unset. attachTo then
 * builds one view per item, each tagged with a Bundle and sharing a listener that wraps
 * TopItemClickListener. getGridView returns this grid, setListener supplies the callback for one
 * special jump id, and the base class's extra grid is not set up here.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.application.base.MenuClickListener;
import com.wellebex.winner.application.hsactivity.home.components.NineCaseGridView;
import com.wellebex.winner.model.FunctionItem;
import com.wellebex.winner.navigation.QuoteColors;
import com.wellebex.stockwinner.dhzq.R;

import java.util.ArrayList;
import java.util.List;

public class TradeTopGridView extends TradeGridBaseView{
	protected NineCaseGridView gridView3;
	protected List<FunctionItem> items2;
	protected ArrayList<View> itemViews;
	OnItemActionListener listener;
	/**
	 * This is separate from the inherited clickListener, so taps here reach TopItemClickListener,
	 * not BaseItemClickListener.
	 */
	MenuClickListener itemClickListener = new MenuClickListener(new TopItemClickListener(this));
	
	public TradeTopGridView(Activity activity, Handler handler){
		super(activity, handler);
	}
	
	@Override
	public GridView getGridView() {
		return gridView3;
	}

	protected LinearLayout createItemView(String title, int resId, String jumpId, int tradeType, int index) {
		// Inflated with no parent; TopGridAdapter later serves it to the grid.
		LinearLayout itemView = (LinearLayout)activity.getLayoutInflater().inflate(R.layout.home_function_item, null);
		ImageView icon = (ImageView) itemView.findViewById(R.id.iv_icon_home);
		if (jumpId.equals("1-21-21-5-7-1")){
		}
		icon.setImageResource(resId);
		TextView text = (TextView) itemView.findViewById(R.id.tv_icon_home);
		text.setText(title);
		text.setTextColor(QuoteColors.getColor(R.color.stock_name_color));
		Bundle bundle = new Bundle();
		bundle.putString("jumpId", jumpId);
		bundle.putInt("index", index);
		bundle.putInt("tradeType", tradeType);
		// TopItemClickListener reads these same keys back when the view is clicked.
		itemView.setTag(bundle);
		itemView.setOnClickListener(itemClickListener);
		return itemView;
	}
	
	
	@Override
	public void attachTo(ViewGroup container) {
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ViewGroup homeLayout = (ViewGroup) inflater.inflate(
				R.layout.home_ninecase_layout, container);
		gridView3 = (NineCaseGridView) homeLayout.findViewById(R.id.ninecase);
		// Three columns here, independent of the layout's own setting.
		gridView3.setNumColumns(3);
		itemViews = new ArrayList<View>();
		// items2 comes from setFunctions and must be set before this call, or the loop throws.
		for (FunctionItem item : items2){
			View view = createItemView(item.getTitle(), item.getIconResId(), item.getJumpId(), item.getTradeType(), item.getIndex());
			if (view != null){
				itemViews.add(view);
			}
		}
		TopGridAdapter adapter = new TopGridAdapter(this, activity, itemViews);
		gridView3.setAdapter(adapter);
		
		
	}
	
	public void setListener(OnItemActionListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void setFunctions(List<FunctionItem> items) {
		items2 = items;
	}
	
}
