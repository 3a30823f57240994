/*
 * Base activity that hosts fragments in a main container, shows dialog fragments in a second
 * container behind a touch-blocking mask, and owns one shared loading dialog. Pages change in
 * three ways: a plain replace, a push onto the back stack named by the fragment's class name, or a
 * two-stage flip. In the flip, animateFragment turns the parent view out, then
 * SlideAnimationListener and SlideEndRunnable change the fragment and turn it back in. The
 * subclass's UIData is built once by createUiData and carried across recreation in the saved-state
 * bundle under the key "uidata".
 */
package com.talrinor.wepay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;

import com.talrinor.common.UIData;
import com.talrinor.support.CancelListener;
import com.talrinor.wepay.env.AppConfig;
import com.talrinor.wepay.util.ResourceIdUtil;
import com.talrinor.wepay.widget.CustomToast;
import com.talrinor.wepay.widget.animation.FlipAnimation;
import com.talrinor.wepay.widget.dialog.LoadingDialog;

/**
 * 所有页面的基类
 */
public abstract class BaseFragmentActivity extends FragmentActivity{
	
 	/** UI实例 */
	public UIData uiData = null;
	
	/** 加载对话框 */
	private LoadingDialog loadingDialog = null;
	
	/**
	 * Called from onCreate only when there is no saved state; after recreation, uiData comes from
	 * the bundle instead.
	 */
	protected abstract UIData createUiData();
	
	/**
	 * 显示fragment的动画效果
	 * @param forward true=翻出当前页面，false=翻入新页面
	 * @param rightOrLeft 翻转方向
	 * @return FlipAnimation
	 */
	static FlipAnimation createFlipAnimation(boolean forward, boolean rightOrLeft, float centerX, float centerY) {
		// Forward builds the outgoing half, from 0 to 90 or -90. Otherwise it builds the incoming
		// half, from -90 or 90 back to 0. The signs are paired so a whole flip keeps turning one
		// way: rightOrLeft true gives 0 to 90, then -90 to 0.
		FlipAnimation flipAnimation = null;
		if (forward) {
			if (rightOrLeft) {
				flipAnimation = new FlipAnimation(0, 90, centerX, centerY, true);
			}else {
				flipAnimation = new FlipAnimation(0, -90, centerX, centerY, true);
			}
		}else {
			if (rightOrLeft) {
				flipAnimation = new FlipAnimation(-90, 0, centerX, centerY, false);
			}else {
				flipAnimation = new FlipAnimation(90, 0, centerX, centerY, false);
			}
		}
		// Each half lasts 150 ms, so a full flip takes 300 ms. fillAfter holds the end state of
		// the out half until the in half replaces it.
		flipAnimation.setDuration(150);
		flipAnimation.setFillAfter(true);
		return flipAnimation;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// A fresh start builds new UI data, and a recreated activity reads the copy saved by
		// onSaveInstanceState. This runs before super.onCreate restores any saved fragments, so
		// uiData is already set when they attach.
		if (savedInstanceState == null) {
			this.uiData = createUiData();
		}else {
			this.uiData = (UIData) savedInstanceState.getSerializable("uidata");
		}
		super.onCreate(savedInstanceState);
	}

	/** 跳转到指定Fragment */
	public void replaceFragment(Fragment fragment) {
		// This replace adds no back stack entry, so back does not return to the previous fragment.
		// commitAllowingStateLoss lets it run even after state is saved, at the risk of losing the
		// change on restore.
		FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		transaction.replace(ResourceIdUtil.idOf("wepay_main_fragment_container"), fragment);
		transaction.commitAllowingStateLoss();
	}

	/**
	 * 加载对话框
	 * @param message 要显示的消息
	 * @return 网络已连接并显示对话框时返回true
	 */
	private boolean showLoading(String message, final CancelListener callback, final int retcode, View view) {
	    // When offline, the dialog is not shown; a centered toast appears and false is returned.
	    boolean networkOK = AppConfig.isNetworkConnected();
	    if (networkOK) {
            // The dialog is created once and reused by later calls, and touches outside it never
            // dismiss it.
            if (this.loadingDialog == null) {
                this.loadingDialog = new LoadingDialog(this);
                this.loadingDialog.setCanceledOnTouchOutside(false);
            }
            if (view != null) {
                loadingDialog.positionNear(view);
            }
            // Back can cancel the dialog only when the caller gave a callback or a nonzero code.
            // The public overload passes neither, so its dialog cannot be cancelled. A new
            // DialogCancelListener replaces the one from any earlier call.
            this.loadingDialog.setCancelable(callback != null || retcode != 0);
            this.loadingDialog.setOnCancelListener(new DialogCancelListener(this, callback, retcode));
            // A null or empty message falls back to the default loading string.
            this.loadingDialog.setMessage(TextUtils.isEmpty(message) ? this.getString(ResourceIdUtil.stringOf("wepay_common_loading")) : message);
            this.loadingDialog.show();
	    }else {
	        CustomToast.createCentered(getString(ResourceIdUtil.stringOf("wepay_error_net_unconnect"))).show();
	    }
	    return networkOK;
	}
	
    /**
     * 加载对话框
     * @param message 要显示的消息
     */
    public void showLoading(String message, View view) {
        this.showLoading(message, null, 0, view);
    }

	/**
	 * 结束对话框
	 */
	public void dismissDialog(boolean showInfo) {
		// Runs a flip with direction false and no fragment, so its end step pops the back stack
		// rather than adding an entry.
		animateFragment(false, false, null);
	}

	/** 显示Dialog风格的Fragment */
	public void showDialogWithAnimation(boolean right, Fragment fragment) {
		// A null fragment starts no animation and changes nothing.
		if (fragment == null) {
			return;
		}
		animateFragment(right, true, fragment);
	}
	
