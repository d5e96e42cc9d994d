/*
 * Builds the record-detail dialog in code: a scrolling two-column table above a row of two buttons
 * that both start hidden. setData fills the table from one row of a FieldParser, while
 * setSearchIntent and setClosePositionEnabled decide which buttons show. Both buttons share one
 * click listener that starts a copy of the stored intent, flagged by which button was pressed, and
 * then closes the dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.sdk.comm.packet.base.FieldParser;

/**
 * The detail of one record: each column's name and value, one a row; a screen may add a button to
 * its search screen (setSearchIntent) and, for option holdings, a close-position button that opens
 * the same screen to close the position.
 */
public class DetailDialog extends Dialog {

	private final TableLayout table;
	private final Button searchButton;
	private final Button closeButton;
	private Intent searchIntent;

	public DetailDialog(Context context) {
		super(context);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		table = new TableLayout(context);
		// Column 1 holds the values, so stretching it gives long values the width the captions
		// leave free.
		table.setColumnStretchable(1, true);
		ScrollView scroll = new ScrollView(context);
		scroll.addView(table);
		// Height 0 with weight 1 makes the scroll area take all the height above the buttons, so
		// the buttons stay on screen however many rows the table has.
		root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		LinearLayout buttons = new LinearLayout(context);
		searchButton = new Button(context);
		searchButton.setText("查询");
		searchButton.setVisibility(View.GONE);
		closeButton = new Button(context);
		closeButton.setText("平仓");
		closeButton.setVisibility(View.GONE);
		View.OnClickListener open = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (searchIntent != null) {
					// A copy is started so the close_position extra is never written into the
					// stored intent; a later tap on the other button sends its own flag.
					Intent intent = new Intent(searchIntent);
					intent.putExtra("close_position", v == closeButton);
					getContext().startActivity(intent);
				}
				// The dialog closes even when no intent is set, so with the close button enabled
				// but no search intent a tap only dismisses.
				dismiss();
			}
		};
		searchButton.setOnClickListener(open);
		closeButton.setOnClickListener(open);
		buttons.addView(searchButton);
		buttons.addView(closeButton);
		root.addView(buttons);
		setContentView(root);
	}

	public void setDialogTitle(String title) {
		setTitle(title);
	}

	/** Shows record row of data: one row a column, of the titled columns when it has any. */
	public void setData(FieldParser data, int row) {
		table.removeAllViews();
		// The old rows are removed first, so a null parser or out-of-range row leaves an empty
		// table rather than the previous record.
		if (data == null || row < 0 || row >= data.getRowCount()) {
			return;
		}
		data.setIndex(row);
		// When the parser reports column indexes, columns without a title are skipped; with none,
		// every column is listed.
		boolean titled = data.getColumnIndexes().length > 0;
		for (int i = 0; i < data.getColumnCount(); i++) {
			if (titled && data.getColumnTitle(i) == null) {
				continue;
			}
			TableRow line = new TableRow(getContext());
			TextView name = new TextView(getContext());
			name.setText(data.getColumnCaption(i) + "：");
			TextView value = new TextView(getContext());
			value.setText(data.getString(i));
			line.addView(name);
			line.addView(value);
			table.addView(line);
		}
	}

	public void setSearchIntent(Intent intent) {
		this.searchIntent = intent;
		searchButton.setVisibility(intent == null ? View.GONE : View.VISIBLE);
	}

	/**
	 * Independent of setSearchIntent: the close button can show even when no intent is set.
	 */
	public void setClosePositionEnabled(boolean enabled) {
		closeButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
	}
}
