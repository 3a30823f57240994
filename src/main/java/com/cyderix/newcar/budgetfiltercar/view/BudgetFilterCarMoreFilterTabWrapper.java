/*
 * Builds the "more filter" panel: one term section per condition group, a reset button and a
 * button that shows the match count. The panel shares a map from module id string to selected term
 * id (-1 after reset) with its host. Term clicks and reset write to that map, and loadData reads a
 * map to restore earlier selections. After each change the panel asks the listener to request a
 * new total. The result comes back through updateBudgetData or refreshTotalCount, which enable or
 * disable the count button.
 */
package com.cyderix.newcar.budgetfiltercar.view;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.budgetfiltercar.adapter.BudgetFilterCarConditionTermAdapter;
import com.cyderix.newcar.budgetfiltercar.callback.BudgetFilterDataCallback;
import com.cyderix.newcar.budgetfiltercar.callback.TermConditionClickCallback;
import com.cyderix.newcar.budgetfiltercar.model.BudgetFilterCarConditionModel;
import com.cyderix.newcar.budgetfiltercar.model.BudgetFilterCarDataModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BudgetFilterCarMoreFilterTabWrapper implements BudgetFilterDataCallback,TermConditionClickCallback{
    private ViewGroup mBudgetMoreFilterTabView = null;
    protected LinearLayout mContainView;
    private TextView mLookupCarDataView;
    private List<BudgetFilterCarConditionBaseWrapper> mBudgetFilterCarConditionBaseWrapperList = new ArrayList<>();
    /**
     * Holds the caller's map object itself, so writes made here are visible to the host. Keys are
     * String.valueOf(moduleId).
     */
    Map<String, Integer> mSelectedConditionMap = null;
    private MoreFilterClickListener mMoreFilterClickListener;
    /**
     * Callbacks to the host: open results, ask for a new count, and set or clear the per-module
     * selection marks.
     */
    public interface MoreFilterClickListener{
        void moreFilterClick();
        void requestTotalCountClick();
        void setMoreFilterMark(String moduleId, int termId);
        void resetMoreFilterMark();
    }

    public BudgetFilterCarMoreFilterTabWrapper(Map<String, Integer> selectedConditionMap, MoreFilterClickListener moreFilterClickListener) {
        mBudgetMoreFilterTabView  = (ViewGroup) LayoutInflater.from(YXCarLoanApp.getAppContext()).inflate(R.layout.more_filter_tab,null,false);
        // Drawable alpha runs from 0 to 255, so 100 leaves the panel background translucent.
        mBudgetMoreFilterTabView.getBackground().setAlpha(100);
        if(mBudgetMoreFilterTabView != null){
            mContainView = (LinearLayout) mBudgetMoreFilterTabView.findViewById(R.id.more_filter_contentview);
            TextView reset = (TextView) mBudgetMoreFilterTabView.findViewById(R.id.reset_id);
            reset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reset clears each section's selection in its adapter and records -1 for that
                    // module in the shared map.
                    for(int i=0; i<mBudgetFilterCarConditionBaseWrapperList.size(); i++){
                        BudgetFilterCarConditionTermAdapter termAdapter =
                                (BudgetFilterCarConditionTermAdapter)(mBudgetFilterCarConditionBaseWrapperList.get(i)).mBudgetFilterCarTermGridview.getAdapter();
                        if(termAdapter != null){
                            termAdapter.resetBottom(-1);
                            BudgetFilterCarConditionModel.BaseInfoObj baseInfoObj = termAdapter.getBaseInfoObj();
                            if(baseInfoObj != null){
                                mSelectedConditionMap.put(String.valueOf(baseInfoObj.getModuleId()), -1);
                            }
                        }
                    }

                    // Marks are cleared before the new count is requested, so the host sees the
                    // reset state first.
                    if(mMoreFilterClickListener != null){
                        mMoreFilterClickListener.resetMoreFilterMark();
                    }
                    requestTotalCount();
                }
            });
            mLookupCarDataView = (TextView) mBudgetMoreFilterTabView.findViewById(R.id.total_amount);
            mLookupCarDataView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The count button only forwards the tap. While the count is zero or less, the
                    // touch listener set in refreshTotalCount or updateBudgetData swallows the
                    // touch, so this never runs.
                    if(mMoreFilterClickListener != null){
                        mMoreFilterClickListener.moreFilterClick();
                    }
                }
            });
        }

        // Set after the click handlers are built; the handlers read these fields only when tapped,
        // so they see the assigned values.
        this.mSelectedConditionMap = selectedConditionMap;
        this.mMoreFilterClickListener = moreFilterClickListener;
    }

    /**
     * Detaches the host. From then on, taps, resets and count requests no longer reach it.
     */
    public void clear(){
        this.mMoreFilterClickListener = null;
    }

    public ViewGroup getView(){
        return mBudgetMoreFilterTabView;
    }

    /**
     * The group at index 0 is skipped, and so is any group with module id 2. Each remaining group
     * becomes a term section inserted at positions 0, 1, 2 and so on, ahead of any children
     * mContainView already holds and in list order. Selections are restored from the
     * selectedConditionMap parameter, not from the field.
     */
    public void loadData(BudgetFilterCarConditionModel.BudgetFilterCarConditionObj budgetFilterCarConditionObj, Map<String, Integer> selectedConditionMap){
        List<BudgetFilterCarConditionModel.BaseInfoObj> baseInfoObjList = budgetFilterCarConditionObj.getBaseInfoList();
        if(baseInfoObjList != null && baseInfoObjList.size() > 1){
            int index = 0;

            for(int i=1; i<baseInfoObjList.size(); i++){
                BudgetFilterCarConditionModel.BaseInfoObj baseInfoObj = baseInfoObjList.get(i);

                if(baseInfoObj == null || baseInfoObj.getModuleId() == 2){
                    continue;
                }

                BudgetFilterCarConditionBaseWrapper wrapper = new BudgetFilterCarConditionTermWrapper(baseInfoObj, this);
                // loadData must run before getView is added, so the title and grid are filled when
                // the section appears.
                wrapper.loadData();

                if(wrapper.getView() != null){
                    mContainView.addView(wrapper.getView(), index);
                    mBudgetFilterCarConditionBaseWrapperList.add(wrapper);
                    index ++;
                }

                List<BudgetFilterCarConditionModel.TermObj> termObjList = baseInfoObj.getTermObjList();
                if(termObjList != null && termObjList.size() > 0){

                    // Restores a stored choice. With the map {"3": 12} and module 3 terms with ids
                    // [10, 12], the match is at j=1. The adapter then selects 12 and the host gets
                    // setMoreFilterMark("3", 12). A stored -1 matches only a term whose id is -1.
                    for(Map.Entry<String,Integer> entry: selectedConditionMap.entrySet()){
                        if(entry.getKey().equals(String.valueOf(baseInfoObj.getModuleId()))){
                            for(int j=0; j<termObjList.size(); j++){
                                BudgetFilterCarConditionModel.TermObj termObj = termObjList.get(j);
                                // entry.getValue() is unboxed here, so the ids are compared as
                                // ints.
                                if(termObj != null && termObj.getTermId() == entry.getValue()){
                                    BudgetFilterCarConditionTermAdapter termAdapter = (BudgetFilterCarConditionTermAdapter) wrapper.getAdapter();
                                    termAdapter.setSelectedRefresh(termObj.getTermId());

                                    if(mMoreFilterClickListener != null){
                                        mMoreFilterClickListener.setMoreFilterMark(String.valueOf(baseInfoObj.getModuleId()), termObj.getTermId());
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            }

        }


    }

    /**
     * A positive count shows the formatted total, makes the button clickable and turns it orange.
     * The touch listener returns false, so the tap still reaches the click listener. A count of
     * zero or less shows the no-car text with the no-car colour. Its listener returns true, which
     * consumes every touch, so the button cannot open results.
     */
    public void refreshTotalCount(int totalCount){
        if(mLookupCarDataView != null){
            String budgetTotalFormat = YXCarLoanApp.getAppContext().getString(R.string.budget_total_text);

            if(totalCount > 0){
                mLookupCarDataView.setText(String.format(budgetTotalFormat, totalCount));
                mLookupCarDataView.setClickable(true);
                mLookupCarDataView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        return false;
                    }
                });
                mLookupCarDataView.setBackgroundColor(YXCarLoanApp.getAppContext().getResources().getColor(R.color.color_orange));
            }else{
                mLookupCarDataView.setText(YXCarLoanApp.getAppContext().getString(R.string.budget_filter_car_no));
                mLookupCarDataView.setClickable(false);
                mLookupCarDataView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        return true;
                    }
                });
                mLookupCarDataView.setBackgroundColor(YXCarLoanApp.getAppContext().getResources().getColor(R.color.color_budgetfilter_no_car));
            }
        }
    }

    /**
     * Only notifies the host; the button text changes later, when a result arrives through
     * updateBudgetData or refreshTotalCount.
     */
    public void requestTotalCount(){
        if(mMoreFilterClickListener != null){
            mMoreFilterClickListener.requestTotalCountClick();
        }
    }

    @Override
    public void updateBudgetData(BudgetFilterCarDataModel.BudgetFilterCarDataObj dataObj) {
        if(dataObj == null){
            return;
        }
        if(mLookupCarDataView != null){
            String budgetTotalFormat = YXCarLoanApp.getAppContext().getString(R.string.budget_total_text);
            if(dataObj.getTotal() > 0){
                mLookupCarDataView.setText(String.format(budgetTotalFormat, dataObj.getTotal()));
                mLookupCarDataView.setClickable(true);
                mLookupCarDataView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        return false;
                    }
                });
                mLookupCarDataView.setBackgroundColor(YXCarLoanApp.getAppContext().getResources().getColor(R.color.color_orange));
            }else{
                mLookupCarDataView.setText(YXCarLoanApp.getAppContext().getString(R.string.budget_filter_car_no));
                mLookupCarDataView.setClickable(false);
                mLookupCarDataView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        return true;
                    }
                });
                mLookupCarDataView.setBackgroundColor(YXCarLoanApp.getAppContext().getResources().getColor(R.color.color_budgetfilter_no_car));
            }
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void termConditionClicked(BudgetFilterCarConditionModel.BaseInfoObj baseInfoObj) {
        if(baseInfoObj != null){
            BudgetFilterCarConditionModel.TermObj selectedTerm = baseInfoObj.getSelectedTermObj();
            mSelectedConditionMap.put(String.valueOf(baseInfoObj.getModuleId()), selectedTerm.getTermId());
            if(mMoreFilterClickListener != null){
                mMoreFilterClickListener.setMoreFilterMark(String.valueOf(baseInfoObj.getModuleId()), selectedTerm.getTermId());
            }
        }
        requestTotalCount();
    }
}
