/*
 * Holds a car-type request bean and a view so a presenter can be built from them.
 * providesChooseCarTypeModel creates a new CalculatorChooseCarTypePresenter from both on every
 * call, and each new presenter registers itself on the default EventBus in its constructor.
 */
package com.cyderix.newcar.car.calculator.model;

import com.cyderix.newcar.car.calculator.contract.CalculatorIChooseCarTypeView;
import com.cyderix.newcar.car.calculator.presenter.CalculatorChooseCarTypePresenter;
import com.cyderix.newcar.car.calculator.request.CalculatorChooseCarTypeReqBean;

public class CalculatorChooseCarTypeModule {
    private CalculatorChooseCarTypeReqBean mChooseCarTypeReqBean = null;
    private CalculatorIChooseCarTypeView.IChooseCarTypeView chooseCarTypeView = null;
    public CalculatorChooseCarTypeModule(CalculatorChooseCarTypeReqBean mChooseCarTypeReqBean,CalculatorIChooseCarTypeView.IChooseCarTypeView chooseCarTypeView){
        this.mChooseCarTypeReqBean = mChooseCarTypeReqBean;
        this.chooseCarTypeView = chooseCarTypeView;
    }
    public CalculatorChooseCarTypePresenter providesChooseCarTypeModel(){
        return new CalculatorChooseCarTypePresenter(this.mChooseCarTypeReqBean,this.chooseCarTypeView);
    }
}
