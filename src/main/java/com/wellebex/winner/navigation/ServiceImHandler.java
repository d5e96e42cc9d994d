/*
 * Handles the reply to the quote request that JumpRouter sends for ids 1-67 and 1-69, then opens a
 * web page. For a Packet with function id 2306, it reads a session id from the reply and picks
 * service_im_url or account_analyse_url according to JumpRouter.useServiceIm. It joins a fixed
 * prefix, 101, the trade account's branch number, a phone value and the session id with commas. It
 * encrypts that text with ParamEncryptor and appends it as the content query parameter. Finally it
 * opens the URL through JumpRouter.openWebView, titled with JumpRouter.currentTitle.
 */
package com.wellebex.winner.navigation;

import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.quote.snapshot.QuoteRequest;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.quote.base.items.QuoteItemsExt;

final class ServiceImHandler extends ResultHandler {

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(Message message) {
        String telNo = null;

        // Non-Packet messages are ignored, and function ids other than 2306 fall through the
        // switch without any action.
        if (message.obj != null && message.obj instanceof Packet) {

            Packet packet = (Packet) message.obj;

            final int functionId = packet.getFunctionId();
            switch (functionId) {
                case 2306:
                    // The reply data is wrapped in a QuoteRequest only to read its session id,
                    // which is then turned into text.
                    String sid = String.valueOf(new QuoteRequest(packet.getData()).getSessionId());
                    QuoteItemsExt quoteItems = AppCore.getInstance()
                            .getQuoteItemsExt();
                    String url;
                    // The flag is read when the reply arrives, not when the request was sent.
                    if (JumpRouter.useServiceIm) {
                        url = quoteItems.getUrl("service_im_url");
                    } else {
                        url = quoteItems.getUrl("account_analyse_url");
                    }

                    // With no current trade account the branch is null, and string concatenation
                    // writes it into the joined text as "null".
                    String yybNO = AppCore.getInstance().getStockDataManager().getCurrentAccount() == null
                            ? null
                            : AppCore.getInstance().getStockDataManager().getCurrentAccount().getBranchNo();
                    String mobileNo = telNo;

                    // When the user name equals the stored telephone, the user name is sent
                    // as the mobile field.
                    if (AppCore.getInstance().getPreferences().getUserName()
                            .equals(AppCore.getInstance().getPreferences()
                                    .getString("user_telephone"))) {
                        mobileNo = AppCore.getInstance().getPreferences().getUserName();
                    } else {
                        mobileNo = AppCore.getInstance().getPreferences()
                                .getString("user_telephone");
                    }

                    // The joined text takes the form prefix,101,branch,phone,sid, with the fields
                    // in exactly that order.
                    String originalStr = "YOUR_APP_ID," + "101," + yybNO + ","
                            + mobileNo + "," + sid;

                    try {
                        String encodedStr = "?content="
                                + new ParamEncryptor(
                                "REPLACE_WITH_KEY")
                                .encrypt(originalStr)
                                .trim();
                        url += encodedStr;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    JumpRouter.openWebView(url,
                            JumpRouter.currentTitle, false);


                    break;
            }

        }
    }
}
