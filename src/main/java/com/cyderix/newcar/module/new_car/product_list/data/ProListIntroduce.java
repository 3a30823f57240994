/*
 * Models the JSON for one car's introduction, which Gson fills by reflection through the
 * @SerializedName keys. The top-level object holds scalar details plus two nested parts: a
 * CarPrice with display texts, and a list of CarGroupImages. Each of those groups holds its own
 * list of GroupImage entries. The JSON keys use different cases at each level, so each annotation
 * string must match the payload exactly. Fields keep their Java defaults when a key is absent.
 */
package com.cyderix.newcar.module.new_car.product_list.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProListIntroduce {

    /**
     * The annotation string, not the field name, decides which JSON key fills this field, so the
     * field can be renamed freely but the key text cannot.
     */
    @SerializedName("carId")
    private long mCarId;
    @SerializedName("carName")
    private String mCarName;
    @SerializedName("carSerialId")
    private long mCarSerialId;
    @SerializedName("carSerialShowName")
    private String mCarSerialShowName;
    /**
     * Held as an int, so a payload without this key yields 0 rather than a missing value.
     */
    @SerializedName("carYear")
    private int mCarYear;
    @SerializedName("carSerialAllSpell")
    private String mCarSerialAllSpell;
    /**
     * Null when the payload has no "carPrice" object; the price arrives as display text, not as a
     * number.
     */
    @SerializedName("carPrice")
    private CarPrice mCarPrice;
    /**
     * Two levels of lists, groups and then the images in each group; either level can be null if
     * its key is missing, so callers need to check both.
     */
    @SerializedName("carGroupImages")
    private List<CarGroupImages> mCarGroupImages;
    @SerializedName("carSerialImgUrl")
    private String mCarSerialImgUrl;
    @SerializedName("shareImgUrl")
    private String mShareImgUrl;
    @SerializedName("shareLink")
    private String mShareLink;
    @SerializedName("parametersUrl")
    private String mParametersUrl;
    /**
     * Held as an int here, while ProListDataRequest keeps its dealer id as a String, so passing it
     * between the two needs a conversion.
     */
    @SerializedName("dealerID")
    private int mDealerID ;
    /**
     * Gson builds the object with the implicit no-arg constructor, so this "0" stays when the key
     * is absent; it is still a String and has to be parsed before any arithmetic.
     */
    @SerializedName("perfZongHeYouHao")
    private String mPerfZongHeYouHao = "0";
    /**
     * Stored as a String, so any numeric use needs parsing, and that parsing can fail on text that
     * is not a number.
     */
    @SerializedName("engineExhaustForFloat")
    private String mEngineExhaustForFloat;
    /**
     * Gson fills this by reflection like the other fields; it is a double and reads 0.0 when the
     * key is absent.
     */
    @SerializedName("purchaseTaxRate")
    private double purchaseTaxRate;

    public List<CarGroupImages> getCarGroupImages() {
        return mCarGroupImages;
    }

    public long getCarId() {
        return mCarId;
    }

    public String getCarName() {
        return mCarName;
    }

    public CarPrice getCarPrice() {
        return mCarPrice;
    }

    public long getCarSerialId() {
        return mCarSerialId;
    }

    public String getCarSerialImgUrl() {
        return mCarSerialImgUrl;
    }

    public String getCarSerialShowName() {
        return mCarSerialShowName;
    }

    public int getCarYear() {
        return mCarYear;
    }
    public int getDealerID(){
        return  mDealerID;

    }

    public String getEngineExhaustForFloat() {
        return mEngineExhaustForFloat;
    }

    public String getParametersUrl() {
        return mParametersUrl;
    }

    public String getPerfZongHeYouHao() {
        return mPerfZongHeYouHao;
    }

    public String getShareImgUrl() {
        return mShareImgUrl;
    }

    public String getShareLink() {
        return mShareLink;
    }

    /**
     * Returns the value stored by setCarSerialAllSpell; callers must use this exact method name.
     */
    public String getmCarSerialAllSpell() {
        return mCarSerialAllSpell;
    }
    /**
     * Keeps the caller's list reference, so later changes to that list show up through
     * getCarGroupImages.
     */
    public void setCarGroupImages(List<CarGroupImages> carGroupImages) {
        mCarGroupImages = carGroupImages;
    }

    public void setCarId(long carId) {
        mCarId = carId;
    }

    public void setCarName(String carName) {
        mCarName = carName;
    }

    public void setCarPrice(CarPrice carPrice) {
        mCarPrice = carPrice;
    }

    public void setCarSerialAllSpell(String carSerialAllSpell) {
        mCarSerialAllSpell = carSerialAllSpell;
    }

    public void setCarSerialId(long carSerialId) {
        mCarSerialId = carSerialId;
    }

    public void setCarSerialImgUrl(String carSerialImgUrl) {
        mCarSerialImgUrl = carSerialImgUrl;
    }

    public void setCarSerialShowName(String carSerialShowName) {
        mCarSerialShowName = carSerialShowName;
    }

    public void setCarYear(int carYear) {
        mCarYear = carYear;
    }

    public void setDealerID(int dealerID) {
        mDealerID = dealerID;
    }
    public void setEngineExhaustForFloat(String engineExhaustForFloat) {
        mEngineExhaustForFloat = engineExhaustForFloat;
    }

    public void setParametersUrl(String parametersUrl) {
        mParametersUrl = parametersUrl;
    }

    public void setPerfZongHeYouHao(String perfZongHeYouHao) {
        mPerfZongHeYouHao = perfZongHeYouHao;
    }

    public void setShareImgUrl(String shareImgUrl) {
        mShareImgUrl = shareImgUrl;
    }

    public void setShareLink(String shareLink) {
        mShareLink = shareLink;
    }

    /**
     * The price part of the payload: its keys start with a capital letter, unlike the outer
     * object's keys, and both values are display strings.
     */
    public static class CarPrice {

        @SerializedName("CarPriceText")
        private String mCarPriceText;
        @SerializedName("TextBeforeCarPrice")
        private String mTextBeforeCarPrice;

        public String getCarPriceText() {
            return mCarPriceText;
        }

        public String getTextBeforeCarPrice() {
            return mTextBeforeCarPrice;
        }

        public void setCarPriceText(String carPriceText) {
            mCarPriceText = carPriceText;
        }

        public void setTextBeforeCarPrice(String textBeforeCarPrice) {
            mTextBeforeCarPrice = textBeforeCarPrice;
        }
    }

    /**
     * One named group of images; each group owns its own GroupImage list.
     */
    public static class CarGroupImages {

        @SerializedName("groupName")
        private String mGroupName;
        @SerializedName("carImages")
        private List<GroupImage> mCarImages;

        public List<GroupImage> getCarImages() {
            return mCarImages;
        }

        public String getGroupName() {
            return mGroupName;
        }

        public void setCarImages(List<GroupImage> carImages) {
            mCarImages = carImages;
        }

        public void setGroupName(String groupName) {
            mGroupName = groupName;
        }

    }

    /**
     * One picture in a group. Its keys start with a capital letter except "url", which is
     * lowercase. Id and CarModelID are long, while the other numeric ids are int.
     */
    public static class GroupImage {
        @SerializedName("Id")
        private long mId;
        @SerializedName("Name")
        private String mName;
        @SerializedName("Description")
        private String mDescription;
        @SerializedName("State")
        private int mState;
        @SerializedName("SourceID")
        private int mSourceID;
        @SerializedName("PropertyName")
        private String mPropertyName;
        @SerializedName("Tag")
        private String mTag;
        @SerializedName("PropertyGroupId")
        private int mPropertyGroupId;
        @SerializedName("PropertyGroupName")
        private String mPropertyGroupName;
        @SerializedName("CarModelID")
        private long mCarModelID;
        @SerializedName("SerialBrandID")
        private int mSerialBrandID;
        @SerializedName("CarYear")
        private int mCarYear;
        /**
         * Kept as text, so comparing two values without parsing them is a string comparison: "10"
         * sorts before "9".
         */
        @SerializedName("Order")
        private String mOrder;
        @SerializedName("ImageID")
        private String mImageID;
        @SerializedName("ColorID")
        private int mColorID;
        @SerializedName("PositionID")
        private int mPositionID;
        @SerializedName("EntityId")
        private String mEntityId;
        /**
         * Gson matches this lowercase key exactly, so a payload that sends "Url" would leave this
         * field null.
         */
        @SerializedName("url")
        private String mUrl;

        public long getCarModelID() {
            return mCarModelID;
        }

        public int getCarYear() {
            return mCarYear;
        }

        public int getColorID() {
            return mColorID;
        }

        public String getDescription() {
            return mDescription;
        }

        public String getEntityId() {
            return mEntityId;
        }

        public long getId() {
            return mId;
        }

        public String getImageID() {
            return mImageID;
        }

        public String getName() {
            return mName;
        }

        public String getOrder() {
            return mOrder;
        }

        public int getPositionID() {
            return mPositionID;
        }

        public int getPropertyGroupId() {
            return mPropertyGroupId;
        }

        public String getPropertyGroupName() {
            return mPropertyGroupName;
        }

        public String getPropertyName() {
            return mPropertyName;
        }

        public int getSerialBrandID() {
            return mSerialBrandID;
        }

        public int getSourceID() {
            return mSourceID;
        }

        public int getState() {
            return mState;
        }

        public String getTag() {
            return mTag;
        }

        public String getUrl() {
            return mUrl;
        }

        public void setCarModelID(long carModelID) {
            mCarModelID = carModelID;
        }

        public void setCarYear(int carYear) {
            mCarYear = carYear;
        }

        public void setColorID(int colorID) {
            mColorID = colorID;
        }

        public void setDescription(String description) {
            mDescription = description;
        }

        public void setEntityId(String entityId) {
            mEntityId = entityId;
        }

        public void setId(long id) {
            mId = id;
        }

        public void setImageID(String imageID) {
            mImageID = imageID;
        }

        public void setName(String name) {
            mName = name;
        }

        public void setOrder(String order) {
            mOrder = order;
        }

        public void setPositionID(int positionID) {
            mPositionID = positionID;
        }

        public void setPropertyGroupId(int propertyGroupId) {
            mPropertyGroupId = propertyGroupId;
        }

        public void setPropertyGroupName(String propertyGroupName) {
            mPropertyGroupName = propertyGroupName;
        }

        public void setPropertyName(String propertyName) {
            mPropertyName = propertyName;
        }

        public void setSerialBrandID(int serialBrandID) {
            mSerialBrandID = serialBrandID;
        }

        public void setSourceID(int sourceID) {
            mSourceID = sourceID;
        }

        public void setState(int state) {
            mState = state;
        }

        public void setTag(String tag) {
            mTag = tag;
        }

        public void setUrl(String url) {
            mUrl = url;
        }
    }
}
