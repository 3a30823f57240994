/*
 * Frees an activity that InputMethodManager still holds: its views kept in the manager's
 * mCurRootView, mServedView and mNextServedView are cleared when they belong to the given context.
 */
package com.cyderix.newcar.app;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public class FixLeak {

    public static void fixInputMethod(Context context) {
        if (context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        String[] fieldNames = {"mCurRootView", "mServedView", "mNextServedView"};
        for (String name : fieldNames) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object value = field.get(imm);
                if (value instanceof View && ((View) value).getContext() == context) {
                    field.set(imm, null);
                }
            } catch (Throwable t) {
                // A field this Android version does not have is skipped.
            }
        }
    }
}
