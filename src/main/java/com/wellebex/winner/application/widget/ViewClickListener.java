package com.wellebex.winner.application.widget;

import android.view.View;

/**
 * A click handler for the views of a list row.
 */
public interface ViewClickListener extends View.OnClickListener {
}
