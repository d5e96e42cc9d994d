/*
 * Holds the shared state and request flow for an HTTP-style connection whose transport comes from
 * subclasses through connect, sendRequest and readResponse. request() connects only when needed,
 * sends the path and optional body, reads the reply, and closes the streams on failure. readToEnd
 * drains the input stream into one array for subclasses to use as a body reader. Connection state
 * lives in the connected flag and the input and output streams, and errorMessage collects error
 * text across calls. parseUrl splits baseUrl into scheme, host and path to fill host and fullUrl,
 * putting proxyHost in place of the host when it is set.
 */
package com.net.connection;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.HttpURLConnection;

public abstract class HttpConnectionBase {
    protected String fullUrl;
    protected String host;
    protected String baseUrl;
    protected int port;
    protected int mode;
    public String proxyHost;
    /**
     * Reused by readToEnd, which resets it at the start of each call.
     */
    private ByteArrayOutputStream responseBuffer = new ByteArrayOutputStream();

    /**
     * Empty means no error; request() closes the streams whenever it is non-empty, and in this
     * class only setErrorMessage can replace it.
     */
    protected String errorMessage = "";
    protected int contentLength = 0;

    /**
     * Staging buffer for readToEnd; it is flushed to responseBuffer each time all 2048 slots are
     * filled.
     */
    private byte readBuffer[] = new byte[2048];

    private int readBufferLength = 0;

    /**
     * In milliseconds; SocketHttpConnection uses it as the socket connect timeout.
     */
    protected int timeout = 30000;
    protected HttpURLConnection httpConnection = null;
    protected DataInputStream input = null;
    protected DataOutputStream output = null;
    protected boolean connected = false;

    /**
     * Filled from the response ETag by SocketHttpConnection's header parsing; enoFlag starts at 1
     * and the other two flags at 0.
     */
    public int packageSize;
    public byte enoFlag = 1;
    public byte encryptFlag = 0;
    public byte compressFlag = 0;

    public HttpConnectionBase(String url, int portNumber) {
        baseUrl = url;
        port = portNumber;
    }

    public void setTimeout(int millis) {
        timeout = millis;
    }

    public void setErrorMessage(String message) {
        errorMessage = message;
    }

    protected abstract boolean connect();

    protected abstract boolean sendRequest(String url,
            byte[] data);

    public void setMode(int connectMode) {
        mode = connectMode;
    }

    public void setProxyHost(String proxy) {
        proxyHost = proxy;
    }

    protected abstract byte[] readResponse();

    public byte[] request(String path, byte[] data) {
        byte[] response = null;

        // The path is appended to baseUrl only for the connect attempt: baseUrl h with path x is
        // h/x during connect, and it stays h/x on success but goes back to h on failure.
        if (!isConnected()) {
            String savedUrl = baseUrl;
            if ((path != null) && (!path.equals(""))) {
                baseUrl += "/" + path;
            }
            connect();
            if (!isConnected()) {
                baseUrl = savedUrl;
            }
        }

        if (isConnected()) {
            // The same path is also given to sendRequest as the request target.
            if (sendRequest(path, data)) {
                response = readResponse();
            } else {
                setErrorMessage("发送服务器请求失败!");
            }
        } else {
            setErrorMessage("连接服务器失败!");
        }
        // Text left in errorMessage by an earlier call also triggers close(), even when this call
        // got a response.
        if ((response == null) || (!"".equals(errorMessage))) {
            close();
        }
        return response;
    }

    protected abstract int getRequestSize();

    public void setBaseUrl(String url) {
        // A differing or null url closes the current streams first; passing the same non-null
        // value changes nothing.
        if ((baseUrl == null) || (url == null)
                || (baseUrl.compareTo(url) != 0)) {

            close();
            baseUrl = url;
        }
    }

    protected byte[] readToEnd() {
        responseBuffer.reset();
        try {
            readBufferLength = 0;
            int i;
            // Reads one byte at a time until end of stream, so it returns only after the peer
            // closes its side.
            while ((i = input.read()) > -1) {
                readBuffer[(readBufferLength++)] = ((byte) i);
                if (readBufferLength == readBuffer.length) {
                    responseBuffer.write(readBuffer, 0, readBufferLength);
                    readBufferLength = 0;
                }
            }
            if (readBufferLength > 0) {
                responseBuffer.write(readBuffer, 0, readBufferLength);
                readBufferLength = 0;
            }
        } catch (Exception ex) {
            // Bytes read before the failure are still returned; a null input fails here too and
            // gives an empty array.
            this.errorMessage += "readByteArrayFromStream exception.\r\n";
        }
        return responseBuffer.toByteArray();
    }

    /**
     * Only the data streams are closed and set to null; connected and SocketHttpConnection's
     * socket stay as they are, so later calls reopen streams on that socket.
     */
    public void close() {
        if (output != null) {
            try {
                output.close();
            } catch (Exception e) {
            }
            output = null;
        }
        if (input != null) {
            try {
                input.close();
            } catch (Exception e) {
            }
            input = null;
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void parseUrl() {
        int i = baseUrl.indexOf("://");
        if (i == -1) {
            return;
        }
        i += 3;
        int j = baseUrl.indexOf('/', i);
        // indexOf searches from i, so j is never below i; this only rejects a slash directly after
        // the scheme separator.
        if ((j != -1) && (j <= i)) {
            return;
        }
        fullUrl = proxyHost;
        String scheme = baseUrl.substring(0, i);
        if (j == -1) {
            if (proxyHost != null) {
                fullUrl = (scheme + proxyHost);
            } else {
                fullUrl = (scheme + baseUrl.substring(i));
            }
            if (scheme.equals("http://")) {
                fullUrl += "/";
            }
            host = baseUrl.substring(i);
        } else {
            if (scheme.equals("http://")) {
                if (proxyHost != null) {
                    fullUrl = (scheme + proxyHost + baseUrl.substring(j));
                } else {
                    fullUrl = baseUrl;
                }
                host = baseUrl.substring(i, j);
            } else if (scheme.equals("socket://")) {
                if (proxyHost != null) {
                    fullUrl = (scheme + proxyHost);
                } else {
                    fullUrl = (scheme + baseUrl.substring(i, j));
                }
                host = baseUrl.substring(i, j);
            }
        }
    }
}
