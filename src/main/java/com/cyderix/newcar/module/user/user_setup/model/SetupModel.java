/*
 * An empty implementation of SetupContract.ISetupModel that adds no members of its own.
 */
package com.cyderix.newcar.module.user.user_setup.model;

import com.cyderix.newcar.module.user.user_setup.contract.SetupContract;

public class SetupModel implements SetupContract.ISetupModel {

}
