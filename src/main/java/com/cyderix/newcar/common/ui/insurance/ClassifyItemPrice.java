/*
 * A tappable row that shows a title, a description and a price, with an arrow image and a label
 * that flip between two states on every click. The constructor inflates the layout into this view,
 * binds the five child views, and fills their texts from XML attributes when they are given. Each
 * click flips isExpand and then calls the optional onPriceClickListener. That listener gets no
 * state argument, so a caller that needs to know whether the row is expanded must track it itself.
 * setTotalPrice replaces whatever price text the XML supplied with a grouped number.
 */
package com.cyderix.newcar.common.ui.insurance;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyderix.newcar.R;

import java.text.DecimalFormat;

public class ClassifyItemPrice extends LinearLayout {
    public static final String NAMESPACE = "http://schemas.android.com/apk/res-auto";
    @Bind(R.id.arrow_down_up_image)
    ImageView arrowDownUpImage;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.describe)
    TextView describe;
    @Bind(R.id.expand_detail)
    TextView expandDetail;

    /**
     * Starts collapsed. The click handler reads this flag before flipping it, so each click shows
     * the arrow and label for the new state.
     */
    private boolean isExpand = false;
    private onPriceClickListener priceClickListener;

    private DecimalFormat decimalFormat;


    public ClassifyItemPrice(Context context) {
        this(context, null);
    }

    public ClassifyItemPrice(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Binding has to run before the attribute block, because it assigns the TextViews that
        // block writes to.
        ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.classifyitemprice, this, true));
        decimalFormat = new DecimalFormat("#,###,###,###");
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ClassifyItemPrice);
            describe.setText(typedArray.getString(2));
            // The price attribute is read as a raw string, so unlike setTotalPrice it appears
            // without digit grouping.
            price.setText(attrs.getAttributeValue(NAMESPACE, "item_price"));
            title.setText(typedArray.getString(0));
            typedArray.recycle();
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isExpand) {
                    arrowDownUpImage.setImageResource(R.mipmap.arrow_down);
                    expandDetail.setText("详细");
                } else {
                    arrowDownUpImage.setImageResource(R.mipmap.arrow_up);
                    expandDetail.setText("收起");
                }
                isExpand = !isExpand;
                if (priceClickListener != null) {
                    priceClickListener.onClick();
                }
            }
        });
    }

    public void setOnPriceClickListener(onPriceClickListener priceClickListener) {
        this.priceClickListener = priceClickListener;
    }


    public void setTotalPrice(int totalPrice) {
        price.setText(decimalFormat.format(totalPrice));
    }
    public interface onPriceClickListener {
        void onClick();
    }
}
