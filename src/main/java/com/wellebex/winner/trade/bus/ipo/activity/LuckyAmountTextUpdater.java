/*
 * Runnable that sets the activity's info text from the fee hint. When available funds cover the
 * payable total, only the plain hint is shown. Otherwise the hint, fund detail and shortfall text
 * are joined, with the hint in the normal color and the text after it in the warning color.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.wellebex.winner.navigation.QuoteColors;
import com.wellebex.stockwinner.dhzq.R;

/**
 * 刷新参考费用提示文本，可用资金不足时以红色标出后续提示
 */
class LuckyAmountTextUpdater implements Runnable {
    final IPOLuckyQueryGDZQActivity activity;

    LuckyAmountTextUpdater(IPOLuckyQueryGDZQActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Equal amounts count as covered, so no warning appears when the funds exactly match the
        // total.
        if (activity.availableFunds >= activity.payableAmount) {
            activity.infoTextView.setText(activity.referenceFeeHint);
        } else {
            SpannableStringBuilder style = new SpannableStringBuilder(
                    activity.referenceFeeHint + activity.fundDetail
                            + activity.shortfallText);
            ForegroundColorSpan normalSpan = new ForegroundColorSpan(QuoteColors.getColor(R.color._454545));
            ForegroundColorSpan warningSpan = new ForegroundColorSpan(QuoteColors.getColor(R.color._e30412));
            style.setSpan(
                    normalSpan,
                    0, activity.referenceFeeHint.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // This span starts one character past the end of the hint and runs to the end of the
            // joined text.
            style.setSpan(
                    warningSpan,
                    activity.referenceFeeHint.length() + 1,
                    (activity.referenceFeeHint + activity.fundDetail + activity.shortfallText).length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            activity.infoTextView.setText(style);
        }
    }
}
