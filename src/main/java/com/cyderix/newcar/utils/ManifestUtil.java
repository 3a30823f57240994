/*
 * Reads a channel name from the installed package file itself. It opens the file at sourceDir as a
 * ZIP and takes the first entry whose path contains META-INF/channel_. It returns that entry name
 * with the marker removed. If no entry matches or the file cannot be read, a fixed default string
 * is returned.
 */
package com.cyderix.newcar.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ManifestUtil {

    public static final String START_FLAG = "META-INF/channel_";

    public static final String CHANNEL_TAG = "channel_tag";

    /**
     * 获取当前的渠道号
     */
    public static String getChannel(Context context) {
        ApplicationInfo appinfo = context.getApplicationInfo();
        String sourceDir = appinfo.sourceDir;
        // Returned as is when nothing matches or opening the ZIP throws, since the marker does not
        // occur in it.
        String ret = "default_908";
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                // Uses contains rather than startsWith, and only the first match in entry order
                // counts.
                if (entryName.contains(START_FLAG)) {
                    ret = entryName;
                    Logger.e(CHANNEL_TAG, "channel=" + entryName);
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the ZIP both after a match breaks the loop and after an
            // IOException.
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The marker has no regex metacharacters, so replaceAll removes it literally. For example,
        // "META-INF/channel_abc" becomes "abc".
        ret = ret.replaceAll(START_FLAG, "");
        return ret;
    }
}
