/*
 * Shows the system date picker for the birthday and hands the chosen date to a
 * MyDatePickerDialogCB as year, zero-based month and day of month. Without a date it opens on
 * today.
 */
package com.cyderix.newcar.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;

public class MyDatePickerDialog {

    private static final MyDatePickerDialog INSTANCE = new MyDatePickerDialog();

    public interface MyDatePickerDialogCB {
        void onDateSet(int year, int month, int date);
    }

    private MyDatePickerDialog() {
    }

    public static MyDatePickerDialog getInstance() {
        return INSTANCE;
    }

    public void showDatePickerDialog(Context context, MyDatePickerDialogCB cb) {
        Calendar calendar = Calendar.getInstance();
        showDatePickerDialog(context, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), cb);
    }

    public void showDatePickerDialog(Context context, int year, int month, int date, final MyDatePickerDialogCB cb) {
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                if (cb != null) {
                    cb.onDateSet(year, monthOfYear, dayOfMonth);
                }
            }
        }, year, month, date).show();
    }
}
