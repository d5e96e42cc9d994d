/*
 * Runs queued HTTP requests one at a time on a single background thread, over HttpURLConnection.
 * enqueue pushes a RequestTask onto the shared stack under lock and notifies, and WorkerLoop waits
 * on that lock, pops tasks and calls execute. execute wraps the bytes from fetchBytes in an
 * HttpResponse. For https URLs, openConnection uses the client-certificate socket factory from
 * initSsl, provided initSsl could build it.
 */
package com.wellebex.winner.network.http;

import com.wellebex.winner.navigation.CheckUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyStore;
import java.util.Map;
import java.util.Stack;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class HttpEngine {
    
    /**
     * Shared with WorkerLoop, which pops from it; as a stack, the most recently enqueued task is
     * handled first.
     */
    Stack<RequestTask> queue;

    boolean running = true;
    
    Object lock = new Object();

    /**
     * Never throws: a printed exception or a non-200 result from fetchBytes both yield a response
     * with a null body, so callbacks must check for null.
     */
    final HttpResponse execute(HttpRequest r) {

        HttpResponse response = null;
        try {
            byte[] body = fetchBytes(r);
            response = new HttpResponse(r.getTracker(), body);
        } catch (Exception e) {
            e.printStackTrace();
            response = new HttpResponse(r.getTracker(), null);
        }
        return response;
    }
    
    
    /**
     * Null when initSsl failed; openConnection then leaves the connection's default https socket
     * factory in place.
     */
    private SSLSocketFactory sslSocketFactory;
    /**
     * Builds a TLS context whose key managers present the client certificate from the BKS keystore
     * bytes of CheckUtils.getKeyStoreBytes(); any exception leaves sslSocketFactory null instead
     * of failing construction.
     */
    private void initSsl() {
        KeyManagerFactory keyManagerFactory;
        KeyStore clientCertKS;
        try {
            keyManagerFactory = KeyManagerFactory.getInstance("X509");
            clientCertKS = KeyStore.getInstance("BKS");
            InputStream in = new ByteArrayInputStream(CheckUtils.getKeyStoreBytes());
            clientCertKS.load(in, "<keystore-password>".toCharArray());
            in.close();
            keyManagerFactory.init(clientCertKS, "<keystore-password>".toCharArray());
            KeyManager[] keyManagers = keyManagerFactory.getKeyManagers();
            // With null trust managers, SSLContext.init uses the installed provider's default
            // trust managers for server certificates.
            TrustManager[] trustManagers = null;
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keyManagers, trustManagers, null);
            sslSocketFactory = context.getSocketFactory();
        } catch (Exception e) {
            sslSocketFactory = null;
        }
    }
    
    private Thread worker;
    
    public HttpEngine() {
        initSsl();
        queue = new Stack<RequestTask>();
        
        worker = new Thread(new WorkerLoop(this));
        worker.start();
    }
    
    private byte[] fetchBytes(HttpRequest r) throws IOException {
        HttpURLConnection connection = openConnection(r);
        connection.connect();
        if (r.getMethod() == HttpMethod.POST) {
            String body = r.getBody();
            if (body != null) {

                // Only '+' is escaped, because form decoding would read a literal '+' as a space;
                // the rest of the body is sent as the request built it.
                byte[] bytes = body.replace("+", "%2B").getBytes("UTF-8");
                // 分块写出，每块最多10240字节
                int bytesSent = 0;
                while (bytesSent < bytes.length) {
                    // For example, a 25000-byte body goes out as 10240, 10240 and 4520 bytes, and
                    // the loop stops when bytesSent equals the length.
                    int len = Math.min(bytes.length - bytesSent, 10240);
                    connection.getOutputStream().write(bytes, bytesSent, len);
                    bytesSent += len;
                }
            }

        }

        // getResponseCode is checked up to three times, with connect() between checks; on the
        // third non-200 result error reaches 3 and null is returned.
        int error = 0;
        while (connection.getResponseCode() != 200) {
            if (++error > 2)
                return null;
            connection.connect();
        }

        InputStream input = connection.getInputStream();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[10240];
            int ret = -1;
            while ((ret = input.read(buffer)) != -1) {
                baos.write(buffer, 0, ret);
            }
        } finally {
            input.close();
            connection.disconnect();
        }
        return baos.toByteArray();
    }

    /**
     * GET uses the request's toString(), which for PathRequest carries the query string; POST uses
     * getRequestUrl(), whose params travel in the body.
     */
    private HttpURLConnection openConnection(HttpRequest r) throws IOException {
        HttpURLConnection connection;
        HttpMethod method = r.getMethod();
        String link = method == HttpMethod.GET ? r.toString() : r.getRequestUrl();
        link = link.replace(" ", "%20");
        URL url = new URL(link);
        // The client key factory is applied only to https, and only if
        // initSsl succeeded.
        if (url.getProtocol().equals("https") && sslSocketFactory != null) {
            connection = (HttpsURLConnection) url.openConnection();
            ((HttpsURLConnection) connection).setSSLSocketFactory(sslSocketFactory);
        } else
            connection = (HttpURLConnection) url.openConnection();

        connection.setConnectTimeout(10 * 1000);
        connection.setReadTimeout(5 * 1000);
        connection.setDoOutput(method == HttpMethod.POST);
        Map<String, String> headers = r.getHeaders();
        if (headers != null) {
            for (String key : headers.keySet()) {
                connection.addRequestProperty(key, headers.get(key));
            }
        }
        return connection;
    }
    
    
    /**
     * Null requests are dropped without notice, while a null callback is accepted. Adding and
     * notifying under lock keeps a waiting worker from missing the task.
     */
    public void enqueue(HttpRequest request, HttpCallback callback) {
        if(request != null){
            synchronized(lock){
                queue.add(new RequestTask(request, callback));
                lock.notify();
            }
        }
    }
    
   

}
