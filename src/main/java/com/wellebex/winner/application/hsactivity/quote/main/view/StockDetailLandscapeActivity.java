/*
 * Full-screen landscape screen for one stock's chart. onCreate reads the stock and a landscape
 * type from the launching Intent, finds ColligateLandscapeChartView and calls initStockView with
 * them and the time extra. onResume registers the activity for push and onPause unregisters it, so
 * onPush gets messages only while the screen is in front. Type 205 pushes go to refreshDetail, and
 * other pushes containing the stock feed the chart's quote and detail updates. On back, the
 * current stock and the stock view's result code are returned to the caller.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.quote.snapshot.PushMessage;
import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.push.ListProvider;
import com.wellebex.winner.push.PushManager;

import java.util.ArrayList;
import java.util.List;

public class StockDetailLandscapeActivity extends Activity implements ListProvider {
    
    private StockInfo stock;
    private ColligateLandscapeChartView chartView;
    private String landscapeType = "";
    
    private void initViews () {
        chartView = (ColligateLandscapeChartView)this.findViewById(R.id.colligate_landscape_chart_view);
    }

    /**
     * 获取上一个页面传递过来的对象，调用图形
     */
    private void loadChart() {
        // initViews must have found chartView first; onCreate calls the two in that order.
        String sType = getIntent().getStringExtra("quote_stock_time");
        chartView.initStockView(stock, landscapeType, sType);
        
    }
    
    @Override
    public void onPush (PushMessage p) {
        if (p.getType() == 205) {
            chartView.refreshDetail(p);
        } else if (p.containsStock(stock.getItem())) {
            chartView.onQuoteUpdate((QuoteSnapshot)p);
            
            chartView.onDetailUpdate(p);

        }
    }
    
    /**
     * Uses chartView, so it only works after onCreate has run initViews.
     */
    public void setStock (StockInfo s) {
        this.stock = s;
        
        chartView.setStock(stock, landscapeType);
    }
    
    @Override
    public List<StockItem> getStockItems () {
        // A new list on each call, empty while no stock is set.
        List<StockItem> l = new ArrayList<StockItem>();
        if (stock != null) {
            l.add(stock.getItem());
        }
        return l;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws when the feature
        // is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.stock_detail_landscape_activity);

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            
        
        final StockInfo s = (StockInfo)getIntent().getSerializableExtra("stock_key");
        this.stock = s;
        landscapeType = getIntent().getStringExtra("stock_detail_landscape_type");
        
        initViews();
        loadChart();
    }
      
    
    @Override
    protected void onDestroy() {
        chartView.release();
        super.onDestroy();
    }


    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        
        // The result is set before super handles the key, because default back handling finishes
        // the activity and the result must already be in place.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent i = new Intent();
            i.putExtra("stock_key", this.stock);
            setResult(chartView.getStockView().getResultCode(), i);
        }
        
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PushManager.unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PushManager.register(this);
    }

}
