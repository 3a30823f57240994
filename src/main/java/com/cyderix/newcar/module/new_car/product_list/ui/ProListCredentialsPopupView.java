/*
 * Popup for choosing credential filters. It builds one titled section per qualification group,
 * each with a three-column grid fed by a CredentialsGridViewAdapter, and keeps one marked map that
 * every adapter shares. Reset clears that shared map and every adapter's mark position, then asks
 * the marked-item listener to update its count view; confirm only forwards to the
 * CredentialsPopupListener. The owner reads the selection through getMarkedHashMap, which returns
 * the live shared map.
 */
package com.cyderix.newcar.module.new_car.product_list.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyderix.newcar.R;
import com.cyderix.newcar.module.new_car.product_list.data.ProListCondition;
import com.cyderix.newcar.utils.DensityUtil;
import com.cyderix.newcar.view.popwindow.BasePopupWindow;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品列表资质弹出视图
 */
public class ProListCredentialsPopupView  extends BasePopupWindow{

    //内容视图
    private ViewGroup mContentView;
    //中部内容
    private LinearLayout mContainerCview;
    //标记的ID和位置
    private Map<Integer, Integer> mMarkedViewMap ;
    //标记回调
    private CredentialsGridViewAdapter.MarkedItemListener mMarkedItemListener;
    //监听回调
    private CredentialsPopupListener mCredentialsPopupListener;


    /**
     * The map is created before initData runs because each section's adapter is handed this same
     * map. The popup root is cast to RelativeLayout, so the popup layout must have one at its
     * root.
     */
    public ProListCredentialsPopupView(Activity context, List<ProListCondition.QualificationBaseInfoItem> list,
                                       CredentialsGridViewAdapter.MarkedItemListener markedItemListener) {
        super(context);
        mMarkedViewMap = new HashMap<>();
        mContentView = (RelativeLayout) getPopupWindowView();
        mContainerCview = (LinearLayout) mContentView.findViewById(R.id.container_view);
        initData(list, markedItemListener);
        mMarkedItemListener = markedItemListener;
        //初始化底部视图操作
        initBottomView();
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    //返回标记的ID和位置的Map
    public Map<Integer, Integer> getMarkedHashMap(){
        // Callers get the live map, so later resets show up in it, and any change a caller makes
        // affects the popup.
        return mMarkedViewMap;
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    /**
     * 初始化底部视图操作
     */
    public void initBottomView(){
        //重置
        TextView resetView = (TextView) mContentView.findViewById(R.id.reset_view);
        resetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //清除标记的ID和位置
                if (mMarkedViewMap != null) {
                    mMarkedViewMap.clear();
                }

                //循环遍历去找到所有的GridView
                for (int j = 0; j < mContainerCview.getChildCount(); j++) {
                    LinearLayout linearLayout = (LinearLayout) mContainerCview.getChildAt(j);
                    if (linearLayout == null) continue;
                    GridView gridView = (GridView) linearLayout.getChildAt(1);
                    if (gridView == null) continue;
                    CredentialsGridViewAdapter adapter = (CredentialsGridViewAdapter) gridView.getAdapter();
                    if (adapter == null) continue;
                    adapter.setMarkPos(-1);
                }
                //更新Marked标记视图
                if (mMarkedItemListener != null) {
                    // Called only after the map and every adapter have been reset, so the listener
                    // sees the cleared state.
                    mMarkedItemListener.updateNumMarkedView();
                }
            }
        });

        //确定
        TextView confirmView = (TextView) mContentView.findViewById(R.id.confirm_view);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //确定提交
                if (mCredentialsPopupListener != null) {
                    // The handler does not dismiss the popup itself; with no listener set, the
                    // click does nothing.
                    mCredentialsPopupListener.credentialsConfirmSubmit();
                }

            }
        });
    }

    /**
     * 初始化内容视图每个item项
     * @param item
     */
    public void initContentViewItem(ProListCondition.QualificationBaseInfoItem item, CredentialsGridViewAdapter.MarkedItemListener markedItemListener){
        if (item == null) {
            return;
        }
        //每个item项
        LinearLayout itemView = (LinearLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.credentials_conent_gridiview_item, null, true);
        //标题
        TextView titleView = (TextView) itemView.findViewById(R.id.title_view);
        if (titleView != null) {
            titleView.setText(item.getModuleName());
        }
        //内容
        GridView gridView = (GridView) itemView.findViewById(R.id.gridview_id);
        if (gridView != null) {
            //设置显示列数
            gridView.setNumColumns(3);
            //适配数据
            CredentialsGridViewAdapter adapter = new CredentialsGridViewAdapter(getContext(),
                    item.getModuleId(), item.getBaseInfo(), markedItemListener);
            //标记位置
            adapter.setMarkedMap(mMarkedViewMap);
            gridView.setAdapter(adapter);
        }
        //添加视图
        mContainerCview.addView(itemView);
    }

    public void initData(List<ProListCondition.QualificationBaseInfoItem> list, CredentialsGridViewAdapter.MarkedItemListener markedItemListener) {
        // Sections appear in list order. The list must not be null, and null entries are skipped
        // by initContentViewItem.
        for (int i = 0; i < list.size(); i++) {
            initContentViewItem(list.get(i), markedItemListener);
        }
    }

    @Override
    protected Animation initExitAnimation() {
        // The animation starts and ends at the same offset, so it moves nothing but still lasts
        // 200 ms.
        TranslateAnimation anima = new TranslateAnimation(0, 0, 0, 0);
        anima.setDuration(200);
        anima.setInterpolator(new LinearInterpolator());
        return anima;
    }

    @Override
    protected Animation initShowAnimation() {
        // The animation starts DensityUtil.dip2px(context, 800) pixels above its final position;
        // with a duration of 0 the popup appears at once without a visible slide.
        TranslateAnimation animation = new TranslateAnimation(0, 0,
                -DensityUtil.dip2px(getContext(), 800), 0);
        animation.setDuration(0);
        animation.setInterpolator(new LinearInterpolator());
        return animation;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.layout_credentialspop_window);
    }




    public void setCredentialsPopupListener(CredentialsPopupListener credentialsPopupListener){
        this.mCredentialsPopupListener = credentialsPopupListener;
    }


    /**
     * 资质弹出视图监听回调
     */
    public interface CredentialsPopupListener{
        //确定
        void credentialsConfirmSubmit();

    }
}
