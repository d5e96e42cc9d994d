package com.wellebex.winner.application.hsactivity.trade.vote;

/**
 * A view that answers one motion of the vote: it gives its answer as the text the vote sends
 * ("motion,answer;" for each of its motions), or null while something is left unanswered.
 */
public interface StockNetVoteAnswerView {
	String getVoteResult();
}
