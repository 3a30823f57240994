/*
 * Defines int constants for insurance kinds, vehicle origin and glass class, plus empty
 * annotations kept only in source.
 */
package com.cyderix.newcar.module.user.calculator.insurance;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class InsuranceEnum {

    /**
     * 保险种类
     */
    public static final int ECONOMIC_INSURANCE = 1;//经济险
    public static final int BASIC_INSURANCE = 2;//基本车险
    /**
     * With CUSTOM_INSURANCE the kinds run from 0 to 3, and the full cover is 0.
     */
    public static final int ALL_INSURANCE = 0;//全险

    /**
     * 自定义保险索引
     */
    public static final int CUSTOM_INSURANCE = 3;


    /**
     * 保险类型
     */
    public static final int DOMESTIC = 0;//国产
    public static final int ENTRANCE = 1;//进口

    @Retention(RetentionPolicy.SOURCE)
    public @interface InsuranceTab {

    }

    /**
     * 玻璃类型
     */
    public static final int LESS_THAN_SIX = 0;//6座以下
    /**
     * These reuse the 0 and 1 of the origin constants, so a bare int does not show which group it
     * belongs to.
     */
    public static final int MORE_THAN_SIX = 1;//6座以上

    @Retention(RetentionPolicy.SOURCE)
    public @interface Glass {

    }

    /**
     * 座位数
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Seating {

    }
}
