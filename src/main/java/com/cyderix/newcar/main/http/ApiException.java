package com.cyderix.newcar.main.http;

import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.config.ErrorCode;

public class ApiException extends RuntimeException {

    public ApiException(int resultCode, String msg) {
        this(getApiExceptionMessage(resultCode, msg));
    }

    /**
     * 由于链接超时、服务器问题导致的异常 系统提供的，多用于断网
     * @param detailMessage     异常内容 如断网、服务器宕机
     */
    public ApiException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * 重写 重新拼装异常信息内容 Code + "|" + Message
     * @param code      错误码
     * @param message   错误信息
     * @return          包含错误码和错误信息的字符串
     */
    private static String getApiExceptionMessage(int code, String message) {
        // 默认为网络异常 转换为本地语言
        if (code == ErrorCode.ERROR.toInt()) {
            return String.valueOf(code) + "|" + YXCarLoanApp.getAppContext().getString(R.string.err_no_network);
        } else {
            return String.valueOf(code) + "|" + message;
        }
    }
}
