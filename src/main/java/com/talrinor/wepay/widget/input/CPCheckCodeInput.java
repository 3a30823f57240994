/*
 * A numeric verification-code field of up to six characters that draws its own characters, or dots
 * in password mode, spaced evenly across the stretched text width. setTextColor is overridden so
 * the EditText's own glyphs are transparent and the colour goes to a private Paint; onDraw paints
 * over super's output with that Paint. Password mode is kept across recreation through SavedState.
 * Select-all, cut, copy and paste menu actions are consumed without effect.
 */
package com.talrinor.wepay.widget.input;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talrinor.wepay.util.ResourceIdUtil;

@SuppressLint("DrawAllocation")
public class CPCheckCodeInput
		extends CPEditText {

	/**
	 * When true, onDraw draws a dot for each character instead of the character.
	 */
	private boolean passwordMode = false;
	/**
	 * Read only by initView, so changing it after construction does not change the length filter.
	 */
	private int maxLength = 6;
	private Paint paint = null;
	ForegroundColorSpan foregroundSpan = null;
	/**
	 * Field initializers run before the constructor body, so the watcher already exists when
	 * initView registers it.
	 */
	private TextWatcher checkCodeWatcher = new CheckCodeTextWatcher(this);

	public CPCheckCodeInput(Context context) {
		super(context);
		initView();
	}

	public CPCheckCodeInput(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public CPCheckCodeInput(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	/**
	 * Uses a fresh Paint whose text size is multiplied by scale, so a scale of getTextScaleX gives
	 * roughly the width of the stretched text.
	 */
	private float measureTextWidth(String text, float scale) {
		Paint p = new Paint();
		p.setTextSize(getTextSize() * scale);
		return p.measureText(text);
	}

	private void initView() {
		setInputType(InputType.TYPE_CLASS_NUMBER);
		setLongClickable(false);
		setFilters(new InputFilter[] { new InputFilter.LengthFilter(this.maxLength) });
		// The Paint may already have been created by an earlier setTextColor call.
		if (this.paint == null)
			this.paint = new Paint();
		this.paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		this.paint.setTextSize(getTextSize());
		this.paint.setFakeBoldText(true);
		setTextColor(getContext().getResources().getColor(ResourceIdUtil.colorOf("wepay_txt_main")));
		// Stretches the hidden text 1.9 times; onDraw divides this wider measured width into
		// slots, which spaces the drawn characters apart.
		setTextScaleX(1.9F);
		addTextChangedListener(this.checkCodeWatcher);
	}

	@Override
	public final void showError(String errMsg) {
		setTextColor(getResources().getColor(ResourceIdUtil.colorOf("wepay_txt_amount")));
		Animation anim = AnimationUtils.loadAnimation(this.getContext(), ResourceIdUtil.animOf("wepay_shake"));
		anim.setAnimationListener(new CheckCodeAnimationListener(this));
		startAnimation(anim);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		String text = getText().toString();

		if (!TextUtils.isEmpty(text)) {
			Paint.FontMetrics fm = this.paint.getFontMetrics();
			// Centres the text vertically; for example, a height of 100, a descent of 10 and a
			// bottom-top of 40 give 50 - 10 + 20 = 60.
			float baseLine = getHeight() / 2 - fm.descent + (fm.bottom - fm.top) / 2;

			// The scaled width decides the slot width, and the unscaled width decides the width of
			// one drawn glyph.
			float totalWidth = measureTextWidth(getText().toString(), getTextScaleX());
			float actualWidth = measureTextWidth(getText().toString(), 1.0F);
			// Integer division on the int height, so a height of 95 gives a radius of 9.
			float radius = getHeight() / 10;
			int len = text.length();
			for(int i = 0; i < len; i++){
				// The centre of slot i; for example, a totalWidth of 120 with 4 characters gives
				// 30-wide slots centred at 15, 45, 75 and 105.
				final float x = (float)(totalWidth / len * (i + 0.5));
				if(this.passwordMode)
					canvas.drawCircle(x, getHeight() / 2, radius, this.paint);
				else
					canvas.drawText(String.valueOf(text.charAt(i)),
							(float)(totalWidth / len * (i + 0.5) - actualWidth / len / 2.0F), baseLine, this.paint);
			}
		}

	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		// Assumes the state came from onSaveInstanceState below; any other Parcelable type throws
		// ClassCastException.
		SavedState s = (SavedState) state;
		this.passwordMode = s.passwordMode;
		// The superclass only ever sees its own wrapped state.
		super.onRestoreInstanceState(s.getSuperState());
	}

	@Override
	public Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();

		SavedState s = new SavedState(superState);
		s.passwordMode = this.passwordMode;
		return s;
	}

	@Override
	public boolean onTextContextMenuItem(int id) {
		boolean consumed = false;
		switch (id) {
		case android.R.id.selectAll:
		case android.R.id.cut:
		case android.R.id.copy:
		case android.R.id.paste:
			// The four cases fall through to one assignment, so these menu actions are consumed
			// and do nothing.
			consumed = true;
		}
		if (!consumed) {
			return super.onTextContextMenuItem(id);
		}
		return consumed;
	}

	public void setPassword(boolean password) {
		this.passwordMode = password;
		invalidate();
	}

	@Override
	public void setTextColor(int color) {
		// The real glyphs are drawn transparent, so only the characters drawn in onDraw are
		// visible.
		super.setTextColor(getContext().getResources().getColor(android.R.color.transparent));
		// This can run before initView has created the Paint.
		if (this.paint == null)
			this.paint = new Paint();
		paint.setColor(color);
		invalidate();
	}

	/**
	 * Carries passwordMode alongside the superclass state.
	 */
	public static class SavedState extends View.BaseSavedState {
		public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
		boolean passwordMode;

		private SavedState(Parcel source) {
			super(source);
			// Reads in the same order writeToParcel writes: the superclass fields first, then the
			// flag.
			this.passwordMode = (source.readInt() != 0);
		}

		/**
		 * The byte argument is never read; it only picks this overload.
		 */
		SavedState(Parcel source, byte marker) {
			this(source);
		}

		SavedState(Parcelable parcel) {
			super(parcel);
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			// The boolean is stored as the int 1 or 0.
			out.writeInt(this.passwordMode ? 1 : 0);
		}
	}
}
