/*
 * Holds, as plain mutable state, the values shown for one new-car product: prices, fees, taxes,
 * loan terms, adviser and company details, promotion flags, links and option lists. No method
 * computes or checks anything, and every getter returns its field as last written. Amounts that
 * belong together, such as car price, down payment, loan amount, monthly payment and total cost,
 * stay consistent only if the caller sets each one that way. Many double fields take both int and
 * double setters, and four boolean fields each have two getter/setter pairs bound to one field.
 * Three nested beans with identical fields type the entries of three option lists, and a fourth
 * types the package features.
 */
package com.cyderix.newcar.module.new_car.product_details.data;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-arg one leaves every number at zero, every
 * boolean false and every String or List null until a setter runs; readers of a fresh instance
 * must handle those defaults.
 */
public class NewCarProductDetails {

    /**
     * 车的价格
     */
    private double carPrice;
    /**
     * 月供
     */
    private double monthlyPayment;
   /**
    * 方案
    */
   private List<RepaymentPeriodLstBean> repaymentPeriodLst;

    private String shopUrlLink;

    private String packageFeatureIcon2;

    private String packageFeatureIcon1;

    /**
     * The list is stored by reference, so a caller that changes the list it passed in, or the one
     * the getter returns, changes what this object reports.
     */
    private List<PackageFeaturesBean> packageFeatures;

    private String shareLink;

    /**
     * 促销的剩余时间
     */
    private String  promotionSurplusTime;
   /**
    * 首付车款比率
    */
  private   double downPaymentRate;

    /**
     * 订金
     */
    private double securityDepositAmount;
    /**
     * 月供
     */
    private  String monthlyPaymentOriginal;

    /**
     * 电话号码
     */
    private String adviserCn400;

    private String detailUrl;

  private String pageShortName;

    /**
     * The value is stored, not summed from car price, taxes and fees; changing any of those leaves
     * this total as it was, so a caller that edits one part must also set the total.
     */
    public double getTotalCost() {

        return totalCost;
    }

    /**
    *总费用
     */
   private double totalCost;

    /**
     * Unlike many other amounts here, there is no int overload, so an int argument is widened by
     * the compiler at the call site to the same double.
     */
    public void setTotalCost(double totalCost) {
        this.totalCost = totalCost;
    }



    public String getCompanyShortCnName() {
        return companyShortCnName;
    }

    /**
     * 公司的简称
     * @param companyShortCnName
     */

    public void setCompanyShortCnName(String companyShortCnName) {
        this.companyShortCnName = companyShortCnName;
    }

    /**
     * 公司的简称
     */
    private String companyShortCnName;

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    private int companyId;

    public double getPurchaseTaxFee() {
        return purchaseTaxFee;
    }

    public void setPurchaseTaxFee(double purchaseTaxFee) {
        this.purchaseTaxFee = purchaseTaxFee;
    }

    /**
    *购置税
     */
    private double purchaseTaxFee;

    /**
     * Nothing ties this to purchaseTaxFee; setting the purchase tax alone leaves the total tax at
     * its previous value, 0.0 on a fresh object.
     */
    public double getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(double totalTax) {
        this.totalTax = totalTax;
    }

    /**
     * 总税收
     */
    private double totalTax;

    /**
     * The outer deposit rate is a String, while the nested option beans keep securityDepositRate
     * as an int, so copying between them needs an explicit parse or format step.
     */
    public String getSecurityDepositRate() {
        return securityDepositRate;
    }

    public void setSecurityDepositRate(String securityDepositRate) {
        this.securityDepositRate = securityDepositRate;
    }

    /**
    * 保证金的比率
     */
    private String securityDepositRate;

    public String getShareImgUrl() {
        return shareImgUrl;
    }

    public void setShareImgUrl(String shareImgUrl) {
        this.shareImgUrl = shareImgUrl;
    }

    private String shareImgUrl;

    public String getAdviserExTen() {
        return adviserExTen;
    }

    public void setAdviserExTen(String adviserExTen) {
        this.adviserExTen = adviserExTen;
    }

    private String adviserExTen;

