/*
 * Shows search-suggestion results in a RecyclerView with two row kinds. A row whose type text
 * equals the main-brand label from string resources gets the all-car-type layout with a formatted
 * label, and every other row gets a plain text row. getItemViewType picks the kind for each
 * position, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it from
 * the same list. Both holder kinds share one click path: the attached RecyclerView maps the
 * clicked view to a position, getItem looks it up with a range check, and the registered listener
 * receives view, position and bean.
 */
package com.cyderix.newcar.search.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.search.bean.AssoSearchBean;
import com.cyderix.newcar.utils.StrUtil;
import com.cyderix.newcar.view.OnRecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the base ViewHolder type because onCreateViewHolder returns two different holder classes.
 */
public class SearchAssoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //搜素联想的主动类型
    public enum ITEM_TYPE {
        //主品牌类型
        MAIN_CAR_TYPE,
        //子品牌类型
        SUB_CAR_TYPE
    }

    //联想词类型,主品牌显示的类型
    public static final String MAIN_BRAND_TYPE = YXCarLoanApp.getAppContext().getString(R.string.search_asso_main_type_text);

    //搜素联想列表
    private List<AssoSearchBean> mAssSearchList = new ArrayList<AssoSearchBean>();

    /**
     * Set in onAttachedToRecyclerView; both holders read it to find the adapter position of a
     * clicked row.
     */
    private RecyclerView mAssoRecyclerView = null;

    //搜索联想的回调监听
    private OnRecyclerItemClickListener<AssoSearchBean> mAssoItemClickListener = null;

    /**
     * 清除数据
     */
    public void clear() {
        if (null != mAssSearchList) {
            mAssSearchList.clear();
        }
    }

    public AssoSearchBean getItem(int index) {

        // Returns null instead of throwing for any index outside 0..size-1, including NO_POSITION
        // (-1); the click handlers rely on that null to ignore such clicks.
        if (null != mAssSearchList && index >= 0 && index <= getItemCount() - 1) {
            return mAssSearchList.get(index);
        }
        return null;
    }

    /**
     * 获取联想列表的itemCount总数
     *
     * @return
     */
    @Override
    public int getItemCount() {
        // Reports 0 rather than failing when the list is null.
        return null != mAssSearchList ? mAssSearchList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {

        // Starts with the sub-brand kind; an enum constant's ordinal is the int view type, so
        // MAIN_CAR_TYPE is 0 and SUB_CAR_TYPE is 1.
        int type = ITEM_TYPE.SUB_CAR_TYPE.ordinal();

        if (mAssSearchList != null && mAssSearchList.size()>0) {
            AssoSearchBean assoSearchBean = mAssSearchList.get(position);
            String searchType = assoSearchBean.getType();

            // Only a non-empty, exact match with the main-brand label makes a main-brand row; for
            // example, a null type or any other text stays SUB_CAR_TYPE.
            if (!StrUtil.isEmpty(searchType) && MAIN_BRAND_TYPE.equals(searchType)) {
                type = ITEM_TYPE.MAIN_CAR_TYPE.ordinal();
            }
        }


        return type;
    }

    /**
     * 绑定
     *
     * @param recyclerView
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.mAssoRecyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The holder's class, which onCreateViewHolder chose from the view type, decides how the
        // row is filled.
        AssoSearchBean assoSearchBean = mAssSearchList.get(position);

        if (holder instanceof AssAllCarTypeHolder) {
            if (assoSearchBean != null) {
                if(!StrUtil.isEmpty(assoSearchBean.getShowName())){
                    // Puts showname into the main-brand format string from resources and writes
                    // the result to the child TextView held by the holder, not to the row root.
                    String text = String.format(YXCarLoanApp.getAppContext().getString(R.string.search_asso_main_brand_text), assoSearchBean.getShowName());
                    ((AssAllCarTypeHolder) holder).mAllCarTypeTextView.setText(text);
                }
            }

        } else if (holder instanceof AssoCarTypeHolder) {
            if (assoSearchBean != null && !StrUtil.isEmpty(assoSearchBean.getShowName())) {
                ((TextView) holder.itemView).setText(assoSearchBean.getShowName());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        // The view type comes from getItemViewType; any value other than MAIN_CAR_TYPE's ordinal
        // falls through to the plain row.
        if (viewType == ITEM_TYPE.MAIN_CAR_TYPE.ordinal()) {
            //通过context初始化LayoutInflater
            LayoutInflater layoutInflater1 = LayoutInflater.from(YXCarLoanApp.getAppContext());
            // The main-brand row has a nested TextView that the holder looks up by id.
            holder = new AssAllCarTypeHolder(layoutInflater1.inflate(R.layout.layout_asso_all_cartype_item, parent, false));
        } else {
            //通过context初始化LayoutInflater
            LayoutInflater layoutInflater = LayoutInflater.from(YXCarLoanApp.getAppContext());
            // onBindViewHolder casts this row's root view to TextView, so layout_asso_item must
            // keep a TextView root.
            holder = new AssoCarTypeHolder(layoutInflater.inflate(R.layout.layout_asso_item, parent, false));
        }

        return holder;
    }

    /**
     * 重新加载数据
     *
     * @param assoSearchBeans
     */
    public void reloadData(List<AssoSearchBean> assoSearchBeans) {
        mAssSearchList.clear();
        // Null or empty input leaves the list empty and still notifies, so the view shows no rows.
        if (null != assoSearchBeans && assoSearchBeans.size() > 0) {
            mAssSearchList.addAll(assoSearchBeans);
        }
        notifyDataSetChanged();
    }

    /**
     * 搜索联想的点击监听
     *
     * @param itemClickListener
     */
    public void setOnItemClickListener(OnRecyclerItemClickListener<AssoSearchBean> itemClickListener) {
        this.mAssoItemClickListener = itemClickListener;
    }

    public class AssoCarTypeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public AssoCarTypeHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if (null == mAssoRecyclerView || null == mAssoItemClickListener) {
                return;
            }

            // No NO_POSITION check is needed here: -1 makes getItem return null, so the click is
            // dropped.
            int position = mAssoRecyclerView.getChildAdapterPosition(v);
            AssoSearchBean searchBean = getItem(position);
            if (null != searchBean) {
                mAssoItemClickListener.onItemClick(v, position, searchBean);
            }

        }
    }

    /**
     * Holder for main-brand rows; its click handling matches AssoCarTypeHolder.
     */
    public class AssAllCarTypeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView mAllCarTypeTextView;

        public AssAllCarTypeHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            // Looks up the label once per holder, so binding does not search the view tree each
            // time.
            mAllCarTypeTextView = (TextView) itemView.findViewById(R.id.all_car_type_text_id);
        }

        @Override
        public void onClick(View v) {

            if (null == mAssoRecyclerView || null == mAssoItemClickListener) {
                return;
            }

            int position = mAssoRecyclerView.getChildAdapterPosition(v);
            AssoSearchBean searchBean = getItem(position);
            if (null != searchBean) {
                mAssoItemClickListener.onItemClick(v, position, searchBean);
            }

        }
    }

}
