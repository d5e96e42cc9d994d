package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the PDF viewer library's scroll handle (com.github.barteksc.pdfviewer.scroll; the
 * renderer is not rebuilt): a plain view that PDFView takes and, drawing no pages, does not show.
 */
public class DefaultScrollHandle extends View {

	public DefaultScrollHandle(Context context) {
		super(context);
	}
}
