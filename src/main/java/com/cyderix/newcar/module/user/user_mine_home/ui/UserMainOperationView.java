/*
 * Builds a horizontal row of three entries from parallel icon and title arrays, each entry a third
 * of the screen width. A click with no stored user id starts LoginActivity for a result. Otherwise
 * the clicked child's index chooses the screen to open. The update callbacks rewrite the titles of
 * the first two children. updateRealNameAuth also stores the flag that picks the mode of the
 * authentication screen. setParent must run before clicks, because mParent is used without a
 * check.
 */
package com.cyderix.newcar.module.user.user_mine_home.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.module.user.user_browsing_history.BrowsingHistoryActivity;
import com.cyderix.newcar.module.user.user_login.ui.LoginActivity;
import com.cyderix.newcar.module.user.user_mine_home.viewcallback.UserMainOperaCallback;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.newcar.module.user.user_qualify_credit_info.ui.MyCreditCheckingActivity;
import com.cyderix.newcar.module.user.user_qualify_credit_info.ui.RealNameAuthActivity;
import com.cyderix.newcar.utils.AppUtil;
import com.cyderix.newcar.utils.ViewUtil;

public class UserMainOperationView extends LinearLayout implements UserMainOperaCallback {
    /**
     * Icons, titles and the click cases share indices 0 to 2, so an entry must be changed in all
     * three places together.
     */
    private static final int OPERATION_ITEM_ICONS[] = {R.mipmap.my_qualifications_icon, R.mipmap.name_authentication_icon,
            R.mipmap.lookup_history_icon};
    /**
     * Resolved once, when the class loads, from the application context.
     */
    private static final String OPERATION_ITEM_TITLES[] = {
            YXCarLoanApp.getAppContext().getString(R.string.consummate_qualifications_title),
            YXCarLoanApp.getAppContext().getString(R.string.name_authentication_title),
            YXCarLoanApp.getAppContext().getString(R.string.lookup_history_title)
    };
    /**
     * First value from AppUtil.getWH divided by three and truncated; for example, 1080 gives 360
     * per entry.
     */
    private static final int ITEM_WIDTH = (int) (AppUtil.getWH(YXCarLoanApp.getAppContext())[0] / 3);

    private boolean mIsAuthed = false;
    private Activity mParent;

    public UserMainOperationView(Context context) {
        super(context);
        initView();
    }

    public UserMainOperationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public UserMainOperationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initClickListener(LinearLayout lineItem) {
        lineItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserModel.getInstance().isExistUserId()) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    // Login is requested with code 10001 whichever entry was clicked.
                    mParent.startActivityForResult(intent, 10001);
                } else {
                    // Finds the clicked child's index. If v is not a child, i ends at
                    // getChildCount and the default case does nothing.
                    int i = 0;
                    for (; i < getChildCount(); i++) {
                        if (v == getChildAt(i)) {
                            break;
                        }
                    }
                    switch (i) {
                        case 0:
                            //资质完善
                            MyCreditCheckingActivity.openActivity(mParent);
                            break;
                        // Opens the authentication screen in mode 1 when mIsAuthed is set,
                        // otherwise in mode 0.
                        case 1:
                            //实名认证
                            if (mIsAuthed) {
                                //已实名认证
                                RealNameAuthActivity.openActivity(mParent, 1);
                            } else {
                                RealNameAuthActivity.openActivity(mParent, 0);
                            }
                            break;
                        case 2:
                            //查询历史
                            BrowsingHistoryActivity.open(mParent);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Children are added in array order, so each child's index matches its array index and its
     * click case. Each gets ITEM_WIDTH and full height.
     */
    public void initView() {

        // 操作类型
        for (int i = 0; i < OPERATION_ITEM_ICONS.length; i++) {
            LinearLayout lineItem = (LinearLayout) LayoutInflater.from(YXCarLoanApp.getAppContext()).inflate(
                    R.layout.layout_user_main_operation_item, null, false);
            SimpleDraweeView operationIcon = (SimpleDraweeView) lineItem.findViewById(R.id.operation_icon);
            TextView operationTitle = (TextView) lineItem.findViewById(R.id.operation_title);
            Uri uri = ViewUtil.getDrawableUri(OPERATION_ITEM_ICONS[i], YXCarLoanApp.getAppContext());
            operationIcon.setImageURI(uri);
            operationTitle.setText(OPERATION_ITEM_TITLES[i]);
            LayoutParams lineLayoutParams = new LayoutParams(ITEM_WIDTH, LayoutParams.MATCH_PARENT);
            this.setOrientation(HORIZONTAL);
            this.addView(lineItem, lineLayoutParams);
            initClickListener(lineItem);
        }
    }


    /**
     * Restores both titles to their defaults; updateRealNameAuth(false) also clears mIsAuthed.
     */
    @Override
    public void loginOutReset() {
        updateQualification(0);
        updateRealNameAuth(false);
    }

    public void setParent(Activity parent) {
        this.mParent = parent;
    }

    /**
     * Only 1 shows the completed title; any other value, 0 included, shows the default one.
     */
    @Override
    public void updateQualification(int data) {
        LinearLayout lineItem = (LinearLayout) getChildAt(0);
        if (lineItem != null) {
            TextView operationTitle = (TextView) lineItem.findViewById(R.id.operation_title);
            if (data == 1) {
                operationTitle.setText(R.string.my_qualifications_complete);
            } else {
                operationTitle.setText(R.string.consummate_qualifications_title);
            }
        }
    }

    /**
     * The flag is stored even when the child is missing, so the click path still sees it.
     */
    @Override
    public void updateRealNameAuth(boolean data) {
        mIsAuthed = data;
        LinearLayout lineItem = (LinearLayout) getChildAt(1);
        if (lineItem != null) {
            TextView operationTitle = (TextView) lineItem.findViewById(R.id.operation_title);
            if (data) {
                operationTitle.setText(R.string.real_name_auth_succ_text);
            } else {
                operationTitle.setText(R.string.name_authentication_title);
            }
        }
    }

}
