/*
 * Turns network replies for an option ladder into list data and pushes that data to the screen.
 * Function id 5016 rebuilds the view's shared quote item list from a result set and sorts it by
 * numeric code. It then posts a UI update, stores the reply's stock codes on the view and
 * subscribes to quotes. Function id 5017 parses expiry rows into a new list and posts that list
 * instead. Both updates go through runOnUiThread, so the view's context must be an Activity or the
 * cast throws.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.app.Activity;
import android.os.Message;

import com.wellebex.sdk.model.OptionQuote;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.quote.snapshot.NumberFormats;
import com.wellebex.quote.snapshot.ResultSet;
import com.wellebex.sdk.protocol.body.packet.snapshot.entry.market.StockEntry;
import com.wellebex.winner.application.hsactivity.quote.option.view.ExpiryInfo;
import com.wellebex.winner.application.hsactivity.trade.base.bean.QuoteItem;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;

class LadderMessageHandler extends ResultHandler {
    final StockOptionLadderView ladderView;

    LadderMessageHandler(StockOptionLadderView ladderView2) {
        this.ladderView = ladderView2;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(Message m) {
        Packet packet = (Packet) m.obj;
        // A reply with any other function id is ignored and changes nothing on the view.
        if (packet.getFunctionId() == 5016) {
            ResultSet data = new ResultSet(packet.getData());
            // Clearing first means a reply replaces the whole ladder rather than appending to it.
            // The list object itself stays the same one that LadderUpdateTask later reads.
            this.ladderView.optionData.getItems().clear();
            for (int row = 0; row < data.getRowCount(); row++) {
                data.setRowIndex(row);
                DecimalFormat nf = NumberFormats.getDecimalFormat(data.getStockItem());
                OptionQuote q = (OptionQuote) data.getFieldObject((byte) 117);
                StockItem stockItem = data.getStockItem();
                StockEntry stockEntry = NumberFormats.getStockCache().find(stockItem.getCode());
                if (stockEntry != null) {
                    // defaultLimit is a static shared by every ladder view and is rewritten for
                    // each row, so each row's prices are divided by that row's own price unit. A
                    // cached stock entry takes precedence over the unit carried in the quote.
                    StockOptionLadderView.defaultLimit = stockEntry.priceUnit;
                } else {
                    StockOptionLadderView.defaultLimit = q.getPriceUnit();
                }
                // Each price text is parsed as a float and scaled down by the unit before
                // formatting. For example, a raw value of 12500 with a unit of 1000 becomes 12.5,
                // which is then printed with the stock's decimal format. Text that is not a number
                // makes Float.valueOf throw, and a unit of zero gives an infinite or NaN float
                // rather than an exception.
                this.ladderView.optionData.addItem(nf.format(Float.valueOf(q.getPriceText()).floatValue() / StockOptionLadderView.defaultLimit), "" + q.getLabel(),
                        nf.format(Float.valueOf(data.getFieldValue((byte) 52)).floatValue() / StockOptionLadderView.defaultLimit),
                        data.getFieldValue((byte) 53),
                        nf.format(Float.valueOf(data.getFieldValue((byte) 62)).floatValue() / StockOptionLadderView.defaultLimit),
                        data.getFieldValue((byte) 63), data.getStockItem(), data.getFieldValue((byte) 1),
                        nf.format(Float.valueOf(data.getFieldValue((byte) 2)).floatValue() / StockOptionLadderView.defaultLimit),
                        nf.format(Float.valueOf(data.getFieldValue((byte) 77)).floatValue() / StockOptionLadderView.defaultLimit));
            }
            // Bubble-sort the ladder rows by the numeric value of their code
            for (int end = this.ladderView.optionData.getItems().size(); end > 0; end--) {
                // This is a bubble sort. After each outer pass the largest remaining code sits at
                // index end-1, so the inner range shrinks by one. Swaps happen only on strictly
                // greater codes, so equal codes keep their arrival order.
                for (int j = 0; j < end - 1; j++) {
                    QuoteItem current = this.ladderView.optionData.getItems().get(j);
                    QuoteItem next = this.ladderView.optionData.getItems().get(j + 1);
                    if (StringUtils.parseNumber(current.getCode()) > StringUtils.parseNumber(next.getCode())) {
                        Collections.swap(this.ladderView.optionData.getItems(), j, j + 1);
                    }
                }
            }
            ((Activity) this.ladderView.context).runOnUiThread(new LadderUpdateTask(this));
            // The UI update posted just above reads the item list only when it runs, so it sees
            // the sorted rows. The codes stored here come from the result set in reply order, not
            // from the sorted list.
            this.ladderView.requestList = StringUtils.collectStockCodes(data);
            this.ladderView.subscribeQuote();
        } else if (packet.getFunctionId() == 5017) {
            // A fresh list is built for each reply and given to the task, so the UI thread
            // receives its own list rather than the shared ladder items.
            FieldParser parser = new FieldParser(packet.getData());
            ArrayList<ExpiryInfo> infos = new ArrayList<>();
            for (int row2 = 0; row2 < parser.getRowCount(); row2++) {
                parser.setRowIndex(row2);
                // Each row becomes one ExpiryInfo that holds its exe_date, exp_date and num_date
                // columns as strings, read by column name.
                ExpiryInfo info = new ExpiryInfo();
                info.exeDate = parser.getString("exe_date");
                info.expDate = parser.getString("exp_date");
                info.numDate = parser.getString("num_date");
                infos.add(info);
                parser.getString("exe_date");
                parser.getString("exp_date");
                parser.getString("num_date");
            }
            ((Activity) this.ladderView.context).runOnUiThread(new ExpiryUpdateTask(this, infos));
        }
    }
}
