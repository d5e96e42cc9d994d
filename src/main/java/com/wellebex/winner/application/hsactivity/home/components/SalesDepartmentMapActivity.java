/*
 * Shows a sales department's name and coordinates from the intent and hands the place to an
 * external map app. The three extras are read once in onWellebexCreate and captured by the
 * button's listener.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

/**
 * Where a sales department is: its address and coordinates (the intent's coordinate_name, lat and
 * lon), with a button that opens the place in the phone's map app.
 */
public class SalesDepartmentMapActivity extends AbstractActivity {

	@Override
	public CharSequence getCustomeTitle() {
		return "营业部地图";
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		final String lat = getIntent().getStringExtra("lat");
		final String lon = getIntent().getStringExtra("lon");
		final String name = getIntent().getStringExtra("coordinate_name");
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		int pad = (int) (16 * getResources().getDisplayMetrics().density);
		root.setPadding(pad, pad, pad, pad);
		TextView address = new TextView(this);
		address.setText((name == null ? "" : name) + "\n" + lat + ", " + lon);
		root.addView(address);
		Button open = new Button(this);
		open.setText("在地图中查看");
		open.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A geo URI centred on the point, with the query holding the same point and the
				// name in brackets: lat 31.2, lon 121.5 and no name give
				// geo:31.2,121.5?q=31.2%2C121.5.
				Uri uri = Uri.parse("geo:" + lat + "," + lon + "?q=" + Uri.encode(lat + "," + lon + (name == null ? "" : "(" + name + ")")));
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, uri));
				} catch (android.content.ActivityNotFoundException e) {
					showToast("没有可用的地图应用");
				}
			}
		});
		root.addView(open);
		setContentView(root);
	}
}
