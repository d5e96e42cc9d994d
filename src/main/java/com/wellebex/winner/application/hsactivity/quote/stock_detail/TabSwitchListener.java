/*
 * Maps tab selections on a stock detail view to a chart period. Tab 1 resets to the intraday view.
 * Higher tabs are shifted to a case number that picks five-day data, day, week or month K-line
 * periods, or opens the more popup. The boolean returned to the tab widget is false only in the
 * case that opens the more popup.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.widget.TabChangeListener;
import com.wellebex.winner.navigation.StringUtils;

class TabSwitchListener implements TabChangeListener
{
    final StockDetailView view;

    TabSwitchListener( StockDetailView view )
    {
        this.view = view;
    }

    @Override
    public boolean onTabChanged( int selectTabIndex )
    {
        boolean shouldTrendMore = true;
        // Tab 1 shows loading, cancels outstanding requests and resets the period labels. The
        // detail content comes back when the list packet reaches the packet handler.
        if ( selectTabIndex == 1 )
        {
            view.tabView.showLoading();
            view.currentPeriodRes = R.string.mt_FenShi;
            if ( view.periodTextView != null )
            {
                view.periodTextView.setText( view.getContext().getResources().getString( R.string.Minute ) );
            }
            view.cancelRequest();
            view.currentPeriodText = view.tabTitles[0];
        }
        else
        {
            // Tabs 2 to 6 take their period text from tabTitles shifted down by one; for example,
            // tab 3 uses tabTitles[2].
            if ( 1 < selectTabIndex && selectTabIndex <= 6 )
            {
                view.currentPeriodText = view.tabTitles[selectTabIndex - 1];
                if ( view.periodTextView != null )
                {
                    view.periodTextView.setText( view.getContext().getResources().getString( R.string.Minute ) );
                }
            }
            // 这里对应K线页面，选择的不是分时页面的时候，空出来的那个index
            if ( StringUtils.isFiveDaySupported( view.stock.getMarketType() ) && view.showFiveDay )
            {
                selectTabIndex = selectTabIndex + 0;
            }
            else
            {
                selectTabIndex = selectTabIndex + 1;
            }
            // Indexes that land outside 2 to 6, such as tab 0, change nothing and return true.
            switch ( selectTabIndex )
            {
                case 2:
                    view.tabView.showLoading();
                    view.currentPeriodRes = R.string.mt_FiveDay;
                    // Only the five-day case requests data here. The K-line cases just set the
                    // period on klineMainView.
                    view.requestDetailData();
                    break;
                case 3:
                    view.tabView.showLoading();
                    view.klineMainView.setPeriod( R.string.PeriodDay );
                    view.currentPeriodRes = R.string.PeriodDay;
                    break;
                case 4:
                    view.tabView.showLoading();
                    view.klineMainView.setPeriod( R.string.PeriodWeek );
                    view.currentPeriodRes = R.string.PeriodWeek;
                    break;
                case 5:
                    view.tabView.showLoading();
                    view.klineMainView.setPeriod( R.string.PeriodMonth );
                    view.currentPeriodRes = R.string.PeriodMonth;
                    break;
                case 6:
                    view.showMorePopup( view.periodTextView );
                    shouldTrendMore = false;
                    break;
            }
        }
        return shouldTrendMore;
    }
}
