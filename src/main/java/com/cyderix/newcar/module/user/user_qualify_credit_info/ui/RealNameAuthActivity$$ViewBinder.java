/*
 * Binds RealNameAuthActivity's view fields and two title strings onto a target activity, one
 * assignment for each @Bind and @BindString field the activity declares. bind lets the base binder
 * fill its fields first, then looks up each view by id inside the source and casts it to the
 * field's type; unbind calls the base first and then nulls the same view fields. The two string
 * fields are set in bind and left as they are by unbind.
 */
package com.cyderix.newcar.module.user.user_qualify_credit_info.ui;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.main.base.BaseAppCompatActivity$$ViewBinder;
import com.cyderix.newcar.view.TitleView;

/**
 * The type parameter lets a subclass of RealNameAuthActivity reuse this binder, and the base
 * binder handles any fields declared higher up.
 */
public class RealNameAuthActivity$$ViewBinder<T extends RealNameAuthActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Runs before the lookups below so that fields the base class owns are bound first.
        super.bind(finder, target, source);
        // ButterKnife's findRequiredView throws when the id is absent, and castView throws when
        // the view is not of the field's type; the quoted text names the field in that error.
        target.mTitleView = (TitleView) finder.castView((View) finder.findRequiredView(source, R.id.title_view,
                "field 'mTitleView'"), R.id.title_view, "field 'mTitleView'");
        target.mRealNameTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.real_name_auth_title_tx,
                "field 'mRealNameTitle'"), R.id.real_name_auth_title_tx, "field 'mRealNameTitle'");
        target.mRealNameAuthBt = (Button) finder.castView((View) finder.findRequiredView(source,
                R.id.real_name_auth_bt, "field 'mRealNameAuthBt'"), R.id.real_name_auth_bt, "field 'mRealNameAuthBt'");
        target.mRealNameEt = (EditText) finder.castView((View) finder.findRequiredView(source,
                R.id.real_name_et, "field 'mRealNameEt'"), R.id.real_name_et, "field 'mRealNameEt'");
        target.mRealCertificateEt = (EditText) finder.castView((View) finder.findRequiredView(source,
                R.id.real_certificate_et, "field 'mRealCertificateEt'"), R.id.real_certificate_et, "field 'mRealCertificateEt'");

        target.mRealNameLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.real_name_layout, "field 'mRealNameLayout'"), R.id.real_name_layout, "field 'mRealNameLayout'");
        target.mCreditTypeLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.credit_type_layout, "field 'mCreditTypeLayout'"), R.id.credit_type_layout, "field 'mCreditTypeLayout'");
        target.mCreditNumberLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.credit_number_layout, "field 'mCreditNumberLayout'"), R.id.credit_number_layout, "field 'mCreditNumberLayout'");

        target.mRealNameTx = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.real_name_tx, "field 'mRealNameTx'"), R.id.real_name_tx, "field 'mRealNameTx'");

        target.mCrediTypeTx = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.credit_type_tx, "field 'mCrediTypeTx'"), R.id.credit_type_tx, "field 'mCrediTypeTx'");

        target.mCreditNumberTx = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.credit_number_tx, "field 'mCreditNumberTx'"), R.id.credit_number_tx, "field 'mCreditNumberTx'");
        target.mRemindContentTx = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.remind_content_tx, "field 'mRemindContentTx'"), R.id.remind_content_tx, "field 'mRemindContentTx'");


        // Resources come from the context of the source, so the strings follow its current
        // configuration; they are plain values and are not nulled in unbind.
        Resources res = finder.getContext(source).getResources();
        target.AUTH_TITLE_FIRST = res.getString(R.string.auth_title_first);
        target.AUTH_TITLE_SECOND = res.getString(R.string.auth_title_second);
    }

    @Override
    public void unbind(T target) {
        // The base binder is cleared first, then only the view fields that bind set here.
        super.unbind(target);
        target.mTitleView = null;

        target.mRealNameTitle = null;
        target.mRealNameAuthBt = null;
        target.mRealNameEt = null;
        target.mRealCertificateEt = null;

        target.mRealNameLayout = null;
        target.mCreditTypeLayout = null;
        target.mCreditNumberLayout = null;
        target.mRealNameTx = null;
        target.mCrediTypeTx = null;
        target.mCreditNumberTx = null;
        target.mRemindContentTx = null;
    }
}
