/*
 * Builds the app's quote, information, push and trade request packets and hands them to
 * NetworkSender, all through static methods that keep no state of their own. Quote and info
 * requests are filled from the arguments and sent, often as the body of a PacketFactory packet.
 * Some bundle several bodies in one packet and register a PacketListener through attachListener.
 * Most trade requests meet in sendTradeRequest, which runs fillCommonParams to add the logged-in
 * account's session and device params from AppCore, adds request_num "1000" to a paged request
 * lacking one, then calls NetworkSender.sendTrade. Many public methods only forward under another
 * name, so the static types and argument order at a call site choose the overload and whether
 * paging applies.
 */
package com.wellebex.winner.network;

import android.net.wifi.WifiManager;
import android.os.Handler;
import android.text.TextUtils;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.sdk.common.util.CodeJoiner;
import com.wellebex.sdk.common.util.CodeListFormatter;
import com.wellebex.sdk.comm.packet.factory.PacketFactory;
import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;
import com.wellebex.sdk.net.app.packet.ifs.otc.IfsAccountOpenRequest;
import com.wellebex.sdk.net.app.packet.ifs.otc.IfsAccountQuery;
import com.wellebex.sdk.net.app.packet.ifs.otc.IfsCancelRequest;
import com.wellebex.sdk.net.app.packet.ifs.otc.IfsDividendRequest;
import com.wellebex.sdk.net.app.packet.ifs.otc.IfsEntrustRequest;
import com.wellebex.sdk.net.app.packet.ifs.otc.IfsProductQuery;
import com.wellebex.sdk.net.app.packet.ifs.otc.IfsPurchaseRequest;
import com.wellebex.sdk.net.app.packet.ifs.otc.IfsRedeemRequest;
import com.wellebex.sdk.net.app.packet.ifs.otc.IfsSubscribeRequest;
import com.wellebex.sdk.net.app.packet.info.InfoCategoryRequest;
import com.wellebex.sdk.net.app.packet.info.InfoCodeRequest;
import com.wellebex.sdk.net.app.packet.info.InfoContentRequest;
import com.wellebex.sdk.net.app.packet.info.InfoIndexRequest;
import com.wellebex.sdk.net.app.packet.info.InfoListRequest;
import com.wellebex.sdk.net.app.packet.info.InfoSearchRequest;
import com.wellebex.sdk.protocol.body.packet.reader.DataReader;
import com.wellebex.sdk.protocol.body.packet.reader.PacketReader;
import com.wellebex.sdk.net.app.packet.margin.AccountRequest;
import com.wellebex.trade.request.AgreementStatusRequest;
import com.wellebex.trade.request.DebitSourceRequest;
import com.wellebex.trade.request.EnableAmountRequest;
import com.wellebex.sdk.packet.biz.trade.margin.EnableQueryPacket;
import com.wellebex.sdk.net.app.packet.margin.ExchangeStockRequest;
import com.wellebex.sdk.net.app.packet.margin.FundEntrustRequest;
import com.wellebex.sdk.net.app.packet.margin.MarginAssetQuery;
import com.wellebex.sdk.net.app.packet.margin.MarginBankQuery;
import com.wellebex.sdk.net.app.packet.margin.MarginBankTransfer;
import com.wellebex.sdk.net.app.packet.margin.MarginCancelRequest;
import com.wellebex.sdk.net.app.packet.margin.MarginOrderRequest;
import com.wellebex.sdk.net.app.packet.margin.MarginPasswordRequest;
import com.wellebex.sdk.net.app.packet.margin.MarginQueryRequest;
import com.wellebex.sdk.net.app.packet.margin.MarginRepayRequest;
import com.wellebex.sdk.net.app.packet.margin.MarginSessionRequest;
import com.wellebex.sdk.net.app.packet.margin.MarginStockQuery;
import com.wellebex.sdk.net.app.packet.margin.SeatRequest;
import com.wellebex.sdk.net.app.packet.push.PushDetailRequest;
import com.wellebex.sdk.net.app.packet.push.PushListRequest;
import com.wellebex.sdk.net.app.packet.push.PushRegisterRequest;
import com.wellebex.sdk.net.app.packet.push.PushUnregisterRequest;
import com.wellebex.sdk.net.app.packet.quote.BlockReportRequest;
import com.wellebex.sdk.net.app.packet.quote.ChartPacket;
import com.wellebex.sdk.net.app.packet.quote.DealDetailPacket;
import com.wellebex.sdk.net.app.packet.quote.ItemIndexPacket;
import com.wellebex.sdk.net.app.packet.quote.MultiFieldRequest;
import com.wellebex.sdk.net.app.packet.quote.PriceStepRequest;
import com.wellebex.sdk.net.app.packet.quote.QuoteBundle;
import com.wellebex.quote.protocol.app.data.snapshot.realtime.QuoteUpdate;
import com.wellebex.quote.snapshot.QuoteListPacket;
import com.wellebex.base.protocol.packet.quote.data.simple.SimpleQuote;
import com.wellebex.quote.snapshot.QuotePacket;
import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.sdk.net.app.packet.quote.QuoteSnapshotEx;
import com.wellebex.sdk.net.app.packet.quote.RankingListRequest;
import com.wellebex.sdk.net.app.packet.quote.RankingReportRequest;
import com.wellebex.quote.snapshot.RealtimeSeries;
import com.wellebex.quote.snapshot.ExtendedSeries;
import com.wellebex.sdk.common.CodeInfo;
import com.wellebex.quote.snapshot.ResultSet;
import com.wellebex.sdk.comm.protocol.packet.quote.ExtendedSortResultSet;
import com.wellebex.sdk.net.app.packet.quote.SeriesPacket;
import com.wellebex.sdk.net.app.packet.quote.ShortListPacket;
import com.wellebex.sdk.net.app.packet.quote.StockInfoPacket;
import com.wellebex.sdk.net.app.packet.quote.StockSortRequest;
import com.wellebex.sdk.net.app.packet.quote.TickSeries;
import com.wellebex.sdk.net.app.packet.quote.TrendPacket;
import com.wellebex.sdk.net.app.packet.quote.block.FieldBlock;
import com.wellebex.sdk.net.app.packet.quote.extra.StockExtraRequest;
import com.wellebex.sdk.net.app.packet.service.DirectRequest;
import com.wellebex.sdk.net.app.packet.service.HistoryRequest;
import com.wellebex.sdk.common.business.trade.login.stock.LoginRequest;
import com.wellebex.sdk.net.app.packet.service.MarketServiceRequest;
import com.wellebex.sdk.net.app.packet.service.MessageRequest;
import com.wellebex.sdk.net.app.packet.service.NoticeRequest;
import com.wellebex.sdk.net.app.packet.service.PagedRequest;
import com.wellebex.sdk.net.app.packet.service.PaymentRequest;
import com.wellebex.sdk.net.app.packet.service.RangeRequest;
import com.wellebex.sdk.net.app.packet.service.ServiceConfigRequest;
import com.wellebex.sdk.net.app.packet.service.ServiceDataRequest;
import com.wellebex.sdk.net.app.packet.service.ServiceDetailRequest;
import com.wellebex.sdk.net.app.packet.service.ServiceInfoRequest;
import com.wellebex.sdk.net.app.packet.service.ServiceListRequest;
import com.wellebex.sdk.net.app.packet.service.StockLayoutRequest;
import com.wellebex.sdk.net.app.packet.service.VersionRequest;
import com.wellebex.sdk.net.app.packet.trade.TradeQuery;
import com.wellebex.sdk.net.app.packet.trade.TradeRequest;
import com.wellebex.sdk.net.app.packet.trade.account.AccountDetailQuery;
import com.wellebex.sdk.net.app.packet.trade.account.AccountListQuery;
import com.wellebex.sdk.net.app.packet.trade.bank.BankCancelRequest;
import com.wellebex.sdk.net.app.packet.trade.bank.BankHoldingQuery;
import com.wellebex.sdk.net.app.packet.trade.bank.BankProductInfoQuery;
import com.wellebex.sdk.net.app.packet.trade.bank.BankProductQuery;
import com.wellebex.sdk.net.app.packet.trade.bank.BankPurchaseRequest;
import com.wellebex.sdk.net.app.packet.trade.bank.BankRedeemRequest;
import com.wellebex.sdk.net.app.packet.trade.bank.BankSubscribeRequest;
import com.wellebex.sdk.net.app.packet.trade.cash.CashHoldingQuery;
import com.wellebex.sdk.net.app.packet.trade.cash.CashProductQuery;
import com.wellebex.sdk.net.app.packet.trade.cash.CashPurchaseRequest;
import com.wellebex.sdk.net.app.packet.trade.cash.CashRedeemRequest;
import com.wellebex.sdk.net.app.packet.trade.etf.EtfCodeQuery;
import com.wellebex.sdk.net.app.packet.trade.etf.EtfDetailQuery;
import com.wellebex.sdk.net.app.packet.trade.etf.EtfEntrustRequest;
import com.wellebex.sdk.net.app.packet.trade.etf.EtfFundEntrustRequest;
import com.wellebex.sdk.net.app.packet.trade.etf.EtfListQuery;
import com.wellebex.sdk.net.app.packet.trade.etf.EtfQuery;
import com.wellebex.sdk.net.app.packet.trade.etf.EtfStockQuery;
import com.wellebex.sdk.net.app.packet.trade.fund.FundCancelQuery;
import com.wellebex.sdk.net.app.packet.trade.fund.FundCompanyQuery;
import com.wellebex.sdk.net.app.packet.trade.fund.FundDealQuery;
import com.wellebex.sdk.net.app.packet.trade.fund.FundDividendQuery;
import com.wellebex.sdk.net.app.packet.trade.fund.FundEntrustQuery;
import com.wellebex.sdk.net.app.packet.trade.fund.FundFareQuery;
import com.wellebex.sdk.net.app.packet.trade.fund.FundListQuery;
import com.wellebex.sdk.net.app.packet.trade.fund.FundPurchaseRequest;
import com.wellebex.sdk.net.app.packet.trade.fund.FundRedeemRequest;
import com.wellebex.sdk.net.app.packet.trade.fund.FundSubscribeRequest;
import com.wellebex.sdk.net.app.packet.trade.futures.FuturesBankQuery;
import com.wellebex.sdk.net.app.packet.trade.futures.FuturesBankTransfer;
import com.wellebex.sdk.net.app.packet.trade.futures.FuturesCancelRequest;
import com.wellebex.sdk.net.app.packet.trade.futures.FuturesDealQuery;
import com.wellebex.sdk.net.app.packet.trade.futures.FuturesHoldingQuery;
import com.wellebex.sdk.net.app.packet.trade.futures.FuturesOrderRequest;
import com.wellebex.sdk.net.app.packet.trade.futures.FuturesPasswordRequest;
import com.wellebex.sdk.common.busi.packet.trade.fund.SessionResponse;
import com.wellebex.sdk.net.app.packet.trade.info.CodeInfoListQuery;
import com.wellebex.sdk.net.app.packet.trade.info.CodeInfoQuery;
import com.wellebex.sdk.net.app.packet.trade.info.MarketInfoQuery;
import com.wellebex.sdk.net.app.packet.trade.lending.LendingEntrustRequest;
import com.wellebex.sdk.net.app.packet.trade.lending.LendingQuery;
import com.wellebex.sdk.net.app.packet.trade.option.OptionAccountQuery;
import com.wellebex.sdk.net.app.packet.trade.option.OptionCodeQuery;
import com.wellebex.sdk.net.app.packet.trade.option.OptionContractQuery;
import com.wellebex.sdk.net.app.packet.trade.option.OptionEntrustRequest;
import com.wellebex.sdk.net.app.packet.trade.option.OptionExerciseRequest;
import com.wellebex.sdk.net.app.packet.trade.option.OptionHoldingQuery;
import com.wellebex.sdk.net.app.packet.trade.option.OptionLockRequest;
import com.wellebex.sdk.net.app.packet.trade.option.OptionPasswordRequest;
import com.wellebex.sdk.net.app.packet.trade.option.OptionRequest;
import com.wellebex.sdk.net.app.packet.trade.option.OptionSessionRequest;
import com.wellebex.sdk.net.app.packet.trade.option.OptionUnlockRequest;
import com.wellebex.sdk.net.app.packet.trade.otc.OtcAccountOpenRequest;
import com.wellebex.sdk.net.app.packet.trade.otc.OtcAccountQuery;
import com.wellebex.sdk.net.app.packet.trade.otc.OtcCancelRequest;
import com.wellebex.sdk.net.app.packet.trade.otc.OtcConvertRequest;
import com.wellebex.sdk.net.app.packet.trade.otc.OtcDetailRequest;
import com.wellebex.sdk.net.app.packet.trade.otc.OtcDividendRequest;
import com.wellebex.sdk.net.app.packet.trade.otc.OtcHoldingQuery;
import com.wellebex.sdk.net.app.packet.trade.otc.OtcModifyRequest;
import com.wellebex.sdk.net.app.packet.trade.otc.OtcProductQuery;
import com.wellebex.sdk.net.app.packet.trade.otc.OtcPurchaseRequest;
import com.wellebex.sdk.net.app.packet.trade.otc.OtcRedeemRequest;
import com.wellebex.sdk.net.app.packet.trade.otc.OtcSubscribeRequest;
import com.wellebex.sdk.net.app.packet.trade.otc.OtcTransferRequest;
import com.wellebex.sdk.net.app.packet.trade.pledge.PledgeCancelRequest;
import com.wellebex.sdk.net.app.packet.trade.pledge.PledgeEntrustRequest;
import com.wellebex.sdk.net.app.packet.trade.pledge.PledgeProductQuery;
import com.wellebex.sdk.net.app.packet.trade.pledge.PledgeQuoteQuery;
import com.wellebex.sdk.net.app.packet.trade.report.ReportDetailQuery;
import com.wellebex.sdk.net.app.packet.trade.report.ReportQuery;
import com.wellebex.protocol.common.business.packet.trade.query.AccountInfoRequest;
import com.wellebex.sdk.net.app.packet.trade.stock.AgreementQueryRequest;
import com.wellebex.sdk.protocol.biz.packet.trade.account.CorpAccountResponse;
import com.wellebex.sdk.net.app.packet.trade.stock.DesignatedTradeRequest;
import com.wellebex.sdk.comm.packet.base.trade.etf.EntrustQueryRequest;
import com.wellebex.sdk.net.app.packet.trade.stock.EntrustSubmitRequest;
import com.wellebex.sdk.net.app.packet.trade.stock.FundAccountRequest;
import com.wellebex.sdk.net.app.packet.trade.stock.HoldingRequest;
import com.wellebex.sdk.protocol.biz.packet.quote.depth.DepthQuote;
import com.wellebex.sdk.net.app.packet.trade.stock.PlaceOrderRequest;
import com.wellebex.sdk.core.packet.biz.trade.stock.PositionRequest;
import com.wellebex.sdk.net.app.packet.trade.stock.ProductRequest;
import com.wellebex.sdk.net.app.packet.trade.stock.StockBankQuery;
import com.wellebex.sdk.net.app.packet.trade.stock.StockCancelRequest;
import com.wellebex.sdk.comm.packet.business.stock.StockCodeQuery;
import com.wellebex.sdk.net.app.packet.trade.stock.StockEntrustQuery;
import com.wellebex.sdk.protocol.packet.trade.common.stock.StockOrderRequest;
import com.wellebex.sdk.net.app.packet.trade.stock.StockSaleQuery;
import com.wellebex.sdk.net.app.packet.trade.transfer.TransferQuery;
import com.wellebex.sdk.comm.packet.config.ClientSettings;
import com.wellebex.sdk.net.core.listener.PacketListener;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.FileDownloader;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.comm.message.packet.quote.DealSeries;
import com.wellebex.sdk.comm.packet.data.quote.level.OrderBook;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.fund.FundRiskHelper;
import com.wellebex.winner.model.AccountBranch;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.navigation.AppLog;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 发送行情、资讯及交易等各类请求
 */
public class TradeRequests {
    /**
     * Sorted report of one stock item, sent with ResultSet's own function id. The fill is shared
     * with sendBytesWithOptionalFund through sendSortedReport; the only difference between the two
     * is the function id set on the ResultSet before the call. The int result is whatever
     * NetworkSender.sendPacket returns, passed back unchanged.
     */
    public static int requestSortedReport(int marketType, short begin, short count, int sortField, byte sortOrder, byte[] fields, StockItem stockItem, Handler handler) {
        ResultSet request = new ResultSet();
        return sendSortedReport(request, marketType, begin, count, sortField, sortOrder, fields, stockItem, handler);
    }

    /** Sends the sorted report given (5009, or another function's) for the market, page, sort and fields given. */
    private static int sendSortedReport(ResultSet request, int marketType, short begin, short count, int sortField, byte sortOrder, byte[] fields, StockItem stockItem, Handler handler) {
        // Every sort and page argument is copied as given, with no range check. A negative begin
        // or count therefore reaches the server as it is.
        request.setMarketType(marketType);
        request.setBegin(begin);
        request.setCount(count);
        request.setSortField(sortField);
        request.setSortOrder(sortOrder);
        request.setStockItem(stockItem);
        // A null fields array leaves the request's fields as the ResultSet constructor made them,
        // so callers that pass null get the packet's own field set.
        if (fields != null) {
            request.setFields(fields);
        }
        // The ResultSet travels as the body of a fresh outer packet from PacketFactory. Only the
        // outer packet is handed to sendPacket.
        Packet packet = PacketFactory.create();
        packet.addBody(request);
        return NetworkSender.sendPacket(packet, handler);
    }

    /**
     * List form of the sorted report: the same sort and page fill, but the request names a list of
     * stocks instead of one stock item. The ArrayList parameter type is what tells this overload
     * apart from the single-item one.
     */
    public static int requestSortedReport(int marketType, short begin, short count, int sortField, byte sortOrder, byte[] fields, ArrayList<StockItem> stocks, Handler handler) {
        ResultSet request = new ResultSet();
        request.setMarketType(marketType);
        request.setBegin(begin);
        request.setCount(count);
        request.setSortField(sortField);
        request.setSortOrder(sortOrder);
        if (fields != null) {
            request.setFields(fields);
        }
        // When stocks is null the request carries no list and count stays as set above. When a
        // list is given, count is set again after the list, so the caller's count is what the
        // request holds afterwards.
        if (stocks != null) {
            request.setStocks(stocks);
            request.setCount(count);
        }
        Packet packet = PacketFactory.create();
        packet.addBody(request);
        return NetworkSender.sendPacket(packet, handler);
    }

    /**
     * Asks for the information services on offer. The request has no arguments, so it goes as the
     * body of a PacketFactory packet with nothing else filled.
     */
    public static int requestServiceInfo(Handler handler) {
        ServiceInfoRequest request = new ServiceInfoRequest();
        Packet packet = PacketFactory.create();
        packet.addBody(request);
        return NetworkSender.sendPacket(packet, handler);
    }

    /**
     * Info list of one category. The int category goes as its decimal text, e.g. 12 becomes "12".
     * This request goes through NetworkSender.send itself rather than as a PacketFactory packet
     * body.
     */
    public static int requestInfoList(Handler handler, int category, int count) {
        InfoListRequest request = new InfoListRequest();
        request.setCategory(String.valueOf(category));
        request.setCount(count);
        return NetworkSender.send(request, handler);
    }

    /**
     * Info search: every filter is copied as given, including nulls, so the caller decides which
     * of stock code, date range and keyword are blank.
     */
    public static int requestInfoSearch(Handler handler, int category, int count, String stockCode, String startDate, String endDate, String keyword) {
        InfoSearchRequest request = new InfoSearchRequest();
        request.setCategory(String.valueOf(category));
        request.setCount(count);
        request.setStockCode(stockCode);
        request.setStartDate(startDate);
        request.setEndDate(endDate);
        request.setKeyword(keyword);
        return NetworkSender.send(request, handler);
    }

    /**
     * One page of 20 rows starting at start. The count is fixed at 20L, so the second page is
     * start 20, the third start 40, and so on.
     */
    public static int requestPagedList(Handler handler, int start, String code) {
        PagedRequest request = new PagedRequest();
        request.setCode(code);
        request.setStart((long) start);
        request.setCount(20L);
        return NetworkSender.send(request, handler);
    }

    /**
     * Service list page with the same fixed count of 20 as requestPagedList, but start is already
     * a long here, so no cast is needed.
     */
    public static int requestServiceList(Handler handler, long start, String code) {
        ServiceListRequest request = new ServiceListRequest();
        request.setStart(start);
        request.setCode(code);
        request.setCount(20);
        return NetworkSender.send(request, handler);
    }

    /**
     * A TradeQuery sent as a paged trade request. Paged means sendTradeRequest adds request_num
     * "1000" when the query has none.
     */
    public static int sendTradeQuery(Handler handler, TradeQuery query) {
        return sendTradeRequest(query, handler, true);
    }

    /**
     * Stock session request built entirely from the given account and sent straight to
     * NetworkSender.sendTrade. It does not go through sendTradeRequest, so fillCommonParams does
     * not run and only the params put here go out, unpaged.
     */
    public static int requestStockSession(Handler handler, AccountInfo account) {
        FundAccountRequest request = new FundAccountRequest();
        request.putParam("fund_account", account.getFundAccount());
        request.putParam("password", account.getPassword());
        request.putParam("branch_no", account.getBranchNo());
        // SessionNo and client_id are read from the account's extras map by key and cast to
        // String. Whatever the map holds under those keys is what gets sent.
        request.putParam("SessionNo", (String) account.getExtras().get("SessionNo"));
        request.putParam("client_id", (String) account.getExtras().get("client_id"));
        // The entrust way comes from the "entrust_way_secu" config entry, the same entry
        // fillCommonParams uses for stock and option accounts.
        request.putParam("op_entrust_way", AppCore.getInstance().getConfigManager().getConfig("entrust_way_secu"));

        // The MAC address is read from Android's wifi service ("wifi" is Context.WIFI_SERVICE) at
        // send time and put under "mac_addr".
        setField(request, "mac_addr", ((WifiManager) AppCore.getInstance().getContext().getSystemService("wifi")).getConnectionInfo().getMacAddress());
        setField(request, "client_ver", "5.7.1.4");

        // terminal_way is added only when the config entry is non-empty. TextUtils.isEmpty treats
        // both null and "" as empty, so neither adds the param.
        String config = AppCore.getInstance().getConfigManager().getConfig("terminal_way");
        if (!TextUtils.isEmpty(config)) {
            setField(request, "terminal_way", config);
        }
        return NetworkSender.sendTrade(request, handler, false);
    }

