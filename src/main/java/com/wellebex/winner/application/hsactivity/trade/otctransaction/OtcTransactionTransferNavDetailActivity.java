/*
 * Shows the details of one OTC transfer quote that was passed in through the intent, along with
 * the product's current net asset value. onWellebexCreate reads the OtcQuoteInfo extra, fills the
 * static fields with showProduct, and chooses how the confirm button looks from the transfer type.
 * onResume then sends a product query by code each time the screen appears, showing a progress
 * dialog first. The callback sends the response to showNav. The product field must be set in
 * onWellebexCreate before onResume runs, because the request reads its product code.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.items.OtcQuoteInfo;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

/**
 * OTC转让确认的面板
 */
public class OtcTransactionTransferNavDetailActivity extends
        TradeAbstractActivity {
    /**
     * 审核状态.
     */
    private TextView recordStatusView;
    /**
     * 转让交易类型.
     */
    private TextView transTypeView;
    /**
     * 委托电话.
     */
    private TextView phoneView;
    /**
     * 单位代码.
     */
    private TextView unitCodeView;
    /**
     * 记录序号.
     */
    private TextView serialNoView;
    /**
     * 有效日期.
     */
    private TextView validDateView;
    /**
     * 约定号.
     */
    private TextView conferNoView;
    /**
     * 对手方名称.
     */
    private TextView relationNameView;
    /**
     * 委托金额.
     */
    private TextView entrustAmountView;
    /**
     * 委托价格.
     */
    private TextView entrustPriceView;
    /**
     * 报单时间.
     */
    private TextView reportTimeView;
    /**
     * 参考收益率.
     */
    private TextView incomeRatioView;
    /**
     * 产品名称.
     */
    private TextView prodNameView;
    /**
     * 产品代码.
     */
    private TextView prodCodeView;
    /**
     * 确认.
     */
    private Button okButton;
    /**
     * 资金净值.
     */
    private TextView navValueView;

    /**
     * 前一个页面传递过来的产品的一些信息.
     */
    OtcQuoteInfo product;
    /**
     * 回调函数.
     */
    private ResultHandler callback = new TransferNavDetailCallback(
            this);

    /**
     * 找到面板的控件.
     */
    private void findViews() {
        // Every view used by showProduct and showNav is looked up here, so this must run before
        // either of them.
        prodNameView = (TextView) findViewById(R.id.prod_name);
        prodCodeView = (TextView) findViewById(R.id.prod_code);
        incomeRatioView = (TextView) findViewById(R.id.income_ratio);
        navValueView = (TextView) findViewById(R.id.nav_value);
        transTypeView = (TextView) findViewById(R.id.trans_type_name);
        entrustAmountView = (TextView) findViewById(R.id.entrust_amount);
        entrustPriceView = (TextView) findViewById(R.id.entrust_price);
        validDateView = (TextView) findViewById(R.id.valid_date);
        conferNoView = (TextView) findViewById(R.id.confer_no);
        relationNameView = (TextView) findViewById(R.id.relation_name);
        phoneView = (TextView) findViewById(R.id.phonecode);
        recordStatusView = (TextView) findViewById(R.id.record_status);
        serialNoView = (TextView) findViewById(R.id.serial_no);
        unitCodeView = (TextView) findViewById(R.id.unit_code);
        reportTimeView = (TextView) findViewById(R.id.report_time);
        okButton = (Button) findViewById(R.id.otc_transfer_ok_btn);
    }

    /**
     * 显示资金净值.
     *
     * @param response
     */
    void showNav(FundListResponse response) {
        // Sets the product name from the query response, not from the intent extra, so it matches
        // the fetched record.
        prodNameView.setText(response.getFieldValue("prod_name"));
        String navValue = response.getFieldValue("nav");
        // An empty or missing nav field is shown as "--" instead of being passed to the decimal
        // formatter.
        if (TextUtils.isEmpty(navValue)) {
            navValueView.setText("--");
        } else {
            // The NAV is shown with two decimal places.
            navValueView.setText(StringUtils.formatDecimal(navValue, 2));
        }
    }

    /**
     * 显示产品的基本信息.
     *
     * @param info
     */
    private void showProduct(OtcQuoteInfo info) {
        prodCodeView.setText(info.getProdCode());
        // An empty income ratio shows "--". Otherwise the ratio is formatted to two decimals and a
        // percent sign is added, so the raw value is taken to be in percent units already.
        if (TextUtils.isEmpty(info.getIncomeRatio())) {
            incomeRatioView.setText("--");
        } else {
            incomeRatioView.setText(StringUtils.formatDecimal(info.getIncomeRatio(), 2) + "%");
        }
        // Price, amount, dates and the other fields are shown exactly as the quote carries them,
        // with no formatting.
        entrustPriceView.setText(info.getEntrustPrice());
        entrustAmountView.setText(info.getEntrustAmount());
        transTypeView.setText(info.getTransTypeName());
        validDateView.setText(info.getValidDate());
        conferNoView.setText(info.getConferNo());
        relationNameView.setText(info.getRelationName());
        phoneView.setText(info.getPhoneCode());
        recordStatusView.setText(info.getRecordStatus());
        serialNoView.setText(info.getSerialNo());
        unitCodeView.setText(info.getUnitCode());
        reportTimeView.setText(info.getReportTime());
    }

    @Override
    public void onWellebexCreate(Bundle b) {
        super.onWellebexCreate(b);
        setContentView(R.layout.otc_trans_tranfer_detail_activity);

        // Comes from the intent key "otc_product". Both showProduct below and the request in
        // onResume use it.
        product = (OtcQuoteInfo) getIntent().getSerializableExtra("otc_product");

        findViews();
        showProduct(product);
        // For the inquiry types HB and HS there is nothing to confirm, so the button is hidden. OB
        // shows a "成交卖出" (sell) button in the down color, and OS shows a "成交买入" (buy) button in
        // the up color. Any other type keeps the button visible with the text and color from the
        // layout.
        if ("HB".equals(product.getTransType()) || "HS".equals(product.getTransType())) {
            // 询买还是询卖
            okButton.setVisibility(View.GONE);
        } else {
            okButton.setVisibility(View.VISIBLE);
            if ("OB".equals(product.getTransType())) {
                okButton.setText("成交卖出");
                okButton.setBackgroundColor(AppCore.getInstance().getContext().getResources().getColor(R.color.stock_down_color));
            } else if ("OS".equals(product.getTransType())) {
                okButton.setText("成交买入");
                okButton.setBackgroundColor(AppCore.getInstance().getContext().getResources().getColor(R.color.stock_up_color));
            }
        }
        // The listener is attached whatever the visibility, so a hidden button simply cannot be
        // tapped.
        okButton.setOnClickListener(new TransferNavDetailClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Request 5003/10400 is the product query keyed by prod_code, the same one the detail and
        // sell screens use. Sending it on every resume keeps the NAV current. The progress dialog
        // is shown first, so it is up for the whole time the request is pending.
        FundListResponse request = new FundListResponse(5003, 10400);
        request.setRequestField("prod_code", product.getProdCode());
        showProgressDialog();
        TradeRequests.sendRequestNoCheck(request,
                callback);
    }

}
