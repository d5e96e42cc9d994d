/*
 * Builds one process-wide table that maps menu id strings to the menu entries they open, each with
 * a title, a screen or page class and, for most, an icon. getInstance creates the table on its
 * first call under double-checked locking. The constructor puts the fixed trade entries and picks
 * a few classes from config values. It then applies stored titles through syncItemNames and adds
 * web entries and query entries from the cache store. getItem is the only read path, an exact key
 * lookup that syncItemNames also uses. Config, storage and cache values read during construction
 * are therefore fixed for the life of the process.
 */
package com.wellebex.winner.application.menu;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.hybird.HtmlActivity;
import com.wellebex.winner.application.hsactivity.hybird.WebViewGeneralActivity;
import com.wellebex.winner.application.hsactivity.register.PhoneNumLoginActivity;
import com.wellebex.winner.application.hsactivity.safe.SafeActivity;
import com.wellebex.winner.application.hsactivity.setting.FriendRecommendActivity;
import com.wellebex.winner.application.hsactivity.trade.accountmanager.AccountManageActivity;
import com.wellebex.winner.application.hsactivity.trade.adequacy.STAdequacyActivity;
import com.wellebex.winner.application.hsactivity.trade.adequacy.STAdequacyQuery;
import com.wellebex.winner.application.hsactivity.trade.adequacy.STAdequacyQuestionMacs;
import com.wellebex.winner.application.hsactivity.trade.adequacy.STAdequacyQuestionnaire;
import com.wellebex.winner.application.hsactivity.trade.bank.BankTradeActivity;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.BjhgEarlyPurchaseActivity;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.BjhgQuoteQueryBusiness;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.BuZaiXuZuoYuYueActivity;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.HistoryEntrustQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.QuoteRepurchaseActivity;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.TDEntrustQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.TiQianGouHuiActivity;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.TiQianGouHuiYuYueChaXunActivity;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.TiQianGouHuiYuYueCheXiaoChaXunActivity;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.UnfinishCashBusiness;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.XinKaiHuiGouActivity;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.ZhanQiTiaoZhengActivity;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli.AgencyTransferHisQueryBusiness;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli.BjhgAgencyApplyBusiness;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli.BjhgAgencyEntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli.BjhgAgencyPage;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli.BjhgAgencyTransferBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeHistroyPage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeMoneyPage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeWithdrawPage;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LockActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.StockDelistingAgreementSignActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.StockshAndszShowActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SwitchSessionActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeDetailActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;
import com.wellebex.winner.application.hsactivity.trade.etf.CodeStateActivity;
import com.wellebex.winner.application.hsactivity.trade.etf.CrashRengouActivity;
import com.wellebex.winner.application.hsactivity.trade.etf.ETFActivity;
import com.wellebex.winner.application.hsactivity.trade.etf.ETFDealQueryBusiness;
import com.wellebex.winner.application.hsactivity.trade.etf.ETFEntrustQuery;
import com.wellebex.winner.application.hsactivity.trade.etf.ETFHisEntrustQuery;
import com.wellebex.winner.application.hsactivity.trade.etf.ETFMoneyDealQueryBusiness;
import com.wellebex.winner.application.hsactivity.trade.etf.ETFMoneyEntrustQuery;
import com.wellebex.winner.application.hsactivity.trade.etf.ETFMoneyHisEntrustQuery;
import com.wellebex.winner.application.hsactivity.trade.etf.MoneySSCCActivity;
import com.wellebex.winner.application.hsactivity.trade.etf.MoneyShenGouActivity;
import com.wellebex.winner.application.hsactivity.trade.etf.MoneyShuHuiActivity;
import com.wellebex.winner.application.hsactivity.trade.etf.RenGouActivity;
import com.wellebex.winner.application.hsactivity.trade.etf.SSCCActivity;
import com.wellebex.winner.application.hsactivity.trade.etf.SharesRedemptionActivity;
import com.wellebex.winner.application.hsactivity.trade.etf.ShenGouActivity;
import com.wellebex.winner.application.hsactivity.trade.etf.ShuHuiActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundEtcContractAccountOpenActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundEtcContractAgreementSignActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundEtcContractReserveCashActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundEtcContractSignActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundEtcContractUnSignActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundFenhongActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundMoreAccountActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundPanHouWithdrawActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundPanHouZhuanHuanActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundRengouActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundRiskQuestionActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundShengouActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundShuhuiActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundTradeActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundWithdrawActivity;
import com.wellebex.winner.application.hsactivity.trade.futures.FuturesPuTongWeiTuoActivity;
import com.wellebex.winner.application.hsactivity.trade.futures.FuturesTradeActivity;
import com.wellebex.winner.application.hsactivity.trade.hugangtong.HKCompanyActionDeclarationActivity;
import com.wellebex.winner.application.hsactivity.trade.hugangtong.HKFractionBuyActivity;
import com.wellebex.winner.application.hsactivity.trade.hugangtong.HKFractionSellActivity;
import com.wellebex.winner.application.hsactivity.trade.hugangtong.HKFundsQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.hugangtong.HKStockBuyActivity;
import com.wellebex.winner.application.hsactivity.trade.hugangtong.HKStockSellActivity;
import com.wellebex.winner.application.hsactivity.trade.hugangtong.HKStockTabActivity;
import com.wellebex.winner.application.hsactivity.trade.hugangtong.HKVoteDeclarationActivity;
import com.wellebex.winner.application.hsactivity.trade.hugangtong.HKWithdrawActivity;
import com.wellebex.winner.application.hsactivity.trade.loffund.LofFundMainActivity;
import com.wellebex.winner.application.hsactivity.trade.loffund.LofFundMergeActivity;
import com.wellebex.winner.application.hsactivity.trade.loffund.LofFundPurchaseActivity;
import com.wellebex.winner.application.hsactivity.trade.loffund.LofFundRedeemActivity;
import com.wellebex.winner.application.hsactivity.trade.loffund.LofFundSplitActivity;
import com.wellebex.winner.application.hsactivity.trade.loffund.LofFundSubscribeActivity;
import com.wellebex.winner.application.hsactivity.trade.loffund.LofFundZTGActivity;
import com.wellebex.winner.application.hsactivity.trade.multibank.MultiBankFastTransferActivity;
import com.wellebex.winner.application.hsactivity.trade.multibank.MultiBankMasterSlaveActivity;
import com.wellebex.winner.application.hsactivity.trade.multibank.MultiBankTodayMoneyDetailActivity;
import com.wellebex.winner.application.hsactivity.trade.myaccount.MineAccountFundFinancingActivity;
import com.wellebex.winner.application.hsactivity.trade.myaccount.MineAccountStockActivity;
import com.wellebex.winner.application.hsactivity.trade.newstock.StockOtherFunctionActivity;
import com.wellebex.winner.application.hsactivity.trade.newthridmarket.NeeqNewthridmarketConfirmBuyActivity;
import com.wellebex.winner.application.hsactivity.trade.newthridmarket.NeeqNewthridmarketConfirmSellActivity;
import com.wellebex.winner.application.hsactivity.trade.newthridmarket.NeeqNewthridmarketFixPriceBuyActivity;
import com.wellebex.winner.application.hsactivity.trade.newthridmarket.NeeqNewthridmarketFixPriceSellActivity;
import com.wellebex.winner.application.hsactivity.trade.newthridmarket.NeeqShareTransferEachBuyActivity;
import com.wellebex.winner.application.hsactivity.trade.newthridmarket.NeeqShareTransferEachSellActivity;
import com.wellebex.winner.application.hsactivity.trade.newthridmarket.NeeqStockMainActivity;
import com.wellebex.winner.application.hsactivity.trade.newthridmarket.NewthridmarketActivity;
import com.wellebex.winner.application.hsactivity.trade.newthridmarket.NewthridmarketConfirmBuySellActivity;
import com.wellebex.winner.application.hsactivity.trade.newthridmarket.NewthridmarketConfirmSellActivity;
import com.wellebex.winner.application.hsactivity.trade.newthridmarket.NewthridmarketFixPriceBuyActivity;
import com.wellebex.winner.application.hsactivity.trade.newthridmarket.NewthridmarketFixPriceSellActivity;
import com.wellebex.winner.application.hsactivity.trade.newthridmarket.NewthridmarketIntentBuyActivity;
import com.wellebex.winner.application.hsactivity.trade.newthridmarket.NewthridmarketIntentSellActivity;
import com.wellebex.winner.application.hsactivity.trade.newthridmarket.NewthridmarketQuoteQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.newthridmarket.NewthridmarketWeiTuoChaXunActivity;
import com.wellebex.winner.application.hsactivity.trade.newthridmarket.NewthridmarketWeiTuoCheDanActivity;
import com.wellebex.winner.application.hsactivity.trade.newthridmarket.ShareTransferEachBuyActivity;
import com.wellebex.winner.application.hsactivity.trade.newthridmarket.ShareTransferEachSellActivity;
import com.wellebex.winner.application.hsactivity.trade.newthridmarket.ShareTransferLimitBuyActivity;
import com.wellebex.winner.application.hsactivity.trade.newthridmarket.ShareTransferLimitSellActivity;
import com.wellebex.winner.application.hsactivity.trade.option.OptionCode;
import com.wellebex.winner.application.hsactivity.trade.option.OptionContractHold;
import com.wellebex.winner.application.hsactivity.trade.option.OptionCovered;
import com.wellebex.winner.application.hsactivity.trade.option.OptionCoveredHold;
import com.wellebex.winner.application.hsactivity.trade.option.OptionEntrust;
import com.wellebex.winner.application.hsactivity.trade.option.OptionExercise;
import com.wellebex.winner.application.hsactivity.trade.option.OptionMoney;
import com.wellebex.winner.application.hsactivity.trade.option.OptionNotradeWithdraw;
import com.wellebex.winner.application.hsactivity.trade.option.OptionTodayDeal;
import com.wellebex.winner.application.hsactivity.trade.option.OptionTodayEntrust;
import com.wellebex.winner.application.hsactivity.trade.option.OptionTradeActivity;
import com.wellebex.winner.application.hsactivity.trade.option.OptionWithdraw;
import com.wellebex.winner.application.hsactivity.trade.otc.affiance.AffianceDelivery;
import com.wellebex.winner.application.hsactivity.trade.otc.affiance.AffianceEntrust;
import com.wellebex.winner.application.hsactivity.trade.otc.affiance.AffianceEntrustHistroy;
import com.wellebex.winner.application.hsactivity.trade.otc.affiance.AffianceInfo;
import com.wellebex.winner.application.hsactivity.trade.otc.affiance.AffianceOpen;
import com.wellebex.winner.application.hsactivity.trade.otc.affiance.AffianceShare;
import com.wellebex.winner.application.hsactivity.trade.otc.affiance.AffianceSubscription;
import com.wellebex.winner.application.hsactivity.trade.otc.affiance.AffianceWithdraw;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankEarmarkRedeem;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankInfo;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankOpen;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankPREntrust;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankPREntrustHistroy;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankPRWithdrawActivity;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankPurchase;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankRedeem;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankShare;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankSubscription;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankTradeDealHistroy;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankTradeEntrust;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankTradeEntrustHistroy;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesDefiniteBuy;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesDefiniteSale;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesDeliveryHistroy;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesInfo;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesIntentionBuy;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesIntentionSale;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesMoney;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesOpen;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesPREntrust;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesPREntrustHistroy;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesPRWithdraw;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesPriceBuy;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesPriceSale;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesPurchase;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesQuote;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesRedeem;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesSubscribePurchase;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesSubscribeRedeem;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesSubscribeSubscription;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesSubscribeWithdraw;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesSubscription;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesTradeDeal;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesTradeDealHistroy;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesTradeEntrust;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesTradeEntrustHistroy;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesWithdraw;
import com.wellebex.winner.application.hsactivity.trade.otc.service.ServiceEntrust;
import com.wellebex.winner.application.hsactivity.trade.otc.service.ServiceUnsubscribe;
import com.wellebex.winner.application.hsactivity.trade.otc.service.ServiceWithdraw;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.OtcDealBuyActivity;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.OtcHomeActivity;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.OtcIntenionBuyActivity;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.OtcPricedBuyActivity;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.OtcRengouActivity;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.OtcRiskbookActivity;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.OtcShengouActivity;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.OtcShuhuiActivity;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.OtcTransactionHoldPageActivity;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.OtcTransactionQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.OtcTransactionTransferNavDetailActivity;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.OtcTransctionDetailActivity;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.TranOTCDealActivity;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.TranOTCIntentionActivity;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.TranOTCPriceAcitvity;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.TransHomeActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.convention.ConventionContractActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.convention.ConventionEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.convention.ConventionExchangeActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.convention.ConventionHisContractActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.convention.ConventionHisEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.convention.ConventionReferActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.convention.ConventionReturnActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.convention.ConventionRqActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.convention.ConventionRzActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.convention.ConventionWithdrawActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.loan.LoanActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.loan.LoanAheadReturnActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.loan.LoanContractBusiness;
import com.wellebex.winner.application.hsactivity.trade.refinance.loan.LoanHisContractBusiness;
import com.wellebex.winner.application.hsactivity.trade.refinance.loan.LoanHisDealBusiness;
import com.wellebex.winner.application.hsactivity.trade.refinance.loan.LoanHisEntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.refinance.loan.LoanReferActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.loan.LoanTodayDealBusiness;
import com.wellebex.winner.application.hsactivity.trade.refinance.loan.LoanTodayEntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.refinance.loan.LoanUserBusiness;
import com.wellebex.winner.application.hsactivity.trade.refinance.loan.LoanWithdrawActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.specialmargin.SpecialMarginRQMCActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.specialmargin.SpecialMarginRZMRActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.specialmargin.SpecialMoneyQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.specialmargin.SpecialStockQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.rongzidaxin.RZDXAgreementSignBusiness;
import com.wellebex.winner.application.hsactivity.trade.rongzidaxin.RZDXHistoryQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.rongzidaxin.RZDXNewEntrustQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.rongzidaxin.RZDXNewRateQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.rongzidaxin.RZDXNewStockRationActivity;
import com.wellebex.winner.application.hsactivity.trade.rongzidaxin.RZDXNewWithdrawActivity;
import com.wellebex.winner.application.hsactivity.trade.rongzidaxin.RZDXNewZhiyaQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.rongzidaxin.RZDXQuestionnaireActivity;
import com.wellebex.winner.application.hsactivity.trade.rongzidaxin.RZDXStockBackActivity;
import com.wellebex.winner.application.hsactivity.trade.rongzidaxin.RZDXStockCurrentActivity;
import com.wellebex.winner.application.hsactivity.trade.rongzidaxin.RZDXStockDanbaoActivity;
import com.wellebex.winner.application.hsactivity.trade.rongzidaxin.RZDXStockInitActivity;
import com.wellebex.winner.application.hsactivity.trade.rongzidaxin.RZDXStockNewRongzitActivity;
import com.wellebex.winner.application.hsactivity.trade.rongzidaxin.RZDXStockZhiyaActivity;
import com.wellebex.winner.application.hsactivity.trade.rongzidaxin.RZDXTradeMainActivity;
import com.wellebex.winner.application.hsactivity.trade.rongzidaxin.TradeHtmlActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.AccountEarnestMoneyQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.ClientCreditStocksObjectActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.CredirEDuQuery;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.CreditAllStocksActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.CreditChangeActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.CreditCompactActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.CreditComprehenActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.CreditDebtActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.CreditLimitActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.CreditMoneyActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.CreditStockHolderQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.CreditStocksActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.CreditTreatyActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.DBWLoginActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.DanBWBiaoDiChaXunActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.DanBWCheDanActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.DanBWDActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.FinancAllStocksActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.FuZBDLSCXActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.MarginCashPaymentActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.MarginMQHKActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.MarginMQHQActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.MarginNewStockRationActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.MarginRQMCActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.MarginRZMRActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.MarginStockBuyActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.MarginStockSellActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.MarginXQHQActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.MoneyActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.MoneyFlowActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.RateQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.RateQueryUtfActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.TodayContractQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.UnFinishContractQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.WithdrawActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.XianJinHaiKuanActivity;
import com.wellebex.winner.application.hsactivity.trade.shengangtong.SHCompanyActionDeclarationActivity;
import com.wellebex.winner.application.hsactivity.trade.shengangtong.SHCompanyWithdrawActivity;
import com.wellebex.winner.application.hsactivity.trade.shengangtong.SHFractionSellActivity;
import com.wellebex.winner.application.hsactivity.trade.shengangtong.SHStockBuyActivity;
import com.wellebex.winner.application.hsactivity.trade.shengangtong.SHStockSellActivity;
import com.wellebex.winner.application.hsactivity.trade.shengangtong.SHStockTabActivity;
import com.wellebex.winner.application.hsactivity.trade.shengangtong.SHVoteDeclarationActivity;
import com.wellebex.winner.application.hsactivity.trade.shengangtong.SHVoteWithdrawActivity;
import com.wellebex.winner.application.hsactivity.trade.shengangtong.SHWithdrawActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.AssignTradeActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.BankPostBalanceActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.BankSecuritiesActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.BondActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.BondRepurchaseActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.DebtSwapActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.DebtSwapRequrchaseActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.ETFCurEntrustQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.ETFHisEntrustQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.ETFPurchaseRedemptActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.FundMergeActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.FundSplitActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.NewStockRationActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.OTLofFundPurchaseRedeemActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.PasswordActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.QuanZhengActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.STMoneyActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.STWithdrawActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.StockBuyActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.StockMarketBuyActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.StockMarketSellActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.StockSellActivity;
import com.wellebex.winner.application.hsactivity.trade.stockprice.WebHomeTradeActivity;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.StockRepurchaseTabActivity;
import com.wellebex.winner.application.hsactivity.trade.szbjhg.SZBjhgAgreementSignBusiness;
import com.wellebex.winner.application.hsactivity.trade.szbjhg.SZBjhgAutomaticSignBusiness;
import com.wellebex.winner.application.hsactivity.trade.szbjhg.SZBjhgBuyBusiness;
import com.wellebex.winner.application.hsactivity.trade.szbjhg.SZBjhgBuyList;
import com.wellebex.winner.application.hsactivity.trade.szbjhg.SZBjhgCashCancelBusiness;
import com.wellebex.winner.application.hsactivity.trade.szbjhg.SZBjhgCashOrderBusiness;
import com.wellebex.winner.application.hsactivity.trade.szbjhg.SZBjhgEntrustQueryBusiness;
import com.wellebex.winner.application.hsactivity.trade.szbjhg.SZBjhgHisCodeBusiness;
import com.wellebex.winner.application.hsactivity.trade.szbjhg.SZBjhgHisEntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.szbjhg.SZBjhgOrderBackBusiness;
import com.wellebex.winner.application.hsactivity.trade.szbjhg.SZBjhgOrderCancelBusiness;
import com.wellebex.winner.application.hsactivity.trade.szbjhg.SZBjhgUnfinishQueryBusiness;
import com.wellebex.winner.application.hsactivity.trade.szbjhg.SZBjhgWithdrawBusiness;
import com.wellebex.winner.application.hsactivity.trade.uniauth.LastEchoInfoActivity;
import com.wellebex.winner.application.hsactivity.trade.uniauth.ReservedInfoEditActivity;
import com.wellebex.winner.application.hsactivity.trade.uniauth.UnifiedAuthActivity;
import com.wellebex.winner.application.hsactivity.trade.vote.StockNetVote;
import com.wellebex.winner.application.hsactivity.trade.vote.StockVoteMeeting;
import com.wellebex.winner.application.hsactivity.trade.vote.VotePsdActivity;
import com.wellebex.winner.application.hsactivity.trade.xianjinbao.AgreementStatusActivity;
import com.wellebex.winner.application.hsactivity.trade.xianjinbao.CashProtectActivity;
import com.wellebex.winner.application.hsactivity.trade.xianjinbao.CashQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.xianjinbao.CashRedeemActivity;
import com.wellebex.winner.application.hsactivity.trade.xianjinbao.CashRegisterActivity;
import com.wellebex.winner.application.hsactivity.trade.xianjinbao.EarningRate;
import com.wellebex.winner.application.hsactivity.trade.xianjinbao.FundsReservePositionSetActivity;
import com.wellebex.winner.application.hsactivity.trade.xianjinbao.HistoryBenefitActivity;
import com.wellebex.winner.application.hsactivity.trade.xianjinbao.ProductPositionAndBenefitInfoActivity;
import com.wellebex.winner.application.hsactivity.trade.xianjinbao.ReserveWithdrawActivity;
import com.wellebex.winner.application.hsactivity.trade.yuedinggouhui.InitApplyActivity;
import com.wellebex.winner.cache.menu.MenuSetting;
import com.wellebex.winner.cache.menu.MenuConfigItem;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.trade.HsTradeGeneralQueryActivity;
import com.wellebex.winner.trade.HsTradeMainActivity;
import com.wellebex.winner.trade.bus.fixedinvest.activity.FundFixedInvestActivity;
import com.wellebex.winner.trade.bus.fixedinvest.activity.FundFixedInvestDetailActivity;
import com.wellebex.winner.trade.bus.fixedinvest.activity.FundFixedUnInvestSettingActivity;
import com.wellebex.winner.trade.bus.ipo.activity.IPOCalendarActivity;
import com.wellebex.winner.trade.bus.ipo.activity.IPOLuckyQueryActivity;
import com.wellebex.winner.trade.bus.ipo.activity.IPOLuckyQueryGDZQActivity;
import com.wellebex.winner.trade.bus.ipo.activity.IPOMainActivity;
import com.wellebex.winner.trade.bus.ipo.activity.IPOPayActivity;
import com.wellebex.winner.trade.bus.ipo.activity.IPOStockDetailActivity;
import com.wellebex.winner.trade.bus.ipo.activity.PurchaseAllActivity;
import com.wellebex.winner.trade.bus.margin.CreditFinanceObjectFinishDetailsActivity;
import com.wellebex.winner.trade.bus.margin.CreditStocksObjectFinishDetailsActivity;
import com.wellebex.winner.trade.bus.margin.MarginRiskAnalysisActivity;
import com.wellebex.stockwinner.dhzq.R;

