/*
 * Withdraw tab page that keeps the base page setup and replaces only its data source, which the
 * factory creates for menu id "1-21-58-31".
 */
package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import android.content.Context;

import com.wellebex.winner.navigation.TradeFactory;
import com.wellebex.winner.trade.query.withdraw.TradeWithdrawPage;
import com.wellebex.winner.views.tab.TabOwner;

public class SHVoteWithDrawPage extends TradeWithdrawPage
{
  public SHVoteWithDrawPage(Context context, TabOwner owner)
  {
    super(context, owner);
  }

  @Override
  protected void initPage()
  {
    super.initPage();
  }

  @Override
  protected void initService()
  {
    this.dataSource = TradeFactory.createWithdraw("1-21-58-31");
  }
}
