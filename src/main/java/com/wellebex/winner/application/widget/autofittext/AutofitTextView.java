/*
 * Keeps a single line of text within the view's width by lowering the font one pixel at a time
 * from the size it had when built. The fit is redone when the text changes and when the width
 * changes.
 */
package com.wellebex.winner.application.widget.autofittext;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A one-line text that shrinks its font (down to half its size) until the text fits its width.
 */
public class AutofitTextView extends TextView {

	private float maxTextSize;

	public AutofitTextView(Context context) {
		this(context, null);
	}

	public AutofitTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setSingleLine(true);
		// Read after the superclass has applied the XML attributes, so this is the layout's size
		// in pixels.
		maxTextSize = getTextSize();
	}

	private void refit(int width) {
		int available = width - getPaddingLeft() - getPaddingRight();
		if (available <= 0 || getText() == null) {
			return;
		}
		float size = maxTextSize;
		getPaint().setTextSize(size);
		// Measures with the paint before applying the size. With a 40px start it stops at 20px,
		// even if the text is still too wide.
		while (size > maxTextSize / 2 && getPaint().measureText(getText().toString()) > available) {
			size -= 1;
			getPaint().setTextSize(size);
		}
		setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int before, int after) {
		super.onTextChanged(text, start, before, after);
		// The superclass constructor sets the text before maxTextSize is assigned; while it is
		// still 0 the fit is skipped.
		if (maxTextSize > 0) {
			refit(getWidth());
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (w != oldw) {
			refit(w);
		}
	}
}
