package org.apache.a.a;

/**
 * Stand-in for an obfuscated Apache Commons Pool object pool (org.apache.a.a), as TrafficRequest
 * uses it: a(obj) hands a borrowed object (its connection session) back to the pool. Nothing in
 * the app makes one, so TrafficRequest's field stays null and it logs that the session was not
 * handed back.
 */
public interface a_2 {
	void a(Object obj) throws Exception;
}
