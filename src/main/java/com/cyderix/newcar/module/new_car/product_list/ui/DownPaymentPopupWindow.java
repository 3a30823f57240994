/*
 * Shows a popup list of down-payment percentages read from a string array resource. The
 * constructor finds the ListView in the popup layout and attaches the inner adapter. The adapter
 * formats each entry as a whole percent and highlights one marked row with orange text and an
 * icon. The list opens with no visible slide and leaves by sliding up over 200 ms. Row clicks are
 * left to callers through getListView.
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
import com.cyderix.newcar.utils.StrUtil;
import com.cyderix.newcar.view.popwindow.BasePopupWindow;

public class DownPaymentPopupWindow extends BasePopupWindow{

    /**
     * Loaded once when the class is first used, from the application context, so that context must
     * exist by then. Entries after index 0 must parse as doubles.
     */
    public static final String[] DOWN_PAYMENT_ARRAY = YXCarLoanApp.getAppContext().getResources().getStringArray(R.array.product_percentage);

    private ListView mPopupView;

    public DownPaymentPopupWindow(Activity activity) {
        super(activity);

        if (mPopupView == null) {
            mPopupView = (ListView) getPopupWindowView().findViewById(R.id.down_payment);
        }
        mPopupView.setAdapter(new DownPaymentListViewAdapter());
    }

    @Override
    public View onCreatePopupView() {

        return createPopupById(R.layout.layout_down_payment);
    }


    @Override
    public View initAnimaView() {

        return findViewById(R.id.popup_anima);
    }


    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    protected Animation initShowAnimation() {

        // Starts 500dp above its final place, but the 0 ms duration makes the list appear in place
        // immediately.
        TranslateAnimation showAnimation = new TranslateAnimation(0, 0, -DensityUtil.dip2px(getContext(), 500), 0);
        showAnimation.setDuration(0);
        showAnimation.setInterpolator(new LinearInterpolator());
        return showAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        // Moves the list 500dp upward over 200 ms while it is dismissed.
        TranslateAnimation exitAnimation = new TranslateAnimation(0, 0, 0, -DensityUtil.dip2px(getContext(), 500));
        exitAnimation.setDuration(200);
        exitAnimation.setInterpolator(new LinearInterpolator());

        return exitAnimation;
    }


    public ListView getListView() {
        return mPopupView;
    }


    /**
     * Popuplistview adapter
     */
    public class DownPaymentListViewAdapter extends BaseAdapter {

        //markeditem position
        private  int mMarkedPos = 3;

        @Override
        public int getCount() {
            return DOWN_PAYMENT_ARRAY.length;
        }

        @Override
        public Object getItem(int position) {
            return DOWN_PAYMENT_ARRAY[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        public String getMarkedText(){

          // Index 0 always reads "0%" without parsing. Any other entry is multiplied by 100 and
          // cast to int, which drops the fraction: an entry of 0.25 gives 25.0 and then "25%".
          return   mMarkedPos==0?"0%":(int)(Double.parseDouble( DOWN_PAYMENT_ARRAY[mMarkedPos])*100)+"%";
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            PopupViewHolder holder = null;

            if (convertView == null) {

                LayoutInflater inflater = LayoutInflater.from(YXCarLoanApp.getAppContext());

                convertView = inflater.inflate(R.layout.prolist_popup_listview_item, parent, false);

                holder = new PopupViewHolder();
                holder.convertView = convertView;
                holder.mPopupMorkView = (SimpleDraweeView) convertView.findViewById(R.id.popup_marked_view);
                holder.mPopupTextView = (TextView) convertView.findViewById(R.id.popup_text);
                convertView.setTag(holder);

            } else {

                holder = (PopupViewHolder) convertView.getTag();
            }


            // Same formatting as getMarkedText, so the row text and the marked text agree for the
            // same index.
            String text  = position==0?"0%":(int)(Double.parseDouble( DOWN_PAYMENT_ARRAY[position])*100)+"%";
            holder.mPopupTextView.setTextColor(position == mMarkedPos ? Color.parseColor("#ff6402") : Color.parseColor("#333333"));
            if (!StrUtil.isEmpty(text)) {
                holder.mPopupTextView.setText(text);
            }
            // The icon is hidden with GONE on unmarked rows, so a recycled row never keeps another
            // row's mark.
            holder.mPopupMorkView.setVisibility(position == mMarkedPos ? View.VISIBLE : View.GONE);
            holder.mPopupTextView.setTextColor(position == mMarkedPos ? Color.parseColor("#ff6402") : Color.parseColor("#333333"));
            return holder.convertView;
        }


        /**
         * markedPos must be a valid index into DOWN_PAYMENT_ARRAY, because getMarkedText reads
         * that entry directly.
         */
        public void setDownPaymentMark(int markedPos) {

            this.mMarkedPos = markedPos;
            notifyDataSetChanged();
        }

        private class PopupViewHolder {

            public View convertView;
            public TextView mPopupTextView;
            public SimpleDraweeView mPopupMorkView;
        }

    }

}
