/*
 * Feeds a pager of head images from a list of ad beans, loading each bean's image URL into a
 * SimpleDraweeView. When looping is turned on with setInfiniteLoop, getCount reports
 * Integer.MAX_VALUE and getPosition maps any page index back into the list with modulo. Otherwise
 * page indexes map one to one onto the list. A listener set before pages are built is attached to
 * each page and receives the view, the page index and the matching bean. update replaces the list
 * together with its cached size.
 */
package com.cyderix.newcar.module.new_car.home.ui;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyderix.newcar.R;
import com.cyderix.newcar.car.ui.RecyclingPagerAdapter;
import com.cyderix.newcar.module.new_car.home.data.HomePageHeadImg;

import java.util.List;

/**
 * @描述： 首页-图片展示
 */
public class HomeImageViewPagerAdapter extends RecyclingPagerAdapter {

    private Context context;
    private List<HomePageHeadImg.AdInfoBean> imageIdList;

    /**
     * Caches the list length for getPosition. The constructor and update keep it in step with
     * imageIdList.
     */
    private int size;
    private boolean isInfiniteLoop;


    private OnItemClickListener mOnItemClickListener;

    public HomeImageViewPagerAdapter(Context context, List<HomePageHeadImg.AdInfoBean> imageIdList) {
        this.context = context;
        this.imageIdList = imageIdList;
        size = imageIdList.size();
        isInfiniteLoop = false;
    }

    private int getPosition(int position) {
        // For example, with size 5, position 12 maps to 2. With size 0 the modulo is skipped,
        // which avoids a division by zero.
        return isInfiniteLoop && size > 0 ? position % size : position;
    }

    @Override
    public int getCount() {
        // Infinite loop
        return isInfiniteLoop ? Integer.MAX_VALUE : imageIdList.size();
    }

    @Override
    public View getView(final int position, View view, ViewGroup container) {

        View root = view;
        ViewHolder holder;
        if (null == root) {
            // Inflated without a parent, so the page uses whatever params the pager gives it.
            root = LayoutInflater.from(context).inflate(R.layout.list_item_home_header_imaget_pager, null);
            holder = new ViewHolder(root);
            root.setTag(holder);

        } else {
            holder = (ViewHolder) root.getTag();
        }

        // An index past the end of the list gives an empty string, which is parsed into an empty
        // Uri instead of causing an out-of-range read.
        String imageUrl = imageIdList.size() > getPosition(position) ? imageIdList.get(getPosition(position)).getImgUrl() : "";
        holder.imageView.setImageURI(Uri.parse(imageUrl));

        // The listener is checked when a page is built, so pages built before
        // setOnItemClickListener get no click handler until they are bound again.
        if (mOnItemClickListener != null) {
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, position, imageIdList.get(getPosition(position)));
                }
            });
        }

        return root;
    }

    /**
     * @return the isInfiniteLoop
     */
    public boolean isInfiniteLoop() {
        return isInfiniteLoop;
    }

    /**
     * @param isInfiniteLoop the isInfiniteLoop to set
     */
    public HomeImageViewPagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

    public static class ViewHolder {

        @Bind(R.id.img)
        SimpleDraweeView imageView;

        public ViewHolder(View root) {
            ButterKnife.bind(this, root);
        }

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, HomePageHeadImg.AdInfoBean adInfo);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    public void update(List<HomePageHeadImg.AdInfoBean> imageIdList) {
        this.imageIdList = imageIdList;
        // Only the list and size are replaced. The looping flag keeps its current value.
        size = imageIdList.size();

    }
}
