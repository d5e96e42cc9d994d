/*
 * Buy-side entrust page: turns the entrust view's fields into buy requests and writes the replies
 * back into the view. submitPrice sends an EntrustPacket for the chosen stock and price.
 * interceptResponse handles a reply with function id 301 in one of two ways, depending on the
 * account kind: handleBuyPrice or showQueryResult. Either way it first loads the plate fields, and
 * both handlers write the available amount. Replies 262 and 264 save the checked or signed account
 * and, on success, resend the page's lastRequest through the base handleRequest. setupEntrustView
 * builds an order packet whose class depends on the account's trade type code and hands it to
 * sendEntrust.
 */
package com.wellebex.winner.trade.bus.stock;

import android.annotation.SuppressLint;
import android.content.Context;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.comm.packet.base.margin.CheckRequestPacket;
import com.wellebex.sdk.comm.packet.base.margin.CheckResponsePacket;
import com.wellebex.sdk.comm.packet.base.trade.stock.AgreementQueryPacket;
import com.wellebex.sdk.comm.packet.base.trade.stock.AgreementSignPacket;
import com.wellebex.sdk.packet.business.common.trade.entrust.EntrustPacket;
import com.wellebex.sdk.comm.packet.base.trade.stock.OrderRequestPacket;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.cache.constant.TradeConstants;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.navigation.AccountUtils;
import com.wellebex.winner.navigation.NumberParser;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.views.tab.TabOwner;
import com.tendcloud.tenddata.TCAgent;

/**
 * Uses state held by the base page: stock, entrustView, lastRequest, callback, stockPlate and
 * direction.
 */
@SuppressLint("ViewConstructor")
public class TradeStockEntrustBuyPage extends AbstractTradeStockEntrustPage {

	public TradeStockEntrustBuyPage(Context context, TabOwner tabOwner) {
		super(context, tabOwner);
	}

	/**
	 * Success means an empty or "0" error number, and then the enable amount goes to the view as
	 * received. On any other error number the error info is toasted if present, and the shown
	 * amount stays as it was.
	 */
	private void showQueryResult(CheckResponsePacket packet) {
		if (StringUtils.isEmpty((CharSequence) packet.getErrorNo()) || ("0".equals(packet.getErrorNo()))) {
			this.entrustView.setAvailableAmount(packet.getEnableAmount());
		} else {
			if (!StringUtils.isEmpty((CharSequence) packet.getErrorInfo())) {
				StringUtils.showToast(packet.getErrorInfo());
			}
		}
	}

	/**
	 * An empty or "0" result code counts as signed: the exchange type and stock account are saved
	 * as signed, and the saved lastRequest is resent through the base handler. Any other code
	 * shows the result message instead. AccountUtils.reset runs on both paths.
	 */
	private void handleOrderReply(AgreementSignPacket packet) {

		if (("0".equals(packet.getResultCode()) || StringUtils.isEmpty((CharSequence) packet.getResultCode()))) {

			AccountUtils.saveSignedAccount(this.entrustView.getExchangeType(), this.entrustView.getStockAccount());

			super.handleRequest(this.lastRequest);
		} else {
			this.setProgressVisible(true);
			StringUtils.showToast(packet.getResultMessage());
		}
		AccountUtils.reset();
	}

	/**
	 * Unlike handleOrderReply, this first checks the error fields. With any error info, or with a
	 * non-empty error number other than "0", nothing is shown or resent, yet AccountUtils.reset
	 * still runs.
	 */
	private void handleCheckReply(AgreementQueryPacket packet) {

		if (StringUtils.isEmpty((CharSequence) packet.getErrorInfo()) && (StringUtils.isEmpty((CharSequence) packet.getErrorNo()) || packet.getErrorNo().equals("0"))) {

			if (("0".equals(packet.getResultCode()) || StringUtils.isEmpty((CharSequence) packet.getResultCode()))) {
				AccountUtils.saveCheckedAccount(entrustView.getExchangeType(), entrustView.getStockAccount());

				super.handleRequest(this.lastRequest);
			} else {
				this.setProgressVisible(true);
				StringUtils.showToast(packet.getResultMessage());
			}
		}

		AccountUtils.reset();
	}

