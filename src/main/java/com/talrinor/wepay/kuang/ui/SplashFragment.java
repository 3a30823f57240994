/*
 * Hides the activity's splash image while this fragment is resumed and shows it again when the
 * fragment is destroyed; the fragment's own layout is inflated as is.
 */
package com.talrinor.wepay.kuang.ui;

import static com.talrinor.wepay.util.ResourceIdUtil.idOf;
import static com.talrinor.wepay.util.ResourceIdUtil.layoutOf;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talrinor.wepay.activity.BaseFragment;

public final class SplashFragment extends BaseFragment {
    private ImageView splashImage;

    public SplashFragment() {
        splashImage = null;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        // The image is looked up in the activity, not in this fragment's layout; if it is absent,
        // both visibility changes are skipped.
        splashImage = (ImageView) activity.findViewById(idOf("wepay_splash_img"));
        return layoutinflater.inflate(layoutOf("wepay_fragment_splash"), viewgroup, false);
    }

    @Override
    public final void onDestroy() {
        if (splashImage != null)
            splashImage.setVisibility(View.VISIBLE);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs after every resume, so the image is hidden again whenever the fragment returns.
        if (splashImage != null)
            splashImage.setVisibility(View.GONE);
    }
}
