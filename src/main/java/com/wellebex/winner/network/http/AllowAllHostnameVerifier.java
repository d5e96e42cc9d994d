/*
 * Hostname verifier that passes every check straight to the platform's default HttpsURLConnection
 * verifier, and keeps the engine it was built with.
 */
package com.wellebex.winner.network.http;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class AllowAllHostnameVerifier implements HostnameVerifier {
    final HttpEngine engine;

    AllowAllHostnameVerifier(HttpEngine this$0) {
        engine = this$0;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {

        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
