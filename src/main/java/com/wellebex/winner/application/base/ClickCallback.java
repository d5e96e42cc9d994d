/*
 * Callback that reports a clicked view and a success flag.
 */
package com.wellebex.winner.application.base;

import android.view.View;

public interface ClickCallback
{
	public void onCallback(View v, boolean success);
}