    /**
     * Margin session request for one exchange type and qualify value. Like requestStockSession, it
     * goes to sendTrade directly, unpaged and without fillCommonParams.
     */
    public static int requestMarginSession(Handler handler, AccountInfo account, String exchangeType, String qualifyValue) {
        FundEntrustRequest request = new FundEntrustRequest();
        request.setClientId(account.getClientId());
        request.setQualifyValue(qualifyValue);
        request.putParam("fund_account", account.getFundAccount());
        request.putParam("password", account.getPassword());
        request.putParam("branch_no", account.getBranchNo());
        request.setExchangeType(exchangeType);
        request.setClientId(account.getClientId());
        // The session number again comes from the account's extras under "SessionNo".
        request.setSessionNo((String) account.getExtras().get("SessionNo"));
        request.putParam("op_entrust_way", AppCore.getInstance().getConfigManager().getConfig("entrust_way_secu"));

        setField(request, "mac_addr", ((WifiManager) AppCore.getInstance().getContext().getSystemService("wifi")).getConnectionInfo().getMacAddress());
        setField(request, "client_ver", "5.7.1.4");

        String config = AppCore.getInstance().getConfigManager().getConfig("terminal_way");
        if (!TextUtils.isEmpty(config)) {
            setField(request, "terminal_way", config);
        }
        return NetworkSender.sendTrade(request, handler, false);
    }

    /**
     * Margin stock list, of one code or, when stockCode is null, with no stock_code set at all. It
     * is sent unpaged.
     */
    public static int queryMarginStock(Handler handler, String stockCode) {
        MarginStockQuery request = new MarginStockQuery();
        if (stockCode != null) {
            request.setStockCode(stockCode);
        }
        return sendTradeRequest(request, handler, false);
    }

    /**
     * The same query narrowed by exchange type as well. Each filter is set only when non-null; an
     * empty string is still set.
     */
    public static int queryMarginStock(Handler handler, String exchangeType, String stockCode) {
        MarginStockQuery request = new MarginStockQuery();
        if (stockCode != null) {
            request.setStockCode(stockCode);
        }
        if (exchangeType != null) {
            request.setExchangeType(exchangeType);
        }
        return sendTradeRequest(request, handler, false);
    }

    /**
     * Stock login or entrust query built from explicit account fields and config. Like the session
     * requests, it is sent directly through sendTrade, with the caller's paged flag passed on.
     */
    public static int requestStockLogin(Handler handler, String accountContent, String remark, AccountInfo accountInfo, boolean paged) {
        EntrustQueryRequest request = new EntrustQueryRequest();
        if (accountContent != null) {
            request.setAccountContent(accountContent);
        }
        request.putParam("fund_account", accountInfo.getFundAccount());
        request.putParam("password", accountInfo.getPassword());
        // Unlike the session requests, the extras map is checked for null before UserCode and
        // SessionNo are read, so an account without extras sends neither.
        if (accountInfo.getExtras() != null) {
            request.putParam("UserCode", (String) accountInfo.getExtras().get("UserCode"));
            request.putParam("SessionNo", (String) accountInfo.getExtras().get("SessionNo"));
        }
        request.putParam("branch_no", accountInfo.getBranchNo());
        request.putParam("op_branch_no", accountInfo.getOpBranchNo());
        request.putParam("client_id", accountInfo.getClientId());
        request.putParam("op_entrust_way", AppCore.getInstance().getConfigManager().getConfig("entrust_way_secu"));
        // entrust_safety comes from the "trade_secu_safety" config entry here. fillCommonParams
        // instead reads it from the account's extras.
        request.putParam("entrust_safety", AppCore.getInstance().getConfigManager().getConfig("trade_secu_safety"));
        request.putParam("client_ver", "");
        request.putParam("internal_ip", "");
        request.putParam("cpuid", "");
        request.putParam("safety_info", "");
        request.putParam("op_station", AppCore.getInstance().getPreferences().getStation());
        request.putParam("mac_addr", "");
        // op_station and disk_serial_id come from the stored preferences, the same sources
        // fillCommonParams uses.
        request.putParam("disk_serial_id", AppCore.getInstance().getPreferences().getDiskSerialId());

        setField(request, "mac_addr", ((WifiManager) AppCore.getInstance().getContext().getSystemService("wifi")).getConnectionInfo().getMacAddress());
        setField(request, "client_ver", "5.7.1.4");

        String config = AppCore.getInstance().getConfigManager().getConfig("terminal_way");
        if (!TextUtils.isEmpty(config)) {
            setField(request, "terminal_way", config);
        }
        return NetworkSender.sendTrade(request, handler, paged);
    }

    /**
     * Exchange stock query. exchange_type, stock_account and stock_code are each put only when
     * non-null, and the query goes through sendTradeRequest with the caller's paged flag.
     */
    public static int queryExchangeStock(Handler handler, String exchangeType, String stockAccount, String stockCode, boolean paged) {
        ExchangeStockRequest request = new ExchangeStockRequest();
        if (exchangeType != null) {
            request.putParam("exchange_type", exchangeType);
        }
        if (stockAccount != null) {
            request.putParam("stock_account", stockAccount);
        }
        if (stockCode != null) {
            request.putParam("stock_code", stockCode);
        }
        return sendTradeRequest(request, handler, paged);
    }

    /**
     * Purchasable amount query (403 on system 103) for a buy with entrust_prop "N" and entrust_bs
     * "1", both fixed. When margin is true the sub-system becomes 112.
     */
    public static int queryPurchaseAmount(Handler handler, String stockCode, String stockAccount, boolean margin, String exchangeType) {
        TradePacket request = new TradePacket(103, 403);
        if (margin) {
            request.setSubSystemNo(112);
        }
        // stock_code is put when non-null even if it is empty. The two params below are skipped
        // when empty as well as when null.
        if (stockCode != null) {
            request.putParam("stock_code", stockCode);
        }
        if (!StringUtils.isEmpty((CharSequence) stockAccount)) {
            request.putParam("stock_account", stockAccount);
        }
        if (!StringUtils.isEmpty((CharSequence) exchangeType)) {
            request.putParam("exchange_type", exchangeType);
        }
        request.putParam("entrust_prop", "N");
        request.putParam("entrust_bs", "1");
        return sendQuery(request, handler);
    }

    /**
     * Holdings query 403, on system 112 when margin and on 103 otherwise. position_str is "" so
     * the list starts from its first row. It is sent paged.
     */
    public static int queryStockInfo(Handler handler, String stockCode, boolean margin) {
        TradeQuery query = new TradeQuery(103, 403);
        if (margin) {
            query = new TradeQuery(112, 403);
        }
        if (stockCode != null) {
            query.putParam("stock_code", stockCode);
        }
        query.putParam("position_str", "");
        return sendTradeRequest(query, handler, true);
    }

    /**
     * Price step request for the given system and sub-system numbers, sent as it is.
     */
    public static int requestPriceStep(Handler handler, short sysNo, short subSysNo) {
        PriceStepRequest request = new PriceStepRequest();
        request.setSysNo(sysNo);
        request.setSubSysNo(subSysNo);
        return NetworkSender.send(request, handler);
    }

    /**
     * Multi-field quote request for one stock. All five numbers are copied without checks.
     */
    public static int requestMultiField(StockItem stockItem, short sysNo, short subSysNo, short seq, short flag, Handler handler) {
        MultiFieldRequest request = new MultiFieldRequest();
        request.setStockItem(stockItem);
        request.setSysNo(sysNo);
        request.setSubSysNo(subSysNo);
        request.setSeq(seq);
        request.setFlag(flag);
        return NetworkSender.send(request, handler);
    }

    /**
     * Central trade send path. First fillCommonParams adds account and device params. Then a paged
     * request without request_num gets "1000". Then the system, sub-system and function ids are
     * logged, and the request goes to NetworkSender.sendTrade with the paged flag.
     */
    public static int sendTradeRequest(TradePacket tradeRequest, Handler handler, boolean paged) {
        fillCommonParams(tradeRequest);
        // Only an empty or missing request_num is replaced. queryFundEntrusts, for example, puts
        // "1000" itself, so its value stays, and a caller's own "50" would stay too.
        if (paged && tradeRequest != null && StringUtils.isEmpty((CharSequence) tradeRequest.getParam("request_num"))) {
            tradeRequest.putParam("request_num", "1000");
        }
        AppLog.log(TradeRequests.class, "SystemNO:" + tradeRequest.getSystemNo());
        AppLog.log(TradeRequests.class, "SubSystemNO:" + tradeRequest.getSubSystemNo());
        AppLog.log(TradeRequests.class, "FunctionId:" + tradeRequest.getFunctionId());
        return NetworkSender.sendTrade(tradeRequest, handler, paged);
    }

    /**
     * Tagged form of the path above. It fills and pages the same way but does not log, and passes
     * the tag to sendTrade.
     */
    public static int sendTradeRequest(TradePacket tradeRequest, Handler handler, boolean paged, String tag) {
        fillCommonParams(tradeRequest);
        if (paged && tradeRequest != null && StringUtils.isEmpty((CharSequence) tradeRequest.getParam("request_num"))) {
            tradeRequest.putParam("request_num", "1000");
        }
        return NetworkSender.sendTrade(tradeRequest, handler, paged, tag);
    }

    /**
     * These typed send overloads all go unpaged through sendQuery. Java picks them over
     * send(TradePacket, Handler), which pages, whenever the argument's static type is exactly one
     * of these classes.
     */
    public static int send(EnableAmountRequest request, Handler handler) {
        return sendQuery(request, handler);
    }

    public static int send(DebitSourceRequest request, Handler handler) {
        return sendQuery(request, handler);
    }

    public static int send(AccountRequest request, Handler handler) {
        return sendQuery(request, handler);
    }

    public static int send(MarginQueryRequest request, Handler handler) {
        return sendQuery(request, handler);
    }

    public static int send(SeatRequest request, Handler handler) {
        return sendQuery(request, handler);
    }

    public static int send(FuturesOrderRequest request, Handler handler) {
        return sendQuery(request, handler);
    }

    public static int send(FuturesCancelRequest request, Handler handler) {
        return sendQuery(request, handler);
    }

    /**
     * ETF query by ETF code. The CharSequence is turned into a String with toString, so etfCode
     * must not be null.
     */
    public static int queryEtf(CharSequence etfCode, Handler handler) {
        EtfQuery request = new EtfQuery();
        request.setEtfCode(etfCode.toString());
        return NetworkSender.send(request, handler);
    }

    /**
     * Range request: start and count are widened from int to long, as the setters take longs.
     */
    public static int requestRange(String code, int start, int count, Handler handler) {
        RangeRequest request = new RangeRequest();
        request.setCode(code);
        request.setStart((long) start);
        request.setCount((long) count);
        return NetworkSender.send(request, handler);
    }

    /**
     * Info of one stock code: the category goes as its decimal text and count as the short given.
     */
    public static int requestInfoByCode(String stockCode, int category, short count, Handler handler) {
        InfoCodeRequest request = new InfoCodeRequest();
        request.setStockCode(stockCode);
        request.setCount(count);
        request.setCategory(String.valueOf(category));
        return NetworkSender.send(request, handler);
    }

    /**
     * Payment request. The int category is set as the code text, and code is set only when
     * non-null. Note that sendStringShortRemarkRequest passes its start argument here as the
     * category.
     */
    public static int requestPayment(String stock, int category, short amount, Handler handler, String code) {
        PaymentRequest request = new PaymentRequest();
        request.setStock(stock);
        request.setAmount((long) amount);
        request.setCodeText(String.valueOf(category));
        if (code != null) {
            request.setCode(code);
        }
        return NetworkSender.send(request, handler);
    }

    /**
     * Saves a reserved message (65032) on the caller's system number. reserve_action is fixed at
     * "1" and the message travels under "user_reserve_mesg".
     */
    public static int saveReserveMessage(String message, Handler handler, int systemNo) {
        TradePacket request = new TradePacket(systemNo, 65032);
        request.putParam("reserve_action", "1");
        request.putParam("user_reserve_mesg", message);
        return sendQuery(request, handler);
    }

    /**
     * Login over the quote channel; the same as login(code, token, false).
     */
    public static int login(String code, String token) {
        return login(code, token, false);
    }

    /**
     * Info by category, with the category already given as text.
     */
    public static int requestInfoByCategory(String stockCode, String category, int count, Handler handler) {
        InfoCategoryRequest request = new InfoCategoryRequest();
        request.setStockCode(stockCode);
        request.setCategory(category);
        request.setCount(count);
        return NetworkSender.send(request, handler);
    }

    /**
     * History request: code, date and the start/end pair are copied as given.
     */
    public static int requestHistory(String code, String date, long start, long end, Handler handler) {
        HistoryRequest request = new HistoryRequest();
        request.setCode(code);
        request.setDate(date);
        request.setStart(start);
        request.setEnd(end);
        return NetworkSender.send(request, handler);
    }

    /**
     * Stock code info (103/7701) for one exchange type and code. It is sent unpaged, and both
     * params are put even when null.
     */
    public static int queryStockCodeInfo(String stockCode, String exchangeType, ResultHandler handler) {
        TradeQuery query = new TradeQuery(103, 7701);
        query.putParam("exchange_type", exchangeType);
        query.putParam("stock_code", stockCode);
        return sendTradeRequest(query, handler, false);
    }

    /**
     * Code info query: quantity, type, item code and price, all copied as given.
     */
    public static int queryCodeInfo(String itemCode, String price, String quantity, String type, ResultHandler handler) {
        CodeInfoQuery request = new CodeInfoQuery();
        request.setQuantity(quantity);
        request.setType(type);
        request.setItemCode(itemCode);
        request.setPrice(price);
        return sendQuery(request, handler);
    }

    /**
     * Client login carrying station, MAC address, first server address, code, platform "Aph", the
     * fixed client version string and the token. The useTradeChannel flag picks the channel: true
     * sends through sendQuery, false through NetworkSender.send with no handler.
     */
    public static int login(String code, String token, boolean useTradeChannel) {
        LoginRequest request = new LoginRequest();
        request.setLoginType(1L);

        String station = AppCore.getInstance().getPreferences().getStation();
        String disk_serial_id = AppCore.getInstance().getPreferences().getDiskSerialId();
        // The station is used only when it is non-blank and differs from the disk serial id. For
        // example, station "X" with disk id "X" sends "00000000000", and a blank or null station
        // does the same.
        if (station != null && station.trim().length() > 0) {
            if (disk_serial_id != null && disk_serial_id.equals(station)) {
                // station与disk_serial_id相同时使用默认值
                request.setStation("00000000000");
            } else {
                request.setStation(station);
            }
        } else {
            request.setStation("00000000000");
        }

        request.setMacAddress(((WifiManager) AppCore.getInstance().getContext().getSystemService("wifi")).getConnectionInfo().getMacAddress());

        // The server addresses come back as one comma-separated string, and only the first is
        // sent. For example, "h1:80,h2:80" sends "h1:80".
        String address = NetworkSender.getServerAddresses();
        if (address != null) {
            address = address.split(",")[0];
        }

        // A null or blank first address is sent as "" rather than left unset.
        if (address != null && address.trim().length() > 0) {
            request.setServerAddress(address);
        } else {
            request.setServerAddress("");
        }

        // A null or blank code is likewise sent as "".
        if (code != null && code.trim().length() > 0) {
            request.setCode(code);
        } else {
            request.setCode("");
        }

        request.setPlatform("Aph");
        request.setVersion("5.7.1.4");
        request.setToken(token);

        // With the trade channel a new Handler is made on the calling thread. Android's
        // no-argument Handler constructor needs that thread to have a Looper. The quote path
        // passes a null handler to send.
        return useTradeChannel ? sendQuery(request, new Handler()) : NetworkSender.send(request, null);
    }

    /** The stocks' quote fields as a quote list (36862) holding one quote update (516), as the home index row reads it. */
    public static int requestSnapshots(List<StockItem> stocks, byte[] fields, Handler handler, PacketListener listener) {
        return requestSnapshots(stocks, fields, handler, listener, false);
    }

    /** As above; with simpleQuotes the list holds a simple quote (1036) of the fields a stock too. */
    private static int requestSnapshots(List<StockItem> stocks, byte[] fields, Handler handler, PacketListener listener, boolean simpleQuotes) {
        // One quote update (516) holding every stock and field goes first in the quote list. The
        // loop then appends simple quotes.
        QuoteUpdate request = new QuoteUpdate();
        request.setStocks(stocks);
        request.setFields(fields);
        QuoteListPacket list = new QuoteListPacket();
        list.addItem(request);
        // simpleQuotes is part of the loop condition, so when it is false the loop runs zero
        // times. For 3 stocks with simpleQuotes true the list ends with 4 items: the update plus 3
        // simple quotes.
        for (int i = 0; simpleQuotes && i < stocks.size(); i++) {
            SimpleQuote simple = new SimpleQuote();
            simple.setStockItem(stocks.get(i));
            // Each simple quote gets every requested field, one addField call per byte, in the
            // caller's order.
            for (byte field : fields) {
                simple.addField(field);
            }
            list.addItem(simple);
        }
        Packet packet = PacketFactory.create();
        packet.addBody(list);
        // The listener is registered only when given. attachListener also stamps the joined stock
        // codes on the packet's field "101".
        if (listener != null) {
            attachListener(packet, CodeJoiner.join(stocks), listener);
        }
        return NetworkSender.sendPacket(packet, handler);
    }

    /**
     * Stock layout request: CodeListFormatter turns the stocks into the code text, and name is
     * copied as given.
     */
    public static int requestLayout(List<StockItem> stocks, String name, Handler handler) {
        StockLayoutRequest request = new StockLayoutRequest();
        request.setCode(CodeListFormatter.format(stocks));
        request.setName(name);
        return NetworkSender.send(request, handler);
    }

    /**
     * Field block of several stocks wrapped in a quote bundle. Stocks are added in list order and
     * then the fields are set once for the whole block.
     */
    public static int requestFieldBlock(List<StockItem> stocks, byte[] fields, PacketListener listener, Handler handler) {
        QuoteBundle bundle = new QuoteBundle();
        FieldBlock block = new FieldBlock();
        for (StockItem stockItem : stocks) {
            block.addStock(stockItem);
        }
        block.setFields(fields);
        bundle.add(block);
        Packet packet = PacketFactory.create();
        packet.addBody(bundle);
        if (listener != null) {
            // The codes joined for field "101" come from the same list, copied to an array for
            // CodeJoiner.
            attachListener(packet, CodeJoiner.join(stocks.toArray(new StockItem[0])), listener);
        }
        return NetworkSender.sendPacket(packet, handler);
    }

    /**
     * Stock sort whose market type is taken from the stock item's type, cast to short. The stock
     * item is therefore required, unlike the null-checked item in requestRankingReport.
     */
    public static int requestStockSort(short begin, short count, int sortField, byte sortOrder, byte[] fields, StockItem stockItem, Handler handler) {
        StockSortRequest request = new StockSortRequest();
        request.setMarketType((short) stockItem.getType());
        request.setBegin(begin);
        request.setCount(count);
        request.setSortField(sortField);
        request.setSortOrder(sortOrder);
        if (fields != null) {
            request.setFields(fields);
        }
        request.setStockItem(stockItem);
        Packet packet = PacketFactory.create();
        packet.addBody(request);
        return NetworkSender.sendPacket(packet, handler);
    }

    /**
     * Filtered report with every argument, including the flag byte, copied as given. The shorter
     * overload below sends the same request with the flag fixed at 1.
     */
    public static int requestFilteredReport(byte[] fields, short begin, short count, int sortField, byte sortOrder, long filter, List<Short> marketTypes, byte flag,
            Handler handler) {
        ShortListPacket request = new ShortListPacket();
        request.setFields(fields);
        request.setBegin(begin);
        request.setCount(count);
        request.setSortField(sortField);
        request.setSortOrder(sortOrder);
        request.setFilter(filter);
        request.setMarketTypes(marketTypes);
        request.setFlag(flag);
        Packet packet = PacketFactory.create();
        packet.addBody(request);
        return NetworkSender.sendPacket(packet, handler);
    }

    /**
     * The same filtered report with flag fixed at (byte) 1.
     */
    public static int requestFilteredReport(byte[] fields, short begin, short count, int sortField, byte sortOrder, long filter, List<Short> marketTypes, Handler handler) {
        ShortListPacket request = new ShortListPacket();
        request.setFields(fields);
        request.setBegin(begin);
        request.setCount(count);
        request.setSortField(sortField);
        request.setSortOrder(sortOrder);
        request.setFilter(filter);
        request.setMarketTypes(marketTypes);
        request.setFlag((byte) 1);
        Packet packet = PacketFactory.create();
        packet.addBody(request);
        return NetworkSender.sendPacket(packet, handler);
    }

    /**
     * OTC product query. When the "trade_otc_aisle" config equals "ifs" the IFS class is used and
     * code is the product code; otherwise the OTC class is used and code is the TA code. The sent
     * request is returned either way.
     */
    public static TradePacket queryOtcProduct(String code, Handler handler, boolean paged) {
        TradeRequest request;
        if (AppCore.getInstance().getConfigManager().getConfig("trade_otc_aisle").equals("ifs")) {
            IfsProductQuery ifsQuery = new IfsProductQuery();
            request = ifsQuery;
            if (code != null) {
                ifsQuery.setProductCode(code);
            }
            sendTradeRequest(request, handler, paged);
        } else {
            OtcProductQuery otcQuery = new OtcProductQuery();
            request = otcQuery;
            if (code != null) {
                otcQuery.setTaCode(code);
            }
            sendTradeRequest(request, handler, paged);
        }
        return request;
    }

