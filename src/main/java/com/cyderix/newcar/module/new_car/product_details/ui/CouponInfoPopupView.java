/*
 * Shows a dialog listing coupons. onCreate sets the layout, binds views, then initView creates the
 * adapter and attaches the item click handler. A tapped row's index is passed to the listener
 * given to setOnGetCouponListener, together with whether a user id exists. Without one, it also
 * starts the login screen for a result when the context is an Activity. updateData refreshes the
 * adapter's rows once onCreate has run.
 */
package com.cyderix.newcar.module.new_car.product_details.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyderix.newcar.R;
import com.cyderix.newcar.module.new_car.product_details.data.CouponInfo;
import com.cyderix.newcar.module.user.user_login.ui.LoginActivity;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;

/**
 * Coupon info popup
 */
public class CouponInfoPopupView extends Dialog {
    /**
     * Kept for the adapter and for starting login, which happens only when it is an Activity.
     */
    private Context mContext;
    @Bind(R.id.lv_coupon)
    ListView mListView;
    private CouponAdapter mAdapter;
    private GetCouponListener mGetCouponListener;

    public CouponInfoPopupView(Context context) {
        super(context);
        this.mContext = context;
    }

    public CouponInfoPopupView(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    protected CouponInfoPopupView(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    private void initView(){
        mAdapter = new CouponAdapter(mContext);
        // mListView is set by ButterKnife.bind in onCreate; if it is null, the list gets neither a
        // click handler nor an adapter.
        if (mListView != null) {
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // i position
                    if (i >= 0) {
                        // Both branches pass the same index; only the login flag differs, and the
                        // logged-out branch also opens the login screen.
                        if (UserModel.getInstance().isExistUserId()) {
                            mGetCouponListener.getCoupon(i,true);
                        } else {
                            mGetCouponListener.getCoupon(i, false);
                            if (mContext instanceof Activity) {
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                ((Activity) mContext).startActivityForResult(intent, 16);
                            }

                        }
                    }
                }
            });
            mListView.setAdapter(mAdapter);
        }
    }

    @OnClick(R.id.rl_close)
    void close(){
        dismiss();
    }
    @OnClick(R.id.tv_confirm)
    void confirm(){
        dismiss();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_coupon_popup_view);
        // Binding follows setContentView so lv_coupon can be found, and precedes initView so
        // mListView is set.
        ButterKnife.bind(this);
        initView();
    }

    public void setOnGetCouponListener(GetCouponListener getCouponListener) {
        this.mGetCouponListener = getCouponListener;
    }

    public interface GetCouponListener {
        void getCoupon(int index, boolean isLogin);
    }

    public void updateData(CouponInfo couponInfo) {
        // mAdapter is only created in onCreate, which a Dialog runs on its first show(), so an
        // updateData call before that is dropped.
        if (mAdapter != null) {
            mAdapter.updateData(couponInfo);
            mAdapter.notifyDataSetChanged();
        }
    }

}
