/*
 * Read-side contract for a field record: values and bytes by key, strings by index, key-to-index
 * lookup, substrings, length and size, and clearing.
 */
package com.wellebex.core.api.accessor;

public interface FieldAccessor {

	public String getStringAt(int index);

	public byte[] getBytes(String fieldKey);

	public int getLength();

	public void setLength(int length);

	public int findIndex(String key);

	public String getSubstring(int start, int end);

	public void clear();

	public boolean isEmpty();

	public String getValue(String fieldKey);

	public void reset();

	public int size();
}
