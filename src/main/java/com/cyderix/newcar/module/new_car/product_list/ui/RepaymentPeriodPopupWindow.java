/*
 * Drop-down popup listing the repayment period options from the product_stage string array, with
 * one entry marked as selected. The constructor finds the list in the inflated popup layout and
 * attaches the inner adapter; callers reach the list through getListView to move the mark or read
 * its label. The show animation has zero duration, so the list appears at once, while dismissal
 * slides it up 500dp over 200ms. A tap anywhere in the popup view counts as a dismiss click.
 */
package com.cyderix.newcar.module.new_car.product_list.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.utils.DensityUtil;
import com.cyderix.newcar.view.popwindow.BasePopupWindow;

/**
 * 还款期数向下滑出的弹出窗口
 */
public class RepaymentPeriodPopupWindow extends BasePopupWindow{
	
	/**
	 * Loaded once at class load; its length sets the list size and the valid index range for the
	 * mark.
	 */
	public static final String[] REPAYMENT_PERIOD = YXCarLoanApp.getAppContext().getResources().getStringArray(R.array.product_stage);
	
	private ListView mPopupView;
	public RepaymentPeriodPopupWindow(Activity activity) {
		super(activity);
		if(mPopupView==null){
			mPopupView = (ListView) getPopupWindowView().findViewById(R.id.down_payment);
		}
		mPopupView.setAdapter(new RepaymentPeriodListViewAdapter());
	}


	@Override
	public View getClickToDismissView() {
		return getPopupWindowView();
	}

	public ListView getListView(){
		return mPopupView;
	}
	
	@Override
	public View initAnimaView() {
		return findViewById(R.id.popup_anima);
	}

	@Override
	protected Animation initExitAnimation() {
		// Moves the animated view from its place to 500dp above it, so it slides up out of sight.
		TranslateAnimation exitAnim = new TranslateAnimation(0, 0, 0, -DensityUtil.dip2px(getContext(), 500));
        exitAnim.setDuration(200);
        exitAnim.setInterpolator(new LinearInterpolator());
		return exitAnim;
	}

	@Override
	protected Animation initShowAnimation() {
		TranslateAnimation showAnim = new TranslateAnimation(0, 0, -DensityUtil.dip2px(getContext(), 500), 0);
        showAnim.setDuration(0);
        showAnim.setInterpolator(new LinearInterpolator());
		return showAnim;
	}

	@Override
	public View onCreatePopupView() {
		return createPopupById(R.layout.layout_down_payment);
	}

	
	public class RepaymentPeriodListViewAdapter extends BaseAdapter{
		private class PopupViewHolder {
			public View convertView;
			public TextView mPopupTextView;
			public SimpleDraweeView mPopupMorkView;
		}
		/**
		 * Defaults to index 3, the fourth period. It must stay below REPAYMENT_PERIOD.length,
		 * because getMarkedText and getView compare against or index with it.
		 */
		private int mMarkedPos = 3;
		@Override
		public int getCount() {
			return REPAYMENT_PERIOD.length;
		}

		@Override
		public Object getItem(int position) {
			return REPAYMENT_PERIOD[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		/**为列表选中项获取标示文字
		 * @return
		 */
		public String getMarkedText(){
			// Uses the same format as the list rows, so the label matches the marked row's text.
			return String.format(YXCarLoanApp.getAppContext().getString(R.string.prolist_repayment_period), REPAYMENT_PERIOD[mMarkedPos]);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			PopupViewHolder holder;
			// Each row is inflated once and then reused through the holder stored in its tag.
			// Colour and mark are reset on every bind, so a recycled row never keeps an earlier
			// row's highlight.
			if(convertView ==null){
				convertView = LayoutInflater.from(YXCarLoanApp.getAppContext()).inflate(R.layout.prolist_popup_listview_item, parent,false);
				holder = new PopupViewHolder();
				holder.convertView = convertView;
				
				holder.mPopupMorkView = (SimpleDraweeView) convertView.findViewById(R.id.popup_marked_view);
				holder.mPopupTextView = (TextView) convertView.findViewById(R.id.popup_text);
				convertView.setTag(holder);
			}else{
				holder = (PopupViewHolder) convertView.getTag();
			}
			holder.mPopupTextView.setTextColor(position==mMarkedPos?Color.parseColor("#ff6402"):Color.parseColor("#333333"));
			holder.mPopupTextView.setText(String.format(YXCarLoanApp.getAppContext().getString(R.string.prolist_repayment_period), REPAYMENT_PERIOD[position]));

			holder.mPopupMorkView.setVisibility(position==mMarkedPos?View.VISIBLE:View.GONE);
			return holder.convertView;
		}

		/**  选中标识
		 * @param markPos
		 */
		public void setRepaymentPeriodMark(int markPos) {
			// notifyDataSetChanged rebinds the visible rows, which clears the old mark and draws
			// the new one; the position is not range-checked.
			this.mMarkedPos = markPos;
			this.notifyDataSetChanged();
		}
		
		
	}
}
