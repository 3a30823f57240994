/*
 * Stand-in for com.taobao.sophix.listener.PatchLoadStatusListener of Aliyun Sophix: told the
 * result of a patch load (mode, result code, message, version of the patch handled).
 */
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
