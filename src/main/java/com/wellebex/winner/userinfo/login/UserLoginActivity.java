/*
 * Shows the app login screen as a ViewPager that cannot be swiped, with a texted-code login on
 * page 0 and a password login on page 1. The listener and callback classes of this package hold
 * the activity and work through its package-private fields, such as phoneValid, keyboardHeight,
 * handler and verifyTask. LoginLayoutListener calls moveLayoutUp and moveLayoutDown as the
 * keyboard hides and shows, and these slide the form with a LoginOffsetTask and cross-fade the
 * header images. A successful login ends in navigateAfterLogin.
 */
package com.wellebex.winner.userinfo.login;

import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.json.JSONException;
import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.navigation.DeviceUuidHelper;
import com.wellebex.winner.navigation.TradeNavigator;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.userinfo.UserInfoAbstractActivity;
import com.wellebex.winner.userinfo.support.VerifyCodeTask;
import com.wellebex.winner.userinfo.view.ScrollViewPage;

import java.util.ArrayList;
import java.util.List;

public class UserLoginActivity extends UserInfoAbstractActivity {
    private final String tag = "UserLoginActivityTag";
    /**
     * Distance the form slides up while the keyboard is shown; initHeadImages sets it to three
     * fifths of the scaled header height.
     */
    private int scrollOffset = 0;
    private View bottomDesc;
    private ImageView headIcon;
    private ImageView headTextIcon;
    View loginRoot;
    private Button passwordLoginButton;
    private Button verifyLoginButton;
    /**
     * Starts true; LoginCheckCallback rewrites it, and LoginSubmitClickListener refuses a password
     * login while it is false.
     */
    boolean phoneValid;
    EditText phoneEdit;
    EditText verifyCodeEdit;
    /**
     * Despite its name, holds the root frame height from the first layout pass; 0 means not
     * measured yet.
     */
    int keyboardHeight;
    View rootFrame;
    EditText passwordEdit;
    EditText passwordPhoneEdit;
    private TextView verifyLoginTypeText;
    private TextView passwordLoginTypeText;
    TextView verifyCodeText;
    private ImageView deleteIcon;
    private TextView forgetPasswordText;
    private TextView registerVerifyText;
    private TextView registerPasswordText;
    /**
     * True while the form is slid up, so each move method acts only on a change of keyboard state
     * and repeated layout passes do nothing.
     */
    private boolean moved = false;
    VerifyCodeTask verifyTask;
    /**
     * Built in the constructor, so it posts to the thread that created the activity;
     * SendVerifyCodeCallback uses it to start the countdown there.
     */
    Handler handler;
    /**
     * Index 0 holds the code page and index 1 the password page; the tab listeners switch pages by
     * these indices.
     */
    List<View> pageViews;
    ViewPager viewPager;
    private LoginOffsetTask scrollTask;
    boolean animate = true;
    private String nextActivityId = null;
    
    public UserLoginActivity() {
        super();
        this.phoneValid = true;
        this.keyboardHeight = 0;
        this.scrollTask = null;
        this.viewPager = null;
        this.pageViews = new ArrayList<>();
        this.handler = new Handler();
    }
    
