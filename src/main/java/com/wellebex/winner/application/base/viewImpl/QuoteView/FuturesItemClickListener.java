package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.titlebar.ViewNavigator;

class FuturesItemClickListener implements AdapterView.OnItemClickListener {
    final  FuturesListView view;

    FuturesItemClickListener(FuturesListView futureslistview) {
        view = futureslistview;
    }

    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        Bundle bundle = new Bundle();
        // Integer.decode accepts decimal, "0x" or "#" hex, and leading-zero octal, and the result
        // is cut to a short. marketCodes and marketNames must share the list's indexes.
        bundle.putInt("market_type", Integer.decode(view.marketCodes[position]).shortValue());
        bundle.putString("market_name", view.marketNames[position]);        
        ViewNavigator.getInstance().showView("1-13", bundle);
    }
}
