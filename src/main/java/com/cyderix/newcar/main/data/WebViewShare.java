/*
 * Plain mutable holder for share details: title, description, url, two image fields, package name,
 * down-payment text, a page id and an array of app names. Each field has a getter and setter that
 * store or return the value with no checks.
 */
package com.cyderix.newcar.main.data;

/**
 * 试算结果界面分享的。
 */
public class WebViewShare {
    /**
     * All string fields stay null until their setter is called, and no setter rejects null or
     * empty values.
     */
    private String carSerialShowName;
    private String des;
    private String downPayments;
    private String img;
    private String imgSrc;
    private String packageName;
    /**
     * An int, so it reads as 0 until setPageId is called.
     */
    private int pageId;
    /**
     * C-style array declaration; the getter and setter pass the same array reference, so a
     * caller's later changes to it show up here.
     */
    private String shareApp[];
    private String title;
    private String url;

    public String getCarSerialShowName() {
        return carSerialShowName;
    }

    public void setCarSerialShowName(String carSerialShowName) {
        this.carSerialShowName = carSerialShowName;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getDownPayments() {
        return downPayments;
    }

    public void setDownPayments(String downPayments) {
        this.downPayments = downPayments;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public void setImgSrc(String imgSrc) {
        this.imgSrc = imgSrc;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getPageId() {
        return pageId;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public String[] getShareApp() {
        return shareApp;
    }

    public void setShareApp(String[] shareApp) {
        this.shareApp = shareApp;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
