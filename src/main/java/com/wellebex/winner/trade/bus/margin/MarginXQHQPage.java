/*
 * Margin page for returning securities ("还券"), built on the stock sell page. Two queries share one
 * callback: requestAccountInfo loads holdings, and canSell loads the returnable amount for the
 * chosen stock. interceptResponse tells their 722 replies apart by the saved request ids, falling
 * back to queryStep. In the first entrust mode a compact list is loaded and the selected compact
 * id goes into the order. In the second mode, setting a stock queries its return amount.
 * setupEntrustView checks the amount and then shows a confirmation dialog.
 */
package com.wellebex.winner.trade.bus.margin;

import android.content.Context;
import android.widget.Button;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.trade.request.EnableAmountRequest;
import com.wellebex.trade.request.OccurAmountRequest;
import com.wellebex.trade.request.ReturnAmountRequest;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.items.TradeMarginEntrustView;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.bus.stock.TradeStockEntrustSellPage;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.views.tab.TabOwner;

public class MarginXQHQPage extends TradeStockEntrustSellPage
{
    TradeMarginEntrustView entrustView8;
    /**
     * Records the most recently sent query: 0 for holdings, 1 for the return amount. It is read
     * only when a reply matches neither saved id.
     */
    private int queryStep = 0;
    /**
     * Request ids of the latest holdings and return-amount queries, so that each 722 reply goes to
     * its own branch even while the other query is still pending.
     */
    private int holdRequestId = -1, returnRequestId = -1;

    public MarginXQHQPage(Context context, TabOwner owner)
    {
        super(context, owner);
    }

    @Override
    protected void handleRequest(FieldParser request)
    {
        // Requests from the base page go out through the same shared callback without the usual
        // check.
        TradeRequests.sendRequestNoCheck(request, callback);
    }

    /**
     * 显示可还数量
     */
    private void showAvailableQuantity(EnableAmountRequest response)
    {
        // A null reply leaves the shown quantity as it is. An empty table shows "0"; otherwise the
        // first row's returnable amount is shown.
        if (response == null)
        {
            return;
        }

        if (response.getRowCount() <= 0)
        {
            entrustView.setEnableAmount("0");
        }
        else
        {
            response.moveTo(0);
            entrustView.setEnableAmount(response.getEnableReturnAmount());
        }
    }

    /**
     * 查询所选股票的可还数量
     */
    private void canSell(StockInfo info)
    {
        // queryStep is set before sending, so a reply that matches no saved id is still treated as
        // a return-amount reply.
        queryStep = 1;
        ReturnAmountRequest request = new ReturnAmountRequest();

        request.setQueryMode("0");
        request.setExchangeType(entrustView.getExchangeType());
        request.setStockAccount(entrustView.getStockAccount());
        request.setStockCode(info.getCode());

        returnRequestId = TradeRequests.sendRequestNoCheck(request, callback);
    }

    @Override
    protected void setStock(StockInfo stockInfo)
    {
        super.setStock(stockInfo);
        // The return amount is queried only in the second mode; the first mode works from the
        // compact list instead.
        if (entrustView8.isSecondModeChecked())
        {
            canSell(stockInfo);
        }
    }

    @Override
    protected void submitPrice(String positionStr)
    {
        // Queries the returnable quantity for the stock now in the entrust view; interceptResponse
        // passes any 701 reply to showAvailableQuantity.
        EnableAmountRequest enableAmountRequest = new EnableAmountRequest();
        enableAmountRequest.setStockCode(entrustView.getStockCode());
        enableAmountRequest.setExchangeType(entrustView.getExchangeType());
        enableAmountRequest.setQueryMode("0");
        enableAmountRequest.setStockAccount(entrustView.getStockAccount());
        TradeRequests.sendAdRequest(enableAmountRequest, callback);
    }

    @Override
    protected boolean interceptResponse(Packet packet)
    {
        boolean result = false;
        // Example: a reply whose id equals returnRequestId gets step 1 even after a later holdings
        // query has reset queryStep to 0. An id matching neither saved id falls back to queryStep.
        int step = packet.getRequestId() == holdRequestId ? 0
                : packet.getRequestId() == returnRequestId ? 1 : queryStep;
        // A 701 reply is handled whatever the step and is marked as consumed by returning true.
        if (701 == packet.getFunctionId())
        {
            showAvailableQuantity(new EnableAmountRequest(packet.getBody()));
            result = true;
        }
        else if (722 == packet.getFunctionId() && step == 1)
        {
            ReturnAmountRequest request = new ReturnAmountRequest(packet.getBody());
            String amount = request.getTransferReturnAmount();
            // An empty returnable amount hides the row rather than showing a blank value.
            if (StringUtils.isEmpty((CharSequence) amount))
            {
                entrustView8.setReturnAmountVisible(false);
            }
            else
            {
                entrustView8.setReturnAmountVisible(true);
                entrustView8.setReturnAmount(amount);
            }
            result = true;
        }
        else if (722 == packet.getFunctionId() && step == 0)
        {
            // A holdings reply updates the hold list but leaves result false, so the packet is not
            // reported as consumed.
            updateHoldList(packet);
        }
        return result;
    }