    /**
     * Slides the form back when the keyboard hides. It passes LoginOffsetTask the form's current
     * screen Y as the start, -Y/30 truncated to int as the step, the constants 30 and 10, and 0 as
     * the end; for Y = -432 the step is 14, since 14.4 is truncated. The head icon fades in, the
     * title image fades out, and the bottom text shows again.
     */
    final void moveLayoutUp() {
        if (this.moved != false) {
            int[] location = new int[2];
            this.loginRoot.getLocationOnScreen(location);
            this.moved = false;
            int step = ((int) (((double) (-location[1])) / 30.0));
            if (this.scrollTask != null) {
                this.scrollTask.cancel(true);
            }
            this.scrollTask = new LoginOffsetTask(this);
            this.scrollTask.execute(new Integer[] {Integer.valueOf(location[1]), Integer.valueOf(step), Integer.valueOf(30), Integer.valueOf(10), Integer.valueOf(0)});
            AlphaAnimation fadeOut = new AlphaAnimation(1.0F, 0.0F);
            fadeOut.setDuration(300);
            fadeOut.setFillAfter(true);
            AlphaAnimation fadeIn = new AlphaAnimation(0.0F, 1.0F);
            fadeIn.setFillAfter(true);
            fadeIn.setDuration(300);
            this.headIcon.startAnimation(fadeIn);
            this.headTextIcon.startAnimation(fadeOut);
            this.bottomDesc.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Slides the form up by scrollOffset when the keyboard appears, passing 0 as the start,
     * -scrollOffset/30 as the step and -scrollOffset as the end; a scrollOffset of 432 gives a
     * step of -14. The head icon fades out while the title image fades in, and the bottom text is
     * hidden without giving up its space.
     */
    final void moveLayoutDown() {
        if (this.moved == false) {
            this.moved = true;
            int step = ((int) (((double) (-(this.scrollOffset)))/30.0));
            if (this.scrollTask != null) {
                this.scrollTask.cancel(true);
            }
            this.scrollTask = new LoginOffsetTask(this);
            this.scrollTask.execute(new Integer[] {Integer.valueOf(0), Integer.valueOf(step), Integer.valueOf(30), Integer.valueOf(10), Integer.valueOf(-(this.scrollOffset))});
            AlphaAnimation fadeOut = new AlphaAnimation(1.0F, 0.0F);
            fadeOut.setDuration(300);
            fadeOut.setFillAfter(true);
            AlphaAnimation fadeIn = new AlphaAnimation(0.0F, 1.0F);
            fadeIn.setFillAfter(true);
            fadeIn.setDuration(300);
            this.headIcon.startAnimation(fadeOut);
            this.headTextIcon.startAnimation(fadeIn);
            // 4 is View.INVISIBLE; the title image is made visible first so its fade-in can be
            // seen.
            if (this.headTextIcon.getVisibility() == 4) {
                this.headTextIcon.setVisibility(View.VISIBLE);
            }
            this.bottomDesc.setVisibility(View.INVISIBLE);
        }
    }
    
    /**
     * scales the header images to the screen width
     */
    private void initHeadImages() {
        int width = this.getWindowManager().getDefaultDisplay().getWidth();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(this.getResources(), R.drawable.login_head, options);
        ImageView headView = ((ImageView) this.findViewById(R.id.IV_user_login_head));
        // Example: a 1080 px wide screen and a 720 x 480 header give a scale of 1.5, a headHeight
        // of 720 and a scrollOffset of (720 / 5) * 3 = 432, using integer division.
        double scale = (((double) width) * 1.0) / ((double) options.outWidth);
        int headHeight = ((int) (((double) options.outHeight) * scale));
        this.scrollOffset = ((headHeight / 5) * 3);
        FrameLayout.LayoutParams headParams = new FrameLayout.LayoutParams(width, headHeight);
        headView.setLayoutParams(headParams);
        headView.setImageResource(R.drawable.login_head);
        this.headIcon = ((ImageView) this.findViewById(R.id.IV_user_login_head_iv));
        BitmapFactory.Options iconOptions = new BitmapFactory.Options();
        iconOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(this.getResources(), R.drawable.login_head_iv, iconOptions);
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(((int) (((double) iconOptions.outWidth) * scale)), ((int) (((double) iconOptions.outHeight) * scale)));
        // 17 is Gravity.CENTER, so the round icon sits centered in the header at the same scale.
        iconParams.gravity = 17;
        this.headIcon.setLayoutParams(iconParams);
        this.headIcon.setImageResource(R.drawable.login_head_iv);
        this.headTextIcon = ((ImageView) this.findViewById(R.id.IV_user_login_head_txt));
        // iconOptions is reused here, so this decode overwrites its outWidth and outHeight with
        // the title image's size.
        BitmapFactory.decodeResource(this.getResources(), R.drawable.login_head_txt, iconOptions);
        int textHeight = ((int) (scale * ((double) iconOptions.outHeight)));
        int textWidth = ((int) (((double) iconOptions.outWidth) * scale));
        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(textWidth, textHeight);
        // Centers the title in the part of the header below scrollOffset: with headHeight 720,
        // scrollOffset 432 and textHeight 88, topOffset is (720 - 432 - 88) / 2 = 100, giving a
        // top margin of 532.
        int topOffset = ((headHeight - this.scrollOffset) - textHeight) / 2;
        textParams.setMargins(0, (topOffset + this.scrollOffset), 0, 0);
        textParams.gravity = 1;
        this.headTextIcon.setLayoutParams(textParams);
        this.headTextIcon.setImageResource(R.drawable.login_head_txt);
    }

    /**
     * overwrite the parent method, set content layout for activity
     */
    @Override
    protected void setContentLayout() {
        setContentView(R.layout.user_login_layout);
       
        // Runs after setContentView because it looks up the header views in that layout.
        initHeadImages();

        rootFrame = findViewById(R.id.FL_user_login_root);
        loginRoot = findViewById(R.id.LL_user_login_root);
        viewPager = ((ViewPager) findViewById(R.id.VP_login_view));
        deleteIcon = ((ImageView) findViewById(R.id.IV_delete));
        bottomDesc = findViewById(R.id.TV_bottom_desc);
    }

    /**
     * overwrite the parent method, load data and store in the member variables
     */
    @Override
    protected void initData() {		
        String phone = AppCore.getInstance().getPreferences().getString("user_telephone");
		nextActivityId = this.getIntent().getStringExtra("next_activity_id");
        View verifyLoginView = View.inflate(this, R.layout.user_login_verify_item, null);
        phoneEdit = ((EditText) verifyLoginView.findViewById(R.id.ET_phone_num));
        verifyCodeEdit = ((EditText) verifyLoginView.findViewById(R.id.ET_verify_num));
        verifyCodeText = ((TextView) verifyLoginView.findViewById(R.id.TV_get_verify_num));
        verifyLoginButton = ((Button) verifyLoginView.findViewById(R.id.BT_login));
        registerVerifyText = ((TextView) verifyLoginView.findViewById(R.id.TV_rigister));
        verifyLoginTypeText = ((TextView) verifyLoginView.findViewById(R.id.TV_login_type));
        pageViews.add(verifyLoginView);
		View passwordLoginView = View.inflate(this, R.layout.user_login_password_item, null);
        this.passwordPhoneEdit = ((EditText) passwordLoginView.findViewById(R.id.ET_phone_num));
        passwordEdit = ((EditText) passwordLoginView.findViewById(R.id.ET_password));
        forgetPasswordText = ((TextView) passwordLoginView.findViewById(R.id.TV_forget_password));
        passwordLoginButton = ((Button) passwordLoginView.findViewById(R.id.BT_login));
        registerPasswordText = ((TextView) passwordLoginView.findViewById(R.id.TV_rigister));
        passwordLoginTypeText = ((TextView) passwordLoginView.findViewById(R.id.TV_login_type));
        pageViews.add(passwordLoginView);
		
        // Only a stored value that is 11 characters long after trimming prefills both phone
        // fields; shorter or missing values leave the fields as inflated.
        if (phone != null && phone.trim().length() == 11) {
            phoneEdit.setText(phone);
            this.passwordPhoneEdit.setText(phone);
        }

        LoginPagerAdapter adapter = new LoginPagerAdapter(this);

        viewPager.setAdapter(adapter);
 
        ((ScrollViewPage) viewPager).setScrollEnabled(false);
    }

    /**
     * Routes onward after a login, based on nextActivityId. A null or empty id just closes the
     * screen. Ids starting with 1-21 close the screen first; then 1-21-1 without the my_hold_page
     * extra opens the trade page, and other ids in this group go through routeActivity with the
     * launching intent. Any other id is navigated to before the screen closes.
     */
    public void navigateAfterLogin() {
        if (nextActivityId != null) {
            if (TextUtils.isEmpty(nextActivityId)){
                finish();
            } else if (nextActivityId.startsWith("1-21") || nextActivityId.equals("1-21-4-14-10")){
                finish();
                boolean holdPage = getIntent().getBooleanExtra("my_hold_page", false);
                if(nextActivityId.equals("1-21-1") && !holdPage) {
                    TradeNavigator.startTradePage(this);
                } else {
                    TradeNavigator.routeActivity(this, nextActivityId, getIntent());
                }
            } else {
                TradeNavigator.navigate(this, nextActivityId);
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * override the parent method, set no title bar
     */
    @Override
    protected void requestCustomTitle() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * over write the parent method, no title bar to initialize
     */
    @Override
    protected void initTitleBar() {		
    }

    /**
     * override the parent, set listener for user inputs for this activity
     */
    @Override
    protected void afterInit() {		
        // Only the password page's phone field gets the watcher, so phoneValid reflects that field
        // alone.
        passwordPhoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
        verifyCodeText.setOnClickListener(new SendVerifyCodeClickListener(this));
        forgetPasswordText.setOnClickListener(new ForgetPasswordClickListener(this));
        // Both pages have a register text, wired to RegisterLinkClickListener on the code page and
        // RegisterButtonClickListener on the password page, which behave the same.
        registerVerifyText.setOnClickListener(new RegisterLinkClickListener(this));
        registerPasswordText.setOnClickListener(new RegisterButtonClickListener(this));
        deleteIcon.setOnClickListener(new BackClickListener(this));
        // Each page's type text switches to the other page: the code page's text opens the
        // password page, and the password page's text opens the code page.
        verifyLoginTypeText.setOnClickListener(new PasswordTabClickListener(this));
        passwordLoginTypeText.setOnClickListener(new VerifyTabClickListener(this));
        verifyLoginButton.setOnClickListener(new VerifyLoginClickListener(this));
        passwordLoginButton.setOnClickListener(new LoginSubmitClickListener(this));
        rootFrame.getViewTreeObserver().addOnGlobalLayoutListener(new LoginLayoutListener(this));

    }

    @Override
    protected void onDestroy() {
        // Stops a countdown that may still be updating verifyCodeText once the screen is gone.
        if (verifyTask != null) {
            verifyTask.cancel(true);
        }
        super.onDestroy();
    }
    
    /**
     * Builds the op_station value sent with both login requests. If JSONException is thrown, the
     * stack trace is printed and whatever was built before it is returned.
     */
    final String buildDeviceJson() {
        JSONObject deviceInfo = new JSONObject();
        try {
            deviceInfo.put("imei_code", ((TelephonyManager)this.getSystemService("phone")).getDeviceId());
            deviceInfo.put("mobile_uuid", DeviceUuidHelper.getInstance(this).getUuid());
            deviceInfo.put("terminal_device", "ANDROID");
            // Concatenated without a space, so a release of 9 gives "Android9".
            deviceInfo.put("terminal_os", "Android" + Build.VERSION.RELEASE);
            deviceInfo.put("terminal_platform", "TZYJ-5.7.1.4");
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        
        return deviceInfo.toString();
    }
}
