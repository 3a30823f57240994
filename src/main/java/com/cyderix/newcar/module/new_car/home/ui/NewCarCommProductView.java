/*
 * A single product card that shows a car name, title, label and image from one HotCarInfo and
 * opens a product list or a detail screen when tapped. update stores the ids and the mode and then
 * fills the views. OnCick reads those stored values later, so a tap before any update uses ids of
 * zero and the detail mode. Navigation happens only when the view's context is a MainActivity.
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
import com.cyderix.newcar.module.new_car.home.data.NewCarProductInfo;
import com.cyderix.newcar.utils.Utils;
import com.cyderix.newcar.utils.YXMobclickUtil;

public class NewCarCommProductView extends LinearLayout {

    private Context mContext;

    private static final int TYPE_LIST = 1;
    private static final int TYPE_DETAILS = 2;

    public NewCarCommProductView (Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public NewCarCommProductView (Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    @Bind(R.id.car)
    TextView carTextView;

    @Bind(R.id.title)
    TextView titleTextView;

    @Bind(R.id.sub_title)
    TextView subTitleTextView;

    @Bind(R.id.image)
    SimpleDraweeView image;

    private View mMyView;

    /**
     * Read by OnCick: 1 opens the product list and 2 opens product details. It starts as
     * TYPE_DETAILS, and update sets it to 1.
     */
    int type= TYPE_DETAILS;

    private int carId;

    private int serialId;

    private int productId;

    /**
     * Inflates with a null root, so the full-width, wrap-content params set here decide the card's
     * size within this LinearLayout.
     */
    private void initView(){

        LayoutInflater mInflater = LayoutInflater.from(mContext);
        mMyView = mInflater.inflate(R.layout.layout_new_car_comm_product, null);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        ButterKnife.bind(this, mMyView);
        addView(mMyView, params);

    }

    /**
     * Each tap with a non-null context is reported under home_nicecar first, even when no screen
     * opens.
     */
    @OnClick(R.id.common_layout)
    void OnCick() {
        if (mContext != null) {
            YXMobclickUtil.MobclickEvent(mContext,"home_nicecar");

            if (mContext instanceof MainActivity) {
                MainActivity activity = (MainActivity)mContext;
                // The list mode passes the serial id, while the detail mode passes the product id
                // instead; the string constants are passed through unchanged.
                if (type == 1) {
                    activity.openSourceIdProductList(carId, serialId, "2507");
                }else if (type == 2) {
                    activity.openSourceIdProductDetails(carId, productId, "953");
                }
            }
        }
    }

    /**
     * type becomes 1 even for a null info, so after any update call a tap opens the list using the
     * last stored car and serial ids.
     */
    public void update(NewCarProductInfo.HotCarInfo info){
        type = 1;
        if (info != null) {
            carId = info.getCarId();
            serialId = info.getCarSerialId();
            info.getCarSerialId();
            productId = info.getProductId();

            // An empty name leaves the previous text. The title and label differ: they are hidden
            // when empty, so a reused card shows no stale text there.
            if (!Utils.isStringNull(info.getCarSerialShowName())) {
                carTextView.setText(info.getCarSerialShowName());
            }

            if (!Utils.isStringNull(info.getTitle())) {
                titleTextView.setVisibility(View.VISIBLE);
                titleTextView.setText(info.getTitle());
            } else {
                titleTextView.setVisibility(View.INVISIBLE);
            }

            if (!Utils.isStringNull(info.getLabel())) {
                subTitleTextView.setVisibility(View.VISIBLE);
                subTitleTextView.setText(info.getLabel());
            } else {
                subTitleTextView.setVisibility(View.INVISIBLE);
            }

            // A null URL clears the image by passing a null Uri.
            image.setImageURI(info.getCarSerialImgUrl() == null ? null : Uri.parse(info.getCarSerialImgUrl()));

        }
    }
}
