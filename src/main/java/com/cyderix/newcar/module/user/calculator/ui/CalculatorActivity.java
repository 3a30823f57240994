/*
 * A car-purchase cost calculator screen built from five holders, each inflated into its own
 * FrameLayout. Holders report user changes through listeners; the activity stores the values in
 * mInfo and its public fields, then pushes fresh HolderInfo snapshots to the holders that depend
 * on them. A car choice refreshes necessary expenses and commercial insurance. Loan terms,
 * expenses and insurance each refresh the total price, which also toggles the warning, reset and
 * calculate views. One option popup (mask, list, cancel) is shared by callers through
 * showOptionPopup, which routes the tapped position back to the caller's listener.
 */
package com.cyderix.newcar.module.user.calculator.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyderix.newcar.R;
import com.cyderix.newcar.common.model.BaseActivityInfo;
import com.cyderix.newcar.common.ui.linearlayout.ListLinearLayout;
import com.cyderix.newcar.common.utils.ArrayUtils;
import com.cyderix.newcar.common.utils.UIUtils;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.newcar.module.user.calculator.common.OptionPopupListener;
import com.cyderix.newcar.module.user.calculator.common.PopupAnimHelper;

import java.util.ArrayList;
import java.util.List;

public class CalculatorActivity extends BaseAppCompatActivity<CalculatorActivity.ActivityInfo> {

	public static final int KEY_RESET = -1;

	/**
	 * These values drive refreshTab and are copied into the loan and total-price HolderInfo. Any
	 * other value leaves neither tab selected.
	 */
	public static final int TAB_LOAN = 0;
	public static final int TAB_FULL_PAYMENT = 1;
	private int mTabSelected = TAB_LOAN;

	@Bind(R.id.ll_calculator_bg)
	LinearLayout llCalculatorBg;
	@Bind(R.id.rl_back)
	RelativeLayout rlBack;
	@Bind(R.id.tv_loan)
	TextView tvLoan;
	@Bind(R.id.tv_full_payment)
	TextView tvFullPayment;
	@Bind(R.id.tv_reset)
	TextView tvReset;

	@Bind(R.id.fl_total_price)
	FrameLayout flTotalPrice;
	@Bind(R.id.fl_car_des)
	FrameLayout flCarDes;
	@Bind(R.id.fl_loan_des)
	FrameLayout flLoanDes;
	@Bind(R.id.fl_necessary_expenses)
	FrameLayout flNecessaryExpenses;
	@Bind(R.id.fl_commercial_insurance)
	FrameLayout flCommercialInsurance;
	@Bind(R.id.tv_warning)
	TextView tvWarning;

	@Bind(R.id.tv_calculate)
	TextView tvCalculate;

	@Bind(R.id.fl_mask_root)
	RelativeLayout flMaskRoot;
	@Bind(R.id.v_mask)
	View vMask;
	@Bind(R.id.ll_list)
	ListLinearLayout llList;
	@Bind(R.id.tv_cancel)
	TextView tvCancel;
	@Bind(R.id.ll_container)
	LinearLayout llContainer;

	private TotalPriceHolder mTotalPriceHolder;
	private CarDesHolder mCarDesHolder;
	private LoanDesHolder mLoanDesHolder;
	private NecessaryExpensesHolder mNecessaryExpensesHolder;
	private CommercialInsuranceHolder mCommercialInsuranceHolder;

	private OptionPopupListener mListener;
	private OptionPopupAdapter.OptionPopupData mOptionPopupData;
	private OptionPopupAdapter mAdapter;
	/**
	 * This same list instance is handed to mOptionPopupData, so showOptionPopup refills it in
	 * place instead of replacing it.
	 */
	private List<String> mOptions = new ArrayList<>();
	private int mSelected;

	private int mCurrentSeating; //交强险为950时为0，否则为1

	public double mPercentage = 0.3; //首付比例
	public int mStage = 36;    //贷款期数
	/**
	 * Both totals start at 0 and change only when their holder's listener fires.
	 */
	public int mNecessaryExpenses; //必要花费
	public int mCommercialInsurance;   //商业保险费

