/*
 * Tabbed trade screen whose pages and titles come from a TradePage that the factory builds for
 * this activity's id. On create it opens the tab named by the intent's "index" extra, which
 * defaults to 0. When a "stock_key" StockInfo is passed, it hands that stock to the same page in a
 * bundle. switchToTab later moves both the pager and the underline strip to a tab found by name.
 * The title comes from the cached main-function menu entry "1-21-58", or from the app name when no
 * such entry exists.
 */
package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import android.os.Bundle;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.cache.menu.MenuConfigItem;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.TradeFactory;
import com.wellebex.winner.trade.page.TradePage;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.views.tab.TabOwner;
import com.wellebex.winner.views.tab.TabPage;
import com.wellebex.winner.views.tab.TabPagerAdapter;
import com.wellebex.winner.views.tab.TabViewPager;
import com.wellebex.winner.views.tab.UnderlineTabView;

import java.util.List;

public class SHStockTabActivity extends TradeAbstractActivity implements TabOwner
{
  /**
   * Index of the selected tab, changed only by switchToTab, since create works from the intent's
   * index.
   */
  private int currentIndex = 0;
  private TabViewPager tabPager;
  private UnderlineTabView tabView;
  private TradePage tabProvider;

  @Override
  public void switchToTab(String tabName, Bundle data)
  {
    // Requests made before onWellebexCreate, or when the factory returned no provider, are ignored.
    if (this.tabProvider == null)
      return;
    // getTabIndex gives -1 for an unknown name, which leaves the current tab as it is.
    int i = this.tabProvider.getTabIndex(tabName);
    if (i == -1)
      return;
    this.currentIndex = i;
    // The pager and the underline strip are moved together so that they show the same tab.
    this.tabPager.setCurrentPage(i, data);
    this.tabView.selectTab(this.currentIndex);
  }

  @Override
  public CharSequence getCustomeTitle()
  {
    // The first cached menu item with id "1-21-58" supplies the title, and later matches are never
    // checked.
    for (MenuConfigItem item : AppCore.getInstance().getCacheStore().getMenuItems(
      "general", "main_function"))
    {
      if (item.getFunctionId().equals("1-21-58"))
        return item.getTitle();
    }
    return getResources().getString(
      R.string.app_name);
  }

  @Override
  public void onWellebexCreate(Bundle savedInstanceState)
  {
    super.onWellebexCreate(savedInstanceState);
    setContentView(R.layout.underline_tab_layout);
    // When a stock is passed, this index is used with pages.get, so it must be within the created
    // page list.
    int i = getIntent().getIntExtra(
      "index", 0);
    this.tabProvider = TradeFactory.createTrade(getActivityId());
    this.tabView = ((UnderlineTabView)findViewById(R.id.tab_view));
    this.tabPager = ((TabViewPager)findViewById(R.id.tab_pager));
    
    if (this.tabProvider != null)
    {
      List<TabPage> pages = this.tabProvider.createTabPages(this, this);
      StockInfo stockInfo = (StockInfo)getIntent().getSerializableExtra("stock_key");
      if (stockInfo != null)
      {
        TabPage pageView = pages.get(i);
        Bundle bundle = new Bundle();
        bundle.putSerializable("stock_key", stockInfo);
        pageView.setData(bundle);
      }
      List<String> titles = this.tabProvider.getTabTitles();
      this.tabView.setTitles(titles);
      TabPagerAdapter adapter = new TabPagerAdapter(pages);
      this.tabPager.setAdapter(adapter);
    }
    this.tabPager.bindTabView(this.tabView);
    this.tabPager.setCurrentItem(i);
    this.tabView.selectTab(i);
  }

  @Override
  protected void onResume()
  {
    super.onResume();
  }
}