import java.util.HashMap;
import java.util.Set;

/**
 * Maps menu id strings to the MenuItem each id opens: a title, a target class and, where given, an
 * icon. The table is built once and shared through getInstance, and lookups go through getItem.
 */
public class TradeMenuRegistry {
    /**
     * Created by the first getInstance call and never reset, so the same table serves the whole
     * process.
     */
    private static volatile TradeMenuRegistry instance;

    /**
     * Keyed by menu id. Each id holds at most one item, so the last put for an id is the one
     * getItem returns.
     */
    private HashMap<String, MenuItem> items = new HashMap<String, MenuItem>();

    /**
     * Builds the whole table once. Order matters in three ways. A later put with an existing id
     * replaces the earlier item. syncItemNames renames only the items present when it runs.
     * Entries added after that call, including every query menu from the cache store, keep the
     * titles given here or in their query config. Config values, storage flags and the query list
     * are read only here, so changes to them after the first getInstance call never reach this
     * registry.
     */
    private TradeMenuRegistry() {

        // The constructor reads the config manager, storage manager and cache store through this
        // one AppCore reference, and all of those reads happen inside the first getInstance call.
        // AppCore and those managers must already be usable at that moment, because any exception
        // thrown here leaves instance unset.
        AppCore winner = AppCore.getInstance();
        // app_type must not be null, because equals is called on it directly in the check below.
        String app_type = winner.getConfigManager()
                .getValue("app_type");
        // 账户管理
        items.put("account_manager", new MenuItem("账户管理",
                AccountManageActivity.class));
        // The registration entry 1-3 exists only when app_type is not "fzzq". For that app type,
        // getItem("1-3") returns null.
        if (!app_type.equals("fzzq")) {
            // Example: when app_type is "fzzq" this put is skipped and the key never exists. When
            // app_type is any other string, getItem("1-3") returns this registration item, whose
            // title a stored setting can still change because it is put before syncItemNames.
            items.put("1-3", new MenuItem("注册", PhoneNumLoginActivity.class));
        }

        winner.getContext().getResources()
                .getString(R.string.app_name);
        // The trade login entry. It has no icon argument, and because it is put before
        // syncItemNames, a stored setting keyed "1-21-1" replaces its title.
        items.put("1-21-1", new MenuItem("交易登录", LoginActivity.class));
        // 安全, the trade login's right title button
        items.put("1-31", new MenuItem("安全", SafeActivity.class));
        // 好友推荐, 系统设置's 推荐给好友 after the activation
        items.put("1-28", new MenuItem("好友推荐", FriendRecommendActivity.class));

        // Read once, at construction. Changing the storage flag later does not retitle 1-21-4.
        boolean useSecuritiesTitle = winner.getStorageManager().isSecuritiesTrade();

        // Default title for 1-21-4. It is a plain local variable read only by the 1-21-4 put
        // below, so no other entry depends on the storage flag.
        String zhengquanjiaoyi = "普通交易";
        // Example: when isSecuritiesTrade returned true, the local becomes 证券交易 before the put;
        // when it returned false the local keeps 普通交易. The flag is not read again after this
        // point.
        if (useSecuritiesTitle) {
            zhengquanjiaoyi = "证券交易";
        }
        // The main trade entry's title depends on useSecuritiesTitle: 证券交易 when the flag is true,
        // 普通交易 when it is false. A stored setting for "1-21-4" replaces either title during
        // syncItemNames.
        items.put("1-21-4", new MenuItem(zhengquanjiaoyi, HsTradeMainActivity.class, R.drawable.menu_selector_zhengquan));
        // The 1-21-4-N children are the ordinary trade functions. Buy and sell have their own
        // classes here, while the margin group later reuses this group's market buy and sell
        // classes under 1-21-9-1-3 and 1-21-9-1-4.
        items.put("1-21-4-1", new MenuItem("证券买入", StockBuyActivity.class,
                R.drawable.li_trade_buy));

        // Sell pairs with the buy entry above. The li_trade_buy and li_trade_sell icons recur on
        // other buy and sell entries such as 1-21-39-1 and 1-21-39-2, so an icon alone does not
        // identify a group.
        items.put("1-21-4-2", new MenuItem("证券卖出", StockSellActivity.class,
                R.drawable.li_trade_sell));

        // StockMarketBuyActivity is registered here and again under 1-21-9-1-3 with the same title
        // and icon. The two ids open one class and are told apart only by the id the caller
        // passes.
        items.put("1-21-4-3", new MenuItem("市价买入",
                StockMarketBuyActivity.class, R.drawable.li_trade_sjmr));

        // Market sell mirrors market buy: 1-21-9-1-4 later registers the same class, title and
        // icon under the margin prefix.
        items.put("1-21-4-4", new MenuItem("市价卖出",
                StockMarketSellActivity.class, R.drawable.li_trade_sjmc));

        // Ordinary withdrawal opens STWithdrawActivity. The margin entry 1-21-9-1-5 has the same
        // title but opens WithdrawActivity, so code that swaps one id for the other changes the
        // screen shown.
        items.put("1-21-4-5", new MenuItem("撤单", STWithdrawActivity.class,
                R.drawable.li_trade_che));
        // The id 1-21-4-5-2 looks like a child of the withdrawal id but opens TradeDetailActivity.
        // getItem matches whole strings, so nothing in the table links a child id to its parent.
        items.put("1-21-4-5-2", new MenuItem("通用查询",
                TradeDetailActivity.class, R.drawable.li_trade_search));
        // Warrant exercise. Its icon li_trade_qzxq is reused by the option exercise entry
        // 1-21-24-1-2.
        items.put("1-21-4-15", new MenuItem("权证行权",
                QuanZhengActivity.class,
                R.drawable.li_trade_qzxq));
        // Bond repurchase (1-21-4-28, BondRepurchaseActivity) and reverse repurchase (1-21-4-26,
        // BondActivity) open different classes. This entry uses the li_rr_rqmc icon, which the
        // lending entries 1-21-9-3-1 and 1-21-22-3-2 also use.
        items.put("1-21-4-28", new MenuItem("债券回购",
                BondRepurchaseActivity.class,
                R.drawable.li_rr_rqmc));
        items.put("1-21-4-26", new MenuItem("债券逆回购", BondActivity.class,
                R.drawable.li_trade_zqnhg));

        // New-share subscription for ordinary trading. The margin group (1-21-9-1-15) and the
        // pledge groups (1-21-33-5, 1-21-34-5) register their own classes under the same title,
        // and 1-21-52 uses that title too on IPOMainActivity.
        items.put("1-21-4-32", new MenuItem("新股申购",
                NewStockRationActivity.class, R.drawable.li_trade_buy));

        // 指定交易 reuses the buy icon li_trade_buy, as 1-21-4-32 does, so the icon gives no clue to
        // which function an entry opens.
        items.put("1-21-4-34", new MenuItem("指定交易",
                AssignTradeActivity.class,
                R.drawable.li_trade_buy));

        // 约定购回
        items.put("1-21-59-1", new MenuItem("初始申请", InitApplyActivity.class,
                R.drawable.menu_loffund));

        // Fixed investment entry, with the search icon. The detail and settings screens are
        // separate keys below, so each must be looked up by its own id.
        items.put("1-21-54-1", new MenuItem("基金定投", FundFixedInvestActivity.class, R.drawable.li_trade_search
                ));

        // 1-21-54-2 and 1-21-54-3 carry no icon, unlike 1-21-54-1.
        items.put("1-21-54-2", new MenuItem("定投详情", FundFixedInvestDetailActivity.class));

        // The title reads as adding a setting, but the class is FundFixedUnInvestSettingActivity.
        // Trace behaviour by the class, not by the title.
        items.put("1-21-54-3", new MenuItem("添加定投设置", FundFixedUnInvestSettingActivity.class));

        // Start of the OTC subtree 1-21-21-5. Its query-style children (-1, -2, -7, -8, -9 and
        // -9-8) carry the search icon, while the trading children put further down carry
        // menu_selector_etf.
        items.put("1-21-21-5-1", new MenuItem("OTC持仓", OtcTransactionHoldPageActivity.class, R.drawable.li_trade_search));

        // Product detail for the OTC subtree. The transfer subtree has its own detail screen,
        // 1-21-21-5-9-8, with a different class.
        items.put("1-21-21-5-2", new MenuItem("产品详情", OtcTransctionDetailActivity.class, R.drawable.li_trade_search));

        // 1-21-21-5-9 is an entry in its own right, opening TransHomeActivity, and also the prefix
        // of the transfer ids -9-1 to -9-8. Looking up "1-21-21-5-9" returns only this item, never
        // one of those children.
        items.put("1-21-21-5-9", new MenuItem("转让专区", TransHomeActivity.class, R.drawable.li_trade_search));

        // One query screen covers subscribe, purchase and redeem. The actions themselves have
        // their own ids, 1-21-21-5-4, -5 and -6, each with its own class.
        items.put("1-21-21-5-7", new MenuItem("认申赎", OtcTransactionQueryActivity.class, R.drawable.li_trade_search
        ));
        // 1-21-21-5-8 is a plain MenuItem on WinnerTradeTablePage with no further class, unlike
        // the TradeMenuItem entries that use the same page.
        items.put("1-21-21-5-8", new MenuItem("成交查询", WinnerTradeTablePage.class, R.drawable.li_trade_search));


        // Transfer product detail, a different class from the ordinary product detail 1-21-21-5-2,
        // with the same search icon.
        items.put("1-21-21-5-9-8", new MenuItem("转让产品详情", OtcTransactionTransferNavDetailActivity.class, R.drawable.li_trade_search));
        // Registered after several 1-21-21-5 child ids; as with all keys here, the order of puts
        // does not matter unless an id repeats.
        items.put("1-21-21-5", new MenuItem("OTC理财产品", OtcHomeActivity.class,
                R.drawable.menu_selector_etf));

        // Purchase, subscribe and redeem (1-21-21-5-5, -4 and -6) each open their own class and
        // all share the menu_selector_etf icon of the OTC root.
        items.put("1-21-21-5-5", new MenuItem("OTC理财产品申购", OtcShengouActivity.class,
                R.drawable.menu_selector_etf));

        items.put("1-21-21-5-4", new MenuItem("OTC理财产品认购", OtcRengouActivity.class,
                R.drawable.menu_selector_etf));

        items.put("1-21-21-5-6", new MenuItem("OTC理财产品赎回", OtcShuhuiActivity.class,
                R.drawable.menu_selector_etf));

        // Risk disclosure. Ids are plain strings, so the suffix -10 has no numeric relation to -9
        // and nothing depends on suffix order.
        items.put("1-21-21-5-10", new MenuItem("OTC理财风险揭示书", OtcRiskbookActivity.class,
                R.drawable.menu_selector_etf));

        // The buy side of transfers: intent (-9-5), priced (-9-1) and deal (-9-3) each open an
        // Otc*BuyActivity class. The sell side (-9-2, -9-4 and -9-6) uses the TranOTC* classes.
        items.put("1-21-21-5-9-5", new MenuItem("OTC理财产品意向买入", OtcIntenionBuyActivity.class,
                R.drawable.menu_selector_etf));

        items.put("1-21-21-5-9-1", new MenuItem("OTC理财产品定价买入", OtcPricedBuyActivity.class,
                R.drawable.menu_selector_etf));

        items.put("1-21-21-5-9-3", new MenuItem("OTC理财产品确定买入", OtcDealBuyActivity.class,
                R.drawable.menu_selector_etf));

        // The sell-side titles drop the OTC理财产品 prefix that the buy-side titles carry, so menus
        // show shorter labels for these three entries unless a stored setting renames them.
        items.put("1-21-21-5-9-2", new MenuItem("意向卖出", TranOTCIntentionActivity.class,
                R.drawable.menu_selector_etf));

        items.put("1-21-21-5-9-4", new MenuItem("定价卖出", TranOTCPriceAcitvity.class,
                R.drawable.menu_selector_etf));

        items.put("1-21-21-5-9-6", new MenuItem("成交卖出", TranOTCDealActivity.class,
                R.drawable.menu_selector_etf));

        // Root of the suitability group. Registering it does not register its children;
        // 1-21-4-27-1 and 1-21-4-27-2 are separate keys put just below.
        items.put("1-21-4-27", new MenuItem("适当性管理", STAdequacyActivity.class,
                R.drawable.menu_selector_zuijinliulan));

        // Chooses the class behind 1-21-4-27-1. When risk_test_questions passes
        // StringUtils.checkValue, STAdequacyQuestionnaire is used; otherwise
        // STAdequacyQuestionMacs is used. Title and icon are identical in both branches, so only
        // the opened screen differs.
        if (StringUtils.checkValue(AppCore.getInstance().getConfigManager()
                .getValue("risk_test_questions"))) {
            // Example: when risk_test_questions yields a value that StringUtils.checkValue
            // accepts, the questionnaire class is stored. The else branch puts the same id, so
            // exactly one put runs and the key always exists.
            items.put("1-21-4-27-1", new MenuItem("风险承受能力评测",
                    STAdequacyQuestionnaire.class, R.drawable.li_trade_fxcsnlpc));
        } else {
            // Used when checkValue rejects the config value. The id is registered either way, so
            // getItem("1-21-4-27-1") returns an item whatever the config holds.
            items.put("1-21-4-27-1", new MenuItem("风险承受能力评测",
                    STAdequacyQuestionMacs.class, R.drawable.li_trade_fxcsnlpc));
        }

        // Level query under the same parent. Its class does not depend on the risk_test_questions
        // choice made above.
        items.put("1-21-4-27-2", new MenuItem("查询风险承受能力等级",
                STAdequacyQuery.class,
                R.drawable.li_trade_search));

        // 1-21-9-2-9 and 1-21-9-2-10 both open CreditFinanceObjectFinishDetailsActivity with the
        // same icon. Only the id and title separate the unfinished and finished queries.
        items.put("1-21-9-2-9", new MenuItem("融资未了结仓单查询",
                CreditFinanceObjectFinishDetailsActivity.class,
                R.drawable.li_trade_search));

        // Finished-position query under the financing prefix 1-21-9-2, next to its unfinished twin
        // 1-21-9-2-9.
        items.put("1-21-9-2-10", new MenuItem("融资已了结仓单查询",
                CreditFinanceObjectFinishDetailsActivity.class,
                R.drawable.li_trade_search));

        // 1-21-9-3-10 and 1-21-9-3-11 share CreditStocksObjectFinishDetailsActivity in the same
        // way as the financing pair.
        items.put("1-21-9-3-10", new MenuItem("融券未了结仓单查询",
                CreditStocksObjectFinishDetailsActivity.class, R.drawable.li_trade_search));

        // Finished-position query under the lending prefix 1-21-9-3, next to its unfinished twin
        // 1-21-9-3-10.
        items.put("1-21-9-3-11", new MenuItem("融券已了结仓单查询",
                CreditStocksObjectFinishDetailsActivity.class, R.drawable.li_trade_search));

        // Fund query for ordinary trading. Other groups register their own fund queries under the
        // same title: 1-21-9-1-6 with MoneyActivity, 1-21-39-8 with HKFundsQueryActivity and
        // 1-21-24-2-5 with OptionMoney on WinnerTradeMoneyPage.
        items.put("1-21-4-7", new MenuItem("资金查询", STMoneyActivity.class,
                R.drawable.li_trade_search));

        // The ETF history and current entrust queries under 1-21-4 are plain screen classes. The
        // ETF menu 1-21-13 builds its own ETF queries as TradeMenuItem pages instead.
        items.put("1-21-4-23", new MenuItem("eft历史委托查询",
                ETFHisEntrustQueryActivity.class,
                R.drawable.li_trade_search));
        // Current-day counterpart of 1-21-4-23, with the same search icon; the eft spelling is
        // part of the title string and is what menus show.
        items.put("1-21-4-22", new MenuItem("eft委托查询",
                ETFCurEntrustQueryActivity.class,
                R.drawable.li_trade_search));
        // The three LOF ids 1-21-4-17-1, 1-21-4-17 and 1-21-4-18 all open
        // OTLofFundPurchaseRedeemActivity and differ only in title and icon.
        items.put("1-21-4-17-1", new MenuItem("lof认购",
                OTLofFundPurchaseRedeemActivity.class, R.drawable.li_trade_rengou));
        // Purchase and redeem use the li_trade_shengou and li_trade_shuhui icons that the fund and
        // ETF purchase and redeem entries also use.
        items.put("1-21-4-17", new MenuItem("lof申购",
                OTLofFundPurchaseRedeemActivity.class, R.drawable.li_trade_shengou));
        items.put("1-21-4-18", new MenuItem("lof赎回",
                OTLofFundPurchaseRedeemActivity.class, R.drawable.li_trade_shuhui));
        // 1-21-4-19 and 1-21-4-20 share ETFPurchaseRedemptActivity and differ only in title and
        // icon.
        items.put("1-21-4-19", new MenuItem("eft申购",
                ETFPurchaseRedemptActivity.class,
                R.drawable.li_trade_shengou));
        // ETF purchase and redemption under 1-21-4 go to one class. The separate ETF menu 1-21-13
        // registers its own ShenGouActivity and ShuHuiActivity entries.
        items.put("1-21-4-20", new MenuItem("eft赎回",
                ETFPurchaseRedemptActivity.class,
                R.drawable.li_trade_shuhui));
        // Fund split and merge for ordinary trading. The Shanghai LOF group registers its own
        // split and merge, 1-21-51-5 and 1-21-51-6, with the same icons but different classes.
        items.put("1-21-4-24", new MenuItem("基金分拆", FundSplitActivity.class,
                R.drawable.li_trade_split));
        items.put("1-21-4-25", new MenuItem("基金合并", FundMergeActivity.class,
                R.drawable.li_trade_merge));

        // Root of the fund trading group 1-21-5. Its children -1 to -5, -12, -15 and -16 follow,
        // each with its own class.
        items.put("1-21-5", new MenuItem("基金交易",
                FundTradeActivity.class,
                R.drawable.menu_selector_jijin));

        items.put("1-21-5-1", new MenuItem("基金认购",
                FundRengouActivity.class,
                R.drawable.li_trade_rengou));

        items.put("1-21-5-2", new MenuItem("基金申购",
                FundShengouActivity.class,
                R.drawable.li_trade_shengou));
        items.put("1-21-5-3", new MenuItem("基金赎回",
                FundShuhuiActivity.class,
                R.drawable.li_trade_shuhui));
        items.put("1-21-5-4", new MenuItem("基金分红",
                FundFenhongActivity.class,
                R.drawable.li_trade_fhzz));
        // Fund withdrawal. FundWithdrawActivity is also the class behind the Shanghai LOF
        // withdrawal 1-21-51-11.
        items.put("1-21-5-5", new MenuItem("基金撤单",
                FundWithdrawActivity.class,
                R.drawable.li_trade_che));

        // After-hours conversion. After-hours fund withdrawal is registered separately under
        // 1-21-4-41 with FundPanHouWithdrawActivity.
        items.put("1-21-5-12", new MenuItem("基金盘后转换",
                FundPanHouZhuanHuanActivity.class,
                R.drawable.li_trade_zhuanhuan));

        // Unlike the li_* icons around it, this entry uses the drawable fundaccountopen2x.
        items.put("1-21-5-15", new MenuItem("基金新增开户",
                FundMoreAccountActivity.class,
                R.drawable.fundaccountopen2x));
        // Fund risk test. It is a different class from the suitability questionnaire 1-21-4-27-1,
        // whose class is chosen from config.
        items.put("1-21-5-16", new MenuItem("基金风险评测",
                FundRiskQuestionActivity.class,
                R.drawable.li_trade_risk_evaluation));

        // The 1-21-15 electronic contract entries are put with no 1-21-15 root, so
        // getItem("1-21-15") returns null unless a query item from the cache store supplies that
        // id.
        items.put("1-21-15-1", new MenuItem("电子合同签署",
                FundEtcContractSignActivity.class,
                R.drawable.li_jijin_dzht));

        items.put("1-21-15-6", new MenuItem("电子合同解约",
                FundEtcContractUnSignActivity.class,
                R.drawable.li_trade_search));

        items.put("1-21-15-5", new MenuItem("预留现金设置",
                FundEtcContractReserveCashActivity.class,
                R.drawable.li_trade_search));

        // The title string ends with a space, and that space is part of the displayed text unless
        // a stored setting replaces the title.
        items.put("1-21-15-7", new MenuItem("基金账户开户 ",
                FundEtcContractAccountOpenActivity.class,
                R.drawable.li_trade_search));

        items.put("1-21-15-8", new MenuItem("电子签名约定书",
                FundEtcContractAgreementSignActivity.class,
                R.drawable.li_trade_search));

        // 1-21-8 and 1-21-30 open the same NewthridmarketActivity under different titles. Several
        // children also share classes across the two groups; for example, 1-21-8-3 and 1-21-30-3
        // both open NewthridmarketFixPriceBuyActivity.
        items.put("1-21-8", new MenuItem("三板交易", NewthridmarketActivity.class,
                R.drawable.menu_selector_sanban));

        // Intent buy and sell (-1, -2) appear only under 1-21-8 among the fixed entries; the
        // 1-21-30 group has no -1 or -2 child of its own.
        items.put("1-21-8-1", new MenuItem("意向买入",
                NewthridmarketIntentBuyActivity.class,
                R.drawable.li_trade_buy));

        items.put("1-21-8-2", new MenuItem("意向卖出",
                NewthridmarketIntentSellActivity.class,
                R.drawable.li_trade_sell));

        items.put("1-21-8-3", new MenuItem("定价买入",
                NewthridmarketFixPriceBuyActivity.class,
                R.drawable.li_trade_sjmr));

        items.put("1-21-8-4", new MenuItem("定价卖出",
                NewthridmarketFixPriceSellActivity.class,
                R.drawable.li_trade_sjmc));

        // NewthridmarketConfirmBuySellActivity backs confirmed buying here and 协议定价成交买入 under
        // 1-21-30-5. Confirmed selling uses NewthridmarketConfirmSellActivity in both groups.
        items.put("1-21-8-5", new MenuItem("确定买入",
                NewthridmarketConfirmBuySellActivity.class,
                R.drawable.li_trade_quedingmairu));
        items.put("1-21-8-6", new MenuItem("确定卖出",
                NewthridmarketConfirmSellActivity.class,
                R.drawable.li_trade_quedingmaichu));

        // The quote (-8), entrust query (-7) and withdrawal (-9) entries of 1-21-8 have twins
        // under 1-21-30 with the same titles, classes and icons.
        items.put("1-21-8-8", new MenuItem("协议行情",
                NewthridmarketQuoteQueryActivity.class,
                R.drawable.li_trade_search));
        items.put("1-21-8-7", new MenuItem("委托查询",
                NewthridmarketWeiTuoChaXunActivity.class,
                R.drawable.li_trade_search));

        items.put("1-21-8-9", new MenuItem("撤单查询",
                NewthridmarketWeiTuoCheDanActivity.class,
                R.drawable.li_trade_che));

        // Second root for NewthridmarketActivity. The id a menu uses decides whether 三板交易 or 股转交易
        // is shown, unless a stored setting changes either title.
        items.put("1-21-30", new MenuItem("股转交易", NewthridmarketActivity.class,
                R.drawable.menu_selector_sanban));

        items.put("1-21-30-3", new MenuItem("定价买入",
                NewthridmarketFixPriceBuyActivity.class,
                R.drawable.li_trade_sjmr));

        items.put("1-21-30-4", new MenuItem("定价卖出",
                NewthridmarketFixPriceSellActivity.class,
                R.drawable.li_trade_sjmc));
        // The confirm classes get longer titles here than under 1-21-8, so the same screen appears
        // under different labels depending on the id.
        items.put("1-21-30-5", new MenuItem("协议定价成交买入",
                NewthridmarketConfirmBuySellActivity.class,
                R.drawable.li_trade_quedingmairu));
        items.put("1-21-30-6", new MenuItem("协议定价成交卖出",
                NewthridmarketConfirmSellActivity.class,
                R.drawable.li_trade_quedingmaichu));

        items.put("1-21-30-8", new MenuItem("协议行情",
                NewthridmarketQuoteQueryActivity.class,
                R.drawable.li_trade_search));
        items.put("1-21-30-7", new MenuItem("委托查询",
                NewthridmarketWeiTuoChaXunActivity.class,
                R.drawable.li_trade_search));

        items.put("1-21-30-9", new MenuItem("撤单查询",
                NewthridmarketWeiTuoCheDanActivity.class,
                R.drawable.li_trade_che));
        // Limit buy and sell and the mutual-report entries (1-21-30-10 to -13) use ShareTransfer*
        // classes with no counterpart under 1-21-8.
        items.put("1-21-30-10", new MenuItem("限价买入",
                ShareTransferLimitBuyActivity.class,
                R.drawable.li_trade_sjmr));
        items.put("1-21-30-11", new MenuItem("限价卖出",
                ShareTransferLimitSellActivity.class,
                R.drawable.li_trade_sjmc));
        items.put("1-21-30-12", new MenuItem("协议互报成交买入",
                ShareTransferEachBuyActivity.class,
                R.drawable.li_trade_quedingmairu));
        items.put("1-21-30-13", new MenuItem("协议互报成交卖出",
                ShareTransferEachSellActivity.class,
                R.drawable.li_trade_quedingmaichu));
        // The 1-21-30-1 preferred-share subgroup. All seven entries, -1-1 to -1-7, use the
        // li_trade_quedingmaichu icon, the buy entries included, and 1-21-30-1 itself is not
        // registered.
        items.put("1-21-30-1-1", new MenuItem("优先股交易主界面",
                NeeqStockMainActivity.class,
                R.drawable.li_trade_quedingmaichu));
        items.put("1-21-30-1-2", new MenuItem("优先股定价买入",
                NeeqNewthridmarketFixPriceBuyActivity.class,
                R.drawable.li_trade_quedingmaichu));
        items.put("1-21-30-1-3", new MenuItem("优先股定价卖出",
                NeeqNewthridmarketFixPriceSellActivity.class,
                R.drawable.li_trade_quedingmaichu));
        items.put("1-21-30-1-4", new MenuItem("成交确认买入",
                NeeqNewthridmarketConfirmBuyActivity.class,
                R.drawable.li_trade_quedingmaichu));
        items.put("1-21-30-1-5", new MenuItem("成交确认卖出",
                NeeqNewthridmarketConfirmSellActivity.class,
                R.drawable.li_trade_quedingmaichu));
        items.put("1-21-30-1-6", new MenuItem("互报成交确认买入",
                NeeqShareTransferEachBuyActivity.class,
                R.drawable.li_trade_quedingmaichu));
        items.put("1-21-30-1-7", new MenuItem("互报成交确认卖出",
                NeeqShareTransferEachSellActivity.class,
                R.drawable.li_trade_quedingmaichu));

        // Root of quote repurchase 1-21-11. Its children mix plain screens and TradeMenuItem
        // pages, the latter being -11, -18, -15, -12, -13 and -14.
        items.put("1-21-11", new MenuItem("报价回购",
                QuoteRepurchaseActivity.class,
                R.drawable.menu_selector_baojiahuigou));
        // New repurchase and the Shanghai repurchase 1-21-11-21 share the li_bjhg_xinkaihuigou
        // icon but open different classes.
        items.put("1-21-11-1", new MenuItem("新开回购",
                XinKaiHuiGouActivity.class,
                R.drawable.li_bjhg_xinkaihuigou));
        items.put("1-21-11-21", new MenuItem("上海报价回购",
                BjhgEarlyPurchaseActivity.class,
                R.drawable.li_bjhg_xinkaihuigou));
        items.put("1-21-11-2", new MenuItem("提前购回",
                TiQianGouHuiActivity.class,
                R.drawable.li_bjhg_tiqiangouhui));
        // Rollover adjustment. Its icon li_bjhg_zhanqitiaozheng is reused by 不再续做预约, 1-21-11-16.
        items.put("1-21-11-5", new MenuItem("展期调整",
                ZhanQiTiaoZhengActivity.class,
                R.drawable.li_bjhg_zhanqitiaozheng));
        items.put("1-21-11-3", new MenuItem("预约查询",
                TiQianGouHuiYuYueChaXunActivity.class,
                R.drawable.li_trade_search));
        items.put("1-21-11-4", new MenuItem("预约撤销查询",
                TiQianGouHuiYuYueCheXiaoChaXunActivity.class,
                R.drawable.li_trade_search));
        // This history query is a plain class, HistoryEntrustQueryActivity, unlike the history
        // queries elsewhere that are built as TradeMenuItem entries on WinnerTradeHistroyPage.
        items.put("1-21-11-9", new MenuItem("历史委托查询",
                HistoryEntrustQueryActivity.class,
                R.drawable.li_bjhg_history_entrust));
        items.put("1-21-11-8", new MenuItem("当日委托",
                TDEntrustQueryActivity.class,
                R.drawable.li_bjhg_dangriweituo));
        // TradeMenuItem takes a generic page class, null, an icon and a further class as its last
        // argument. Many ids below reuse the same page (WinnerTradeTablePage,
        // WinnerTradeEntrustPage, WinnerTradeWithdrawPage, WinnerTradeHistroyPage or
        // WinnerTradeMoneyPage) and differ only in that last class and the title. Changing the
        // page of one entry does not affect the others.
        items.put("1-21-11-11", new TradeMenuItem("未到期金额查询",
                WinnerTradeTablePage.class, null, R.drawable.li_trade_search,
                UnfinishCashBusiness.class));
        // The quote query is hosted on WinnerTradeWithdrawPage paired with BjhgQuoteQueryBusiness;
        // 1-21-21-1-22 puts its quote entry on the same page type.
        items.put("1-21-11-18", new TradeMenuItem("行情查询",
                WinnerTradeWithdrawPage.class, null, R.drawable.li_trade_search,
                BjhgQuoteQueryBusiness.class));
        items.put("1-21-11-16", new MenuItem("不再续做预约",
                BuZaiXuZuoYuYueActivity.class,
                R.drawable.li_bjhg_zhanqitiaozheng));
        // The 沪港通 root 1-21-39 and the 深港通 root 1-21-58 share the mi_hugangtong icon but open
        // HKStockTabActivity and SHStockTabActivity.
        items.put("1-21-39", new MenuItem("沪港通",
                HKStockTabActivity.class,
                R.drawable.mi_hugangtong));
        // Suffixes -1, -2 and -3 (buy, sell, withdraw) line up between 1-21-39 and 1-21-58, but
        // the later ones do not: vote declaration is -4 here and -25 there, company action -5 here
        // and -26 there.
        items.put("1-21-39-1", new MenuItem("买入",
                HKStockBuyActivity.class,
                R.drawable.li_trade_buy));

        items.put("1-21-39-2", new MenuItem("卖出",
                HKStockSellActivity.class,
                R.drawable.li_trade_sell));

        items.put("1-21-39-3", new MenuItem("撤单",
                HKWithdrawActivity.class,
                R.drawable.li_trade_che));

        items.put("1-21-39-4", new MenuItem("投票申报",
                HKVoteDeclarationActivity.class,
                R.drawable.li_trade_shengou));
        items.put("1-21-39-5", new MenuItem("公司行为申报",
                HKCompanyActionDeclarationActivity.class,
                R.drawable.li_trade_shengou));

        items.put("1-21-39-8", new MenuItem("资金查询",
                HKFundsQueryActivity.class,
                R.drawable.li_trade_search));

        // Odd-lot sell is -21 under 1-21-39 and -27 under 1-21-58. Only 1-21-39 registers an
        // odd-lot buy, at -22.
        items.put("1-21-39-21", new MenuItem("零股卖出",
                HKFractionSellActivity.class,
                R.drawable.li_trade_sell));

        items.put("1-21-39-22", new MenuItem("零股买入",
                HKFractionBuyActivity.class,
                R.drawable.li_trade_buy));

        items.put("1-21-58", new MenuItem("深港通",
                SHStockTabActivity.class,
                R.drawable.mi_hugangtong));

        items.put("1-21-58-1", new MenuItem("买入",
                SHStockBuyActivity.class,
                R.drawable.li_trade_buy));

        items.put("1-21-58-2", new MenuItem("卖出",
                SHStockSellActivity.class,
                R.drawable.li_trade_sell));

        items.put("1-21-58-3", new MenuItem("撤单",
                SHWithdrawActivity.class,
                R.drawable.li_trade_che));

        items.put("1-21-58-25", new MenuItem("投票申报",
                SHVoteDeclarationActivity.class,
                R.drawable.li_trade_shengou));
        items.put("1-21-58-26", new MenuItem("公司行为申报",
                SHCompanyActionDeclarationActivity.class,
                R.drawable.li_trade_shengou));
        items.put("1-21-58-27", new MenuItem("零股卖出",
                SHFractionSellActivity.class,
                R.drawable.li_trade_sell));
        // Vote withdrawal (-31) and company-action withdrawal (-32) exist only under 1-21-58, and
        // both reuse the sell icon.
        items.put("1-21-58-31", new MenuItem("投票撤单",
                SHVoteWithdrawActivity.class,
                R.drawable.li_trade_sell));
        items.put("1-21-58-32", new MenuItem("公司行为撤单",
                SHCompanyWithdrawActivity.class,
                R.drawable.li_trade_sell));

        // 新易融
        items.put("1-21-33", new MenuItem("新易融",
                RZDXTradeMainActivity.class,
                R.drawable.mi_xinyirong));
        // Agreement page for the 新易融 group, put with the two-argument form and so without an icon.
        // The 1-21-34 group has no matching -0-1 id.
        items.put("1-21-33-0-1", new MenuItem("协议",
                TradeHtmlActivity.class));
        // 1-21-33-0-0 opens the risk questionnaire, while 1-21-33-0 is the agreement signing entry
        // put next; they are unrelated keys despite the shared prefix.
        items.put("1-21-33-0-0", new MenuItem("风险评估答题",
                RZDXQuestionnaireActivity.class,
                R.drawable.li_trade_futures_today_deal));
        // Same title, page and icon as 1-21-23-12, which differs only in its business class,
        // SZBjhgAgreementSignBusiness. 1-21-34-0 repeats this entry exactly.
        items.put("1-21-33-0", new TradeMenuItem("报价回购协议签署",
                WinnerTradeEntrustPage.class,
                null,
                R.drawable.li_zrt_xuyuetiaozhang,
                RZDXAgreementSignBusiness.class));
        // Pledge loan for 新易融. Under 1-21-34 the same suffix opens RZDXStockInitActivity instead.
        items.put("1-21-33-1", new MenuItem("质押借款",
                RZDXStockZhiyaActivity.class,
                R.drawable.li_trade_futures_today_deal));
        // 补充担保品 uses the mi_buchong icon. Its 1-21-34 twin has a different title but the same
        // class and icon.
        items.put("1-21-33-2", new MenuItem("补充担保品",
                RZDXStockDanbaoActivity.class,
                R.drawable.mi_buchong));
        items.put("1-21-33-3", new MenuItem("还款解质",
                RZDXStockBackActivity.class,
                R.drawable.li_trade_futures_today_deal));
        items.put("1-21-33-4", new MenuItem("撤单",
                RZDXNewWithdrawActivity.class,
                R.drawable.li_trade_che));
        items.put("1-21-33-5", new MenuItem("新股申购",
                RZDXNewStockRationActivity.class,
                R.drawable.li_trade_shengou));
        items.put("1-21-33-6", new MenuItem("新股委托查询",
                RZDXNewEntrustQueryActivity.class,
                R.drawable.li_trade_search));
        items.put("1-21-33-7", new MenuItem("质押委托查询",
                RZDXNewZhiyaQueryActivity.class,
                R.drawable.li_trade_search));
        // Current contract query. Under 1-21-34-8 the same class appears titled 未了结交易查询.
        items.put("1-21-33-8", new MenuItem("当前合同查询",
                RZDXStockCurrentActivity.class,
                R.drawable.li_trade_search));
        // History contract query. Under 1-21-34-9 the same class appears titled 已了结交易查询.
        items.put("1-21-33-9", new MenuItem("历史合同查询",
                RZDXHistoryQueryActivity.class,
                R.drawable.li_trade_search));
        items.put("1-21-33-10", new MenuItem("标的证券查询",
                RZDXNewRateQueryActivity.class,
                R.drawable.li_trade_search));
        items.put("1-21-33-11", new MenuItem("融资利率查询",
                RZDXStockNewRongzitActivity.class,
                R.drawable.li_trade_search));

        // 1-21-33 and 1-21-34 share RZDXTradeMainActivity. Their children with the same suffix
        // mostly share classes too, from 2 through 11 and the agreement entry 0. The exception is
        // suffix 1, which opens RZDXStockZhiyaActivity under 1-21-33 and RZDXStockInitActivity
        // under 1-21-34.
        items.put("1-21-34", new MenuItem("快易融",
                RZDXTradeMainActivity.class,
                R.drawable.mi_kuaiyirong));
        // Same arguments as 1-21-33-0 but a separate object, so a stored title for one of the two
        // ids does not change the other.
        items.put("1-21-34-0", new TradeMenuItem("报价回购协议签署",
                WinnerTradeEntrustPage.class,
                null,
                R.drawable.li_zrt_xuyuetiaozhang,
                RZDXAgreementSignBusiness.class));
        // The titles of -1 to -3 in this group add the action in brackets: -1 uses ASCII
        // parentheses, -2 and -3 full-width ones. Those characters are part of the displayed text.
        items.put("1-21-34-1", new MenuItem("初始交易(借钱)",
                RZDXStockInitActivity.class,
                R.drawable.li_trade_futures_today_deal));
        items.put("1-21-34-2", new MenuItem("补充质押（补券）",
                RZDXStockDanbaoActivity.class,
                R.drawable.mi_buchong));
        items.put("1-21-34-3", new MenuItem("购回交易（还钱）",
                RZDXStockBackActivity.class,
                R.drawable.li_trade_futures_today_deal));
        items.put("1-21-34-4", new MenuItem("撤单",
                RZDXNewWithdrawActivity.class,
                R.drawable.li_trade_che));
        items.put("1-21-34-5", new MenuItem("新股申购",
                RZDXNewStockRationActivity.class,
                R.drawable.li_trade_shengou));
        items.put("1-21-34-6", new MenuItem("新股委托查询",
                RZDXNewEntrustQueryActivity.class,
                R.drawable.li_trade_search));
        items.put("1-21-34-7", new MenuItem("质押委托查询",
                RZDXNewZhiyaQueryActivity.class,
                R.drawable.li_trade_search));
        items.put("1-21-34-8", new MenuItem("未了结交易查询",
                RZDXStockCurrentActivity.class,
                R.drawable.li_trade_search));
        items.put("1-21-34-9", new MenuItem("已了结交易查询",
                RZDXHistoryQueryActivity.class,
                R.drawable.li_trade_search));
        items.put("1-21-34-10", new MenuItem("标的证券查询",
                RZDXNewRateQueryActivity.class,
                R.drawable.li_trade_search));
        items.put("1-21-34-11", new MenuItem("融资利率查询",
                RZDXStockNewRongzitActivity.class,
                R.drawable.li_trade_search));

        // 1-21-7-2 and 1-21-7-3 both open BankSecuritiesActivity, as do 1-21-6-1 and 1-21-6-2. The
        // class alone does not tell the two transfer directions apart; only the id, title and icon
        // differ.
        // 期货交易: the futures trade menu (2-6), its order screen (2-8-3).
        items.put("2-6", new MenuItem("期货交易", FuturesTradeActivity.class,
                R.drawable.li_trade_futures_today_deal));
        // Ordinary futures order, keyed 2-8-3 rather than under 2-6. getItem matches whole
        // strings, so the different prefix has no effect on lookup.
        items.put("2-8-3", new MenuItem("普通委托", FuturesPuTongWeiTuoActivity.class,
                R.drawable.li_trade_sjmr));

        // 多银行: the menu of the 1-21-7 items, as the other trade menus (1-21-22-1, 1-21-22-2).
        items.put("1-21-7", new MenuItem("多银行", TradeMainActivity.class,
                R.drawable.menu_selector_yinzhengzhuanzhang));

        // Bank-to-securities transfer in the multi-bank group, with the same class and icon as
        // 1-21-6-1.
        items.put("1-21-7-2", new MenuItem("银行转证券",
                BankSecuritiesActivity.class,
                R.drawable.li_trade_bank2stock));

        items.put("1-21-7-3", new MenuItem("证券转银行",
                BankSecuritiesActivity.class,
                R.drawable.li_trade_stock2bank));

        // Titled 余额查询 here and 银行余额 under 1-21-6-4. Both open BankPostBalanceActivity, with
        // different icons.
        items.put("1-21-7-8", new MenuItem("余额查询",
                BankPostBalanceActivity.class,
                R.drawable.li_trade_search));

        // The functions only the multi-bank group has: master and slave transfer (-4), one-key
        // collection (-5) and today's fund detail (-6), each with an li_trade_mb_* icon.
        items.put("1-21-7-4", new MenuItem("主辅划转",
                MultiBankMasterSlaveActivity.class,
                R.drawable.li_trade_mb_zfzjhz));

        items.put("1-21-7-5", new MenuItem("一键汇集",
                MultiBankFastTransferActivity.class,
                R.drawable.li_trade_mb_yjhj));

        items.put("1-21-7-6", new MenuItem("当日资金明细",
                MultiBankTodayMoneyDetailActivity.class,
                R.drawable.li_trade_mb_drzjmx));

        // 银证转账
        items.put("1-21-6", new MenuItem("银证转账", BankTradeActivity.class,
                R.drawable.menu_selector_yinzhengzhuanzhang));

        items.put("1-21-6-1", new MenuItem("银行转证券",
                BankSecuritiesActivity.class,
                R.drawable.li_trade_bank2stock));

        items.put("1-21-6-2", new MenuItem("证券转银行",
                BankSecuritiesActivity.class,
                R.drawable.li_trade_stock2bank));

        items.put("1-21-6-4", new MenuItem("银行余额",
                BankPostBalanceActivity.class,
                R.drawable.li_trade_yue));

        // 1-51 opens StockRepurchaseTabActivity with the same menu_selector_zhengquan icon as
        // 1-21-4, another case where icons do not identify groups.
        items.put("1-51", new MenuItem("股票质押",
                StockRepurchaseTabActivity.class,
                R.drawable.menu_selector_zhengquan));

        // Several ids open PasswordActivity under the same title; only 1-21-2 has an icon. Each of
        // these six puts is repeated just before syncItemNames, and the later item replaces this
        // one.
        items.put("1-21-2", new MenuItem("密码", PasswordActivity.class, R.drawable.menu_selector_mimaxiugai));
        // This first put for 1-21-12 has no icon. An identical put before syncItemNames replaces
        // it, so the object created here is never returned.
        items.put("1-21-12", new MenuItem("密码", PasswordActivity.class));

        items.put("1-21-9-6-1", new MenuItem("密码",
                PasswordActivity.class));

        items.put("1-21-9-6-2", new MenuItem("密码",
                PasswordActivity.class));

        items.put("1-21-16", new MenuItem("密码", PasswordActivity.class));

        items.put("1-21-9-6-3", new MenuItem("密码",
                PasswordActivity.class));

        // 多账号 opens SwitchSessionActivity and has no icon.
        items.put("1-21-10", new MenuItem("多账号", SwitchSessionActivity.class));

        // The margin root 1-21-9 opens HsTradeMainActivity, the same class as 1-21-4, under its
        // own title and icon.
        items.put("1-21-9", new MenuItem("融资融券交易",
                HsTradeMainActivity.class,
                R.drawable.menu_selector_rzrq));

        // The 1-21-9-1 ordinary margin trades. Buy and sell here are MarginStock* classes, while
        // market buy and sell reuse the ordinary-trade classes.
        items.put("1-21-9-1-1", new MenuItem("普通买入",
                MarginStockBuyActivity.class,
                R.drawable.li_trade_buy));
        items.put("1-21-9-1-2", new MenuItem("普通卖出",
                MarginStockSellActivity.class,
                R.drawable.li_trade_sell));
        items.put("1-21-9-1-3", new MenuItem("市价买入",
                StockMarketBuyActivity.class,
                R.drawable.li_trade_sjmr));
        items.put("1-21-9-1-4", new MenuItem("市价卖出",
                StockMarketSellActivity.class,
                R.drawable.li_trade_sjmc));
        // Margin withdrawal uses WithdrawActivity, not the STWithdrawActivity of 1-21-4-5.
        items.put("1-21-9-1-5", new MenuItem("撤单",
                WithdrawActivity.class,
                R.drawable.li_trade_che));
        // Margin fund query uses MoneyActivity, not the STMoneyActivity of 1-21-4-7.
        items.put("1-21-9-1-6", new MenuItem("资金查询",
                MoneyActivity.class,
                R.drawable.li_trade_search));
        // Margin new-share subscription. Its payment query 1-21-9-1-20 and today's subscription
        // 1-21-9-1-19 are put much later, next to the IPO entries.
        items.put("1-21-9-1-15", new MenuItem("新股申购",
                MarginNewStockRationActivity.class,
                R.drawable.li_trade_buy));

        // 1-21-4-45-1 and 1-21-4-45-2 share StockshAndszShowActivity. 1-21-4-45-3 and 1-21-4-45-4
        // repeat those titles on StockDelistingAgreementSignActivity. Each pair differs only in
        // title and icon.
        items.put("1-21-4-45-1", new MenuItem("退市整理协议签署",
                StockshAndszShowActivity.class,
                R.drawable.li_trade_buy));
        items.put("1-21-4-45-2", new MenuItem("退市警示协议签署",
                StockshAndszShowActivity.class,
                R.drawable.li_trade_sell));
        items.put("1-21-4-45-3", new MenuItem("退市整理协议签署",
                StockDelistingAgreementSignActivity.class,
                R.drawable.li_trade_buy));
        items.put("1-21-4-45-4", new MenuItem("退市警示协议签署",
                StockDelistingAgreementSignActivity.class,
                R.drawable.li_trade_sell));

        // The 1-21-9-2 financing group: financing buy, sell to repay and cash repay, each with an
        // li_rr_* icon. Its position queries -9 and -10 were put earlier.
        items.put("1-21-9-2-1", new MenuItem("融资买入",
                MarginRZMRActivity.class,
                R.drawable.li_rr_rzmr));

        items.put("1-21-9-2-2", new MenuItem("卖券还款",
                MarginMQHKActivity.class,
                R.drawable.li_rr_mqhk));

        items.put("1-21-9-2-3", new MenuItem("现金还款",
                XianJinHaiKuanActivity.class,
                R.drawable.li_rr_zjhk));

        // Financing debt summary. The lending summaries are 1-21-9-3-6 and 1-21-9-3-7.
        items.put("1-21-9-2-7", new MenuItem("融资负债汇总查询",
                FinancAllStocksActivity.class,
                R.drawable.li_trade_search));

        // The 1-21-9-3 lending group: short sale, buy to return and return with held securities,
        // each with an li_rr_* icon.
        items.put("1-21-9-3-1", new MenuItem("融券卖出",
                MarginRQMCActivity.class,
                R.drawable.li_rr_rqmc));

        items.put("1-21-9-3-2", new MenuItem("买券还券",
                MarginMQHQActivity.class,
                R.drawable.li_rr_mqhq));

        items.put("1-21-9-3-3", new MenuItem("现券还券",
                MarginXQHQActivity.class,
                R.drawable.li_rr_zjhq));

        // CreditStocksActivity is used here and again by 1-21-9-5-13 under the title 信用股东查询.
        items.put("1-21-9-3-6", new MenuItem("融券个股负债汇总",
                CreditStocksActivity.class,
                R.drawable.li_trade_search));

        items.put("1-21-9-3-7", new MenuItem("融券负债汇总",
                CreditAllStocksActivity.class,
                R.drawable.li_trade_search));

        items.put("1-21-9-3-8", new MenuItem("客户可融券标的查询",
                ClientCreditStocksObjectActivity.class,
                R.drawable.li_trade_search));

        // 1-21-9-4-1 and 1-21-9-4-2 share DanBWDActivity; submitting and returning collateral
        // differ only in title and icon.
        items.put("1-21-9-4-1", new MenuItem("担保物的提交",
                DanBWDActivity.class,
                R.drawable.li_rr_dbphz));

        items.put("1-21-9-4-2", new MenuItem("担保物的返回",
                DanBWDActivity.class,
                R.drawable.li_rr_dbpfh));

        // Collateral withdrawal and target query (-4-3, -4-4) have their own classes. No fixed
        // -4-5 entry exists, and -4-6 is the collateral login.
        items.put("1-21-9-4-3", new MenuItem("担保物撤单",
                DanBWCheDanActivity.class,
                R.drawable.li_trade_che));

        items.put("1-21-9-4-4", new MenuItem("担保物标的查询",
                DanBWBiaoDiChaXunActivity.class,
                R.drawable.li_trade_search));

        // 担保物登录 opens DBWLoginActivity with the search icon, unlike the trade login 1-21-1, which
        // has no icon.
        items.put("1-21-9-4-6", new MenuItem("担保物登录",
                DBWLoginActivity.class,
                R.drawable.li_trade_search));

        // The credit query group 1-21-9-5 uses suffixes -1 to -21 with -18 and -19 absent from the
        // fixed entries, and each of its entries carries the search icon.
        items.put("1-21-9-5-21", new MenuItem("授信额度申请查询",
                CredirEDuQuery.class,
                R.drawable.li_trade_search));

        items.put("1-21-9-5-20", new MenuItem("授信变更",
                CreditChangeActivity.class,
                R.drawable.li_trade_search));

        items.put("1-21-9-5-1", new MenuItem("信用负债流水",
                FuZBDLSCXActivity.class,
                R.drawable.li_trade_search));

        // Debt summary with CreditDebtActivity. The financing and lending prefixes have their own
        // summaries, 1-21-9-2-7 and 1-21-9-3-7.
        items.put("1-21-9-5-6", new MenuItem("负债总汇",
                CreditDebtActivity.class,
                R.drawable.li_trade_search));

        items.put("1-21-9-5-2", new MenuItem("信用合同查询",
                CreditCompactActivity.class,
                R.drawable.li_trade_search));

        items.put("1-21-9-5-3", new MenuItem("信用合约查询",
                CreditTreatyActivity.class,
                R.drawable.li_trade_search));

        items.put("1-21-9-5-9", new MenuItem("信用资产",
                CreditMoneyActivity.class,
                R.drawable.li_trade_search));

        items.put("1-21-9-5-17", new MenuItem("信用综合",
                CreditComprehenActivity.class,
                R.drawable.li_trade_search));

        items.put("1-21-9-5-8", new MenuItem("信用上限",
                CreditLimitActivity.class,
                R.drawable.li_trade_search));

        // 1-21-9-5-5 and 1-21-9-5-4 both open UnFinishContractQueryActivity, although their titles
        // name unfinished and finished contracts respectively.
        items.put("1-21-9-5-5", new MenuItem("未了结合约查询",
                UnFinishContractQueryActivity.class,
                R.drawable.li_trade_search));

        items.put("1-21-9-5-4", new MenuItem("已了结合约查询",
                UnFinishContractQueryActivity.class,
                R.drawable.li_trade_search));

        items.put("1-21-9-5-7", new MenuItem("账号保证金",
                AccountEarnestMoneyQueryActivity.class,
                R.drawable.li_trade_search));

        items.put("1-21-9-5-10", new MenuItem("现金预还款查询",
                MarginCashPaymentActivity.class,
                R.drawable.li_trade_search));

        items.put("1-21-9-5-11", new MenuItem("利率信息查询",
                RateQueryActivity.class,
                R.drawable.li_trade_search));

        items.put("1-21-9-5-12", new MenuItem("信用股东查询",
                CreditStockHolderQueryActivity.class,
                R.drawable.li_trade_search));

        // 1-21-9-5-12 and 1-21-9-5-13 carry the same title but open different classes. A stored
        // setting can still rename each id separately.
        items.put("1-21-9-5-13", new MenuItem("信用股东查询",
                CreditStocksActivity.class,
                R.drawable.li_trade_search));

        // Today's contract query. The unfinished and finished contract queries are 1-21-9-5-5 and
        // 1-21-9-5-4.
        items.put("1-21-9-5-14", new MenuItem("当日合约查询",
                TodayContractQueryActivity.class,
                R.drawable.li_trade_search));

        // 1-21-9-5-11 and 1-21-9-5-15 share the title 利率信息查询 but open RateQueryActivity and
        // RateQueryUtfActivity respectively.
        items.put("1-21-9-5-15", new MenuItem("利率信息查询",
                RateQueryUtfActivity.class,
                R.drawable.li_trade_search));

        // Fund flow, the last 1-21-9-5 entry put.
        items.put("1-21-9-5-16", new MenuItem("资金变动流水",
                MoneyFlowActivity.class,
                R.drawable.li_trade_search));

        // Root of 现金宝 1-21-17. Its children -1 to -9 and -13 follow.
        items.put("1-21-17", new MenuItem("现金宝", CashProtectActivity.class,
                R.drawable.menu_selector_xinjinbao));

        // EarningRate is passed directly as the class; like StockVoteMeeting and StockNetVote, its
        // name carries no Activity suffix.
        items.put("1-21-17-1", new MenuItem("收益率", EarningRate.class,
                R.drawable.li_trade_search));

        items.put("1-21-17-2", new MenuItem("持仓和权益",
                ProductPositionAndBenefitInfoActivity.class,
                R.drawable.li_trade_positioninfo));

        items.put("1-21-17-3", new MenuItem("历史收益",
                HistoryBenefitActivity.class,
                R.drawable.li_trade_search));

        items.put("1-21-17-4", new MenuItem("协议状态",
                AgreementStatusActivity.class,
                R.drawable.li_trade_xieyiweihu));

        // The title begins with a space, which menus show unless a stored setting replaces it.
        // 1-21-23-7 uses the same words without the space.
        items.put("1-21-17-5", new MenuItem(" 预约取款",
                ReserveWithdrawActivity.class,
                R.drawable.li_trade_yuyuequkuan));

        items.put("1-21-17-6", new MenuItem("资金保留额度",
                FundsReservePositionSetActivity.class,
                R.drawable.li_trade_fundsset));

        // Cash product register, query and redeem (-7 to -9) have their own classes. -6 and -7
        // share the li_trade_fundsset icon.
        items.put("1-21-17-7", new MenuItem("现金产品登记",
                CashRegisterActivity.class,
                R.drawable.li_trade_fundsset));

        items.put("1-21-17-8", new MenuItem("现金产品查询",
                CashQueryActivity.class,
                R.drawable.li_trade_search));

        items.put("1-21-17-9", new MenuItem("现金产品赎回",
                CashRedeemActivity.class,
                R.drawable.li_trade_shuhui));

        // 1-21-17-13 opens HsTradeGeneralQueryActivity, the class every cache query item uses. A
        // query item with this id would replace it in the final loop.
        items.put("1-21-17-13", new MenuItem("现金宝收益查询",
                HsTradeGeneralQueryActivity.class,
                R.drawable.li_trade_shuhui));

        // Root of the ETF menu 1-21-13. Its subgroups are -1, -2, -3 and -4, and the root opens
        // ETFActivity.
        items.put("1-21-13", new MenuItem("ETF交易", ETFActivity.class,
                R.drawable.menu_selector_etf));

        // The 1-21-13 subgroups 1, 2, 3 and 4 reuse RenGouActivity, ShenGouActivity,
        // ShuHuiActivity and SSCCActivity. The class does not identify the subgroup; only the id,
        // title and icon do.
        items.put("1-21-13-1-1", new MenuItem("代码信息", CodeStateActivity.class,
                R.drawable.li_trade_search));

        // The -1 subgroup has a screen the others lack, CodeStateActivity at -1-1, so its trade
        // actions start at -1-2.
        items.put("1-21-13-1-2", new MenuItem("认购", RenGouActivity.class,
                R.drawable.li_trade_rengou));

        items.put("1-21-13-1-3", new MenuItem("申购", ShenGouActivity.class,
                R.drawable.li_trade_shengou));

        items.put("1-21-13-1-4", new MenuItem("赎回", ShuHuiActivity.class,
                R.drawable.li_trade_shuhui));

        items.put("1-21-13-1-5", new MenuItem("申赎查撤", SSCCActivity.class,
                R.drawable.li_trade_che));

        items.put("1-21-13-2-1", new MenuItem("跨市认购", RenGouActivity.class,
                R.drawable.li_trade_rengou));

        items.put("1-21-13-2-2", new MenuItem("跨市申购", ShenGouActivity.class,
                R.drawable.li_trade_shengou));

        items.put("1-21-13-2-3", new MenuItem("跨市赎回", ShuHuiActivity.class,
                R.drawable.li_trade_shuhui));

        items.put("1-21-13-2-4", new MenuItem("跨市申赎查撤", SSCCActivity.class,
                R.drawable.li_trade_che));

        // Cross-market share exchange and cash subscription have their own classes. Their
        // query-and-cancel entries, -2-7 and -2-8, use SSCCActivity with their own icons.
        items.put("1-21-13-2-5", new MenuItem("跨市股份换购",
                SharesRedemptionActivity.class,
                R.drawable.li_trade_gfhg));

        items.put("1-21-13-2-6", new MenuItem("跨市现金认购",
                CrashRengouActivity.class,
                R.drawable.li_trade_xjrg));

        items.put("1-21-13-2-7", new MenuItem("跨市股份换购查撤", SSCCActivity.class,
                R.drawable.li_trade_gfhgcc));

        items.put("1-21-13-2-8", new MenuItem("跨市现金认购查撤", SSCCActivity.class,
                R.drawable.li_trade_xjrgcc));

        // The -3 subgroup has no subscription entry, only purchase, redeem and query-and-cancel.
        items.put("1-21-13-3-1", new MenuItem("跨境申购", ShenGouActivity.class,
                R.drawable.li_trade_shengou));

        items.put("1-21-13-3-2", new MenuItem("跨境赎回", ShuHuiActivity.class,
                R.drawable.li_trade_shuhui));

        items.put("1-21-13-3-3", new MenuItem("跨境申赎查撤", SSCCActivity.class,
                R.drawable.li_trade_che));

        // Money-fund purchase on the shared ShenGouActivity. -4-7 puts the same title on
        // MoneyShenGouActivity.
        items.put("1-21-13-4-1", new MenuItem("货币基金申购", ShenGouActivity.class,
                R.drawable.li_trade_shengou));

        items.put("1-21-13-4-2", new MenuItem("货币基金赎回", ShuHuiActivity.class,
                R.drawable.li_trade_shuhui));

        items.put("1-21-13-4-3", new MenuItem("货币基金申赎查撤", SSCCActivity.class,
                R.drawable.li_trade_che));

        // ETF and money-fund queries for the current day use WinnerTradeTablePage, and historical
        // queries use WinnerTradeHistroyPage. The last class picks the query.
        items.put("1-21-13-4-4",
                new TradeMenuItem("ETF当日委托查询", WinnerTradeTablePage.class,
                        null, R.drawable.li_trade_search,
                        ETFEntrustQuery.class));

        // Put between -4-4 and -4-5. The ETF queries -4-4 to -4-6 sit in the -4 id range next to
        // the money-fund entries.
        items.put("1-21-13-4-6",
                new TradeMenuItem("ETF历史委托查询", WinnerTradeHistroyPage.class,
                        null, R.drawable.li_trade_search,
                        ETFHisEntrustQuery.class));

        items.put("1-21-13-4-5",
                new TradeMenuItem("ETF当日成交查询", WinnerTradeTablePage.class,
                        null, R.drawable.li_trade_search,
                        ETFDealQueryBusiness.class));

        // 1-21-13-4-7 to 1-21-13-4-9 repeat the titles of 1-21-13-4-1 to 1-21-13-4-3 but open the
        // money-fund classes. Both sets stay registered under their own ids.
        items.put("1-21-13-4-7", new MenuItem("货币基金申购", MoneyShenGouActivity.class,
                R.drawable.li_trade_shengou));

        items.put("1-21-13-4-8", new MenuItem("货币基金赎回", MoneyShuHuiActivity.class,
                R.drawable.li_trade_shuhui));

        items.put("1-21-13-4-9", new MenuItem("货币基金申赎查撤", MoneySSCCActivity.class,
                R.drawable.li_trade_che));

        // Money-fund query (-4-10), return query (-4-11) and history query (-4-12). Only -4-12 of
        // the three is on WinnerTradeHistroyPage.
        items.put("1-21-13-4-10",
                new TradeMenuItem("货币基金申赎查询", WinnerTradeTablePage.class,
                        null, R.drawable.li_trade_search,
                        ETFMoneyEntrustQuery.class));

        items.put("1-21-13-4-11",
                new TradeMenuItem("货币基金回报查询", WinnerTradeTablePage.class,
                        null, R.drawable.li_trade_search,
                        ETFMoneyDealQueryBusiness.class));

        items.put("1-21-13-4-12",
                new TradeMenuItem("货币基金历史申赎查询", WinnerTradeHistroyPage.class,
                        null, R.drawable.li_trade_search,
                        ETFMoneyHisEntrustQuery.class));

        // Margin risk analysis, keyed directly under 1-21-9, with a class from the
        // trade.bus.margin package.
        items.put("1-21-9-7", new MenuItem("融资融券风险分析", MarginRiskAnalysisActivity.class,
                R.drawable.li_trade_search));

        //统一认证
        items.put("1-21-20", new MenuItem("统一认证",
                UnifiedAuthActivity.class,
                R.drawable.menu_selector_tongyirenzheng));

        // Last echo info and reserved info edit under 统一认证, each with an li_zrt_* icon.
        items.put("1-21-20-1", new MenuItem("上次回显信息",
                LastEchoInfoActivity.class,
                R.drawable.li_zrt_shangcihuixianxinxi));
        items.put("1-21-20-2", new MenuItem("预留信息修改",
                ReservedInfoEditActivity.class,
                R.drawable.li_zrt_dongtaimimatongbu));


        // 5-1 opens LockActivity with no icon.
        items.put("5-1", new MenuItem("交易锁定", LockActivity.class));
        // The group roots 1-21-21, 1-21-22-1, 1-21-22-2, 1-21-22-3 and 1-21-23 all open
        // TradeMainActivity. Only the id, title and icon tell the groups apart.
        items.put("1-21-21", new MenuItem("多金融产品",
                TradeMainActivity.class,
                R.drawable.menu_selector_etf));
        // Every entry in the 1-21-21-1 group is a TradeMenuItem. Within a page type, such as all
        // the WinnerTradeEntrustPage entries, only the last class and the title tell the functions
        // apart.
        items.put("1-21-21-1-1", new TradeMenuItem("开户",
                WinnerTradeEntrustPage.class,
                null,
                R.drawable.li_otc_kaihu,
                SecuritiesOpen.class));
        // Product info uses WinnerTradeTablePage, like the query entries of this group, while
        // open, subscribe, purchase and redeem use WinnerTradeEntrustPage.
        items.put("1-21-21-1-2", new TradeMenuItem("产品信息",
                WinnerTradeTablePage.class,
                null,
                R.drawable.li_otc_chanpinxinxi,
                SecuritiesInfo.class));
        items.put("1-21-21-1-3", new TradeMenuItem("认购",
                WinnerTradeEntrustPage.class,
                null,
                R.drawable.li_trade_rengou,
                SecuritiesSubscription.class));
        items.put("1-21-21-1-4", new TradeMenuItem("申购",
                WinnerTradeEntrustPage.class,
                null,
                R.drawable.li_trade_shengou,
                SecuritiesPurchase.class));
        items.put("1-21-21-1-5", new TradeMenuItem("赎回",
                WinnerTradeEntrustPage.class,
                null,
                R.drawable.li_trade_shuhui,
                SecuritiesRedeem.class));
        items.put("1-21-21-1-6", new TradeMenuItem("资产查询",
                WinnerTradeTablePage.class,
                null,
                R.drawable.li_trade_search,
                SecuritiesMoney.class));
        items.put("1-21-21-1-7", new TradeMenuItem("申赎委托查询",
                WinnerTradeTablePage.class,
                null,
                R.drawable.li_trade_search,
                SecuritiesPREntrust.class));
        // Withdrawal entries of this group (-8, -21 and -26) all go to WinnerTradeWithdrawPage
        // with the li_trade_che icon.
        items.put("1-21-21-1-8", new TradeMenuItem("申赎撤单",
                WinnerTradeWithdrawPage.class,
                null,
                R.drawable.li_trade_che,
                SecuritiesPRWithdraw.class));
        // The reservation entries -23 to -26 mirror subscribe, purchase, redeem and withdraw with
        // SecuritiesSubscribe* business classes and the same icons.
        items.put("1-21-21-1-23", new TradeMenuItem("预约认购",
                WinnerTradeEntrustPage.class,
                null,
                R.drawable.li_trade_rengou,
                SecuritiesSubscribeSubscription.class));
        items.put("1-21-21-1-24", new TradeMenuItem("预约申购",
                WinnerTradeEntrustPage.class,
                null,
                R.drawable.li_trade_shengou,
                SecuritiesSubscribePurchase.class));
        items.put("1-21-21-1-25", new TradeMenuItem("预约赎回",
                WinnerTradeEntrustPage.class,
                null,
                R.drawable.li_trade_shuhui,
                SecuritiesSubscribeRedeem.class));
        items.put("1-21-21-1-26", new TradeMenuItem("预约撤单",
                WinnerTradeWithdrawPage.class,
                null,
                R.drawable.li_trade_che,
                SecuritiesSubscribeWithdraw.class));
        // History queries (-9, -11, -13, -14) use WinnerTradeHistroyPage; current-day queries (-7,
        // -10, -12) use WinnerTradeTablePage.
        items.put("1-21-21-1-9", new TradeMenuItem("历史申赎委托查询",
                WinnerTradeHistroyPage.class,
                null,
                R.drawable.li_trade_search,
                SecuritiesPREntrustHistroy.class));
        items.put("1-21-21-1-10", new TradeMenuItem("交易委托查询",
                WinnerTradeTablePage.class,
                null,
                R.drawable.li_trade_search,
                SecuritiesTradeEntrust.class));
        items.put("1-21-21-1-11", new TradeMenuItem("历史交易委托查询",
                WinnerTradeHistroyPage.class,
                null,
                R.drawable.li_trade_search,
                SecuritiesTradeEntrustHistroy.class));
        items.put("1-21-21-1-12", new TradeMenuItem("交易成交查询",
                WinnerTradeTablePage.class,
                null,
                R.drawable.li_trade_search,
                SecuritiesTradeDeal.class));
        items.put("1-21-21-1-13", new TradeMenuItem("历史交易成交查询",
                WinnerTradeHistroyPage.class,
                null,
                R.drawable.li_trade_search,
                SecuritiesTradeDealHistroy.class));
        items.put("1-21-21-1-14", new TradeMenuItem("历史交割流水查询",
                WinnerTradeHistroyPage.class,
                null,
                R.drawable.li_trade_search,
                SecuritiesDeliveryHistroy.class));
        // Intent, priced and definite buy and sell (-15 to -20) all use WinnerTradeEntrustPage;
        // only the Securities* class and the icon vary.
        items.put("1-21-21-1-15", new TradeMenuItem("意向买入",
                WinnerTradeEntrustPage.class,
                null,
                R.drawable.li_trade_buy,
                SecuritiesIntentionBuy.class));
        items.put("1-21-21-1-16", new TradeMenuItem("意向卖出",
                WinnerTradeEntrustPage.class,
                null,
                R.drawable.li_trade_sell,
                SecuritiesIntentionSale.class));
        items.put("1-21-21-1-19", new TradeMenuItem("定价买入",
                WinnerTradeEntrustPage.class,
                null,
                R.drawable.li_trade_sjmr,
                SecuritiesPriceBuy.class));
        items.put("1-21-21-1-20", new TradeMenuItem("定价卖出",
                WinnerTradeEntrustPage.class,
                null,
                R.drawable.li_trade_sjmc,
                SecuritiesPriceSale.class));
        items.put("1-21-21-1-17", new TradeMenuItem("确定买入",
                WinnerTradeEntrustPage.class,
                null,
                R.drawable.li_trade_quedingmairu,
                SecuritiesDefiniteBuy.class));
        items.put("1-21-21-1-18", new TradeMenuItem("确定卖出",
                WinnerTradeEntrustPage.class,
                null,
                R.drawable.li_trade_quedingmaichu,
                SecuritiesDefiniteSale.class));
        items.put("1-21-21-1-21", new TradeMenuItem("撤单",
                WinnerTradeWithdrawPage.class,
                null,
                R.drawable.li_trade_che,
                SecuritiesWithdraw.class));
        // The quote entry -22 is on WinnerTradeWithdrawPage with SecuritiesQuote, like the
        // repurchase quote query 1-21-11-18.
        items.put("1-21-21-1-22", new TradeMenuItem("协议行情",
                WinnerTradeWithdrawPage.class,
                null,
                R.drawable.li_trade_search,
                SecuritiesQuote.class));
        // The 1-21-21-2 group follows the same pattern with the Affiance classes. 1-21-21-2-4 uses
        // WinnerTradeMoneyPage rather than the table page.
        items.put("1-21-21-2-1", new TradeMenuItem("开户",
                WinnerTradeEntrustPage.class,
                null,
                R.drawable.li_otc_kaihu,
                AffianceOpen.class));
        items.put("1-21-21-2-2", new TradeMenuItem("产品信息",
                WinnerTradeTablePage.class,
                null,
                R.drawable.li_otc_chanpinxinxi,
                AffianceInfo.class));
        items.put("1-21-21-2-3", new TradeMenuItem("预约认购",
                WinnerTradeEntrustPage.class,
                null,
                R.drawable.li_trade_rengou,
                AffianceSubscription.class));
        items.put("1-21-21-2-4", new TradeMenuItem("份额查询",
                WinnerTradeMoneyPage.class,
                null,
                R.drawable.li_trade_search,
                AffianceShare.class));
        items.put("1-21-21-2-5", new TradeMenuItem("委托查询",
                WinnerTradeTablePage.class,
                null,
                R.drawable.li_trade_search,
                AffianceEntrust.class));
        items.put("1-21-21-2-6", new TradeMenuItem("撤单",
                WinnerTradeWithdrawPage.class,
                null,
                R.drawable.li_trade_che,
                AffianceWithdraw.class));
        items.put("1-21-21-2-7", new TradeMenuItem("历史委托查询",
                WinnerTradeHistroyPage.class,
                null,
                R.drawable.li_trade_search,
                AffianceEntrustHistroy.class));
        // The Affiance delivery flow query is on the table page, while the Securities group's
        // delivery history -1-14 uses the history page.
        items.put("1-21-21-2-8", new TradeMenuItem("交割流水查询",
                WinnerTradeTablePage.class,
                null,
                R.drawable.li_trade_search,
                AffianceDelivery.class));
        // The 1-21-21-3 group uses the Bank classes. 1-21-21-3-9 is the one plain MenuItem in the
        // group and opens BankPRWithdrawActivity directly.
        items.put("1-21-21-3-1", new TradeMenuItem("开户",
                WinnerTradeEntrustPage.class,
                null,
                R.drawable.li_otc_kaihu,
                BankOpen.class));
        items.put("1-21-21-3-2", new TradeMenuItem("产品信息",
                WinnerTradeTablePage.class,
                null,
                R.drawable.li_otc_chanpinxinxi,
                BankInfo.class));
        items.put("1-21-21-3-3", new TradeMenuItem("认购",
                WinnerTradeEntrustPage.class,
                null,
                R.drawable.li_trade_rengou,
                BankSubscription.class));
        items.put("1-21-21-3-4", new TradeMenuItem("申购",
                WinnerTradeEntrustPage.class,
                null,
                R.drawable.li_trade_shengou,
                BankPurchase.class));
        items.put("1-21-21-3-5", new TradeMenuItem("赎回",
                WinnerTradeEntrustPage.class,
                null,
                R.drawable.li_trade_shuhui,
                BankRedeem.class));
        // 指定赎回 is a redeem action on WinnerTradeWithdrawPage, unlike 赎回 (-3-5), which is on
        // WinnerTradeEntrustPage.
        items.put("1-21-21-3-6", new TradeMenuItem("指定赎回",
                WinnerTradeWithdrawPage.class,
                null,
                R.drawable.li_trade_shuhui,
                BankEarmarkRedeem.class));
        items.put("1-21-21-3-7", new TradeMenuItem("份额查询",
                WinnerTradeMoneyPage.class,
                null,
                R.drawable.li_trade_search,
                BankShare.class));
        items.put("1-21-21-3-8", new TradeMenuItem("申赎委托查询",
                WinnerTradeTablePage.class,
                null,
                R.drawable.li_trade_search,
                BankPREntrust.class));
        items.put("1-21-21-3-9", new MenuItem("申赎撤单",
                BankPRWithdrawActivity.class,
                R.drawable.li_trade_che));
        items.put("1-21-21-3-10", new TradeMenuItem("历史申赎委托查询",
                WinnerTradeHistroyPage.class,
                null,
                R.drawable.li_trade_search,
                BankPREntrustHistroy.class));
        items.put("1-21-21-3-11", new TradeMenuItem("交易委托查询",
                WinnerTradeTablePage.class,
                null,
                R.drawable.li_trade_search,
                BankTradeEntrust.class));
        items.put("1-21-21-3-12", new TradeMenuItem("历史交易委托查询",
                WinnerTradeHistroyPage.class,
                null,
                R.drawable.li_trade_search,
                BankTradeEntrustHistroy.class));
        items.put("1-21-21-3-13", new TradeMenuItem("历史交易成交查询",
                WinnerTradeHistroyPage.class,
                null,
                R.drawable.li_trade_search,
                BankTradeDealHistroy.class));
        items.put("1-21-21-3-14", new TradeMenuItem("历史交割流水查询",
                WinnerTradeHistroyPage.class,
                null,
                R.drawable.li_trade_search,
                BankTradeDealHistroy.class));
        // 1-21-21-4-2 and 1-21-21-4-3 both use WinnerTradeWithdrawPage. Only ServiceUnsubscribe
        // versus ServiceWithdraw and the titles separate them.
        items.put("1-21-21-4-1", new TradeMenuItem("购买",
                WinnerTradeEntrustPage.class,
                null,
                R.drawable.li_trade_buy,
                ServiceEntrust.class));
        items.put("1-21-21-4-3", new TradeMenuItem("撤单",
                WinnerTradeWithdrawPage.class,
                null,
                R.drawable.li_trade_che,
                ServiceWithdraw.class));
        items.put("1-21-21-4-2", new TradeMenuItem("退订",
                WinnerTradeWithdrawPage.class,
                null,
                R.drawable.li_trade_tuiding,
                ServiceUnsubscribe.class));

        // 转融通出借业务
        items.put("1-21-22-1", new MenuItem("转融通出借业务",
                TradeMainActivity.class, R.drawable.menu_selector_loan));

        // The 1-21-22-1 lending group: trade, early recall, extension and the withdrawable query
        // (-1 to -4) are plain screens; from -5 on, the entries are TradeMenuItem pages.
        items.put("1-21-22-1-1", new MenuItem("转融通出借交易",
                LoanActivity.class,
                R.drawable.li_zrt_chujie));
        items.put("1-21-22-1-2", new MenuItem("转融通出借提前索还",
                LoanAheadReturnActivity.class,
                R.drawable.li_zrt_suohuan));
        items.put("1-21-22-1-3", new MenuItem("转融通出借同意展期",
                LoanReferActivity.class,
                R.drawable.li_zrt_tongyizhanqi));
        items.put("1-21-22-1-4", new MenuItem("转融通出借可撤单委托查询",
                LoanWithdrawActivity.class,
                R.drawable.li_trade_che));
        // Current-day queries (-5 to -7 and -11) use WinnerTradeTablePage; the history queries -8
        // to -10 use WinnerTradeHistroyPage.
        items.put("1-21-22-1-5", new TradeMenuItem("转融通出借合约查询",
                WinnerTradeTablePage.class,
                null,
                R.drawable.li_trade_search,
                LoanContractBusiness.class));
        items.put("1-21-22-1-6", new TradeMenuItem("转融通当日出借委托查询",
                WinnerTradeTablePage.class,
                null,
                R.drawable.li_trade_search,
                LoanTodayEntrustBusiness.class));
        items.put("1-21-22-1-7", new TradeMenuItem("转融通当日出借成交查询",
                WinnerTradeTablePage.class,
                null,
                R.drawable.li_trade_search,
                LoanTodayDealBusiness.class));
        items.put("1-21-22-1-8", new TradeMenuItem("转融通历史出借合约查询",
                WinnerTradeHistroyPage.class,
                null,
                R.drawable.li_trade_search,
                LoanHisContractBusiness.class));
        items.put("1-21-22-1-9", new TradeMenuItem("转融通历史出借委托查询",
                WinnerTradeHistroyPage.class,
                null,
                R.drawable.li_trade_search,
                LoanHisEntrustBusiness.class));
        items.put("1-21-22-1-10", new TradeMenuItem("转融通历史出借成交查询",
                WinnerTradeHistroyPage.class,
                null,
                R.drawable.li_trade_search,
                LoanHisDealBusiness.class));
        items.put("1-21-22-1-11", new TradeMenuItem("转融通出借人信息查询",
                WinnerTradeTablePage.class,
                null,
                R.drawable.li_trade_search,
                LoanUserBusiness.class));

        // 转融通约定业务
        items.put("1-21-22-2", new MenuItem("转融通约定业务",
                TradeMainActivity.class,
                R.drawable.menu_selector_convention));
        // The 1-21-22-2 convention group is made only of plain MenuItem screens. -1 and -2 share
        // the li_zrt_yuedingrz icon.
        items.put("1-21-22-2-1", new MenuItem("转融通约定融资",
                ConventionRzActivity.class,
                R.drawable.li_zrt_yuedingrz));
        items.put("1-21-22-2-2", new MenuItem("转融通约定融券",
                ConventionRqActivity.class,
                R.drawable.li_zrt_yuedingrz));
        items.put("1-21-22-2-3", new MenuItem("转融通约定委托查询",
                ConventionEntrustActivity.class,
                R.drawable.li_trade_search));
        items.put("1-21-22-2-4", new MenuItem("转融通约定撤销",
                ConventionWithdrawActivity.class,
                R.drawable.li_trade_che));
        items.put("1-21-22-2-5", new MenuItem("转融通约定展期",
                ConventionReferActivity.class,
                R.drawable.li_zrt_yuedingzhanqi));
        items.put("1-21-22-2-6", new MenuItem("转融通约定归还",
                ConventionReturnActivity.class,
                R.drawable.li_zrt_yuedingguihuan));
        items.put("1-21-22-2-7", new MenuItem("转融通头寸合约转换",
                ConventionExchangeActivity.class,
                R.drawable.li_zrt_heyuezhuanhuan));
        items.put("1-21-22-2-8", new MenuItem("转融通约定合约查询",
                ConventionContractActivity.class,
                R.drawable.li_trade_search));
        items.put("1-21-22-2-9", new MenuItem("转融通历史约定委托查询",
                ConventionHisEntrustActivity.class,
                R.drawable.li_trade_search));
        items.put("1-21-22-2-10", new MenuItem("转融通历史约定合约查询",
                ConventionHisContractActivity.class,
                R.drawable.li_trade_search));

        // 专项融资融券
        items.put("1-21-22-3", new MenuItem("专项融资融券", TradeMainActivity.class,
                R.drawable.menu_selector_convention));
        // Special margin financing buy and lending sell reuse the li_rr_rzmr and li_rr_rqmc icons
        // of 1-21-9-2-1 and 1-21-9-3-1.
        items.put("1-21-22-3-1", new MenuItem("专项融资买入",
                SpecialMarginRZMRActivity.class,
                R.drawable.li_rr_rzmr));
        items.put("1-21-22-3-2", new MenuItem("专项融券卖出",
                SpecialMarginRQMCActivity.class,
                R.drawable.li_rr_rqmc));
        items.put("1-21-22-3-3", new MenuItem("专项头寸资金查询",
                SpecialMoneyQueryActivity.class,
                R.drawable.li_trade_search));
        items.put("1-21-22-3-4", new MenuItem("专项头寸股份查询",
                SpecialStockQueryActivity.class,
                R.drawable.li_trade_search));

        // 天天利财
        items.put("1-21-23", new MenuItem("天天利财", TradeMainActivity.class,
                R.drawable.menu_selector_convention));
        // 1-21-23-1-1 is put before 1-21-23-1. Insertion order has no effect on the map, so
        // children may be registered before their parent id.
        items.put("1-21-23-1-1", new TradeMenuItem("买入",
                WinnerTradeEntrustPage.class,
                null,
                R.drawable.li_trade_buy,
                SZBjhgBuyBusiness.class));
        // 产品购买 lists products on WinnerTradeWithdrawPage through SZBjhgBuyList, while 1-21-23-1-1,
        // 买入, is on the entrust page with SZBjhgBuyBusiness.
        items.put("1-21-23-1", new TradeMenuItem("产品购买",
                WinnerTradeWithdrawPage.class,
                null,
                R.drawable.li_trade_buy,
                SZBjhgBuyList.class));
        items.put("1-21-23-2", new TradeMenuItem("撤单",
                WinnerTradeWithdrawPage.class,
                null,
                R.drawable.li_trade_che,
                SZBjhgWithdrawBusiness.class));
        items.put("1-21-23-3", new TradeMenuItem("委托查询",
                WinnerTradeTablePage.class,
                null,
                R.drawable.li_trade_search,
                SZBjhgEntrustQueryBusiness.class));
        // 1-21-23-4 and 1-21-23-5 both use SZBjhgOrderBackBusiness on WinnerTradeEntrustPage with
        // the same icon; only the title separates them.
        items.put("1-21-23-4", new TradeMenuItem("提前终止",
                WinnerTradeEntrustPage.class,
                null,
                R.drawable.li_zrt_suohuan,
                SZBjhgOrderBackBusiness.class));
        items.put("1-21-23-5", new TradeMenuItem("大额预约终止",
                WinnerTradeEntrustPage.class,
                null,
                R.drawable.li_zrt_suohuan,
                SZBjhgOrderBackBusiness.class));
        // The cancellation entries -2, -6 and -8 all use WinnerTradeWithdrawPage with the
        // li_trade_che icon.
        items.put("1-21-23-6", new TradeMenuItem("预约终止撤销",
                WinnerTradeWithdrawPage.class,
                null,
                R.drawable.li_trade_che,
                SZBjhgOrderCancelBusiness.class));
        // Reserved cash withdrawal uses the drawable ttlc_qukuan, the one icon in this group
        // without an li_ prefix.
        items.put("1-21-23-7", new TradeMenuItem("预约取款",
                WinnerTradeEntrustPage.class,
                null,
                R.drawable.ttlc_qukuan,
                SZBjhgCashOrderBusiness.class));
        items.put("1-21-23-8", new TradeMenuItem("预约取款撤销",
                WinnerTradeWithdrawPage.class,
                null,
                R.drawable.li_trade_che,
                SZBjhgCashCancelBusiness.class));
        items.put("1-21-23-9", new TradeMenuItem("未到期合约查询",
                WinnerTradeTablePage.class,
                null,
                R.drawable.li_trade_search,
                SZBjhgUnfinishQueryBusiness.class));
        // The trailing space is part of the displayed title, as with 1-21-11-14 and 1-21-15-7.
        items.put("1-21-23-10", new TradeMenuItem("历史委托查询 ",
                WinnerTradeHistroyPage.class,
                null,
                R.drawable.li_trade_search,
                SZBjhgHisEntrustBusiness.class));
        items.put("1-21-23-11", new TradeMenuItem("历史产品查询",
                WinnerTradeHistroyPage.class,
                null,
                R.drawable.li_trade_search,
                SZBjhgHisCodeBusiness.class));
        items.put("1-21-23-12", new TradeMenuItem("报价回购协议签署",
                WinnerTradeEntrustPage.class,
                null,
                R.drawable.li_zrt_xuyuetiaozhang,
                SZBjhgAgreementSignBusiness.class));
        // Automatic balance entrust switch. It shares its page and icon with the agreement signing
        // entry -12 and differs in business class.
        items.put("1-21-23-13", new TradeMenuItem("余额自动委托开关",
                WinnerTradeEntrustPage.class,
                null,
                R.drawable.li_zrt_xuyuetiaozhang,
                SZBjhgAutomaticSignBusiness.class));

        // 个股期权
        items.put("1-21-24", new MenuItem("个股期权", OptionTradeActivity.class,
                R.drawable.menu_selector_etf));
        // Option actions are -1-*, on entrust or withdraw pages. Option queries are -2-*, on table
        // pages, except the fund query -2-5 on WinnerTradeMoneyPage.
        items.put("1-21-24-1-1", new TradeMenuItem("买卖委托",
                WinnerTradeEntrustPage.class,
                null,
                R.drawable.li_trade_buy,
                OptionEntrust.class));
        items.put("1-21-24-1-2", new TradeMenuItem("期权行权",
                WinnerTradeEntrustPage.class,
                null,
                R.drawable.li_trade_qzxq,
                OptionExercise.class));
        items.put("1-21-24-1-3", new TradeMenuItem("备兑划转",
                WinnerTradeEntrustPage.class,
                null,
                R.drawable.li_trade_mb_zfzjhz,
                OptionCovered.class));
        items.put("1-21-24-1-4", new TradeMenuItem("委托撤单",
                WinnerTradeWithdrawPage.class,
                null,
                R.drawable.li_trade_che,
                OptionWithdraw.class));
        items.put("1-21-24-1-5", new TradeMenuItem("非交易撤单",
                WinnerTradeWithdrawPage.class,
                null,
                R.drawable.li_trade_che,
                OptionNotradeWithdraw.class));
        items.put("1-21-24-2-1", new TradeMenuItem("当日委托",
                WinnerTradeTablePage.class,
                null,
                R.drawable.li_trade_search,
                OptionTodayEntrust.class));
        items.put("1-21-24-2-2", new TradeMenuItem("当日成交",
                WinnerTradeTablePage.class,
                null,
                R.drawable.li_trade_search,
                OptionTodayDeal.class));
        items.put("1-21-24-2-3", new TradeMenuItem("合约持仓",
                WinnerTradeTablePage.class,
                null,
                R.drawable.li_trade_search,
                OptionContractHold.class));
        items.put("1-21-24-2-4", new TradeMenuItem("备兑持仓",
                WinnerTradeTablePage.class,
                null,
                R.drawable.li_trade_search,
                OptionCoveredHold.class));
        items.put("1-21-24-2-5", new TradeMenuItem("资金查询",
                WinnerTradeMoneyPage.class,
                null,
                R.drawable.li_trade_search,
                OptionMoney.class));
        items.put("1-21-24-2-6", new TradeMenuItem("代码查询",
                WinnerTradeTablePage.class,
                null,
                R.drawable.li_trade_search,
                OptionCode.class));

        // Application entry on the entrust page, sharing the li_quan_gou_tong icon with
        // 1-21-11-12.
        items.put("1-21-11-15", new TradeMenuItem("报价回购业务申请",
                WinnerTradeEntrustPage.class,
                null,
                R.drawable.li_quan_gou_tong,
                BjhgAgencyApplyBusiness.class));
        // 1-21-11-12 and 1-21-11-13 use BjhgAgencyPage as the page instead of a WinnerTrade page,
        // paired with different business classes.
        items.put("1-21-11-12", new TradeMenuItem("泉购通",
                BjhgAgencyPage.class,
                null,
                R.drawable.li_quan_gou_tong,
                BjhgAgencyEntrustBusiness.class));  //泉购通
        items.put("1-21-11-13", new TradeMenuItem("泉银通",
                BjhgAgencyPage.class,
                null,
                R.drawable.li_quan_yin_tong,
                BjhgAgencyTransferBusiness.class));//泉银通
        // History query for the agency transfer, on WinnerTradeHistroyPage. Its title also ends
        // with a space.
        items.put("1-21-11-14", new TradeMenuItem("泉银通历史查询 ",
                WinnerTradeHistroyPage.class,
                null,
                R.drawable.li_trade_search,
                AgencyTransferHisQueryBusiness.class));//泉银通历史查询

        // 查询、其他页卡
        items.put("stock_query", new MenuItem("查询",
                StockOtherFunctionActivity.class));
        // stock_query and stock_other both open StockOtherFunctionActivity; only their titles
        // differ.
        items.put("stock_other", new MenuItem("其他",
                StockOtherFunctionActivity.class));
        // Shareholder meeting root 1-21-4-36. The password service 1-21-68-3, put below, opens
        // VotePsdActivity with the same voting icon although its id lies outside 1-21-4.
        items.put("1-21-4-36", new MenuItem("股东大会",
                StockVoteMeeting.class,
                R.drawable.li_stock_vote_meeting));
        // 1-21-4-37 opens StockNetVote. The two regional voting ids and 1-21-4-36-1 below open
        // StockVoteMeeting, the same class as 1-21-4-36.
        items.put("1-21-4-37", new MenuItem("网络投票",
                StockNetVote.class,
                R.drawable.li_stock_vote_meeting));
        //上海网络投票
        items.put("1-21-4-37-1", new MenuItem("上海网络投票",
                StockVoteMeeting.class,
                R.drawable.li_stock_vote_meeting));
        //深圳网络投票
        items.put("1-21-4-37-2", new MenuItem("深圳网络投票",
                StockVoteMeeting.class,
                R.drawable.li_stock_vote_meeting));
        //投票可投票信息查询
        items.put("1-21-4-36-1", new MenuItem("可投票信息查询",
                StockVoteMeeting.class,
                R.drawable.li_stock_vote_meeting));
        items.put("1-21-68-3", new MenuItem("密码服务管理",
                VotePsdActivity.class,
                R.drawable.li_stock_vote_meeting));
        // Debt conversion and put-back (1-21-4-39, -40) open DebtSwapActivity and
        // DebtSwapRequrchaseActivity.
        items.put("1-21-4-39", new MenuItem("债券转股",
                DebtSwapActivity.class,
                R.drawable.li_trade_zhuanhuan));
        items.put("1-21-4-40", new MenuItem("股转回售",
                DebtSwapRequrchaseActivity.class,
                R.drawable.li_trade_mb_zfzjhz));
        items.put("1-21-4-41", new MenuItem("基金盘后撤单",
                FundPanHouWithdrawActivity.class,
                R.drawable.li_trade_che));
        //上证LOF基金
        items.put("1-21-51", new MenuItem("上证LOF",
                LofFundMainActivity.class,
                R.drawable.menu_loffund));
        // The Shanghai LOF children -1 to -6 each have their own LofFund* class; the withdrawal
        // -11 reuses FundWithdrawActivity.
        items.put("1-21-51-1", new MenuItem("上证LOF基金认购",
                LofFundSubscribeActivity.class,
                R.drawable.li_trade_rengou));
        items.put("1-21-51-2", new MenuItem("上证LOF基金申购",
                LofFundPurchaseActivity.class,
                R.drawable.li_trade_shengou));
        items.put("1-21-51-3", new MenuItem("上证LOF基金赎回",
                LofFundRedeemActivity.class,
                R.drawable.li_trade_shuhui));
        items.put("1-21-51-4", new MenuItem("上证LOF基金转托管",
                LofFundZTGActivity.class,
                R.drawable.li_trade_ztg));
        items.put("1-21-51-5", new MenuItem("上证LOF母基金分拆",
                LofFundSplitActivity.class,
                R.drawable.li_trade_split));
        items.put("1-21-51-6", new MenuItem("上证LOF子基金合并",
                LofFundMergeActivity.class,
                R.drawable.li_trade_merge));
        items.put("1-21-51-11", new MenuItem("上证LOF基金撤单",
                FundWithdrawActivity.class,
                R.drawable.li_trade_che));

        // No icon is given; the two-argument constructor is used here, as for the other icon-less
        // entries.
        items.put("1-21-52", new MenuItem("新股申购", IPOMainActivity.class));

        // 1-94, 1-21-4-14-7, 1-21-4-14-5 and 1-21-9-1-19 all open IPOCalendarActivity, each with
        // its own title and icon; 1-94 has none.
        items.put("1-94", new MenuItem("新股日历", IPOCalendarActivity.class));// 新股日历

        // Title 今日申购 on the calendar class with the search icon. 1-21-9-1-19 registers the same
        // for margin.
        items.put("1-21-4-14-7", new MenuItem("今日申购", IPOCalendarActivity.class, R.drawable.li_trade_search)); // 今日申购

        // IPO detail and payment confirmation are put with no icon.
        items.put("1-94-1", new MenuItem("申购详情", IPOStockDetailActivity.class));// 新股详情
        items.put("1-21-4-14-2", new MenuItem("支付确认", IPOPayActivity.class));// 缴款确认
        // 1-21-4-14-2 and 1-21-4-14-3 both open IPOPayActivity. The confirm-payment and
        // give-up-allotment actions are separated only by id and title.
        items.put("1-21-4-14-3", new MenuItem("放弃中签", IPOPayActivity.class));
        // counter_type must not be null, because equals is called on it directly. The value "3"
        // selects IPOLuckyQueryGDZQActivity for both 1-21-4-14-4 and 1-21-9-1-20; any other value
        // selects IPOLuckyQueryActivity. Both ids are decided by this one read, so they always
        // open the same class.
        String counterType = winner.getConfigManager().getValue("counter_type");
        // Example: counter_type "3" stores IPOLuckyQueryGDZQActivity, while "2" or any other
        // string stores IPOLuckyQueryActivity. The test is an exact, case-sensitive match, so " 3"
        // also selects the second class.
        items.put("1-21-4-14-4", new MenuItem("缴款查询", counterType.equals("3")
                ? IPOLuckyQueryGDZQActivity.class : IPOLuckyQueryActivity.class,
                R.drawable.li_trade_search));// 申购中签
        // The calendar class again, now with the ipo_rili icon. Four ids open IPOCalendarActivity
        // in all.
        items.put("1-21-4-14-5", new MenuItem("新股日历", IPOCalendarActivity.class, R.drawable.ipo_rili));

        // 一键申购 opens PurchaseAllActivity with no icon.
        items.put("1-21-4-14-10", new MenuItem("一键申购", PurchaseAllActivity.class));
        // Same choice as 1-21-4-14-4, made from the same counterType, so the margin-trading id
        // always matches the ordinary one.
        items.put("1-21-9-1-20", new MenuItem("缴款查询", counterType.equals("3")
                ? IPOLuckyQueryGDZQActivity.class : IPOLuckyQueryActivity.class,
                R.drawable.li_trade_search));// 申购中签

        items.put("1-21-9-1-19", new MenuItem("今日申购", IPOCalendarActivity.class, R.drawable.li_trade_search)); // 今日申购
        //资产管理
        items.put("1-53-1", new MenuItem("股票",
                MineAccountStockActivity.class));
        // 1-53-1 and 1-53-2 share the title 股票 but open MineAccountStockActivity and
        // MineAccountFundFinancingActivity respectively.
        items.put("1-53-2", new MenuItem("股票",
                MineAccountFundFinancingActivity.class));

        // 读取 1-17 菜单设置
        MenuSetting menuita6 = winner
                .getStorageManager().getMenuSettings().get("1-17");
        if (menuita6 != null) {
            menuita6.getTitle();
        }

        // These six password ids were already put earlier. Putting them again replaces those items
        // with new ones carrying the same titles, classes and icons. These later objects are the
        // ones syncItemNames renames and getItem returns.
        items.put("1-21-2", new MenuItem("密码", PasswordActivity.class, R.drawable.menu_selector_mimaxiugai));
        // Second put for 1-21-12. HashMap.put drops the earlier item, so only this object can be
        // retitled or returned.
        items.put("1-21-12", new MenuItem("密码", PasswordActivity.class));

        items.put("1-21-9-6-1", new MenuItem("密码",
                PasswordActivity.class));

        items.put("1-21-9-6-2", new MenuItem("密码",
                PasswordActivity.class));

        items.put("1-21-16", new MenuItem("密码", PasswordActivity.class));

        items.put("1-21-9-6-3", new MenuItem("密码",
                PasswordActivity.class));

        // Runs after all fixed trade entries and the repeated password ids, so a stored menu
        // setting can rename any of them. Entries put below this call are never renamed. A setting
        // for one of their ids is ignored because that id is not in the map yet when the sync
        // runs. Moving this call changes which titles users see.
        syncItemNames();
        //股票埋单
        items.put("1-21-55-1", new MenuItem("股票埋单", WebHomeTradeActivity.class));
        //通用web
        items.put("1-65", new MenuItem("通用web", WebViewGeneralActivity.class));
        // 1-65, 2-38 and 1-825 open WebViewGeneralActivity, while 1-90, 1-1-5 and 1-1-6 open
        // HtmlActivity. All of these are put after syncItemNames, so their titles stay as written
        // here.
        items.put("2-38", new MenuItem("商城", WebViewGeneralActivity.class));
        //单纯web页面
        items.put("1-90", new MenuItem("单纯web页面", HtmlActivity.class));
        // 1-825 uses the same title as 1-90 but opens WebViewGeneralActivity instead of
        // HtmlActivity.
        items.put("1-825", new MenuItem("单纯web页面", WebViewGeneralActivity.class));
        // Each web id is its own key, so a cache query item with one of these ids would replace
        // the web entry in the loop below.
        items.put("1-1-5", new MenuItem("单纯web页面", HtmlActivity.class));
        items.put("1-1-6", new MenuItem("单纯web页面", HtmlActivity.class));
        // 通用查询菜单
        for (MenuConfigItem itemEntry : winner.getCacheStore().getQueryItems().values()) {

            // Items with no id cannot be keyed. Items without a config are also left out, although
            // only the id and title are read here. Ids skipped this way stay unregistered unless a
            // fixed entry above uses them, and then getItem returns that fixed entry.
            if (itemEntry == null || itemEntry.getId() == null || itemEntry.getConfig() == null) {
                // Skipping keeps null keys out of the map and avoids reading the title of a null
                // item; the loop then goes on to the next value.
                continue;
            }

            // Each valid query item becomes a MenuItem on HsTradeGeneralQueryActivity with the
            // search icon. Because this loop runs last, a query id equal to a fixed id replaces it
            // and keeps the query's title, as syncItemNames has already run. Example: a query item
            // with id "1-21-4-7" makes getItem return the general query screen instead of
            // STMoneyActivity.
            items.put(itemEntry.getId(), new MenuItem(itemEntry.getTitle(),
                    HsTradeGeneralQueryActivity.class,
                    R.drawable.li_trade_search));

        }
    }

