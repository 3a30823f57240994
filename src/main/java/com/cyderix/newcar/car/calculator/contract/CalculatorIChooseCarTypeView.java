/*
 * Declares one view callback that receives the chosen car-type data as an untyped object.
 */
package com.cyderix.newcar.car.calculator.contract;

public interface CalculatorIChooseCarTypeView {
    /**
     * 选择车型view接口
     */
    interface IChooseCarTypeView {
        void disPlayCardTypeView(Object object);
    }

}
