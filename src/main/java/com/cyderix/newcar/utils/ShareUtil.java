/*
 * Builds the texts, link and image for a share dialog and reacts to what the dialog reports back.
 * Each constructor fills one ShareConfig from one source: fixed promotional texts, data from a web
 * page, new-car list data or new-car product details. The static text builders and the monthly
 * formatter supply the wording and amounts. The caller must construct first and then call
 * showShareDialog, which passes the stored config and the weakly held activity to a ShareDialog
 * and registers this object as its listener. A success callback shows a toast and dispatches on
 * the share type.
 */
package com.cyderix.newcar.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.car.data.Car;
import com.cyderix.newcar.main.data.WebViewShare;
import com.cyderix.newcar.module.new_car.product_details.data.NewCarProductDetails;
import com.cyderix.newcar.module.new_car.product_list.data.ProListData;
import com.cyderix.newcar.module.new_car.product_list.data.ProListIntroduce;
import com.cyderix.newcar.view.ShareDialog;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;

/**
 * Each instance holds a single config and the last dialog it opened, so a new share needs a new
 * instance or a new showShareDialog call.
 */
public class ShareUtil implements ShareDialog.OnShareSuccessListener {

    public static final String Url = "http://img.share-cdn.example/app/share_icon.png";

    private static final String TAG = ShareUtil.class.getSimpleName();
    /**
     * A weak reference so a pending dialog callback does not keep the activity alive; get() can
     * return null once the activity is gone.
     */
    private WeakReference<Activity> mContext;
    private boolean mIsWeiBo;
    private ShareDialog mDialog;
    /**
     * Filled by exactly one constructor path and read only by showShareDialog; it stays null when
     * a constructor returns early.
     */
    private ShareConfig mConfig;

    /**
     * 跳转分享
     *
     * @param type  类型
     * @param share 需要分享的内容
     */
    public ShareUtil(Context context, int type, WebViewShare share) {
        // The cast means the context passed in must be an Activity, or a ClassCastException is
        // thrown here.
        mContext = new WeakReference<Activity>((Activity) context);
        // Unknown types fall through to the plain web-page share, which reads title, description,
        // image and url from the WebViewShare object.
        switch (type) {
            case ShareConfig.OneLevelShareType.TYPE_GO_LIST:
                goListShare();
                break;
            case ShareConfig.OneLevelShareType.TYPE_GO_DETAIL:
                goDetailsShare(share);
                break;
            case ShareConfig.OneLevelShareType.TYPE_CAI_LOAN:
                CarLoanShare();
                break;
            default:
                webShare(share);
                break;
        }
    }

    /**
     * 其他分享
     *
     * @param type  类型
     * @param netUrl 需要分享的内容的网络地址
     */
    public ShareUtil(Context context, int type, String netUrl) {
        mContext = new WeakReference<Activity>((Activity) context);
        // shareType is always TYPE_GO_LIST here, whatever type was passed, so onShareSuccess does
        // no type-specific dispatch for these shares.
        ShareConfig config = new ShareConfig();
        config.shareType = ShareConfig.OneLevelShareType.TYPE_GO_LIST;
        // Only TYPE_KAIZOUBA_HOME and TYPE_APP_SHARE set the WeChat title and text; for any other
        // type they stay unset before being copied below.
        switch (type) {
            case ShareConfig.OneLevelShareType.TYPE_KAIZOUBA_HOME:
                config.titleWechat = "1成首付开走吧，年年新车任性换";
                config.textWechat = "低资金门槛+低还款压力+灵活分期";
                break;
            case ShareConfig.OneLevelShareType.TYPE_APP_SHARE:
                config.titleWechat = "乐选新车";
                config.textWechat = "1成首付起买新车，低月供轻松贷，乐选新车享不尽的优惠！";
                break;
        }
        config.picUrl = Url;
        config.netUrl = netUrl;
        // The WeChat title and text are reused for Moments and QQ, and the Weibo text joins title,
        // newline, text and url with no separator before the url.
        config.titleWechatMoments = config.titleWechat;
        config.titleQQ = config.titleWechat;
        config.textQQ = config.textWechat;
        config.textWebo = config.titleWechat + "\n" + config.textWechat + config.netUrl;
        mConfig = config;
    }

