package com.cyderix.newcar.car.calculator.contract;

import com.cyderix.newcar.car.calculator.ui.CalculatorChooseCarTypeActivity;

/**
 * 计算器车型页面依赖注入
 */
public interface CalculatorChooseCarTypeDeps {
    /**
     * 注入依赖
     *
     * @param calculatorChooseCarTypeActivity 页面参数
     */
    void inject(CalculatorChooseCarTypeActivity calculatorChooseCarTypeActivity);
}
