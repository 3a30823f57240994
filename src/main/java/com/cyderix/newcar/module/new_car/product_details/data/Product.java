/*
 * Gson-mapped model for one loan package offer on a car's product details. Each field is bound to
 * a capitalised JSON key by its @SerializedName annotation. Gson fills the fields by reflection
 * through the implicit no-argument constructor, so the getter and setter names play no part in
 * parsing. The loan figures, adviser contact data, promotion state and two option lists arrive
 * ready-made from the response. Only plain accessors and mutators are defined here, so no value is
 * derived or checked locally.
 */
package com.cyderix.newcar.module.new_car.product_details.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Keys missing from the JSON leave a field at its Java default. That is 0 or 0.0 for numbers,
 * false for booleans and null for strings and lists, so callers must handle null on every
 * reference field.
 */
public class Product {
    /**
     * Adviser fields are all strings, even the id, so an adviser id is compared as text rather
     * than as a number.
     */
    @SerializedName("AdviserCn400")
    private String adviserCn400;
    @SerializedName("AdviserExTen")
    private String adviserExTen;
    @SerializedName("AdviserId")
    private String adviserId;
    @SerializedName("AdviserName")
    private String adviserName;
    @SerializedName("AdviserPhoto")
    private String adviserPhoto;
    @SerializedName("ApplyUrl")
    private String applyUrl;
    /**
     * Money and rate fields are doubles, so amounts such as 1234.5 keep their fraction but are
     * subject to binary rounding. Display code that needs exact figures should use the matching
     * *Text strings where they exist.
     */
    @SerializedName("CarPrice")
    private double carPrice;
    @SerializedName("CommentCount")
    private int commentCount;
    @SerializedName("CommentScore")
    private double commentScore;
    @SerializedName("CompanyId")
    private int companyId;
    @SerializedName("CompanyLogoImageUrl")
    private String companyLogoImageUrl;
    @SerializedName("CompanyShortCnName")
    private String companyShortCnName;
    @SerializedName("DetailUrl")
    private String detailUrl;
    @SerializedName("DownPaymentAmount")
    private double downPaymentAmount;
    /**
     * The capitalised Java name does not matter to Gson, which reads the "DownPaymentRate" key
     * from the annotation. Renaming the field is safe as long as the annotation is kept.
     */
    @SerializedName("DownPaymentRate")
    private double DownPaymentRate;
    /**
     * Each entry carries its own ProductID and HasProduct flag next to a down-payment rate, so the
     * list describes per-rate alternatives rather than this product alone.
     */
    @SerializedName("DownPaymentRateLst")
    private List<ViewPackageProductOption>   downPaymentRateLst;
    /**
     * Declared as int, so Gson rejects a fractional JSON number here with a syntax error, while
     * double fields accept both forms.
     */
    @SerializedName("FavorableRate")
    private int favorableRate;
    @SerializedName("FinalAmount")
    private double finalAmount;
    @SerializedName("FinalPaymentRate")
    private double finalPaymentRate;
    @SerializedName("LicenseFee")
    private double licenseFee;
    @SerializedName("LoanAmount")
    private double loanAmount;
    @SerializedName("LoanPackageId")
    private String loanPackageId;
    @SerializedName("MonthRate")
    private double monthRate;
    @SerializedName("MonthlyPayment")
    private double monthlyPayment;
    /**
     * Holds the server's preformatted text for the monthly payment. Nothing here keeps it in step
     * with the numeric monthlyPayment, so a setter call on one leaves the other unchanged.
     */
    @SerializedName("MonthlyPaymentText")
    private String monthlyPaymentText;
    @SerializedName("PackageDiscount")
    private String packageDiscount;
    @SerializedName("PackageFeatureIcon1")
    private String packageFeatureIcon1;
    @SerializedName("PackageFeatureIcon2")
    private String packageFeatureIcon2;
    @SerializedName("PackageGifts")
    private String packageGifts;
    @SerializedName("PackageLoanApplyCount")
    private int packageLoanApplyCount;
    @SerializedName("PackageOffset")
    private String packageOffset;
    @SerializedName("PageShortName")
    private String pageShortName;
    /**
     * Capitalised field name with no effect on mapping, since the annotation supplies the JSON
     * key.
     */
    @SerializedName("ProductCount")
    private int ProductCount;
    @SerializedName("ProductId")
    private int productId;
    /**
     * The remaining promotion amount is an int while the remaining time is kept as the raw string
     * from the response, unparsed.
     */
    @SerializedName("PromotionSurplusAmount")
    private int promotionSurplusAmount;
    @SerializedName("PromotionSurplusTime")
    private String promotionSurplusTime;
    @SerializedName("PurchaseTaxFee")
    private double purchaseTaxFee;
    @SerializedName("RateTxt")
    private String RateTxt;
    @SerializedName("RepaymentPeriod")
    private int repaymentPeriod;
    /**
     * Same element type as downPaymentRateLst, but here the entries vary by RepaymentPeriod; each
     * still names the ProductID it would switch to.
     */
    @SerializedName("RepaymentPeriodLst")
    private List<ViewPackageProductOption> repaymentPeriodLst;
    @SerializedName("RequirementType")
    private int requirementType;
    @SerializedName("ServiceFee")
    private double serviceFee;
    @SerializedName("SuccessScore")
    private double successScore;
    @SerializedName("TotalCost")
    private double totalCost;
    @SerializedName("TotalCostText")
    private String totalCostText;
    @SerializedName("TotalInterest")
    private double totalInterest;
    @SerializedName("TotalSpendText")
    private double totalSpendText;
    @SerializedName("TotalTax")
    private double totalTax;
    @SerializedName("TrafficInsurance")
    private double trafficInsurance;
    /**
     * These three flags default to false when their keys are absent, which reads the same as an
     * explicit false from the server.
     */
    @SerializedName("HasAdviser")
    private boolean hasAdviser;
    @SerializedName("IsApply")
    private boolean isApply;
    @SerializedName("IsPromotion")
    private boolean isPromotion;