    /**
     * 新车列表分享构造函数
     */
    public ShareUtil(Context context, ProListIntroduce detail, ProListData data, String imgUrl) {
        mContext = new WeakReference<Activity>((Activity) context);
        // When either argument is null, no config is built and mConfig stays null.
        if (detail != null && data != null) {
            ShareConfig config = new ShareConfig();
            config.shareType = ShareConfig.OneLevelShareType.TYPE_NEW_CAR_LIST;
            // Double.valueOf yields a Double, so the double overload is chosen and the amount is
            // printed as Java formats a double followed by 万; for example, 3.5 gives "…首付只要3.5万".
            config.titleWechat = getNewCarListWeChatTitle(detail.getCarSerialShowName(), Double.valueOf(data.getDownPayment()));
            config.textWechat = getCommonDescription();
            config.netUrl = detail.getShareLink();
            config.picUrl = detail.getShareImgUrl();
            config.titleWechatMoments = config.titleWechat;
            config.titleQQ = config.titleWechat;
            config.textQQ = getCommonDescription();
            config.textWebo = config.titleWechat + "\n" + getCommonDescription() + detail.getShareLink();
            mConfig = config;
        }
    }

    /**
     * 新车详情分享构造函数(有数据分享)
     */
    public ShareUtil(Context context, Car car, NewCarProductDetails details) {
        // This check runs before mContext is assigned, so an early return leaves both mContext and
        // mConfig null.
        if (car == null || details == null) {
            return;
        }
        mContext = new WeakReference<Activity>((Activity) context);
        ShareConfig config = new ShareConfig();
        config.shareType = ShareConfig.OneLevelShareType.TYPE_NEW_CAR_DETAIL;
        double downPayment;
        // The down payment shown depends on the repayment way. For way 16 it is total cost plus
        // down payment, plus the security deposit when the package type is 37. For way 17 it is
        // down payment plus deposit. Otherwise it is the down payment alone. Example: way 16, cost
        // 5000, down payment 20000, package 37, deposit 3000 gives 28000, shown as 2.80万.
        if (details.getRepaymentWay() == 16) {
            downPayment = details.getTotalCost() + details.getDownPaymentAmount();
            if (details.getPackageType() == 37) {
                downPayment += details.getSecurityDepositAmount();
            }
        } else if (details.getRepaymentWay() == 17) {
            downPayment = details.getDownPaymentAmount() + details.getSecurityDepositAmount();
        } else {
            downPayment = details.getDownPaymentAmount();
        }
        // Both amounts go through monthly, so they are rounded and switch to 万 only above 10000.
        config.titleWechat = getNewCarDetailsWeChatTitle(downPayment, details.getMonthlyPayment(), car.getCarSerialShowName());
        config.textWechat = getCommonDescription();
        config.titleWechatMoments = config.titleWechat;
        config.titleQQ = config.titleWechat;
        config.netUrl = details.getShareLink();
        config.picUrl = details.getShareImgUrl();
        config.textQQ = getCommonDescription();
        config.textWebo = config.titleWechat + "\n" + getCommonDescription() + details.getShareLink();
        mConfig = config;
    }

    /**
     * 车贷分享
     */
    private void CarLoanShare() {
        ShareConfig config = new ShareConfig();
        config.shareType = ShareConfig.OneLevelShareType.TYPE_CAI_LOAN;
        config.titleWechat = getCarLoanWeChatTitle();
        config.textWechat = getCarLoanWeChatText();
        config.titleWechatMoments = getCarLoanWeChatMomentsTitle();
        config.titleQQ = getCarLoanQQTitle();
        config.textQQ = getCarLoanQQText();
        config.netUrl = "http://carloan.m.demo-auto.example/?source=2654";
        config.picUrl = "http://img.share-cdn.example/app/share_icon.png";
        // The Weibo text embeds the share url in the middle, before the fixed sign-off suffix.
        config.textWebo = getCarLoanWeboText(config.netUrl);
        mConfig = config;
    }

