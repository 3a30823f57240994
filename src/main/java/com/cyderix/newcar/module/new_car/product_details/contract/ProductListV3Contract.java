/*
 * Declares a view and presenter pair for a paged product list of ProductInfosBean.ProductInfos
 * items. The presenter takes a color id, price, tag and sort type, plus an int load-more flag. It
 * also exposes the list it holds and a call to clear it. The view receives a batch of items with
 * an int that tells loading from refreshing, and a separate completion call.
 */
package com.cyderix.newcar.module.new_car.product_details.contract;

import com.cyderix.newcar.main.base.BasePresenterListener;
import com.cyderix.newcar.main.base.BaseViewListener;
import com.cyderix.newcar.module.new_car.product_details.data.ProductInfosBean;

import java.util.List;

public interface ProductListV3Contract {
    interface View extends BaseViewListener {
        /**
         * 更新车商列表
         *
         * @param bean      bean
         * @param isAddData 加载数据 / 刷新数据
         */
        void updateProductList(List<ProductInfosBean.ProductInfos> bean, int isAddData);

        /**
         * getDataCompleted
         */
        void getDataCompleted();

    }

    interface Presenter extends BasePresenterListener {
        /**
         * 获取选装信息
         */
        void getProductAllListInfo(int colorId, double price, int tag, int isLoadMoreData,
                                   int sortType);

        /**
         * @return List<ProductInfos>
         */
        List<ProductInfosBean.ProductInfos> getProductAllList();

        /**
         * clearProductAll
         */
        void clearProductAll();
    }

}
