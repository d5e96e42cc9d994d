/*
 * Speaks a minimal HTTP/1.1 over a raw keep-alive socket and routes each response to a registered
 * callback. connect opens the socket, to serverHost:serverPort when onlineHost is set and to
 * address:port otherwise, and starts a ReceiveLoop thread. sendMessage tags each non-heartbeat
 * request with a rising id, stores its callback under that id and posts the url as the body. On
 * the receive thread, readHeader parses the ETag into the inherited requestId, encodingFlag,
 * compressType and encryptType, the body is read by Content-Length or in chunks, and handleData
 * decodes it and hands the packets to the callback or, for id 0, to the topic subscriber.
 */
package com.a.c.b.net;

import com.net.connection.CipherHelper;
import com.net.connection.client.callback.Callback;
import com.net.connection.client.callback.HeartbeatCallback;
import com.net.connection.client.callback.ProgressCallback;
import com.net.connection.client.callback.PushCallback;
import com.net.connection.client.callback.ResultCallback;
import com.net.connection.debug.DebugLog;
import com.net.data.Packet;
import com.net.util.StringUtil;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.Map;

public class HttpSocketConnection extends AbstractConnection {
	/**
	 * Static, so setSessionKey on any connection changes the key every instance decodes with.
	 */
	private static String sessionKey;
	private String sessionName;
	private CipherHelper codec;
	private byte crByte = (byte) 0x0d;
	private byte lfByte = (byte) 0x0a;
	/**
	 * Static counter shared by all connections, so ids stay distinct across instances within the
	 * process.
	 */
	private static int requestCounter = 0;
	private Socket socket = null;
	private ByteArrayOutputStream chunkBuffer = new ByteArrayOutputStream();
	/**
	 * Stays true until readHeader sees the full header of a 200 response, and receive returns null
	 * while it is true.
	 */
	private boolean headerPending = true;
	private boolean chunked = false;
	private boolean reconnectAllowed = true;
	Thread receiveThread = null;

	private String paramSeparator = "&";
	private String urlSeparator = "&";

	private int pendingCount = 0;

	public HttpSocketConnection(String address, int port) {
		super(address, port);
	}

	// returns the rest of the header line that follows the key
	private static String findHeaderValue(String headerStr, String key) {
		String result = null;
		// Both sides are uppercased, so the lookup ignores case and the returned value comes back
		// uppercased.
		if (headerStr != null && key != null) {
			headerStr = headerStr.toUpperCase();
			key = key.toUpperCase();
			int index = headerStr.indexOf(key);
			// A line with no CR or LF runs past the end of the bytes, which is caught below and
			// leaves result null.
			try {
				byte[] b = headerStr.getBytes();
				if (index != -1) {
					StringBuffer buf = new StringBuffer();
					// Skips the key and one more character, the space after the colon. For
					// "CONTENT-LENGTH: 42\r\n" the copy starts at "4" and stops at the CR, giving
					// "42".
					int ptr = index + key.length() + 1;
					while (b[ptr] != 0x0d && b[ptr] != 0x0a) {
						buf.append((char) b[ptr++]);
					}
					result = buf.toString();
				}
			} catch (Exception e) {
			}
		}
		return result;
	}

