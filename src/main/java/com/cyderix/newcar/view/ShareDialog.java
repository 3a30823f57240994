/*
 * Shows a bottom-anchored share sheet that shares one web link or image to WeChat chat, WeChat
 * Moments, QQ or Sina Weibo through the Umeng ShareAction API. The constructor builds the view and
 * decides which entries to show from shareConfig.shareApp and from which client apps
 * Utils.isInstalled reports. It also builds toastString for the case where nothing can be shown. A
 * click runs one share method, which records the chosen target in type and starts the share with
 * shareListener. Umeng's callbacks then reach OnShareSuccessListener together with that type.
 * Callers should check isShow() before showing the dialog.
 */
package com.cyderix.newcar.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyderix.newcar.R;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.newcar.utils.ShareUtil;
import com.cyderix.newcar.utils.ToastUtils;
import com.cyderix.newcar.utils.Utils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareDialog extends Dialog implements Handler.Callback,
        View.OnClickListener {

    private static final String TAG = "ShareDialog";

    /**
     * These codes are stored in type and passed to onShareSuccess as shareDialogType, so the
     * listener can tell which target the user picked.
     */
    public static final int SHARE_TYPE_WX_FRIEND = 0;
    public static final int SHARE_TYPE_WX_MOMENT = 1;
    public static final int SHARE_TYPE_QQ = 2;
    public static final int SHARE_TYPE_QZONE = 3;
    public static final int SHARE_TYPE_SINA_WEIBO = 4;
    private ImageView close;
    private Context mContext;
    private LinearLayout mShareToQQFriend;
    private LinearLayout mShareToSinaWeibo;
    private LinearLayout mShareToWeixin;
    private LinearLayout mShareToWeixinCircle;
    private OnShareSuccessListener mOnShareSuccessListener;
    /**
     * Holds the link, titles, texts and image sources read by every share method, and the
     * shareType echoed back on success.
     */
    private ShareUtil.ShareConfig shareConfig;
    /**
     * Written by each share method before it starts sharing and read later by the async callbacks,
     * so it always names the most recently clicked target.
     */
    private int type = 0;
    /**
     * The message that isShow() toasts when every entry is hidden; coomShareDialog builds it from
     * a prefix, the names of missing apps and a suffix.
     */
    private String toastString = "";

    public static String actionToString(int action) {
        return "";
    }

    /**
     * The layout comes from the style enum; all setup happens in coomShareDialog, so the views
     * exist as soon as the constructor returns.
     */
    public ShareDialog(Context context, ShareUtil.ShareConfig shareConfig, ShareDialogStyle style) {
        super(context, R.style.TransparentDialog);
        coomShareDialog(context, shareConfig, style);
    }

    private boolean checkQQClient() {
        return Utils.isInstalled("com.tencent.mobileqq");
    }

    private boolean checkWeChatClient() {
        return Utils.isInstalled("com.tencent.mm");
    }

    private static boolean checkWeiboClient() {
        return Utils.isInstalled("com.sina.weibo");
    }

    /**
     * The inflated layout must contain the weixin, weibo, qq, wechat_circle and close ids, since
     * each lookup result is used later without a null check.
     */
    private void coomShareDialog(Context context, ShareUtil.ShareConfig shareConfig, ShareDialogStyle style) {
        this.mContext = context;
        toastString = "请安装";
        this.shareConfig = shareConfig;
        View view = LayoutInflater.from(context).inflate(style.getIntValue(),
                null);
        mShareToWeixin = ((LinearLayout) view.findViewById(R.id.weixin));
        mShareToSinaWeibo = ((LinearLayout) view.findViewById(R.id.weibo));
        mShareToQQFriend = ((LinearLayout) view.findViewById(R.id.qq));
        mShareToWeixinCircle = ((LinearLayout) view
                .findViewById(R.id.wechat_circle));
        close = ((ImageView) view.findViewById(R.id.close));
        setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The window width is taken from Utils.getScreenHeightDip and applied before the animation
        // and gravity are set.
        layoutParams.width = Utils.getScreenHeightDip(mContext);
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.headDlgStyle);
        // 80 is Gravity.BOTTOM, so the sheet sits at the bottom of the window and slides with
        // headDlgStyle.
        window.setGravity(80);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // A non-empty shareApp whitelist hides every entry first and then re-shows only those
        // listed whose client is installed; a null or empty array keeps the layout's defaults.
        if (null != shareConfig.shareApp && shareConfig.shareApp.length > 0) {
            mShareToWeixin.setVisibility(View.GONE);
            mShareToSinaWeibo.setVisibility(View.GONE);
            mShareToQQFriend.setVisibility(View.GONE);
            mShareToWeixinCircle.setVisibility(View.GONE);
            for (int i = 0; i < shareConfig.shareApp.length; i++) {
                // A space goes before every entry except the first.
                if (i != 0) {
                    toastString += " ";
                }
                // Null or empty entries append the generic client word instead of an app name, and
                // names other than weixin, weibo or qq match no case and change nothing. A single
                // "weixin" entry with WeChat installed makes both WeChat entries visible.
                if (!TextUtils.isEmpty(shareConfig.shareApp[i])) {
                    switch (shareConfig.shareApp[i]) {
                        case "weixin":
                            if (checkWeChatClient()) {
                                mShareToWeixin.setVisibility(View.VISIBLE);
                                mShareToWeixinCircle.setVisibility(View.VISIBLE);
                            } else {
                                toastString += "微信";
                            }
                            break;
                        case "weibo":
                            if (checkWeiboClient()) {
                                mShareToSinaWeibo.setVisibility(View.VISIBLE);
                            } else {
                                toastString += "微博";
                            }
                            break;
                        case "qq":
                            if (checkQQClient()) {
                                mShareToQQFriend.setVisibility(View.VISIBLE);
                            } else {
                                toastString += "QQ";
                            }
                            break;
                    }
                } else {
                    toastString += "客户端";
                }
            }
            // The suffix is appended even when every listed client is installed; toastString is
            // only shown when all entries end up hidden.
            toastString += "后再分享";
        } else {
            // Without a whitelist only QQ and WeChat are checked here, so the Weibo entry keeps
            // its layout visibility and is checked at click time in onClick.
            if (!checkQQClient()) {
                mShareToQQFriend.setVisibility(View.GONE);
            }
            if (!checkWeChatClient()) {
                mShareToWeixin.setVisibility(View.GONE);
                mShareToWeixinCircle.setVisibility(View.GONE);
            }
        }
        // Listeners are attached to all entries, including hidden ones, since a GONE view cannot
        // receive clicks.
        initListener();
    }

    private void initListener() {
        mShareToWeixinCircle.setOnClickListener(this);
        mShareToWeixin.setOnClickListener(this);
        mShareToSinaWeibo.setOnClickListener(this);
        mShareToQQFriend.setOnClickListener(this);
        close.setOnClickListener(this);
    }

    /**
     * All four share methods follow the same steps: record type, bail out if context or config is
     * missing, pick a thumbnail, build the media, then share only from a BaseAppCompatActivity.
     */
    private void shareCircleFriend() {
        // type is set before the null checks, so an early return still leaves it pointing at this
        // target.
        type = SHARE_TYPE_WX_MOMENT;
        if (null == mContext) {
            return;
        }
        if (null == shareConfig) {
            return;
        }
        UMImage image;
        // The thumbnail prefers a non-empty picUrl, then a supplied bitmap, and otherwise falls
        // back to a fixed default icon URL, so a share always carries an image.
        if (!TextUtils.isEmpty(shareConfig.picUrl)) {
            image = new UMImage(mContext, shareConfig.picUrl);//网络图片
        } else if (null != shareConfig.bitmap) {
            image = new UMImage(mContext, shareConfig.bitmap);//bitmap
        } else {
            image = new UMImage(mContext, "http://img.example/app/share_icon.png");
        }
        UMWeb web = new UMWeb(shareConfig.netUrl);
        web.setTitle(shareConfig.titleWechatMoments);//标题
        web.setThumb(image);  //缩略图
        // If the dialog was built with any other Context, no ShareAction is created, no callback
        // fires and the listener hears nothing.
        if (mContext instanceof BaseAppCompatActivity) {
            new ShareAction((Activity) mContext)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withMedia(web)
                    .setCallback(shareListener)
                    .share();
        }
    }

    private void shareQQFriend() {
        type = SHARE_TYPE_QQ;
        if (null == mContext) {
            return;
        }
        if (null == shareConfig) {
            return;
        }
        UMImage image;
        if (!TextUtils.isEmpty(shareConfig.picUrl)) {
            image = new UMImage(mContext, shareConfig.picUrl);//网络图片
        } else if (null != shareConfig.bitmap) {
            image = new UMImage(mContext, shareConfig.bitmap);//bitmap
        } else {
            image = new UMImage(mContext, "http://img.example/app/share_icon.png");
        }
        UMWeb web = new UMWeb(shareConfig.netUrl);
        web.setTitle(shareConfig.titleQQ);//标题
        web.setThumb(image);  //缩略图
        // Unlike Moments, the QQ and WeChat chat shares also attach a description beneath the
        // title.
        web.setDescription(shareConfig.textQQ);//描述
        if (mContext instanceof BaseAppCompatActivity) {
            new ShareAction((Activity) mContext)
                    .setPlatform(SHARE_MEDIA.QQ)
                    .withMedia(web)
                    .setCallback(shareListener)
                    .share();
        }
    }

    private void shareSinaWeibo() {
        type = SHARE_TYPE_SINA_WEIBO;
        if (null == mContext) {
            return;
        }
        if (null == shareConfig) {
            return;
        }
        UMImage image;
        if (!TextUtils.isEmpty(shareConfig.picUrl)) {
            image = new UMImage(mContext, shareConfig.picUrl);//网络图片
        } else if (null != shareConfig.bitmap) {
            image = new UMImage(mContext, shareConfig.bitmap);//bitmap
        } else {
            image = new UMImage(mContext, "http://img.example/app/share_icon.png");
        }
        // Weibo shares plain text plus the image rather than a UMWeb, so netUrl is not attached
        // here unless textWebo contains it.
        if (mContext instanceof BaseAppCompatActivity) {
            new ShareAction((Activity) mContext)
                    .setPlatform(SHARE_MEDIA.SINA)
                    .withText(shareConfig.textWebo)
                    .withMedia(image)
                    .setCallback(shareListener)
                    .share();
        }

    }

    private void shareWxFriend() {
        type = SHARE_TYPE_WX_FRIEND;
        if (null == mContext) {
            return;
        }
        if (null == shareConfig) {
            return;
        }
        UMImage image;
        if (!TextUtils.isEmpty(shareConfig.picUrl)) {
            image = new UMImage(mContext, shareConfig.picUrl);//网络图片
        } else if (null != shareConfig.bitmap) {
            image = new UMImage(mContext, shareConfig.bitmap);//bitmap
        } else {
            image = new UMImage(mContext, "http://img.example/app/share_icon.png");
        }
        UMWeb web = new UMWeb(shareConfig.netUrl);
        web.setTitle(shareConfig.titleWechat);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(shareConfig.textWechat);//描述
        if (mContext instanceof BaseAppCompatActivity) {
            new ShareAction((Activity) mContext)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(web)
                    .setCallback(shareListener)
                    .share();
        }
    }

    /**
     * Umeng calls these on share start, success, error and cancel; they only forward to
     * mOnShareSuccessListener, and a null listener makes each callback a no-op.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

            Log.d(TAG, "");
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {

                if (null != mOnShareSuccessListener) {
                    // shareConfig.shareType is passed through unchanged, together with the target
                    // recorded in type when the entry was clicked.
                    mOnShareSuccessListener.onShareSuccess(shareConfig.shareType, type);
                }

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (null != mOnShareSuccessListener) {
                // Errors and cancellations reach the same onShareError callback and differ only in
                // the message string.
                mOnShareSuccessListener.onShareError("分享失败");
            }
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

            if (null != mOnShareSuccessListener) {
                mOnShareSuccessListener.onShareError("分享已取消");
            }
        }
    };


    /**
     * arg1 selects the outcome: 1 reports success with the current type, 2 reports a failure
     * message, and 3 or any other value reports nothing.
     */
    @Override
    public boolean handleMessage(Message message) {
        actionToString(message.arg2);
        stop();
        switch (message.arg1) {
            default:
                break;
            case 3:
                if (null != mOnShareSuccessListener) {
                }
                break;
            case 2:
                if (null != mOnShareSuccessListener) {
                    mOnShareSuccessListener.onShareError("分享失败");
                }
                break;
            case 1:
                if (null != mOnShareSuccessListener) {
                    mOnShareSuccessListener.onShareSuccess(shareConfig.shareType,
                            type);
                }
                break;
        }
        // Returning false tells Handler the message was not fully consumed, so the Handler's own
        // handleMessage still runs.
        return false;
    }

    /**
     * When all four entries are GONE this toasts toastString and returns false; if any entry is
     * visible it returns true without a toast.
     */
    public boolean isShow() {//所有分享入口都隐藏时提示并返回false
        if (mShareToWeixin.getVisibility() == View.GONE
                && mShareToSinaWeibo.getVisibility() == View.GONE
                && mShareToQQFriend.getVisibility() == View.GONE
                && mShareToWeixinCircle.getVisibility() == View.GONE) {
            // Without a whitelist toastString still holds only the prefix set in coomShareDialog,
            // so the emptiness check passes and that prefix is what gets shown.
            if (!TextUtils.isEmpty(toastString)) {
                ToastUtils.show(mContext, toastString);//显示提示信息
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Entries are matched by view identity against the fields set in coomShareDialog.
     */
    @Override
    public void onClick(View v) {
        if (v == mShareToWeixinCircle) {
            shareCircleFriend();
        } else if (v == mShareToWeixin) {
            shareWxFriend();
        } else if (v == mShareToSinaWeibo) {
            // Weibo is re-checked at click time and shows a toast instead of sharing when the
            // client is missing; the other entries share without a check.
            if (checkWeiboClient()) {
                shareSinaWeibo();
            } else {
                ToastUtils.show(mContext, "亲，未安装该客户端，暂不能分享！");
            }
        } else if (v == mShareToQQFriend) {
            shareQQFriend();
        } else if (v == close) {
            this.dismiss();
        }
        // Every click ends by dismissing the dialog, so the share flow and its callbacks continue
        // after the sheet has closed.
        this.dismiss();
    }

    public void setOnShareSuccessListener(OnShareSuccessListener listener) {
        this.mOnShareSuccessListener = listener;
    }

    public void stop() {
    }

    /**
     * Each constant carries the layout resource that coomShareDialog inflates; COMMON is the only
     * style.
     */
    public enum ShareDialogStyle {
        COMMON(R.layout.dialog_shareto);

        private int mLayoutId;

        ShareDialogStyle(int id) {
            this.mLayoutId = id;
        }

        int getIntValue() {
            return mLayoutId;
        }
    }

    /**
     * Receives the outcome of a share; all callbacks arrive from shareListener or handleMessage.
     */
    public interface OnShareSuccessListener {

        /**
         * shareType is copied from ShareUtil.ShareConfig, and shareDialogType is one of the
         * SHARE_TYPE_ constants.
         */
        void onShareSuccess(int shareType, int shareDialogType);

        /**
         * 分享失败
         *
         * @param errorMsg
         */
        void onShareError(String errorMsg);
    }
}
