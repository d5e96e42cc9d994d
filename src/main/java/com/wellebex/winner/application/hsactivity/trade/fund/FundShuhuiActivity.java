/*
 * Fund redemption screen. The user enters a fund code and an amount; onFundClick checks them and
 * shows confirmation dialog 3, and onInfoLoaded sends the redemption as a parameter map with an
 * exceed flag. Each code change sends a fund query, and replies reach onHandleMessage by function
 * id to show fund details, available shares or the redemption result. A separate holdings list,
 * served by holdingsHandler, is queried at creation and again after each redemption result.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.sdk.common.business.packets.trade.fund.FundHoldingQuery;
import com.wellebex.sdk.common.business.trade.packets.fund.FundInfoPacket;
import com.wellebex.sdk.common.business.trade.packets.fund.FundRedeemPacket;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.navigation.AppLog;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.navigation.TradeFactory;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.query.TradeQueryDataSource;
import com.wellebex.winner.trade.views.listview.OnRowActionListener;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;
import com.wellebex.winner.trade.views.listview.TitleListView;
import com.wellebex.stockwinner.dhzq.R;

import java.util.HashMap;
import java.util.Map;

public class FundShuhuiActivity extends AbstractFundActivity {
    /**
     * Redemption amount. It is checked in onFundClick and sent as "amount" in onInfoLoaded.
     */
    private EditText amountInput;
    /**
     * Shows enable_shares from a 7411 reply, and is cleared together with the fund info.
     */
    private TextView shareText;
    /**
     * Offers two entries. Only the selection "顺延" sets exceedflag to "1", and the spinner is read
     * only when exceedEnabled is true.
     */
    private Spinner maxRedeemSpinner;
    TitleListView holdingList;
    TitleListAdapter holdingAdapter;
    TradeQueryDataSource queryHelper;
    FundHoldingQuery holdingQuery;
    /**
     * Set once in onWellebexCreate from cache function 1-21-5-14. It decides whether the
     * max-redeem row is visible and whether the spinner is read.
     */
    private boolean exceedEnabled = false;

    /**
     * Row actions on the holdings list are delivered to ShuhuiListListener.
     */
    OnRowActionListener listListener = new ShuhuiListListener(this);

    /**
     * Receives the holdings query replies sent by queryContractSign, kept apart from
     * networkHandler.
     */
    Handler holdingsHandler = new ShuhuiResponseHandler(this);

    /**
     * Binds the custom soft keyboard to the amount and fund code fields. It runs after
     * super.onWellebexCreate.
     */
    private void initSoftKeyboard() {
        ScrollView scrollView = (ScrollView) findViewById(R.id.sv);

        softKeyboard = new MySoftKeyBoard(this, 0);
        softKeyboard.setScrollView(scrollView);
        softKeyboard.registerEditText(amountInput);
        softKeyboard.registerEditText(fundCode);
    }

    @Override
    protected void onHandleMessage(Message msg) {
        // Only Packet objects are handled. The progress dialog is dismissed for every packet. A
        // failure is both toasted and logged with its function id.
        if (msg.obj instanceof Packet) {
            dismissProgressDialog();
            Packet packet = (Packet) msg.obj;
            byte[] data = packet.getData();

            if (NetworkSender.isSuccess(packet)) {
                switch (packet.getFunctionId()) {
                case 7403:
                    FundRedeemPacket generalShuhuiResponse = new FundRedeemPacket(data);
                    String shuhuiResult1;

                    String shuhuiResult = generalShuhuiResponse.getErrorNo();
                    // An error number that is neither "0" nor empty means failure. After the
                    // result dialog, the holdings list is queried again whether or not the
                    // redemption succeeded.
                    if (!"0".equals(shuhuiResult) && !StringUtils.isEmpty(shuhuiResult)) {
                        shuhuiResult1 = generalShuhuiResponse.getErrorInfo();
                    } else {
                        shuhuiResult1 = "基金赎回已提交,合同号:" + generalShuhuiResponse.getEntrustNo();

                        amountInput.setText("");
                        fundCode.setText("");
                        fundName.setText("");
                        fundNav.setText("");
                        fundCode.requestFocus();

                    }
                    AppLog.log("返回fid:7403", shuhuiResult1);
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.ft_shuhui)
                            .setNegativeButton("确定", null)
                            .setIcon(android.R.drawable.ic_menu_agenda)
                            .setMessage(shuhuiResult1).show();
                    queryContractSign();
                	break;
                case 7413:
                    if (data == null) {
                        showToast(R.string.nullsuchfund);
                        return;
                    }

                    FundInfoPacket fundInfo = new FundInfoPacket(data);
                    showFundInfo(fundInfo);
                	break;
                case 7411:
                    FundListResponse generalResponse = new FundListResponse(packet.getData());
                    if (generalResponse == null || generalResponse.getRowCount() <= 0) {
                        break;
                    }

                    // The response is positioned with setIndex(1) before enable_shares is read. A
                    // null value leaves the shown share text unchanged.
                    generalResponse.setIndex(1);
                    String enableShare = generalResponse.getString("enable_shares");
                    if (enableShare != null) {
                        shareText.setText(enableShare);
                    }
                	break;
                default:
                	break;
                }
            } else {
                showToast(packet.getErrorMessage());
                AppLog.log("fid："+ packet.getFunctionId(), packet.getErrorMessage());
            }
        }
    }

    @Override
    protected void onFundClick(View v) {
        // Only the OK button is handled. The code must be non-empty; then the amount is parsed as
        // a double, and any problem yields one error id that is shown as a toast.
        if (v.getId() == R.id.fund_ok_button) {
            String code = this.fundCode.getText().toString();
            if (code.length() == 0) {
                showToast(R.string.codeisnull);
            } else {
            	String amount = this.amountInput.getText().toString();

            	int errorMsgId = 0;
	            if (StringUtils.isEmpty(amount)) {
	            	errorMsgId = R.string.amountisnull;
	            } else {
	            	try {
	                    Double amountValue = Double.parseDouble(amount);
	                    // Values within 0.0001 of zero count as zero, and values at or below
	                    // -0.0001 count as negative. For example, "0.00005" is treated as zero,
	                    // "-0.5" as negative, and "abc" throws, which gives amountiserror.
	                    if (amountValue > -0.0001 && amountValue < 0.0001) {
	                    	errorMsgId = R.string.amountiszero;
	                    } else if (amountValue <= -0.0001) {
	                    	errorMsgId = R.string.amountisnegative;
	                    }
					} catch (NumberFormatException e) {
						e.printStackTrace();
						errorMsgId = R.string.amountiserror;
					}
	            }

                if (errorMsgId != 0) {
                	showToast(errorMsgId);
                } else {
                    // Valid input builds the summary into WaringDialogMessage and opens dialog 3.
                    // Unlike subscription, redemption has no risk checks.
                    StringBuilder txt = new StringBuilder();
                    txt.append("基金名称：").append(this.fundName.getText()).append("\n");
                    txt.append("基金代码：").append(code).append("\n");
                    txt.append("赎回数量：").append(amount).append("\n");
                    txt.append("基金净值：").append(this.fundNav.getText()).append("\n");

                    this.WaringDialogMessage = txt.toString();
                    showDialog(3);
                }
            }
        }
    }

    @Override
    protected void onCodeChanged(String value) {
        // Each code change sends a fund query, whose 7413 reply fills in the fund details.
        TradeRequests.sendFundQuery(value, this.networkHandler);
    }

    @Override
    protected void clearFundInfo() {
        // Clears the amount and the shown shares on top of the shared fund fields.
        super.clearFundInfo();

        this.amountInput.setText("");
        this.shareText.setText("");
    }

    @Override
    protected void onInfoLoaded() {
        // Builds the redemption request from the current inputs and sends it while a progress
        // dialog shows.
        showProgressDialog();

        Map<String, String> params = new HashMap<String, String>();
        params.put("fund_code", fundCode.getText().toString());
        params.put("fund_company", this.fundCompany);
        params.put("amount", amountInput.getText().toString());
        params.put("charge_type", chargeType);

        // exceedflag is "1" only when exceedEnabled is true and the spinner shows "顺延". Otherwise
        // it is "0", so the spinner has no effect when its row is hidden.
        if (exceedEnabled) {
	        if (maxRedeemSpinner.getSelectedItem().toString().equals("顺延")) {
	        	params.put("exceedflag", "1");
	        } else {
	        	params.put("exceedflag", "0");
	        }
        } else {
        	params.put("exceedflag", "0");
        }

        TradeRequests.sendMapRequest(params, this.networkHandler);
    }

    @Override
    public CharSequence getCustomeTitle() {
        return this.getResources().getText(R.string.ft_shuhui);
    }

    @Override
    public int getWarningDialogTitle() {
        return R.string.ft_shuhui;
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_fund_shuhui_activity);
        // exceedEnabled is read before the views are set up, because it decides whether the
        // max-redeem row is shown.
        exceedEnabled = AppCore.getInstance().getCacheStore().hasFunction("1-21-5-14");
        TextView priceLabel = (TextView) this.findViewById(R.id.fund_price_label);
        priceLabel.setText(R.string.shuhuiamount);
        amountInput = (EditText) this.findViewById(R.id.balance);
        this.shareText = (TextView) this.findViewById(R.id.fundtotalshare);
        this.maxRedeemSpinner = (Spinner) this.findViewById(R.id.max_redeem_spinner);
        this.holdingList = (TitleListView) this.findViewById(R.id.trade_titlelist);

        // The row is only ever made visible here; when the function is off, it keeps the
        // visibility the layout gives it.
        if (exceedEnabled) {
        	this.findViewById(R.id.max_reddem_tab).setVisibility(View.VISIBLE);
        }

        // Index 0 is "取消", so the spinner starts on that entry and a default request carries
        // exceedflag "0".
        String listItem[] = new String[2];
        listItem[0] = "取消";
        listItem[1] = "顺延";
        ArrayAdapter<String> exceedAdapter = new ArrayAdapter<String>(this,
                R.layout.spinner_item_mktbuy, listItem);
        exceedAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        this.maxRedeemSpinner.setAdapter(exceedAdapter);

        // Views and the spinner adapter are ready before the superclass setup. The soft keyboard,
        // the holdings adapter and listener, the query page and the first holdings query follow
        // it.
        super.onWellebexCreate(savedInstanceState);

        this.initSoftKeyboard();

        holdingAdapter = new TitleListAdapter(this);
        holdingList.setAdapter(holdingAdapter);
        holdingList.setActionListener(listListener);
        queryHelper = TradeFactory.createQueryPage("");
        this.queryContractSign();
    }

    @Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Despite its name, this sends the holdings query, and the result is handled by holdingsHandler. It
	 * runs at creation and after each redemption result.
	 */
	public void queryContractSign() {
        TradeRequests.sendRequestChecked(new FundHoldingQuery(), holdingsHandler, true);
    }
}
