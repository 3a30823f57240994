/*
 * Bottom sheet for choosing sex. It holds the activity's handler, and once its content is created
 * it turns each of its three button taps into a message carrying OPEN_MAN, OPEN_WOMAN or
 * OPEN_SEX_CANCEL. PersonalDataActivity's handler then carries out the choice and dismisses this
 * dialog, so the dialog neither dismisses itself nor keeps a result.
 */
package com.cyderix.newcar.module.user.user_personal_info.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import com.cyderix.newcar.R;

public class SexDialog extends Dialog {
    private Handler mHandler;
    private Button man, woman, cancel;

    /**
     * Uses the TransparentDialog style; the handler must not be null, since every tap posts to it.
     */
    public SexDialog(Context context, Handler mHandler) {
        super(context, R.style.TransparentDialog);
        this.mHandler = mHandler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The buttons exist only after setContentView, which runs in onCreate when the dialog is
        // first shown.
        setContentView(R.layout.layout_sex);
        man = (Button) findViewById(R.id.man);
        woman = (Button) findViewById(R.id.woman);
        cancel = (Button) findViewById(R.id.cancel);
        man.setOnClickListener(new OnChildClickListener(PersonalDataActivity.OPEN_MAN));
        woman.setOnClickListener(new OnChildClickListener(PersonalDataActivity.OPEN_WOMAN));
        cancel.setOnClickListener(new OnChildClickListener(PersonalDataActivity.OPEN_SEX_CANCEL));
    }

    private class OnChildClickListener implements View.OnClickListener {

        private int type;

        public OnChildClickListener(int type) {
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            // sendMessage queues the message on the handler's thread, so the choice runs after
            // this click returns.
            Message message = new Message();
            message.what = type;
            mHandler.sendMessage(message);
        }
    }
}
