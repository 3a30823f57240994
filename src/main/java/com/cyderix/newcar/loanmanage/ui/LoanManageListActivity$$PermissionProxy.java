/*
 * Forwards permission results for request code 3 to the activity: a grant calls
 * requestCallPhoneSuccess, a denial calls requestCallPhoneFailed, and the rationale step calls
 * whyNeedSdCard. needShowRationale answers true for code 3 alone, and every other code falls
 * through to default and does nothing.
 */
package com.cyderix.newcar.loanmanage.ui;

import com.zhy.m.permission.PermissionProxy;

public class LoanManageListActivity$$PermissionProxy implements PermissionProxy<LoanManageListActivity> {
  @Override
  public void grant(LoanManageListActivity source, int requestCode) {
    switch (requestCode) {
      case 3:
      source.requestCallPhoneSuccess();
      break;
      default:
      break;
    }
  }

  @Override
  public void denied(LoanManageListActivity source, int requestCode) {
    switch (requestCode) {
      case 3:
      source.requestCallPhoneFailed();
      break;
      default:
      break;
    }
  }

  @Override
  public void rationale(LoanManageListActivity source, int requestCode) {
    switch (requestCode) {
      case 3:
      source.whyNeedSdCard();
      break;
      default:
      break;
    }
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    switch (requestCode) {
      case 3:
      return true;
      default:
      return false;
    }
  }
}
