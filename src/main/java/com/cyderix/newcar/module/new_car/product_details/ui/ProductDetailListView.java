/*
 * Dialog that lists products for one car, down-payment rate and repayment period, loaded page by
 * page through ProductListV3Presenter, with this dialog as the presenter's view. onCreate binds
 * the layout, installs an adapter with no data and attaches a new presenter. update then stores
 * the query and starts a refresh; the pull-down callback requests page 1, and pulling up asks for
 * the next page of 10. The presenter answers through updateProductList and getDataCompleted.
 * Tapping a row hands its product id to the hosting NewCarProductDetailsActivity and closes the
 * dialog.
 */
package com.cyderix.newcar.module.new_car.product_details.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyderix.newcar.R;
import com.cyderix.newcar.module.new_car.product_details.contract.ProductListV3Contract;
import com.cyderix.newcar.module.new_car.product_details.data.ProductInfosBean;
import com.cyderix.newcar.module.new_car.product_details.presenter.ProductListV3Presenter;
import com.cyderix.newcar.view.EndLoadListView;

import java.util.List;

public class ProductDetailListView extends Dialog implements PullToRefreshBase.OnRefreshListener2<ListView>, ProductListV3Contract.View {
    private Context mContext;

    @Bind(R.id.list_view) EndLoadListView mListView;

    private ProductListV3Presenter presenter;

    private int carId;
    private double downPaymentRate;
    private int repaymentPeriod;

    private ProductDetailListViewAdapter mAdapter = null;

    /**
     * 1-based page number, reset to 1 on every pull-down and raised by one before each further
     * page.
     */
    private int index = 1;
    private final int pageSize = 10;


    /**
     * Count last reported by the presenter as availableCount, compared with pageSize to decide
     * whether more pages may follow.
     */
    private int updateSize;

    public ProductDetailListView(Context context) {
        super(context);
        mContext = context;
    }

    public ProductDetailListView(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    protected ProductDetailListView(Context context, boolean cancelable,
                                    DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_product_detail_list);

        ButterKnife.bind(this);

        initView();

        initData();

    }

    @OnClick(R.id.close)
    void OnCloseCick() {
        close();
    }

    @OnClick(R.id.top_layout)
    void OnTopLayoutCick() {
        close();
    }

    /**
     * Clears the presenter's product list and turns off end loading before dismissing.
     */
    private void close() {
        presenter.clearProductAll();
        mListView.setEndLoadEnable(false);
        dismiss();
    }

    private void initData() {
        presenter = new ProductListV3Presenter();
        presenter.attachView(this);
    }

    private void initView() {
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView.setOnItemClickListener(new OnItemClickListener());
        mListView.setOnRefreshListener(this);

        mAdapter = new ProductDetailListViewAdapter(mContext, null);
        mListView.setAdapter(mAdapter);
    }

    private class OnItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Row positions are one ahead of the presenter's list, so row position p reads item p
            // - 1.
            if (null != presenter.getProductAllList() && presenter.getProductAllList().size() > position - 1) {
                int productId = presenter.getProductAllList().get(position - 1).getId();
                if (mContext != null) {
                    // The id is delivered only when the context is NewCarProductDetailsActivity,
                    // yet the dialog is dismissed for any non-null context.
                    if (mContext instanceof NewCarProductDetailsActivity) {
                        ((NewCarProductDetailsActivity) mContext).onItemClick(productId);
                    }
                    dismiss();
                }
            }

        }

    }

    @Override
    public void getDataCompleted() {
        mListView.onRefreshComplete();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        index = 1;
        presenter.getProductAllListInfo(carId, downPaymentRate, repaymentPeriod, index, pageSize);
    }

    /**
     * When the last count is below the page size, such as 7 against 10, it only ends the refresh.
     * Otherwise, for example at 10, it advances index from 1 to 2 and requests that page with the
     * stored query.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (pageSize > updateSize) {
            mListView.onRefreshComplete();
        } else {
            index++;
            presenter.getProductAllListInfo(carId, downPaymentRate, repaymentPeriod, index, pageSize);
        }
    }


    /**
     * 新车列表
     */
    @Override
    public void updateProductList(List<ProductInfosBean.ProductInfos> lstProductInfos, int availableCount) {
        mListView.onRefreshComplete();
        // The count is stored before instance runs, so isFooterVisible decides with the new value.
        this.updateSize = availableCount;
        instance(lstProductInfos);
    }

    /**
     * initView has already set mAdapter, so the update branch is the one taken after onCreate.
     */
    private void instance(List<ProductInfosBean.ProductInfos> productInfos) {
        if (mAdapter == null) {
            mAdapter = new ProductDetailListViewAdapter(mContext, productInfos);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.update(productInfos);
            mAdapter.notifyDataSetChanged();
        }
        isFooterVisible();

    }

    private void isFooterVisible() {
        if (pageSize > updateSize) {
            mListView.setEndLoadEnable(false);
        } else {
            mListView.setEndLoadEnable(true);
        }
    }

    /**
     * Must follow onCreate, since mListView is only bound there. The query fields are set before
     * setRefreshing, which triggers onPullDownToRefresh to load page 1 with them.
     */
    public void update(int carId, double downPaymentRate, int repaymentPeriod) {
        this.carId = carId;
        this.downPaymentRate = downPaymentRate;
        this.repaymentPeriod = repaymentPeriod;

        mListView.setRefreshing();
    }
}
