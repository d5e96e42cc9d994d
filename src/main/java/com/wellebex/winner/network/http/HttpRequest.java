/*
 * Base request holding a ServerUrl, an http/https choice and a RequestState tracker made for each
 * instance. Subclasses supply URL, body and headers; the base returns none.
 */
package com.wellebex.winner.network.http;

import java.util.Map;

public abstract class HttpRequest {

    protected ServerUrl url;
    
    protected boolean secure = false;

    /**
     * Set by the instance initializer, so each request takes a fresh id at construction.
     */
    private RequestState tracker;
    
    public RequestState getTracker() {
        return tracker;
    }

    public void setStatus(int status) {
        tracker.setStatus(status);
    }
    
    /**
     * No setter here; only an override of getMethod yields POST.
     */
    private HttpMethod method = HttpMethod.GET;

    {
        tracker = new RequestState();
    }

    public final void setUrl(String url) {
        this.url = new ServerUrl(url);
    }

    public void setSecure(boolean secure) {
        this.secure = secure;
    }
    
    public String getRequestUrl() {
        if (url == null)
            return null;
        return secure ? url.getHttpsUrl() : url.getHttpUrl();
    }
    
    public String getBody() {
        return null;
    }
    
    public HttpMethod getMethod() {
        return method;
    }
    
    public Map<String, String> getHeaders() {
        return null;
    }
}
