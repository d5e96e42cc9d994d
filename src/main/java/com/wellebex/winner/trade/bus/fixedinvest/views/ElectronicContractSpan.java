/*
 * A clickable span that builds an electronic contract URL from the trade_electronic_contract
 * setting and the owning entrust view's pageCode, then opens page "1-90" with that URL in the
 * key_url extra.
 */
package com.wellebex.winner.trade.bus.fixedinvest.views;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.TradeNavigator;
import com.wellebex.stockwinner.dhzq.R;

class ElectronicContractSpan extends ClickableSpan {

    final FundFixedInvestEntrustView entrustView;

    private Context context;
    private SpannableString contractText;

    public ElectronicContractSpan(FundFixedInvestEntrustView entrustview,
                              Context context, SpannableString spanString) {
        entrustView = entrustview;
        this.context = context;
        this.contractText = spanString;

    }

    @Override
    public void onClick(View textView) {
        String dest = AppCore.getInstance().getConfigManager().getString("trade_electronic_contract");
        // An empty or missing setting makes the click do nothing. Only the first ";" group is
        // used, and it must contain a "|" because its second item is the URL template. For
        // "A|p?c=xxxx;B|q" and pageCode P, the URL is "p?c=P".
        if(!TextUtils.isEmpty(dest)){
            String[] temp = dest.split(";");
            String firstGroup = temp[0];
            String[] firstGroupItem = firstGroup.split("\\|");
            String pageCode = entrustView.pageCode;
            String url = firstGroupItem[1].replace("xxxx", pageCode);
            Intent intent = new Intent();
            intent.putExtra("key_url",url);
            TradeNavigator.navigateWithIntent(entrustView.getContext(), "1-90", intent);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super applies the default link paint first, so the color and no-underline settings after
        // it override that paint.
        super.updateDrawState(ds);
        ds.setColor(this.entrustView.getResources().getColor(R.color._328deb));
        ds.setUnderlineText(false);
    }

}
