/*
 * Public mutable fields holding one location: coordinates, city name and place name.
 */
package com.cyderix.newcar.main.data;

/**
 * 保存 定位数据 辅助类
 */
public class LocationMsg {
    public double latitude;
    public double longitude;
    public String cityname;
    public String placename;
}
