/*
 * Holds order and loan records read from JSON through Gson's @SerializedName bindings. The
 * top-level object carries two lists: one read from the "OrderTransaction" key into
 * UnderLineOrderList entries, and one from "OrderInfos" into OnLineOrderList entries. Each
 * OnLineOrderList also nests one AdviserInfo and a list of OrderStatusValueList entries. Every
 * method shown only reads or replaces a single field, so the classes share no state beyond these
 * object references. Because @SerializedName sets the JSON key, Java field names can be renamed
 * without changing the wire format, but the annotation strings must match the payload's keys
 * exactly, including case.
 */
package com.cyderix.newcar.loanmanage.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level container. It exists only to group the two order lists, and it is also the enclosing
 * instance that every UnderLineOrderList and OnLineOrderList belongs to, because those are inner
 * classes and not static nested ones.
 */
public class LoanManageList {

	/**
	 * Filled from the JSON array under "OrderTransaction". If the key is missing, the field keeps
	 * Java's default of null, so callers must null-check it before iterating.
	 */
	@SerializedName("OrderTransaction")
	private List<UnderLineOrderList> underLineOrderList;
	/**
	 * Filled from the "OrderInfos" array. It is independent of the other list, so either list can
	 * be present, absent or empty without affecting the other.
	 */
	@SerializedName("OrderInfos")
	private List<OnLineOrderList> onLineOrderList;

	/**
	 * Returns the stored list reference itself, not a copy, so adding or removing elements through
	 * the result changes this object's contents.
	 */
	public List<UnderLineOrderList> getUnderLineOrderList() {
		return underLineOrderList;
	}

	/**
	 * Replaces the whole list reference and does not merge with the old one. Passing null puts the
	 * field back in the state a missing JSON key leaves it in.
	 */
	public void setUnderLineOrderList(List<UnderLineOrderList> underLineOrderList) {
		this.underLineOrderList = underLineOrderList;
	}

	public List<OnLineOrderList> getOnLineOrderList() {
		return onLineOrderList;
	}

	public void setOnLineOrderList(List<OnLineOrderList> onLineOrderList) {
		this.onLineOrderList = onLineOrderList;
	}

	/**
	 * One entry of the "OrderTransaction" array. As a non-static inner class, each instance holds
	 * an implicit reference to a LoanManageList, so Java code that builds one by hand must write
	 * outer.new UnderLineOrderList().
	 */
	public class UnderLineOrderList {
		/**
		 * The two order identifiers use different Java types. This one is kept as text, while the
		 * "AlixOrderID" value below must be a JSON number that fits in an int.
		 */
		@SerializedName("LoanChildOrderID")
		private String loanChildOrderID;// 贷款子订单号
		@SerializedName("AlixOrderID")
		private int alixOrderID;// 子订单号
		@SerializedName("CarSerialImgUrl")
		private String carSerialImgUrl;// 车型图片
		@SerializedName("CarName")
		private String carName;// 车型名称
		@SerializedName("PackageName")
		private String packageName;// 套餐名称
		@SerializedName("PackageImgUrl")
		private String packageImgUrl;// 套餐图片
		@SerializedName("CarPriceText")
		private String carPriceText;// 指导价
		@SerializedName("PayMethod")
		private String payMethod;// 付款方式
		/**
		 * The money-related fields of this class are declared as String, so the payload's value is
		 * kept as sent and no arithmetic can be done on them without parsing them first.
		 */
		@SerializedName("LoanAmount")
		private String loanAmount;// 申请贷款
		/**
		 * Stored as int, so an absent "LoanPeriod" key reads back as 0 and not as null. A caller
		 * cannot tell "zero periods" apart from "not sent".
		 */
		@SerializedName("LoanPeriod")
		private int loanPeriod;// 申请期数
		@SerializedName("DownPaymentRate")
		private String downPaymentRate;// 首付比例
		@SerializedName("DepositAmount")
		private String depositAmount;// 首付金额
		@SerializedName("MonthlyPayment")
		private String monthlyPayment;// 月供金额
		/**
		 * This status and the due amount and date that follow are all plain strings. Nothing here
		 * checks or converts them, so any comparison against expected values happens in the code
		 * that reads this object.
		 */
		@SerializedName("CurRepaymentStatus")
		private String curRepaymentStatus;// 当期还款状态
		@SerializedName("CurShdRepaymentAmount")
		private String curShdRepaymentAmount;// 当期应还金额
		@SerializedName("CurShdRepaymentDate")
		private String curShdRepaymentDate;// 当期应还日期
		@SerializedName("RemainingRepaymentAmount")
		private String remainingRepaymentAmount;// 剩余应还金额
		@SerializedName("DownPaymentText")
		private String downPaymentText;// 首付金额
		@SerializedName("MonthlyRates")
		private String monthlyRates;// 月利率
		@SerializedName("Status")
		private String status;// 状态
		@SerializedName("ViewState")
		private String viewState;// 查看状态
		/**
		 * Also an int with a default of 0 when missing. It sits beside loanPeriod, but nothing in
		 * this class checks that curPeriod stays within 1..loanPeriod.
		 */
		@SerializedName("CurPeriod")
		private int curPeriod;// 当前期
		@SerializedName("FinancialAdviser")
		private String financialAdviser;// 金融顾问
		@SerializedName("FinancialAdviserMobile")
		private String financialAdviserMobile;// 顾问电话
		@SerializedName("StatusDesc")
		private String statusDesc;// 状态描述
		/**
		 * The capitalised Java name does not affect parsing, because the key "OrderCreateTime"
		 * comes from the annotation. It matters only to Java code, where it differs from the
		 * lower-case setter parameter.
		 */
		@SerializedName("OrderCreateTime")
		private String OrderCreateTime;//订单创建时间
		@SerializedName("OffsetDownPaymentAmountFormat")
		private String offsetDownPaymentAmountFormat;//可抵首付

