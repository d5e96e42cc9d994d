package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * A list to choose one item from, asked while the caller waits: select() shows it and returns
 * the chosen item, or null when it is cancelled.
 */
public class ChoiceDialog {

	private final Context context;
	private final List<?> items;
	private Object result;

	/** Thrown on the main loop to end the wait of select(). */
	private static final class ChoiceMade extends RuntimeException {
	}

	public ChoiceDialog(Context context, List<?> items) {
		this.context = context;
		this.items = items;
	}

	public Object select() {
		final Handler handler = new Handler(Looper.myLooper());
		CharSequence[] labels = new CharSequence[items.size()];
		for (int i = 0; i < labels.length; i++) {
			labels[i] = String.valueOf(items.get(i));
		}
		AlertDialog dialog = new AlertDialog.Builder(context).setTitle("请选择")
				.setItems(labels, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						result = items.get(which);
					}
				}).create();
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						throw new ChoiceMade();
					}
				});
			}
		});
		dialog.show();
		try {
			Looper.loop();
		} catch (ChoiceMade done) {
			// the choice is made; the caller goes on
		}
		return result;
	}
}
