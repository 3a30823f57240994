/*
 * Connects a WebView's page events to its hosting activity. It forwards load progress to a
 * listener, confirms leave-page prompts without asking, and serves page file inputs with a bottom
 * dialog that offers gallery or camera. Each file request goes through initImageDialog, which
 * shows the dialog, and the WebView's callback is then stored in the UploadMessageListener. The
 * dialog reports the user's choice as a message to ChooseHandler, which calls openGallery,
 * openCamera or cancelChooseDialog. Gallery and camera results go to the parent activity's
 * onActivityResult. setParentActivity and setUploadMessageListener need to be called before a file
 * request, and clear drops these references and any pending messages.
 */
package com.cyderix.newcar.view.webview;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import com.cyderix.newcar.R;
import com.cyderix.newcar.common.permission.AndPermission;
import com.cyderix.newcar.module.user.user_personal_info.ui.UploadImgDialog;

import java.io.File;
import java.lang.ref.WeakReference;

public class BridgeWebChromeClient extends WebChromeClient {

    private Activity mParentActivity;

    private CommonWebView.ProgressListener mProgressListener;

    public static final int REQUEST_FILE_NORMAL = 4;

    public static final int REQUEST_FILE_LOLLIPOP = 8;

    public static final int QUEST_CAMERA_PERMISSION = 4096;

    /**
     * Computed once when the class loads, from the external storage root plus /DCIM/.
     */
    public static final String CAMERA_TEMP_DIR = Environment.getExternalStorageDirectory() + "/DCIM/";
    /**
     * The name is fixed, so each capture overwrites the previous temporary photo.
     */
    public static final String CAMERA_TEMP_FILE = "H5_temp_camera.jpg";

    /**
     * Holds the WebView's pending file callbacks from the request until a result or cancellation.
     * Single-Uri callbacks from openFileChooser and Uri-array callbacks from onShowFileChooser are
     * stored separately.
     */
    private UploadMessageListener mUploadMessageListener;

    /**
     * Written by permissions on every file request and read right after by initImageDialog to
     * decide whether the chooser is shown.
     */
    private boolean mPermissionsBool = false;

    private ChooseHandler mChooseHandler = null;

    /**
     * Built on the first request that shows the chooser and reused for later ones.
     */
    private UploadImgDialog mDialog;

    public void setUploadMessageListener(UploadMessageListener uploadMessageListener) {
        mUploadMessageListener = uploadMessageListener;
    }

    public void setProgressListener(CommonWebView.ProgressListener aProgressListener) {
        mProgressListener = aProgressListener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Forwarded before the framework call. With no listener set, progress is simply not
        // reported.
        if (mProgressListener != null) {
            mProgressListener.onProgressChanged(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }

    public interface UploadMessageListener {
        void setUploadMessage(ValueCallback<Uri> uploadMessage);

        ValueCallback<Uri> getUploadMessage();

        void setUploadMessages(ValueCallback<Uri[]> uploadMessages);

        ValueCallback<Uri[]> getUploadMessages();

    }

    // 拍照，照片保存到 CAMERA_TEMP_DIR/CAMERA_TEMP_FILE
    public void openCamera() {
        // The chooser is dismissed first, so it closes whichever branch below runs.
        dimissChooseDialog();
        // Without mounted external storage, no capture starts and only a toast appears. The stored
        // callback is left unanswered here.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                File dir = new File(CAMERA_TEMP_DIR);
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // With EXTRA_OUTPUT set, the camera app writes the full photo to this file rather
                // than returning it in the result.
                Uri mOutPutFileUri = Uri.fromFile(new File(dir, CAMERA_TEMP_FILE));
                intent.putExtra(MediaStore.Images.Media.ORIENTATION, 0);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mOutPutFileUri);
                // The result comes back to the parent activity with request code 10 on API 21 and
                // above, and 6 below that.
                if (Build.VERSION.SDK_INT >= 21) {
                    mParentActivity.startActivityForResult(intent, 10);
                } else {
                    mParentActivity.startActivityForResult(intent, 6);
                }
            } catch (ActivityNotFoundException anf) {
                Toast.makeText(mParentActivity, "没有找到储存目录", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(mParentActivity, "没有储存卡", Toast.LENGTH_LONG).show();
        }
    }

    // 从相册选择图片
    public void openGallery() {
        dimissChooseDialog();
        // Dismissing the chooser first and then picking from the image media store. The result
        // arrives with request code 9 on API 21 and above, and 5 below that.
        final Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        if (Build.VERSION.SDK_INT >= 21) {
            mParentActivity.startActivityForResult(intent, 9);
        } else {
            mParentActivity.startActivityForResult(intent, 5);
        }
    }

    private void permissions() {
        boolean hasPermissions = AndPermission.hasPermission(mParentActivity, Manifest.permission.CAMERA);
        if (hasPermissions) {
            mPermissionsBool = false;
            noPermissions();
        } else {
            mPermissionsBool = true;
        }
    }

    private void noPermissions() {
        if (mParentActivity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mParentActivity);
            builder.setMessage(mParentActivity.getString(R.string.hint_camera_err));
            builder.setTitle(mParentActivity.getString(R.string.hint_location_title));

            builder.setPositiveButton(mParentActivity.getString(R.string.hint_ok), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builder.create().show();
        }
    }

    /**
     * 多选内容
     */
    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Returning true tells the WebView that the callback will be answered later. Returning
        // false when no chooser was shown leaves the callback unused.
        boolean mReturn = false;

        if (initImageDialog()) {
            if (mUploadMessageListener != null) {
                mUploadMessageListener.setUploadMessages(filePathCallback);
            }
            mReturn = true;
        }

        return mReturn;
    }