    /**
     * All getters return the stored value unchanged, with no formatting, rounding or null
     * substitution.
     */
    public String getAdviserCn400() {
        return adviserCn400;
    }

    public String getAdviserExTen() {
        return adviserExTen;
    }

    public String getAdviserId() {
        return adviserId;
    }

    public String getAdviserName() {
        return adviserName;
    }

    public String getAdviserPhoto() {
        return adviserPhoto;
    }

    public String getApplyUrl() {
        return applyUrl;
    }

    public double getCarPrice() {
        return carPrice;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public double getCommentScore() {
        return commentScore;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getCompanyLogoImageUrl() {
        return companyLogoImageUrl;
    }

    public String getCompanyShortCnName() {
        return companyShortCnName;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public double getDownPaymentAmount() {
        return downPaymentAmount;
    }

    public double getDownPaymentRate() {
        return DownPaymentRate;
    }

    /**
     * Returns the stored list reference itself, so a caller that modifies it changes this
     * Product's state. It is null when the key was missing.
     */
    public List<ViewPackageProductOption> getDownPaymentRateLst() {
        return downPaymentRateLst;
    }

    public int getFavorableRate() {
        return favorableRate;
    }

    public double getFinalAmount() {
        return finalAmount;
    }

    public double getFinalPaymentRate() {
        return finalPaymentRate;
    }

    public double getLicenseFee() {
        return licenseFee;
    }

    public double getLoanAmount() {
        return loanAmount;
    }

    public String getLoanPackageId() {
        return loanPackageId;
    }

    public double getMonthRate() {
        return monthRate;
    }

    public double getMonthlyPayment() {
        return monthlyPayment;
    }

    public String getMonthlyPaymentText() {
        return monthlyPaymentText;
    }

    public String getPackageDiscount() {
        return packageDiscount;
    }

    public String getPackageFeatureIcon1() {
        return packageFeatureIcon1;
    }

    public String getPackageFeatureIcon2() {
        return packageFeatureIcon2;
    }

    public String getPackageGifts() {
        return packageGifts;
    }

    public int getPackageLoanApplyCount() {
        return packageLoanApplyCount;
    }

    public String getPackageOffset() {
        return packageOffset;
    }

    public String getPageShortName() {
        return pageShortName;
    }

    public int getProductCount() {
        return ProductCount;
    }

    public int getProductId() {
        return productId;
    }

    public int getPromotionSurplusAmount() {
        return promotionSurplusAmount;
    }

    public String getPromotionSurplusTime() {
        return promotionSurplusTime;
    }

    public double getPurchaseTaxFee() {
        return purchaseTaxFee;
    }

    public String getRateTxt() {
        return RateTxt;
    }

    public int getRepaymentPeriod() {
        return repaymentPeriod;
    }

    public List<ViewPackageProductOption> getRepaymentPeriodLst() {
        return repaymentPeriodLst;
    }

    public int getRequirementType() {
        return requirementType;
    }

    public double getServiceFee() {
        return serviceFee;
    }

    public double getSuccessScore() {
        return successScore;
    }

    public double getTotalCost() {
        return totalCost;
    }

    public String getTotalCostText() {
        return totalCostText;
    }

    public double getTotalInterest() {
        return totalInterest;
    }

    public double getTotalSpendText() {
        return totalSpendText;
    }

    public double getTotalTax() {
        return totalTax;
    }

    public double getTrafficInsurance() {
        return trafficInsurance;
    }

    /**
     * Accessor names follow the field, not the JSON key; Gson ignores them, so renaming these
     * methods does not affect parsing.
     */
    public boolean isApply() {
        return isApply;
    }

    public boolean isHasAdviser() {
        return hasAdviser;
    }

    public boolean isPromotion() {
        return isPromotion;
    }




    public void setAdviserCn400(String adviserCn400) {
        this.adviserCn400 = adviserCn400;
    }

    public void setAdviserExTen(String adviserExTen) {
        this.adviserExTen = adviserExTen;
    }

    public void setAdviserId(String adviserId) {
        this.adviserId = adviserId;
    }

    public void setAdviserName(String adviserName) {
        this.adviserName = adviserName;
    }

    public void setAdviserPhoto(String adviserPhoto) {
        this.adviserPhoto = adviserPhoto;
    }

    /**
     * Paired with isApply(); the setter drops the "is" prefix, so search for both names when
     * changing this flag.
     */
    public void setApply(boolean apply) {
        isApply = apply;
    }

    public void setApplyUrl(String applyUrl) {
        this.applyUrl = applyUrl;
    }

    public void setCarPrice(double carPrice) {
        this.carPrice = carPrice;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCommentScore(double commentScore) {
        this.commentScore = commentScore;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setCompanyLogoImageUrl(String companyLogoImageUrl) {
        this.companyLogoImageUrl = companyLogoImageUrl;
    }

    public void setCompanyShortCnName(String companyShortCnName) {
        this.companyShortCnName = companyShortCnName;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setDownPaymentAmount(double downPaymentAmount) {
        this.downPaymentAmount = downPaymentAmount;
    }

    public void setDownPaymentRate(double downPaymentRate) {
        this.DownPaymentRate = downPaymentRate;
    }

    public void setDownPaymentRateLst(List<ViewPackageProductOption> downPaymentRateLst) {
        this.downPaymentRateLst = downPaymentRateLst;
    }

    public void setFavorableRate(int favorableRate) {
        this.favorableRate = favorableRate;
    }

    /**
     * The double overload; a double argument picks this one and stores it unchanged.
     */
    public void setFinalAmount(double finalAmount) {
        this.finalAmount = finalAmount;
    }

    /**
     * An int argument selects this overload and is widened to double, so setFinalAmount(5) stores
     * 5.0. Both overloads write the same field.
     */
    public void setFinalAmount(int finalAmount) {
        this.finalAmount = finalAmount;
    }

    public void setFinalPaymentRate(double finalPaymentRate) {
        this.finalPaymentRate = finalPaymentRate;
    }

    public void setHasAdviser(boolean hasAdviser) {
        this.hasAdviser = hasAdviser;
    }

    public void setLicenseFee(double licenseFee) {
        this.licenseFee = licenseFee;
    }

    public void setLoanAmount(double loanAmount) {
        this.loanAmount = loanAmount;
    }

    /**
     * Same widening as setFinalAmount(int): an int such as 30000 is stored as 30000.0 in the
     * double field.
     */
    public void setLoanAmount(int loanAmount) {
        this.loanAmount = loanAmount;
    }

    public void setLoanPackageId(String loanPackageId) {
        this.loanPackageId = loanPackageId;
    }

    public void setMonthRate(double monthRate) {
        this.monthRate = monthRate;
    }

    public void setMonthlyPayment(double monthlyPayment) {
        this.monthlyPayment = monthlyPayment;
    }

    public void setMonthlyPaymentText(String monthlyPaymentText) {
        this.monthlyPaymentText = monthlyPaymentText;
    }

    public void setPackageDiscount(String packageDiscount) {
        this.packageDiscount = packageDiscount;
    }

    public void setPackageFeatureIcon1(String packageFeatureIcon1) {
        this.packageFeatureIcon1 = packageFeatureIcon1;
    }

    public void setPackageFeatureIcon2(String packageFeatureIcon2) {
        this.packageFeatureIcon2 = packageFeatureIcon2;
    }

    public void setPackageGifts(String packageGifts) {
        this.packageGifts = packageGifts;
    }

    public void setPackageLoanApplyCount(int packageLoanApplyCount) {
        this.packageLoanApplyCount = packageLoanApplyCount;
    }

    public void setPackageOffset(String packageOffset) {
        this.packageOffset = packageOffset;
    }

    public void setPageShortName(String pageShortName) {
        this.pageShortName = pageShortName;
    }

    public void setProductCount(int productCount) {
        // Assigns without "this." because the field's capital P already keeps it distinct from the
        // parameter.
        ProductCount = productCount;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setPromotion(boolean promotion) {
        isPromotion = promotion;
    }

    public void setPromotionSurplusAmount(int promotionSurplusAmount) {
        this.promotionSurplusAmount = promotionSurplusAmount;
    }

    public void setPromotionSurplusTime(String promotionSurplusTime) {
        this.promotionSurplusTime = promotionSurplusTime;
    }

    public void setPurchaseTaxFee(double purchaseTaxFee) {
        this.purchaseTaxFee = purchaseTaxFee;
    }

    public void setRateTxt(String rateTxt) {
        // Same pattern as setProductCount: the capitalised field name avoids shadowing by the
        // lower-case parameter.
        RateTxt = rateTxt;
    }

    public void setRepaymentPeriod(int repaymentPeriod) {
        this.repaymentPeriod = repaymentPeriod;
    }

    public void setRepaymentPeriodLst(List<ViewPackageProductOption> repaymentPeriodLst) {
        this.repaymentPeriodLst = repaymentPeriodLst;
    }

    public void setRequirementType(int requirementType) {
        this.requirementType = requirementType;
    }

    public void setServiceFee(double serviceFee) {
        this.serviceFee = serviceFee;
    }

    public void setSuccessScore(double successScore) {
        this.successScore = successScore;
    }

    public void setTotalCost(double totalCost) {
        this.totalCost = totalCost;
    }

    public void setTotalCostText(String totalCostText) {
        this.totalCostText = totalCostText;
    }

    public void setTotalInterest(double totalInterest) {
        this.totalInterest = totalInterest;
    }

    /**
     * Stores a double despite the name, matching the field's declared type.
     */
    public void setTotalSpendText(double totalSpendText) {
        this.totalSpendText = totalSpendText;
    }

    public void setTotalTax(double totalTax) {
        this.totalTax = totalTax;
    }

    public void setTrafficInsurance(double trafficInsurance) {
        this.trafficInsurance = trafficInsurance;
    }

    /**
     * A non-static inner class, so code outside Product must construct it as product.new
     * ViewPackageProductOption(). Each instance holds a reference to its enclosing Product.
     */
    public class ViewPackageProductOption {
        @SerializedName("DownPaymentRate")
        private double downPaymentRate;
        @SerializedName("HasOtherProduct")
        private boolean hasOtherProduct;
        @SerializedName("HasProduct")
        private boolean hasProduct;
        /**
         * The key is "ProductID" with capital ID, unlike the outer "ProductId" key. The two
         * annotations must keep their exact spelling to match the response.
         */
        @SerializedName("ProductID")
        private int productID;
        @SerializedName("RepaymentPeriod")
        private int repaymentPeriod;
        /**
         * Only this option type carries a security deposit rate; the outer Product has no matching
         * field.
         */
        @SerializedName("SecurityDepositRate")
        private double securityDepositRate;

        /**
         * Option getters return raw values; unset numbers read 0 and flags read false.
         */
        public double getDownPaymentRate() {
            return downPaymentRate;
        }

        public int getProductID() {
            return productID;
        }

        public int getRepaymentPeriod() {
            return repaymentPeriod;
        }

        public double getSecurityDepositRate() {
            return securityDepositRate;
        }

        public boolean isHasOtherProduct() {
            return hasOtherProduct;
        }

        public boolean isHasProduct() {
            return hasProduct;
        }




        public void setDownPaymentRate(double downPaymentRate) {
            this.downPaymentRate = downPaymentRate;
        }

        public void setHasOtherProduct(boolean hasOtherProduct) {
            this.hasOtherProduct = hasOtherProduct;
        }

        public void setHasProduct(boolean hasProduct) {
            this.hasProduct = hasProduct;
        }

        public void setProductID(int productID) {
            this.productID = productID;
        }

        public void setRepaymentPeriod(int repaymentPeriod) {
            this.repaymentPeriod = repaymentPeriod;
        }

        public void setSecurityDepositRate(double securityDepositRate) {
            this.securityDepositRate = securityDepositRate;
        }
    }
}
