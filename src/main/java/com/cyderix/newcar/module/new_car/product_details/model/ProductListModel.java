/*
 * Singleton cache for product list pages. productAll and the V3 productList grow by appending each
 * loaded page, and updateSize records how many items the latest append added. The clear methods
 * empty a list; without them, new pages are added after the old ones. A separate ProductList
 * object supplies the default product and its product info list through getProductDefault and
 * getProductList.
 */
package com.cyderix.newcar.module.new_car.product_details.model;

import com.cyderix.newcar.car.data.Car;
import com.cyderix.newcar.module.new_car.product_details.data.Adviser;
import com.cyderix.newcar.module.new_car.product_details.data.Product;
import com.cyderix.newcar.module.new_car.product_details.data.ProductInfosBean;
import com.cyderix.newcar.module.new_car.product_details.data.ProductList;

import java.util.ArrayList;
import java.util.List;

public class ProductListModel {

    private static ProductListModel instance=new ProductListModel();

    private ProductListModel() {}

    public static ProductListModel getInstance(){
        return instance;
    }

    /**
     * getProductDefault and getProductList read through this object without locking, and
     * setProduct replaces it as given.
     */
    private ProductList product=new ProductList();

    private List<Product> productAll=new ArrayList<>();
    private List<ProductInfosBean.ProductInfos> productList=new ArrayList<>();

    /**
     * Shared by both append methods, so it reflects whichever list was appended to last. Example:
     * after two pages of 10, productList holds 20 and updateSize is 10.
     */
    private int updateSize=0;

    private Car car=new Car();

    private Adviser adviser=new Adviser();

    public void clearProductAll(){
        synchronized (this) {
            productAll.clear();
        }
    }

    public void clearProductListV3(){
        synchronized (this) {
            productList.clear();
        }
    }

    public Adviser getAdviser() {
        synchronized (this) {
            return adviser;
        }
    }

    public Car getCar() {
        synchronized (this) {
            return car;
        }
    }

    /**
     * Returns the live list rather than a copy, so the lock covers only the read of the field and
     * not later use of the list by the caller.
     */
    public List<Product> getProductAll() {
        synchronized (this) {
            return productAll;
        }
    }

    public Product getProductDefault(){
        return product.getDefauleLoanCalInfo();
    }

    public List<Product> getProductList() {
        return product.getProductInfo();
    }

    public List<ProductInfosBean.ProductInfos> getProductListV3(){
        synchronized (this){
            return productList;
        }
    }

    public int getUpdateSize() {
        return updateSize;
    }

    public void setAdviser(Adviser adviser) {
        synchronized (this) {
            this.adviser = adviser;
        }
    }

    public void setCar(Car car) {
        synchronized (this) {
            this.car = car;
        }
    }

    public void setProduct(ProductList product) {
        this.product = product;
    }

    public void setProductAll(List<Product> productAll) {
        synchronized (this) {
            // The size is taken before addAll. A null argument throws NullPointerException here,
            // before anything is appended.
            updateSize=productAll.size();
            this.productAll.addAll(productAll);
        }
    }

    public void setProductListV3(List<ProductInfosBean.ProductInfos> productList){
        synchronized (this){
            // Example: with 10 items already cached, appending a page of 8 makes the list 18 long
            // and sets updateSize to 8.
            updateSize=productList.size();
            this.productList.addAll(productList);
        }
    }

    public void setUpdateSize(int updateSize) {
        this.updateSize = updateSize;
    }
}
