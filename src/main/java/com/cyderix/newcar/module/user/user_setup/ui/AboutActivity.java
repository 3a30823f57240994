/*
 * Shows the about screen: a title bar whose left button closes the activity, the app version after
 * a fixed label, and a phone entry. The fields are bound to views of R.layout.activity_about by
 * the matching view binder. Tapping the phone entry opens one of two dialogs, depending on whether
 * AndPermission reports CALL_PHONE as granted.
 */
package com.cyderix.newcar.module.user.user_setup.ui;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.common.permission.AndPermission;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.newcar.utils.Utils;
import com.cyderix.newcar.view.TitleView;

/**
 * 关于一心车贷
 */
@SuppressWarnings("deprecation")
public class AboutActivity extends BaseAppCompatActivity {


    @Bind(R.id.title_view)
    TitleView mTitleView;
    @Bind(R.id.version)
    TextView version;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void onCreateBundle(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {

        // The title style must be set before the title text, back action and back icon are
        // applied.
        mTitleView.setLayoutFlag(TitleView.TITLE_STYLE4);
        mTitleView.setCenterTitleText(YXCarLoanApp.getAppContext().getString(R.string.about_topbar_title));
        mTitleView.setLeftViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AboutActivity.this.finish();
            }
        });
        mTitleView.setLeftImgBackground(R.mipmap.back);
        // Joins the label string and the version name with no separator; for example, a label
        // "Version " and name 2.1 give "Version 2.1".
        version.setText(getString(R.string.about_title) + Utils.getAppVersionName(this));
    }

    @Override
    protected void initData() {

    }

    /**
     * Static entry point that starts this screen from the caller's context with no extras.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }


    /**
     * Single-button dialog built from string resources; its OK button only dismisses it.
     */
    private void showTip() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(getString(R.string.hint_tel_err));
        builder.setTitle(getString(R.string.hint_title));

        builder.setPositiveButton(getString(R.string.hint_ok), new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(android.content.DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        builder.create().show();
    }

    @OnClick(R.id.phone)
    void OnPhone()
    {
        // When the permission check passes, only the tip dialog appears; otherwise a dialog with
        // call and cancel buttons is shown.
        if (AndPermission.hasPermission(this, Manifest.permission.CALL_PHONE)) {
            showTip();

        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("4000000000");
            builder.setTitle("致电咨询");

            builder.setPositiveButton("呼叫", new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(android.content.DialogInterface dialog, int which) {
                    // The dialled number is the same literal shown as the dialog message, so both
                    // must be changed together.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "4000000000"));
                    startActivity(intent);
                }
            });
            builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(android.content.DialogInterface dialog, int which) {
                    dialog.dismiss();

                }
            });
            builder.create().show();
        }

    }
}
