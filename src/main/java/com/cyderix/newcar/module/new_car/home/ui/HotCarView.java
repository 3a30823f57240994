/*
 * Shows a home-screen section of hot-selling cars as two rows of up to three product cards under a
 * title. Each constructor inflates a fixed layout and binds its fields. update then sets the
 * title, hides all six cards and walks the HotCar's lists, sending each list to the top or bottom
 * row by its position value. Each card in a row is filled and made visible in turn. Cards without
 * data stay invisible but keep their space, and each update call resets the cards before refilling
 * them.
 */
package com.cyderix.newcar.module.new_car.home.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.module.main.main_splash.data.HomeDynamic;
import com.cyderix.newcar.module.main.main_splash.model.HomeDynamicModel;
import com.cyderix.newcar.module.new_car.home.data.NewCarProductInfo;
import com.cyderix.newcar.utils.StrUtil;

import java.util.List;
import java.util.ListIterator;

public class HotCarView extends LinearLayout {

    /**
     * Stored before initView runs, because initView needs it to get the inflater.
     */
    private Context mContext;

    /**
     * Keeps the text from the layout unless update receives a non-empty section name.
     */
    @Bind(R.id.tv_title)
    TextView mTitle; //热卖车型

    private View mMyView;

    /**
     * First of the top row's three cards, filled by index in updateTopCommonView; the bottom row's
     * cards below follow the same pattern in updateBottomCommonView.
     */
    @Bind(R.id.top_comm_view_1)
    NewCarCommProductView topCommonView1;

    @Bind(R.id.top_comm_view_2)
    NewCarCommProductView topCommonView2;

    @Bind(R.id.top_comm_view_3)
    NewCarCommProductView topCommonView3;

    @Bind(R.id.bottom_comm_view_1)
    NewCarCommProductView bottomCommonView1;

    @Bind(R.id.bottom_comm_view_2)
    NewCarCommProductView bottomCommonView2;

    @Bind(R.id.bottom_comm_view_3)
    NewCarCommProductView bottomCommonView3;

    /**
     * Written in update only when the looked-up HomeDynamic entry exists and has a non-empty
     * title; otherwise it keeps its previous value.
     */
    private String linkUrl = ""; //热卖车型

    public HotCarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.mContext = context;
        initView();
    }

    public HotCarView(Context context) {
        super(context);

        this.mContext = context;
        initView();
    }

    /**
     * INVISIBLE rather than GONE, so an empty slot still takes its space and the filled cards keep
     * their columns.
     */
    private void hideView()
    {
        topCommonView1.setVisibility(View.INVISIBLE);
        topCommonView2.setVisibility(View.INVISIBLE);
        topCommonView3.setVisibility(View.INVISIBLE);
        bottomCommonView1.setVisibility(View.INVISIBLE);
        bottomCommonView2.setVisibility(View.INVISIBLE);
        bottomCommonView3.setVisibility(View.INVISIBLE);

    }

    /**
     * Inflating with a null root drops the layout's own root layout params, so full-width,
     * wrap-content params are supplied when adding it. Binding must follow inflation because the
     * fields are looked up inside mMyView.
     */
    private void initView(){

        LayoutInflater mInflater = LayoutInflater.from(mContext);
        mMyView = mInflater.inflate(R.layout.layout_hot_car, null);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        ButterKnife.bind(this, mMyView);
        addView(mMyView, params);

    }

    /**
     * Index i picks the card: 0, 1 and 2 go to bottom cards 1, 2 and 3. Items from index 3 on
     * match no case and are dropped, so a five-item list fills three cards and an empty list fills
     * none.
     */
    private void updateBottomCommonView(List<NewCarProductInfo.HotCarInfo> hotCarInfoList) {
        for (int i = 0 ; i < hotCarInfoList.size(); i++) {
            NewCarProductInfo.HotCarInfo hotCarInfo = hotCarInfoList.get(i);
            switch (i) {
                case 0:
                    bottomCommonView1.setVisibility(View.VISIBLE);
                    bottomCommonView1.update(hotCarInfo);
                    break;
                case 1:
                    bottomCommonView2.setVisibility(View.VISIBLE);
                    bottomCommonView2.update(hotCarInfo);
                    break;
                case 2:
                    bottomCommonView3.setVisibility(View.VISIBLE);
                    bottomCommonView3.update(hotCarInfo);
                    break;
            }
        }
    }

    /**
     * Same index-to-card mapping as updateBottomCommonView, applied to the top row.
     */
    private void updateTopCommonView(List<NewCarProductInfo.HotCarInfo> hotCarInfoList) {
        for (int i = 0 ; i < hotCarInfoList.size(); i++) {
            NewCarProductInfo.HotCarInfo hotCarInfo = hotCarInfoList.get(i);
            switch (i) {
                case 0:
                    topCommonView1.setVisibility(View.VISIBLE);
                    topCommonView1.update(hotCarInfo);
                    break;
                case 1:
                    topCommonView2.setVisibility(View.VISIBLE);
                    topCommonView2.update(hotCarInfo);
                    break;
                case 2:
                    topCommonView3.setVisibility(View.VISIBLE);
                    topCommonView3.update(hotCarInfo);
                    break;
            }
        }
    }

    /**
     * A null hotCar leaves the title, the cards and linkUrl as they were.
     */
    public void update(NewCarProductInfo.HotCar hotCar) {

        if (hotCar != null) {
            //热卖车型
            HomeDynamic homeDynamic = HomeDynamicModel.getInstance().getHomeDynamic(205);
            if(homeDynamic != null && !TextUtils.isEmpty(homeDynamic.getTitle())){
                linkUrl = homeDynamic.getLikeUrl();
            }
            if(!StrUtil.isEmpty(hotCar.getSectionName())){
                mTitle.setText(hotCar.getSectionName());
            }
            // Must run before the lists are applied; otherwise cards filled by an earlier, longer
            // list would stay visible with stale data.
            hideView();
            ListIterator<NewCarProductInfo.HotCarList> iterator = hotCar.getFlashSaleInfoList().listIterator();
            while (iterator.hasNext()) {
                NewCarProductInfo.HotCarList hotCarList = iterator.next();
                // 562 fills the top row and 563 the bottom row; any other position is skipped. If
                // two lists share a position, the later one overwrites cards at the same indexes.
                // For example, a later one-item list replaces card 1 and leaves cards 2 and 3 from
                // the earlier list.
                switch (hotCarList.getPosition()) {
                    case 562: {
                        updateTopCommonView(hotCarList.getHotCarInfoContent());
                        break;
                    }
                    case 563: {
                        updateBottomCommonView(hotCarList.getHotCarInfoContent());
                        break;
                    }
                }
            }
        }
    }
}
