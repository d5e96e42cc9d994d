/*
 * Adapter that shows view.indexQuotes, one cell per index, inside MyStockView's index grid. Cells
 * are inflated once and reused through an IndexViewHolder kept in the view tag. The text is filled
 * in by MyStockView.bindIndexView, so this adapter handles only layout and lookup.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.model.StockInfo;

class IndexAdapter extends BaseAdapter {
    final MyStockView view;

    IndexAdapter(MyStockView view) {
        this.view = view;
    }

    @Override
    public int getCount() {
        return view.indexQuotes.size();
    }

    @Override
    public Object getItem(int position) {
        return view.indexQuotes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are simply the positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IndexViewHolder holder = null;
        // A new cell is inflated only when no recycled view is offered; otherwise its holder is
        // read back from the tag.
        if (convertView == null) {
            holder = new IndexViewHolder(view);
            convertView = View.inflate(view.context2, R.layout.my_stock_index_item, null);
            // Each cell is a third of the screen width, such as 360 px on a 1080 px screen, so
            // three cells span the screen.
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(SplashActivity.screenWidth / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
            convertView.setLayoutParams(params);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_my_stock_index_name);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_my_stock_index_price);
            holder.changeView = (TextView) convertView.findViewById(R.id.tv_my_stock_index_updown);
            holder.changePercentView = (TextView) convertView.findViewById(R.id.tv_my_stock_index_updownprecent);
            convertView.setTag(holder);
        } else {
            holder = (IndexViewHolder) convertView.getTag();
        }
        // Binding runs for new and reused cells alike, so a reused cell never keeps the previous
        // index's values.
        StockInfo info = view.indexQuotes.get(position);
        view.bindIndexView(info, holder);
        return convertView;
    }

}
