/*
 * Models one order-details JSON response for parsing with Gson. Each field is filled from the JSON
 * key named in its @SerializedName annotation, and nested objects and arrays become the inner
 * classes AdviserInfo, OrderInfo, ProductInfo, OrderAmountInfo and PurchaseCarInfoList, which
 * itself nests BenefitInfo. The classes hold no logic: getters and setters only read and write
 * fields, so callers see the data exactly as the server sent it. Keys missing from the JSON leave
 * fields at Java defaults, which are null for strings, objects and lists, false for booleans and 0
 * for ints. Amounts and times are kept as strings, so any arithmetic or date handling must parse
 * them first.
 */
package com.cyderix.newcar.loanmanage.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level response object. Its flags are copied from the server and never checked against each
 * other, so isPayed and isCanPay can both be true if the JSON says so.
 */
public class LoanManageDetails {

    @SerializedName("AdviserInfo")
    private AdviserInfo adviserInfo;   //顾问信息

    @SerializedName("BuyCarProcessURL")
    private String buyCarProcessURL;  //购车流程url

    @SerializedName("IsCanCancelOrder")
    private boolean isCanCancelOrder;  //是否可以取消订单

    @SerializedName("IsCanRefund")
    private boolean isCanRefund;  //是否可以申请退款

    @SerializedName("GoPayUrl")
    private String goPayUrl;   //去支付的url

    @SerializedName("IsCanPay")
    private boolean isCanPay;  //是否可以支付

    @SerializedName("IsOnLinePay")
    private boolean isOnLinePay; //是否线上支付

    /**
     * Like the other flags, it stays false unless the JSON sets IsOnLine to true. It is a separate
     * value from isOnLinePay, and nothing here links the two.
     */
    @SerializedName("IsOnLine")
    private boolean isOnLine;

    @SerializedName("IsPayed")
    private boolean isPayed;  //是否已支付

    @SerializedName("IsRefund")
    private boolean isRefund; //是否已退款

    @SerializedName("IsShowOnLinePayItems")
    private boolean isShowOnLinePayItems;  //是否显示在线支付项目列表

    /**
     * The JSON key is singular, but its value must be an array because the field is a List. A
     * single object under this key makes Gson reject the whole response.
     */
    @SerializedName("OrderAmountInfo")
    private List<OrderAmountInfo> orderAmountInfoList;

    @SerializedName("OrderInfo")
    private OrderInfo orderInfo;


    @SerializedName("ProductInfo")
    private ProductInfo productInfo;


    @SerializedName("CommonQuestionURL")
    private String commonQuestionURL;



    /**
     * Each element is one PurchaseCarInfoList object, despite the name. The list is null when the
     * key is absent, so check it before iterating.
     */
    @SerializedName("PurchaseCarInfoList")
    private List<PurchaseCarInfoList> purchaseCarInfoList;



    /**
     * Getters return the stored references themselves. Changing a returned list or nested object
     * changes this instance too.
     */
    public AdviserInfo getAdviserInfo()
    {
        return this.adviserInfo;
    }


    public String getBuyCarProcessURL()
    {
        return this.buyCarProcessURL;
    }


    public String getCommonQuestionURL()
    {
        return this.commonQuestionURL;
    }

    public String getGoPayUrl() {
        return this.goPayUrl;
    }


    public List<OrderAmountInfo> getOrderAmountInfoList()
    {
        return this.orderAmountInfoList;
    }


    public OrderInfo getOrderInfo()
    {
        return this.orderInfo;
    }


    public ProductInfo getProductInfo()
    {
        return this.productInfo;
    }


    public List<PurchaseCarInfoList> getPurchaseCarInfoList()
    {
        return this.purchaseCarInfoList;
    }


    /**
     * Boolean getters keep the is prefix while setters drop it, so setCanPay pairs with isCanPay.
     * Gson reads and writes the fields directly, so these method names play no part in parsing.
     */
    public boolean isCanCancelOrder()
    {
        return this.isCanCancelOrder;
    }


    public boolean isCanPay()
    {
        return this.isCanPay;
    }


    public boolean isCanRefund()
    {
        return this.isCanRefund;
    }


    public boolean isOnLine()
    {
        return this.isOnLine;
    }


