/*
 * Pairs a request with its optional callback while it waits in the engine's queue.
 */
package com.wellebex.winner.network.http;

public class RequestTask {
    
    HttpRequest request;
    
    HttpCallback callback;
    
    public RequestTask(HttpRequest request, HttpCallback callback) {
        this.request = request;
        this.callback = callback;
    }

}