    public double getLicenseFee() {
        return licenseFee;
    }

    /**
     * Both setLicenseFee overloads write the same double field; the int form widens exactly, so
     * setLicenseFee(500) stores 500.0, the same as passing 500.0.
     */
    public void setLicenseFee(double licenseFee) {
        this.licenseFee = licenseFee;
    }

    /**
     * 牌照费用
     * @param licenseFee
     */

    public void setLicenseFee(int licenseFee) {
        // Any int fits a double without loss, so this overload never rounds; it only lets int
        // callers pick a setter without ambiguity.
        this.licenseFee = licenseFee;
    }

    private double licenseFee;

    public double getTrafficInsurance() {
        return trafficInsurance;
    }

    /**
     * Like the license fee, this field has a double and an int setter that write the same value;
     * setTrafficInsurance(950) and setTrafficInsurance(950.0) leave identical state.
     */
    public void setTrafficInsurance(double trafficInsurance) {
        this.trafficInsurance = trafficInsurance;
    }



    /**
     * 交通的保险费用
     * @param trafficInsurance
     */

    public void setTrafficInsurance(int trafficInsurance) {
        this.trafficInsurance = trafficInsurance;
    }

    private double trafficInsurance;
    /**
     * isIsApply, isApply, setIsApply and setApply all use the single isApply field, so a write
     * through either setter is visible through both getters and the last write wins.
     */
    public boolean isIsApply() {
        return isApply;
    }

    public void setIsApply(boolean apply) {
        isApply = apply;
    }

    public boolean isApply() {
        return isApply;
    }

    public void setApply(boolean apply) {
        isApply = apply;
    }

    /**
     * Defaults to false, so an object whose apply flag was never set reads as not applied through
     * both getters.
     */
    private boolean isApply;

    public String getApplyUrl() {
        return applyUrl;
    }

    public void setApplyUrl(String applyUrl) {
        this.applyUrl = applyUrl;
    }

    private String applyUrl;

    /**
     * Entries must be DepositRateProductOptionsBean; the two other option lists use different
     * nested types with the same fields, so their lists cannot be assigned here without copying
     * each entry.
     */
    public List<DepositRateProductOptionsBean> getDepositRateProductOptions() {
        return depositRateProductOptions;
    }

    public void setDepositRateProductOptions(List<DepositRateProductOptionsBean> depositRateProductOptions) {
        this.depositRateProductOptions = depositRateProductOptions;
    }

    private List<DepositRateProductOptionsBean> depositRateProductOptions;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    private int productId;
    /**
     * This pair and isIsFitForFinance/setIsFitForFinance read and write the same field; mixing the
     * two naming styles is harmless because there is only one stored value.
     */
    public boolean isFitForFinance() {
        return isFitForFinance;
    }

    public void setFitForFinance(boolean fitForFinance) {
        isFitForFinance = fitForFinance;
    }

    public boolean isIsFitForFinance() {
        return isFitForFinance;
    }

    public void setIsFitForFinance(boolean isFitForFinance) {
        this.isFitForFinance = isFitForFinance;
    }

    private boolean isFitForFinance;

    public String getRateText() {
        return rateText;
    }

    public void setRateText(String rateText) {
        this.rateText = rateText;
    }

    private String rateText;

    /**
     * isIsFinancing and setIsFinancing further down share this field, so either pair reflects a
     * change made through the other.
     */
    public boolean isFinancing() {
        return isFinancing;
    }

    public void setFinancing(boolean financing) {
        isFinancing = financing;
    }

    /**
    * 融资
     */
    private boolean isFinancing;

    public String getPackageGifts() {
        return packageGifts;
    }

    public void setPackageGifts(String packageGifts) {
        this.packageGifts = packageGifts;
    }

    /**
    *包礼物
     */
    private String packageGifts;

    public String getAdviserCn400() {
        return adviserCn400;
    }

    public void setAdviserCn400(String adviserCn400) {
        this.adviserCn400 = adviserCn400;
    }

    public String getShopUrlLink() {
        return shopUrlLink;
    }

