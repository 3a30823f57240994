/*
 * Screen where a user either enters a name and certificate number for real-name verification, or
 * views a completed verification with the number masked. The mode comes from the extra
 * isOpenSecondActivity (0 is the entry form, 1 is the completed view) and is saved across
 * recreation together with the typed name and number. initData creates the presenter and sets the
 * coloured title; initView wires the title bar, the submit button and two text watchers that
 * enable the button only while both fields are non-empty. On success, mode 0 hands the values back
 * to the caller and finishes, while mode 1 switches to the completed view, after which leaving
 * returns RESULT_OK.
 */
package com.cyderix.newcar.module.user.user_qualify_credit_info.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.BindString;

import com.cyderix.newcar.R;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.newcar.module.user.user_personal_info.data.User;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.newcar.module.user.user_qualify_credit_info.contract.RealNameAuthContract;
import com.cyderix.newcar.module.user.user_qualify_credit_info.presenter.RealNameAuthPresenter;
import com.cyderix.newcar.view.TitleView;

/**
 * Desc 用户实名认证界面UI类
 */
public class RealNameAuthActivity extends BaseAppCompatActivity implements RealNameAuthContract.View {
    /**
     * Both openActivity overloads start the screen with this request code, so callers match their
     * onActivityResult requestCode against 8.
     */
    public static final int REAL_NAME_AUTH_REQ_CODE = 8;
    private static final int titleTypeId = 1;
    private RealNameAuthPresenter presenter;
    @Bind(R.id.title_view)
    TitleView mTitleView;
    @Bind(R.id.real_name_auth_title_tx)
    TextView mRealNameTitle;

    @Bind(R.id.real_name_auth_bt)
    Button mRealNameAuthBt;
    @Bind(R.id.real_name_et)
    EditText mRealNameEt;
    @Bind(R.id.real_certificate_et)
    EditText mRealCertificateEt;

    @Bind(R.id.real_name_layout)
    RelativeLayout mRealNameLayout;
    @Bind(R.id.credit_type_layout)
    RelativeLayout mCreditTypeLayout;
    @Bind(R.id.credit_number_layout)
    RelativeLayout mCreditNumberLayout;
    @Bind(R.id.real_name_tx)
    TextView mRealNameTx;
    @Bind(R.id.credit_type_tx)
    TextView mCrediTypeTx;
    @Bind(R.id.credit_number_tx)
    TextView mCreditNumberTx;
    @Bind(R.id.remind_content_tx)
    TextView mRemindContentTx;

    @BindString(R.string.auth_title_first)
    String AUTH_TITLE_FIRST;
    @BindString(R.string.auth_title_second)
    String AUTH_TITLE_SECOND;

    private String name;
    private String certificateNumber;
    private SpannableStringBuilder spannableStringBuilder;
    private String limitPrice = "60000元";
    // 105 表示身份证
    private int certificateType = 105;

    /**
     * 0: 填写认证信息，成功后返回结果；1: 显示已完成的实名认证信息
     */
    private int isOpenSecondActivity = 2;
    /**
     * Set only by a mode-1 success; both the back key and the title bar's left button then return
     * RESULT_OK.
     */
    private boolean mAuthSucc = false;

    /**
     * 页面入口
     */
    public static void openActivity(Activity activity, int isOpenSecondActivity) {
        // Started for a result, so in mode 0 the caller receives the name and number extras put in
        // realNameIditifySuccess.
        Intent intent = new Intent(activity, RealNameAuthActivity.class);
        intent.putExtra("isOpenSecondActivity", isOpenSecondActivity);
        activity.startActivityForResult(intent, REAL_NAME_AUTH_REQ_CODE);
    }

    /**
     * Same as the Activity overload, but the result is delivered to the fragment's
     * onActivityResult.
     */
    public static void openActivity(Fragment fragment, int isOpenSecondActivity) {
        Intent intent = new Intent(fragment.getContext(), RealNameAuthActivity.class);
        intent.putExtra("isOpenSecondActivity", isOpenSecondActivity);
        fragment.startActivityForResult(intent, REAL_NAME_AUTH_REQ_CODE);
    }

