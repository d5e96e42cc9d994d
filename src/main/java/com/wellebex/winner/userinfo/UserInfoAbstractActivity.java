/*
 * Base for these screens: onCreate pushes the activity onto the stack manager and runs a fixed
 * setup order, and finish pops it again. The custom title is requested before setContentLayout
 * because window features must be requested before content is set. initTitleBar then installs the
 * title layout and looks up its views, which initData, afterInit and setBackListener rely on. Both
 * the back key and the title back button end in goBack.
 */
package com.wellebex.winner.userinfo;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.winner.application.menu.ActivityStackManager;
import com.wellebex.stockwinner.dhzq.R;

public abstract class UserInfoAbstractActivity extends Activity {

    protected TextView titleText;

    protected ImageButton backButton;

    protected TextView rightText;

    protected ImageView rightImage;

    protected void initData(){}

    protected abstract void setContentLayout();

    protected void requestCustomTitle() {
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
    }

    protected void setBackListener() {
        // backButton stays null if the title layout has no left_back_button view; setBackListener
        // runs last in onCreate, after initTitleBar has looked it up.
        if (backButton != null) {
            backButton.setOnClickListener(new BackClickListener(this));
        }
    }

    protected void initTitleBar(){
        int layoutId = R.layout.user_info_title;
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, layoutId);
        this.backButton = (ImageButton) findViewById(R.id.left_back_button);
        this.rightText = (TextView) findViewById(R.id.TV_right);
        this.rightImage = (ImageView) findViewById(R.id.IM_right);
        this.titleText = (TextView) findViewById(R.id.title_text);
    }

    @Override
    public void finish() {
        ActivityStackManager.getInstance().popActivity(this);
        super.finish();
    }

    protected void afterInit(){}

    public void goBack(){
        finish();
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        ActivityStackManager.getInstance().pushActivity(this);
        this.requestCustomTitle();
        this.setContentLayout();
        this.initTitleBar();
        this.initData();
        this.afterInit();
        this.setBackListener();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is consumed here, so the system default is skipped and subclasses
            // change it by overriding goBack.
            this.goBack();
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }


    public boolean onTouchEvent(MotionEvent motionevent) {
        // When a view holds focus, a touch only hides the soft keyboard and the event is not
        // passed on to super.
        if (null != this.getCurrentFocus()) {
            InputMethodManager inputmanager = (InputMethodManager) this
                    .getSystemService("input_method");
            return inputmanager.hideSoftInputFromWindow(this.getCurrentFocus()
                    .getWindowToken(), 0);
        }
        return super.onTouchEvent(motionevent);
    }
}
