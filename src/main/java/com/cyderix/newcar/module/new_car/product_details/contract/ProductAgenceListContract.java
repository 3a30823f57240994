package com.cyderix.newcar.module.new_car.product_details.contract;

import com.cyderix.newcar.main.base.BasePresenterListener;
import com.cyderix.newcar.main.base.BaseViewListener;
import com.cyderix.newcar.module.new_car.product_details.data.Product4s;
import com.cyderix.newcar.module.new_car.product_details.data.ProductAgence;

import java.util.List;

public interface ProductAgenceListContract {
    interface View extends BaseViewListener {
        /**
         * 更新车商列表
         *
         * @param bean bean
         */
        void initAdapter(List<ProductAgence.CarSelectorListBean> bean);

        /**
         * showErrorView
         */
        void showErrorView();

        /**
         * 更新车商
         *
         * @param agence agence
         */
        void update4sAgence(Product4s agence);

    }

    interface Presenter extends BasePresenterListener {
        /**
         * 获取4s车商信息
         *
         * @param cityId 城市ID
         */
        void get4sAgenceInfo(int cityId);

        /**
         * @param productId 产品ID
         * @param cityId    城市ID
         * @param isFirst   是否加载第一个4s数据
         */
        void getDetailsInfo(int productId, int cityId, boolean isFirst);

        /**
         * getInfo
         *
         * @param productId  productId
         * @param isAddToCar 是否加入对比车
         */
        void getInfo(int productId, boolean isAddToCar);

    }

}