	@Override protected int getLayoutId() {
		return R.layout.activity_calculator;
	}

	@Override protected void onCreateBundle(Bundle bundle) {

	}

	/**
	 * onRefresh, reached from initData, dereferences the holders created here.
	 * initNecessaryExpensesHolder must also run before anything reads mCurrentSeating.
	 */
	@Override protected void initView() {
		initTitleBar();
		initTotalPriceHolder();
		initCarDesHolder();
		initLoanDesHolder();
		initNecessaryExpensesHolder();
		initCommercialInsuranceHolder();
		initOptionPopup();
	}

	@Override protected void initData() {
		onRefresh();
	}

	//================================init===============================//
	private void initTitleBar() {
		rlBack.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				onBackClick();
			}
		});
		tvLoan.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				onLoanClick();
			}
		});
		tvFullPayment.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				onFullPaymentClick();
			}
		});
		tvReset.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				onResetClick();
			}
		});
	}

	private void initTotalPriceHolder() {
		mTotalPriceHolder = new TotalPriceHolder(this);
		// Clearing the container first keeps a repeated init from stacking a second root view.
		flTotalPrice.removeAllViews();
		flTotalPrice.addView(mTotalPriceHolder.getRootView());
	}

	private void initCarDesHolder() {
		mCarDesHolder = new CarDesHolder(this);
		flCarDes.removeAllViews();
		flCarDes.addView(mCarDesHolder.getRootView());
		// A new car is copied into mInfo, and only the two holders whose values depend on price
		// and displacement are refreshed. refreshTotalPriceHolder is called only from the loan,
		// expense and insurance listeners, so the total follows whichever of those fires next.
		mCarDesHolder.setOnUpdateListener(new CarDesHolder.OnUpdateListener() {
			@Override
			public void onUpdateList(int nakedCarPrice, String carModel, int carId, float displacement) {
				mInfo.nakedCarPrice = nakedCarPrice;
				mInfo.carModel = carModel;
				mInfo.carId = carId;
				mInfo.displacement = displacement;
				refreshNecessaryExpensesHolder();
				refreshCommercialInsuranceHolder();
			}
		});
	}

	private void initLoanDesHolder() {
		mLoanDesHolder = new LoanDesHolder(this);
		flLoanDes.removeAllViews();
		flLoanDes.addView(mLoanDesHolder.getRootView());
		mLoanDesHolder.setOnUpdateListener(new LoanDesHolder.OnUpdateListener() {
			@Override
			public void onUpdateList(double percentage, int stage) {
				// The loan terms are stored before the refresh because refreshTotalPriceHolder
				// reads them from these fields.
				mPercentage = percentage;
				mStage = stage;
				refreshTotalPriceHolder();
			}
		});
	}

	private void initOptionPopup() {
		vMask.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				hide(true);
			}
		});
		// The popup starts with the empty shared list and mSelected, which is still 0 at this
		// point.
		mOptionPopupData = new OptionPopupAdapter.OptionPopupData();
		mOptionPopupData.list = mOptions;
		mOptionPopupData.selected = mSelected;
		mAdapter = new OptionPopupAdapter(mOptionPopupData, this);
		llList.setAdapter(mAdapter);
		llList.setOnItemClickListener(new ListLinearLayout.OnItemClickListener() {
			@Override
			public void onItemClick(ListLinearLayout root, View itemView, int position) {
				// The caller's listener receives the index into mOptions before the popup closes;
				// with no listener the tap only hides the popup.
				if (mListener != null) {
					mListener.onItemClick(position);
				}
				hide(true);
			}
		});
		tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				hide(true);
			}
		});
	}

	private void initNecessaryExpensesHolder() {
		mNecessaryExpensesHolder = new NecessaryExpensesHolder(this);
		flNecessaryExpenses.removeAllViews();
		flNecessaryExpenses.addView(mNecessaryExpensesHolder.getRootView());
		// The initial flag comes from the holder's default compulsory amount: exactly 950 gives 0,
		// and any other amount gives 1.
		mCurrentSeating = mNecessaryExpensesHolder.currentCompulsory == 950 ? 0 : 1;
		mNecessaryExpensesHolder.setOnNecessaryDataChangeListener(new NecessaryExpensesHolder.OnNecessaryDataChangeListener() {
			@Override
			public void getNecessaryPrice(int price) {
				mNecessaryExpenses = price;
				refreshTotalPriceHolder();
			}

			@Override
			public void getNecessaryType(int seating) {
				// The callback's argument is compared the same way. For example, 950 yields 0 and
				// 1100 yields 1, and the result is then sent to the insurance holder as seating.
				mCurrentSeating = seating == 950 ? 0 : 1;
				refreshCommercialInsuranceHolder();
			}
		});
	}

	private void initCommercialInsuranceHolder() {
		mCommercialInsuranceHolder = new CommercialInsuranceHolder(this);
		flCommercialInsurance.removeAllViews();
		flCommercialInsurance.addView(mCommercialInsuranceHolder.getRootView());
		mCommercialInsuranceHolder.setOnDataChangeListener(new CommercialInsuranceHolder.onDataChangeListener() {
			@Override
			public void getInsuranceData(int price) {
				mCommercialInsurance = price;
				refreshTotalPriceHolder();
			}
		});
	}
	//================================end===============================//

	//==============================onClick======================================//
	private void onBackClick() {
		finish();
	}

	private void onLoanClick() {
		mTabSelected = TAB_LOAN;
		refreshTab();
		refreshLoanDesHolder();
	}

	private void onFullPaymentClick() {
		mTabSelected = TAB_FULL_PAYMENT;
		refreshTab();
		refreshLoanDesHolder();
	}

	/**
	 * The car and loan terms go back to the same defaults as the field initializers. The tab,
	 * mNecessaryExpenses and mCommercialInsurance keep their current values.
	 */
	private void onResetClick() {
		mInfo.carModel = "";
		// -1 is the no-car marker; the refresh methods treat any price of 0 or less the same way.
		mInfo.nakedCarPrice = -1;
		mInfo.carId = 0;
		mPercentage = 0.3;
		mStage = 36;
		refreshLoanDesHolder();
		refreshCarDesHolder();
	}
	//=================================end===========================================//

	private void onRefresh() {
		// The tab is restored first so that refreshLoanDesHolder sends the current mTabSelected.
		refreshTab();
		refreshCarDesHolder();
		refreshLoanDesHolder();
	}

	//===================================change==============//
	public static class ActivityInfo extends BaseActivityInfo {
		private static final long serialVersionUID = 1L;
		public String carModel = "";
		public int nakedCarPrice = -1;
		public int carId;
		public float displacement;
	}

	/**
	 * Both directions pass the same three views to PopupAnimHelper, with anim choosing whether the
	 * transition is animated.
	 */
	private void show(boolean anim) {
		PopupAnimHelper.startAnim(vMask, llContainer, flMaskRoot, anim);
	}

	private void hide(boolean anim) {
		PopupAnimHelper.finishAnim(vMask, llContainer, flMaskRoot, anim);
	}

	//===========================FlCarDes==================//
	private void refreshCarDesHolder() {
		CarDesHolder.HolderInfo info = new CarDesHolder.HolderInfo();
		info.carModel = mInfo.carModel;
		info.nakedCarPrice = mInfo.nakedCarPrice;
		mCarDesHolder.setData(info);
	}

	//===========================FlTotalPrice==================//
	private void refreshTotalPriceHolder() {
		// The three view toggles run before the snapshot and depend only on nakedCarPrice.
		refreshTips();
		refreshResetButton();
		refreshCalculateButton();
		// A new HolderInfo is built on every call, so the holder receives a snapshot of the
		// current values rather than live fields.
		TotalPriceHolder.HolderInfo info = new TotalPriceHolder.HolderInfo();
		info.mTabSelected = mTabSelected;
		info.nakedCarPrice = mInfo.nakedCarPrice;
		info.carId = mInfo.carId;
		info.mPercentage = mPercentage;
		info.mStage = mStage;
		info.mNecessaryExpenses = mNecessaryExpenses;
		info.mCommercialInsurance = mCommercialInsurance;
		info.carModel = mInfo.carModel;
		mTotalPriceHolder.setData(info);
	}

	//=================================FlLoanDes=====================//
	private void refreshLoanDesHolder() {
		LoanDesHolder.HolderInfo info = new LoanDesHolder.HolderInfo();
		info.mTabSelected = mTabSelected;
		info.nakedCarPrice = mInfo.nakedCarPrice;
		info.percentageChoose = mPercentage;
		info.stageChoose = mStage;
		mLoanDesHolder.setData(info);
	}

	public void showOptionPopup(List<String> options, int selected, final OptionPopupListener listener) {
		// The listener is replaced even when options is empty, but the popup opens only for a
		// non-empty list. For example, ["12","24","36"] with selected 2 copies the three strings
		// into mOptions, and tapping row 0 reports 0.
		mListener = listener;
		if (!ArrayUtils.isEmpty(options)) {
			mOptions.clear();
			mOptions.addAll(options);
			mSelected = selected;
			mOptionPopupData.selected = mSelected;
			mOptionPopupData.list = mOptions;
			// The data object already points at mOptions; setExtensionData hands the updated
			// selection to the adapter.
			mAdapter.setExtensionData(mOptionPopupData);
			show(true);
		}
	}

	//=======================================Ctv_tab================//
	private void refreshTab() {
		// Both tabs are cleared before one is selected, so exactly one is marked for TAB_LOAN or
		// TAB_FULL_PAYMENT.
		tvFullPayment.setSelected(false);
		tvLoan.setSelected(false);
		switch (mTabSelected) {
		case TAB_LOAN:
			tvLoan.setSelected(true);
			break;
		case TAB_FULL_PAYMENT:
			tvFullPayment.setSelected(true);
			break;
		default:
			break;
		}
	}

	//=========================Ctv_tips====================//
	private void refreshTips() {
		// A price of 0 or less, including -1 after a reset, removes the top padding, hides the
		// warning and uses a white background. Otherwise the car section gets 10dp of top padding
		// and the warning shows on a smoke-coloured background.
		if (mInfo.nakedCarPrice <= 0) {
			flCarDes.setPadding(0, 0, 0, 0);
			tvWarning.setVisibility(View.GONE);
			llCalculatorBg.setBackgroundColor(UIUtils.getColor(this, R.color.text_white_color));
		} else {
			flCarDes.setPadding(0, UIUtils.dip2px(this, 10), 0, 0);
			tvWarning.setVisibility(View.VISIBLE);
			llCalculatorBg.setBackgroundColor(UIUtils.getColor(this, R.color.bg_white_smoke_color));
		}
	}

	private void refreshResetButton() {
		tvReset.setVisibility(mInfo.nakedCarPrice > 0 ? View.VISIBLE : View.GONE);
	}

	private void refreshCalculateButton() {
		// With a price above 0 the calculate view is enabled but GONE. With 0 or -1 it is visible
		// and disabled.
		tvCalculate.setEnabled(mInfo.nakedCarPrice > 0 ? true : false);
		tvCalculate.setVisibility(mInfo.nakedCarPrice > 0 ? View.GONE : View.VISIBLE);
	}


	/**
	 * Necessary expenses are recomputed from the car price and displacement only.
	 */
	private void refreshNecessaryExpensesHolder() {
		NecessaryExpensesHolder.HolderInfo info = new NecessaryExpensesHolder.HolderInfo();
		info.nakedCarPrice = mInfo.nakedCarPrice;
		info.mDisplacement = mInfo.displacement;
		mNecessaryExpensesHolder.setData(info);
	}

	private void refreshCommercialInsuranceHolder() {
		// Commercial insurance gets the car price and the 0/1 seating flag set from the compulsory
		// amount.
		CommercialInsuranceHolder.HolderInfo info = new CommercialInsuranceHolder.HolderInfo();
		info.nakedCarPrice = mInfo.nakedCarPrice;
		info.seating = mCurrentSeating;
		mCommercialInsuranceHolder.setData(info);
	}
}
