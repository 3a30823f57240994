/*
 * Reads an "AdInfo" array into Platform entries, each with a link, an image, text, a click flag
 * and an int type. The keys are PascalCase, unlike the lower-camel keys that HomePageHeadImg uses
 * for the same set of fields.
 */
package com.cyderix.newcar.module.new_car.home.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewCarPlatform {
    /**
     * The JSON key "AdInfo" fills a field named platforms; only the annotation string matters to
     * Gson.
     */
    @SerializedName("AdInfo")
    private List<Platform> platforms;

    public List<Platform> getPlatforms() {
        return platforms;
    }

    public void setPlatforms(List<Platform> platforms) {
        this.platforms = platforms;
    }

    /**
     * An inner, not static, class; constructing one by hand requires an enclosing instance, as in
     * holder.new Platform().
     */
    public class Platform {
        @SerializedName("HrefUrl")
        private String hrefUrl;
        @SerializedName("ImgUrl")
        private String imgUrl;
        @SerializedName("IsClick")
        private boolean isClick;
        @SerializedName("TextView")
        private String textView;
        @SerializedName("Type")
        private int type;

        public String getHrefUrl() {
            return hrefUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getTextView() {
            return textView;
        }

        public int getType() {
            return type;
        }

        public boolean isIsClick() {
            return isClick;
        }

        public void setHrefUrl(String hrefUrl) {
            this.hrefUrl = hrefUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setIsClick(boolean isClick) {
            this.isClick = isClick;
        }

        public void setTextView(String textView) {
            this.textView = textView;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
