/*
 * Builds form-encoded requests, sends them over an HTTP or socket-based connection with a retry
 * loop, and passes the reply or an error to a ResponseCallback. The public send methods go through
 * sendInternal, which builds requestData and calls notifyResult. notifyResult calls
 * connectWithRetry, and each attempt there runs sendRequest and createConnection; in mode 0 a
 * reply then goes through handleResponse and decodePayload. Per-request state (listener,
 * requestSource, failed, message, resultCode, connection) lives in instance fields that each send
 * overwrites, which is why sendInternal is synchronized. packageSequence is static, so every
 * instance shares it.
 */
package com.net.connection;

import com.net.codec.ByteEncoder;
import com.net.util.StringUtil;
import com.net.connection.debug.DebugLog;

public class ConnectionManager {

    /**
     * Password passed to the codec both when packing TC_REQDATA and when decoding replies.
     */
    private static String key;

    /**
     * Static counter appended as packageid; every instance increments it, so ids are unique across
     * managers but not per manager.
     */
    private static int packageSequence = 0;

    private ResponseCallback listener;

    private RequestSource requestSource;

    private String label;
    private int requestId;
    private String address;
    private int flag;
    private int resultCode;
    private String header;
    private String[] headers;
    private String requestData;
    private int retryCount;

    /**
     * Upper bound of the attempt loop in connectWithRetry; only attempts that switch network type
     * raise the loop counter.
     */
    private int maxAttempts = 2;
    private HttpConnectionBase connection;
    private boolean failed;
    private boolean retrying;
    private String message;

    private int[] packageInfo;
    private boolean debugEnabled;
    private String session;
    private int mode;
    private int networkType;
    private int compress;
    private int connectMode;
    private byte compressLevel;
    private boolean compressEnabled;
    private String lastAddress;

    private CipherHelper codec;
    private String baseUrl;
    public int sentBytes;
    private boolean tryOther;
    private boolean canRetry;
    private String defaultError;

    /**
     * Encodes outgoing bytes: first processData when decryptMode is non-zero, then processWithKey
     * with the password when decompressMode is non-zero, then ByteEncoder text. sendInternal calls
     * it with decryptMode 0 and encryptLevel as the second mode, so only the keyed step runs. It
     * returns null for null or empty output.
     */
    private String decodeResponse(byte[] input, String password, byte decryptMode, byte decompressMode) {
        if (codec == null) {
            codec = new CipherHelper();
        }

        if (codec != null && input != null && decryptMode != 0) {
            input = codec.processData(input, decryptMode, true);
        }

        if (codec != null && input != null && decompressMode != 0) {
            input = codec.processWithKey(input, decompressMode, password, true);
        }

        if (input != null && input.length > 0) {
            return new String(ByteEncoder.encode(input));
        }
        return null;
    }

    /**
     * Picks the connection for the given type: 1–3 always close and rebuild an HttpConnection,
     * while 4–5 reuse any existing SocketHttpConnection. Types 1 and 4 set the proxy host. A
     * changed address forces a close first, so a socket connection is never reused across hosts.
     */
    private void createConnection(String host, int port, int type) {
        debugLog("连接类型：", new StringBuilder().append(type).toString());
        if (!address.equals(lastAddress)) {
            closeConnection();
            lastAddress = address;
        }
        switch (type) {
            default:
                break;
            case 1:
                closeConnection();
                if (connection == null) {
                    connection = new HttpConnection(host, port);
                    connection.setProxyHost("10.0.0.172:80");
                }
                break;

            case 2:
                closeConnection();
                if (connection == null) {
                    connection = new HttpConnection(host, port);
                    connection.setProxyHost(null);
                }
                break;

            case 3:
                closeConnection();
                if (connection == null) {
                    connection = new HttpConnection(host, port);
                    connection.setProxyHost(null);
                }
                break;

            case 4:
                if (connection == null) {
                    connection = new SocketHttpConnection(host, port);
                    connection.setProxyHost("10.0.0.172:80");
                }
                break;

            case 5:
                if (connection == null) {
                    connection = new SocketHttpConnection(host, port);
                    connection.setProxyHost(null);
                }
                break;
        }
        // The compress field is passed here as the timeout, and mode decides whether a missing
        // ETag marks the reply invalid.
        connection.setMode(mode);
        connection.setTimeout(compress);
    }

    private void debugLog(String prefix, String message) {
        if (debugEnabled) {
            System.out.println((new StringBuilder()).append(prefix).append(":     ").append(message)
                    .toString());
        }
    }

