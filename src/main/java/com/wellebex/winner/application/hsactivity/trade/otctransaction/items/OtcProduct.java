package com.wellebex.winner.application.hsactivity.trade.otctransaction.items;

import java.io.Serializable;

/**
 * An OTC product handed to an order screen (extra "otc_product"): its code, price, amount and
 * agreed number prefill the order.
 */
public class OtcProduct implements Serializable {
	private static final long serialVersionUID = 1L;
	private String prodCode;
	private String price;
	private String amount;
	private String agreedNumber;

	public String getProdCode() {
		return prodCode;
	}

	public void setProdCode(String prodCode) {
		this.prodCode = prodCode;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getAgreedNumber() {
		return agreedNumber;
	}

	public void setAgreedNumber(String agreedNumber) {
		this.agreedNumber = agreedNumber;
	}
}
