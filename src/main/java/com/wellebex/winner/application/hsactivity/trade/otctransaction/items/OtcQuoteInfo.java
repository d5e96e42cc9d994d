/*
 * Holds one over-the-counter quote or order row as plain strings, and implements Serializable and
 * OtcProduct so it can be passed around whole. No field is parsed or checked: every setter stores
 * its argument as given, including null, and every getter hands it back. Two groups of fields sit
 * side by side: the single-letter value slots and the named trade fields. getPrice, getAmount and
 * getAgreedNumber store nothing of their own; they read the named entrust and confer fields.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.items;

import java.io.Serializable;

/**
 * 行情数据.
 * 
 */

public class OtcQuoteInfo implements Serializable, OtcProduct {
	
	/**
	 * Single-letter slots. Each getter returns the field whose letter it carries, and each setter
	 * writes the field named in the setter's name, whatever its parameter is called.
	 */
	private String valueQ;
	private String valueA;	
	private String valueB;
	private String valueD;
	private String valueE;	
	private String valueF;
	private String valueG;
	private String valueH;
	private String valueK;	
	private String valueL;
	private String valueM;
	private String valueN;
	private String valueO;
	private String valueP;
	private String valueR;

	
	public String getValueR() {
		return valueR;
	}
	public void setValueR(String valueR) {
		this.valueR = valueR;
	}
	public String getValueQ() {
		return valueQ;
	}

	public void setValueQ(String valueQ) {
		this.valueQ = valueQ;
	}

	public String getValueA() {
		return valueA;
	}

	public void setValueA(String valueA) {
		this.valueA = valueA;
	}

	public String getValueB() {
		return valueB;
	}

	public void setValueB(String valueB) {
		this.valueB = valueB;
	}

	public String getValueD() {
		return valueD;
	}

	public void setValueC(String valueD) {
		this.valueC = valueD;
	}

	public String getValueE() {
		return valueE;
	}

	public void setValueD(String valueE) {
		this.valueD = valueE;
	}

	public String getValueF() {
		return valueF;
	}

	public void setValueE(String valueF) {
		this.valueE = valueF;
	}

	public String getValueG() {
		return valueG;
	}

	public void setValueF(String valueG) {
		this.valueF = valueG;
	}

	public String getValueH() {
		return valueH;
	}

	public void setValueG(String valueH) {
		this.valueG = valueH;
	}

	public String getValueK() {
		return valueK;
	}

	public void setValueH(String valueK) {
		this.valueH = valueK;
	}

	public String getValueL() {
		return valueL;
	}

	public void setValueI(String valueL) {
		this.valueI = valueL;
	}

	public String getValueM() {
		return valueM;
	}

	public void setValueJ(String valueM) {
		this.valueJ = valueM;
	}

	public String getValueN() {
		return valueN;
	}

	public void setValueK(String valueN) {
		this.valueK = valueN;
	}

	public String getValueO() {
		return valueO;
	}

	public void setValueL(String valueO) {
		this.valueL = valueO;
	}

	public String getValueP() {
		return valueP;
	}

	public void setValueM(String valueP) {
		this.valueM = valueP;
	}

	public void setValueN(String valueN) {
		this.valueN = valueN;
	}

	/**
	 * valueC, like valueI and valueJ further down, is declared among the methods; field order does
	 * not matter to Java, so it behaves like the fields above.
	 */
	private String valueC;

	public void setValueO(String valueO) {
		this.valueO = valueO;
	}

	public void setValueP(String valueP) {
		this.valueP = valueP;
	}

	private String valueI;
	private String valueJ;

	/**
	 * The quote row's fields by name, as the home list copies them (prod_name, prod_code, ...) for
	 * the detail and deal screens.
	 */
	private String prodName;
	/**
	 * These fields are raw strings too, so amounts, prices, dates and ratios keep whatever format
	 * the caller gave; convert them where they are used.
	 */
	private String prodCode;
	private String prodType;
	private String entrustAmount;
	private String entrustPrice;
	private String transType;
	private String unitCode;
	private String serialNo;
	private String clientId;
	private String clientName;
	/**
	 * Read through getPhoneCode and written through setPhonecode, two different spellings.
	 */
	private String phonecode;
	private String reportTime;
	private String conferNo;
	private String relationName;
	private String validDate;
	private String recordStatus;
	private String incomeRatio;
	private String transTypeName;

	public String getProdName() {
		return prodName;
	}

	public void setProdName(String prodName) {
		this.prodName = prodName;
	}

	public String getProdCode() {
		return prodCode;
	}

	public void setProdCode(String prodCode) {
		this.prodCode = prodCode;
	}

	public String getProdType() {
		return prodType;
	}

	public void setProdType(String prodType) {
		this.prodType = prodType;
	}

	public String getEntrustAmount() {
		return entrustAmount;
	}

	public void setEntrustAmount(String entrustAmount) {
		this.entrustAmount = entrustAmount;
	}

	public String getEntrustPrice() {
		return entrustPrice;
	}

	public void setEntrustPrice(String entrustPrice) {
		this.entrustPrice = entrustPrice;
	}

	public String getTransType() {
		return transType;
	}

	public void setTransType(String transType) {
		this.transType = transType;
	}

	public String getUnitCode() {
		return unitCode;
	}

	public void setUnitCode(String unitCode) {
		this.unitCode = unitCode;
	}

	public String getSerialNo() {
		return serialNo;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getClientName() {
		return clientName;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public String getPhoneCode() {
		return phonecode;
	}

	public void setPhonecode(String phonecode) {
		this.phonecode = phonecode;
	}

	public String getReportTime() {
		return reportTime;
	}

	public void setReportTime(String reportTime) {
		this.reportTime = reportTime;
	}

	public String getConferNo() {
		return conferNo;
	}

	public void setConferNo(String conferNo) {
		this.conferNo = conferNo;
	}

	public String getRelationName() {
		return relationName;
	}

	public void setRelationName(String relationName) {
		this.relationName = relationName;
	}

	public String getValidDate() {
		return validDate;
	}

	public void setValidDate(String validDate) {
		this.validDate = validDate;
	}

	public String getRecordStatus() {
		return recordStatus;
	}

	public void setRecordStatus(String recordStatus) {
		this.recordStatus = recordStatus;
	}

	public String getIncomeRatio() {
		return incomeRatio;
	}

	public void setIncomeRatio(String incomeRatio) {
		this.incomeRatio = incomeRatio;
	}

	public String getTransTypeName() {
		return transTypeName;
	}

	public void setTransTypeName(String transTypeName) {
		this.transTypeName = transTypeName;
	}

	/** The quote's price, the order's. */
	public String getPrice() {
		// Shares entrustPrice with getEntrustPrice, so setEntrustPrice changes what both return;
		// there is no separate price field.
		return entrustPrice;
	}

	/** The quote's amount, the order's. */
	public String getAmount() {
		// Returns entrustAmount, the value setEntrustAmount last stored, so this and
		// getEntrustAmount always agree.
		return entrustAmount;
	}

	/** The quote's agreed number (约定号), the deal's. */
	public String getAgreedNumber() {
		// Returns conferNo, so it follows setConferNo and is null until that setter runs.
		return conferNo;
	}
}
