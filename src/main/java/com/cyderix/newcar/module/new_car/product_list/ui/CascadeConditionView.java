/*
 * Keeps two copies of one condition bar in step: a base bar inside the scrolling content and a
 * fixed bar pinned above the list. It also drives the sort and credentials popups from either bar.
 * Every click goes through a cascade method that puts the same toggle state on both bars, shows or
 * dismisses the matching popup, and recolours the tab text by whether a non-first sort row or any
 * credential is marked. Call setParent before initConditionData, because the popups are built with
 * mParent and the show paths cast it to ProListActivity. Until initConditionData runs, both popups
 * are null and clicks only flip the bar toggles. Results go to the host through
 * CasecadeConditionListener: a sort tag, the promotion and yxself toggles, the credentials JSON,
 * and scroll-to-top requests.
 */
package com.cyderix.newcar.module.new_car.product_list.ui;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.cyderix.newcar.module.new_car.product_list.data.ProListCondition;
import com.cyderix.newcar.utils.StrUtil;
import com.cyderix.newcar.view.ExpendTabItemView;
import com.cyderix.newcar.view.popwindow.BasePopupWindow;

import java.util.Map;

/**
 * Implements MarkedItemListener so credential cell clicks refresh the marked-count badge on both
 * bars, and CredentialsPopupListener so the popup's confirm button lands in
 * credentialsConfirmSubmit.
 */
public class CascadeConditionView implements CredentialsGridViewAdapter.MarkedItemListener, ProListCredentialsPopupView.CredentialsPopupListener {

    /**
     * Bar that scrolls with the content; its getTop() is the threshold that decides whether the
     * fixed bar is shown.
     */
    private ProListConditionView mBaseConditionView;

    /**
     * Pinned copy of the bar, also used as the anchor for both popups unless the activity reports
     * only one item.
     */
    private ProListConditionView mFixedConditonView;

    /**
     * Built once in initConditionData when sort info exists; stays null before that, so the sort
     * branch of cascadeSortView is skipped.
     */
    private ProListSortPopupView mProListSortPopupView;

    /**
     * Built once in initConditionData when qualification info exists; its marked map is the source
     * of the credentials count and the submitted JSON.
     */
    private ProListCredentialsPopupView mProListCredentialsPopupView;


    /**
     * May be null; every call through it is guarded, so events without a listener only change the
     * bars.
     */
    private CasecadeConditionListener mCasecadeConditionListener;

    /**
     * Index of the last tapped sort row. Row 0 counts as the default: text is drawn in
     * COLOR_APP_READ only when this is above 0.
     */
    private int mSortSelectedPos = 0;

    private Activity mParent;

