/*
 * Holds one process-wide JdDefaultInfo in a singleton created when the class loads. Reads and
 * writes lock on that instance, so a value stored by one thread is seen by others.
 */
package com.cyderix.newcar.module.user.user_login.model;

import com.cyderix.newcar.module.user.user_login.data.JdDefaultInfo;

public class JdInfoModel {

  private static JdInfoModel instance = new JdInfoModel();

  private JdDefaultInfo jdDefaultInfo;

  private JdInfoModel() {
    jdDefaultInfo = new JdDefaultInfo();
  }

  public static JdInfoModel getInstance() {
    return instance;
  }

  public JdDefaultInfo getJdDefaultInfo() {
    synchronized (this) {
      return jdDefaultInfo;
    }
  }

  public void setJdDefaultInfo(JdDefaultInfo jdDefaultInfo) {
    synchronized (this) {
      this.jdDefaultInfo = jdDefaultInfo;
    }
  }

}
