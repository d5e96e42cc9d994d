/*
 * Sets up a single-page horizontal stock list for one fixed market. initLayout fills the column
 * tables and the default sort, then sets the market name and type through initMoreMenu. A new
 * intent applies the same market again and sorts by it, and each resume resets the custom title
 * and the title field.
 */
package com.wellebex.winner.application.hsactivity.quote.hk_sh;

import android.content.Intent;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity;
import com.wellebex.winner.model.StockInfo;

import java.util.ArrayList;
import java.util.List;

public class HkShMainBordActivity
  extends AbstractSinglePageHListActivity
{
  private boolean autoRefresh = true;
  private String marketName;
  protected List<StockInfo> stockList3 = new ArrayList();
  
  private void initMoreMenu()
  {
    this.marketName = "港股通";
    this.marketType = 9729;
  }
  
  @Override
  protected void initLayout()
  {
    this.columnTitles = new String[] { "证券名称", "最新", "涨跌", "涨幅", "昨收", "成交量", "成交额", "最高", "最低", "振幅", "量比", "换手", "市盈", "市净率" };
    this.columnIds = new int[] { -1, 10049, 10050, 10057, 10059, -1, 10067, 10053, 10054, 10070, -1, 10122, -1, -1 };
    this.extraParams = new byte[] { 1, 49, 2, 50, 51, 47, 48, 7, 40, 41, 14, 12, 3, 93, 72 };
    this.columnTypes = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10, 13, 12, 15, 16 };
    // 10057 is the id paired with the 涨幅 column in columnIds, so the list opens sorted by that
    // column.
    this.sortFieldId = 10057;
    this.titleColumn = 3;
    initMoreMenu();
  }
  
  @Override
  protected void onNewIntent(Intent intent)
  {
    super.onNewIntent(intent);
    setIntent(intent);
    initMoreMenu();
    applySort(9729, "港股通");
  }
  
  @Override
  protected void onResume()
  {
    super.onResume();
    setCustomeTitle("沪港通");
    this.title = "港股通";
  }
}
