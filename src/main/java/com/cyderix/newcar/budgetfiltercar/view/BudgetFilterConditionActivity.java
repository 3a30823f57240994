/*
 * Lets the user narrow cars by condition groups and a brand while a button shows how many cars
 * match. initData starts a condition presenter that answers through updateConditionData, which
 * builds a term view for each non-null group after the first, then a brand view, and seeds
 * mBudgetFilterReqMap with -1 per group. Term clicks, brand clicks, a brand chosen in
 * ChooseCarBrandActivity and reset all write into that shared map and send it through
 * requestFilterData, whose presenter answers through updateBudgetData to refresh the count button.
 * The count button opens the result list with the same map. Condition data that arrives while
 * paused is held in mPendingConditionObj and replayed in onResume.
 */
package com.cyderix.newcar.budgetfiltercar.view;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.budgetfiltercar.activity.BudgetFilterCarActivity;
import com.cyderix.newcar.budgetfiltercar.adapter.BudgetFilterCarConditionBrandAdapter;
import com.cyderix.newcar.budgetfiltercar.adapter.BudgetFilterCarConditionTermAdapter;
import com.cyderix.newcar.budgetfiltercar.bean.BudgetFilterDataReqBean;
import com.cyderix.newcar.budgetfiltercar.callback.BrandConditionClickCallback;
import com.cyderix.newcar.budgetfiltercar.callback.BudgetFilterConditionCallback;
import com.cyderix.newcar.budgetfiltercar.callback.BudgetFilterDataCallback;
import com.cyderix.newcar.budgetfiltercar.callback.TermConditionClickCallback;
import com.cyderix.newcar.budgetfiltercar.model.BudgetFilterCarConditionModel;
import com.cyderix.newcar.budgetfiltercar.model.BudgetFilterCarDataModel;
import com.cyderix.newcar.budgetfiltercar.presenter.BudgetFilterCarConditionPresenter;
import com.cyderix.newcar.budgetfiltercar.presenter.BudgetFilterDataPresenter;
import com.cyderix.newcar.car.budget_car_choose.ui.ChooseCarBrandActivity;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.newcar.utils.StrUtil;
import com.cyderix.newcar.view.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 预算筛选车型条件页
 *
 */
