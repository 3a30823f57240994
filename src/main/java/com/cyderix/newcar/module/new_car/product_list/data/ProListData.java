/*
 * Holds one page of plan-list results as Gson maps them from JSON whose keys are capitalised,
 * unlike the other payloads in this package. The top level carries summary money strings, the
 * product rows and a row count. Each ProductInfo row may nest an AdviserInfo contact and a list of
 * Benefit lines. Amounts such as payments and total cost stay strings, so no arithmetic or
 * rounding happens here. Getters return stored values and references as they are.
 */
package com.cyderix.newcar.module.new_car.product_list.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 方案列表页 列表数据类
 */
public class ProListData {

    /**
     * A fixed page size of 6, exposed as a public constant so other code can share one value.
     * Nothing in this class reads it.
     */
    public static final int BUDGET_FILTER_PAGE_SIZE = 6;
    /**
     * DownPayment and LoanMoney are kept as the server's strings, so any units or formatting in
     * them pass through unchanged.
     */
    @SerializedName("DownPayment")
    private String mDownPayment;
    @SerializedName("LoanMoney")
    private String mLoanMoney;
    @SerializedName("ProductInfos")
    private List<ProductInfo> mProductInfos;
    /**
     * A count sent by the server, not derived from the size of mProductInfos. The two may differ,
     * for example when one page holds only part of all rows.
     */
    @SerializedName("RowCount")
    private int mRowCount;

    public String getDownPayment() {
        return mDownPayment;
    }

    public String getLoanMoney() {
        return mLoanMoney;
    }

    public List<ProductInfo> getProductInfos() {
        return mProductInfos;
    }

    public int getRowCount() {
        return mRowCount;
    }

    public void setDownPayment(String downPayment) {
        mDownPayment = downPayment;
    }

    public void setLoanMoney(String loanMoney) {
        mLoanMoney = loanMoney;
    }

    public void setProductInfos(List<ProductInfo> productInfos) {
        mProductInfos = productInfos;
    }

    public void setRowCount(int rowCount) {
        mRowCount = rowCount;
    }

    /**
     * Contact data for a product's adviser. It is null on a row whose JSON has no AdviserInfo
     * object.
     */
    public static class AdviserInfo {
        @SerializedName("CN400")
        private String mCN400;
        @SerializedName("CallType")
        private int mCallType;
        @SerializedName("ExTen")
        private String mExTen;
        /**
         * Uses long, unlike the int ids elsewhere in this file, so values above the int range
         * still parse.
         */
        @SerializedName("Id")
        private long mId;
        @SerializedName("Name")
        private String mName;
        @SerializedName("Photo")
        private String mPhoto;

        public String getCN400() {
            return mCN400;
        }

        public int getCallType() {
            return mCallType;
        }

        public String getExTen() {
            return mExTen;
        }

        public long getId() {
            return mId;
        }

        public String getName() {
            return mName;
        }

        public String getPhoto() {
            return mPhoto;
        }

        public void setCN400(String CN400) {
            mCN400 = CN400;
        }

        public void setCallType(int callType) {
            mCallType = callType;
        }

        public void setExTen(String exTen) {
            mExTen = exTen;
        }

        public void setId(long id) {
            mId = id;
        }

        public void setName(String name) {
            mName = name;
        }

        public void setPhoto(String photo) {
            mPhoto = photo;
        }

    }

    /**
     * One benefit line on a product row. It has the same text-and-type shape as the header's
     * PaySimpleInfoListBean but capitalised JSON keys.
     */
    public static class Benefit {
        @SerializedName("BenefitText")
        private String mBenefitText;
        @SerializedName("BenefitType")
        private int mBenefitType;

        public String getBenefitText() {
            return mBenefitText;
        }

        public int getBenefitType() {
            return mBenefitType;
        }

        public void setBenefitText(String benefitText) {
            mBenefitText = benefitText;
        }

        public void setBenefitType(int benefitType) {
            mBenefitType = benefitType;
        }

    }

    /**
     * One plan row in the list. It combines company, package, payment, rating, flag and
     * requirement data exactly as delivered.
     */
    public static class ProductInfo {
        @SerializedName("AdviserInfo")
        private AdviserInfo mAdviserInfo;
        /**
         * An int code kept as received. A missing key gives 0.
         */
        @SerializedName("ApplicationType")
        private int mApplicationType;
        @SerializedName("ApplyCount")
        private long mApplyCount;
        @SerializedName("BenefitList")
        private List<Benefit> mBenefitList;
        /**
         * Parsed as float even though it is a count, so a value such as 12 arrives as 12.0f.
         */
        @SerializedName("CommentCount")
        private float mCommentCount;
        /**
         * The explicit 0f matches Java's default. A missing key or JSON null leaves the score at
         * 0.
         */
        @SerializedName("CommentScore")
        private float mCommentScore = 0f;
        @SerializedName("CompanyId")
        private int mCompanyId;
        @SerializedName("CompanyLogoUrl")
        private String mCompanyLogoUrl;
        @SerializedName("CompanyName")
        private String mCompanyName;
        /**
         * These boolean flags all default to false when their keys are missing.
         */
        @SerializedName("HasPromotion")
        private boolean mHasPromotion;
        @SerializedName("Id")
        private long mId;
        @SerializedName("IsMinus")
        private boolean mIsMinus;
        @SerializedName("IsRecommended")
        private boolean mIsRecommended;
        @SerializedName("IsTop")
        private boolean mIsTop;
        /**
         * The payment text and its unit come as two strings. A caller shows them side by side, for
         * example "3,200" plus a unit string.
         */
        @SerializedName("MonthlyPayment")
        private String mMonthlyPayment;
        @SerializedName("MonthlyPaymentUnit")
        private String mMonthlyPaymentUnit;
        /**
         * Two optional icon URL strings. Either may be null on its own.
         */
        @SerializedName("PackageFeatureIcon1")
        private String mPackageFeatureIcon1;
        @SerializedName("PackageFeatureIcon2")
        private String mPackageFeatureIcon2;
        @SerializedName("PackageId")
        private int mPackageId;
        @SerializedName("PackageName")
        private String mPackageName;
        @SerializedName("RecommendText")
        private String mRecommendText;
        /**
         * A list of plain requirement strings, null when the key is absent.
         */
        @SerializedName("Requirements")
        private List<String> mRequirements;
        /**
         * A per-row copy of a count field. It is parsed independently of the top-level RowCount,
         * and nothing here keeps the two in step.
         */
        @SerializedName("RowCount")
        private int mRowCount;
        @SerializedName("SubHeading")
        private String mSubHeading;
        /**
         * Kept as a string like the other amounts, so comparing or summing rows means parsing it
         * first.
         */
        @SerializedName("TotalCost")
        private String mTotalCost;
        public AdviserInfo getAdviserInfo() {
            return mAdviserInfo;
        }

