/*
 * Sends one POST through HttpURLConnection and reads the reply body, taking status flags from the
 * ETag header. connect builds the URL connection once and sets the headers and timeouts.
 * sendRequest writes the body, and readResponse reads the ETag flags (enoFlag, packageSize,
 * compressFlag, encryptFlag) and then the body. requestLog gathers header text whose byte length
 * getRequestSize reports as extra bytes sent.
 */
package com.net.connection;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import com.net.connection.debug.DebugLog;
import com.net.util.StringUtil;

public class HttpConnection extends HttpConnectionBase {

	protected HttpConnection(String host, int portNumber) {
		super(host, portNumber);
		baseUrl = "http://" + host;
		if (port != -1)
			baseUrl = new StringBuilder(String.valueOf(baseUrl)).append(":")
					.append(portNumber).toString();
	}

	StringBuffer requestLog;

	/**
	 * Header failures are ignored, so a refused header does not stop the request.
	 */
	protected void applyHeaders(HttpURLConnection httpConnection) {
		try {
			httpConnection.setRequestProperty("User-Agent", "ENO android Client");
		} catch (Exception e) {
		}
		String locale = System.getProperty("microedition.locale");
		if (locale != null)
			try {
				httpConnection.setRequestProperty("Content-Language", locale);
			} catch (Exception e) {
			}
	}

	@Override
	protected boolean connect() {
		// httpConnection is opened only once per instance; later calls return the stored connected
		// state.
		setBaseUrl(baseUrl);
		if (httpConnection == null) {
			try {
				parseUrl();
				URL url = new URL(fullUrl);
				requestLog = new StringBuffer();
				httpConnection = (HttpURLConnection) url.openConnection();

				// With a proxy set, the real host goes in X-Online-Host.
				if (proxyHost != null) {
					httpConnection.setRequestProperty("X-Online-Host", host);
					requestLog.append("OnlineUrl");
				}

				applyHeaders(httpConnection);
				httpConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				requestLog.append("application/x-www-form-urlencoded");

				httpConnection.setConnectTimeout(timeout);
				httpConnection.setReadTimeout(timeout);
				
				connected = true;
			} catch (Exception e) {
				// errorMessage accumulates text across failures; ConnectionManager reads it when
				// no reply arrives.
				errorMessage += ("连接建立失败！" + e.toString());
				connected = false;
			}

		}
		return connected;
	}

	@Override
	protected boolean sendRequest(String url, byte requestData[]) {
		try {
			if (requestData != null) {
				httpConnection.setRequestMethod("POST");
				httpConnection.setDoOutput(true);
				httpConnection.setDoInput(true);
				httpConnection.setUseCaches(false);
			}
			httpConnection.setRequestProperty("Content-Length", new StringBuilder().append(requestData == null ? 0
							: requestData.length).toString());
			httpConnection.connect();
			if (output == null && requestData != null)
				output = new DataOutputStream(httpConnection.getOutputStream());
		} catch (Exception e) {
			errorMessage += ("openDataOutputStream exception.\r\n" + e.toString());
		}

		boolean success = requestData == null || output != null;
		if (requestData != null) {
			try {
				output.write(requestData);
			} catch (Exception e) {
				success = false;
				errorMessage += ("write exception.\r\n" + e.toString());
			}
		}
		return success;
	}

	@Override
	protected byte[] readResponse() {
		// Reset so a failed read does not report a stale length.
		contentLength = 0;

		if (input == null) {
			try {
				input = new DataInputStream(httpConnection.getInputStream());
			} catch (Exception e) {
				errorMessage += ("读取返回数据错误\r\n" + e.toString());
			}

			if (input == null)
				return null;
		}

		byte inputData[] = null;
		try {
			// Forces the response to be read so the headers below are available; a failure here is
			// only recorded.
			httpConnection.getResponseCode();
		} catch (Exception e) {
			errorMessage += ("getResponseCode exception.\r\n" + e.toString());
		}

		String eno = httpConnection.getHeaderField("ETag");
		if (eno != null && !"".equals(eno)) {
			// ETag "eno,size,compress,encrypt" is split by comma; for example, "0, 120, 1, 2"
			// gives enoFlag 0, packageSize 120, compressFlag 1 and encryptFlag 2.
			if (eno.indexOf(",") > 0) {
				String temp[] = StringUtil.split(eno, ",");
				this.enoFlag = Byte.parseByte(temp[0].trim());
				this.packageSize = Integer.parseInt(temp[1].trim());
				this.compressFlag = Byte.parseByte(temp[2].trim());
				this.encryptFlag = Byte.parseByte(temp[3].trim());
				DebugLog.log((new StringBuilder()).append("ENOFlag--------------------------").append(this.enoFlag).toString());
				DebugLog.log((new StringBuilder()).append("ENOPackage-----------------------").append(this.packageSize).toString());
				DebugLog.log((new StringBuilder()).append("Compress-------------------------").append(this.compressFlag).toString());
				DebugLog.log((new StringBuilder()).append("Encrypt--------------------------").append(this.encryptFlag).toString());
			}
		} else {
			// Without an ETag, mode 0 marks the reply invalid, and both codec flags are cleared so
			// nothing is decoded.
			if (mode == 0)
				enoFlag = -1;
			compressFlag = 0;
			encryptFlag = 0;
			DebugLog.log("注意ETag为空--------------------------");
		}

		contentLength = httpConnection.getContentLength();

		// An unknown length is read to the end of the stream. Otherwise exactly contentLength
		// bytes are read in 256-byte chunks; for example, 600 bytes are read as 256, 256 and 88. A
		// read error or early end of stream returns the bytes received so far.
		if (contentLength <= 0) {
			inputData = readToEnd();
		} else {
			ByteArrayOutputStream received = new ByteArrayOutputStream(Math.min(contentLength, 256));
			byte buffer[] = new byte[256];
			int readed = 0;
			while (readed < contentLength) {
				int bufferLength = contentLength - readed <= 256 ? contentLength
						- readed
						: 256;
				int signal;
				try {
					signal = input.read(buffer, 0, bufferLength);
				} catch (Exception e) {
					errorMessage += ("read exception.\r\n" + e.toString());
					break;
				}
				if (signal == -1)
					break;
				received.write(buffer, 0, signal);
				readed += signal;
			}
			inputData = received.toByteArray();
		}
		return inputData;
	}

	@Override
	protected int getRequestSize() {
		if (requestLog != null) {
			String url = requestLog.toString();
			return url.getBytes().length;
		} else {
			return 0;
		}
	}

}
