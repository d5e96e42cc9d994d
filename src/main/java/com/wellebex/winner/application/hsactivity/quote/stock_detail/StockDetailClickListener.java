/*
 * Click listener for a stock detail view that routes by the clicked view's id: the
 * more-information view opens the information screen for the view's stock, and id 0 opens a tick
 * detail screen.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.content.Intent;
import android.view.View;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.quote.tick.ChengjiaomingxiActivity;
import com.wellebex.winner.navigation.ActivityNavigator;

class StockDetailClickListener implements View.OnClickListener
{
    final StockDetailView view;

    StockDetailClickListener( StockDetailView view )
    {
        this.view = view;
    }

    @Override
    public void onClick( View v )
    {
        // Ids other than the two cases below fall through the switch with no effect.
        switch ( v.getId() )
        {
            case R.id.TV_stock_information_more:
                ActivityNavigator.openInformationMore( view.getContext(), view.stock );
                break;
            // Id 0 is matched literally. For market type 9729 an explicit intent to
            // ChengjiaomingxiActivity carries the stock, a fixed info-site tag and the view's
            // defaultIndex as per_hand, and is sent through route "1-6-4". Other markets use the
            // generic tick-detail opener.
            case 0:
                if ( view.stock.getMarketType() == 9729 )
                {
                    Intent intent = new Intent( view.getContext(), ChengjiaomingxiActivity.class );
                    intent.putExtra( "stock_key", view.stock );
                    intent.putExtra( "info_site", "FA" );
                    intent.putExtra( "per_hand", view.defaultIndex );
                    ActivityNavigator.navigateWithIntent( view.getContext(), "1-6-4", intent );
                }
                else
                {
                    ActivityNavigator.openTickDetail( view.getContext(), view.stock );
                }
                break;
        }
    }
}
