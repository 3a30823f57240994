/*
 * Shows the user's car-loan orders in a pull-to-refresh list and routes taps to detail, payment or
 * refund screens. The presenter fetches data and calls back into the view methods.
 * initLoanManageListInfoView stores the list and feeds the adapter. Row taps split the combined
 * index into offline and online orders. Pay or refund buttons in the adapter first record their
 * arguments, then ask the presenter for a check whose answer arrives in checkPayAndRefundJumpView.
 * Phone-call permission results reach this activity through MPermissions and the permission proxy.
 */
package com.cyderix.newcar.loanmanage.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.baseframework.BaseResponseEvent;
import com.cyderix.newcar.loanmanage.contract.LoanManageListContract;
import com.cyderix.newcar.loanmanage.data.CheckPayRefundResult;
import com.cyderix.newcar.loanmanage.data.LoanManageList;
import com.cyderix.newcar.loanmanage.presenter.LoanManageListPresenter;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.newcar.module.main.main_home.ui.MainActivity;
import com.cyderix.newcar.module.user.user_personal_info.data.User;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.newcar.utils.AppUtil;
import com.cyderix.newcar.utils.StrUtil;
import com.cyderix.newcar.view.EndLoadListView;
import com.cyderix.newcar.view.TitleView;
import com.cyderix.newcar.view.permissionview.PermissionManager;
import com.cyderix.newcar.view.webview.BridgeHanlderManger;
import com.cyderix.newcar.view.webview.WebViewActivity;
import com.zhy.m.permission.MPermissions;

import org.greenrobot.eventbus.EventBus;

public class LoanManageListActivity extends BaseAppCompatActivity implements PullToRefreshBase.OnRefreshListener2<ListView>, LoanManageListContract.View {

    /**
     * 处理拨打电话请求
     */
    public final static int REQUECT_CODE_CALL_PHONE = 0x03;
    @Bind(R.id.title_view)
    TitleView mTitleView;
    @Bind(R.id.list_view)
    EndLoadListView loanManageListView;
    @Bind(R.id.empty_view)
    RelativeLayout mNoOrderView;
    @Bind(R.id.tv_buy)
    TextView mTvBuy;
    private LoanManageListPresenter presenter;
    private LoanManageListAdapter mAdapter;
    private String childOrderId;
    private String yxOrderId;
    private String mobile;
    /**
     * Set only by initLoanManageListInfoView. Row taps index into it, so it must be loaded before
     * onListItemClick runs.
     */
    private LoanManageList loanManageList;
    /**
     * These three fields are written by the adapter click listener just before the check request
     * and read back when the check result arrives.
     */
    private String payOrRefund1;
    private String selectedChildOrderId1;
    private String goPayUrl;
    private int onLinePosition;//拿到在线贷款的position

    public static void openActivity(Context context) {
        context.startActivity(new Intent(context, LoanManageListActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loan_manage;
    }

    @Override
    protected void initData() {
        presenter = new LoanManageListPresenter();
        // The view is attached before the first request so the presenter has somewhere to deliver
        // the response.
        presenter.attachView(this);
        presenter.getLoanManageListInfo();
    }

    @Override
    protected void onErrorReload() {
        presenter.getLoanManageListInfo();
    }

    @Override
    protected void initView() {
        mTitleView.setLayoutFlag(TitleView.TITLE_STYLE4);
        mTitleView.setCenterTitleText(getString(R.string.user_center_car_loan_order));
        mTitleView.setLeftViewClickEvent(new OnBackClickListener());
        mTitleView.setLeftImgBackground(R.mipmap.back);

        // Only pull-down refresh is enabled, which is why onPullUpToRefresh is left empty.
        loanManageListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        loanManageListView.setOnRefreshListener(this);
        // The adapter starts with no data, so after initView mAdapter is never null and
        // initAdapter takes its update branch.
        mAdapter = new LoanManageListAdapter(this, null);
        mAdapter.setOnItemClickListener(new OnItemClickListener());
        loanManageListView.setAdapter(mAdapter);
        mNoOrderView.setVisibility(View.GONE);

    }

    @Override
    public Context getContext() {
        return this;
    }


    @Override
    protected void onCreateBundle(Bundle savedInstanceState) {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        presenter.getLoanManageListInfo();

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void initLoanManageListInfoView(final LoanManageList loanManageList) {
        this.loanManageList = loanManageList;
        // The empty state applies only when both lists are empty, for example 0 offline plus 0
        // online orders.
        if ((loanManageList.getOnLineOrderList().size() + (loanManageList.getUnderLineOrderList().size())) == 0) {
            loanManageListView.onRefreshComplete();
            // The empty result is still passed on so the adapter drops rows from any earlier load.
            initAdapter(loanManageList);
            if (mNoOrderView != null) {
                mNoOrderView.setVisibility(View.VISIBLE);
            }
            mTvBuy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            mTvBuy.getPaint().setAntiAlias(true);

            mTvBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The screen closes first, then a BaseResponseEvent is posted under the tag
                    // string for whatever subscriber handles the new-car tab.
                    finish();
                    EventBus.getDefault().post("event_to_new_car_tag", new BaseResponseEvent());

                }
            });

        } else {
            // Hiding the empty view undoes an earlier empty load or a noOrderView call.
            mNoOrderView.setVisibility(View.GONE);
            loanManageListView.onRefreshComplete();
            initAdapter(loanManageList);


        }

    }

