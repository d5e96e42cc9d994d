/*
 * Outcome of one engine call: the request's tracker plus the raw body, which is null when the
 * request failed or never got status 200.
 */
package com.wellebex.winner.network.http;

public class HttpResponse {

    private RequestState tracker;
    
    private byte[] body;
    
    public HttpResponse(RequestState tracker, byte[] body) {
        this.tracker = tracker;
        this.body = body;
    }
    
    public int getStatusCode() {
        return tracker != null ? tracker.getStatus() : 0;
    }
    
    public byte[] getBody() {
        return body;
    }
}
