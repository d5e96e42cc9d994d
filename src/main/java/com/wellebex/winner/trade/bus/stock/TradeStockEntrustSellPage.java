/*
 * Sell-side entrust page that hands querying and submitting to a SellHelper instead of building
 * packets itself. A filled price goes through onEntrustPriceFilled and loadArguments to
 * submitPrice, which asks the helper for the enable amount. interceptResponse reads replies 300
 * and 819206 into the available amount, and for bond repos also into the used-days row.
 * setupEntrustView stores the amount and price type in the helper before calling sendEntrust with
 * null. handleRequest passes the view's fields to the helper and submits with an
 * EntrustSellRefreshListener. The helper's seat comes from the request params and is cleared
 * together with the stock.
 */
package com.wellebex.winner.trade.bus.stock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.comm.packet.base.fund.account.balance.FundBalancePacket;
import com.wellebex.sdk.comm.packet.base.trade.stock.BondPledgePacket;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.base.helper.SellHelper;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.views.tab.TabOwner;

@SuppressLint("ViewConstructor")
public class TradeStockEntrustSellPage extends AbstractTradeStockEntrustPage {

	/**
	 * Built during field initialisation from this page and getContext(). Every query and submit on
	 * this page and its subclasses goes through it.
	 */
	protected SellHelper sellHelper = new EntrustSellRefresher(this, getContext());

	public TradeStockEntrustSellPage(Context context, TabOwner ctx) {
		super(context, ctx);
	}

	/**
	 * True only for a non-null stock when the price type is not "b", the current account's trade
	 * type code is 1 and the stock passes isBondRepo. interceptResponse uses it to gate the
	 * used-days row.
	 */
	private boolean canSell(StockInfo stock) {
		if (stock != null) {
			return !(this.entrustView.getPriceType().equals("b"))
					&& AppCore.getInstance().getStockDataManager().getCurrentAccount().getTradeType().getCode() == 1
					&& StringUtils.isBondRepo(stock);
		} else {
			return false;
		}
	}

	/**
	 * Reads "seat" from requestParams after the base has applied the index, then hands it to the
	 * helper.
	 */
	@Override
	protected void applyParams(int index) {
		super.applyParams(index);
		String seat = this.requestParams.getString("seat");
		sellHelper.setSeat(seat);
	}

	/**
	 * Ignores the packet argument. The order is rebuilt from the view's current fields and
	 * submitted by the helper, which already holds the amount and price type from
	 * setupEntrustView.
	 */
	@Override
	protected void handleRequest(FieldParser packet) {

		sellHelper.setEntrustParams(entrustView.getExchangeType(), entrustView.getStockCode(), entrustView.getAmount(), entrustView.getPrice(), entrustView.getStockAccount());

		sellHelper.submit(new EntrustSellRefreshListener(this));
	}

	@Override
	protected void submitPrice(String price) {
		sellHelper.queryEnableAmount(callback, entrustView, entrustView.getStockCode(), entrustView.getStockAccount(), entrustView.getExchangeType(), entrustView.getPriceType(), price);
	}

