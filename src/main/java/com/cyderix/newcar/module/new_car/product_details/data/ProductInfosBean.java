/*
 * Holds a loan-offer listing. The outer object carries a down payment, a loan amount, a row count
 * and a list of ProductInfos entries, and each entry nests an AdviserInfoBean and a list of
 * BenefitListBean items. Every class is a plain holder with a getter and setter per field and no
 * logic, so whatever fills them decides every value. Fields carry no serialized-name annotations,
 * so any name-based JSON mapping matches them by these exact capitalised names, and renaming a
 * field changes the key it reads. Unset object fields stay null, numbers stay 0 and flags stay
 * false.
 */
package com.cyderix.newcar.module.new_car.product_details.data;

import java.util.List;

public class ProductInfosBean {

    /**
     * Amounts are kept as text, so a caller doing arithmetic must parse them and handle null or
     * non-numeric strings itself.
     */
    private String DownPayment;
    private String LoanMoney;
    /**
     * Stored separately from the list, and nothing here keeps it equal to the size of
     * ProductInfos, so the two can disagree.
     */
    private int RowCount;

    private List<ProductInfos> ProductInfos;

    public String getDownPayment() {
        return DownPayment;
    }

    public String getLoanMoney() {
        return LoanMoney;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by every
     * holder of this object; it is null until set.
     */
    public List<ProductInfos> getProductInfos() {
        return ProductInfos;
    }

    public int getRowCount() {
        return RowCount;
    }

    public void setDownPayment(String DownPayment) {
        this.DownPayment = DownPayment;
    }

    public void setLoanMoney(String LoanMoney) {
        this.LoanMoney = LoanMoney;
    }

    public void setProductInfos(List<ProductInfos> ProductInfos) {
        this.ProductInfos = ProductInfos;
    }

    public void setRowCount(int RowCount) {
        this.RowCount = RowCount;
    }

    /**
     * One listed package. The class is static, so it can be created without an outer
     * ProductInfosBean instance.
     */
    public static class ProductInfos {

        /**
         * Null when no adviser block was set, so callers reading the name or photo must check it
         * first.
         */
        private AdviserInfoBean AdviserInfo;
        private int ApplicationType;
        private int ApplyCount;
        private int CommentCount;
        /**
         * A double, unlike the int counters around it, so fractional scores are kept; 0.0 is also
         * what an unset score reads as, so a real zero and a missing score look the same.
         */
        private double CommentScore;
        private String CompanyLogoUrl;
        private String CompanyName;
        private boolean HasPromotion;
        private int Id;
        private boolean IsMinus;
        private boolean IsRecommended;
        private boolean IsTop;
        /**
         * Payment and cost figures are strings like the outer amounts, and the unit is a separate
         * string that nothing here joins to the figure.
         */
        private String MonthlyPayment;
        private String MonthlyPaymentUnit;
        private String PackageFeatureIcon1;
        private String PackageFeatureIcon2;
        private String PackageName;
        private String RecommendText;
        private String SubHeading;
        private String TotalCost;

        /**
         * Both lists are held by reference and are null until set, so an empty list and a missing
         * list are different states a caller must handle.
         */
        private List<BenefitListBean> BenefitList;
        private List<String> Requirements;

        public AdviserInfoBean getAdviserInfo() {
            return AdviserInfo;
        }

        public int getApplicationType() {
            return ApplicationType;
        }

        public int getApplyCount() {
            return ApplyCount;
        }

        public List<BenefitListBean> getBenefitList() {
            return BenefitList;
        }

        public int getCommentCount() {
            return CommentCount;
        }

        public double getCommentScore() {
            return CommentScore;
        }

        public String getCompanyLogoUrl() {
            return CompanyLogoUrl;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public int getId() {
            return Id;
        }

        public String getMonthlyPayment() {
            return MonthlyPayment;
        }

        public String getMonthlyPaymentUnit() {
            return MonthlyPaymentUnit;
        }

        public String getPackageFeatureIcon1() {
            return PackageFeatureIcon1;
        }

        public String getPackageFeatureIcon2() {
            return PackageFeatureIcon2;
        }

        public String getPackageName() {
            return PackageName;
        }

        public String getRecommendText() {
            return RecommendText;
        }

        public List<String> getRequirements() {
            return Requirements;
        }

        public String getSubHeading() {
            return SubHeading;
        }

        public String getTotalCost() {
            return TotalCost;
        }

        /**
         * Accessors for boolean fields join the is prefix to the full field name, giving doubled
         * forms such as isIsTop, and bean tools that derive property names from accessors will see
         * those names.
         */
        public boolean isHasPromotion() {
            return HasPromotion;
        }

        public boolean isIsMinus() {
            return IsMinus;
        }

        public boolean isIsRecommended() {
            return IsRecommended;
        }

        public boolean isIsTop() {
            return IsTop;
        }

        public void setAdviserInfo(AdviserInfoBean AdviserInfo) {
            this.AdviserInfo = AdviserInfo;
        }

        public void setApplicationType(int ApplicationType) {
            this.ApplicationType = ApplicationType;
        }

        public void setApplyCount(int ApplyCount) {
            this.ApplyCount = ApplyCount;
        }

        public void setBenefitList(List<BenefitListBean> BenefitList) {
            this.BenefitList = BenefitList;
        }

        public void setCommentCount(int CommentCount) {
            this.CommentCount = CommentCount;
        }

        public void setCommentScore(double CommentScore) {
            this.CommentScore = CommentScore;
        }

        public void setCompanyLogoUrl(String CompanyLogoUrl) {
            this.CompanyLogoUrl = CompanyLogoUrl;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public void setHasPromotion(boolean HasPromotion) {
            this.HasPromotion = HasPromotion;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setIsMinus(boolean IsMinus) {
            this.IsMinus = IsMinus;
        }

        public void setIsRecommended(boolean IsRecommended) {
            this.IsRecommended = IsRecommended;
        }

        public void setIsTop(boolean IsTop) {
            this.IsTop = IsTop;
        }

        public void setMonthlyPayment(String MonthlyPayment) {
            this.MonthlyPayment = MonthlyPayment;
        }

        public void setMonthlyPaymentUnit(String MonthlyPaymentUnit) {
            this.MonthlyPaymentUnit = MonthlyPaymentUnit;
        }

        public void setPackageFeatureIcon1(String PackageFeatureIcon1) {
            this.PackageFeatureIcon1 = PackageFeatureIcon1;
        }

        public void setPackageFeatureIcon2(String PackageFeatureIcon2) {
            this.PackageFeatureIcon2 = PackageFeatureIcon2;
        }

        public void setPackageName(String PackageName) {
            this.PackageName = PackageName;
        }

        public void setRecommendText(String RecommendText) {
            this.RecommendText = RecommendText;
        }

        public void setRequirements(List<String> Requirements) {
            this.Requirements = Requirements;
        }

        public void setSubHeading(String SubHeading) {
            this.SubHeading = SubHeading;
        }

        public void setTotalCost(String TotalCost) {
            this.TotalCost = TotalCost;
        }

        /**
         * Contact details for the adviser shown with a package; every field is stored and returned
         * exactly as given, with no formatting.
         */
        public static class AdviserInfoBean {
            private String CN400;
            private int CallType;
            private int ExTen;
            private int Id;
            private String Name;
            private String Photo;

            public String getCN400() {
                return CN400;
            }

            public int getCallType() {
                return CallType;
            }

            public int getExTen() {
                return ExTen;
            }

            public int getId() {
                return Id;
            }

            public String getName() {
                return Name;
            }

            public String getPhoto() {
                return Photo;
            }

            public void setCN400(String CN400) {
                this.CN400 = CN400;
            }

            public void setCallType(int CallType) {
                this.CallType = CallType;
            }

            public void setExTen(int ExTen) {
                this.ExTen = ExTen;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setPhoto(String Photo) {
                this.Photo = Photo;
            }
        }

        /**
         * One benefit line: display text plus an integer type whose meaning is set by whatever
         * reads it, and nothing here limits its range.
         */
        public static class BenefitListBean {
            private String BenefitText;
            private int BenefitType;

            public String getBenefitText() {
                return BenefitText;
            }

            public int getBenefitType() {
                return BenefitType;
            }

            public void setBenefitText(String BenefitText) {
                this.BenefitText = BenefitText;
            }

            public void setBenefitType(int BenefitType) {
                this.BenefitType = BenefitType;
            }
        }
    }
}
