/*
 * Shows one recommended hot car with a title, a series name, an image and a hot label, and opens
 * its product list in MainActivity on tap. update stores the car and series ids that OnCick passes
 * on, sets the texts, and hides the label when the series name is long. Taps have an effect only
 * with a MainActivity context.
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

/**
 * 热门车型推荐展示view
 */
public class HotCarRecommendCommonView extends LinearLayout {
    private Context mContext;
    @Bind(R.id.title)
    TextView titleTextView;
    @Bind(R.id.car)
    TextView carTextView;

    @Bind(R.id.image)
    SimpleDraweeView image;

    @Bind(R.id.hot)
    NewCarHotTagView hotTagView;

    private View mMyView;

    private int carId;
    private int serialId;

    public HotCarRecommendCommonView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public HotCarRecommendCommonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }


    /**
     * 点击打开车型
     */
    @OnClick(R.id.common_layout)
    void OnCick() {
        // A tap before update sends the default ids of 0.
        if (mContext != null && mContext instanceof MainActivity) {
            ((MainActivity) mContext).openProductList(carId, serialId);
        }
    }

    private void initView() {
        // Binding must come before update, which writes to the bound fields.
        mMyView = LayoutInflater.from(mContext).inflate(R.layout.layout_hot_car_recommend_common, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this, mMyView);
        addView(mMyView, params);
    }

    public void update(NewCarProductInfo.HotCarInfo hotCarInfo) {
        if (hotCarInfo != null) {
            carId = hotCarInfo.getCarId();
            serialId = hotCarInfo.getCarSerialId();
            /** 设置文字 **/
            if (!Utils.isStringNull(hotCarInfo.getCarSerialShowName())) {
                carTextView.setText(hotCarInfo.getCarSerialShowName());
            }
            // Names longer than five characters hide the tag as INVISIBLE, not GONE, so it keeps
            // its space and the row does not shift. A six-character name hides it; a
            // five-character or null name shows it.
            if (hotCarInfo.getCarSerialShowName() != null && hotCarInfo.getCarSerialShowName().length() > 5) {
                hotTagView.setVisibility(View.INVISIBLE);
            } else {
                hotTagView.setVisibility(View.VISIBLE);
            }
            if (!Utils.isStringNull(hotCarInfo.getTitle())) {
                titleTextView.setText(hotCarInfo.getTitle());
            }
            // The label text changes only when the data has one; otherwise the previous label
            // stays.
            if (!Utils.isStringNull(hotCarInfo.getLabel())) {
                hotTagView.setText(hotCarInfo.getLabel());
            }
            /** 加载图片并缓存 **/
            image.setImageURI(hotCarInfo.getCarSerialImgUrl() != null ? Uri.parse(hotCarInfo.getCarSerialImgUrl()) : null);
        }
    }
}
