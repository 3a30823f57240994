/*
 * Runs the phone login screen in two modes, SMS validate code and password, held in the type field
 * and switched by the toggle, the error dialogs and update(). Four TextWatchers turn field lengths
 * into four flags. The ok button is enabled only when both flags of the current mode are set, and
 * it then asks the injected presenter to log in by SMS or by password. Requesting a code starts a
 * 60-second CountdownTimerTask on a Timer. Once READ_SMS is granted, an SmsUtil observer on the
 * SMS content URI is registered, and sms() fills any code it delivers into the code field. A
 * successful login arrives as a tagged EventBus post from openMainActivity(), which finishes the
 * screen with RESULT_OK, while the back button finishes it with RESULT_CANCELED.
 */
package com.cyderix.newcar.module.user.user_login.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.cyderix.newcar.R;
import com.cyderix.newcar.baseframework.BaseResponseEvent;
import com.cyderix.newcar.common.permission.AndPermission;
import com.cyderix.newcar.common.permission.PermissionCallBack;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.newcar.module.user.user_login.contract.LoginContract;
import com.cyderix.newcar.module.user.user_login.deps.DaggerLoginDeps;
import com.cyderix.newcar.module.user.user_login.deps.LoginModule;
import com.cyderix.newcar.module.user.user_login.presenter.ThirdPartyPresenter;
import com.cyderix.newcar.module.user.user_setting_password.ui.ShareValidateCodeActivity;
import com.cyderix.newcar.utils.SmsUtil;
import com.cyderix.newcar.utils.Utils;
import com.cyderix.newcar.view.MyEditText;
import com.cyderix.newcar.view.TitleView;
import com.umeng.socialize.UMShareAPI;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseAppCompatActivity implements LoginContract.ILoginView, LoginThirdPartyView.LoginThirdPartyJD, SmsUtil.SmsUtilListener {

    /**
     * Length of the code countdown in seconds: it is shown in the countdown text before the first
     * tick and is the start value of each CountdownTimerTask.
     */
    private static final int CountdownTime = 60;

    /**
     * Value of type while the SMS validate-code form is shown, and the mode the screen starts in.
     */
    private static final int TYPE_VALIDATE_CODE = 1;

    /**
     * Value of type while the password form is shown.
     */
    private static final int TYPE_PASSWORD = 2;

    @Bind(R.id.title_view)
    TitleView mTitleView;
    @Bind(R.id.tel_err)
    ImageView telErrImage;
    @Bind(R.id.tel)
    MyEditText telEditText;
    @Bind(R.id.password_tel)
    MyEditText passwordTelEditText;
    @Bind(R.id.password_tel_err)
    ImageView passwordTelErrImage;
    @Bind(R.id.verification_code_err)
    ImageView verificationCodeErrImage;
    @Bind(R.id.verification_code)
    MyEditText verificationCodeEditText;
    @Bind(R.id.validate_code)
    TextView validateCode;
    @Bind(R.id.countdown)
    TextView countdown;
    @Bind(R.id.new_password)
    MyEditText newPasswordEditText;
    @Bind(R.id.new_password_show)
    CheckBox newPasswordShow;
    @Bind(R.id.layout_login_password)
    LinearLayout loginPasswordLayout;
    @Bind(R.id.layout_validate_code)
    LinearLayout verificationCodeLayout;
    @Bind(R.id.password)
    TextView password;
    @Bind(R.id.forget_password)
    TextView forgetPassword;
    @Bind(R.id.ok)
    Button ok;
    @Bind(R.id.login_third_party_layout)
    LoginThirdPartyView thirdPartyLayout;
    @Bind(R.id.tel_layout)
    RelativeLayout telLayout;

    /**
     * Created only when READ_SMS is granted, so it stays null otherwise and onDestroy() checks it
     * before unregistering.
     */
    private SmsUtil smsUtil;

    public static final int START_LOGIN_VALIDATE_CODE_ACTIVITY = 10001;
    public static final int START_LOGIN_CANCEL_ACTIVITY = 10002;
    public static final int START_FEEDBACK_CODE_ACTIVITY = 20001;
    public static final int START_ORDER_CODE_ACTIVITY = 20002;

    /**
     * Set by the Dagger injection in initData(); OKOnCick() and getValidateCode() call it without
     * a null check, so injection must come before those clicks.
     */
    LoginContract.ILoginPresenter loginPresenter;

    /**
     * A new Timer is created on each code request; it is cancelled by the task itself when the
     * count passes zero, or by onDestroy().
     */
    private Timer timer;
    private CountdownTimerTask task;

    /**
     * Read by update(), the ok click and each TextWatcher, and each watcher only touches the ok
     * button when its field belongs to this mode.
     */
    private int type = TYPE_VALIDATE_CODE;

    /**
     * One flag per field, kept current by the TextWatchers even while their form is hidden, so
     * update() can set the ok button at once after a mode switch.
     */
    private boolean telNumFlag = false;
    private boolean verificationCodeFlag = false;
    private boolean passwordTelNumFlag = false;
    private boolean newPasswordFlag = false;

    private int thirdType;

    /**
     * 打开 短信验证码登陆 界面
     *
     * @param activity 上下文
     */
    public static void openActivity(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    /**
     * 打开 短信验证码登陆 界面
     *
     * @param activity 上下文
     * @param requestCode 请求码
     */
    public static void openActivity(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, LoginActivity.class), requestCode);
    }

    private final int REQUEST_CODE_ASK_PERMISSIONS = 18;

    /**
     * Asks for READ_SMS through AndPermission with request code 18, and when its hasPermission()
     * callback runs the SMS observer is built and registered. onRequestPermissionsResult() does
     * the same for a grant reported with that request code.
     */
    private void permissions() {
        AndPermission.with(this)
                .requestCode(REQUEST_CODE_ASK_PERMISSIONS)
                .callback(new PermissionCallBack() {
                    @Override
                    public void shouldShowRequestPermissionRationale() {
                    }

                    @Override
                    public boolean isHaveCallBack() {
                        return false;
                    }

                    @Override
                    public void hasPermission() {
                        smsUtil = new SmsUtil(new Handler(), LoginActivity.this, LoginActivity.this);
                        getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, smsUtil);
                    }
                })
                .checkPermission(Manifest.permission.READ_SMS)
                .requestPermission(Manifest.permission.READ_SMS)
                .start();
    }

    /**
     * Brings the screen in line with type. It shows one of the two input layouts, sets the title,
     * labels the toggle with the other mode's name, shows forgetPassword only in password mode,
     * and recomputes ok from that mode's two flags.
     */
    private void update() {
        if (type == TYPE_VALIDATE_CODE) {

            loginPasswordLayout.setVisibility(View.GONE);
            verificationCodeLayout.setVisibility(View.VISIBLE);
            mTitleView.setCenterTitleText(getString(R.string.phone_login));
            password.setText(getString(R.string.password_login));
            forgetPassword.setVisibility(View.GONE);

            // Example: with a number typed (telNumFlag true) but an empty code field
            // (verificationCodeFlag false), ok stays disabled. The enabled state is paired with
            // bg_login_button and the disabled one with bg_login_button_enabled.
            if (telNumFlag && verificationCodeFlag) {
                ok.setEnabled(true);
                ok.setBackgroundResource(R.drawable.bg_login_button);
            } else {
                ok.setEnabled(false);
                ok.setBackgroundResource(R.drawable.bg_login_button_enabled);
            }
        } else if (type == TYPE_PASSWORD) {
            loginPasswordLayout.setVisibility(View.VISIBLE);
            verificationCodeLayout.setVisibility(View.GONE);
            mTitleView.setCenterTitleText(getString(R.string.password_login));
            password.setText(getString(R.string.login_validate_code));
            forgetPassword.setVisibility(View.VISIBLE);

            if (passwordTelNumFlag && newPasswordFlag) {
                ok.setEnabled(true);
                ok.setBackgroundResource(R.drawable.bg_login_button);
            } else {
                ok.setEnabled(false);
                ok.setBackgroundResource(R.drawable.bg_login_button_enabled);
            }
        }
    }

    /**
     * Picks the presenter's login call by mode. The button is enabled only when that mode's flags
     * are set, so the presenter sees input of at least the watchers' minimum lengths.
     */
    @OnClick(R.id.ok)
    public void OKOnCick() {
        if (type == TYPE_VALIDATE_CODE)
            loginPresenter.loginForSms();
        else if (type == TYPE_PASSWORD)
            loginPresenter.loginForPwd();
    }

    /**
     * Switches mode and redraws. The contents and flags of both forms are kept, so switching back
     * restores the earlier ok state.
     */
    @OnClick(R.id.password)
    public void OnLoginPasswordCick() {
        if (type == TYPE_VALIDATE_CODE) {
            type = TYPE_PASSWORD;
        } else if (type == TYPE_PASSWORD) {
            type = TYPE_VALIDATE_CODE;
        }
        update();
    }

    @OnClick(R.id.forget_password)
    public void forgetPasswordOnCick() {
        ShareValidateCodeActivity.openActivity(LoginActivity.this);
    }

    /**
     * Strips the spaces that PhoneNumTextWatcher inserts, so "138 1234 5678" is returned as
     * "13812345678".
     */
    @Override
    public String getAccount() {
        return telEditText.getText().toString().replaceAll(" ", "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_validate_code;
    }

    /**
     * Returned exactly as typed; unlike the phone getters, no spaces are removed.
     */
    @Override
    public String getPassword() {
        return newPasswordEditText.getText().toString();
    }

    @Override
    public String getPasswordTel() {
        return passwordTelEditText.getText().toString().replaceAll(" ", "");
    }

    /**
     * Checks the space-free number with Utils.isMobileNO and only shows the error icon if it
     * fails, without calling the presenter. On success it focuses the code field, swaps the
     * request button for the countdown text, restarts the countdown and only then asks the
     * presenter for a code.
     */
    @OnClick(R.id.validate_code)
    public void getValidateCode() {
        if (!Utils.isMobileNO(telEditText.getText().toString().replaceAll(" ", ""))) {
            telErrImage.setVisibility(View.VISIBLE);
        } else {
            if (telErrImage.getVisibility() == View.VISIBLE) {
                telErrImage.setVisibility(View.GONE);
            }

            verificationCodeEditText.setFocusable(true);
            verificationCodeEditText.setFocusableInTouchMode(true);
            verificationCodeEditText.requestFocus();
            // Shows the full 60 before the first tick, which runs at once and lowers it to 59.
            countdown.setText(String.format(getString(R.string.validate_code_countdown), String.valueOf(CountdownTime)));
            countdown.setVisibility(View.VISIBLE);
            validateCode.setVisibility(View.GONE);
            // Any earlier task is cancelled so only one countdown updates the TextView. The new
            // task starts again from CountdownTime, runs immediately and then every 1000 ms.
            timer = new Timer();
            if (task != null)
                task.cancel();
            task = new CountdownTimerTask();
            timer.schedule(task, 0, 1000);

            loginPresenter.getValidateCode();
        }
    }

    @Override
    public String getVerificationCode() {
        return verificationCodeEditText.getText().toString();
    }

    /**
     * Injects loginPresenter through Dagger with a LoginModule built on this view, then starts the
     * READ_SMS request.
     */
    @Override
    protected void initData() {
        DaggerLoginDeps.builder().loginModule(new LoginModule(this)).build().inject(this);

        permissions();
        thirdType = ThirdPartyPresenter.platformJDType;
    }

    /**
     * Sets the starting state: only the validate-code form, no error icons, ok disabled. The
     * watchers attached here keep the four flags and the ok button in step with typing.
     */
    @Override
    protected void initView() {
        mTitleView.setLayoutFlag(TitleView.TITLE_STYLE4);
        mTitleView.setCenterTitleText(getString(R.string.phone_login));
        mTitleView.setLeftViewClickEvent(new OnBackClickListener());
        mTitleView.setLeftImgBackground(R.mipmap.back);

        verificationCodeEditText.addTextChangedListener(new VerificationCodeTextWatcher());
        telEditText.addTextChangedListener(new PhoneNumTextWatcher());
        passwordTelEditText.addTextChangedListener(new PasswordPhoneNumTextWatcher());
        newPasswordEditText.addTextChangedListener(new PasswordTextWatcher());

        countdown.setText(String.format(getString(R.string.validate_code_countdown), String.valueOf(CountdownTime)));
        telErrImage.setVisibility(View.GONE);
        verificationCodeErrImage.setVisibility(View.GONE);
        ok.setEnabled(false);
        ok.setBackgroundResource(R.drawable.bg_login_button_enabled);

        loginPasswordLayout.setVisibility(View.GONE);

        if (type == TYPE_VALIDATE_CODE) {
            forgetPassword.setVisibility(View.GONE);
        }
    }

    /**
     * Forwards every result to UMShareAPI first. After that, a result with request code 1, result
     * code 2 and non-null data passes its "uid" extra to the third-party layout's JdGetLogin().
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        UMShareAPI.get(LoginActivity.this).onActivityResult(requestCode, resultCode, data);

        //判斷京東
        if (requestCode == 1 && data != null && resultCode == 2) {
            String uid = data.getStringExtra("uid");
            thirdPartyLayout.JdGetLogin(uid);
        }
    }

    /**
     * Registers with EventBus here and unregisters in onDestroy(), so onLoginChangeCompleted() can
     * receive the login post for the activity's lifetime.
     */
    @Override
    protected void onCreateBundle(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
    }

    /**
     * Stops the countdown so no tick reaches views after teardown, removes the SMS observer if one
     * was created, clears the third-party layout and drops the EventBus subscription before the
     * base class runs.
     */
    @Override
    protected void onDestroy() {
        if (timer != null)
            timer.cancel();
        if (task != null)
            task.cancel();
        if (smsUtil != null)
            getContentResolver().unregisterContentObserver(smsUtil);

        if (thirdPartyLayout != null) {
            thirdPartyLayout.clear();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Receives the post from openMainActivity() on the main thread and closes with RESULT_OK. A
     * caller that used openActivity(activity, requestCode) can therefore tell a login from a back
     * press, which sets RESULT_CANCELED.
     */
    @Subscribe(tag = "event_main_activity_login_tag", threadMode = ThreadMode.MainThread)
    public void onLoginChangeCompleted(BaseResponseEvent event) {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Handles only request code 18. The observer is registered only when the first result is a
     * grant; an empty results array, which Android reports for an interrupted request, counts as a
     * denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    smsUtil = new SmsUtil(new Handler(), this, this);
                    getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, smsUtil);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Passes the request code and phone on to ShareValidateCodeActivity.openActivity.
     */
    public void openAddPhoneNumActivity(int requestCode, String phone) {
        ShareValidateCodeActivity.openActivity(LoginActivity.this, requestCode,phone);
    }

    @Override
    public void openJdWebActivity() {
        JdWebActivity.openActivity(LoginActivity.this);
    }

    /**
     * Starts no activity: it posts the login tag on EventBus, and this activity's own subscriber
     * then finishes it.
     */
    @Override
    public void openMainActivity() {
        EventBus.getDefault().post("event_main_activity_login_tag", new BaseResponseEvent());
    }

    /**
     * Shows the field's close control only while the field has focus. Gaining focus hides the
     * error icon; losing it with a number that Utils.isMobileNO rejects shows the icon, so the
     * check runs when the user leaves the field, not on each keystroke.
     */
    @OnFocusChange(R.id.password_tel)
    public void passwordTelNumFocusChange(boolean hasFocus) {

        passwordTelEditText.setCloseVisibility(hasFocus);

        if (hasFocus) {
            passwordTelErrImage.setVisibility(View.GONE);
        } else if (!Utils.isMobileNO(passwordTelEditText.getText().toString().replaceAll(" ", ""))) {
            passwordTelErrImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dialog for a wrong password: the positive button switches to validate-code mode and calls
     * update(), and the negative one just closes the dialog.
     */
    @Override
    public void showPasswordErr() {
        AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
        builder.setMessage(getString(R.string.hint_err_pw));
        builder.setTitle(getString(R.string.err_pw));
        builder.setPositiveButton(getString(R.string.hint_validate_code), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                type = TYPE_VALIDATE_CODE;
                update();
            }
        });
        builder.setNegativeButton(getString(R.string.hint_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * When checked, the password is shown as plain text, and when unchecked it is masked. The
     * cursor is then put back at the end, because replacing the transformation can move it.
     */
    @OnClick(R.id.new_password_show)
    public void showPasswordOnCick() {
        if (newPasswordShow.isChecked()) {
            newPasswordEditText.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
        } else {
            newPasswordEditText.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
        }
        newPasswordEditText.setSelection(newPasswordEditText.getText().length());
    }

    @Override
    public void showPasswordTelErrorImage() {
        passwordTelErrImage.setVisibility(View.VISIBLE);
    }

    /**
     * Same dialog layout as showPasswordErr(), used for a phone-number error; its positive button
     * also switches to validate-code login.
     */
    @Override
    public void showPhoneNumErr() {
        AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
        builder.setMessage(getString(R.string.hint_err_phone));
        builder.setTitle(getString(R.string.hint_phone_title));
        builder.setPositiveButton(getString(R.string.hint_validate_code), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                type = TYPE_VALIDATE_CODE;
                update();
            }
        });
        builder.setNegativeButton(getString(R.string.hint_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void showTelErrImage() {
        telErrImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void showValidateCodeErr() {
        verificationCodeErrImage.setVisibility(View.VISIBLE);
    }

    /**
     * Focuses the code field, fills in the received code and puts the cursor after it. Setting the
     * text also runs VerificationCodeTextWatcher, which sets verificationCodeFlag and may enable
     * ok.
     */
    @Override
    public void sms(String code) {
        if (verificationCodeEditText != null) {
            verificationCodeEditText.setFocusable(true);
            verificationCodeEditText.setFocusableInTouchMode(true);
            verificationCodeEditText.requestFocus();
            verificationCodeEditText.setText(code);
            verificationCodeEditText.setSelection(code.length());
        }
    }

    /**
     * Runs on the Timer's background thread but does all its work through runOnUiThread, since
     * views may only be changed on the main thread. recLen belongs to each task, so every new task
     * restarts from CountdownTime.
     */
    private class CountdownTimerTask extends TimerTask {

        private int recLen = CountdownTime;//倒计时秒数

        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @SuppressLint("StringFormatMatches")
                @Override
                public void run() {

                    recLen--;
                    String str = String.format(getString(R.string.validate_code_countdown), String.valueOf(recLen));
                    if (!Utils.isStringNull(str) && countdown != null) {
                        countdown.setText(str);
                    }

                    // With CountdownTime 60, the display goes 59, 58 and so on down to 0. On the
                    // next tick recLen becomes -1, the Timer in the field is cancelled and the
                    // request button comes back, about 60 seconds after the request.
                    if (recLen < 0) {
                        timer.cancel();
                        if (countdown != null)
                            countdown.setVisibility(View.GONE);
                        if (validateCode != null)
                            validateCode.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    //点击返回的监听（两个界面的返回都是这个监听）
    private class OnBackClickListener implements View.OnClickListener {

        /**
         * Used for the title bar's back view; RESULT_CANCELED is what a caller waiting for a
         * result sees when no login happened.
         */
        @Override
        public void onClick(View v) {
            setResult(RESULT_CANCELED);
            LoginActivity.this.finish();
        }
    }

    /**
     * 密码输入框的监听
     */
    private class PasswordTextWatcher implements TextWatcher {
        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        /**
         * Sets newPasswordFlag once the password has 6 or more characters. Only in password mode
         * does it then update ok from this flag and passwordTelNumFlag; for example, 5 characters
         * leave ok disabled whatever the number.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (newPasswordEditText.getText().toString().length() >= 6) {
                newPasswordFlag = true;
            } else {
                newPasswordFlag = false;
            }

            if (type == TYPE_PASSWORD) {
                if (passwordTelNumFlag && newPasswordFlag) {
                    ok.setEnabled(true);
                    ok.setBackgroundResource(R.drawable.bg_login_button);
                } else {
                    ok.setEnabled(false);
                    ok.setBackgroundResource(R.drawable.bg_login_button_enabled);
                }
            }

        }
    }

    /**
     * 密码页面手机号输入框
     */
    private class PasswordPhoneNumTextWatcher implements TextWatcher {
        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        /**
         * Any edit hides the number's error icon. The 6-character test counts inserted spaces, so
         * "138 12" already sets passwordTelNumFlag; the full Utils.isMobileNO check happens only
         * when focus is lost.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (passwordTelErrImage.getVisibility() == View.VISIBLE) {
                passwordTelErrImage.setVisibility(View.GONE);
            }

            if (passwordTelEditText.getText().toString().length() >= 6) {
                passwordTelNumFlag = true;
            } else {
                passwordTelNumFlag = false;
            }

            if (type == TYPE_PASSWORD) {
                if (passwordTelNumFlag && newPasswordFlag) {
                    ok.setEnabled(true);
                    ok.setBackgroundResource(R.drawable.bg_login_button);
                } else {
                    ok.setEnabled(false);
                    ok.setBackgroundResource(R.drawable.bg_login_button_enabled);
                }
            }

            // When one character is typed and the text reaches 3 or 8 characters, a space is
            // appended, so "138" becomes "138 " and "138 1234" becomes "138 1234 ". The setText
            // call runs this watcher again with count equal to the whole new length, so no second
            // space is added. Deletions have count 0, so backspacing over a space does not re-add
            // it.
            if (count == 1) {
                int length = s.toString().length();
                if (length == 3 || length == 8) {
                    passwordTelEditText.setText(s + " ");
                    passwordTelEditText.setSelection(passwordTelEditText.getText().toString().length());
                }
            }
        }
    }

    /**
     * 验证码界面的手机号输入框
     */
    private class PhoneNumTextWatcher implements TextWatcher {
        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        /**
         * Same logic as PasswordPhoneNumTextWatcher but for the validate-code form. It hides
         * telErrImage, sets telNumFlag at 6 or more characters including spaces, updates ok only
         * in validate-code mode and inserts spaces the same way.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (telErrImage.getVisibility() == View.VISIBLE) {
                telErrImage.setVisibility(View.GONE);
            }

            if (telEditText.getText().toString().length() >= 6) {
                telNumFlag = true;
            } else {
                telNumFlag = false;
            }

            if (type == TYPE_VALIDATE_CODE) {
                if (telNumFlag && verificationCodeFlag) {
                    ok.setEnabled(true);
                    ok.setBackgroundResource(R.drawable.bg_login_button);
                } else {
                    ok.setEnabled(false);
                    ok.setBackgroundResource(R.drawable.bg_login_button_enabled);
                }
            }

            if (count == 1) {
                int length = s.toString().length();
                if (length == 3 || length == 8) {
                    telEditText.setText(s + " ");
                    telEditText.setSelection(telEditText.getText().toString().length());
                }
            }
        }
    }

    /**
     * 验证码输入框
     */
    private class VerificationCodeTextWatcher implements TextWatcher {
        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        /**
         * Any single character counts as a code, so verificationCodeFlag is true whenever the
         * field is non-empty; ok is only touched in validate-code mode.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (verificationCodeErrImage.getVisibility() == View.VISIBLE) {
                verificationCodeErrImage.setVisibility(View.GONE);
            }

            if (verificationCodeEditText.getText().toString().length() >= 1) {
                verificationCodeFlag = true;
            } else {
                verificationCodeFlag = false;
            }

            if (type == TYPE_VALIDATE_CODE) {
                if (telNumFlag && verificationCodeFlag) {
                    ok.setEnabled(true);
                    ok.setBackgroundResource(R.drawable.bg_login_button);
                } else {
                    ok.setEnabled(false);
                    ok.setBackgroundResource(R.drawable.bg_login_button_enabled);
                }
            }
        }
    }
}
