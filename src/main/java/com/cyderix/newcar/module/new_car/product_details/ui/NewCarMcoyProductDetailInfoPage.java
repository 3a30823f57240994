/*
 * Drives the product detail page of a PageSwitchLayout: it binds three section views inside a
 * scroll view, keeps them invisible until data arrives, and forwards data objects to them.
 * newCarProductCommonView shows the common section for a Car. newCarProductDetailsView shows the
 * details and bottom sections and passes the same details object to all three. Sub-details go to
 * the common section and coupon info to the bottom section. Coupon clicks in the bottom section
 * are passed on to the listener set by setOnDetailPageCouponClickListener.
 */
package com.cyderix.newcar.module.new_car.product_details.ui;

import android.content.Context;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.car.data.Car;
import com.cyderix.newcar.module.new_car.product_details.data.CouponInfo;
import com.cyderix.newcar.module.new_car.product_details.data.NewCarProductDetails;
import com.cyderix.newcar.module.new_car.product_details.data.NewCarProductSubDetails;
import com.cyderix.newcar.view.PageSwitchLayout;
import com.cyderix.newcar.view.PageSwitchScrollView;

public class NewCarMcoyProductDetailInfoPage
        implements ProductCommView.OnItemMoveListener, PageSwitchLayout.PageSwitchListener,
                PageSwitchLayout.SwitchPage {

    @Bind(R.id.product_details_view)
    NewCarProductDetailsView product_details_view;

    @Bind(R.id.product_common_view)
    NewCarProductCommonView product_common_view;
    @Bind(R.id.product_bottom_view)
    NewCarProductBottomView product_bottom_view;
    private Context mContext;

    private View rootView = null;

    private PageSwitchScrollView mcoyScrollView = null;

    private OnDetailPageCouponClickListener onDetailPageCouponClickListener;

    private boolean derail = true;

    public NewCarMcoyProductDetailInfoPage(Context pContext,
            View pRootView) {
        this.mContext = pContext;
        rootView = pRootView;
        ButterKnife.bind(this, rootView);
        mcoyScrollView = (PageSwitchScrollView) rootView
                .findViewById(R.id.product_scrollview);
        initView();
    }

    private void initView() {
        // INVISIBLE rather than GONE keeps each section's space in the layout while it has no
        // data.
        product_details_view.setVisibility(View.INVISIBLE);
        product_common_view.setVisibility(View.INVISIBLE);
        product_bottom_view.setVisibility(View.INVISIBLE);
        product_bottom_view.setOnCommomViewItemClickListener(new NewCarProductBottomView.OnCommmoViewCouponClickListener() {

            @Override
            public void clickItem(int i, boolean arrow) {
                // Negative indexes are dropped. The listener is read without a null check, so it
                // must be set before the bottom view can report a click.
                if (i >= 0) {
                    onDetailPageCouponClickListener.clickItem(i, arrow);
                }
            }
        });
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public boolean isAtBottom() {
        // Bottom is reached when the lower edge of the visible window meets the end of the
        // content. For example, a scrollY of 600 plus a height of 800, against a child measured at
        // 1400, gives 1400 >= 1400, which is true. The scroll view must have a child.
        return (mcoyScrollView.getScrollY() + mcoyScrollView.getHeight()) >= mcoyScrollView.getChildAt(0).getMeasuredHeight();

    }

    @Override
    public boolean isAtTop() {
        return false;
    }

    /**
     * derail starts true, is changed only by setDerail, and is only stored and returned by this
     * class.
     */
    public boolean isDerail() {
        return derail;
    }

    @Override
    public void onDownPaymentItemMove(int offSet) {
    }

    @Override
    public void onStageItemMove(int offSet) {

    }

    @Override
    public void onSwitchCompleted(int status) {

    }

    public void newCarProductCommonView(Car car) {
        product_common_view.setVisibility(View.VISIBLE);
        product_common_view.updateCarView(car);
    }
    /**
     * 官库车详情数据
     * 
     * @param productDetailsDetail
     */
    public void newCarProductDetailsView(
            NewCarProductDetails productDetailsDetail) {
        product_details_view.setVisibility(View.VISIBLE);
        product_bottom_view.setVisibility(View.VISIBLE);
        product_details_view.updateCommonView(productDetailsDetail);
        // The common section also receives the details here, but it is not made visible; only
        // newCarProductCommonView makes it visible.
        product_common_view.updateCommonView(productDetailsDetail);
        product_bottom_view.updateCommonView(productDetailsDetail);
    }
    /**
     * 官库车子信息
     * 
     * @param productSubDetailsDetails
     */
    public void newCarProductSubDetailsView(
    		NewCarProductSubDetails productSubDetailsDetails) {
        product_common_view.updateSubCommonView(productSubDetailsDetails); 
    }

    public void setDerail(boolean pIsScrollDerial) {
        this.derail = pIsScrollDerial;
    }

    public void updatePopView(CouponInfo couponInfo){
        product_bottom_view.updatePopView(couponInfo);
    }

    public void setOnDetailPageCouponClickListener(OnDetailPageCouponClickListener listener){
        this.onDetailPageCouponClickListener = listener;
    }

    public void updateCouponInfo(CouponInfo couponInfo){
        product_bottom_view.updateCouponInfo(couponInfo);
    }

    public interface OnDetailPageCouponClickListener{
         void clickItem(int i, boolean isOpenDialog);
    }
}
