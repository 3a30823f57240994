/*
 * Shows the city picker: a pinned-header list of all cities with an alphabet index beside it,
 * topped by a header view that holds the location, history and hot-city sections. On start it
 * creates a CityPresenter, which loads or reuses the city data and calls the update methods here.
 * It also requests location permission so that EasyLocationUtil can report the current city to the
 * presenter. Choosing a city from the list or a grid stores it as the user's city, posts an event
 * and finishes with the city id and name as the result. Leaving without a choice posts a separate
 * event only when location permission was refused.
 */
package com.cyderix.newcar.city.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import butterknife.Bind;

import com.cyderix.newcar.R;
import com.cyderix.newcar.baseframework.BaseResponseEvent;
import com.cyderix.newcar.city.contract.CityContract;
import com.cyderix.newcar.city.data.CityList;
import com.cyderix.newcar.city.presenter.CityPresenter;
import com.cyderix.newcar.common.permission.AndPermission;
import com.cyderix.newcar.common.permission.PermissionCallBack;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.newcar.utils.EasyLocationUtil;
import com.cyderix.newcar.utils.ToastUtils;
import com.cyderix.newcar.view.LetterListView;
import com.cyderix.newcar.view.PinnedHeaderListView;
import com.cyderix.newcar.view.TitleView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CityActivity extends BaseAppCompatActivity implements CityContract.View,
        CityAdapter.OnItemClickListener, EasyLocationUtil.OnEasyLocationListener,
        LetterListView.OnTouchingLetterChangedListener {


    /**
     * Request code that openActivity passes to startActivityForResult; the result carries the
     * cityId and cityName extras set in close.
     */
    public static final int OPEN_CITY = 1001;
    @Bind(R.id.city_list)
    PinnedHeaderListView mListView;
    @Bind(R.id.letter_list)
    LetterListView mLetterListView;
    @Bind(R.id.title_view)
    TitleView mTitleView;

    private CityHeaderView headerView;
    private CityAdapter adapter;
    private CityPresenter presenter;

    private String city;

    private EasyLocationUtil mLoc;

    /**
     * Used by both the AndPermission request and onRequestPermissionsResult, so both paths
     * recognise the same request.
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS = 18;

    /**
     * Set when the location-refused dialog is shown and cleared once permission is granted; read
     * on exit to decide whether to post the no-permissions event.
     */
    private boolean noPermissions = false;

    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, CityActivity.class);
        activity.startActivityForResult(intent, OPEN_CITY);
    }

    /**
     * Row and section clicks on the list itself do nothing; city picks arrive through the listener
     * that CityAdapter attaches to each row's text.
     */
    private PinnedHeaderListView.OnItemClickListener mOnProvinceClickListener
            = new PinnedHeaderListView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int section, int position,
                                int id, long rowId) {
        }

        @Override
        public void onSectionClick(AdapterView<?> parent, View view, int section, long rowId) {

        }
    };

    /**
     * Records the refusal and shows a dialog with a single dismiss button; the page stays open.
     */
    private void noPermissions() {
        noPermissions = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.hint_location_err));
        builder.setTitle(getString(R.string.hint_location_title));
        builder.setPositiveButton(getString(R.string.hint_ok), new DialogInterface
                .OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Posts only when the last permission outcome was a refusal, so a normal exit after granting
     * sends nothing.
     */
    private void noPermissionsBack() {
        if (noPermissions) {
            EventBus.getDefault().post("city_activity_no_permissions_back",
                    new BaseResponseEvent());
        }
    }

    /**
     * Checks coarse location and requests it along with the storage permissions. Once permission
     * is granted, EasyLocationUtil is started with this activity as listener; when a rationale is
     * due, the refusal dialog is shown instead. The same start steps are repeated in
     * onRequestPermissionsResult for the system callback path.
     */
    private void permissions() {
        AndPermission.with(this)
                .requestCode(REQUEST_CODE_ASK_PERMISSIONS)
                .callback(new PermissionCallBack() {
                    @Override
                    public void hasPermission() {
                        noPermissions = false;
                        mLoc = EasyLocationUtil.getInstance(getApplicationContext());
                        mLoc.setOnThirdPartyLocationListener(CityActivity.this);
                        mLoc.start();
                    }

                    @Override
                    public boolean isHaveCallBack() {
                        return true;
                    }

                    @Override
                    public void shouldShowRequestPermissionRationale() {
                        noPermissions();
                    }
                })
                .checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .requestPermission(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS)
                .start();
    }

    /**
     * A null list keeps the current adapter. Otherwise a new CityAdapter replaces it, and the
     * letter index is filled from the adapter's section titles and made visible.
     */
    private void updateInfo(List<CityList.City> list, CityList.City myCity) {
        if (list != null) {
            adapter = new CityAdapter(this, list);
            adapter.setOnItemClickListener(this);
            mListView.setAdapter(adapter);
            mListView.setOnItemClickListener(mOnProvinceClickListener);
            mLetterListView.fillPrefixes(adapter.getSections());
            mLetterListView.setVisibility(View.VISIBLE);
            mLetterListView.setOnTouchingLetterChangedListener(this);
        }
    }

    /**
     * Shared entry point for picks from the alphabetic list and from the CityCommView grids.
     */
    public void SelectCity(CityList.City city) {
        presenter.updateMyCity(city);
        close();
    }

    /**
     * Reads the user's city back from the model, so the result reflects whatever updateMyCity
     * stored. The bundle holds cityId as an int and cityName as a string.
     */
    public void close() {
        CityList.City city = presenter.getMyCity();
        EventBus.getDefault().post("event_main_activity_tag",
                new BaseResponseEvent());

        Bundle bundle = new Bundle();
        bundle.putInt("cityId", city.getCityId());
        bundle.putString("cityName", city.getCityName());
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        this.finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city;
    }

    /**
     * The presenter is attached before getInfo so its update calls can reach this view; the
     * location request starts after the data load has begun.
     */
    @Override
    protected void initData() {
        presenter = new CityPresenter();
        presenter.attachView(this);
        presenter.getInfo();

        permissions();

    }

    @Override
    protected void initView() {
        // The header is added here, before updateInfo ever sets an adapter on the list.
        mListView.setFastScrollEnabled(false);
        headerView = new CityHeaderView(this);
        mListView.addHeaderView(headerView);

        mTitleView.setLayoutFlag(TitleView.TITLE_STYLE4);
        mTitleView.setCenterTitleText(getString(R.string.city));
        mTitleView.setLeftViewClickEvent(new OnBackClickListener());
        mTitleView.setLeftImgBackground(R.mipmap.city_close);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        noPermissionsBack();
        this.finish();
    }

    @Override
    protected void onCreateBundle(Bundle savedInstanceState) {

    }

    /**
     * Stops location updates and removes the listener, then cancels any pending city request, so
     * neither location nor network callbacks arrive after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mLoc != null) {
            mLoc.onStop();
            mLoc.removeOnThirdPartyLocationListener();
        }
        if (presenter != null) {
            presenter.cancel();
        }
    }

    /**
     * Retrying from the error view runs getInfo again, which fetches while the model's list is
     * still empty.
     */
    @Override
    protected void onErrorReload() {
        if (presenter != null) {
            presenter.getInfo();
        }
    }

    @Override
    public void onItemClick(View view, int position, CityList.City city) {
        SelectCity(city);
    }

    /**
     * Shows a long toast and clears the location section by passing nulls.
     */
    @Override
    public void onLocationFailed() {
        ToastUtils.show(this, "定位失败", Toast.LENGTH_LONG);
        headerView.updateLocationView(null, null);
    }

    /**
     * An empty city name is handled like a failure. Otherwise the name is kept and passed to the
     * presenter, which updates the model and the header.
     */
    @Override
    public void onLocationSuccess(double latitude, double longitude, String city,
                                  String cityCode, String address) {
        if (TextUtils.isEmpty(city)) {
            headerView.updateLocationView(null, null);
        } else {
            this.city = city;
            presenter.isUpdateLocation(this.city);
        }
    }

    /**
     * Only the first grant result is checked, which belongs to the first permission requested;
     * other request codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[]
            grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    noPermissions = false;
                    mLoc = EasyLocationUtil.getInstance(getApplicationContext());
                    mLoc.setOnThirdPartyLocationListener(this);
                    mLoc.start();
                } else {
                    noPermissions();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The adapter's index is shifted by the list's header count, which is one for the
     * CityHeaderView added in initView, so the jump lands on the section's row. For example, a
     * section at adapter index 12 selects list row 13.
     */
    @Override
    public void onTouchingLetterChanged(String s) {
        int position = adapter.getPositionForIndex(s) + mListView.getHeaderViewsCount();
        if (position != -1) {
            mListView.setSelection(position);
        }
    }

    /**
     * Restarts an existing locator; if none has been created yet, it goes through the permission
     * flow first.
     */
    public void startLoc() {
        if (mLoc != null) {
            mLoc.start();
        } else {
            permissions();
        }
    }

    @Override
    public void updateDefaultInfo() {
        updateInfo(presenter.getCity(), presenter.getMyCity());
    }

    @Override
    public void updateHistoryInfo() {
        headerView.updateHistoryView(presenter.getHistoryCity(), presenter.getMyCity());
    }

    @Override
    public void updateHotInfo() {
        // The header is made visible together with the hot grid.
        headerView.setVisibility(View.VISIBLE);
        headerView.updateHotView(presenter.getHotCity(), presenter.getMyCity());
    }

    @Override
    public void updateLocationInfo() {
        headerView.updateLocationView(presenter.getLoactionCity(), presenter.getMyCity());
    }

    @Override
    public void updateMyCityTip() {
    }


    /**
     * Title-bar close button; it exits the same way as back, posting the no-permissions event when
     * it applies before finishing.
     */
    private class OnBackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            noPermissionsBack();
            CityActivity.this.finish();
        }
    }

}