	/**
	 * When amount_per_hand is present, the enable amount is rounded down to whole lots by integer
	 * division. Example: per hand "100" and enable amount "1234" give 100 * (1234 / 100) = 100 *
	 * 12 = "1200". An unparsable per-hand value falls back to 1, which leaves the amount whole. An
	 * unparsable enable amount becomes "0".
	 */
	protected void handleBuyPrice(EntrustPacket packet) {
		if (StringUtils.isEmpty((CharSequence) packet.getErrorNo())
				|| ("0".equals(packet.getErrorNo()))) {

			String eachAmount = packet.getString("amount_per_hand");
			String maxAvailable = packet.getEnableAmount();

			// 按每手数量取整
			if (!StringUtils.isEmpty((CharSequence) eachAmount)) {
				int amount = NumberParser.parseInt(eachAmount, 1);
				maxAvailable = String.valueOf(amount * (NumberParser.parseLong(maxAvailable, 0L) / amount));
			}

			this.entrustView.setAvailableAmount(maxAvailable);
		} else {
			if (!StringUtils.isEmpty((CharSequence) packet.getErrorInfo())) {
				StringUtils.showToast(packet.getErrorInfo());
			}
		}
	}

	/**
	 * Needs a selected stock and a non-empty stock account. A missing account shows a toast, while
	 * a missing stock returns silently. If the price type is non-empty and not zeroCode, the price
	 * sent is always "1", so a typed "9.8" is replaced. Otherwise the typed price must be
	 * non-empty and pass isNumeric, and the type is set to zeroCode; if it fails, nothing is sent.
	 */
	@Override
	protected void submitPrice(String price) {

		if (stock == null) {
			return;
		}

		String shareholder = this.entrustView.getStockAccount();

		if (shareholder == null || shareholder.length() <= 0) {
			StringUtils.showToast("股东代码不存在!");
			return;
		}

		String priceType = this.entrustView.getPriceType();

		if (!StringUtils.isEmpty((CharSequence) priceType) && !TradeConstants.zeroCode.equals(priceType)) {
			price = "1";
		} else {
			if (!StringUtils.isEmpty((CharSequence) price) && StringUtils.isNumeric(price)) {
				priceType = TradeConstants.zeroCode.toString();
			} else {
				return;
			}
		}

		EntrustPacket packet = new EntrustPacket();

		AccountInfo account = AppCore.getInstance().getStockDataManager().getCurrentAccount();

		// Trade type code 3 also adds system number 112; the same code selects CheckRequestPacket
		// in setupEntrustView.
		if (account != null && account.getTradeType().getCode() == 3) {
			packet.setSystemNo(112);
		}

		packet.setStockAccount(shareholder);
		packet.setExchangeType(this.entrustView.getExchangeType());
		packet.setStockCode(stock.getStockCode());
		packet.setEntrustPrice(price);
		packet.setEntrustProp(priceType);
		packet.setFlag("1");

		TradeRequests.sendRequestNoCheck(packet, callback);
	}

