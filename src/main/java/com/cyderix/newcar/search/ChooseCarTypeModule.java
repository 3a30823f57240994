/*
 * Keeps the request bean and view given at construction and builds a ChooseCarTypePresenter from
 * them. DaggerChooseCarTypeDeps receives this module through its builder, and its factory calls
 * providesChooseCarTypeModel.
 */
package com.cyderix.newcar.search;

import com.cyderix.newcar.search.bean.request.ChooseCarTypeReqBean;
import com.cyderix.newcar.search.presenter.ChooseCarTypePresenter;

public class ChooseCarTypeModule {
    private ChooseCarTypeReqBean mChooseCarTypeReqBean;
    private ChooseCarTypeActivityContract.IChooseCarTypeView chooseCarTypeView ;

    public ChooseCarTypeModule(ChooseCarTypeReqBean chooseCarTypeReqBean, ChooseCarTypeActivityContract.IChooseCarTypeView chooseCarTypeView){
        this.mChooseCarTypeReqBean = chooseCarTypeReqBean;
        this.chooseCarTypeView = chooseCarTypeView;
    }

    public ChooseCarTypePresenter providesChooseCarTypeModel(){
        return new ChooseCarTypePresenter(mChooseCarTypeReqBean, chooseCarTypeView);
    }
}
