/*
 * Builds Android views for list-style screens. Each builder inflates one row layout per record
 * column, form field or column pair, fills its rowname and rowvalue TextViews, and collects the
 * rows in a list given to a new DetailContainer. The record-based builders return null for a null
 * record, while buildFormList needs a non-null record. The remaining helpers create menu option
 * rows, list a market's named sub-markets and start an animation thread.
 */
package com.wellebex.winner.navigation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.common.biz.packet.DataPacket;
import com.wellebex.quote.snapshot.NumberFormats;
import com.wellebex.sdk.protocol.body.packet.snapshot.entry.market.StockEntry;
import com.wellebex.sdk.common.biz.packet.table.RecordPacket;
import com.wellebex.winner.application.hsactivity.view.AnimationThread;
import com.wellebex.winner.application.hsactivity.view.DetailContainer;
import com.wellebex.winner.model.ActivityEntry;
import com.wellebex.winner.model.DetailForm;
import com.wellebex.winner.model.FormField;
import com.wellebex.stockwinner.dhzq.R;

import java.util.ArrayList;
import java.util.List;

public class DetailViewBuilder {

    /**
     * 创建菜单界面的项目
     *
     * @param iconId     图标ID
     * @param textValue  描述文字
     * @param context    界面
     * @param onClickLis 监听
     */
    public static ViewGroup createMenuItem(int iconId, int textValue,
                                           Context context, View.OnClickListener onClickLis) {
        // The text resource id doubles as the view id, so one shared listener can tell items apart
        // with getId(). The icon button is made non-focusable and non-clickable so taps reach the
        // row's listener.
        View optionView = View.inflate(context, R.layout.trade_menulist_item,
                null);
        ImageButton btn = (ImageButton) optionView
                .findViewById(R.id.icon_image);
        btn.setBackgroundResource(iconId);
        btn.setFocusable(false);
        btn.setClickable(false);
        TextView textView = (TextView) optionView.findViewById(R.id.textview);
        textView.setText(textValue);
        optionView.setId(textValue);
        optionView.setOnClickListener(onClickLis);

        return (ViewGroup) optionView;
    }

