/*
 * Base fragment that inflates its layout only once and keeps that view when its view is destroyed,
 * running initView and initData only on the first inflation; open starts an activity with the info
 * stored under the activity base class's parameter key.
 */
package com.cyderix.newcar.main.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.cyderix.newcar.common.model.BaseActivityInfo;

/**
 * App Fragment 基类
 */
public abstract class BaseFragment extends Fragment {
    protected View mView;

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void initView();

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Receives savedInstanceState, which is null on a first creation.
        onCreateBundle(savedInstanceState);
    }

    protected abstract void onCreateBundle(Bundle bundle);

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A kept view is detached from its old parent, since a view can have only one, and bound
        // again because onDestroyView unbinds.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            ButterKnife.bind(this, mView);
        } else {
            View view = inflater.inflate(getLayoutId(), container, false);
            ButterKnife.bind(this, view);
            initView();
            initData();
            mView = view;
        }
        return mView;
    }

    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void open(Class<? extends BaseAppCompatActivity> activity) {
        open(activity, new BaseActivityInfo());
    }

    public void open(Class<? extends BaseAppCompatActivity> activity, BaseActivityInfo info) {
        Intent intent = new Intent(getActivity(), activity);
        Bundle bun = new Bundle();
        bun.putSerializable(BaseAppCompatActivity.ACTIVITY_PARAM_KEY, info);
        intent.putExtras(bun);
        startActivity(intent);
    }
}
