/*
 * Pull-to-refresh list that also loads the next page when the last row comes into view.
 * setEndLoadEnable adds the loading footer and arms this; onLastItemVisible then calls
 * onPullUpToRefresh once and sets isReFreshing so no second request fires. The served library's
 * onRefreshComplete is final, so the flag is cleared when a pull-down refresh resets, when
 * setEndLoadEnable arms paging again and by onRefreshComplete(Boolean), which makes the next page
 * request possible again. The header is the app's YicheLoadingLayout. A separate no-more-data
 * footer is added and removed through showNoMoreData, and pull-down refreshes are also reported to
 * PullToRefreshListener.
 */
package com.cyderix.newcar.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;
import com.handmark.pulltorefresh.library.internal.YicheLoadingLayout;
import com.cyderix.newcar.R;
import com.cyderix.newcar.common.utils.UIUtils;
import com.cyderix.newcar.utils.Utils;

import java.lang.reflect.Field;

public class EndLoadListView extends PullToRefreshListView implements PullToRefreshBase.OnLastItemVisibleListener {

    public static final String TAG = EndLoadListView.class.getSimpleName();

    /**
     * True while mfooter is attached to the inner list. It keeps add and remove from running
     * twice.
     */
    private boolean hasFooter;
    private View mfooter;
    /**
     * Set by setEndLoadEnable; while false, reaching the last row does nothing.
     */
    private boolean isLoadNextPage;
    /**
     * Guard against repeat page loads between a pull-up request and onRefreshComplete.
     */
    private boolean isReFreshing;//表示是否正在刷新
    private TextView tv;
    private ProgressBar pb;
    private View mNoMoreDataFooter;
    private boolean hasNoMoreDataFooter;

    /**
     * 下拉刷新生命周期回调
     */
    public interface PullToRefreshListener {
        void onPullToRefresh();
    }

    /**
     * Optional; when null, a pull-down still refreshes through the base class and no extra
     * callback is made.
     */
    private PullToRefreshListener pullToRefreshListener;

    public void setPullToRefreshListener(PullToRefreshListener pullToRefreshListener) {
        this.pullToRefreshListener = pullToRefreshListener;
    }

    public EndLoadListView(Context context, Mode mode) {
        super(context, mode);
        init();
    }

    public EndLoadListView(Context context, Mode mode, AnimationStyle style) {
        super(context, mode, style);
        init();
    }

    public EndLoadListView(Context context) {
        super(context);
        init();
    }

    public EndLoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LoadingLayout layoutHeader = getHeaderLayout();
        layoutHeader.setPullLabel(getContext().getString(R.string.listview_header_hint_normal));
        layoutHeader.setReleaseLabel(getContext().getString(R.string.listview_header_hint_ready));
        layoutHeader.setRefreshingLabel(getContext().getString(R.string.listview_header_hint_loading));
        mfooter = View.inflate(getContext(), R.layout.listview_end_loading_footer, null);
        mfooter.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        // The empty listener makes the footer consume its own taps, so they are not handled as
        // list item clicks.
        mfooter.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        pb = (ProgressBar) mfooter.findViewById(R.id.pb);
        tv = (TextView) mfooter.findViewById(R.id.tv);

