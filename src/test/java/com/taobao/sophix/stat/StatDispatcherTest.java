/*
 * Hot-patch statistics: the patch manager, set up by the app in attachBaseContext, reports its
 * load result as a PatchStat through StatDispatcher to the stat callback. The app's start runs
 * before a test can set the callback, so the load is run again as the app configured it.
 */
package com.taobao.sophix.stat;

import com.taobao.sophix.SophixManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StatDispatcherTest {

    @After
    public void dropListener() {
        StatDispatcher.setListener(null);
    }

    @Test
    public void patchLoadResultReachesTheStatCallback() {
        final List<PatchStat> stats = new ArrayList<PatchStat>();
        StatDispatcher.setListener(new PatchStatCallback() {
            @Override
            public void onPatchStat(PatchStat stat) {
                stats.add(stat);
            }
        });
        SophixManager.getInstance().initialize();

        assertEquals(1, stats.size());
        PatchStat stat = stats.get(0);
        assertEquals(0, stat.path);
        assertEquals("no patch loaded", stat.status);
        assertEquals(0, stat.errorCode);
    }
}
