/*
 * Carries the three integer inputs of a product-detail request (car id, product id and source) as
 * a plain holder; unset values read as 0.
 */
package com.cyderix.newcar.module.new_car.product_details.data;

/*
 * 描述：产品详情请求参数
 */
public class ProductParam {

    private int carId;
    private int productId;
    private int source;

    public int getCarId() {
        return carId;
    }

    public int getProductId() {
        return productId;
    }

    public int getSource() {
        return source;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