        mNoMoreDataFooter = View.inflate(getContext(), R.layout.no_more_data_footer, null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, the same sizing as the loading footer.
        mNoMoreDataFooter.setLayoutParams(new android.widget.AbsListView.LayoutParams(-1, -2));
        mNoMoreDataFooter.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
            }
        });
        // The list registers itself, so onLastItemVisible below is called when scrolling reaches
        // the end.
        setOnLastItemVisibleListener(this);
    }

    public void autoRefresh() {
        // Starts the refresh 1.5 s later on the UI thread. Each call posts another runnable, so
        // repeated calls refresh repeatedly.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                EndLoadListView.this.setRefreshing();
            }
        }, 1500);
    }


    @Override
    protected void onPullToRefresh() {
        // The base behaviour runs first, and only then is the external listener told.
        super.onPullToRefresh();
        if (pullToRefreshListener != null) {
            pullToRefreshListener.onPullToRefresh();
        }
    }

    @Override
    public void onLastItemVisible() {
        // All three conditions must hold: a refresh listener, end loading turned on, and no page
        // request already running.
        if (getOnRefreshListener() != null && isLoadNextPage && !isReFreshing) {
            isReFreshing = true;
            getOnRefreshListener().onPullUpToRefresh(this);
        }
    }

    public boolean isHasFooter() {
        return hasFooter;
    }

    /**
     * Runs when a refresh completes (the library's onRefreshComplete is final and calls this only
     * while it shows a refresh).
     */
    @Override
    protected void onReset() {
        isReFreshing = false;
        super.onReset();
    }

    /**
     * The library the app was written for tells the refresh listener of a refresh started from
     * code (setRefreshing), as lists reloaded after a filter change expect; the served one only
     * tells it of a pull, so a manual refresh is passed on here.
     */
    @Override
    protected void onRefreshing(boolean doScroll) {
        super.onRefreshing(doScroll);
        if (getState() == State.MANUAL_REFRESHING && getOnRefreshListener() != null) {
            if (getCurrentMode() == Mode.PULL_FROM_END) {
                getOnRefreshListener().onPullUpToRefresh(this);
            } else {
                getOnRefreshListener().onPullDownToRefresh(this);
            }
        }
    }

    /**
     * The header is YicheLoadingLayout; the footer keeps the library's default.
     */
    @Override
    protected LoadingLayout createLoadingLayout(Context context, Mode mode, TypedArray attrs) {
        if (mode != Mode.PULL_FROM_START) {
            return super.createLoadingLayout(context, mode, attrs);
        }
        LoadingLayout layout = new YicheLoadingLayout(context, mode, getPullToRefreshScrollDirection(), attrs);
        layout.setVisibility(View.INVISIBLE);
        return layout;
    }

    /**
     * The served library keeps the listener given to setOnRefreshListener in a private field with
     * no getter (and its setter is final), so it is read from that field.
     */
    @SuppressWarnings("unchecked")
    private OnRefreshListener2<ListView> getOnRefreshListener() {
        try {
            Field field = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
            field.setAccessible(true);
            return (OnRefreshListener2<ListView>) field.get(this);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A null argument throws when it is unboxed. The footer is updated only if it is attached, and
     * the refresh always completes afterwards.
     */
    public void onRefreshComplete(Boolean hasNextPage) {
        if (hasNextPage) {//还有下一页
            if (hasFooter) {
                pb.setVisibility(View.VISIBLE);
                tv.setText(UIUtils.getString(getContext(), R.string.loading));
            }
        } else {//没有下一页
            if (hasFooter) {
                // With no next page, the spinner is hidden and the footer keeps showing the
                // loading_error string.
                pb.setVisibility(View.GONE);
                tv.setText(UIUtils.getString(getContext(), R.string.loading_error));
            }
        }
        isReFreshing = false;
        onRefreshComplete();
    }

    public void setEndLoadEnable(boolean end) {
        // The flag changes even when the footer is already in the requested state.
        isLoadNextPage = end;
        isReFreshing = false;
        if (end) {
            if (!hasFooter) {
                getRefreshableView().addFooterView(mfooter);
                hasFooter = true;
            }
        } else {
            if (hasFooter) {
                getRefreshableView().removeFooterView(mfooter);
                hasFooter = false;
            }
        }
    }

    /**
     * Changes only the flag and never adds or removes mfooter. A value out of step with the list
     * makes setEndLoadEnable skip the add, or try to remove a footer that is not there.
     */
    public void setHasFooter(boolean hasFooter) {
        this.hasFooter = hasFooter;
    }

    /**
     * 设置更新的时间
     *
     * @param ms 时间毫秒值
     */
    public void setRefreshTime(long ms) {
        // The header label shows the time formatted by Utils, for either a millisecond value or a
        // time string.
        getHeaderLayout().setLastUpdatedLabel(Utils.getFormattedLastRefreshTime(ms));
    }

    public void setRefreshTime(String time) {
        getHeaderLayout().setLastUpdatedLabel(Utils.getFormattedLastRefreshTime(time));
    }

    public void showNoMoreData(boolean show) {
        if (show) {
            if (!hasNoMoreDataFooter) {
                getRefreshableView().addFooterView(mNoMoreDataFooter);
                hasNoMoreDataFooter = true;
            }
        } else if (hasNoMoreDataFooter) {
            getRefreshableView().removeFooterView(mNoMoreDataFooter);
            hasNoMoreDataFooter = false;
        }
    }

    public void updateUIByTheme(Resources.Theme theme) {
        // The theme argument is not read; the same color resource is always applied.
        getRefreshableView().setBackgroundResource(R.color.comm_item_normal);
    }

}
