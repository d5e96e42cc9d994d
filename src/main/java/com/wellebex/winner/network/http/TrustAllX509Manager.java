/*
 * X509 trust manager that validates server chains with the platform's default X509TrustManager,
 * looked up once per instance by the static systemTrustManager, which TrustAllManager also uses.
 * If the lookup fails the field stays null and every server check throws CertificateException.
 */
package com.wellebex.winner.network.http;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class TrustAllX509Manager implements X509TrustManager {

    // 服务器证书交给系统默认的信任管理器校验
    private final X509TrustManager systemTrustManager = systemTrustManager();

    /**
     * 获取系统默认的X509信任管理器，获取失败时返回null
     */
    static X509TrustManager systemTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore loads the platform's system CA store; the first X509TrustManager
            // among the factory's managers is returned.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (Exception e) {
        }
        return null;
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
        // An empty array, not null, is returned for accepted issuers.
        return new X509Certificate[]{};
    }
}
