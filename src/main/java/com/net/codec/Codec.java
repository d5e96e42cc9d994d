package com.net.codec;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * The connection library's compression: zlib (deflate) both ways.
 */
public final class Codec {
	private Codec() {
	}

	/** Compresses (compress true) or expands the data; null when it cannot be expanded. */
	public static byte[] process(byte[] data, boolean compress) {
		if (data == null) {
			return null;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		if (compress) {
			Deflater d = new Deflater();
			d.setInput(data);
			d.finish();
			while (!d.finished()) {
				out.write(buf, 0, d.deflate(buf));
			}
			d.end();
			return out.toByteArray();
		}
		Inflater inf = new Inflater();
		inf.setInput(data);
		try {
			while (!inf.finished()) {
				int n = inf.inflate(buf);
				if (n == 0 && (inf.needsInput() || inf.needsDictionary())) {
					return null;
				}
				out.write(buf, 0, n);
			}
		} catch (DataFormatException e) {
			return null;
		} finally {
			inf.end();
		}
		return out.toByteArray();
	}
}
