/*
 * A layout that wraps a WebView together with a network error view, a reload button and a
 * whitelist of URL patterns. loadUrl switches between the page and the error view. The WEB_ERROR
 * marker shows the error asset and the error panel, while any other URL hides the panel and
 * becomes currentUrl. WinnerWebViewClient sends the marker on load errors, and the reload button
 * loads currentUrl again. A non-null tag on the inner web view makes the client open links on a
 * new screen.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.wellebex.winner.application.hsactivity.trade.stockprice.WebHomePresenter;
import com.wellebex.stockwinner.dhzq.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WinnerWebView extends LinearLayout {

    private WebView webView;
    private TitleChromeClient chromeClient;
    private WinnerWebViewClient webViewClient;
    private FrameLayout errorView;
    private Context context;
    /**
     * Patterns are checked in the order they were added, and any match whitelists a URL.
     */
    private ArrayList<Pattern> whiteList = new ArrayList<Pattern>();
    /**
     * Holds only positive results, so a URL that did not match is checked again on every call.
     */
    private HashMap<String, Boolean> whiteListCache = new HashMap<String, Boolean>();
    private WebHomePresenter homePresenter;

    public static final String WEB_ERROR_URL = "file:///android_asset/web_error/404x.html";
    public static final String WEB_ERROR = "winner_web_error";
    /**
     * The last non-marker URL passed to loadUrl, loaded again after an error.
     */
    String currentUrl ;
    public WinnerWebView(Context context){
        super(context);
        this.context = context;
        initView();
    }

    public WinnerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public WinnerWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    /**
     * Every constructor calls this. It inflates the layout, wires the reload button and both
     * clients, and enables JavaScript, DOM storage and automatic window opening.
     */
    private void initView() {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutParams);

        setOrientation(LinearLayout.VERTICAL);
        View contentView = LayoutInflater.from(context).inflate(R.layout.winner_webview_layout, null);

        addView(contentView);
        webView = (WebView) contentView.findViewById(R.id.winner_webview);
        errorView = (FrameLayout) contentView.findViewById(R.id.FL_network_error);
        contentView.findViewById(R.id.BT_reload).setOnClickListener(new WinnerReloadClickListener(this));


        webViewClient = new WinnerWebViewClient(context, this);
        chromeClient = new TitleChromeClient();
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(chromeClient);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
    }
    public void addJavascriptInterface(Object object, String name){
        webView.addJavascriptInterface(object, name);
    }

    public void addWhiteListEntry(String entry, boolean includeSubdomains) {

        try {
            if (entry.compareTo("*") == 0) {
                whiteList.add(Pattern.compile(".*"));
            } else if (includeSubdomains) {
                if (entry.startsWith("http"))
                    whiteList.add(Pattern.compile("^https?://([^/?#@:]*\\.)?" + hostRegex(entry.replaceFirst("https?://", ""))));
                else
                    whiteList.add(Pattern.compile("^https?://([^/?#@:]*\\.)?" + hostRegex(entry)));
            } else {
                if (entry.startsWith("http"))
                    whiteList.add(Pattern.compile("^https?://" + hostRegex(entry.replaceFirst("https?://", ""))));
                else
                    whiteList.add(Pattern.compile("^https?://" + hostRegex(entry)));
            }
        } catch (Exception eb) {
            eb.printStackTrace();
        }

    }

    /**
     * Quotes the host so it is matched literally. A trailing slash already ends the host;
     * otherwise an optional port must follow, then a path, query or fragment character, or the end
     * of the URL.
     */
    private static String hostRegex(String host) {
        String end = host.endsWith("/") ? "" : "(?::\\d+)?(?:[/?#]|$)";
        return Pattern.quote(host) + end;
    }

    public WebHomePresenter getWebHomeTradePresenter() {
        return homePresenter;
    }

    public WebView getWebView() {
        return webView;
    }

    /**
     * find() is used, but every pattern except .* starts with ^, so it has to match from the start
     * of the URL.
     */
    public boolean isUrlWhiteListed(String url) {
        if (whiteListCache.get(url) == null) {
            for (Pattern entry : whiteList) {
                Matcher m = entry.matcher(url);
                if (m.find()) {
                    whiteListCache.put(url, true);
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * url must not be null. The marker loads the error asset but leaves currentUrl as it was, so a
     * reload can return to the last real page.
     */
    public void loadUrl(String url) {
        if(url.equals(WEB_ERROR)){
            webView.loadUrl(WEB_ERROR_URL);
            errorView.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        }else {
            if(errorView.getVisibility() == View.VISIBLE) {
                errorView.setVisibility(View.GONE);
            }
            if(webView.getVisibility() == View.GONE) {
                webView.setVisibility(View.VISIBLE);
            }
            currentUrl=url;
            webView.loadUrl(currentUrl);
        }
    }

    /**
     * Does nothing while the web view has no URL. On the error asset it loads currentUrl again,
     * because reloading there would only show the error page again.
     */
    public void reload() {
        if(webView != null){
            if(webView.getUrl() != null){
                if(webView.getUrl().equals(WEB_ERROR_URL)){
                    loadUrl(currentUrl);
                }else{
                    webView.reload();
                }
            }
        }
    }

    public void setDownloadListener(DownloadListener listener) {
        webView.setDownloadListener(listener);
    }

    /**
     * Any non-null tag makes WinnerWebViewClient open links on a new screen instead of in place.
     */
    public void setIsOpenNewPage(boolean openNewPage) {
        if(true == openNewPage) {
            webView.setTag("isOpenNewPage");
        }else{
            webView.setTag(null);
        }
    }

    public void setWebHomeTradePresenter(WebHomePresenter homePresenter) {
        this.homePresenter = homePresenter;
    }

    /**
     * Shares the plain tag with setIsOpenNewPage. When the tag is a Bundle, it is copied into the
     * intent of links opened on a new screen.
     */
    public void setWebViewTag(Object tag) {
        webView.setTag(tag);
    }

    /**
     * A keyed tag, kept apart from the plain tag that WinnerWebViewClient checks.
     */
    public void setkeyTag(int key, Object o) {
        webView.setTag(key,o);
    }

    /**
     * Posts the load to this view's message queue so it runs later on the UI thread.
     */
    public void tryLoad() {
        post(new WinnerLoadRunnable(this));
    }
}
