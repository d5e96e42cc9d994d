/*
 * Holds one numbered error message; the code starts at -1 until set by the two-argument
 * constructor, and getCode is what the sorting comparator reads.
 */
package com.wellebex.client.runtime;

class ErrorItem {

	/**
	 * 错误号
	 */
	private int code = -1;
	
	/**
	 * 错误信息
	 */
	private String message = null;

	public ErrorItem(){
	}
	
	public ErrorItem(int newCode, String newMessage){
		this.code = newCode;
		this.message = newMessage;
	}
	
	
	/**
	 * 获取错误代码
	 */
	public int getCode(){
		return this.code;
	}
}
