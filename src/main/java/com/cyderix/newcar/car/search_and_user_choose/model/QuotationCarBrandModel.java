/*
 * Singleton that keeps the latest brand response and a flat list of its brands, each tagged with
 * the category name of the letter group it came from. setCarBrand stores the response and rebuilds
 * that list under the instance lock. The rebuild keeps the order of the groups and of the brands
 * within each group.
 */
package com.cyderix.newcar.car.search_and_user_choose.model;

import com.cyderix.newcar.car.budget_car_choose.data.ChooseCar;
import com.cyderix.newcar.car.search_and_user_choose.data.QuotationCarBrand;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * 报价选车的Model单例
 */
public class QuotationCarBrandModel {

    //实体类
    private QuotationCarBrand carBrand;
    //当前字母下的品牌集合
    private List<ChooseCar.FirstLetterBrand.LetterBrand> LetterBrandList;
    //加了组名的新集合
    private List<ChooseCar.FirstLetterBrand.LetterBrand> newLetterBrandList;


    private static QuotationCarBrandModel instance = new QuotationCarBrandModel();

    public static QuotationCarBrandModel getInstance() {
        return instance;
    }

    /**
     * Replaces the shared instance; later getInstance calls return the replacement.
     */
    public static void setInstance(QuotationCarBrandModel instance) {
        QuotationCarBrandModel.instance = instance;
    }

    private QuotationCarBrandModel() {
        carBrand = new QuotationCarBrand();
        LetterBrandList = new ArrayList<>();
        newLetterBrandList = new ArrayList<>();
    }

    public QuotationCarBrand getCarBrand() {
        return carBrand;
    }

    /**
     * Returns the live list, which each rebuild clears and refills in place.
     */
    public List<ChooseCar.FirstLetterBrand.LetterBrand> getNewLettBrandList() {
        return newLetterBrandList;
    }

    public void setCarBrand(QuotationCarBrand brand) {
        //加锁
        synchronized (this) {
            carBrand = brand;
            setNewLetterBrandList(brand);
        }
    }

    public void setNewLetterBrandList(QuotationCarBrand brand) {
        //加锁
        synchronized (this) {
            // Cleared first so that repeated calls do not duplicate entries.
            newLetterBrandList.clear();
            ListIterator<ChooseCar.FirstLetterBrand> it = brand.getFirstLetterBrand().listIterator();
            while (it.hasNext()) {
                ChooseCar.FirstLetterBrand firstLetterBrand = it.next();
                // After the loop this field refers to the last group's brand list.
                LetterBrandList = firstLetterBrand.getLetterBrand();
                String tempString = firstLetterBrand.getCategoryName();
                ListIterator<ChooseCar.FirstLetterBrand.LetterBrand> letterBrandListIterator = LetterBrandList.listIterator();
                while (letterBrandListIterator.hasNext()) {
                    ChooseCar.FirstLetterBrand.LetterBrand letterBrandItem = letterBrandListIterator.next();
                    // Sets the group name on the response's own brand objects, and the flat list
                    // holds those same references.
                    letterBrandItem.setGroupName(tempString);
                    newLetterBrandList.add(letterBrandItem);
                }
            }
        }
    }
}