    /**
     * 单选内容
     */
    public void openFileChooser(final ValueCallback<Uri> uploadMsgs) {
        // When the chooser is not shown, the callback is answered with null at once, so the page's
        // file input is not left waiting.
        if (initImageDialog()) {
            if (mUploadMessageListener != null) {
                mUploadMessageListener.setUploadMessage(uploadMsgs);
            }
        } else {
            uploadMsgs.onReceiveValue(null);
        }
    }

    public void openFileChooser(ValueCallback uploadMsgs, String acceptType) {
        if (initImageDialog()) {
            if (mUploadMessageListener != null) {
                mUploadMessageListener.setUploadMessage(uploadMsgs);
            }
        }
    }

    @Override
    public void openFileChooser(final ValueCallback<Uri> uploadMsgs, final String acceptType, final String capture) {
        // The chooser is set up again inside the branch, after the first call has already returned
        // true.
        if (initImageDialog()) {
            initImageDialog();

            if (mUploadMessageListener != null) {
                mUploadMessageListener.setUploadMessage(uploadMsgs);
            }
        }
    }

    /**
     * Calls permissions first to set mPermissionsBool, then builds the chooser on first use
     * (untitled, at the bottom of the screen, with the headDlgStyle animation) and shows it.
     * Returns true only when mPermissionsBool ended up set, which is also the only case in which
     * the chooser is shown.
     */
    public boolean initImageDialog() {
        boolean mReturn = false;

        permissions();
        if (mPermissionsBool) {
            if (mChooseHandler == null) {
                mChooseHandler = new ChooseHandler(this);
            }

            if (mDialog == null) {
                mDialog = new UploadImgDialog(mParentActivity, mChooseHandler);
                mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Window window = mDialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.headDlgStyle);
            }

            showChooseDialog();
            mReturn = true;
        }

        return mReturn;
    }

    private void showChooseDialog() {
        if (mDialog != null) {
            mDialog.show();
            // Applied after show so the dialog spans the full screen width, with its height fitted
            // to its content.
            mDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private void dimissChooseDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * 页面卸载前的确认直接通过
     */
    @Override
    public boolean onJsBeforeUnload(final WebView webView, final String url, final String message, final JsResult result) {
        // Every beforeunload prompt is confirmed without showing it, so a page can never block
        // navigation away from it.
        result.confirm();
        return true;
    }

    /**
     * Static, and holding only a weak reference, so queued messages do not keep the client, and
     * through it the activity, from being collected.
     */
    public static class ChooseHandler extends Handler {
        protected final WeakReference<BridgeWebChromeClient> mReference;

        public ChooseHandler(BridgeWebChromeClient handler) {
            mReference = new WeakReference<BridgeWebChromeClient>(handler);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BridgeWebChromeClient bridgeWebChromeClient = mReference.get();

            // Message codes from the dialog: 1 opens the gallery, 2 opens the camera and 12
            // cancels. Other codes are ignored.
            switch (msg.what) {
                case 1:
                    bridgeWebChromeClient.openGallery();
                    break;
                case 2:
                    bridgeWebChromeClient.openCamera();
                    break;
                case 12:
                    bridgeWebChromeClient.cancelChooseDialog();
                    break;
            }
        }
    }

    /**
     * Answering each stored callback with null tells the WebView the selection was cancelled, so
     * the page can ask for a file again. This requires mUploadMessageListener to be set.
     */
    private void cancelChooseDialog() {
        dimissChooseDialog();

        if (mUploadMessageListener.getUploadMessage() != null) {
            mUploadMessageListener.getUploadMessage().onReceiveValue(null);
        }

        if (mUploadMessageListener.getUploadMessages() != null) {
            mUploadMessageListener.getUploadMessages().onReceiveValue(null);
        }
    }

    public void setParentActivity(Activity aActivity) {
        mParentActivity = aActivity;
    }

    /**
     * 清空引用
     */
    public void clear() {
        if (mProgressListener != null) {
            mProgressListener = null;
        }

        if (mChooseHandler != null) {
            // Pending dialog messages are removed before the handler is dropped, so none reach
            // this client after clearing.
            mChooseHandler.removeCallbacksAndMessages(null);
            mChooseHandler = null;
        }

        if (mParentActivity != null) {
            mParentActivity = null;
        }

        if (mUploadMessageListener != null) {
            mUploadMessageListener = null;
        }

    }

    /**
     * Does the same as cancelChooseDialog without touching the dialog, and likewise requires
     * mUploadMessageListener to be set.
     */
    public void clearUploadMessage() {
        if (mUploadMessageListener.getUploadMessage() != null) {
            mUploadMessageListener.getUploadMessage().onReceiveValue(null);
        }

        if (mUploadMessageListener.getUploadMessages() != null) {
            mUploadMessageListener.getUploadMessages().onReceiveValue(null);
        }
    }
}