    /**
     * Money query 405 for one money type: system 112 when the logged-in branch type is 3, and 103
     * otherwise. It is sent paged.
     */
    public static void queryMoney(int moneyType, Handler handler) {
        TradeQuery query;
        if (AppCore.getInstance().getStockDataManager().getAccountInfo().getBranch().getBranchType() == 3) {
            query = new TradeQuery(112, 405);
        } else {
            query = new TradeQuery(103, 405);
        }
        // The money type goes as its decimal text, e.g. 0 becomes "0". The queryMoney(boolean) and
        // queryMoney(Handler) forms send "" instead.
        query.putParam("money_type", Integer.toString(moneyType));
        sendTradeRequest(query, handler, true);
    }

    /**
     * Margin money 705 for one money type, sent paged with the caller's tag for the reply.
     */
    public static void queryMarginMoney(int moneyType, Handler handler, String tag) {
        TradeQuery query = new TradeQuery(112, 705);
        query.putParam("money_type", Integer.toString(moneyType));
        sendTradeRequest(query, handler, true, tag);
    }

    /**
     * Holdings by account type: 1 sends HoldingRequest, 3 sends AgreementStatusRequest and 2 sends
     * the futures holdings query. Any other value sends nothing.
     */
    public static void queryHolding(Handler handler, int accountType) {
        if (accountType == 1) {
            sendQuery(new HoldingRequest(), handler);
        } else if (accountType == 3) {
            sendQuery(new AgreementStatusRequest(), handler);
        } else if (accountType == 2) {
            sendQuery(new FuturesHoldingQuery(), handler);
        }
    }

    /**
     * ETF entrust built from an earlier query's params. The stock account, code, ETF code type,
     * component code and entrust date are copied from source, and the amount goes as decimal text.
     */
    public static void entrustEtf(Handler handler, long amount, String exchangeType, String remark, TradeQuery source) {
        EtfEntrustRequest request = new EtfEntrustRequest();
        request.setExchangeType(exchangeType);
        request.setAmount("" + amount);
        request.setStockAccount(source.getParam("stock_account"));
        request.setStockCode(source.getParam("stock_code"));
        request.setEtfCodeType(source.getParam("etfcode_type"));
        request.setComponentCode(source.getParam("component_code"));
        request.setEntrustDate(source.getParam("entrust_date"));
        request.setRemark(remark);
        sendQuery(request, handler);
    }

    /**
     * ETF code query: the ETF code type and stock code come from the source query's params, the
     * exchange type and date from the arguments.
     */
    public static void queryEtfCode(Handler handler, String exchangeType, String date, TradeQuery source) {
        EtfCodeQuery request = new EtfCodeQuery();
        request.setExchangeType(exchangeType);
        request.setDate(date);
        request.setEtfCodeType(source.getParam("etfcode_type"));
        request.setStockCode(source.getParam("stock_code"));
        sendQuery(request, handler);
    }

    /**
     * Unpaged, void twin of queryExchangeStock above; the same three null-skipped params go
     * through sendQuery.
     */
    public static void queryExchangeStock(Handler handler, String exchangeType, String stockAccount, String stockCode) {
        ExchangeStockRequest request = new ExchangeStockRequest();
        if (exchangeType != null) {
            request.putParam("exchange_type", exchangeType);
        }
        if (stockAccount != null) {
            request.putParam("stock_account", stockAccount);
        }
        if (stockCode != null) {
            request.putParam("stock_code", stockCode);
        }
        sendQuery(request, handler);
    }

    /**
     * Fund entrusts (103/7410) read forward, up to 1000 rows. cancelable picks "1" or "0" for both
     * action_in and cancel_flag. Because request_num is already put, the paged send leaves it as
     * "1000".
     */
    public static void queryFundEntrusts(Handler handler, boolean cancelable) {
        TradeQuery query = new TradeQuery(103, 7410);
        query.putParam("query_direction", "1");
        query.putParam("request_num", "1000");
        if (cancelable) {
            query.putParam("action_in", "1");
            query.putParam("cancel_flag", "1");
        } else {
            query.putParam("action_in", "0");
            query.putParam("cancel_flag", "0");
        }
        sendTradeRequest(query, handler, true);
    }

    /**
     * A flag of -1 selects the index request, with index used as its count. Any other flag sends a
     * trend request whose index is cast to short; above 32767 it wraps, e.g. 40000 becomes -25536.
     */
    public static void requestTrend(StockItem stockItem, int index, Handler handler, short flag, short seq) {
        if (flag != -1) {
            TrendPacket request = new TrendPacket();
            request.setIndex((short) index);
            request.setStockItem(stockItem);
            request.setSeq(seq);
            request.setFlag(flag);
            NetworkSender.send(request, handler);
        } else {
            ItemIndexPacket request = new ItemIndexPacket();
            request.setStockItem(stockItem);
            request.setCount(index);
            NetworkSender.send(request, handler);
        }
    }

    /**
     * Minute series kind by stock: a Hong Kong stock gets the chart packet, a B type gets the tick
     * series, and all others get the realtime series. The HK check comes first, so a stock
     * matching both gets the chart.
     */
    public static void requestTrendSeries(StockItem stockItem, Handler handler) {
        if (true == StringUtils.isHkStock(stockItem)) {
            ChartPacket chartPacket = new ChartPacket();
            chartPacket.updateSecurity(stockItem);
            Packet packet = PacketFactory.create();
            packet.addBody(chartPacket);
            NetworkSender.sendPacket(packet, handler);
        } else if (StringUtils.isBType(stockItem.getType())) {
            TickSeries tickSeries = new TickSeries();
            tickSeries.updateSecurity(stockItem);
            Packet packet = PacketFactory.create();
            packet.addBody(tickSeries);
            NetworkSender.sendPacket(packet, handler);
        } else {
            RealtimeSeries realtimeSeries = new RealtimeSeries();
            realtimeSeries.updateSecurity(stockItem);
            Packet packet = PacketFactory.create();
            packet.addBody(realtimeSeries);
            NetworkSender.sendPacket(packet, handler);
        }
    }

    /**
     * Item index request whose count is the int given, with no check.
     */
    public static void requestTrend(StockItem stockItem, Handler handler, int count) {
        ItemIndexPacket request = new ItemIndexPacket();
        request.setStockItem(stockItem);
        request.setCount(count);
        NetworkSender.send(request, handler);
    }

    /**
     * Deal detail request. sysNo, subSysNo and seq are copied as given; the setter order has no
     * effect on the packet.
     */
    public static void requestDealDetail(StockItem stockItem, Handler handler, short sysNo, short subSysNo, short seq) {
        DealDetailPacket request = new DealDetailPacket();
        request.loadSecurity(stockItem);
        request.setSysNo(sysNo);
        request.setSeq(seq);
        request.setSubSysNo(subSysNo);
        NetworkSender.send(request, handler);
    }

    /**
     * Two separate sends to the same handler. First a paged futures trade query (111/1510) with
     * the contract code. Then a field block asking fields 2 and 77 of the stock, with the listener
     * attached to the block's packet only.
     */
    public static void requestFuturesSnapshot(StockItem stockItem, PacketListener listener, Handler handler) {
        FieldBlock block = new FieldBlock();
        block.addStock(stockItem);
        block.addField((byte) 2);
        block.addField((byte) 77);
        TradeQuery query = new TradeQuery(111, 1510);
        query.putParam("contract_code", stockItem.getCode());
        sendTradeRequest(query, handler, true);
        Packet packet = PacketFactory.create();
        packet.addBody(block);
        if (listener != null) {
            attachListener(packet, CodeJoiner.join(stockItem), listener);
        }
        NetworkSender.sendPacket(packet, handler);
    }

    /**
     * One bundle holds the field block, a snapshot and either a trend or an index request. The
     * block's fields are the caller's list followed by 1, 2, 77 and 72.
     */
    public static void requestSnapshotWithTrend(StockItem stockItem, ArrayList<Byte> fieldList, int index, PacketListener listener, Handler handler, short flag,
            short seq) {
        QuoteBundle bundle = new QuoteBundle();
        FieldBlock block = new FieldBlock();
        block.addStock(stockItem);
        // The Byte list is unboxed into a byte array of the same length. A null element would
        // throw on byteValue.
        byte[] fields = new byte[fieldList.size()];
        for (int i = 0; i < fields.length; i++) {
            fields[i] = fieldList.get(i).byteValue();
        }
        block.setFields(fields);
        block.addField((byte) 1);
        block.addField((byte) 2);
        block.addField((byte) 77);
        block.addField((byte) 72);
        QuoteSnapshot snapshot;
        // B type stocks get the extended snapshot class; all others get the plain one.
        if (StringUtils.isBType(stockItem.getType())) {
            snapshot = new QuoteSnapshotEx();
        } else {
            snapshot = new QuoteSnapshot();
        }
        snapshot.updateSecurity(stockItem);
        bundle.add(block);
        bundle.add(snapshot);
        // The same flag rule as requestTrend: -1 adds an index request counting index rows, and
        // any other flag adds a trend with index cast to short.
        if (flag != -1) {
            TrendPacket trend = new TrendPacket();
            trend.setIndex((short) index);
            trend.setStockItem(stockItem);
            trend.setSeq(seq);
            trend.setFlag(flag);
            bundle.add(trend);
        } else {
            ItemIndexPacket itemIndex = new ItemIndexPacket();
            itemIndex.setStockItem(stockItem);
            itemIndex.setCount(index);
            bundle.add(itemIndex);
        }
        Packet packet = PacketFactory.create();
        packet.addBody(bundle);
        if (listener != null) {
            attachListener(packet, CodeJoiner.join(stockItem), listener);
        }
        NetworkSender.sendPacket(packet, handler);
    }

    /**
     * One bundle of the field block, a snapshot (plain or extended) and one minute series, sent as
     * a single packet with an optional listener.
     */
    public static void requestSnapshotWithSeries(StockItem stockItem, List<Byte> fieldList, PacketListener listener, Handler handler) {
        int exFlag = 0;
        QuoteBundle bundle = new QuoteBundle();
        FieldBlock block = new FieldBlock();
        byte[] fields = new byte[fieldList.size()];
        for (int i = 0; i < fields.length; i++) {
            fields[i] = fieldList.get(i).byteValue();
        }
        block.setFields(fields);
        block.addStock(stockItem);
        block.addField((byte) 1);
        block.addField((byte) 2);
        block.addField((byte) 77);
        block.addField((byte) 72);
        QuoteSnapshot snapshot = new QuoteSnapshot();
        snapshot.updateSecurity(stockItem);
        bundle.add(block);
        // Extended snapshots are also chosen for client type 64 when the stock type's high byte is
        // 0x11, 0x12 or 0x13 (4352, 4608, 4864). For example, type 0x1201 masks to 4608 and sets
        // exFlag.
        if (ClientSettings.getInstance().getClientType() == 64 && stockItem != null) {
            int type = stockItem.getType() & 0xff00;
            if (type == 4352 || type == 4608 || type == 4864) {
                exFlag = 1;
            }
        }
        // The plain snapshot built above is added only when neither the client-type rule nor the B
        // type rule applies. Otherwise a fresh extended snapshot is added.
        if (exFlag == 0 && !StringUtils.isBType(stockItem.getType())) {
            bundle.add(snapshot);
        } else {
            QuoteSnapshotEx snapshotEx = new QuoteSnapshotEx();
            snapshotEx.updateSecurity(stockItem);
            bundle.add(snapshotEx);
        }
        // The series is chosen as in requestTrendSeries: HK gets the chart, B type gets ticks, and
        // others get realtime.
        if (true == StringUtils.isHkStock(stockItem)) {
            ChartPacket chartPacket = new ChartPacket();
            chartPacket.updateSecurity(stockItem);
            bundle.add(chartPacket);
        } else if (StringUtils.isBType(stockItem.getType())) {
            TickSeries tickSeries = new TickSeries();
            tickSeries.updateSecurity(stockItem);
            bundle.add(tickSeries);
        } else {
            RealtimeSeries realtimeSeries = new RealtimeSeries();
            realtimeSeries.updateSecurity(stockItem);
            bundle.add(realtimeSeries);
        }
        Packet packet = PacketFactory.create();
        packet.addBody(bundle);
        if (listener != null) {
            attachListener(packet, CodeJoiner.join(stockItem), listener);
        }
        NetworkSender.sendPacket(packet, handler);
    }

    /**
     * The field block always goes as its own packet. When withSeries is true, a minute series goes
     * before it as a second, separate packet to the same handler.
     */
    public static void requestFieldsWithSeries(StockItem stockItem, List<Byte> fieldList, PacketListener listener, Handler handler, boolean withSeries) {
        FieldBlock block = new FieldBlock();
        byte[] fields = new byte[fieldList.size()];
        for (int i = 0; i < fields.length; i++) {
            fields[i] = fieldList.get(i).byteValue();
        }
        block.setFields(fields);
        block.addStock(stockItem);
        block.addField((byte) 1);
        block.addField((byte) 2);
        block.addField((byte) 77);
        block.addField((byte) 72);
        Packet packet = PacketFactory.create();
        packet.addBody(block);
        // The series packet never gets the listener or field "101"; only the field block's packet
        // does, attached further down.
        if (true == StringUtils.isHkStock(stockItem) && withSeries) {
            ChartPacket chartPacket = new ChartPacket();
            chartPacket.updateSecurity(stockItem);
            Packet seriesPacket = PacketFactory.create();
            seriesPacket.addBody(chartPacket);
            NetworkSender.sendPacket(seriesPacket, handler);
        } else if (withSeries) {
            if (StringUtils.isBType(stockItem.getType())) {
                TickSeries tickSeries = new TickSeries();
                tickSeries.updateSecurity(stockItem);
                Packet seriesPacket = PacketFactory.create();
                seriesPacket.addBody(tickSeries);
                NetworkSender.sendPacket(seriesPacket, handler);
            } else {
                RealtimeSeries realtimeSeries = new RealtimeSeries();
                realtimeSeries.updateSecurity(stockItem);
                Packet seriesPacket = PacketFactory.create();
                seriesPacket.addBody(realtimeSeries);
                NetworkSender.sendPacket(seriesPacket, handler);
            }
        }
        if (listener != null) {
            attachListener(packet, CodeJoiner.join(stockItem), listener);
        }
        NetworkSender.sendPacket(packet, handler);
    }

    /**
     * 填入公共参数
     */
    public static void fillCommonParams(TradePacket tradeRequest) {
        // These four packet types skip the account fill below but still receive the device params
        // after it.
        if (!(tradeRequest instanceof CorpAccountResponse) && !(tradeRequest instanceof SessionResponse)
                && !(tradeRequest instanceof MarginSessionRequest)
                && !(tradeRequest instanceof OptionSessionRequest)) {
            // The account fill runs only when logged in and the account has an extras map.
            // fund_account and password are filled only when the request's own value is empty.
            if (AppCore.getInstance().getStockDataManager().isLoggedIn() && AppCore.getInstance().getStockDataManager().getAccountInfo().getExtras() != null) {
                String account = tradeRequest.getParam("fund_account");
                if (account == null || account.length() == 0) {
                    setIfNotEmpty(tradeRequest, "fund_account", AppCore.getInstance().getStockDataManager().getAccountInfo().getFundAccount());
                }
                if (StringUtils.isEmptyText(tradeRequest.getParam("password"))) {
                    setIfNotEmpty(tradeRequest, "password", AppCore.getInstance().getStockDataManager().getAccountInfo().getPassword());
                }
                // setIfNotEmpty checks only the account's value, so these keys replace any value
                // the request already had whenever the account holds a non-empty one.
                setIfNotEmpty(tradeRequest, "UserCode", (String) AppCore.getInstance().getStockDataManager().getAccountInfo().getExtras().get("UserCode"));
                setIfNotEmpty(tradeRequest, "SessionNo", (String) AppCore.getInstance().getStockDataManager().getAccountInfo().getExtras().get("SessionNo"));
                setIfNotEmpty(tradeRequest, "branch_no", AppCore.getInstance().getStockDataManager().getAccountInfo().getBranchNo());
                setIfNotEmpty(tradeRequest, "op_branch_no", AppCore.getInstance().getStockDataManager().getAccountInfo().getOpBranchNo());
                setIfNotEmpty(tradeRequest, "client_id", AppCore.getInstance().getStockDataManager().getAccountInfo().getClientId());
                setIfNotEmpty(tradeRequest, "UserParam1", (String) AppCore.getInstance().getStockDataManager().getAccountInfo().getExtras().get("UserParam1"));
                setIfNotEmpty(tradeRequest, "UserParam2", (String) AppCore.getInstance().getStockDataManager().getAccountInfo().getExtras().get("UserParam2"));
                setIfNotEmpty(tradeRequest, "UserParam3", (String) AppCore.getInstance().getStockDataManager().getAccountInfo().getExtras().get("UserParam3"));
            }
            // The entrust way depends on the account kind. Stock and option accounts use
            // "entrust_way_secu" as op_entrust_way, margin accounts use "entrust_way_margin", and
            // futures accounts use "entrust_way_futs" under "entrust_way". The first matching kind
            // wins.
            if (AppCore.getInstance().getStockDataManager().isLoggedIn() && AppCore.getInstance().getStockDataManager().getAccountInfo().isSecu()) {
                setIfNotEmpty(tradeRequest, "op_entrust_way", AppCore.getInstance().getConfigManager().getConfig("entrust_way_secu"));
                // entrust_safety comes from the extras map when there is one; with no extras the
                // value is null and setIfNotEmpty skips it.
                setIfNotEmpty(tradeRequest, "entrust_safety", AppCore.getInstance().getStockDataManager().getAccountInfo().getExtras() == null ? null : (String) AppCore.getInstance().getStockDataManager().getAccountInfo().getExtras().get("entrust_safety"));
            } else if (AppCore.getInstance().getStockDataManager().isLoggedIn() && AppCore.getInstance().getStockDataManager().getAccountInfo().isFutures()) {
                setIfNotEmpty(tradeRequest, "entrust_way", AppCore.getInstance().getConfigManager().getConfig("entrust_way_futs"));
                setIfNotEmpty(tradeRequest, "entrust_safety", AppCore.getInstance().getStockDataManager().getAccountInfo().getExtras() == null ? null : (String) AppCore.getInstance().getStockDataManager().getAccountInfo().getExtras().get("entrust_safety"));
            } else if (AppCore.getInstance().getStockDataManager().isLoggedIn() && AppCore.getInstance().getStockDataManager().getAccountInfo().isMargin()) {
                setIfNotEmpty(tradeRequest, "op_entrust_way", AppCore.getInstance().getConfigManager().getConfig("entrust_way_margin"));
                setIfNotEmpty(tradeRequest, "entrust_safety", AppCore.getInstance().getStockDataManager().getAccountInfo().getExtras() == null ? null : (String) AppCore.getInstance().getStockDataManager().getAccountInfo().getExtras().get("entrust_safety"));
            } else if (AppCore.getInstance().getStockDataManager().isLoggedIn() && AppCore.getInstance().getStockDataManager().getAccountInfo().isOption()) {
                setIfNotEmpty(tradeRequest, "op_entrust_way", AppCore.getInstance().getConfigManager().getConfig("entrust_way_secu"));
                setIfNotEmpty(tradeRequest, "entrust_safety", AppCore.getInstance().getStockDataManager().getAccountInfo().getExtras() == null ? null : (String) AppCore.getInstance().getStockDataManager().getAccountInfo().getExtras().get("entrust_safety"));
            }
        }

        // For function 602 fund_account is emptied after the fill. setField puts "" even when the
        // fill above set the account.
        if (tradeRequest.getFunctionId() == 602) {
            setField(tradeRequest, "fund_account", "");
        }

        // The device params use setField, which always puts, so they replace anything the caller
        // set under these keys.
        setField(tradeRequest, "mac_addr", ((WifiManager) AppCore.getInstance().getContext().getSystemService("wifi")).getConnectionInfo().getMacAddress());
        setField(tradeRequest, "client_ver", "5.7.1.4");
        setField(tradeRequest, "internal_ip", AppCore.getInstance().getPreferences().getPref("ip"));
        setField(tradeRequest, "cpuid", "");
        setField(tradeRequest, "safety_info", "");
        setField(tradeRequest, "op_station", AppCore.getInstance().getPreferences().getStation());

        // After both branches, mobile_uuid holds the stored "mobile_uuid" preference, or "" when
        // it is empty. disk_serial_id is put only when non-empty.
        String disk_serial_id = AppCore.getInstance().getPreferences().getDiskSerialId();
        if (!StringUtils.isEmpty((CharSequence) disk_serial_id)) {
            setField(tradeRequest, "disk_serial_id", disk_serial_id);
        } else {
            setField(tradeRequest, "mobile_uuid", "");
        }
        String mobile_uuid = AppCore.getInstance().getPreferences().getPref("mobile_uuid");
        if (!StringUtils.isEmpty((CharSequence) mobile_uuid)) {
            setField(tradeRequest, "mobile_uuid", mobile_uuid);
        } else {
            setField(tradeRequest, "mobile_uuid", "");
        }
        // terminal_way is put only when its config entry is non-empty, as in the session requests.
        String config = AppCore.getInstance().getConfigManager().getConfig("terminal_way");
        if (!TextUtils.isEmpty(config)) {
            setField(tradeRequest, "terminal_way", config);
        }
    }

    /**
     * A plain TradePacket sent paged. The typed overloads above take priority for their own
     * classes and go unpaged.
     */
    public static void send(TradePacket request, Handler handler) {
        sendTradeRequest(request, handler, true);
    }

    /**
     * The send forms the screens call: a trade packet goes through sendTradeRequest (common params,
     * request_num when paged), any other packet straight through NetworkSender.
     */
    public static int sendRequestChecked(Packet request, Handler handler, boolean paged) {
        // Only TradePacket subclasses get common params and paging. Any other packet goes to
        // NetworkSender.send as it is, so the paged flag has no effect on it.
        if (request instanceof TradePacket) {
            return sendTradeRequest((TradePacket) request, handler, paged);
        }
        return NetworkSender.send(request, handler);
    }

    /**
     * Unpaged form of sendRequestChecked.
     */
    public static int sendRequestNoCheck(Packet request, Handler handler) {
        return sendRequestChecked(request, handler, false);
    }

    /**
     * Paged form of sendRequestChecked.
     */
    public static int sendRequest(Packet request, Handler handler) {
        return sendRequestChecked(request, handler, true);
    }

    public static int sendRequest(Packet request, Handler handler, boolean paged) {
        return sendRequestChecked(request, handler, paged);
    }

