package com.b.a.c;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Stand-in for the obfuscated Gson TypeToken (com.b.a.c.a): a subclass names the generic type it
 * captures, and b() gives that type for j.a(String, Type).
 */
public abstract class a_2<T> {
	private final Type type;

	protected a_2() {
		type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
	}

	/** getType() */
	public final Type b() {
		return type;
	}
}
