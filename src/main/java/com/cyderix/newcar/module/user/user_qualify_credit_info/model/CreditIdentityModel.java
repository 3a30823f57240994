/*
 * Shared in-memory store for the qualification options fetched from the server and for the option
 * the user has chosen in each category. setCreditBaseList keeps the whole module list and, by
 * moduleId, points one public list per category at the matching module's entries. It also copies
 * the name, order number and id of each selected entry into the shared RealCreditInfo. Readers
 * then use the category lists and getRealCreditInfo; the lists stay empty until the first
 * setCreditBaseList call.
 */
package com.cyderix.newcar.module.user.user_qualify_credit_info.model;

import com.cyderix.newcar.module.user.user_qualify_credit_info.data.CreditBaseList;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class CreditIdentityModel {

    /**
     * Created when the class loads and never reassigned in this class, so getInstance always hands
     * every caller the same object.
     */
    private static CreditIdentityModel instance = new CreditIdentityModel();

    public static CreditIdentityModel getInstance() {
        return instance;
    }

    /**
     * These public fields are replaced, not refilled, by setCreditBaseList, so a caller holding an
     * earlier reference keeps the earlier list; each starts as an empty list.
     */
    public List<CreditBaseList.CreditBaseInfo> careerList = new ArrayList<>();  // 职业资质
    public List<CreditBaseList.CreditBaseInfo> creditList = new ArrayList<>();  // 信用资质
    public List<CreditBaseList.CreditBaseInfo> houseStateList = new ArrayList<>();  // 房产资质
    public List<CreditBaseList.CreditBaseInfo> fundsList = new ArrayList<>();  // 公积金资质
    public List<CreditBaseList.CreditBaseInfo> insuranceList = new ArrayList<>();  // 社保资质
    public List<CreditBaseList.CreditBaseInfo> incomeList = new ArrayList<>();  //  收益资质


    /**
     * Never reset by setCreditBaseList: a category with no selected entry keeps whatever was
     * stored before, starting with RealCreditInfo's defaults.
     */
    private RealCreditInfo realCreditInfo = new RealCreditInfo();
    private List<CreditBaseList> creditBaseList = new ArrayList<>();

    public List<CreditBaseList> getCreditBaseList() {
        return creditBaseList;
    }

    public void setCreditBaseList(final List<CreditBaseList> creditBaseList) {
        // Locks on the singleton so two calls to this method cannot interleave their writes to the
        // category lists and realCreditInfo.
        synchronized (this) {
            // The caller's list is stored by reference, so getCreditBaseList returns that same
            // object and later changes to it show through.
            this.creditBaseList = creditBaseList;
            ListIterator<CreditBaseList> iterator = creditBaseList.listIterator();
            while (iterator.hasNext()) {
                CreditBaseList thisModule = iterator.next();
                // Each moduleId from 1 to 6 selects one category list and one trio of
                // RealCreditInfo fields. Other ids are skipped, and if two modules share an id the
                // later one overwrites the earlier.
                if (thisModule.getModuleId() == 2) { //  2 职业资质 Id
                    careerList = thisModule.getBaseInfo();
                    ListIterator<CreditBaseList.CreditBaseInfo> creditBaseInfoListIterator = thisModule.getBaseInfo().listIterator();
                    while (creditBaseInfoListIterator.hasNext()) {
                        CreditBaseList.CreditBaseInfo creditBaseInfo = creditBaseInfoListIterator.next();
                        // With several selected entries, the last one in list order wins. Example:
                        // entries {name A, orderNum 1, id 7, not selected} then {name B, orderNum
                        // 2, id 9, selected} give realCareer B, realCareerOrderNumber 2 and
                        // realCareerId 9.
                        if (creditBaseInfo.getIsSelected()) {
                            realCreditInfo.realCareer = creditBaseInfo.getName();
                            realCreditInfo.realCareerOrderNumber = creditBaseInfo.getOrderNum();
                            realCreditInfo.realCareerId = creditBaseInfo.getId();
                        }
                    }
                } else if (thisModule.getModuleId() == 5) { //  5 社保资质 Id
                    // The branches for ids 5, 1, 6, 3 and 4 repeat the career scan, each writing
                    // its own trio of realCreditInfo fields; id 1 fills income and id 4 fills
                    // houseState.
                    insuranceList = thisModule.getBaseInfo();
                    ListIterator<CreditBaseList.CreditBaseInfo> creditBaseInfoListIterator = thisModule.getBaseInfo().listIterator();
                    while (creditBaseInfoListIterator.hasNext()) {
                        CreditBaseList.CreditBaseInfo creditBaseInfo = creditBaseInfoListIterator.next();
                        if (creditBaseInfo.getIsSelected()) {
                            realCreditInfo.realInsurance = creditBaseInfo.getName();
                            realCreditInfo.realInsuranceOrderNumber = creditBaseInfo.getOrderNum();
                            realCreditInfo.realInsuranceId = creditBaseInfo.getId();
                        }
                    }
                } else if (thisModule.getModuleId() == 1) { //  1 收益资质 Id
                    incomeList = thisModule.getBaseInfo();
                    ListIterator<CreditBaseList.CreditBaseInfo> creditBaseInfoListIterator = thisModule.getBaseInfo().listIterator();
                    while (creditBaseInfoListIterator.hasNext()) {
                        CreditBaseList.CreditBaseInfo creditBaseInfo = creditBaseInfoListIterator.next();
                        if (creditBaseInfo.getIsSelected()) {
                            realCreditInfo.realIncome = creditBaseInfo.getName();
                            realCreditInfo.realIncomeOrderNumber = creditBaseInfo.getOrderNum();
                            realCreditInfo.realIncomeId = creditBaseInfo.getId();
                        }
                    }
                } else if (thisModule.getModuleId() == 6) { // 6 公积金资质 Id
                    fundsList = thisModule.getBaseInfo();
                    ListIterator<CreditBaseList.CreditBaseInfo> creditBaseInfoListIterator = thisModule.getBaseInfo().listIterator();
                    while (creditBaseInfoListIterator.hasNext()) {
                        CreditBaseList.CreditBaseInfo creditBaseInfo = creditBaseInfoListIterator.next();
                        if (creditBaseInfo.getIsSelected()) {
                            realCreditInfo.realFunds = creditBaseInfo.getName();
                            realCreditInfo.realFundsOrderNumber = creditBaseInfo.getOrderNum();
                            realCreditInfo.realFundsId = creditBaseInfo.getId();
                        }
                    }
                } else if (thisModule.getModuleId() == 3) { // 3 信用 Id
                    creditList = thisModule.getBaseInfo();
                    ListIterator<CreditBaseList.CreditBaseInfo> creditBaseInfoListIterator = thisModule.getBaseInfo().listIterator();
                    while (creditBaseInfoListIterator.hasNext()) {
                        CreditBaseList.CreditBaseInfo creditBaseInfo = creditBaseInfoListIterator.next();
                        if (creditBaseInfo.getIsSelected()) {
                            realCreditInfo.realCredit = creditBaseInfo.getName();
                            realCreditInfo.realCreditOrderNumber = creditBaseInfo.getOrderNum();
                            realCreditInfo.realCreditId = creditBaseInfo.getId();
                        }
                    }
                } else if (thisModule.getModuleId() == 4) { //  4 住房资质 Id
                    houseStateList = thisModule.getBaseInfo();
                    ListIterator<CreditBaseList.CreditBaseInfo> creditBaseInfoListIterator = thisModule.getBaseInfo().listIterator();
                    while (creditBaseInfoListIterator.hasNext()) {
                        CreditBaseList.CreditBaseInfo creditBaseInfo = creditBaseInfoListIterator.next();
                        if (creditBaseInfo.getIsSelected()) {
                            realCreditInfo.realHouseState = creditBaseInfo.getName();
                            realCreditInfo.realHouseStateOrderNumber = creditBaseInfo.getOrderNum();
                            realCreditInfo.realHouseStateId = creditBaseInfo.getId();
                        }
                    }
                }
            }
        }
    }

    public RealCreditInfo getRealCreditInfo() {
        return realCreditInfo;
    }

    /**
     * Replaces the shared object, so later setCreditBaseList calls write into the new one and
     * objects obtained earlier from getRealCreditInfo stop receiving updates.
     */
    public void setRealCreditInfo(RealCreditInfo realCreditInfo) {
        this.realCreditInfo = realCreditInfo;
    }
}
