/*
 * Cancel list (撤单) for ETF subscription and redemption orders. onWellebexCreate maps the
 * activity_id extra to withdraw type "4", "5" or "1" before base creation. loadData turns that
 * type into one of three list queries and sets funcId to match. onMessage feeds handleMessage,
 * which draws list replies and reports cancel results, reloading after a successful cancel. Row
 * buttons share one cached CancelClickListener, and dialogs use SSCCConfirmListener or
 * NegativeClickListener.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsNameForETF;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

/**
 * 申赎撤单
 */
public class SSCCActivity extends
        TradeListActivity<SixInfoButtonViewBsNameForETF> {
    /**
     * Holds the activity_id extra until onWellebexCreate replaces it with "4", "5" or "1".
     */
    String withdrawType;
    int withdrawStep;
    /**
     * Created on the first call to getButtonClickListener and reused after that, so every row
     * shares one listener.
     */
    private View.OnClickListener clickListener;


    EditText editText;
    TextView titleView;

    @Override
    public View.OnClickListener getButtonClickListener() {
        if (clickListener == null) {
            clickListener = new CancelClickListener(this);
        }
        return clickListener;
    }





    @Override
    public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
        // A new listener is built on each call.
        return new NegativeClickListener(this);
    }


    @Override
    protected void handleMessage(byte[] data, int event) {

        // Codes 28430, 28431 and 7711 carry cancel results and share the same handling. Codes
        // 9836, 9838 and 7723 carry list replies. Any other code is ignored.
        switch (event) {

            case 28430: {
                FieldParser packet = new FieldParser(data);
                // A non-null result counts as a successful cancel; the current list is redrawn and
                // then reloaded with loadData.
                if (packet.getResult() != null) {
                    showToast("撤单委托提交成功！");
                    showResponse(response);
                    loadData();
                } else
                    showToast("撤单委托提交失败！");

                break;
            }

            case 9836: {
                // The reply replaces the inherited response, so the next showResponse, including
                // the one after a cancel, draws this list.
                super.response = new FundListResponse(data);
                showResponse(response);
                break;
            }

            // The three list codes equal the funcId values loadData assigns: 9838 for type 4, 9836
            // for type 5 and 7723 otherwise.
            case 9838: {
                super.response = new FundListResponse(data);
                showResponse(response);
                break;
            }
            case 28431: {
                FieldParser packet = new FieldParser(data);
                if (packet.getResult() != null) {
                    showToast("撤单委托提交成功！");
                    showResponse(response);
                    loadData();
                } else
                    showToast("撤单委托提交失败！");

                break;
            }
            case 7711: {
                FieldParser packet = new FieldParser(data);
                if (packet.getResult() != null) {
                    showToast("撤单委托提交成功！");
                    showResponse(response);
                    loadData();
                } else
                    showToast("撤单委托提交失败！");

                break;
            }
            case 7723: {
                super.response = new FundListResponse(data);
                showResponse(response);
                break;
            }
        }

    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // funcId is set here and reset in loadData to match the list being queried.
        this.funcId = 7723;
        // This text shows when the queried list has no rows.
        emptyMessage = "当前您没有可撤单！";
        this.setContentView(R.layout.trade_withdraw_activity);
        this.withdrawMode = true;
        ((TextView) findViewById(R.id.operate)).setText("操作");

        // For example, "1-21-13-2-7" becomes "4", "1-21-13-2-8" becomes "5", and any other id,
        // such as "1-21-13-1-2", becomes "1". This mapping runs before super.onWellebexCreate.
        withdrawType = getIntent().getStringExtra("activity_id");
        if (withdrawType.equals("1-21-13-2-7"))
            withdrawType = "4";
        else if (withdrawType.equals("1-21-13-2-8"))
            withdrawType = "5";
        else
            withdrawType = "1";

        super.onWellebexCreate(savedInstanceState);
    }

    @Override
    protected void onMessage(byte[] data, int event) {
        // Every incoming message goes through handleMessage, so a subclass changes event handling
        // by overriding that one method, as MoneySSCCActivity does.
        handleMessage(data, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public String getActionName() {
        return "撤单";
    }

    @Override
    public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
        // A new confirm listener is built on each call.
        return new SSCCConfirmListener(this);
    }

    @Override
    protected boolean loadData() {

        // The progress dialog opens before any of the three queries is sent.
        showProgressDialog();

        // After onWellebexCreate withdrawType holds only "4", "5" or "1", so the parse yields one
        // of those.
        int wType = Integer.valueOf(withdrawType);
        // Each type sends its own query and sets funcId to match; any type other than 4 or 5 falls
        // back to 7723.
        if (wType == 4) {
            // For example, withdrawType "4" gives wType 4, so funcId becomes 9838 and an index
            // request is sent.
            funcId = 9838;
            TradeRequests.sendIndexRequest(handler, null);
        } else if (wType == 5) {
            funcId = 9836;
            TradeRequests.sendFundNameRequest(handler, null);
        } else {
            funcId = 7723;
            TradeRequests.sendStringQuery(handler, null);
        }


        return true;
    }



}
