/*
 * Composite list widget that inflates a header of up to four title views above a pull-to-refresh
 * list and connects a TitleListAdapter to both. setAdapter fills the titles from the adapter's
 * config, attaches the adapter to the list and passes on any action or sub-click listener already
 * stored. setActionListener also forwards its listener to an adapter that is already set.
 * Subclasses change the layout by overriding inflateLayout, which init calls before looking up the
 * views.
 */
package com.wellebex.winner.trade.views.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.stockwinner.dhzq.R;

public class TitleListView extends LinearLayout {

	private TitleListAdapter adapter;

	private PullToRefreshListView listView;

	private TextView title1View;
	private TextView title2View;
	private TextView title3View;
	private TextView title4View;
	private TextView operateView;

	private OnRowActionListener actionListener;
	private OnSubClickListener subClickListener;
	private int tradeType;//交易类型
	public TitleListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public TitleListView(Context context) {
		super(context);
		init();
	}

	/**
	 * Joins a title and a subtitle as "title/\nsubtitle", dropping a blank subtitle; null comes
	 * back only when the title is null and the subtitle blank. For example, ("Price", "Qty") gives
	 * "Price/\nQty" and (null, "Qty") gives "Qty".
	 */
	private String joinTwoLines(String s1, String s2) {
		String s = null;
		if (s1 != null) {
			s = s1;
		}
		if (s2 == null || s2.trim().isEmpty()) {

		} else if (s != null) {
			s += "/\n" + s2;
		} else {
			s = s2;
		}

		return s;

	}
	

	private void init() {
		// 初始化组件
		this.inflateLayout();
		// These ids must exist in whatever layout inflateLayout supplies.
		title1View = (TextView) findViewById(R.id.trade_list_title_1);
		title2View = (TextView) findViewById(R.id.trade_list_title_2);
		title3View = (TextView) findViewById(R.id.trade_list_title_3);
		title4View = (TextView) findViewById(R.id.trade_list_title_4);

		operateView = (TextView) findViewById(R.id.trade_operate);
		listView = (PullToRefreshListView) findViewById(R.id.trade_list);
		listView.setMode(Mode.BOTH);
	}

	protected void inflateLayout() {
		// Passing this as the root attaches the layout's children to this view, so findViewById in
		// init can find them.
		inflate(getContext(), R.layout.title_listview, this);
	}
	
	public void setTradeType(int tradeType) {
		this.tradeType = tradeType;
	}
	
	public void setEmptyView(View v) {
		listView.setEmptyView(v);
	}

	/**
	 * Enables pulling from both ends and sets the loading, pull and release labels before
	 * registering the listener.
	 */
	public void setRefreshListener(OnRefreshListener2 listener) {
		listView.setMode(Mode.BOTH);
		listView.getLoadingLayoutProxy().setRefreshingLabel("加载中");
		listView.getLoadingLayoutProxy().setPullLabel("下拉刷新可以刷新");
		listView.getLoadingLayoutProxy().setReleaseLabel("释放立即刷新");
		listView.setOnRefreshListener(listener);
	}

	public void setActionListener(OnRowActionListener listener) {
		actionListener = listener;
		if (adapter != null) {
			adapter.setItemListener(listener);
		}
	}

	public void setAdapter(TitleListAdapter titleListAdapter) {
		this.adapter = titleListAdapter;
		if (adapter != null) {

			bindTitles(adapter);

			listView.setAdapter(adapter);

			if (actionListener != null) {
				this.adapter.setItemListener(actionListener);
			}

			if (subClickListener != null) {
				this.adapter.setSubClickListener(subClickListener);
			}
		}
	}

	/**
	 * The listener is only stored; it reaches the adapter on the next setAdapter, so this must be
	 * called before that.
	 */
	public void setSubClickListener(OnSubClickListener subClickListener) {
		this.subClickListener = subClickListener;
	}

	public PullToRefreshListView getListView() {
		return listView;
	}
	

	/**
	 * Titles that come out null are hidden. Both divider lines are shown whenever a config exists,
	 * and nothing changes without one.
	 */
	public void bindTitles(TitleListAdapter adapter) {
		TitleConfig config = adapter.getConfig();
		if (config != null) {
			String title1 = joinTwoLines(config.getTitle1(),
					config.getSubTitle1());
			String title2 = joinTwoLines(config.getTitle2(),
					config.getSubTitle2());
			String title3 = joinTwoLines(config.getTitle3(),
					config.getSubTitle3());
			String title4 = joinTwoLines(config.getTitle4(),
					config.getSubTitle4());
			findViewById(R.id.div_line).setVisibility(View.VISIBLE);
			findViewById(R.id.div_line2).setVisibility(View.VISIBLE);
			if (title1 == null) {
				title1View.setVisibility(View.GONE);
			} else {
				title1View.setText(title1);
			}
			if (title2 == null) {
				title2View.setVisibility(View.GONE);
			} else {
				title2View.setText(title2);
			}
			if (title3 == null) {
				title3View.setVisibility(View.GONE);
			} else {
				title3View.setText(title3);
			}
			if (title4 == null) {
				title4View.setVisibility(View.GONE);
			} else {
				title4View.setText(title4);
			}
			//特定应用类型与交易类型下显示操作按钮
			if (!"htzq".equals(AppCore.getInstance().getAppType()) && tradeType == 7439) {
				// tradeType must be set before setAdapter, which calls bindTitles, for this header
				// to appear.
				operateView.setVisibility(View.VISIBLE);
				operateView.setText("操作");
			}
		}
	}

	/**
	 * 禁用刷新
	 */
	public void disableRefresh() {
		listView.setMode(Mode.DISABLED);
	}
}
