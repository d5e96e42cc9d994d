/*
 * Unlike the library's PDFView, which renders pages, this is a TextView that only shows the
 * document's name or size and the version from its %PDF- header.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the PDF viewer library's PDFView (com.github.barteksc.pdfviewer; a PDF renderer is
 * not rebuilt): a plain view that, once a document is loaded, says which document it holds (its
 * name or size and its PDF version) instead of drawing its pages. load() may run on any thread.
 */
public class PDFView extends TextView {
	private final Handler handler = new Handler(Looper.getMainLooper());

	public PDFView(Context context) {
		this(context, null);
	}

	public PDFView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
	}

	public Configurator fromFile(File file) {
		return new Configurator(file, null);
	}

	public Configurator fromBytes(byte[] bytes) {
		return new Configurator(null, bytes);
	}

	public void recycle() {
		show("");
	}

	private void show(final CharSequence text) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				setText(text);
			}
		});
	}

	static String pdfVersion(byte[] head, int n) {
		String s = new String(head, 0, Math.max(n, 0), java.nio.charset.StandardCharsets.ISO_8859_1);
		int at = s.indexOf("%PDF-");
		if (at < 0) {
			return null;
		}
		int end = at + 5;
		while (end < s.length() && (Character.isDigit(s.charAt(end)) || s.charAt(end) == '.')) {
			end++;
		}
		return s.substring(at + 5, end);
	}

	public class Configurator {
		private final File file;
		private final byte[] bytes;

		Configurator(File file, byte[] bytes) {
			this.file = file;
			this.bytes = bytes;
		}

		/**
		 * Ignored here; the library uses this flag to turn annotation rendering on or off.
		 */
		public Configurator enableAnnotationRendering(boolean enable) {
			return this;
		}

		/**
		 * Ignored here; the library attaches the handle to the view.
		 */
		public Configurator scrollHandle(DefaultScrollHandle handle) {
			return this;
		}

		public void load() {
			byte[] head = new byte[1024];
			int n;
			String what;
			if (file != null) {
				what = file.getName() + " (" + file.length() + " bytes)";
				try (InputStream in = new FileInputStream(file)) {
					n = in.read(head);
				} catch (IOException e) {
					show("PDF " + file.getName() + ": " + e.getMessage());
					return;
				}
			} else {
				what = bytes.length + " bytes";
				n = Math.min(bytes.length, head.length);
				System.arraycopy(bytes, 0, head, 0, n);
			}
			String version = pdfVersion(head, n);
			show(version == null ? "Not a PDF document: " + what : "PDF " + version + " document: " + what);
		}
	}
}
