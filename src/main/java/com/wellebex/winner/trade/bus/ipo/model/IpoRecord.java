/*
 * Holds one subscription record as plain strings, with no parsing or checks, so each field keeps
 * whatever text the caller passed in. TodayCalendarListView fills one per row from the server
 * reply, and its getRecords list exposes them. The second group of setters takes the web
 * calendar's field names and forwards each one to the matching primary setter, so both naming
 * schemes write the same fields. There are no matching alias getters.
 */
package com.wellebex.winner.trade.bus.ipo.model;

import java.io.Serializable;

/**
 * 申购信息
 *
 */
public class IpoRecord implements Serializable {

	/**
	 * Filled by TodayCalendarListView with the result of StringUtils.convertMarket, not with the
	 * raw market code from the reply.
	 */
	private String market;
	/**
	 * 发行代码
	 */
	private String code;

	/**
	 * 申购发行名称
	 */
	private String name;

	/**
	 * 最大申购量
	 */
	private String allotMax;

	/**
	 * IPO发行价
	 */
	private String issuePrice;

	/**
	 * 每股面值
	 */
	private String worthValue;
	
	private String issueVolume;

	public String getMarket() {
		return market;
	}

	public void setMarket(String market) {
		this.market = market;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getAllotMax() {
		return allotMax;
	}

	public void setAllotMax(String allotMax) {
		this.allotMax = allotMax;
	}

	public String getIssuePrice() {
		return issuePrice;
	}

	public void setIssuePrice(String issuePrice) {
		this.issuePrice = issuePrice;
	}

	public String getWorthValue() {
		return worthValue;
	}

	public void setWorthValue(String worthValue) {
		this.worthValue = worthValue;
	}

	public String getIssueVolume() {
		return issueVolume;
	}

	public void setIssueVolume(String issueVolume) {
		this.issueVolume = issueVolume;
	}

	/** The web calendar's names for the same fields (WebViewGeneralActivity.setItem). */
	public void setStockName(String name) {
		setName(name);
	}

	public void setStockCode(String code) {
		setCode(code);
	}

	public void setHighAmount(String allotMax) {
		setAllotMax(allotMax);
	}

	public void setLastPrice(String issuePrice) {
		setIssuePrice(issuePrice);
	}

	public void setExchangeType(String market) {
		setMarket(market);
	}

}
