/*
 * Copies views from the inflated layout into PromoteAmountActivity's fields, and clears them
 * again, on top of the base activity's binder. bind looks up each id through the Finder and casts
 * the view to the field's type. unbind sets the same seven fields back to null, so both methods
 * must change together when a field is added or removed.
 */
package com.cyderix.newcar.module.user.user_qualify_credit_info.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.main.base.BaseAppCompatActivity$$ViewBinder;
import com.cyderix.newcar.view.TitleView;

public class PromoteAmountActivity$$ViewBinder<T extends PromoteAmountActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
    public PromoteAmountActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, final T activity, Object source) {
        // The base binder runs first, so fields declared in BaseAppCompatActivity are set before
        // this subclass's own fields.
        super.bind(finder, activity, source);
        // findRequiredView fails with an error naming the quoted field when the id is not in the
        // layout. castView fails when the view has another type. A layout missing any of these ids
        // therefore cannot bind.
        activity.mTitleView = (TitleView)finder.castView((View)finder.findRequiredView(source, R.id.title_view, "field \'mTitleView\'"), R.id.title_view, "field \'mTitleView\'");
        activity.mRealNameAuthView = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.realname_auth_view, "field \'mRealNameAuthView\'"), R.id.realname_auth_view, "field \'mRealNameAuthView\'");
        activity.mConsummateQualView = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.consummate_qualifications_view, "field \'mConsummateQualView\'"), R.id.consummate_qualifications_view, "field \'mConsummateQualView\'");
        activity.mRealNameAuthTextview = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.realname_auth_textview, "field \'mRealNameAuthTextview\'"), R.id.realname_auth_textview, "field \'mRealNameAuthTextview\'");
        activity.mConSummateQualTextView = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.consummate_qualifications_textview, "field \'mConSummateQualTextView\'"), R.id.consummate_qualifications_textview, "field \'mConSummateQualTextView\'");
        activity.credit_card = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.credit_card, "field 'credit_card'"), R.id.credit_card, "field 'credit_card'");
        activity.tv_credit_card = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_credit_card, "field 'tv_credit_card'"), R.id.tv_credit_card, "field 'tv_credit_card'");
    }

    @Override
    public void unbind(T activity) {
        super.unbind(activity);
        // Nulling each field drops the activity's references to the view tree once it is unbound.
        activity.mTitleView = null;
        activity.mRealNameAuthView = null;
        activity.mConsummateQualView = null;
        activity.mRealNameAuthTextview = null;
        activity.mConSummateQualTextView = null;
        activity.credit_card=null;
        activity.tv_credit_card=null;
    }
}
