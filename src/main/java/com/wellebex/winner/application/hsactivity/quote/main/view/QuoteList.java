/*
 * A single-page list of stock quotes whose title, market, sort direction and sort field come from
 * the launching intent. initLayout sets fourteen column titles with matching field ids, plus extra
 * bytes and column types. It then reads the intent and selects the column whose id equals the sort
 * field. A new intent re-reads the same extras, rebuilds the title and re-applies the sort.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Intent;
import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity;

public class QuoteList extends AbstractSinglePageHListActivity {
    private String marketName = "";

    @Override
    protected void initLayout() {
        this.columnTitles = new String[] { "证券名称", "最新", "涨跌", "涨幅", "昨收",
                "成交量", "成交额", "最高", "最低", "振幅", "量比", "换手", "市盈", "市净率" };
        this.columnIds = new int[] { -1, 10049, 10050, 10057, 10059, -1, 10067,
                10053, 10054, 10070, 10060, 10122, -1, -1 };
        this.extraParams = new byte[] { 1, 49, 2, 50, 51, 47, 48, 7, 40, 41,
                14, 12, 3, 93, 72 };
        this.columnTypes = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10, 13,
                12, 15, 16 };
        // Column 3 holds 10057, the default sort field. The loop keeps the last column whose id
        // equals sortFieldId: 10122 selects column 11, and an id found in no column leaves 3.
        titleColumn = 3;
        readIntent();
        // 选中排序字段所在的列
        for (int i = 0; i < this.columnIds.length; i++) {
            if (this.sortFieldId == this.columnIds[i]) {
                titleColumn = i;
            }
        }
    }
    
    @Override
    public CharSequence getCustomeTitle() {
        return marketName;
    }
    
    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        super.onWellebexCreate(savedInstanceState);
        this.buildTitle();
    }
    
    private void readIntent() {
        // Defaults are market 0x1301, sort byte 0 and sort field 10057. A missing market_name
        // leaves both the title and marketName null.
        Intent intent = getIntent();
        marketName = intent.getStringExtra("market_name");
        title = marketName;
        // 读取市场类型
        marketType = intent.getIntExtra("market_type",
                0x1301);
        // 读取涨跌方向
        sortOrder = intent.getByteExtra("upDownType", (byte) 0);
        // 排序字段
        sortFieldId = intent.getIntExtra("sequenceId", 10057);
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before readIntent, which reads getIntent(); otherwise the old extras
        // would be read again.
        this.setIntent(intent);
        readIntent();
        setCustomeTitle(buildTitle());
        applySort(this.marketType, marketName);
    }
}
