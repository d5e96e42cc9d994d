package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.views.tab.TabPagerAdapter;
import com.wellebex.winner.views.tab.TabViewPager;

import java.util.ArrayList;

/**
 * Single-page host that reuses the tab layout with the tab strip hidden, showing only the vote
 * withdraw page.
 */
public class SHVoteWithdrawActivity extends TradeAbstractActivity
{
  TabViewPager tabPager;

  @Override
  public void onWellebexCreate(Bundle paramBundle)
  {
    setContentView(R.layout.underline_tab_layout);
    super.onWellebexCreate(paramBundle);
    findViewById(R.id.tab_view).setVisibility(View.GONE);
    this.tabPager = ((TabViewPager)findViewById(R.id.tab_pager));
    ArrayList localArrayList = new ArrayList();
    // No TabOwner is passed, because there is only one page.
    SHVoteWithDrawPage localSHVoteWithDrawPage = new SHVoteWithDrawPage(this, null);
    localArrayList.add(localSHVoteWithDrawPage);
    TabPagerAdapter localTabPagerAdapter = new TabPagerAdapter(localArrayList);
    // The only page is at position 0 and is selected directly.
    localTabPagerAdapter.setSelectedPosition(0);
    this.tabPager.setAdapter(localTabPagerAdapter);
  }

  @Override
  protected void onResume()
  {
    super.onResume();
  }
}
