/*
 * Shows the user's real-name authentication, qualification and credit-card binding status, and
 * opens the matching screen for each. A caller starts it through openForResult with two flags,
 * which onCreateBundle reads into mIsAuthed and mHasQualification. initData labels the rows from
 * those flags and creates a SetupPresenter, whose getInfo reply arrives in updateUserInfo; that
 * method sets the credit-card label and caches the card details. Results from child screens come
 * back through onActivityResult, which updates the flags and labels. Leaving by the title back
 * button or the back key returns both flags with RESULT_OK.
 */
package com.cyderix.newcar.module.user.user_qualify_credit_info.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.newcar.module.user.user_personal_info.data.User;
import com.cyderix.newcar.module.user.user_setup.contract.SetupContract;
import com.cyderix.newcar.module.user.user_setup.model.SetupModel;
import com.cyderix.newcar.module.user.user_setup.presenter.SetupPresenter;
import com.cyderix.newcar.utils.Utils;
import com.cyderix.newcar.view.TitleView;

public class PromoteAmountActivity extends BaseAppCompatActivity implements SetupContract.View {
    @Bind(R.id.title_view)
    TitleView mTitleView;
    @Bind(R.id.realname_auth_view)
    RelativeLayout mRealNameAuthView;
    @Bind(R.id.consummate_qualifications_view)
    RelativeLayout mConsummateQualView;
    @Bind(R.id.realname_auth_textview)
    TextView mRealNameAuthTextview;
    @Bind(R.id.consummate_qualifications_textview)
    TextView mConSummateQualTextView;
    @Bind(R.id.credit_card)
    RelativeLayout credit_card;
    @Bind(R.id.tv_credit_card)
    TextView tv_credit_card;
    private boolean mIsAuthed = false; //是否实名认证标识

    private boolean mHasQualification = false; //是否有征信资质认证标识

    /**
     * These labels are read through the application context when the class is first loaded, so
     * YXCarLoanApp's context must already exist then. HASBINDING also serves as the binding state,
     * because the credit-card click compares the shown label with it.
     */
    public static final String HASBINDING = YXCarLoanApp.getAppContext().getString(R.string.hasbinding);
    public static final String UNBINDING = YXCarLoanApp.getAppContext().getString(R.string.unbinding);

    public static final String IS_AUTHED_KEY = "is_authed_key";
    public static final String HAS_QUALIFICAITON = "has_qualificaiton";

    /**
     * 0x10 is 16; the caller's onActivityResult receives this code when the screen finishes.
     */
    public static final int PROMOTE_AMOUNT_REQUEST_CODE = 0x10;

    private SetupPresenter presenter;

    private String creditCardBankName;
    private String creditCardNumber;

    /**
     * Both flags travel as boolean extras. onCreateBundle reads them back with false as the
     * default, so a start without extras shows nothing as done yet.
     */
    public static void openForResult(Activity activity, boolean isAuthed, boolean hasQualification) {

        Intent intent = new Intent(activity, PromoteAmountActivity.class);
        intent.putExtra(IS_AUTHED_KEY, isAuthed);
        intent.putExtra(HAS_QUALIFICAITON, hasQualification);
        activity.startActivityForResult(intent, PROMOTE_AMOUNT_REQUEST_CODE);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promote_amount;
    }

    @Override
    protected void onErrorReload() {
        // Repeats the request that initData starts; presenter is assigned in initData, so this
        // relies on initData having run.
        presenter.getInfo();
    }

    @Override
    protected void onCreateBundle(Bundle savedInstanceState) {

        mIsAuthed = getIntent().getBooleanExtra(IS_AUTHED_KEY, false);
        mHasQualification = getIntent().getBooleanExtra(HAS_QUALIFICAITON, false);

    }

    @Override
    protected void initData() {

        // Only the positive state changes the text; when a flag is false, the layout's own text
        // stays.
        if (mRealNameAuthTextview != null &&  mIsAuthed) {
            mRealNameAuthTextview.setText(YXCarLoanApp.getAppContext().getString(R.string.loan_checking_complete));
        }

        if (mConSummateQualTextView != null && mHasQualification) {
            mConSummateQualTextView.setText(YXCarLoanApp.getAppContext().getString(R.string.motifiy_qualifications_title));
        }

        // The presenter gets this activity as its view, so the getInfo result is delivered to
        // updateUserInfo.
        presenter=new SetupPresenter(new SetupModel());
        presenter.attachView(this);
        presenter.getInfo();




    }

