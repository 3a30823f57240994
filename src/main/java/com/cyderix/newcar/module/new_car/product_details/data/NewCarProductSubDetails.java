/*
 * Holds one product detail record that Gson reads from JSON. Each field carries a @SerializedName
 * key, and Gson fills the private fields directly by reflection, so the getters and setters play
 * no part in parsing. Data moves one way: a payload becomes an instance, then callers read values
 * through the getters or overwrite them through the setters, which assign without any checks.
 * Three nested list types repeat one shape of option fields, and a fourth describes package
 * features. No method derives one value from another, so every amount and rate stays exactly as
 * the payload sent it.
 */
package com.cyderix.newcar.module.new_car.product_details.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
* isApply ： 是否被申请过
* */

public class NewCarProductSubDetails {

    /**
     * String fields are null when the payload omits their key or sends JSON null, so callers must
     * handle null for packageGifts and every other text field.
     */
    @SerializedName("packageGifts")
    private String packageGifts;
    @SerializedName("pageShortName")
    private String pageShortName;
    /**
     * An int field stays 0 when its key is absent, so a sent 0 and a missing key look the same.
     * Gson rejects a fractional JSON number such as 2.5 for an int field and fails the whole parse
     * rather than rounding.
     */
    @SerializedName("packageLoanApplyCount")
    private int packageLoanApplyCount;
    /**
     * The adviser fields and hasAdviser are read independently. Nothing here ties them together,
     * so hasAdviser can be true while adviserName or adviserPhoto is still null.
     */
    @SerializedName("adviserPhoto")
    private String adviserPhoto;
    @SerializedName("adviserName")
    private String adviserName;
    /**
     * Kept as text exactly as received, with no format check.
     */
    @SerializedName("adviserCn400")
    private String adviserCn400;
    @SerializedName("adviserExTen")
    private String adviserExTen;
    /**
     * Defaults to 0 when absent; no code here treats 0 as a valid or invalid id.
     */
    @SerializedName("adviserId")
    private int adviserId;
    @SerializedName("subHeading")
    private String subHeading;
    /**
     * An absent key leaves false, so a missing isApply reads the same as an explicit false.
     */
    @SerializedName("isApply")
    private boolean isApply;
    @SerializedName("packageType")
    private int packageType;
    /**
     * Stored as sent, with no range enforced; nothing limits it to a particular scale.
     */
    @SerializedName("successScore")
    private double successScore;
    @SerializedName("packageFeatureIcon1")
    private String packageFeatureIcon1;
    @SerializedName("packageFeatureIcon2")
    private String packageFeatureIcon2;
    /**
     * Kept as text rather than a number. Gson's default string handling reads a numeric JSON value
     * into it as its text form, so callers must parse it before doing arithmetic.
     */
    @SerializedName("packageDiscount")
    private String packageDiscount;
    @SerializedName("packageOffset")
    private String packageOffset;
    /**
     * Null when the key is absent and empty when the payload sends [], so iterating code must
     * check for null first. Gson's default list handling builds an ArrayList here.
     */
    @SerializedName("packageFeatures")
    private List<PackageFeaturesBean> packageFeatures;
    /**
     * Each element is parsed into DepositRateProductOptionsBean, which has its own copies of keys
     * such as productId and downPaymentRate.
     */
    @SerializedName("depositRateProductOptions")
    private List<DepositRateProductOptionsBean> depositRateProductOptions;
    @SerializedName("hasAdviser")
    private boolean hasAdviser;
    @SerializedName("isPromotion")
    private boolean isPromotion;
    /**
     * An int, so only whole amounts parse. It is held apart from isPromotion, and neither field
     * constrains the other.
     */
    @SerializedName("promotionSurplusAmount")
    private int promotionSurplusAmount;
    /**
     * Unlike downPaymentRate, which is a double, this rate is an int, so a fractional value in the
     * payload makes parsing fail.
     */
    @SerializedName("favorableRate")
    private int favorableRate;
    /**
     * Stored as received; no URL validation happens anywhere in this class.
     */
    @SerializedName("shareLink")
    private String shareLink;

