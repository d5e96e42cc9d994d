/*
 * One row of a stock news list. It inflates a message layout, shows the item's title in white and
 * its send time, and puts an icon above the time for items sent today.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;
import com.wellebex.winner.navigation.StringUtils;

import java.util.Calendar;

public class MyStockInfoItemView extends DataSetTableView
{

    private TextView dateView;
    private int textColor;
    private TextView titleView;

    public MyStockInfoItemView(Context context)
    {
        super(context);
        inflate(getContext(), R.layout.message_list_item, this);
        TextView viewTxt = (TextView) findViewById(R.id.message_content);
        titleView = viewTxt;
        viewTxt.setTextColor(Color.WHITE);

        dateView = (TextView) findViewById(R.id.message_date);
    }

    @Override
    public void bindData(FieldParser item, int index)
    {
        super.bindData(item, index);
        String msgTitle = item.getString("vc_title");

        titleView.setText(msgTitle);
        String msgDate = item.getString("l_send_time");
        String msgDay = item.getString("l_send_date").substring(0, 8);
        String today = StringUtils.formatDate(Calendar.getInstance());
        if (!StringUtils.isEmpty(msgDay) && msgDay.equals(today))
            dateView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.infonew_btn), null, null);

        dateView.setText(StringUtils.formatTime(msgDate));

        if (textColor != 0)
            titleView.setTextColor(textColor);
    }
}