		public String getLoanChildOrderID() {
			return loanChildOrderID;
		}

		public void setLoanChildOrderID(String loanChildOrderID) {
			this.loanChildOrderID = loanChildOrderID;
		}

		public int getAlixOrderID() {
			return alixOrderID;
		}

		public void setAlixOrderID(int alixOrderID) {
			this.alixOrderID = alixOrderID;
		}

		public String getCarSerialImgUrl() {
			return carSerialImgUrl;
		}

		public void setCarSerialImgUrl(String carSerialImgUrl) {
			this.carSerialImgUrl = carSerialImgUrl;
		}

		public String getCarName() {
			return carName;
		}

		public void setCarName(String carName) {
			this.carName = carName;
		}

		public String getPackageName() {
			return packageName;
		}

		public void setPackageName(String packageName) {
			this.packageName = packageName;
		}

		public String getPackageImgUrl() {
			return packageImgUrl;
		}

		public void setPackageImgUrl(String packageImgUrl) {
			this.packageImgUrl = packageImgUrl;
		}

		public String getCarPriceText() {
			return carPriceText;
		}

		public void setCarPriceText(String carPriceText) {
			this.carPriceText = carPriceText;
		}

		public String getPayMethod() {
			return payMethod;
		}

		public void setPayMethod(String payMethod) {
			this.payMethod = payMethod;
		}

		public String getLoanAmount() {
			return loanAmount;
		}

		public void setLoanAmount(String loanAmount) {
			this.loanAmount = loanAmount;
		}

		public int getLoanPeriod() {
			return loanPeriod;
		}

		public void setLoanPeriod(int loanPeriod) {
			this.loanPeriod = loanPeriod;
		}

		public String getDownPaymentRate() {
			return downPaymentRate;
		}

		public void setDownPaymentRate(String downPaymentRate) {
			this.downPaymentRate = downPaymentRate;
		}

		public String getDepositAmount() {
			return depositAmount;
		}

		public void setDepositAmount(String depositAmount) {
			this.depositAmount = depositAmount;
		}

		public String getMonthlyPayment() {
			return monthlyPayment;
		}

		public void setMonthlyPayment(String monthlyPayment) {
			this.monthlyPayment = monthlyPayment;
		}

		public String getCurRepaymentStatus() {
			return curRepaymentStatus;
		}

		public void setCurRepaymentStatus(String curRepaymentStatus) {
			this.curRepaymentStatus = curRepaymentStatus;
		}

		public String getCurShdRepaymentAmount() {
			return curShdRepaymentAmount;
		}

		public void setCurShdRepaymentAmount(String curShdRepaymentAmount) {
			this.curShdRepaymentAmount = curShdRepaymentAmount;
		}

		public String getCurShdRepaymentDate() {
			return curShdRepaymentDate;
		}

