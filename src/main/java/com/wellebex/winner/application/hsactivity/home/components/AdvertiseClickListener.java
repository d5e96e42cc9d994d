/*
 * Click handler for one advertisement image. It stores the clicked BannerItem on the widget as
 * selectedProduct and may log a TCAgent event. It then either sends a quote request, whose reply
 * AdvertiseHandler turns into navigation, or opens the banner's URL at once through the widget.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Intent;
import android.view.View;

import com.wellebex.quote.snapshot.QuoteRequest;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.model.BannerItem;
import com.wellebex.winner.network.NetworkSender;
import com.tendcloud.tenddata.TCAgent;

class AdvertiseClickListener implements View.OnClickListener {

    final AdvertiseWidget widget;

    AdvertiseClickListener(AdvertiseWidget advertiseWidget, int index) {
        widget = advertiseWidget;
        // position is the image's index in the strip and offsets the event id, so the third image
        // (index 2) logs event "100009".
        position=index;
    }

    @Override
    public void onClick(View view) {
        // The tag was set on each image by AdvertiseWidget.attachTo; the handler later reads this
        // selection back from the widget.
        widget.selectedProduct = (BannerItem) view.getTag();
        // The event is sent only when config talkigdata_enable is exactly "1"; getString must
        // return a non-null value here.
        if (AppCore.getInstance().getConfigManager().getString("talkigdata_enable").equals("1"))
            TCAgent.onEvent(view.getContext(), "" + (100007 + position), widget.selectedProduct.getTitle());
        if ("sxzq".equals(AppCore.getInstance().getConfigManager().getString("app_type"))) {
            final QuoteRequest request = new QuoteRequest();
            request.setStock(new StockItem("4352-1A0001"));
            NetworkSender.send(request, widget.handler);
        } else{
            widget.openUrl(widget.selectedProduct.getUrl(), "", new Intent());
        }
    }


    final int position;
}