    public boolean isOnLinePay()
    {
        return this.isOnLinePay;
    }


    public boolean isPayed()
    {
        return this.isPayed;
    }


    public boolean isRefund()
    {
        return this.isRefund;
    }


    public boolean isShowOnLinePayItems()
    {
        return this.isShowOnLinePayItems;
    }


    /**
     * Setters store the given reference as is. Passing null is accepted and later getters return
     * null.
     */
    public void setAdviserInfo(LoanManageDetails.AdviserInfo adviserInfo)
    {
        this.adviserInfo = adviserInfo;
    }


    public void setBuyCarProcessURL(String buyCarProcessURL)
    {
        this.buyCarProcessURL = buyCarProcessURL;
    }


    public void setCanCancelOrder(boolean isCanCancelOrder)
    {
        this.isCanCancelOrder = isCanCancelOrder;
    }


    public void setCanPay(boolean isCanPay)
    {
        this.isCanPay = isCanPay;
    }


    public void setCanRefund(boolean isCanRefund)
    {
        this.isCanRefund = isCanRefund;
    }


    public void setCommonQuestionURL(String commonQuestionURL)
    {
        this.commonQuestionURL = commonQuestionURL;
    }


    public void setGoPayUrl(String goPayUrl)
    {
        this.goPayUrl = goPayUrl;
    }


    public void setOnLine(boolean isOnLine)
    {
        this.isOnLine = isOnLine;
    }


    public void setOnLinePay(boolean isOnLinePay)
    {
        this.isOnLinePay = isOnLinePay;
    }


    public void setOrderAmountInfoList(List<LoanManageDetails.OrderAmountInfo> orderAmountInfoList)
    {
        this.orderAmountInfoList = orderAmountInfoList;
    }


    public void setOrderInfo(LoanManageDetails.OrderInfo orderInfo)
    {
        this.orderInfo = orderInfo;
    }


    public void setPayed(boolean isPayed)
    {
        this.isPayed = isPayed;
    }


    public void setProductInfo(LoanManageDetails.ProductInfo productInfo)
    {
        this.productInfo = productInfo;
    }


    public void setPurchaseCarInfoList(List<PurchaseCarInfoList> purchaseCarInfoList)
    {
        this.purchaseCarInfoList = purchaseCarInfoList;
    }


    public void setRefund(boolean isRefund)
    {
        this.isRefund = isRefund;
    }


    public void setShowOnLinePayItems(boolean isShowOnLinePayItems)
    {
        this.isShowOnLinePayItems = isShowOnLinePayItems;
    }


    /**
     * Adviser details. Id, Rate, ServeNumber, SkillLevelId and WorkingYears are ints, so a JSON
     * value with a fraction, such as 4.5, makes Gson fail the parse. A missing key reads as 0,
     * which cannot be told apart from a real zero.
     */
    public class AdviserInfo
    {
        /**
         * String field: Gson also accepts a JSON number here and stores its text.
         */
        @SerializedName("ExTen")
        private String exTen;


        @SerializedName("CN400")
        private String cN400;



        @SerializedName("Id")
        private int id;



        @SerializedName("Name")
        private String name;



        @SerializedName("Photo")
        private String photo;



        @SerializedName("Rate")
        private int rate;



        @SerializedName("ServeNumber")
        private int serveNumber;



        @SerializedName("SkillLevelId")
        private int skillLevelId;



        @SerializedName("WorkingYears")
        private int workingYears;



        /**
         * Empty constructor. Fields are filled by Gson or by the setters below.
         */
        public AdviserInfo()
        {
        }


        public String getExTen()
        {
            return this.exTen;
        }


        public int getId()
        {
            return this.id;
        }


        public String getName()
        {
            return this.name;
        }


        public String getPhoto()
        {
            return this.photo;
        }


        public int getRate()
        {
            return this.rate;
        }


        public int getServeNumber()
        {
            return this.serveNumber;
        }


        public int getSkillLevelId()
        {
            return this.skillLevelId;
        }


        public int getWorkingYears()
        {
            return this.workingYears;
        }


        /**
         * The getter and setter keep the field's casing, so they are named getcN400 and setcN400
         * rather than getCN400.
         */
        public String getcN400() {
            return this.cN400;
        }