    /**
     * Decodes the reply with the connection's encrypt and compress flags. A positive connection
     * flag (including 1 when no connection exists) turns the decoded body into error text, and the
     * listener then gets null data. Returns false only when decoding throws.
     */
    private boolean handleResponse(byte[] responseData) {
        boolean result = true;

        byte[] decodedData;
        try {
            decodedData = decodePayload(responseData, connection.encryptFlag, key, connection.compressFlag);
        } catch (Exception e) {
            failed = true;
            message = "数据编码错误!";
            e.printStackTrace();
            return false;
        }

        if (getConnectionFlag() > 0) {
            failed = true;
            message = "后台错误提示：";
            appendResponse(decodedData, failed);
            if (listener != null) {
                listener.onMessage(resultCode, message);
                listener.onResponse(requestId, null, failed);
            }
        } else {
            listener.onMessage(resultCode, message);
            listener.onResponse(requestId, decodedData, failed);
        }
        return result;
    }

    /**
     * Runs one attempt. host is the address field and port the flag field, and index selects the
     * connection type. Bytes sent are reported to requestSource, including connection header
     * overhead, and bytes received are reported to the listener. A null reply leaves the
     * connection's error text in message.
     */
    private byte[] sendRequest(String host, int port, String url, String requestData, int index) {
        createConnection(host, port, index);
        debugLog("请求地址：", new StringBuilder().append("addr：").append(host).append("  port: ").append(port)
                .toString());

        byte[] responseData = null;
        try {
            int requestSize = requestData.getBytes("UTF-8").length;
            responseData = connection.request(url, requestData.getBytes("UTF-8"));

            if (requestSource != null && connection != null) {
                requestSource.onBytesSent(requestSize + connection.getRequestSize());
            }
            if (listener != null && responseData != null) {
                listener.onBytesReceived(responseData.length);
            }

            // sentBytes is only updated on a non-null reply, so it keeps the previous request's
            // value after a failure.
            if (responseData == null && connection != null) {
                message = connection.getErrorMessage();
            } else {
                sentBytes = responseData.length + requestSize;
            }
        } catch (Exception e) {
            failed = true;
            message = "网络连接异常，请重试连接！";
            e.printStackTrace();
        }
        return responseData;
    }

    /**
     * Reverses decodeResponse: the keyed step runs first, then processData, both with the decode
     * direction flag false. A zero flag skips its step. A null result at either stage throws, and
     * handleResponse turns that into an encoding error.
     */
    private byte[] decodePayload(byte[] rawData, byte decryptFlag, String password, byte decompressFlag) throws Exception {
        if (codec == null) {
            codec = new CipherHelper();
        }

        byte[] decryptedData;
        if (codec != null && decryptFlag != 0) {
            decryptedData = codec.processWithKey(rawData, decryptFlag, password, false);
        } else {
            decryptedData = rawData;
        }
        if (decryptedData == null) {
            throw new Exception("数据解码错误1。");
        }

        byte[] decompressedData = decryptedData;
        if (codec != null && decompressFlag != 0) {
            decompressedData = codec.processData(decryptedData, decompressFlag, false);
        }
        if (decompressedData == null) {
            throw new Exception("数据解压缩错误2。");
        }
        return decompressedData;
    }

    /**
     * retrying is true only while the attempt loop runs. The listener is notified here only when
     * connectWithRetry returns false. If the listener itself throws, resultCode becomes 3.
     */
    private void notifyResult() {
        retrying = true;
        if (!connectWithRetry()) {
            if (listener != null) {
                try {
                    listener.onMessage(resultCode, message);
                    listener.onResponse(requestId, null, failed);
                } catch (Exception e) {
                    retrying = false;
                    e.printStackTrace();
                    resultCode = 3;
                }
            }
        }
        retrying = false;
    }

