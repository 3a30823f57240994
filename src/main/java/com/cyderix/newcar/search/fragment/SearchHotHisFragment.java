/*
 * Shows hot search words in a three-column grid and past searches in a vertical list, both backed
 * by local database tables. initView sets up the layout managers and the history click and clear
 * handlers. initData fills the hot grid from the cached table and starts HotSearchPresenter, which
 * hands the network list back through displayHotSearchView. While the hot search type is 0, every
 * onResume reloads history from the database, and tapping a hot word records it as history and
 * opens the product list page.
 */
package com.cyderix.newcar.search.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.baseframework.IBaseReqPresenter;
import com.cyderix.newcar.main.base.BaseFragment;
import com.cyderix.newcar.module.new_car.product_list.ui.ProListActivity;
import com.cyderix.newcar.search.SearchHotHisFragmentContract;
import com.cyderix.newcar.search.activity.ChooseCarTypeActivity;
import com.cyderix.newcar.search.adapter.HistorySearchAdapter;
import com.cyderix.newcar.search.adapter.HotSearchAdapter;
import com.cyderix.newcar.search.bean.HotSearchBean;
import com.cyderix.newcar.search.presenter.HotSearchPresenter;
import com.cyderix.newcar.utils.SpaceItemDecoration;
import com.cyderix.newcar.utils.StrUtil;
import com.cyderix.newcar.view.AbScrollRecycleView;
import com.cyderix.newcar.view.OnRecyclerItemClickListener;
import com.cyderix.sqllite.dbManager.HistorySearchDBUtils;
import com.cyderix.sqllite.dbManager.HotSearchDBUtils;
import com.cyderix.sqllite.entity.HistorySearchDB;
import com.cyderix.sqllite.entity.HotSearchDB;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:热门搜索和历史搜索
 * 每次Fgt恢复时都会刷新历史搜索View; 热搜词先从本地缓存加载，再从网络刷新
 * 点击热搜词，将其计入历史搜索并跳转
 */
public class SearchHotHisFragment extends BaseFragment implements SearchHotHisFragmentContract.IHotHisSearchView {
    private static final int HOT_SEARCH_COLUMN = 3;    //热门搜索列数
    @Bind(R.id.history_clean_btn)
    TextView mHistoryCleanBtn;
    private IBaseReqPresenter mHotSearchPresenter = null;
    private HotSearchAdapter mHotSearchAdapter = null;
    /**
     * Starts true and becomes false in initData once cached hot words are shown; after that,
     * network results only rewrite the cache and leave the grid as it is.
     */
    private boolean mIsNeedNetRefreshHotData = true;
    @Bind(R.id.hot_search_gridview_id)
    AbScrollRecycleView mHotSearchGridView;
    @Bind(R.id.history_search_listview_id)
    AbScrollRecycleView mSearchHistoryListView;
    /**
     * Built with the fragment, unlike mHotSearchAdapter, which exists only when initData finds the
     * grid bound.
     */
    private HistorySearchAdapter mHistorySearchAdapter = new HistorySearchAdapter();
    @Bind(R.id.hot_search_layout_id)
    ViewGroup mHotSearchLayout;
    @Bind(R.id.history_search_layout_id)
    ViewGroup mHistorySearchLayout;
    /**
     * Read by initData when it builds HotSearchPresenter, so setHotSearchType must be called
     * before initData to change the request; only type 0 loads history and handles taps.
     */
    private int mHotSearchType = 0;    //热门搜索类型

    /**
     * An empty id does nothing, and a non-numeric one such as "ab" throws NumberFormatException,
     * which is only logged, so no page opens.
     */
    private void jumpToPaymentPage(String serialId) {
        if (!StrUtil.isEmpty(serialId)) {
            try {
                int serialIdValue = Integer.parseInt(serialId);
                ProListActivity.openActivity(getActivity(), 0, serialIdValue, "0", "2498");
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called on the main thread by HotSearchPresenter with a List of HotSearchBean; a null or
     * empty list returns early and leaves the cache untouched.
     */
    @Override
    public void displayHotSearchView(Object responseData) {
        if (responseData == null) {
            return;
        }
        //每次请求到热词后，都刷新本地缓存
        @SuppressWarnings("unchecked")
        List<HotSearchBean> hotList = (List<HotSearchBean>) responseData;
        if (hotList.size() <= 0) {
            return;
        }

        // A null history list means the views are not bound; returning here also skips the cache
        // rewrite below.
        if (mSearchHistoryListView == null) {
            return;
        }

        if (mIsNeedNetRefreshHotData == true) {
            mHotSearchAdapter.refreshData(hotList);
            if (mHotSearchLayout != null) {
                mHotSearchLayout.setVisibility(View.VISIBLE);
            }
        }
        //刷新dbManager
        HotSearchDBUtils.getInstance(YXCarLoanApp.getAppContext()).clear();
        HotSearchDBUtils.getInstance(YXCarLoanApp.getAppContext()).insertData(hotList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot_history;
    }

    @Override
    protected void initData() {

        //客户端热搜词初始化
        if (mHotSearchGridView != null) {
            // initHotSearchClick and the refreshData call below both use this adapter, so they
            // depend on the grid being bound.
            mHotSearchAdapter = new HotSearchAdapter();
            mHotSearchGridView.setAdapter(mHotSearchAdapter);
            initHotSearchClick();
        }
        List<HotSearchDB> hotSearchWordsDBs = HotSearchDBUtils.getInstance(YXCarLoanApp.getAppContext()).getData();
        if (hotSearchWordsDBs != null && hotSearchWordsDBs.size() > 0) {
            mIsNeedNetRefreshHotData = false;
            //有缓存热词数据时才显示热词view
            if (mHotSearchLayout != null) {
                mHotSearchLayout.setVisibility(View.VISIBLE);
            }
            // Copies only serial id and name from each cached row, the same fields the network
            // beans carry, so one adapter serves both sources.
            List<HotSearchBean> hotSearchBeens = new ArrayList<HotSearchBean>();
            for (int i = 0; i < hotSearchWordsDBs.size(); i++) {
                HotSearchBean hotSearchBean = new HotSearchBean();
                hotSearchBean.setCarSerialID(hotSearchWordsDBs.get(i).getCarSerialID());
                hotSearchBean.setCarSerialName(hotSearchWordsDBs.get(i).getCarSerialName());
                hotSearchBeens.add(hotSearchBean);
            }
            mHotSearchAdapter.refreshData(hotSearchBeens);
        }

        // Requested even when cached words were shown, so the table is refreshed on each creation.
        mHotSearchPresenter = new HotSearchPresenter(this, mHotSearchType);
        mHotSearchPresenter.start(getActivity());
    }

    @Override
    protected void onCreateBundle(Bundle savedInstantState) {
    }

    public void initHistoryCleanBtn() {
        if (mHistoryCleanBtn == null) {
            return;
        }
        // Hides the block and empties the table. Because initHistorySearch shows the block only
        // when the table has rows, it stays hidden on later resumes until a new search is saved.
        mHistoryCleanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHistorySearchLayout != null) {
                    mHistorySearchLayout.setVisibility(View.GONE);
                }
                HistorySearchDBUtils.getInstance(YXCarLoanApp.getAppContext()).clear();
            }
        });
    }

