/*
 * Financial plan screen that only supplies its layout resource to the base activity; its data,
 * view and saved-state hooks are left empty.
 */
package com.cyderix.newcar.module.new_car.product_list.ui;

import android.os.Bundle;

import com.cyderix.newcar.R;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;

/**
 * 金融方案
 */
public class FinancialProgramActivity extends BaseAppCompatActivity{

    @Override
    protected int getLayoutId() {
        return R.layout.activity_financial_program;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreateBundle(Bundle savedInstanceState) {

    }
}
