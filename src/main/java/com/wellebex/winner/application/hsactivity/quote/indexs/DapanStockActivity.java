/*
 * Shows a list of index stocks whose codes come from an app cache entry, not from a market query.
 * applyIndexType reads the intent's index_type extra to choose the cache key and the title.
 * initMoreMenu then turns the cached comma-separated codes into stockList, and requestData asks
 * for quotes on exactly that list. The same two steps run again on a new intent, so the key must
 * be chosen before the list is loaded.
 */
package com.wellebex.winner.application.hsactivity.quote.indexs;

import android.content.Intent;
import android.os.Bundle;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.navigation.StringUtils;

import java.util.ArrayList;

public class DapanStockActivity
  extends AbstractSinglePageHListActivity
{
  /**
   * Cache key that holds the comma-separated index codes; applyIndexType replaces it before each
   * load.
   */
  public String indexCacheKey = "page_indexs";
  
  private void initMoreMenu()
  {
    String str = getWinnerApplication().getCache().getValue(this.indexCacheKey);
    // A missing or empty cache entry leaves stockList as it was rather than clearing it.
    if ((str != null) && (str.length() != 0))
    {
      String[] codes = str.split(",");
      if (this.stockList == null) {
        this.stockList = new ArrayList();
      } else {
        this.stockList.clear();
      }
      for (String code : codes)
      {
        StockItem stockItem = StringUtils.toStockItem(code);
        // Codes that StringUtils.toStockItem cannot turn into an item are skipped, so the list can
        // be shorter than the number of codes.
        if (stockItem != null) {
          this.stockList.add(stockItem);
        }
      }
    }
  }
  
  private void loadIndexesSafely()
  {
    try
    {
      initMoreMenu();
    }
    catch (Exception e)
    {
      showToast("指数缓存出错！");
      e.printStackTrace();
    }
  }
  
  protected void applyIndexType(Intent intent)
  {
    String str;
    Bundle extras = intent.getExtras();
    if (extras != null)
    {
      String indexType = extras.getString("index_type");
      if (indexType != null)
      {
        // Only sz_indexs and zz_indexs get their own key; any other value, a missing extra or no
        // extras at all fall back to page_indexs.
        if (indexType.equals("sz_indexs"))
        {
          str = "上证指数";
          this.indexCacheKey = "sz_indexs";
        }
        else if (indexType.equals("zz_indexs"))
        {
          str = "中证指数";
          this.indexCacheKey = "zz_indexs";
        }
        else
        {
          str = "大盘指数";
          this.indexCacheKey = "page_indexs";
        }
      }
      else
      {
        str = "大盘指数";
        this.indexCacheKey = "page_indexs";
      }
    }
    else
    {
      str = "大盘指数";
      this.indexCacheKey = "page_indexs";
    }
    this.title = str;
  }
  
  @Override
  protected void initLayout()
  {
    this.columnTitles = new String[] { "证券名称", "最新", "涨跌", "涨幅", "昨收", "成交量", "成交额", "最高", "最低", "振幅", "量比" };
    this.columnIds = new int[] { -1, 10049, 10050, 10057, -1, 10051, 10067, -1, -1, -1, -1 };
    this.extraParams = new byte[] { 1, 49, 72, 2, 50, 51, 47, 48, 3, 93, 72 };
    this.columnTypes = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10, 13 };
    this.marketType = -1;
    applyIndexType(getIntent());
    loadIndexesSafely();
    this.titleColumn = 0;
    this.sortFieldId = 0;
    this.dataLoaded = true;
  }
  
  @Override
  protected void onNewIntent(Intent intent)
  {
    applyIndexType(intent);
    loadIndexesSafely();
    setCustomeTitle(buildTitle());
  }
  
  @Override
  protected void requestData()
  {
    NetworkSender.cancelRequest(this.sortRequest);
    NetworkSender.cancel(this.pendingRequestId);
    // The earlier sort request and the pending request are cancelled first, so only the reply for
    // the current stockList reaches the handler.
    this.pendingRequestId = TradeRequests.requestStockList(this.marketType, this.sortField, this.pageSize, this.sortFieldId, this.sortOrder, this.extraParams, this.stockList, this.handler);
  }
  
  @Override
  protected void updateTotalCount()
  {
    if (this.stockList != null) {
      // A null list leaves totalCount unchanged.
      this.totalCount = this.stockList.size();
    }
  }
}
