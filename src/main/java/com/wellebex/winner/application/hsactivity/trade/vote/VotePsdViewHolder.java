/*
 * Holds the eight text views of one row built by VoteMotionInfoAdapter, with owner pointing back
 * to that adapter. The view fields are assigned outside this class.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import com.wellebex.winner.application.hsactivity.trade.items.MarqueeTextView;
import com.wellebex.winner.application.widget.autofittext.AutofitTextView;

class VotePsdViewHolder {
    final VoteMotionInfoAdapter owner;


    MarqueeTextView titleView ;
    AutofitTextView dateView ;
    AutofitTextView limitView;
    MarqueeTextView noticeView;
    AutofitTextView rateView;
    MarqueeTextView marqueeView ;
    AutofitTextView amountView ;
    AutofitTextView feeView ;

    VotePsdViewHolder(VoteMotionInfoAdapter adapter) {
        this.owner = adapter;
    }
}
