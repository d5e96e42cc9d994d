/*
 * Turns the reply to the quote request from AdvertiseClickListener into a page visit. For function
 * id 2306 it joins the current account id, the user's phone and the returned quote value into a
 * comma-separated content string. It encrypts that string with ParamEncryptor and appends it as a
 * content query parameter to the selected banner's URL before opening it through the widget. Any
 * other packet or message object is ignored.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Intent;
import android.os.Message;

import com.wellebex.quote.snapshot.QuoteRequest;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.ParamEncryptor;
import com.wellebex.winner.navigation.ResultHandler;

class AdvertiseHandler extends ResultHandler
{

    AdvertiseHandler(AdvertiseWidget advertiseWidget)
    {
        widget = advertiseWidget;
    }

    @Override
    public void onFinish()
    {
    }

    @Override
    public void onSuccess(Message msg)
    {
        if ((msg.obj instanceof Packet))
        {
            Packet packet = (Packet) msg.obj;
            switch (packet.getFunctionId())
            {
                default:
                    return;
                // answer to the quote request sent when an advertisement is clicked
                case 2306:
                {
                    QuoteRequest quote = new QuoteRequest(packet.getBody());
                    String quoteValue = String.valueOf(quote.getResultValue());
                    // selectedProduct was set by the click listener before the request went out,
                    // so it must not be cleared while a reply is pending.
                    String linkUrl = widget.selectedProduct.getUrl();
                    // Absent values become the text "null": no current account gives "null", and a
                    // stored phone equal to the default phone also gives "null", e.g.
                    // "…,101,null,null,<quote value>".
                    String content = "YOUR_APP_ID,101," + (AppCore.getInstance().getStockDataManager().getCurrentAccount() == null ? null : AppCore.getInstance().getStockDataManager().getCurrentAccount().getAccountId())
                            + "," + (AppCore.getInstance().getPreferences().getDefaultPhone().equals(AppCore.getInstance().getPreferences().getValue("user_telephone")) ? null : AppCore.getInstance().getPreferences().getValue("user_telephone"))
                            + "," + quoteValue;
                    try
                    {
                        // trim() removes surrounding whitespace before the text enters the query
                        // string; if encryption throws, the trace is printed and no page opens.
                        String contentParam = "?content=" + new ParamEncryptor("YOUR_16_CHAR_KEY").encrypt(content).trim();
                       widget.openUrl(linkUrl, contentParam,new Intent());

                        return;
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
    }

    final AdvertiseWidget widget;

}
