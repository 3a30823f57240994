package com.talrinor.wepay.request;

/**
 * 请求标记
 * 
 */

public interface RequestMarker {
}
