/*
 * Hosts the search screen. onCreateBundle reads the hot-search type from the launching intent.
 * initData injects a SearchBarPresenter through Dagger and sets it as the search bar's listener,
 * and initView shows the hot/history fragment. The type must be read before initDefaultFragment
 * runs, or a newly created fragment gets 0. When the input changes, the activity swaps to the
 * association fragment and posts the suggestions over EventBus. When the input is cleared, it
 * swaps back. onDestroy cancels the presenter and clears the bar and the hot-search database
 * helper.
 */
package com.cyderix.newcar.search.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.inputmethod.InputMethodManager;

import butterknife.Bind;

import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.baseframework.BaseResponseEvent;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.newcar.search.DaggerSearchDeps;
import com.cyderix.newcar.search.SearchActivityContract;
import com.cyderix.newcar.search.SearchModule;
import com.cyderix.newcar.search.fragment.SearchAssoFragment;
import com.cyderix.newcar.search.fragment.SearchHotHisFragment;
import com.cyderix.newcar.search.presenter.SearchBarPresenter;
import com.cyderix.newcar.view.SearchBarView;
import com.cyderix.sqllite.dbManager.HotSearchDBUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索逻辑以及状态说明：
 * 当点击搜索栏，会跳转到SearchHotHisFragment及热门搜索，历史搜索
 * 当在搜索栏输入关键字，会触发新的搜索，并把sugguest搜索结果传给SearchAssoFragment，
 * 同时跳转到SearchAssoFragment并显示结果。
 *
 */
public class SearchActivity extends BaseAppCompatActivity implements SearchActivityContract.ISearchBarView {
    public static final String  SEARCH_RESULT_FINISH_KEY    = "search_result_finish_key";
    private static final String HOT_SEARCH_TYPE_KEY         = "hot_search_type_key";
    /**
     * Hot-search type passed on to both fragments; it stays 0 when the intent carries no extra.
     */
    private              int    mHotSearchTpye              = 0;
    @Bind(R.id.search_bar_layout) SearchBarView mSearchBarView;
    /**
     * Assigned by SearchActivity_MembersInjector during initData and null before that.
     */
    SearchBarPresenter mSearchBarPresenter = null;

    /**
     * Reuses a fragment already registered under the class's simple name, for example after the
     * activity is recreated. It only adds the fragment when it is not attached yet, so the
     * container never receives a second copy.
     */
    private void initDefaultFragment() {
        FragmentManager _FragmentManager = getSupportFragmentManager();
        if (null != _FragmentManager) {
            String _SearchHotHisTag = SearchHotHisFragment.class.getSimpleName();
            Fragment _SearchHotHisFragment = _FragmentManager.findFragmentByTag(_SearchHotHisTag);
            // Only a newly created fragment receives the type here; a reused fragment keeps the
            // type it was given earlier.
            if (null == _SearchHotHisFragment) {
                _SearchHotHisFragment = new SearchHotHisFragment();
                ((SearchHotHisFragment) _SearchHotHisFragment).setHotSearchType(mHotSearchTpye);
            }
            FragmentTransaction _FragmentTransaction = _FragmentManager.beginTransaction();
            if (null != _FragmentTransaction && !_SearchHotHisFragment.isAdded()) {
                _FragmentTransaction.add(getFragmentContainerId(), _SearchHotHisFragment, _SearchHotHisTag).commit();
            }
        }
    }

    /**
     * Packs the hot-search type as an int extra, which onCreateBundle reads back.
     */
    public static void openSearchActivity(Context context, int hotSearchType) {
        Intent _Intent = new Intent(context, SearchActivity.class);
        _Intent.putExtra(HOT_SEARCH_TYPE_KEY, hotSearchType);
        context.startActivity(_Intent);
    }

    /**
     * The container that initDefaultFragment adds the hot/history fragment into.
     */
    @Override public int getFragmentContainerId() {
        return R.id.search_content;
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override protected void initData() {
        // Injection happens only once; a presenter that is already set is kept. The module is
        // built with this activity as its argument.
        if (mSearchBarPresenter == null) {
            DaggerSearchDeps.builder().searchModule(new SearchModule(this)).build().inject(this);
        }
        // Setting the presenter as the bar's listener is what connects the search bar's events to
        // the presenter.
        if (null != mSearchBarView) {
            mSearchBarView.setSearchBarListener(mSearchBarPresenter);
        }
    }

    @Override protected void initView() {
       /*
        * 初始化fragment
        */
        initDefaultFragment();
    }

    /**
     * Hides the soft keyboard through the decor view's window token before finishing. A cancel
     * that arrives while the activity is already finishing does nothing.
     */
    @Override public void onCancel() {
        if (!isFinishing()) {
            InputMethodManager _Imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (_Imm != null) {
                _Imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
            finish();
        }
    }

    @Override protected void onCreateBundle(Bundle savedInstanceState) {
        Intent _PendingIntent = getIntent();
        // getIntExtra falls back to 0 when the extra is absent.
        mHotSearchTpye = _PendingIntent.getIntExtra(HOT_SEARCH_TYPE_KEY, 0);
    }

    /**
     * 监听用户删除所有输入的字符，回到热门搜索记录界面
     */
    @Override public void onDelAllInputed() {
        // After swapping back to hot/history, posts an empty BaseResponseEvent under the
        // delete-all tag so subscribers can drop the old suggestions.
        this.turnToFragment(SearchAssoFragment.class, SearchHotHisFragment.class, null);
        EventBus.getDefault().post("event_post_del_all_asso_result_tag", new BaseResponseEvent());
    }

    @Override protected void onDestroy() {
        // Stops the presenter through cancel and clears the bar. The hot-search helper is fetched
        // with the application context and cleared.
        super.onDestroy();
        if (null != mSearchBarPresenter) {
            mSearchBarPresenter.cancel();
        }
        if (null != mSearchBarView) {
            mSearchBarView.clear();
        }
        HotSearchDBUtils.getInstance(YXCarLoanApp.getAppContext()).clear();
    }

    /**
     * 初始化搜索结果界面
     */
    @Override public void onInputTextChanged(Object suggestList) {
        // turnToFragment returns the target fragment. executePendingTransactions runs the swap
        // right away, so the fragment is attached before its type is set and the event is posted.
        final SearchAssoFragment _SearchAssoFragment = (SearchAssoFragment) this.turnToFragment(SearchHotHisFragment.class, SearchAssoFragment.class, null);
        getSupportFragmentManager().executePendingTransactions();
        if (null != _SearchAssoFragment) {
            // If the swap returned null, the type is skipped, but the event is still posted.
            _SearchAssoFragment.setHotSearchType(mHotSearchTpye);
        }
        BaseResponseEvent _ResponseEvent = new BaseResponseEvent();
        // The suggestion list is wrapped untyped in the event and posted under the association
        // tag.
        _ResponseEvent.setResponseData(suggestList);
        EventBus.getDefault().post("event_post_asso_result_tag", _ResponseEvent);
    }

}
