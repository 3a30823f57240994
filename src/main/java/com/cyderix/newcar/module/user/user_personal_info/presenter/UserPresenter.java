/*
 * Bridges the user-info screen to UserModel and the HTTP singletons for fetching info, uploading a
 * photo and uploading edited details. Each request kind has its own ProgressSubscriber field.
 * Starting a request cancels any still-active subscriber of that kind and makes a new one, so only
 * the latest call's listener receives results. The listeners write results into UserModel first
 * and then update the view. Subscribers are built with getBaseView().getContext(), so a view must
 * be attached before any request starts.
 */
package com.cyderix.newcar.module.user.user_personal_info.presenter;

import android.text.TextUtils;

import com.cyderix.newcar.main.base.BasePresenter;
import com.cyderix.newcar.main.subscribers.ProgressSubscriber;
import com.cyderix.newcar.main.subscribers.SubscriberOnNextListener;
import com.cyderix.newcar.module.user.user_personal_info.contract.UserContract;
import com.cyderix.newcar.module.user.user_personal_info.data.User;
import com.cyderix.newcar.module.user.user_personal_info.http.UploadPhotoHttpMethods;
import com.cyderix.newcar.module.user.user_personal_info.http.UploadUserInfoHttpMethods;
import com.cyderix.newcar.module.user.user_personal_info.http.UserHttpMethods;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;

import java.io.File;

public class UserPresenter extends BasePresenter<UserContract.View> implements UserContract.Presenter {
    /**
     * Tracks the running user-info fetch; the upload fields below each track their own request
     * kind independently.
     */
    private ProgressSubscriber progressSubscriber;
    private ProgressSubscriber uploadPhotoSubscriber;
    private ProgressSubscriber uploadInfoSubscriber;

    private void createLoginProgressSubscriber() {
        progressSubscriber = new ProgressSubscriber<>(new OnGetUserInfoListener(), getBaseView().getContext());
    }

    private void createUploadInofSubscriber() {
        uploadInfoSubscriber = new ProgressSubscriber<>(new OnUploadInfoListener(), getBaseView().getContext());
    }

    private void createUploadPhotoSubscriber() {
        uploadPhotoSubscriber = new ProgressSubscriber<>(new OnUploadPhotoListener(), getBaseView().getContext());
    }

    /**
     * Stops whichever of the three requests exist; fields never started stay null and are skipped.
     */
    @Override
    public void cancel() {
        if (progressSubscriber != null)
            progressSubscriber.cancel();

        if (uploadPhotoSubscriber != null)
            uploadPhotoSubscriber.cancel();

        if (uploadInfoSubscriber != null)
            uploadInfoSubscriber.cancel();
    }

    public void clearUser() {
        UserModel.getInstance().clear();
    }

    @Override
    public void getInfo() {
        // When the previous fetch is still subscribed it is cancelled before a new subscriber
        // replaces it. Without this, two responses could both update the view.
        if (progressSubscriber == null) {
            createLoginProgressSubscriber();
        } else {
            if (progressSubscriber.isUnsubscribed()) {
                createLoginProgressSubscriber();
            } else {
                progressSubscriber.cancel();
                createLoginProgressSubscriber();
            }
        }
        UserHttpMethods.getInstance().getUserInfo(progressSubscriber);
    }

    public User getUser() {
        return UserModel.getInstance().getUser();
    }

    public boolean isExist() {
        return UserModel.getInstance().isExist();
    }

    @Override
    public void uploadPhoto(File file) {
        if (uploadPhotoSubscriber == null) {
            createUploadPhotoSubscriber();
        } else {
            if (uploadPhotoSubscriber.isUnsubscribed()) {
                createUploadPhotoSubscriber();
            } else {
                uploadPhotoSubscriber.cancel();
                createUploadPhotoSubscriber();
            }
        }

        // The subscriber must be fresh here, because a ProgressSubscriber that was cancelled or
        // has finished is not reused.
        UploadPhotoHttpMethods.getInstance().uploadImage(uploadPhotoSubscriber,file);
    }

    @Override
    public void uploadUserInfo(String address, String code, String name, String phone, String place, String username) {
        if (uploadInfoSubscriber == null) {
            createUploadInofSubscriber();
        } else {
            if (uploadInfoSubscriber.isUnsubscribed()) {
                createUploadInofSubscriber();
            } else {
                uploadInfoSubscriber.cancel();
                createUploadInofSubscriber();
            }
        }

        UploadUserInfoHttpMethods.getInstance().uploadUserInfo(uploadInfoSubscriber,address,code,name,phone,place,username);
    }

    private class OnGetUserInfoListener implements SubscriberOnNextListener<User> {

        @Override
        public void onCompleted() {

        }

        /**
         * Shows the error state; a later successful onNext hides it again.
         */
        @Override
        public void onError(String errCode, String errMsg) {
            getBaseView().showErr();
        }

        @Override
        public void onNext(User data) {
            // A null payload is ignored, leaving the error state and the cached user unchanged.
            if (data != null) {
                getBaseView().hideErr();
                // Stores the data before the view is updated, so the view receives fields already
                // decoded by UserModel.setUser.
                UserModel.getInstance().setUser(data);
                getBaseView().updateUserInfo(data);
            }
        }
    }

    private class OnUploadPhotoListener implements SubscriberOnNextListener<String> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String errCode, String errMsg) {

        }

        @Override
        public void onNext(String data) {
            // Only a non-empty URL replaces the cached head image; onError does nothing, so a
            // failed upload keeps the old photo.
            if (!TextUtils.isEmpty(data)) {
                UserModel.getInstance().setHeaderImg(data);
                getBaseView().updatePhoto(data);
            }
        }
    }

    private class OnUploadInfoListener implements SubscriberOnNextListener<Object> {

        @Override
        public void onCompleted() {
            // The server payload is not used; on completion the view's edited User is taken as the
            // new state. It goes through setUser, so its fields are decoded and the id and
            // password are saved.
            UserModel.getInstance().setUser(getBaseView().getEditedUser());
            getBaseView().updateUserInfoSuccess();
        }

        @Override
        public void onError(String errCode, String errMsg) {

        }

        @Override
        public void onNext(Object data) {

        }
    }
}