        public void setExTen(String exTen)
        {
            this.exTen = exTen;
        }


        public void setId(int id)
        {
            this.id = id;
        }


        public void setName(String name)
        {
            this.name = name;
        }


        public void setPhoto(String photo)
        {
            this.photo = photo;
        }


        public void setRate(int rate)
        {
            this.rate = rate;
        }


        public void setServeNumber(int serveNumber)
        {
            this.serveNumber = serveNumber;
        }


        public void setSkillLevelId(int skillLevelId)
        {
            this.skillLevelId = skillLevelId;
        }


        public void setWorkingYears(int workingYears)
        {
            this.workingYears = workingYears;
        }


        public void setcN400(String cN400)
        {
            this.cN400 = cN400;
        }
    }


    /**
     * One row of the OrderAmountInfo array. PaymentAmount is text: a JSON 1500 arrives as "1500",
     * and "1500.00" stays "1500.00", so its format is whatever the server sends.
     */
    public class OrderAmountInfo
    {
        @SerializedName("PayItemName")
        private String payItemName;


        @SerializedName("PaymentAmount")
        private String paymentAmount;



        @SerializedName("PreferentialContent")
        private String preferentialContent;


        public OrderAmountInfo()
        {
        }


        public String getPayItemName()
        {
            return this.payItemName;
        }


        public String getPaymentAmount()
        {
            return this.paymentAmount;
        }


        public String getPreferentialContent()
        {
            return this.preferentialContent;
        }


        public void setPayItemName(String payItemName)
        {
            this.payItemName = payItemName;
        }


        public void setPaymentAmount(String paymentAmount)
        {
            this.paymentAmount = paymentAmount;
        }


        public void setPreferentialContent(String preferentialContent)
        {
            this.preferentialContent = preferentialContent;
        }
    }


    /**
     * Order summary. LoanMoney is an int but OrderAmount is a String, so comparing them needs
     * parsing first. For example, LoanMoney 100000 arrives as the number 100000, while an
     * OrderAmount of "120000" stays text.
     */
    public class OrderInfo
    {
        @SerializedName("IsCompleted")
        private boolean isCompleted;


        @SerializedName("LoanMoney")
        private int loanMoney;


        /**
         * Both timestamps are kept as raw strings, and nothing here parses or orders them.
         */
        @SerializedName("OperateTime")
        private String operateTime;


        /**
         * The field name starts with a capital letter, but the JSON key comes from the annotation,
         * so renaming the field would not change parsing.
         */
        @SerializedName("OrderAmount")
        private String OrderAmount;


        @SerializedName("OrderCreateTime")
        private String orderCreateTime;


        @SerializedName("OrderDescription")
        private String orderDescription;


        @SerializedName("OrderId")
        private String orderId;


        /**
         * Display text for the user's order state, stored without any mapping to codes.
         */
        @SerializedName("UserStateName")
        private String userStateName;


        public OrderInfo()
        {
        }


        public int getLoanMoney()
        {
            return this.loanMoney;
        }


        public String getOperateTime()
        {
            return this.operateTime;
        }

        public String getOrderAmount() {
            return this.OrderAmount;
        }


        public String getOrderCreateTime()
        {
            return this.orderCreateTime;
        }


        public String getOrderDescription()
        {
            return this.orderDescription;
        }


        public String getOrderId()
        {
            return this.orderId;
        }


        public String getUserStateName()
        {
            return this.userStateName;
        }


        /**
         * False when IsCompleted is absent, so a missing key reads the same as an order that is
         * not completed.
         */
        public boolean isCompleted()
        {
            return this.isCompleted;
        }


        public void setCompleted(boolean isCompleted)
        {
            this.isCompleted = isCompleted;
        }


        public void setLoanMoney(int loanMoney)
        {
            this.loanMoney = loanMoney;
        }


        public void setOperateTime(String operateTime)
        {
            this.operateTime = operateTime;
        }

        public void setOrderAmount(String orderAmount) {
            this.OrderAmount = orderAmount;
        }


        public void setOrderCreateTime(String orderCreateTime)
        {
            this.orderCreateTime = orderCreateTime;
        }


