/*
 * Help page with a title bar and a tip text; its back button dismisses the dialog through
 * MobileInfoBackListener.
 */
package com.talrinor.wepay.kuang.ui;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrinor.wepay.activity.BaseFragment;
import com.talrinor.wepay.util.ResourceIdUtil;
import com.talrinor.wepay.widget.CPActionBar;

public final class MobileInfoFragment extends BaseFragment {

    private CPActionBar actionBar = null;
    private TextView infoText;

    /** {@inheritDoc} */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(ResourceIdUtil.layoutOf("wepay_fragment_mobile_info"), container, false);

        actionBar = (CPActionBar) view.findViewById(ResourceIdUtil.idOf("wepay_mobileinfo_bar_title"));
        actionBar.setTitleText(getString(ResourceIdUtil.stringOf("wepay_title_mobile_info")));
        actionBar.setBackClickListener(new MobileInfoBackListener(this));

        infoText = (TextView) view.findViewById(ResourceIdUtil.idOf("wepay_mobileinfo_txt_mobile_tip"));
        // LinkMovementMethod lets link spans in the tip text respond to taps; without it the links
        // would be drawn but could not be clicked.
        infoText.setMovementMethod(LinkMovementMethod.getInstance());

        return view;
    }
}