    /**
     * 车贷分享的分享成功回调
     *
     * @param action 分享渠道
     */
    private void doShareCarLoan(int action) {
        switch (action) {
            default:
                break;
        }
    }

    /**
     * 新车详情分享的分享成功回调
     *
     * @param action 分享渠道
     */
    private void doShareNewCarDetail(int action) {
        switch (action) {
            default:
                break;
        }
    }

    /**
     * 新车列表分享的分享成功回调
     *
     * @param action 分享渠道
     */
    private void doShareNewCarList(int action) {
        switch (action) {
            default:
                break;
        }
    }

    /**
     * 旧车详情分享的分享成功回调
     *
     * @param action 分享渠道
     */
    private void doShareUsedCarDetail(int action) {
        switch (action) {
            default:
                break;
        }
    }

    /**
     * 获取车贷QQ分享信息内容
     */
    public static String getCarLoanQQText() {
        return "安途车抵贷月费率低至0.77%，专业评估，车况良好额度估值可达90%呦，还有更多优惠等着你！";
    }

    /**
     * 获取车贷QQ分享信息标题
     */
    public static String getCarLoanQQTitle() {
        return "我刚刚在安途车贷申请了车抵贷，在线评估更方便！";
    }

    /**
     * 获取车贷微信朋友圈分享标题
     */
    public static String getCarLoanWeChatMomentsTitle() {
        return "安途车抵贷月费率低至0.77%，专业评估，车况良好额度估值可达90%呦，还有更多优惠等着你！";
    }

    /**
     * 获取车贷微信分享信息内容
     */
    public static String getCarLoanWeChatText() {
        return "安途车抵贷月费率低至0.77%，专业评估，车况良好额度估值可达90%呦，还有更多优惠等着你！";
    }

    /**
     * 获取车贷微信分享标题
     */
    public static String getCarLoanWeChatTitle() {
        return "我刚刚在安途车贷申请了车抵贷，在线评估更方便！";
    }

    /**
     * 获取车贷微博分享信息内容
     */
    public static String getCarLoanWeboText(String shareUrl) {
        return "#安途车贷#我刚刚在安途车贷申请了车抵贷，在线评估快捷更方便，月费率低至0.77%，专业评估，车况良好额度估值可达90%呦，还有更多优惠等着你！"
                + shareUrl + " 来自@安途车贷平台";
    }

    /**
     * 获取通用分享内容<br/>
     */
    public static String getCommonDescription() {
        return "1成首付起买新车，低月供轻松贷，乐选新车享不尽的优惠！";
    }

    /**
     * 获取开走吧详情页QQ分享信息内容
     */
    public static String getGoDetailsQQText(String plazaId) {
        return "首付仅需1成，年年开新车哦";
    }

    /**
     * 获取开走吧详情页QQ分享信息标题
     */
    public static String getGoDetailsQQTitle(String downPayment, String carName) {
        // Null arguments are replaced by empty strings so the text never contains the word "null";
        // the same rule is used by the other builders that take names or urls.
        if (downPayment == null) {
            downPayment = "";
        }
        if (carName == null) {
            carName = "";
        }
        return "首付" + downPayment + "，" + carName + "开回家，快来看下吧~";
    }

    /**
     * 获取开走吧详情页微信朋友圈分享信息标题
     */
    public static String getGoDetailsWeChatMomentsTitle(String downPayment, String carName) {
        if (downPayment == null) {
            downPayment = "";
        }
        if (carName == null) {
            carName = "";
        }
        return "首付" + downPayment + "，" + carName + "开回家，帮我看下吧~";
    }

    /**
     * 获取开走吧详情页微信分享信息内容
     */
    public static String getGoDetailsWeChatText(String carDetail) {
        return "首付仅需1成，年年开新车哦";
    }