    /**
     * Nested option beans carry their own productId. Nothing here checks that they match this one,
     * so any comparison is up to the caller.
     */
    @SerializedName("productId")
    private int productId;
    /**
     * The nested beans use the same JSON key, but each class maps only its own fields, so the
     * values never collide.
     */
    @SerializedName("downPaymentRate")
    private double downPaymentRate;
    /**
     * Whole periods only; a fractional period in the payload fails the int parse.
     */
    @SerializedName("repaymentPeriod")
    private int repaymentPeriod;
    @SerializedName("productCount")
    private int productCount;
    @SerializedName("shareImgUrl")
    private String shareImgUrl;
    @SerializedName("detailUrl")
    private String detailUrl;
    /*** 计算相关字段 ***/
    @SerializedName("isFinancing")
    private boolean isFinancing;
    /**
     * Amounts are doubles and carry binary rounding. For example, 0.1 + 0.2 gives
     * 0.30000000000000004, so compare sums with a tolerance or round them for display rather than
     * using ==.
     */
    @SerializedName("carPrice")
    private double carPrice;
    /**
     * Never recomputed from carPrice and downPaymentRate. If a caller changes one of them through
     * its setter, the others keep their old values.
     */
    @SerializedName("downPaymentAmount")
    private double downPaymentAmount;

    /**
     * Min and max are separate ints, and no code checks that min is at most max.
     */
    @SerializedName("financingAmountMin")
    private int financingAmountMin;
    @SerializedName("financingAmountMax")
    private int financingAmountMax;

    /**
     * Held as sent; nothing here sums the fee fields to produce or verify this total.
     */
    @SerializedName("totalCost")
    private double totalCost;
    @SerializedName("companyLogoImageUrl")
    private String companyLogoImageUrl;
    /**
     * With no comments, the count and commentScore both default to zero, so a 0.0 score can mean
     * either no data or a real zero.
     */
    @SerializedName("commentCount")
    private int commentCount;
    @SerializedName("commentScore")
    private double commentScore;

    @SerializedName("shopUrlLink")
    private String shopUrlLink;
    @SerializedName("applyUrl")
    private String applyUrl;
    /**
     * Elements are DownPaymentRateLstBean instances. They have the same fields as the other two
     * option list types but are a distinct class.
     */
    @SerializedName("downPaymentRateLst")
    private List<DownPaymentRateLstBean> downPaymentRateLst;
    /**
     * This top-level flag is independent of each option's optionIsFitForFinance; no code
     * reconciles them.
     */
    @SerializedName("isFitForFinance")
    private boolean isFitForFinance;
    /**
     * Text form of a rate, held apart from the numeric monthRate field; neither is derived from
     * the other.
     */
    @SerializedName("originalMonthRate")
    private String originalMonthRate;

    /**
     * Elements are RepaymentPeriodLstBean instances; null when the key is absent.
     */
    @SerializedName("repaymentPeriodLst")
    private List<RepaymentPeriodLstBean> repaymentPeriodLst;
    @SerializedName("totalInterest")
    private double totalInterest;
    @SerializedName("rateText")
    private String rateText;
    /**
     * Parsed as a JSON number into a double despite the key's wording. Non-numeric text in the
     * payload makes parsing fail.
     */
    @SerializedName("totalSpendText")
    private double totalSpendText;
    @SerializedName("companyShortCnName")
    private String companyShortCnName;
    @SerializedName("serviceFee")
    private double serviceFee;
    /**
     * Text form kept alongside the numeric monthlyPayment; the two are filled separately from the
     * payload.
     */
    @SerializedName("monthlyPaymentOriginal")
    private String monthlyPaymentOriginal;
    @SerializedName("monthlyPayment")
    private double monthlyPayment;
    /**
     * The rate and securityDepositAmount are independent fields; setting one leaves the other
     * unchanged.
     */
    @SerializedName("securityDepositRate")
    private double securityDepositRate;
    @SerializedName("monthRate")
    private double monthRate;
    /**
     * The licence, purchase tax, traffic insurance and totalTax amounts are separate values, and
     * nothing here adds them up.
     */
    @SerializedName("licenseFee")
    private double licenseFee;
    @SerializedName("securityDepositAmount")
    private double securityDepositAmount;
    @SerializedName("purchaseTaxFee")
    private double purchaseTaxFee;
    @SerializedName("trafficInsurance")
    private double trafficInsurance;
    /**
     * Stored as sent; no code relates it to carPrice minus downPaymentAmount.
     */
    @SerializedName("loanAmount")
    private double loanAmount;

