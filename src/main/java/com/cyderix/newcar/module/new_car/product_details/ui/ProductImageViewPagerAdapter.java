/*
 * A recycling pager adapter that shows one image per string in a list, parsing each string as an
 * image URI into a SimpleDraweeView. getView reuses a recycled page view when one is passed in,
 * keeping its ViewHolder in the view's tag. Pager positions are mapped to list indexes through
 * getPosition. When infinite looping is on, getCount reports Integer.MAX_VALUE and positions wrap
 * around the list.
 */
package com.cyderix.newcar.module.new_car.product_details.ui;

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

import java.util.List;

public class ProductImageViewPagerAdapter extends RecyclingPagerAdapter {
    private Context context;
    private List<String> imageIdList;

    /**
     * Cached list size, read only by getPosition; update keeps it in step with the list.
     */
    private int size;
    private boolean isInfiniteLoop;

    public ProductImageViewPagerAdapter(Context context, List<String> imageIdList) {
        this.context = context;
        this.imageIdList = imageIdList;
        this.size = imageIdList.size();
        isInfiniteLoop = false;
    }

    private int getPosition(int position) {
        // With looping on and a non-empty list, the index wraps: size 3 and position 7 give index
        // 1. With size 0 the position passes through unchanged, which avoids a division by zero.
        return isInfiniteLoop && size > 0 ? position % size : position;
    }

    @Override
    public int getCount() {
        // Infinite loop
        return isInfiniteLoop ? Integer.MAX_VALUE : imageIdList.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        ViewHolder holder;
        // A null view means no recycled page is available, so a new one is inflated and its holder
        // is stored in the tag for later reuse.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_item_home_header_imaget_pager, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // An index past the end of the list, such as any position when the list is empty, yields
        // an empty string instead of an exception.
        String imageId = imageIdList.size() > getPosition(position) ? imageIdList.get(getPosition(position)) : "";
        holder.imageView.setImageURI(Uri.parse(imageId));

        return view;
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
    public ProductImageViewPagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        // Returns this so the call can be chained onto the constructor.
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

    /**
     * Only swaps the list and its size. Nothing here redraws pages already shown.
     */
    public void update(List<String> imageIdList) {
        this.imageIdList = imageIdList;
        this.size = imageIdList.size();
    }

    public static class ViewHolder {
        @Bind({R.id.img})
        SimpleDraweeView imageView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