		public void setCurShdRepaymentDate(String curShdRepaymentDate) {
			this.curShdRepaymentDate = curShdRepaymentDate;
		}

		public String getRemainingRepaymentAmount() {
			return remainingRepaymentAmount;
		}

		public void setRemainingRepaymentAmount(String remainingRepaymentAmount) {
			this.remainingRepaymentAmount = remainingRepaymentAmount;
		}

		public String getDownPaymentText() {
			return downPaymentText;
		}

		public void setDownPaymentText(String downPaymentText) {
			this.downPaymentText = downPaymentText;
		}

		public String getMonthlyRates() {
			return monthlyRates;
		}

		public void setMonthlyRates(String monthlyRates) {
			this.monthlyRates = monthlyRates;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getViewState() {
			return viewState;
		}

		public void setViewState(String viewState) {
			this.viewState = viewState;
		}

		public int getCurPeriod() {
			return curPeriod;
		}

		public void setCurPeriod(int curPeriod) {
			this.curPeriod = curPeriod;
		}

		public String getFinancialAdviser() {
			return financialAdviser;
		}

		public void setFinancialAdviser(String financialAdviser) {
			this.financialAdviser = financialAdviser;
		}

		public String getFinancialAdviserMobile() {
			return financialAdviserMobile;
		}

		public void setFinancialAdviserMobile(String financialAdviserMobile) {
			this.financialAdviserMobile = financialAdviserMobile;
		}

		public String getStatusDesc() {
			return statusDesc;
		}

		public void setStatusDesc(String statusDesc) {
			this.statusDesc = statusDesc;
		}

		public String getOrderCreateTime() {
			return OrderCreateTime;
		}

		/**
		 * No "this." is needed here, because the parameter orderCreateTime and the field
		 * OrderCreateTime differ in case and so do not shadow each other.
		 */
		public void setOrderCreateTime(String orderCreateTime) {
			OrderCreateTime = orderCreateTime;
		}

		public String getOffsetDownPaymentAmountFormat() {
			return offsetDownPaymentAmountFormat;
		}

		public void setOffsetDownPaymentAmountFormat(String offsetDownPaymentAmountFormat) {
			this.offsetDownPaymentAmountFormat = offsetDownPaymentAmountFormat;
		}

		/**
		 * Reads carID, which is declared after the accessors at the end of the class. Field order
		 * within a class makes no difference to Java or to Gson's binding.
		 */
		public String getCarID() {
			return carID;
		}

		public void setCarID(String carID) {
			this.carID = carID;
		}

		/**
		 * Bound to "CarID" with a capital D and kept as a String, while OnLineOrderList binds
		 * "CarId" as an int. Gson matches keys case-sensitively, so a payload that switches
		 * spellings leaves this field null.
		 */
		@SerializedName("CarID")
		private String carID;
	}