    @Override
    protected String parseEntrustNo(Packet result)
    {
        // The order number is read from the reply body with the same OccurAmountRequest type that
        // builds the order.
        OccurAmountRequest request = new OccurAmountRequest(result.getBody());
        return request.getEntrustNo();
    }

    @Override
    protected void inflateLayout()
    {
        inflate(getContext(), R.layout.trade_margin_marketbuy_activity, this);

    }

    @Override
    public void onPageShown()
    {
        // The compact list is reloaded each time the page is shown, unless the second mode is
        // selected.
        if (!entrustView8.isSecondModeChecked())
        {
            entrustView8.loadCompactList();
        }
    }

    @Override
    protected void requestAccountInfo()
    {
        // Resetting queryStep to 0 marks holdings as the latest query.
        queryStep = 0;
        FundListResponse response = new FundListResponse(112, 722);
        response.setField("money_type", "0");
        holdRequestId = TradeRequests.sendFundListTagged(response, callback, "04");
    }

    @Override
    protected void setupEntrustView()
    {
        // The amount check runs only when both fields are non-empty. For example, an entrust
        // amount of 500 against a returnable 300 shows the toast and stops. A value that isn't a
        // whole number is rejected with the same toast.
        if (entrustView.isInputValid())
        {
            if (!("".equals(entrustView8.getEntrustAmount()) || "".equals(entrustView.getEnableAmount())))
            {
                try
                {
                    if (Integer.valueOf(entrustView8.getEntrustAmount()).intValue() > Integer.valueOf(entrustView.getEnableAmount()).intValue())
                    {
                        StringUtils.showToast(this.getContext(), "委托数量不能大于可还数量");
                        return;
                    }
                }
                catch (NumberFormatException e)
                {
                    StringUtils.showToast(this.getContext(), "委托数量不能大于可还数量");
                    return;
                }
            }
            OccurAmountRequest request = new OccurAmountRequest();
            request.setStockAccount(entrustView.getStockAccount());
            request.setStockCode(entrustView.getStockCode());
            request.setExchangeType(entrustView.getExchangeType());
            request.setEntrustAmount(entrustView.getEntrustAmount());
            request.setHolderCode(AppCore.getInstance().getStockDataManager().getCurrentSession().getSeatNo(entrustView.getExchangeType(), entrustView.getStockAccount()));

            // 还券
            if (!entrustView8.isSecondModeChecked())
            {
                request.setCompactId(entrustView8.getSelectedCompactId());
            }

            showConfirmDialog(request);
        }
    }

    @Override
    protected void initPage()
    {
        super.initPage();
        autoFill = false;
        // entrustView8 is the same object as entrustView, cast so the margin setters can be
        // called; every later use of entrustView8 relies on initPage having run.
        entrustView8 = (TradeMarginEntrustView) entrustView;
        entrustView8.setRequiredAmountVisible(true);
        entrustView8.setRequiredAmountLabel("应还数量");
        // 8 is View.GONE, so the price row is hidden.
        entrustView8.setPriceRowVisibility(8);
        // The automatic and custom return modes are added only when feature 3 is enabled.
        if (StringUtils.isFeatureEnabled(3))
        {
            entrustView8.setModeGroupVisible(true);
            entrustView8.clearModes();
            entrustView8.addMode(getResources().getString(R.string.rr_huan_quan_fang_shi_auto));
            entrustView8.addMode(getResources().getString(R.string.rr_huan_quan_fang_shi_custom));
        }
        // The return amount stays hidden until a second-mode stock query fills it in.
        entrustView8.setReturnAmountVisible(false);
        entrustView8.setQuickAmountVisible(false);
        entrustView8.setEnableAmountLabel("可还数量");

        // Replaces the base page's entrust function id with 708.
        entrustFunctionId = 708;
        entrustView8.setModeListener(new MarginXQHQPageListener(this));
        entrustView8.setTradeType("rq");

        ((Button) entrustView8.findViewById(R.id.trade_ok_btn)).setText("还券");
    }

}
