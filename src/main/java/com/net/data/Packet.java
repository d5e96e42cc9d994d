package com.net.data;

import com.wellebex.sdk.common.biz.packet.DataPacket;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * One packet of a reply of the HTTP message connection: a header ("topic|...") and a row of
 * fields, read by number (columns "0", "1", ...). A reply holds several: int count, then for each
 * its header, its field count and its fields (strings as in the packet frames).
 */
public class Packet extends DataPacket {
	private String header = "";

	public static Packet[] parse(byte[] data, int offset) {
		List<Packet> out = new ArrayList<Packet>();
		try {
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(data, offset, data.length - offset));
			int n = in.readInt();
			for (int i = 0; i < n; i++) {
				Packet p = new Packet();
				p.header = readString(in);
				int fields = in.readInt();
				for (int f = 0; f < fields; f++) {
					p.setField(String.valueOf(f), readString(in));
				}
				out.add(p);
			}
		} catch (IOException e) {
			// a cut reply: the packets read so far
		}
		return out.toArray(new Packet[0]);
	}

	public String getHeaderText() {
		return header;
	}

	public String getField(int index) {
		setIndex(0);
		return getString(index);
	}
}
