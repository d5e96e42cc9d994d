/*
 * Implements the transport over a raw java.net.Socket, writing an HTTP/1.1 request by hand and
 * parsing the reply byte by byte. connect opens the socket to baseUrl, or to a fixed gateway when
 * a proxy is set. sendRequest and readResponse wrap the socket's streams the first time they need
 * them and keep them for later calls. readResponse parses the header through readResponseHeader,
 * which sets contentLength, chunked, responseFailed and the ETag flags, and then reads the body
 * with a fixed-length loop, readChunkedBody or readToEnd. I/O failures are added to errorMessage
 * and show up as a false or null return or a shorter body instead of being thrown.
 */
package com.net.connection;

import com.net.connection.debug.DebugLog;
import com.net.util.StringUtil;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

public class SocketHttpConnection extends HttpConnectionBase {

    /**
     * Protected, so instances are made in this package or by subclasses; url and port go straight
     * into the base fields.
     */
    protected SocketHttpConnection(String url, int portNumber) {
        super(url, portNumber);
    }

    // CR and LF bytes used to find line ends
    private byte cr = 13;
    private byte lf = 10;
    private Socket socket = null;
    /**
     * Gathers the data of all chunks; reset at the start of each chunked read and reused across
     * responses.
     */
    private ByteArrayOutputStream chunkBuffer = new ByteArrayOutputStream();
    /**
     * Text of the latest request header, kept after sending so getRequestSize can measure it.
     */
    StringBuffer requestBuffer;
    /**
     * Starts true and is cleared only after a complete header has been read; readResponse returns
     * null while it is true.
     */
    private boolean responseFailed = true;
    private boolean chunked = false;

    @Override
    protected boolean connect() {
        // Passing baseUrl to itself does nothing when it is non-null, because setBaseUrl only acts
        // on a differing or null value.
        setBaseUrl(this.baseUrl);
        if (this.httpConnection == null) {
            System.out.println("((((socket)))))");
            // parseUrl fills host and fullUrl, but host is replaced below by baseUrl and port.
            parseUrl();
            String str = null;
            int i = 0;
            if (this.proxyHost != null) {
                // Fixed gateway address used when a proxy is set
                str = "10.0.0.172";
                i = 80;
            } else {
                // Without a proxy, baseUrl itself is resolved as the host name, so it must name a
                // reachable host for connect to succeed.
                str = this.baseUrl;
                i = this.port;
            }
            // sendRequest sends this in the Host or X-Online-Host header; baseUrl h and port 8080
            // give h:8080.
            this.host = (this.baseUrl + ":" + this.port);
            try {
                InetSocketAddress addr = new InetSocketAddress(str, i);
                socket = new Socket();
                // A new Socket is made each time this branch runs, and the wait is bounded by the
                // timeout field.
                socket.connect(addr, this.timeout);
                this.connected = true;
            } catch (UnknownHostException e) {
                this.errorMessage = "服务器地址连接失败！";
                this.connected = false;
                e.printStackTrace();
            } catch (IOException e) {
                this.errorMessage = "服务器连接失败！";
                this.connected = false;
                e.printStackTrace();
            }
        }
        return this.connected;
    }

    @Override
    protected boolean sendRequest(String url, byte[] data) {
        boolean bool = true;
        // The output stream is wrapped once and reused until close() sets it back to null.
        if (this.output == null) {
            if (socket == null)
                return false;
            try {
                // 建立输出流对象 outPutStream
                this.output = new DataOutputStream(socket.getOutputStream());
            } catch (IOException ex) {
                this.errorMessage += "ENO_openDataOutputStream exception.\r\n";
                this.connected = false;
            }
            if (this.output == null)
                return false;
        }
        // 拼出请求消息串
        requestBuffer = new StringBuffer();
        // A null body makes a GET; any body, even an empty array, makes a POST with a
        // Content-Length header.
        if (data == null) {
            requestBuffer.append("GET /");
        } else {
            requestBuffer.append("POST /");
        }
        // url a/b gives POST /a/b HTTP/1.1, and a null url gives GET / HTTP/1.1.
        if (url != null) {
            requestBuffer.append(url + " HTTP/1.1\r\n");
        } else {
            requestBuffer.append(" HTTP/1.1\r\n");
        }
        // 上线模式使用X-Online-Host设置域名
        if (this.proxyHost != null) {
            requestBuffer.append("X-Online-Host: " + this.host + "\r\n");
        } else {
            requestBuffer.append("Host: " + this.host + "\r\n");
        }
        requestBuffer.append("Content-Type: application/x-www-form-urlencoded\r\n");
        requestBuffer.append("Accept: image/png, */*\r\n");
        requestBuffer.append("Connection: Keep-Alive\r\n");
        requestBuffer.append("User-Agent: ENO android Client\r\n");
        // If the property is not set, string concatenation writes the text null as the value.
        requestBuffer.append("Content-Language: " + System.getProperty("microedition.locale") + "\r\n");
        if (data != null) {
            // Counts body bytes; a 3-byte body gives Content-Length:3.
            requestBuffer.append("Content-Length:" + data.length);
            requestBuffer.append("\r\n");
        }
        // The empty line ends the header block, and the body follows directly after it.
        requestBuffer.append("\r\n");

        try {
            // 输出请求
            this.output.write(requestBuffer.toString().getBytes());
            // The body goes out unchanged after the header, which getBytes encodes in the platform
            // default charset.
            if (data != null)
                this.output.write(data);
        } catch (IOException ex1) {
            // On false, request() replaces errorMessage with its own send-failure text and closes
            // the streams.
            this.errorMessage += "write exception.\r\n" + ex1.toString();
            bool = false;
        }
        return bool;
    }

