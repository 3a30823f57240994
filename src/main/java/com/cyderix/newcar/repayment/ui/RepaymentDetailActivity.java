/*
 * Hosts the repayment detail screen as one fragment chosen by an entry flag. A flag of 0 shows the
 * regular detail fragment, 1 shows the overdue one, and any other value shows the prepayment one.
 * The order ID, period, flag and show switch come from the launching Intent built by openActivity.
 * After recreation they come instead from the saved state that onSaveInstanceState writes under
 * the same keys. initView then picks and adds the fragment, so onCreateBundle must have filled
 * enterflag first.
 */
package com.cyderix.newcar.repayment.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.cyderix.newcar.R;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.newcar.repayment.fragment.RepaymentDetailFragment;
import com.cyderix.newcar.repayment.fragment.RepaymentDetailOverdueFragment;
import com.cyderix.newcar.repayment.fragment.RepaymentDetailPrepaymentFragment;

public class RepaymentDetailActivity extends BaseAppCompatActivity {

    private String yxOrderID;
    private String periods;
    private boolean isShow;
    private int enterflag;

    /**
     * Packs the four values as extras under the keys that onCreateBundle reads back.
     */
    public static void openActivity(Context context, String yxOrderID, String periods, int enterflag,boolean isShow) {

        Intent intent = new Intent(context, RepaymentDetailActivity.class);
        intent.putExtra("yxOrderID", yxOrderID);
        intent.putExtra("periods", periods);
        intent.putExtra("enterflag", enterflag);
        intent.putExtra("isShow", isShow);

        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repayment_detail;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initDefaultFragment(enterflag);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onCreateBundle(Bundle savedInstanceState) {
        // A saved state takes precedence over the Intent, so the values survive the activity being
        // recreated.
        if (null != savedInstanceState) {
            yxOrderID = savedInstanceState.getString("yxOrderID");
            periods = savedInstanceState.getString("periods");
            enterflag= savedInstanceState.getInt("enterflag");
            isShow = savedInstanceState.getBoolean("isShow");
        } else {
            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            // Missing extras fall back to an empty order ID, period "0", flag 0 and false, so a
            // bare launch opens the regular detail fragment.
            yxOrderID = bundle.getString("yxOrderID","");
            periods = bundle.getString("periods","0");
            enterflag = bundle.getInt("enterflag", 0);
            isShow = bundle.getBoolean("isShow",false);
        }
    }

    /**
     * Each fragment is looked up by its simple class name, which is the same tag it is added under
     * below. After recreation the existing fragment is therefore reused, rather than a second one
     * being created with fresh arguments.
     */
    private void initDefaultFragment(int enterflag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (null != fragmentManager) {

            Fragment fragment;

                 if (enterflag == 0) {
                    fragment = fragmentManager.findFragmentByTag(
                            RepaymentDetailFragment.class.getSimpleName());
                    if (null == fragment) {
                        fragment = new RepaymentDetailFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("yxOrderID", yxOrderID);
                        bundle.putString("periods", periods);
                        bundle.putInt("enterflag", enterflag);
                        bundle.putBoolean("isShow", isShow);
                        fragment.setArguments(bundle);
                    }
                }else if (enterflag == 1){

                     fragment = fragmentManager.findFragmentByTag(
                             RepaymentDetailOverdueFragment.class.getSimpleName());
                     if (fragment == null) {
                         fragment = new RepaymentDetailOverdueFragment();
                         Bundle bundle = new Bundle();
                         bundle.putString("yxOrderID", yxOrderID);
                         bundle.putString("periods", periods);
                         bundle.putInt("enterflag", enterflag);
                         bundle.putBoolean("isShow", isShow);
                         fragment.setArguments(bundle);
                     }
                 }else {
                     // The prepayment fragment gets only the order ID. The period, flag and show
                     // switch are not passed to it.
                     fragment = fragmentManager.findFragmentByTag(
                             RepaymentDetailPrepaymentFragment.class.getSimpleName());
                     if (fragment == null) {
                         fragment = new RepaymentDetailPrepaymentFragment();
                         Bundle bundle = new Bundle();
                         bundle.putString("yxOrderID", yxOrderID);
                         fragment.setArguments(bundle);
                     }
                 }


            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // The isAdded check stops a reused fragment from being added twice.
            // commitAllowingStateLoss lets the add go through even after state was saved, but then
            // the transaction is not kept if the activity is restored.
            if (null != fragmentTransaction && !fragment.isAdded()) {
                fragmentTransaction.add(getFragmentContainerId(), fragment,
                        fragment.getClass().getSimpleName()).commitAllowingStateLoss();
            }

        }

    }
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {

        super.onSaveInstanceState(savedInstanceState);
        // Written after super, under the same keys that onCreateBundle restores these fields from.
        savedInstanceState.putString("yxOrderID", yxOrderID);
        savedInstanceState.putString("periods", periods);
        savedInstanceState.putInt("enterflag", enterflag);
        savedInstanceState.putBoolean("isShow", isShow);
    }

    @Override
    public int getFragmentContainerId() {
        return R.id.fl_repayment_content;
    }
}