    private static ViewGroup createDetailRow(Context context, String rowname,
                                             String rowvalue) {

        LinearLayout detailRowLayout = new LinearLayout(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The row layout is inflated into a fresh LinearLayout and attached to it, so the returned
        // wrapper is the row and findViewById searches the inflated children.
        inflater.inflate(R.layout.winner_detail_list_item, detailRowLayout,
                true);

        TextView nameView = (TextView) detailRowLayout
                .findViewById(R.id.rowname);

        // A colon is appended to the caption, e.g. "Price" shows as "Price:".
        nameView.setText(rowname + ":");

        TextView valueView = (TextView) detailRowLayout
                .findViewById(R.id.rowvalue);

        valueView.setText(rowvalue);

        return detailRowLayout;
    }

    /**
     * Returns null for a null record. Otherwise there is one "caption:" / value row per column the
     * record shows, in column order.
     */
    public static DetailContainer buildDetailList(Context context, RecordPacket record) {

        List<ViewGroup> itemlist = new ArrayList<ViewGroup>();
        DetailContainer detailList = new DetailContainer(context, itemlist);
        if (record == null) {
            return null;
        }
        int colIds[] = record.getColumnIds();
        for (int i = 0; i < colIds.length; i++) {
            String caption = record.getColumnCaption(colIds[i]);
            String value = record.getColumnValue(colIds[i]);
            itemlist.add(DetailViewBuilder.createDetailRow(context, caption,
                    value));
        }
        return detailList;
    }

    public static DetailContainer buildFormList(Context context,
                                                DetailForm model, DataPacket record) {
        List<ViewGroup> itemlist = new ArrayList<ViewGroup>();
        DetailContainer detailList = new DetailContainer(context, itemlist);

        // Tags are tried in order and the first that gives a value decides: an empty value
        // becomes null. When no tag gives a value, the field key is read instead.
        // record must not be null.
        for (FormField field : model.getFields()) {
            String value = null;
            if (field.getTags() != null) {
                for (String tag : field.getTags()) {
                    value = record.getValue(tag);
                    if (value != null && value.length() == 0)
                        value = null;
                    else if (value != null)
                        break;
                }
            }
            // The key fallback also covers a tag value that was empty, e.g. tags [a, b] with a =
            // "" and b = "5" give "5", while both empty fall back to getValue(key).
            value = (value == null || value.length() == 0) ? record.getValue(field
                    .getKey()) : value;
            // A value map turns raw values into display text and keeps the raw value when it has
            // no entry, e.g. {"5": "Yes"} turns "5" into "Yes" and leaves "7" as "7".
            if (field.hasValueMap()) {
                String valueText = field.getValueMap().get(value);
                value = valueText == null ? value : valueText;
            }
            // A field whose final value is null or only whitespace gets no row, so the form can
            // have fewer rows than fields.
            if (value != null && value.trim().length() != 0) {
                itemlist.add(DetailViewBuilder.createDetailRow(context, field.getLabel(), value));
            }
        }
        return detailList;
    }

    /**
     * 取大盘下的子市场
     */
    public static ArrayList<ActivityEntry> getSubMarketList(int standardMarket) {
        ArrayList<ActivityEntry> subMarketlist = new ArrayList<ActivityEntry>();
        // Blank names are skipped and the rest trimmed; a null or empty sub-market list gives an
        // empty result, never null.
        List<StockEntry> list = NumberFormats.getInstance().getSubMarkets(
                (short) standardMarket);
        if (list != null && list.size() > 0) {
            for (StockEntry stock : list) {
                if (!StringUtils.isBlank(stock.name)) {
                    subMarketlist.add(new ActivityEntry(R.string.mt_stockSubMarket, stock.name
                            .trim(), 0, stock.marketType));
                }
            }
        }
        return subMarketlist;
    }

    public static void playAnimation(View view, int animation, boolean b) {
        // Each call starts a new thread; nothing here waits for it or stops it.
        AnimationThread aniThread = new AnimationThread(view, animation, b);
        aniThread.start();
    }

    /**
     * 创建行情详情界面的行
     */
    private static ViewGroup createQuoteRow(Context context, String rowname,
                                            String rowvalue) {
        LinearLayout detailRowLayout = new LinearLayout(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.winner_quote_detail_list_item,
                detailRowLayout, true);
        TextView nameView = (TextView) detailRowLayout
                .findViewById(R.id.rowname);
        // Unlike createDetailRow, the caption is shown as given, without a colon, in the quote row
        // layout.
        nameView.setText(rowname);

        TextView valueView = (TextView) detailRowLayout
                .findViewById(R.id.rowvalue);

        valueView.setText(rowvalue);
        return detailRowLayout;
    }

    /**
     * 创建行情详情界面的列表
     */
    public static DetailContainer buildQuoteDetailList(Context context,
                                                       RecordPacket record) {
        List<ViewGroup> itemlist = new ArrayList<ViewGroup>();
        DetailContainer detailList = new DetailContainer(context, itemlist);
        if (record == null) {
            return null;
        }
        int colIds[] = record.getColumnIds();
        for (int i = 0; i < colIds.length; i++) {
            String caption = record.getColumnCaption(colIds[i]);
            String value = record.getColumnValue(colIds[i]);
            itemlist.add(DetailViewBuilder.createQuoteRow(context, caption,
                    value));
        }
        return detailList;

    }

    /**
     * 创建基金详情的每行详情
     */
    private static ViewGroup createFundRow(Context context, String row1,
                                           String row2) {
        LinearLayout detailRowLayout = new LinearLayout(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.winner_fund_fixedinvest_detail_list_item,
                detailRowLayout, true);
        TextView nameView = (TextView) detailRowLayout
                .findViewById(R.id.rowname);
        nameView.setText(row1);

        TextView valueView = (TextView) detailRowLayout
                .findViewById(R.id.rowvalue);

        valueView.setText(row2);
        return detailRowLayout;
    }

    /**
     * 创建基金详情的列表，每行显示两列
     */
    public static DetailContainer buildFundDetailList(Context context,
                                                      RecordPacket record) {
        List<ViewGroup> itemlist = new ArrayList<ViewGroup>();
        DetailContainer detailList = new DetailContainer(context, itemlist);
        if (record == null) {
            return null;
        }
        String caption1;
        String caption2;
        String value1;
        String value2;
        int colIds[] = record.getColumnIds();
        // Columns are paired per row, e.g. 5 columns give rows (0,1), (2,3) and (4, empty), since
        // the right cell is cleared when i + 1 equals the column count.
        for (int i = 0; i < colIds.length; i = i + 2) {
            caption1 = record.getColumnCaption(colIds[i]);
            value1 = record.getColumnValue(colIds[i]);

            caption2 = "";
            value2 = "";
            if (i + 1 < colIds.length) {
                caption2 = record.getColumnCaption(colIds[i + 1]);
                value2 = record.getColumnValue(colIds[i + 1]);
            }

            // Each cell shows caption, colon and tab before its value, e.g. "Rate:\t3.5".
            String result1 = caption1 + ":\t" + value1;
            String result2 = caption2 + ":\t" + value2;
            if (i + 1 == colIds.length) {
                result2 = "";
            }
            itemlist.add(DetailViewBuilder.createFundRow(context, result1,
                    result2));
        }
        return detailList;
    }

}
