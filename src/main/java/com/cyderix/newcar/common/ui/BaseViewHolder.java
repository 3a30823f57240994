/*
 * Base for holders that inflate their own layout, bind views with ButterKnife and render one
 * UIInfo item. The constructor inflates the layout from initLayout with no parent, binds,
 * registers itself as the click listener and root tag, then calls initView. Subclass field
 * initializers run only after this constructor, so initLayout and initView must not rely on them.
 */
package com.cyderix.newcar.common.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.newcar.main.base.BaseAppCompatActivity;

public abstract class BaseViewHolder<UIInfo> implements View.OnClickListener {

    protected BaseAppCompatActivity mActivity;
    protected UIInfo mInfo;
    protected View mRootView;
    /**
     * Stored only for callers; nothing in this class reads it.
     */
    private int mViewType;

    public BaseViewHolder(BaseAppCompatActivity activity) {
        mActivity = activity;
        mRootView = View.inflate(mActivity, initLayout(), null);
        ButterKnife.bind(this, mRootView);
        mRootView.setOnClickListener(this);
        // Lets code holding just the view recover its holder through getTag.
        mRootView.setTag(this);
        initView();
    }

    public UIInfo getData() {
        return mInfo;
    }

    protected abstract int initLayout();

    public View getRootView() {
        return mRootView;
    }

    public int getViewType() {
        return mViewType;
    }

    protected abstract void initView();

    public void hideSelf() {
        getRootView().setVisibility(View.GONE);
    }

    /**
     * Hides the container the root is attached to; if the root has no parent, it hides the root
     * itself.
     */
    public void hideSelfParent() {
        View rootView = getRootView();
        View parent = (View) rootView.getParent();
        if (parent != null) {
            parent.setVisibility(View.GONE);
        } else {
            rootView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {


    }

    public abstract void refreshView();

    /**
     * A null item is stored but skips refreshView, so the view keeps showing the previous data.
     */
    public void setData(UIInfo info) {
        this.mInfo = info;
        if (this.mInfo != null) refreshView();
    }

    public void setViewType(int viewType) {
        this.mViewType = viewType;
    }

    public void showSelf() {
        getRootView().setVisibility(View.VISIBLE);
    }

    public void showSelfParent() {
        View rootView = getRootView();
        View parent = (View) rootView.getParent();
        if (parent != null) {
            parent.setVisibility(View.VISIBLE);
        } else {
            rootView.setVisibility(View.VISIBLE);
        }
    }
}
