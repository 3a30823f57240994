/*
 * Shows the car model and bare price on a calculator page and reports every price edit to a
 * listener. initView registers the holder on the default EventBus and keeps that registration in
 * step with the car-type row's window attachment. It also wires clicks that open a brand chooser
 * or raise the keyboard for the price field. refreshView and updateCarDes both copy a HolderInfo
 * into the two text views, and updateCarDes also takes the model, id and output value from an
 * event posted under the choose-car tag. Every change to the price text passes through
 * NakedCarPriceTextWatcher, which calls mOnUpdateListener with the parsed price and the stored car
 * fields.
 */
package com.cyderix.newcar.module.user.calculator.ui;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyderix.newcar.R;
import com.cyderix.newcar.car.calculator.ui.CalculatorChooseCarBrandActivity;
import com.cyderix.newcar.common.model.BaseHolderInfo;
import com.cyderix.newcar.common.ui.BaseViewHolder;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.newcar.utils.StrUtil;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CarDesHolder extends BaseViewHolder<CarDesHolder.HolderInfo> {

    @Bind(R.id.tv_car_model)
    TextView tvCarModel;
    /**
     * The price watcher calls this without a null check, so it must be set before the price text
     * first changes, including changes made by refreshView or updateCarDes.
     */
    private OnUpdateListener mOnUpdateListener;


    @Bind(R.id.calculator_first_page_title)
    TextView calculatorTitle;
    @Bind(R.id.tv_naked_car_price)
    EditText tvNakedCarPrice;

    @Bind(R.id.car_price_layout)
    RelativeLayout carPriceLayout;
    @Bind(R.id.car_type_layout)
    RelativeLayout carTypeLayout;
    /**
     * Used to launch the brand chooser and to reach the input method service.
     */
    private Activity mActivity;
    /**
     * Latest price text seen by the watcher, after any leading-zero trim.
     */
    private String mStr = "";


    public CarDesHolder(BaseAppCompatActivity activity) {
        super(activity);
        mActivity = activity;
    }


    @Override
    protected int initLayout() {
        return R.layout.holder_car_des;
    }


    @Override
    protected void initView() {

        // The attach callback below registers only when not already registered, so this first
        // registration and a later attach do not register twice.
        EventBus.getDefault().register(this);
        carTypeLayout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!EventBus.getDefault().isRegistered(CarDesHolder.this)) {
                    EventBus.getDefault().register(CarDesHolder.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Unregistering on detach stops updateCarDes from writing to off-screen views; the
                // attach callback registers again when the row returns.
                EventBus.getDefault().unregister(CarDesHolder.this);
            }
        });

        carTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CalculatorChooseCarBrandActivity.openActivity(mActivity, "xinche", 1);

            }
        });

        tvNakedCarPrice.addTextChangedListener(new NakedCarPriceTextWatcher());
        carPriceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvNakedCarPrice.setCursorVisible(true);
                InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is requested only while the input method manager reports it is
                // active.
                if (imm.isActive()) {
                    imm.showSoftInput(tvNakedCarPrice, 0);
                }
            }
        });
        tvNakedCarPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvNakedCarPrice.setCursorVisible(true);
            }
        });

        tvNakedCarPrice.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);

                if (imm.isActive()) {
                    // toggleSoftInput flips keyboard visibility, so the editor action normally
                    // hides a shown keyboard; returning true marks the action as handled.
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }

                return true;
            }
        });


    }



    @Override
    public void refreshView() {


        // A price is shown only if it is not negative and its decimal text is shorter than 9
        // characters. For example, 12345 is shown with the cursor at the end, while 123456789 (9
        // characters) or -1 leaves the field blank.
        if (!StrUtil.isEmpty(String.valueOf(mInfo.nakedCarPrice)) && String.valueOf(mInfo.nakedCarPrice).length() < 9 && mInfo.nakedCarPrice > -1) {
            // Setting the text fires NakedCarPriceTextWatcher, so a refresh also reports the price
            // to mOnUpdateListener.
            tvNakedCarPrice.setText(String.valueOf(mInfo.nakedCarPrice));
            tvNakedCarPrice.setSelection(String.valueOf(mInfo.nakedCarPrice).length());
        } else {
            tvNakedCarPrice.setText("");
        }

        if (!TextUtils.isEmpty(mInfo.carModel)) {
            tvCarModel.setText(mInfo.carModel);
        } else {
            tvCarModel.setText("");
        }
    }

    public void setOnUpdateListener(OnUpdateListener onUpdateListener) {
        mOnUpdateListener = onUpdateListener;
    }

    public interface OnUpdateListener {
        /**
         * Price is the parsed field value, 0 for an empty field, or -1 the first time the field is
         * empty while the stored price is negative.
         */
        void onUpdateList(int Price, String carModel, int carId, float outPutValue);

    }


    private class NakedCarPriceTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            mStr = s.toString();

            // Strip a leading zero from a two-digit entry
            if (!TextUtils.isEmpty(mStr) && mStr.length() == 2 && mStr.startsWith("0")) {
                StringBuffer mStringBuffer = new StringBuffer(mStr);
                mStr = mStringBuffer.substring(1, 2);
                // Setting the trimmed text runs this watcher again, this time with the one-digit
                // text. For example, "05" becomes "5".
                tvNakedCarPrice.setText(mStr);
                tvNakedCarPrice.setSelection(mStr.length());
            }

            // Non-empty text is parsed and reported. The title stays as it is for 0 and is hidden
            // for any other price.
            if (!StrUtil.isEmpty(s.toString()) && Integer.valueOf(s.toString()) > -1) {
                int mNakedCarPrice = Integer.valueOf(s.toString());
               mOnUpdateListener.onUpdateList(mNakedCarPrice,mInfo.carModel, mInfo.carId, mInfo.outPutValue);
                if (Integer.valueOf(s.toString()) != 0) {
                    calculatorTitle.setVisibility(View.GONE);
                }
            } else {
                // When the field is empty, a negative stored price is reported once as -1 and then
                // reset to 0, so later empty fields report 0.
                if(mInfo.nakedCarPrice<0){
                    mOnUpdateListener.onUpdateList(-1,mInfo.carModel, mInfo.carId, mInfo.outPutValue);
                    mInfo.nakedCarPrice =0;
                } else {
                    mOnUpdateListener.onUpdateList(0,mInfo.carModel, mInfo.carId, mInfo.outPutValue);
                }

                // Showing the title again whenever the field is empty undoes the hiding above.
                calculatorTitle.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Runs on the main thread for events posted under this tag while the holder is registered. It
     * overwrites mInfo's model, id and output value but leaves its nakedCarPrice unchanged.
     */
    @Subscribe(tag = "event_calculator_choose_car_tag", threadMode = ThreadMode.MainThread)
    public void updateCarDes(CarDesHolder.HolderInfo holderInfo) {

        mInfo.carModel = holderInfo.carModel;
        mInfo.carId = holderInfo.carId;
        mInfo.outPutValue = holderInfo.outPutValue;

        if (!TextUtils.isEmpty(holderInfo.carModel)){
            tvCarModel.setText(holderInfo.carModel);
        } else{
            tvCarModel.setText("");
        }

        // Uses the same range rule as refreshView. The setText also fires the watcher, which
        // reports the price together with the mInfo fields just updated above.
        if (!StrUtil.isEmpty(String.valueOf(holderInfo.nakedCarPrice)) && String.valueOf(holderInfo.nakedCarPrice).length() < 9 && holderInfo.nakedCarPrice > -1) {
            tvNakedCarPrice.setText(String.valueOf(holderInfo.nakedCarPrice));
            tvNakedCarPrice.setSelection(String.valueOf(holderInfo.nakedCarPrice).length());
        } else {
            tvNakedCarPrice.setText("");
        }
    }

    /**
     * Carries the price, model name, id and output value. The same type serves as this holder's
     * data and as the chooser event's payload.
     */
    public static class HolderInfo extends BaseHolderInfo {
        private static final long serialVersionUID = 1L;

        public int nakedCarPrice;
        public String carModel = "";
        public int carId;
        public float outPutValue;
    }

}
