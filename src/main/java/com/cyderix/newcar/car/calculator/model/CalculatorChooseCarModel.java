/*
 * Process-wide singleton holding the last brand-selection response and a flattened list of its
 * brands. setChooseCar stores the response and rebuilds the flat list, walking each first-letter
 * group in order and tagging every brand with its group's category name. Reads of chooseCar and
 * the rebuild lock on the instance, but getNewLettBrandList returns the live list without locking.
 */
package com.cyderix.newcar.car.calculator.model;

import com.cyderix.newcar.car.calculator.data.CalculatorChooseCar;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class CalculatorChooseCarModel {
    private static CalculatorChooseCarModel instance = new CalculatorChooseCarModel();
    private CalculatorChooseCar chooseCar = new CalculatorChooseCar();
    /**
     * Scratch reference, reassigned to each group's brand list during a rebuild; it carries
     * nothing meaningful between calls.
     */
    private List<CalculatorChooseCar.FirstLetterBrand.LetterBrand> LetterBrandList = new ArrayList<>();
    private List<CalculatorChooseCar.FirstLetterBrand.LetterBrand> newLetterBrandList = new ArrayList<>();
    private CalculatorChooseCarModel(){
    }
    public static  CalculatorChooseCarModel getInstance(){
        return  instance;
    }

    public CalculatorChooseCar getChooseCar()
    {
        synchronized (this)
        {
            return chooseCar;
        }
    }

    public List<CalculatorChooseCar.FirstLetterBrand.LetterBrand> getNewLettBrandList()
    {
        return  newLetterBrandList;
    }

    public void setChooseCar(CalculatorChooseCar chooseCar)
    {
        synchronized (this)
        {
            this.chooseCar = chooseCar;
            setNewLetterBrandList(chooseCar);
        }
    }

    public void setNewLetterBrandList(CalculatorChooseCar newLetterBrandList)
    {
        this.newLetterBrandList.clear();
        synchronized (this)
        {
            // Groups are appended in response order, so groups A with two brands and B with one
            // yield three entries: the first two tagged A, the last tagged B.
            for(ListIterator<CalculatorChooseCar.FirstLetterBrand> iterator = newLetterBrandList.getFirstLetterBrand().listIterator();iterator.hasNext();)
            {
                CalculatorChooseCar.FirstLetterBrand firstLetterBrand = iterator.next();
                LetterBrandList =   firstLetterBrand.getLetterBrand();
                String groupName = firstLetterBrand.getCategoryName();
                for(ListIterator<CalculatorChooseCar.FirstLetterBrand.LetterBrand>  iterator1 = LetterBrandList.listIterator();iterator1.hasNext();)
                {

                    CalculatorChooseCar.FirstLetterBrand.LetterBrand letterBrand = iterator1.next();
                    // This mutates the brand objects inside the stored response, so the same group
                    // name is also visible through getChooseCar.
                    letterBrand.setGroupName(groupName);
                    this.newLetterBrandList.add(letterBrand);
                }

            }

        }
    }
}
