/*
 * A HashMap whose overridden methods keep values in refMap behind soft references, so the garbage
 * collector may drop them under memory pressure. Each collected value's SoftValueRef is queued on
 * refQueue, and purgeCleared removes its key before reads, removals and size checks.
 */
package com.wellebex.winner.application.base;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

@SuppressWarnings("unchecked")
public class SoftValueMap<K, V> extends HashMap<K, V> {

	private HashMap refMap = new HashMap();
	private ReferenceQueue<V> refQueue = new ReferenceQueue<V>();

	private void purgeCleared() {
		SoftValueRef _ref = (SoftValueRef) refQueue.poll();
		while (_ref != null) {
			refMap.remove(_ref.key);
			_ref = (SoftValueRef) refQueue.poll();
		}
	}

	public boolean containsKey(Object key) {
		purgeCleared();
		return refMap.containsKey(key);
	}

	public V get(Object key) {
		purgeCleared();
		SoftValueRef sref = (SoftValueRef) refMap.get(key);
		return sref != null ? (V) sref.get() : null;
	}

	/**
	 * Does not purge first, and returns null rather than any previous value.
	 */
	public V put(K key, V value) {
		SoftValueRef sref = new SoftValueRef(this, key, value, refQueue);
		refMap.put(key, sref);
		return null;
	}

	public V remove(Object key) {
		purgeCleared();
		SoftValueRef sref = (SoftValueRef) refMap.remove(key);
		return sref != null ? (V) sref.get() : null;
	}

	public int size() {
		purgeCleared();
		return refMap.size();
	}

	public boolean isEmpty() {
		purgeCleared();
		return refMap.isEmpty();
	}

	/**
	 * A value collected after the purge is skipped, so the result can hold fewer entries than
	 * size() reported.
	 */
	public Collection<V> values() {
		purgeCleared();
		Collection<V> _values = new ArrayList<V>();
		for (Object _ref : refMap.values()) {
			V _value = (V) ((SoftValueRef) _ref).get();
			if (_value != null) {
				_values.add(_value);
			}
		}
		return _values;
	}

}