    /**
     * Tagged, unpaged trade send. A non-trade packet ignores the tag and goes through
     * NetworkSender.send.
     */
    public static int sendRequest(Packet request, Handler handler, String tag) {
        if (request instanceof TradePacket) {
            return sendTradeRequest((TradePacket) request, handler, false, tag);
        }
        return NetworkSender.send(request, handler);
    }

    // The names under which the screens send one packet (see sendRequestChecked).

    public static int sendJaRequest(Packet request, Handler handler) {
        return sendRequestChecked(request, handler, false);
    }

    public static int sendTyRequest(Packet request, Handler handler) {
        return sendRequestChecked(request, handler, false);
    }

    public static int sendAdRequest(Packet request, Handler handler) {
        return sendRequestChecked(request, handler, false);
    }

    public static int sendAuthRequest(Packet request, Handler handler) {
        return sendRequestChecked(request, handler, false);
    }

    public static int sendCashRepayment(Packet request, Handler handler) {
        return sendRequestChecked(request, handler, false);
    }

    public static int sendContractQuery(Packet request, Handler handler) {
        return sendRequestChecked(request, handler, false);
    }

    public static int sendCreditFinishQuery(Packet request, Handler handler) {
        return sendRequestChecked(request, handler, false);
    }

    public static int sendCreditOrderQuery(Packet request, Handler handler) {
        return sendRequestChecked(request, handler, false);
    }

    public static int sendCreditQuery(Packet request, Handler handler) {
        return sendRequestChecked(request, handler, false);
    }

    public static int sendCreditRequest(Packet request, Handler handler) {
        return sendRequestChecked(request, handler, false);
    }

    public static int sendDateRangeQuery(Packet request, Handler handler) {
        return sendRequestChecked(request, handler, false);
    }

    public static int sendDebitSourceQuery(Packet request, Handler handler) {
        return sendRequestChecked(request, handler, false);
    }

    public static int sendEnableQuery(Packet request, Handler handler) {
        return sendRequestChecked(request, handler, false);
    }

    public static int sendFhRequest(Packet request, Handler handler) {
        return sendRequestChecked(request, handler, false);
    }

    public static int sendFiRequest(Packet request, Handler handler) {
        return sendRequestChecked(request, handler, false);
    }

    public static int sendFlagQuery(Packet request, Handler handler) {
        return sendRequestChecked(request, handler, false);
    }

    public static int sendFundDetailRequest(Packet request, Handler handler) {
        return sendRequestChecked(request, handler, false);
    }

    public static int sendFundListQuery(Packet request, Handler handler) {
        return sendRequestChecked(request, handler, false);
    }

    /** The same, its reply tagged (as sendRequest(Packet, Handler, String)). */
    public static int sendFundListQuery(Packet request, Handler handler, String tag) {
        return sendRequest(request, handler, tag);
    }

    public static int sendJbRequest(Packet request, Handler handler) {
        return sendRequestChecked(request, handler, false);
    }

    public static int sendLoginRequest(Packet request, Handler handler) {
        return sendRequestChecked(request, handler, false);
    }

    public static int sendMergeQuery(Packet request, Handler handler) {
        return sendRequestChecked(request, handler, false);
    }

    public static int sendMergeSubmit(Packet request, Handler handler) {
        return sendRequestChecked(request, handler, false);
    }

    public static int sendNewStockRequest(Packet request, Handler handler) {
        return sendRequestChecked(request, handler, false);
    }

    public static int sendOpenAccountQuery(Packet request, Handler handler) {
        return sendRequestChecked(request, handler, false);
    }

    public static int sendOrderRequest(Packet request, Handler handler) {
        return sendRequestChecked(request, handler, false);
    }

    public static int sendPacketRequest(Packet request, Handler handler) {
        return sendRequestChecked(request, handler, false);
    }

    public static int sendPasswordQuery(Packet request, Handler handler) {
        return sendRequestChecked(request, handler, false);
    }

    public static int sendQueryRequest(Packet request, Handler handler) {
        return sendRequestChecked(request, handler, false);
    }

    public static int sendRepaymentAmountQuery(Packet request, Handler handler) {
        return sendRequestChecked(request, handler, false);
    }

    public static int sendStockAccountQuery(Packet request, Handler handler) {
        return sendRequestChecked(request, handler, false);
    }

    public static int sendSubscribeRequest(Packet request, Handler handler) {
        return sendRequestChecked(request, handler, false);
    }

    public static int sendTransferRequest(Packet request, Handler handler) {
        return sendRequestChecked(request, handler, false);
    }

    public static int sendTxRequest(Packet request, Handler handler) {
        return sendRequestChecked(request, handler, false);
    }

    public static int sendVerifyCodeRequest(Packet request, Handler handler) {
        return sendRequestChecked(request, handler, false);
    }

    public static int sendWaiveRequest(Packet request, Handler handler) {
        return sendRequestChecked(request, handler, false);
    }

    public static int sendWithdrawRequest(Packet request, Handler handler) {
        return sendRequestChecked(request, handler, false);
    }

    public static int submitRequest(Packet request, Handler handler) {
        return sendRequestChecked(request, handler, false);
    }

    /**
     * Forwards with the caller's paged flag; the same as sendRequest(Packet, Handler, boolean).
     */
    public static int sendHandlerRequest(Packet request, Handler handler, boolean paged) {
        return sendRequestChecked(request, handler, paged);
    }

    /**
     * Forwards with the caller's paged flag; the same as sendRequest(Packet, Handler, boolean).
     */
    public static int query(Packet request, Handler handler, boolean paged) {
        return sendRequestChecked(request, handler, paged);
    }

    /**
     * Tagged and unpaged through sendRequest(Packet, Handler, String).
     */
    public static int sendTaggedQuery(Packet request, Handler handler, String tag) {
        return sendRequest(request, handler, tag);
    }

    public static int sendFundListTagged(Packet request, Handler handler, String tag) {
        return sendRequest(request, handler, tag);
    }

    /**
     * Tagged trade send with the caller's paged flag. Non-trade packets drop the tag.
     */
    public static int sendTaggedRequest(Packet request, Handler handler, boolean paged, String tag) {
        if (request instanceof TradePacket) {
            return sendTradeRequest((TradePacket) request, handler, paged, tag);
        }
        return NetworkSender.send(request, handler);
    }

    // The names under which the screens call the requests above.

    /** The sectors' sorted report (5018), which a list reads as ExtendedSortResultSet. */
    public static int sendBytesWithOptionalFund(int marketType, short begin, short count, int sortField, byte sortOrder, byte[] fields, StockItem stockItem, Handler handler) {
        // The sectors' ResultSet is the same class as the stock form; only the function id set
        // here differs before the shared sendSortedReport fill.
        ResultSet request = new ResultSet();
        request.setFunctionId(ExtendedSortResultSet.FUNCTION_ID);
        return sendSortedReport(request, marketType, begin, count, sortField, sortOrder, fields, stockItem, handler);
    }

    /**
     * These forwards pick the sorted report overload by the last stock argument: a single
     * StockItem sends the one-item form, and an ArrayList sends the list form.
     */
    public static int sendBytesRequestWithFund(int marketType, short begin, short count, int sortField, byte sortOrder, byte[] fields, StockItem stockItem, Handler handler) {
        return requestSortedReport(marketType, begin, count, sortField, sortOrder, fields, stockItem, handler);
    }

    public static int sendBytesRequestWithFundList(int marketType, short begin, short count, int sortField, byte sortOrder, byte[] fields, ArrayList<StockItem> stocks, Handler handler) {
        return requestSortedReport(marketType, begin, count, sortField, sortOrder, fields, stocks, handler);
    }

    public static int sendBytesWithOptionalFundList(int marketType, short begin, short count, int sortField, byte sortOrder, byte[] fields, ArrayList<StockItem> stocks, Handler handler) {
        return requestSortedReport(marketType, begin, count, sortField, sortOrder, fields, stocks, handler);
    }

    public static int requestSortedQuote(int marketType, short begin, short count, int sortField, byte sortOrder, byte[] fields, ArrayList<StockItem> stocks, Handler handler) {
        return requestSortedReport(marketType, begin, count, sortField, sortOrder, fields, stocks, handler);
    }

    public static int requestStockList(int marketType, short begin, short count, int sortField, byte sortOrder, byte[] fields, ArrayList<StockItem> stocks, Handler handler) {
        return requestSortedReport(marketType, begin, count, sortField, sortOrder, fields, stocks, handler);
    }

    /**
     * Default-mode filtered report, i.e. flag 1; the third int goes on as the sort field.
     */
    public static int sendLongListDefaultRequest(byte[] fields, short begin, short count, int market, byte sortOrder, long flags, List<Short> types, Handler handler) {
        return requestFilteredReport(fields, begin, count, market, sortOrder, flags, types, handler);
    }

    /**
     * Filtered report with the caller's mode byte as the flag.
     */
    public static int sendLongListRequest(byte[] fields, short begin, short count, int market, byte sortOrder, long flags, List<Short> types, byte mode, Handler handler) {
        return requestFilteredReport(fields, begin, count, market, sortOrder, flags, types, mode, handler);
    }

    /**
     * Batch snapshot (1039) for an argument order of handler then listener. Calling with listener
     * then handler and an ArrayList instead picks the quote list overload just below, a different
     * request.
     */
    public static int sendBatchBytesRequest(ArrayList<StockItem> stocks, byte[] fields, Handler handler, PacketListener listener) {
        return sendBatchBytesChecked(stocks, fields, listener, handler);
    }

    /**
     * The home index row's quote list (its quote update, read by IndexComponent) with a simple
     * quote a stock, the records the 行情 page's index row (ZhiShuQutoView) reads.
     */
    public static int sendBatchBytesRequest(ArrayList<StockItem> stocks, byte[] fields, PacketListener listener, Handler handler) {
        return requestSnapshots(stocks, fields, handler, listener, true);
    }

    /**
     * The same batch snapshot (1039) as sendBatchBytesChecked, under the fund list name.
     */
    public static int sendFundListRequest(ArrayList<StockItem> stocks, byte[] fields, Handler handler, PacketListener listener) {
        return sendBatchBytesChecked(stocks, fields, listener, handler);
    }

    /**
     * Money query of one money type; the branch type picks system 112 or 103.
     */
    public static void sendMoneyTypeQuery(int moneyType, Handler handler) {
        queryMoney(moneyType, handler);
    }

    /**
     * Holdings by account type: 1 stock, 2 futures, 3 agreement status; other values send nothing.
     */
    public static void sendTypedRequest(Handler handler, int type) {
        queryHolding(handler, type);
    }

    /** A code lookup (217) of the given query type; its callers read the 217 reply. */
    public static int sendLimitedQuery(Handler handler, int queryType, String code) {
        // query_type goes as decimal text. The code lookup is sent unpaged through sendQuery and
        // returns its result.
        StockCodeQuery request = new StockCodeQuery();
        request.setStockCode(code);
        request.putParam("query_type", String.valueOf(queryType));
        return sendQuery(request, handler);
    }

    /**
     * Holdings query 403, on system 112 when margin is true.
     */
    public static int sendPositionRequest(Handler handler, String stockCode, boolean margin) {
        return queryStockInfo(handler, stockCode, margin);
    }

    /**
     * Forwards to requestSnapshotWithTrend; count lands in the seq position there.
     */
    public static void sendFundOrderRequest(StockItem stockItem, ArrayList<Byte> fields, int index, PacketListener listener, Handler handler, short flag, short count) {
        requestSnapshotWithTrend(stockItem, fields, index, listener, handler, flag, count);
    }

    public static void sendFundOrderByteRequest(StockItem stockItem, List<Byte> fields, PacketListener listener, Handler handler) {
        requestSnapshotWithSeries(stockItem, fields, listener, handler);
    }

    public static void sendFundOrderFlagRequest(StockItem stockItem, List<Byte> fields, PacketListener listener, Handler handler, boolean withSeries) {
        requestFieldsWithSeries(stockItem, fields, listener, handler, withSeries);
    }

    public static void requestQuoteFields(StockItem stockItem, List<Byte> fields, PacketListener listener, Handler handler, boolean withSeries) {
        requestFieldsWithSeries(stockItem, fields, listener, handler, withSeries);
    }

    /**
     * Item index request, with type as its count.
     */
    public static void sendFundIndexRequest(StockItem stockItem, Handler handler, int type) {
        requestTrend(stockItem, handler, type);
    }

    public static void sendFundShortsRequest(StockItem stockItem, Handler handler, short begin, short count, short type) {
        requestDealDetail(stockItem, handler, begin, count, type);
    }

    /**
     * Extended snapshot of several stocks in one packet.
     */
    public static void sendListRequest(List<StockItem> stocks, Handler handler) {
        requestSnapshotsEx(stocks, handler);
    }

    /**
     * Stock layout with the given name.
     */
    public static int sendListNameRequest(List<StockItem> stocks, String name, Handler handler) {
        return requestLayout(stocks, name, handler);
    }

    /** The NEEQ agreement quotes (393) of a code, all of them when it is empty, from positionStr on. */
    public static void sendFundPriceQuery(String code, String positionStr, Handler handler, boolean paged) {
        TradeQuery query = new TradeQuery(103, 393);
        query.putParam("exchange_type", "9");
        // code must not be null, since its length is read. An empty code leaves stock_code out,
        // and exchange_type is always "9".
        if (code.length() > 0) {
            query.putParam("stock_code", code);
        }
        // position_str is put as given, so the caller passes "" to start from the first row.
        query.putParam("position_str", positionStr);
        sendTradeRequest(query, handler, paged);
    }

    /**
     * Payment request with start as the category and the remark as the code.
     */
    public static int sendStringShortRemarkRequest(String code, int start, short count, Handler handler, String remark) {
        return requestPayment(code, start, count, handler, remark);
    }

    /**
     * Forwards to requestStockLogin; the argument names differ between the two methods, so their
     * positions must match that method's order.
     */
    public static int queryAccountStock(Handler handler, String stockCode, String exchangeType, AccountInfo account, boolean margin) {
        return requestStockLogin(handler, stockCode, exchangeType, account, margin);
    }

    /**
     * Tagged margin money query, with the account string used as the tag.
     */
    public static void queryCreditAsset(int moneyType, Handler handler, String account) {
        queryMarginMoney(moneyType, handler, account);
    }

    /** The batch snapshot (1039) whose reply its callers read, one row a stock. */
    public static int sendBatchBytesChecked(List<StockItem> stocks, byte[] fields, PacketListener listener, Handler handler) {
        // Batch snapshot of the stocks with the given fields, one packet body. A null listener
        // skips field "101" and registration.
        com.wellebex.sdk.protocol.biz.packet.quote.realtime.SnapshotFlagParser request = new com.wellebex.sdk.protocol.biz.packet.quote.realtime.SnapshotFlagParser();
        request.setStocks(stocks);
        request.setFields(fields);
        Packet packet = PacketFactory.create();
        packet.addBody(request);
        if (listener != null) {
            attachListener(packet, CodeJoiner.join(stocks.toArray(new StockItem[0])), listener);
        }
        return NetworkSender.sendPacket(packet, handler);
    }

    public static int queryShareholderStock(Handler handler, AccountInfo account, String stockAccount, String exchangeType) {
        return requestMarginSession(handler, account, stockAccount, exchangeType);
    }

    /**
     * Fund entrusts with paged used as the cancelable flag.
     */
    public static void sendWithdrawQuery(Handler handler, boolean paged) {
        queryFundEntrusts(handler, paged);
    }

    /**
     * Quote-channel login.
     */
    public static int sendPlainRequest(String code, String token) {
        return login(code, token);
    }

    /**
     * Login with the channel chosen by useTradeChannel.
     */
    public static int sendClientInfoRequest(String code, String token, boolean useTradeChannel) {
        return login(code, token, useTradeChannel);
    }

    /**
     * All funds' info (7413, no fund code) through queryFundInfo.
     */
    public static void queryFunds(boolean paged, Handler handler) {
        queryFundInfo(null, handler);
    }

    public static int requestSortList(int marketType, short begin, short count, int sortField, byte sortOrder, byte[] fields, StockItem stockItem, Handler handler) {
        return requestSortedReport(marketType, begin, count, sortField, sortOrder, fields, stockItem, handler);
    }

    /**
     * Ranking report of one stock item.
     */
    public static int requestRankList(int marketType, short begin, short count, int sortField, byte sortOrder, byte[] fields, StockItem stockItem, Handler handler) {
        return requestRankingReport(marketType, begin, count, sortField, sortOrder, fields, stockItem, handler);
    }

    /**
     * Block report of one stock item.
     */
    public static int requestBlockSortList(int marketType, short begin, short count, int sortField, byte sortOrder, byte[] fields, StockItem stockItem, Handler handler) {
        return requestBlockReport(marketType, begin, count, sortField, sortOrder, fields, stockItem, handler);
    }

    public static int requestStockSortList(short begin, short count, int sortField, byte sortOrder, byte[] fields, StockItem stockItem, Handler handler) {
        return requestStockSort(begin, count, sortField, sortOrder, fields, stockItem, handler);
    }

    /**
     * Margin money 705 of one type, sent paged and untagged.
     */
    public static void queryCreditMoney(int moneyType, Handler handler) {
        queryMarginMoney(moneyType, handler);
    }

    /**
     * Margin debt list (112/730), sent paged.
     */
    public static void queryCreditContract(Handler handler) {
        queryMarginDebt(handler);
    }

    /**
     * Money query with money_type "" and the caller's paged flag.
     */
    public static void sendMoneyQueryFlag(boolean paged, Handler handler) {
        queryMoney(paged, handler);
    }

    /**
     * Reserve message on the given system.
     */
    public static int sendReserveMessageRequest(String message, Handler handler, int systemNo) {
        return saveReserveMessage(message, handler, systemNo);
    }

    /** My stocks' and the indexes' quotes: the batch snapshot (1039) that MyStockHandler reads. */
    public static void sendBatchOrderRequest(List<StockItem> stocks, short fieldCount, Handler handler) {
        sendBatchBytesChecked(stocks, null, null, handler);
    }

    /**
     * Info of one stock code.
     */
    public static int sendStringShortRequest(String stockCode, int category, short count, Handler handler) {
        return requestInfoByCode(stockCode, category, count, handler);
    }

    /** The outer markets' indexes (20296, the reply OuterPlateActivity reads), a page ("start", "count") at a time. */
    public static int sendIntPairRequest(Handler handler, int start, int count) {
        // start and count go as decimal strings, e.g. 0 and 20 become "0" and "20".
        DataReader request = new DataReader();
        request.putParam("start", String.valueOf(start));
        request.putParam("count", String.valueOf(count));
        return NetworkSender.send(request, handler);
    }

    /**
     * Service list page from a long start.
     */
    public static int sendLongKeyRequest(Handler handler, long start, String code) {
        return requestServiceList(handler, start, code);
    }

    /** The exchange rates (20298, the reply OuterExchangeActivity reads), a page ("start", "count") at a time. */
    public static int sendQuadStringRequest(Handler handler, int start, int count, String stockCode, String startDate, String endDate, String keyword) {
        PacketReader request = new PacketReader();
        request.putParam("start", String.valueOf(start));
        request.putParam("count", String.valueOf(count));
        return NetworkSender.send(request, handler);
    }

    /**
     * Holdings query 403 on the margin or stock system.
     */
    public static int queryHolds(Handler handler, String stockCode, boolean margin) {
        return queryStockInfo(handler, stockCode, margin);
    }

    /**
     * Holdings query 403 on the margin or stock system.
     */
    public static int queryGuarantyStock(Handler handler, String stockCode, boolean margin) {
        return queryStockInfo(handler, stockCode, margin);
    }

    /** Futures holdings (1503), as the holdings and order screens read them. */
    public static int sendMoneyDepositQuery(Handler handler) {
        return queryFuturesOrders(handler);
    }

    /** Futures entrusts (1504). */
    public static int sendMoneyStatusQuery(Handler handler) {
        return queryFuturesEntrusts(handler);
    }

    /** Futures deals (1506). */
    public static int sendMoneyDetailQuery(Handler handler) {
        return queryFuturesDeals(handler);
    }

    /** Futures money (1508). */
    public static int sendMoneyTypeBalance(Handler handler) {
        return queryFuturesMoney(handler);
    }

    /**
     * Puts only when both value and key are non-empty; an existing value under the key is
     * replaced. For example, a value of "" leaves the request unchanged.
     */
    private static void setIfNotEmpty(TradePacket request, String key, String value) {
        if (!StringUtils.isEmpty((CharSequence) value) && !StringUtils.isEmpty((CharSequence) key)) {
            request.putParam(key, value);
        }
    }

    /**
     * These typed overloads go unpaged through sendQuery, like the int-returning ones above.
     */
    public static void send(MarginOrderRequest request, Handler handler) {
        sendQuery(request, handler);
    }

    public static void send(MarginCancelRequest request, Handler handler) {
        sendQuery(request, handler);
    }

    public static void send(MarginRepayRequest request, Handler handler) {
        sendQuery(request, handler);
    }

    /**
     * TradeQuery form, paged; Java picks it over the TradePacket form for a TradeQuery argument.
     */
    public static void send(TradeQuery query, Handler handler) {
        sendTradeRequest(query, handler, true);
    }

    /**
     * Tagged TradeQuery form, paged.
     */
    public static void send(TradeQuery query, Handler handler, String tag) {
        sendTradeRequest(query, handler, true, tag);
    }

    /**
     * These typed overloads go unpaged through sendQuery, like the int-returning ones above.
     */
    public static void send(FundEntrustQuery request, Handler handler) {
        sendQuery(request, handler);
    }

    public static void send(FundDealQuery request, Handler handler) {
        sendQuery(request, handler);
    }

    public static void send(FundListQuery request, Handler handler) {
        sendQuery(request, handler);
    }

    public static void send(FuturesDealQuery request, Handler handler) {
        sendQuery(request, handler);
    }

    public static void send(ReportQuery request, Handler handler) {
        sendQuery(request, handler);
    }

    public static void send(ReportDetailQuery request, Handler handler) {
        sendQuery(request, handler);
    }

    public static void send(PositionRequest request, Handler handler) {
        sendQuery(request, handler);
    }

    public static void send(StockOrderRequest request, Handler handler) {
        sendQuery(request, handler);
    }

    public static void send(DesignatedTradeRequest request, Handler handler) {
        sendQuery(request, handler);
    }

