package com.cyderix.newcar.module.main.main_home.data;

import com.google.gson.annotations.SerializedName;
import com.cyderix.newcar.main.base.BaseHttpResult;

public class InfoSwitcherModel extends BaseHttpResult<InfoSwitcherModel.InfoSwitcherObj> {

    public static class InfoSwitcherObj{
        @SerializedName("Switch")
        private boolean mSwitcher;

        public boolean getSwitcher() {
            return mSwitcher;
        }

        public void setSwitcher(boolean switcher) {
            this.mSwitcher = switcher;
        }
    }

}
