package com.cyderix.newcar.main.base;

import android.content.Context;

/**
 * 抽象 View 接口
 */
public interface BaseViewListener {
    Context getContext();
}
