/*
 * Lets the user pick a car model from year-grouped lists for a series, then a dealer offer, and
 * returns the chosen carId and dealerId to the caller through setResult. openActivity sets the
 * static isDetails flag from the caller's type and starts this screen for a result with a
 * Product4sParam. onCreateBundle reads that param, and initData attaches a presenter and requests
 * either product-detail or series data. The contract callback initAdapter fills the left pinned
 * list; a left click requests dealer data for the chosen carId, which update4sAgence shows in the
 * right sliding layer. The click handlers share and mutate param, destString, carId and
 * agenceProduct, so a dealer pick relies on a prior model pick.
 */
package com.cyderix.newcar.module.new_car.product_details.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyderix.newcar.R;
import com.cyderix.newcar.common.utils.ArrayUtils;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.newcar.module.new_car.product_details.contract.ProductAgenceListContract;
import com.cyderix.newcar.module.new_car.product_details.data.Product4s;
import com.cyderix.newcar.module.new_car.product_details.data.Product4sParam;
import com.cyderix.newcar.module.new_car.product_details.data.ProductAgence;
import com.cyderix.newcar.module.new_car.product_details.model.ProductAgenceListModel;
import com.cyderix.newcar.module.new_car.product_details.presenter.ProductAgencePresenter;
import com.cyderix.newcar.utils.StrUtil;
import com.cyderix.newcar.utils.ToastUtils;
import com.cyderix.newcar.utils.Utils;
import com.cyderix.newcar.view.PinnedSectionListView;
import com.cyderix.newcar.view.SlidingLayer;
import com.cyderix.newcar.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 意向车种的4s店
 */

public class ProductAgenceActivity extends BaseAppCompatActivity implements ProductAgenceListContract.View {
    /**
     * Used both as the intent extra key and as the saved-state key for the Product4sParam.
     */
    public static final String PARAM_KEY = "param";
    @Bind(R.id.title_view)
    TitleView mTitleView;
    @Bind(R.id.car_flag)
    ImageView mCarFlag;
    @Bind(R.id.car_grand)
    TextView mCarGrand;
    @Bind(R.id.list_view)
    PinnedSectionListView mAgenceList;
    @Bind(R.id.list_drawer)
    SlidingLayer mRight4sLayer;
    @Bind(R.id.product_agent_header_layout)
    RelativeLayout mProductAgentHeaderLayout;
    @Bind(R.id.no_car_kind_layout)
    LinearLayout mNoCarKindLayout;
    /**
     * Both views live inside the sliding layer's layout and are looked up in initView instead of
     * being bound by annotation.
     */
    private ListView mRightList;
    private RelativeLayout mlayoutProduct4s;

    private ProductAgencePresenter presenter;

    private ProductAgenceListAdapter mAdapter;
    /**
     * Year sections from the last initAdapter call; the left click handler walks them to turn a
     * flat list position into a section row.
     */
    private List<ProductAgence.CarSelectorListBean> productAgenceYearList;

    /**
     * Dealer options from the latest update4sAgence; right-list row 0 is the average price, so row
     * n maps to index n-1.
     */
    private ArrayList<Product4s.Product4sOption> agence4sOptionList;

    private String mAverage;
    private Product4s product4s;
    private Product4sListAdapter m4sAdapter;
    /**
     * The left-list row last clicked, passed on to the dealer adapter.
     */
    private ProductAgence.CarSelectorListBean.CollectionListBean agenceProduct;
    private Product4sParam param;
    /**
     * Static so openActivity can set it before the activity exists; it is shared by every instance
     * and also saved in the instance state bundle.
     */
    private static boolean isDetails = false;
    private boolean onlyOnSale = true;//在售车型
    private int carId = 0;
    /**
     * Holds the comma-split parts of the last clicked model row, with carId at index 2; until a
     * row is clicked it holds three null entries.
     */
    private String[] destString = new String[3];
    /**
     * Becomes true only after a row with at least three fields is clicked; the back button then
     * returns that row's carId.
     */
    private boolean isSelected = false;


