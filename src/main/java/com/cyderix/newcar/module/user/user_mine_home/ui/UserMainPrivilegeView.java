/*
 * Shows a list of privileges under a header; it hides after logout and shows again when a
 * non-empty list arrives. initView builds the adapter and inflates the list, sets the click
 * listener and adds the list as a child. updatePrivilegeView adds the header on the first
 * non-empty list, then passes the data to the adapter. Click positions count the header as
 * position 0.
 */
package com.cyderix.newcar.module.user.user_mine_home.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.car.search_and_user_choose.ui.QuotationCarBrandActivity;
import com.cyderix.newcar.module.main.main_home.ui.MainActivity;
import com.cyderix.newcar.module.user.user_mine_home.adapter.PrivilegeListAdapter;
import com.cyderix.newcar.module.user.user_mine_home.data.UserCenter;
import com.cyderix.newcar.module.user.user_mine_home.viewcallback.UserMainPrivilegeCallback;
import com.cyderix.newcar.view.AbScrollListView;

import java.util.List;

public class UserMainPrivilegeView extends FrameLayout implements UserMainPrivilegeCallback {

    private PrivilegeListAdapter mPrivilegeListAdapter;
    private AbScrollListView mPrivilegeListView;
    /**
     * Makes sure the header is added at most once, on the first non-empty list.
     */
    private boolean mIsAddedHeader = false;
    private Activity mParent;

    public UserMainPrivilegeView(Context context) {
        super(context);
        initView();
    }

    public UserMainPrivilegeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public UserMainPrivilegeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The header is added as not selectable, so clicks on it are not item clicks.
     */
    private void initListHeader() {
        RelativeLayout headerView = (RelativeLayout) LayoutInflater.from(YXCarLoanApp.getAppContext()).inflate(
                R.layout.layout_privilege_header, mPrivilegeListView, false
        );
        if (mPrivilegeListView != null) {
            mPrivilegeListView.addHeaderView(headerView, null, false);
        }
    }

    private void setClickListener() {
        if (mPrivilegeListView != null) {
            mPrivilegeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    PrivilegeListAdapter adapter;
                    // Once a header is added, the list wraps its adapter in a
                    // HeaderViewListAdapter, so the PrivilegeListAdapter is unwrapped before the
                    // lookup.
                    if (parent.getAdapter() instanceof HeaderViewListAdapter) {
                        HeaderViewListAdapter headerAdapter = (HeaderViewListAdapter) parent.getAdapter();
                        adapter = (PrivilegeListAdapter) headerAdapter.getWrappedAdapter();
                    } else {
                        adapter = (PrivilegeListAdapter) parent.getAdapter();
                    }

                    // Position 0 is taken to be the header, so item n is at position n + 1; for
                    // example, position 1 reads item 0.
                    if (adapter != null && position > 0) {
                        UserCenter.Privilege data = (UserCenter.Privilege) adapter.getItem(position - 1);
                        if (data != null) {
                            // The action depends on the position, not on the item's data; only
                            // position 1 opens a screen, the brand screen with the fixed source
                            // id.
                            switch (position) {
                                case 1:
                                    QuotationCarBrandActivity.openSourceIdActivity(mParent,"2514");
                                    break;
                                case 2:
                                    MainActivity mainActivity = (MainActivity) mParent;
                                    if (mainActivity != null) {
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
            });
        }
    }

    public void clear() {
        ButterKnife.unbind(this);
    }

    /**
     * Called from each constructor. The list is inflated with no parent and added as a child, but
     * the header waits until the first data arrives.
     */
    public void initView() {
        ButterKnife.bind(this);
        if (getVisibility() == GONE) {
            setVisibility(VISIBLE);
        }

        mPrivilegeListAdapter = new PrivilegeListAdapter();

        mPrivilegeListView = (AbScrollListView) LayoutInflater.from(YXCarLoanApp.getAppContext()).inflate(
                R.layout.layout_user_main_privilege, null, false
        );

        mPrivilegeListView.setAdapter(mPrivilegeListAdapter);

        setClickListener();

        addView(mPrivilegeListView);
    }


    /**
     * Only hides the view; the adapter keeps its last data until the next non-empty update.
     */
    @Override
    public void loginOutReset() {
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
        }
    }

    public void setParent(Activity parent) {
        this.mParent = parent;
    }

    @Override
    public void updatePrivilegeView(String pageTitle, List<UserCenter.Privilege> privilegeList) {
        // A null or empty list leaves both the visibility and the adapter contents as they were.
        if (privilegeList != null && privilegeList.size() > 0) {
            if (getVisibility() == GONE) {
                setVisibility(VISIBLE);
            }

            if (!mIsAddedHeader) {
                mIsAddedHeader = true;
                initListHeader();
            }
            mPrivilegeListAdapter.refereshData(privilegeList);
        }
    }

}