    public void initAdapter(LoanManageList loanManageList) {
        if (mAdapter == null) {
            mAdapter = new LoanManageListAdapter(this, loanManageList);
            loanManageListView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new OnItemClickListener());

        } else {
            mAdapter.updateParam(loanManageList);
            mAdapter.notifyDataSetChanged();

        }


    }

    @Override
    public void checkPayAndRefundJumpView(CheckPayRefundResult checkPayRefundResult) {
        // payOrRefund1 is compared with the button labels, so it must already be set by an adapter
        // click. Payment needs both canPay and a pay URL. Refund needs both canRefund and a child
        // order id. Any other case shows the matching toast and reloads.
        if (payOrRefund1.equals(getResources().getString(R.string.loan_manage_order_details_payment)) && checkPayRefundResult.isCanPay() && !StrUtil.isEmpty(goPayUrl)) {
            BridgeHanlderManger mHandlerMger = BridgeHanlderManger.getInstance();
            // The activity is registered with the bridge manager before the web page opens, so the
            // page's bridge calls can reach it.
            mHandlerMger.addLoanManagerBridgeHanlder(this);
            WebViewActivity.openWebView(getContext(), getResources().getString(R.string.loan_manage_details_pay),
                    AppUtil.H5UrlWithUserIdAndToken(goPayUrl).toString());

        } else if (payOrRefund1.equals(getResources().getString(R.string.loan_manage_order_details_payback_money)) && checkPayRefundResult.isCanRefund() && !StrUtil.isEmpty(selectedChildOrderId1)) {
            DrawbackActivity.openActivity(this, selectedChildOrderId1);
        } else {
            if (payOrRefund1.equals(getResources().getString(R.string.loan_manage_order_details_payment))) {
                Toast.makeText(YXCarLoanApp.getAppContext(), getResources().getString(R.string.loan_manage_order_has_payment), Toast.LENGTH_LONG).show();
            } else if (payOrRefund1.equals(getResources().getString(R.string.loan_manage_order_details_payback_money))) {
                Toast.makeText(YXCarLoanApp.getAppContext(), getResources().getString(R.string.loan_manage_order_has_payback), Toast.LENGTH_LONG).show();
            }

            // The list is reloaded so the row shows the order's current state after a refused pay
            // or refund.
            presenter.getLoanManageListInfo();
        }
    }

    @Override
    public void noOrderView() {
        mNoOrderView.setVisibility(View.VISIBLE);
    }


    @Override
    public void initUserInfo(User user) {
        // Row taps are wired only after user info arrives, because each tap reads the user's phone
        // number.
        loanManageListView.setOnItemClickListener(new onListItemClick());

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For back, this starts MainActivity. For every key it returns false without calling
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(this, MainActivity.class));
        }
        return false;
    }

    /**
     * 返回按钮
     */
    private class OnBackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Starts MainActivity without finishing this screen.
            Intent intent = new Intent(LoanManageListActivity.this, MainActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 列表项点击
     */
    public class onListItemClick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            //考虑列表头部
            position = position - 1;
            //拿到在线贷款的position
            onLinePosition = position - loanManageList.getUnderLineOrderList().size();

            if (position >= loanManageList.getUnderLineOrderList().size() && onLinePosition < loanManageList.getOnLineOrderList().size() && loanManageList.getOnLineOrderList().get(onLinePosition) != null) {
                childOrderId = loanManageList.getOnLineOrderList().get(onLinePosition).getChildOrderId();
                // Online rows pass only the child order id and offline rows pass only the order
                // id, so the details screen receives exactly one of them non-empty.
                yxOrderId = "";
                mobile = UserModel.getInstance().getUser().getTelphone();
                //进入对应的订单详情
                LoanManageDetailsActivity.openActivity(LoanManageListActivity.this, childOrderId, yxOrderId, mobile);
            } else if (position < loanManageList.getUnderLineOrderList().size() && loanManageList.getUnderLineOrderList().get(position) != null && loanManageList.getUnderLineOrderList().get(position).getViewState().equals("1")) {
                yxOrderId = String.valueOf(loanManageList.getUnderLineOrderList().get(position).getAlixOrderID());
                childOrderId = "";
                mobile = UserModel.getInstance().getUser().getTelphone();
                //进入对应的订单详情
                LoanManageDetailsActivity.openActivity(LoanManageListActivity.this, childOrderId, yxOrderId, mobile);
            } else if (position < loanManageList.getUnderLineOrderList().size() && loanManageList.getUnderLineOrderList().get(position) != null && loanManageList.getUnderLineOrderList().get(position).getViewState().equals("2")) {
                yxOrderId = String.valueOf(loanManageList.getUnderLineOrderList().get(position).getAlixOrderID());
                childOrderId = "";
                mobile = UserModel.getInstance().getUser().getTelphone();
                //进入对应的订单详情
                LoanManageDetailsActivity.openActivity(LoanManageListActivity.this, childOrderId, yxOrderId, mobile);
            } else if (position < loanManageList.getUnderLineOrderList().size() && loanManageList.getUnderLineOrderList().get(position) != null && loanManageList.getUnderLineOrderList().get(position).getViewState().equals("3")) {
                yxOrderId = String.valueOf(loanManageList.getUnderLineOrderList().get(position).getAlixOrderID());
                childOrderId = "";
                mobile = UserModel.getInstance().getUser().getTelphone();
                //进入对应的订单详情
                LoanManageDetailsActivity.openActivity(LoanManageListActivity.this, childOrderId, yxOrderId, mobile);
            }


        }


    }

    private class OnItemClickListener implements LoanManageListAdapter.OnItemClickListener {

        @Override
        public void onItemClick(String payOrRefund, String selectedChildOrderId, String goPayUrl) {

            // The arguments are stored before the request because checkPayAndRefundJumpView needs
            // them and receives only the check result.
            payOrRefund1 = payOrRefund;
            selectedChildOrderId1 = selectedChildOrderId;
            LoanManageListActivity.this.goPayUrl = goPayUrl;
            presenter.getCheckPayRefundResultInfo(selectedChildOrderId, UserModel.getInstance().readUserId());

        }
    }


    //回调方法
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUECT_CODE_CALL_PHONE) {
            // The list reloads only when a screen started with code 3 returns result code 10010.
            if (resultCode == 10010) {
                presenter.getLoanManageListInfo();
            }

        }
    }

    //权限处理
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions dispatches through the permission proxy to the three callbacks below. The
        // super call follows it.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


    }


    public void requestCallPhoneSuccess() {
        //成功
        mAdapter.callPhone();


    }


    public void requestCallPhoneFailed() {
        //失败

    }


    public void whyNeedSdCard() {


        // The permission proxy calls this method for the rationale on code 3, and it shows the
        // missing-permission dialog.
        PermissionManager.getInstance().showMissingPermissionDialog(this);


    }

}
