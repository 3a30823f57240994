/*
 * Declares what the app-version presenter and its view owe each other. The presenter checks the
 * running version and downloads a package by URL. The view shows or hides a dialog, exposes its
 * progress dialog and presents an upgrade offer built from an AppVersionBean.
 */
package com.cyderix.newcar.module.user.user_setup.contract;

import android.app.ProgressDialog;

import com.cyderix.newcar.main.base.BasePresenterListener;
import com.cyderix.newcar.main.base.BaseViewListener;
import com.cyderix.newcar.module.user.user_setup.data.AppVersionBean;

public interface AppVersionContract {

    interface Presenter extends BasePresenterListener {
        void getAppVersion(String currentVersion);

        //下载升级包
        void downLoadManager(String packageUrl);
    }

    interface View extends BaseViewListener {

        //显示或隐藏对话框
        void showDialog(boolean isShow);

        //获取当前View的提示框
        ProgressDialog getProgressDialog();

        //升级操作
        void updateDialog(AppVersionBean appVersion);
    }
}