    /**
     * 获取开走吧详情页微信分享信息标题
     */
    public static String getGoDetailsWeChatTitle(String downPayment, String carName) {
        if (downPayment == null) {
            downPayment = "";
        }
        if (carName == null) {
            carName = "";
        }
        return "首付" + downPayment + "，" + carName + "开回家，快来看下吧~";
    }

    /**
     * 获取开走吧详情页微博分享信息内容
     */
    public static String getGoDetailsWeboText(String downPayment, String carName, String shareUrl) {
        if (downPayment == null) {
            downPayment = "";
        }
        if (carName == null) {
            carName = "";
        }
        if (shareUrl == null) {
            shareUrl = "";
        }
        return "首付" + downPayment + "，" + carName + "开回家，帮我看下吧~（分享来自@安途车贷平台）" + shareUrl;
    }

    /**
     * 获取开走吧列表页QQ分享信息内容
     */
    public static String getGoListQQText() {
        return "低资金门槛 + 低还款压力 + 灵活分期";
    }

    /**
     * 获取开走吧列表页QQ分享信息标题
     */
    public static String getGoListQQTitle() {
        return "1成首付开走吧，年年新车任性换！";
    }

    /**
     * 获取开走吧列表页微信朋友圈分享信息标题
     */
    public static String getGoListWeChatMomentsTitle() {
        return "1成首付开走吧，年年新车任性换！";
    }

    /**
     * 获取开走吧列表页微信分享信息内容
     */
    public static String getGoListWeChatText() {
        return "低资金门槛 + 低还款压力 + 灵活分期";
    }

    /**
     * 获取开走吧列表页微信分享信息标题
     */
    public static String getGoListWeChatTitle() {
        return "1成首付开走吧，年年新车任性换！";
    }

    /**
     * 获取开走吧列表页微博分享信息内容
     */
    public static String getGoListWeboText(String shareUrl) {
        return "1成首付开走吧，年年新车任性换！（分享来自@安途车贷平台）" + shareUrl;
    }

    /**
     * 获取新车详情页QQ分享信息内容
     */
    public static String getNewCarDetailsQQText(double monthlyPayment, String carName) {
        if (carName == null) {
            carName = "";
        }
        return "我在安途车贷发现一辆" + carName + "，首付只要" + monthly(monthlyPayment) + "，帮我看下吧！";
    }

    /**
     * 获取新车详情页QQ分享信息标题
     */
    public static String getNewCarDetailsQQTitle() {
        return "亲，求助攻哦~";
    }

    /**
     * 获取新车详情页微信分享信息内容
     */
    public static String getNewCarDetailsWeChatText(String secondTitle, String secondContent, double monthlyPayment) {
        String title = "";
        // The bracketed prefix is added only when Utils.isStringNull is false for both parts;
        // otherwise the result begins directly with "，".
        if (!Utils.isStringNull(secondTitle) && !Utils.isStringNull(secondContent)) {
            title = secondTitle + "(" + secondContent + ")";
        }
        return title + "，分期额度" + monthly(monthlyPayment) + "，还款灵活哦！";
    }

    /**
     * 获取新车详情页微信分享信息标题
     */
    public static String getNewCarDetailsWeChatTitle(double downPayment, double monthlyPayment,
                                                     String carName) {
        if (carName == null) {
            carName = "";
        }
        // The name comes first, then the down payment and monthly payment, each formatted by
        // monthly; for example, 30000 and 2500.4 give "…首付只要3.00万，月供2500元".
        return carName + "开回家,首付只要" + monthly(downPayment) + "，月供" + monthly(monthlyPayment);
    }

    /**
     * 获取新车详情页微博分享信息内容
     */
    public static String getNewCarDetailsWeboText(double downPayment, double monthlyPayment,
                                                  String carName) {
        if (carName == null) {
            carName = "";
        }
        return "我在安途车贷发现一辆" + carName + "，首付" + monthly(downPayment) + "，月供只要"
                + monthly(monthlyPayment) + "，帮我看下！（分享来自@安途车贷平台）";
    }

