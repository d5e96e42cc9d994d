/*
 * Receives network replies for the vote screen and routes them by function id and, where two
 * requests share an id, by event id. Replies 7805 and 7806 go to loadRefCodes, parseVoteMotions,
 * loadStockCodes or parseVoteList on the activity, and 28558 shows the submit outcome as a toast.
 * Reply 840 configures the activity's WebView and loads the vote page. The handler is also the
 * parent of the WebView client, chrome client and back key listener it creates.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.os.Message;
import android.webkit.WebSettings;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.protocol.common.business.packet.trade.AuthProductResponse;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;

class StockNetVoteResponseHandler extends ResultHandler{
    final StockNetVote vote;

    StockNetVoteResponseHandler(StockNetVote vote) {
        this.vote = vote;
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onSuccess(Message msg) {
        Packet p = Packet.class.cast(msg.obj);
        byte[] buffer = ((Packet) msg.obj).getMessageBody();

        // Event ids tell apart two outstanding queries: a match on pendingQueryId fills code
        // lists, and a match on pendingStockQueryId fills vote content. A reply matching neither
        // is dropped.
        if(p.getFunctionId() == 7805){
            if(p.getEventId() == vote.pendingQueryId){
                vote.loadRefCodes(p);
            }else if(p.getEventId() == vote.pendingStockQueryId){
                vote.parseVoteMotions(p);
            }
        }

        // This chain is separate from the 7805 check above, so a 7805 reply also passes through
        // here; it matches none of these branches and nothing more happens.
        if(p.getFunctionId() == 7806){
            if(p.getEventId() == vote.pendingQueryId){
                vote.loadStockCodes(p);
            }else if(p.getEventId() == vote.pendingStockQueryId){
                vote.parseVoteList(p);
            }
        }else if(p.getFunctionId() == 28558) {
            AuthProductResponse response = new AuthProductResponse(p.getMessageBody());
            // A non-empty error_result is shown as it is. Only when it is empty does error_code
            // decide: "0" gives the success text and any other code gives the failure text.
            String msgBuff = response.getString("error_result");
            if (StringUtils.isEmpty((CharSequence) msgBuff)) {
                String code = response.getString("error_code");
                if (code.equals("0")) {
                    msgBuff = "提交成功!";
                } else {
                    msgBuff = "提交失败!";
                }
            }
            StringUtils.showToast(vote, msgBuff);
        }else if (p.getFunctionId() != 217){
            if (p.getFunctionId() == 840) {
                FieldParser parser = new FieldParser(buffer);

                // No rows means the query returned nothing usable, so the parser's error text is
                // toasted and the WebView is left untouched.
                if (parser.getRowCount() > 0) {
                    vote.exchangeTypeText = parser.getString("check_string");
                    vote.stockCodeText = parser.getString("servticket_id");

                    // The two fields just stored are passed to buildWebUrl together with the
                    // activity's base url.
                    String url = vote.buildWebUrl(vote.stockCodeText, vote.exchangeTypeText, vote.url);

                    // The clients, settings and key listener are all set before loadUrl, so the
                    // first page load already uses them.
                    vote.webView.setWebViewClient(new StockNetVoteWebViewClient(this));
                    // 启用javascript
                    WebSettings ws = vote.webView.getSettings();
                    ws.setJavaScriptEnabled(true);
                    ws.setDefaultTextEncodingName("gb2312");

                    vote.webView.getSettings().setDatabaseEnabled(true);
                    // Mode 0 is Context.MODE_PRIVATE, so the web database lives in the app's
                    // private "database" directory.
                    String dir = vote.getDir("database", 0).getPath();
                    vote.webView.getSettings().setDatabasePath(dir);

                    // enable DOM storage
                    vote.webView.getSettings().setDomStorageEnabled(true);
                    // 8 * 1024 * 1024 gives 8,388,608 bytes of application cache.
                    vote.webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
                    String appCacheDir = vote.getApplicationContext().getCacheDir().getAbsolutePath();
                    vote.webView.getSettings().setAppCachePath(appCacheDir);
                    vote.webView.getSettings().setAllowFileAccess(true);
                    vote.webView.getSettings().setAppCacheEnabled(true);

                    vote.webView.setWebChromeClient(new StockNetVoteWebChromeClient(this));
                    // 按返回键时网页后退
                    vote.webView.setOnKeyListener(new StockNetVoteBackKeyListener(this));

                    vote.webView.loadUrl(url);
                } else {
                    StringUtils.showToast(vote, parser.getErrorInfo());
                }
            }
        }
    }
}