    public void setShopUrlLink(String shopUrlLink) {
        this.shopUrlLink = shopUrlLink;
    }

    /**
     * This field holds a double, not a String, despite the name; formatting for display happens
     * outside this class.
     */
    private double totalSpendText;

    public double getTotalSpendText() {
        return totalSpendText;
    }

    /**
     * Widening from int is exact, so setTotalSpendText(120000) stores 120000.0, the same as the
     * double overload.
     */
    public void setTotalSpendText(int totalSpendText) {
        this.totalSpendText = totalSpendText;
    }

    public void setTotalSpendText(double totalSpendText) {
        this.totalSpendText = totalSpendText;
    }

    public int getFavorableRate() {
        return favorableRate;
    }

    public void setFavorableRate(int favorableRate) {
        this.favorableRate = favorableRate;
    }

    private int favorableRate;

    /**
     * The count is kept as a double and exposed as one, so a caller that wants a whole number must
     * convert it; the int setter below widens exactly into the same field.
     */
    public double getPackageLoanApplyCount() {
        return packageLoanApplyCount;
    }

    public void setPackageLoanApplyCount(double packageLoanApplyCount) {
        this.packageLoanApplyCount = packageLoanApplyCount;
    }

    public void setPackageLoanApplyCount(int packageLoanApplyCount) {
        this.packageLoanApplyCount = packageLoanApplyCount;
    }

    private double packageLoanApplyCount;

    public String getPageShortName() {
        return pageShortName;
    }

    public void setPageShortName(String pageShortName) {
        this.pageShortName = pageShortName;
    }

    /**
     * Two setters, one double and one int, feed this field; neither checks for negative values, so
     * any number passed is returned unchanged.
     */
    public double getSecurityDepositAmount() {
        return securityDepositAmount;
    }

    public void setSecurityDepositAmount(double securityDepositAmount) {
        this.securityDepositAmount = securityDepositAmount;
    }


    public void setSecurityDepositAmount(int securityDepositAmount) {
        this.securityDepositAmount = securityDepositAmount;
    }

    /**
     * This String is kept apart from the double monthlyPayment; setting one never updates the
     * other, so a page showing both must set both.
     */
    public String getMonthlyPaymentOriginal() {
        return monthlyPaymentOriginal;
    }

    public void setMonthlyPaymentOriginal(String monthlyPaymentOriginal) {
        this.monthlyPaymentOriginal = monthlyPaymentOriginal;
    }

    /**
     * This scalar period is independent of the repaymentPeriod held by each entry of
     * repaymentPeriodLst; nothing here checks that it matches any entry.
     */
    private int repaymentPeriod;

    /**
     * Any int is accepted; the class defines no allowed codes, so callers comparing against
     * specific values must know them from elsewhere.
     */
    public int getRequirementType() {
        return requirementType;
    }

    public void setRequirementType(int requirementType) {
        this.requirementType = requirementType;
    }

