/*
 * Drives a custom keyboard view for CPEditText fields in one activity. bindEditText records each
 * field's keyboard type and attaches focus, click and touch listeners. showKeyboard picks the
 * ID-card or number layout and starts a 500ms timer that reveals the view, and hideKeyboard hides
 * it. KeyboardActionHandler feeds key presses back through the fields and listeners stored here. A
 * static list of weak references lets refreshAll close every live instance.
 */
package com.talrinor.wepay.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.talrinor.wepay.util.ResourceIdUtil;
import com.talrinor.wepay.widget.input.CPEditText;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

@SuppressLint("NewApi")
public final class KeyboardController implements CPActionBar.ActionBarCallback {
	/**
	 * Weak references keep this registry from holding controllers alive, and refreshAll prunes
	 * entries that have been collected.
	 */
	private static ArrayList<WeakReference<KeyboardController>> instances = new ArrayList<WeakReference<KeyboardController>>();
	/**
	 * Keyboard type for each bound field, set once on first binding: 0 selects the ID-card
	 * keyboard and 1 the number keyboard.
	 */
	private HashMap<EditText, Integer> editTextModes = new HashMap<EditText, Integer>();
	View.OnClickListener clickListener = null;
	View.OnKeyListener keyListener = null;
	boolean cursorHidden = false;
	CPEditText currentEditText = null;
	InputMethodManager inputMethodManager = null;
	private CountDownTimer cursorTimer = null;
	CursorListener cursorListener = null;
	KeyInputListener keyInputListener = null;
	/** 所在的Activity */
	WeakReference<Activity> activityRef;
	/** 键盘 */
	KeyboardView keyboardView;
	/** 身份证键盘 */
	private Keyboard idCardKeyboard;
	/** 数字键盘 */
	private Keyboard numberKeyboard;
	/** 按键点击 */
	private KeyboardView.OnKeyboardActionListener keyboardActionListener = new KeyboardActionHandler(
			this);

	/**
	 * 获取定制键盘实体
	 * */
	public KeyboardController(Activity activity, int layout) {
		activityRef = new WeakReference<Activity>(activity);
		inputMethodManager = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The layout argument is used as the view id of the KeyboardView inside the activity.
		keyboardView = (KeyboardView) activity.findViewById(layout);
		idCardKeyboard = new Keyboard(activity,
				ResourceIdUtil.xmlOf("wepay_idcard"));
		numberKeyboard = new Keyboard(activity,
				ResourceIdUtil.xmlOf("wepay_number"));
		keyboardView.setKeyboard(idCardKeyboard);
		keyboardView.setPreviewEnabled(false);
		keyboardView.setEnabled(true);
		keyboardView.setOnKeyboardActionListener(keyboardActionListener);
		activity.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		cursorTimer = new CursorBlinkTimer(this);
		instances.add(new WeakReference<KeyboardController>(this));
	}

	/**
	 * 关闭所有实例的键盘，并移除已回收的实例
	 * */
	public static void refreshAll() {
		for (int i = 0; i < instances.size(); i++) {
			WeakReference<KeyboardController> ref = instances.get(i);
			// Removing at i and stepping i back keeps the next entry from being skipped after the
			// list shifts.
			if (ref == null || ref.get() == null) {
				instances.remove(i);
				i--;
			} else {
				ref.get().hideKeyboard();
			}
		}
	}

	/**
	 * 显示键盘
	 * **/
	public final void showKeyboard(EditText editText) {
		cursorHidden = false;
		Keyboard keyboard = null;
		// Unbound fields, and type values other than 0 or 1, leave whatever keyboard was last set.
		if (editTextModes.containsKey(editText)) {
			int mode = editTextModes.get(editText);
			// 0: 身份证键盘, 1: 数字键盘
			if (mode == 0)
				keyboard = idCardKeyboard;
			else if (mode == 1) {
				keyboard = numberKeyboard;
			}
			if (keyboard != null)
				keyboardView.setKeyboard(keyboard);
		}

		// When the view is hidden, closes the system input method and restarts the 500ms timer,
		// which makes the view visible when it finishes. When the view is already visible, only
		// the layout switch above happens.
		if (keyboardView.getVisibility() != View.VISIBLE) {
			inputMethodManager.hideSoftInputFromWindow(
					editText.getWindowToken(), 0);
			cursorTimer.cancel();
			cursorTimer.start();
		}
	}

	/**
	 * 绑定键盘
	 * **/
	@SuppressLint("ClickableViewAccessibility")
	public final void bindEditText(CPEditText editText, int keyboardType) {
		// A field bound twice keeps its first type.
		if (!editTextModes.containsKey(editText))
			editTextModes.put(editText, keyboardType);
		editText.setIsUseCustomKeyBoard(true);
		currentEditText = editText;

		editText.addFocusChangeListener(new FocusChangeListener(this));

		editText.setOnClickListener(new EditTextClickListener(this));

		editText.setOnTouchListener(new EditTextTouchListener(this, editText));
	}

	/**
	 * 关闭键盘
	 * **/
	public final void hideKeyboard() {
		keyboardView.setVisibility(View.GONE);
		keyboardView.setEnabled(false);
	}

	/**
	 * 有非系统按键输入时通知
	 * */
	public interface KeyInputListener {
	}

	public interface CursorListener {
	}
}
