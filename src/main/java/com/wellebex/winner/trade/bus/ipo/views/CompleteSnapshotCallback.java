/*
 * Fills the price and change columns of CompleteCalendarListView from a quote snapshot keyed by
 * the codes list. For each code it reads a price and writes it to column 7. It then replaces
 * column 8 with the percent change against the issue price in column 3, colored by comparing the
 * two. Rows are matched to codes by index, so codes and items must keep the same order.
 */
package com.wellebex.winner.trade.bus.ipo.views;

import com.wellebex.winner.json.JSONException;
import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.navigation.QuoteColors;
import com.wellebex.winner.network.http.HttpCallback;
import com.wellebex.winner.network.http.HttpResponse;
import com.wellebex.winner.network.http.packet.HttpPacket;
import com.wellebex.winner.trade.views.listview.ItemText;

class CompleteSnapshotCallback implements HttpCallback {

    final CompleteCalendarListView owner;

    CompleteSnapshotCallback(CompleteCalendarListView completecalendarlistview) {
        owner = completecalendarlistview;
    }

    @Override
    public void onResponse(HttpResponse response) {
        HttpPacket packet = new HttpPacket(response);
        JSONObject rsp = packet.getJson();
        try {
            JSONObject snapshot =
                    rsp.getJSONObject("data").getJSONObject("snapshot");
            for (int i = 0; i < owner.codes.size(); i++) {
                float now;
                // This lookup sits outside the inner try, so a code missing from the snapshot ends
                // the whole loop through the outer catch, and no refresh is posted.
                String nows = snapshot
                        .getJSONArray(owner.codes.get(i)).getString(2);
                // A non-numeric price for one row is swallowed here, and that row keeps its
                // earlier columns.
                try {
                    now = Float.valueOf(nows);
                    // fall back to the field at index 3 when the price at index 2 is not positive
                    if (now <= 0) {
                        nows = snapshot
                                .getJSONArray(owner.codes.get(i)).getString(3);
                        now = Float.valueOf(nows);
                    }
                    owner.items.get(i).setColumn7(new ItemText(nows));
                    Float last = Float.valueOf(owner.items.get(i).getColumn3()
                            .getText());
                    // Change is (now - last) / last * 100. For example, now 15 and last 12 give
                    // 25.00%.
                    ItemText zhang =
                            new ItemText(owner.priceFormat
                                    .format((now - last) / last * 100) + "%");
                    zhang.setTextColor(QuoteColors.compareColor(now, last));
                    owner.items.get(i).setColumn8(zhang);
                } catch (Exception e2) {
                }
            }
            owner.adapter.setItems(owner.items);
            owner.handler.post(new SnapshotRefreshRunnable(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Exception arg0) {
    }
}
