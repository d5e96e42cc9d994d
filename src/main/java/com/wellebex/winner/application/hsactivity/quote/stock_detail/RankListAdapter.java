/*
 * Serves rows backed by the activity's stockSnapshot. The snapshot's count sets the row count, and
 * its shared cursor is moved to each position before reading. getView reuses recycled rows through
 * ItemViewHolder and builds the cells with QuoteRowBuilder from fieldIndexes. It fills name, code
 * and price, then fills the last column from the cell chosen by the activity's selected tab.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.base.adapter.CellValue;
import com.wellebex.winner.navigation.QuoteRowBuilder;

/**
 * Builds rank rows from activity.stockSnapshot by moving its cursor. A null listData gives an empty
 * list.
 */
class RankListAdapter extends BaseAdapter {
    /**
     * Read on every call, so a new stockSnapshot or a different selected tab shows on the next
     * refresh.
     */
    StockDetailActivity activity;
    /**
     * cellValues follow this order, so cellValues[3] is field 4 and cellValues[6] is field 13.
     */
    private byte[] fieldIndexes = {0, 1, 2, 4, 7, 12, 13};

    RankListAdapter(StockDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null snapshot gives zero rows. getItem and getView move the snapshot without a null
        // check.
        if (activity.stockSnapshot != null) {
            return activity.stockSnapshot.getCount();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Moving the cursor is a side effect, so later reads of stockSnapshot see this position
        // until something moves it again.
        activity.stockSnapshot.moveTo(position);
        return activity.stockSnapshot.getCodeInfo();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so row 3 has id 3.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder viewHolder = null;
        // A new row is inflated and its four text views are looked up once, then kept in the
        // view's tag for reuse.
        if (convertView == null) {
            viewHolder = new ItemViewHolder(activity);
            convertView = LinearLayout.inflate(activity, R.layout.quote_main_stock_item, null);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.stock_name);
            viewHolder.codeText = (TextView) convertView.findViewById(R.id.stock_code);
            viewHolder.priceText = (TextView) convertView.findViewById(R.id.stock_new_price);
            viewHolder.percentText = (TextView) convertView.findViewById(R.id.stock_percent);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ItemViewHolder) convertView.getTag();
        }
        // The cursor must be moved here before building the row, because getItem and other callers
        // move it too.
        activity.stockSnapshot.moveTo(position);
        // Following fieldIndexes, cellValues[0], [1] and [2] are fields 0, 1 and 2, used for name,
        // code and price.
        CellValue[] cellValues = QuoteRowBuilder.createCells(activity.stockSnapshot, fieldIndexes);
        viewHolder.nameText.setText(cellValues[0].getText());
        viewHolder.codeText.setText(cellValues[1].getText());
        viewHolder.priceText.setText(cellValues[2].getText());
        // The price takes its cell's color as well as its text.
        viewHolder.priceText.setTextColor(cellValues[2].getColor());
        // 最后一列显示的字段取决于当前选中的标签
        switch (activity.tabView.getSelectedIndex()) {
            // Tabs 1 and 2 share field 4. An index outside 1 to 5 leaves the last column with the
            // recycled row's old text and color.
            case 1:
            case 2:
                // Tabs 1 and 2 show cellValues[3], which is field 4.
                viewHolder.percentText.setText(cellValues[3].getText());
                viewHolder.percentText.setTextColor(cellValues[3].getColor());
                break;
            case 3:
                // Tab 3 shows cellValues[4], which is field 7.
                viewHolder.percentText.setText(cellValues[4].getText());
                viewHolder.percentText.setTextColor(cellValues[4].getColor());
                break;
            case 4:
                // Tab 4 shows cellValues[5], which is field 12.
                viewHolder.percentText.setText(cellValues[5].getText());
                viewHolder.percentText.setTextColor(cellValues[5].getColor());
                break;
            case 5:
                // Tab 5 shows cellValues[6], which is field 13.
                viewHolder.percentText.setText(cellValues[6].getText());
                viewHolder.percentText.setTextColor(cellValues[6].getColor());
                break;
        }

        return convertView;
    }
}
