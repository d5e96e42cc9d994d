/*
 * Static helpers that send asynchronous GET, POST and PATCH calls through one shared OkHttpClient.
 * Each public method first calls ensureClient, which builds the client once. That client uses a
 * TLS socket factory and trust manager from the platform's default trust store, the platform's
 * default hostname verifier and a 10-second connect timeout. Each send method then checks the URL
 * with URLUtil.isNetworkUrl; for a rejected URL nothing is sent and the callback is never called.
 * Query-string parameters are appended unencoded, while POST and PATCH parameters go through
 * FormBody.
 */
package com.wellebex.winner.network.http;

import android.annotation.SuppressLint;
import android.webkit.URLUtil;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkHttpUtil {

    /**
     * Created lazily by ensureClient and reused by every later call.
     */
    private static OkHttpClient client;

    /**
     * Returns the shared client, building it on first use.
     */
    public static OkHttpClient getClient() {
        ensureClient();
        return client;
    }

    public static void getWithQuery(String url, String query, String queryValue, Callback httpCallback) {
        ensureClient();
        if (isValidUrl(url)) {
            String newUrl = url + "?" + query + "=" + queryValue;
            Request request = new Request.Builder().url(newUrl).build();
            Call call = client.newCall(request);
            // enqueue runs the call on OkHttp's dispatcher threads and reports to httpCallback
            // there, not on the caller's thread.
            call.enqueue(httpCallback);
        }
    }

    public static void getWithHeaders(String url, Map<String, String> params, Map<String, String> headers,
                                      Callback httpCallback) {
        ensureClient();
        if (isValidUrl(url)) {
            Request.Builder builder = new Request.Builder();

            //构建参数
            if (params != null && params.size() > 0) {
                // Builds "?k1=v1&k2=v2" in the map's iteration order: the first entry gets '?',
                // every later one '&', with keys and values left unencoded.
                StringBuilder sb = new StringBuilder();
                Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
                if (iterator.hasNext()) {
                    Map.Entry<String, String> first = iterator.next();
                    sb.append("?" + first.getKey() + "=" + first.getValue());
                }
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    sb.append("&" + entry.getKey() + "=" + entry.getValue());
                }
                url = url + sb.toString();
            }
            // With null or empty params the url is used unchanged.
            builder.url(url);
            //构建头部
            if (headers != null && headers.size() > 0) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    builder.addHeader(entry.getKey(), entry.getValue());
                }
            }
            Request request = builder.build();
            client.newCall(request).enqueue(httpCallback);
        }
    }


    /**
     * Same query building as getWithHeaders, without extra headers.
     */
    public static void getWithParams(String url, Map<String, String> params, Callback httpCallback) {
        ensureClient();
        if (isValidUrl(url)) {
            Request.Builder builder = new Request.Builder();

            //构建参数
            if (params != null && params.size() > 0) {
                StringBuilder sb = new StringBuilder();
                Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
                if (iterator.hasNext()) {
                    Map.Entry<String, String> first = iterator.next();
                    sb.append("?" + first.getKey() + "=" + first.getValue());
                }
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    sb.append("&" + entry.getKey() + "=" + entry.getValue());
                }
                url = url + sb.toString();
            }
            builder.url(url);
            Request request = builder.build();
            client.newCall(request).enqueue(httpCallback);
        }
    }


    public static void getSimple(String url, Callback httpCallback) {
        ensureClient();
        if (isValidUrl(url)) {
            Request request = new Request.Builder().url(url).build();
            Call call = client.newCall(request);
            call.enqueue(httpCallback);
        }
    }

    private static boolean isValidUrl(String url) {
        return URLUtil.isNetworkUrl(url);
    }

    /**
     * Double-checked creation locked on the class, so concurrent first calls build only one
     * client.
     */
    private static void ensureClient() {
        if (client == null) {
            synchronized (OkHttpUtil.class) {
                if (client == null) {
                    TrustAllHostnameVerifier trustAllHostnameVerifier = new TrustAllHostnameVerifier();
                    SSLSocketFactory sslSocketFactory = createSslSocketFactory();

                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    // OkHttp takes the trust manager explicitly alongside the factory; both come
                    // from the platform default store through defaultTrustManager.
                    builder.sslSocketFactory(sslSocketFactory, defaultTrustManager());
                    builder.hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
                    builder.connectTimeout(10, TimeUnit.SECONDS);

                    client = builder.build();
                }
            }
        }
    }

    /**
     * Form-encoded POST; with null or empty params no body is attached, so the builder's default
     * GET is sent instead.
     */
    public static void post(String url, Map<String, String> params, Callback httpCallback) {
        ensureClient();
        if (isValidUrl(url)) {
            Request.Builder builder = new Request.Builder();
            if (params != null && params.size() > 0) {
                okhttp3.FormBody.Builder param = new okhttp3.FormBody.Builder();
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    param.add(entry.getKey(), entry.getValue());
                }
                builder.post(param.build());
            }
            Request request = builder.url(url).build();
            client.newCall(request).enqueue(httpCallback);
        }
    }

    /**
     * As post, with the user centre's client id (the params' client_id, which the callers take
     * from the preferences) also sent as the client_id header.
     */
    public static void postWithClientId(String url, Map<String, String> params, Callback httpCallback) {
        // Unlike post, params must be non-null, since it is iterated directly.
        ensureClient();
        if (isValidUrl(url)) {
            okhttp3.FormBody.Builder param = new okhttp3.FormBody.Builder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                param.add(entry.getKey(), entry.getValue());
            }
            String clientId = params.get("client_id");
            // A missing client_id becomes an empty header value, and the form body is attached
            // even when params is empty.
            Request request = new Request.Builder().url(url).post(param.build())
                    .header("client_id", clientId == null ? "" : clientId).build();
            client.newCall(request).enqueue(httpCallback);
        }
    }

    /**
     * TLS context whose server checks are those of the platform's default trust manager. Any failure is swallowed
     * and null is returned.
     */
    @SuppressLint("TrulyRandom")
    private static SSLSocketFactory createSslSocketFactory() {
        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered; new SecureRandom seeds the
            // context.
            sslContext.init(null, new TrustManager[]{defaultTrustManager()}, new SecureRandom());

            ssfFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
        }

        return ssfFactory;
    }

    /**
     * Initialises the default-algorithm TrustManagerFactory with a null KeyStore, which loads the
     * system CA store, and returns its first X509TrustManager. Unlike
     * TrustAllX509Manager.systemTrustManager, a failure throws IllegalStateException instead of
     * returning null.
     */
    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager tm : factory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager");
    }

    /**
     * PATCH counterpart of post: form body when params are present, otherwise the builder's
     * default GET.
     */
    public static void patch(String url, Map<String, String> params, Callback httpCallback) {
        ensureClient();
        if (isValidUrl(url)) {
            Request.Builder builder = new Request.Builder();
            if (params != null && params.size() > 0) {
                okhttp3.FormBody.Builder param = new okhttp3.FormBody.Builder();
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    param.add(entry.getKey(), entry.getValue());
                }
                builder.patch(param.build());
            }
            Request request = builder.url(url).build();
            client.newCall(request).enqueue(httpCallback);
        }
    }
}