    /**
     * 获取新车列表页QQ分享信息内容
     */
    public static String getNewCarListQQText(double downPayment, String carName) {
        if (carName == null) {
            carName = "";
        }
        // Unlike the detail builders, the list builders append the raw double followed by 万, so 3
        // prints as "3.0万".
        return "我在安途车贷发现一辆" + carName + "，首付只要" + downPayment + "万，帮我看下吧！";
    }

    /**
     * 获取新车列表页QQ分享信息标题
     */
    public static String getNewCarListQQTitle() {
        return "亲，求助攻哦~";
    }

    /**
     * 获取新车列表页微信朋友圈分享信息标题
     */
    public static String getNewCarListWeChatMomentsTitle(double downPayment, String carName) {
        if (carName == null) {
            carName = "";
        }
        return "首付" + downPayment + "万，" + carName + "开回家，帮我看下吧~";
    }

    /**
     * 获取新车列表页微信分享信息标题
     */
    public static String getNewCarListWeChatTitle(String shareCarName, double averageDownPayment) {
        String carName = shareCarName;
        if (carName == null) {
            carName = "";
        }
        return carName + "开回家，首付只要" + averageDownPayment + "万";
    }

    /**
     * 获取新车列表页微信分享信息标题
     */
    public static String getNewCarListWeChatTitle(String shareCarName, String averageDownPayment) {
        String carName = shareCarName;
        if (carName == null) {
            carName = "";
        }
        // This overload appends the down-payment string as given, with no unit added.
        return carName + "开回家，首付只要" + averageDownPayment;
    }

    /**
     * 获取新车列表页微博分享信息内容
     */
    public static String getNewCarListWeboText(double downPayment, String carName) {
        if (carName == null) {
            carName = "";
        }
        return "我在安途车贷发现一辆" + carName + "，首付" + downPayment + "万，帮我看下！（分享来自@安途车贷平台）";
    }

    /**
     * 获取旧车详情页QQ分享信息内容
     */
    public static String getUsedCarDetailsQQText(double monthlyPayment, String carName) {
        if (carName == null) {
            carName = "";
        }
        return "我在安途车贷发现一辆" + carName + "，首付只要" + monthly(monthlyPayment) + "，帮我看下吧！";
    }

    /**
     * 获取旧车详情页QQ分享信息标题
     */
    public static String getUsedCarDetailsQQTitle() {
        return "亲，求助攻哦~";
    }

    /**
     * 获取旧车详情页微信分享信息内容
     */
    public static String getUsedCarDetailsWeChatText(String secondTitle, String
            secondContent, double monthlyPayment) {
        String title = "";
        if (!Utils.isStringNull(secondTitle) && !Utils.isStringNull(secondContent)) {
            title = secondTitle + "(" + secondContent + ")";
        }
        return title + "，分期额度" + monthly(monthlyPayment) + "，还款灵活哦！";
    }

    /**
     * 获取旧车详情页微信分享信息标题
     */
    public static String getUsedCarDetailsWeChatTitle(double monthlyPayment, double
            installmentAmount, String carName) {
        if (carName == null) {
            carName = "";
        }
        // The empty string literal in the middle adds nothing; the car name follows the comma
        // directly.
        return "首付" + monthly(monthlyPayment) + "，月供" + monthly(installmentAmount)
                + "，" + "" + carName + "开回家，帮我看下吧~";
    }

    /**
     * 获取旧车详情页微博分享信息内容
     */
    public static String getUsedCarDetailsWeboText(double monthlyPayment, double
            installmentAmount, String carName) {
        if (carName == null) {
            carName = "";
        }
        return "我在安途车贷发现一辆" + carName + "，首付" + monthly(monthlyPayment) + "，月供只要"
                + monthly(installmentAmount) + "，帮我看下！（分享来自@安途车贷平台）";
    }