    public static void send(StockCancelRequest request, Handler handler) {
        sendQuery(request, handler);
    }

    /**
     * Fills the caller's transfer query with account and code, fixes exchange type "9", and sends
     * it with the caller's paged flag.
     */
    public static void queryTransfer(TransferQuery request, String account, String code, Handler handler, boolean paged) {
        request.setAccount(account);
        request.setCode(code);
        request.setExchangeType("9");
        sendTradeRequest(request, handler, paged);
    }

    /**
     * 设置101字段并注册回包监听
     */
    public static void attachListener(Packet packet, String codes, PacketListener listener) {
        // The codes ride on field "101" of the outer packet. The listener is added to
        // NetworkSender on each call; it is not tied to this packet alone.
        packet.setField("101", codes);
        NetworkSender.addPacketListener(listener);
    }

    /**
     * Client info 9602 on the trade system number StringUtils gives, sent paged.
     */
    public static void queryClientInfo(ResultHandler handler) {
        sendTradeRequest(new TradeQuery(StringUtils.getTradeSystemNo(), 9602), handler, true);
    }

    public static void queryStockHolding(String stockCode, Handler handler) {
        // Branch type 3 picks the margin system 112, and any other type picks 103. There is no
        // null check, so this needs a logged-in account with a branch.
        int systemNo = AppCore.getInstance().getStockDataManager().getAccountInfo().getBranch().getBranchType() == 3 ? 112 : 103;
        // Query 107 for one code, with position_str "" to start from the first row, sent unpaged.
        TradeQuery query = new TradeQuery(systemNo, 107);
        query.putParam("position_str", "");
        query.putParam("stock_code", stockCode);
        sendTradeRequest(query, handler, false);
    }

    /**
     * The holdings query (403) for one market, shareholder account and code; null ones are left
     * out.
     */
    public static int queryStockHolding(Handler handler, String exchangeType, String stockAccount, String stockCode, boolean paged) {
        // The same branch rule as above picks 112 or 103.
        int systemNo = AppCore.getInstance().getStockDataManager().getAccountInfo().getBranch().getBranchType() == 3 ? 112 : 103;
        TradeQuery query = new TradeQuery(systemNo, 403);
        query.putParam("position_str", "");
        if (exchangeType != null) {
            query.putParam("exchange_type", exchangeType);
        }
        if (stockAccount != null) {
            query.putParam("stock_account", stockAccount);
        }
        if (stockCode != null) {
            query.putParam("stock_code", stockCode);
        }
        return sendTradeRequest(query, handler, paged);
    }

    /** The credit quota (112/724, as the credit quota query screen asks it); the reply is a row list. */
    public static int queryCreditQuota(ResultHandler handler) {
        // No params beyond the common ones, sent unpaged.
        return sendTradeRequest(new TradeQuery(112, 724), handler, false);
    }

    /** The amount that may be moved in as collateral: enable amount (701) of a market, account and code type. */
    public static int queryEnableAmount(Handler handler, String exchangeType, String stockAccount, int typeCode) {
        // The type code goes as its decimal text; exchange type and stock account are put even
        // when null.
        EnableAmountRequest request = new EnableAmountRequest();
        request.putParam("exchange_type", exchangeType);
        request.putParam("stock_account", stockAccount);
        request.putParam("type_code", String.valueOf(typeCode));
        return sendTradeRequest(request, handler, false);
    }

    /** The collateral that may be returned: the credit enable query (112/723) of a market and code type. */
    public static int queryGuarantyEnable(Handler handler, String exchangeType, int typeCode) {
        // The market is set through the packet's own setter; only type_code goes as a param.
        EnableQueryPacket request = new EnableQueryPacket();
        request.setMarket(exchangeType);
        request.putParam("type_code", String.valueOf(typeCode));
        return sendTradeRequest(request, handler, false);
    }

    /**
     * Option seat query. seat_no and option_account are always put, while report_seat is put only
     * when non-empty.
     */
    public static void queryOptionSeat(String contractCode, Handler handler, String exchangeType, String optionAccount, String seatNo, String reportSeat) {
        OptionRequest request = new OptionRequest();
        request.setContractCode(contractCode);
        request.setExchangeType(exchangeType);
        request.putParam("seat_no", seatNo);
        if (!TextUtils.isEmpty(reportSeat)) {
            request.putParam("report_seat", reportSeat);
        }
        request.putParam("option_account", optionAccount);
        sendQuery(request, handler);
    }

    /**
     * Account info query 28525 on system 112 or 103. A missing account or branch counts as type 1,
     * so it falls back to 103.
     */
    public static void queryStockAccountInfo(String stockAccount, String exchangeType, Handler handler) {
        AccountInfo account = AppCore.getInstance().getStockDataManager().getAccountInfo();
        AccountBranch branch = null;
        if (account != null) {
            branch = account.getBranch();
        }
        int systemNo = (account != null && branch != null ? branch.getBranchType() : 1) == 3 ? 112 : 103;
        TradeQuery query = new TradeQuery(systemNo, 28525);
        // Both filters are put only when non-empty.
        if (!StringUtils.isEmpty((CharSequence) exchangeType)) {
            query.putParam("exchange_type", exchangeType);
        }
        if (!StringUtils.isEmpty((CharSequence) stockAccount)) {
            query.putParam("stock_account", stockAccount);
        }
        sendQuery(query, handler);
    }

    /**
     * Creates its own transfer query with the fixed exchange type "9" and sends it with the
     * caller's paged flag.
     */
    public static void queryTransfer(String account, String code, Handler handler, boolean paged) {
        TransferQuery request = new TransferQuery();
        request.setAccount(account);
        request.setCode(code);
        request.setExchangeType("9");
        sendTradeRequest(request, handler, paged);
    }

    /**
     * Password change by account type: 1 stock, 2 futures, 3 margin, 4 option. Any other type
     * builds nothing and sends nothing.
     */
    public static void changePassword(String passwordType, String password, String newPassword, int accountType, String option, Handler handler) {
        TradePacket request = null;
        switch (accountType) {
            case 1:
                {
                    AgreementQueryRequest stockRequest = new AgreementQueryRequest();
                    request = stockRequest;
                    stockRequest.setNewPassword(newPassword);
                    stockRequest.setPasswordType(passwordType);
                    stockRequest.setPassword(password);
                    stockRequest.setOption(option);
                    break;
                }
            case 2:
                {
                    FuturesPasswordRequest futuresRequest = new FuturesPasswordRequest();
                    request = futuresRequest;
                    futuresRequest.setNewPassword(newPassword);
                    futuresRequest.setPasswordType(passwordType);
                    futuresRequest.setPassword(password);
                    futuresRequest.setOption(option);
                    break;
                }
            case 3:
                {
                    MarginPasswordRequest marginRequest = new MarginPasswordRequest();
                    request = marginRequest;
                    marginRequest.setPassword(password);
                    marginRequest.setNewPassword(newPassword);
                    marginRequest.setPasswordType(passwordType);
                    marginRequest.setOption(option);
                    // Margin and option requests also get the old password, set to the same
                    // password value.
                    marginRequest.setOldPassword(password);
                    break;
                }
            case 4:
                {
                    OptionPasswordRequest optionRequest = new OptionPasswordRequest();
                    request = optionRequest;
                    optionRequest.setPassword(password);
                    optionRequest.setNewPassword(newPassword);
                    optionRequest.setPasswordType(passwordType);
                    optionRequest.setOption(option);
                    optionRequest.setOldPassword(password);
                    break;
                }
            default:
                break;
        }
        // This path calls sendTrade directly, so fillCommonParams is run here. Putting "password"
        // afterwards makes the caller's password its final value, whatever the fill added.
        if (request != null) {
            fillCommonParams(request);
            request.putParam("password", password);
            // Sent unpaged, without the request_num default or logging of sendTradeRequest.
            NetworkSender.sendTrade(request, handler, false);
        }
    }

    /**
     * Cash fund status (103/7437) with sign_risk_notice fixed at "1" and the caller's
     * ofcash_status, sent unpaged.
     */
    public static void setFundCashStatus(String fundCode, String fundCompany, String status, Handler handler) {
        TradePacket request = new TradePacket(103, 7437);
        request.putParam("fund_code", fundCode);
        request.putParam("fund_company", fundCompany);
        request.putParam("ofcash_status", status);
        request.putParam("sign_risk_notice", "1");
        sendTradeRequest(request, handler, false);
    }

    /**
     * Bank transfer by account type: 1 and 4 stock, 2 futures, 3 margin; other types send nothing.
     * passwordMode 2 sends the bank password, 1 the fund password and 3 both; any other mode sends
     * none.
     */
    public static void bankTransfer(String bankNo, String bankPassword, String fundPassword, String amount, int accountType, Handler handler, int passwordMode, String direction,
            String fundAccount) {
        switch (accountType) {
            case 1:
            case 4:
                {
                    EntrustSubmitRequest request = new EntrustSubmitRequest();
                    request.setBankNo(bankNo);
                    if (passwordMode == 2) {
                        request.setBankPassword(bankPassword);
                    } else if (passwordMode == 1) {
                        request.setFundPassword(fundPassword);
                    } else if (passwordMode == 3) {
                        request.setBankPassword(bankPassword);
                        request.setFundPassword(fundPassword);
                    }
                    request.setAmount(amount);
                    // A null or empty fundAccount falls back to the logged-in account's fund
                    // account.
                    if (fundAccount != null && !"".equals(fundAccount)) {
                        request.setFundAccount(fundAccount);
                    } else {
                        request.setFundAccount(AppCore.getInstance().getStockDataManager().getAccountInfo().getFundAccount());
                    }
                    request.setTransferDirection(direction);
                    // Type 4 uses the stock request on sub-system 18, the same as type 4 in
                    // queryBankAccounts.
                    if (accountType == 4) {
                        request.setSubSystemNo(18);
                    }
                    sendQuery(request, handler);
                    break;
                }
            case 2:
                {
                    FuturesBankTransfer request = new FuturesBankTransfer();
                    request.setBankNo(bankNo);
                    if (passwordMode == 2) {
                        request.setPassword(bankPassword);
                    } else if (passwordMode == 1) {
                        request.setPassword(fundPassword);
                    } else if (passwordMode == 3) {
                        request.setPassword(bankPassword);
                        request.setPassword(fundPassword);
                    }
                    request.setAmount(amount);
                    if (fundAccount != null && !"".equals(fundAccount)) {
                        request.setFundAccount(fundAccount);
                    } else {
                        request.setFundAccount(AppCore.getInstance().getStockDataManager().getAccountInfo().getFundAccount());
                    }
                    request.setTransferDirection(direction);
                    sendQuery(request, handler);
                    break;
                }
            case 3:
                {
                    MarginBankTransfer request = new MarginBankTransfer();
                    request.setBankNo(bankNo);
                    if (passwordMode == 2) {
                        request.setBankPassword(bankPassword);
                    } else if (passwordMode == 1) {
                        request.setFundPassword(fundPassword);
                    } else if (passwordMode == 3) {
                        request.setBankPassword(bankPassword);
                        request.setFundPassword(fundPassword);
                    }
                    request.setAmount(amount);
                    if (fundAccount != null && !"".equals(fundAccount)) {
                        request.setFundAccount(fundAccount);
                    } else {
                        request.setFundAccount(AppCore.getInstance().getStockDataManager().getAccountInfo().getFundAccount());
                    }
                    request.setTransferDirection(direction);
                    sendQuery(request, handler);
                    break;
                }
            default:
                break;
        }
    }

    /**
     * Fund charge signing (103/7438) with the caller's charge type and risk notice flag, sent
     * unpaged.
     */
    public static void signFundCharge(String fundCode, String fundCompany, String chargeType, String riskNotice, Handler handler) {
        TradePacket request = new TradePacket(103, 7438);
        request.putParam("fund_code", fundCode);
        request.putParam("fund_company", fundCompany);
        request.putParam("charg_type", chargeType);
        request.putParam("sign_risk_notice", riskNotice);
        sendTradeRequest(request, handler, false);
    }

    /**
     * The dated form goes to 7437 instead and adds end_date.
     */
    public static void signFundCharge(String fundCode, String fundCompany, String chargeType, String riskNotice, String endDate, Handler handler) {
        TradePacket request = new TradePacket(103, 7437);
        request.putParam("fund_code", fundCode);
        request.putParam("fund_company", fundCompany);
        request.putParam("charg_type", chargeType);
        request.putParam("sign_risk_notice", riskNotice);
        request.putParam("end_date", endDate);
        sendTradeRequest(request, handler, false);
    }

    /**
     * Fund redemption of one allotment, named by allotno and allotdate, sent unpaged.
     */
    public static void redeemFund(String fundCompany, String account, String allotNo, String allotDate, String fundCode, String amount, Handler handler) {
        FundRedeemRequest request = new FundRedeemRequest();
        request.setAccount(account);
        request.putParam("allotno", allotNo);
        request.putParam("allotdate", allotDate);
        request.putParam("fund_company", fundCompany);
        request.putParam("fund_code", fundCode);
        request.putParam("amount", amount);
        sendQuery(request, handler);
    }

    /**
     * Fund purchase. The remark is set only when non-null.
     */
    public static void purchaseFund(String fundCompany, String fundCode, String amount, String chargeType, String exceedFlag, String remark, String fundRiskLevel, Handler handler) {
        FundPurchaseRequest request = new FundPurchaseRequest();
        if (remark != null) {
            request.setRemark(remark);
        }
        request.setFundCompany(fundCompany);
        request.setFundCode(fundCode);
        request.setAmount(amount);
        request.setChargeType(chargeType);
        // Risk levels are added only when function "1-21-5-13" is enabled. The client's level
        // comes from FundRiskHelper and the fund's level from the caller.
        if (AppCore.getInstance().getFunctionManager().isEnabled("1-21-5-13")) {
            request.putParam("client_risklevel", FundRiskHelper.getClientRiskLevel());
            request.putParam("fund_risklevel", fundRiskLevel);
        }
        request.setExceedFlag(exceedFlag);
        sendQuery(request, handler);
    }

    /**
     * Option entrust: the exchange type, entrust property, account, code, direction, open/close
     * flag, amount and price are copied as given, and the request is sent unpaged.
     */
    public static void entrustOption(String optionAccount, String optionCode, String entrustBs, String entrustOc, String amount, String price, String exchangeType, String entrustProp,
            String reserved, Handler handler) {
        OptionEntrustRequest request = new OptionEntrustRequest();
        request.setExchangeType(exchangeType);
        request.setEntrustProp(entrustProp);
        request.setOptionAccount(optionAccount);
        request.setOptionCode(optionCode);
        request.setEntrustBs(entrustBs);
        request.setEntrustOc(entrustOc);
        request.setAmount(amount);
        request.setPrice(price);
        sendQuery(request, handler);
    }

    /**
     * OTC entrust. The "ifs" config picks the IFS class, and any other value picks the OTC detail
     * class; both are filled the same way.
     */
    public static void entrustOtc(String transAccount, String taAccount, String taCode, String productCode, String amount, String price, String balance, String entrustBs,
            String chargeType, String remark, Handler handler) {
        if (AppCore.getInstance().getConfigManager().getConfig("trade_otc_aisle").equals("ifs")) {
            IfsEntrustRequest request = new IfsEntrustRequest();
            request.setAmount(amount);
            request.setBalance(balance);
            request.setPrice(price);
            request.setEntrustBs(entrustBs);
            request.setChargeType(chargeType);
            request.setRemark(remark);
            request.setProductCode(productCode);
            request.setTaCode(taCode);
            // Trans and TA accounts are set only when non-empty, in both branches.
            if (!StringUtils.isEmpty((CharSequence) transAccount)) {
                request.setTransAccount(transAccount);
            }
            if (!StringUtils.isEmpty((CharSequence) taAccount)) {
                request.setTaAccount(taAccount);
            }
            sendQuery(request, handler);
        } else {
            OtcDetailRequest request = new OtcDetailRequest();
            request.setAmount(amount);
            request.setBalance(balance);
            request.setPrice(price);
            request.setEntrustBs(entrustBs);
            request.setChargeType(chargeType);
            request.setRemark(remark);
            request.setProductCode(productCode);
            request.setTaCode(taCode);
            if (!StringUtils.isEmpty((CharSequence) transAccount)) {
                request.setTransAccount(transAccount);
            }
            if (!StringUtils.isEmpty((CharSequence) taAccount)) {
                request.setTaAccount(taAccount);
            }
            sendQuery(request, handler);
        }
    }

    /**
     * Extended snapshot of a whole list in one packet body, with no listener.
     */
    public static void requestSnapshotsEx(List<StockItem> stocks, Handler handler) {
        QuoteSnapshot snapshot = new QuoteSnapshotEx();
        snapshot.setStocks(stocks);
        Packet packet = PacketFactory.create();
        packet.addBody(snapshot);
        NetworkSender.sendPacket(packet, handler);
    }

    /**
     * One field block for all stocks. Each stock adds 1, 49, 8, 2 and -9. Funds and B types also
     * add 77, and some type ranges add 118.
     */
    public static void requestFieldBlocks(List<StockItem> stocks, short fieldCount, Handler handler) {
        FieldBlock block = new FieldBlock();
        for (int i = 0; i < stocks.size(); i++) {
            StockItem stockItem = stocks.get(i);
            block.addField((byte) 1);
            block.addField((byte) 49);
            block.addField((byte) 8);
            block.addField((byte) 2);
            block.addField((byte) -9);
            if (StringUtils.isFund(stockItem.getType()) || StringUtils.isBType(stockItem.getType())) {
                block.addField((byte) 77);
            }
            // 118 is added when the high byte is 0x12, or when the type has both bits 0x1000 and
            // 0x0100 set. For example, 0x1300 passes the second test and gets 118.
            if ((stockItem.getType() & 0xff00) == 4608 || (stockItem.getType() & 0x1100) == 4352) {
                block.addField((byte) 118);
            }
            block.addStock(stockItem);
        }
        Packet packet = PacketFactory.create();
        packet.addBody(block);
        NetworkSender.sendPacket(packet, handler);
    }

    /**
     * Fund fare query from a map with the keys fund_code, fund_company, amount, charge_type and
     * exceedflag. A missing key sets null.
     */
    public static void queryFundFare(Map<String, String> values, Handler handler) {
        FundFareQuery request = new FundFareQuery();
        request.setFundCode(values.get("fund_code"));
        request.setFundCompany(values.get("fund_company"));
        request.setAmount(values.get("amount"));
        request.setChargeType(values.get("charge_type"));
        request.setExceedFlag(values.get("exceedflag"));
        sendQuery(request, handler);
    }

    /**
     * Money query with money_type "" on system 112 or 103 by branch type, using the caller's paged
     * flag. The branch must be present.
     */
    public static void queryMoney(boolean paged, Handler handler) {
        TradeQuery query;
        if (AppCore.getInstance().getStockDataManager().getAccountInfo().getBranch().getBranchType() == 3) {
            query = new TradeQuery(112, 405);
        } else {
            query = new TradeQuery(103, 405);
        }
        query.putParam("money_type", "");
        sendTradeRequest(query, handler, paged);
    }

    /**
     * Entrust amount query, sent only when both exchangeType and stockCode are non-empty;
     * otherwise nothing goes out.
     */
    public static void queryEntrustAmount(boolean buy, Handler handler, String stockCode, String stockAccount, boolean margin, String exchangeType, String entrustProp,
            String price) {
        if (!StringUtils.isEmpty((CharSequence) exchangeType) && !StringUtils.isEmpty((CharSequence) stockCode)) {
            TradeRequest request;
            // A buy uses the place order request with code and account. A sell uses the sale query
            // with entrust_bs "2". margin moves either one to sub-system 112.
            if (buy) {
                request = new PlaceOrderRequest();
                PlaceOrderRequest purchase = (PlaceOrderRequest) request;
                if (margin) {
                    request.setSubSystemNo(112);
                }
                if (stockCode != null) {
                    purchase.setStockCode(stockCode);
                }
                if (!StringUtils.isEmpty((CharSequence) stockAccount)) {
                    purchase.setStockAccount(stockAccount);
                }
            } else {
                request = new StockSaleQuery();
                StockSaleQuery sale = (StockSaleQuery) request;
                if (margin) {
                    request.setSubSystemNo(112);
                }
                // The sale's entrust property defaults to "0" when empty, and entrust_price is put
                // when the price is non-null.
                if (!StringUtils.isEmpty((CharSequence) entrustProp)) {
                    sale.setEntrustProp(entrustProp);
                } else {
                    sale.setEntrustProp("0");
                }
                if (price != null) {
                    request.putParam("entrust_price", price);
                }
                sale.setEntrustBs("2");
                if (stockCode != null) {
                    sale.setStockCode(stockCode);
                }
                if (!StringUtils.isEmpty((CharSequence) stockAccount)) {
                    sale.setStockAccount(stockAccount);
                }
            }
            if (!StringUtils.isEmpty((CharSequence) exchangeType)) {
                request.setExchangeType(exchangeType);
            }
            sendQuery(request, handler);
        }
    }

    /**
     * Ranking report of one market page. fields and stockItem are each set only when non-null.
     */
    public static int requestRankingReport(int marketType, short begin, short count, int sortField, byte sortOrder, byte[] fields, StockItem stockItem, Handler handler) {
        RankingReportRequest request = new RankingReportRequest();
        request.setMarketType(marketType);
        request.setBegin(begin);
        request.setCount(count);
        request.setSortField(sortField);
        request.setSortOrder(sortOrder);
        if (fields != null) {
            request.setFields(fields);
        }
        if (stockItem != null) {
            request.setStockItem(stockItem);
        }
        Packet packet = PacketFactory.create();
        packet.addBody(request);
        return NetworkSender.sendPacket(packet, handler);
    }

    /**
     * Ranking list of several stocks. count is set again after the list, as in the sorted report
     * list form.
     */
    public static int requestRankingReport(int marketType, short begin, short count, int sortField, byte sortOrder, byte[] fields, ArrayList<StockItem> stocks, Handler handler) {
        RankingListRequest request = new RankingListRequest();
        request.setMarketType(marketType);
        request.setBegin(begin);
        request.setCount(count);
        request.setSortField(sortField);
        request.setSortOrder(sortOrder);
        if (fields != null) {
            request.setFields(fields);
        }
        if (stocks != null) {
            request.setStocks(stocks);
            request.setCount(count);
        }
        Packet packet = PacketFactory.create();
        packet.addBody(request);
        return NetworkSender.sendPacket(packet, handler);
    }