    /**
     * Lazy singleton. The first caller pays for building the full table and for the config,
     * storage and cache reads inside the constructor. The outer null check skips the lock once the
     * instance exists. The inner check stops a second thread that also saw null from building
     * another table after the first one finishes.
     */
    public static TradeMenuRegistry getInstance() {
        // Fast path: after the first build every call returns without locking. The volatile field
        // lets other threads see the fully built object.
        if (instance == null) {
            // Locking on the class object lets only one thread at a time enter the construction
            // block.
            synchronized (TradeMenuRegistry.class) {
                // A thread that waited for the lock finds the instance already set here and skips
                // building a second table.
                if (instance == null) {
                    // If the constructor throws, the assignment does not happen, instance stays
                    // null and the next call tries to build again.
                    instance = new TradeMenuRegistry();
                }
            }
        }

        return instance;
    }

    /**
     * Matches the exact id string only; there is no prefix or parent fallback. Unknown ids return
     * null, so callers must handle null. One such case is "1-3" when app_type is "fzzq". Every
     * stored value is a newly built item, so null here always means the id is absent.
     */
    public MenuItem getItem(String id) {
        // A null id gives null here, because no null key is ever put: fixed keys are literals and
        // the query loop skips null ids.
        if (items.containsKey(id)) {
            return items.get(id);
        }
        return null;
    }

    /**
     * Replaces titles with those from the stored menu settings. Only ids already in items are
     * touched. Setting keys with no registered item are skipped, and each item's class and icon
     * stay as registered. The title is set on the stored MenuItem object itself, so every later
     * getItem for that id returns the stored title.
     */
    private void syncItemNames() {
        // 同步菜单名字
        HashMap<String, MenuSetting> menuItems = AppCore
                .getInstance().getStorageManager().getMenuSettings();
        // Iterates the settings map's own keys, so the map returned by getMenuSettings must not be
        // null.
        Set<String> keys = menuItems.keySet();
        // Loops over the stored setting keys, not over the items, so the work grows with the
        // number of settings.
        for (String key : keys) {

            // getItem reads only the items map, which already holds the fixed entries at this
            // point, so it works during construction before instance is set.
            MenuItem item = getItem(key);

            // Example: a setting keyed "1-21-4" whose title is X sets the stored 1-21-4 item's
            // title to X, while a key "1-65" finds no item yet and is skipped.
            if (item != null) {
                // The stored title wins over the hard-coded one, including the 普通交易/证券交易 choice
                // made for 1-21-4.
                item.setTitle(menuItems.get(key).getTitle());
            }

        }
    }
}