	/**
	 * Decodes one response body and dispatches it using the inherited per-response fields. Returns
	 * false on a decode failure or when encodingFlag marks a server error, and true otherwise.
	 */
	private boolean handleData(byte[] buf) {
		boolean result = false;
		byte[] data = null;

		// Looked up before decoding, so that a decode failure can still be reported to the waiting
		// request.
		Callback callback = (Callback) callbacks.get(requestId);
		try {
			DebugLog.log("____________________数据开始解码");
			data = decodeData(buf, encryptType, sessionKey, compressType);
			DebugLog.log("____________________数据解码ok");
			result = true;
		} catch (Exception e) {
			e.printStackTrace();

			if (callback != null)
				callback.onError(2, "数据编码解析错误！");
			result = false;
			return result;
		}
		// A positive flag means the decoded body is error text from the server, which is passed on
		// through onError with code 2.
		if (this.getEncodingFlag() > 0) {
			String err = StringUtil.bytesToString(data, 0, data.length);
			DebugLog.log("____________________后台返回了错误消息！" + err);

			if (callback != null)
				callback.onError(2, "后台提示：" + err);

			result = false;
		} else {
			if (requestId == 0) {
				// request id 0 marks a pushed message, routed by its topic
				try {
					Packet[] packetArray = Packet.parse(data, 0);
					// The topic is the header text up to the first '|': a header "news|12" goes to
					// the subscriber stored under "news".
					String topic = packetArray[0].getHeaderText().split("\\|")[0];
					PushCallback pushCallback = (PushCallback) subscribers
							.get(topic);
					// A push with no matching subscriber is dropped and leaves lastActivity
					// unchanged.
					if (pushCallback != null) {
						pushCallback.onPush(packetArray);
						lastActivity = System.currentTimeMillis();
					}
				} catch (Exception exp) {
					// Parse or cast failures on a push are only printed and do not reach
					// ReceiveLoop.
					exp.printStackTrace();
				}
			} else {
				if (callback != null) {
					Packet[] packetArray = Packet.parse(data, 0);
					// A PushCallback answer confirms a subscription. Older entries pointing at
					// this callback are removed, and it is then stored under the first field of
					// the first packet, so later pushes with that topic reach it.
					if (PushCallback.class.isInstance(callback)) {
						PushCallback pushCall = (PushCallback) callback;
						for (Iterator it = subscribers.entrySet()
								.iterator(); it.hasNext();) {
							Map.Entry e = (Map.Entry) it.next();
							if (callback.equals(e.getValue()))
								it.remove();
						}

						subscribers.put(packetArray[0].getField(0), pushCall);

						DebugLog.log("订阅成功：加入到推送堆栈:=" + packetArray[0].getField(0));

						pushCall.onResult(packetArray);
					} else {
						ResultCallback resultCall = (ResultCallback) callback;
						resultCall.onResult(packetArray);
					}
				}
			}
			// Each answered request drops its callback, so a later response with the same id finds
			// nothing. Subscriber entries are kept in subscribers and are not touched here.
			if (callback != null) {
				callbacks.remove(Integer.valueOf(requestId));
			}
		}
		return result;
	}

	/**
	 * Undoes the transport coding in a fixed order: decryption with the session key first, then
	 * decompression. A type of 0 skips that stage, and a null from either stage becomes an
	 * exception that handleData reports through onError.
	 */
	private byte[] decodeData(byte[] data, byte encryptType, String sessionKey,
			byte zipType) throws Exception {
		if (codec == null)
			codec = new CipherHelper();
		if (codec != null && encryptType != (byte) 0x00) {
			data = codec.processWithKey(data, encryptType, sessionKey, false);
		}
		if (data == null) {
			throw new Exception("数据解码错误。");
		}
		if (codec != null && zipType != (byte) 0x00) {
			data = codec.processData(data, zipType, false);
		}
		if (data == null) {
			throw new Exception("数据解压缩错误。");
		}
		return data;
	}

	/**
	 * Each call starts a new thread that runs ReceiveLoop on this connection at maximum priority.
	 */
	private void startReceiveThread() {
		ReceiveLoop receiver = new ReceiveLoop(this);
		receiveThread = new Thread(receiver);
		receiveThread.setPriority(Thread.MAX_PRIORITY);
		receiveThread.start();
	}

