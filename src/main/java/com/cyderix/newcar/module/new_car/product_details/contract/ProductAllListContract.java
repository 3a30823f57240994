package com.cyderix.newcar.module.new_car.product_details.contract;

import com.cyderix.newcar.main.base.BasePresenterListener;
import com.cyderix.newcar.main.base.BaseViewListener;
import com.cyderix.newcar.module.new_car.product_details.data.Product;

import java.util.List;

public interface ProductAllListContract {
    interface View extends BaseViewListener {
        /**
         * 更新车商列表
         *
         * @param bean      bean
         * @param isAddData 加载数据 / 刷新数据
         */
        void updateProductList(List<Product> bean, int isAddData);

        /**
         * getDataCompleted
         */
        void getDataCompleted();

    }

    interface Presenter extends BasePresenterListener {
        /**
         * 获取选装信息
         *
         * @param colorId        color ID
         * @param price          price
         * @param tag            tag
         * @param isLoadMoreData isLoadMoreData
         * @param sortType       sortType
         */
        void getProductAllListInfo(int colorId, double price, int tag, int isLoadMoreData,
                                   int sortType);

        /**
         * @return List<Product>
         */
        List<Product> getProductAllList();

        /**
         * clearProductAll
         */
        void clearProductAll();
    }

}
