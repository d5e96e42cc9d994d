/*
 * Hosts a single SHVoteWithDrawPage inside the underline tab layout. The tab strip is hidden, and
 * the pager gets an adapter holding only that page, with position 0 selected.
 */
package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.views.tab.TabPagerAdapter;
import com.wellebex.winner.views.tab.TabViewPager;

import java.util.ArrayList;

public class SHVoteWithdrawActivity extends TradeAbstractActivity
{
  TabViewPager tabPager;

  @Override
  public void onWellebexCreate(Bundle savedInstanceState)
  {
    setContentView(R.layout.underline_tab_layout);
    super.onWellebexCreate(savedInstanceState);
    // The tab strip is hidden because the pager holds only one page.
    findViewById(R.id.tab_view).setVisibility(View.GONE);
    this.tabPager = ((TabViewPager)findViewById(R.id.tab_pager));
    ArrayList pages = new ArrayList();
    // Built with a null TabOwner, since this screen has no other tabs to switch to.
    SHVoteWithDrawPage withdrawPage = new SHVoteWithDrawPage(this, null);
    pages.add(withdrawPage);
    TabPagerAdapter adapter = new TabPagerAdapter(pages);
    adapter.setSelectedPosition(0);
    this.tabPager.setAdapter(adapter);
  }

  @Override
  protected void onResume()
  {
    super.onResume();
  }
}
