/*
 * Popup holding a sort list. onCreatePopupView inflates its layout, and the constructor binds a
 * ProListPopupListViewAdapter over the given sort items to the list in that layout. Callers reach
 * the list through getListView to handle clicks or update the highlight.
 */
package com.cyderix.newcar.module.new_car.product_list.ui;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ListView;

import com.cyderix.newcar.R;
import com.cyderix.newcar.module.new_car.product_list.data.ProListCondition;
import com.cyderix.newcar.utils.DensityUtil;
import com.cyderix.newcar.view.popwindow.BasePopupWindow;

import java.util.List;

/**
 *  排序pop
 */
public class ProListSortPopupView extends BasePopupWindow {

    private ListView mPopupView;

    public ProListSortPopupView(Activity context,
                                List<ProListCondition.FilterInfoItem> sortInfos) {
        super(context);

        if(mPopupView == null){
            mPopupView = (ListView) getPopupWindowView().findViewById(R.id.sort_listview);

        }
        mPopupView.setAdapter(new ProListPopupListViewAdapter(sortInfos));
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    public ListView getListView(){
        return mPopupView;
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    @Override
    protected Animation initExitAnimation() {
        // All offsets are zero, so the exit animation lasts 200 ms without moving anything.
        TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, 0.0F);
        animation.setDuration(200L);
        animation.setInterpolator(new LinearInterpolator());
        return animation;
    }

    @Override
    protected Animation initShowAnimation() {
        // Starts 300 dp above its place, converted to pixels by DensityUtil, but with a duration
        // of 0 the view appears in place at once.
        TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F,
                -DensityUtil.dip2px(getContext(), 300f), 0.0F);
        animation.setDuration(0L);
        animation.setInterpolator(new LinearInterpolator());
        return animation;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.prolist_sort_popup_view);
    }
}
