/*
 * Builds a request for function 302 of system 103 by setting string parameters, or wraps a
 * received body and tags it with the same function id. Each setter writes one parameter under a
 * fixed key, and most keys are the snake-case form of the method name.
 */
package com.wellebex.sdk.core.packet.base.trade.entrust;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Trade order request (third market, IPO and orders): a trade packet, function 302 of system 103.
 */
public class TradeOrderRequest extends TradeRequest {
	public TradeOrderRequest() {
		super(103, 302);
	}

	/**
	 * Only the function id is set after parsing, because this constructor does not pass system
	 * number 103 as the no-argument one does.
	 */
	public TradeOrderRequest(byte[] body) {
		super(body);
		setFunctionId(302);
	}

	public void setAssetTotal(String value) {
		putParam("asset_total", value);
	}

	public void setBusinessFlag(String value) {
		putParam("business_flag", value);
	}

	public void setCertKind(String value) {
		putParam("cert_kind", value);
	}

	public void setCertNo(String value) {
		putParam("cert_no", value);
	}

	public void setClientLevel(String value) {
		putParam("client_level", value);
	}

	public void setClientName(String value) {
		putParam("client_name", value);
	}

	public void setCompanyCode(String value) {
		putParam("company_code", value);
	}

	/**
	 * The email, email_address and mail_address keys are distinct, and each setter fills only its
	 * own key.
	 */
	public void setEmail(String value) {
		putParam("email", value);
	}

	public void setEmailAddress(String value) {
		putParam("email_address", value);
	}

	/**
	 * The direction is written under entrust_bs, a key that does not follow the method name.
	 */
	public void setEntrustDirection(String value) {
		putParam("entrust_bs", value);
	}

	public void setEntrustType(String value) {
		putParam("entrust_type", value);
	}

	public void setIdKind(String value) {
		putParam("id_kind", value);
	}

	public void setIdNo(String value) {
		putParam("id_no", value);
	}

	public void setInvestorName(String value) {
		putParam("investor_name", value);
	}

	public void setMailAddress(String value) {
		putParam("mail_address", value);
	}

	public void setMarketType(String value) {
		putParam("market_type", value);
	}

	public void setMobileTel(String value) {
		putParam("mobile_tel", value);
	}

	public void setOpenType(String value) {
		putParam("open_type", value);
	}

	public void setOrderFlag(String value) {
		putParam("order_flag", value);
	}

	public void setPriceType(String value) {
		putParam("price_type", value);
	}

	public void setSeatNo(String value) {
		putParam("seat_no", value);
	}

	public void setSex(String value) {
		putParam("sex", value);
	}

	/**
	 * The shareholder code is sent under the stock_account key.
	 */
	public void setShareholderCode(String value) {
		putParam("stock_account", value);
	}
}