	/**
	 * One entry of the "OrderInfos" array. It holds numeric amounts next to their preformatted
	 * text twins, boolean action flags, and two nested inner types. Creating it by hand requires
	 * an enclosing LoanManageList instance.
	 */
	public class OnLineOrderList {
		/**
		 * The field has the same name as the nested type OrderStatusValueList. Java keeps field
		 * and type names in separate namespaces, so plain references in expressions resolve to
		 * this field. It is filled from "ViewsStatusInfos", and element order follows the JSON
		 * array.
		 */
		@SerializedName("ViewsStatusInfos")
		private List<OrderStatusValueList> OrderStatusValueList;
		/**
		 * A single nested object rather than a list. It stays null when "AdviserInfo" is absent or
		 * JSON null.
		 */
		@SerializedName("AdviserInfo")
		private AdviserInfo adviserInfo;
		@SerializedName("BrandName")
		private String brandName;// 品牌名称
		@SerializedName("CancelOrderMsg")
		private String cancelOrderMsg;//订单取消的原因
		/**
		 * Unlike the String carID in UnderLineOrderList, this id is an int, so the payload must
		 * send a number for "CarId".
		 */
		@SerializedName("CarId")
		private int carId;// 车型Id
		@SerializedName("CarImageUrl")
		private String carImageUrl;// 车型图片
		@SerializedName("CarLoanType")
		private int carLoanType;// 车辆类型 新|二手
		@SerializedName("CarName")
		private String carName;// 车型名称
		/**
		 * The numeric price is an int, so a fractional value in "CarPrice" cannot be held here.
		 * The display form is carried separately in carPriceText, and nothing keeps the two in
		 * sync.
		 */
		@SerializedName("CarPrice")
		private int CarPrice;//指导价
		@SerializedName("CarPriceText")
		private String carPriceText;// 车型报价
		@SerializedName("CarSerialId")
		private int carSerialId;// 车系Id
		@SerializedName("CarSerialName")
		private String carSerialName;// 车系名称
		@SerializedName("CarYearType")
		private int carYearType;// 车型年款类型
		@SerializedName("ChildOrderId")
		private String childOrderId;// 子订单号
		@SerializedName("CityId")
		private int cityId;// 城市Id
		@SerializedName("CityName")
		private String cityName;// 城市名称
		@SerializedName("CompanyId")
		private int companyId;// 公司Id
		@SerializedName("CompanyLogoImage")
		private String companyLogoImage;// 公司Logo图
		@SerializedName("CompanyName")
		private String companyName;// 公司名称
		@SerializedName("CreateTime")
		private String createTime;// 订单确认支付时间
		/**
		 * The same "DepositAmount" key is a double here but a String in UnderLineOrderList. The
		 * two classes therefore expect different JSON value types for one key name.
		 */
		@SerializedName("DepositAmount")
		private double depositAmount;// 定金
		@SerializedName("DepositAmountText")
		private String depositAmountText;// 定金
		@SerializedName("GoPayUrl")
		private String goPayUrl;// 前往支付地址
		/**
		 * The boolean flags in this class default to false when their keys are missing. A missing
		 * "IsCanPay" therefore reads the same as an explicit false.
		 */
		@SerializedName("IsCanPay")
		private boolean isCanPay;// 是否能支付
		@SerializedName("IsCanRefund")
		private boolean isCanRefund;// 是否能取消
		@SerializedName("IsEvaluated")
		private boolean isEvaluated;// 是否已经评价
		@SerializedName("IsPayed")
		private boolean isPayed;// 是否支付了定金
		@SerializedName("IsReceiveGift")
		private boolean isReceiveGift;// 是否已经领取礼品
		@SerializedName("IsRefunded")
		private boolean isRefunded;// 是否是申请退款状态
		@SerializedName("IsShowReceiveGift")
		private boolean isShowReceiveGift;// 是否显示领取礼品
		/**
		 * Numeric amount stored as double, with monthPayText holding a separate display string.
		 * Code that formats one should not assume it matches the other.
		 */
		@SerializedName("MonthPay")
		private double monthPay;// 月供
		@SerializedName("MonthPayText")
		private String monthPayText;// 月供
		/**
		 * Capitalised field name bound to "OffsetDownPaymentAmount". The setter below writes to it
		 * without "this." because its parameter name starts in lower case.
		 */
		@SerializedName("OffsetDownPaymentAmount")
		private double OffsetDownPaymentAmount;//可抵金额
		@SerializedName("OffsetDownPaymentAmountText")
		private String OffsetDownPaymentAmountText;//可抵金额文案
		@SerializedName("OrderCreateTime")
		private String orderCreateTime;// 订单客户创建时间
		@SerializedName("OrderId")
		private String orderId;// 主订单号
		@SerializedName("OrderUpdateTime")
		private String orderUpdateTime;// 主订单更新时间
		@SerializedName("PackageGiftIds")
		private String packageGiftIds;// 套餐中的礼品Ids
		@SerializedName("PackageId")
		private int packageId;// 套餐Id
		@SerializedName("PackageName")
		private String packageName;// 套餐名称
		@SerializedName("PayMessageId")
		private int payMessageId;// 支付消息Id
		@SerializedName("PayRefundId")
		private int payRefundId;// 支付或者退款信息id
		@SerializedName("PossibleRefund")
		private boolean possibleRefund;//是否在退款取消期内
		@SerializedName("RegionName")
		private String regionName;// 地区名称
		@SerializedName("StateId")
		private int stateId;// 订单状态Id
		@SerializedName("StateName")
		private String stateName;// 订单状态名称
		@SerializedName("TotalCost")
		private double totalCost;// 总费用
		@SerializedName("TotalCostText")
		private String totalCostText;// 总价
		@SerializedName("TrackInfo")
		private String trackInfo;// 跟踪信息
		@SerializedName("UserCommentId")
		private int userCommentId;// 客户评论Id
		@SerializedName("UserName")
		private String userName;//客户名称
		@SerializedName("UserStateName")
		private String userStateName;//客户端显示的状态值

