package com.wellebex.winner.application.hsactivity.trade.stock;

/**
 * The fund split's replies, read as the merge's (FundMergeRequestHandler): the code lookup (217) picks
 * the fund's exchange's shareholder account, then the split information is asked for.
 */
class HandlerCallback extends FundMergeRequestHandler {
    final FundSplitActivity splitActivity;

    HandlerCallback(FundSplitActivity activity) {
        super(activity);
        this.splitActivity = activity;
    }

    @Override
    void onFund(String exchangeType) {
        splitActivity.accountCode = splitActivity.selectShareholderByCode(exchangeType);
        splitActivity.requestSplitInfo();
    }

    @Override
    void showResult(String message) {
        splitActivity.showResultDialog(message, splitActivity);
    }

    @Override
    void clearInputs() {
        splitActivity.clearInputs();
    }
}
