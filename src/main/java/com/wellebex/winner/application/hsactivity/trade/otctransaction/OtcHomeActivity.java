/*
 * Home screen for over-the-counter trading. onWellebexCreate sets the layout, then initViews
 * builds a tab pager from the TradePage created for this activity's id and wires the two query
 * links. After that, initTopGrid adds a fixed six-entry function grid to the main layout.
 * switchToTab lets tab pages jump to another tab by name, and each grid entry carries an activity
 * id for its listener to use.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.application.base.viewImpl.TradeView.TradeTopGridView;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.view.OTCUnderlineTabView;
import com.wellebex.winner.model.FunctionItem;
import com.wellebex.winner.model.GridItem;
import com.wellebex.winner.navigation.TradeFactory;
import com.wellebex.winner.navigation.TradeNavigator;
import com.wellebex.winner.trade.page.TradePage;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.views.tab.TabOwner;
import com.wellebex.winner.views.tab.TabPage;
import com.wellebex.winner.views.tab.TabPagerAdapter;
import com.wellebex.winner.views.tab.TabViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 场外交易首页
 */
public class OtcHomeActivity extends TradeAbstractActivity implements View.OnClickListener,
        TabOwner
{
	private LinearLayout mainLayout;//  主界面
	/**
	 * 隐藏按钮layout
	 */
    LinearLayout subMenuLayout;
    /**
     * 隐藏按钮
     */
    private TextView upHideText;
    /**
     * 新版头tab 处理
     */
    private OTCUnderlineTabView tabView;//  banner tab
    private TradePage tradePage;// 交易界面
    private TabViewPager tabPager;//子页面容器
    /**
     * 委托查询
     */
    private TextView entrustQueryText;
    /**
     * 成交查询
     */
    private TextView dealQueryText;
    
    public void initViews()
    {
    	mainLayout = (LinearLayout) findViewById(R.id.main_layout);//界面主体内容
    	tabView = (OTCUnderlineTabView) findViewById(R.id.tab_view);//banner tab
    	subMenuLayout = (LinearLayout) findViewById(R.id.sub_menu);//子菜单
        upHideText = (TextView) findViewById(R.id.up_hide);// 隐藏layout
        tabPager = (TabViewPager) findViewById(R.id.tab_pager);//子页面容器
        entrustQueryText = (TextView) findViewById(R.id.entrust_query);//委托查询
        dealQueryText = (TextView) findViewById(R.id.del_query);//成交查询
        entrustQueryText.setOnClickListener(OtcHomeActivity.this);
        dealQueryText.setOnClickListener(OtcHomeActivity.this);
        // When no TradePage is created for this id, the tabs get no titles or pages, yet tab 0 is
        // still selected below.
        tradePage = TradeFactory.createTrade(getActivityId());//场外交易
        if (tradePage != null)
        {
            List<TabPage> tabPages = tradePage.createTabPages(this, this);// 子页面列表
            List<String> titles = tradePage.getTabTitles();
            tabView.setTitles(titles);
            
            TabPagerAdapter adapter = new TabPagerAdapter(tabPages);
            tabPager.setAdapter(adapter);//将子页面填充到对应的tab中
            tabPager.bindTabView(tabView);//tab与页面关联 
        }
        tabView.selectTab(0);//选择tab 第一栏
        tabPager.setCurrentItem(0);//容器中选择第一个界面
        subMenuLayout.setVisibility(View.GONE);// 隐藏子菜单
        upHideText.setOnClickListener(new UpHideClickListener(this));//隐藏layout监听
    }
    @Override
    public void switchToTab(String s, Bundle bundle)
    {
        if (tradePage != null)
        {
            // A name the page does not know returns -1 and is ignored, so the current tab stays
            // shown.
            int index = tradePage.getTabIndex(s);
            if (index != -1)
            {
                tabPager.showPage(index, bundle);
                tabView.selectTab(index);//指定index 选中
            }
        }
    }
    /**
     * 功能按钮初始化
     */
    public void initTopGrid()
    {
		TradeTopGridView gridView = new TradeTopGridView(this, null);
		gridView.setListener(new TradeGridItemListener(this));
		List<FunctionItem> items = new ArrayList<FunctionItem>();
		// Every entry is a GridItem of type 1. The switch sets its icon, title and activity id by
		// position, so the grid order follows the case order.
		for (int i = 0; i < 6; i++) 
		{
			GridItem item = new GridItem();
			item.setType(1);
			switch (i) {
			case 0:
				item.setIconRes(R.drawable.otc_rengou);
				item.setTitle("认购");
				item.setActivityId("1-21-21-5-4");
				break;
			case 1:
				item.setIconRes(R.drawable.otc_shengou);
				item.setActivityId("1-21-21-5-5");
				item.setTitle("申购");
				break;
			case 2:
				item.setActivityId("1-21-21-5-6");
				item.setIconRes(R.drawable.otc_shuhui);
				item.setTitle("赎回");
				break;
			case 3:
				item.setIconRes(R.drawable.otc_chicang);
				item.setActivityId("1-21-21-5-1");
				item.setTitle("我的持仓");
				break;
			case 4:
				item.setIconRes(R.drawable.otc_chaxun);
				item.setActivityId("1-21-21-5-7-1");
				item.setTitle("综合查询");
				break;
			case 5:
				item.setIconRes(R.drawable.otc_zhuanrang);
				item.setActivityId("1-21-21-5-9");
				item.setTitle("转让专区");
				break;
			default:
				break;
			}
			items.add(item);
		}
		gridView.setItems(items);
		// mainLayout is assigned in initViews, so this must run after initViews, as
		// onWellebexCreate does.
		gridView.inflate2(mainLayout);
		// 设置背景
		gridView.getGridView().setBackgroundResource(R.color.white_list_bg);
	}
    
    /**
     * 监听处理
     */
	@Override
	public void onClick(View v) 
	{
		// The two text links go to separate pages, with entrust query at "1-21-21-5-7" and deal
		// query at "1-21-21-5-8". The grid's combined-query entry uses the longer "1-21-21-5-7-1".
		int id = v.getId();
		if(id == R.id.entrust_query)
		{
			TradeNavigator.navigate(this, "1-21-21-5-7");
		}else if(id == R.id.del_query){
			TradeNavigator.navigate(this, "1-21-21-5-8");
		}
	}
	
	 @Override
    public void onWellebexCreate(Bundle savedInstanceState)
    {
        super.onWellebexCreate(savedInstanceState);
        // The layout must be set before initViews, because every findViewById there reads from it.
        setContentView(R.layout.otc_home_activity);
        initViews();
        initTopGrid();
    }
}
