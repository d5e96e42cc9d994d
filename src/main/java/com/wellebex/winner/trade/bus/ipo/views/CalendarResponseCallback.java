/*
 * Adapts the HTTP callback to a calendar view: each response is wrapped in an HttpPacket and
 * handed to that view's handleResponse. Errors do nothing, so the list stays as it was.
 */
package com.wellebex.winner.trade.bus.ipo.views;

import com.wellebex.winner.network.http.HttpCallback;
import com.wellebex.winner.network.http.HttpResponse;
import com.wellebex.winner.network.http.packet.HttpPacket;

class CalendarResponseCallback implements HttpCallback {

    final CalendarListView view;

    CalendarResponseCallback(CalendarListView calendarListView) {
        view = calendarListView;
    }

    @Override
    public void onResponse(HttpResponse response) {
        view.handleResponse(new HttpPacket(response));
    }

    @Override
    public void onError(Exception arg0) {
    }
}
