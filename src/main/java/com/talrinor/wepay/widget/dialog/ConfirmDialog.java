package com.talrinor.wepay.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.talrinor.wepay.util.ResourceIdUtil;

/**
 * 提供确定、取消的dialog
 */
public final class ConfirmDialog extends Dialog {

	private Button cancelButton = null;
	View.OnClickListener cancelListener;
	View.OnClickListener okListener;
	private View.OnClickListener buttonClickListener = new ConfirmClickListener(this);
	private Button okButton = null;
	private TextView messageView = null;
	private String message;

	public ConfirmDialog(Context context) {
		super(context, ResourceIdUtil.styleOf("wepay_common_dialog"));
		this.getWindow().setBackgroundDrawable(new BitmapDrawable());
	}

	public final ConfirmDialog setOnOkClickListener(View.OnClickListener listener) {
		this.okListener = listener;
		return this;
	}

	public final void setMessage(String message) {
		this.message = message;
		if (this.messageView != null)
			this.messageView.setText(message);
	}

	public final ConfirmDialog setOnCancelClickListener(View.OnClickListener listener) {
		this.cancelListener = listener;
		return this;
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(ResourceIdUtil.layoutOf("wepay_dialog"));
		this.setCancelable(false);
		this.cancelButton = (Button) this.findViewById(ResourceIdUtil.idOf("wepay_dialog_btn_cancel"));
		this.cancelButton.setOnClickListener(this.buttonClickListener);
		this.okButton = (Button)this.findViewById(ResourceIdUtil.idOf("wepay_dialog_btn_ok"));
		this.okButton.setOnClickListener(this.buttonClickListener);
		this.messageView = (TextView) this.findViewById(ResourceIdUtil.idOf("wepay_dialog_txt_msg"));
		this.messageView.setText(this.message);

		WindowManager.LayoutParams params = this.getWindow().getAttributes();
		this.getWindow().setAttributes(params);
		this.getWindow().setGravity(Gravity.CENTER);
	}

	@Override
	public final void show() {
		if (!this.isShowing())
			super.show();
	}
}