    /**
     * 开走吧详情页的分享
     *
     * @param share 需要分享的内容
     */
    private void goDetailsShare(WebViewShare share) {
        if (share == null) {
            return;
        }
        ShareConfig config = new ShareConfig();
        config.shareType = ShareConfig.OneLevelShareType.TYPE_GO_DETAIL;
        // The title is taken from the new-car list builder, and the text reuses the go-list title
        // rather than a description.
        config.titleWechat = getNewCarListWeChatTitle(share.getCarSerialShowName(), share.getDownPayments());
        config.textWechat = getGoListWeChatTitle();
        config.titleWechatMoments = config.titleWechat;
        config.titleQQ = config.titleWechat;
        config.textQQ = config.textWechat;
        // The page url is passed through StrUtil.replaceStringParam with "source" and "2654", and
        // then "&from=" and the channel suffix are appended; when getChannelNumner returns empty,
        // the url ends in "from=".
        config.netUrl = StrUtil.replaceStringParam(share.getUrl(), "source", "2654") + "&from=" + getChannelNumner();
        config.textWebo = config.titleWechat + "\n" + config.textWechat + config.netUrl;
        config.picUrl = share.getImgSrc();
        mConfig = config;
    }

    /**
     * 开走吧列表页的分享
     */
    private void goListShare() {
        ShareConfig config = new ShareConfig();
        config.shareType = ShareConfig.OneLevelShareType.TYPE_GO_LIST;
        config.titleWechat = getGoListWeChatTitle();
        config.textWechat = getGoListWeChatText();
        config.titleWechatMoments = getGoListWeChatMomentsTitle();
        config.titleQQ = getGoListQQTitle();
        config.textQQ = getGoListQQText();
        // Like goDetailsShare, this appends the channel suffix from getChannelNumner, so the link
        // changes with the app channel.
        config.netUrl = "http://drive.m.demo-auto.example/www/?hidetype=7&channel=2476&source=2654&from=" + getChannelNumner();
        config.textWebo = config.titleWechat + "\n" + config.textWechat + config.netUrl;
        config.picUrl = "http://img.share-cdn.example/app/share_icon.png";
        mConfig = config;
    }

    private String money(double number) {
        return new DecimalFormat("0.00").format(number / 10000) + "万";
    }

    /**
     * 金额格式化，超过一万时以万为单位
     */
    public static String monthly(double number) {
        // Math.round returns a long, which is stored back into the double, so every later step
        // works on a whole number.
        number = Math.round(number);
        DecimalFormat format = new DecimalFormat("0.00");
        // The threshold is strictly greater than 10000, so 10000 gives "10000元", 10000.6 rounds to
        // 10001 and gives "1.00万", and 125000 gives "12.50万".
        return number > 10000 ? format.format(number / 10000) + "万" : (int) (number) + "元";
    }

    /**
     * 普通网页的分享
     */
    private void webShare(WebViewShare share) {
        if (share == null) {
            return;
        }
        // Missing fields are filled in on the caller's WeakViewShare object itself, so these
        // defaults are visible to the caller after construction.
        if (TextUtils.isEmpty(share.getTitle())) {
            share.setTitle("");
        }
        if (TextUtils.isEmpty(share.getImg())) {
            share.setImg("http://img.share-cdn.example/app/share_icon.png");
        }
        if (TextUtils.isEmpty(share.getDes())) {
            share.setDes("");
        }
        ShareConfig config = new ShareConfig();
        config.shareType = ShareConfig.OneLevelShareType.TYPE_WEB;
        config.titleWechat = share.getTitle();
        config.textWechat = share.getDes();
        config.titleWechatMoments = share.getTitle();
        config.titleQQ = share.getTitle();
        config.textQQ = share.getDes();
        config.netUrl = share.getUrl();
        // The Weibo text is the description followed immediately by the url, with no title.
        config.textWebo = share.getDes() + share.getUrl();
        config.picUrl = share.getImg();
        mConfig = config;
    }

