/*
 * Screen where the user types a new password, which is sent with a mobile number and a code to a
 * ResetPasswordPresenter. onCreateBundle takes type, mobile and code from saved state or intent
 * extras. initView sets up the title bar and back action, attaches a text watcher and starts with
 * OK disabled. initData registers the activity with LoginActivityModel under a timestamped key and
 * attaches the presenter, and onDestroy undoes both. The presenter reports through errMsg, which
 * shows a toast, and openMainActivity, which calls exit on LoginActivityModel.
 */
package com.cyderix.newcar.module.user.user_setting_password.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyderix.newcar.R;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.newcar.module.user.user_setting_password.contract.ResetPasswordContract;
import com.cyderix.newcar.module.user.user_setting_password.model.LoginActivityModel;
import com.cyderix.newcar.module.user.user_setting_password.presenter.ResetPasswordPresenter;
import com.cyderix.newcar.utils.ToastUtils;
import com.cyderix.newcar.view.TitleView;

import java.util.Date;

/**
 * @类的作用: 设置密码页面
 */
public class SetupPasswordActivity extends BaseAppCompatActivity implements ResetPasswordContract.View {

    @Bind(R.id.title_view)
    TitleView mTitleView;
    @Bind(R.id.ok)
    Button ok; /*确定按钮*/
    @Bind(R.id.password)
    EditText passwordEditText;
    @Bind(R.id.password_show)
    CheckBox passwordShow;

    private int type; /*页面类型*/
    private ResetPasswordPresenter presenter;
    private String mobile;
    private String code;
    /**
     * Key under which this instance is registered with LoginActivityModel; it is set in initData
     * and removed in onDestroy.
     */
    private String className = "";

    /**
     * True once the field holds at least six characters; it decides whether OK is enabled.
     */
    private boolean passwordFlag = false;  //判断密码格式是否正确

    public static final int START_RESET_PASSWORD_ACTIVITY = 10002;
    public static final int UPDATE_PASSWORD = 106;

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getNewPassword() {
        return null;
    }

    @Override
    public void errMsg(String msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    public void openMainActivity() {
        LoginActivityModel.getInstance().exit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setup_password;
    }

    @Override
    protected void onCreateBundle(Bundle savedInstanceState) {
        // Saved state wins over the intent so values survive recreation; missing keys fall back to
        // type 106 and empty strings.
        if (null != savedInstanceState) {
            type = savedInstanceState.getInt("type", UPDATE_PASSWORD);
            mobile = savedInstanceState.getString("mobile", "");
            code = savedInstanceState.getString("code", "");
        } else {
            Bundle bundle = getIntent().getExtras();
            type = bundle.getInt("type", UPDATE_PASSWORD);
            mobile = bundle.getString("mobile", "");
            code = bundle.getString("code", "");
        }
    }

    @Override
    protected void initView() {
        mTitleView.setLayoutFlag(TitleView.TITLE_STYLE4);
        mTitleView.setCenterTitleText(getString(R.string.setup_password));

        mTitleView.setLeftViewClickEvent(new OnBackClickListener());//返回
        mTitleView.setLeftImgBackground(R.mipmap.back);

        passwordEditText.addTextChangedListener(new PasswordTextWatcher());   //密码输入监听事件

        // OK stays disabled, with its disabled background, until the watcher sees six or more
        // characters.
        ok.setEnabled(false);
        ok.setBackgroundResource(R.drawable.bg_login_button_enabled);
    }

    @Override
    protected void initData() {
        Date date = new Date();
        // The millisecond suffix keeps the key distinct between instances opened at different
        // times.
        className = getLocalClassName() + "_" + date.getTime();
        LoginActivityModel.getInstance().addActivity(this, className);

        presenter = new ResetPasswordPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same key as addActivity so only this instance is removed.
        LoginActivityModel.getInstance().removeActivity(className);
        presenter.cancel();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys match the ones onCreateBundle reads back.
        outState.putInt("type", type);
        outState.putString("mobile", mobile);
        outState.putString("code", code);
    }

//---------------------------------------------------------------------------对外方法----------------------------------------------------------------------------


    /**
     * @description 进入设置密码页面
     * @param activity 当前activity
     * @param type 页面类型
     */
    public static void openActivity(Activity activity, int type){
        // Only type goes into the extras, so a screen opened this way reads mobile and code as
        // empty strings.
        Intent intent = new Intent(activity, SetupPasswordActivity.class);
        intent.putExtra("type", type);
        // The request code is UPDATE_PASSWORD, so the caller's onActivityResult sees 106.
        activity.startActivityForResult(intent, UPDATE_PASSWORD);
    }

//---------------------------------------------------------------------监听事件--------------------------------------------------------------------------------

    /**
    * @description 确定保存修改密码
    */
    @OnClick(R.id.ok)
    void OKOnCick() {
        // Sends the raw text along with the mobile and code from onCreateBundle; the button is
        // enabled only once the text is six or more characters long.
        presenter.resetPassword(passwordEditText.getText().toString(), mobile, code);
    }


    /**
     * @类的作用: 返回上一级
     */
    private class OnBackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            finish();
        }
    }

    /**
    * @description 监听密码编辑框，根据规则设置确定按钮状态
    */
    private class PasswordTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //根据输入框的值，设置密码格式校验是否成功标记
            if (passwordEditText.getText().toString().length() < 6) {
                passwordFlag = false;
            } else {
                passwordFlag = true;
            }

            //设置okButton是否可点击
            if (passwordFlag) {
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
     * @description 密码文本内容是否显示
     */
    @OnClick(R.id.password_show)
    void showPasswordOnCick() {

        // Checked shows the plain text through HideReturnsTransformationMethod; unchecked masks it
        // again.
        if (passwordShow.isChecked()) {
            //显示密码文本内容
            passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            //隐藏密码文本内容
            passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        //让光标始终位于编辑框的末尾
        passwordEditText.setSelection(passwordEditText.getText().length());
    }

}
