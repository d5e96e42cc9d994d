/*
 * Lists up to four agreement rows, two per agreement family, and opens the signing screen for the
 * tapped row. The next_activity_id extra decides which pair stays visible. An account query, sent
 * at create and on every resume, reports to refreshHandler. Each row passes a fixed agreement id,
 * exchange type and origin to StockDelistingAgreementSignActivity through activity id 1-21-4-45-3.
 * It also passes the first stock account for that exchange and the row's status field.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.sdk.comm.packet.biz.trade.query.StockAccountQuery;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.navigation.AccountUtils;
import com.wellebex.winner.navigation.TradeNavigator;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class StockshAndszShowActivity extends TradeAbstractActivity implements View.OnClickListener {
    private static boolean firstLaunch = true;
    /**
     * Public status strings, one per row, passed on as the status extra. Nothing in this class
     * assigns them, so a row tapped while its field is null passes null, and the sign screen then
     * only disables submit.
     */
    public String aboutStatus;
    protected RelativeLayout aboutLayout;
    protected String currentActivityId;
    public String disclaimerStatus;
    protected RelativeLayout disclaimerLayout;
    protected RelativeLayout feedBackLayout;
    public String feedBackStatus;
    protected TextView feedBackText2;
    protected TextView feedBackText3;
    protected TextView feedBackText4;
    protected TextView feedBackText5;
    private String nextActivityId;
    /**
     * Built with this activity and given to both account queries as their reply target.
     */
    private Handler refreshHandler = new StockshMessageHandler(this);
    private boolean refreshQuit = true;
    protected View shDivider;
    protected View szDivider;
    public String telStatus;
    protected RelativeLayout telLayout;

    /**
     * next_activity_id "1-21-4-45-1" hides the sz divider plus the disclaimer and about rows.
     * "1-21-4-45-2" hides the sh divider plus the feedback and tel rows. setVisibility(View.GONE) is
     * View.GONE, so hidden rows take no space. Any other or missing id shows all four rows.
     */
    private void bindViews() {
        // Only these four row layouts get this activity as click listener, so onClick only sees
        // their ids.
        this.feedBackLayout = (RelativeLayout) findViewById(R.id.rl_feed_back);
        this.feedBackLayout.setOnClickListener(this);
        this.telLayout = (RelativeLayout) findViewById(R.id.rl_tel);
        this.telLayout.setOnClickListener(this);
        this.disclaimerLayout = (RelativeLayout) findViewById(R.id.rl_disclaimer);
        this.aboutLayout = (RelativeLayout) findViewById(R.id.rl_about);
        this.disclaimerLayout.setOnClickListener(this);
        this.aboutLayout.setOnClickListener(this);
        this.feedBackText2 = (TextView) findViewById(R.id.tv_feed_back_2);
        this.feedBackText3 = (TextView) findViewById(R.id.tv_feed_back_3);
        this.feedBackText4 = (TextView) findViewById(R.id.tv_feed_back_4);
        this.feedBackText5 = (TextView) findViewById(R.id.tv_feed_back_5);
        this.shDivider = findViewById(R.id.fengesh);
        this.szDivider = findViewById(R.id.fengesz);
        // The rows left visible for 1-21-4-45-1 (feedback, tel) are the ones that launch the sign
        // screen with origin 1-21-4-45-1. Likewise, 1-21-4-45-2 keeps disclaimer and about, which
        // use origin 1-21-4-45-2.
        this.nextActivityId = getIntent().getStringExtra("next_activity_id");
        if (this.nextActivityId != null && this.nextActivityId.equals("1-21-4-45-1")) {
            this.szDivider.setVisibility(View.GONE);
            this.disclaimerLayout.setVisibility(View.GONE);
            this.aboutLayout.setVisibility(View.GONE);
        } else if (this.nextActivityId != null && this.nextActivityId.equals("1-21-4-45-2")) {
            this.shDivider.setVisibility(View.GONE);
            this.feedBackLayout.setVisibility(View.GONE);
            this.telLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Feedback gives id 1 on exchange 1 and tel gives id 2 on exchange 2, both with origin
        // 1-21-4-45-1. Disclaimer gives id 3 on exchange 1 and about gives id 4 on exchange 2,
        // both with origin 1-21-4-45-2. The id selects the config text on the sign screen, and the
        // origin selects query or sign request.
        Intent intent = new Intent(this, StockDelistingAgreementSignActivity.class);
        int id = v.getId();
        if (id == R.id.rl_feed_back) {
            intent.putExtra("id", "1");
            intent.putExtra("exchange_type", "1");
            intent.putExtra("fromActivity", "1-21-4-45-1");
            // Takes the first stock account AccountUtils lists for exchange type 1; the tel and
            // about rows use exchange type 2.
            intent.putExtra("stock_account", AccountUtils.getStockAccounts("1").get(0));
            intent.putExtra("status", this.feedBackStatus);
        } else if (id == R.id.rl_tel) {
            intent.putExtra("id", "2");
            intent.putExtra("exchange_type", "2");
            intent.putExtra("fromActivity", "1-21-4-45-1");
            intent.putExtra("stock_account", AccountUtils.getStockAccounts("2").get(0));
            intent.putExtra("status", this.telStatus);
        } else if (id == R.id.rl_disclaimer) {
            intent.putExtra("id", "3");
            intent.putExtra("exchange_type", "1");
            intent.putExtra("fromActivity", "1-21-4-45-2");
            intent.putExtra("stock_account", AccountUtils.getStockAccounts("1").get(0));
            intent.putExtra("status", this.disclaimerStatus);
        } else if (id == R.id.rl_about) {
            intent.putExtra("id", "4");
            intent.putExtra("exchange_type", "2");
            intent.putExtra("fromActivity", "1-21-4-45-2");
            intent.putExtra("stock_account", AccountUtils.getStockAccounts("2").get(0));
            intent.putExtra("status", this.aboutStatus);
        }
        // The prepared intent goes through the navigator under activity id 1-21-4-45-3 instead of
        // being started directly.
        TradeNavigator.navigateWithIntent(v.getContext(), "1-21-4-45-3", intent);
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.stock_market_delisting_agreement_sign_activity);
        this.currentActivityId = getActivityId();
        bindViews();
        // The progress dialog opens before the query is sent, so it is showing while the reply is
        // pending.
        showProgressDialog();
        // The stock account query (407) with each account's sign statuses replies to refreshHandler.
        // onResume sends it again on every return, so statuses are re-read after a signing.
        TradeRequests.sendStockAccountQuery(new StockAccountQuery(), this.refreshHandler);
    }

    @Override
    protected void onResume() {
        // Android requires overrides of onResume to call the superclass first.
        super.onResume();
        TradeRequests.sendStockAccountQuery(new StockAccountQuery(), this.refreshHandler);
    }
}