		public AdviserInfo getAdviserInfo() {
			return adviserInfo;
		}

		public void setAdviserInfo(AdviserInfo adviserInfo) {
			this.adviserInfo = adviserInfo;
		}

		public String getCancelOrderMsg() {
			return cancelOrderMsg;
		}

		public void setCancelOrderMsg(String cancelOrderMsg) {
			this.cancelOrderMsg = cancelOrderMsg;
		}
		/**
		 * Returns the field, not the type of the same name, since a bare name in an expression
		 * resolves to the field. The result is the live list, not a copy.
		 */
		public List<OrderStatusValueList> getOrderStatusValueList() {
			return OrderStatusValueList;
		}

		/**
		 * Assigns the list reference directly. The lower-case parameter keeps it from clashing
		 * with either the field or the nested type name.
		 */
		public void setOrderStatusValueList(List<OrderStatusValueList> orderStatusValueList) {
			OrderStatusValueList = orderStatusValueList;
		}


		public String getBrandName() {
			return brandName;
		}

		public void setBrandName(String brandName) {
			this.brandName = brandName;
		}

		public int getCarId() {
			return carId;
		}

		public void setCarId(int carId) {
			this.carId = carId;
		}

		public String getCarImageUrl() {
			return carImageUrl;
		}

		public void setCarImageUrl(String carImageUrl) {
			this.carImageUrl = carImageUrl;
		}

		public int getCarLoanType() {
			return carLoanType;
		}

		public void setCarLoanType(int carLoanType) {
			this.carLoanType = carLoanType;
		}

		public String getCarName() {
			return carName;
		}

		public void setCarName(String carName) {
			this.carName = carName;
		}

		/**
		 * Returns the int price unchanged. Any formatting for display comes from carPriceText, not
		 * from this value.
		 */
		public int getCarPrice() {
			return CarPrice;
		}

		public void setCarPrice(int carPrice) {
			CarPrice = carPrice;
		}

		public String getCarPriceText() {
			return carPriceText;
		}

		public void setCarPriceText(String carPriceText) {
			this.carPriceText = carPriceText;
		}

		public int getCarSerialId() {
			return carSerialId;
		}

		public void setCarSerialId(int carSerialId) {
			this.carSerialId = carSerialId;
		}

		public String getCarSerialName() {
			return carSerialName;
		}

		public void setCarSerialName(String carSerialName) {
			this.carSerialName = carSerialName;
		}

		public int getCarYearType() {
			return carYearType;
		}

		public void setCarYearType(int carYearType) {
			this.carYearType = carYearType;
		}

		public String getChildOrderId() {
			return childOrderId;
		}

		public void setChildOrderId(String childOrderId) {
			this.childOrderId = childOrderId;
		}

		public int getCityId() {
			return cityId;
		}

		public void setCityId(int cityId) {
			this.cityId = cityId;
		}

		public String getCityName() {
			return cityName;
		}

		public void setCityName(String cityName) {
			this.cityName = cityName;
		}

		public int getCompanyId() {
			return companyId;
		}

		public void setCompanyId(int companyId) {
			this.companyId = companyId;
		}

		public String getCompanyLogoImage() {
			return companyLogoImage;
		}

		public void setCompanyLogoImage(String companyLogoImage) {
			this.companyLogoImage = companyLogoImage;
		}

		public String getCompanyName() {
			return companyName;
		}

		public void setCompanyName(String companyName) {
			this.companyName = companyName;
		}

		public String getCreateTime() {
			return createTime;
		}

		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}

		public double getDepositAmount() {
			return depositAmount;
		}

		public void setDepositAmount(double depositAmount) {
			this.depositAmount = depositAmount;
		}

		public String getDepositAmountText() {
			return depositAmountText;
		}

		public void setDepositAmountText(String depositAmountText) {
			this.depositAmountText = depositAmountText;
		}

		public String getGoPayUrl() {
			return goPayUrl;
		}

		public void setGoPayUrl(String goPayUrl) {
			this.goPayUrl = goPayUrl;
		}

		/**
		 * The boolean accessors in this class follow the JavaBeans "is" prefix pattern. Gson binds
		 * through the fields and their annotations, not these method names, so renaming an
		 * accessor never changes parsing.
		 */
		public boolean isCanPay() {
			return isCanPay;
		}

