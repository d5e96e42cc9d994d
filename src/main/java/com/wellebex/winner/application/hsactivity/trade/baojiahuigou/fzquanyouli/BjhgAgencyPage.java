package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;

/**
 * The page of the repurchase agency businesses 泉购通 (1-21-11-12) and 泉银通 (1-21-11-13): a
 * generic entrust page whose form and submit are the business's. The repurchase menu opens it
 * only after the client agreed to the agency rules (RightsDialog).
 */
public class BjhgAgencyPage extends WinnerTradeEntrustPage {
}
