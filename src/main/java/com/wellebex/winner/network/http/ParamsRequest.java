/*
 * Request that turns params into a "k=v&k=v" body and passes headers to the connection. Its URL
 * and toString are both the plain server URL, so params reach the server only through the body
 * fetchBytes writes for POST.
 */
package com.wellebex.winner.network.http;

import java.util.Iterator;
import java.util.Map;

/**
 * 以键值对参数作为请求体、可附带请求头的网络请求
 * 
 * **/
public class ParamsRequest extends HttpRequest {

    protected Map<String, String> params;

    protected Map<String, String> headers;

    @Override
    public String getRequestUrl() {
        return new StringBuffer().append(secure ? url.getHttpsUrl() : url.getHttpUrl()).toString();
    }

    @Override
    public String getBody() {
        StringBuilder sb = new StringBuilder();
        // params must be non-null; keys and values are joined unencoded in iteration order.
        Iterator<String> it = params.keySet().iterator();
        while (it.hasNext()) {
            if (sb.length() > 0) {
                sb.append("&");
            }
            String key = it.next();
            sb.append(key);
            sb.append("=");
            sb.append(params.get(key));
        }
        return sb.toString();
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public String toString() {

        return new StringBuffer().append(secure ? url.getHttpsUrl() : url.getHttpUrl()).toString();
    }
}
