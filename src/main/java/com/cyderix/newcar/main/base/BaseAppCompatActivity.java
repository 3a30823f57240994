/*
 * Base activity that passes a serializable info object between screens under ACTIVITY_PARAM_KEY,
 * runs a fixed creation sequence for subclasses, and lays an error page over the window content
 * view. open and openForResult put the info into the started intent, and onCreate reads it back
 * from saved state or extras. onSaveInstanceState writes it again so it survives recreation.
 * Listeners for activity results and permission results are kept in two SparseArrays keyed by
 * request code and cleared in onDestroy. turnToFragment switches fragments inside the container
 * that a subclass names through getFragmentContainerId.
 */
package com.cyderix.newcar.main.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.common.model.BaseActivityInfo;
import com.cyderix.newcar.module.main.main_home.ui.MainActivity;
import com.cyderix.newcar.utils.ViewUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * App Activity 基类
 */
public abstract class BaseAppCompatActivity<ActivityInfo extends BaseActivityInfo> extends RxAppCompatActivity {
    public static final String ACTIVITY_PARAM_KEY = "activity_param_key";
    private static final int ERROR_PAGE_TOP_PADDING;
    private static final int ERROR_PAGE_FAST_LOAN_TOP_PADDING;
    private static final int ERROR_PAGE_BOTTOM_PADDING;
    protected ActivityInfo mInfo;
    /**
     * Bound to the window's content frame, which is the parent the error view is inflated against
     * and added to.
     */
    @Bind(android.R.id.content)
    ViewGroup mContentView;
    /**
     * Keyed by request code; a permission listener stays registered after it fires, while a result
     * listener is removed once it has been called.
     */
    protected SparseArray<PermissionListener> mPermissionListeners;
    protected SparseArray<OnActivityResultListener> mForResultListeners;
    private View mErrorView = null;

    static {
        // Converted from dp to pixels once, when the class first loads, through the application
        // context; the int cast drops any fractional pixel.
        ERROR_PAGE_TOP_PADDING = (int) ViewUtil.dip2px(YXCarLoanApp.getAppContext(), 44F);
        ERROR_PAGE_FAST_LOAN_TOP_PADDING = (int) ViewUtil.dip2px(YXCarLoanApp.getAppContext(), 64F);
        ERROR_PAGE_BOTTOM_PADDING = (int) ViewUtil.dip2px(YXCarLoanApp.getAppContext(), 49F);
    }

    private boolean hasPermission(String permission) {
        // Before API 23 permissions are granted at install time, so every permission counts as
        // held there.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public BaseAppCompatActivity() {
        this.mPermissionListeners = new SparseArray<PermissionListener>();
        this.mForResultListeners = new SparseArray<OnActivityResultListener>();
    }

    public void closeActivity() {
        finish();
    }

    /**
     * Unchecked cast: the type inferred at the call site decides V, so a mismatch only fails as a
     * ClassCastException where the result is used.
     */
    protected <V extends View> V findView(int id) {
        return (V) findViewById(id);
    }

    public YXCarLoanApp getApplicationContext() {
        return YXCarLoanApp.getInstance();
    }

    /**
     * The default 0 names no container; turnToFragment adds fragments to whatever id a subclass
     * returns here.
     */
    protected int getFragmentContainerId() {
        return 0;
    }

    protected abstract int getLayoutId();

    /**
     * 隐藏错误页
     */
    public void hideErrorView() {
        if (mErrorView != null) {
            mContentView.removeView(mErrorView);
        }
    }

    protected abstract void initData();

