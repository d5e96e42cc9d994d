package com.wellebex.winner.application.hsactivity.register.views;

import android.content.Context;
import android.util.AttributeSet;

import com.wellebex.stockwinner.dhzq.R;

public class IfsLoginView extends IfsRegisterView {
    public IfsLoginView(Context context) {
        super(context);
    }

    public IfsLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initIfsViews() {
        super.initIfsViews();
        findViewById(R.id.activation).setVisibility(0);
        findViewById(R.id.btn_register).setVisibility(8);
        findViewById(R.id.register_get_verify).setVisibility(8);
        findViewById(R.id.verify_tv).setVisibility(8);
        findViewById(R.id.register_verify).setVisibility(8);
    }
}