	/**
	 * Reads the status line and headers byte by byte, then fills contentLength, chunked and the
	 * ETag-derived fields. An IOException or the end of the stream clears connected.
	 */
	private void readHeader() {
		StringBuffer header = new StringBuffer();
		try {
			int b, emptyLine = 0;
			while (true) {
				b = input.read();
				if (b == -1) {
					connected = false;
					break;
				}
				// emptyLine counts consecutive CR and LF bytes, so a count of 4 means the blank
				// line "\r\n\r\n" that closes the header.
				if (b == crByte || b == lfByte) {
					emptyLine++;
				} else {
					emptyLine = 0;
				}
				header = header.append((char) b);
				if (emptyLine == 4) {
					headerPending = false;
					break;
				}
			}
		} catch (IOException e) {
			errorLog += "Read Http Header Error!" + e.getMessage();

			connected = false;
			return;
		}
		String heads = new String(header);
		heads = heads.toUpperCase();
		// Any status other than 200 OK leaves headerPending true, so receive returns null without
		// reading a body.
		if (heads.indexOf("200 OK") == -1) {
			headerPending = true;
			return;
		}

		if (heads.indexOf("TRANSFER-ENCODING: CHUNKED") != -1) {
			chunked = true;
		}

		String strContentLength = findHeaderValue(heads, "CONTENT-LENGTH:");
		if (strContentLength != null) {
			// A non-numeric value throws NumberFormatException, which is not caught here and ends
			// up in ReceiveLoop's handler.
			contentLength = Integer.parseInt(strContentLength);
		} else {
			errorLog += "得到content-length时发生异常！";
		}

		// the ETag header carries the response flag, request id and coding types
		String Etag = findHeaderValue(heads, "ETag:");
		DebugLog.log("包头数据：" + Etag);
		if (Etag == null)
		{
			requestId = -1;
		}
		if (Etag != null && !"".equals(Etag)) {
			if (Etag.indexOf(",") > 0) {
				// Comma form flag,id,compress,encrypt: "0,5,1,2" gives encodingFlag 0, requestId
				// 5, compressType 1 and encryptType 2.
				String[] etagParts = StringUtil.split(Etag, ",");
				encodingFlag = Byte.parseByte(etagParts[0].trim());
				DebugLog.log("ENOFlag=" + encodingFlag);
				requestId = Integer.parseInt(etagParts[1].trim());
				compressType = Byte.parseByte(etagParts[2].trim());
				encryptType = Byte.parseByte(etagParts[3].trim());
			} else {
				// Compact form: the first digit is the flag and the last two digits are the
				// encryption type. "0700" ends in "00", so requestId is "7". "07312" ends in "12",
				// so requestId is the digits from index 1 up to the length minus 3, "7", and
				// encryptType is 12. compressType keeps its previous value here.
				encodingFlag = Byte.parseByte(Etag.substring(0, 1));
				String crypt = Etag.substring(Etag.length() - 2);
				if (Integer.parseInt(crypt) == 0) {
					requestId = Integer.parseInt(Etag.substring(1, Etag
							.length() - 2));
					encryptType = Byte.parseByte("0");
				} else {
					requestId = Integer.parseInt(Etag.substring(1, Etag
							.length() - 3));
					encryptType = Byte.parseByte(crypt);
				}
			}
		} else {
			// An empty or absent ETag sets the flag to -1, which receiveAndDispatch reports as
			// invalid data. An absent one has also set requestId to -1 above.
			encodingFlag = (byte) -1;
			compressType = (byte) 0;
			encryptType = (byte) 0;
		}
	}

	public void setLastActivity(long lastActivity) {
		this.lastActivity = lastActivity;
	}

	/**
	 * Writes one request on the kept-alive socket, connecting first if no socket exists. With
	 * sendHead false only the raw body bytes are written, which is how heartbeats go out.
	 */
	public void sendRequest(String urladdr, byte[] data, Callback callback,
			boolean sendHead) throws IOException {
		if (socket == null) {
			this.connect();
		}
		if (urladdr != null && !urladdr.equals("")) {
			// A non-empty urladdr is appended to address itself, so it stays part of address for
			// later connects.
			address += "/" + urladdr;
		}
		if (output == null) {
			output = new DataOutputStream(socket.getOutputStream());
		}
		this.lastActivity = System.currentTimeMillis();
		if (sendHead) {

			StringBuffer buf = new StringBuffer();
			// Example: with data present and urladdr null the request line is "POST / HTTP/1.1".
			if (data == null)
				buf.append("GET /");
			else
				buf.append("POST /");

			if (urladdr != null) {
				buf.append(urladdr + " HTTP/1.1\r\n");
			} else {
				buf.append(" HTTP/1.1\r\n");

			}
			// With onlineHost set, the socket goes to serverHost, and the host is named in
			// X-Online-Host instead of Host.
			if (onlineHost != null) {
				buf.append("X-Online-Host: " + host + "\r\n");
			} else {
				buf.append("Host: " + host + "\r\n");
			}

			buf.append("Content-Type: application/x-www-form-urlencoded\r\n");
			buf.append("Accept: image/png, */*" + "\r\n");
			buf.append("Connection: Keep-Alive" + "\r\n");
			buf.append("User-Agent: ENO android Client" + "\r\n");
			buf
					.append("Content-Language: "
							+ System.getProperty("microedition.locale")
							+ "\r\n");

			if (data != null) {
				buf.append("Content-Length:" + data.length);
				buf.append("\r\n");
			}
			// The empty line ends the header, and Content-Length is sent only when there is a
			// body.
			buf.append("\r\n");

			output.write(buf.toString().getBytes());
			if (ProgressCallback.class.isInstance(callback)) {
				ProgressCallback progressCall = (ProgressCallback) callback;
				// Progress counts the header characters plus the body bytes.
				progressCall.addSentBytes(buf.toString().length() + data.length);
			}

		}
		if (data != null) {
			output.write(data);
			output.flush();
		}

	}

