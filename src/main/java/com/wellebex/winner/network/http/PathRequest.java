/*
 * Request addressed as server URL plus optional path and suffix segments, with parameters kept in
 * a HashMap. getRequestUrl gives the path URL used for POST and getBody the raw form body.
 * toString appends URL-encoded parameters as a query and serves GET.
 */
package com.wellebex.winner.network.http;

import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 含有固定path的网络请求
 * 
 * **/
public class PathRequest extends HttpRequest {

    private String pathPart;

    private String pathSuffix;

    /**
     * HashMap, so parameter order follows hashing, not insertion; adding a name twice keeps only
     * the last value.
     */
    private Map<String/* 参数名称 */, String/* 参数值 */> params;

    public PathRequest(String pathPart, String pathSuffix) {
        this.pathPart = pathPart;
        this.pathSuffix = pathSuffix;
        this.params = new HashMap<String, String>();
    }

    /**
     * 添加请求参数
     * 
     * @param paramName
     *            参数名称
     * @param paramValue
     *            参数值
     */
    public void addParam(String paramName, String paramValue) {
        params.put(paramName, paramValue);
    }

    @Override
    public String getRequestUrl() {
        StringBuffer sbf = new StringBuffer();
        // 拼接主机地址
        sbf.append(secure ? url.getHttpsUrl() : url.getHttpUrl());
        // 拼接路径
        if (!TextUtils.isEmpty(pathPart)) {
            sbf.append("/");
            sbf.append(pathPart);
        }
        // 拼接后缀
        if (!TextUtils.isEmpty(pathSuffix)) {
            sbf.append("/");
            sbf.append(pathSuffix);
        }

        return sbf.toString();
    }

    @Override
    public String getBody() {
        StringBuffer sbf = new StringBuffer();
        Iterator<String> it = this.params.keySet().iterator();
        while (it.hasNext()) {
            if (sbf.length() > 0) {
                sbf.append("&");
            }
            String name = it.next();
            sbf.append(name);
            sbf.append("=");
            sbf.append(this.params.get(name));
        }
        return sbf.toString();
    }

    @Override
    public String toString() {
        StringBuffer sbf = new StringBuffer();

        // 拼接主机地址
        sbf.append(secure ? url.getHttpsUrl() : url.getHttpUrl());
        // 拼接路径
        if (!TextUtils.isEmpty(pathPart)) {
            sbf.append("/");
            sbf.append(pathPart);
        }
        // 拼接后缀
        if (!TextUtils.isEmpty(pathSuffix)) {
            sbf.append("/");
            sbf.append(pathSuffix);
        }

        // '?' is added only when there are params and none is present yet, so a URL already
        // holding a query gets its params joined with '&'.
        if (this.params != null && this.params.size() > 0 && sbf.indexOf("?") == -1) {
            sbf.append("?");
        }
        Iterator<String> it = this.params.keySet().iterator();
        while (it.hasNext()) {
            if (sbf.charAt(sbf.length() - 1) != '?') {
                sbf.append("&");
            }
            String name = it.next();
            sbf.append(name);
            sbf.append("=");
            String value = this.params.get(name);
            try {
                // URLEncoder form-encodes, e.g. space becomes '+' and '&' becomes "%26"; if
                // encoding throws, the raw value is appended.
                value = URLEncoder.encode(value, "UTF-8");
            } catch (Exception e) {
            }
            sbf.append(value);
        }
        return sbf.toString();
    }
}
