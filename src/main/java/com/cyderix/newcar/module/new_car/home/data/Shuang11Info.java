/*
 * Wraps one activity description read from the "AcInfo" object: its name and type, an enabled flag
 * with a resource link and a return link, and a second small flag with its own resource link.
 * Callers reach all of it through acInfo, which is null when the key is absent.
 */
package com.cyderix.newcar.module.new_car.home.data;

import com.google.gson.annotations.SerializedName;

public class Shuang11Info {
    @SerializedName("AcInfo")
    private AcInfo acInfo;

    public AcInfo getAcInfo() {
        return acInfo;
    }

    public void setAcInfo(AcInfo acInfo) {
        this.acInfo = acInfo;
    }

    /**
     * An inner, not static, class, so manual creation needs an enclosing instance, as in info.new
     * AcInfo().
     */
    public class AcInfo {
        /**
         * The fields are package-private, not private, so classes in this package can read or set
         * them without the accessors.
         */
        @SerializedName("ActivityName")
        String activityName;
        @SerializedName("ActivityType")
        String activityType;
        /**
         * Both flags are false when their keys are missing, since boolean fields default to false.
         */
        @SerializedName("Enabled")
        boolean enabled;
        @SerializedName("ResUrl")
        String resUrl;
        @SerializedName("ReturnUrl")
        String returnUrl;
        /**
         * A separate flag with its own URL, independent of Enabled and ResUrl; nothing here ties
         * the two pairs together.
         */
        @SerializedName("SmallEnabled")
        boolean smallEnabled;
        @SerializedName("SmallResUrl")
        String smallResUrl;

        public String getActivityName() {
            return activityName;
        }

        public String getActivityType() {
            return activityType;
        }

        public String getResUrl() {
            return resUrl;
        }

        public String getReturnUrl() {
            return returnUrl;
        }

        public String getSmallResUrl() {
            return smallResUrl;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public boolean isSmallEnabled() {
            return smallEnabled;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setResUrl(String resUrl) {
            this.resUrl = resUrl;
        }

        public void setReturnUrl(String returnUrl) {
            this.returnUrl = returnUrl;
        }

        public void setSmallEnabled(boolean smallEnabled) {
            this.smallEnabled = smallEnabled;
        }

        public void setSmallResUrl(String smallResUrl) {
            this.smallResUrl = smallResUrl;
        }
    }
}
