/*
 * A chrome client that copies each received page title into its title view, and does nothing while
 * that view is null.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

public class TitleChromeClient  extends WebChromeClient  {
    private TextView titleView;
    public TitleChromeClient(){
        super();
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if(titleView == null)
            return;
        titleView.setText(title);
    }
}
