/*
 * A soft reference to a map value that also keeps its key, so SoftValueMap can drop the entry once
 * the value is collected.
 */
package com.wellebex.winner.application.base;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;

class SoftValueRef<K, V> extends SoftReference<V> {
	final SoftValueMap owner;

	public SoftValueRef(SoftValueMap owner, Object key, Object pic,
			ReferenceQueue queue) {
		super((V) pic, queue);
		this.owner = owner;
		this.key = (K) key;
	}

	K key;
}
