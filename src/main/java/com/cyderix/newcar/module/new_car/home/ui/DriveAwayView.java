/*
 * Home-page section with a title, a view-all link and four product tiles, filled from one
 * DriveAwayInfo. update shows the section, remembers the view-all URL and hands the first four
 * items to the four DriveAwayGridView tiles in order; each tile then handles its own taps. Tapping
 * view-all opens that URL through MainActivity when the view is hosted there. The login-contract
 * methods have empty bodies or return null.
 */
package com.cyderix.newcar.module.new_car.home.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyderix.newcar.R;
import com.cyderix.newcar.module.main.main_home.ui.MainActivity;
import com.cyderix.newcar.module.new_car.home.data.DriveAwayInfo;
import com.cyderix.newcar.module.user.user_login.contract.UserLoginPasswordContract;
import com.cyderix.newcar.utils.StrUtil;
import com.cyderix.newcar.utils.YXMobclickUtil;

public class DriveAwayView extends LinearLayout implements UserLoginPasswordContract.View {

    /**
     * Minimum item count that update needs, matching the four bound tiles.
     */
    private static final int KAIZOUBA_GRID_SIZE = 4;

    @Bind(R.id.grid_view_1)
    DriveAwayGridView mGridOne;
    @Bind(R.id.grid_view_2)
    DriveAwayGridView mGridTwo;
    @Bind(R.id.grid_view_3)
    DriveAwayGridView mGridThree;
    @Bind(R.id.grid_view_4)
    DriveAwayGridView mGridFour;
    @Bind(R.id.tv_title)
    TextView mTitle;
    @Bind(R.id.tv_view_all)
    TextView mViewAll;
    @Bind(R.id.drive_away_view)
    LinearLayout mDriveView;

    private Context mContext;
    private View mView;
    /**
     * Stays null until update has run with enough items; until then viewAll returns before logging
     * anything.
     */
    private String mViewAllUrl;

    public DriveAwayView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public DriveAwayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    private void initView() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.layout_home_drive_away_view, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this, mView);
        addView(mView, params);
    }

    @OnClick(R.id.tv_view_all)
    void viewAll() {
        // A tap needs both a context and a URL before the event is logged, so tapping before a
        // successful update sends nothing.
        if (mContext == null || StrUtil.isEmpty(mViewAllUrl)) return;
        YXMobclickUtil.MobclickEvent(mContext, "home_kaizou_more");
        if (mContext instanceof MainActivity) {
            ((MainActivity) mContext).openDriveAwayPage(mViewAllUrl);
        }
    }

    @Override
    public void showPhoneNumErr() {

    }

    @Override
    public void showPasswordErr() {

    }

    @Override
    public void openMainActivity() {

    }

    @Override
    public String getAccount() {
        return null;
    }

    @Override
    public String getPassword() {
        return null;
    }

    public void update(DriveAwayInfo info) {
        // With fewer than four items the method returns here. For example, with 3 items neither
        // the section's visibility nor any tile changes.
        if (info == null || info.getDriveAwayInfos().isEmpty() || info.getDriveAwayInfos().size() < KAIZOUBA_GRID_SIZE) return;
        // The section is made visible only once enough data has arrived.
        mDriveView.setVisibility(VISIBLE);
        mViewAllUrl = info.getViewAllUrl();
        // The loop walks every item, but only indexes 0 to 3 map to tiles. With 6 items, indexes 4
        // and 5 fall to default and are ignored.
        for (int i = 0; i < info.getDriveAwayInfos().size(); i++) {
            switch (i) {
                case 0:
                    mGridOne.update(info.getDriveAwayInfos().get(i));
                    break;
                case 1:
                    mGridTwo.update(info.getDriveAwayInfos().get(i));
                    break;
                case 2:
                    mGridThree.update(info.getDriveAwayInfos().get(i));
                    break;
                case 3:
                    mGridFour.update(info.getDriveAwayInfos().get(i));
                    break;
                default:
                    break;
            }
        }
    }
}
