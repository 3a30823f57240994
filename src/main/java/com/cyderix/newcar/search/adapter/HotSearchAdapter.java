/*
 * Shows the hot-search car series in a RecyclerView, one text row per HotSearchBean holding its
 * series name. The adapter keeps the list and remembers the RecyclerView it is attached to. Each
 * row's holder turns a click into an adapter position through that RecyclerView, looks the bean up
 * with getItem, and hands view, position and bean to the registered listener. Clicks are dropped
 * until a RecyclerView is attached and a listener is set, and refreshData replaces the list
 * contents and redraws all rows.
 */
package com.cyderix.newcar.search.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.search.bean.HotSearchBean;
import com.cyderix.newcar.view.OnRecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门搜索车型
 */
public class HotSearchAdapter extends RecyclerView.Adapter<HotSearchAdapter.HotSearchViewHolder>{

    //热门搜索车款列表
    private List<HotSearchBean> mHostSearchLisit = new ArrayList<>();
    //热门搜索点击事件监听
    private OnRecyclerItemClickListener<HotSearchBean> mItemClickListener = null;
    //绑定的RecyclerView
    private RecyclerView mHotSearchRecyclerView = null;
    public HotSearchAdapter(){

    }

    public HotSearchAdapter(List<HotSearchBean> hotList){
        // Keeps the caller's list object itself, so later clear and refreshData calls change that
        // same list.
        mHostSearchLisit = hotList;
    }


    /**
     * 清除数据
     */
    public void clear(){
        if(null != mHostSearchLisit){
            mHostSearchLisit.clear();
        }
    }

    /**
     * 获取具体的热门搜素的车款
     * @param index
     * @return
     */
    public HotSearchBean getItem(int index){
        // There is no range check here, so an index outside 0..getItemCount()-1 throws
        // IndexOutOfBoundsException.
        return mHostSearchLisit.get(index);
    }

    /**
     * 获取热门搜索车款的总数
     * @return
     */
    @Override
    public int getItemCount() {
        return mHostSearchLisit.size();
    }

    /**
     * adapter绑定到RecyclerView的回调
     * @param recyclerView
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Stored so that row click handlers can map a clicked view back to its current adapter
        // position.
        this.mHotSearchRecyclerView = recyclerView;
    }

    //数据绑定
    @Override
    public void onBindViewHolder(HotSearchViewHolder holder, int position) {
        // The row view itself is cast to TextView below, so this only holds while the root of
        // layout_hot_search_item is a TextView.
        HotSearchBean bean = mHostSearchLisit.get(position);
        ((TextView)holder.itemView).setText(bean.getCarSerialName());
    }

    //创建view
    @Override
    public HotSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //通过context初始化LayoutInflater
        LayoutInflater layoutInflater = LayoutInflater.from(YXCarLoanApp.getAppContext());
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new HotSearchViewHolder(layoutInflater.inflate(R.layout.layout_hot_search_item, parent, false));
    }

    /**
     * 重新刷新数据列表
     * @param hostSearchLisit
     */
    public void refreshData(List<HotSearchBean> hostSearchLisit){
        // Clears and then copies, so the adapter keeps the same list instance; the argument must
        // not be null.
        mHostSearchLisit.clear();
        mHostSearchLisit.addAll(hostSearchLisit);
        // Redraws every row, since the whole data set may have changed.
        notifyDataSetChanged();
    }

    /**
     * 热门搜索点击事件监听
     * @param listener
     */
    public void setOnItemClickListener(OnRecyclerItemClickListener<HotSearchBean> listener) {
        mItemClickListener = listener;
    }

    class HotSearchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public HotSearchViewHolder(View itemView) {
            super(itemView);
            // The holder listens for clicks on its whole row.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(null == mHotSearchRecyclerView || null == mItemClickListener){
                return;
            }
            // Asks for the position at click time rather than the bind time, so a row that moved
            // after binding still reports its current index.
            int position = mHotSearchRecyclerView.getChildAdapterPosition(v);
            // NO_POSITION is returned while the view is being removed or a data change has not
            // been laid out yet; such clicks are ignored.
            if(position == RecyclerView.NO_POSITION){
                return;
            }
            HotSearchBean searchBean = getItem(position);
            if(searchBean != null){
                mItemClickListener.onItemClick(v, position, searchBean);
            }

        }
    }

}
