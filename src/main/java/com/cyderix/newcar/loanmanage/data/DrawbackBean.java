/*
 * Holds one order's details together with a list of refund reasons, as plain mutable fields with
 * getters and setters and no logic of its own. DrawbackBean wraps an OrderDetailBean, which in
 * turn holds a list of LoanOrderHistorysBean entries; DrawbackContract's view receives the whole
 * tree in initViewData. No field carries a SerializedName annotation, so a reflective mapper such
 * as Gson matches incoming keys to these exact capitalized field names. Most amounts come in pairs
 * of a display string and a double, and nothing in the class keeps the two values of a pair
 * consistent.
 */
package com.cyderix.newcar.loanmanage.data;

import java.util.LinkedHashMap;
import java.util.List;

public class DrawbackBean {
    /**
     * Null until it is set or filled; getOrderDetail returns it as is, so callers check for null
     * before reading nested fields.
     */
    private OrderDetailBean OrderDetail;
    /**
     * Each entry is a LinkedHashMap, so its string keys keep the order in which they were
     * inserted, which matters when entries are shown in sequence. The key names themselves are not
     * fixed by this class.
     */
    private List<LinkedHashMap<String,String>> RefundReason;

    public OrderDetailBean getOrderDetail() {
        return OrderDetail;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made by a caller change this bean.
     */
    public List<LinkedHashMap<String, String>> getRefundReason() {
        return RefundReason;
    }

    public void setOrderDetail(OrderDetailBean orderDetail) {
        OrderDetail = orderDetail;
    }

    public void setRefundReason(List<LinkedHashMap<String, String>> refundReason) {
        RefundReason = refundReason;
    }

    /**
     * Flat record of one order: identifiers, car description, prices, loan terms, adviser, state,
     * city and history. When a value is never supplied, primitive fields default to 0 or false and
     * reference fields to null. As a result, a CarId of 0 cannot be told apart from a missing one.
     */
    public static class OrderDetailBean {
        /**
         * OrderId is held as text while the other identifiers are ints; keep that type when
         * passing it to String-typed contract methods such as getDrawbackReason.
         */
        private String OrderId;
        private int CarId;
        private String CarImageUrl;
        private int CarSerialId;
        private int AdviserId;
        private String CarSerialName;
        private String BrandName;
        private String CarFullName;
        private String CarName;
        /**
         * CarPriceText and CarPrice are stored separately, and setting one leaves the other
         * untouched. A caller updating a price sets both to keep the display and the value in
         * step; the same holds for every Text and double pair below.
         */
        private String CarPriceText;
        private double CarPrice;
        private String ServiceFeeText;
        private double ServiceFee;
        /**
         * Declared as Object, so its runtime type is whatever the filler supplies. Under Gson, a
         * JSON object becomes a map, an array a list, a number a Double and a string a String, so
         * check with instanceof before casting.
         */
        private Object PayMethod;
        private String UserName;
        private String DownPaymentText;
        private double DownPayment;
        private String ApproveQuotaText;
        private double ApproveQuota;
        /**
         * Stored as a whole number; nothing here relates it to MonthlyPayment or TotalInterest,
         * and no amount is computed from it in this class.
         */
        private int RepaymentPeriod;
        private String MonthlyPaymentText;
        private double MonthlyPayment;
        private String TotalInterestText;
        private double TotalInterest;
        private String LoanAmountText;
        private double LoanAmount;
        private String OrderAmountText;
        private double OrderAmount;
        /**
         * This text field and OffsetDownPaymentAmount below have different names and are not
         * derived from each other here.
         */
        private String DownPaymentDifferenceText;
        private double OffsetDownPaymentAmount;
        private String CompanyLogoImage;
        private String CompanyShortCName;
        /**
         * Both adviser fields are Object like PayMethod, so the same instanceof check applies;
         * AdviserId above is a separate int.
         */
        private Object FinancialAdviser;
        private Object FinancialAdviserMobile;
        /**
         * StateId and UserStateName are independent fields; the class does not map one to the
         * other.
         */
        private int StateId;
        private String UserStateName;
        private int ProductId;
        private String PackageName;
        private String PackageGiftIds;
        /**
         * Booleans here default to false when absent, so a missing IsEvaluated reads the same as
         * an explicit false.
         */
        private boolean IsEvaluated;
        private int CityId;
        private String CityName;
        private String CitySpell;
        private double TotalCost;
        /**
         * Stored as a double with no stated scale; nothing in this class converts it or checks its
         * range.
         */
        private double DownPaymentRate;
        private String TotalCostText;
        /**
         * Object-typed like PayMethod; ChildOrderStatus and OnLinePayItems need the same runtime
         * type check.
         */
        private Object ChildOrderStatus;
        /**
         * Kept as the raw string; no parsing or time zone handling happens here.
         */
        private String OrderCreateTime;
        private Object OnLinePayItems;
        /**
         * Null when no history was supplied; getLoanOrderHistorys hands back this same list
         * object, so changes made by a caller show through the bean.
         */
        private List<LoanOrderHistorysBean> LoanOrderHistorys;
        private boolean IsShowReceiveGift;
        private boolean IsReceiveGift;
        /**
         * PayMethodCode is an int next to the Object PayMethod; the two are independent, and
         * neither is filled from the other.
         */
        private int PayMethodCode;

        public String getOrderId() {
            return OrderId;
        }

        public int getCarId() {
            return CarId;
        }

        public int getAdviserId(){
            return AdviserId;
        }

        public void setAdviserId(int id){
            AdviserId = id;
        }

        public String getCarImageUrl() {
            return CarImageUrl;
        }

        public int getCarSerialId() {
            return CarSerialId;
        }

        public String getCarSerialName() {
            return CarSerialName;
        }

        public String getBrandName() {
            return BrandName;
        }

        public String getCarFullName() {
            return CarFullName;
        }

        public String getCarName() {
            return CarName;
        }

        public String getCarPriceText() {
            return CarPriceText;
        }

        public double getCarPrice() {
            return CarPrice;
        }

        public String getServiceFeeText() {
            return ServiceFeeText;
        }

        public double getServiceFee() {
            return ServiceFee;
        }

        public Object getPayMethod() {
            return PayMethod;
        }

        public String getUserName() {
            return UserName;
        }

        public String getDownPaymentText() {
            return DownPaymentText;
        }

        public double getDownPayment() {
            return DownPayment;
        }

        public String getApproveQuotaText() {
            return ApproveQuotaText;
        }

        public double getApproveQuota() {
            return ApproveQuota;
        }

        public int getRepaymentPeriod() {
            return RepaymentPeriod;
        }

        public String getMonthlyPaymentText() {
            return MonthlyPaymentText;
        }

        public double getMonthlyPayment() {
            return MonthlyPayment;
        }

        public String getTotalInterestText() {
            return TotalInterestText;
        }

        public double getTotalInterest() {
            return TotalInterest;
        }

        public String getLoanAmountText() {
            return LoanAmountText;
        }

        public double getLoanAmount() {
            return LoanAmount;
        }

        public String getOrderAmountText() {
            return OrderAmountText;
        }

        public double getOrderAmount() {
            return OrderAmount;
        }

        public String getDownPaymentDifferenceText() {
            return DownPaymentDifferenceText;
        }

        public double getOffsetDownPaymentAmount() {
            return OffsetDownPaymentAmount;
        }

        public String getCompanyLogoImage() {
            return CompanyLogoImage;
        }

        public String getCompanyShortCName() {
            return CompanyShortCName;
        }

        public Object getFinancialAdviser() {
            return FinancialAdviser;
        }

        public Object getFinancialAdviserMobile() {
            return FinancialAdviserMobile;
        }

        public int getStateId() {
            return StateId;
        }

        public String getUserStateName() {
            return UserStateName;
        }

        public int getProductId() {
            return ProductId;
        }

        public String getPackageName() {
            return PackageName;
        }

        public String getPackageGiftIds() {
            return PackageGiftIds;
        }

        /**
         * Accessor names repeat the Is prefix because the fields themselves start with Is. Gson
         * reads fields rather than getters, so renaming these accessors does not change which keys
         * fill the fields.
         */
        public boolean isIsEvaluated() {
            return IsEvaluated;
        }

        public int getCityId() {
            return CityId;
        }

        public String getCityName() {
            return CityName;
        }

        public String getCitySpell() {
            return CitySpell;
        }

        public double getTotalCost() {
            return TotalCost;
        }

        public double getDownPaymentRate() {
            return DownPaymentRate;
        }

        public String getTotalCostText() {
            return TotalCostText;
        }

        public Object getChildOrderStatus() {
            return ChildOrderStatus;
        }

        public String getOrderCreateTime() {
            return OrderCreateTime;
        }

        public Object getOnLinePayItems() {
            return OnLinePayItems;
        }

        public List<LoanOrderHistorysBean> getLoanOrderHistorys() {
            return LoanOrderHistorys;
        }

        public boolean isIsShowReceiveGift() {
            return IsShowReceiveGift;
        }

        public boolean isIsReceiveGift() {
            return IsReceiveGift;
        }

        public int getPayMethodCode() {
            return PayMethodCode;
        }

        public void setOrderId(String orderId) {
            OrderId = orderId;
        }

        public void setCarId(int carId) {
            CarId = carId;
        }

        public void setCarImageUrl(String carImageUrl) {
            CarImageUrl = carImageUrl;
        }

        public void setCarSerialId(int carSerialId) {
            CarSerialId = carSerialId;
        }

        public void setCarSerialName(String carSerialName) {
            CarSerialName = carSerialName;
        }

        public void setBrandName(String brandName) {
            BrandName = brandName;
        }

        public void setCarFullName(String carFullName) {
            CarFullName = carFullName;
        }

        public void setCarName(String carName) {
            CarName = carName;
        }

        public void setCarPriceText(String carPriceText) {
            CarPriceText = carPriceText;
        }

        /**
         * Setters only assign and validate nothing, so a negative amount or a null text is stored
         * exactly as given.
         */
        public void setCarPrice(double carPrice) {
            CarPrice = carPrice;
        }

        public void setServiceFeeText(String serviceFeeText) {
            ServiceFeeText = serviceFeeText;
        }

        public void setServiceFee(double serviceFee) {
            ServiceFee = serviceFee;
        }

        public void setPayMethod(Object payMethod) {
            PayMethod = payMethod;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public void setDownPaymentText(String downPaymentText) {
            DownPaymentText = downPaymentText;
        }

        public void setDownPayment(double downPayment) {
            DownPayment = downPayment;
        }

        public void setApproveQuotaText(String approveQuotaText) {
            ApproveQuotaText = approveQuotaText;
        }

        public void setApproveQuota(double approveQuota) {
            ApproveQuota = approveQuota;
        }

        public void setRepaymentPeriod(int repaymentPeriod) {
            RepaymentPeriod = repaymentPeriod;
        }

        public void setMonthlyPaymentText(String monthlyPaymentText) {
            MonthlyPaymentText = monthlyPaymentText;
        }

        public void setMonthlyPayment(double monthlyPayment) {
            MonthlyPayment = monthlyPayment;
        }

        public void setTotalInterestText(String totalInterestText) {
            TotalInterestText = totalInterestText;
        }

        public void setTotalInterest(double totalInterest) {
            TotalInterest = totalInterest;
        }

        public void setLoanAmountText(String loanAmountText) {
            LoanAmountText = loanAmountText;
        }

        public void setLoanAmount(double loanAmount) {
            LoanAmount = loanAmount;
        }

        public void setOrderAmountText(String orderAmountText) {
            OrderAmountText = orderAmountText;
        }

        public void setOrderAmount(double orderAmount) {
            OrderAmount = orderAmount;
        }

        public void setDownPaymentDifferenceText(String downPaymentDifferenceText) {
            DownPaymentDifferenceText = downPaymentDifferenceText;
        }

        public void setOffsetDownPaymentAmount(double offsetDownPaymentAmount) {
            OffsetDownPaymentAmount = offsetDownPaymentAmount;
        }

        public void setCompanyLogoImage(String companyLogoImage) {
            CompanyLogoImage = companyLogoImage;
        }

        public void setCompanyShortCName(String companyShortCName) {
            CompanyShortCName = companyShortCName;
        }

        public void setFinancialAdviser(Object financialAdviser) {
            FinancialAdviser = financialAdviser;
        }

        public void setFinancialAdviserMobile(Object financialAdviserMobile) {
            FinancialAdviserMobile = financialAdviserMobile;
        }

        public void setStateId(int stateId) {
            StateId = stateId;
        }

        public void setUserStateName(String userStateName) {
            UserStateName = userStateName;
        }

        public void setProductId(int productId) {
            ProductId = productId;
        }

        public void setPackageName(String packageName) {
            PackageName = packageName;
        }

        public void setPackageGiftIds(String packageGiftIds) {
            PackageGiftIds = packageGiftIds;
        }

        public void setIsEvaluated(boolean isEvaluated) {
            IsEvaluated = isEvaluated;
        }

        public void setCityId(int cityId) {
            CityId = cityId;
        }

        public void setCityName(String cityName) {
            CityName = cityName;
        }

        public void setCitySpell(String citySpell) {
            CitySpell = citySpell;
        }

        public void setTotalCost(double totalCost) {
            TotalCost = totalCost;
        }

        public void setDownPaymentRate(double downPaymentRate) {
            DownPaymentRate = downPaymentRate;
        }

        public void setTotalCostText(String totalCostText) {
            TotalCostText = totalCostText;
        }

        public void setChildOrderStatus(Object childOrderStatus) {
            ChildOrderStatus = childOrderStatus;
        }

        public void setOrderCreateTime(String orderCreateTime) {
            OrderCreateTime = orderCreateTime;
        }

        public void setOnLinePayItems(Object onLinePayItems) {
            OnLinePayItems = onLinePayItems;
        }

        /**
         * Stores the caller's list reference directly, so later changes to that list show through
         * this bean.
         */
        public void setLoanOrderHistorys(List<LoanOrderHistorysBean> loanOrderHistorys) {
            LoanOrderHistorys = loanOrderHistorys;
        }

        public void setIsShowReceiveGift(boolean isShowReceiveGift) {
            IsShowReceiveGift = isShowReceiveGift;
        }

        public void setIsReceiveGift(boolean isReceiveGift) {
            IsReceiveGift = isReceiveGift;
        }

        public void setPayMethodCode(int payMethodCode) {
            PayMethodCode = payMethodCode;
        }

        /**
         * One history entry, under the same default and field-name rules as the enclosing bean.
         * Unlike CheckRecordBean, which maps similar keys through SerializedName, these fields
         * depend on their exact names.
         */
        public static class LoanOrderHistorysBean {
            /**
             * Numeric status code whose meaning is not defined in this class; it reads as zero
             * when absent.
             */
            private int HistoryStatusType;
            private String OperateTime;
            private String Operator;
            private String Comments;

            public int getHistoryStatusType() {
                return HistoryStatusType;
            }

            public String getOperateTime() {
                return OperateTime;
            }

            public String getOperator() {
                return Operator;
            }

            public String getComments() {
                return Comments;
            }

            public void setHistoryStatusType(int historyStatusType) {
                HistoryStatusType = historyStatusType;
            }

            public void setOperateTime(String operateTime) {
                OperateTime = operateTime;
            }

            public void setOperator(String operator) {
                Operator = operator;
            }

            public void setComments(String comments) {
                Comments = comments;
            }
        }
    }
}