    /**
     * ETF query by component code; the CharSequence must be non-null for toString.
     */
    public static int queryEtfComponent(CharSequence componentCode, Handler handler) {
        EtfQuery request = new EtfQuery();
        request.setComponentCode(componentCode.toString());
        return NetworkSender.send(request, handler);
    }

    /**
     * Push message page of the user, through push gate "1".
     */
    public static int requestPushMessages(String userId, int start, int count, Handler handler) {
        PushListRequest request = new PushListRequest();
        request.setUserId(userId);
        request.setStart(start);
        request.setCount(count);
        request.putParam("push_gate_id", "1");
        return NetworkSender.send(request, handler);
    }

    /**
     * Field block of the stocks, or -1 with nothing sent when stocks or fields is null or empty.
     * For example, an empty fields array returns -1 at once.
     */
    public static int requestFields(List<StockItem> stocks, byte[] fields, PacketListener listener, Handler handler) {
        int result;
        if (stocks != null && stocks.size() != 0 && fields != null && fields.length != 0) {
            FieldBlock block = new FieldBlock();
            for (StockItem stockItem : stocks) {
                block.addStock(stockItem);
            }
            block.setFields(fields);
            Packet packet = PacketFactory.create();
            packet.addBody(block);
            if (listener != null) {
                attachListener(packet, CodeJoiner.join(stocks.toArray(new StockItem[0])), listener);
            }
            result = NetworkSender.sendPacket(packet, handler);
        } else {
            result = -1;
        }
        return result;
    }

    /**
     * OTC holdings of one product, or of all when the code is null. The sent request is returned.
     */
    public static TradePacket queryOtcHolding(String productCode, Handler handler, boolean paged) {
        OtcHoldingQuery request = new OtcHoldingQuery();
        if (productCode != null) {
            request.setProductCode(productCode);
        }
        sendTradeRequest(request, handler, paged);
        return request;
    }

    /**
     * Bank account list by account type: 1 stock, 2 futures, 3 margin, and 4 stock on sub-system
     * 18. The bank number and money type are "" in each case, and other types send nothing.
     */
    public static void queryBankAccounts(int accountType, Handler handler) {
        switch (accountType) {
            case 1:
                {
                    StockBankQuery request = new StockBankQuery();
                    request.setBankNo("");
                    request.setMoneyType("");
                    sendQuery(request, handler);
                    break;
                }
            case 2:
                {
                    FuturesBankQuery request = new FuturesBankQuery();
                    request.setBankNo("");
                    request.setMoneyType("");
                    sendQuery(request, handler);
                    break;
                }
            case 3:
                {
                    MarginBankQuery request = new MarginBankQuery();
                    request.setBankNo("");
                    request.setMoneyType("");
                    sendQuery(request, handler);
                    break;
                }
            case 4:
                {
                    StockBankQuery request = new StockBankQuery();
                    request.setSubSystemNo(18);
                    request.setBankNo("");
                    request.setMoneyType("");
                    sendQuery(request, handler);
                    break;
                }
            default:
                break;
        }
    }

    /**
     * Cancellable entrusts (401, action_in "1") on 103 for branch type 1 and on 112 for type 3.
     * Other branch types send nothing.
     */
    public static void queryEntrusts(Handler handler) {
        int accountType = AppCore.getInstance().getStockDataManager().getAccountInfo().getBranch().getBranchType();
        TradeQuery query = null;
        if (accountType == 1) {
            query = new TradeQuery(103, 401);
            query.putParam("action_in", "1");
        } else if (accountType == 3) {
            query = new TradeQuery(112, 401);
            query.putParam("action_in", "1");
        }
        if (query != null) {
            sendTradeRequest(query, handler, true);
        }
    }

    /**
     * ETF fund entrust, copying params from the source query like entrustEtf but without the
     * component code.
     */
    public static void entrustEtfFund(Handler handler, long amount, String exchangeType, String remark, TradeQuery source) {
        EtfFundEntrustRequest request = new EtfFundEntrustRequest();
        request.setExchangeType(exchangeType);
        request.setAmount("" + amount);
        request.setStockAccount(source.getParam("stock_account"));
        request.setStockCode(source.getParam("stock_code"));
        request.setEtfCodeType(source.getParam("etfcode_type"));
        request.setEntrustDate(source.getParam("entrust_date"));
        request.setRemark(remark);
        sendQuery(request, handler);
    }

    /**
     * ETF list with query mode "1". The code is optional, and the query is sent paged.
     */
    public static void queryEtfList(Handler handler, String etfCode) {
        EtfListQuery request = new EtfListQuery();
        if (etfCode != null) {
            request.setEtfCode(etfCode);
        }
        request.setQueryMode("1");
        sendTradeRequest(request, handler, true);
    }

    /**
     * After-hours fund orders (103/7630) with the same cancelable rule and fixed request_num
     * "1000" as queryFundEntrusts.
     */
    public static void queryFundOrders(Handler handler, boolean cancelable) {
        TradeQuery query = new TradeQuery(103, 7630);
        query.putParam("query_direction", "1");
        query.putParam("request_num", "1000");
        if (cancelable) {
            query.putParam("action_in", "1");
            query.putParam("cancel_flag", "1");
        } else {
            query.putParam("action_in", "0");
            query.putParam("cancel_flag", "0");
        }
        sendTradeRequest(query, handler, true);
    }

    /**
     * Single snapshot. The plain one is sent unless the client-type rule of
     * requestSnapshotWithSeries or the B type rule picks the extended one.
     */
    public static void requestSnapshot(StockItem stockItem, Handler handler) {
        int exFlag = 0;
        QuoteSnapshot snapshot = new QuoteSnapshot();
        snapshot.updateSecurity(stockItem);
        if (ClientSettings.getInstance().getClientType() == 64 && stockItem != null) {
            int type = stockItem.getType() & 0xff00;
            if (type == 4352 || type == 4608 || type == 4864) {
                exFlag = 1;
            }
        }
        if (exFlag == 0 && !StringUtils.isBType(stockItem.getType())) {
            Packet packet = PacketFactory.create();
            packet.addBody(snapshot);
            NetworkSender.sendPacket(packet, handler);
        } else {
            QuoteSnapshotEx snapshotEx = new QuoteSnapshotEx();
            snapshotEx.updateSecurity(stockItem);
            Packet packet = PacketFactory.create();
            packet.addBody(snapshotEx);
            NetworkSender.sendPacket(packet, handler);
        }
    }

    /**
     * Bundle of a field block (fields 2 and 77) and the realtime series of one stock, with an
     * optional listener.
     */
    public static void requestFieldsWithRealtime(StockItem stockItem, PacketListener listener, Handler handler) {
        QuoteBundle bundle = new QuoteBundle();
        FieldBlock block = new FieldBlock();
        block.addStock(stockItem);
        block.addField((byte) 2);
        block.addField((byte) 77);
        RealtimeSeries realtimeSeries = new RealtimeSeries();
        realtimeSeries.updateSecurity(stockItem);
        bundle.add(block);
        bundle.add(realtimeSeries);
        Packet packet = PacketFactory.create();
        packet.addBody(bundle);
        if (listener != null) {
            attachListener(packet, CodeJoiner.join(stockItem), listener);
        }
        NetworkSender.sendPacket(packet, handler);
    }

    /**
     * Paged trade send.
     */
    public static void submit(TradePacket request, Handler handler) {
        sendTradeRequest(request, handler, true);
    }

    /**
     * Always puts, even a null or empty value, unlike setIfNotEmpty.
     */
    private static void setField(TradePacket request, String key, String value) {
        request.putParam(key, value);
    }

    /**
     * Paged TradeQuery send.
     */
    public static void submit(TradeQuery query, Handler handler) {
        sendTradeRequest(query, handler, true);
    }

    /**
     * Money movements 9604 on the trade system number, sent paged.
     */
    public static void queryClientStatus(ResultHandler handler) {
        sendTradeRequest(new TradeQuery(StringUtils.getTradeSystemNo(), 9604), handler, true);
    }

    /**
     * Fund info (103/7413), of one code or of all when null, sent unpaged.
     */
    public static void queryFundInfo(String fundCode, Handler handler) {
        TradeQuery query = new TradeQuery(103, 7413);
        if (fundCode != null) {
            query.putParam("fund_code", fundCode);
        }
        sendQuery(query, handler);
    }

    /**
     * Fund contract signing (103/7437) with sign_risk_notice "1".
     */
    public static void signFundRiskNotice(String fundCode, String fundCompany, Handler handler) {
        TradePacket request = new TradePacket(103, 7437);
        request.putParam("fund_code", fundCode);
        request.putParam("fund_company", fundCompany);
        request.putParam("sign_risk_notice", "1");
        sendTradeRequest(request, handler, false);
    }

    /**
     * Stock entrusts in a date range. The stock account and position are set to "", so the list
     * starts from the first row for all accounts.
     */
    public static void queryStockEntrust(String startDate, String endDate, String stockCode, Handler handler) {
        StockEntrustQuery request = new StockEntrustQuery();
        request.setStartDate(startDate);
        request.setStockCode(stockCode);
        request.setEndDate(endDate);
        request.setStockAccount("");
        request.setPositionStr("");
        sendQuery(request, handler);
    }

    /**
     * Redemption without allotment fields, unpaged.
     */
    public static void redeemFund(String fundCompany, String account, String fundCode, String amount, Handler handler) {
        FundRedeemRequest request = new FundRedeemRequest();
        request.setAccount(account);
        request.putParam("fund_company", fundCompany);
        request.putParam("fund_code", fundCode);
        request.putParam("amount", amount);
        sendQuery(request, handler);
    }

    /**
     * Pledge entrust, always on the buy side ("1").
     */
    public static void entrustPledge(String stockCode, String stockAccount, String amount, String price, String term, Handler handler) {
        PledgeEntrustRequest request = new PledgeEntrustRequest();
        request.setStockAccount(stockAccount);
        request.setStockCode(stockCode);
        request.setTerm(term);
        request.setAmount(amount);
        request.setPrice(price);
        request.setEntrustBs("1");
        sendQuery(request, handler);
    }

    /**
     * Fund subscription, filled like purchaseFund, with the same "1-21-5-13" risk-level gate.
     */
    public static void subscribeFund(String fundCompany, String fundCode, String amount, String chargeType, String exceedFlag, String remark, String fundRiskLevel, Handler handler) {
        FundSubscribeRequest request = new FundSubscribeRequest();
        if (remark != null) {
            request.setRemark(remark);
        }
        request.setFundCompany(fundCompany);
        request.setFundCode(fundCode);
        request.setAmount(amount);
        request.setChargeType(chargeType);
        request.setExceedFlag(exceedFlag);
        if (AppCore.getInstance().getFunctionManager().isEnabled("1-21-5-13")) {
            request.putParam("client_risklevel", FundRiskHelper.getClientRiskLevel());
            request.putParam("fund_risklevel", fundRiskLevel);
        }
        sendQuery(request, handler);
    }

    /**
     * Option exercise: every field is copied as given, including the stock account, and the
     * request is sent unpaged.
     */
    public static void exerciseOption(String exchangeType, String optionAccount, String optionCode, String amount, String entrustBs, String entrustOc, String price, String entrustProp,
            String stockAccount, String reserved, Handler handler) {
        OptionExerciseRequest request = new OptionExerciseRequest();
        request.setExchangeType(exchangeType);
        request.setOptionAccount(optionAccount);
        request.setOptionCode(optionCode);
        request.setAmount(amount);
        request.setEntrustBs(entrustBs);
        request.setEntrustOc(entrustOc);
        request.setPrice(price);
        request.setEntrustProp(entrustProp);
        request.setStockAccount(stockAccount);
        sendQuery(request, handler);
    }

    public static void sendFundParams(Map<String, String> values, Handler handler) {}

    /**
     * Signed fund agreements (103/7439) with the caller's paged flag.
     */
    public static void queryFundAgreements(boolean paged, Handler handler) {
        sendTradeRequest(new TradeQuery(103, 7439), handler, paged);
    }

    /**
     * Block report of one market page. fields and stockItem are set only when non-null.
     */
    public static int requestBlockReport(int marketType, short begin, short count, int sortField, byte sortOrder, byte[] fields, StockItem stockItem, Handler handler) {
        BlockReportRequest request = new BlockReportRequest();
        request.setMarketType(marketType);
        request.setBegin(begin);
        request.setCount(count);
        request.setSortField(sortField);
        request.setSortOrder(sortOrder);
        if (fields != null) {
            request.setFields(fields);
        }
        if (stockItem != null) {
            request.setStockItem(stockItem);
        }
        Packet packet = PacketFactory.create();
        packet.addBody(request);
        return NetworkSender.sendPacket(packet, handler);
    }

    /**
     * Paged TradeQuery send returning its result.
     */
    public static int dispatch(TradeQuery query, Handler handler) {
        return sendTradeRequest(query, handler, true);
    }

    /**
     * Unread push messages only, with read flag "0", through push gate "1".
     */
    public static int requestNewPushMessages(String userId, int start, int count, Handler handler) {
        PushListRequest request = new PushListRequest();
        request.setUserId(userId);
        request.setReadFlag("0");
        request.setStart(start);
        request.setCount(count);
        request.putParam("push_gate_id", "1");
        return NetworkSender.send(request, handler);
    }

    /**
     * Service message. userId is set only when non-blank, while code and content are always set.
     */
    public static int sendServiceMessage(String userId, String code, String content, Handler handler) {
        MessageRequest request = new MessageRequest();
        if (userId != null && !userId.trim().equals("")) {
            request.setUserId(userId);
        }
        request.setCode(code);
        request.setContent(content);
        return NetworkSender.send(request, handler);
    }

    /**
     * Cash product query, of one product or of all, returning the sent request.
     */
    public static TradePacket queryCashProduct(String productCode, Handler handler, boolean paged) {
        CashProductQuery request = new CashProductQuery();
        if (productCode != null) {
            request.setProductCode(productCode);
        }
        sendTradeRequest(request, handler, paged);
        return request;
    }

    /**
     * Untagged margin money 705 of one type, sent paged.
     */
    public static void queryMarginMoney(int moneyType, Handler handler) {
        TradeQuery query = new TradeQuery(112, 705);
        query.putParam("money_type", Integer.toString(moneyType));
        sendTradeRequest(query, handler, true);
    }

    /**
     * Money query with money_type "". A null account counts as branch type 1, so it uses 103.
     */
    public static void queryMoney(Handler handler) {
        AccountInfo account = AppCore.getInstance().getStockDataManager().getAccountInfo();
        int accountType = account == null ? 1 : account.getBranch().getBranchType();
        TradeQuery query;
        if (accountType == 3) {
            query = new TradeQuery(112, 405);
        } else {
            query = new TradeQuery(103, 405);
        }
        query.putParam("money_type", "");
        sendTradeRequest(query, handler, true);
    }

    /**
     * ETF component stocks, of one ETF or of all, sent paged.
     */
    public static void queryEtfStock(Handler handler, String etfCode) {
        EtfStockQuery request = new EtfStockQuery();
        if (etfCode != null) {
            request.setEtfCode(etfCode);
        }
        sendTradeRequest(request, handler, true);
    }

    /**
     * The same three-way series choice as requestTrendSeries, held in a SeriesPacket variable and
     * sent in one place.
     */
    public static void requestSeries(StockItem stockItem, Handler handler) {
        SeriesPacket series;
        if (StringUtils.isHkStock(stockItem)) {
            series = new ChartPacket();
            series.updateSecurity(stockItem);
        } else if (StringUtils.isBType(stockItem.getType())) {
            series = new TickSeries();
            series.updateSecurity(stockItem);
        } else {
            series = new RealtimeSeries();
            series.updateSecurity(stockItem);
        }
        Packet packet = PacketFactory.create();
        packet.addBody(series);
        NetworkSender.sendPacket(packet, handler);
    }

    /** The stock's extended intraday series (1794). */
    public static void requestExtendedSnapshot(CodeInfo code, Handler handler) {
        // The StockItem is built from the CodeInfo's code and code type.
        ExtendedSeries series = new ExtendedSeries();
        series.updateSecurity(new StockItem(code.getCode(), code.getCodeType()));
        Packet packet = PacketFactory.create();
        packet.addBody(series);
        NetworkSender.sendPacket(packet, handler);
    }

    /** The stock's deals of the day (779). */
    public static int requestTicks(CodeInfo code, Handler handler) {
        // A generic quote packet whose function id is DealSeries's, so the reply is read as deals.
        QuotePacket request = new QuotePacket(QuotePacket.QUOTE_SYSTEM, DealSeries.FUNCTION_ID);
        request.setStockItem(new StockItem(code.getCode(), code.getCodeType()));
        return NetworkSender.send(request, handler);
    }

    /** The Hong Kong stock's order book of several levels (554). */
    public static int requestHkMultiLevel(StockItem stockItem, Handler handler) {
        // The same generic packet with OrderBook's function id.
        QuotePacket request = new QuotePacket(QuotePacket.QUOTE_SYSTEM, OrderBook.FUNCTION_ID);
        request.setStockItem(stockItem);
        return NetworkSender.send(request, handler);
    }

    /**
     * Paged TradePacket send.
     */
    public static void dispatch(TradePacket request, Handler handler) {
        sendTradeRequest(request, handler, true);
    }

    /**
     * Code info list, unpaged.
     */
    public static void queryCodeInfoList(ResultHandler handler) {
        sendTradeRequest(new CodeInfoListQuery(), handler, false);
    }

    /**
     * Product query (5003/10400). prod_code is put only when non-null.
     */
    public static void queryProduct(String prodCode, Handler handler) {
        TradeRequest request = new TradeRequest(5003, 10400);
        if (prodCode != null) {
            request.putParam("prod_code", prodCode);
        }
        sendQuery(request, handler);
    }

    /**
     * Agreement of one fund (103/7439), unpaged.
     */
    public static void queryFundAgreement(String fundCode, String fundCompany, Handler handler) {
        TradePacket request = new TradePacket(103, 7439);
        request.putParam("fund_code", fundCode);
        request.putParam("fund_company", fundCompany);
        sendQuery(request, handler);
    }

    /**
     * A FundRedeemRequest reused with function id 7607, carrying the same fund, account and amount
     * params as a redemption.
     */
    public static void transferFund(String fundCompany, String account, String fundCode, String amount, Handler handler) {
        FundRedeemRequest request = new FundRedeemRequest();
        request.setFunctionId(7607);
        request.setAccount(account);
        request.putParam("fund_company", fundCompany);
        request.putParam("fund_code", fundCode);
        request.putParam("amount", amount);
        sendQuery(request, handler);
    }

    /**
     * Option lock: every field is copied as given, and the request is sent unpaged.
     */
    public static void lockOption(String stockAccount, String stockCode, String optionAccount, String amount, String exchangeType, String entrustBs, String entrustProp, Handler handler) {
        OptionLockRequest request = new OptionLockRequest();
        request.setStockAccount(stockAccount);
        request.setStockCode(stockCode);
        request.setOptionAccount(optionAccount);
        request.setAmount(amount);
        request.setExchangeType(exchangeType);
        request.setEntrustBs(entrustBs);
        request.setEntrustProp(entrustProp);
        sendQuery(request, handler);
    }

    /**
     * Fund companies with the caller's paged flag; the overload further down sends unpaged.
     */
    public static void queryFundCompanies(boolean paged, Handler handler) {
        sendTradeRequest(new FundCompanyQuery(), handler, paged);
    }

    /**
     * Unpaged trade send. For a Packet argument that is not statically a TradePacket, the
     * three-argument sendQuery near the end applies instead.
     */
    public static int sendQuery(TradePacket request, Handler handler) {
        return sendTradeRequest(request, handler, false);
    }

    /**
     * Trade send with the caller's paged flag.
     */
    public static int sendQuery(TradePacket request, Handler handler, boolean paged) {
        return sendTradeRequest(request, handler, paged);
    }

    /**
     * Bank product query, of one product or of all, returning the sent request.
     */
    public static TradePacket queryBankProduct(String productCode, Handler handler, boolean paged) {
        BankProductQuery request = new BankProductQuery();
        if (productCode != null) {
            request.setProductCode(productCode);
        }
        sendTradeRequest(request, handler, paged);
        return request;
    }

    /**
     * Stock accounts (103/408), sent paged.
     */
    public static void queryStockAccounts(Handler handler) {
        sendTradeRequest(new TradeQuery(103, 408), handler, true);
    }

    /**
     * ETF detail, of one ETF or of all, sent paged.
     */
    public static void queryEtfDetail(Handler handler, String etfCode) {
        EtfDetailQuery request = new EtfDetailQuery();
        if (etfCode != null) {
            request.setEtfCode(etfCode);
        }
        sendTradeRequest(request, handler, true);
    }

    /**
     * Extended snapshot of one stock.
     */
    public static void requestSnapshotEx(StockItem stockItem, Handler handler) {
        QuoteSnapshot snapshot = new QuoteSnapshotEx();
        snapshot.updateSecurity(stockItem);
        Packet packet = PacketFactory.create();
        packet.addBody(snapshot);
        NetworkSender.sendPacket(packet, handler);
    }

    public static void queryMarketInfo(ResultHandler handler) {
        sendQuery(new MarketInfoQuery(), handler);
    }

    /**
     * Product detail (5003/10451), unpaged; prod_code is put even when null.
     */
    public static void queryProductDetail(String prodCode, Handler handler) {
        TradeQuery query = new TradeQuery(5003, 10451);
        query.putParam("prod_code", prodCode);
        sendTradeRequest(query, handler, false);
    }

    /**
     * Transfer query. A blank account becomes "", the code is the one given, and the exchange type
     * is "9". It is sent unpaged.
     */
    public static void queryTransfer(String code, String account, Handler handler) {
        TransferQuery request = new TransferQuery();
        if (account != null && account.trim().length() > 0) {
            request.setAccount(account);
        } else {
            request.setAccount("");
        }
        request.setCode("");
        request.setExchangeType("9");
        request.setCode(code);
        sendTradeRequest(request, handler, false);
    }

