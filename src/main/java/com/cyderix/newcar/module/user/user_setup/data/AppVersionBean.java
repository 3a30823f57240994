/*
 * Carries the version-check data that AppVersionService returns wrapped in a BaseHttpResult: the
 * current and upgrade version strings, a message, a package URL and two int values, forcibly and
 * type. It is a mutable holder whose setters store each value exactly as given, with no checks or
 * conversions.
 */
package com.cyderix.newcar.module.user.user_setup.data;

public class AppVersionBean {
    private String currentVersion;
    private int forcibly;
    private String message;
    private int type;
    private String packageUrl;
    private String upgradeVersion;

    /**
     * Leaves every field at its default, null for the strings and 0 for the ints, until the
     * setters fill them.
     */
    public AppVersionBean() {
    }

    public AppVersionBean(String currentVersion, int forcibly, String message, int type, String packageUrl, String upgradeVersion) {
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public int getForcibly() {
        return forcibly;
    }

    public void setForcibly(int forcibly) {
        this.forcibly = forcibly;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPackageUrl() {
        return packageUrl;
    }

    public void setPackageUrl(String packageUrl) {
        this.packageUrl = packageUrl;
    }

    public String getUpgradeVersion() {
        return upgradeVersion;
    }

    public void setUpgradeVersion(String upgradeVersion) {
        this.upgradeVersion = upgradeVersion;
    }


}
