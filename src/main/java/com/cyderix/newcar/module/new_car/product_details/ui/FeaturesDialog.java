/*
 * Shows a list of Features in a dialog with a single confirm button that dismisses it. onCreate
 * sets the layout, binds the views and creates an adapter with no list, so the list starts empty.
 * Callers then pass the data in through updateView.
 */
package com.cyderix.newcar.module.new_car.product_details.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.module.new_car.product_details.data.Features;

import java.util.ArrayList;

public class FeaturesDialog extends Dialog {

	@Bind(R.id.lv_features)
	ListView lv_features;

	@Bind(R.id.bt_comfirm)
	Button bt_comfirm;
	private FeaturesAdapter adapter;

	private Context mContext;

	protected FeaturesDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.mContext = context;
	}

	public FeaturesDialog(Context context, int theme) {
		super(context, theme);
		this.mContext = context;
	}

	public FeaturesDialog(Context context) {
		super(context);
		this.mContext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_loan_features);
		ButterKnife.bind(this);
		initView();
	}

	private void initView() {
		// A null list gives zero rows until updateView supplies one.
		adapter = new FeaturesAdapter(mContext, null);
		lv_features.setAdapter(adapter);
		bt_comfirm.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	/**
	 * The adapter is only created in onCreate, so this must be called after the dialog has been
	 * created or shown; before that, adapter is still null.
	 */
	public void updateView(ArrayList<Features> features) {
		adapter.update(features);
	}

}