    @Override
    protected byte[] readResponse() {
        byte[] response = null;
        // 如果未建立输入流，则建立一个
        if (this.input == null) {
            try {
                // The input stream is opened on the first read and reused for later responses on
                // the same socket.
                this.input = new DataInputStream(socket.getInputStream());
            } catch (IOException ex) {
                this.errorMessage += "ENO_openDataInputStream exception.\r\n"
                        + ex.toString();
            }
            if (this.input == null) {
                return response;
            }
        }
        // Reset before each response so a length or chunked flag from an earlier response is not
        // reused.
        this.contentLength = 0;
        this.chunked = false;

        try {
            // A NumberFormatException from a bad Content-Length escapes readResponseHeader and is
            // caught below, so the result is null.
            readResponseHeader();
            if (this.responseFailed == true) {
                return response;
            }
        } catch (Exception ex1) {
            this.errorMessage += "ENO_ReadSocketHeader exception.\r\n"
                    + ex1.getMessage();
            return response;
        }

        // A positive Content-Length wins; chunked is set only when the header parse stops before
        // the length, and with neither the body runs to end of stream.
        if (this.contentLength > 0) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] block = new byte[256];
            try {
                int k = 0, m = 0;
                // With contentLength 600, full reads take 256, 256 and then 88 bytes; a -1 ends
                // the loop early with only the bytes received.
                while ((m < this.contentLength) && (k != -1)) {
                    int nbytes = this.contentLength - m > 256 ? 256
                            : (this.contentLength - m);
                    k = this.input.read(block, 0, nbytes);
                    if (k > 0) {
                        body.write(block, 0, k);
                        m += k;
                    }
                }
            } catch (IOException ex1) {
                // Bytes read before the error are still returned.
                this.errorMessage += "NEO_read exception.\r\n"
                        + ex1.getMessage();
            }
            response = body.toByteArray();
        } else if (this.chunked) {
            response = readChunkedBody();
        } else {
            response = readToEnd();
        }
        return response;
    }

    private byte[] readChunkedBody() {
        // The chunk data accumulates across loop passes and is returned as one array.
        this.chunkBuffer.reset();
        // true only for the first size line, which selects the two-break stop count below.
        boolean bool = true;
        int i = 0;
        while (true) {
            StringBuffer sizeLine = new StringBuffer();
            i = 0;

            try {
                // The first size line ends after one line break, later ones after the data's line break too
                do {
                    int j = this.input.read();
                    if (j == -1) {
                        // End of stream stops the line early; whatever was read is then parsed as
                        // it stands.
                        break;
                    }
                    if ((j == this.cr) || (j == this.lf)) {
                        // Other bytes do not reset the count, so it totals every CR and LF seen on
                        // this line.
                        i++;
                    }
                    sizeLine = sizeLine.append((char) j);
                } while (((bool) && (i != 2)) || ((!bool) && (i != 4)));
            } catch (IOException ex) {
                this.errorMessage += "Read chunked Data Error!"
                        + ex.getMessage();
                return null;
            }
            int k = 0;
            try {
                // trim drops the line breaks, so a line of CR LF 1a CR LF parses as hex 1a, 26
                // bytes; anything after the size that is not hex makes parseInt throw and return
                // null.
                k = Integer.parseInt(sizeLine.toString().trim(), 16);
                if (k != 0) {
                    int m = 0;
                    while (m < k) {
                        int n = k - m;
                        if (n > 256)
                            n = 256;
                        byte[] chunk = new byte[n];
                        // read may return fewer bytes than asked, so m advances by the count
                        // actually read; a -1 at end of stream makes write throw, which returns
                        // null.
                        n = this.input.read(chunk);
                        this.chunkBuffer.write(chunk, 0, n);
                        m += n;
                    }
                }
            } catch (Exception ex) {
                this.errorMessage += "Read chunked Data Error!"
                        + ex.getMessage();
                return null;
            }
            // A zero-size chunk ends the body; any bytes after its size line stay on the stream.
            if (k == 0) {
                return this.chunkBuffer.toByteArray();
            }
            // From now on each size line is preceded by the previous chunk's line break.
            bool = false;
        }
    }

    private void readResponseHeader() {
        StringBuffer header = new StringBuffer();
        // The labeled block lets end of stream skip clearing responseFailed while still running
        // the status checks below.
        readHeader: {
            try {
                int i = 0;
                do {
                    int j = this.input.read();
                    if (j == -1) {
                        this.connected = false;
                        this.errorMessage = "服务器连接断开！";
                        break readHeader;
                    }
                    // i counts consecutive CR or LF bytes and any other byte resets it, so four in
                    // a row, the CR LF CR LF after the last header line, end the header.
                    if ((j == this.cr) || (j == this.lf)) {
                        i++;
                    } else {
                        i = 0;
                    }
                    // Each byte becomes one char on its own, so the header is read one byte per
                    // character.
                    header = header.append((char) j);
                } while (i != 4);
                this.responseFailed = false;
            } catch (IOException ex) {
                this.errorMessage += "ENO_Read Http Header Error!"
                        + ex.getMessage();
                this.responseFailed = true;
                return;
            }
        }
        // Uppercasing makes the searches below case-insensitive and also uppercases the ETag
        // value.
        String headerText = new String(header).toUpperCase();
        // The whole header is searched for 200 OK; without it readResponse returns null and reads
        // no body.
        if (headerText.indexOf("200 OK") == -1) {
            this.responseFailed = true;
            return;
        }
        // Returns before Content-Length and ETag are read, so the ETag flags keep their values
        // from the previous response.
        if (headerText.indexOf("TRANSFER-ENCODING: CHUNKED") != -1) {
            this.chunked = true;
            return;
        }
        String lengthValue = getHeaderValue(headerText, "CONTENT-LENGTH:");
        if (lengthValue != null) {
            // getHeaderValue skips one character after the colon, so CONTENT-LENGTH: 42 gives 42.
            this.contentLength = Integer.parseInt(lengthValue);
        } else {
            // contentLength then stays 0, so readResponse reads the body to end of stream.
            this.errorMessage += "得到content-length时发生异常！";
        }

        try {
            String etag = getHeaderValue(headerText, "ETag:");
            if ((etag != null) && (!"".equals(etag))) {
                // 得到ETag
                if (etag.indexOf(",") > 0) {
                    // Fewer than four parts throws into the empty catch below, and fields set
                    // before the failure keep their new values.
                    String[] etagParts = StringUtil.split(etag, ",");
                    this.enoFlag = Byte.parseByte(etagParts[0].trim());
                    this.packageSize = Integer.parseInt(etagParts[1].trim());
                    this.compressFlag = Byte.parseByte(etagParts[2].trim());
                    this.encryptFlag = Byte.parseByte(etagParts[3].trim());
                } else {
                    // Fixed-width form: 1102400 gives enoFlag 1, last two digits 00, packageSize
                    // 1024 and encryptFlag 0; compressFlag is not changed here.
                    this.enoFlag = Byte.parseByte(etag.substring(0, 1));
                    String tmp = etag.substring(etag.length() - 2);

                    if (Integer.parseInt(tmp) == 0) {
                        this.packageSize = Integer.parseInt(etag
                                .substring(1, etag.length() - 2));
                        this.encryptFlag = Byte.parseByte("0");
                    } else {
                        // Here the character before the last two is skipped: 1512301 gives
                        // packageSize 512 and encryptFlag 1.
                        this.packageSize = Integer.parseInt(etag
                                .substring(1, etag.length() - 3));
                        this.encryptFlag = Byte.parseByte(tmp);
                    }

                }

                DebugLog.log("ENOFlag--------------------------" + this.enoFlag);
                DebugLog.log("ENOPackage-----------------------" + this.packageSize);
                DebugLog.log("Compress-------------------------" + this.compressFlag);
                DebugLog.log("Encrypt--------------------------" + this.encryptFlag);
            } else {
                DebugLog.log("注意ETag为空--------------------------");
                // ETag为空默认为不使用eno
                this.enoFlag = -1;
                this.compressFlag = 0;
                this.encryptFlag = 0;
            }
        } catch (Exception e2) {
        }
    }

    /**
     * Returns the text after name up to the next CR or LF, or null when either argument is null or
     * name is absent; both strings are uppercased first, so the match ignores case.
     */
    private static String getHeaderValue(String header,
            String name) {
        String str = null;
        if ((header == null) || (name == null)) {
            return str;
        }
        header = header.toUpperCase();
        name = name.toUpperCase();
        int i = header.indexOf(name);
        // If no CR or LF follows the value, indexing runs past the array end and the catch leaves
        // the result null.
        try {
            byte[] bytes = header.getBytes();
            if (i != -1) {
                StringBuffer value = new StringBuffer();
                // The start index skips the name and one more character, normally the space after
                // the colon.
                for (int j = i + name.length() + 1; (bytes[j] != 13)
                        && (bytes[j] != 10); j++) {

                    value.append((char) bytes[j]);
                }
                str = value.toString();
            }
        } catch (Exception e) {
        }

        return str;
    }

    @Override
    protected int getRequestSize() {
        // Counts only the header bytes of the latest request, not the body, and gives 0 before any
        // request has been built.
        return this.requestBuffer != null ? this.requestBuffer.toString().getBytes().length : 0;
    }
}
