/*
 * Supplies the cells of the grid in HomeConditionView from the term list of one ConditionInfoBean,
 * showing no more than SPAN_COUNT cells. Each cell shows a term name. When tapped, it passes its
 * position, the current module id and its term bean to the listener set through
 * setOnItemClickListener, which must be set before a cell is tapped. update swaps in the term list
 * and module id of a new bean, and the caller then calls notifyDataSetChanged.
 */
package com.cyderix.newcar.module.new_car.home.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.module.new_car.home.data.HomeCondition;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述： 首页-条件选车-适配器
 */
public class HomeConditionViewAdapter extends BaseAdapter {


    private Context mContext;

    private OnItemClickListener mOnItemClickListener;
    /**
     * The constructor, and later update, replace this starting empty list with whatever
     * getTermList returns.
     */
    private List<HomeCondition.ConditionInfoBean.TermListBean> lists = new ArrayList<>();
    private int moduleId;


    public HomeConditionViewAdapter(Context context, HomeCondition.ConditionInfoBean info) {
        this.mContext = context;
        this.lists = info.getTermList();
        this.moduleId = info.getModuleId();
    }

    @Override
    public int getCount() {
        // For example, 6 terms give 4 cells and 3 terms give 3 cells. Terms after the fourth are
        // never shown.
        return lists.size() <= HomeConditionView.SPAN_COUNT ? lists.size() : HomeConditionView.SPAN_COUNT;
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId return fixed values, so getView reads each term directly from
        // lists by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View root = convertView;
        ViewHolder holder;
        if (null == root) {
            // A new cell is inflated against the parent without being attached, so the grid's
            // layout params apply. Its holder is stored as the tag for reuse.
            root = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_home_condition_tag, parent, false);
            holder = new ViewHolder(root);
            root.setTag(holder);
        } else {
            // A recycled cell already carries the holder set when it was first inflated, so no new
            // binding is done.
            holder = (ViewHolder) root.getTag();

        }

        final HomeCondition.ConditionInfoBean.TermListBean info = lists.get(position);

        if (!TextUtils.isEmpty(info.getTermName())) {
            holder.mText.setText(info.getTermName());
        } else {
            // Clearing the text on an empty name stops a recycled cell from showing the previous
            // term.
            holder.mText.setText("");
        }


        // The listener is replaced on every bind, so a recycled cell reports its current position
        // and term rather than those it first showed.
        holder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(position, moduleId, info);

            }
        });
        return root;
    }

    public class ViewHolder {

        @Bind(R.id.text)
        TextView mText;
        @Bind(R.id.layout)
        LinearLayout mLayout;

        public ViewHolder(View root) {
            ButterKnife.bind(this, root);
        }

    }


    public interface OnItemClickListener {
        void onItemClick(int position, int moduleId, HomeCondition.ConditionInfoBean.TermListBean termList);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * The module id is replaced as well, because every click reads the field at the moment of the
     * tap.
     */
    public void update(HomeCondition.ConditionInfoBean info) {
        this.lists = info.getTermList();
        this.moduleId = info.getModuleId();
    }


}
