/*
 * Reuses the account register view as a login screen: after the parent's setup, it shows the
 * activation control the parent hid and hides the register button and all verification-code
 * controls.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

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
        // This must run first, because the parent's setup hides the activation control that the
        // next line shows again.
        super.initIfsViews();
        findViewById(R.id.activation).setVisibility(View.VISIBLE);
        findViewById(R.id.btn_register).setVisibility(View.GONE);
        findViewById(R.id.register_get_verify).setVisibility(View.GONE);
        findViewById(R.id.verify_tv).setVisibility(View.GONE);
        findViewById(R.id.register_verify).setVisibility(View.GONE);
    }
}
