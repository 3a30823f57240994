/*
 * Field that draws its own left-hand title and its own characters on the canvas while the real
 * text stays invisible. The overridden setTextColor makes the TextView colour transparent and
 * gives the requested colour to hintPaint. MsgHintTextWatcher keeps a transparent span over the
 * text after every change. onDraw paints the title taken from the view tag at x = 20, then centres
 * each typed character in a slot sized for the 1.9 horizontal text scale. setTitleText widens the
 * left padding so the real text starts past the title.
 */
package com.talrinor.wepay.widget.input;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.TypefaceSpan;
import android.util.AttributeSet;

import com.talrinor.wepay.util.ResourceIdUtil;

public class CPMsgHintInput extends CPEditText {
    
    private Paint hintPaint = null;
    
    private String hintText = null;
    
    /**
     * Created on first use by MsgHintTextWatcher and reused, so the watcher keeps a single
     * transparent span on the text.
     */
    ForegroundColorSpan hintSpan = null;
    
    private TextWatcher textWatcher2 = new MsgHintTextWatcher(CPMsgHintInput.this);
    
    /**
     * Create a new instance of CPMsgHintInput from java code.
     * 
     * @param context The context this view is currently associated with.
     */
    public CPMsgHintInput(Context context) {
        
        super(context);
        
        initView();
    }
    
    /**
     * Create a new instance of CPMsgHintInput from XML.
     * 
     * @param ctx The context this view is currently associated with.
     * @param attrs Information from a layout XML file.
     */
    public CPMsgHintInput(Context ctx, AttributeSet attrs) {
        
        super(ctx, attrs);
        
        initView();
    }
    
    /**
     * Approximates the whole text width as the first character's width at the scaled size times
     * the length, which assumes equal-width characters such as digits. The text must be non-empty;
     * onDraw only calls it then.
     */
    private float measureScaledWidth(String text, float scaleX) {
        
        Paint paint = new Paint();
        paint.setTextSize(this.getTextSize() * scaleX);
        
        return (paint.measureText(text.substring(0, 1))) * text.length();
    }
    
    protected void initView() {
        
        hintPaint = new Paint();
        // The size must be set before setTitleText, which measures the title with hintPaint to
        // size the left padding.
        hintPaint.setTextSize(this.getTextSize()); //设置标签大小
        // The title comes from the view tag, which must be a String or null here.
        hintText = (String)this.getTag();
        setTitleText(hintText);
        hintPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        hintPaint.setTextSize(this.getTextSize());
        hintPaint.setFakeBoldText(true);
        
        // Goes through the overridden setTextColor, so the base text turns transparent and
        // hintPaint takes the main colour.
        setTextColor(this.getContext().getResources().getColor(ResourceIdUtil.colorOf("wepay_txt_main")));
        
        // Widens the invisible text layout, and with it the cursor positions, by 1.9. onDraw
        // spaces its drawn characters with the same factor.
        this.setTextScaleX(1.9f);
        
        addTextChangedListener(textWatcher2);
    }
    
