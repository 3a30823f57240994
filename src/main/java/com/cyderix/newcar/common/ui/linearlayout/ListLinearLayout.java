/*
 * Fills the layout with one child per adapter item, in adapter order, and rebuilds the children
 * whenever a new adapter is set or its data changes. Old children are cached and offered back to
 * the adapter as convert views. Enabled items report clicks through OnItemClickListener.
 */
package com.cyderix.newcar.common.ui.linearlayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class ListLinearLayout extends DividerLinearLayout {

    private BaseAdapter mAdapter;
    private DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            setupChildren();
        }

        @Override
        public void onInvalidated() {
            setupChildren();
        }
    };
    private OnItemClickListener mOnItemClickListener;

    /**
     * Holds removed children until they are reused as convert views. Views beyond the item count
     * remain here.
     */
    private List<View> mViewCache = new ArrayList<View>();

    public ListLinearLayout(Context context) {
        this(context, null);
    }

    public ListLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void setupChildren() {
        if (mAdapter != null) {
            // All children are cached before removeAllViews, so a rebuild of n items can reuse up
            // to n earlier views.
            for (int i = 0; i < getChildCount(); i++) {
                mViewCache.add(getChildAt(i));
            }
            removeAllViews();

            for (int i = 0; i < mAdapter.getCount(); i++) {
                View convertView = null;
                if (mViewCache.size() > 0) {
                    convertView = mViewCache.remove(0);
                }
                View child = mAdapter.getView(i, convertView, this);
                final int position = i;
                // Only enabled items get a handler, and each handler reports the position captured
                // for it.
                if (mOnItemClickListener != null
                        && (mAdapter.areAllItemsEnabled() || mAdapter.isEnabled(i))) {
                    child.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnItemClickListener.onItemClick(ListLinearLayout.this, child, position);
                        }
                    });
                } else {
                    child.setOnClickListener(null);
                }
                // A view that still has a parent would be rejected by addView, so it is detached
                // first.
                if (child.getParent() != null) {
                    ((ViewGroup)child.getParent()).removeView(child);
                }
                addView(child);
            }
        }
    }

    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(BaseAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        setupChildren();
    }

    /**
     * The listener is only stored here. It is attached on the next setupChildren run, such as on
     * setAdapter or a data change.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ListLinearLayout parent, View view, int position);
    }
}
