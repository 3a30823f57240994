/*
 * Injection entry point that supplies the dependencies of a CommercialInsuranceHolder.
 */
package com.cyderix.newcar.module.user.calculator.insurance;

import com.cyderix.newcar.module.user.calculator.ui.CommercialInsuranceHolder;

public interface CommercialInsuranceHolderDeps {

    void inject(CommercialInsuranceHolder commercialInsuranceHolder);
}
