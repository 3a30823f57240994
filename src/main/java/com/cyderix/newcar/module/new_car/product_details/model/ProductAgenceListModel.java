/*
 * Process-wide singleton that holds one ProductAgence and one Product4s so that different screens
 * can share them. Both fields start as new empty objects, so the getters return non-null values
 * until a caller sets null. Only the ProductAgence getter and setter lock on the instance; the
 * Product4s accessors do not.
 */
package com.cyderix.newcar.module.new_car.product_details.model;

import com.cyderix.newcar.module.new_car.product_details.data.Product4s;
import com.cyderix.newcar.module.new_car.product_details.data.ProductAgence;

public class ProductAgenceListModel {

    private static ProductAgenceListModel instance=new ProductAgenceListModel();

    private ProductAgenceListModel() {}

    public static ProductAgenceListModel getInstance(){
        return instance;
    }

    /**
     * Starts as an empty instance, so readers that run before any set still get an object.
     */
    private ProductAgence productAgence = new ProductAgence();
    private Product4s product4s=new Product4s();

    public Product4s getProduct4s() {
        return product4s;
    }

    public ProductAgence getProductAgence() {
        synchronized (this) {
            return productAgence;
        }
    }

    public void setProduct4s(Product4s product4s) {
        this.product4s = product4s;
    }

    public void setProductAgence(ProductAgence productAgence) {
        synchronized (this) {
            this.productAgence = productAgence;
        }
    }
}
