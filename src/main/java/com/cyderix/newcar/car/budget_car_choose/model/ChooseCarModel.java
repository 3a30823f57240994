/*
 * Process-wide cache of the latest brand-selection reply. It also keeps a flat list of every
 * letter brand in category order. setChooseCar stores the reply and rebuilds that flat list under
 * the instance lock. getNewLettBrandList returns the same list object each time, so anyone holding
 * it sees its contents change on the next set.
 */
package com.cyderix.newcar.car.budget_car_choose.model;

import com.cyderix.newcar.car.budget_car_choose.data.ChooseCar;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class ChooseCarModel {

    private static ChooseCarModel instance = new ChooseCarModel();
    private ChooseCar chooseCar;
    /**
     * Scratch reference to the category list being walked; after a rebuild it points at the last
     * category's brands.
     */
    private List<ChooseCar.FirstLetterBrand.LetterBrand> LetterBrandList;
    private List<ChooseCar.FirstLetterBrand.LetterBrand> newLetterBrandList;

    private ChooseCarModel() {
        chooseCar = new ChooseCar();
        LetterBrandList = new ArrayList<>();
        newLetterBrandList = new ArrayList<>();
    }


    public static ChooseCarModel getInstance() {
        return instance;
    }


    public ChooseCar getChooseCar() {
        synchronized (this) {
            return chooseCar;
        }
    }

    public List<ChooseCar.FirstLetterBrand.LetterBrand> getNewLettBrandList() {
        return newLetterBrandList;
    }

    public void setChooseCar(ChooseCar chooseCars) {
        synchronized (this) {
            chooseCar = chooseCars;
            setNewLetterBrandList(chooseCars);
        }

    }

    /**
     * Expects getFirstLetterBrand and each category's brand list to be non-null. For category A
     * with brands X and Y, and category B with brand Z, the result is X, Y, Z, with group names A,
     * A, B.
     */
    public void setNewLetterBrandList(ChooseCar chooseCar) {
        newLetterBrandList.clear();
        synchronized (this) {
            ListIterator<ChooseCar.FirstLetterBrand> iterator = chooseCar.getFirstLetterBrand().listIterator();
            while (iterator.hasNext()) {
                ChooseCar.FirstLetterBrand firstLetterBrand = iterator.next();
                LetterBrandList = firstLetterBrand.getLetterBrand();
                String categoryName = firstLetterBrand.getCategoryName();
                ListIterator<ChooseCar.FirstLetterBrand.LetterBrand> letterIterator = LetterBrandList.listIterator();
                while (letterIterator.hasNext()) {
                    ChooseCar.FirstLetterBrand.LetterBrand letterBrand = letterIterator.next();
                    letterBrand.setGroupName(categoryName);
                    newLetterBrandList.add(letterBrand);
                }
            }
        }
    }


}