    /**
     * An integer code; the class accepts any int and defaults to 0 when the key is absent.
     */
    @SerializedName("repaymentWay")
    private int repaymentWay;
    /*** 计算相关字段 ***/

    @SerializedName("loanPackageId")
    private int loanPackageId;
    /**
     * Any int is accepted, and 0 is the default when the key is missing.
     */
    @SerializedName("requirementType")
    private int requirementType;
    /**
     * finalAmount and finalPaymentRate are held separately; neither is derived from the other
     * here.
     */
    @SerializedName("finalAmount")
    private double finalAmount;
    @SerializedName("finalPaymentRate")
    private double finalPaymentRate;
    @SerializedName("totalTax")
    private double totalTax;

    /**
     * Getters return fields as stored. They substitute no defaults, so a String getter can return
     * null.
     */
    public String getAdviserCn400() {
        return adviserCn400;
    }

    public String getAdviserExTen() {
        return adviserExTen;
    }

    public int getAdviserId() {
        return adviserId;
    }

    public String getAdviserName() {
        return adviserName;
    }

    public String getAdviserPhoto() {
        return adviserPhoto;
    }

    public int getPackageLoanApplyCount() {
        return packageLoanApplyCount;
    }

    public String getPackageGifts() {
        return packageGifts;
    }

    public String getPageShortName() {
        return pageShortName;
    }

    public int getPackageType() {
        return packageType;
    }

    public String getSubHeading() {
        return subHeading;
    }

    /**
     * Gson reads fields rather than accessor methods, so renaming isIsApply or setIsApply affects
     * only callers, not parsing.
     */
    public boolean isIsApply() {
        return isApply;
    }

    public double getSuccessScore() {
        return successScore;
    }

    public String getPackageFeatureIcon1() {
        return packageFeatureIcon1;
    }

    public String getPackageFeatureIcon2() {
        return packageFeatureIcon2;
    }

    public String getPackageDiscount() {
        return packageDiscount;
    }

