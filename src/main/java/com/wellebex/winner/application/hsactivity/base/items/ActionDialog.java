package com.wellebex.winner.application.hsactivity.base.items;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with a title, any content view and up to three action buttons (positive, negative,
 * neutral, keyed as in DialogInterface). A button hands its click to its listener and closes the
 * dialog; the buttons exist from the start, so they can be disabled before the dialog shows.
 */
public class ActionDialog extends Dialog {

	private final TextView titleView;
	private final FrameLayout contentFrame;
	private final Button positiveButton;
	private final Button negativeButton;
	private final Button neutralButton;

	public ActionDialog(Context context) {
		// A light dialog, as the screens whose views (dark text) its content and title are built from.
		super(context, android.R.style.Theme_Holo_Light_Dialog);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
		titleView = new TextView(context);
		titleView.setTextSize(18);
		titleView.setPadding(pad, pad, pad, pad);
		titleView.setVisibility(View.GONE);
		root.addView(titleView);
		contentFrame = new FrameLayout(context);
		root.addView(contentFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		LinearLayout bar = new LinearLayout(context);
		bar.setOrientation(LinearLayout.HORIZONTAL);
		positiveButton = newButton(context, bar);
		neutralButton = newButton(context, bar);
		negativeButton = newButton(context, bar);
		root.addView(bar);
		super.setContentView(root);
	}

	private static Button newButton(Context context, LinearLayout bar) {
		Button button = new Button(context);
		button.setVisibility(View.GONE);
		bar.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		return button;
	}

	@Override
	public void setTitle(CharSequence title) {
		titleView.setText(title);
		titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
	}

	@Override
	public void setContentView(View view) {
		contentFrame.removeAllViews();
		contentFrame.addView(view);
	}

	/**
	 * The button for DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL.
	 */
	public Button getActionButton(int which) {
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			return positiveButton;
		case DialogInterface.BUTTON_NEGATIVE:
			return negativeButton;
		case DialogInterface.BUTTON_NEUTRAL:
			return neutralButton;
		default:
			return null;
		}
	}

	/**
	 * Shows the button with the text; a click calls the listener (if any) and closes the dialog.
	 */
	public void setActionButton(final int which, CharSequence text, final DialogInterface.OnClickListener listener) {
		Button button = getActionButton(which);
		if (button == null) {
			return;
		}
		button.setText(text);
		button.setVisibility(View.VISIBLE);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onClick(ActionDialog.this, which);
				}
				dismiss();
			}
		});
	}

	public void addButton(int which, CharSequence text, DialogInterface.OnClickListener listener) {
		setActionButton(which, text, listener);
	}
}
