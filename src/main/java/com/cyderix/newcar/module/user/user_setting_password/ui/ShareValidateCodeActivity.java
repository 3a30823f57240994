/*
 * Runs a phone-verification screen in one of three modes taken from the type extra: retrieve
 * password, update password, or bind a phone to a third-party account. The openActivity helpers
 * store the mode and use it as the request code. onCreateBundle reads the mode back, initView sets
 * the title from it, and OKOnCick uses it to pick the presenter call. The get-code button
 * validates the number, starts a 60-second Timer countdown and asks the presenter for a code. With
 * READ_SMS held, an SMS observer fills the code in via sms. Text watchers enable OK only while
 * both fields look filled.
 */
package com.cyderix.newcar.module.user.user_setting_password.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.cyderix.newcar.R;
import com.cyderix.newcar.common.permission.AndPermission;
import com.cyderix.newcar.common.permission.PermissionCallBack;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.newcar.module.user.user_setting_password.contract.ShareValidateCodeContract;
import com.cyderix.newcar.module.user.user_setting_password.model.LoginActivityModel;
import com.cyderix.newcar.module.user.user_setting_password.presenter.ShareValidateCodePresenter;
import com.cyderix.newcar.utils.SmsUtil;
import com.cyderix.newcar.utils.Utils;
import com.cyderix.newcar.view.MyEditText;
import com.cyderix.newcar.view.TitleView;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class ShareValidateCodeActivity extends BaseAppCompatActivity implements ShareValidateCodeContract.View, SmsUtil.SmsUtilListener {
    /**
     * Mode values for the type extra. Each also serves as the request code in
     * startActivityForResult, so a caller's onActivityResult can tell which flow returned.
     */
    public static final int RETRIEVE_PASSWORD = 101;
    public static final int ADD_PHONE_NUMBER = 102;
    public static final int UPDATE_PASSWORD = 103;
    /**
     * Countdown length in seconds. It sets the label shown before the first tick and the starting
     * count of each task.
     */
    private static final int CountdownTime = 60;
    @Bind(R.id.countdown)
    TextView countdown;
    @Bind(R.id.validate_code)
    TextView validateCode;
    @Bind(R.id.tel)
    MyEditText telEditText;
    @Bind(R.id.verification_code)
    MyEditText verificationCodeEditText;
    @Bind(R.id.tel_layout)
    RelativeLayout telLayout;
    @Bind(R.id.verification_code_layout)
    RelativeLayout verificationCodeLayout;
    @Bind(R.id.tel_err)
    ImageView telErrImage;
    @Bind(R.id.verification_code_err)
    ImageView verificationCodeErrImage;
    @Bind(R.id.title_view)
    TitleView mTitleView;
    @Bind(R.id.ok)
    Button ok;
    @Bind(R.id.bind_phone_tips)
    TextView bindPhoneTips;
    /**
     * Mode read in onCreateBundle. It stays 0 if neither saved state nor the intent carries it;
     * then initView sets no title and OKOnCick submits nothing.
     */
    private int type;
    private Timer timer;
    private ShareValidateCodePresenter presenter;
    private int thirdType;
    private String openId;
    private String className = "";
    /**
     * Created up front so the first getValidateCode has a task to cancel. Each later press
     * replaces it so that only one task counts down.
     */
    private CountdownTimerTask task = new CountdownTimerTask();
    private SmsUtil smsUtil;
    /**
     * Request code shared by the AndPermission request and the switch in
     * onRequestPermissionsResult. The two must match, or the observer is not registered after the
     * user grants access.
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS = 18;

    /**
     * Starts the retrieve-password flow, the same as the two-argument form given
     * RETRIEVE_PASSWORD.
     */
    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, ShareValidateCodeActivity.class);
        intent.putExtra("type", RETRIEVE_PASSWORD);
        activity.startActivityForResult(intent, RETRIEVE_PASSWORD);
    }

    /**
     * RETRIEVE_PASSWORD = 101;
     * ADD_PHONE_NUMBER = 102;
     * UPDATE_PASSWORD = 103;
     *
     * @param activity
     * @param type
     */
    public static void openActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, ShareValidateCodeActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, type);
    }

    /**
     * Bind-phone flow for a third-party login. thirdType and openId travel with the intent and are
     * later passed unchanged to presenter.addPhoneNum.
     */
    public static void openActivity(Activity activity, int thirdType, String openId) {
        Intent intent = new Intent(activity, ShareValidateCodeActivity.class);
        intent.putExtra("thirdType", thirdType);
        intent.putExtra("openId", openId);
        intent.putExtra("type", ADD_PHONE_NUMBER);
        activity.startActivityForResult(intent, ADD_PHONE_NUMBER);
    }

    /**
     * Requests READ_SMS. The hasPermission callback registers an SmsUtil as a content observer on
     * the SMS provider, including descendant URIs through the true flag, so incoming messages
     * reach sms on this activity. The same registration is repeated in onRequestPermissionsResult
     * for the grant path.
     */
    private void permissions(){
        AndPermission.with(this)
                .requestCode(REQUEST_CODE_ASK_PERMISSIONS)
                .callback(new PermissionCallBack() {
                    @Override
                    public void hasPermission() {
                        smsUtil = new SmsUtil(new Handler(), ShareValidateCodeActivity.this, ShareValidateCodeActivity.this);
                        getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, smsUtil);
                    }

                    @Override
                    public boolean isHaveCallBack() {
                        return false;
                    }

                    @Override
                    public void shouldShowRequestPermissionRationale() {

                    }
                })
                .checkPermission(Manifest.permission.READ_SMS)
                .requestPermission(Manifest.permission.READ_SMS)
                .start();
    }
    @OnClick(R.id.ok)
    void OKOnCick() {
        // Spaces added by the phone watcher are stripped before checking, so "138 1234 5678" is
        // validated as 11 digits. The phone is checked first, so a bad number shows only its own
        // error image even if the code is also bad.
        if (!Utils.isMobileNO(this.telEditText.getText().toString().replaceAll(" ", ""))) {
            telErrImage.setVisibility(View.VISIBLE);
        } else if (!Utils.isValidateCodeNO(this.verificationCodeEditText.getText().toString())) {
            verificationCodeErrImage.setVisibility(View.VISIBLE);
        } else {
            // RETRIEVE_PASSWORD and UPDATE_PASSWORD share one presenter call. Their paths split
            // later, in openResetPasswordActivity.
            if (type == RETRIEVE_PASSWORD || type == UPDATE_PASSWORD) {
                presenter.retrievePassword(this.telEditText.getText().toString().replaceAll(" ", ""), this.verificationCodeEditText.getText().toString());
            } else if (type == ADD_PHONE_NUMBER) {
                presenter.addPhoneNum(this.telEditText.getText().toString().replaceAll(" ", ""),
                        this.verificationCodeEditText.getText().toString(), thirdType, openId);
            }
        }
    }

    @OnClick(R.id.validate_code)
    void getValidateCode() {
        if (!Utils.isMobileNO(this.telEditText.getText().toString().replaceAll(" ", ""))) {
            telErrImage.setVisibility(View.VISIBLE);
        } else {
            // Clears an error image left over from an earlier failed attempt.
            if (telErrImage.getVisibility() == View.VISIBLE) {
                telErrImage.setVisibility(View.GONE);
            }
            // Focus moves to the code field so the code can be entered, by hand or by the SMS
            // callback, right away.
            this.verificationCodeEditText.setFocusable(true);
            this.verificationCodeEditText.setFocusableInTouchMode(true);
            this.verificationCodeEditText.requestFocus();
            // The label shows the full 60 before the first tick. The get-code button is hidden
            // until the countdown ends, so it cannot be pressed again mid-countdown.
            countdown.setText(String.format(getString(R.string.validate_code_countdown), String.valueOf(CountdownTime)));
            countdown.setVisibility(View.VISIBLE);
            validateCode.setVisibility(View.GONE);
            timer = new Timer();
            // Cancelling the old task stops it from decrementing and redrawing the label alongside
            // the new one. A TimerTask cannot be scheduled twice, so a fresh one is made for each
            // press.
            if (task != null) {
                task.cancel();
            }
            task = new CountdownTimerTask();
            // The first tick runs at once (delay 0), then every 1000 ms on the timer's own thread.
            timer.schedule(task, 0, 1000);
            // The request is sent after the countdown starts, so the button stays hidden for the
            // countdown whatever the request's outcome.
            presenter.getValidateCode(this.telEditText.getText().toString().replaceAll(" ", ""));
        }
    }

    /**
     * Errors are hidden while the field is being edited and are checked only when focus leaves, so
     * the user is not flagged mid-typing.
     */
    @OnFocusChange(R.id.tel)
    void telNumFocusChange(boolean hasFocus) {
        this.telEditText.setCloseVisibility(hasFocus);
        if (hasFocus) {
            telErrImage.setVisibility(View.GONE);
        } else {
            if (!Utils.isMobileNO(this.telEditText.getText().toString().replaceAll(" ", ""))) {
                telErrImage.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Same rule as the phone field, but using the code-format check.
     */
    @OnFocusChange(R.id.verification_code)
    void VerificationCodeFocusChange(boolean hasFocus) {
        this.verificationCodeEditText.setCloseVisibility(hasFocus);
        if (hasFocus) {
            verificationCodeErrImage.setVisibility(View.GONE);
        } else {
            if (!Utils.isValidateCodeNO(this.verificationCodeEditText.getText().toString())) {
                verificationCodeErrImage.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Set by the text watchers. OK is enabled only while both are true.
     */
    private boolean verificationCodeFlag = false;
    private boolean telNumFlag = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_validate_code;
    }

    @Override
    protected void initView() {
        mTitleView.setLayoutFlag(TitleView.TITLE_STYLE4);
        // Each mode sets its own title. Only bind-phone shows the tips text, and only
        // update-password relabels OK.
        if (type == RETRIEVE_PASSWORD ) {
            mTitleView.setCenterTitleText(getString(R.string.retrieve_password));
            bindPhoneTips.setVisibility(View.GONE);
        } else if (type == ADD_PHONE_NUMBER ){
            mTitleView.setCenterTitleText(getString(R.string.bind_phone_number));
            bindPhoneTips.setVisibility(View.VISIBLE);
        } else if(type == UPDATE_PASSWORD){
            mTitleView.setCenterTitleText(getString(R.string.update_password));
            bindPhoneTips.setVisibility(View.GONE);
            ok.setText(getString(R.string.account_verification));
        }
        mTitleView.setLeftViewClickEvent(new OnBackClickListener());
        mTitleView.setLeftImgBackground(R.mipmap.back);
        // These watchers drive the OK button's state and the phone-number spacing.
        verificationCodeEditText.addTextChangedListener(new VerificationCodeTextWatcher());
        telEditText.addTextChangedListener(new PhoneNumTextWatcher());
        countdown.setText(String.format(getString(R.string.validate_code_countdown), String.valueOf(CountdownTime)));
        telErrImage.setVisibility(View.GONE);
        verificationCodeErrImage.setVisibility(View.GONE);

        // OK starts disabled because both fields are empty; the watchers enable it later.
        ok.setEnabled(false);
        ok.setBackgroundResource(R.drawable.bg_login_button_enabled);
    }

    @Override
    protected void initData() {
        // Appending the current time in milliseconds makes the key unique per instance, so two
        // open copies of this screen are added and removed separately in LoginActivityModel.
        Date date = new Date();
        className = getLocalClassName() + "_" + date.getTime();
        LoginActivityModel.getInstance().addActivity(this, className);
        // The presenter is attached here, and OKOnCick, getValidateCode and onDestroy call it
        // without a null check.
        presenter = new ShareValidateCodePresenter();
        presenter.attachView(this);
        permissions();
    }

    @Override
    protected void onCreateBundle(Bundle savedInstanceState) {
        // Saved state wins over the intent, so a recreated activity keeps its mode and third-party
        // data. Missing keys fall back to 0 and an empty openId.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type", 0);
            thirdType = savedInstanceState.getInt("thirdType", 0);
            openId = savedInstanceState.getString("openId", "");
        } else {
            Bundle bundle = getIntent().getExtras();
            type = bundle.getInt("type", 0);
            thirdType = bundle.getInt("thirdType", 0);
            openId = bundle.getString("openId", "");
        }
    }


    /**
     * Saves the three values that onCreateBundle reads back after recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("type", type);
        outState.putInt("thirdType", thirdType);
        outState.putString("openId", openId);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer and task stops pending ticks. The observer is unregistered only if
        // it was created, since creating it depends on the permission.
        super.onDestroy();
        LoginActivityModel.getInstance().removeActivity(className);
        if (timer != null) {
            timer.cancel();
        }
        if (task != null) {
            task.cancel();
        }
        if (smsUtil != null) {
            getContentResolver().unregisterContentObserver(smsUtil);
        }
        presenter.cancel();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                // Registers the observer only when the first result is a grant. A denial or an
                // empty result leaves smsUtil null, which onDestroy checks for.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    smsUtil = new SmsUtil(new Handler(), this, this);
                    getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, smsUtil);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getVerificationCode() {
        return null;
    }

    @Override
    public String getAccount() {
        return null;
    }

    /**
     * Called by the presenter when the submitted code is rejected.
     */
    @Override
    public void showValidateCodeErr() {
        verificationCodeErrImage.setVisibility(View.VISIBLE);
    }

    /**
     * Only the two password modes move on, and ADD_PHONE_NUMBER does nothing here. The first
     * argument differs per mode, and the phone is passed without spaces along with the code.
     */
    @Override
    public void openResetPasswordActivity() {
        if (type == RETRIEVE_PASSWORD) {
            ResetPasswordActivity.openActivity(this, 104,
                    this.telEditText.getText().toString().replaceAll(" ", ""),
                    this.verificationCodeEditText.getText().toString());
        } else if (type == UPDATE_PASSWORD){
            ResetPasswordActivity.openActivity(this, 105,
                    this.telEditText.getText().toString().replaceAll(" ", ""),
                    this.verificationCodeEditText.getText().toString());
        }
    }

    /**
     * Delegates to LoginActivityModel.exit; this instance is one of the activities added to it in
     * initData.
     */
    @Override
    public void openMainActivity() {
        LoginActivityModel.getInstance().exit();
    }

    /**
     * Receives the text SmsUtil passes in. The null check skips the update once the views have
     * been unbound. The cursor is placed after the inserted text.
     */
    @Override
    public void sms(String msg) {
        if (null == verificationCodeEditText) {
            return;
        }
        verificationCodeEditText.setFocusable(true);
        verificationCodeEditText.setFocusableInTouchMode(true);
        verificationCodeEditText.requestFocus();
        verificationCodeEditText.setText(msg);
        verificationCodeEditText.setSelection(msg.length());
    }

    private class OnBackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }

    private class PhoneNumTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The length counts inserted spaces, so six characters such as "138 12" already count
            // as filled. Full validation waits for OK or for focus loss.
            if (telEditText.getText().toString().length() >= 6) {
                telNumFlag = true;
            } else {
                telNumFlag = false;
            }
            if (telNumFlag && verificationCodeFlag) {
                ok.setEnabled(true);
                ok.setBackgroundResource(R.drawable.bg_login_button);
            } else {
                ok.setEnabled(false);
                ok.setBackgroundResource(R.drawable.bg_login_button_enabled);
            }
            // Formats the number as 3-4-4. When one character is typed and the length becomes 3 or
            // 8, a space is appended: "138" becomes "138 " and "138 1234" becomes "138 1234 ". The
            // nested setText reports the whole new text as changed, so count is not 1 there and
            // the watcher does not loop. Deletions and pastes are not reformatted.
            if (count == 1) {
                int index = s.toString().length();
                if (index == 3 || index == 8) {
                    telEditText.setText(s + " ");
                    telEditText.setSelection(telEditText.getText().toString().length());
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    private class VerificationCodeTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any non-empty code enables OK. The code format is checked only on submit or on focus
            // loss.
            if (verificationCodeEditText.getText().toString().length() >= 1) {
                verificationCodeFlag = true;
            } else {
                verificationCodeFlag = false;
            }
            if (telNumFlag && verificationCodeFlag) {
                ok.setEnabled(true);
                ok.setBackgroundResource(R.drawable.bg_login_button);
            } else {
                ok.setEnabled(false);
                ok.setBackgroundResource(R.drawable.bg_login_button_enabled);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * One run is one tick. The work is posted to the UI thread because the timer calls run on its
     * own background thread.
     */
    private class CountdownTimerTask extends TimerTask {
        private int recLen = CountdownTime;//剩余秒
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @SuppressLint("StringFormatMatches")
                @Override
                public void run() {
                    // With recLen starting at 60, the first tick shows 59. The tick that brings it
                    // to -1 stops the timer, hides the label and brings back the get-code button,
                    // about 61 seconds after the press.
                    recLen--;
                    // A null view means the views were unbound, so the timer is stopped without
                    // touching the UI.
                    if (null == countdown) {
                        timer.cancel();
                    } else {
                        countdown.setText(String.format(getString(R.string.validate_code_countdown), String.valueOf(recLen)));
                        if (recLen < 0) {
                            timer.cancel();
                            countdown.setVisibility(View.GONE);
                            validateCode.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    }
}