    public CascadeConditionView(final ProListConditionView baseConditonView, final ProListConditionView fixedConditonView) {

        this.mBaseConditionView = baseConditonView;

        this.mFixedConditonView = fixedConditonView;

        // Base-bar clicks that open something first ask the host to scroll the condition bar to
        // the top, because the popups anchor to the fixed bar or the title view and not to this
        // bar.
        this.mBaseConditionView.setOnConditionClickListener(new ProListConditionView.OnConditionClickListener() {
            @Override
            public void onCredentialsClicked(boolean state) {

                // Scroll only on opening; closing the credentials tab from the base bar does not
                // move the list.
                if (state&&mCasecadeConditionListener!=null){
                    mCasecadeConditionListener.conditionViewScrollToTop();
                }
                cascadeCredentialsView(state);
            }

            @Override
            public void onTogetherClicked(boolean state) {


                if (state&&mCasecadeConditionListener!=null){
                    mCasecadeConditionListener.conditionViewScrollToTop();
                }
                cascadeSortView(state);
            }

            @Override
            public void onPromotionsClicked(boolean state) {

                // Promotions has no popup. The toggle is mirrored, then the host is asked to
                // scroll whether it was turned on or off, and then it receives the new state.
                cascadePromotionsView(state);
                if (mCasecadeConditionListener != null) {
                    mCasecadeConditionListener.conditionViewScrollToTop();
                    mCasecadeConditionListener.promotionsStateChanged(state);

                }
            }


            @Override
            public void onYxSelfClicked(boolean state) {

                cascadeYxSelfView(state);

                if (mCasecadeConditionListener!=null){
                    mCasecadeConditionListener.conditionViewScrollToTop();
                    mCasecadeConditionListener.yxSelfStateChanged(state);
                }
            }
        });
        // Fixed-bar clicks first close the other popup, so the sort and credentials popups are
        // never open together from this bar. No scroll is requested because this bar is already on
        // screen.
        this.mFixedConditonView.setOnConditionClickListener(new ProListConditionView.OnConditionClickListener() {
            @Override
            public void onCredentialsClicked(boolean state) {

                cascadeSortView(false);
                cascadeCredentialsView(state);
            }

            @Override
            public void onTogetherClicked(boolean state) {

                cascadeCredentialsView(false);
                cascadeSortView(state);
            }

            @Override
            public void onPromotionsClicked(boolean state) {

                cascadePromotionsView(state);
                if (mCasecadeConditionListener != null) {
                    mCasecadeConditionListener.promotionsStateChanged(state);
                }
            }

            @Override
            public void onYxSelfClicked(boolean state) {

                cascadeYxSelfView(state);
                if (mCasecadeConditionListener!=null){
                    mCasecadeConditionListener.yxSelfStateChanged(state);
                }
            }
        });
    }


    /**
     * Needed before initConditionData, because the popup constructors receive it, and before any
     * popup opens, because the show paths cast it to ProListActivity.
     */
    public void setParent(Activity mParent) {
        this.mParent = mParent;
    }


    /**
     * 处理排序点击
     *
     * @param state
     */
    private void cascadeSortView(boolean state) {

        // Both bars get the state first, so the toggles match no matter which bar was tapped.
        if (mFixedConditonView != null) {
            mFixedConditonView.setTogetherViewSTate(state);
        }

        if (mBaseConditionView != null) {
            mBaseConditionView.setTogetherViewSTate(state);
        }

        // Before initConditionData there is no popup, so only the toggle states above change.
        if (mProListSortPopupView != null) {

            if (state) {
                // Guards against calling showPopupWindow on a popup that is already open when the
                // same tab is tapped twice.
                if (!mProListSortPopupView.isShowing()) {

                    // mParent must be a ProListActivity here or the cast throws. A null mParent
                    // passes the cast and simply shows nothing.
                    ProListActivity parent = (ProListActivity) mParent;
                    if (parent != null) {
                        // With a single item the popup hangs under the activity's title view;
                        // otherwise it hangs under the fixed bar.
                        if (parent.isOnlyOneItem()) {
                            mProListSortPopupView.showPopupWindow(parent.getTitleView());
                        } else {
                            mProListSortPopupView.showPopupWindow(mFixedConditonView);
                        }
                    }

                }
            } else {

                // Dismissing also fires the dismiss listener set in initConditionData, which
                // repeats this reset; both reach the same state.
                if (mProListSortPopupView.isShowing()) {
                    mProListSortPopupView.dismiss();
                }
                if (mBaseConditionView != null) {
                    // Example: after picking sort row 2, mSortSelectedPos is 2 and both bars show
                    // COLOR_APP_READ; back on row 0 they return to COLOR_APP_DEFAULT.
                    mBaseConditionView.setTogetherViewTextColor(mSortSelectedPos > 0 ? ExpendTabItemView.COLOR_APP_READ : ExpendTabItemView.COLOR_APP_DEFAULT);
                }
                if (mFixedConditonView != null) {
                    mFixedConditonView.setTogetherViewTextColor(mSortSelectedPos > 0 ? ExpendTabItemView.COLOR_APP_READ : ExpendTabItemView.COLOR_APP_DEFAULT);
                }
            }
        }
    }

