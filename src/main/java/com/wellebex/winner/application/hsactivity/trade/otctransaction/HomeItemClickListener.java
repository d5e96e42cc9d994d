/*
 * Turns a tap on a home-list row into a product detail screen. The tapped row is selected in the
 * activity's shared request result set. Each of its fields is copied into an OtcQuoteInfo, which
 * is passed by Intent to the route named by the navigator code.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.hsactivity.trade.otctransaction.items.OtcQuoteInfo;
import com.wellebex.winner.navigation.TradeNavigator;

class HomeItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final TransHomeActivity activity;

    HomeItemClickListener(TransHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Offsets by one leading list row, so position 1 selects record 0 and position 3 selects
        // record 2; all the getString calls below read that selected record.
        activity.request.setIndex(position - 1);
        Intent intent = new Intent();

        // Each setter takes the column whose key matches its name, so a column missing from the
        // reply comes from getString as whatever it returns for an absent key.
        OtcQuoteInfo product = new OtcQuoteInfo();
        product.setProdName(activity.request.getString("prod_name"));
        product.setProdCode(activity.request.getString("prod_code"));
        product.setProdType(activity.request.getString("prod_type"));
        product.setEntrustAmount(activity.request.getString("entrust_amount"));
        product.setEntrustPrice(activity.request.getString("entrust_price"));
        product.setTransType(activity.request.getString("trans_type"));
        product.setUnitCode(activity.request.getString("unit_code"));
        product.setSerialNo(activity.request.getString("serial_no"));
        product.setClientId(activity.request.getString("client_id"));
        product.setClientName(activity.request.getString("client_name"));
        product.setPhonecode(activity.request.getString("phonecode"));
        product.setReportTime(activity.request.getString("report_time"));
        product.setConferNo(activity.request.getString("confer_no"));
        product.setRelationName(activity.request.getString("relation_name"));
        product.setValidDate(activity.request.getString("valid_date"));
        product.setRecordStatus(activity.request.getString("record_status"));
        product.setIncomeRatio(activity.request.getString("income_ratio"));
        product.setTransTypeName(activity.request.getString("trans_type_name"));

        // Stored under the key otc_product; putExtra accepts the object only as a Serializable or
        // Parcelable, so OtcQuoteInfo must remain one of these.
        intent.putExtra("otc_product", product);
        // The screen at this route is expected to read the product back under the same key.
        TradeNavigator.navigateWithIntent(activity, "1-21-21-5-9-8", intent);
    }
}