    /**
     * Tries up to maxAttempts times. connectMode 0 uses HTTP types 1/2 and connectMode 1 uses
     * socket types 4/5, chosen by networkType 1 or 0; any other network type gives no attempt.
     * Without tryOther, a failure is retried once on the same type and then the loop stops. With
     * tryOther, each failure flips the type and counts an attempt. Returns true when the listener
     * has already been told the result.
     */
    private boolean connectWithRetry() {
        failed = false;
        message = "";
        resultCode = 0;

        boolean isRetry = true;
        int retryCount = 0;
        int currentNetworkType = networkType;
        byte[] response = null;
        while (retryCount < maxAttempts) {
            debugLog((new StringBuilder()).append("尝试连接=").append(retryCount).toString(), (new StringBuilder()).append("net/wap =").append(currentNetworkType).toString());
            if (connectMode == 0) {
                if (currentNetworkType == 1)
                    response = sendRequest(address, flag, null, requestData, 1);
                else if (currentNetworkType == 0)
                    response = sendRequest(address, flag, null, requestData, 2);
                else
                    response = null;
            } else if (connectMode == 1) {
                if (currentNetworkType == 1)
                    response = sendRequest(address, flag, null, requestData, 4);
                else if (currentNetworkType == 0)
                    response = sendRequest(address, flag, null, requestData, 5);
                else
                    response = null;
            }
            // No connection after the attempt is reported as a discarded connection. Returning
            // true stops notifyResult from sending a second failure.
            if (connection == null) {
                listener.onMessage(-1, "废弃连接");
                DebugLog.log("请求地址发生了改变");
                return true;
            }

            DebugLog.log((new StringBuilder()).append("ENOFlag_______________").append(connection.enoFlag).toString());
            if (response != null) {
                tryOther = false;
                // Connection flag 100 marks a session timeout: the reply is still delivered, with
                // resultCode 5.
                if (getConnectionFlag() == 100) {
                    debugLog("网络", (new StringBuilder()).append("session超时").append(getErrorText())
                            .toString());
                    resultCode = 5;
                }
                break;
            }

            // Requests sent with canRetry false (sendEncrypted) fail after the first null reply,
            // with resultCode 1.
            if (!canRetry) {
                failed = true;
                message = defaultError;
                resultCode = 1;
                return false;
            }
            if (tryOther) {
                currentNetworkType = currentNetworkType == 0 ? 1 : 0;
                debugLog("网络", (new StringBuilder()).append("开始尝试其他连接类型").append(currentNetworkType)
                        .toString());
                debugLog("网络", (new StringBuilder()).append("当前连接是第").append(retryCount).append("次").toString());
                retryCount++;
            } else if (!isRetry) {
                debugLog("网络", (new StringBuilder()).append("第").append(retryCount).append("次尝试还是失败！")
                        .toString());
                break;
            } else {
                debugLog("网络", "可能是网络状态不好，我们尝试多一次");
                isRetry = false;
            }
        }
        // When tryOther is off, the stored networkType is flipped so the next request starts on
        // the other type.
        if (response == null) {
            if (!tryOther)
                networkType = currentNetworkType != 0 ? 0 : 1;
            failed = true;
            message = defaultError;
            resultCode = 1;
            return false;
        }

        // After success, the type that worked is kept for later requests.
        if (networkType != currentNetworkType)
            networkType = currentNetworkType;
        // -1 is set by HttpConnection when the ETag header is missing in mode 0, so the reply
        // counts as malformed data (resultCode 2).
        if (connection != null && connection.enoFlag == -1) {
            failed = true;
            message = "数据格式非法，请稍后重试。";
            resultCode = 2;
            return false;
        }
        // Only mode 0 decodes the body; other modes pass the raw bytes to the listener.
        if (mode == 0) {
            return handleResponse(response);
        } else {
            listener.onMessage(resultCode, message);
            listener.onResponse(requestId, response, failed);
            return true;
        }
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Sets the retryCount field; the attempt loop in connectWithRetry counts with its own local
     * variable.
     */
    public void setRetryCount(int count) {
        retryCount = count;
    }

    /**
     * Unencrypted send that allows retries.
     */
    public void send(int requestId, RequestSource requestSource,
            ResponseCallback listener) {
        sendPlain(requestId, requestSource, listener, true);
    }

    /**
     * Encrypted sends pass canRetry false, so they get a single attempt.
     */
    public void sendEncrypted(int requestId, RequestSource requestSource,
            ResponseCallback listener, byte encryptLevel) {
        sendInternal(requestId, requestSource, listener, encryptLevel, false);
    }

    /**
     * Builds requestData from the payload string, appends the shared packageid, and then sends.
     * For example, payload "a=1" with compressLevel 2 and no supportCompress parameter becomes
     * "a=1&supportCompress=2&packageid=N". An existing supportCompress value is replaced only when
     * compressEnabled is set.
     */
    public synchronized void sendInternal(int requestId, RequestSource requestSource,
            ResponseCallback listener, byte encryptLevel, boolean canRetry) {
        requestData = "";
        this.requestId = requestId;
        this.listener = listener;
        this.requestSource = requestSource;
        this.canRetry = canRetry;

        String requestParams = (String) requestSource.getPayload();
        String compressParam = "";

        if (requestParams != null) {
            if (requestParams.indexOf("supportCompress=") > -1) {
                if (compressEnabled)
                    requestParams = StringUtil.replaceValue(requestParams, "supportCompress", new StringBuilder().append(compressLevel).toString());
            } else {
                if (compressLevel > 0)
                    compressParam = (new StringBuilder()).append("&supportCompress=")
                            .append(compressLevel).toString();
                requestParams = (new StringBuilder()).append(requestParams).append(compressParam)
                        .toString();
            }
        }

        packageSequence++;
        String fullData = (new StringBuilder()).append(requestParams).append("&packageid=").append(packageSequence)
                .toString();

        // Trace for encryptLevel 1 and "tc_uid=5&a=1&packageid=7": the tc_ part gives "tc_uid=5&",
        // and the rest gives "&a=1&packageid=7" (16 bytes). The result is
        // "tc_uid=5&TC_ENCRYPT=1&TC_REQLENGTH=16&TC_REQDATA=" plus the encoded text.
        if (encryptLevel > 0) {
            // tc_ parameters are sent as they are; all other parameters are packed into TC_REQDATA
            StringBuffer encryptedParams = new StringBuffer();
            StringBuffer plainParams = new StringBuffer();
            plainParams.append("&");

            int pos = 0;
            while (true) {
                // The last segment has no trailing '&', so it is handled apart, and the loop ends
                // there after requestData is built.
                int nextAmp = fullData.indexOf("&", pos);
                if (nextAmp == -1) {
                    String lastParam = fullData.substring(pos);
                    if (lastParam.toLowerCase().startsWith("tc_")) {
                        encryptedParams.append(lastParam);
                    } else {
                        plainParams.append(lastParam);
                    }

                    this.requestData = (new StringBuilder()).append(this.requestData).append(encryptedParams.toString()).append("TC_ENCRYPT=").append(encryptLevel).toString();
                    debugLog("请求要求被加密：", (new StringBuilder()).append(this.requestData).append("____").append(plainParams).toString());
                    // The length and the encoded data use the platform default charset, while
                    // sendRequest later sends the whole string as UTF-8.
                    byte encryptedData[] = plainParams.toString().getBytes();
                    this.requestData = (new StringBuilder()).append(this.requestData).append("&TC_REQLENGTH=").append(encryptedData.length).append("&TC_REQDATA=").append(decodeResponse(encryptedData, key, (byte) 0, encryptLevel)).toString();
                    debugLog("加密后：", this.requestData);
                    break;
                }
                String param = fullData.substring(pos, nextAmp);
                if (param.toLowerCase().startsWith("tc_")) {
                    encryptedParams.append(param);
                    encryptedParams.append('&');
                } else {
                    plainParams.append(param);
                    plainParams.append('&');
                }
                pos = nextAmp + 1;
            }
        } else {
            this.requestData = fullData;
            debugLog("未加密请求：", this.requestData);
        }

        notifyResult();
    }

    public void sendPlain(int requestId, RequestSource requestSource,
            ResponseCallback listener, boolean canRetry) {
        sendInternal(requestId, requestSource, listener, (byte) 0, canRetry);
    }

    public void setBaseUrl(String serviceAddress) {
        baseUrl = serviceAddress;
    }

    /**
     * Appends the body text to message, which handleResponse has already set to the server-error
     * prefix.
     */
    public void appendResponse(byte[] content, boolean isError) {
        if (content != null) {
            message = (new StringBuilder()).append(message)
                    .append(StringUtil.bytesToString(content, 0, content.length)).toString();
            DebugLog.logLabeled("后台直接返回了消息:", message);
            debugLog("后台直接返回了消息:", message);
        }
    }

    public String getLabel() {
        return label;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSession() {
        return session;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String[] getHeaders() {
        return headers;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int[] getPackageInfo() {
        return packageInfo;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    /**
     * Dropping the reference makes createConnection build a new connection on the next attempt.
     */
    public void closeConnection() {
        if (connection != null) {
            connection.close();
            connection = null;
            System.gc();
        }
    }

    /**
     * Joins the connection's error text with the manager's own message; either can be empty.
     */
    public String getErrorText() {
        String errorText = "";
        if (connection != null) {
            errorText = connection.getErrorMessage();
        }
        return (new StringBuilder()).append(errorText).append(message).toString();
    }

    /**
     * Returns 1 when there is no connection, which handleResponse treats like a server error flag.
     */
    public byte getConnectionFlag() {
        if (connection == null) {
            return 1;
        } else {
            return connection.enoFlag;
        }
    }

}