	/**
	 * Returns false after reporting code 1 through onError when the write fails, and true
	 * otherwise.
	 */
	public boolean sendMessage(Callback callback) {
		boolean result = false;
		String url = callback.getUrl();
		if (!HeartbeatCallback.class.isInstance(callback)) {
			// Example: with the counter at 4 and url "a=1", the body is "a=1&tc_packageid=5" and
			// the callback is stored under 5, where a response whose ETag carries 5 finds it.
			requestCounter++;
			url += "&tc_packageid=" + requestCounter;
			DebugLog.log("url: " + url);
			// Registered before sending, so a response that arrives on the receive thread right
			// away still finds its callback.
			callbacks.put(Integer.valueOf(requestCounter), callback);
			DebugLog.log("加入一个请求到队列：" + requestCounter);
			try {
				sendRequest(null, url.getBytes(), callback, true);
			} catch (IOException e) {
				result = false;
				callback.onError(1, "发送请求失败");
				e.printStackTrace();
				return result;
			}
		} else {
			DebugLog.log("心跳包发送");
			try {
				// Heartbeats get no id, no callback entry and no HTTP header.
				sendRequest(null, url.getBytes(), callback, false);
			} catch (IOException e) {
				result = false;
				callback.onError(1, "心跳包发送失败");
				e.printStackTrace();
				return result;
			}
		}
		result = true;
		return result;
	}

	public void setSessionKey(String sKey) {
		sessionKey = sKey;
	}

	public Socket getSocket() {
		return socket;
	}

	/**
	 * Synchronized so two callers cannot open sockets over each other. It closes any previous
	 * socket first and returns whether the new one connected.
	 */
	public synchronized boolean connect() {
		connected = true;

		String MAChost = null;
		int MAPport;
		closeSocket();
		setAddress(address);
		if (httpConnection == null) {
			parseUrl();
			if (onlineHost != null) {
				MAChost = serverHost;
				MAPport = serverPort;
			} else {
				MAChost = address;
				MAPport = port;
			}

			try {
				// host becomes address:port, replacing the host part parseUrl derived, and is what
				// the Host header sends.
				host = address + ":" + port;

				DebugLog.log("网络连接类型 socket：" + MAChost + "   " + MAPport);

				InetSocketAddress socketServer = new InetSocketAddress(MAChost,
						MAPport);
				this.socket = new Socket();
				// this.timeout, 10000 ms by default, bounds the connect attempt, and a failure
				// only clears connected.
				socket.connect(socketServer, this.timeout);

				socket.setKeepAlive(true);

			} catch (UnknownHostException ex) {
				ex.printStackTrace();
				connected = false;
			} catch (IOException ex) {
				ex.printStackTrace();
				connected = false;
			}
			// The receive thread starts even after a failed connect, and ReceiveLoop then ends
			// after one pass because the socket is not connected.
			startReceiveThread();
		}
		return connected;
	}

	/**
	 * Returns the body of the next 200 response. It returns null when the header was not a full
	 * 200 response or the stream ended mid-body.
	 */
	public byte[] receive() throws IOException {
		byte[] result = null;
		if (input == null) {
			input = new DataInputStream(this.socket.getInputStream());
		}
		// Reset so that a response without Content-Length does not reuse the previous length and
		// instead falls through to the chunked branch or null.
		contentLength = 0;

		this.readHeader();
		if (headerPending) {
			return result;
		}

		if (contentLength > 0) {
			ByteArrayOutputStream body = new ByteArrayOutputStream(Math.min(contentLength, 2048));
			byte[] piece = new byte[256];
			int offset = 0, readed = 0;
			// Reads in pieces of at most 256 bytes. A -1 from read clears connected, and the next
			// pass returns null.
			while (offset < contentLength) {
				if (readed == -1)
					return null;
				int tmp = contentLength - offset;
				if (tmp > 256)
					tmp = 256;
				readed = input.read(piece, 0, tmp);
				if (readed == -1) {
					connected = false;
				} else {
					body.write(piece, 0, readed);
				}
				offset += readed;
			}
			result = body.toByteArray();
		} else if (chunked) {
			result = readChunked();
		}
		return result;
	}