        public void setOrderDescription(String orderDescription)
        {
            this.orderDescription = orderDescription;
        }


        public void setOrderId(String orderId)
        {
            this.orderId = orderId;
        }


        public void setUserStateName(String userStateName)
        {
            this.userStateName = userStateName;
        }
    }


    /**
     * Product shown for the order. Every field is a string, including the price text, which is
     * meant for display rather than calculation.
     */
    public class ProductInfo
    {
        @SerializedName("CarFullName")
        private String carFullName;
        
        /**
         * Capitalized like OrderAmount. The annotation still decides the JSON key.
         */
        @SerializedName("CarImg")
        private String CarImg;



        @SerializedName("CarPriceText")
        private String carPriceText;



        @SerializedName("CompanyLogoImage")
        private String companyLogoImage;



        @SerializedName("CompanyShortCName")
        private String companyShortCName;



        @SerializedName("PackageName")
        private String packageName;



        public ProductInfo()
        {
        }


        public String getCarFullName()
        {
            return this.carFullName;
        }

        public String getCarImg()
        {
            return this.CarImg;
        }


        public String getCarPriceText()
        {
            return this.carPriceText;
        }


        public String getCompanyLogoImage()
        {
            return this.companyLogoImage;
        }


        public String getCompanyShortCName()
        {
            return this.companyShortCName;
        }


        public String getPackageName()
        {
            return this.packageName;
        }


        public void setCarFullName(String carFullName)
        {
            this.carFullName = carFullName;
        }

        public void setCarImg(String carImg)
        {
            this.CarImg = carImg;
        }


        public void setCarPriceText(String carPriceText)
        {
            this.carPriceText = carPriceText;
        }


        public void setCompanyLogoImage(String companyLogoImage)
        {
            this.companyLogoImage = companyLogoImage;
        }


        public void setCompanyShortCName(String companyShortCName)
        {
            this.companyShortCName = companyShortCName;
        }


        public void setPackageName(String packageName)
        {
            this.packageName = packageName;
        }
    }


    /**
     * Despite its name, one instance is a single item with a name, a value and its own list of
     * BenefitInfo entries. The outer class keeps a List of these items.
     */
    public class PurchaseCarInfoList
    {
        /**
         * The BenefitInfo key must hold an JSON array. When it is absent, the field stays null
         * rather than holding an empty list.
         */
        @SerializedName("BenefitInfo")
        private List<BenefitInfo> benefitInfoList;


        @SerializedName("ItemName")
        private String itemName;


        /**
         * ItemValue is free text paired with ItemName, and no type or unit is applied to it.
         */
        @SerializedName("ItemValue")
        private String itemValue;


        public PurchaseCarInfoList()
        {
        }


        public List<BenefitInfo> getBenefitInfoList()
        {
            return this.benefitInfoList;
        }


        public String getItemName()
        {
            return this.itemName;
        }


        public String getItemValue()
        {
            return this.itemValue;
        }


        public void setBenefitInfoList(List<BenefitInfo> benefitInfoList)
        {
            this.benefitInfoList = benefitInfoList;
        }


        public void setItemName(String itemName)
        {
            this.itemName = itemName;
        }


        public void setItemValue(String itemValue)
        {
            this.itemValue = itemValue;
        }


        /**
         * Benefit entry nested two levels deep, inside PurchaseCarInfoList. BenefitPrice and Price
         * are separate strings, and nothing here derives one from the other.
         */
        public class BenefitInfo
        {
            @SerializedName("BenefitName")
            private String benefitName;


            @SerializedName("BenefitPrice")
            private String benefitPrice;


            @SerializedName("Price")
            private String price;


            /**
             * Empty constructor, used when Gson builds each element of the benefit list.
             */
            public BenefitInfo()
            {
            }


            public String getBenefitName()
            {
                return this.benefitName;
            }


            public String getBenefitPrice()
            {
                return this.benefitPrice;
            }


            public String getPrice()
            {
                return this.price;
            }


            public void setBenefitName(String benefitName)
            {
                this.benefitName = benefitName;
            }


            public void setBenefitPrice(String benefitPrice)
            {
                this.benefitPrice = benefitPrice;
            }


            public void setPrice(String price)
            {
                this.price = price;
            }
        }
    }
}