	/**
	 * 翻转动画
	 * @param rightOrLeft 翻转方向
	 * @param addToStack true：添加至backstack
	 */
	public void animateFragment(final boolean rightOrLeft, final boolean addToStack, final Fragment fragment) {
		// The pivot is the parent's centre at call time: a 1080×1920 parent gives 540, 960. The
		// out half starts here, and the listener performs the fragment change and the in half once
		// it ends.
		ViewGroup parent = (ViewGroup)findViewById(ResourceIdUtil.idOf("wepay_main_fragment_parent"));
		float centerX = parent.getWidth() / 2.0f;
		float centerY = parent.getHeight() / 2.0f;
		FlipAnimation flipAnimation = createFlipAnimation(true, rightOrLeft, centerX, centerY);
		flipAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		flipAnimation.setAnimationListener(new SlideAnimationListener(this, parent, addToStack, fragment, rightOrLeft, centerX, centerY));
		parent.startAnimation(flipAnimation);
	}
	
	/** 关闭层叠窗体 */
	public void closeOverlay() {
		// Pops whatever entry is on top (after showDialogFragment, the dialog fragment) and then
		// hides the mask.
		this.popBackStack();
		this.findViewById(ResourceIdUtil.idOf("wepay_main_layout_dialog_mask")).setVisibility(View.GONE);
	}
	
	/** 检测栈顶是否当前fragment */
	protected final boolean isBackStackTop(final String clsname) {
		// A null or empty name always gives false.
		if (TextUtils.isEmpty(clsname)) {
			return false;
		}
		final String name;
		final int backStackCount = this.getSupportFragmentManager().getBackStackEntryCount();
		// Entries are named with the fragment's full class name, so clsname must use that form. An
		// empty stack yields "", which cannot match because an empty clsname was already rejected.
		if (backStackCount == 0) {
			name = "";
		}else {
			name = this.getSupportFragmentManager().getBackStackEntryAt(backStackCount - 1).getName();
		}
		return name.equals(clsname);
	}

	public void pushFragment(Fragment fragment) {
	    
        /**隐藏输入软键盘*/
	    InputMethodManager im = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        // The soft keyboard is hidden before the page changes; with no focused view there is
        // nothing to hide.
        if(this.getCurrentFocus() != null){
            im.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        }
        
		FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
		// The first two animations play on push, and the last two play when back pops this entry.
		transaction.setCustomAnimations(ResourceIdUtil.animOf("wepay_push_right_in"), ResourceIdUtil.animOf("wepay_push_left_out"),
		        ResourceIdUtil.animOf("wepay_push_left_in"), ResourceIdUtil.animOf("wepay_push_right_out"));
		transaction.replace(ResourceIdUtil.idOf("wepay_main_fragment_container"), fragment);
		// The class name becomes the entry name that isBackStackTop compares against.
		transaction.addToBackStack(fragment.getClass().getName());
		transaction.commitAllowingStateLoss();
	}

    /** 返回上一个Fragment */
    public void popBackStack() {
        this.getSupportFragmentManager().popBackStack();
    }

	@Override
	public void finish() {
		// Dismisses the loading dialog before super.finish, because once finishing has begun, the
		// isFinishing guard in dismissLoading would skip it.
		this.dismissLoading();
		super.finish();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/** 关闭加载对话框 */
	public void dismissLoading() {
		// Skipped when the activity is finishing, when the dialog was never created, or when it is
		// not showing.
		if (!this.isFinishing() && this.loadingDialog != null && this.loadingDialog.isShowing()) {
			this.loadingDialog.dismiss();
		}
	}
	
	/**
	 * Same as pushFragment, including hiding the keyboard and naming the entry, but with the fade
	 * transition instead of custom animations.
	 */
	public void pushFragmentFade(Fragment fragment) {
	    /**隐藏输入软键盘*/
	    InputMethodManager im = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
	    if(this.getCurrentFocus() != null){
	        im.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
	    }
	    FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
	    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
	    transaction.replace(ResourceIdUtil.idOf("wepay_main_fragment_container"), fragment);
	    transaction.addToBackStack(fragment.getClass().getName());
	    transaction.commitAllowingStateLoss();
	}

    public void showDialogFragment(Fragment fragment) {
        // The mask's listener consumes every touch, so views beneath it do not react while the
        // dialog fragment is up. closeOverlay hides the mask again.
        this.findViewById(ResourceIdUtil.idOf("wepay_main_layout_dialog_mask")).setVisibility(View.VISIBLE);
        this.findViewById(ResourceIdUtil.idOf("wepay_main_layout_dialog_mask")).setOnTouchListener(new DialogMaskTouchListener(this));
        this.findViewById(ResourceIdUtil.idOf("wepay_main_fragment_dialog_container")).setVisibility(View.VISIBLE);
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // The entry is pushed, so back or closeOverlay removes the dialog fragment.
        transaction.addToBackStack(fragment.getClass().getName());
        transaction.replace(ResourceIdUtil.idOf("wepay_main_fragment_dialog_container"), fragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * 检查网络，未连接时toast网络错误提示
     * @return 已连接返回true
     */
    public boolean checkNetwork() {
        // Same network check as showLoading, but without any dialog.
        boolean networkOK = AppConfig.isNetworkConnected();
        if (!networkOK) {
            CustomToast.createCentered(this.getString(ResourceIdUtil.stringOf("wepay_error_net_unconnect"))).show();
        }
        return networkOK;
    }
    
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads the same "uidata" key that onSaveInstanceState writes and onCreate reads.
        this.uiData = (UIData)savedInstanceState.getSerializable("uidata");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("uidata", this.uiData);
    }
}
