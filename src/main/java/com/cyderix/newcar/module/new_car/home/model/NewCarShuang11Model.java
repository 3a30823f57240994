/*
 * Process-wide holder for a Shuang11Info, starting as an empty instance. setInfo swaps in a whole
 * new object; it does not merge.
 */
package com.cyderix.newcar.module.new_car.home.model;

import com.cyderix.newcar.module.new_car.home.data.Shuang11Info;

public class NewCarShuang11Model{

    private static NewCarShuang11Model instance = new NewCarShuang11Model();
    private Shuang11Info info = new Shuang11Info();

    private NewCarShuang11Model() {
    }

    public static NewCarShuang11Model getInstance() {
        return instance;
    }

    public Shuang11Info getInfo() {
        return info;
    }

    public void setInfo(Shuang11Info info) {
        this.info = info;
    }
}