    /**
     * 处理资质筛选
     *
     * @param state
     */
    private void cascadeCredentialsView(boolean state) {

        // Same mirroring as the sort tab, so both credential toggles always agree.
        if (mFixedConditonView != null) {
            mFixedConditonView.setCredentialsViewState(state);
        }

        if (mBaseConditionView != null) {
            mBaseConditionView.setCredentialsViewState(state);
        }


        if (mProListCredentialsPopupView != null) {

            if (state) {
                if (!mProListCredentialsPopupView.isShowing()) {

                    ProListActivity parent = (ProListActivity) mParent;
                    if (parent != null) {

                        if (parent.isOnlyOneItem()) {
                            mProListCredentialsPopupView.showPopupWindow(parent.getTitleView());
                        } else {
                            mProListCredentialsPopupView.showPopupWindow(mFixedConditonView);
                        }
                    }
                }
            } else {

                if (mProListCredentialsPopupView.isShowing()) {
                    mProListCredentialsPopupView.dismiss();
                }

                // The marked map has at most one entry per module id, so size counts modules with
                // a chosen credential. For example, two modules marked gives 2 and the READ
                // colour.
                int numMarked = mProListCredentialsPopupView.getMarkedHashMap().size();
                mBaseConditionView.setCredentialsViewTextColor(numMarked > 0 ? ExpendTabItemView.COLOR_APP_READ : ExpendTabItemView.COLOR_APP_DEFAULT);
                mFixedConditonView.setCredentialsViewTextColor(numMarked > 0 ? ExpendTabItemView.COLOR_APP_READ : ExpendTabItemView.COLOR_APP_DEFAULT);
            }
        }
    }


    /**
     * catcade promotionview listview state
     *
     * @param state
     */
    private void cascadePromotionsView(boolean state) {

        // Promotions only mirrors the toggle on both bars; reporting to the host is done by the
        // click handlers.
        if (mFixedConditonView != null) {
            mFixedConditonView.setPromotionsViewState(state);
        }

        if (mBaseConditionView != null) {
            mBaseConditionView.setPromotionsViewState(state);
        }
    }

    /**
     * catcade yxself view state
     *
     * @param state
     */
    private void cascadeYxSelfView(boolean state) {

        // Same as promotions: only the two bar toggles change here.
        if (mFixedConditonView != null) {
            mFixedConditonView.setYxSelfViewState(state);
        }

        if (mBaseConditionView != null) {
            mBaseConditionView.setYxSelfViewState(state);
        }
    }


    /**
     * set mProList listener
     *
     * @param casecadeConditionListener
     */
    public void setCasecadeConditionListener(CasecadeConditionListener casecadeConditionListener) {
        this.mCasecadeConditionListener = casecadeConditionListener;
    }