    @Override
    protected void initView() {


        if (mTitleView != null) {
            mTitleView.setLayoutFlag(TitleView.TITLE_STYLE4);
            mTitleView.setCenterTitleText(YXCarLoanApp.getAppContext().getString(R.string.promote_amount_activity_title));
            mTitleView.setLeftViewClickEvent(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The result is set only while the activity is not already finishing, but
                    // finish runs in both cases. The qualification flag goes back as an int, 1 or
                    // 0, while the authentication flag stays a boolean, so the caller must read
                    // each with the matching getter.
                    if (!PromoteAmountActivity.this.isFinishing()) {
                        Intent intent = new Intent();
                        intent.putExtra(PromoteAmountActivity.IS_AUTHED_KEY, PromoteAmountActivity.this.mIsAuthed);
                        if (PromoteAmountActivity.this.mHasQualification) {
                            intent.putExtra(PromoteAmountActivity.HAS_QUALIFICAITON, 1);
                        } else {
                            intent.putExtra(PromoteAmountActivity.HAS_QUALIFICAITON, 0);
                        }

                        PromoteAmountActivity.this.setResult(RESULT_OK, intent);
                    }

                    PromoteAmountActivity.this.finish();
                }
            });
            mTitleView.setLeftImgBackground(R.mipmap.back);
        }

        initRealNameAuthView();
        initConsummateQualView();
        initCreditCardView();


    }

    /**
     * 初始化信用卡绑定
     */
    private void initCreditCardView() {
        credit_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The binding state comes from the label text, not a field. When the label equals
                // HASBINDING, the card screen opens with the cached bank name and number; any
                // other text opens the binding screen. Without authentication, only a toast is
                // shown.
                if(mIsAuthed){
                    if(HASBINDING.equals(tv_credit_card.getText().toString())){
                        CreditCardActivity.openActivity(PromoteAmountActivity.this, creditCardBankName, creditCardNumber);// 跳转到信用卡页面
                    }else {
                        BindingCreditCardActivity.openActivity(PromoteAmountActivity.this);// 跳转到绑定信用卡页面
                    }
                }else {
                    Toast.makeText(PromoteAmountActivity.this, getResources().getString(R.string.certification), Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Codes are matched only under RESULT_OK. Flags changed here are read by the click
        // listeners on their next click and by both back handlers.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 8: // 实名认证
                    mIsAuthed = true;
                    resetData();
                    break;

                case 32: // 征信资质
                    mHasQualification = true;
                    resetData();
                    break;
                // Only the label changes here; creditCardBankName and creditCardNumber keep
                // whatever updateUserInfo last stored.
                case 10008: // 绑定信用卡
                    tv_credit_card.setText(HASBINDING);
                    break;
                case 10056: // 信用卡页面
                    tv_credit_card.setText(HASBINDING);
                    // Fetches user info again, so updateUserInfo refreshes the label and the
                    // cached card details.
                    presenter.getInfo();
                    break;
            }
        }
        else if(resultCode==10009){ // 已解绑信用卡
            tv_credit_card.setText(UNBINDING);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean isBackPressed = false;
        // Mirrors the title-bar back button. Returning true marks the back key as consumed; other
        // keys return false and are not handled here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (!PromoteAmountActivity.this.isFinishing()) {
                Intent intent = new Intent();
                intent.putExtra(PromoteAmountActivity.IS_AUTHED_KEY, PromoteAmountActivity.this.mIsAuthed);
                if (PromoteAmountActivity.this.mHasQualification) {
                    intent.putExtra(PromoteAmountActivity.HAS_QUALIFICAITON, 1);
                } else {
                    intent.putExtra(PromoteAmountActivity.HAS_QUALIFICAITON, 0);
                }
                PromoteAmountActivity.this.setResult(RESULT_OK, intent);
            }

            PromoteAmountActivity.this.finish();
            isBackPressed = true;

        }

        return isBackPressed;
    }

    /**
     * 重置数据
     */
    private void resetData() {
        // Unlike initData, a completed qualification here shows my_qualifications_has_complete
        // instead of motifiy_qualifications_title.
        if (mRealNameAuthTextview != null &&  mIsAuthed) {
            mRealNameAuthTextview.setText(YXCarLoanApp.getAppContext().getString(R.string.loan_checking_complete));
        }

        if (mConSummateQualTextView != null && mHasQualification) {
            mConSummateQualTextView.setText(YXCarLoanApp.getAppContext().getString(R.string.my_qualifications_has_complete));
        }

    }

    private void initRealNameAuthView() {

        if (mRealNameAuthView != null) {
            mRealNameAuthView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The flag is read at click time, so an authentication reported through
                    // onActivityResult makes the next click pass 1 instead of 0.
                    if (mIsAuthed) {
                        RealNameAuthActivity.openActivity(PromoteAmountActivity.this,1);
                    } else {
                        RealNameAuthActivity.openActivity(PromoteAmountActivity.this,0);
                    }
                }
            });
        }

    }

    private void initConsummateQualView() {
        if (mConsummateQualView != null) {
            mConsummateQualView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    MyCreditCheckingActivity.openActivity(PromoteAmountActivity.this);
                }
            });
        }

    }

    @Override
    public void updateUserInfo(User user) {

        // The name and number are cached only when Utils.isStringNull returns false for the
        // number. Otherwise the label shows UNBINDING and any earlier cached values stay.
        if (!Utils.isStringNull(user.getCreditCardNumber())) {
            tv_credit_card.setText(HASBINDING);
            creditCardBankName = user.getCreditCardBankName();
            creditCardNumber=user.getCreditCardNumber();
        } else {
            tv_credit_card.setText(UNBINDING);
        }

    }
}
