/*
 * Declares a message of named fields. String, string-array, byte and int values are set and read
 * by key, and a field is removed by index. It also has a byte form, read from an offset and
 * written back out, data sets reached through Header, and a return code with its error info.
 */
package com.wellebex.core.api.message;

import com.wellebex.core.api.common.message.field.Header;

import java.io.UnsupportedEncodingException;

public interface Message {
	
	public void removeField(int fieldIndex);

	public void setStringField(String fieldKey, String fieldValue);

	public void setStringArrayField(String fieldKey, String[] fieldValues);

	public void setBytesField(String fieldKey, byte[] fieldValue);

	public void setIntField(String fieldKey, int fieldValue);

	public void parseBytes(byte[] bytes, int offset)
			throws UnsupportedEncodingException;

	public int getIntField(String fieldKey);

	public String getSource();

	public void setFieldPair(String key, String value);

	public void setType(int type);

	public int getSize();

	public String[] getStringArray(String fieldKey);

	public String getStringField(String fieldKey);

	public int getFieldCount();

	public byte[] toBytes() throws UnsupportedEncodingException;

	public Header getHeader();

	public Header getDatasets();

	public int getReturnCode();

	public String getErrorInfo();

	/** Turns a received message into the reply sent back for it. */
	public void changeToResponse();

}