    public String getPackageOffset() {
        return packageOffset;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes elements
     * changes this object's state.
     */
    public List<PackageFeaturesBean> getPackageFeatures() {
        return packageFeatures;
    }

    /**
     * Returns the live list, which is null when the payload had no such key.
     */
    public List<DepositRateProductOptionsBean> getDepositRateProductOptions() {
        return depositRateProductOptions;
    }

    public boolean isHasAdviser() {
        return hasAdviser;
    }

    public boolean isIsPromotion() {
        return isPromotion;
    }

    public int getPromotionSurplusAmount() {
        return promotionSurplusAmount;
    }

    public int getFavorableRate() {
        return favorableRate;
    }

    public String getShareLink() {
        return shareLink;
    }

    public int getProductId() {
        return productId;
    }

    public double getDownPaymentRate() {
        return downPaymentRate;
    }

    public int getRepaymentPeriod() {
        return repaymentPeriod;
    }

    public int getProductCount() {
        return productCount;
    }

    public String getShareImgUrl() {
        return shareImgUrl;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    /**
     * Reads the boolean read from the isFinancing key; false when absent.
     */
    public boolean isIsFinancing() {
        return isFinancing;
    }

    public double getCarPrice() {
        return carPrice;
    }

    public double getDownPaymentAmount() {
        return downPaymentAmount;
    }

    public int getFinancingAmountMin() {
        return financingAmountMin;
    }

    public int getFinancingAmountMax() {
        return financingAmountMax;
    }

    public double getTotalCost() {
        return totalCost;
    }

    public String getCompanyLogoImageUrl() {
        return companyLogoImageUrl;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public double getCommentScore() {
        return commentScore;
    }

    public String getShopUrlLink() {
        return shopUrlLink;
    }

    public String getApplyUrl() {
        return applyUrl;
    }

    /**
     * Returns the stored list reference; null when the key was missing.
     */
    public List<DownPaymentRateLstBean> getDownPaymentRateLst() {
        return downPaymentRateLst;
    }

    public boolean isIsFitForFinance() {
        return isFitForFinance;
    }

    public String getOriginalMonthRate() {
        return originalMonthRate;
    }

    /**
     * The same null and sharing rules apply as for the other list getters.
     */
    public List<RepaymentPeriodLstBean> getRepaymentPeriodLst() {
        return repaymentPeriodLst;
    }

    public double getTotalInterest() {
        return totalInterest;
    }

    public String getRateText() {
        return rateText;
    }

    /**
     * Returns a double even though the key reads like text.
     */
    public double getTotalSpendText() {
        return totalSpendText;
    }

    public String getCompanyShortCnName() {
        return companyShortCnName;
    }

    public double getServiceFee() {
        return serviceFee;
    }

    public String getMonthlyPaymentOriginal() {
        return monthlyPaymentOriginal;
    }

    public double getMonthlyPayment() {
        return monthlyPayment;
    }

    public double getSecurityDepositRate() {
        return securityDepositRate;
    }

    public double getMonthRate() {
        return monthRate;
    }

    public double getLicenseFee() {
        return licenseFee;
    }

    public double getSecurityDepositAmount() {
        return securityDepositAmount;
    }

    public double getPurchaseTaxFee() {
        return purchaseTaxFee;
    }

    public double getTrafficInsurance() {
        return trafficInsurance;
    }

    public double getLoanAmount() {
        return loanAmount;
    }

    public int getRepaymentWay() {
        return repaymentWay;
    }

    public int getLoanPackageId() {
        return loanPackageId;
    }

    public int getRequirementType() {
        return requirementType;
    }

    public double getFinalAmount() {
        return finalAmount;
    }

    public double getFinalPaymentRate() {
        return finalPaymentRate;
    }

    public double getTotalTax() {
        return totalTax;
    }

    /**
     * Setters assign the argument directly, with no validation and no effect on any related field.
     */
    public void setAdviserCn400(String adviserCn400) {
        this.adviserCn400 = adviserCn400;
    }

    public void setAdviserExTen(String adviserExTen) {
        this.adviserExTen = adviserExTen;
    }

    public void setAdviserId(int adviserId) {
        this.adviserId = adviserId;
    }

    public void setAdviserName(String adviserName) {
        this.adviserName = adviserName;
    }

    public void setAdviserPhoto(String adviserPhoto) {
        this.adviserPhoto = adviserPhoto;
    }

    public void setPackageLoanApplyCount(int packageLoanApplyCount) {
        this.packageLoanApplyCount = packageLoanApplyCount;
    }

    public void setPackageGifts(String packageGifts) {
        this.packageGifts = packageGifts;
    }

    public void setPageShortName(String pageShortName) {
        this.pageShortName = pageShortName;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    public void setSubHeading(String subHeading) {
        this.subHeading = subHeading;
    }

    /**
     * Only this instance changes; nothing here sends the new value anywhere.
     */
    public void setIsApply(boolean isApply) {
        this.isApply = isApply;
    }

    public void setSuccessScore(double successScore) {
        this.successScore = successScore;
    }

    public void setPackageFeatureIcon1(String packageFeatureIcon1) {
        this.packageFeatureIcon1 = packageFeatureIcon1;
    }

    public void setPackageFeatureIcon2(String packageFeatureIcon2) {
        this.packageFeatureIcon2 = packageFeatureIcon2;
    }

    public void setPackageDiscount(String packageDiscount) {
        this.packageDiscount = packageDiscount;
    }

    public void setPackageOffset(String packageOffset) {
        this.packageOffset = packageOffset;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through this object.
     */
    public void setPackageFeatures(List<PackageFeaturesBean> packageFeatures) {
        this.packageFeatures = packageFeatures;
    }

    public void setDepositRateProductOptions(List<DepositRateProductOptionsBean> depositRateProductOptions) {
        this.depositRateProductOptions = depositRateProductOptions;
    }

    public void setHasAdviser(boolean hasAdviser) {
        this.hasAdviser = hasAdviser;
    }

    public void setIsPromotion(boolean isPromotion) {
        this.isPromotion = isPromotion;
    }

    public void setPromotionSurplusAmount(int promotionSurplusAmount) {
        this.promotionSurplusAmount = promotionSurplusAmount;
    }

    public void setFavorableRate(int favorableRate) {
        this.favorableRate = favorableRate;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setDownPaymentRate(double downPaymentRate) {
        this.downPaymentRate = downPaymentRate;
    }

    public void setRepaymentPeriod(int repaymentPeriod) {
        this.repaymentPeriod = repaymentPeriod;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public void setShareImgUrl(String shareImgUrl) {
        this.shareImgUrl = shareImgUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setIsFinancing(boolean isFinancing) {
        this.isFinancing = isFinancing;
    }

    /**
     * Leaves downPaymentAmount, loanAmount and totalCost untouched, so callers that change the
     * price must update those themselves.
     */
    public void setCarPrice(double carPrice) {
        this.carPrice = carPrice;
    }

    public void setDownPaymentAmount(double downPaymentAmount) {
        this.downPaymentAmount = downPaymentAmount;
    }

    /**
     * No ordering check: setting the min to 50000 while the max is 20000 is accepted as is.
     */
    public void setFinancingAmountMin(int financingAmountMin) {
        this.financingAmountMin = financingAmountMin;
    }

    /**
     * No check against financingAmountMin is made here either.
     */
    public void setFinancingAmountMax(int financingAmountMax) {
        this.financingAmountMax = financingAmountMax;
    }

    public void setTotalCost(double totalCost) {
        this.totalCost = totalCost;
    }

    public void setCompanyLogoImageUrl(String companyLogoImageUrl) {
        this.companyLogoImageUrl = companyLogoImageUrl;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCommentScore(double commentScore) {
        this.commentScore = commentScore;
    }

    public void setShopUrlLink(String shopUrlLink) {
        this.shopUrlLink = shopUrlLink;
    }

    public void setApplyUrl(String applyUrl) {
        this.applyUrl = applyUrl;
    }

    /**
     * Stores the reference; passing null makes getDownPaymentRateLst return null.
     */
    public void setDownPaymentRateLst(List<DownPaymentRateLstBean> downPaymentRateLst) {
        this.downPaymentRateLst = downPaymentRateLst;
    }

    public void setIsFitForFinance(boolean isFitForFinance) {
        this.isFitForFinance = isFitForFinance;
    }

    public void setOriginalMonthRate(String originalMonthRate) {
        this.originalMonthRate = originalMonthRate;
    }

    public void setRepaymentPeriodLst(List<RepaymentPeriodLstBean> repaymentPeriodLst) {
        this.repaymentPeriodLst = repaymentPeriodLst;
    }

    public void setTotalInterest(double totalInterest) {
        this.totalInterest = totalInterest;
    }

    public void setRateText(String rateText) {
        this.rateText = rateText;
    }

    public void setTotalSpendText(double totalSpendText) {
        this.totalSpendText = totalSpendText;
    }

    public void setCompanyShortCnName(String companyShortCnName) {
        this.companyShortCnName = companyShortCnName;
    }

    public void setServiceFee(double serviceFee) {
        this.serviceFee = serviceFee;
    }

    public void setMonthlyPaymentOriginal(String monthlyPaymentOriginal) {
        this.monthlyPaymentOriginal = monthlyPaymentOriginal;
    }

    /**
     * Does not touch monthlyPaymentOriginal, so the text and numeric forms can drift apart.
     */
    public void setMonthlyPayment(double monthlyPayment) {
        this.monthlyPayment = monthlyPayment;
    }

    public void setSecurityDepositRate(double securityDepositRate) {
        this.securityDepositRate = securityDepositRate;
    }

    public void setMonthRate(double monthRate) {
        this.monthRate = monthRate;
    }

    public void setLicenseFee(double licenseFee) {
        this.licenseFee = licenseFee;
    }

    public void setSecurityDepositAmount(double securityDepositAmount) {
        this.securityDepositAmount = securityDepositAmount;
    }

    public void setPurchaseTaxFee(double purchaseTaxFee) {
        this.purchaseTaxFee = purchaseTaxFee;
    }

    public void setTrafficInsurance(double trafficInsurance) {
        this.trafficInsurance = trafficInsurance;
    }

    public void setLoanAmount(double loanAmount) {
        this.loanAmount = loanAmount;
    }

    public void setRepaymentWay(int repaymentWay) {
        this.repaymentWay = repaymentWay;
    }

    public void setLoanPackageId(int loanPackageId) {
        this.loanPackageId = loanPackageId;
    }

    public void setRequirementType(int requirementType) {
        this.requirementType = requirementType;
    }

    public void setFinalAmount(double finalAmount) {
        this.finalAmount = finalAmount;
    }

    public void setFinalPaymentRate(double finalPaymentRate) {
        this.finalPaymentRate = finalPaymentRate;
    }

    public void setTotalTax(double totalTax) {
        this.totalTax = totalTax;
    }

    /**
     * One package feature entry with an id, a display name and a list of child pairs whose element
     * type is left open.
     */
    public static class PackageFeaturesBean {
        /**
         * id : 7
         * name : 精品手机
         * childIDNamePairs : []
         */

        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;
        /**
         * Declared as List<?>, so with Gson's default settings the elements come out as generic
         * values. JSON objects become maps and numbers become Double.
         */
        @SerializedName("childIDNamePairs")
        private List<?> childIDNamePairs;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Callers can read elements only as Object and must cast them after checking their runtime
         * type.
         */
        public List<?> getChildIDNamePairs() {
            return childIDNamePairs;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Accepts a list of any element type; no check is made on its contents.
         */
        public void setChildIDNamePairs(List<?> childIDNamePairs) {
            this.childIDNamePairs = childIDNamePairs;
        }
    }

    /**
     * One option entry in the depositRateProductOptions list. Its seven fields and keys match
     * RepaymentPeriodLstBean and DownPaymentRateLstBean exactly, yet Java treats the three as
     * unrelated types, so converting means copying field by field.
     */
    public static class DepositRateProductOptionsBean {
        /**
         * hasProduct : false
         * optionIsFitForFinance : false
         * hasOtherProduct : false
         * downPaymentRate : 0
         * securityDepositRate : 0
         * productId : 0
         * repaymentPeriod : 0
         */

        @SerializedName("hasProduct")
        private boolean hasProduct;
        /**
         * Per-option flag, independent of the parent's isFitForFinance.
         */
        @SerializedName("optionIsFitForFinance")
        private boolean optionIsFitForFinance;
        /**
         * Read from its own key; the class sets no rule tying it to hasProduct.
         */
        @SerializedName("hasOtherProduct")
        private boolean hasOtherProduct;
        /**
         * Uses the same key as the parent's downPaymentRate, but binds only to this nested object.
         */
        @SerializedName("downPaymentRate")
        private double downPaymentRate;
        @SerializedName("securityDepositRate")
        private double securityDepositRate;
        /**
         * Stays 0 when absent, as in the zero-valued sample above, so 0 cannot be told apart from
         * a missing key.
         */
        @SerializedName("productId")
        private int productId;
        @SerializedName("repaymentPeriod")
        private int repaymentPeriod;

        /**
         * Gson does not use this accessor; it reads the hasProduct field directly.
         */
        public boolean isHasProduct() {
            return hasProduct;
        }

        public boolean isOptionIsFitForFinance() {
            return optionIsFitForFinance;
        }

        public boolean isHasOtherProduct() {
            return hasOtherProduct;
        }

        public double getDownPaymentRate() {
            return downPaymentRate;
        }

        public double getSecurityDepositRate() {
            return securityDepositRate;
        }

        public int getProductId() {
            return productId;
        }

        public int getRepaymentPeriod() {
            return repaymentPeriod;
        }

        public void setHasProduct(boolean hasProduct) {
            this.hasProduct = hasProduct;
        }

        public void setOptionIsFitForFinance(boolean optionIsFitForFinance) {
            this.optionIsFitForFinance = optionIsFitForFinance;
        }

        public void setHasOtherProduct(boolean hasOtherProduct) {
            this.hasOtherProduct = hasOtherProduct;
        }

        public void setDownPaymentRate(double downPaymentRate) {
            this.downPaymentRate = downPaymentRate;
        }

        public void setSecurityDepositRate(double securityDepositRate) {
            this.securityDepositRate = securityDepositRate;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setRepaymentPeriod(int repaymentPeriod) {
            this.repaymentPeriod = repaymentPeriod;
        }
    }

    /**
     * Same shape as the other two option beans, but used only for repaymentPeriodLst.
     */
    public static class RepaymentPeriodLstBean {
        /**
         * hasProduct : false
         * optionIsFitForFinance : false
         * hasOtherProduct : false
         * downPaymentRate : 0
         * securityDepositRate : 0
         * productId : 0
         * repaymentPeriod : 0
         */

        @SerializedName("hasProduct")
        private boolean hasProduct;
        @SerializedName("optionIsFitForFinance")
        private boolean optionIsFitForFinance;
        @SerializedName("hasOtherProduct")
        private boolean hasOtherProduct;
        @SerializedName("downPaymentRate")
        private double downPaymentRate;
        @SerializedName("securityDepositRate")
        private double securityDepositRate;
        @SerializedName("productId")
        private int productId;
        /**
         * Whole periods only; a fractional JSON value fails the parse.
         */
        @SerializedName("repaymentPeriod")
        private int repaymentPeriod;

        public boolean isHasProduct() {
            return hasProduct;
        }

        public boolean isOptionIsFitForFinance() {
            return optionIsFitForFinance;
        }

        public boolean isHasOtherProduct() {
            return hasOtherProduct;
        }

        public double getDownPaymentRate() {
            return downPaymentRate;
        }

        public double getSecurityDepositRate() {
            return securityDepositRate;
        }

        public int getProductId() {
            return productId;
        }

        public int getRepaymentPeriod() {
            return repaymentPeriod;
        }

        /**
         * Assigns directly; none of the other fields in this entry change.
         */
        public void setHasProduct(boolean hasProduct) {
            this.hasProduct = hasProduct;
        }

        public void setOptionIsFitForFinance(boolean optionIsFitForFinance) {
            this.optionIsFitForFinance = optionIsFitForFinance;
        }

        public void setHasOtherProduct(boolean hasOtherProduct) {
            this.hasOtherProduct = hasOtherProduct;
        }

        public void setDownPaymentRate(double downPaymentRate) {
            this.downPaymentRate = downPaymentRate;
        }

        public void setSecurityDepositRate(double securityDepositRate) {
            this.securityDepositRate = securityDepositRate;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setRepaymentPeriod(int repaymentPeriod) {
            this.repaymentPeriod = repaymentPeriod;
        }
    }

    /**
     * Same shape again, used only for downPaymentRateLst; a list of one option type cannot be
     * passed to another list's setter.
     */
    public static class DownPaymentRateLstBean {
        /**
         * hasProduct : false
         * optionIsFitForFinance : false
         * hasOtherProduct : false
         * downPaymentRate : 0
         * securityDepositRate : 0
         * productId : 0
         * repaymentPeriod : 0
         */

        @SerializedName("hasProduct")
        private boolean hasProduct;
        @SerializedName("optionIsFitForFinance")
        private boolean optionIsFitForFinance;
        @SerializedName("hasOtherProduct")
        private boolean hasOtherProduct;
        @SerializedName("downPaymentRate")
        private double downPaymentRate;
        @SerializedName("securityDepositRate")
        private double securityDepositRate;
        @SerializedName("productId")
        private int productId;
        /**
         * Defaults to 0 when the key is absent.
         */
        @SerializedName("repaymentPeriod")
        private int repaymentPeriod;

        public boolean isHasProduct() {
            return hasProduct;
        }

        public boolean isOptionIsFitForFinance() {
            return optionIsFitForFinance;
        }

        public boolean isHasOtherProduct() {
            return hasOtherProduct;
        }

        public double getDownPaymentRate() {
            return downPaymentRate;
        }

        public double getSecurityDepositRate() {
            return securityDepositRate;
        }

        public int getProductId() {
            return productId;
        }

        public int getRepaymentPeriod() {
            return repaymentPeriod;
        }

        public void setHasProduct(boolean hasProduct) {
            this.hasProduct = hasProduct;
        }

        public void setOptionIsFitForFinance(boolean optionIsFitForFinance) {
            this.optionIsFitForFinance = optionIsFitForFinance;
        }

        public void setHasOtherProduct(boolean hasOtherProduct) {
            this.hasOtherProduct = hasOtherProduct;
        }

        public void setDownPaymentRate(double downPaymentRate) {
            this.downPaymentRate = downPaymentRate;
        }

        public void setSecurityDepositRate(double securityDepositRate) {
            this.securityDepositRate = securityDepositRate;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        /**
         * Assigns without any range check, so negative periods are accepted.
         */
        public void setRepaymentPeriod(int repaymentPeriod) {
            this.repaymentPeriod = repaymentPeriod;
        }
    }
}