    public void initErrorView() {
        // Inflating against mContentView without attaching gives the view layout parameters
        // generated by mContentView, which showErrorView casts to FrameLayout.LayoutParams;
        // mContentView must already be bound.
        mErrorView = LayoutInflater.from(YXCarLoanApp.getAppContext()).inflate(R.layout.layout_new_car_err, mContentView, false);
        // Registering any click listener makes the error view clickable, so taps on it are
        // consumed instead of reaching the views underneath.
        mErrorView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

            }
        });
    }

    protected void initReloadView() {
        if (mErrorView != null) {
            ((TextView) mErrorView.findViewById(R.id.reload)).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    hideErrorView();
                    onErrorReload();
                }
            });
        }
    }

    protected abstract void initView();

    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A registered listener consumes the result once and is removed, and super is skipped in
        // that case; codes without a listener get the default handling.
        OnActivityResultListener resultListener = mForResultListeners.get(requestCode);
        if (resultListener != null) {
            resultListener.onActivityResult(requestCode, resultCode, intent);
            mForResultListeners.remove(requestCode);
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        onCreateStart();
        Bundle bun;
        // Saved state takes priority over intent extras, because onSaveInstanceState writes mInfo
        // under the same key.
        if (bundle == null) {
            bun = getIntent().getExtras();
        } else {
            bun = bundle;
        }
        if (bun != null) {
            // mInfo stays null when there is neither saved state nor extras.
            mInfo = (ActivityInfo) bun.get(ACTIVITY_PARAM_KEY);
        }
        setContentView(getLayoutId());
        // Binding must follow setContentView, and initView and initData run after it so subclasses
        // can use the bound views.
        ButterKnife.bind(this);
        PushAgent.getInstance(this).onAppStart();
        onCreateBundle(bundle);
        initView();
        initData();
        // initErrorView runs last, so a showErrorView call made from initView or initData finds
        // mErrorView null and does nothing.
        initErrorView();
    }

    protected abstract void onCreateBundle(Bundle bundle);

    protected void onCreateStart() {

    }

    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls mContentView, and clearing both arrays drops any listeners that are
        // still pending.
        ButterKnife.unbind(this);
        mPermissionListeners.clear();
        mForResultListeners.clear();
    }

    protected void onErrorReload() {
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The listener is not removed here, so it stays under this code until it is replaced or
        // onDestroy runs.
        PermissionListener permissionListener = (PermissionListener) mPermissionListeners.get(requestCode);
        if (permissionListener != null) {
            permissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putSerializable(ACTIVITY_PARAM_KEY, this.mInfo);
    }

    public void open(Class<? extends BaseAppCompatActivity> activity) {
        // A fresh empty info is sent so that the started activity's mInfo is not null.
        open(activity, new BaseActivityInfo());
    }

    public void open(Class<? extends BaseAppCompatActivity> activity, BaseActivityInfo info) {
        Intent intent = new Intent(this, activity);
        Bundle bun = new Bundle();
        bun.putSerializable(ACTIVITY_PARAM_KEY, info);
        intent.putExtras(bun);
        startActivity(intent);
    }

    public void openForResult(Class<? extends BaseAppCompatActivity> activity, int requestCode, OnActivityResultListener listener) {
        openForResult(activity, new BaseActivityInfo(), requestCode, listener);
    }

    public void openForResult(Class<? extends BaseAppCompatActivity> activity, BaseActivityInfo info, int requestCode, OnActivityResultListener listener) {
        // With a null listener nothing is registered and the result falls through to
        // super.onActivityResult; registering again with the same code replaces the earlier
        // listener.
        if (listener != null) {
            mForResultListeners.put(requestCode, listener);
        }
        Intent intent = new Intent(this, activity);
        Bundle bun = new Bundle();
        bun.putSerializable(ACTIVITY_PARAM_KEY, info);
        intent.putExtras(bun);
        super.startActivityForResult(intent, requestCode);
    }

    public final void requestPermissions(String[] permissions, int requestCode, PermissionListener permissionListener) {
        // Null or empty input does nothing and never calls the listener. Each non-empty permission
        // that is already held is reported at once in its own callback with PERMISSION_GRANTED,
        // and the rest are requested together. Example: with CAMERA granted, {CAMERA, "",
        // READ_CONTACTS} gives one immediate callback for CAMERA, skips the empty string and
        // requests only READ_CONTACTS.
        if ((permissions != null) && (permissions.length != 0)) {
            List<String> requestPermissions = new ArrayList<String>();
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                if (!TextUtils.isEmpty(permission)) {
                    if (!hasPermission(permission)) {
                        requestPermissions.add(permission);
                    } else if (permissionListener != null) {
                        permissionListener.onRequestPermissionsResult(requestCode, new String[]{permission}, new int[]{PackageManager.PERMISSION_GRANTED});
                    }
                }
            }
            int needPermissionCount = requestPermissions.size();
            if (needPermissionCount != 0) {
                // The listener is stored even when null, replacing any earlier one for this code;
                // the system's answer comes back through onRequestPermissionsResult.
                mPermissionListeners.put(requestCode, permissionListener);
                String[] needPermissions = new String[needPermissionCount];
                for (int i = 0; i < needPermissionCount; i++) {
                    needPermissions[i] = requestPermissions.get(i);
                }
                if (Build.VERSION.SDK_INT >= 23) {
                    requestPermissions(needPermissions, requestCode);
                }
            }
        }
    }

    /**
     * 显示错误页
     */
    public void showErrorView() {
        // Returns early before initErrorView has run or while the page is already visible.
        if (mErrorView == null || mErrorView.isShown()) {
            return;
        }
        FrameLayout.LayoutParams params = (android.widget.FrameLayout.LayoutParams) mErrorView.getLayoutParams();
        // Margins depend on the host: a MainActivity with show type 1003 or 1004 gets top and
        // bottom margins, other MainActivity types get only the bottom one, and every other
        // activity gets only the top one.
        if (this instanceof MainActivity) {
            MainActivity activity = (MainActivity) this;
            if (activity.getShowType() == 1003 || activity.getShowType() == 1004) {
                params.setMargins(0, ERROR_PAGE_TOP_PADDING, 0, ERROR_PAGE_BOTTOM_PADDING);
            } else {
                params.setMargins(0, 0, 0, ERROR_PAGE_BOTTOM_PADDING);
            }
        } else {
            params.setMargins(0, ERROR_PAGE_TOP_PADDING, 0, 0);
        }
        // The reload listener is attached again on every show, replacing the previous one.
        initReloadView();
        if ((mErrorView != null) && (mContentView != null)) {
            boolean isNotError = false;
            // The view can be attached yet not shown, so this child scan stops it being added
            // twice, which would throw because a view may have only one parent.
            for (int i = 0; i < mContentView.getChildCount(); i++) {
                if (mContentView.getChildAt(i) == mErrorView) {
                    isNotError = true;
                    break;
                }
            }
            if (!isNotError) {
                mContentView.addView(mErrorView);
            }
        }
    }

    public Fragment turnToFragment(Class<? extends Fragment> current, Class<? extends Fragment> target, Bundle bundle) {
        FragmentManager manager = getSupportFragmentManager();
        // Fragments are tagged with their simple class name, so at most one instance per class is
        // found and reused.
        String currentTag = current.getSimpleName();
        String targetTag = target.getSimpleName();
        Fragment currentFragment = manager.findFragmentByTag(currentTag);
        Fragment targetFragment = manager.findFragmentByTag(targetTag);
        if (targetFragment == null) {
            // Reflection needs an accessible no-argument constructor. On failure the exception is
            // printed, targetFragment stays null and null is returned, though the current fragment
            // may still be hidden.
            try {
                targetFragment = target.newInstance();
                targetFragment.setArguments(bundle);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // Extra arguments are merged into an existing fragment's arguments; for a fragment created
        // just above, they are already the same bundle.
        if ((bundle != null) && (!bundle.isEmpty()) && (targetFragment != null)) {
            Bundle args = targetFragment.getArguments();
            if (args != null) {
                args.putAll(bundle);
            }
        }
        FragmentTransaction transaction = manager.beginTransaction();
        // If the target is not yet added, hide the current fragment and add the target under its
        // tag; otherwise only toggle visibility, so existing fragments keep their state.
        if ((targetFragment != null) && (!targetFragment.isAdded())) {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            transaction.add(getFragmentContainerId(), targetFragment, targetTag);
        } else {
            if ((currentFragment != null) && (!currentFragment.isHidden())) {
                transaction.hide(currentFragment);
            }
            if ((targetFragment != null) && (targetFragment.isHidden())) {
                transaction.show(targetFragment);
            }
        }
        try {
            // Allowing state loss lets the switch run after onSaveInstanceState, but the change is
            // lost if the activity is later restored; the commit is asynchronous, so the returned
            // fragment may not be attached yet.
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return targetFragment;
    }

    /**
     * Called once for the request code given to openForResult, then unregistered.
     */
    public interface OnActivityResultListener {
        void onActivityResult(int requestCode, int responseCode, Intent intent);
    }

    /**
     * May fire several times for one request: once for each permission already held, then once
     * with the system's answer.
     */
    public interface PermissionListener {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }
}