    /**
     * 设置hint的内容
     * 
     * @param saltShort hint的前半部分
     * @param saltNormal hint的后半部分，以较小字号显示
     */
    public void setHintParts(String saltShort, String saltNormal) {
        
        // Builds the hint from up to two parts, each skipped when empty; if both are empty, the
        // hint becomes an empty string.
        SpannableStringBuilder hintComposit = new SpannableStringBuilder();
        
        if (!TextUtils.isEmpty(saltShort)) {
            
            SpannableStringBuilder hintShortPart = new SpannableStringBuilder(saltShort);
            
            // 提示信息的大小，由于整体的放大效果，需要将提示信息再缩小 ，
            // 让提示信息正常显示出来
            hintShortPart.setSpan(new ScaleXSpan(1 / getTextScaleX()),
                0,
                hintShortPart.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            String s = "default";
            hintShortPart.setSpan(new TypefaceSpan(s), 0, hintShortPart.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            
            hintComposit.append(hintShortPart);
        }
        
        if (!TextUtils.isEmpty(saltNormal)) {
            
            SpannableStringBuilder hintAppendPart = new SpannableStringBuilder(saltNormal);
            
            // 提示信息的大小，由于整体的放大效果，需要将提示信息再缩小 ，
            // 让提示信息正常显示出来
            hintAppendPart.setSpan(new ScaleXSpan(1 / getTextScaleX()),
                0,
                hintAppendPart.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The second part is also shrunk to 0.8 of the text size. ScaleXSpan(1/1.9, about
            // 0.53) undoes the widening for both parts.
            hintAppendPart.setSpan(new RelativeSizeSpan(0.8f),
                0,
                hintAppendPart.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            String s = "default";
            hintAppendPart.setSpan(new TypefaceSpan(s),
                0,
                hintAppendPart.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            
            hintComposit.append(hintAppendPart);
        }
        
        setHint(hintComposit);
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        
        super.onDraw(canvas);
        
        if (!TextUtils.isEmpty(hintText)) {
            Paint.FontMetrics fontMetrics = hintPaint.getFontMetrics();
            // Centres the text vertically, with the height halved by integer division. With height
            // 100, descent 5 and a top-to-bottom span of 30, the baseline is 50 - 5 + 15 = 60.
            float baseline = (getHeight() / 2) - fontMetrics.descent;
            baseline += (fontMetrics.bottom - fontMetrics.top) / 2;
            canvas.drawText(hintText, 20.0f, baseline, hintPaint);
        }
        
        // 逐个绘制输入的字符
        String editStr = getText().toString();
        if (!TextUtils.isEmpty(editStr)) {
            Paint.FontMetrics fontMetrics2 = hintPaint.getFontMetrics();
            float baseline2 = (getHeight() / 2) - fontMetrics2.descent;
            baseline2 += (fontMetrics2.bottom - fontMetrics2.top) / 2;
            // allWidth is the text width at the scaled size and eachWidth the width at normal
            // size. Dividing each by len gives one slot width and one glyph width.
            float allWidth = measureScaledWidth(getText().toString(), getTextScaleX());
            float eachWidth = measureScaledWidth(getText().toString(), 1.0f);
            int len = editStr.length();
            for (int index = 0; index < len; index++) {
                
                String charText = String.valueOf(editStr.charAt(index));
                float betweenArea = eachWidth / len;
                // Centres each glyph in its slot. With len 4, allWidth 76 and eachWidth 40, the
                // slot is 19 and the glyph 10, so character 0 goes at 9.5 - 5 = 4.5 and character
                // 1 at 28.5 - 5 = 23.5.
                float charBaseLine = (float)((allWidth / len) * (index + 0.5) - betweenArea / 2);
                canvas.drawText(charText, charBaseLine, baseline2, hintPaint);
            }
        }
    }
    
    @Override
    public void setTextColor(int color) {
        
        // The real text is always made transparent; the requested colour reaches only hintPaint,
        // which draws both the title and the characters.
        super.setTextColor(this.getContext().getResources().getColor(android.R.color.transparent));
        
        // The null check lets this run before initView has created the paint.
        if (hintPaint == null) {
            hintPaint = new Paint();
        }
        hintPaint.setColor(color);
        invalidate();
    }
    
    public void setTitleText(String text) {
        
        // Null or empty text is ignored, leaving the previous title and padding.
        if (!((null == text) || ("".equals(text)))) {
            hintText = text;
            float width = hintPaint.measureText(text);
            // Left padding becomes the title width plus 50, so the text area starts to the right
            // of the title drawn at x = 20.
            setPadding((int)width + 50, getCompoundPaddingTop(), getCompoundPaddingRight(), getCompoundPaddingBottom());
            invalidate();
        }
    }
    
    /**
     * Changes the colour of both the title and the drawn characters, since both use hintPaint.
     */
    public void setTitleTextColor(int color) {
        hintPaint.setColor(color);
        invalidate();
    }
}