	/**
	 * Same fill order as the buy page, but parsePrice turns bad text into 0, so a bad argument is
	 * skipped instead of stopping the fill. Example: "abc", "", "10.2", "" sets "10.2", because
	 * "abc" parses to 0 and "" is empty.
	 */
	@Override
	protected void submitOrder(String stockName, String buyAmount, String buyPrice, String amount, String maxAmount) {
		if (!StringUtils.isEmpty((CharSequence) this.entrustView.getPrice())) {
			return;
		}

		try {
			float stockNameVal = parsePrice(stockName);
			float buyPriceVal = parsePrice(buyPrice);
			float amountVal = parsePrice(amount);
			float maxAmountVal = parsePrice(maxAmount);

			if (!StringUtils.isEmpty((CharSequence) stockName)
					&& stockNameVal > 1e-05) {
				this.entrustView.setPrice(stockName);
			} else if (!StringUtils.isEmpty((CharSequence) buyPrice)
					&& buyPriceVal > 1e-05) {
				this.entrustView.setPrice(buyPrice);
			} else if (!StringUtils.isEmpty((CharSequence) amount)
					&& amountVal > 1e-05) {
				this.entrustView.setPrice(amount);
			} else if (!StringUtils.isEmpty((CharSequence) maxAmount)
					&& maxAmountVal > 1e-05) {
				this.entrustView.setPrice(maxAmount);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Float.parseFloat throws on null as well as on unparsable text, and both cases return 0 here.
	 */
	private static float parsePrice(String value) {
		try {
			return Float.parseFloat(value);
		} catch (Exception e) {
			return 0f;
		}
	}

	/**
	 * Besides the base reset, hides the used-days row and clears the helper's seat, so the next
	 * stock does not reuse it.
	 */
	@Override
	protected void clearStock(boolean clear) {
		super.clearStock(clear);
		this.entrustView.setUsedDaysVisibility(View.GONE);
		this.sellHelper.setSeat((String) null);
	}

	/**
	 * Returns true for ids 300 and 819206 and false otherwise. For 300, a packet with at least one
	 * row and an empty or "0" error number sets the amount from row 0. Any other packet sets the
	 * amount to "0" and the used days to "--". For 819206, the error number is read from the raw
	 * packet, and the enable balance is shown as the amount.
	 */
	@Override
	protected boolean interceptResponse(Packet p) {

		boolean retVal = false;

		if (300 == p.getFunctionId()) {

			BondPledgePacket packet = new BondPledgePacket(p.getData());
			if (packet != null) {
				String errorNo = packet.getErrorNo();
				if (packet.getRowCount() > 0
						&& (StringUtils.isEmpty((CharSequence) errorNo) || "0".equals(errorNo))) {
					packet.moveTo(0);
					this.entrustView.setAvailableAmount(packet.getEnableAmount());

					// 债券质押拆借
					if ("1".equals(AppCore.getInstance().getConfigManager()
							.getConfig("is_show_bond_pledge_repo"))) {
						if (canSell(stock)) {

							String usedDays = packet.getString("fund_used_days");

							if (TextUtils.isEmpty(usedDays)) {
								this.entrustView.setUsedDaysVisibility(View.GONE);
							} else {

								String date = stock.getSymbol();
								int daysStockUsed = 0;

								if (TextUtils.isEmpty(date)) {
									this.entrustView.setUsedDaysVisibility(View.GONE);
								} else {
									// The last three characters of the symbol are read as an
									// integer. Example: a symbol ending "007" gives 7, which is at
									// most 14, so the row shows usedDays followed by 天. A symbol
									// ending "028" gives 28 and hides the row.
									daysStockUsed = Integer
											.valueOf(date.substring(date.length() - 3, date.length()));
								}

								if (!TextUtils.isEmpty(date) && daysStockUsed <= 14) {
									this.entrustView.setUsedDaysVisibility(View.VISIBLE);
									this.entrustView.setUsedDays(usedDays + "天");
								} else {
									this.entrustView.setUsedDaysVisibility(View.GONE);
								}
							}
						}
					}

				} else {
					this.entrustView.setAvailableAmount("0");
					this.entrustView.setUsedDays("--");
				}
			}

			retVal = true;
		} else if (819206 == p.getFunctionId()) {
			FundBalancePacket packet = new FundBalancePacket(p.getData());

			String errorNo = p.getErrorNo();
			if (!StringUtils.isEmpty((CharSequence) errorNo)
					&& !"0".equals(errorNo)) {
				this.entrustView.setAvailableAmount("0");
			} else {
				this.entrustView.setAvailableAmount(packet.getEnableBalance());
			}

			retVal = true;
		}

		return retVal;
	}

	/**
	 * Ignores its argument and reads the view's price instead. A value below 1e-05 or unparsable
	 * text stops here, so only a positive price reaches loadArguments.
	 */
	@Override
	protected void onEntrustPriceFilled(String price) {

		String limitPrice = this.entrustView.getPrice();

		try {
			if (1e-05 > Float.parseFloat(limitPrice)) {
				return;
			}
		} catch (Exception e) {
			return;
		}
		this.loadArguments();
	}

	/**
	 * A partly typed code, shorter than six characters, sends no query.
	 */
	protected void loadArguments() {
		// 如果代码与价格都已输入
		if (this.entrustView.getStockCode().length() == 6 && this.entrustView.getPrice() != null) {
			this.submitPrice(this.entrustView.getPrice());
		}
	}

	/**
	 * The order packet is not built here: null goes to sendEntrust, and handleRequest assembles
	 * the order from the helper's stored state.
	 */
	@Override
	protected void setupEntrustView() {
		if (this.entrustView.validate()) {

			sellHelper.setAmount(this.entrustView.getAmount());
			sellHelper.setPriceType(this.entrustView.getPriceType());

			sendEntrust((FieldParser) null);
		}
	}

	/**
	 * Adds the trade_more_entrust text on a new line when the helper reports more entrusts.
	 */
	@Override
	protected String buildConfirmMessage() {
		String result = super.buildConfirmMessage();
		if (sellHelper.hasMoreEntrust()) {
			result += "\r\n" + getContext().getString(R.string.trade_more_entrust);
		}
		return result;
	}

	/**
	 * Runs after the base setup, so direction "2", button 1's text and the amount label replace
	 * the base values.
	 */
	@Override
	protected void initPage() {
		super.initPage();
		this.direction = "2";
		this.updateButton(1, "卖出");
		directionLabel = "委托卖出";
		this.entrustView.setAmountLabel("可卖股数");
	}

}
