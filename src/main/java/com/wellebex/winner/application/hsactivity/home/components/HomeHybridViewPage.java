/*
 * Builds one HybridView page per comma-separated URL and loads each page's URL only when that page
 * is first needed. createPageViews reads the "web_url_home" config. When CpscAssetChecker reports
 * the asset, the names are taken as files under the app's files directory, and otherwise the URLs
 * are used as given. The first page is loaded right away. loadPage loads any other page on demand,
 * and the tag "true" marks a page as loaded so it is not loaded twice.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.hybrid.HybridView;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.widget.HsGridView;
import com.wellebex.winner.navigation.CpscAssetChecker;

import java.util.ArrayList;
import java.util.List;

public class HomeHybridViewPage extends HsGridView {
    private boolean useLocalFiles = false;
    
    public HomeHybridViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeHybridViewPage(Context context) {
        super(context);
    }
    private ArrayList<String> urls;
    
    @Override
    protected List<View> createPageViews() {
        useLocalFiles= CpscAssetChecker.hasCpscAsset();
        
        String urlString=null;
        if(useLocalFiles){
            // 读取本地的页面文件
            String fileRoot="file:///"+getContext().getFilesDir().getPath()+"/src";
            String p=AppCore.getInstance().getConfigManager().getConfig("web_url_home");
            if(TextUtils.isEmpty(p)){
                urlString=fileRoot+"/index01.html,"+fileRoot+"/index02.html,"+fileRoot+"/index03.html";
            }else {
                // Each name is prefixed with the file root and followed by a comma, and the last
                // comma is removed. For example, "a.html,b.html" becomes
                // ".../src/a.html,.../src/b.html".
                String[] pages=p.split(",");
                StringBuffer urlsb =new StringBuffer();
                for(int i=0;i<pages.length;i++){
                	urlsb.append(fileRoot+"/"+pages[i]);
                	urlsb.append(",");
                }
                if(urlsb.length()>1)
                    urlsb.deleteCharAt(urlsb.length()-1);
                urlString=urlsb.toString();
            }
        }else{
            // In this branch the config must be set, since urlString is split below without a null
            // check.
            urlString =AppCore.getInstance().getConfigManager().getConfig("web_url_home");
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -1);
        String[] pages = urlString.split(",");
        List<View> list = new ArrayList<View>();
        
        urls =new ArrayList<String>();
        for(int i=0;i<pages.length;i++){
            HybridView view =new HybridView(getContext());
            view.setLayoutParams(lp);
            urls.add(pages[i]);
            list.add(view);
        }
        // A string of only commas splits into no pages, so the first page is loaded only when one
        // exists.
        if(urls.size()>0){
            HybridView hView =(HybridView) list.get(0);
            hView.loadUrl(pages[0]);
            hView.setTag("true");
        }
        return list;
    }
    
    @Override
    protected void loadPage(int page) {
        HybridView hView=(HybridView) getPageViews().get(page);
        if(hView.getTag()==null || !hView.getTag().equals("true")){
            hView.loadUrl(urls.get(page));
        hView.setTag("true");
        }
    }
}
