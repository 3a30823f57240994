/*
 * Shows a money amount across three text views: the integer part with thousands grouping, the
 * fraction after a dot, and a unit suffix read from the wepay_yuan string. setAmount hides all
 * three first and re-shows only the parts that are present, so an empty or null amount leaves the
 * view blank. The BigDecimal overload formats through MoneyUtil and then takes the string path.
 */
package com.talrinor.wepay.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrinor.wepay.util.MoneyUtil;
import com.talrinor.wepay.util.ResourceIdUtil;

import java.math.BigDecimal;
import java.math.BigInteger;

public class CPAmountTextView extends LinearLayout
{

    private TextView decimalText;
    private TextView integerText;
    /**
     * Prepended to the integer text when non-empty; null by default.
     */
    private String prefix;
    private TextView suffixText;
    private String unitText;

    private void initView(Context context)
    {
        View view = LayoutInflater.from(context).inflate(ResourceIdUtil.layoutOf("wepay_amount_text"), this, true);
        integerText = (TextView)view.findViewById(ResourceIdUtil.idOf("wepay_amount_txt_integer"));
        decimalText = (TextView)view.findViewById(ResourceIdUtil.idOf("wepay_amount_txt_decimal"));
        suffixText = (TextView)view.findViewById(ResourceIdUtil.idOf("wepay_amount_txt_suffix"));
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP: the integer and decimal parts use 30dp and the
        // suffix 16dp, all in opaque black.
        integerText.setTextSize(1, 30F);
        integerText.setTextColor(0xff000000);
        decimalText.setTextSize(1, 30F);
        decimalText.setTextColor(0xff000000);
        unitText = getResources().getString(ResourceIdUtil.stringOf("wepay_yuan"));
        suffixText.setTextColor(0xff000000);
        suffixText.setTextSize(1, 16F);
        decimalText.setPadding(0, 0, 0, 0);
    }

    public CPAmountTextView(Context context)
    {
        super(context);
        integerText = null;
        decimalText = null;
        suffixText = null;
        prefix = null;
        unitText = null;
        initView(context);
    }

    public CPAmountTextView(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        integerText = null;
        decimalText = null;
        suffixText = null;
        prefix = null;
        unitText = null;
        initView(context);
    }

    @SuppressLint({"DefaultLocale"})
    public void setAmount(String s)
    {
        // 8 is View.GONE, so every call starts from a fully hidden state.
        integerText.setVisibility(8);
        decimalText.setVisibility(8);
        suffixText.setVisibility(8);
        if (!TextUtils.isEmpty(s))
        {
            // Splits on a literal dot. Input "." yields an empty array, so nothing is shown; ".5"
            // yields ["", "5"].
            String as[] = s.split("\\.");
            if (as != null && as.length > 0)
            {
                StringBuilder stringbuilder = new StringBuilder();
                if (!TextUtils.isEmpty(prefix))
                    stringbuilder.append(prefix);
                String s1 = "0";
                // If as[0] is not an integer (empty or non-numeric), the BigInteger
                // constructor throws and the integer text falls back to "0". Example:
                // "1234.50" gives "1,234" and ".50"; the grouping separator follows the default
                // locale.
                try
                {
                    String s2 = as[0];
                    Object aobj[];
                    // "-0" parses to 0, and %,d would print it without a sign, so this branch
                    // writes the minus sign explicitly to keep "-0".
                    if (!"-0".equals(s2))
                    {
                        aobj = new Object[1];
                        aobj[0] = new BigInteger(as[0]);
                        s1 = String.format("%,d%n", aobj);
                    } else
                        s1 = String.format("-%,d%n", new BigInteger(as[0]));
                } catch (Exception e)
                {
                }
                // trim removes the line separator that %n appended.
                integerText.setText(stringbuilder.append(s1).toString().trim());
                integerText.setVisibility(0);
                suffixText.setText(unitText);
                suffixText.setVisibility(0);
                // Only as[1] is shown, so for "1.2.3" the decimal text is ".2".
                if (as.length > 1)
                {
                    decimalText.setText((new StringBuilder(".")).append(as[1]).toString());
                    decimalText.setVisibility(0);
                }
            }
        }
    }

    public void setAmount(BigDecimal bigdecimal)
    {
        String s = null;
        if (bigdecimal != null)
            s = MoneyUtil.formatAmount(bigdecimal);
        setAmount(s);
    }

    /**
     * The padding starts at 0 from initView; only the decimal text moves.
     */
    public void setDotTopPadding(int i)
    {
        decimalText.setPadding(0, i, 0, 0);
    }

    public void setTextColor(int i)
    {
        if (integerText == null || decimalText == null || suffixText == null)
        {
            return;
        } else
        {
            integerText.setTextColor(i);
            decimalText.setTextColor(i);
            suffixText.setTextColor(i);
            return;
        }
    }
}
