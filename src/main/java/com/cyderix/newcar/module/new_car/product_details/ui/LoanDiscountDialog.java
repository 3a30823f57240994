/*
 * Dialog listing up to three loan offer lines, each in its own row, plus a confirm button that
 * dismisses it. onCreate inflates the layout, binds the views and hides all three rows. updateView
 * then reveals only the rows whose string argument is present and puts that string into a text
 * view.
 */
package com.cyderix.newcar.module.new_car.product_details.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.utils.Utils;

public class LoanDiscountDialog extends Dialog {

	@Bind(R.id.ll_discount) 
	LinearLayout ll_discount;
	
	@Bind(R.id.ll_present)
	LinearLayout ll_present;
	
	@Bind(R.id.ll_pay)
	LinearLayout ll_pay;
	
	@Bind(R.id.tv_loan_discount)
	TextView tv_loan_discount;
	
	@Bind(R.id.tv_loan_present)
	TextView tv_loan_present;
	
	@Bind(R.id.tv_loan_pay)
	TextView tv_loan_pay;
	
	@Bind(R.id.bt_comfirm)
	Button bt_comfirm;
	
	private Context mContext;
	
	public LoanDiscountDialog(Context context, int theme) {
		super(context, theme);
		this.mContext = context;
	}

	public LoanDiscountDialog(Context context) {
		super(context);
		this.mContext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_loan_discount);
		ButterKnife.bind(this);
		initView();
	}
	
	private void initView(){
		// Rows start hidden, so a dialog shown before updateView, or with every argument empty,
		// shows just the button.
		ll_discount.setVisibility(View.GONE);
		ll_present.setVisibility(View.GONE);
		ll_pay.setVisibility(View.GONE);
		
		bt_comfirm.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
	

	/**
	 * Must run after onCreate, since the views are bound there. Rows are only ever made visible
	 * here and never hidden again, so a row shown by an earlier call stays visible when a later
	 * call passes an empty string for it.
	 */
	public void updateView(String count1, String count2, String count3) {
		if (!Utils.isStringNull(count1)) {
			ll_discount.setVisibility(View.VISIBLE);
			tv_loan_discount.setText(count1);
		}
		
		if (!Utils.isStringNull(count2)) {
			ll_pay.setVisibility(View.VISIBLE);
			tv_loan_present.setText(count2);
		}
		
		if (!Utils.isStringNull(count3)) {
			ll_present.setVisibility(View.VISIBLE);
			tv_loan_pay.setText(count3);
		}
	}
}
