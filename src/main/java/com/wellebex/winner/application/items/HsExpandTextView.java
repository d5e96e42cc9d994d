/*
 * A TextView folded to two lines ending in an ellipsis. Each tap switches between folded and full,
 * and expanded records which state is shown. Any text set through setContentText or setExpandText
 * starts folded.
 */
package com.wellebex.winner.application.items;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * A long text shown in two lines with an ellipsis; a tap shows it whole, another folds it again.
 */
public class HsExpandTextView extends TextView {

	static final int FOLDED_LINES = 2;
	private boolean expanded;

	public HsExpandTextView(Context context) {
		this(context, null);
	}

	public HsExpandTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The view starts folded even before any text is set.
		fold();
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (expanded) {
					fold();
				} else {
					// Integer.MAX_VALUE lifts the line cap, and a null ellipsize stops the
					// truncation.
					setMaxLines(Integer.MAX_VALUE);
					setEllipsize(null);
					expanded = true;
				}
			}
		});
	}

	private void fold() {
		setMaxLines(FOLDED_LINES);
		setEllipsize(TextUtils.TruncateAt.END);
		expanded = false;
	}

	public void setContentText(CharSequence text) {
		setText(text);
		// New text always folds again, even if the old text was expanded.
		fold();
	}

	public void setExpandText(CharSequence text) {
		setContentText(text);
	}
}
