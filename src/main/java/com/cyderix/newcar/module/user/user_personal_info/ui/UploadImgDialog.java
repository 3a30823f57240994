/*
 * Dialog for picking a photo source. Each of its three buttons posts a Message to the Handler
 * given at construction, with what set to the camera, gallery or cancel code. The dialog never
 * dismisses itself, so the Handler's owner decides what follows, including closing it.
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

public class UploadImgDialog extends Dialog {

    public static final int OPEN_GALLERY_CODE = 1;
    public static final int OPEN_CAMERA_CODE = 2;
    public static final int OPEN_CANCEL = 12;
    private Button photograph;
    private Button album;
    private Button cancel;
    private Handler mHandler;

    public UploadImgDialog(Context context, Handler handler) {
        super(context, R.style.TransparentDialog);
        this.mHandler = handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_tip_upload_img);
        photograph = (Button) findViewById(R.id.photograph);
        album = (Button) findViewById(R.id.album);
        cancel = (Button) findViewById(R.id.cancel);
        photograph.setOnClickListener(new OnChildClickListener(OPEN_CAMERA_CODE));
        album.setOnClickListener(new OnChildClickListener(OPEN_GALLERY_CODE));
        cancel.setOnClickListener(new OnChildClickListener(OPEN_CANCEL));
        // With cancelable off, the back key cannot close the dialog, so the cancel button's
        // message is the user's way out.
        setCancelable(false);
    }

    private class OnChildClickListener implements View.OnClickListener {
        private int type;

        public OnChildClickListener(int type) {
            this.type = type;
        }

        @Override
        public void onClick(View view) {
            Message msg = new Message();
            msg.what = type;
            // Sent on a click from the UI thread; the type fixed at construction picks which code
            // the Handler sees.
            mHandler.sendMessage(msg);
        }
    }

}
