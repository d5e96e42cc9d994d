/*
 * Screen for registering a phone number: setContentLayout finds the views, and afterInit wires the
 * listeners, which all share this activity's package-private fields. The phone-check callback sets
 * verifyPassed, and the get-code listener reads it. The send-code callback starts a countdown,
 * which is stored in verifyTask.
 */
package com.wellebex.winner.userinfo.register;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.userinfo.UserInfoAbstractActivity;
import com.wellebex.winner.userinfo.support.VerifyCodeTask;

/**
 * 注册手机号码及校验
 *
 */
public class UserRegisterActivity extends UserInfoAbstractActivity {
    private Button nextButton;
    EditText phoneEdit;
    EditText verifyEdit;
    TextView getVerifyText;
    CheckBox protocolCheck;
    private TextView protocolText;
    
    /**
     * Created together with the activity, so runnables posted to it, such as the countdown start,
     * run on the thread that created the activity.
     */
    Handler handler = new Handler();
    VerifyCodeTask verifyTask;
    /**
     * Starts as false. CheckVerifyCallback writes it, and the get-code listener reads it to refuse
     * sending a code for an already-verified number.
     */
    boolean verifyPassed;
    
    @Override
    protected void setContentLayout() {
        setContentView(R.layout.user_register_layout);
        nextButton = (Button) findViewById(R.id.BT_next);
        phoneEdit = (EditText) findViewById(R.id.ET_phone_num);
        verifyEdit = (EditText) findViewById(R.id.ET_verify_num);
        getVerifyText = (TextView) findViewById(R.id.TV_get_verify_num);
        protocolCheck = (CheckBox) findViewById(R.id.CB_protocol);
        protocolText = (TextView) findViewById(R.id.TV_protocol);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        rightText.setVisibility(View.VISIBLE);
    }
    
    @Override
    protected void afterInit() {
        rightText.setOnClickListener(new RegisterLoginClickListener(this));
        phoneEdit.addTextChangedListener(new PhoneWatcher(this));
        nextButton.setOnClickListener(new RegisterNextClickListener(this));
        getVerifyText.setOnClickListener(new GetVerifyCodeClickListener(this));
        protocolText.setOnClickListener(new ProtocolClickListener(this));
    }
    
    @Override
    protected void onDestroy() {
        // Cancels the countdown before the activity is torn down, if one was started; a null
        // verifyTask means no code was ever sent from this screen.
        if (verifyTask != null) {
            verifyTask.cancel(true);
        }
        super.onDestroy();
    }
}
