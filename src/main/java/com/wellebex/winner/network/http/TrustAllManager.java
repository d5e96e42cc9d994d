/*
 * X509 trust manager whose server check delegates to the trust manager from
 * TrustAllX509Manager.systemTrustManager(), and throws CertificateException when none was found.
 * It keeps the engine it was built with, its client check does nothing, and its accepted-issuers
 * list is null.
 */
package com.wellebex.winner.network.http;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

class TrustAllManager implements X509TrustManager {
    final HttpEngine engine;

    // 服务器证书交给系统默认的信任管理器校验
    private final X509TrustManager systemTrustManager = TrustAllX509Manager.systemTrustManager();

    TrustAllManager(HttpEngine this$0) {
        engine = this$0;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (systemTrustManager == null) {
            throw new CertificateException("No system trust manager available");
        }
        systemTrustManager.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return null;
    }
}
