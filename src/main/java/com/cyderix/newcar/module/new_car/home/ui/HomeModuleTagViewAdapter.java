/*
 * Supplies the four tiles of the home module grid from two parallel resource arrays, one icon and
 * one label per position. getView reuses a tile through the ViewHolder kept in its tag, fills in
 * the text and icon for the position, and forwards taps on the tile layout to the listener set by
 * setOnItemClickListener as a bare position.
 */
package com.cyderix.newcar.module.new_car.home.ui;

import android.content.Context;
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

public class HomeModuleTagViewAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * ICON and TEXT must keep the same length and order, since getCount uses ICON and the listener
     * switches on the position.
     */
    private int[] ICON = {R.mipmap.home_module_insurance,
            R.mipmap.home_module_flagship,
            R.mipmap.home_module_tyd,
            R.mipmap.home_module_credit};
    private int[] TEXT = {R.string.home_module_insurance,
            R.string.home_module_flagship,
            R.string.home_module_tyd,
            R.string.home_module_credit};

    private OnItemClickListener mOnItemClickListener;

    public HomeModuleTagViewAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return ICON.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A tile is inflated only when no recycled view is passed in; the holder is stored in the
        // view's tag, so reuse skips the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_home_module, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Guards against TEXT being shorter than ICON, which sets the count; a position without a
        // label shows empty text.
        if (position < TEXT.length) {
            holder.mText.setText(YXCarLoanApp.getAppContext().getString(TEXT[position]));
        } else {
            holder.mText.setText("");
        }

        if (position < ICON.length) {
            holder.image.setImageResource(ICON[position]);
        }
        // A new listener is set on every bind so a recycled tile reports its current position.
        // setOnItemClickListener must be called before the first tap.
        holder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(position);
            }
        });
        return convertView;
    }

    public class ViewHolder {
        @Bind(R.id.layout)
        LinearLayout mLayout;

        @Bind(R.id.text)
        TextView mText;

        @Bind(R.id.image)
        SimpleDraweeView image;

        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