    private int productId;
    private int serialId;

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_product_agency;
    }

    /**
     * Sets the layer width to Utils.getScreenHeightDip truncated to int; the 1.0f factor leaves
     * the value unchanged.
     */
    private void RightLayerInitStatus() {
        ViewGroup.LayoutParams params = mRight4sLayer.getLayoutParams();
        params.width = (int) (Utils.getScreenHeightDip(this) * 1.0f);
        mRight4sLayer.setLayoutParams(params);
    }

    @Override
    protected void initView() {
        mTitleView.setLayoutFlag(TitleView.TITLE_STYLE4);
        mTitleView.setCenterTitleText(getString(R.string.choose_product_agence));
        mTitleView.setLeftViewClickEvent(new OnBackClickListener());
        mTitleView.setLeftImgBackground(R.mipmap.back);
        RightLayerInitStatus();
        mAgenceList.setOnItemClickListener(new onListItemClick());
        mRight4sLayer.setStickTo(-1);
        mRight4sLayer.setOffsetWidth(0);
        mRightList = (ListView) mRight4sLayer.findViewById(R.id.sub_list_view);
        mlayoutProduct4s = (RelativeLayout) mRight4sLayer.findViewById(R.id.child_list_bg);
        mRightList.setOnItemClickListener(new onRightListItemClick());
        // The header stays hidden until initAdapter has data to show in it.
        mProductAgentHeaderLayout.setVisibility(View.GONE);
        // Tapping the layer's background closes it and restores the title that update4sAgence
        // replaced.
        mlayoutProduct4s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRight4sLayer.isOpened()) {
                    mRight4sLayer.closeLayer(true);
                    mTitleView.setCenterTitleText(getString(R.string.choose_product_agence));
                }
            }
        });
    }

    /**
     * The presenter must be attached before any request. The detail request is used only when
     * opened from the details screen with a known product; with productId 0 the series request
     * runs even if isDetails is true.
     */
    @Override
    protected void initData() {
        presenter = new ProductAgencePresenter();
        presenter.attachView(this);
        if (isDetails && productId != 0) {
            presenter.getDetailsInfo(productId, serialId, onlyOnSale);
        } else {
            presenter.getInfo(serialId, onlyOnSale);
        }
    }

    @Override
    protected void onCreateBundle(Bundle bundle) {
        // Restored state takes precedence over the intent. isDetails is read only from a restored
        // bundle; on a fresh start the static value set by openActivity stays. With a null param,
        // the ids keep their defaults of 0.
        if (bundle != null) {
            param = bundle.getParcelable(PARAM_KEY);
            isDetails = bundle.getBoolean("isDetails", isDetails);
            if (param != null) {
                productId = param.getProductId();
                serialId = param.getSerialId();
                carId = param.getCarId();
            }
        } else {
            param = getIntent().getParcelableExtra(PARAM_KEY);
            if (param != null) {
                serialId = param.getSerialId();
                productId = param.getProductId();
                carId = param.getCarId();
            }
        }
    }

    /**
     * When the model's show name is empty, the param's brand name is used, so param must be
     * non-null in that case. An empty or null list shows the no-car layout; otherwise the adapter
     * is created once and later refreshed in place.
     */
    @Override
    public void initAdapter(List<ProductAgence.CarSelectorListBean> productAgenceYearList) {
        mProductAgentHeaderLayout.setVisibility(View.VISIBLE);
        if (ProductAgenceListModel.getInstance().getProductAgence().getBrandLogo() != null) {
            //设置车品牌图标
            Uri uri = Uri.parse(ProductAgenceListModel.getInstance().getProductAgence().getBrandLogo());
            mCarFlag.setImageURI(uri);
        }
        if (ProductAgenceListModel.getInstance().getProductAgence().getBrandLogo() != null) {
            Uri uri = Uri.parse(ProductAgenceListModel.getInstance().getProductAgence().getBrandLogo());
            mCarFlag.setImageURI(uri);
        }

        if (!TextUtils.isEmpty(ProductAgenceListModel.getInstance().getProductAgence().getCarSerialShowName()))
            mCarGrand.setText(ProductAgenceListModel.getInstance().getProductAgence().getCarSerialShowName());
        else if (!TextUtils.isEmpty(param.getBrandName())) {
            mCarGrand.setText(param.getBrandName());
        }
        this.productAgenceYearList = productAgenceYearList;
        if (productAgenceYearList == null || productAgenceYearList.size() == 0) {
            mNoCarKindLayout.setVisibility(View.VISIBLE);
        }
        if (productAgenceYearList != null && productAgenceYearList.size() != 0) {
            mNoCarKindLayout.setVisibility(View.GONE);
            if (mAdapter == null) {
                mAdapter = new ProductAgenceListAdapter(ProductAgenceActivity.this, productAgenceYearList, param, carId);
                mAgenceList.setAdapter(mAdapter);

            } else {
                mAdapter.updateParam(productAgenceYearList, param, carId);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending presenter work so no callback reaches this destroyed view.
        presenter.cancel();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a recreated activity restores them in onCreateBundle; a static field is
        // not kept if the process is restarted.
        outState.putParcelable(PARAM_KEY, param);
        outState.putBoolean("isDetails", isDetails);
    }

    @Override
    protected void onErrorReload() {
        // Repeats initData's choice of request.
        if (isDetails && productId != 0) {
            presenter.getDetailsInfo(productId, serialId, onlyOnSale);
        } else {
            presenter.getInfo(serialId, onlyOnSale);
        }
    }

    private void initProduct4sListAdapter(ProductAgence.CarSelectorListBean.CollectionListBean agenceProduct, Product4s product4s, Product4sParam param) {
        // The adapter is created on the first call only; later calls refresh the same adapter in
        // place.
        if (m4sAdapter == null) {
            m4sAdapter = new Product4sListAdapter(this, agenceProduct, product4s, param);
            mRightList.setAdapter(m4sAdapter);
        } else {
            m4sAdapter.updateParam(agenceProduct, product4s, param);
            m4sAdapter.notifyDataSetChanged();
        }

    }

    /**
     * With dealer prices, the layer opens and the title changes only if the layer is closed, then
     * the list is refreshed using the agenceProduct from the last left click. Without dealer
     * prices, only a toast is shown and the layer keeps its state.
     */
    @Override
    public void update4sAgence(Product4s product4s) {
        this.product4s = product4s;
        agence4sOptionList = product4s.getProduct4sList();
        if (product4s.isHasCarDealerPrices()) {
            if (!mRight4sLayer.isOpened()) {
                mRight4sLayer.openLayer(true);
                mTitleView.setCenterTitleText(getString(R.string.choose_product_agence_sales));
            }
            initProduct4sListAdapter(agenceProduct, product4s, param);
        } else {
            ToastUtils.show(ProductAgenceActivity.this, getResources().getString(R.string.product_agence4s_no_date));
        }
    }

    public class onListItemClick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            if (productAgenceYearList == null || position < 0) {
                return;
            }
            int sectionPosition = 0;
            for (ProductAgence.CarSelectorListBean list : productAgenceYearList) {
                int size = list.getItemCount();
                int relativePosition = position - sectionPosition;
                if (relativePosition < size && !TextUtils.isEmpty(list.getItem(relativePosition))) {
                    destString = list.getItem(relativePosition).split(",");
                    if (destString.length > 2) {
                        mAverage = destString[1];
                        carId = Integer.valueOf(destString[2]);
                        isSelected = true;
                        if(param!=null){
                            param.setAgenceName(destString[0]);
                            param.setAgencePrice(mAverage);
                        }
                    }
                    agenceProduct = list.getAgence(relativePosition);
                    presenter.get4sAgenceInfo(carId);
                    break;
                }
                sectionPosition += size;
            }
            // Refreshes the left list so its highlight follows the new carId and agence name.
            mAdapter.updateParam(productAgenceYearList, param,carId);
            mAdapter.notifyDataSetChanged();
        }
    }

    private class OnBackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // With a selection, returns carId from destString[2] and a dealerId of "0"; without
            // one, it finishes without calling setResult, so the caller gets RESULT_CANCELED.
            if (isSelected) {
                Intent i = new Intent();
                i.putExtra("carId", Integer.valueOf(destString[2]));
                i.putExtra("dealerId", "0");
                setResult(RESULT_OK, i);
                ProductAgenceActivity.this.finish();
            } else {
                ProductAgenceActivity.this.finish();
            }
        }
    }
    public class onRightListItemClick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Row 0 takes the average price and dealerId "0"; row n takes option n-1 if it exists,
            // otherwise the dealer fields in param are left as they were. param, product4s and
            // m4sAdapter must already be set, which update4sAgence and a left click ensure.
            if (position == 0) {
                param.setDealerShortName(product4s.getAvgPriceTxt());
                param.setVendor4sPrice(product4s.getAvgPrice());
                param.setDealerId("0");
            } else if (!ArrayUtils.isEmpty(agence4sOptionList) && position > 0 && agence4sOptionList.size() > position - 1) {
                param.setDealerShortName(agence4sOptionList.get(position - 1).getDealerShortName());
                param.setVendor4sPrice(agence4sOptionList.get(position - 1).getVendorPrice());
                param.setDealerId(agence4sOptionList.get(position - 1).getDealerId());
            }
            // The carId from the last left click overrides param's carId whenever that click
            // yielded one.
            if (destString.length > 2&&!(StrUtil.isEmpty(destString[2]))) {
                param.setCarId(Integer.valueOf(destString[2]));
            }
            m4sAdapter.updateParam(agenceProduct, product4s, param);
            m4sAdapter.notifyDataSetChanged();
            Intent i = new Intent();
            i.putExtra("carId", param.getCarId());
            i.putExtra("dealerId", param.getDealerId());

            setResult(RESULT_OK, i);
            ProductAgenceActivity.this.finish();

        }
    }

    /**
     * isDetails is decided by the caller's class and stored statically before the new activity
     * reads it; request code 0 identifies the result.
     */
    public static void openActivity(Activity context, Product4sParam params) {

        if (context instanceof NewCarProductDetailsActivity) {
            isDetails = true;
        } else {
            isDetails = false;
        }
        Intent intent = new Intent(context, ProductAgenceActivity.class);
        intent.putExtra(ProductAgenceActivity.PARAM_KEY, params);
        context.startActivityForResult(intent, 0);

    }
}