	// the first size line ends after one CRLF; later ones also take the CRLF closing the previous chunk
	public byte[] readChunked() {
		chunkBuffer.reset();
		boolean first = true;

		while (true) {
			StringBuffer header = new StringBuffer();
			int b, emptyLine = 0;
			try {
				while (true) {
					b = input.read();
					if (b == -1)
						break;
					// Unlike in readHeader, emptyLine is not reset by other bytes, so it counts
					// every CR and LF byte of this size line.
					if (b == crByte || b == lfByte)
						emptyLine++;
					header = header.append((char) b);

					if (first && emptyLine == 2) {
						break;
					}
					if (!first && emptyLine == 4) {
						break;
					}
				}
			} catch (IOException e) {
				connected = false;
				errorLog += "Read chunked Data Error!" + e.getMessage();
				return null;
			}
			int dataLength = 0;
			try {

				// The size is hex: "\r\n1a\r\n" trims to "1a", which is 26 bytes, and a size of 0
				// is the last chunk and ends the loop.
				dataLength = Integer.parseInt(header.toString().trim(), 16);
				if (dataLength != 0) {
					int bytesRead = 0;
					while (bytesRead < dataLength) {
						int bytesRemaining = dataLength - bytesRead;
						int bytesToRead = bytesRemaining > 256 ? 256
								: bytesRemaining;
						byte[] buffer = new byte[bytesToRead];
						// read may return fewer bytes than asked, so bytesRead advances by the
						// count actually read.
						int l = input.read(buffer);
						chunkBuffer.write(buffer, 0, l);
						bytesRead += l;
					}
				}
			} catch (Exception e) {
				errorLog += "Read chunked Data Error!" + e.getMessage();
				return null;
			}
			if (dataLength == 0)
				break;
			first = false;
		}

		return chunkBuffer.toByteArray();
	}

	/**
	 * Drops the receive thread reference without stopping it and closes the socket. It then closes
	 * and nulls the streams, so receive and sendRequest wrap the next socket's streams.
	 */
	public void closeSocket() {

		if (receiveThread != null)
			receiveThread = null;
		try {
			if (this.socket != null) {
				this.socket.close();
			}
			if (this.input != null) {
				this.input.close();
				this.input = null;
			}
			if (this.output != null) {
				this.output.close();
				this.output = null;
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		}

	}

	public long getLastActivity() {
		return lastActivity;
	}

	/**
	 * True only for a socket that exists, has connected and is not closed. isConnected and
	 * ReceiveLoop rely on it.
	 */
	public boolean isSocketConnected() {
		return socket != null && !socket.isClosed() && socket.isConnected();
	}

	/**
	 * Runs one receive and dispatch cycle. The callback is looked up after receive, so requestId
	 * is the one set by this response's ETag.
	 */
	public boolean receiveAndDispatch() throws IOException {
		boolean result = false;
		byte[] buffer = receive();
		Callback callback = (Callback) callbacks.get(requestId);
		if (buffer != null) {
			result = true;


			if (ProgressCallback.class.isInstance(callback)) {
				ProgressCallback progressCall = (ProgressCallback) callback;
				progressCall.addReceivedBytes(buffer.length);
			}
			// A flag of -1 (no usable ETag) reports an error and makes the result false, but
			// handleData still runs on the body.
			if (encodingFlag == (byte) -1) {
				if (callback != null) {
					callback.onError(2, "数据非法，请稍后重试!");
				}
				result = false;
			}
			this.handleData(buffer);
		}
		return result;
	}

	public byte getEncodingFlag() {
		return encodingFlag;
	}

	public String getSessionKey() {
		return sessionKey;
	}

	public String getUrlSeparator() {
		return urlSeparator;
	}

	public String getSessionName() {
		return sessionName;
	}

	public boolean isConnected() {
		return this.isSocketConnected();
	}

}