    public void dismissDialog() {
        // Any exception thrown by dismiss is printed and swallowed, so calling this is harmless
        // when no dialog was shown.
        try {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取渠道号。
     */
    public String getChannelNumner() {
        String appChannel = YXCarLoanApp.getInstance().getAppChannel();
        // The channel is split on underscores, and only a value with exactly two parts yields a
        // suffix: "abc_123" gives "123", while "abc" or "a_b_c" gives an empty string.
        String[] split = appChannel.split("_");
        if (split.length == 2) {
            return split[1];
        }
        return "";
    }

    public boolean isDialogShowing() {
        // Reports false when no dialog has been created yet; otherwise it reflects only the most
        // recent dialog.
        return mDialog != null ? mDialog.isShowing() : false;
    }

    @Override
    public void onShareError(String errMsg) {
        // mContext is null only after the detail constructor returned early; when the activity has
        // been collected, get() passes null to ToastUtils.
        if (mContext != null) {
            ToastUtils.show(mContext.get(), errMsg, 1);
        }
    }

    @Override
    public void onShareSuccess(int type, int action) {
        if (mContext != null) {
            ToastUtils.show(mContext.get(), "分享成功");
        }
        // The success toast is shown for every type before the dispatch; types not listed here,
        // such as TYPE_WEB and TYPE_GO_LIST, get only the toast.
        switch (type) {
            case ShareConfig.OneLevelShareType.TYPE_NEW_CAR_LIST:
                doShareNewCarList(action);
                break;
            case ShareConfig.OneLevelShareType.TYPE_NEW_CAR_DETAIL:
                doShareNewCarDetail(action);
                break;
            case ShareConfig.OneLevelShareType.TYPE_USED_CAR_DETAIL:
                doShareUsedCarDetail(action);
                break;
            case ShareConfig.OneLevelShareType.TYPE_CAI_LOAN:
                doShareCarLoan(action);
                break;
        }
    }

    /**
     * 显示分享选择对话框。
     */
    public void showShareDialog() {
        // Uses the COMMON dialog style; the overload below lets a caller choose another style.
        showShareDialog(ShareDialog.ShareDialogStyle.COMMON);
    }

    public void showShareDialog(ShareDialog.ShareDialogStyle style) {
        // Each call creates a new dialog that replaces the previous reference, so dismissDialog
        // and isDialogShowing then act only on this one.
        mDialog = new ShareDialog(mContext.get(), mConfig, style);
        // Registering this object is what routes onShareSuccess and onShareError back here.
        mDialog.setOnShareSuccessListener(this);
        mDialog.show();
    }

    /**
     * 分享配置类
     */
    public static class ShareConfig {
        /**
         * The builders in this class fill only shareType, the titles, the texts, netUrl and
         * picUrl; the other fields keep their defaults.
         */
        public Bitmap bitmap;
        public int fromWhere;
        public int icoShow;
        public String imgPath;
        public String netUrl;
        public String picUrl;
        public int position;
        public String[] shareApp;
        /**
         * Holds one of the OneLevelShareType constants, which are the values onShareSuccess
         * compares its type argument against.
         */
        public int shareType;
        public String textQQ;
        public String textWebo;
        public String textWechat;
        public String titleQQ;
        public String titleWechat;
        public String titleWechatMoments;

        /**
         * 分享位置
         */
        public class SharePosition {
            public static final int TOP = 3000;
        }

        /**
         * 一级分享类型
         */
        public class OneLevelShareType {
            /**
             * The values are compared as plain ints, so each must stay distinct from every other
             * constant in this class.
             */
            public static final int TYPE_APP_SHARE = 112;
            public static final int TYPE_CAI_LOAN = 102;
            public static final int TYPE_GO_DETAIL = 101;
            public static final int TYPE_GO_LIST = 100;
            public static final int TYPE_KAIZOUBA_HOME = 111;
            public static final int TYPE_NEW_CAR_DETAIL = 2;
            public static final int TYPE_NEW_CAR_LIST = 1;
            public static final int TYPE_USED_CAR_DETAIL = 3;
            public static final int TYPE_WEB = 4;
        }

    }

}