	@Override
	protected void submitOrder(String stockName, String buyAmount, String buyPrice, String amount, String maxAmount) {

		// Fills the price only while the price field is empty. All non-empty values are parsed
		// first, so any non-numeric argument throws before anything is set. Otherwise the first
		// value above 1e-05 wins, in argument order.
		if (!StringUtils.isEmpty((CharSequence) this.entrustView.getPrice())) {
			return;
		}

		try {
			float buyAmountVal = StringUtils.isEmpty((CharSequence) buyAmount) ? 0f : Float.parseFloat(buyAmount);
			float buyPriceVal = StringUtils.isEmpty((CharSequence) buyPrice) ? 0f : Float.parseFloat(buyPrice);
			float amountVal = StringUtils.isEmpty((CharSequence) amount) ? 0f : Float.parseFloat(amount);
			float maxAmountVal = StringUtils.isEmpty((CharSequence) maxAmount) ? 0f : Float.parseFloat(maxAmount);

			if (!StringUtils.isEmpty((CharSequence) buyAmount)
					&& buyAmountVal > 1e-05) {
				this.entrustView.setPrice(buyAmount);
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
	 * Returns true only for function id 301. Replies 262 and 264 are handled but still return
	 * false, as do a null packet and any other id. For 301, a normal account reads an
	 * EntrustPacket and a credit account reads a CheckResponsePacket. If neither account test
	 * holds, nothing is done.
	 */
	@Override
	protected boolean interceptResponse(Packet p) {

		boolean result = false;

		if (p != null) {

			if (301 == p.getFunctionId() && AccountUtils.isNormalAccount()) {
				EntrustPacket packet = new EntrustPacket(p.getData());
				this.loadStockPlateInfo(packet);
				this.handleBuyPrice(packet);

				result = true;
			} else if (301 == p.getFunctionId() && AccountUtils.isCreditAccount()) {
				CheckResponsePacket packet = new CheckResponsePacket(p.getData());
				this.loadStockPlateInfo(packet);
				this.showQueryResult(packet);
				result = true;
			} else if (262 == p.getFunctionId()) {
				this.handleCheckReply(new AgreementQueryPacket(p.getData()));
			} else if (264 == p.getFunctionId()) {
				this.handleOrderReply(new AgreementSignPacket(p.getData()));
			}
		}

		return result;
	}

	/**
	 * Copies the four fields from the packet's current row only when it has at least one row. A
	 * null or empty packet keeps the values from the previous stock. stockPlate is read again by
	 * setupEntrustView.
	 */
	@Override
	protected void loadStockPlateInfo(FieldParser packet) {
		if (packet != null) {
			if (packet.getRowCount() > 0) {
				this.stockPlate = packet.getString("stock_plate");
				this.delistDate = packet.getString("delist_date");
				this.residualDays = packet.getString("residual_days");
				this.warningInfo = packet.getString("warning_info");
			}
		}
	}

	/**
	 * Nothing is built unless the entrust view validates. Both packet classes get the same fields:
	 * buy/sell flag "1" and the view's price type, or "0" when that is empty. A trade type code
	 * other than 1 or 3 leaves packet null, and null is what sendEntrust then receives.
	 */
	@Override
	protected void setupEntrustView() {
		// The event is logged before validation, so it fires on each call whether or not an order
		// goes out.
		if (AppCore.getInstance().getConfigManager().getConfig("talkigdata_enable").equals("1")){
			TCAgent.onEvent(this.getContext(), "200029", "买入");
		}
		if (this.entrustView.validate()) {

			AccountInfo account = AppCore.getInstance().getStockDataManager().getCurrentAccount();

			// True only when "1-27" is supported and the plate loaded by loadStockPlateInfo is "Z"
			// or "S". It adds flag "1" to either packet class.
			boolean isHKTrade = (AppCore.getInstance().getFunctionManager().isSupported("1-27") && ("Z".equals(stockPlate) || "S".equals(stockPlate)));

			com.wellebex.sdk.comm.packet.biz.trade.TradePacket packet = null;
			String priceType = this.entrustView.getPriceType();
			if (account.getTradeType().getCode() == 1) {
				OrderRequestPacket pack = new OrderRequestPacket();

				pack.setExchangeType(this.entrustView.getExchangeType());
				pack.setStockCode(this.entrustView.getStockCode());
				pack.setEntrustAmount(this.entrustView.getAmount());
				pack.setEntrustPrice(this.entrustView.getPrice());
				pack.setEntrustBs("1");
				if (priceType != null && !"".equals(priceType)) {
					pack.setEntrustProp(this.entrustView.getPriceType());
				} else {
					pack.setEntrustProp("0");
				}
				pack.setStockAccount(this.entrustView.getStockAccount());

				if (isHKTrade) {
					pack.setFlag("1");
				}

				packet = pack;
			} else if (account.getTradeType().getCode() == 3) {
				CheckRequestPacket pack = new CheckRequestPacket();

				pack.setExchangeType(this.entrustView.getExchangeType());
				pack.setStockCode(this.entrustView.getStockCode());
				pack.setEntrustAmount(this.entrustView.getAmount());
				pack.setEntrustPrice(this.entrustView.getPrice());
				pack.setEntrustBs("1");
				if (priceType != null && !"".equals(priceType)) {
					pack.setEntrustProp(this.entrustView.getPriceType());
				} else {
					pack.setEntrustProp("0");
				}

				if (isHKTrade) {
					pack.setFlag("1");
				}
				pack.setStockAccount(this.entrustView.getStockAccount());
				packet = pack;
			}

			sendEntrust(packet);
		}
	}

	/**
	 * The assignment comes after super.initPage, so any direction the base sets is replaced with
	 * "1".
	 */
	@Override
	protected void initPage() {
		super.initPage();
		this.direction = "1";
	}
}
