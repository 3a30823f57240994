/*
 * Screen where the user types a credit card number to bind it, with the user's real name shown for
 * reference. SetupPresenter loads the user so updateUserInfo can display the name.
 * BindingCreditCardPresenter sends the bind request once the entered number passes a length check.
 * On success this screen opens CreditCardActivity for a result. When that screen reports back,
 * this one closes with a matching result code, so the caller that used openActivity learns whether
 * a card was kept or unbound.
 */
package com.cyderix.newcar.module.user.user_qualify_credit_info.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.newcar.module.user.user_personal_info.data.User;
import com.cyderix.newcar.module.user.user_qualify_credit_info.contract.BindingCreditCardContract;
import com.cyderix.newcar.module.user.user_qualify_credit_info.data.CreditCardBean;
import com.cyderix.newcar.module.user.user_qualify_credit_info.presenter.BindingCreditCardPresenter;
import com.cyderix.newcar.module.user.user_setup.contract.SetupContract;
import com.cyderix.newcar.module.user.user_setup.model.SetupModel;
import com.cyderix.newcar.module.user.user_setup.presenter.SetupPresenter;
import com.cyderix.newcar.view.TitleView;

public class BindingCreditCardActivity extends BaseAppCompatActivity implements BindingCreditCardContract.View, SetupContract.View {
    /**
     * Request code passed by openActivity; callers compare it in their own onActivityResult.
     */
    public static final int BINDING_CREDIT_CARD = 10056;
    @Bind(R.id.title_view)
    TitleView mTitleView;
    @Bind(R.id.et_number)
    EditText  et_number;
    @Bind(R.id.binding)
    Button    binding;
    @Bind(R.id.tv_person_name)
    TextView tv_person_name;

    /**
     * Trimmed number from the last bind attempt, kept so that toCreditCardActivity can pass it on
     * after the reply arrives.
     */
    private String                 number;
    private String                 name;
    private BindingCreditCardPresenter presenter;
    private SetupPresenter     setupPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_credit_card;
    }

    @Override
    protected void onCreateBundle(Bundle savedInstanceState) {

    }

    public static void openActivity(Activity activity) {
        Intent        mIntent = new Intent(activity, BindingCreditCardActivity.class);
        activity.startActivityForResult(mIntent, BINDING_CREDIT_CARD);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void initView() {
        // The bind button's listener is set inside this check too, so it is attached only when the
        // title view is bound.
        if (null != mTitleView) {
            mTitleView.setLayoutFlag(TitleView.TITLE_STYLE4);
            mTitleView.setCenterTitleText(YXCarLoanApp.getAppContext().getString(R.string.binding_credit_card));
            mTitleView.setLeftViewClickEvent(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            mTitleView.setLeftImgBackground(R.mipmap.back);
            binding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    number = et_number.getText().toString().trim();
                    // Only exactly 16 characters after trimming are sent. For example, "1234 5678"
                    // trims to 9 characters and shows the correction toast. The characters
                    // themselves are not checked, so a 16-character entry with spaces or letters
                    // still passes.
                    if (number.length() == 0) {
                        Toast.makeText(BindingCreditCardActivity.this, getResources().getString(R.string.no_credit_card), Toast.LENGTH_LONG).show();
                    } else if (number.length() != 16) {
                        Toast.makeText(BindingCreditCardActivity.this, getResources().getString(R.string.correct_credit_card), Toast.LENGTH_LONG).show();
                    } else {
                        // Type 1 asks for a bind, and the presenter keeps this type to route the
                        // reply.
                        presenter.bindingCreditCard(number, 1);
                    }
                }
            });
        }
    }

    @Override
    protected void initData() {
        // The bind presenter builds its subscriber from the attached view's context, so attachView
        // must run before any bind click.
        presenter = new BindingCreditCardPresenter();
        setupPresenter = new SetupPresenter(new SetupModel());
        presenter.attachView(this);
        setupPresenter.attachView(this);
        setupPresenter.getInfo();


    }

    @Override
    protected void onErrorReload() {
        // A retry reloads only the user info. A failed bind also shows the error view, and the
        // user can retry it by tapping bind again.
        setupPresenter.getInfo();
    }


    /**
     * Reached only for a bind reply here, so the presenter passes a non-null bean. The bank name
     * and the number typed on this screen go to CreditCardActivity, started with request code
     * BIND_CREDIT_CARD_CODE.
     */
    @Override
    public void toCreditCardActivity(CreditCardBean bankBean) {
        Toast.makeText(this, YXCarLoanApp.getAppContext().getString(R.string.bindsuccess), Toast.LENGTH_LONG).show();
        CreditCardActivity.openActivity(this, bankBean.getBankName(), number);
    }

    /**
     * Intentionally left empty: this screen stays open until CreditCardActivity returns a result.
     */
    @Override
    public void finishBindingCreditCard() {

    }

    /**
     * 获取个人信息， 赋值给name
     * @param user
     */
    @Override
    public void updateUserInfo(User user) {
        // The name is kept in a field as well as shown in tv_person_name.
        name = user.getRealName();
        tv_person_name.setText(name);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Either OK request code closes this screen with RESULT_OK. UNBIND_CREDIT_CARD_CODE
        // arrives as a result code rather than a request code, and is passed on unchanged so the
        // caller sees that the card was removed.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CreditCardActivity.BIND_CREDIT_CARD_CODE:
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;
                case CreditCardActivity.BIND_CREDIT_CARD_FINISH:
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;
            }
        } else if (resultCode == CreditCardActivity.UNBIND_CREDIT_CARD_CODE) {
            setResult(CreditCardActivity.UNBIND_CREDIT_CARD_CODE);
            finish();
        }
    }
}
