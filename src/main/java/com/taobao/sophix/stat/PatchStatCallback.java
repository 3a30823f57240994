/*
 * Callback that receives each PatchStat forwarded by StatDispatcher.
 */
package com.taobao.sophix.stat;

public interface PatchStatCallback {

    void onPatchStat(PatchStat stat);

}
