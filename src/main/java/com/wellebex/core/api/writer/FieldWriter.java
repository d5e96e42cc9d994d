/*
 * Adds writes to FieldAccessor: strings and bytes by index, ints by key, a ready check and flush.
 */
package com.wellebex.core.api.writer;

import com.wellebex.core.api.accessor.FieldAccessor;

public interface FieldWriter extends FieldAccessor {

	public void setStringAt(int index, String value);

	public void setBytesAt(int index, byte[] value);

	public void setIntValue(String fieldKey, int value);

	public boolean isReady();

	public void flush();
}