    @Override
    public Context getContext() {
        return RealNameAuthActivity.this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name_auth;
    }

    @Override
    protected void onCreateBundle(Bundle savedInstanceState) {
        // A saved bundle takes precedence over the intent. A missing key defaults to 2, which
        // matches neither branch of initRealNameCheckingView, so the layout's own visibility
        // stays.
        if (null != savedInstanceState) {
            name = savedInstanceState.getString("name", "");
            certificateNumber = savedInstanceState.getString("certificateNumber", "");
            isOpenSecondActivity = savedInstanceState.getInt("isOpenSecondActivity", 2);
        } else {
            isOpenSecondActivity = getIntent().getIntExtra("isOpenSecondActivity", 2);
        }
    }

    @Override
    protected void onErrorReload() {
        // Retries the content request after an error view.
        presenter.getRealNameContent();
    }

    @Override
    protected void initData() {
        presenter = new RealNameAuthPresenter();
        presenter.attachView(this);
        // The condition is true only when the mode is 1, so content is requested only for the
        // completed view.
        if (0 != isOpenSecondActivity && 1 == isOpenSecondActivity) {
            presenter.getRealNameContent();
        }
        //初始化实名认证界面上的标题的字符串
        spannableStringBuilder = new SpannableStringBuilder(AUTH_TITLE_FIRST + AUTH_TITLE_SECOND);
        ForegroundColorSpan orange_eff55c = new ForegroundColorSpan(Color.parseColor("#ff6402"));
        // Colours everything from character 10 to the end; the two joined strings must total at
        // least 10 characters, or setSpan throws. EXCLUSIVE_INCLUSIVE also extends the colour to
        // text appended at the end.
        spannableStringBuilder.setSpan(orange_eff55c, 10, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mRealNameTitle.setText(spannableStringBuilder);
    }

    @Override
    protected void initView() {
        //初始化设置TitleView界面
        mTitleView.setLayoutFlag(TitleView.TITLE_STYLE4);
        mTitleView.setCenterTitleText(getString(R.string.real_name_auth));
        mTitleView.setLeftViewClickEvent(new OnBackClickListener());
        mTitleView.setLeftImgBackground(R.mipmap.back);

        // Stays disabled until a watcher sees both fields non-empty.
        mRealNameAuthBt.setEnabled(false);
        mRealNameAuthBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the cached name and number, which the watchers copy from the fields
                // whenever both are non-empty, plus the fixed type 105.
                presenter.realNameIditify(name, certificateType, certificateNumber);
            }
        });


        // Refills the field from restored state, unless the value is null or a single space.
        if (null != name && !name.equals(" ")) {
            mRealNameEt.setText(name);
        }

        // The watchers are added after the restored text is set, so that setText calls neither of
        // them.
        NameWatcherListener nameWatcherListener = new NameWatcherListener();
        mRealNameEt.addTextChangedListener(nameWatcherListener);

        if (null != certificateNumber && !certificateNumber.equals(" ")) {
            mRealCertificateEt.setText(certificateNumber);
        }

        CertificateWatcherListener certificateWatcherListener = new CertificateWatcherListener();
        mRealCertificateEt.addTextChangedListener(certificateWatcherListener);


        initRealNameCheckingView();
    }


    /**
     * Mode 0 shows the two inputs and the button and hides the read-only rows; mode 1 does the
     * reverse and fills the rows from the user held by UserModel.
     */
    private void initRealNameCheckingView() {
        if (0 == isOpenSecondActivity) {
            mRealNameLayout.setVisibility(View.GONE);
            mCreditTypeLayout.setVisibility(View.GONE);
            mCreditNumberLayout.setVisibility(View.GONE);
            mRemindContentTx.setVisibility(View.GONE);

            mRealNameEt.setVisibility(View.VISIBLE);
            mRealCertificateEt.setVisibility(View.VISIBLE);

            mRealNameAuthBt.setVisibility(View.VISIBLE);
        } else if (1 == isOpenSecondActivity) {
            mRealNameLayout.setVisibility(View.VISIBLE);
            mCreditTypeLayout.setVisibility(View.VISIBLE);
            mCreditNumberLayout.setVisibility(View.VISIBLE);

            mRealNameEt.setVisibility(View.GONE);
            mRealCertificateEt.setVisibility(View.GONE);
            mRealNameAuthBt.setVisibility(View.GONE);

            mRemindContentTx.setVisibility(View.VISIBLE);

            mRemindContentTx.setVisibility(View.GONE);
            // Builds the reminder as HTML from five string resources; Html.fromHtml turns the font
            // colours into spans.
            String htmlText = String.format("<font  size=15 color=#c8c8c8>%s</font>"
                            + "<p style = margin:30px ><font  size=14 color=#000000>%s<br></font></p>"
                            + "<p style = margin:30px ><font size=14 color=#666666>%s<br>%s<br>%s<br></font></p>",
                    getResources().getString(R.string.remind_content_title),
                    getResources().getString(R.string.remind_content_first),
                    getResources().getString(R.string.remind_content_third),
                    getResources().getString(R.string.remind_content_forth),
                    getResources().getString(R.string.remind_content_fifth));
            mRemindContentTx.setText(Html.fromHtml(htmlText));

            mRealNameTitle.setText("已完成实名认证");
            // Each level is null-checked; with no user, the rows keep their layout text.
            if (null != UserModel.getInstance().getUser()) {
                if (null != UserModel.getInstance().getUser().getRealName()) {
                    mRealNameTx.setText(UserModel.getInstance().getUser().getRealName());
                }
                StringBuilder stringBuilder = new StringBuilder();
                if (null != UserModel.getInstance().getUser().getCertificateNumber()) {
                    // Keeps the first and last character and stars the rest, e.g. "ABCDE" becomes
                    // "A***E". A number of length 1 or 2 is shown unchanged.
                    for (int i = 0; i < UserModel.getInstance().getUser().getCertificateNumber().length(); i++) {
                        char currentChar = UserModel.getInstance().getUser().getCertificateNumber().charAt(i);
                        if (i >= 1 && i <= UserModel.getInstance().getUser().getCertificateNumber().length() - 2) {
                            stringBuilder.append('*');
                        } else {
                            stringBuilder.append(currentChar);
                        }
                    }
                    // Only type 105 has a label, so any other type leaves the type row as it is.
                    if (certificateType == 105) {
                        mCrediTypeTx.setText("身份证");
                    }

                    mCreditNumberTx.setText(stringBuilder.toString());
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Saves the mode and the last name and number the watchers accepted, which onCreateBundle
        // reads back.
        savedInstanceState.putInt("isOpenSecondActivity", isOpenSecondActivity);
        savedInstanceState.putString("name", name);
        savedInstanceState.putString("certificateNumber", certificateNumber);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here. RESULT_OK is set only after a mode-1 success; otherwise no result
        // is set and the caller sees RESULT_CANCELED. Other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isFinishing()) {
                if (mAuthSucc) {
                    Intent intent = new Intent();
                    setResult(Activity.RESULT_OK, intent);
                }
            }
            finish();
            return true;
        }
        return false;
    }

    /**
     * The user argument is not read; the view is rebuilt from UserModel's current user.
     */
    @Override
    public void initRealNameContent(final User user) {
        //初始化获取的实名认证页面信息
        initRealNameCheckingView();
    }


    @Override
    public void realNameIditifySuccess() {
        Toast.makeText(RealNameAuthActivity.this, "认证成功", Toast.LENGTH_SHORT).show();
        // Mode 0 returns the verified name and number to the caller and closes at once.
        if (0 == isOpenSecondActivity) {
            Intent intent = new Intent();
            intent.putExtra("name", name);
            intent.putExtra("certificateNumber", certificateNumber);
            setResult(RESULT_OK, intent);
            finish();
        } else if (1 == isOpenSecondActivity) {
            // Mode 1 switches to the completed view in place, using the values just submitted
            // rather than UserModel.
            mRealNameAuthBt.setVisibility(View.GONE);
            mRealNameLayout.setVisibility(View.VISIBLE);
            mCreditTypeLayout.setVisibility(View.VISIBLE);
            mCreditNumberLayout.setVisibility(View.VISIBLE);

            mRealNameEt.setVisibility(View.GONE);
            mRealCertificateEt.setVisibility(View.GONE);
            mRealNameTitle.setText("已完成实名认证");
            mRealNameTx.setText(name);
            if (certificateType == 105) {
                mCrediTypeTx.setText("身份证");
            }
            StringBuilder stringBuilder = new StringBuilder();
            // Keeps the first six characters and the last one, e.g. "ABCDEFGHIJ" becomes
            // "ABCDEF***J"; numbers of 7 characters or fewer are shown unchanged.
            for (int i = 0; i < certificateNumber.length(); i++) {
                char currentChar = certificateNumber.charAt(i);
                if (i >= 6 && i <= certificateNumber.length() - 2) {
                    stringBuilder.append('*');
                } else {
                    stringBuilder.append(currentChar);
                }
            }
            mCreditNumberTx.setText(stringBuilder.toString());
            // Makes a later back key or left-button press report RESULT_OK.
            mAuthSucc = true;
        }
    }

    @Override
    public void realNameIditifyFail() {
        // The inputs and the button stay as they are, so the user can edit and submit again.
        Toast toast = Toast.makeText(this, "认证失败，请重新认证", Toast.LENGTH_SHORT);
        toast.show();
    }

    private class OnBackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Same result rule as the back key in onKeyDown.
            if (!isFinishing()) {
                if (mAuthSucc) {
                    Intent intent = new Intent();
                    setResult(Activity.RESULT_OK, intent);
                }
            }
            finish();
        }
    }

    /**
     * Only afterTextChanged acts; the other two callbacks are required by TextWatcher.
     */
    private class NameWatcherListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Reads both fields, not just s, so either field becoming empty disables the button.
            // The cached name and number then keep their last non-empty values.
            if (mRealNameEt.getText() == null || mRealNameEt.getText().toString().length() <= 0 ||
                    mRealCertificateEt.getText() == null || mRealCertificateEt.getText().toString().length() <= 0) {
                mRealNameAuthBt.setEnabled(false);
                mRealNameAuthBt.setBackgroundResource(R.color.color_loan_unable_button);

            } else {
                //认证按钮可用，颜色改变
                name = mRealNameEt.getText().toString();

                certificateNumber = mRealCertificateEt.getText().toString();
                mRealNameAuthBt.setEnabled(true);
                mRealNameAuthBt.setBackgroundResource(R.color.color_orange);
            }
        }
    }

    /**
     * Same rule as NameWatcherListener, so an edit in either field re-checks both fields.
     */
    private class CertificateWatcherListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            if (mRealNameEt.getText() == null || mRealNameEt.getText().toString().length() <= 0 ||
                    mRealCertificateEt.getText() == null || mRealCertificateEt.getText().toString().length() <= 0) {
                mRealNameAuthBt.setEnabled(false);
                mRealNameAuthBt.setBackgroundResource(R.color.color_loan_unable_button);
            } else {
                //认证按钮可用，颜色改变
                name = mRealNameEt.getText().toString();
                certificateNumber = mRealCertificateEt.getText().toString();
                mRealNameAuthBt.setEnabled(true);
                mRealNameAuthBt.setBackgroundResource(R.color.color_orange);
            }
        }
    }
}
