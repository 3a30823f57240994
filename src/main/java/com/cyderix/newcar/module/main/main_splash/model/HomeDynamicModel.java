/*
 * Keeps one process-wide list of HomeDynamic entries in a singleton that is created eagerly and
 * reached only through getInstance. The setter swaps in a whole new list reference and ignores
 * null. Readers either look up the first entry with a matching tag id or get the live list itself,
 * so every caller shares, and can change, the same list.
 */
package com.cyderix.newcar.module.main.main_splash.model;

import com.cyderix.newcar.module.main.main_splash.data.HomeDynamic;

import java.util.ArrayList;
import java.util.List;

public class HomeDynamicModel {


    private static HomeDynamicModel instance = new HomeDynamicModel();

    private List<HomeDynamic> homeDynamic = new ArrayList<>();

    private HomeDynamicModel() {

    }

    public static HomeDynamicModel getInstance() {
        return instance;
    }

    /**
     * 通过id获取HomeDynamic
     */
    public HomeDynamic getHomeDynamic(int keyId) {
        HomeDynamic curHomeDynamic = null;
        if (homeDynamic.size() != 0) {
            for (HomeDynamic ohomeDynamic : homeDynamic) {
                // Returns the first match in list order. An empty list or an id with no match
                // gives null.
                if (ohomeDynamic.getTagId() == keyId) {
                    curHomeDynamic = ohomeDynamic;
                    return curHomeDynamic;
                }
            }
            return curHomeDynamic;
        }
        return curHomeDynamic;
    }


    public List<HomeDynamic> getHomeDynamicList() {
        return homeDynamic;
    }

    public boolean isExist() {
        return homeDynamic.size() != 0;
    }

    /**
     * A null argument keeps the previous list rather than clearing it. A non-null list is stored
     * by reference.
     */
    public void setHomeDynamic(List<HomeDynamic> homeDynamic) {
        if (homeDynamic != null) {
            this.homeDynamic = homeDynamic;
        }
    }


}
