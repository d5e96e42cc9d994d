/*
 * Hong Kong market list that can switch to an A/H comparison panel. The constructor reads the
 * market type and name from its bundle and loads the sorted page. onSetupContent fixes the columns
 * and adds a hidden AHView below the content once. On resume the bundle comes from ViewNavigator's
 * current view: the name "A/H对照" hides the list and shows the reloaded panel, and any other name
 * hides the panel and reloads the list.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.winner.application.base.viewImpl.AbstractSinglePageHListView;
import com.wellebex.winner.application.titlebar.TitleBarManager;
import com.wellebex.winner.application.titlebar.ViewNavigator;
import com.wellebex.winner.application.hsactivity.quote.hk.AHView;
import com.wellebex.winner.model.ActivityEntry;
import com.wellebex.winner.navigation.DetailViewBuilder;
import com.wellebex.winner.navigation.StringUtils;

import java.util.ArrayList;

public class HKMainBordView extends AbstractSinglePageHListView {

    ArrayList<ActivityEntry> items = new ArrayList<ActivityEntry>();

    private AHView aHView;
    private Context context4;
    private String marketName;

    private short marketType;

    public HKMainBordView(Context context, String id, Bundle bundle) {
        super(context, id, bundle);

        context4 = context;
        // getInt gives 0 when market_type is absent, and the value is narrowed to a short.
        marketType = Integer.valueOf(bundle.getInt("market_type")).shortValue();
        marketName = bundle.getString("market_name");
        loadSortedPage(marketType, marketName);
        initData();

    }

    @Override
    public void initData() {

        super.initData();
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onSetupContent() {
        columnTitles = new String[]{"证券名称", "最新", "涨跌", "涨幅",
                "昨收", "成交量", "成交额", "最高", "最低", "振幅"};

        // Pairs with columnTitles by index, ten each; columnIds[3] is 10057, the same as
        // sortFieldId.
        columnIds = new int[]{-1, 10049, 10050, 10057, 10059,
                10051, 10067, 10053, 10054, -1};

        sortTypes = new byte[]{1, 49, 2, 50, 51, 47, 48, 72};

        extraParams = new byte[]{0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10};

        sortFieldId = 10057;

        // The null check stops repeated setup from adding a second panel; height 0 with weight 1
        // lets the panel take the space left over.
        if (aHView == null) {
            aHView = new AHView(context4);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT, 0);
            params.weight = 1;
            aHView.setLayoutParams(params);
            this.addContentView(aHView);
            aHView.setVisibility(View.GONE);
        }

        DetailViewBuilder.getSubMarketList(StringUtils.MARKET_HK);

        isLoading = true;
    }

    @Override
    public void onResume() {
        // market_name must be present, since equals is called on it directly; aHView must already
        // exist from onSetupContent.
        bundle = ViewNavigator.getInstance().getCurrentView().getBundle();
        marketType = Integer.valueOf(bundle.getInt("market_type")).shortValue();
        marketName = bundle.getString("market_name");
        if (marketName.equals("A/H对照")) {
            this.hideContent();
            aHView.reload();
            aHView.setVisibility(View.VISIBLE);
            TitleBarManager.getInstance().setTitle("A/H对照");
        } else {
            aHView.setVisibility(View.GONE);
            this.showContent();
            loadSortedPage(marketType, marketName);
        }
        super.onResume();
    }

}
