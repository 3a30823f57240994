/*
 * Base fragment that borrows its host activity's shared screen state and sends activity starts
 * through that activity.
 */
package com.talrinor.wepay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.talrinor.common.UIData;

public class BaseFragment extends Fragment {

    
    /** UI实例 */
    protected UIData uiData = null;
    
    /** activity */
    public BaseFragmentActivity activity = null;
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a BaseFragmentActivity or this cast throws. uiData is the activity's
        // own object, so changes are shared between them.
        activity = (BaseFragmentActivity)getActivity();
        uiData = activity.uiData;
    }

    

    @Override
    public void startActivity(Intent intent) {
      // Starting through the activity instead of the fragment skips Fragment's result routing.
      activity.startActivity(intent);
    };
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }



}