		/**
		 * The setter drops the "is" from the field name, so the pair reads as
		 * isCanPay()/setCanPay().
		 */
		public void setCanPay(boolean isCanPay) {
			this.isCanPay = isCanPay;
		}

		public boolean isCanRefund() {
			return isCanRefund;
		}

		public void setCanRefund(boolean isCanRefund) {
			this.isCanRefund = isCanRefund;
		}

		public boolean isEvaluated() {
			return isEvaluated;
		}

		public void setEvaluated(boolean isEvaluated) {
			this.isEvaluated = isEvaluated;
		}

		public boolean isPayed() {
			return isPayed;
		}

		public void setPayed(boolean isPayed) {
			this.isPayed = isPayed;
		}

		public boolean isReceiveGift() {
			return isReceiveGift;
		}

		public void setReceiveGift(boolean isReceiveGift) {
			this.isReceiveGift = isReceiveGift;
		}

		public boolean isRefunded() {
			return isRefunded;
		}

		public void setRefunded(boolean isRefunded) {
			this.isRefunded = isRefunded;
		}

		public boolean isShowReceiveGift() {
			return isShowReceiveGift;
		}

		public void setShowReceiveGift(boolean isShowReceiveGift) {
			this.isShowReceiveGift = isShowReceiveGift;
		}

		public double getMonthPay() {
			return monthPay;
		}

		public void setMonthPay(double monthPay) {
			this.monthPay = monthPay;
		}

		public String getMonthPayText() {
			return monthPayText;
		}

		public void setMonthPayText(String monthPayText) {
			this.monthPayText = monthPayText;
		}

		public double getOffsetDownPaymentAmount() {
			return OffsetDownPaymentAmount;
		}

		/**
		 * Writes to the capitalised field OffsetDownPaymentAmount. The lower-case parameter name
		 * is what makes the unqualified assignment unambiguous.
		 */
		public void setOffsetDownPaymentAmount(double offsetDownPaymentAmount) {
			OffsetDownPaymentAmount = offsetDownPaymentAmount;
		}

		public String getOffsetDownPaymentAmountText() {
			return OffsetDownPaymentAmountText;
		}

		public void setOffsetDownPaymentAmountText(String offsetDownPaymentAmountText) {
			OffsetDownPaymentAmountText = offsetDownPaymentAmountText;
		}

		public String getOrderCreateTime() {
			return orderCreateTime;
		}

		public void setOrderCreateTime(String orderCreateTime) {
			this.orderCreateTime = orderCreateTime;
		}

		public String getOrderId() {
			return orderId;
		}

		public void setOrderId(String orderId) {
			this.orderId = orderId;
		}

		public String getOrderUpdateTime() {
			return orderUpdateTime;
		}

		public void setOrderUpdateTime(String orderUpdateTime) {
			this.orderUpdateTime = orderUpdateTime;
		}

		public String getPackageGiftIds() {
			return packageGiftIds;
		}

		public void setPackageGiftIds(String packageGiftIds) {
			this.packageGiftIds = packageGiftIds;
		}

		public int getPackageId() {
			return packageId;
		}

		public void setPackageId(int packageId) {
			this.packageId = packageId;
		}

		public String getPackageName() {
			return packageName;
		}

		public void setPackageName(String packageName) {
			this.packageName = packageName;
		}

		public int getPayMessageId() {
			return payMessageId;
		}

		public void setPayMessageId(int payMessageId) {
			this.payMessageId = payMessageId;
		}

		public int getPayRefundId() {
			return payRefundId;
		}

		public void setPayRefundId(int payRefundId) {
			this.payRefundId = payRefundId;
		}

		public boolean isPossibleRefund() {
			return possibleRefund;
		}

		public void setPossibleRefund(boolean possibleRefund) {
			this.possibleRefund = possibleRefund;
		}

		public String getRegionName() {
			return regionName;
		}

		public void setRegionName(String regionName) {
			this.regionName = regionName;
		}

		public int getStateId() {
			return stateId;
		}

		public void setStateId(int stateId) {
			this.stateId = stateId;
		}

		public String getStateName() {
			return stateName;
		}

		public void setStateName(String stateName) {
			this.stateName = stateName;
		}

		public double getTotalCost() {
			return totalCost;
		}

		public void setTotalCost(double totalCost) {
			this.totalCost = totalCost;
		}

		public String getTotalCostText() {
			return totalCostText;
		}

