package com.cyderix.newcar.module.user.user_personal_info.contract;

import com.cyderix.newcar.main.base.BasePresenterListener;
import com.cyderix.newcar.main.base.BaseViewListener;
import com.cyderix.newcar.module.user.user_personal_info.data.User;

import java.io.File;

/**
 * Describe : 个人信息保持层包含{@link View} {@link Presenter}
 */
public interface UserContract {
    interface View extends BaseViewListener {
        /**
         * 获取用户信息
         *
         * @return 用户信息
         */
        User getEditedUser();

        /**
         * 更新数据
         *
         * @param user 个人信息
         */
        void updateUserInfo(User user);

        /**
         * 更新图像
         *
         * @param url 网址
         */
        void updatePhoto(String url);

        /**
         * 更新成功
         */
        void updateUserInfoSuccess();

        /**
         * 显示错误
         */
        void showErr();

        /**
         * 隐藏错误
         */
        void hideErr();
    }

    interface Presenter extends BasePresenterListener {
        /**
         * 获取基本信息
         */
        void getInfo();

        /**
         * 提交用户信息
         *
         * @param nickName      昵称
         * @param date          出生日期
         * @param constellation 星座
         * @param address       地址
         * @param adCode        城市ID
         * @param sex           性别
         */
        void uploadUserInfo(String nickName, String date, String constellation, String address, String adCode,
                            String sex);

        /**
         * 上传图片
         *
         * @param file 图像文件
         */
        void uploadPhoto(File file);
    }
}
