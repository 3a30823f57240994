/*
 * Shows search suggestions in a RecyclerView and reacts to taps on them. Results arrive as tagged
 * EventBus posts that either reload the adapter or clear it. The fragment registers in initView
 * and unregisters in onDestroyView. A tap records the choice in the search history database. When
 * the hot search type is 0, it also opens either the brand's series screen or a product list.
 */
package com.cyderix.newcar.search.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.baseframework.BaseResponseEvent;
import com.cyderix.newcar.main.base.BaseFragment;
import com.cyderix.newcar.module.new_car.product_list.ui.ProListActivity;
import com.cyderix.newcar.search.activity.ChooseCarTypeActivity;
import com.cyderix.newcar.search.adapter.SearchAssoAdapter;
import com.cyderix.newcar.search.bean.AssoSearchBean;
import com.cyderix.newcar.utils.StrUtil;
import com.cyderix.newcar.view.OnRecyclerItemClickListener;
import com.cyderix.sqllite.dbManager.HistorySearchDBUtils;
import com.cyderix.sqllite.entity.HistorySearchDB;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchAssoFragment extends BaseFragment implements OnRecyclerItemClickListener<AssoSearchBean> {

    @Bind(R.id.asso_result_listview_id)
    RecyclerView mAssoResultListView;

    private SearchAssoAdapter mSearchAssoAdapter = new SearchAssoAdapter();

    /**
     * Decides where taps lead; 0 is the default and the only value that navigates anywhere.
     */
    private int mHotSearchType = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_asso;
    }

    @Override
    protected void onCreateBundle(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        if (null != mAssoResultListView) {
            LinearLayoutManager manager = new LinearLayoutManager(YXCarLoanApp.getAppContext());

            mAssoResultListView.setLayoutManager(manager);
            manager.setReverseLayout(false);
            mAssoResultListView.setAdapter(mSearchAssoAdapter);
            mSearchAssoAdapter.setOnItemClickListener(this);
        }

        // Registers even if the list is absent; every handler re-checks the list before touching
        // the adapter.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {

    }

    @Subscribe(tag = "event_post_asso_result_tag", threadMode = ThreadMode.MainThread)
    public void onLoadingAssoResultCompleted(BaseResponseEvent event) {
        if (null != mAssoResultListView) {
            mSearchAssoAdapter.reloadData((List<AssoSearchBean>) event.getResponseData());
        }
    }

    @Subscribe(tag = "event_post_del_all_asso_result_tag", threadMode = ThreadMode.MainThread)
    public void onDelAllData(BaseResponseEvent event) {
        if (null != mAssoResultListView) {
            mSearchAssoAdapter.reloadData(null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pairs with the registration in initView, so events stop reaching a fragment whose view
        // is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(View view, int position, AssoSearchBean data) {
        String type = data.getType();
        // An entry with no type cannot be routed, so the tap is ignored.
        if (StrUtil.isEmpty(type)) {
            return;
        }

        // Brand entries are always saved to history under a localized type label and navigate only
        // for type 0; with mHotSearchType 1, the row is written but nothing opens.
        if (SearchAssoAdapter.MAIN_BRAND_TYPE.equals(type)) {
            HistorySearchDB historySearchDB = new HistorySearchDB();
            historySearchDB.setSerialId(data.getId());
            historySearchDB.setKeyWord(data.getShowName());
            historySearchDB.setType(YXCarLoanApp.getAppContext().getString(R.string.search_asso_main_type_text));
            HistorySearchDBUtils.getInstance(YXCarLoanApp.getAppContext()).asynInsertData(historySearchDB);

            switch (mHotSearchType) {
                case 0:
                    ChooseCarTypeActivity.jumpSourceId(getActivity(), data.getId(), data.getName(),
                            false, mHotSearchType, "949");
                    break;
                default:
                    break;
            }
        } else {
            // Other entries keep their own type in history, but both the save and the jump happen
            // only for type 0, so with type 1 a tap does nothing.
            switch (mHotSearchType) {
                case 0:
                    HistorySearchDB historySearchDB = new HistorySearchDB();
                    historySearchDB.setSerialId(data.getId());
                    historySearchDB.setKeyWord(data.getShowName());
                    historySearchDB.setType(data.getType());
                    HistorySearchDBUtils.getInstance(YXCarLoanApp.getAppContext()).asynInsertData(historySearchDB);
                    jumpToPaymentPage(data.getId());
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Parses the id as an int before opening ProListActivity: "123" opens it with 123, while "12a"
     * throws NumberFormatException, which is printed, and nothing opens.
     */
    private void jumpToPaymentPage(String mSerialId) {
        if (StrUtil.isEmpty(mSerialId)) {
            return;
        }
        try {
            int serialId = Integer.parseInt(mSerialId);
            ProListActivity.openActivity(getActivity(), 0, serialId, "0", String.valueOf("2498"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    public void setHotSearchType(int type) {
        mHotSearchType = type;
    }
}
