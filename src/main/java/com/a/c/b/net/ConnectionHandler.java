/*
 * Declares two boolean callbacks taking an HttpSocketConnection, one also given a response state.
 */
package com.a.c.b.net;

public interface ConnectionHandler {

	boolean handleResponse(int state, HttpSocketConnection conn);

	boolean handleConnection(HttpSocketConnection conn);
}
