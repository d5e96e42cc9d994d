package com.wellebex.winner.application.hsactivity.hybird;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.wellebex.hybrid.HybridView;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

public class HybridBrowserActivity extends AbstractActivity {
    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.info_hybrid_main_activity);
        HybridView hybridView = (HybridView) findViewById(R.id.gapview);
        getIntent().putExtra("backgroundColor", Color.BLACK);
        Intent intent = getIntent();
        String url;
        // The activity_id extra must be present; if it is null, equals throws.
        if (intent.getStringExtra("activity_id").equals("1-18"))
            url = getWinnerApplication().getConfigManager().getConfig("web_url_info");
        else
            url = intent.getStringExtra("web_url");
        // finish() only schedules closing, so the code below still runs; this is why the next line
        // checks for null again.
        if (url == null || url.length() == 0)
            finish();
        if (url != null && url.startsWith("localhost://")) {
            url = url.replace("localhost://", "file:///android_asset/www");
        }
        hybridView.loadUrl(url);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        return null;
    }

    @Override
    public void handleLeftHomeButton() {
        HybridView hybridView = (HybridView) findViewById(R.id.gapview);
        if (!hybridView.backHistory()) {
            super.handleLeftHomeButton();
        }
    }
}
