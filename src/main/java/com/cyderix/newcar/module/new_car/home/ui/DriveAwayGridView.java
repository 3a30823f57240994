/*
 * Shows one drive-away financing product as a tile with image, name, remark, down payment and
 * monthly payment, and opens the product's jump URL when the tile is tapped. The constructor
 * inflates the item layout, binds its views and attaches it. The parent later calls update with
 * one DriveInfo, which fills the views and keeps the item for the click handler. Taps reach
 * clickItem, which navigates only when the hosting context is MainActivity.
 */
package com.cyderix.newcar.module.new_car.home.ui;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyderix.newcar.R;
import com.cyderix.newcar.module.main.main_home.ui.MainActivity;
import com.cyderix.newcar.module.new_car.home.data.DriveAwayInfo;
import com.cyderix.newcar.utils.StrUtil;
import com.cyderix.newcar.utils.Utils;
import com.cyderix.newcar.utils.YXMobclickUtil;

public class DriveAwayGridView extends LinearLayout {

    @Bind(R.id.image)
    SimpleDraweeView image;
    @Bind(R.id.car_name)
    TextView mCarName;
    @Bind(R.id.remark)
    TextView mRemark;
    @Bind(R.id.tv_downpayment)
    TextView mDownPayment;
    @Bind(R.id.tv_month_payment)
    TextView mMonthPayment;
    @Bind(R.id.common_layout)
    RelativeLayout mLayout;

    private View mMyView;
    private Context mContext;
    /**
     * Last item passed to update; it stays null until then, so clickItem ignores taps that come
     * before the first update.
     */
    private DriveAwayInfo.DriveInfo mDriveInfo;
    private int mCarId;
    private int mProductId;

    public DriveAwayGridView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public DriveAwayGridView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // Inflated with a null parent, so the item layout's own root layout params are dropped and
        // the params built on the next line are used when the view is added.
        mMyView = LayoutInflater.from(mContext).inflate(R.layout.layout_home_drive_away_grid_item, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Binding must happen here, before any update, because update writes straight into the
        // bound text and image views.
        ButterKnife.bind(this, mMyView);
        addView(mMyView, params);
    }

    @OnClick(R.id.common_layout)
    void clickItem() {
        if (mContext == null || mDriveInfo == null) return;
        // The analytics event is sent even when no page opens below, for example when the jump URL
        // is empty or the host is not MainActivity.
        YXMobclickUtil.MobclickEvent(mContext,"home_kaizou_product");
        if (mContext instanceof MainActivity && !StrUtil.isEmpty(mDriveInfo.getJumpUrl())) {
            ((MainActivity) mContext).openDriveAwayPage(mDriveInfo.getJumpUrl());
        }
    }

    public void update(DriveAwayInfo.DriveInfo info) {
        if ( info == null ) return;
        mDriveInfo = info;
        mCarId = info.getCarId();
        mProductId = info.getProductId();
        // Each field is set only when its string is non-empty; an empty value leaves whatever the
        // view already showed, from the layout or an earlier update.
        if (!Utils.isStringNull(info.getDisplayCarName())) {
            mCarName.setText(info.getDisplayCarName());
        }
        if (!Utils.isStringNull(info.getpCRemark())) {
            mRemark.setText(info.getpCRemark());
        }
        if (!Utils.isStringNull(info.getDisplayDownPaymentAmount())) {
            mDownPayment.setText(info.getDisplayDownPaymentAmount());
        }
        if (!Utils.isStringNull(info.getDisplayMonthlyRental())) {
            mMonthPayment.setText(info.getDisplayMonthlyRental());
        }
        if (!Utils.isStringNull(info.getDisplayCarImageUrl())) {
            // The image loads from the parsed URI; an empty URL keeps the previous image on the
            // view.
            image.setImageURI(Uri.parse(info.getDisplayCarImageUrl()));
        }
    }
}
