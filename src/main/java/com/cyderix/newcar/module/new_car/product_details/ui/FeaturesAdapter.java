/*
 * Feeds a ListView with rows built from a list of Features, one row per entry. getView inflates
 * the row layout only when no recycled view is offered. It stores a ViewHolder in the view's tag
 * so that later reuse skips the view lookups, then fills the icon and text from the entry at that
 * position. update swaps in a new list and asks the list to redraw.
 */
package com.cyderix.newcar.module.new_car.product_details.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.module.new_car.product_details.data.Features;
import com.cyderix.newcar.utils.Utils;

import java.util.List;

public class FeaturesAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<Features> mFeatures;

	public FeaturesAdapter(Context context, List<Features> mFeatures) {
		this.mInflater = LayoutInflater.from(context);
		this.mFeatures = mFeatures;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the adapter can be created before any data arrives.
		return mFeatures != null && mFeatures.size() > 0 ? mFeatures.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mFeatures.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.layout_features_item, null);
			mViewHolder = new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		
		Features features = mFeatures.get(position);
		
		// Rows with no feature text are blanked, because a recycled view would otherwise still
		// show the previous entry's text and icon.
		if (!Utils.isStringNull(features.getFeature())) {
			mViewHolder.tv_features.setText(features.getFeature());
			// Type 0 picks the advantage icon, and every other type value gets the purple mark.
			if (features.getType() == 0) {
				mViewHolder.iv_icon.setImageResource(R.mipmap.advantage);
			} else {
				mViewHolder.iv_icon.setImageResource(R.mipmap.purple_small_mark);
			}
		} else {
			mViewHolder.tv_features.setText("");
			mViewHolder.iv_icon.setImageDrawable(null);
		}
		
		return convertView;
	}

	static class ViewHolder {
		@Bind(R.id.iv_icon)
		ImageView iv_icon;
		@Bind(R.id.tv_features)
		TextView tv_features;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
	
	public void update(List<Features> features) {
		this.mFeatures = features;
		notifyDataSetChanged();
	}
}
