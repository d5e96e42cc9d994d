/*
 * Turns a tap on a home-grid button into ActivityNavigator.openPage, passing the adapter's
 * context, the button text and the view id narrowed to a short.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.view.View;
import android.widget.Button;

import com.wellebex.winner.navigation.ActivityNavigator;

class ButtonClickListener implements View.OnClickListener{
	final ButtonGridAdapter hab;
	
	ButtonClickListener(ButtonGridAdapter hab) {
		this.hab = hab;
	}
	
	@Override
	public void onClick(View v) {
		// A view id of 0 opens nothing.
		if (v.getId() != 0) {
			ActivityNavigator.openPage(hab.context, ((Button) v).getText().toString(), (short) v.getId());
		}
		}
	}
