/*
 * Connects UserMainHeaderView's eight view fields to the views in its layout and detaches them
 * again. bind looks up each id in source, casts the view to the field's type and stores it on
 * target. unbind sets the same eight fields back to null, which UserMainHeaderView.clear triggers
 * through ButterKnife.unbind.
 */
package com.cyderix.newcar.module.user.user_mine_home.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyderix.newcar.R;

public class UserMainHeaderView$$ViewBinder<T extends UserMainHeaderView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails if the id is absent, and castView fails if the view is not of the
        // field's type; the quoted field description names the field in those errors. No view is
        // optional here.
        target.mUserInfoView = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.head_userinfo_layout, "field 'mUserInfoView'"), R.id.head_userinfo_layout, "field 'mUserInfoView'");
        target.mUserInfoNameTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.user_info_name_id, "field 'mUserInfoNameTextView'"), R.id.user_info_name_id, "field 'mUserInfoNameTextView'");
        target.mUserLoginTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.user_login_id, "field 'mUserLoginTextView'"), R.id.user_login_id, "field 'mUserLoginTextView'");
        target.mHeadIconView = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.user_header_icon_id, "field 'mHeadIconView'"), R.id.user_header_icon_id, "field 'mHeadIconView'");
        target.mSettingView = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.setting_icon, "field 'mSettingView'"), R.id.setting_icon, "field 'mSettingView'");
        target.mPromoteAmountView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.promote_amount_view, "field 'mPromoteAmountView'"), R.id.promote_amount_view, "field 'mPromoteAmountView'");
        target.mRealNameTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.real_name_txt, "field 'mRealNameTxt'"), R.id.real_name_txt, "field 'mRealNameTxt'");
        target.mRealCertificateTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.real_certificate_txt, "field 'mRealCertificateTxt'"), R.id.real_certificate_txt, "field 'mRealCertificateTxt'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field drops the references into the view hierarchy; afterwards the
        // header's view fields read null until bind runs again.
        target.mUserInfoView = null;
        target.mUserInfoNameTextView = null;
        target.mUserLoginTextView = null;
        target.mHeadIconView = null;
        target.mSettingView = null;
        target.mPromoteAmountView = null;
        target.mRealNameTxt = null;
        target.mRealCertificateTxt = null;
    }
}
