/*
 * Holds either one quote cell or one row of an option ladder. A cell is its text and colour, read
 * and written directly through the public fields. A ladder row is the underlying code, the call
 * and put option codes at one exercise price, and each side's prices as callers set them. Getters
 * and setters only store and return values, with no checks or computation. So an unset price reads
 * 0 and an unset code reads null.
 */
package com.wellebex.winner.application.hsactivity.trade.base.bean;

/**
 * A quote cell (its text and colour), or a row of an option ladder: the underlying code, the call
 * and put option codes at one exercise price, and each side's pushed prices.
 */
public class QuoteItem {
	/**
	 * The cell's display text, public and with no accessor.
	 */
	public String text;
	/**
	 * The cell's colour as an int, also public and with no accessor.
	 */
	public int color;

	private String code;
	private String callCode;
	private String putCode;
	private String exercisePrice;
	/**
	 * The row's position as given to setRowIndex. This class never sets it on its own, so it stays
	 * 0 until set.
	 */
	private int rowIndex;
	/**
	 * Call-side prices default to 0.0f until a setter stores one. A real price of 0 therefore
	 * cannot be told apart from one never received.
	 */
	private float callNewPrice;
	private float callLastPrice;
	private float callRise;
	private float callRiseValue;
	private float callRiseRatio;
	private float callReturnRate;
	private float callBuyPrice;
	private float callSellPrice;
	/**
	 * Put-side prices, matching the call-side fields one for one.
	 */
	private float putNewPrice;
	private float putLastPrice;
	private float putRise;
	private float putRiseValue;
	private float putRiseRatio;
	private float putReturnRate;
	private float putBuyPrice;
	private float putSellPrice;

	/**
	 * Leaves every field at its default, which suits a plain quote cell that fills text and color
	 * directly.
	 */
	public QuoteItem() {
	}

	/**
	 * Fixes the ladder row's codes and exercise price. All prices and the row index start at 0.
	 */
	public QuoteItem(String code, String callCode, String putCode, String exercisePrice) {
		this.code = code;
		this.callCode = callCode;
		this.putCode = putCode;
		this.exercisePrice = exercisePrice;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCallCode() {
		return callCode;
	}

	public void setCallCode(String callCode) {
		this.callCode = callCode;
	}

	public String getPutCode() {
		return putCode;
	}

	public void setPutCode(String putCode) {
		this.putCode = putCode;
	}

	public String getExercisePrice() {
		return exercisePrice;
	}

	/**
	 * The exercise price is kept as the given string and is never parsed.
	 */
	public void setExercisePrice(String exercisePrice) {
		this.exercisePrice = exercisePrice;
	}

	public int getRowIndex() {
		return rowIndex;
	}

	public void setRowIndex(int rowIndex) {
		this.rowIndex = rowIndex;
	}

	public float getCallNewPrice() {
		return callNewPrice;
	}

	public void setCallNewPrice(float value) {
		this.callNewPrice = value;
	}

	public float getCallLastPrice() {
		return callLastPrice;
	}

	public void setCallLastPrice(float value) {
		this.callLastPrice = value;
	}

	public float getCallRise() {
		return callRise;
	}

	public void setCallRise(float value) {
		this.callRise = value;
	}

	public float getCallRiseValue() {
		return callRiseValue;
	}

	public void setCallRiseValue(float value) {
		this.callRiseValue = value;
	}

	public float getCallRiseRatio() {
		return callRiseRatio;
	}

	public void setCallRiseRatio(float value) {
		this.callRiseRatio = value;
	}

	public float getCallReturnRate() {
		return callReturnRate;
	}

	public void setCallReturnRate(float value) {
		this.callReturnRate = value;
	}

	public float getCallBuyPrice() {
		return callBuyPrice;
	}

	public void setCallBuyPrice(float value) {
		this.callBuyPrice = value;
	}

	public float getCallSellPrice() {
		return callSellPrice;
	}

	public void setCallSellPrice(float value) {
		this.callSellPrice = value;
	}

	public float getPutNewPrice() {
		return putNewPrice;
	}

	public void setPutNewPrice(float value) {
		this.putNewPrice = value;
	}

	public float getPutLastPrice() {
		return putLastPrice;
	}

	public void setPutLastPrice(float value) {
		this.putLastPrice = value;
	}

	public float getPutRise() {
		return putRise;
	}

	public void setPutRise(float value) {
		this.putRise = value;
	}

	public float getPutRiseValue() {
		return putRiseValue;
	}

	public void setPutRiseValue(float value) {
		this.putRiseValue = value;
	}

	public float getPutRiseRatio() {
		return putRiseRatio;
	}

	public void setPutRiseRatio(float value) {
		this.putRiseRatio = value;
	}

	public float getPutReturnRate() {
		return putReturnRate;
	}

	public void setPutReturnRate(float value) {
		this.putReturnRate = value;
	}

	public float getPutBuyPrice() {
		return putBuyPrice;
	}

	public void setPutBuyPrice(float value) {
		this.putBuyPrice = value;
	}

	public float getPutSellPrice() {
		return putSellPrice;
	}

	public void setPutSellPrice(float value) {
		this.putSellPrice = value;
	}
}
