/*
 * Home block that inflates the new-issue widget into the given container and wires its row to
 * IpoClickListener, which chooses the page to open. It loads no data, and its lifecycle callbacks
 * do nothing.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.wellebex.stockwinner.dhzq.R;

public class IpoComponent extends HomeFunctionButtons
{

    Activity activity;

    public IpoComponent(Activity activity1, Handler handler)
    {
        super(activity1, handler);
        activity = activity1;
    }

    @Override
    public void attachTo(ViewGroup viewgroup)
    {
        ((LinearLayout)LayoutInflater.from(activity).inflate(R.layout.ipo_layout_widget, viewgroup)).findViewById(R.id.ipo_ll)
                .setOnClickListener(new IpoClickListener(this));
    }

    @Override
    public void load()
    {
    }

    @Override
    public void onResume()
    {
    }

    @Override
    public void onPause()
    {
    }

}
