/*
 * An EditText base for the input fields. One FocusChangeDispatcher is registered as the view's
 * focus listener, with further listeners kept in a list. Errors appear as a centred toast that
 * also clears the text, and two colour modes mark warning or normal state. Detaching hides the
 * soft keyboard, and any change of the enabled state calls KeyboardController.refreshAll.
 */
package com.talrinor.wepay.widget.input;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.talrinor.wepay.util.ResourceIdUtil;
import com.talrinor.wepay.widget.CustomToast;
import com.talrinor.wepay.widget.KeyboardController;

import java.util.ArrayList;
import java.util.List;

public class CPEditText
		extends EditText {

	/**
	 * Created in initView and null before that, which addFocusChangeListener checks for.
	 */
	List<OnFocusChangeListener> focusListeners = null;
	boolean useCustomKeyboard = false;
	private boolean warnMode = false;
	private EditClickListener editClickListener = null;
	private DetachListener detachListener = null;
	/**
	 * The only listener registered with the View itself; other focus listeners are added through
	 * addFocusChangeListener.
	 */
	private OnFocusChangeListener focusChangeListener = new FocusChangeDispatcher(this);
	private TextWatcher textWatcher = new EditTextWatcher(this);

	public CPEditText(Context context) {
		super(context);
		initView();
	}

	public CPEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public CPEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
		// The list has to exist before the first add on the next line.
		this.focusListeners = new ArrayList<>();
		// initView adds an EditFocusListener for this field ahead of any listener a caller adds.
		addFocusChangeListener(new EditFocusListener(this));
		setOnFocusChangeListener(this.focusChangeListener);
	}

	public final void addFocusChangeListener(OnFocusChangeListener l) {
		// The list is null only before initView runs, so a listener added that early is dropped.
		if (this.focusListeners != null)
			this.focusListeners.add(l);
	}

	/**
	 * Subclasses override this to report errors in their own way; the default shows a toast and
	 * clears the field.
	 */
	public void showError(String msgError) {
		showToast(msgError);
	}

	public final void showToast(String errMsg) {
		CustomToast.createCentered(errMsg).show();
		// The field is emptied after the toast appears, so the user retypes from scratch.
		setText("");
	}

	public final void triggerEditClick() {
		if (this.editClickListener != null) {
			EditClickListener listener = this.editClickListener;
		}
	}

	/** Marks the field as holding an invalid value: it takes the focus with its text selected. */
	public final void markInvalid() {
		// Focus first, then select, so the next keystroke replaces the whole value.
		requestFocus();
		selectAll();
	}

	public final void showVerifyError() {
		showToast(getContext().getString(ResourceIdUtil.stringOf("wepay_verify")));
	}

	public final void setWarnMode() {
		setTextColor(getResources().getColor(ResourceIdUtil.colorOf("wepay_txt_warn")));
		addTextChangedListener(this.textWatcher);
		// Read back through isWarnMode.
		this.warnMode = true;
	}

	public final void setNormalMode() {
		setTextColor(getResources().getColor(ResourceIdUtil.colorOf("wepay_txt_main")));
		this.warnMode = false;
	}

	public final boolean isWarnMode() {
		return this.warnMode;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (this.detachListener != null) {
			DetachListener listener = this.detachListener;
		}
		((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(getWindowToken(), 0);
	}

	public void setBoldText(boolean isBold) {
		Editable spannable = getEditableText();
		if (isBold) {
			// The bold span covers the text present at this moment.
			spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, spannable.length(), 18);
		} else {
			// Removes only bold StyleSpans; other style spans stay.
			for (StyleSpan span : spannable.getSpans(0, spannable.length(), StyleSpan.class)) {
				if (span.getStyle() == Typeface.BOLD)
					spannable.removeSpan(span);
			}
		}
	}

	public void setDetacheListener(DetachListener listener) {
		this.detachListener = listener;
	}

	public void setEditClickListener(EditClickListener listener) {
		this.editClickListener = listener;
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// Runs on every enable or disable.
		KeyboardController.refreshAll();
	}

	public void setIsUseCustomKeyBoard(boolean useCustomKeyboard) {
		this.useCustomKeyboard = useCustomKeyboard;
	}

	/**
	 * Calling this replaces focusChangeListener, so listeners added through addFocusChangeListener
	 * stop receiving focus changes.
	 */
	@Override
	@Deprecated
	public final void setOnFocusChangeListener(OnFocusChangeListener l) {
		super.setOnFocusChangeListener(l);
	}

	public interface TextEventListener {
	}

	public interface EditClickListener {
	}

	public interface DetachListener {
	}

}