    public void initHistorySearch() {
        // An empty table leaves the adapter's rows and the block's visibility unchanged.
        if (mHotSearchType == 0) {
            //需要去数据库查询是否有数据
            List<HistorySearchDB> historySearchDBs = HistorySearchDBUtils.getInstance(YXCarLoanApp.getAppContext()).getData();
            if (historySearchDBs != null && historySearchDBs.size() > 0) {
                if (mHistorySearchAdapter != null) {
                    mHistorySearchAdapter.refreshData(historySearchDBs);
                }
                if (mHistorySearchLayout != null) {
                    mHistorySearchLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void initHotSearchClick() {
        mHotSearchAdapter.setOnItemClickListener(new OnRecyclerItemClickListener<HotSearchBean>() {
            @Override
            public void onItemClick(View itemView, int position, HotSearchBean model) {
                switch (mHotSearchType) {
                    case 0:
                        // The saved row sets only serial id and keyword, and the insert runs
                        // asynchronously alongside the page jump.
                        if (model != null) {
                            String serialId = model.getCarSerialID();
                            HistorySearchDB historySearchDB = new HistorySearchDB();
                            historySearchDB.setSerialId(serialId);
                            historySearchDB.setKeyWord(model.getCarSerialName());
                            HistorySearchDBUtils.getInstance(YXCarLoanApp.getAppContext()).asynInsertData(historySearchDB);
                            //跳转到贷款费用页
                            jumpToPaymentPage(serialId);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public void initSearchHistoryClick() {
        mHistorySearchAdapter.setOnItemClickListener(new OnRecyclerItemClickListener<HistorySearchDB>() {
            @Override
            public void onItemClick(View itemView, int position, HistorySearchDB model) {
                if (model == null) {
                    return;
                }
                String serialId = model.getSerialId();
                String type = model.getType();
                // Rows whose type equals this string go to the car type chooser, and only for hot
                // search type 0. Any other type, including null, opens the payment page.
                if (YXCarLoanApp.getAppContext().getString(R.string.search_asso_main_type_text).equals(type)) {
                    //根据热搜类型决定跳转
                    switch (mHotSearchType) {
                        case 0:    //跳转到选车页
                            ChooseCarTypeActivity.jumpSourceId(getActivity(), model.getSerialId(), model.getKeyWord(), false, mHotSearchType, "949");
                            break;
                        default:
                            break;
                    }
                } else {    //跳转到贷款费用页
                    jumpToPaymentPage(serialId);
                }
            }
        });
    }

    @Override
    protected void initView() {
        //客户端热搜词列表初始化
        if (mHotSearchGridView != null) {
            mHotSearchGridView.setLayoutManager(new GridLayoutManager(YXCarLoanApp.getAppContext(), HOT_SEARCH_COLUMN));
            mHotSearchGridView.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 14));
        }

        //客户端历史搜索列表及点击跳转初始化
        if (mSearchHistoryListView != null) {
            mSearchHistoryListView.setLayoutManager(new LinearLayoutManager(YXCarLoanApp.getAppContext()));
            mSearchHistoryListView.setAdapter(mHistorySearchAdapter);
            // These handlers are attached only when the history list is bound.
            initSearchHistoryClick();
            initHistoryCleanBtn();
        }
    }


    @Override
    public void onDestroyView() {
        // Cancelling unregisters the presenter and drops its job, and clearing the history
        // adapter, which outlives the view, keeps old rows from showing when the view is
        // recreated.
        super.onDestroyView();
        if (mHotSearchPresenter != null) {
            mHotSearchPresenter.cancel();
        }
        if (mHotSearchAdapter != null) {
            mHotSearchAdapter.clear();
        }
        if (mHistorySearchAdapter != null) {
            mHistorySearchAdapter.clear();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initHistorySearch();
    }

    /**
     * 描述: 设置热门搜索类型
     */
    public void setHotSearchType(int hotSearchType) {
        this.mHotSearchType = hotSearchType;
    }
}