    /**
     * 控制fixed view 的显示和隐藏
     *
     * @param scrollY
     */
    public void setFixedConditonViewVisiableState(int scrollY, int action) {

        // Action 1 follows the scroll. With a base-bar top of 600, scrollY 650 shows the fixed bar
        // and scrollY 500 hides it. Any other action forces it visible. Only INVISIBLE and VISIBLE
        // are switched, so a fixed bar set to GONE stays GONE.
        if (action == 1) {

            if (scrollY >= mBaseConditionView.getTop() && mFixedConditonView.getVisibility() == View.INVISIBLE) {
                mFixedConditonView.setVisibility(View.VISIBLE);
            } else if (scrollY < mBaseConditionView.getTop() && mFixedConditonView.getVisibility() == View.VISIBLE) {
                mFixedConditonView.setVisibility(View.INVISIBLE);
            }
        } else {

            if (mFixedConditonView.getVisibility() == View.INVISIBLE) {
                mFixedConditonView.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * confirm按钮的点击回调
     */
    @Override
    public void credentialsConfirmSubmit() {

        // Serialises module id to chosen BaseInfo id with Gson. Integer map keys become JSON
        // strings, so {3=17} becomes {"3":17}. An empty map still yields "{}", which is not empty,
        // so it is submitted too.
        Map<Integer, Integer> markedHashMap = mProListCredentialsPopupView.getMarkedHashMap();
        if (markedHashMap != null) {

            Gson gson = new Gson();
            String json = gson.toJson(markedHashMap);
            // The popup closes only when there is a listener to receive the JSON; otherwise the
            // confirm tap does nothing.
            if (!StrUtil.isEmpty(json) && mCasecadeConditionListener != null) {
                mProListCredentialsPopupView.dismiss();
                mCasecadeConditionListener.credentialsConfirmSubmit(json);
            }
        }
    }


    /**
     * 更新markedview
     */
    @Override
    public void updateNumMarkedView() {

        if (mProListCredentialsPopupView != null) {

            // Both bars show the same badge number, recounted from the shared map on each cell
            // click.
            int numMarked = mProListCredentialsPopupView.getMarkedHashMap().size();
            if (mBaseConditionView != null) {
                mBaseConditionView.setCredentialsViewMarkedNum(numMarked);
            }
            if (mFixedConditonView != null) {
                mFixedConditonView.setCredentialsViewMarkedNum(numMarked);
            }
        }
    }

    /**
     * 初始化ProListCondition data
     * 资质信息，还有排序信息
     *
     * @param proListCondition
     */
    public void initConditionData(ProListCondition proListCondition) {


        // Each popup is built once only. Later calls with new condition data leave an existing
        // popup and its items unchanged.
        if (mProListSortPopupView == null) {

            // The sort popup is created even for an empty sort list; only the tab text update is
            // skipped.
            if (proListCondition != null && proListCondition.getSortInfo() != null) {

                //取item[0]文字显示
                ProListCondition.FilterInfoItem filterInfoItem = proListCondition.getSortInfo().isEmpty() ? null : proListCondition.getSortInfo().get(0);
                if (filterInfoItem != null) {

                    String text = filterInfoItem.getName();
                    if (!StrUtil.isEmpty(text)) {

                        if (mBaseConditionView != null) {
                            mBaseConditionView.setTogetherViewText(text);
                        }
                        if (mFixedConditonView != null) {
                            mFixedConditonView.setTogetherViewText(text);
                        }
                    }
                }
                // setSortClickListener must follow the assignment because it wires the ListView of
                // mProListSortPopupView.
                mProListSortPopupView = new ProListSortPopupView(mParent, proListCondition.getSortInfo());
                setSortClickListener();


                // Runs on every dismiss, whether from an outside tap, cascadeSortView or a sort
                // item click. It clears both toggles and recolours from mSortSelectedPos.
                mProListSortPopupView.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                        if (mBaseConditionView != null) {
                            mBaseConditionView.setTogetherViewSTate(false);
                        }
                        if (mFixedConditonView != null) {
                            mFixedConditonView.setTogetherViewSTate(false);
                        }

                        if (mBaseConditionView != null) {
                            mBaseConditionView.setTogetherViewTextColor(mSortSelectedPos > 0 ? ExpendTabItemView.COLOR_APP_READ : ExpendTabItemView.COLOR_APP_DEFAULT);
                        }
                        if (mFixedConditonView != null) {
                            mFixedConditonView.setTogetherViewTextColor(mSortSelectedPos > 0 ? ExpendTabItemView.COLOR_APP_READ : ExpendTabItemView.COLOR_APP_DEFAULT);
                        }
                    }
                });
            }
        }

        if (mProListCredentialsPopupView == null) {

            if (proListCondition != null && proListCondition.getQualificationBaseInfo() != null) {

                // This object is passed to the constructor as the MarkedItemListener for cell
                // clicks and registered below as the confirm listener.
                mProListCredentialsPopupView = new ProListCredentialsPopupView(mParent, proListCondition.getQualificationBaseInfo(), this);
                mProListCredentialsPopupView.setCredentialsPopupListener(this);

                mProListCredentialsPopupView.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                        if (mBaseConditionView != null) {
                            mBaseConditionView.setCredentialsViewState(false);
                        }
                        if (mFixedConditonView != null) {
                            mFixedConditonView.setCredentialsViewState(false);
                        }

                        // Same colour rule as cascadeCredentialsView, so a credentials popup
                        // closed by any route leaves both tabs consistent.
                        int numMarked = mProListCredentialsPopupView.getMarkedHashMap().size();
                        mBaseConditionView.setCredentialsViewTextColor(numMarked > 0 ? ExpendTabItemView.COLOR_APP_READ : ExpendTabItemView.COLOR_APP_DEFAULT);
                        mFixedConditonView.setCredentialsViewTextColor(numMarked > 0 ? ExpendTabItemView.COLOR_APP_READ : ExpendTabItemView.COLOR_APP_DEFAULT);
                    }
                });
            }

        }
    }


    /**
     * Wires sort row taps. Each tap records the position, marks the row, copies the row name and
     * colour to both bars, reports a non-empty filter tag, and closes the popup.
     */
    public void setSortClickListener() {

        if (mProListSortPopupView != null) {

            ListView sortListView = mProListSortPopupView.getListView();

            if (sortListView != null) {

                sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                        // Stored before the listener check, so the dismiss-time colour follows the
                        // tapped row even when no listener is set.
                        mSortSelectedPos = position;

                        ProListPopupListViewAdapter adapter = (ProListPopupListViewAdapter) sortListView.getAdapter();
                        if (adapter != null) {


                            // Without a listener the row is not marked, the text is not updated
                            // and the popup stays open.
                            if (mCasecadeConditionListener != null) {
                                adapter.markDataUpdate(position);
                                ProListCondition.FilterInfoItem filterInfoItem = (ProListCondition.FilterInfoItem) adapter.getItem(position);
                                if (filterInfoItem != null) {

                                    mBaseConditionView.setTogetherViewText(filterInfoItem.getName());
                                    mFixedConditonView.setTogetherViewText(filterInfoItem.getName());

                                    mBaseConditionView.setTogetherViewTextColor(position > 0 ? ExpendTabItemView.COLOR_APP_READ : ExpendTabItemView.COLOR_APP_DEFAULT);
                                    mFixedConditonView.setTogetherViewTextColor(position > 0 ? ExpendTabItemView.COLOR_APP_READ : ExpendTabItemView.COLOR_APP_DEFAULT);
                                    String filterTag = filterInfoItem.getFilterTag();
                                    // A row with an empty filter tag still updates the bar text
                                    // and colour but asks the host for no reload.
                                    if (!StrUtil.isEmpty(filterTag)) {
                                        mCasecadeConditionListener.updateDataForResorted(filterTag);
                                    }

                                    // Dismissing here also triggers the dismiss listener, which
                                    // turns the sort toggles off on both bars.
                                    mProListSortPopupView.dismiss();
                                }
                            }
                        }
                    }
                });
            }
        }
    }


    /**
     * for mProList callback
     */
    public interface CasecadeConditionListener {

        /**
         * 需要更新数据
         *
         * @param tag
         */
        void updateDataForResorted(String tag);

        /**
         * 使用优惠
         *
         * @param isSelected
         */
        void promotionsStateChanged(boolean isSelected);

        /**
         * 只看易鑫
         *
         * @param isSelected
         */
        void yxSelfStateChanged(boolean isSelected);

        /**
         *
         * @param json 当前标记id的map 通过json形式传递，具体格式为 Map<Integer, Integer> json
         */
        void credentialsConfirmSubmit(String json);

        /**
         * Called only from base-bar clicks: when the credentials or sort tab opens, and on every
         * promotions or yxself toggle.
         */
        void conditionViewScrollToTop();

    }
}
