/*
 * Checks the server for a newer app version, then downloads, verifies and installs the APK.
 * getAppVersion replaces any running request's subscriber and passes it to AppVersionHttpMethods.
 * The result arrives in getAppVersionClickListener, which asks the view to show the update dialog.
 * downLoadManager streams the package through OkHttpUtil while a UIProgressListener drives the
 * view's progress dialog. It writes the file to the cache directory with downLoadFile and installs
 * it only when isSignedAsInstalledApp finds the same package name and signing certificates as the
 * running app. The progressDialog field is shared by the start, progress and finish callbacks.
 */
package com.cyderix.newcar.module.user.user_setup.presenter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.baseframework.OkHttpUtil;
import com.cyderix.newcar.download.listener.impl.UIProgressListener;
import com.cyderix.newcar.main.base.BasePresenter;
import com.cyderix.newcar.main.subscribers.HttpSubscriber;
import com.cyderix.newcar.main.subscribers.SubscriberOnNextListener;
import com.cyderix.newcar.module.user.user_setup.contract.AppVersionContract;
import com.cyderix.newcar.module.user.user_setup.data.AppVersionBean;
import com.cyderix.newcar.module.user.user_setup.http.AppVersionHttpMethods;
import com.cyderix.newcar.utils.AppUtil;
import com.cyderix.newcar.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class AppVersionPresenter extends BasePresenter<AppVersionContract.View> implements AppVersionContract.Presenter
{

    /**
     * Subscriber for the latest version request; replaced on every getAppVersion call and
     * cancelled through cancel().
     */
    private HttpSubscriber appVersionSubscriber;
    /**
     * Copy buffer size for downLoadFile: 1024 * 1024 = 1,048,576 bytes per read.
     */
    private static final int BUFFERSIZE = 1024 * 1024;
    /**
     * Taken from the view when the download starts and reused by the progress and finish
     * callbacks; it stays null until onUIStart runs.
     */
    private ProgressDialog progressDialog;

    @Override
    public void getAppVersion(String versionCode) {
        // Every branch ends with a fresh subscriber. Only a subscriber that is still subscribed is
        // cancelled first, so a superseded request can no longer deliver its result to the view.
        if (appVersionSubscriber == null) {
            createAllListSubscriber();
        } else if (appVersionSubscriber.isUnsubscribed()) {
            createAllListSubscriber();
        } else {
            cancel();
            createAllListSubscriber();
        }
        AppVersionHttpMethods.getInstance().getAppVersion( appVersionSubscriber,versionCode);
    }



    private void createAllListSubscriber() {
        // The subscriber is built with the view's context, so getBaseView() must return an
        // attached view whenever a request starts.
        appVersionSubscriber = new HttpSubscriber<>(new getAppVersionClickListener(), getBaseView().getContext());
    }


    @Override
    public void downLoadManager(String baseUrl)
    {
        // A null or empty URL makes the whole method do nothing.
        if (!Utils.isStringNull(baseUrl)) {

            if (!TextUtils.isEmpty(baseUrl)) {
                // Appends a timestamp parameter so every download has a distinct URL, using & when
                // a query already exists: a.apk becomes a.apk?v=<millis>, and a.apk?x=1 becomes
                // a.apk?x=1&v=<millis>.
                if (baseUrl.contains("?")) {
                    baseUrl = baseUrl + "&v=" + System.currentTimeMillis();
                } else {
                    baseUrl = baseUrl + "?v=" + System.currentTimeMillis();
                }
            }

            final OkHttpUtil okHttpUtil = OkHttpUtil.getInstance();

            UIProgressListener uiProgressListener = new UIProgressListener() {

                @Override
                public void onUIStart(long bytesRead, long contentLength, boolean done) {
                    super.onUIStart(bytesRead, contentLength, done);
                    progressDialog = getBaseView().getProgressDialog();
                }

                @Override
                public void onUIProgress(long bytesRead, long contentLength, boolean done) {
                    // A length of -1 means the total size is unknown, so no percentage can be
                    // formed.
                    if(contentLength == -1){
                        return ;
                    }
                    if(progressDialog!=null && contentLength != 0) {
                        // The percentage is computed in long arithmetic before the int cast; for
                        // example, 512 of 2048 bytes gives 100 * 512 / 2048 = 25.
                        progressDialog.setProgress((int) (100 * bytesRead / contentLength));
                    }
                }

                @Override
                public void onUIFinish(long bytesRead, long contentLength, boolean done) {
                    super.onUIFinish(bytesRead, contentLength, done);
                    // Null when onUIStart got no dialog from the view.
                    if (progressDialog!=null) {
                        progressDialog.dismiss();
                    }

                }
            };


            okHttpUtil.downloadEnqueue(baseUrl, uiProgressListener, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call,Response response) throws IOException {

                    // Null when writing the stream threw, in which case the file is neither
                    // installed nor deleted.
                    File file= downLoadFile(response.body().byteStream() );

                    if (file != null) {
                        // The package is installed only when it matches the running app's package
                        // name and signatures; otherwise the downloaded file is removed from the
                        // cache directory.
                        if (isSignedAsInstalledApp(file)) {
                            AppUtil.installApk(YXCarLoanApp.getAppContext(), file);
                        } else {
                            file.delete();
                        }

                    }
                }
            });
        }

    }

    /**
     * Returns true only when all of these hold: the archive parses, it and the installed app each
     * carry at least one signature, the package names match, and the two signature sets are equal,
     * with order ignored. Any exception yields false.
     */
    private boolean isSignedAsInstalledApp(File apk) {
        try {
            Context context = YXCarLoanApp.getAppContext();
            PackageManager pm = context.getPackageManager();
            // Reads package metadata from the APK file without installing it; a file that is not a
            // readable package gives null.
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            return context.getPackageName().equals(archive.packageName)
                    && new HashSet<>(Arrays.asList(archive.signatures)).equals(new HashSet<>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Copies the stream into a fixed file name under the cache directory, overwriting any earlier
     * download. Returns that file, or null if any read or write throws. Each stream is closed in
     * its own try block, so a failing close on one does not skip the other.
     */
    public File downLoadFile(InputStream fis) {

        // 下载到应用私有目录，校验签名后安装前别的应用无法替换
        File dir = YXCarLoanApp.getAppContext().getCacheDir();
        File file = null;
        FileOutputStream fos = null;
        long total = 0;
        try {
            int bytesRead = 0;
            byte[] buffer = new byte[BUFFERSIZE];
            file = new File(dir, "YixinCarLoan.apk");
            fos = new FileOutputStream(file);
            // 将数据保存到本地文件夹
            while ((bytesRead = fis.read(buffer)) != -1) {
                fos.write(buffer, 0, bytesRead);
                total += bytesRead;
            }
            fos.flush();
        } catch (Exception e) {
            file = null;
        } finally {

            try {
                if (fis != null)
                    fis.close();
            } catch (IOException e) {
                ;
            }
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                ;
            }

        }
        return file;

    }


    private class getAppVersionClickListener implements SubscriberOnNextListener<AppVersionBean>{

        @Override
        public void onCompleted() {}

        @Override
        public void onNext(AppVersionBean bean)
        {
            // When getForcibly() returns 2, showDialog(true) runs before updateDialog; any other
            // value only passes the bean to updateDialog.
            if (2 == bean.getForcibly()) {
                getBaseView().showDialog(true);
                getBaseView().updateDialog(bean);
            } else {
                getBaseView().updateDialog(bean);
            }

        }

        @Override
        public void onError(String errorCode,String errorMsg) {

        }
    }

    @Override
    public void cancel() {
        // Does nothing when no request has been started yet.
        if (appVersionSubscriber != null) {
            appVersionSubscriber.cancel();
        }
    }
}
