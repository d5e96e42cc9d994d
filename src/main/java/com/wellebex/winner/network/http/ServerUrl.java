/*
 * Parses an address of the form host[:port[:sslPort]][/path] and rebuilds http and https URLs from
 * it. Any scheme before "://" is dropped, and the whole input, path included, is lowercased. The
 * http URL uses port and the https URL uses sslPort.
 */
package com.wellebex.winner.network.http;

import android.text.TextUtils;

public class ServerUrl {

    // 服务器host
    private String host;

    // 普通http端口
    private String port;

    // https端口
    private String sslPort;

    // 端口之后的路径
    private String path;

    /**
     * 构造服务器地址
     */
    public ServerUrl(String url) {
        if (url != null) {
            String tmpUrl = url.toLowerCase();
            int idx = tmpUrl.indexOf("://");
            if (idx != -1) {
                tmpUrl = tmpUrl.substring(idx + 3);
            }
            String[] ss = tmpUrl.split(":");
            if (ss.length > 2) {
                this.host = ss[0].trim();
                this.port = ss[1].trim();
                idx = ss[2].indexOf("/");
                if (idx != -1) {
                    sslPort = ss[2].substring(0, idx);
                    path = ss[2].substring(idx + 1);
                } else {
                    sslPort = ss[2].trim().replace("/", "");
                }
            } else if (ss.length > 1) {
                this.host = ss[0].trim();
                idx = ss[1].indexOf("/");
                if (idx != -1) {
                    port = ss[1].substring(0, idx);
                    path = ss[1].substring(idx + 1);
                } else {
                    this.port = ss[1].trim().replace("/", "");
                }
            } else if (ss.length > 0) {
                // With no colon only host is set, so "h/api" keeps its path inside host.
                this.host = ss[0].trim();
            }
        }
    }

    /**
     * 获取http服务器地址
     */
    public String getHttpUrl() {
        StringBuffer sbf = new StringBuffer();
        sbf.append("http://");
        sbf.append(host);
        if (this.port != null && this.port.length() > 0) {
            sbf.append(":");
            sbf.append(this.port);
        }
        if (!TextUtils.isEmpty(path)) {
            sbf.append("/");
            sbf.append(path);
        }
        return sbf.toString();
    }

    /**
     * 获取https服务器地址
     */
    public String getHttpsUrl() {
        StringBuffer sbf = new StringBuffer();
        sbf.append("https://");
        sbf.append(host);
        // With only one port given, sslPort is unset and https URLs carry no port.
        if (this.sslPort != null && this.sslPort.length() > 0) {
            sbf.append(":");
            sbf.append(this.sslPort);
        }
        if (!TextUtils.isEmpty(path)) {
            sbf.append("/");
            sbf.append(path);
        }
        return sbf.toString();
    }

    @Override
    public String toString() {
        return getHttpUrl();
    }
}