    /**
     * OTC purchase on the IFS or OTC class, as "trade_otc_aisle" decides.
     */
    public static void purchaseOtc(String taCode, String amount, String productCode, Handler handler) {
        if (AppCore.getInstance().getConfigManager().getConfig("trade_otc_aisle").equals("ifs")) {
            IfsPurchaseRequest request = new IfsPurchaseRequest();
            request.setAmount(amount);
            request.setTaCode(taCode);
            request.setProductCode(productCode);
            sendQuery(request, handler);
        } else {
            OtcPurchaseRequest request = new OtcPurchaseRequest();
            request.setAmount(amount);
            request.setTaCode(taCode);
            request.setProductCode(productCode);
            sendQuery(request, handler);
        }
    }

    /**
     * Stock product query with the date range and status copied as given.
     */
    public static void queryStockProduct(String productCode, String startDate, String endDate, String status, Handler handler) {
        ProductRequest request = new ProductRequest();
        request.setProductCode(productCode);
        request.setStartDate(startDate);
        request.setEndDate(endDate);
        request.setStatus(status);
        sendQuery(request, handler);
    }

    /**
     * Option unlock, filled like lockOption.
     */
    public static void unlockOption(String stockAccount, String stockCode, String optionAccount, String amount, String exchangeType, String entrustBs, String entrustProp, Handler handler) {
        OptionUnlockRequest request = new OptionUnlockRequest();
        request.setStockAccount(stockAccount);
        request.setStockCode(stockCode);
        request.setOptionAccount(optionAccount);
        request.setAmount(amount);
        request.setExchangeType(exchangeType);
        request.setEntrustBs(entrustBs);
        request.setEntrustProp(entrustProp);
        sendQuery(request, handler);
    }

    /**
     * Info content of one stock code.
     */
    public static int requestInfoContent(Handler handler, String stockCode) {
        InfoContentRequest request = new InfoContentRequest();
        request.setStockCode(stockCode);
        return NetworkSender.send(request, handler);
    }

    /**
     * Account detail, unpaged.
     */
    public static int queryAccountDetail(ResultHandler handler) {
        return sendTradeRequest(new AccountDetailQuery(), handler, false);
    }

    /**
     * Push registration with platform "Aph" and an empty remark.
     */
    public static int registerPush(String userId, String token, Handler handler) {
        PushRegisterRequest request = new PushRegisterRequest();
        request.setPlatform("Aph");
        request.setUserId(userId);
        request.setToken(token);
        request.setRemark("");
        return NetworkSender.send(request, handler);
    }

    /**
     * Pledge product query, of one product or of all, returning the sent request.
     */
    public static TradePacket queryPledgeProduct(String productCode, Handler handler, boolean paged) {
        PledgeProductQuery request = new PledgeProductQuery();
        if (productCode != null) {
            request.setProductCode(productCode);
        }
        sendTradeRequest(request, handler, paged);
        return request;
    }

    /**
     * Query 103/7723, sent paged.
     */
    public static void queryFundSignInfo(Handler handler) {
        sendTradeRequest(new TradeQuery(103, 7723), handler, true);
    }

    /**
     * Stock info packet of one stock.
     */
    public static void requestStockInfo(StockItem stockItem, Handler handler) {
        StockInfoPacket request = new StockInfoPacket();
        request.updateSecurity(stockItem);
        Packet packet = PacketFactory.create();
        packet.addBody(request);
        NetworkSender.sendPacket(packet, handler);
    }

    /**
     * Fund holdings (103/7411) of one fund code, sent paged.
     */
    public static void queryFundQuote(String fundCode, Handler handler) {
        TradeQuery query = new TradeQuery(103, 7411);
        query.putParam("fund_code", fundCode);
        sendTradeRequest(query, handler, true);
    }

    /**
     * OTC redemption on the IFS or OTC class, as "trade_otc_aisle" decides.
     */
    public static void redeemOtc(String taCode, String amount, String productCode, Handler handler) {
        if (AppCore.getInstance().getConfigManager().getConfig("trade_otc_aisle").equals("ifs")) {
            IfsRedeemRequest request = new IfsRedeemRequest();
            request.setAmount(amount);
            request.setTaCode(taCode);
            request.setProductCode(productCode);
            sendQuery(request, handler);
        } else {
            OtcRedeemRequest request = new OtcRedeemRequest();
            request.setAmount(amount);
            request.setTaCode(taCode);
            request.setProductCode(productCode);
            sendQuery(request, handler);
        }
    }

    /**
     * OTC conversion into the target code, always on the OTC class.
     */
    public static void convertOtc(String amount, String targetCode, String productCode, String taCode, Handler handler) {
        OtcConvertRequest request = new OtcConvertRequest();
        request.setTargetCode(targetCode);
        request.setAmount(amount);
        request.setTaCode(taCode);
        request.setProductCode(productCode);
        sendQuery(request, handler);
    }

    /**
     * Sent through NetworkSender.sendDirect rather than send.
     */
    public static int requestServiceDirect(Handler handler, String code) {
        DirectRequest request = new DirectRequest();
        request.setCode(code);
        return NetworkSender.sendDirect(request, handler);
    }

    /**
     * Push unregistration with platform "Aph" and an empty remark.
     */
    public static int unregisterPush(String userId, String token, Handler handler) {
        PushUnregisterRequest request = new PushUnregisterRequest();
        request.setUserId(userId);
        request.setPlatform("Aph");
        request.setRemark("");
        request.setToken(token);
        return NetworkSender.send(request, handler);
    }

    /**
     * Money funds: the fund list with ofund_type "m".
     */
    public static void queryMoneyFunds(Handler handler) {
        FundListQuery request = new FundListQuery();
        request.putParam("ofund_type", "m");
        sendQuery(request, handler);
    }

    /**
     * Stock extra request of one stock.
     */
    public static void requestStockExtra(StockItem stockItem, Handler handler) {
        StockExtraRequest request = new StockExtraRequest();
        request.setStockItem(stockItem);
        NetworkSender.send(request, handler);
    }

    /**
     * Cancellable fund orders of one fund, query type "0".
     */
    public static void queryFundCancelable(String fundCode, Handler handler) {
        FundCancelQuery request = new FundCancelQuery();
        request.setQueryType("0");
        request.setFundCode(fundCode);
        sendQuery(request, handler);
    }

    /**
     * Bank product purchase.
     */
    public static void purchaseBankProduct(String taCode, String amount, String productCode, Handler handler) {
        BankPurchaseRequest request = new BankPurchaseRequest();
        request.setAmount(amount);
        request.setTaCode(taCode);
        request.setProductCode(productCode);
        sendQuery(request, handler);
    }

    /**
     * OTC modification, always on the OTC class.
     */
    public static void modifyOtc(String amount, String targetCode, String productCode, String taCode, Handler handler) {
        OtcModifyRequest request = new OtcModifyRequest();
        request.setTargetCode(targetCode);
        request.setAmount(amount);
        request.setProductCode(productCode);
        request.setTaCode(taCode);
        sendQuery(request, handler);
    }

    /**
     * Query 104/653, unpaged.
     */
    public static void queryBankHistory(Handler handler) {
        sendTradeRequest(new TradeQuery(104, 653), handler, false);
    }

    /**
     * Fund dividend query of one fund, query type "0".
     */
    public static void queryFundDividend(String fundCode, Handler handler) {
        FundDividendQuery request = new FundDividendQuery();
        request.setQueryType("0");
        request.setFundCode(fundCode);
        sendQuery(request, handler);
    }

    /**
     * Pledge quote of one stock and term.
     */
    public static void queryPledgeQuote(String stockCode, String term, Handler handler) {
        PledgeQuoteQuery request = new PledgeQuoteQuery();
        request.setStockCode(stockCode);
        request.setTerm(term);
        sendQuery(request, handler);
    }

    /**
     * OTC subscription on the IFS or OTC class, as "trade_otc_aisle" decides.
     */
    public static void subscribeOtc(String taCode, String amount, String productCode, Handler handler) {
        if (AppCore.getInstance().getConfigManager().getConfig("trade_otc_aisle").equals("ifs")) {
            IfsSubscribeRequest request = new IfsSubscribeRequest();
            request.setAmount(amount);
            request.setTaCode(taCode);
            request.setProductCode(productCode);
            sendQuery(request, handler);
        } else {
            OtcSubscribeRequest request = new OtcSubscribeRequest();
            request.setAmount(amount);
            request.setTaCode(taCode);
            request.setProductCode(productCode);
            sendQuery(request, handler);
        }
    }

    /**
     * OTC transfer into the target code, always on the OTC class.
     */
    public static void transferOtc(String amount, String targetCode, String productCode, String taCode, Handler handler) {
        OtcTransferRequest request = new OtcTransferRequest();
        request.setTargetCode(targetCode);
        request.setAmount(amount);
        request.setProductCode(productCode);
        request.setTaCode(taCode);
        sendQuery(request, handler);
    }

    /**
     * Service data of one code.
     */
    public static int requestServiceData(String code, Handler handler) {
        ServiceDataRequest request = new ServiceDataRequest();
        request.setCode(code);
        return NetworkSender.send(request, handler);
    }

    /**
     * Query 103/7414, sent paged.
     */
    public static void queryFundAccounts(Handler handler) {
        sendTradeRequest(new TradeQuery(103, 7414), handler, true);
    }

    /**
     * App client binding (117/710030) with sysnode_id "1". fillCommonParams runs after
     * fund_account is put, so a non-empty fundAccount stays and an empty one is filled from the
     * logged-in account.
     */
    public static void bindAppClient(String appClientId, String fundAccount, Handler handler) {
        TradePacket request = new TradePacket(117, 710030);
        request.putParam("app_client_id", appClientId);
        request.putParam("sysnode_id", "1");
        request.putParam("fund_account", fundAccount);
        fillCommonParams(request);
        // Sent directly through sendTrade, unpaged.
        NetworkSender.sendTrade(request, handler, false);
    }

    /**
     * OTC cancel by serial number on the IFS or OTC class.
     */
    public static void cancelOtc(String taCode, String serialNo, String productCode, Handler handler) {
        if (AppCore.getInstance().getConfigManager().getConfig("trade_otc_aisle").equals("ifs")) {
            IfsCancelRequest request = new IfsCancelRequest();
            request.setSerialNo(serialNo);
            request.setTaCode(taCode);
            request.setProductCode(productCode);
            sendQuery(request, handler);
        } else {
            OtcCancelRequest request = new OtcCancelRequest();
            request.setSerialNo(serialNo);
            request.setTaCode(taCode);
            request.setProductCode(productCode);
            sendQuery(request, handler);
        }
    }

    /**
     * OTC account opening on the IFS or OTC class, as "trade_otc_aisle" decides.
     */
    public static void openOtcAccount(String productCode, String taCode, String accountType, String agreementNo, Handler handler) {
        if (AppCore.getInstance().getConfigManager().getConfig("trade_otc_aisle").equals("ifs")) {
            IfsAccountOpenRequest request = new IfsAccountOpenRequest();
            request.setTaCode(taCode);
            request.setAccountType(accountType);
            request.setAgreementNo(agreementNo);
            request.setProductCode(productCode);
            sendQuery(request, handler);
        } else {
            OtcAccountOpenRequest request = new OtcAccountOpenRequest();
            request.setTaCode(taCode);
            request.setAccountType(accountType);
            request.setAgreementNo(agreementNo);
            request.setProductCode(productCode);
            sendQuery(request, handler);
        }
    }

    /**
     * Account info, unpaged.
     */
    public static void queryAccountInfo(Handler handler) {
        sendQuery(new AccountInfoRequest(), handler);
    }

    /**
     * A bare packet on system 109, function 2561, with the content in field "100" and no body.
     */
    public static void requestRawInfo(String content, Handler handler) {
        Packet packet = PacketFactory.create();
        packet.setSystemNo(109);
        packet.setFunctionId(2561);
        packet.setField("100", content);
        NetworkSender.sendPacket(packet, handler);
    }

    /**
     * Option contracts of one stock and option type, up to 1000 rows, unpaged.
     */
    public static void queryOptionContracts(String stockCode, String optionType, Handler handler) {
        OptionContractQuery request = new OptionContractQuery();
        request.setStockCode(stockCode);
        request.setOptionType(optionType);
        request.setRequestNum("1000");
        sendQuery(request, handler);
    }

    /**
     * OTC dividend method on the IFS or OTC class.
     */
    public static void setOtcDividend(String productCode, String dividendMethod, String taCode, Handler handler) {
        if (AppCore.getInstance().getConfigManager().getConfig("trade_otc_aisle").equals("ifs")) {
            IfsDividendRequest request = new IfsDividendRequest();
            request.setProductCode(productCode);
            request.setDividendMethod(dividendMethod);
            request.setTaCode(taCode);
            sendQuery(request, handler);
        } else {
            OtcDividendRequest request = new OtcDividendRequest();
            request.setProductCode(productCode);
            request.setDividendMethod(dividendMethod);
            request.setTaCode(taCode);
            sendQuery(request, handler);
        }
    }

    /**
     * Bank product redemption.
     */
    public static void redeemBankProduct(String amount, String targetCode, String productCode, String taCode, Handler handler) {
        BankRedeemRequest request = new BankRedeemRequest();
        request.setTargetCode(targetCode);
        request.setAmount(amount);
        request.setTaCode(taCode);
        request.setProductCode(productCode);
        sendQuery(request, handler);
    }

    public static int requestServiceDetail(String code, Handler handler) {
        ServiceDetailRequest request = new ServiceDetailRequest();
        request.setCode(code);
        return NetworkSender.send(request, handler);
    }

    /**
     * Margin assets, unpaged.
     */
    public static void queryMarginAssets(Handler handler) {
        sendQuery(new MarginAssetQuery(), handler);
    }

    /**
     * Option code lookup.
     */
    public static void queryOptionCode(String exchangeType, String optionCode, Handler handler) {
        OptionCodeQuery request = new OptionCodeQuery();
        request.setExchangeType(exchangeType);
        request.setOptionCode(optionCode);
        sendQuery(request, handler);
    }

    /**
     * Cash product purchase.
     */
    public static void purchaseCash(String taCode, String amount, String productCode, Handler handler) {
        CashPurchaseRequest request = new CashPurchaseRequest();
        request.setAmount(amount);
        request.setTaCode(taCode);
        request.setProductCode(productCode);
        sendQuery(request, handler);
    }

    /**
     * Info index of one stock code.
     */
    public static int requestInfoIndex(String stockCode, Handler handler) {
        InfoIndexRequest request = new InfoIndexRequest();
        request.setStockCode(stockCode);
        return NetworkSender.send(request, handler);
    }

    /**
     * Fund companies, unpaged.
     */
    public static void queryFundCompanies(Handler handler) {
        sendQuery(new FundCompanyQuery(), handler);
    }

    /**
     * Cash product redemption.
     */
    public static void redeemCash(String taCode, String amount, String productCode, Handler handler) {
        CashRedeemRequest request = new CashRedeemRequest();
        request.setAmount(amount);
        request.setTaCode(taCode);
        request.setProductCode(productCode);
        sendQuery(request, handler);
    }

    /**
     * Market service fixed to the code "hk".
     */
    public static int requestHkService(Handler handler) {
        MarketServiceRequest request = new MarketServiceRequest();
        request.setCode("hk");
        return NetworkSender.send(request, handler);
    }

    /**
     * Push message detail by id.
     */
    public static int requestPushDetail(String messageId, Handler handler) {
        PushDetailRequest request = new PushDetailRequest();
        request.setMessageId(messageId);
        return NetworkSender.send(request, handler);
    }

    /**
     * Bank product subscription.
     */
    public static void subscribeBankProduct(String taCode, String amount, String productCode, Handler handler) {
        BankSubscribeRequest request = new BankSubscribeRequest();
        request.setAmount(amount);
        request.setTaCode(taCode);
        request.setProductCode(productCode);
        sendQuery(request, handler);
    }

    /**
     * Futures entrusts (111/1504), sent paged.
     */
    public static int queryFuturesEntrusts(Handler handler) {
        return sendTradeRequest(new TradeQuery(111, 1504), handler, true);
    }

    /**
     * Code lookup with no query type, unpaged.
     */
    public static void queryStockCode(String stockCode, Handler handler) {
        StockCodeQuery request = new StockCodeQuery();
        request.setStockCode(stockCode);
        sendQuery(request, handler);
    }

    /**
     * Bank product cancel by serial number.
     */
    public static void cancelBankProduct(String taCode, String serialNo, String productCode, Handler handler) {
        BankCancelRequest request = new BankCancelRequest();
        request.setSerialNo(serialNo);
        request.setTaCode(taCode);
        request.setProductCode(productCode);
        sendQuery(request, handler);
    }

    /**
     * Futures deals (111/1506), sent paged.
     */
    public static int queryFuturesDeals(Handler handler) {
        return sendTradeRequest(new TradeQuery(111, 1506), handler, true);
    }

    /**
     * OTC account query on the IFS or OTC class.
     */
    public static void queryOtcAccount(String productCode, Handler handler) {
        if (AppCore.getInstance().getConfigManager().getConfig("trade_otc_aisle").equals("ifs")) {
            IfsAccountQuery request = new IfsAccountQuery();
            request.setProductCode(productCode);
            sendQuery(request, handler);
        } else {
            OtcAccountQuery request = new OtcAccountQuery();
            request.setProductCode(productCode);
            sendQuery(request, handler);
        }
    }

    /**
     * Pledge cancel by serial number.
     */
    public static void cancelPledge(String stockCode, String term, String serialNo, Handler handler) {
        PledgeCancelRequest request = new PledgeCancelRequest();
        request.setStockCode(stockCode);
        request.setTerm(term);
        request.setSerialNo(serialNo);
        sendQuery(request, handler);
    }

    /**
     * Futures holdings (111/1503), sent paged.
     */
    public static int queryFuturesOrders(Handler handler) {
        return sendTradeRequest(new TradeQuery(111, 1503), handler, true);
    }

    /**
     * Cash product holdings.
     */
    public static void queryCashHolding(String productCode, Handler handler) {
        CashHoldingQuery request = new CashHoldingQuery();
        request.setProductCode(productCode);
        sendQuery(request, handler);
    }

    /**
     * Lending entrust.
     */
    public static void entrustLending(String stockCode, String amount, String term, Handler handler) {
        LendingEntrustRequest request = new LendingEntrustRequest();
        request.setStockCode(stockCode);
        request.setAmount(amount);
        request.setTerm(term);
        sendQuery(request, handler);
    }

    /**
     * Designated trade entrust with fixed fields: code "799999", amount and price "1", buy "1",
     * property "6", exchange type "1".
     */
    public static void registerDesignatedTrade(Handler handler) {
        DesignatedTradeRequest request = new DesignatedTradeRequest();
        request.setStockCode("799999");
        request.setEntrustAmount("1");
        request.setEntrustPrice("1");
        request.setEntrustBs("1");
        request.setEntrustProp("6");
        request.setExchangeType("1");
        // The stock account is the first one of exchange type "1". If that lookup fails for any
        // reason (no account, no such stock account), a toast is shown and nothing is sent.
        try {
            request.setStockAccount(AppCore.getInstance().getStockDataManager().getAccountInfo().getStockAccount("1", 0).toString());
        } catch (Exception e) {
            StringUtils.showToast("\u80a1\u4e1c\u8d26\u53f7\u5f02\u5e38");
            return;
        }
        sendQuery(request, handler);
    }

    /**
     * Bank product info.
     */
    public static void queryBankProductInfo(String productCode, Handler handler) {
        BankProductInfoQuery request = new BankProductInfoQuery();
        request.setProductCode(productCode);
        sendQuery(request, handler);
    }

    /**
     * Lending query in a date range, unpaged.
     */
    public static void queryLending(String stockCode, String startDate, String endDate, Handler handler) {
        LendingQuery request = new LendingQuery();
        request.setStartDate(startDate);
        request.setStockCode(stockCode);
        request.setEndDate(endDate);
        sendTradeRequest(request, handler, false);
    }

    /**
     * Futures money (111/1508) with money_type "", sent paged.
     */
    public static int queryFuturesMoney(Handler handler) {
        TradeQuery query = new TradeQuery(111, 1508);
        query.putParam("money_type", "");
        return sendTradeRequest(query, handler, true);
    }

    /**
     * Bank product holdings, sent paged.
     */
    public static void queryBankHolding(String productCode, Handler handler) {
        BankHoldingQuery request = new BankHoldingQuery();
        request.setProductCode(productCode);
        sendTradeRequest(request, handler, true);
    }

    /**
     * Margin debt list (112/730), sent paged.
     */
    public static void queryMarginDebt(Handler handler) {
        sendTradeRequest(new TradeQuery(112, 730), handler, true);
    }

    /**
     * Option holdings of one code.
     */
    public static void queryOptionHolding(String optionCode, Handler handler) {
        OptionHoldingQuery request = new OptionHoldingQuery();
        request.setOptionCode(optionCode);
        sendQuery(request, handler);
    }

    /**
     * Service notice of one code.
     */
    public static int requestServiceNotice(String code, Handler handler) {
        NoticeRequest request = new NoticeRequest();
        request.setCode(code);
        return NetworkSender.send(request, handler);
    }

    /**
     * Service config; the send result is not returned.
     */
    public static void requestServiceConfig(Handler handler) {
        NetworkSender.send(new ServiceConfigRequest(), handler);
    }

    /**
     * Account list, sent paged.
     */
    public static int queryAccountList(Handler handler) {
        return sendTradeRequest(new AccountListQuery(), handler, true);
    }

    /**
     * Service version request.
     */
    public static int requestServiceVersion(Handler handler) {
        return NetworkSender.send(new VersionRequest(), handler);
    }

    /**
     * Option account query.
     */
    public static void queryOptionAccount(Handler handler) {
        sendQuery(new OptionAccountQuery(), handler);
    }

    // The forms that the trade, quote and settings screens call, each sending what its reply
    // handler reads.

    /** Fills the session params (account, station, ...) of a packet that the caller sends. */
    public static void fillAccountInfo(TradePacket request) {
        // Only the fill runs here; nothing is sent.
        fillCommonParams(request);
    }

    /**
     * Only the fill runs here; nothing is sent.
     */
    public static void fillEntrustDefaults(TradePacket request) {
        fillCommonParams(request);
    }

