/*
 * Shows a bound credit card with its bank name and a masked number, and lets the user unbind it
 * after a confirmation dialog. The bank name and number arrive as intent extras from openActivity.
 * Confirming the dialog sends type 0 through BindingCreditCardPresenter. Its null callback makes
 * this screen finish with UNBIND_CREDIT_CARD_CODE. Leaving through the title back button or the
 * hardware back key instead finishes with RESULT_OK, which BindingCreditCardActivity turns into
 * its own RESULT_OK.
 */
package com.cyderix.newcar.module.user.user_qualify_credit_info.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.newcar.module.user.user_qualify_credit_info.contract.BindingCreditCardContract;
import com.cyderix.newcar.module.user.user_qualify_credit_info.data.CreditCardBean;
import com.cyderix.newcar.module.user.user_qualify_credit_info.presenter.BindingCreditCardPresenter;
import com.cyderix.newcar.utils.Utils;
import com.cyderix.newcar.view.TitleView;

public class CreditCardActivity extends BaseAppCompatActivity implements BindingCreditCardContract.View {
    /**
     * BIND_CREDIT_CARD_CODE is the request code used by openActivity. UNBIND_CREDIT_CARD_CODE is
     * returned as a result code, so it must differ from RESULT_OK (-1).
     */
    public static final int BIND_CREDIT_CARD_CODE = 10008;
    public static final int BIND_CREDIT_CARD_FINISH = 10010;
    public static final int UNBIND_CREDIT_CARD_CODE = 10009;

    /**
     * Intent extra keys shared by openActivity and onCreateBundle.
     */
    public static final String BankName = "bankName";
    public static final String BankNumber = "bankNumber";

    @Bind(R.id.title_view)
    TitleView  mTitleView;
    @Bind(R.id.tv_bank_name)
    TextView   tv_bank_name;
    @Bind(R.id.tv_bank_number)
    TextView   tv_bank_number;
    @Bind(R.id.tv_bank_card_unbind)
    TextView   tv_bank_card_unbind;

    private String                 bankName;
    private String                 bankNumber;
    private BindingCreditCardPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creditcard;
    }

    @Override
    protected void onCreateBundle(Bundle savedInstanceState) {
        // Both branches read the launching intent. The first yields null for a missing extra, the
        // second an empty string. getExtras returns null for an intent with no extras, so this
        // screen must be opened through openActivity.
        if (null != savedInstanceState) {
            bankName = getIntent().getStringExtra(BankName);
            bankNumber = getIntent().getStringExtra(BankNumber);
        } else {
            Bundle bundle = getIntent().getExtras();
            bankName = bundle.getString(BankName, "");
            bankNumber = bundle.getString(BankNumber, "");
        }
    }

    public static void openActivity(Activity activity, String bankName, String bankNumber) {
        Intent        mIntent = new Intent(activity, CreditCardActivity.class);
        mIntent.putExtra(BankName, bankName);
        mIntent.putExtra(BankNumber, bankNumber);
        activity.startActivityForResult(mIntent, BIND_CREDIT_CARD_CODE);
    }

    @Override
    protected void initView() {
        mTitleView.setLayoutFlag(TitleView.TITLE_STYLE4);
        mTitleView.setCenterTitleText(YXCarLoanApp.getAppContext().getString(R.string.my_credit_card));
        mTitleView.setLeftViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is set only while the screen is not already finishing, so a result
                // set earlier, such as UNBIND_CREDIT_CARD_CODE after an unbind, is not
                // overwritten.
                if (!CreditCardActivity.this.isFinishing()) {
                    setResult(Activity.RESULT_OK);
                }
                finish();
            }
        });
        mTitleView.setLeftImgBackground(R.mipmap.back);

        tv_bank_name.setText(bankName);
        // Masking keeps the first four characters and everything from index 12 on, so
        // 1234567812345678 shows as "1234 **** **** 5678". This needs at least 12 characters,
        // which the 16-character check on the bind screen provides.
        if (!Utils.isStringNull(bankNumber)) {
            String number = bankNumber.substring(0, 4) + " **** **** " + bankNumber.substring(12);
            tv_bank_number.setText(number);
        }

        tv_bank_card_unbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(CreditCardActivity.this);
                builder.setMessage(getString(R.string.message_tip));
                builder.setTitle(getString(R.string.hint_title));
                builder.setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {


                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Type 0 asks the presenter to unbind the number shown on this screen.
                        presenter.bindingCreditCard(bankNumber, 0);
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
        });
    }

    @Override
    protected void initData() {
        // The presenter takes its context from the attached view, so it must be attached before
        // the unbind dialog can be confirmed.
        presenter = new BindingCreditCardPresenter();
        presenter.attachView(this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void toCreditCardActivity(CreditCardBean bankBean) {
        // Only the null bean from an unbind reply is handled here; a non-null bean is ignored.
        if (null == bankBean) {
            Toast.makeText(YXCarLoanApp.getAppContext(), YXCarLoanApp.getAppContext().getString(R.string.success_tip), Toast.LENGTH_SHORT).show();
            setResult(UNBIND_CREDIT_CARD_CODE);
            finish();
        }
    }

    @Override
    public void finishBindingCreditCard() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isBack = false;
        // Only the back key is consumed. Any other key returns false without calling
        // super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isBack = true;
            // Same guard as the title back button, so a result already set by an unbind is kept.
            if (!isFinishing()) {
                setResult(Activity.RESULT_OK);
            }
            finish();
        }
        return isBack;
    }
}
