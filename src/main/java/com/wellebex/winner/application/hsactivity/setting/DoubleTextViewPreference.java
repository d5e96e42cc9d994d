/*
 * A Preference that shows an extra text value inside its row, taken from a TextView with id text
 * in the preference_text_view layout. setText only stores the string, and onBindView copies it
 * into the view each time the row is bound.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;

public class DoubleTextViewPreference extends Preference {

	private TextView textView;
	
	private String text = "";
	
	public DoubleTextViewPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Used here as the widget layout, placed beside the standard title; the one-argument
        // constructor uses it as the whole row layout instead.
        setWidgetLayoutResource(R.layout.preference_text_view);
    }

    public DoubleTextViewPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWidgetLayoutResource(R.layout.preference_text_view);
    }

    public DoubleTextViewPreference(Context context) {
        super(context);
        setLayoutResource(R.layout.preference_text_view);
    }
    
    public void setText(String text) {
    	// The view is not touched here, so a new value shows only on the next bind; before any
    	// call the row shows an empty string.
    	this.text = text;
    }
    
    @Override
    protected void onBindView(View view) {
    	super.onBindView(view);
    	textView = (TextView) view.findViewById(R.id.text);
    	textView.setText(text);
    }
}
