/*
 * Supplies brand tiles to the home grid from a list of SaleBreadBean, capped at ten. The list
 * given to the constructor or update is kept by reference and trimmed in place, and getView reads
 * it by position. A brand id of -1 marks a special tile drawn in orange with a bundled image;
 * other tiles load their logo URL. Taps on a tile go to the single OnItemClickListener set by the
 * owner.
 */
package com.cyderix.newcar.module.new_car.home.ui;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.module.new_car.home.data.HomeCondition;
import com.cyderix.newcar.utils.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeCarTagViewAdapter extends BaseAdapter {

    /**
     * Starts as an empty list, so a null argument leaves getCount at zero instead of failing.
     */
    private List<HomeCondition.SaleBreadBean> lists = new ArrayList<>();
    private Context mContext;

    public HomeCarTagViewAdapter(Context context, List<HomeCondition.SaleBreadBean> lists) {
        mContext = context;
        if (lists != null) {
            this.lists = lists;
        }
        updateList();
    }

    /**
     * Removes items from the end of the same list object the caller passed, so the caller's list
     * is shortened too. For example, 13 items lose indexes 12, 11 and 10, leaving 10. Going
     * backwards keeps the remaining indexes stable while removing.
     */
    private void updateList() {
        // Keep at most 10 items
        if (lists.size() > 10) {
            for (int i = lists.size() - 1; i >= 10; i--) {
                lists.remove(i);
            }
        }
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    /**
     * getItem and getItemId return null and 0; getView reads the list directly rather than through
     * them.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Recycled rows reuse the holder stored in their tag. New rows are inflated against the
        // parent without being attached to it.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_home_car_tag, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final HomeCondition.SaleBreadBean termList = lists.get(position);
        // The name is cleared when empty, so a recycled row does not keep showing the previous
        // brand.
        if ( !TextUtils.isEmpty(termList.getMasterBrandName()) ) {
            holder.mText.setText(termList.getMasterBrandName());
        }else {
            holder.mText.setText("");
        }
        // A brand id of -1 gets orange text and the local more image. Other rows get dark text and
        // their logo when a logo URL exists; without one, the image is cleared.
        if ( termList.getMasterBrandId() == -1 )  {
            holder.mText.setTextColor(YXCarLoanApp.getAppContext().getResources().getColor(R.color.color_orange));
            holder.image.setImageResource(R.mipmap.home_car_more);
        } else {
            holder.mText.setTextColor(YXCarLoanApp.getAppContext().getResources().getColor(R.color.color_font_333333));
            if (!StrUtil.isEmpty(termList.getLogoUrl())) {
                holder.image.setImageURI(Uri.parse(termList.getLogoUrl()));
            } else {
                holder.image.setImageURI((Uri) null);
            }
        }
        // A new listener is set on every bind so the captured position and bean match the current
        // row. It calls mOnItemClickListener directly, so setOnItemClickListener must run before
        // the first tap.
        holder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onItemClick(position, termList.getMasterBrandId(),termList);
            }
        });

        return view;
    }

    static class ViewHolder {
        @Bind(R.id.text)
        TextView mText;
        @Bind(R.id.image)
        SimpleDraweeView image;
        @Bind(R.id.layout)
        LinearLayout mLayout;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, int masterBrandId, HomeCondition.SaleBreadBean termListBean);
    }

    /**
     * Replaces the list and trims it to ten items. The caller must still call
     * notifyDataSetChanged, as HomeCarTagView does.
     */
    public void update(List<HomeCondition.SaleBreadBean> lists){
        if (lists != null) {
            this.lists = lists;
        }
        updateList();
    }
}