        public int getApplicationType() {
            return mApplicationType;
        }

        public long getApplyCount() {
            return mApplyCount;
        }

        /**
         * Returns the stored list reference, so a caller that edits it also changes this row.
         */
        public List<Benefit> getBenefitList() {
            return mBenefitList;
        }

        public float getCommentCount() {
            return mCommentCount;
        }

        public float getCommentScore() {
            return mCommentScore;
        }

        public int getCompanyId() {
            return mCompanyId;
        }

        public String getCompanyLogoUrl() {
            return mCompanyLogoUrl;
        }

        public String getCompanyName() {
            return mCompanyName;
        }

        /**
         * Boolean getters here use a get prefix, for example getHasPromotion and getIsTop, rather
         * than the bare is form.
         */
        public boolean getHasPromotion() {
            return mHasPromotion;
        }

        public long getId() {
            return mId;
        }

        public boolean getIsMinus() {
            return mIsMinus;
        }

        public boolean getIsRecommended() {
            return mIsRecommended;
        }

        public boolean getIsTop() {
            return mIsTop;
        }

        public String getMonthlyPayment() {
            return mMonthlyPayment;
        }

        public String getMonthlyPaymentUnit() {
            return mMonthlyPaymentUnit;
        }

        public String getPackageFeatureIcon1() {
            return mPackageFeatureIcon1;
        }

        public String getPackageFeatureIcon2() {
            return mPackageFeatureIcon2;
        }

        public int getPackageId() {
            return mPackageId;
        }

        public String getPackageName() {
            return mPackageName;
        }

        public String getRecommendText() {
            return mRecommendText;
        }

        public List<String> getRequirements() {
            return mRequirements;
        }

        public int getRowCount() {
            return mRowCount;
        }

        public String getSubHeading() {
            return mSubHeading;
        }

        public String getTotalCost() {
            return mTotalCost;
        }

        public void setAdviserInfo(AdviserInfo adviserInfo) {
            mAdviserInfo = adviserInfo;
        }

        public void setApplicationType(int applicationType) {
            mApplicationType = applicationType;
        }

        public void setApplyCount(long applyCount) {
            mApplyCount = applyCount;
        }

        public void setBenefitList(List<Benefit> benefitList) {
            mBenefitList = benefitList;
        }

        public void setCommentCount(float commentCount) {
            mCommentCount = commentCount;
        }

        public void setCommentScore(float commentScore) {
            mCommentScore = commentScore;
        }

        public void setCompanyId(int companyId) {
            mCompanyId = companyId;
        }

        public void setCompanyLogoUrl(String companyLogoUrl) {
            mCompanyLogoUrl = companyLogoUrl;
        }

        public void setCompanyName(String companyName) {
            mCompanyName = companyName;
        }

        public void setHasPromotion(boolean hasPromotion) {
            mHasPromotion = hasPromotion;
        }

        public void setId(long id) {
            mId = id;
        }

        public void setIsMinus(boolean isMinus) {
            mIsMinus = isMinus;
        }

        public void setIsRecommended(boolean isRecommended) {
            mIsRecommended = isRecommended;
        }

        public void setIsTop(boolean isTop) {
            mIsTop = isTop;
        }

        public void setMonthlyPayment(String monthlyPayment) {
            mMonthlyPayment = monthlyPayment;
        }

        public void setMonthlyPaymentUnit(String monthlyPaymentUnit) {
            mMonthlyPaymentUnit = monthlyPaymentUnit;
        }

        public void setPackageFeatureIcon1(String packageFeatureIcon1) {
            mPackageFeatureIcon1 = packageFeatureIcon1;
        }

        public void setPackageFeatureIcon2(String packageFeatureIcon2) {
            mPackageFeatureIcon2 = packageFeatureIcon2;
        }

        public void setPackageId(int packageId) {
            mPackageId = packageId;
        }

        public void setPackageName(String packageName) {
            mPackageName = packageName;
        }

        public void setRecommendText(String recommendText) {
            mRecommendText = recommendText;
        }

        public void setRequirements(List<String> requirements) {
            mRequirements = requirements;
        }

        public void setRowCount(int rowCount) {
            mRowCount = rowCount;
        }

        public void setSubHeading(String subHeading) {
            mSubHeading = subHeading;
        }

        public void setTotalCost(String totalCost) {
            mTotalCost = totalCost;
        }

    }
}