    private int requirementType;



    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }




    /**
     * Like requirementType, any int is stored unchecked; a fresh object reports 0.
     */
    public int getPackageType() {
        return packageType;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    private int   packageType;



    public String getPackageDiscount() {
        return packageDiscount;
    }

    public void setPackageDiscount(String packageDiscount) {
        this.packageDiscount = packageDiscount;
    }

    private String packageDiscount;
    /**
     * The int overload below widens into this double, so setCommentScore(4) reads back as 4.0.
     */
    public double getCommentScore() {
        return commentScore;
    }

    public void setCommentScore(double commentScore) {
        this.commentScore = commentScore;
    }

    public void setCommentScore(int commentScore) {
        this.commentScore = commentScore;
    }

    private double commentScore;

    /**
     * Java lets a method use a field declared further down the class; commentCount is defined
     * after its getter below.
     */
    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * finalPaymentRate is a double with both a double and an int setter; the int form widens
     * exactly and stores the same value.
     */
    public double getFinalPaymentRate() {

        return finalPaymentRate;
    }

    public void setFinalPaymentRate(double finalPaymentRate) {
        this.finalPaymentRate = finalPaymentRate;
    }
    private double finalPaymentRate;

    public void setFinalPaymentRate(int finalPaymentRate) {
        this.finalPaymentRate = finalPaymentRate;
    }

    /**
     * One of two carPrice setters; the double one sits beside getCarPrice, and both write the same
     * field with no rounding.
     */
    public void setCarPrice(int carPrice) {
        this.carPrice = carPrice;
    }

    /**
     * Pairs with the double setFinalAmount further down; both assign the same field.
     */
    public void setFinalAmount(int finalAmount) {
        this.finalAmount = finalAmount;
    }

    /**
     * serviceFee has a double and an int setter here and a getter further down, all bound to one
     * field.
     */
    public void setServiceFee(double serviceFee) {
        this.serviceFee = serviceFee;
    }

    public void setServiceFee(int serviceFee) {
        this.serviceFee = serviceFee;
    }

    /**
     * The down payment is stored, not computed; setting carPrice to 100000 and changing
     * downPaymentRate leaves this amount at whatever was last set, 0.0 on a fresh object.
     */
    public void setDownPaymentAmount(double downPaymentAmount) {
        this.downPaymentAmount = downPaymentAmount;
    }

    public void setDownPaymentAmount(int downPaymentAmount) {
        this.downPaymentAmount = downPaymentAmount;
    }

    public String getPackageOffset() {
        return packageOffset;
    }

    public void setPackageOffset(String packageOffset) {
        this.packageOffset = packageOffset;
    }

    private String packageOffset;



    public int getCommentCount() {
        return commentCount;
    }

    //评论总数
    private int commentCount;

    /**
     * The flag is set on its own and is not derived from adviserId or adviserName, so it can read
     * true while those are still 0 and null, or false while they are filled.
     */
    public boolean isHasAdviser() {
        return hasAdviser;
    }

    public void setHasAdviser(boolean hasAdviser) {
        this.hasAdviser = hasAdviser;



    }

    /**
     * 是否是有副手
     */

    private boolean hasAdviser;

    private   String adviserPhoto;

    public String getSubHeading() {
        return subHeading;
    }

    public void setSubHeading(String subHeading) {
        this.subHeading = subHeading;
    }

    /**
     * title
     */
    private String subHeading;

    public String getAdviserName() {
        return adviserName;
    }

    public void setAdviserName(String adviserName) {
        this.adviserName = adviserName;
    }

    public String getAdviserPhoto() {
        return adviserPhoto;
    }

    public void setAdviserPhoto(String adviserPhoto) {
        this.adviserPhoto = adviserPhoto;
    }

    /**
     * Defaults to 0 when never set; there is no separate marker telling an unset id from a real id
     * of 0.
     */
    public int getAdviserId() {
        return adviserId;
    }

    public void setAdviserId(int adviserId) {
        this.adviserId = adviserId;
    }

    /**
     * 销售咨询的id
     */
    private int adviserId;

    /**
     * 销售咨询名字
     */
    private String adviserName;

    /**
     * Stored as given; nothing here relates it to carPrice, downPaymentAmount or finalPaymentRate.
     */
    public double getFinalAmount() {
        return finalAmount;
    }

    public void setFinalAmount(double finalAmount) {
        this.finalAmount = finalAmount;
    }

    private  double finalAmount;

    /**
     * Independent of carPrice and downPaymentAmount; a caller that changes either must set the
     * loan amount itself if the two should agree.
     */
    public double getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(double loanAmount) {
        this.loanAmount = loanAmount;
    }

    public void setLoanAmount(int loanAmount) {
        this.loanAmount = loanAmount;
    }

    /**
     * 贷款金额
     */
    private double loanAmount;

    /**
     * Only a double setter exists for total interest; it is not recomputed from loanAmount,
     * monthRate or the repayment period.
     */
    public double getTotalInterest() {
        return totalInterest;
    }

    public void setTotalInterest(double totalInterest) {
        this.totalInterest = totalInterest;
    }

    private double totalInterest;

    public double getServiceFee() {
        return serviceFee;
    }

    private double serviceFee;

    public double getDownPaymentAmount() {
        return downPaymentAmount;
    }

    private double downPaymentAmount;

    /**
     * Only a double setter exists for monthlyPayment; its getter sits near the end of the class
     * next to getCarPrice.
     */
    public void setMonthlyPayment(double monthlyPayment) {
        this.monthlyPayment = monthlyPayment;
    }

    /**
     * Reads the same isFinancing field as isFinancing(), so both getters always agree.
     */
    public boolean isIsFinancing() {
        return isFinancing;
    }

    public void setIsFinancing(boolean isFinancing) {
        this.isFinancing = isFinancing;
    }

    /**
     * isIsPromotion, setIsPromotion, isPromotion and setPromotion all use the one isPromotion
     * field; a write through either setter shows through both getters.
     */
    public boolean isIsPromotion() {
        return isPromotion;
    }

    public void setIsPromotion(boolean isPromotion) {
        this.isPromotion = isPromotion;
    }

    public boolean isPromotion() {
        return isPromotion;
    }

    public void setPromotion(boolean promotion) {
        isPromotion = promotion;
    }

    /**
     * 是否推销的
     */
    private boolean isPromotion;
    /**
     * The remaining amount is an int, while the remaining time is kept as a String in
     * promotionSurplusTime; the two are set separately and never checked against each other.
     */
    public int getPromotionSurplusAmount() {
        return promotionSurplusAmount;
    }

    public void setPromotionSurplusAmount(int promotionSurplusAmount) {
        this.promotionSurplusAmount = promotionSurplusAmount;
    }
    private int promotionSurplusAmount;

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    /**
     * Separate from productId; setting one does not change the other.
     */
    public int getLoanPackageId() {
        return loanPackageId;
    }

    public void setLoanPackageId(int loanPackageId) {
        this.loanPackageId = loanPackageId;
    }

    private int loanPackageId;

    /**
     * Any int is stored unchecked; the value has no link to repaymentPeriod or the list entries.
     */
    public int getRepaymentWay() {
        return repaymentWay;
    }

    public void setRepaymentWay(int repaymentWay) {
        this.repaymentWay = repaymentWay;
    }

    private int   repaymentWay;


    /**
     * Returns the stored list itself, so edits through the returned list change this object; it is
     * null until set.
     */
    public List<RepaymentPeriodLstBean> getRepaymentPeriodLst() {
        return repaymentPeriodLst;
    }

    public void setRepaymentPeriodLst(List<RepaymentPeriodLstBean> repaymentPeriodLst) {
        this.repaymentPeriodLst = repaymentPeriodLst;
    }


    public int getRepaymentPeriod() {
        return repaymentPeriod;
    }

    public void setRepaymentPeriod(int repaymentPeriod) {
        this.repaymentPeriod = repaymentPeriod;
    }

    /**
     * Typed with DownPaymentRateLstBean, whose fields match the other two option beans but which
     * is a separate type, so lists of those types cannot be assigned here directly.
     */
    private List<DownPaymentRateLstBean> downPaymentRateLst;

    public List<DownPaymentRateLstBean> getDownPaymentRateLst() {
        return downPaymentRateLst;
    }


    public void setDownPaymentRateLst(List<DownPaymentRateLstBean> downPaymentRateLst) {
        this.downPaymentRateLst = downPaymentRateLst;
    }


    /**
     * This outer rate is separate from the downPaymentRate held in each option-list entry; nothing
     * keeps them equal.
     */
    public double getDownPaymentRate() {
        return downPaymentRate;
    }

    public void setDownPaymentRate(double downPaymentRate) {
        this.downPaymentRate = downPaymentRate;
    }

    public String getPromotionSurplusTime() {
        return promotionSurplusTime;
    }

    public void setPromotionSurplusTime(String promotionSurplusTime) {
        this.promotionSurplusTime = promotionSurplusTime;
    }


    private  double successScore;

    public double getSuccessScore() {
        return successScore;
    }

    public void setSuccessScore(double successScore) {
        this.successScore = successScore;
    }

    /**
     * Reads and writes the capitalised IsPromotionRemainAmount field; the accessors follow the
     * usual boolean is/set pattern for that name, and the flag defaults to false.
     */
    public boolean isPromotionRemainAmount() {
        return IsPromotionRemainAmount;
    }

    public void setPromotionRemainAmount(boolean promotionRemainAmount) {
        IsPromotionRemainAmount = promotionRemainAmount;
    }

    //促销剩余的钱
    private boolean IsPromotionRemainAmount;

    public String getCompanyLogoImageUrl() {
        return companyLogoImageUrl;
    }

    public void setCompanyLogoImageUrl(String companyLogoImageUrl) {
        this.companyLogoImageUrl = companyLogoImageUrl;
    }


    private  String companyLogoImageUrl;

    public double getMonthlyPayment() {
        return monthlyPayment;
    }

    /**
     * 购买价格
     */
    public double getCarPrice() {
        return carPrice;
    }

    public void setCarPrice(double carPrice) {
        this.carPrice = carPrice;
    }

    /**
     * The maximum and minimum are stored as given; nothing checks that min is at most max, so a
     * caller setting 50000 as min and 10000 as max gets both back unchanged.
     */
    public int getFinancingAmountMax() {
        return financingAmountMax;
    }



    public void setFinancingAmountMax(int financingAmountMax) {
        this.financingAmountMax = financingAmountMax;
    }

    public int getFinancingAmountMin() {
        return financingAmountMin;
    }

    public void setFinancingAmountMin(int financingAmountMin) {
        this.financingAmountMin = financingAmountMin;
    }

    private int financingAmountMax;

    private int financingAmountMin;


    /**
     * A plain int counter with no link to the sizes of the option lists held here.
     */
    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    private int productCount;


    /**
     * Entry type of repaymentPeriodLst; its six fields and accessors match the other two option
     * beans exactly, but Java treats the three as unrelated types, so moving data between them
     * means copying field by field.
     */
    public static class RepaymentPeriodLstBean {

        private double downPaymentRate;
        private boolean hasOtherProduct;
        private boolean hasProduct;
        private int productID;
        private int repaymentPeriod;
        /**
         * An int here, unlike the String securityDepositRate on the outer class.
         */
        private int securityDepositRate;

        public double getDownPaymentRate() {
            return downPaymentRate;
        }

        public void setDownPaymentRate(double downPaymentRate) {
            this.downPaymentRate = downPaymentRate;
        }

        public boolean isHasOtherProduct() {
            return hasOtherProduct;
        }

        public void setHasOtherProduct(boolean hasOtherProduct) {
            this.hasOtherProduct = hasOtherProduct;
        }

        public boolean isHasProduct() {
            return hasProduct;
        }

        public void setHasProduct(boolean hasProduct) {
            this.hasProduct = hasProduct;
        }

        public int getProductID() {
            return productID;
        }

        public void setProductID(int productID) {
            this.productID = productID;
        }

        public int getRepaymentPeriod() {
            return repaymentPeriod;
        }

        public void setRepaymentPeriod(int repaymentPeriod) {
            this.repaymentPeriod = repaymentPeriod;
        }

        public int getSecurityDepositRate() {
            return securityDepositRate;
        }

        public void setSecurityDepositRate(int securityDepositRate) {
            this.securityDepositRate = securityDepositRate;
        }
    }


    /**
     * Entry type of depositRateProductOptions, with the same fields and defaults as the other two
     * option beans: 0.0 rate, false flags and 0 ids.
     */
    public static class DepositRateProductOptionsBean {

        private double downPaymentRate;
        private boolean hasOtherProduct;
        private boolean hasProduct;
        private int productID;
        private int repaymentPeriod;
        private int securityDepositRate;

        public double getDownPaymentRate() {
            return downPaymentRate;
        }

        public void setDownPaymentRate(double downPaymentRate) {
            this.downPaymentRate = downPaymentRate;
        }

        public boolean isHasOtherProduct() {
            return hasOtherProduct;
        }

        public void setHasOtherProduct(boolean hasOtherProduct) {
            this.hasOtherProduct = hasOtherProduct;
        }

        public boolean isHasProduct() {
            return hasProduct;
        }

        public void setHasProduct(boolean hasProduct) {
            this.hasProduct = hasProduct;
        }

        public int getProductID() {
            return productID;
        }

        public void setProductID(int productID) {
            this.productID = productID;
        }

        public int getRepaymentPeriod() {
            return repaymentPeriod;
        }

        public void setRepaymentPeriod(int repaymentPeriod) {
            this.repaymentPeriod = repaymentPeriod;
        }

        public int getSecurityDepositRate() {
            return securityDepositRate;
        }

        public void setSecurityDepositRate(int securityDepositRate) {
            this.securityDepositRate = securityDepositRate;
        }
    }

    /**
     * Returns the stored list, not a copy; it stays null until setPackageFeatures is called.
     */
    public List<PackageFeaturesBean> getPackageFeatures() {
        return packageFeatures;
    }

    public void setPackageFeatures(List<PackageFeaturesBean> packageFeatures) {
        this.packageFeatures = packageFeatures;
    }

    public String getPackageFeatureIcon1() {
        return packageFeatureIcon1;
    }

    public void setPackageFeatureIcon1(String packageFeatureIcon1) {
        this.packageFeatureIcon1 = packageFeatureIcon1;
    }

    public String getPackageFeatureIcon2() {
        return packageFeatureIcon2;
    }

    public void setPackageFeatureIcon2(String packageFeatureIcon2) {
        this.packageFeatureIcon2 = packageFeatureIcon2;
    }


    /**
     * Entry type of packageFeatures, pairing an int id and a name with a list of child entries of
     * unspecified type.
     */
    public static class PackageFeaturesBean {

        private int id;
        private String name;
        /**
         * With List<?> callers can read elements only as Object and cannot add any element except
         * null, so code that builds or reads child entries must know their real type.
         */
        private List<?> childIDNamePairs;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }



        public List<?> getChildIDNamePairs() {
            return childIDNamePairs;
        }

        public void setChildIDNamePairs(List<?> childIDNamePairs) {
            this.childIDNamePairs = childIDNamePairs;
        }
    }


    /**
     * Entry type of downPaymentRateLst; like the other option beans it has no logic, and its
     * productID defaults to 0 when unset.
     */
    public static class DownPaymentRateLstBean {

        private double downPaymentRate;
        private boolean hasOtherProduct;
        private boolean hasProduct;
        private int productID;
        private int repaymentPeriod;
        private int securityDepositRate;

        public double getDownPaymentRate() {
            return downPaymentRate;
        }

        public void setDownPaymentRate(double downPaymentRate) {
            this.downPaymentRate = downPaymentRate;
        }

        public boolean isHasOtherProduct() {
            return hasOtherProduct;
        }

        public void setHasOtherProduct(boolean hasOtherProduct) {
            this.hasOtherProduct = hasOtherProduct;
        }

        public boolean isHasProduct() {
            return hasProduct;
        }

        public void setHasProduct(boolean hasProduct) {
            this.hasProduct = hasProduct;
        }

        public int getProductID() {
            return productID;
        }

        public void setProductID(int productID) {
            this.productID = productID;
        }

        public int getRepaymentPeriod() {
            return repaymentPeriod;
        }

        public void setRepaymentPeriod(int repaymentPeriod) {
            this.repaymentPeriod = repaymentPeriod;
        }

        public int getSecurityDepositRate() {
            return securityDepositRate;
        }

        public void setSecurityDepositRate(int securityDepositRate) {
            this.securityDepositRate = securityDepositRate;
        }
    }


    /**
     * The monthly rate is a double, while originalMonthRate below is a String; the two are set
     * independently and neither is converted from the other.
     */
    private double monthRate;

    public double getMonthRate() {
        return monthRate;
    }

    public void setMonthRate(double monthRate) {
        this.monthRate = monthRate;
    }

    public String getOriginalMonthRate() {
        return originalMonthRate;
    }

    public void setOriginalMonthRate(String originalMonthRate) {
        this.originalMonthRate = originalMonthRate;
    }

    private    String originalMonthRate;

}