public class BudgetFilterConditionActivity extends BaseAppCompatActivity implements
        BrandConditionClickCallback, BudgetFilterConditionCallback, BudgetFilterDataCallback,
        TermConditionClickCallback {


    /**
     * These fields are package-private so the ViewBinder in the same package can assign them
     * during bind and null them in unbind.
     */
    @Bind(R.id.title_view)
    TitleView mTitleView;
    @Bind(R.id.condition_contentview)
    LinearLayout mBudgetFilterContentView;
    @Bind(R.id.more_brand)
    RelativeLayout mMoreBrandView;
    @Bind(R.id.reset_id)
    TextView mResetView; //重置
    @Bind(R.id.budget_total_view)
    TextView mBudgetTotalView; // 按钮
    @Bind(R.id.brand_choose_textview)
    TextView mBrandChooseTextView; // 品牌选择框
    /**
     * Map key under which the selected master brand id is stored; reset writes -1 here to mean no
     * brand.
     */
    private static final String BUDGET_FILTER_DATA_REQ_KEY = "8";
    private BudgetFilterCarConditionPresenter mBudgetFilterCarConditionPresenter = null;
    /**
     * Request parameters: module id as a string (plus the brand key) mapped to the selected term
     * id, or -1 when that group has no choice; every count request and the result screen launch
     * read this one map.
     */
    private HashMap<String,Integer> mBudgetFilterReqMap = new HashMap<>();
    private BudgetFilterCarConditionBaseWrapper mBudgetFilterConditionBrandWrapper = null;
    private BudgetFilterDataPresenter mBudgetFilterDataPresenter = null;
    /**
     * True from onPause until the next onResume; updateConditionData checks it to decide whether
     * to build views now or defer.
     */
    private boolean mBackGroundState = false;
    /**
     * Latest condition data received while paused; onResume consumes and clears it.
     */
    private BudgetFilterCarConditionModel.BudgetFilterCarConditionObj mPendingConditionObj = null;
    /**
     * Term wrappers in the order their views were added; reset walks this list to clear every
     * group.
     */
    private List<BudgetFilterCarConditionBaseWrapper> mBudgetFilterCarConditionBaseWrapperList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_budget_filter_car_condition;
    }

    @Override
    protected void onCreateBundle(Bundle savedInstanceState) {

    }

    /**
     * The presenter is created once and reused, and onErrorReload calls this method again, so a
     * retry restarts the same presenter.
     */
    @Override
    protected void initData() {
        if (null == mBudgetFilterCarConditionPresenter) {
            mBudgetFilterCarConditionPresenter = new BudgetFilterCarConditionPresenter(this);
        }
        mBudgetFilterCarConditionPresenter.start(this);
    }

    @Override
    protected void initView() {
        if(null != mTitleView) {
            mTitleView.setLayoutFlag(TitleView.TITLE_STYLE4);
            mTitleView.setCenterTitleText(YXCarLoanApp.getAppContext().getString(R.string.condition_of_your_car));
            mTitleView.setLeftViewClickEvent(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skips finish when the activity is already finishing.
                    if(!isFinishing()) {
                        finish();
                    }
                }
            });
            mTitleView.setLeftImgBackground(R.mipmap.back);
        }
        if(null != mMoreBrandView) {
            mMoreBrandView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Brand picker launch; onActivityResult handles request code 100 carrying the
                    // chooseBrandId and chooseBrandName extras.
                    ChooseCarBrandActivity.openActivity(BudgetFilterConditionActivity.this,"xinche",0);
                }
            });
        }
        if(null != mBudgetTotalView) {
            mBudgetTotalView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the current map and the brand label text to the result screen;
                    // updateBudgetData makes this button unclickable when the count is zero.
                    BudgetFilterDataReqBean budgetFilterDataReqBean = new BudgetFilterDataReqBean("/api/findcar/getdata");
                    budgetFilterDataReqBean.setParsDict(mBudgetFilterReqMap);
                    BudgetFilterCarActivity.openActivitySourceId(BudgetFilterConditionActivity.this,budgetFilterDataReqBean,mBrandChooseTextView.getText().toString(),false, "2505");
                }
            });
        }
        if (null != mResetView) {
            mResetView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each term adapter is reset to position -1 and its module id set to -1 in the
                    // map, so every group shows and requests no selection.
                    for (int i = 0; i < mBudgetFilterCarConditionBaseWrapperList.size(); i++) {
                        BudgetFilterCarConditionTermAdapter budgetFilterCarConditionTermAdapter = (BudgetFilterCarConditionTermAdapter) mBudgetFilterCarConditionBaseWrapperList.get(i).mBudgetFilterCarTermGridview.getAdapter();
                        if (null != budgetFilterCarConditionTermAdapter) {
                            budgetFilterCarConditionTermAdapter.resetBottom(-1);
                            // 更新请求map信息
                            BudgetFilterCarConditionModel.BaseInfoObj baseInfoObj = budgetFilterCarConditionTermAdapter.getBaseInfoObj();
                            if (null != baseInfoObj) {
                                mBudgetFilterReqMap.put(String.valueOf(baseInfoObj.getModuleId()), -1);
                            }
                        }
                    }
                    // Clears the brand highlight, restores the label to the select string and sets
                    // the brand key to -1, then asks for a fresh count with the fully reset map.
                    if (null != mBudgetFilterConditionBrandWrapper) {
                        BudgetFilterCarConditionBrandAdapter budgetFilterCarConditionBrandAdapter = (BudgetFilterCarConditionBrandAdapter) mBudgetFilterConditionBrandWrapper.mBudgetFilterCarTermGridview.getAdapter();
                        budgetFilterCarConditionBrandAdapter.refresh(-1);
                    }
                    mBrandChooseTextView.setText(getResources().getString(R.string.select));
                    mBudgetFilterReqMap.put(BUDGET_FILTER_DATA_REQ_KEY, -1);
                    BudgetFilterDataReqBean budgetFilterDataReqBean = new BudgetFilterDataReqBean("/api/findcar/getdata");
                    budgetFilterDataReqBean.setParsDict(mBudgetFilterReqMap);
                    requestFilterData(budgetFilterDataReqBean);
                }
            });
        }
    }

    public static void openBudgetFilterConditionActivity(Context context) {
        Intent intent = new Intent(context, BudgetFilterConditionActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void updateConditionData(BudgetFilterCarConditionModel.BudgetFilterCarConditionObj budgetFilterCarConditionObj) {
        // The two checks are exclusive: while paused only the newest object is kept and no views
        // are touched; onResume replays it.
        if(mBackGroundState) {
            mPendingConditionObj = budgetFilterCarConditionObj;
        }
        if(!mBackGroundState) {
            if(null != mBudgetFilterContentView) {
                if(null != mMoreBrandView) {
                    mMoreBrandView.setVisibility(View.VISIBLE);
                }
                // Entry 0 is never turned into a term view; the loop starts at index 1.
                List<BudgetFilterCarConditionModel.BaseInfoObj> baseInfoList = budgetFilterCarConditionObj.getBaseInfoList();
                int currentBrandPosition = 0;
                if(null != baseInfoList && baseInfoList.size() > 1) {
                    for(int i = 1; i < baseInfoList.size(); i++) {
                        BudgetFilterCarConditionModel.BaseInfoObj baseInfoObj = baseInfoList.get(i);
                        if(null != baseInfoObj) {
                            BudgetFilterCarConditionBaseWrapper budgetFilterCarConditionBaseWrapper = new BudgetFilterCarConditionTermWrapper(baseInfoObj,(TermConditionClickCallback)this);
                            budgetFilterCarConditionBaseWrapper.loadData();
                            if (null != budgetFilterCarConditionBaseWrapper.getView()) {
                                // Each added term view goes to index i-1; with four entries,
                                // indices 1 to 3 land at positions 0, 1 and 2, leaving
                                // currentBrandPosition at 2.
                                currentBrandPosition = i - 1;
                                mBudgetFilterContentView.addView(budgetFilterCarConditionBaseWrapper.getView(), i-1);
                                mBudgetFilterCarConditionBaseWrapperList.add(budgetFilterCarConditionBaseWrapper);
                            }
                            // Runs even when the wrapper produced no view, so every non-null group
                            // still gets a -1 entry in the request map.
                            addTermCondition2Map(baseInfoObj);
                        }
                    }
                }
                // The brand wrapper is built from the whole condition object and inserted at
                // currentBrandPosition + 1, which is position 3 in the four-entry example, right
                // after the last term view; with one or no entries it goes to position 1.
                mBudgetFilterConditionBrandWrapper = new BudgetFilterCarConditionBrandWrapper(budgetFilterCarConditionObj,(BrandConditionClickCallback)this);
                mBudgetFilterConditionBrandWrapper.loadData();
                if (null != mBudgetFilterConditionBrandWrapper.getView()) {
                    mBudgetFilterContentView.addView(mBudgetFilterConditionBrandWrapper.getView(), currentBrandPosition + 1);
                }
                // First count request, sent with every group at -1.
                BudgetFilterDataReqBean budgetFilterDataReqBean = new BudgetFilterDataReqBean("/api/findcar/getdata");
                budgetFilterDataReqBean.setParsDict(mBudgetFilterReqMap);
                requestFilterData(budgetFilterDataReqBean);
            }
        }
    }

    @Override
    public void onError() {

    }

    /**
     * Retries by restarting the condition load.
     */
    @Override
    protected void onErrorReload() {
        initData();
    }

    /**
     * Cancels whichever presenters were created before the base class tears down.
     */
    @Override
    protected void onDestroy() {
        if(null != mBudgetFilterCarConditionPresenter) {
            mBudgetFilterCarConditionPresenter.cancel();
        }
        if(null != mBudgetFilterDataPresenter) {
            mBudgetFilterDataPresenter.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBackGroundState = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBackGroundState = false;
        if (null != mPendingConditionObj) {
            // The field is cleared before replaying so the same object is not applied a second
            // time.
            BudgetFilterCarConditionModel.BudgetFilterCarConditionObj pendingObj = mPendingConditionObj;
            mPendingConditionObj = null;
            updateConditionData(pendingObj);
        }
    }

    @Override
    public void termConditionClicked(BudgetFilterCarConditionModel.BaseInfoObj baseInfoObj) {
        // Every module id takes the default branch: store the clicked group's selection in the map
        // and request a new count.
        switch(baseInfoObj.getModuleId()) {
            default:
                addTermCondition2Map(baseInfoObj);
                BudgetFilterDataReqBean budgetFilterDataReqBean = new BudgetFilterDataReqBean("/api/findcar/getdata");
                budgetFilterDataReqBean.setParsDict(mBudgetFilterReqMap);
                requestFilterData(budgetFilterDataReqBean);
                break;
        }
    }

    /**
     * The first call for a module id only registers it with -1; later calls read the term at
     * getSelectedPos, which must be a valid index into the term list. Example: module 3 is first
     * stored as "3" to -1; after the user picks position 2 whose term id is 15, it becomes "3" to
     * 15.
     */
    private void addTermCondition2Map(BudgetFilterCarConditionModel.BaseInfoObj baseInfoObj) {
        if (null != baseInfoObj) {
            int budgetReqKey = baseInfoObj.getModuleId();
            if (mBudgetFilterReqMap.containsKey(String.valueOf(budgetReqKey))) {
                List<BudgetFilterCarConditionModel.TermObj> termObjList = baseInfoObj.getTermObjList();
                if (null != termObjList && termObjList.size() > 0) {
                    BudgetFilterCarConditionModel.TermObj termObj = termObjList.get(baseInfoObj.getSelectedPos());
                    if (null != termObj) {
                        mBudgetFilterReqMap.put(String.valueOf(budgetReqKey), termObj.getTermId());
                    }
                }
            } else {
                mBudgetFilterReqMap.put(String.valueOf(baseInfoObj.getModuleId()), -1);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result with data for request code 100 is handled; a missing
        // chooseBrandId reads as 0.
        if(resultCode == RESULT_OK && null != data) {
            if (requestCode == 100) {
                int selectBrandId = data.getIntExtra("chooseBrandId", 0);
                // Nothing changes if the brand wrapper has not been built yet, because no
                // condition data has been applied.
                if (null != mBudgetFilterConditionBrandWrapper) {
                    BudgetFilterCarConditionBrandWrapper brandWrapper = (BudgetFilterCarConditionBrandWrapper) mBudgetFilterConditionBrandWrapper;
                    brandWrapper.refresh(selectBrandId);
                    if (null != mBrandChooseTextView) {
                        mBrandChooseTextView.setText(data.getStringExtra("chooseBrandName"));
                    }
                    mBudgetFilterReqMap.put(BUDGET_FILTER_DATA_REQ_KEY, selectBrandId);
                    BudgetFilterDataReqBean budgetFilterDataReqBean = new BudgetFilterDataReqBean("/api/findcar/getdata");
                    budgetFilterDataReqBean.setParsDict(mBudgetFilterReqMap);
                    requestFilterData(budgetFilterDataReqBean);
                }
            }
        }
    }

    @Override
    public void brandConditionClicked(BudgetFilterCarConditionModel.BrandInfo brandInfo) {
        // 更新请求map信息
        if (null != brandInfo) {
            // A null brandInfo leaves the map unchanged but the request below is still sent.
            mBudgetFilterReqMap.put(BUDGET_FILTER_DATA_REQ_KEY, brandInfo.getMasterBrandId());
        }
        // The label changes only when the brand name is non-empty.
        if(null != mBrandChooseTextView && null != brandInfo && !StrUtil.isEmpty(brandInfo.getMasterBrandName())) {
            mBrandChooseTextView.setText(brandInfo.getMasterBrandName());
        }
        BudgetFilterDataReqBean budgetFilterDataReqBean = new BudgetFilterDataReqBean("/api/findcar/getdata");
        budgetFilterDataReqBean.setParsDict(mBudgetFilterReqMap);
        requestFilterData(budgetFilterDataReqBean);
    }

    /**
     * The data presenter is created on first use and reused; each call starts a request with the
     * given bean.
     */
    public void requestFilterData(BudgetFilterDataReqBean budgetFilterDataReqBean) {
        if (null == mBudgetFilterDataPresenter) {
            mBudgetFilterDataPresenter = new BudgetFilterDataPresenter(BudgetFilterConditionActivity.this);
        }
        mBudgetFilterDataPresenter.start(budgetFilterDataReqBean);
    }

    @Override
    public void updateBudgetData(BudgetFilterCarDataModel.BudgetFilterCarDataObj budgetFilterCarDataObj) {
        // Results are applied only when this activity is the top activity of the most recent task.
        if(isForeground(BudgetFilterConditionActivity.this,"com.cyderix.newcar.budgetfiltercar.view.BudgetFilterConditionActivity")) {
            if (null != budgetFilterCarDataObj && null != mBudgetTotalView) {
                String budget_total_text = YXCarLoanApp.getAppContext().getString(R.string.budget_total_text);
                // A positive total fills the format string with it (a total of 12 gives that
                // string with 12) and makes the button clickable and orange; zero or less shows
                // the no-car text and disables the button.
                if(budgetFilterCarDataObj.getTotal() > 0) {
                    mBudgetTotalView.setText(String.format(budget_total_text, budgetFilterCarDataObj.getTotal()));
                    mBudgetTotalView.setClickable(true);
                    mBudgetTotalView.setBackgroundColor(getResources().getColor(R.color.color_orange));
                } else {
                    mBudgetTotalView.setText(YXCarLoanApp.getAppContext().getString(R.string.budget_filter_car_no));
                    mBudgetTotalView.setClickable(false);
                    mBudgetTotalView.setBackgroundColor(getResources().getColor(R.color.color_budgetfilter_no_car));
                }
            }
        }
    }

    /**判断某个界面是否在前台
     * @param context Context
     * @param className 界面的类名
     * @return 是否在前台显示
     */
    private boolean isForeground(Context context, String className) {
        // A null context or an empty class name counts as not in the foreground.
        if ((context == null) || (TextUtils.isEmpty(className)))
            return false;
        ActivityManager am = (ActivityManager)context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Only the most recent task is asked for, and only its top activity's class name is
        // compared.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if ((list != null) && (list.size() > 0)) {
            ComponentName cpn = ((ActivityManager.RunningTaskInfo)list.get(0)).topActivity;
            if (className.equals(cpn.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