    /**
     * Packet form: a TradePacket argument with a static type of TradePacket binds to the overload
     * near the middle instead, with the same effect.
     */
    public static int sendQuery(Packet request, Handler handler, boolean paged) {
        return sendRequestChecked(request, handler, paged);
    }

    /** A query with its money type and fund account, each sent only when given. */
    public static int sendVersionedRequest(TradePacket request, String moneyType, String fundAccount, Handler handler, boolean paged) {
        // Each param is put only when non-empty. A given fund_account then stays, since
        // fillCommonParams fills it only when empty.
        if (!TextUtils.isEmpty(moneyType)) {
            request.putParam("money_type", moneyType);
        }
        if (!TextUtils.isEmpty(fundAccount)) {
            request.putParam("fund_account", fundAccount);
        }
        return sendTradeRequest(request, handler, paged);
    }

    /** The holdings (403) of a fund account, of one stock or (code null) all. */
    public static int queryAccount(Handler handler, String stockCode, String fundAccount) {
        // Sent paged, so request_num "1000" is added when it is missing.
        HoldingRequest request = new HoldingRequest();
        if (!TextUtils.isEmpty(stockCode)) {
            request.putParam("stock_code", stockCode);
        }
        if (!TextUtils.isEmpty(fundAccount)) {
            request.putParam("fund_account", fundAccount);
        }
        return sendTradeRequest(request, handler, true);
    }

    /**
     * Holdings of one code and fund account.
     */
    public static int sendTwoStringRequest(Handler handler, String stockCode, String fundAccount) {
        return queryAccount(handler, stockCode, fundAccount);
    }

    /** The five bid and ask levels of a stock (554). */
    public static int requestMultiLevelQuote(StockItem stockItem, Handler handler) {
        // Depth request of one stock as a packet body.
        DepthQuote depth = new DepthQuote();
        depth.setStock(stockItem);
        Packet packet = PacketFactory.create();
        packet.addBody(depth);
        return NetworkSender.sendPacket(packet, handler);
    }

    /**
     * Depth quote of one stock.
     */
    public static int sendFundBuyRequest(StockItem stockItem, Handler handler) {
        return requestMultiLevelQuote(stockItem, handler);
    }

    /** The intraday series (769) of the stocks named "codeType-code,...", in one quote list. */
    public static int requestRealtimeSeries(String codes, Handler handler) {
        QuoteBundle bundle = new QuoteBundle();
        // A null codes string sends an empty bundle. Blank entries are skipped and each entry is
        // trimmed, so "a, ,b" gives two series.
        if (codes != null) {
            for (String code : codes.split(",")) {
                if (code.trim().length() > 0) {
                    RealtimeSeries series = new RealtimeSeries();
                    series.updateSecurity(new StockItem(code.trim()));
                    bundle.add(series);
                }
            }
        }
        Packet packet = PacketFactory.create();
        packet.addBody(bundle);
        return NetworkSender.sendPacket(packet, handler);
    }

    /**
     * Intraday series of the listed codes.
     */
    public static int sendFundDataRequest(String codes, Handler handler) {
        return requestRealtimeSeries(codes, handler);
    }

    /**
     * Field block plus realtime series.
     */
    public static void sendFundAuRequest(StockItem stockItem, PacketListener listener, Handler handler) {
        requestFieldsWithRealtime(stockItem, listener, handler);
    }

    /**
     * Stock sort of one item.
     */
    public static int sendFundBytesRequest(short begin, short count, int sortField, byte sortOrder, byte[] fields, StockItem stockItem, Handler handler) {
        return requestStockSort(begin, count, sortField, sortOrder, fields, stockItem, handler);
    }

    /** Binds the app's client id to the fund account (710030); the reply carries client_id. */
    public static void sendFundSignUpdate(String appClientId, String fundAccount, Handler handler) {
        bindAppClient(appClientId, fundAccount, handler);
    }

    /** Asks for the site list (1008) that the network-status receiver checks. */
    public static int sendEmptyRequest(Handler handler) {
        return NetworkSender.requestServerAddress(handler);
    }

    // ---- the fund screens ----

    /** The fund holdings (7411), of one fund or (code null) all. */
    public static void sendFundQuery(String fundCode, Handler handler) {
        queryFundQuote(fundCode, handler);
    }

    public static void sendFundQuery(Handler handler, String stockCode, boolean margin) {
        queryHolds(handler, stockCode, margin);
    }

    /** A fund redemption (7403) with the form's params as they are. */
    public static int sendMapRequest(Map<String, String> params, Handler handler) {
        // Every map entry is put as it is, keys unchanged, and the request is sent unpaged.
        FundRedeemRequest request = new FundRedeemRequest();
        for (Map.Entry<String, String> e : params.entrySet()) {
            request.putParam(e.getKey(), e.getValue());
        }
        return sendQuery(request, handler);
    }

    /** A cash product's order (7475): code, company and amount only. */
    public static int sendCompanyUpdate(String fundCode, String fundCompany, String amount, Handler handler) {
        // Sent unpaged.
        TradePacket request = new TradePacket(103, 7475);
        request.putParam("fund_code", fundCode);
        request.putParam("fund_company", fundCompany);
        request.putParam("amount", amount);
        return sendQuery(request, handler);
    }

    /** A fund subscription (7401) with the risk assessment's valid flag and the dividend method. */
    public static int sendSubscribeRequest(String fundCode, String fundCompany, String amount, String chargeType, String corpValidFlag,
            String dividendMethod, String fundRiskLevel, Handler handler) {
        FundSubscribeRequest request = new FundSubscribeRequest();
        // The subscription and the purchase below share this fill and differ only in their request
        // class.
        fillFundOrder(request, fundCode, fundCompany, amount, chargeType, corpValidFlag, dividendMethod, fundRiskLevel);
        return sendQuery(request, handler);
    }

    /** A fund purchase (7402), filled as the subscription. */
    public static int sendRiskRequest(String fundCode, String fundCompany, String amount, String chargeType, String corpValidFlag,
            String dividendMethod, String fundRiskLevel, Handler handler) {
        FundPurchaseRequest request = new FundPurchaseRequest();
        fillFundOrder(request, fundCode, fundCompany, amount, chargeType, corpValidFlag, dividendMethod, fundRiskLevel);
        return sendQuery(request, handler);
    }

    private static void fillFundOrder(TradePacket request, String fundCode, String fundCompany, String amount, String chargeType,
            String corpValidFlag, String dividendMethod, String fundRiskLevel) {
        request.putParam("fund_code", fundCode);
        request.putParam("fund_company", fundCompany);
        request.putParam("amount", amount);
        request.putParam("charg_type", chargeType);
        // corp_valid_flag is skipped when empty. dividendmethod is put whenever non-null, so "" is
        // sent.
        if (!TextUtils.isEmpty(corpValidFlag)) {
            request.putParam("corp_valid_flag", corpValidFlag);
        }
        if (dividendMethod != null) {
            request.putParam("dividendmethod", dividendMethod);
        }
        // Same gate as purchaseFund: risk levels only when "1-21-5-13" is enabled.
        if (AppCore.getInstance().getFunctionManager().isEnabled("1-21-5-13")) {
            request.putParam("client_risklevel", FundRiskHelper.getClientRiskLevel());
            request.putParam("fund_risklevel", fundRiskLevel);
        }
    }

    /** Signs or (status "1") cancels a cash fund's agreement (7437). */
    public static void sendFundSignRequest(String fundCode, String fundCompany, String status, Handler handler) {
        // Cash fund status through setFundCashStatus.
        setFundCashStatus(fundCode, fundCompany, status, handler);
    }

    /** Cancels a fund order (7404). */
    public static int sendFundWithdraw(String fundCompany, String entrustNo, String fundCode, String amount, Handler handler) {
        // Sent unpaged.
        TradePacket request = new TradePacket(103, 7404);
        request.putParam("entrust_no", entrustNo);
        request.putParam("fund_company", fundCompany);
        request.putParam("fund_code", fundCode);
        request.putParam("amount", amount);
        return sendTradeRequest(request, handler, false);
    }

    // ---- the ETF cash/stock subscription lists (SSCCActivity) ----

    private static int queryList(int functionId, String positionStr, Handler handler) {
        // position_str is put only when non-null. The query is sent paged, so request_num "1000"
        // is added.
        TradeQuery query = new TradeQuery(103, functionId);
        if (positionStr != null) {
            query.putParam("position_str", positionStr);
        }
        return sendTradeRequest(query, handler, true);
    }

    /** The stock subscriptions that can be cancelled (9838). */
    public static int sendIndexRequest(Handler handler, String positionStr) {
        return queryList(9838, positionStr, handler);
    }

    /** The cash subscriptions that can be cancelled (9836). */
    public static int sendFundNameRequest(Handler handler, String positionStr) {
        return queryList(9836, positionStr, handler);
    }

    /** The other ETF orders that can be cancelled (7723). */
    public static int sendStringQuery(Handler handler, String positionStr) {
        return queryList(7723, positionStr, handler);
    }

    /** Cancels the given amount of a listed order, from the list's current row. */
    private static int cancelListed(int functionId, Handler handler, long amount, String exchangeType, String entrustNo, FieldParser row) {
        // A cancel for the given function. The stock code and account are taken from the row's
        // current fields.
        TradePacket request = new TradePacket(103, functionId);
        request.putParam("exchange_type", exchangeType);
        request.putParam("entrust_no", entrustNo);
        // entrust_amount is put only for a positive amount. sendEtfCodeRequest passes 0, so its
        // cancel carries none.
        if (amount > 0) {
            request.putParam("entrust_amount", String.valueOf(amount));
        }
        request.putParam("stock_code", row.getString("stock_code"));
        request.putParam("stock_account", row.getString("stock_account"));
        return sendQuery(request, handler);
    }

    /** Cancels a stock subscription (28430). */
    public static int sendEtfDetailRequest(Handler handler, long amount, String exchangeType, String entrustNo, FieldParser row) {
        return cancelListed(28430, handler, amount, exchangeType, entrustNo, row);
    }

    /** Cancels a cash subscription (28431). */
    public static int sendEtfOrderRequest(Handler handler, long amount, String exchangeType, String entrustNo, FieldParser row) {
        return cancelListed(28431, handler, amount, exchangeType, entrustNo, row);
    }

    /** Cancels another ETF order (7711). */
    public static int sendEtfCodeRequest(Handler handler, String exchangeType, String entrustNo, FieldParser row) {
        return cancelListed(7711, handler, 0, exchangeType, entrustNo, row);
    }

    // ---- cash products, margin lists, settings ----

    /** The cash (money fund, ofund_type "m") products (7413). */
    public static int sendOfundTypeQuery(Handler handler) {
        // Sent paged.
        TradeQuery query = new TradeQuery(103, 7413);
        query.putParam("ofund_type", "m");
        return sendTradeRequest(query, handler, true);
    }

    /** The margin account's money (705). */
    public static void sendMoneyQueryByAccount(Handler handler) {
        // Money type 0, sent paged.
        queryMarginMoney(0, handler);
    }

    /** The orders that can be cancelled, of the account's kind. */
    public static void sendRequestByDirection(Handler handler) {
        // Cancellable entrusts on 103 or 112 by branch type.
        queryEntrusts(handler);
    }

    /** The version the server offers (204). */
    public static int sendUnitRequest(Handler handler) {
        // Service version request.
        return requestServiceVersion(handler);
    }

    /** A file the server holds (303), such as a macs:// advert image. */
    public static int sendDataRequest(String url, Handler handler) {
        // Handed to FileDownloader; no packet is built here.
        return FileDownloader.download(url, handler);
    }

    // ---- the other forms the screens send a packet in ----

    public static int send(Packet request, Handler handler) {
        // Paged through sendRequestChecked.
        return sendRequestChecked(request, handler, true);
    }

    /**
     * Unpaged. This overload takes a Packet, so a statically typed TradePacket picks the
     * three-argument form only when a flag is passed.
     */
    public static int sendTradeRequest(Packet request, Handler handler) {
        return sendRequestChecked(request, handler, false);
    }

    /**
     * Caller's paged flag through sendRequestChecked.
     */
    public static int sendTradeQuery(Packet request, Handler handler, boolean paged) {
        return sendRequestChecked(request, handler, paged);
    }

    /**
     * Unpaged through sendRequestChecked.
     */
    public static int sendListRequest(Packet request, Handler handler) {
        return sendRequestChecked(request, handler, false);
    }

    /** The holdings of one stock (code null: all), on the margin system when asked. */
    public static void sendRequestChecked(Handler handler, String stockCode, boolean margin) {
        // Holdings query 403 on the chosen system.
        queryHolds(handler, stockCode, margin);
    }

    /**
     * A List with listener then handler sends the 1039 batch; only an ArrayList static type picks
     * the quote list overload.
     */
    public static int sendBatchBytesRequest(List<StockItem> stocks, byte[] fields, PacketListener listener, Handler handler) {
        return sendBatchBytesChecked(stocks, fields, listener, handler);
    }

    /** The stock accounts (408) of the given fund account. */
    public static void queryStockAccounts(Handler handler, AccountInfo account) {
        // fund_account is put only when the account and its fund account are non-empty, otherwise
        // the fill may add the logged-in one.
        TradeQuery query = new TradeQuery(103, 408);
        if (account != null && !TextUtils.isEmpty(account.getFundAccount())) {
            query.putParam("fund_account", account.getFundAccount());
        }
        sendTradeRequest(query, handler, true);
    }

    /** A code lookup (217) of the given query type. */
    public static void queryStockCode(Handler handler, int queryType, String stockCode) {
        // query_type goes as decimal text.
        StockCodeQuery request = new StockCodeQuery();
        request.setStockCode(stockCode);
        request.putParam("query_type", String.valueOf(queryType));
        sendQuery(request, handler);
    }

    // ---- several fund accounts (multibank) ----

    /** The client's fund accounts with their balances (9602). */
    public static void queryCollectAccounts(ResultHandler handler) {
        // Client info 9602, sent paged.
        queryClientInfo(handler);
    }

    /**
     * Client info 9602, sent paged.
     */
    public static void queryMasterSlaveAccounts(ResultHandler handler) {
        queryClientInfo(handler);
    }

    /** Today's money movements of the accounts (9604). */
    public static void queryTodayMoneyDetail(Handler handler) {
        // Sent paged.
        sendTradeRequest(new TradeQuery(StringUtils.getTradeSystemNo(), 9604), handler, true);
    }

    /** Moves money of a money type from one of the client's accounts to another (9603). */
    public static int collectTransfer(String outAccount, String inAccount, String balance, String moneyType, Handler handler) {
        // The balance goes as "occur_balance" and the money type as given, unpaged.
        TradeQuery request = new TradeQuery(StringUtils.getTradeSystemNo(), 9603);
        request.putParam("out_account", outAccount);
        request.putParam("in_account", inAccount);
        request.putParam("occur_balance", balance);
        request.putParam("money_type", moneyType);
        return sendTradeRequest(request, handler, false);
    }

    /**
     * Forwards its arguments in the same order.
     */
    public static int sendStockOrderQuery(String outAccount, String inAccount, String balance, String moneyType, Handler handler) {
        return collectTransfer(outAccount, inAccount, balance, moneyType, handler);
    }

    /** The client's details (9602) for the fund account opening form. */
    public static void sendSimpleOrderRequest(Handler handler) {
        // Sent paged.
        sendTradeRequest(new TradeQuery(StringUtils.getTradeSystemNo(), 9602), handler, true);
    }

    // ---- fund electronic contracts ----

    /** The funds whose contracts the client signed (7439). */
    public static void queryContractFunds(Handler handler) {
        // Sent paged.
        sendTradeRequest(new TradeQuery(103, 7439), handler, true);
    }

    /** Signs (status "0") a cash product's contract (7437). */
    public static void queryCashContract(String fundCode, String fundCompany, String status, Handler handler) {
        // Sends the caller's status as ofcash_status.
        setFundCashStatus(fundCode, fundCompany, status, handler);
    }

    /** Signs a fund's contract with its risk notice (7437). */
    public static void queryFundContract(String fundCode, String fundCompany, Handler handler) {
        // sign_risk_notice "1".
        signFundRiskNotice(fundCode, fundCompany, handler);
    }

    // ---- OTC bank products, fund risk test and account opening, repurchase reservations ----

    /** Looks up a bank product by its code (10300); its name, date, yield and TA number come back. */
    public static int createOtherRequest(String productCode, Handler handler, boolean paged) {
        // Uses the caller's paged flag.
        TradeQuery query = new TradeQuery(103, 10300);
        query.putParam("prod_code", productCode);
        return sendTradeRequest(query, handler, paged);
    }

    /** The shares of a bank product that may be redeemed (10351). */
    public static int sendInterestRequest(String productCode, Handler handler) {
        // Sent unpaged.
        TradeQuery query = new TradeQuery(103, 10351);
        query.putParam("prod_code", productCode);
        return sendTradeRequest(query, handler, false);
    }

    /** Subscribes an amount of money to a bank product (10311). */
    public static int sendBondQuery(String productCode, String taNo, String balance, Handler handler) {
        // Sent unpaged.
        TradePacket request = new TradePacket(103, 10311);
        request.putParam("prod_code", productCode);
        request.putParam("prodta_no", taNo);
        request.putParam("entrust_balance", balance);
        return sendTradeRequest(request, handler, false);
    }

    /** Redeems an amount of a bank product's shares of one allotment (10313). */
    public static int sendBondCodeRequest(String productCode, String taNo, String allotNo, String amount, Handler handler) {
        // Sent unpaged.
        TradePacket request = new TradePacket(103, 10313);
        request.putParam("prod_code", productCode);
        request.putParam("prodta_no", taNo);
        request.putParam("allot_no", allotNo);
        request.putParam("entrust_amount", amount);
        return sendTradeRequest(request, handler, false);
    }

    /** Cancels an OTC product's order, named by its product, TA and allotment numbers (10314). */
    public static int sendFundPaymentRequest(String productCode, String taNo, String allotNo, Handler handler) {
        // Sent unpaged.
        TradePacket request = new TradePacket(103, 10314);
        request.putParam("prod_code", productCode);
        request.putParam("prodta_no", taNo);
        request.putParam("allot_no", allotNo);
        return sendTradeRequest(request, handler, false);
    }

    /** The money available in a money type (405), the type given as its number's text. */
    public static void sendProfileRequest(String moneyType, Handler handler) {
        // The text must parse as an int; Integer.parseInt throws NumberFormatException on "" or
        // non-digits, e.g. "0" works but "" fails.
        queryMoney(Integer.parseInt(moneyType), handler);
    }

    /** Signs a fund's electronic contract (7437); the reply carries the risk text to confirm, if any. */
    public static void sendContractSignRequest(String fundCode, String fundCompany, ResultHandler handler) {
        // Sent unpaged, with no sign_risk_notice param.
        TradePacket request = new TradePacket(103, 7437);
        request.putParam("fund_code", fundCode);
        request.putParam("fund_company", fundCompany);
        sendTradeRequest(request, handler, false);
    }

    /** The questions of the fund risk test of a paper type (7446). */
    public static void sendFundTypeQuery(String paperType, Handler handler) {
        // Sent paged.
        TradeQuery query = new TradeQuery(103, 7446);
        query.putParam("paper_type", paperType);
        sendTradeRequest(query, handler, true);
    }

    /**
     * Submits the risk test's answers (7447), each "category,option,text,score,code,name;"; the reply
     * carries the client's new risk level.
     */
    public static void sendFundStatusQuery(String answers, Handler handler) {
        // Sent unpaged.
        TradePacket request = new TradePacket(103, 7447);
        request.putParam("paper_answer", answers);
        sendTradeRequest(request, handler, false);
    }

    /** The stock pool of the fund account opening (7414). */
    public static void sendStockPoolQuery(Handler handler) {
        // Sent paged.
        sendTradeRequest(new TradeQuery(103, 7414), handler, true);
    }

    /** The branches (9601, branch_no and branch_name) offered by the fund account opening form. */
    public static void sendFundCategoryQuery(Handler handler) {
        // Sent paged.
        sendTradeRequest(new TradeQuery(StringUtils.getTradeSystemNo(), 9601), handler, true);
    }

    /** The repurchase reservations the client made (7727). */
    public static void requestReservationQuery(Handler handler) {
        // Sent paged.
        sendTradeRequest(new TradeQuery(103, 7727), handler, true);
    }

    /** Looks up the fund of a typed code (7413). */
    public static void sendFundCodeRequest(String fundCode, ResultHandler handler) {
        // Fund info of the typed code.
        queryFundInfo(fundCode, handler);
    }

    /** The my-stocks list the server keeps for the id (227); the reply's rows are code and market. */
    public static int sendFundMarketRequest(String infoId, Handler handler) {
        // A bare packet on system 0, function 227, with the id in field "info_id".
        Packet packet = new Packet(0, 227);
        packet.setField("info_id", infoId);
        return NetworkSender.send(packet, handler);
    }

    /** Unbinds the account or mobile and this device from the message centre (821). */
    public static int sendLowLevelRequest(String userId, String deviceId, Handler handler) {
        // Forwards the device id in the token position.
        return unregisterPush(userId, deviceId, handler);
    }

    /** The minute chart's series of the stock (769, or the HK / B-share kind). */
    public static void cancel(StockItem stockItem, Handler handler) {
        // HK, B type or realtime series by stock kind.
        requestTrendSeries(stockItem, handler);
    }

    /** The information services on offer (830), asked for on each home resume. */
    public static int sendPayQuery(Handler handler) {
        // Service info request.
        return requestServiceInfo(handler);
    }

    /** The fund companies the client may open an account at (7417), the opening screen's list. */
    public static void sendFlagRequest(boolean paged, Handler handler) {
        // Uses the caller's paged flag.
        sendTradeRequest(new TradeQuery(103, 7417), handler, paged);
    }

    /** The signed fund electronic contracts (7439). */
    public static void sendSimpleFlagRequest(boolean paged, Handler handler) {
        // Uses the caller's paged flag.
        queryFundAgreements(paged, handler);
    }

    /** The after-hours fund orders (7630), only the cancellable ones when cancelable. */
    public static void sendActionFlagQuery(Handler handler, boolean cancelable) {
        // Fixed request_num "1000", sent paged.
        queryFundOrders(handler, cancelable);
    }
}
