/*
 * Fills the thirteen @Bind view fields of MyCreditCheckingActivity from its layout, and clears
 * them again on unbind. ButterKnife calls bind with a Finder and a source, which here is the
 * activity. Each field is looked up by its resource id and then cast to the field's declared type.
 * unbind lets the base binder clear its fields first and then sets every field here to null.
 */
package com.cyderix.newcar.module.user.user_qualify_credit_info.ui;

/**
 * T is bounded by the activity, so each target.m… assignment reaches the activity's
 * package-private fields. Extending the base activity's binder lets the same bind call also fill
 * fields handled by that binder.
 */
public class MyCreditCheckingActivity$$ViewBinder<T extends com.cyderix.newcar.module.user.user_qualify_credit_info.ui.MyCreditCheckingActivity> extends com.cyderix.newcar.main.base.BaseAppCompatActivity$$ViewBinder<T> {

    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so the views it owns are set before this class's fields.
        // Removing the call would leave them unbound.
        super.bind(finder, target, source);

        // findRequiredView throws with the field description when the id is absent from the
        // layout, and castView throws if the view is not the field's type (TitleView here). A
        // layout change that drops or retypes an id therefore fails at bind time instead of
        // leaving a null field.
        target.mTitleView = finder.castView((android.view.View) finder.findRequiredView(
                source, com.cyderix.newcar.R.id.title_view, "field 'mTitleView'"), com.cyderix.newcar.R.id.title_view, "field 'mTitleView'");
        target.mProfessionalSelectContent = finder.castView((android.view.View) finder.findRequiredView(
                source, com.cyderix.newcar.R.id.professional_select_content, "field 'mProfessionalSelectContent'"), com.cyderix.newcar.R.id.professional_select_content, "field 'mProfessionalSelectContent'");
        target.mSocialSecurityContent = finder.castView((android.view.View) finder.findRequiredView(
                source, com.cyderix.newcar.R.id.social_security_content, "field 'mSocialSecurityContent'"), com.cyderix.newcar.R.id.social_security_content, "field 'mSocialSecurityContent'");
        target.mTaxesSalarySelectContent = finder.castView((android.view.View) finder.findRequiredView(
                source, com.cyderix.newcar.R.id.taxes_salary_select_content, "field 'mTaxesSalarySelectContent'"), com.cyderix.newcar.R.id.taxes_salary_select_content, "field 'mTaxesSalarySelectContent'");
        target.mFunContent = finder.castView((android.view.View) finder.findRequiredView(
                source, com.cyderix.newcar.R.id.fun_content, "field 'mFunContent'"), com.cyderix.newcar.R.id.fun_content, "field 'mFunContent'");
        target.mReputationSelectContent = finder.castView((android.view.View) finder.findRequiredView(
                source, com.cyderix.newcar.R.id.reputation_select_content, "field 'mReputationSelectContent'"), com.cyderix.newcar.R.id.reputation_select_content, "field 'mReputationSelectContent'");
        target.mHousingContent = finder.castView((android.view.View) finder.findRequiredView(
                source, com.cyderix.newcar.R.id.housing_content, "field 'mHousingContent'"), com.cyderix.newcar.R.id.housing_content, "field 'mHousingContent'");
        // The six *Layout rows are the click targets wired up in initView. The six *Content text
        // views above show the chosen names.
        target.mProfessionalSelectLayout = finder.castView((android.view.View) finder.findRequiredView(
                source, com.cyderix.newcar.R.id.professional_select_layout, "field 'mProfessionalSelectLayout'"), com.cyderix.newcar.R.id.professional_select_layout, "field 'mProfessionalSelectLayout'");
        target.mSocialSecurityLayout = finder.castView((android.view.View) finder.findRequiredView(
                source, com.cyderix.newcar.R.id.social_security_layout, "field 'mSocialSecurityLayout'"), com.cyderix.newcar.R.id.social_security_layout, "field 'mSocialSecurityLayout'");
        target.mTaxesSalaryLayout = finder.castView((android.view.View) finder.findRequiredView(
                source, com.cyderix.newcar.R.id.taxes_salary_layout, "field 'mTaxesSalaryLayout'"), com.cyderix.newcar.R.id.taxes_salary_layout, "field 'mTaxesSalaryLayout'");
        target.mFunLayout = finder.castView((android.view.View) finder.findRequiredView(
                source, com.cyderix.newcar.R.id.fun_layout, "field 'mFunLayout'"), com.cyderix.newcar.R.id.fun_layout, "field 'mFunLayout'");
        target.mReputationLayout = finder.castView((android.view.View) finder.findRequiredView(
                source, com.cyderix.newcar.R.id.reputation_layout, "field 'mReputationLayout'"), com.cyderix.newcar.R.id.reputation_layout, "field 'mReputationLayout'");
        target.mHousingStateLayout = finder.castView((android.view.View) finder.findRequiredView(
                source, com.cyderix.newcar.R.id.housing_state_layout, "field 'mHousingStateLayout'"), com.cyderix.newcar.R.id.housing_state_layout, "field 'mHousingStateLayout'");
    }

    @Override
    public void unbind(T target) {
        // The base fields are cleared first, in the same order bind used.
        super.unbind(target);

        // Nulling each reference lets the views be released with the activity. Any code that
        // touches these fields after unbind sees null.
        target.mTitleView = null;
        target.mProfessionalSelectContent = null;
        target.mSocialSecurityContent = null;
        target.mTaxesSalarySelectContent = null;
        target.mFunContent = null;
        target.mReputationSelectContent = null;
        target.mHousingContent = null;
        target.mProfessionalSelectLayout = null;
        target.mSocialSecurityLayout = null;
        target.mTaxesSalaryLayout = null;
        target.mFunLayout = null;
        target.mReputationLayout = null;
        target.mHousingStateLayout = null;
    }
}
