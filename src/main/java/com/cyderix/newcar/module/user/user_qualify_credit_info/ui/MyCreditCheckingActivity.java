/*
 * Shows six credit-qualification categories: career, social insurance, after-tax income, housing
 * fund, credit record and housing state. The user picks each one on a list screen, and each pick
 * is reported to MyCreditCheckingPresenter. initData attaches the presenter and requests base
 * info, and its initCreditIdentityInfo callback copies saved names, ids and order numbers from
 * RealCreditInfo into fields and shows the names. Each row opens CreditSelectListActivity with a
 * category index from 1 to 6, and onActivityResult matches that index against the result code,
 * stores the new values and sends only that category's id. Leaving by either back path returns
 * RESULT_OK once any pick has come back.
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
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.newcar.module.user.user_qualify_credit_info.contract.MyCreditCheckingContract;
import com.cyderix.newcar.module.user.user_qualify_credit_info.data.CreditBaseList;
import com.cyderix.newcar.module.user.user_qualify_credit_info.model.CreditIdentityModel;
import com.cyderix.newcar.module.user.user_qualify_credit_info.model.RealCreditInfo;
import com.cyderix.newcar.module.user.user_qualify_credit_info.presenter.MyCreditCheckingPresenter;
import com.cyderix.newcar.view.TitleView;

import java.util.List;

public class MyCreditCheckingActivity extends BaseAppCompatActivity implements MyCreditCheckingContract.View {

    @Bind(R.id.title_view)
    TitleView mTitleView;
    @Bind(R.id.professional_select_content)
    TextView mProfessionalSelectContent;
    @Bind(R.id.social_security_content)
    TextView mSocialSecurityContent;
    @Bind(R.id.taxes_salary_select_content)
    TextView mTaxesSalarySelectContent;
    @Bind(R.id.fun_content)
    TextView mFunContent;
    @Bind(R.id.reputation_select_content)
    TextView mReputationSelectContent;
    @Bind(R.id.housing_content)
    TextView mHousingContent;
    @Bind(R.id.professional_select_layout)
    RelativeLayout mProfessionalSelectLayout;
    @Bind(R.id.social_security_layout)
    RelativeLayout mSocialSecurityLayout;
    @Bind(R.id.taxes_salary_layout)
    RelativeLayout mTaxesSalaryLayout;
    @Bind(R.id.fun_layout)
    RelativeLayout mFunLayout;
    @Bind(R.id.reputation_layout)
    RelativeLayout mReputationLayout;
    @Bind(R.id.housing_state_layout)
    RelativeLayout mHousingStateLayout;

    /**
     * Created in initData. onErrorReload and onActivityResult call it, so they rely on initData
     * having run.
     */
    private MyCreditCheckingPresenter presenter;

    /**
     * Per-category state, one set per row. The id is sent to the presenter, and the name is shown
     * and also passed to the list screen.
     */
    private int careerId, creditId, houseStateId, fundsId, insuranceId, incomeId;
    private String careerName, insuranceName, incomeName, fundsName, creditName, houseStateName;
    /**
     * Fetched once, when the activity is constructed, from the CreditIdentityModel singleton.
     * initCreditIdentityInfo copies its values from this object.
     */
    private RealCreditInfo realCreditInfo = CreditIdentityModel.getInstance().getRealCreditInfo();
    /**
     * These starting order numbers are what a row passes if it is tapped before
     * initCreditIdentityInfo has run.
     */
    private int careerOrderNumber = 1000, creditOrderNumber = 1000, houseStateOrderNumber = 1000, fundsOrderNumber = 1000, insuranceOrderNumber = 1000, incomeOrderNumber = 1000;
    /**
     * openActivity uses this request code, so the calling activity can match this screen's result
     * in its own onActivityResult.
     */
    public static final int QUAL_REQUEST_CODE = 32;
    /**
     * Set by any handled selection result, whatever the presenter later reports. Both back paths
     * check it to decide whether to set RESULT_OK.
     */
    boolean mIsQualificationCompleted = false;

    /**
     * Starts this screen for a result. The caller gets RESULT_OK with an empty Intent only if a
     * selection was made; otherwise no result is set before finish.
     */
    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, MyCreditCheckingActivity.class);
        activity.startActivityForResult(intent, QUAL_REQUEST_CODE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mycredit_checking;
    }

    @Override
    protected void initView() {
        // The left back image routes its click through OnBackClickListener, so the title back
        // button and the hardware back key follow the same result rule.
        mTitleView.setLayoutFlag(TitleView.TITLE_STYLE4);
        mTitleView.setCenterTitleText(getString(R.string.my_credit_checking));
        mTitleView.setLeftViewClickEvent(new OnBackClickListener());
        mTitleView.setLeftImgBackground(R.mipmap.back);

        // Each row passes its current name and order number, a category index and a screen title,
        // and the index must match a resultCode branch in onActivityResult. For example, the
        // career row sends index 1, and its pick returns with resultCode 1, which updates
        // careerName, careerId and careerOrderNumber.
        mProfessionalSelectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CreditSelectListActivity.openActivity(MyCreditCheckingActivity.this, careerName, careerOrderNumber, 1, "选择职业身份");
            }
        });
        mSocialSecurityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CreditSelectListActivity.openActivity(MyCreditCheckingActivity.this, insuranceName, insuranceOrderNumber, 2, "选择社保证明");
            }
        });
        mTaxesSalaryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CreditSelectListActivity.openActivity(MyCreditCheckingActivity.this, incomeName, incomeOrderNumber, 3, "选择税后收入");
            }
        });
        mFunLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CreditSelectListActivity.openActivity(MyCreditCheckingActivity.this, fundsName, fundsOrderNumber, 4, "选择公积金");
            }
        });
        mReputationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CreditSelectListActivity.openActivity(MyCreditCheckingActivity.this, creditName, creditOrderNumber, 5, "选择信用记录");
            }
        });
        mHousingStateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CreditSelectListActivity.openActivity(MyCreditCheckingActivity.this, houseStateName, houseStateOrderNumber, 6, "选择住房状态");
            }
        });
    }

    @Override
    protected void initData() {
        presenter = new MyCreditCheckingPresenter();
        // The view is attached before the request, so the presenter's callbacks
        // (initCreditIdentityInfo and myCreditCheckingSuccess or myCreditCheckingFailed) have a
        // target.
        presenter.attachView(this);
        presenter.getCreditBaseInfo();
    }

    @Override
    protected void onCreateBundle(Bundle mBundle) {

    }

    @Override
    protected void onErrorReload() {
        // Repeats the base-info request that initData made.
        presenter.getCreditBaseInfo();
    }

    @Override
    public void initCreditIdentityInfo(List<CreditBaseList> mCreditBaseList) {
        careerName = realCreditInfo.realCareer;
        insuranceName = realCreditInfo.realInsurance;
        incomeName = realCreditInfo.realIncome;
        fundsName = realCreditInfo.realFunds;
        creditName = realCreditInfo.realCredit;
        houseStateName = realCreditInfo.realHouseState;
        careerId = realCreditInfo.realCareerId;
        creditId = realCreditInfo.realCreditId;
        houseStateId = realCreditInfo.realHouseStateId;
        fundsId = realCreditInfo.realFundsId;
        insuranceId = realCreditInfo.realInsuranceId;
        incomeId = realCreditInfo.realIncomeId;
        careerOrderNumber = realCreditInfo.realCareerOrderNumber;
        creditOrderNumber = realCreditInfo.realCreditOrderNumber;
        houseStateOrderNumber = realCreditInfo.realHouseStateOrderNumber;
        fundsOrderNumber = realCreditInfo.realFundsOrderNumber;
        insuranceOrderNumber = realCreditInfo.realInsuranceOrderNumber;
        incomeOrderNumber = realCreditInfo.realIncomeOrderNumber;
        initCreditListView();
    }

    /**
     * Only the six names are shown. Ids and order numbers stay in fields for the presenter and the
     * list screen.
     */
    public void initCreditListView() {
        mProfessionalSelectContent.setText(careerName);
        mSocialSecurityContent.setText(insuranceName);
        mTaxesSalarySelectContent.setText(incomeName);
        mFunContent.setText(fundsName);
        mReputationSelectContent.setText(creditName);
        mHousingContent.setText(houseStateName);
    }

    @Override
    public void myCreditCheckingSuccess() {
        // onActivityResult updates the fields before calling the presenter, so a new pick appears
        // on screen only once the presenter reports success.
        initCreditListView();
    }

    @Override
    public void myCreditCheckingFailed() {
        Toast.makeText(this, "资质信息填写失败，请重新填写！", Toast.LENGTH_LONG).show();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The selection screen reports which item category was chosen through the result code
        if (requestCode == 1 && resultCode == 1 && data != null) {
            mIsQualificationCompleted = true;
            careerName = data.getStringExtra("selectName");
            // A missing id or order-number extra falls back to 10000 here, and also in the
            // insurance, income, funds and housing branches.
            careerId = data.getIntExtra("selectId", 10000);
            careerOrderNumber = data.getIntExtra("selectOrderNumber", 10000);
            presenter.myCreditInfoChecking(careerId, 0, 0, 0, 0,
                    0);
        }

        if (requestCode == 1 && resultCode == 2 && data != null) {
            mIsQualificationCompleted = true;
            insuranceName = data.getStringExtra("selectName");
            insuranceId = data.getIntExtra("selectId", 10000);
            insuranceOrderNumber = data.getIntExtra("selectOrderNumber", 10000);
            presenter.myCreditInfoChecking(0, 0, 0, 0, insuranceId,
                    0);
        }

        if (requestCode == 1 && resultCode == 3 && data != null) {
            mIsQualificationCompleted = true;
            incomeName = data.getStringExtra("selectName");
            incomeId = data.getIntExtra("selectId", 10000);
            incomeOrderNumber = data.getIntExtra("selectOrderNumber", 10000);
            presenter.myCreditInfoChecking(0, 0, 0, 0,
                    0, incomeId);
        }

        if (requestCode == 1 && resultCode == 4 && data != null) {
            mIsQualificationCompleted = true;
            fundsName = data.getStringExtra("selectName");
            fundsId = data.getIntExtra("selectId", 10000);
            fundsOrderNumber = data.getIntExtra("selectOrderNumber", 10000);
            presenter.myCreditInfoChecking(0, 0, 0, fundsId, 0,
                    0);
        }

        if (requestCode == 1 && resultCode == 5 && data != null) {
            mIsQualificationCompleted = true;
            creditName = data.getStringExtra("selectName");
            // This branch falls back to 0 for missing extras, not 10000.
            creditId = data.getIntExtra("selectId", 0);
            creditOrderNumber = data.getIntExtra("selectOrderNumber", 0);
            presenter.myCreditInfoChecking(0, creditId, 0, 0, 0,
                    0);
        }

        if (requestCode == 1 && resultCode == 6 && data != null) {
            mIsQualificationCompleted = true;
            houseStateName = data.getStringExtra("selectName");
            houseStateId = data.getIntExtra("selectId", 10000);
            houseStateOrderNumber = data.getIntExtra("selectOrderNumber", 10000);
            presenter.myCreditInfoChecking(0, 0, houseStateId, 0, 0,
                    0);
        }
    }

    /**
     * Handles the title bar's back button. The isFinishing check stops a second tap during
     * finishing from setting the result or calling finish again.
     */
    private class OnBackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (!isFinishing()) {
                if (mIsQualificationCompleted) {
                    Intent intent_result = new Intent();
                    setResult(RESULT_OK, intent_result);
                }
                finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so the result can be set before finish. Other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isFinishing() && mIsQualificationCompleted) {
                Intent mIntent = new Intent();
                setResult(RESULT_OK, mIntent);
            }
            // Unlike the title handler, this path calls finish even while already finishing; only
            // setting the result is guarded.
            finish();
            return true;
        }
        return false;
    }
}