		public void setTotalCostText(String totalCostText) {
			this.totalCostText = totalCostText;
		}

		public String getTrackInfo() {
			return trackInfo;
		}

		public void setTrackInfo(String trackInfo) {
			this.trackInfo = trackInfo;
		}

		public int getUserCommentId() {
			return userCommentId;
		}

		public void setUserCommentId(int userCommentId) {
			this.userCommentId = userCommentId;
		}

		public String getUserName() {
			return userName;
		}

		public void setUserName(String userName) {
			this.userName = userName;
		}

		public String getUserStateName() {
			return userStateName;
		}

		public void setUserStateName(String userStateName) {
			this.userStateName = userStateName;
		}

		/**
		 * Inner class of OnLineOrderList, so each instance is tied to an enclosing
		 * OnLineOrderList. Building one by hand needs orderInfo.new AdviserInfo().
		 */
		public class AdviserInfo {
			/**
			 * Key names such as "CN400" and "ExTen" are bound exactly as written. Changing their
			 * case in the annotation would stop them from matching the payload.
			 */
			@SerializedName("CN400")
			private String cN400;
			@SerializedName("ExTen")
			private String exTen;
			@SerializedName("Id")
			private int id;
			@SerializedName("Name")
			private String name;
			@SerializedName("Photo")
			private String photo;
			/**
			 * An int, so a fractional "Rate" value cannot be stored here, and a missing key reads
			 * as 0.
			 */
			@SerializedName("Rate")
			private int rate;
			@SerializedName("ServeNumber")
			private String serveNumber;
			@SerializedName("SkillLevelId")
			private int skillLevelId;
			@SerializedName("WorkingYears")
			private int workingYears;

			/**
			 * The accessor name is built from the field name cN400 as written, which gives the
			 * lower-case "getc" prefix. Callers must use that exact spelling.
			 */
			public String getcN400() {
				return cN400;
			}

			public void setcN400(String cN400) {
				this.cN400 = cN400;
			}

			public String getExTen() {
				return exTen;
			}

			public void setExTen(String exTen) {
				this.exTen = exTen;
			}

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

			public String getPhoto() {
				return photo;
			}

			public void setPhoto(String photo) {
				this.photo = photo;
			}

			public int getRate() {
				return rate;
			}

			public void setRate(int rate) {
				this.rate = rate;
			}

			public String getServeNumber() {
				return serveNumber;
			}

			public void setServeNumber(String serveNumber) {
				this.serveNumber = serveNumber;
			}

			public int getSkillLevelId() {
				return skillLevelId;
			}

			public void setSkillLevelId(int skillLevelId) {
				this.skillLevelId = skillLevelId;
			}

			public int getWorkingYears() {
				return workingYears;
			}

			public void setWorkingYears(int workingYears) {
				this.workingYears = workingYears;
			}

		}

		/**
		 * One element of the "ViewsStatusInfos" array, nested inside OnLineOrderList and tied to
		 * an enclosing instance of it. It pairs a numeric status value with its display text and a
		 * trigger flag.
		 */
		public class OrderStatusValueList {
			@SerializedName("IsTrigger")
			private boolean isTrigger;
			/**
			 * Carried as data only. The list is not sorted by this value here, so any ordering by
			 * sequence must be done by the caller; otherwise array order is used.
			 */
			@SerializedName("Sequence")
			private int sequence;
			@SerializedName("StatusText")
			private String statusText;
			/**
			 * An int code with its label in statusText. Missing keys give 0 and null respectively,
			 * so a caller cannot tell a real 0 from an absent value.
			 */
			@SerializedName("StatusValue")
			private int statusValue;


			/**
			 * The boolean getter uses the "is" prefix, and its setter below is named setTrigger. A
			 * missing "IsTrigger" key reads as false.
			 */
			public boolean isTrigger() {
				return isTrigger;
			}

			public void setTrigger(boolean isTrigger) {
				this.isTrigger = isTrigger;
			}

			public int getSequence() {
				return sequence;
			}

			public void setSequence(int sequence) {
				this.sequence = sequence;
			}

			public String getStatusText() {
				return statusText;
			}

			public void setStatusText(String statusText) {
				this.statusText = statusText;
			}

			public int getStatusValue() {
				return statusValue;
			}

			public void setStatusValue(int statusValue) {
				this.statusValue = statusValue;
			}

		}

	}
}
