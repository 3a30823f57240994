package com.talrinor.wepay.request;

import com.talrinor.wepay.env.AppConfig;

/**
 * URL工具
 */
public final class UrlUtils {
	
	/**
	 * URL前置
	 *
	 * @param path URL路径
	 * @return 拼接URL
	 */
	public static String prefixUrl (final String path) {
		return new StringBuilder(String.valueOf(AppConfig.urlPrefix)).append(path).toString();
	}
}
