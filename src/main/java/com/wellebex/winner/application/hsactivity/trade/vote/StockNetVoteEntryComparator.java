package com.wellebex.winner.application.hsactivity.trade.vote;

import java.util.Comparator;
import java.util.Map;

class StockNetVoteEntryComparator implements Comparator {
    final StockNetVote vote;

    StockNetVoteEntryComparator(StockNetVote vote) {
        this.vote = vote;
    }

    public int compareByValue(Map.Entry<String, StockNetVoteItem> o1,
                              Map.Entry<String, StockNetVoteItem> o2) {
        // The arguments are swapped, so entries sort by vote number descending. For example,
        // numbers 3, 1, 2 end up in the order 3, 2, 1.
        return Integer.valueOf(o2.getValue().voteNo).compareTo(Integer.valueOf(o1.getValue().voteNo));
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareByValue((Map.Entry<String, StockNetVoteItem>) lhs, (Map.Entry<String, StockNetVoteItem>) rhs);
    }
}
