/*
 * A selectable insurance row made of a checkbox, a price that is re-rendered and recolored
 * whenever the check state changes, and optional texts and an icon configured from XML. setData
 * stores the price in currentPrice and shows it grouped, and every later check change renders from
 * that stored value. Tapping the select_insurance_ll area toggles the checkbox, which runs the
 * check listener and then onInsuranceChangeListener. A tap anywhere else on the row only fires
 * onInsuranceClickListener. Both listeners are optional and are looked up when the event happens,
 * so they may be set after construction.
 */
package com.cyderix.newcar.common.ui.insurance;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.module.user.calculator.insurance.InsuranceData;

import java.text.DecimalFormat;

public class Insurance extends LinearLayout {
    public static final String NAMESPACE = "http://schemas.android.com/apk/res-auto";
    private DecimalFormat decimalFormat;
    @Bind(R.id.describe)
    TextView describe;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.select_describe)
    TextView select_describe;
    @Bind(R.id.select_insurance)
    CheckBox select_insurance;
    @Bind(R.id.select_insurance_ll)
    LinearLayout select_insurance_ll;
    @Bind(R.id.select_icon)
    ImageView select_icon;

    /**
     * Stays zero until setData runs, so a check change before that shows 0 as the price.
     */
    private int currentPrice;

    private onInsuranceChangeListener onInsuranceChange;
    private onInsuranceClickListener onInsuranceClick;


    public Insurance(Context context) {
        this(context, null);
    }

    public Insurance(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.insurance, this, true));
        decimalFormat = new DecimalFormat("#,###,###,###");
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Insurance);
            describe.setText(typedArray.getString(0));
            select_describe.setText(typedArray.getString(1));
            typedArray.recycle();
            // This is the raw attribute string, shown as written until setData or a check change
            // replaces it with a grouped number.
            price.setText(attrs.getAttributeValue(NAMESPACE, "price"));

            // Both flags can only make a view visible. When a flag is false, the visibility from
            // the layout file stays as it is.
            boolean isShowSelectDescribe = attrs.getAttributeBooleanValue(NAMESPACE, "is_show_select_describe", false);
            if (isShowSelectDescribe) {
                select_describe.setVisibility(View.VISIBLE);
            }
            boolean isShowSelectIcon = attrs.getAttributeBooleanValue(NAMESPACE, "is_show_select_icon", false);
            if (isShowSelectIcon) {
                select_icon.setVisibility(View.VISIBLE);
            }
        }
        select_insurance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Renders from currentPrice rather than from the current text, e.g. a stored 3500
                // shows as 3,500 where the locale groups with a comma.
                price.setText(decimalFormat.format(currentPrice));
                if (isChecked) {
                    price.setTextColor(Color.parseColor("#FF394043"));
                } else {
                    price.setTextColor(Color.parseColor("#FFB0B3B4"));
                }
                if (onInsuranceChange != null) {
                    onInsuranceChange.onInsuranceChange(isChecked);
                }

            }
        });
        select_insurance_ll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling through setChecked fires the check listener above, so a tap on this
                // area updates the price and notifies just like a direct tap on the checkbox.
                select_insurance.setChecked(!select_insurance.isChecked());
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onInsuranceClick != null) {
                    onInsuranceClick.onInsuranceClick();
                }
            }
        });
    }

    /**
     * CheckBox calls its listener only when the state actually changes, so setting the current
     * value again notifies no one.
     */
    public void setChecked(boolean checked) {
        select_insurance.setChecked(checked);
    }

    public void setData(InsuranceData data) {
        currentPrice = data.getInsurancePrice();
        select_describe.setText(data.getInsuranceDetail());
        price.setText(decimalFormat.format(data.getInsurancePrice()));
        // The checked state is reported again because the price changed even though the box did
        // not, which lets the listener recompute with the new price.
        if (onInsuranceChange != null) {
            onInsuranceChange.onInsuranceChange(select_insurance.isChecked());
        }
    }

    public interface onInsuranceChangeListener {
        void onInsuranceChange(boolean isChecked);
    }

    public void setOnInsuranceChangeListener(onInsuranceChangeListener onInsuranceChange) {
        this.onInsuranceChange = onInsuranceChange;
    }

    public interface onInsuranceClickListener {
        void onInsuranceClick();
    }

    public void setOnInsuranceClickListener(onInsuranceClickListener onInsuranceClick) {
        this.onInsuranceClick = onInsuranceClick;
    }


}
