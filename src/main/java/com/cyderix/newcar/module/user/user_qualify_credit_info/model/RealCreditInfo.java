/*
 * Holds, for each of the six qualification categories, the name, order number and id of the option
 * the user has chosen. Every string starts empty and every int starts at 1000.
 * CreditIdentityModel.setCreditBaseList overwrites a category's three fields only when it finds a
 * selected entry for that category.
 */
package com.cyderix.newcar.module.user.user_qualify_credit_info.model;

public class RealCreditInfo {
    public String realCareer = "";
    public int realCareerOrderNumber = 1000;
    public int realCareerId = 1000;


    public String realCredit = ""; // 信用资质
    public int realCreditOrderNumber = 1000;
    public int realCreditId = 1000;


    public String realHouseState = ""; // 住房资质
    public int realHouseStateOrderNumber = 1000;
    public int realHouseStateId = 1000;

    public String realFunds = ""; // 公积金资质
    public int realFundsOrderNumber = 1000;
    public int realFundsId = 1000;

    public String realInsurance = ""; // 社保资质
    public int realInsuranceOrderNumber = 1000;
    public int realInsuranceId = 1000;

    public String realIncome = ""; //收益情况
    public int realIncomeOrderNumber = 1000;
    public int realIncomeId = 1000;
}
