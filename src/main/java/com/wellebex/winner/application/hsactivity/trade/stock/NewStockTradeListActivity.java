/*
 * Base for list screens whose rows are drawn by the view class given as type argument T.
 * receiveResponse parses raw bytes into the shared response field and posts a QueryResultRunnable
 * to the UI thread. handleQueryResult saves and displays a result and shows a toast when it has no
 * rows. showResultList builds a TradeListAdapter for T, or falls back to the parent's display when
 * T cannot be resolved.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;
import android.widget.Toast;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.hsactivity.base.adapter.TradeListAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.application.hsactivity.trade.items.SixNewStockTradeView;
import com.wellebex.winner.navigation.StringUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * 新股交易列表界面
 */
public abstract  class NewStockTradeListActivity<T extends SixNewStockTradeView> extends TradeAbstractListActivity{

    protected Map<Integer, String> columnNames;
    
    
    @SuppressWarnings("unchecked")
	public void handleQueryResult(final FundListResponse queryThread) {
        if (queryThread != null) {
            saveQueryResult(queryThread);
            showResultList(queryThread);
            // The else binds to the inner if. With zero rows, noDataTip is shown when set and
            // "无记录" otherwise, and with any rows no toast appears.
            if (queryThread.getRowCount() == 0)
              if (!StringUtils.isEmpty((CharSequence) noDataTip))
                Toast.makeText(this, noDataTip, Toast.LENGTH_SHORT)
                        .show();
              else
                  Toast.makeText(this, "无记录", Toast.LENGTH_SHORT)
                    .show();
        }
    }
    
    @Override
    protected void receiveResponse(byte[] buff, int nEventIndex) {
        // The parsed response is stored before the runnable is posted.
        response = new FundListResponse(buff);
        response.setEventIndex(nEventIndex);
        runOnUiThread(new QueryResultRunnable(this));
    }
    
    protected void showResultList(FundListResponse queryThread) {
        // A null view class means the subclass's type argument could not be read, so the parent's
        // generic display is used.
        if (getItemViewClass() == null) {
            super.displayQueryResult(queryThread);
        } else {
            TradeListAdapter viewAdapter = new TradeListAdapter(
                getApplicationContext(), getItemViewClass());
            viewAdapter.setColumnNames(columnNames);
            // A formatter, when given, takes precedence over the field list and extras.
            if(getItemFormatter()!=null)
            {
                viewAdapter.bindData(queryThread,getItemFormatter());
            }else
            {
                viewAdapter.setData(queryThread, getListFields(), getListExtras());
            }
            applyListAdapter(viewAdapter);
        }

    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        super.onWellebexCreate(savedInstanceState);
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
	protected Class<T> getItemViewClass() {
        // 得到泛型的class
        Class<T> clazz = null;
        try {
            // Works only when the runtime class directly extends this type with a concrete class
            // argument, such as class X extends NewStockTradeListActivity<SomeView>. Otherwise a
            // cast throws, the exception is swallowed, and null is returned.
            Type type = getClass().getGenericSuperclass();
            Type[] trueType = ((ParameterizedType) type).getActualTypeArguments();
            clazz = (Class) trueType[0];
        } catch (Exception e) {

        }
        return clazz;
    }
}
