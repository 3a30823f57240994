/*
 * Singleton store for the car, product, details and sub-details used by the product detail
 * screens. setDetails and setProduct filter their option lists in place: repayment-period entries
 * without a product are removed, and down-payment entries are removed unless both flags are true.
 * Null arguments to setDetails, setProduct and setSubDetails are ignored, so the previous value
 * stays, while setCar accepts null. The car, details and product accessors lock on the instance;
 * the subDetails accessors do not.
 */
package com.cyderix.newcar.module.new_car.product_details.model;

import com.cyderix.newcar.car.data.Car;
import com.cyderix.newcar.module.new_car.product_details.data.NewCarProductDetails;
import com.cyderix.newcar.module.new_car.product_details.data.NewCarProductSubDetails;
import com.cyderix.newcar.module.new_car.product_details.data.Product;

import java.util.Iterator;

public class ProductDetailsModel {

    private static ProductDetailsModel instance=new ProductDetailsModel();

    private ProductDetailsModel() {}

    public static ProductDetailsModel getInstance(){
        return instance;
    }

    /**
     * Each field starts as an empty object, so getters return non-null values before the first
     * set.
     */
    private Car car=new Car();

    private Product product=new Product();

    private NewCarProductDetails details=new NewCarProductDetails();

    private NewCarProductSubDetails subDetails=new NewCarProductSubDetails();

    public Car getCar() {
        synchronized (this) {
            return car;
        }
    }

    public NewCarProductDetails getDetails() {
        synchronized (this) {
            return details;
        }
    }

    public Product getProduct() {
        synchronized (this) {
            return product;
        }
    }

    public NewCarProductSubDetails getSubDetails() {
        return subDetails;
    }

    public void setCar(Car car) {
        synchronized (this) {
            this.car = car;
        }
    }

    public void setDetails(NewCarProductDetails details) {
        // A null argument leaves the previously stored details in place.
        if(details!=null) {
            synchronized (this) {
                // The object is stored first and then filtered through this.details, so the
                // filtering runs while the lock is held and readers never see an unfiltered list.
                this.details = details;
                NewCarProductDetails.RepaymentPeriodLstBean pre;
                NewCarProductDetails.DownPaymentRateLstBean dow;
                if (details.getRepaymentPeriodLst() != null) {
                    // Removing through the iterator avoids the ConcurrentModificationException
                    // that list.remove inside a for-each loop would throw; the list must support
                    // Iterator.remove.
                    Iterator<NewCarProductDetails.RepaymentPeriodLstBean> iteratorPre = this.details.getRepaymentPeriodLst().iterator();
                    while (iteratorPre.hasNext()) {
                        pre = iteratorPre.next();
                        if (!pre.isHasProduct()) {
                            iteratorPre.remove();
                        }
                    }
                }
                if (details.getDownPaymentRateLst() != null) {
                    Iterator<NewCarProductDetails.DownPaymentRateLstBean> iteratorDow = this.details.getDownPaymentRateLst().iterator();
                    while (iteratorDow.hasNext()) {
                        dow = iteratorDow.next();
                        // Example: an entry with hasProduct true and hasOtherProduct false is
                        // removed. Only entries with both flags true are kept.
                        if (!dow.isHasOtherProduct() || !dow.isHasProduct()) {
                            iteratorDow.remove();
                        }
                    }
                }

            }
        }
    }

    public void setProduct(Product product) {
        // A null product is ignored, keeping the previous one.
        if(product!=null) {
            synchronized (this) {
                this.product = product;
                Product.ViewPackageProductOption pre;
                Product.ViewPackageProductOption dow;
                // Applies the same rule as setDetails: a repayment-period option stays only if it
                // has a product.
                if (product.getRepaymentPeriodLst() != null) {
                    Iterator<Product.ViewPackageProductOption> iteratorPre = this.product.getRepaymentPeriodLst().iterator();
                    while (iteratorPre.hasNext()) {
                        pre = iteratorPre.next();
                        if (!pre.isHasProduct()) {
                            iteratorPre.remove();
                        }
                    }
                }
                if (product.getDownPaymentRateLst() != null) {
                    Iterator<Product.ViewPackageProductOption> iteratorDow = this.product.getDownPaymentRateLst().iterator();
                    while (iteratorDow.hasNext()) {
                        dow = iteratorDow.next();
                        // Both lists hold ViewPackageProductOption. A down-payment option survives
                        // only when both isHasProduct and isHasOtherProduct are true.
                        if (!dow.isHasOtherProduct() || !dow.isHasProduct()) {
                            iteratorDow.remove();
                        }
                    }
                }
            }
        }
    }

    public void setSubDetails(NewCarProductSubDetails subDetails) {
        // Null is ignored; unlike the other setters, this assignment takes no lock.
        if(subDetails!=null){
            this.subDetails = subDetails;
        }
    }
}
