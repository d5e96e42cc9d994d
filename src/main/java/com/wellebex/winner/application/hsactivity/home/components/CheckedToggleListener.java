/*
 * Builds the button grid of one panel section on its first checkbox change, then shows or hides it
 * on every toggle. The first call inflates the ViewStub into a NineCaseGridView and makes one
 * button per WidgetEntry through ShowWidgetPanel. It stores the grid in the checkbox tag so later
 * calls reuse it. Checking also posts a ScrollToChildRunnable that brings the grid into view.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.annotation.TargetApi;
import android.os.Handler;
import android.view.View;
import android.view.ViewStub;
import android.widget.CompoundButton;

import com.wellebex.winner.application.base.viewImpl.TradeView.ButtonGridAdapter;

import java.util.ArrayList;

class CheckedToggleListener implements CompoundButton.OnCheckedChangeListener {
	final ShowWidgetPanel owner;
	final ViewStub stub;
	final ArrayList widgets;
	final int index;
	final View view;
	
	CheckedToggleListener(ShowWidgetPanel owner, ViewStub stub, ArrayList widgets, int index, View view){
		this.owner = owner;
		this.stub = stub;
		this.widgets = widgets;
		this.index = index;
		this.view = view;
	}
	

    @TargetApi(11)
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        NineCaseGridView nineCaseGridView;
        // A null tag marks the first call. A ViewStub can be inflated only once, so every later
        // toggle must take the cached grid instead.
        if (buttonView.getTag() == null) {
            nineCaseGridView = (NineCaseGridView) stub.inflate();
            ArrayList<View> list = new ArrayList<View>();
            for(int i = 0; i < widgets.size(); i++) {
            	WidgetEntry entry = (WidgetEntry) widgets.get(i);
            	// titleName is tried before name, and an entry with neither gets the plain button.
            	// index here is the section number and is passed as the lines argument.
            	if(entry.getTitleName() != null) {
            		list.add(owner.createTitledButton(index, entry.jumpId, entry.label, entry.tradeType, entry.index, entry.titleName, null));
            	} else if(entry.getName() != null){
            		list.add(owner.createTitledButton(index, entry.jumpId, entry.label, entry.tradeType, entry.index, null,entry.name));
            	} else{
            		list.add(owner.createWidgetButton(index, entry.jumpId, entry.label, entry.tradeType, entry.index));		
            	}
            }
            ButtonGridAdapter adapter1 = new ButtonGridAdapter(owner, owner.activity, list);
            nineCaseGridView.setAdapter(adapter1);
            buttonView.setTag(nineCaseGridView);
        } else {
            nineCaseGridView = (NineCaseGridView) buttonView.getTag();
        }

        if (isChecked) {
            nineCaseGridView.setVisibility(View.VISIBLE);

            // The runnable reads the grid's height and the section's parents. It is posted so it
            // runs after layout and after the section has been added to its parent, not during
            // this call.
            new Handler().post(new ScrollToChildRunnable(this, nineCaseGridView));

        } else {
            nineCaseGridView.setVisibility(View.GONE);
        }
	}
}
