/*
 * Adapter that lists the futures markets by name, one row per entry of the view's marketNames. It
 * needs that array to be non-null.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;

class FuturesListAdapter extends BaseAdapter {
    final  FuturesListView view;

    FuturesListAdapter(FuturesListView futureslistview) {
        view = futureslistview;
    }

    public int getCount() { 
        return view.marketNames.length;
    }

    /**
     * The item is the market name itself, and its id is its position.
     */
    public Object getItem(int i) {
        return view.marketNames[i];
    }

    public long getItemId(int i) {
        return (long) i;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row from the layout and sets its name text, using the view's
        // context3 for the inflater.
        convertView = LayoutInflater.from(view.context3).inflate(R.layout.futures_list_item, null);
        ((TextView) convertView.findViewById(R.id.futures_name)).setText(view.marketNames[position]);
        return convertView;
    }
}
