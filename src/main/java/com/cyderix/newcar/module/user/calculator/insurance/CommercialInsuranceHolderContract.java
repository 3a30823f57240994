/*
 * Declares the view, presenter and model roles for the commercial insurance quote section. The
 * presenter takes user choices (car value, limits, glass type, deductible type, checked states).
 * It gets prices from the model or computes them, stores them, and pushes each result to the
 * matching view setter. The view also exposes show and hide calls for the detail and option
 * panels, four plan-selection calls and a refreshData call. The presenter uses refreshData after
 * checked flags change.
 */
package com.cyderix.newcar.module.user.calculator.insurance;

public interface CommercialInsuranceHolderContract {

    /**
     * Display side. Each set…Insurance method receives the presenter's stored InsuranceData for
     * one coverage kind, carrying its price and detail text.
     */
    interface ICommercialInsuranceHolderView {

        //显示险种详细报价
        void showInsuranceDetail();

        //隐藏险种详细报价
        void hiddenInsuranceDetail();

        //显示保险选项
        void showInsuranceOption();

        //隐藏保险选项
        void hiddenInsuranceOption();

        //选择自定义方案
        void selectCustomInsurance();

        //选择基本方案
        void selectBasicInsurance();

        //选择全面方案
        void selectAllInsurance();

        //选择经济方案
        void selectEconomicInsurance();

        //修改第三方责任险数据
        void setThirdPartyLiabilityInsurance(InsuranceData data);

        //修改车损险数据
        void setMotorVehicleLossInsurance(InsuranceData data);

        //修改不计免赔数据
        void setFreeOfRiskInsurance(InsuranceData data);

        //修改车辆整车盗抢保险数据
        void setFullCarTheftInsurance(InsuranceData data);

        //修改车辆玻璃单独破碎险数据
        void setGlassBreakageInsurance(InsuranceData data);

        //修改车辆自燃损失险数据
        void setSpontaneousCombustionLossInsurance(InsuranceData data);

        //修改涉水险数据
        void setWadingRisksInsurance(InsuranceData data);

        //修改车身划痕数据
        void setBodyScratchInsurance(InsuranceData data);

        //修改司机责任险数据
        void setDriverLiabilityInsurance(InsuranceData data);

        //修改乘客责任险数据
        void setPassengerLiabilityInsurance(InsuranceData data);

        //刷新所有保险信息
        void refreshData();
    }

    /**
     * Input side, driven by the view. The free-of-risk price is derived from the third-party and
     * vehicle-loss prices already set, so it must be called after those two. The position passed
     * to changeDataState selects a coverage kind by number from 1 to 10.
     */
    interface ICommercialInsuranceHolderPresenter {
        //设置第三方保险数据
        void setThirdPartyLiabilityInsurance(int deductibleType, String limit);

        //设置车损险数据
        void setMotorVehicleLossInsurance(int carValue);

        //设置不计免赔数据
        void setFreeOfRiskInsurance();

        //设置车辆整车盗抢保险数据
        void setFullCarTheftInsurance(int carValue);

        //设置车辆玻璃单独破碎险数据
        void setGlassBreakageInsurance(int carValue, int glassType);

        //设置车辆自燃损失险数据
        void setSpontaneousCombustionLossInsurance(int carValue);

        //设置涉水险数据
        void setWadingRisksInsurance();

        //设置车身划痕数据
        void setBodyScratchInsurance(int carValue, String limit);

        //设置司机责任险数据
        void setDriverLiabilityInsurance(String limit);

        //设置乘客责任险数据
        void setPassengerLiabilityInsurance(String limit);

        //改变保险数据状态
        void changeDataState(int position, boolean isChecked);

        //显示或者隐藏详细信息和选择选框
        void showOrHiddenInsuranceDetailAndOption();

        //选择报价方案
        void selectInsurance(int id);

        //获取商业保险总计费用
        int getTotalPrice();

        //重置选择保险详细信息和选择选框
        void resetInsuranceDetailAndOption();
    }

    /**
     * Price lookups keyed by a limit string. Each call returns a new InsuranceData with a detail
     * text and, for a listed limit, a price.
     */
    interface ICommercialInsuranceHolderModel {
        InsuranceData getThirdPartyLiabilityInsurance(int deductibleType, String limit);

        InsuranceData getBodyScratchInsurance(int carValue, String limit);

        InsuranceData getDriverLiabilityInsurance(String limit);

        InsuranceData getPassengerLiabilityInsurance(String limit);
    }
}
