package com.wellebex.sdk.comm.net.event;

import com.wellebex.core.api.common.message.field.Header;
import com.wellebex.core.api.message.Message;
import com.wellebex.sdk.common.net.event.NetworkEvent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One message of the app's own wire format: a header (system, sub system, function id, request id,
 * return code, error number and text), named string fields and a body.
 * <p>
 * A frame on the socket is {@code int length} followed by {@link #toBytes()}:
 * systemNo, subSystemNo, functionId, requestId, returnCode (ints), errorNo, errorInfo (strings),
 * the field count and its key/value string pairs, then the body length and the body bytes.
 * A string is an int byte count (-1 for null) followed by its UTF-8 bytes.
 * <p>
 * A packet class builds its body in {@link #getBody()} and reads it back in its byte[] constructor.
 * As a message-centre {@link Message}, the named fields carry the message (ints and string
 * arrays as text, array elements joined by U+0001), the function id is its type and the body
 * table its data set.
 * A packet made by {@code PacketFactory.create()} is a holder: the packets added with addBody go out
 * one frame each under the holder's request id, and each reply comes back as its own Packet.
 */
public class Packet implements Message, NetworkEvent {
	/** Joins the elements of a string array field. */
	private static final String ARRAY_SEPARATOR = "\u0001";

	public static final String SUCCESS = "0";

	protected int systemNo;
	protected int subSystemNo;
	protected int functionId;
	protected int requestId;
	protected int returnCode;
	protected String errorNo = SUCCESS;
	protected String errorInfo = "";
	protected final Map<String, String> fields = new LinkedHashMap<String, String>();
	protected byte[] body;
	protected final List<Packet> bodies = new ArrayList<Packet>();
	private Object tag;

	public Packet() {
	}

	public Packet(int systemNo, int functionId) {
		this.systemNo = systemNo;
		this.functionId = functionId;
	}

	public Packet(byte[] body) {
		this.body = body;
	}

	/** Reads a whole frame payload (as written by toBytes) into a new Packet. */
	public static Packet fromBytes(byte[] frame) throws IOException {
		Packet p = new Packet();
		p.readFrame(frame);
		return p;
	}

	protected void readFrame(byte[] frame) throws IOException {
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(frame));
		systemNo = in.readInt();
		subSystemNo = in.readInt();
		functionId = in.readInt();
		requestId = in.readInt();
		returnCode = in.readInt();
		errorNo = readString(in);
		errorInfo = readString(in);
		int n = in.readInt();
		if (n < 0 || n > in.available()) {
			throw new IOException("bad field count " + n);
		}
		fields.clear();
		for (int i = 0; i < n; i++) {
			String k = readString(in);
			fields.put(k, readString(in));
		}
		int len = in.readInt();
		if (len > in.available()) {
			throw new IOException("body longer than the frame");
		}
		body = len < 0 ? null : new byte[len];
		if (body != null) {
			in.readFully(body);
		}
	}

	/** The frame payload: header, fields and body. */
	public byte[] toBytes() {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bos);
			out.writeInt(systemNo);
			out.writeInt(subSystemNo);
			out.writeInt(functionId);
			out.writeInt(requestId);
			out.writeInt(returnCode);
			writeString(out, errorNo);
			writeString(out, errorInfo);
			out.writeInt(fields.size());
			for (Map.Entry<String, String> e : fields.entrySet()) {
				writeString(out, e.getKey());
				writeString(out, e.getValue());
			}
			byte[] b = getBody();
			out.writeInt(b == null ? -1 : b.length);
			if (b != null) {
				out.write(b);
			}
			out.flush();
			return bos.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public static void writeString(DataOutputStream out, String s) throws IOException {
		if (s == null) {
			out.writeInt(-1);
			return;
		}
		byte[] b = s.getBytes(StandardCharsets.UTF_8);
		out.writeInt(b.length);
		out.write(b);
	}

	public static String readString(DataInputStream in) throws IOException {
		int len = in.readInt();
		if (len < 0) {
			return null;
		}
		if (len > in.available()) {
			throw new IOException("string longer than the data");
		}
		byte[] b = new byte[len];
		in.readFully(b);
		return new String(b, StandardCharsets.UTF_8);
	}

	// ---- body ----

	/** The body bytes; packet classes override this to build theirs. */
	public byte[] getBody() {
		return body;
	}

	public void setBody(byte[] body) {
		this.body = body;
	}

	public byte[] getData() {
		return getBody();
	}

	public byte[] getMessageBody() {
		return getBody();
	}

	public byte[] getPayload() {
		return getBody();
	}

	public byte[] getResponseData() {
		return getBody();
	}

	public byte[] getContent() {
		return getBody();
	}

	public byte[] getBuffer() {
		return getBody();
	}

	/** Adds a packet to send along under this packet's request id. */
	public void addBody(Packet packet) {
		if (packet != null) {
			bodies.add(packet);
		}
	}

	public void setBody(Packet packet) {
		bodies.clear();
		addBody(packet);
	}

	public void add(Packet packet) {
		addBody(packet);
	}

	public void addData(Packet packet) {
		addBody(packet);
	}

	public void addRequest(Packet packet) {
		addBody(packet);
	}

	public List<Packet> getBodies() {
		return bodies;
	}

	// ---- named fields ----

	public void setField(String key, String value) {
		fields.put(key, value);
	}

	public String getField(String key) {
		return fields.get(key);
	}

	public Map<String, String> getFields() {
		return fields;
	}

	// ---- header ----

	public int getSystemNo() {
		return systemNo;
	}

	public void setSystemNo(int systemNo) {
		this.systemNo = systemNo;
	}

	public int getSubSystemNo() {
		return subSystemNo;
	}

	public void setSubSystemNo(int subSystemNo) {
		this.subSystemNo = subSystemNo;
	}

	public int getFunctionId() {
		return functionId;
	}

	public void setFunctionId(int functionId) {
		this.functionId = functionId;
	}

	/** The function id; quote callers call it the packet's type. */
	public int getType() {
		return functionId;
	}

	public int getMessageType() {
		return functionId;
	}

	public void setRequestCode(int functionId) {
		this.functionId = functionId;
	}

	/** The packet's route: system number, sub system number and function id. */
	public String getDataPath() {
		return systemNo + "/" + subSystemNo + "/" + functionId;
	}

	public int getRequestId() {
		return requestId;
	}

	public void setRequestId(int requestId) {
		this.requestId = requestId;
	}

	public int getSenderId() {
		return requestId;
	}

	public int getEventId() {
		return requestId;
	}

	public int getSequenceId() {
		return requestId;
	}

	public int getSeq() {
		return requestId;
	}

	public int getSequence() {
		return requestId;
	}

	public int getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(int returnCode) {
		this.returnCode = returnCode;
	}

	/** The error number as text, "0" on success. */
	public String getErrorNo() {
		return errorNo;
	}

	public void setErrorNo(String errorNo) {
		this.errorNo = errorNo;
	}

	/** The error number as a number: 0 on success or when it is not numeric. */
	public int getErrorNum() {
		try {
			return errorNo == null ? 0 : Integer.parseInt(errorNo.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public int getErrorCode() {
		return getErrorNum();
	}

	public String getErrorInfo() {
		return errorInfo == null ? "" : errorInfo;
	}

	public void setErrorInfo(String errorInfo) {
		this.errorInfo = errorInfo;
	}

	public String getErrorMessage() {
		return getErrorInfo();
	}

	public String getErrorMsg() {
		return getErrorInfo();
	}

	public String getMessage() {
		return getErrorInfo();
	}

	/** Sets the error of a reply that failed: return code, number and text. */
	public void setError(int returnCode, String errorNo, String errorInfo) {
		this.returnCode = returnCode;
		this.errorNo = errorNo;
		this.errorInfo = errorInfo;
	}

	/** Copies the header of another packet (a reply takes its request's routing). */
	public void copyHeader(Packet other) {
		systemNo = other.systemNo;
		subSystemNo = other.subSystemNo;
		functionId = other.functionId;
		requestId = other.requestId;
		returnCode = other.returnCode;
		errorNo = other.errorNo;
		errorInfo = other.errorInfo;
	}

	public Object getTag() {
		return tag;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

	@Override
	public String toString() {
		return "Packet[" + systemNo + "/" + subSystemNo + "/" + functionId + " #" + requestId + " rc=" + returnCode
				+ " err=" + errorNo + " " + getErrorInfo() + "]";
	}

	// ---- Message ----

	@Override
	public void removeField(int fieldIndex) {
		Iterator<String> it = fields.keySet().iterator();
		for (int i = 0; it.hasNext(); i++) {
			it.next();
			if (i == fieldIndex) {
				it.remove();
				return;
			}
		}
	}

	@Override
	public void setStringField(String fieldKey, String fieldValue) {
		fields.put(fieldKey, fieldValue);
	}

	@Override
	public void setStringArrayField(String fieldKey, String[] fieldValues) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; fieldValues != null && i < fieldValues.length; i++) {
			if (i > 0) {
				sb.append(ARRAY_SEPARATOR);
			}
			sb.append(fieldValues[i] == null ? "" : fieldValues[i]);
		}
		fields.put(fieldKey, sb.toString());
	}

	@Override
	public void setBytesField(String fieldKey, byte[] fieldValue) {
		fields.put(fieldKey, fieldValue == null ? null : Base64.getEncoder().encodeToString(fieldValue));
	}

	@Override
	public void setIntField(String fieldKey, int fieldValue) {
		fields.put(fieldKey, String.valueOf(fieldValue));
	}

	/** Reads a frame payload starting at offset into this packet. */
	@Override
	public void parseBytes(byte[] bytes, int offset) {
		try {
			readFrame(Arrays.copyOfRange(bytes, offset, bytes.length));
		} catch (IOException e) {
			throw new IllegalArgumentException("not a packet frame", e);
		}
	}

	/** The field as a number; 0 when it is missing or not a number. */
	@Override
	public int getIntField(String fieldKey) {
		String v = fields.get(fieldKey);
		try {
			return v == null ? 0 : Integer.parseInt(v.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** The text of the error a reply carries. */
	@Override
	public String getSource() {
		return getErrorInfo();
	}

	@Override
	public void setFieldPair(String key, String value) {
		fields.put(key, value);
	}

	@Override
	public void setType(int type) {
		this.functionId = type;
	}

	/** Non-zero (the return code) when the message is an error reply. */
	@Override
	public int getSize() {
		return returnCode;
	}

	@Override
	public String[] getStringArray(String fieldKey) {
		String v = fields.get(fieldKey);
		return v == null ? null : v.split(ARRAY_SEPARATOR, -1);
	}

	@Override
	public String getStringField(String fieldKey) {
		return fields.get(fieldKey);
	}

	@Override
	public int getFieldCount() {
		return fields.size();
	}

	@Override
	public Header getHeader() {
		return new Header(this);
	}

	@Override
	public Header getDatasets() {
		return getHeader();
	}

	/** Marks the message as a reply (field 7, the direction, set to 1). */
	@Override
	public void changeToResponse() {
		fields.put("7", "1");
	}
}
